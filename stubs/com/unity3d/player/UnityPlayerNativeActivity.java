package com.unity3d.player;

/**
 * Stand-in for Unity's native player activity; it behaves as the plain player activity.
 */
public class UnityPlayerNativeActivity extends UnityPlayerActivity {
}
