/*
 * Adapts the Qihoo Matrix SDK to the U8 SDK. initSDK must run first: it stores the U8 context
 * activity, fills the data-type table, reads orientation, registers a Matrix callback and forwards
 * activity lifecycle events to Matrix. Login, account switch, pay and exit each build an Intent
 * for ContainerActivity carrying a function_code and an orientation flag. Each hands the Intent to
 * Matrix and receives the result JSON in an IDispatcherCallback. Login and switch results are
 * reduced to an access token for U8SDK.onLoginResult, and submitGameData flattens a U8 role record
 * into the string map Matrix.statEventInfo takes.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.u8.sdk.base.IActivityCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooSDK {

    /**
     * Created lazily by getInstance on first use and shared by QihooPay and every other caller.
     */
    private static QihooSDK mInstance;
    private static final String TAG = QihooSDK.class.getSimpleName();

    /**
     * Read from the QIHOO_ORIENTATION parameter; switch account, pay and exit pass it as
     * screen_orientation, while login always passes true.
     */
    protected boolean mIsLandscape;

    //360 账户认证
    protected static boolean isAccessTokenValid = true;

    //360 QT认证
    protected static boolean isQTValid = true;

    private String mAppId;
    private String mAppKey;
    private String mAppSecret;

    private Activity mContext;

    /**
     * Maps U8 data types 3, 4 and 5 to Matrix event types; any other data type maps to null.
     */
    private Map<Integer, String> mSubmitType = new HashMap<Integer, String>();
    private SDKState state = SDKState.StateDefault;

    private QihooSDK() {
    }

    private void setSubmitType() {
        mSubmitType.put(3, "enterServer");//角色登陆
        mSubmitType.put(4, "levelUp"); //角色升级
        mSubmitType.put(5, "exitServer");
    }

    public static QihooSDK getInstance() {
        if (null == mInstance) {
            mInstance = new QihooSDK();
        }
        return mInstance;
    }

    public void initSDK(SDKParams params) {
        // Every later call uses mContext, so login, pay, exit and the lifecycle forwarding only
        // work after this has run.
        mContext = U8SDK.getInstance().getContext();
        setSubmitType();
        parseSDKParams(params);
        initSDK();
    }

    private void initSDK() {
        Matrix.setActivity(mContext, new CPCallBackMgr.MatrixCallBack() {
            @Override
            public void execute(Context context, int functionCode, String resultJson) {
                Log.d(TAG, "setActivity  " + functionCode);
                // Matrix reports events by function code: 258 triggers the U8 logout, 2091 reports
                // success to U8 through onResult(1, ...), and 257 and all other codes are only
                // logged.
                if (functionCode == 258) {
                    Log.d(TAG,"LOGOUT");
                    U8SDK.getInstance().onLogout();
                } else if (functionCode == 2091){
                    U8SDK.getInstance().onResult(1, "初始化成功");
                }else if (functionCode == 257){
                    Log.d(TAG,"显示一下登录结果");
                }
            }
        },false);
        // Forwards the game activity's lifecycle events to Matrix; onCreate, onDestroy,
        // configuration and permission events are not forwarded.
        U8SDK.getInstance().setActivityCallback(new IActivityCallback() {
            @Override
            public void onCreate() {
            }

            @Override
            public void onStart() {
                Matrix.onStart(mContext);
            }

            @Override
            public void onPause() {
                Matrix.onPause(mContext);
            }

            @Override
            public void onResume() {
                Matrix.onResume(mContext);
            }

            @Override
            public void onNewIntent(Intent intent) {
                Matrix.onNewIntent(mContext, intent);
            }

            @Override
            public void onStop() {
                Matrix.onStop(mContext);
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public void onRestart() {
                Matrix.onRestart(mContext);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Matrix.onActivityResult(mContext, requestCode, resultCode, data);
            }

            @Override
            public void onBackPressed() {
                // The back key starts the Matrix exit flow instead of the default back behaviour.
                exit();
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
            }
        });
    }

    private void parseSDKParams(SDKParams params) {
        Log.d(TAG, params.toString());
        // getBoolean is read from the U8 parameters; its result decides the orientation flag sent
        // with later intents.
        mIsLandscape = params.getBoolean("QIHOO_ORIENTATION");
        Log.d(TAG, "mIsLandscape=" + mIsLandscape);
    }

    private Intent getLoginIntent(boolean pIsScreenOrientationLandscape) {
        Intent lIntent = new Intent(mContext, ContainerActivity.class);
        // Function code 257 is the same code the Matrix callback above only logs.
        lIntent.putExtra("function_code", 257);
        lIntent.putExtra("screen_orientation", pIsScreenOrientationLandscape);
        lIntent.putExtra("autologin_noui", true);
        return lIntent;
    }

    public void login() {
        Log.d("u8sdk", "实现层 login...");
        Intent i = getLoginIntent(true);
        // Login uses Matrix.execute, whereas switch account, pay and exit use
        // Matrix.invokeActivity.
        Matrix.execute(mContext, i, new IDispatcherCallback() {
            @Override
            public void onFinished(String data) {
                Log.d(TAG, "login finished");
                //u8 sdk登录接口
                U8SDK.getInstance().onLoginResult(parseAccessTokenFromLoginResult(data));
            }
        });
    }

    public void switchAccount() {
        Log.d(TAG, "switchAccount");
        Intent switchAccountIntent = getSwitchAccountIntent(mIsLandscape);
        // The switch result goes to onLoginResult like a fresh login, so U8 sees the new account
        // as a new login.
        Matrix.invokeActivity(mContext, switchAccountIntent, new IDispatcherCallback() {
            @Override
            public void onFinished(String data) {
                U8SDK.getInstance().onLoginResult(parseAccessTokenFromLoginResult(data));
            }
        });
    }

    private Intent getSwitchAccountIntent(boolean isLandSpacpe) {
        Intent intent = new Intent(mContext, ContainerActivity.class);
        intent.putExtra("show_autologin_switch", true);
        intent.putExtra("screen_orientation", isLandSpacpe);
        intent.putExtra("function_code", 258);
        return intent;
    }

    public void pay(PayParams data) {
        Log.d("u8sdk", "start pay...");
        //获取当前登录的账号的窗口(Activity或者FrameActivity)的方向,以便显示的界面也是同一个方向
        Intent i = getPayIntent(mIsLandscape, data);
        // The same function code is also put in the bundle by getPayIntent; this putExtra sets it
        // again to the same value.
        i.putExtra("function_code", 1025);
        Matrix.invokeActivity(mContext, i, new IDispatcherCallback() {
            @Override
            public void onFinished(String data) {
                // The pay result is only logged; nothing is reported back to U8 from here.
                Log.d(TAG, data);
            }
        });
    }

    /**
     * 根据 是否横屏、支付金额、商品名称、商品Id、支付回调地址、 CP订单号，生成充值页面的参数
     */
    protected Intent getPayIntent(boolean pIsScreenOrientationLandscape, PayParams data) {
        // The user ID and name come from the U8 token held by U8SDK.
        Log.d(TAG, U8SDK.getInstance().getUToken().getSdkUserID());
        Log.d(TAG, U8SDK.getInstance().getUToken().getSdkUsername());
        Bundle lBundle = new Bundle();
        lBundle.putBoolean("screen_orientation", pIsScreenOrientationLandscape);

        lBundle.putString("qihoo_user_id", U8SDK.getInstance().getUToken().getSdkUserID());
        // Amount is the price times 100, sent as a string.
        lBundle.putString("amount", String.valueOf(data.getPrice() * 100));
        lBundle.putString("product_name", data.getProductName());
        lBundle.putString("product_id", data.getProductId());
        // The server callback address is fixed here and not taken from PayParams.
        lBundle.putString("notify_uri", "http://pay.example/pay/qihoo360/payCallback");
        lBundle.putString("app_name", "巨龙法则");
        lBundle.putString("app_user_name", U8SDK.getInstance().getUToken().getSdkUsername());
        lBundle.putString("app_user_id", U8SDK.getInstance().getUToken().getSdkUserID());
        // The U8 extension string is passed through in app_ext_1, and app_order_id carries the U8
        // order ID.
        lBundle.putString("app_ext_1", data.getExtension());
        lBundle.putString("app_ext_2", "");
         lBundle.putString("app_order_id", data.getOrderID());
         lBundle.putInt("function_code", 1025);

        Intent intent = new Intent(mContext, ContainerActivity.class);
        intent.putExtras(lBundle);
        return intent;
    }

    public void logout() {
        Log.d(TAG, "logout");
        // Logout runs the switch-account flow, so its result also ends in onLoginResult.
        switchAccount();
    }

    public void exit() {
        Bundle lBundle = new Bundle();
        lBundle.putBoolean("screen_orientation", mIsLandscape);
        lBundle.putString("ui_background_pictrue", "");
        lBundle.putInt("function_code", 2050);
        Intent intent = new Intent(mContext, ContainerActivity.class);
        intent.putExtras(lBundle);

        Matrix.invokeActivity(mContext, intent, new IDispatcherCallback() {

            @Override
            public void onFinished(String data) {
                try {
                    // The app finishes the activity and ends the process only when the result's
                    // which field is 2; any other value leaves the game running.
                    if (new JSONObject(data).getInt("which") == 2) {
                        mContext.finish();
                        System.exit(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.d(TAG, data);
            }
        });
    }


    /**
     * 角色信息上报
     */
    public void submitGameData(UserExtraData data) {
        //注意:角色等级、VIP等级、帮派信息等，需要游戏本身处理逻辑的，应该按照实际情况上报
        Log.d(TAG, "submitGameData");
        // Logs the whole role record as JSON via Gson before building the map.
        Log.d(TAG, "data = " +new Gson().toJson(data));
        HashMap<String, String> map = new HashMap<String, String>();
        //type 角色登陆传入  enterServer
        //type 角色升级传入  levelUp
        map.put("type", mSubmitType.get(data.getDataType()));
        // Server ID, gender and money are converted with String.valueOf; the other role fields are
        // passed as the strings the record holds.
        map.put("zoneid", String.valueOf(data.getServerID()));//服务器id
        map.put("zonename", data.getServerName());
        map.put("roleid", data.getRoleID());//游戏角色id
        map.put("rolename", data.getRoleName());
        // The profession, party role, friend list and ranking fields are sent as fixed placeholder
        // values.
        map.put("professionid", "0");//固定传值
        map.put("profession", "无");//固定传值
        map.put("gender", String.valueOf(data.getRoleGender()));
        //固定传值
        map.put("professionroleid", "0");
        map.put("professionrolename", "无");
        map.put("rolelevel", data.getRoleLevel());//游戏角色等级
        map.put("power", data.getPower());//等级刻度 如果没有传0 请注意保存角色战斗力字段在该表中一直有值
        map.put("vip", data.getVip());//vip等级
        map.put("balance", String.valueOf(data.getMoneyNum()));//所持有游戏货币
        map.put("partyid", data.getPartyID());//公会id
        map.put("partyname", data.getPartyName());//公会名称
        //公会具体  职务等级
        map.put("partyroleid", "0");
        map.put("partyrolename", "无");//注意这里是具体职务名称,不是数值
        //没有可固定值
        map.put("friendlist", "无");//样式  好友id，好友名称|好友id，好友名称|好友id，好友名称
        map.put("ranking", "无");
        // 360SDK 方法调用
        Matrix.statEventInfo(U8SDK.getInstance().getApplication(), map);
    }

    /**
     * 从登录结果解析 access_token，失败返回 null
     */

    private String parseAccessTokenFromLoginResult(String pRes) {
        // Returns the data.access_token string; for {"data":{"access_token":"abc"}} it returns
        // abc. Malformed JSON, a missing field, null input or any other exception gives null.
        String lAccessToken = null;
        try {

            JSONObject jo = new JSONObject(pRes);

            JSONObject jData = jo.getJSONObject("data");

            lAccessToken = jData.getString("access_token");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lAccessToken;
    }

    enum SDKState {
        StateDefault,
        StateIniting,
        StateInited,
        StateLogin,
        StateLogined,
    }
}
