package com.tencent.gcloud.voice;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the GCloud voice engine: no voice service is here; init is logged and answers 0.
 */
public class GCloudVoiceEngine {
	private static final GCloudVoiceEngine instance = new GCloudVoiceEngine();

	public static GCloudVoiceEngine getInstance() {
		return instance;
	}

	/**
	 * Always 0 here; GCloud's init starts its voice engine.
	 */
	public int init(Context context, Activity activity) {
		Log.i("GCloudVoiceEngine", "init " + activity.getClass().getSimpleName());
		return 0;
	}
}
