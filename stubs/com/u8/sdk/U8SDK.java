package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.u8.sdk.base.IActivityCallback;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.verify.U8Server;
import com.u8.sdk.verify.UToken;

/**
 * Stand-in for the U8 layer's core: it keeps the Application, the Activity, the SDKParams read
 * from the manifest's meta-data, the user and pay plugins created by the class names in
 * U8_USER_PLUGIN and U8_PAY_PLUGIN, the activity callback and the current UToken, and routes the
 * channel's answers to the U8InitListener. Login success is code 4.
 */
public class U8SDK {
	public static final int LOGIN_SUCCESS = 4;
	public static final int LOGIN_FAIL = 5;
	private static final String TAG = "U8SDK";
	private static final U8SDK instance = new U8SDK();

	private Application application;
	private Activity context;
	private SDKParams sdkParams;
	private U8InitListener listener;
	private IActivityCallback activityCallback;
	private IUser user;
	private IPay pay;
	private UToken uToken;

	public static U8SDK getInstance() {
		return instance;
	}

	public void onAppCreate(Application application) {
		this.application = application;
		try {
			sdkParams = new SDKParams(application.getPackageManager().getApplicationInfo(
					application.getPackageName(), PackageManager.GET_META_DATA).metaData);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "meta-data: " + e);
		}
	}

	public void init(Activity activity, U8InitListener listener) {
		this.context = activity;
		this.listener = listener;
		user = (IUser) newPlugin("U8_USER_PLUGIN");
		pay = (IPay) newPlugin("U8_PAY_PLUGIN");
	}

	private Object newPlugin(String key) {
		try {
			return Class.forName(sdkParams.getString(key)).getConstructor(Activity.class).newInstance(context);
		} catch (Exception e) {
			Log.e(TAG, key + ": " + e);
			return null;
		}
	}

	public Application getApplication() {
		return application;
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public IUser getUser() {
		return user;
	}

	public IPay getPay() {
		return pay;
	}

	public UToken getUToken() {
		return uToken;
	}

	public void setActivityCallback(IActivityCallback callback) {
		activityCallback = callback;
	}

	public void onResult(int code, String msg) {
		listener.onInitResult(code, msg);
	}

	/** The U8 server checks the channel's token; only a checked login becomes the current UToken. */
	public void onLoginResult(String sdkToken) {
		UToken token = U8Server.auth(sdkToken);
		if (token != null) {
			uToken = token;
		}
		listener.onLoginResult(token != null ? LOGIN_SUCCESS : LOGIN_FAIL, token);
	}

	public void onLogout() {
		uToken = null;
		listener.onLogout();
	}

	public void onStart() {
		if (activityCallback != null) activityCallback.onStart();
	}

	public void onResume() {
		if (activityCallback != null) activityCallback.onResume();
	}

	public void onPause() {
		if (activityCallback != null) activityCallback.onPause();
	}

	public void onStop() {
		if (activityCallback != null) activityCallback.onStop();
	}

	public void onRestart() {
		if (activityCallback != null) activityCallback.onRestart();
	}

	public void onDestroy() {
		if (activityCallback != null) activityCallback.onDestroy();
	}

	public void onNewIntent(Intent intent) {
		if (activityCallback != null) activityCallback.onNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityCallback != null) activityCallback.onActivityResult(requestCode, resultCode, data);
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		if (activityCallback != null) activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
	}
}
