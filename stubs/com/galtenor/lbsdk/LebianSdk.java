package com.galtenor.lbsdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

/**
 * Stand-in for the download SDK that LebianApi reaches by reflection; no download service is
 * here. Its state is held in system properties: lebian.total and lebian.downloaded (bytes, 0 when
 * unset) and lebian.update (the update query's answer, 0 when unset). A download call takes the
 * remaining resources at once, so it sets lebian.downloaded to lebian.total. What it receives is
 * logged under the tag "LebianSdk".
 */
public class LebianSdk {
	private static final String TAG = "LebianSdk";

	private static long total() {
		return Long.getLong("lebian.total", 0L);
	}

	private static long downloaded() {
		return Long.getLong("lebian.downloaded", 0L);
	}

	private static void download(String call) {
		Log.i(TAG, call + ": " + downloaded() + " -> " + total());
		System.setProperty("lebian.downloaded", String.valueOf(total()));
	}

	public static void openDownload(Context context) {
		download("openDownload");
	}

	public static void twiceLoad(Context context) {
		download("twiceLoad");
	}

	public static void downloadFullRes(Context context) {
		download("downloadFullRes");
	}

	public static int singleFileDownload(Context context, String md5) {
		Log.i(TAG, "singleFileDownload " + md5);
		return md5 == null || md5.isEmpty() ? -1 : 0;
	}

	public static void closeDownload(Context context) {
		Log.i(TAG, "closeDownload");
	}

	public static void showDownloadRemainingRes(Context context) {
		Log.i(TAG, "showDownloadRemainingRes " + (total() - downloaded()));
	}

	public static void openShowLoadAnimImmediately(Context context) {
		Log.i(TAG, "openShowLoadAnimImmediately");
	}

	public static void closeShowLoadAnimImmediately(Context context) {
		Log.i(TAG, "closeShowLoadAnimImmediately");
	}

	public static boolean isSmallPkg(Context context) {
		return total() > 0;
	}

	public static long getTotalSize(Context context) {
		return total();
	}

	public static long getTotalSize(Context context, boolean b) {
		Log.i(TAG, "getTotalSize " + b);
		return total();
	}

	public static long getCurrentDlSize(Context context) {
		return downloaded();
	}

	public static boolean isDownloadFinished(Context context) {
		return downloaded() >= total();
	}

	public static void getDownloadProportion(Context context, IDownloadProportionCallback callback) {
		callback.onProportion(total() == 0 ? 100 : (int) (downloaded() * 100 / total()));
	}

	public static void queryUpdate(Context context, IQueryUpdateCallback callback, String channel) {
		Log.i(TAG, "queryUpdate " + channel);
		if (callback != null) {
			callback.onQueryUpdate(Integer.getInteger("lebian.update", 0));
		}
	}

	public static PackageInfo getHostPackageInfo(Context context) throws Exception {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
	}

	public static boolean afterUpdate() {
		return Integer.getInteger("lebian.update", 0) > 0 && downloaded() >= total();
	}
}
