package com.galtenor.lbsdk;

/**
 * Stand-in for the download SDK's update query answer.
 */
public interface IQueryUpdateCallback {
	void onQueryUpdate(int result);
}
