package com.u8.sdk;

/**
 * Stand-in for the U8 layer's user plugin type, which U8SDK creates with the Activity.
 */
public interface IUser {
	void login();

	void logout();

	void submitExtraData(UserExtraData extraData);

	void exit();

	boolean isSupportMethod(String methodName);
}
