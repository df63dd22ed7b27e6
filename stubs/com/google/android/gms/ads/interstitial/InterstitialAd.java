/* Stand-in for Google Mobile Ads, which is not served here: an ad service, not rebuilt. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Every load hands a new ad to the callback on the main thread. An ad shows once, on an activity
 * that is not finishing; showing it is logged, and a refused show is logged as a warning.
 */
public class InterstitialAd {
    private final String adUnitId;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void show(Activity activity) {
        if (shown || activity.isFinishing()) {
            Log.w("MobileAds", "interstitial " + adUnitId + " not shown: "
                    + (shown ? "the ad has already been shown" : "the activity is finishing"));
            return;
        }
        shown = true;
        Log.i("MobileAds", "interstitial " + adUnitId + " shown on " + activity.getLocalClassName());
    }
}
