/*
 * Passes each U8 user call straight to the QihooSDK singleton and claims every capability. The
 * constructor initializes the singleton with whatever U8SDK.getSDKParams holds at that moment, so
 * it sees only parameters loaded before this plugin is built.
 */
package com.u8.sdk;

import android.app.Activity;

/**
 * User adapter that starts the QihooSDK singleton and forwards login, logout, role data and exit
 * to it.
 */
public class QihooUser implements IUser{
	private Activity mContext;
	
	public QihooUser(Activity context)
	{
		mContext = context;
		QihooSDK.getInstance().initSDK(U8SDK.getInstance().getSDKParams());
	}
	
	@Override
	public void login() {
		QihooSDK.getInstance().login();
	}

	@Override
	public void logout() {
		QihooSDK.getInstance().logout();
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		QihooSDK.getInstance().submitGameData(extraData);
	}

	@Override
	public void exit() {
		QihooSDK.getInstance().exit();
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		
		// Every method name is reported as supported, so the 360 exit dialog is used.
		return true;
	}

}
