package com.qihoo.gamecenter.sdk.common;

/**
 * Stand-in for the 360 SDK's answer callback of a screen.
 */
public interface IDispatcherCallback {
	void onFinished(String data);
}
