/* Stand-in for Google Mobile Ads, which is not served here: an ad service, not rebuilt. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
