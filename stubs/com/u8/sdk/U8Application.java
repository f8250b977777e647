package com.u8.sdk;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the U8 layer's Application: it creates the application listener named by the
 * meta-data U8_APPLICATION_PROXY_NAME and hands it the start of the app.
 */
public class U8Application extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		U8SDK.getInstance().onAppCreate(this);
		try {
			String name = U8SDK.getInstance().getSDKParams().getString("U8_APPLICATION_PROXY_NAME");
			((IApplicationListener) Class.forName(name).getConstructor().newInstance()).onProxyCreate();
		} catch (Exception e) {
			Log.e("U8SDK", "application listener: " + e);
		}
	}
}
