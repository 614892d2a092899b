// Stand-in for the cloud analytics: logs what it is told; no online parameters.
package com.avos.avoscloud;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AVAnalytics {
	private static AVOnlineConfigureListener listener;

	public static void setAppChannel(String channel) {
	}

	public static void enableCrashReport(Context context, boolean enable) {
	}

	public static void onPause(Context context) {
		Log.i("AVAnalytics", "pause " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		Log.i("AVAnalytics", "resume " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String event, String label) {
		Log.i("AVAnalytics", "event " + event + " " + label);
	}

	public static void setOnlineConfigureListener(AVOnlineConfigureListener l) {
		listener = l;
	}

	/**
	 * Calls the listener at once with an empty JSONObject, while the real SDK fetches online
	 * parameters from its server and answers later.
	 */
	public static void updateOnlineConfig(Context context) {
		listener.onDataReceived(new JSONObject());
	}
}
