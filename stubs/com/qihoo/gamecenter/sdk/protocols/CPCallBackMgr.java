package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

/**
 * Stand-in for the 360 SDK's callback holder: the activity callback given to Matrix.setActivity.
 */
public class CPCallBackMgr {
	public interface MatrixCallBack {
		void execute(Context context, int functionCode, String resultJson);
	}
}
