/*
 * Drives the androidnativepopup input dialog through Robolectric and checks, from the
 * UnitySendMessage log, that only a confirmed dialog reports its text to Unity.
 */
package com.example.androidnative;

import static com.example.androidnative.YCSdkTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroidNativePopupTest {

	@Test
	public void okSendsTheEditedTextAndCancelSendsNothing() {
		androidnativepopup activity = Robolectric.buildActivity(androidnativepopup.class).setup().get();
		activity.OnShow("abc");
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText input = dialog.findViewById(R.id.inputtext);
		assertEquals("abc", input.getText().toString());
		// Selection start 3 puts the cursor after the three prefilled characters, so the appended
		// "d" lands at the end and the confirmed text is "abcd".
		assertEquals(3, input.getSelectionStart());
		input.append("d");
		dialog.findViewById(R.id.confirmbtn).performClick();
		assertFalse(dialog.isShowing());

		activity.OnShow("xyz");
		Dialog second = ShadowDialog.getLatestDialog();
		second.findViewById(R.id.canelbtn).performClick();
		assertFalse(second.isShowing());
		// Exactly one message: the confirmed "abcd" reaches GameManager.OnInputResult, while the
		// cancelled "xyz" dialog adds nothing.
		assertEquals(Arrays.asList("GameManager.OnInputResult abcd"), logs("UnitySendMessage"));
	}
}
