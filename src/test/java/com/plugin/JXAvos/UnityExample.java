/*
 * Runs each JXAvos and payment entry point once against the stubs and prints the settings getters;
 * it asserts nothing, so it fails only when a call throws.
 */
package com.plugin.JXAvos;

import static com.plugin.JXAvos.JXAvosTest.save;

import android.app.Activity;

import com.util.PayUtil;
import com.util.UtilAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Plays the game: saves rows, makes its calls, prints logs and answers.
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void play() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Set before any call, so every Log line from the stubs is echoed to standard output as it
		// happens.
		ShadowLog.stream = System.out;
		save("GiftCode", "Code", "HELLO", "GiftSN", "GIFT-001", "Used", false);
		save("Notice", "Channel", "demo", "Version", 2, "Enable", true, "Data", "Welcome!");
		save("GameConfig", "Channel", "Default", "Version", 3, "Config", "{\"hp\":100}");
		JXAvos.onCreate(activity);
		JXAvos.Init(activity, "appId", "appKey", "demo");
		JXAvos.onResume(activity);
		JXAvos.onEvent("start", "level1");
		JXAvos.getConfig("music");
		JXAvos.queryGiftCode("HELLO", "Gift");
		JXAvos.queryNotice("demo", "Notice");
		JXAvos.queryConfig("demo", "Config");
		JXAvos.onPause(activity);
		// The name Shop becomes the Unity object that receives OnPayResult, as in
		// "Shop.OnPayResult: coins100|0".
		PayUtil pay = PayUtil.Instance("Shop");
		pay.init(activity);
		pay.Order("coins100");
		pay.SDKLogin();
		UtilAPI api = UtilAPI.Instance();
		// PayUtilTest asserts these same values, e.g. GetDefaultID 3, getChannelId "701" and
		// getInstallChannel "Default".
		System.out.println(pay.GetDefaultID() + " " + api.QuickPay() + " " + api.getButtonType() + " " + api.getExitType()
				+ " " + api.getPopupEntityData(10) + " " + api.SalePriceObvious() + " " + api.getUserInfo() + " "
				+ api.getAppVersion() + " " + api.getProvinceID() + " " + api.getChannelId() + " " + api.getPackname()
				+ " " + api.getInstallChannel() + " " + api.CustomOrder());
	}
}
