package com.cloudplay.gson;

/**
 * Stand-in for the Gson copy bundled with the 360 SDK: hands on to com.google.gson.Gson.
 */
public class Gson {
	private final com.google.gson.Gson gson = new com.google.gson.Gson();

	public String toJson(Object src) {
		return gson.toJson(src);
	}
}
