/*
 * Unity activity that connects the game to native SDKs. On creation it lays a splash image over
 * the Unity view, starts the voice engine and push service, and initializes the U8 platform with a
 * listener that turns login, logout and account-switch events into JSON messages for the Unity
 * object GameManager through OnSdkResult. The game calls in either through direct public methods
 * or through GameCall, whose JSON "func_name" field selects login, logout, payment or user
 * reporting. Activity lifecycle events are passed to U8SDK, and a further group of methods wraps
 * the Lebian download and update API.
 */
package com.example.androidnative;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.IntentCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.galtenor.lebianapi.LebianApi;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.u8.sdk.PayParams;
import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.platform.U8InitListener;
import com.u8.sdk.platform.U8Platform;
import com.u8.sdk.verify.UToken;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

public class YCSdk extends UnityPlayerActivity {
	
	/**
	 * Splash overlay added in InitImageView. It is static so HideSplash can reach it, and it is
	 * reset to null after removal so that later HideSplash calls do nothing.
	 */
	private static ImageView bgView = null;
	/**
	 * Set in onCreate. The U8 listener, GameLogin, GamePay and GetDeviceUniqueID read it, so they
	 * depend on onCreate having run.
	 */
	public static Activity mActivity = null;
	/**
	 * Request code passed to requestPermissions in CheckRequestGamePermission; the matching
	 * results arrive in onRequestPermissionsResult.
	 */
	private static int APP_REQUEST_CODE = 1;
	/**
	 * Time in milliseconds of the last hit accepted by isValidHits; it starts at 0, so the first
	 * call passes.
	 */
	protected long lastClickTime;
	/**
	 * Maps permission names to display labels. initPermission fills it, and getUsesPermission uses
	 * only its keys, as a filter.
	 */
	private HashMap<String, String> org_permissions;
	private String Roleid = "";
	/**
	 * Empty until SetSdkUID stores a value; GetSdkUID returns it.
	 */
	private String Sdkuid = "";
	private String Serverid = "";
	/**
	 * Filled by initPermission. It stays null before that call and below API 23, and
	 * GetAllPermissionNeeded treats null as an empty list.
	 */
	String[] permissions = null;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;		
		// InitImageView adds the splash to mUnityPlayer, which the superclass sets up in its
		// onCreate, so this call has to come after super.onCreate.
		this.InitImageView();
		Log.i("onCreate", "onCreate");
		GCloudVoiceEngine.getInstance().init(mActivity.getApplicationContext(), mActivity);
		JPushInterface.setDebugMode(false); 	// 设置开启日志,发布时请关闭日志
		JPushInterface.init(this);     		
		// 初始化SDK
		try {
			// A failure during platform init is only logged, so the activity still starts without
			// the platform.
			U8Platform.getInstance().init(this, new U8InitListener() {
				
				/**
				 * 初始化结果回调
				 */
				public void onInitResult(int code, String msg) 
				{	
					//过程式初始化只需要输出日志即可
					Log.d("QFSDK", "init result.code:" + code + ";msg:" + msg);	
				}
				
				/**
				 * 登录结果回调
				 */
				public void onLoginResult(int code, UToken token) {

					switch (code) 
					{
						// Code 4 is the only login code handled here; for any other code nothing
						// is sent to Unity.
						case 4:
							Log.e("QFSDK", "getUserID:" + token.getUserID());						
							
							try {
								JSONObject jb = new JSONObject();

								jb.put("func_name", "LoginResult");
								// The account id gets a prefix, so user ID 12345 is sent as
								// "qf_12345"; pt carries the session token.
								jb.put("account_id", "qf_" + token.getUserID());
								jb.put("pt", token.getToken());
								
								if (jb != null) 
								{
									Log.i("onLoginSuccess2", jb.optString("account_id"));
									// Uses the same GameManager.OnSdkResult channel as logout,
									// account switch and back press; func_name tells which result
									// this is.
									UnityPlayer.UnitySendMessage("GameManager", "OnSdkResult",
											jb.toString());
									Log.i("onLoginSuccess3","登录成功");
								}
                               
							} catch (Exception e) {
								// If building the JSON fails, the player sees a short toast and
								// Unity gets no login message.
								Toast.makeText(mActivity, "登录失败...", Toast.LENGTH_SHORT).show();
								e.printStackTrace();
							}

							break;

						default:
							break;
					}
					
				}
				
				/**
				 * 支付结果回调
				 */
				public void onPayResult(int code, String msg) {
					Log.d("QFSDK", "pay result. code:" + code + ";msg:" + msg);
				}
				
				/**
				 * 注销回调
				 */
				public void onLogout() {
					// Logout and account switch both send func_name LeaveLoginResult; only the pt
					// value ("onLogout" or "onSwitchAccount") tells them apart.
					JSONObject jb = null;
					try {
						jb = new JSONObject();
						jb.put("func_name", "LeaveLoginResult");	
						jb.put("pt", "onLogout");
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					if (jb != null) 
					{
						UnityPlayer.UnitySendMessage("GameManager", "OnSdkResult",
								jb.toString());
					}
				}
				
				// The new token passed in is not put into the message; Unity learns only that the
				// current login ended.
				public void onSwitchAccount(UToken token) {
					JSONObject jb = null;
					try {
						jb = new JSONObject();
						jb.put("func_name", "LeaveLoginResult");	
						jb.put("pt", "onSwitchAccount");
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					if (jb != null) 
					{
						UnityPlayer.UnitySendMessage("GameManager", "OnSdkResult",
								jb.toString());
					}
					
				}

				public void onProductQueryResult(
						List<ProductQueryResult> chargeProductList) {
					// Only the number of products is logged; the list is not passed on.
					Log.d("QFSDK", "product query result:" + chargeProductList.size());
					
				}
			});
		} catch (Exception e) {
			Log.e("QFSDK", "initSDK:"+e);
			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// U8SDK sees the activity result before the superclass does.
		U8SDK.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onDestroy() {
		U8SDK.getInstance().onDestroy();
		// Sent before super.onDestroy, while the Unity player is still alive.
		UnityPlayer.UnitySendMessage("GameManager", "OnAppQuit", "1");
		super.onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		U8SDK.getInstance().onNewIntent(intent);
		super.onNewIntent(intent);
	}
	
	@Override
	protected void onPause() {
		U8SDK.getInstance().onPause();
		super.onPause();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
		Log.i("onRequestPermissionsResult", "onRequestPermissionsResult" + requestCode);
		// Permission results go only to U8SDK; the superclass handler is not called.
		U8SDK.getInstance().onRequestPermissionResult(requestCode, perms, grantResults);
	}
	
	@Override
	protected void onRestart() {
		U8SDK.getInstance().onRestart();
		super.onRestart();
	}
	
	@Override
	protected void onResume() {
		U8SDK.getInstance().onResume();
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		U8SDK.getInstance().onStart();
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		U8SDK.getInstance().onStop();
		super.onStop();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The first press of the back key goes to exit()
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			// Returning true consumes the key-down, so it does not reach the superclass handler;
			// held-key repeats and other keys still go to super.
			exit();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	
	/**
	 * Uses the platform's own exit dialog when it has one. Otherwise the game is told through
	 * self_onBackPressed; nothing here finishes the activity.
	 */
	public void exit() {
		if (U8Platform.getInstance().hasExitDialog()) {
			U8Platform.getInstance().showExitDialog();
		} else {
			self_onBackPressed();
		}
	}
	
	public void self_onBackPressed() {
		try {
			// Sends {"func_name":"OnBackPressedResult"} to GameManager.OnSdkResult.
			JSONObject jb = new JSONObject();
			jb.put("func_name", "OnBackPressedResult");
			if (jb != null) {
				UnityPlayer.UnitySendMessage("GameManager", "OnSdkResult", jb.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the permission list first, because CheckRequestGamePermission reads the permissions
	 * field that initPermission fills; flag is only logged.
	 */
	private void DoInit(boolean flag) {
		initPermission();
		CheckRequestGamePermission();
		Log.i("DoInit", flag ? "1" : "0");
	}
	
	/**
	 * From API 23 on, fills the table of runtime permissions, where permissions of one group share
	 * a label string. It then keeps only those that the top package requests in its manifest.
	 */
	protected void initPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (org_permissions == null) {
				org_permissions = new HashMap<String, String>();
			}
			org_permissions.put("android.permission.WRITE_CONTACTS", "--\u901a\u8baf\u5f55/\u8054\u7cfb\u4eba");
			org_permissions.put("android.permission.GET_ACCOUNTS", "--\u901a\u8baf\u5f55/\u8054\u7cfb\u4eba");
			org_permissions.put("android.permission.READ_CONTACTS", "--\u901a\u8baf\u5f55/\u8054\u7cfb\u4eba");
			org_permissions.put("android.permission.READ_CALL_LOG", "--\u7535\u8bdd");
			org_permissions.put("android.permission.READ_PHONE_STATE", "--\u7535\u8bdd");
			org_permissions.put("android.permission.CALL_PHONE", "--\u7535\u8bdd");
			org_permissions.put("android.permission.WRITE_CALL_LOG", "--\u7535\u8bdd");
			org_permissions.put("android.permission.USE_SIP", "--\u7535\u8bdd");
			org_permissions.put("android.permission.PROCESS_OUTGOING_CALLS", "--\u7535\u8bdd");
			org_permissions.put("com.android.voicemail.permission.ADD_VOICEMAIL", "--\u7535\u8bdd");
			org_permissions.put("android.permission.READ_CALENDAR", "--\u65e5\u5386");
			org_permissions.put("android.permission.WRITE_CALENDAR", "--\u65e5\u5386");
			org_permissions.put("android.permission.CAMERA", "--\u76f8\u673a/\u62cd\u7167");
			org_permissions.put("android.permission.BODY_SENSORS", "--\u4f20\u611f\u5668");
			org_permissions.put("android.permission.ACCESS_FINE_LOCATION", "--\u5b9a\u4f4d");
			org_permissions.put("android.permission.ACCESS_COARSE_LOCATION", "--\u5b9a\u4f4d");
			org_permissions.put("android.permission.READ_EXTERNAL_STORAGE", "--\u6587\u4ef6\u5b58\u50a8");
			org_permissions.put("android.permission.WRITE_EXTERNAL_STORAGE", "--\u6587\u4ef6\u5b58\u50a8");
			org_permissions.put("android.permission.RECORD_AUDIO", "--\u97f3\u89c6\u9891/\u5f55\u97f3");
			org_permissions.put("android.permission.READ_SMS", "--\u77ed\u4fe1");
			org_permissions.put("android.permission.RECEIVE_WAP_PUSH", "--\u77ed\u4fe1");
			org_permissions.put("android.permission.RECEIVE_MMS", "--\u77ed\u4fe1");
			org_permissions.put("android.permission.RECEIVE_SMS", "--\u77ed\u4fe1");
			org_permissions.put("android.permission.SEND_SMS", "--\u77ed\u4fe1");
			org_permissions.put("android.permission.READ_CELL_BROADCASTS", "--\u77ed\u4fe1");
			// getTopPacakge can return null; any exception in the package lookup leaves the
			// returned set empty, so permissions becomes an empty array.
			getUsesPermission(getTopPacakge(this));
			HashSet<String> usesPermission = getUsesPermission(getTopPacakge(this));
			// HashSet order is unspecified, so the resulting array order is not fixed.
			permissions = new String[usesPermission.size()];
			usesPermission.toArray(permissions);
		}
	}
	
	/**
	 * Copies into a new mutable list so the caller can remove entries without touching the
	 * permissions field.
	 */
	private List<String> GetAllPermissionNeeded() {
		List<String> list = new ArrayList<String>();
		if (permissions != null) {
			for (int i = 0; i < permissions.length; i++) {
				Log.i("getPermissions", permissions[i]);
				list.add(permissions[i]);
			}
		}
		return list;
	}
	
	private void CheckRequestGamePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			List<String> needed = GetAllPermissionNeeded();
			List<String> rationale = new ArrayList<String>();
			// Walks backwards so that removing index i does not shift entries still to be visited.
			// For example, with [A, B, C] and C granted, index 2 is removed, and then indices 1
			// and 0 are checked unchanged.
			for (int i = needed.size() - 1; i >= 0; i--) {
				String perm = needed.get(i);
				if (checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED) {
					needed.remove(i);
				} else if (shouldShowRequestPermissionRationale(perm)) {
					rationale.add(perm);
				}
			}
			// Requests only when something is missing; with everything granted, no dialog is
			// shown.
			if (needed.size() > 0) {
				Log.i("CheckRequestGamePermission", "1:" + needed.size());
				requestPermissions(needed.toArray(new String[needed.size()]), APP_REQUEST_CODE);
			}
		}
	}
	
	/**
	 * Returns the package of the top activity in the most recent task. Any exception, including an
	 * empty task list, gives null.
	 */
	public static String getTopPacakge(Context context) {
		try {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			return am.getRunningTasks(1).get(0).topActivity.getPackageName();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	// Requested permissions of the package that are in the known permission table
	private HashSet<String> getUsesPermission(String packageName) {
		// If requestedPermissions is null because the manifest requests none, the loop throws and
		// the catch returns the empty set.
		HashSet<String> set = new HashSet<String>();
		try {
			for (String perm : getPackageManager().getPackageInfo(packageName,
					PackageManager.GET_PERMISSIONS).requestedPermissions) {
				if (org_permissions.containsKey(perm)) {
					Log.i("getUsesPermission", perm);
					set.add(perm);
				}
			}
		} catch (Exception e) {
		}
		return set;
	}
	
	// Accepts at most one hit every three seconds
	protected boolean isValidHits() {
		// Example: with lastClickTime 10000, a call at 12500 differs by 2500 and returns false,
		// leaving the time unchanged. A call at 13001 returns true and stores 13001. Rejected
		// calls do not extend the window.
		if (System.currentTimeMillis() - lastClickTime > 3000L) {
			lastClickTime = System.currentTimeMillis();
			return true;
		}
		return false;
	}
	
	public String getGameID() {
		return "1";
	}
	
	/**
	 * Sets a white background, then replaces it with the drawable named "splash". If no such
	 * drawable exists, getIdentifier returns 0 and the view ends up with no background.
	 */
	void InitImageView() {
		bgView = new ImageView(this);
		bgView.setBackgroundColor(Color.rgb(255, 255, 255));
		int id = getResources().getIdentifier("splash", "drawable", getPackageName());
		if (bgView != null)
		{
			bgView.setBackgroundResource(id);
			
			bgView.setScaleType(ImageView.ScaleType.CENTER);  
			
			mUnityPlayer.addView(bgView);
		}
		
	}

	public void HideSplash()
	{
		// Removal is posted to the UI thread, as changes to the view hierarchy require.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {	
				if (bgView != null)
				{
					mUnityPlayer.removeView(bgView);
				}
				bgView = null;
			}
		});
	}
	
	public void HotfixCheck() {
		// The callback only logs args[0], cast to Integer; a value of another type throws from
		// invoke.
		LebianApi.queryUpdate(this,new InvocationHandler(){

			@Override
			public Object invoke(Object proxy, Method method, Object[] args)
					throws Throwable {
				int i = 0;
					 if (args!=null){
		                  i = (Integer)args[0];
		                 Log.i("queryHandler", "queryHandler invoke: result:"+ i );
					}
				return null;
			}},null);
		  
		// These run right after queryUpdate returns, without waiting for its callback.
		LebianApi.getHostPackageInfo(this);	
		LebianApi.afterUpdate();
	}
    
    public void InitSdk()
	{

	}
 
	public void QuestTrackBegin(String questID)
	{
	}


	public void QuestTrackEnd(String questID)
	{
	}


	public void QuestTrackFail(String questID, String failReason)
	{
	}
 
	public void InitUserTrack(String roleName, String userID, long level)
	{
	}

    public void SdkPay(String money, String productID, String productName, String userID, String userName)
	{
	}

	public void SetCharGUID(String roleid)
	{
		Roleid = roleid;
	}
	
	
	
	public void SetWroldID(String serverid)
	{
		Serverid = serverid;
	}

	public void SetSdkUID(String Uid)
	{
		Sdkuid = Uid;
	}
	
	
	public String GetSdkUID() {
		
		return Sdkuid;
	}
	
	public void Login() {
	}

	public void SetAutoLoginStauts() {
	}
	
	public void OnDismiss() {
	}
	
	/**
	 * param must be JSON with a "module" key, but parse errors and a missing key are swallowed;
	 * the return value is "" in every case.
	 */
	public String CallStringFunc(final String funcName, String param) {
		try {
			JSONObject jb = new JSONObject(param);
			jb.getString("module");
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * Parses param only; the return value is 0 for any input.
	 */
	public int CallIntFunc(final String funcName, String param) {
		try {
			JSONObject jb = new JSONObject(param);
		} catch (Exception e) {
		}

		return 0;
	}
	
	/**
	 * Parses param only; the return value is false for any input.
	 */
	public Boolean CallBoolFunc(final String funcName, String param) {
		try {
			JSONObject jb = new JSONObject(param);
		} catch (Exception e) {
		}
		return false;
	}
	
	public void DoPause()
	{
	}
	
	public void DoResume()
	{	
	}
	
	/**
	 * delay is only logged; the restart happens at once.
	 */
	public void DoRestartApp(int delay)
	{
		Log.d("Unity","========restart "+delay);
		restartApplication(this);
	}
	
	/**
	 * makeRestartActivityTask builds a launch intent that clears the existing task. System.exit(0)
	 * then ends this process right after startActivity, so the relaunch starts in a fresh process.
	 * If the package has no launch intent, getComponent throws a NullPointerException.
	 */
	public static void restartApplication(Activity act) {
	    Intent intent = IntentCompat.makeRestartActivityTask(
	            act.getPackageManager().getLaunchIntentForPackage(
	                    act.getPackageName()).getComponent());
	    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
	    act.startActivity(intent);
	    System.exit(0);
	}
	
	public String GetGameChannel() {
		return "";
	}

	public String GetDeviceUniqueID() {
		// Reads through mActivity, so onCreate must have run first.
		String android_id = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID); 
		Log.i("GetDeviceUniqueID", "GetDeviceUniqueID:"+android_id);
		return android_id;
	}

	public void GetSmsCode(String number) {
	}

	public void VeritySmsCode(String number, String code, String session) {
	}

	public boolean LebianIsSmallPkg() {
		if (LebianApi.isSmallPkg(this))
		{
			///小包模式
			return true;
		}
		return false;
	}
 
    public void LebianApiOpenDownload() {
		LebianApi.openDownload(this);
	}

    public void LebianApiSingleFileDownload(String url) {
		LebianApi.singleFileDownload(this, url);
	}

    public void LebianApiTwiceLoad() {
		LebianApi.twiceLoad(this);
	}

    public boolean LebainIsDownloadFinished() {
		if (LebianApi.isDownloadFinished(this))
		{
			return true;
		}
		return false;
	}

    public int LebianGetTotalSize() {
		// The Lebian value is narrowed to int by the cast before it is logged and returned.
		int ret = (int)LebianApi.getTotalSize(this);
		Log.i("LebianGetTotalSize", "LebianGetTotalSize:"+ret);
		return ret;
	}

    public int LebianApiGetCurrentDlSize() {
		int ret = (int)LebianApi.getCurrentDlSize(this);
		Log.i("LebianApiGetCurrentDlSize", "LebianApiGetCurrentDlSize:"+ret);
		return ret;
	}
	
    public void LebainGetDownloadProportion() {
    	// The proportion is not returned to the caller; the callback only logs args[0] as an
    	// Integer.
    	LebianApi.getDownloadProportion(this,new InvocationHandler(){

			@Override
			public Object invoke(Object proxy, Method method, Object[] args)
					throws Throwable {
				int i = 0;
				 if (args!=null){
	                  i = (Integer)args[0];
	                 Log.i("GetDownloadProportion", "pHandler invoke: result:"+ i );
				}
				return null;
			}} );
	}

    public void LebainDownloadFullRes() {
		LebianApi.downloadFullRes(this);
	}

	public void LebainCloseDownload() {
		LebianApi.closeDownload(this);
	}
	
	// Entry point for calls from Unity; "func_name" selects the method
	public void GameCall(String data) {
		Log.i("GameCall", "GameCall:" + data);
		try {
			JSONObject obj = new JSONObject(data);
			String funcName = obj.getString("func_name");
			// GameLogin is checked in its own if, apart from the chain below. Because funcName
			// cannot match any other name, only the login runs. Example:
			// {"func_name":"GameLogin","flag":"1"} calls GameSetAutoLoginStauts, which only logs,
			// and then GameLogin.
			if (funcName.equals("GameLogin")) {
				boolean hasFlag = obj.has("flag");
				Log.i("GameCall", "GameLogin:" + hasFlag);
				if (hasFlag) {
					String flag = obj.getString("flag");
					Log.i("GameCall", "GameLogin:" + flag);
					if (flag.equals("1")) {
						GameSetAutoLoginStauts();
					}
				}
				GameLogin();
			}
			if (funcName.equals("GameLogout")) {
				GameLogout();
			} else if (funcName.equals("GamePay")) {
				// GamePay and GameReportUser get the whole JSON string and parse it again
				// themselves.
				GamePay(data);
			} else if (funcName.equals("GameInit")) {
				GameInit();
			} else if (funcName.equals("GameSetAutoLoginStauts")) {
				GameSetAutoLoginStauts();
			} else if (funcName.equals("GameGoGooglePlay")) {
				GameGoGooglePlay();
			} else if (funcName.equals("GameOpenCustomerService")) {
				GameOpenCustomerService();
			} else if (funcName.equals("GameStartForGift")) {
				GameStartForGift();
			} else if (funcName.equals("GameIsTWDCurrency")) {
				GameIsTWDCurrency();
			} else if (funcName.equals("GameEyouServiceInfo")) {
				GameEyouServiceInfo();
			} else if (funcName.equals("GameReportUser")) {
				GameReportUser(data);
			}
		} catch (Exception e) {
			// A missing func_name or malformed JSON ends here and is only logged; unknown names do
			// nothing.
			Log.e("GameCallInto", e.toString());
		}
	}
	
	public void GameGoGooglePlay() {
	}
	
    public void InitEyouServiceInfo() {
	}
    
    
    public void GameEyouServiceInfo() {
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				}
		});
		
	}
	
	/**
	 * Login is posted to the UI thread; its outcome comes back through onLoginResult in the
	 * listener set up in onCreate.
	 */
	public void GameLogin() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				U8Platform.getInstance().login(mActivity);
				}
		});
	}

	public void GameLogout() {
		
		// Runs on the caller's thread, unlike GameLogin.
		U8Platform.getInstance().logout();
	}
	
	public void GameSetAutoLoginStauts() {
		Log.i("GameSetAutoLoginStauts", "GameSetAutoLoginStauts");
	}
	
	public void GameOpenCustomerService() {
	}


	public void GameStartForGift() {
	}
	
	public void GameShare(String jsonData) {
		
	}
	
	
	public void GameIsTWDCurrency() {
	}
	
	/**
	 * Every field is read as a string and parsed. A missing key or a non-numeric amount, balance
	 * or level throws, and the payment is dropped with only a log line.
	 */
	public void GamePay(final String data) {		
		
		
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject obj = new JSONObject(data);
					if (obj != null) {
						float amount = Float.parseFloat(obj.getString("amount"));
						// These values are not used, but getString throws when a key is missing,
						// so both keys must be present for the payment to go ahead.
						obj.getString("google_sku");
						obj.getString("orderId");
						String productName = obj.getString("productName");
						String productDesc = obj.getString("productDesc");
						int balance = Integer.parseInt(obj.getString("balance"));
						String productId = obj.getString("productId");
						int level = Integer.parseInt(obj.getString("level"));
						String name = obj.getString("name");
						// Drop the color markup in front of the role name
						int posA = name.indexOf("</color>");
						if (posA >= 0) {
							name = name.substring(posA + "</color>".length());
						}
						Log.i("GamePay","GamePay:"+name);
						PayParams params = new PayParams();
						// The buy count is fixed at 1, and the coin count comes from "balance".
						params.setBuyNum(1);
						params.setCoinNum(balance);
						// The float amount is truncated, so "6.99" is sent as price 6.
						params.setPrice((int)amount);
						params.setProductId(productId);
						params.setProductName(productName);
						params.setProductDesc(productDesc);
						// The role ID comes from "uid" and the extension from "pt".
						params.setRoleId(obj.getString("uid"));
						params.setRoleLevel(level);
						params.setRoleName(name);
						params.setServerId(obj.getString("serverid"));
						params.setServerName(obj.getString("serverName"));
						params.setVip(obj.getString("vip"));
						params.setExtension(obj.getString("pt"));
						U8Platform.getInstance().pay(mActivity, params);
					}
				} catch (Exception e) {
					Log.i("GamePay", "GamePay:"+e.toString());
				}				
			}
		});	
	}
	
	public void GameReportUser(final String data) {
		// Runs on the caller's thread, unlike GamePay.
		try {
			Log.i("GameReportUser", "0");
			JSONObject obj = new JSONObject(data);
			if (obj != null) {
				int actionType = obj.getInt("actionType");
				int type = 0;

				// Map the game's action type to the U8 data type; unmapped types are not reported
				if (actionType == -1) {
					// Examples of the mapping: actionType 3 becomes type 1, while -1 and 4 both
					// become type 3. Type 2 and any value outside -1 to 8 return without
					// reporting.
					type = 3;
				} else if (actionType == 0) {
					type = 2;
				} else if (actionType == 1) {
					type = 4;
				} else if (actionType == 2) {
					return;
				} else if (actionType == 3) {
					type = 1;
				} else if (actionType == 4) {
					type = 3;
				} else if (actionType == 5) {
					type = 6;
				} else if (actionType == 6) {
					type = 7;
				} else if (actionType == 7) {
					type = 8;
				} else if (actionType == 8) {
					type = 5;
				} else {
					return;
				}
				
				String name = obj.getString("name");
				int posA = name.indexOf("</color>");
				if (posA >= 0) {
					name = name.substring(posA + "</color>".length());
				}
				// Unlike GamePay's "serverid", this reads "serverId"; it and "balance" must parse
				// as int, or the catch logs the error and nothing is submitted.
				int serverid = Integer.parseInt(obj.getString("serverId"));
				int balance = Integer.parseInt(obj.getString("balance"));
				UserExtraData extraData = new UserExtraData();
				extraData.setDataType(type);
				extraData.setServerID(serverid);
				extraData.setServerName(obj.getString("serverName"));
				extraData.setRoleID(obj.getString("uid"));
				extraData.setRoleName(name);
				extraData.setPartyName(obj.getString("partyName"));
				extraData.setRoleLevel(obj.getString("level"));
				extraData.setVip(obj.getString("vip"));
				extraData.setMoneyNum(balance);
				// Both the role creation time and the level-up time are set to the current time in
				// seconds; for example, 1234567 ms gives 1234.
				extraData.setRoleCreateTime(System.currentTimeMillis() / 1000L);
				extraData
						.setRoleLevelUpTime(System.currentTimeMillis() / 1000L);
				U8Platform.getInstance().submitExtraData(extraData);
				Log.i("GameReportUser", "1");
			}
		} catch (Exception e) {
			Log.i("GameReportUser", "GameReportUser:"+e.toString());
		}			
	}
	
	
	public void GameInit() {		
	}

}
