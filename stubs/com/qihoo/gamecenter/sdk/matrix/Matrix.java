// Stand-in for the game center SDK: its exit screen, a dialog.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

public class Matrix {
	/**
	 * Uses only function_code; the real SDK launches the intent's screen.
	 */
	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		Log.i("Matrix", "function_code " + intent.getIntExtra("function_code", 0));
		new AlertDialog.Builder(context).setMessage("Exit the game?")
				.setPositiveButton("Exit", (d, w) -> callback.onFinished("{\"which\":2}"))
				.setNegativeButton("Stay", (d, w) -> callback.onFinished("{\"which\":0}"))
				.show();
	}
}
