/*
 * Checks the Lebian calls that YCSdk and LebianApi expose against LebianSdk, whose state lives in
 * system properties. Each test sets the properties it needs, and the @After step clears them
 * because system properties outlive a single test.
 */
package com.example.androidnative;

import static com.example.androidnative.YCSdkTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtenor.lebianapi.LebianApi;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LebianApiTest {
	private YCSdk activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(YCSdk.class).setup().get();
	}

	@After
	public void clearSdkState() {
		System.clearProperty("lebian.total");
		System.clearProperty("lebian.downloaded");
		System.clearProperty("lebian.update");
	}

	@Test
	public void hotfixCheckDeliversTheUpdateAnswer() {
		System.setProperty("lebian.update", "2");
		activity.HotfixCheck();
		assertEquals(Arrays.asList("queryHandler invoke: result:2"), logs("queryHandler"));
		assertEquals(activity.getPackageName(), LebianApi.getHostPackageInfo(activity).packageName);
		// afterUpdate holds because the update answer is 2 and, with no sizes set, a downloaded
		// size of 0 is at least the total of 0.
		assertTrue(LebianApi.afterUpdate());
	}

	@Test
	public void sizesAndProgressFollowTheDownload() {
		System.setProperty("lebian.total", "5000000");
		System.setProperty("lebian.downloaded", "1000000");
		assertTrue(activity.LebianIsSmallPkg());
		// The int from LebianGetTotalSize must equal the long total read from the same property.
		assertEquals(5000000, activity.LebianGetTotalSize());
		assertEquals(5000000L, LebianApi.getTotalSize(activity, true));
		assertEquals(1000000, activity.LebianApiGetCurrentDlSize());
		assertFalse(activity.LebainIsDownloadFinished());
		// Progress is downloaded*100/total, so 1000000*100/5000000 gives the first logged value of
		// 20.
		activity.LebainGetDownloadProportion();
		assertEquals(0, LebianApi.singleFileDownload(activity, "d41d8cd98f00b204e9800998ecf8427e"));

		// Opening the download copies lebian.total into lebian.downloaded, so the download counts
		// as finished and the next proportion is 100.
		activity.LebianApiOpenDownload();
		assertTrue(activity.LebainIsDownloadFinished());
		assertEquals(5000000, activity.LebianApiGetCurrentDlSize());
		activity.LebainGetDownloadProportion();
		assertEquals(Arrays.asList("pHandler invoke: result:20", "pHandler invoke: result:100"),
				logs("GetDownloadProportion"));
	}

	@Test
	public void closeShowLoadAnimReachesTheCloseMethod() {
		LebianApi.closeShowLoadAnimImmediately(activity);
		assertEquals(Arrays.asList("closeShowLoadAnimImmediately"), logs("LebianSdk"));
	}
}
