package com.u8.sdk.platform;

import android.app.Activity;

import com.u8.sdk.PayParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.verify.U8Server;

/**
 * Stand-in for the U8 platform that the game calls: init hands the listener to U8SDK, which
 * creates the plugins; the other calls go to the user plugin, and pay to the pay plugin with an
 * order id from the U8 server.
 */
public class U8Platform {
	private static final U8Platform instance = new U8Platform();

	public static U8Platform getInstance() {
		return instance;
	}

	public void init(Activity activity, U8InitListener listener) {
		U8SDK.getInstance().init(activity, listener);
	}

	public void login(Activity activity) {
		U8SDK.getInstance().getUser().login();
	}

	public void logout() {
		U8SDK.getInstance().getUser().logout();
	}

	public void submitExtraData(UserExtraData extraData) {
		U8SDK.getInstance().getUser().submitExtraData(extraData);
	}

	public boolean hasExitDialog() {
		return U8SDK.getInstance().getUser().isSupportMethod("exit");
	}

	public void showExitDialog() {
		U8SDK.getInstance().getUser().exit();
	}

	public void pay(Activity activity, PayParams params) {
		params.setOrderID(U8Server.newOrderID());
		U8SDK.getInstance().getPay().pay(params);
	}
}
