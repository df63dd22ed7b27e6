/*
 * Stand-in for an outside SDK that SplashActivity calls, whose work its callers do not show. It
 * does nothing.
 */
package com.internal.support.google.view;

import android.app.Activity;

public class AbroadImageView {
    public static void sbco(Activity activity) {}

    public static void jkduv(Activity activity) {}
}
