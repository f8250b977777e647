package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Stand-in for the U8 layer's application listener type.
 */
public interface IApplicationListener {
	void onProxyCreate();

	void onProxyAttachBaseContext(Context context);

	void onProxyConfigurationChanged(Configuration configuration);

	void onProxyTerminate();
}
