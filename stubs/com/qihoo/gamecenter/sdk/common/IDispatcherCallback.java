// Stand-in for the game center SDK: a screen's JSON answer.
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
