/*
 * Robolectric tests of the JXAvos plugin. save seeds rows into the in-memory AVObject stub, each
 * test drives JXAvos's static calls, and logs reads what reached Unity or analytics from the Log
 * lines captured by ShadowLog. PayUtilTest reuses logs and UnityExample reuses save.
 */
package com.plugin.JXAvos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.avos.avoscloud.AVObject;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JXAvosTest {
	/**
	 * JUnit makes a new test instance per test, so each test gets a fresh activity that setup()
	 * has carried through creation to the resumed state.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Returns only the message texts logged under tag, in logging order; Robolectric clears the
	 * captured logs between tests.
	 */
	public static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).toList();
	}

	/**
	 * keyValues alternates key and value, so save("GiftCode", "Code", "G1", "Used", false) stores
	 * Code=G1 and Used=false; an odd count throws ArrayIndexOutOfBoundsException, and a non-String
	 * key throws ClassCastException.
	 */
	static void save(String className, Object... keyValues) {
		AVObject row = new AVObject(className);
		for (int i = 0; i < keyValues.length; i += 2) {
			row.put((String) keyValues[i], keyValues[i + 1]);
		}
		// The stub store runs the callback before returning, so the row can be queried as soon as
		// save ends; the empty callback ignores any error.
		row.saveInBackground(e -> {
		});
	}

	/**
	 * The first Init must save the player under the device ID and the second must load that same
	 * row; both calls must log SaveSuccess.
	 */
	@Test
	public void initSavesPlayerOnceThenFetchesItAndBothUpload() {
		JXAvos.Init(activity, "id", "key", "test");
		String deviceId = new PlayerInfo(activity).DeviceID;
		assertEquals(deviceId, JXAvos.player.getObjectId());
		// Clearing the cached static player makes the second Init look the row up instead of
		// reusing the object already in memory.
		JXAvos.player = null;
		JXAvos.Init(activity, "id", "key", "test");
		assertEquals(deviceId, JXAvos.player.getObjectId());
		assertEquals(2, Collections.frequency(logs("AVOS"), "SaveSuccess"));
	}

	@Test
	public void analyticsHearsSessionAndEvents() {
		JXAvos.onCreate(activity);
		JXAvos.onResume(activity);
		JXAvos.onEvent("level", "boss");
		JXAvos.onPause(activity);
		assertEquals(List.of("resume Activity", "event level boss", "pause Activity"), logs("AVAnalytics"));
	}

	@Test
	public void getConfigListenerHearsOnlineConfiguration() {
		JXAvos.onCreate(activity);
		JXAvos.getConfig("music");
		assertTrue(logs("AVOS").contains("AVAnalytics.getConfigParams(_activity, key)"));
	}

	/**
	 * An unused code yields its GiftSN once; asking for it again, or for an unknown code, yields
	 * 0.
	 */
	@Test
	public void giftCodeIsSentOnceThenUsedAndUnknownSendsZero() {
		save("GiftCode", "Code", "G1", "GiftSN", "SN-1", "Used", false);
		JXAvos.queryGiftCode("G1", "Gift");
		JXAvos.queryGiftCode("G1", "Gift");
		JXAvos.queryGiftCode("nope", "Gift");
		String gift = "Gift.OnGiftCodeQueryResult: ";
		assertEquals(List.of(gift + "SN-1", gift + "0", gift + "0"), logs("UnityPlayer"));
	}

	@Test
	public void noticeIsTheHighestEnabledOfChannelOrDefaultElseEmpty() {
		// Runs before any Notice row exists, so the first answer must be empty.
		JXAvos.queryNotice("N1", "Notice");
		save("Notice", "Channel", "N1", "Version", 1, "Enable", true, "Data", "old");
		save("Notice", "Channel", "Default", "Version", 2, "Enable", true, "Data", "default");
		save("Notice", "Channel", "N1", "Version", 3, "Enable", false, "Data", "disabled");
		save("Notice", "Channel", "N2", "Version", 4, "Enable", true, "Data", "other");
		// Version 4 belongs to channel N2 and version 3 is disabled, so of the N1 or Default rows
		// that are enabled, Default version 2 outranks N1 version 1 and its Data "default" is
		// sent.
		JXAvos.queryNotice("N1", "Notice");
		assertEquals(List.of("Notice.OnNoticeQueryResult: ", "Notice.OnNoticeQueryResult: default"), logs("UnityPlayer"));
	}

	@Test
	public void configIsTheHighestVersionOfChannelOrDefault() {
		save("GameConfig", "Channel", "C1", "Version", 7, "Config", "channel");
		save("GameConfig", "Channel", "C2", "Version", 9, "Config", "other");
		// Only C1 version 7 matches here, since C2 is another channel; once Default version 8 is
		// saved it outranks 7, so the second answer is "default".
		JXAvos.queryConfig("C1", "Config");
		save("GameConfig", "Channel", "Default", "Version", 8, "Config", "default");
		JXAvos.queryConfig("C1", "Config");
		assertEquals(List.of("Config.OnConfigQueryResult: channel", "Config.OnConfigQueryResult: default"), logs("UnityPlayer"));
	}
}
