package com.galtenor.lbsdk;

/**
 * Stand-in for the download SDK's progress answer, in percent.
 */
public interface IDownloadProportionCallback {
	void onProportion(int proportion);
}
