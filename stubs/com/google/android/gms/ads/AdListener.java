/* Stand-in for Google Mobile Ads, which is not served here: an ad service, not rebuilt. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError adError) {}

    public void onAdClosed() {}
}
