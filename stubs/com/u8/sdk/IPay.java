package com.u8.sdk;

/**
 * Stand-in for the U8 layer's pay plugin type, which U8SDK creates with the Activity.
 */
public interface IPay {
	void pay(PayParams payParams);

	boolean isSupportMethod(String methodName);
}
