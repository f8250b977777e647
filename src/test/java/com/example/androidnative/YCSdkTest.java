/*
 * Checks YCSdk's start, splash, device id, permission requests, lifecycle and back key under
 * Robolectric by reading the messages each class logs. The logs helper, which the other test
 * classes import too, returns one tag's message texts in logged order.
 */
package com.example.androidnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class YCSdkTest {

	static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/**
	 * Takes the first child of the content frame as the UnityPlayer; any other first view fails
	 * the cast with ClassCastException.
	 */
	private static UnityPlayer unityView(YCSdk activity) {
		return (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startsThroughTheApplicationWithTheSplashOverUnity() {
		YCSdk activity = Robolectric.buildActivity(YCSdk.class).setup().get();
		// The Matrix log starts with initInApplication from U8Application, which shows the app
		// started through that Application before the activity.
		assertEquals("initInApplication com.u8.sdk.U8Application", logs("Matrix").get(0));
		assertTrue(logs("QFSDK").contains("init result.code:1;msg:初始化成功"));
		// The splash is the ImageView placed as the UnityPlayer's first child.
		assertTrue(unityView(activity).getChildAt(0) instanceof ImageView);
	}

	@Test
	public void hideSplashRemovesTheSplashOnce() {
		YCSdk activity = Robolectric.buildActivity(YCSdk.class).setup().get();
		activity.HideSplash();
		// The second call must be harmless once the splash is gone.
		activity.HideSplash();
		assertEquals(0, unityView(activity).getChildCount());
	}

	@Test
	public void deviceUniqueIdIsTheAndroidId() {
		YCSdk activity = Robolectric.buildActivity(YCSdk.class).setup().get();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", activity.GetDeviceUniqueID());
	}

	@Test
	public void doInitAsksOnlyForUngrantedDangerousPermissions() throws Exception {
		YCSdk activity = Robolectric.buildActivity(YCSdk.class).setup().get();
		// The task list is filled with this activity on top before DoInit runs.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = activity.getComponentName();
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
		// DoInit is private and takes a boolean, so the test reaches it by reflection.
		Method doInit = YCSdk.class.getDeclaredMethod("DoInit", boolean.class);
		doInit.setAccessible(true);

		// The first call must request exactly these three permissions, in any order.
		doInit.invoke(activity, true);
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(new HashSet<>(Arrays.asList("android.permission.READ_PHONE_STATE",
				"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")),
				new HashSet<>(Arrays.asList(request.requestedPermissions)));

		shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
		doInit.invoke(activity, true);
		// Once all three are granted, a second DoInit makes no new request, so the last request is
		// still the same object.
		assertSame(request, shadowOf(activity).getLastRequestedPermission());
	}

	@Test
	public void lifecycleReachesMatrixAndDestroyTellsUnity() {
		ActivityController<YCSdk> controller = Robolectric.buildActivity(YCSdk.class).setup();
		// Drives the full lifecycle so each callback can be found on the Matrix log and destroy
		// can be seen sending OnAppQuit 1 to Unity.
		controller.pause().stop().restart().newIntent(new Intent()).destroy();
		assertTrue(logs("Matrix").containsAll(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart")));
		assertTrue(logs("Matrix").stream().anyMatch(msg -> msg.startsWith("onNewIntent")));
		assertTrue(logs("UnitySendMessage").contains("GameManager.OnAppQuit 1"));
	}

	@Test
	public void backKeyOpensThe360ExitDialog() {
		YCSdk activity = Robolectric.buildActivity(YCSdk.class).setup().get();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back opens the exit screen (function_code 2050), and Matrix answers which 0 when
		// qihoo.exit is unset; the activity must keep running.
		assertEquals(2050, shadowOf(activity).getNextStartedActivity().getIntExtra("function_code", 0));
		assertFalse(activity.isFinishing());
	}
}
