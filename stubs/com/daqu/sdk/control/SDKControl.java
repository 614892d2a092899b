// Stand-in for the payment and sign-in SDK: purchases answer unpaid, sign-ins fail;
// settings come from sdkcontrol.properties on the class path.
package com.daqu.sdk.control;

import android.app.Activity;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.daqu.sdk.control.data.ClientUser;

import java.util.Arrays;
import java.util.ResourceBundle;

public class SDKControl {
	static ResourceBundle settings;
	private static Activity activity;
	private static ISDKPayCallBack listener;

	public static void initSDK(Activity _activity, ISDKPayCallBack _listener) {
		activity = _activity;
		listener = _listener;
		settings = ResourceBundle.getBundle("sdkcontrol");
	}

	public static void pay(String paycode, ISDKPayCallBack callback) {
		(callback != null ? callback : listener).result(paycode, false);
	}

	public static void sdkLogin(int sdkId, ISDKLoginCallBack callback) {
		Log.i("SDKControl", "login " + sdkId + ": not signed in");
		callback.result(sdkId, null, "false");
	}

	public static ConfigEntity getConfigEntity() {
		return new ConfigEntity();
	}

	public static PopupEntity getPopupEntity(int type) {
		return new PopupEntity(settings.getString("popup." + type));
	}

	public static ClientUser getClient() {
		return new ClientUser(settings, activity.getPackageName());
	}

	public static int getNetOperator(Activity activity) {
		String sim = activity.getSystemService(TelephonyManager.class).getSimOperator();
		return Arrays.asList("46000", "46002", "46007").contains(sim) ? 1 : 0;
	}
}
