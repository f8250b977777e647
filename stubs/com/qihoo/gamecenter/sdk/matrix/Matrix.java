package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the 360 game center SDK; no 360 service is here. It starts each screen's intent
 * and answers by its function_code: 257/258 sign in the account named by the system property
 * qihoo.account (unset: the player closes the screen, errno -1), 258 first reports the switch to
 * the activity callback; 1025 always answers unpaid; 2050 answers {"which": qihoo.exit} (unset:
 * 0). What it receives is logged under the tag "Matrix".
 */
public class Matrix {
	private static final String TAG = "Matrix";
	private static CPCallBackMgr.MatrixCallBack activityCallback;

	public static void initInApplication(Application application) {
		Log.i(TAG, "initInApplication " + application.getClass().getName());
	}

	public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack callback, boolean debug) {
		Log.i(TAG, "setActivity " + activity.getClass().getSimpleName());
		activityCallback = callback;
		callback.execute(activity, 2091, "{}");
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		invokeActivity(context, intent, callback);
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		Log.i(TAG, "invokeActivity " + intent.getExtras());
		context.startActivity(intent);
		// Answers at once based on function_code, unlike the 360 SDK, whose callback follows the
		// player's action on its screen.
		int functionCode = intent.getIntExtra("function_code", 0);
		if (functionCode == 257 || functionCode == 258) {
			if (functionCode == 258) {
				activityCallback.execute(context, 258, "{}");
			}
			String account = System.getProperty("qihoo.account");
			callback.onFinished(account == null ? "{\"errno\":-1}"
					: "{\"errno\":0,\"data\":{\"access_token\":" + JSONObject.quote(account + ":" + System.nanoTime()) + "}}");
		} else if (functionCode == 1025) {
			callback.onFinished("{\"error_code\":1,\"error_msg\":\"unpaid\"}");
		} else if (functionCode == 2050) {
			callback.onFinished("{\"which\":" + Integer.getInteger("qihoo.exit", 0) + "}");
		}
	}

	public static void statEventInfo(Context context, Map<String, String> event) {
		Log.i(TAG, "statEventInfo " + event);
	}

	public static void onStart(Context context) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Context context) {
		Log.i(TAG, "onStop");
	}

	public static void onRestart(Context context) {
		Log.i(TAG, "onRestart");
	}

	public static void onNewIntent(Context context, Intent intent) {
		Log.i(TAG, "onNewIntent " + intent);
	}

	public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
