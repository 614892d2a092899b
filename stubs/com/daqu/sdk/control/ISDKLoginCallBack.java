// Stand-in for the payment SDK: answer to a sign-in.
package com.daqu.sdk.control;

public interface ISDKLoginCallBack {
	void result(int sdkId, Object appInfo, String isLoginSuccess);
}
