package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for Unity's player (the Unity engine is not rebuilt here): only the activity that the
 * plugins reach through it. The host's main activity sets it.
 */
public class UnityPlayer {
    public static Activity currentActivity;
}
