/*
 * Hooks the U8 proxy application's lifecycle: on create it initializes Matrix with the U8
 * application object, and every other callback does nothing.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

public class GameProxyAppclition implements IApplicationListener {

    @Override
    public void onProxyCreate() {
        Matrix.initInApplication(U8SDK.getInstance().getApplication());
    }

    @Override
    public void onProxyAttachBaseContext(Context context) {
    }

    @Override
    public void onProxyConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onProxyTerminate() {

    }

}
