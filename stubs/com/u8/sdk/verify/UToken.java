package com.u8.sdk.verify;

/**
 * Stand-in for the U8 layer's login answer from the U8 server.
 */
public class UToken {
	private final int userID;
	private final String sdkUserID;
	private final String sdkUsername;
	private final String token;

	public UToken(int userID, String sdkUserID, String sdkUsername, String token) {
		this.userID = userID;
		this.sdkUserID = sdkUserID;
		this.sdkUsername = sdkUsername;
		this.token = token;
	}

	public int getUserID() {
		return userID;
	}

	public String getSdkUserID() {
		return sdkUserID;
	}

	public String getSdkUsername() {
		return sdkUsername;
	}

	public String getToken() {
		return token;
	}
}
