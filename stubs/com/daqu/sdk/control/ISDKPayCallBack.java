// Stand-in for the payment SDK: answer to a purchase.
package com.daqu.sdk.control;

public interface ISDKPayCallBack {
	void result(String paycode, boolean success);
}
