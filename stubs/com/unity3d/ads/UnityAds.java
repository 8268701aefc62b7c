/*
 * Stand-in for the Unity Ads service, which is not rebuilt here: it shows no ad,
 * logs the request and lets the caller go on.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "stand-in: no ad shown for " + placementId);
    }
}
