package com.u8.sdk.base;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * Stand-in for the U8 layer's activity callback type: U8SDK hands it the game activity's lifecycle.
 */
public interface IActivityCallback {
	void onCreate();

	void onStart();

	void onPause();

	void onResume();

	void onNewIntent(Intent intent);

	void onStop();

	void onDestroy();

	void onRestart();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onBackPressed();

	void onConfigurationChanged(Configuration newConfig);

	void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
