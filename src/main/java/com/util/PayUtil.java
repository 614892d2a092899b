/*
 * Singleton glue between Unity and the payment/login SDK. init hands the Activity and a
 * PayListener to SDKControl and stores the Activity both statically and in UnityActivity, which
 * ExitGame and CMCCExit use, so init must run first. Order throttles purchases with isFastClick,
 * and ExitGame shows the SDK exit screen before routing to CMCCExit.
 */
package com.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.common.unitycb.SendMsg;
import com.daqu.sdk.control.ISDKLoginCallBack;
import com.daqu.sdk.control.SDKControl;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import org.json.JSONObject;

public class PayUtil {
	private static Activity activity;
	public Activity UnityActivity;
	private static PayUtil s_Instance = null;
	String TAG = "PayUtil";

	public static PayUtil Instance() {
		if (s_Instance == null) {
			s_Instance = new PayUtil();

		}
		return s_Instance;
	}

	/**
	 * Like Instance(), but also passes cbObj to SendMsg on every call, not just the first.
	 */
	public static PayUtil Instance(String cbObj) {
		if (s_Instance == null) {
			s_Instance = new PayUtil();

		}
		SendMsg.getInstance().init(cbObj);
		return s_Instance;
	}

	/** 正常初始化调用 */

	public void init(Activity _context) {
		PayListener payListener = new PayListener();
		SDKControl.initSDK(_context, payListener);
		Log.e(TAG, "init");
		activity = _context;
		setUnityActivity(_context);
		if (activity == null) {
			Log.e(TAG, "activity-null");
		}
	}

	/*
	 * 获取父类Activity
	 * @return UnityActivity
	 */

	public Activity getUnityActivity() {
		return UnityActivity;
	}

	/*
	 * 设置父类Activity
	 * @param _activity
	 */

	public void setUnityActivity(Activity _activity) {
		UnityActivity = _activity;
	}

	/**
	 * 购买
	 *
	 * @param paycode
	 *            支付点
	 */
	public void Order(final String paycode) {
		Log.e(TAG, "Order:" + paycode);
		if (isFastClick()) {
			return;
		}
		SDKControl.pay(paycode, null);
	}

	private static long mLastClickTime;

	/**
	 * Accepts a call only once 500 ms have passed since the last accepted one, and rejected calls
	 * leave the stamp unchanged. E.g. after an accepted call at 1000, a call at 1300 (gap 300) is
	 * rejected, and a call at 1600 (gap 600) is accepted and becomes the new stamp. A gap of zero
	 * or less counts as accepted.
	 */
	public static boolean isFastClick() {
		long now = System.currentTimeMillis();
		long timeD = now - mLastClickTime;
		if (0 < timeD && timeD < 500) {
			return true;
		}
		mLastClickTime = now;
		return false;
	}

	/**
	 * 角色登录SDK
	 */

	public void SDKLogin() {
		SDKControl.sdkLogin(0, new ISDKLoginCallBack() {
			@Override
			public void result(int sdkId, Object appInfo, String isLoginSuccess) {
			}
		});

	}

	public void ExitGame() {
		Log.e(TAG, "GameInterface-exit");
		if (exitGameUseChannel() == 1) {
			Bundle mBundle = new Bundle();
			mBundle.putBoolean("screen_orientation", false);
			mBundle.putString("ui_background_pictrue", "");
			mBundle.putInt("function_code", 2050);
			Intent mIntent = new Intent(UnityActivity, ContainerActivity.class);
			mIntent.putExtras(mBundle);
			Matrix.invokeActivity(UnityActivity, mIntent,
					new IDispatcherCallback() {
						@Override
						public void onFinished(String data) {
							try {
								JSONObject jsonRes = new JSONObject(data);
								// Only which == 2 continues to CMCCExit; a missing field (-1) or
								// any other value leaves the game running.
								int which = jsonRes.optInt("which", -1);
								Log.w("Unity", "which=====" + which);
								switch (which) {
									case 2:
										CMCCExit();
										break;
									default:
										break;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		} else {
			Log.w("Unity", "come in 2");
			CMCCExit();
		}
	}

	private void CMCCExit() {
		// Operator 1 gets the exit dialog, where confirm finishes the Activity and calls
		// System.exit(0) and cancel does nothing; any other operator exits at once.
		if (SDKControl.getNetOperator(activity) == 1) {
			GameInterface.exit(activity, new GameInterface.GameExitCallback() {
				@Override
				public void onConfirmExit() {
					Log.w("Unity", "GameInterface exit");
					activity.finish();
					System.exit(0);
				}

				@Override
				public void onCancelExit() {
				}
			});
		} else {
			activity.finish();
			System.exit(0);
		}
	}

	public int exitGameUseChannel() {
		return 1;
	}


	public int GetDefaultID() {
		return SDKControl.getConfigEntity().getDefaultSdk();
	}

	public void GamePause() {

	}

	public void MoreGame() {

	}

}
