/*
 * Payment plugin that forwards each pay request to the shared QihooSDK instance and reports every
 * method name as supported.
 */
package com.u8.sdk;

import android.app.Activity;

public class QihooPay implements IPay{
	private Activity mContext;
	
	public QihooPay(Activity context)
	{
		mContext = context;
	}
	
	@Override
	public void pay(PayParams payParams) {
		QihooSDK.getInstance().pay(payParams);
	}

	@Override
	public boolean isSupportMethod(String methodName) {
		
		return true;
	}

}
