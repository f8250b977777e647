package com.u8.sdk;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the U8 layer's channel parameters, read from the manifest's meta-data.
 */
public class SDKParams {
	private final Map<String, String> values = new HashMap<String, String>();

	public SDKParams(Bundle metaData) {
		for (String key : metaData.keySet()) {
			values.put(key, String.valueOf(metaData.get(key)));
		}
	}

	public String getString(String key) {
		return values.get(key);
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(values.get(key));
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
