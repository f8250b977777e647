/*
 * Gives static access to an optional update and download SDK, reached only through reflection, so
 * the host app builds and runs whether or not that SDK's classes are present. Each wrapper logs
 * its name and then either goes through call or makes its own reflective call. When the class or
 * method can't be found or invoked, the exception is logged and the wrapper returns a fixed
 * default. The defaults are -2, 0, false or null. queryUpdate and getDownloadProportion take a
 * caller InvocationHandler and wrap it in a dynamic proxy of the SDK's callback interface, so
 * results come back through handler.invoke.
 */
package com.galtenor.lebianapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class LebianApi {
    public static String TAG = "LebianApi";

    public static void closeShowLoadAnimImmediately(Context context) {
        Log.d(TAG, "closeShowLoadAnimImmediately");
        call("closeShowLoadAnimImmediately", new Class[] {Context.class}, new Object[] {context}, null);
    }

    public static void openShowLoadAnimImmediately(Context context) {
        Log.d(TAG, "openShowLoadAnimImmediately");
        call("openShowLoadAnimImmediately", new Class[] {Context.class}, new Object[] {context}, null);
    }

    /**
     * Looks the method up by name and exact parameter types on the SDK class and invokes it. Any
     * failure, including a missing class, a missing method or an exception thrown inside the SDK,
     * is caught and replaced by defaultResult.
     */
    private static Object call(String methodName, Class[] classes, Object[] params, Object defaultResult) {
        Object result = defaultResult;
        try {
            Class aClass = Class.forName("com.galtenor.lbsdk.LebianSdk");
            // getDeclaredMethod finds only methods declared on that class itself, and the classes
            // array must match the SDK method's parameter types in order.
            Method call = aClass.getDeclaredMethod(methodName, classes);
            call.setAccessible(true);
            // The Class object is passed as the target; Java ignores the target when the method is
            // static.
            result = call.invoke(aClass, params);
        } catch (Exception e) {
            Log.d("lebian", "no lebian sdk");
            e.printStackTrace();
        }
        return result;
    }

    //单个文件下载
    public static int singleFileDownload(Context context, String md5) {
        Log.d(TAG, "singleFileDownload");
        // Returns -2 when the SDK call fails, and otherwise whatever int the SDK returns.
        return (int) call("singleFileDownload", new Class[] {Context.class, String.class}, new Object[] {context, md5}, -2);
    }

    //获取升级信息
    public static void queryUpdate(Context context, InvocationHandler handler, String channel) {
        Log.d(TAG, "queryUpdate");
        try {
            Class<?> iQueryUpdateCallback = Class.forName("com.galtenor.lbsdk.IQueryUpdateCallback");
            Object o = null;
            if (handler != null) {
                // The proxy uses the context's class loader, and each call the SDK makes on the
                // callback reaches handler.invoke with the called Method and its arguments. A null
                // handler passes a null callback to the SDK.
                o = Proxy.newProxyInstance(context.getClassLoader(), new Class[]{iQueryUpdateCallback}, handler);
            }
            Class aClass = Class.forName("com.galtenor.lbsdk.LebianSdk");
            Method call = aClass.getDeclaredMethod("queryUpdate", Context.class, iQueryUpdateCallback, String.class);
            call.invoke(aClass, context, o, channel);
        } catch (Exception e) {
            Log.d("lebian", "no lebian sdk");
            e.printStackTrace();
        }
    }

    public static PackageInfo getHostPackageInfo(Context context) {
        Log.d(TAG, "getHostPackageInfo");
        return (PackageInfo) call("getHostPackageInfo", new Class[]{Context.class}, new Object[]{context}, null);
    }


    //下载高清资源
    public static void downloadFullRes(Context context) {
        Log.d(TAG, "downloadFullRes");
        call("downloadFullRes", new Class[]{Context.class}, new Object[]{context}, null);
    }

    //获取下载总大小
    public static long getTotalSize(Context context) {
        Log.d(TAG, "getTotalSize");
        // The default is a Long 0 so that the (long) cast can unbox it; an Integer default would
        // throw ClassCastException on the failure path.
        return (long) call("getTotalSize", new Class[]{Context.class}, new Object[]{context}, 0l);
    }

    //获取下载的进度
    public static void getDownloadProportion(Context context, InvocationHandler handler) {
        Log.d(TAG, "getDownloadProportion");
        try {
            Class<?> iDownloadProportionCallback = Class.forName("com.galtenor.lbsdk.IDownloadProportionCallback");
            Object o = null;
            if (handler != null) {
                o = Proxy.newProxyInstance(context.getClassLoader(), new Class[]{iDownloadProportionCallback}, handler);
            }
            Class aClass = Class.forName("com.galtenor.lbsdk.LebianSdk");
            Method call = aClass.getDeclaredMethod("getDownloadProportion", Context.class, iDownloadProportionCallback);
            call.invoke(aClass, context, o);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("lebian", "no lebian sdk");
        }
    }

    //当前下载的文件大小
    public static long getCurrentDlSize(Context context) {
        Log.d(TAG, "getCurrentDlSize");
        return (long) call("getCurrentDlSize", new Class[]{Context.class}, new Object[]{context}, 0l);
    }

    //是否已经下载完成
    public static boolean isDownloadFinished(Context context) {
        Log.d(TAG, "isDownloadFinished");
        return (boolean) call("isDownloadFinished", new Class[]{Context.class}, new Object[]{context}, false);
    }

    //是否为小包
    public static boolean isSmallPkg(Context context) {
        Log.d(TAG, "isSmallPkg");
        return (boolean) call("isSmallPkg", new Class[]{Context.class}, new Object[]{context}, false);
    }

    //开启下载
    public static void openDownload(Context context) {
        Log.d(TAG, "openDownload");
        call("openDownload", new Class[]{Context.class}, new Object[]{context}, null);
    }

    //展示下载页面
    public static void showDownloadRemainingRes(Context context) {
        Log.d(TAG, "showDownloadRemainingRes");
        call("showDownloadRemainingRes", new Class[]{Context.class}, new Object[]{context}, null);
    }

    //关闭下载
    public static void closeDownload(Context context) {
        Log.d(TAG, "closeDownload");
        call("closeDownload", new Class[]{Context.class}, new Object[]{context}, null);
    }

    //分包情况下，自动加载包（下载次包）
    public static void twiceLoad(Context context) {
        Log.d(TAG, "twiceLoad");
        call("twiceLoad", new Class[]{Context.class}, new Object[]{context}, null);
    }

    public static boolean afterUpdate() {
        Log.d(TAG, "afterUpdate");
        // Null parameter types and null arguments make reflection look up and call a method with
        // no parameters.
        return (boolean) call("afterUpdate", null, null, false);
    }

    public static long getTotalSize(Context context, boolean b) {
        Log.d(TAG, "getTotalSize");
        // boolean.class matches a primitive boolean parameter, and the boxed b is unboxed by
        // invoke.
        return (long) call("getTotalSize", new Class[]{Context.class, boolean.class},
                new Object[]{context, b}, 0l);
    }
}
