/*
 * Turns each payment result into an OnPayResult Unity message, e.g. a failed P1 sends "P1|0".
 */
package com.util;

import com.common.unitycb.SendMsg;
import com.daqu.sdk.control.ISDKPayCallBack;

public class PayListener implements ISDKPayCallBack {
	@Override
	public void result(String paycode, boolean success) {
		SendMsg.getInstance().send("OnPayResult", paycode + "|" + (success ? 1 : 0));
	}
}
