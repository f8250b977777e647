package com.u8.sdk.verify;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the U8 server, which is not here. The login check takes a 360 access token in the
 * form the 360 stand-in gives ("account:nonce"); the U8 user id stays the same for one 360
 * account, and the token is new on each login. Each payment gets a new order id.
 */
public class U8Server {
	private static final Map<String, Integer> userIDs = new HashMap<String, Integer>();
	private static long lastOrderID = System.currentTimeMillis();

	public static synchronized UToken auth(String sdkToken) {
		int end = sdkToken == null ? -1 : sdkToken.lastIndexOf(':');
		if (end <= 0) {
			return null;
		}
		String account = sdkToken.substring(0, end);
		if (!userIDs.containsKey(account)) {
			userIDs.put(account, 10001 + userIDs.size());
		}
		return new UToken(userIDs.get(account), account, account, UUID.randomUUID().toString());
	}

	public static synchronized String newOrderID() {
		return String.valueOf(++lastOrderID);
	}
}
