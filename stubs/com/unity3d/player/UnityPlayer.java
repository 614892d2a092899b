// Stand-in for Unity, which loads this plugin: logs each message.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String obj, String method, String msg) {
		Log.i("UnityPlayer", obj + "." + method + ": " + msg);
	}
}
