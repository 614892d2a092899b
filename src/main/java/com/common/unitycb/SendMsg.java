/*
 * Keeps one lazily created instance that forwards each message to the Unity object named in init;
 * init must run before send, or the target name is null.
 */
package com.common.unitycb;

import com.unity3d.player.UnityPlayer;

public class SendMsg {
	private static SendMsg s_Instance = null;
	private String cbObj;

	public static SendMsg getInstance() {
		if (s_Instance == null) {
			s_Instance = new SendMsg();
		}
		return s_Instance;
	}

	public void init(String cbObj) {
		this.cbObj = cbObj;
	}

	public void send(String method, String msg) {
		UnityPlayer.UnitySendMessage(cbObj, method, msg);
	}
}
