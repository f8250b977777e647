package com.example.androidnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YCSdkTest {

	private static UnityPlayer unityView(YCSdk activity) {
		return (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startsThroughTheApplicationWithTheSplashOverUnity() {
		YCSdk activity = Robolectric.buildActivity(YCSdk.class).setup().get();
		assertEquals("initInApplication com.u8.sdk.U8Application", ShadowLog.getLogsForTag("Matrix").get(0).msg);
		assertTrue(unityView(activity).getChildAt(0) instanceof ImageView);
	}
}
