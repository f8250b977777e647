package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

/**
 * Stand-in for the 360 SDK's screen activity; the Matrix stand-in answers in its place.
 */
public class ContainerActivity extends Activity {
}
