package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the JPush client: no push service is here; the calls are logged.
 */
public class JPushInterface {
	public static void setDebugMode(boolean debug) {
		Log.i("JPushInterface", "setDebugMode " + debug);
	}

	/**
	 * Only logs here; JPush's init starts its push service.
	 */
	public static void init(Context context) {
		Log.i("JPushInterface", "init " + context.getPackageName());
	}
}
