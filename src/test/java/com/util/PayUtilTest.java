/*
 * Robolectric tests of PayUtil and UtilAPI against the payment, game-center and carrier-billing
 * stubs. Each test gets an activity and a PayUtil named Shop that has been given that activity,
 * then checks Unity messages or SDK logs through JXAvosTest.logs, dialog state, or values read
 * from the test properties.
 */
package com.util;

import static com.plugin.JXAvos.JXAvosTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.daqu.sdk.control.SDKControl;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PayUtilTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final PayUtil payUtil = PayUtil.Instance("Shop");

	{
		// Instance initializers run after the field initializers above, so activity already exists
		// when init passes it on.
		payUtil.init(activity);
	}

	/**
	 * Clicks a button of the newest dialog, then idles the main looper so the posted click
	 * handling, including dismissal, runs before the next assertion.
	 */
	static void click(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void initGivesTheSdkAListenerThatAnswersUnity() {
		// A null callback makes the stub answer through the listener given at init, which shows
		// that init registered one that reaches Unity.
		SDKControl.pay("P1", null);
		assertEquals(List.of("Shop.OnPayResult: P1|0"), logs("UnityPlayer"));
	}

	@Test
	public void orderAnswersUnpaidAndDropsOneWithin500ms() throws InterruptedException {
		// P3 comes 100 ms after P2 and gets no answer, while P4 comes about 600 ms after P2 and is
		// answered, so an order within 500 ms of an earlier one is dropped.
		payUtil.Order("P2");
		Thread.sleep(100);
		payUtil.Order("P3");
		Thread.sleep(500);
		payUtil.Order("P4");
		assertEquals(List.of("Shop.OnPayResult: P2|0", "Shop.OnPayResult: P4|0"), logs("UnityPlayer"));
	}

	@Test
	public void sdkLoginIsAnswered() {
		payUtil.SDKLogin();
		assertEquals(List.of("login 0: not signed in"), logs("SDKControl"));
	}

	@Test
	public void exitDialogStaysOrOpensTheChinaMobileConfirm() {
		// 46002 is one of the three SIM operator codes the SDKControl stub maps to 1.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator("46002");
		payUtil.ExitGame();
		assertEquals(List.of("function_code 2050"), logs("Matrix"));
		// Stay closes the dialog and nothing further opens.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		payUtil.ExitGame();
		// Exit must open the carrier-billing confirm dialog, which is then the newest one and
		// showing.
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		click(DialogInterface.BUTTON_NEGATIVE);
		// Cancelling the confirm must close it and must not finish the activity.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing() || activity.isFinishing());
	}

	@Test
	public void sdkSettings() {
		UtilAPI api = UtilAPI.Instance();
		// These come from the stub's sdkcontrol.properties; popup.10 gives the string "15", which
		// SalePriceObvious returns as the number 15.
		assertEquals(3, payUtil.GetDefaultID());
		assertEquals(1, api.QuickPay());
		assertEquals(2, api.getButtonType());
		assertEquals(1, api.getExitType());
		assertEquals("15", api.getPopupEntityData(10));
		assertEquals(15, api.SalePriceObvious());
	}

	@Test
	public void clientFacts() {
		UtilAPI api = UtilAPI.Instance();
		// Seven fields joined by "|", ending with the app version that getAppVersion returns
		// alone.
		assertEquals("30012|701|0|0|11|1101|1.2.0", api.getUserInfo());
		assertEquals("1.2.0", api.getAppVersion());
		assertEquals("11", api.getProvinceID());
		assertEquals("701", api.getChannelId());
		assertEquals(activity.getPackageName(), api.getPackname());
	}

	@Test
	public void gameSettings() {
		assertEquals("Default", UtilAPI.Instance().getInstallChannel());
		assertEquals(0, UtilAPI.Instance().CustomOrder());
	}
}
