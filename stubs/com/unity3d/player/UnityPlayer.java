package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for Unity's player view. The engine is not here: UnitySendMessage logs what the
 * game's scripts would receive, under the tag "UnitySendMessage"; once the player is destroyed,
 * as the engine does, it drops them.
 */
public class UnityPlayer extends FrameLayout {
	public static Activity currentActivity;
	private static boolean destroyed;

	public UnityPlayer(Context context) {
		super(context);
		destroyed = false;
	}

	public void destroy() {
		destroyed = true;
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		if (!destroyed) Log.i("UnitySendMessage", gameObject + "." + method + " " + message);
	}
}
