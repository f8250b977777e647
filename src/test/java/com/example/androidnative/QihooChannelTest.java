/*
 * Runs the 360 channel through YCSdk.GameCall JSON requests and checks what reaches Unity on the
 * UnitySendMessage log and what Matrix receives. The qihoo.account system property names the
 * account that the sign-in screen accepts; @After clears it so later tests start signed out.
 */
package com.example.androidnative;

import static com.example.androidnative.YCSdkTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QihooChannelTest {
	private static final String PAY = "{\"func_name\":\"GamePay\",\"amount\":\"6.99\",\"google_sku\":\"s\",\"orderId\":\"o\","
			+ "\"productName\":\"Gems\",\"productDesc\":\"d\",\"balance\":\"5\",\"productId\":\"p6\",\"level\":\"3\","
			+ "\"name\":\"<color=red></color>Hero\",\"uid\":\"r1\",\"serverid\":\"7\",\"serverName\":\"S7\",\"vip\":\"1\",\"pt\":\"ext\"}";
	private YCSdk activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(YCSdk.class).setup().get();
	}

	@After
	public void signOut() {
		System.clearProperty("qihoo.account");
	}

	private JSONObject login(String account) throws Exception {
		System.setProperty("qihoo.account", account);
		activity.GameCall("{\"func_name\":\"GameLogin\",\"flag\":\"1\"}");
		List<String> sent = logs("UnitySendMessage");
		// The last message Unity got is the login answer; cutting off the "GameManager.OnSdkResult
		// " prefix leaves its JSON.
		return new JSONObject(sent.get(sent.size() - 1).substring("GameManager.OnSdkResult ".length()));
	}

	@Test
	public void loginSendsTheU8UserWithANewTokenEachTime() throws Exception {
		JSONObject first = login("alice");
		JSONObject again = login("alice");
		assertEquals("LoginResult", first.getString("func_name"));
		assertTrue(first.getString("account_id").matches("qf_\\d+"));
		assertEquals(first.getString("account_id"), again.getString("account_id"));
		// Matrix builds each access token from the account and System.nanoTime, so the test
		// expects the same account_id for a repeat sign-in but a different pt.
		assertNotEquals(first.getString("pt"), again.getString("pt"));
		assertNotEquals(first.getString("account_id"), login("bob").getString("account_id"));
	}

	@Test
	public void cancelledSignInSendsNothing() {
		activity.GameCall("{\"func_name\":\"GameLogin\"}");
		// With qihoo.account unset, the sign-in screen (function_code 257) answers errno -1, and
		// no message may reach Unity.
		assertEquals(257, shadowOf(activity).getNextStartedActivity().getIntExtra("function_code", 0));
		assertTrue(logs("UnitySendMessage").isEmpty());
	}

	@Test
	public void logoutSwitchesToThePickedAccount() throws Exception {
		String alice = login("alice").getString("account_id");
		System.setProperty("qihoo.account", "bob");
		activity.GameCall("{\"func_name\":\"GameLogout\"}");
		List<String> sent = logs("UnitySendMessage");
		// Index 0 is alice's login answer; the logout answer comes next and bob's fresh sign-in
		// after it.
		assertEquals("GameManager.OnSdkResult {\"func_name\":\"LeaveLoginResult\",\"pt\":\"onLogout\"}", sent.get(1));
		JSONObject bob = new JSONObject(sent.get(2).substring("GameManager.OnSdkResult ".length()));
		assertEquals("LoginResult", bob.getString("func_name"));
		assertNotEquals(alice, bob.getString("account_id"));
	}

	@Test
	public void payHandsThe360PayScreenTheRequest() throws Exception {
		login("alice");
		// Drops the login screen's intent so that getNextStartedActivity returns the pay screen.
		shadowOf(activity).clearNextStartedActivities();
		activity.GameCall(PAY);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(1025, pay.getIntExtra("function_code", 0));
		// The request's "6.99" is expected on the pay screen as "600".
		assertEquals("600", pay.getStringExtra("amount"));
		assertEquals("p6", pay.getStringExtra("product_id"));
		assertEquals("alice", pay.getStringExtra("qihoo_user_id"));
		assertEquals("ext", pay.getStringExtra("app_ext_1"));
		assertTrue(pay.getStringExtra("app_order_id").matches("\\d+"));
		// Matrix always answers the pay screen (1025) with this unpaid error, which shows up on
		// the QihooSDK log.
		assertTrue(logs("QihooSDK").contains("{\"error_code\":1,\"error_msg\":\"unpaid\"}"));

		// Without a pt field, no pay screen may start after the one already read.
		activity.GameCall(PAY.replace("\"pt\":\"ext\"", "\"none\":\"\""));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void roleDataReachesMatrixWithTheMappedType() throws Exception {
		String role = "{\"func_name\":\"GameReportUser\",\"actionType\":%d,\"name\":\"<color=red></color>Hero\","
				+ "\"serverId\":\"7\",\"serverName\":\"S7\",\"uid\":\"r1\",\"partyName\":\"Guild\",\"level\":\"3\","
				+ "\"vip\":\"1\",\"balance\":\"5\"}";
		activity.GameCall(String.format(role, 2));
		// actionType 2 must send no statEventInfo, while 8 must send an exitServer event whose
		// role name has the colour tags stripped.
		assertFalse(logs("Matrix").stream().anyMatch(msg -> msg.startsWith("statEventInfo")));
		activity.GameCall(String.format(role, 8));
		String event = logs("Matrix").get(logs("Matrix").size() - 1);
		assertTrue(event, event.contains("type=exitServer") && event.contains("partyname=Guild")
				&& event.contains("rolename=Hero") && event.contains("zoneid=7"));
	}
}
