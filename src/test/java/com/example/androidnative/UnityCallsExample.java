/*
 * Serves as a command-line driver rather than a check. Its single test builds the chosen activity,
 * sets the device id and task list, and then replays the calls file through reflection.
 */
package com.example.androidnative;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does Unity's part. It starts the activity named by -Dactivity (YCSdk when unset),
 * calls its methods named in the file -Dcalls, one "Method argument" a line, as Unity's scripts
 * do by name, and prints what each call returns. With -Drobolectric.logging=stdout it prints the log
 * too, where UnitySendMessage shows what Unity receives and Matrix what the 360 SDK receives.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityCallsExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Class.forName("com.example.androidnative."
				+ System.getProperty("activity", "YCSdk")).asSubclass(Activity.class)).setup().get();
		// A phone has a device id and a running task for the app; the emulated device gets both.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID,
				Long.toHexString(new Random().nextLong()));
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = activity.getComponentName();
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
		// Lines run in file order against one activity, so state left by one call is seen by the
		// next; blank lines and lines starting with # are skipped.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			// Splitting at the first space keeps any later spaces in the argument, so "OnShow a b"
			// passes "a b"; a line with no space calls the method with no argument.
			String[] parts = line.trim().split(" ", 2);
			Method method = find(activity.getClass(), parts[0], parts.length - 1);
			method.setAccessible(true);
			System.out.println("> " + line);
			Object result = parts.length == 1 ? method.invoke(activity)
					: method.invoke(activity, argument(method.getParameterTypes()[0], parts[1]));
			// Running the main looper's queued tasks lets work the call posted to the UI thread
			// finish before its result and dialog are printed.
			shadowOf(Looper.getMainLooper()).idle();
			if (method.getReturnType() != void.class) {
				System.out.println("  returns " + result);
			}
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.inputtext) != null) {
				System.out.println("  dialog shows \"" + ((EditText) dialog.findViewById(R.id.inputtext)).getText() + "\"");
			}
		}
	}

	/**
	 * Walks from the class up through its superclasses, including private methods, and returns the
	 * first method with that name and parameter count. getDeclaredMethods has no fixed order, so
	 * either of two same-count overloads may be picked. When nothing matches, it throws
	 * NoSuchMethodException, which ends the run.
	 */
	private static Method find(Class<?> type, String name, int parameters) throws NoSuchMethodException {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterCount() == parameters) {
					return m;
				}
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * Only int, long and boolean parameters are converted, and "1" or "true" in any case gives
	 * true. Any other parameter type receives the raw String, and unparsable numbers throw
	 * NumberFormatException.
	 */
	private static Object argument(Class<?> type, String text) {
		if (type == int.class) {
			return Integer.parseInt(text);
		} else if (type == long.class) {
			return Long.parseLong(text);
		} else if (type == boolean.class) {
			return Boolean.parseBoolean(text) || text.equals("1");
		}
		return text;
	}
}
