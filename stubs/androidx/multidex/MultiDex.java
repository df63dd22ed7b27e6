/*
 * Stand-in for androidx.multidex, which is not served here. From API 21 the platform loads every
 * dex itself, so install has nothing to do.
 */
package androidx.multidex;

import android.content.Context;

public class MultiDex {
    public static void install(Context context) {}
}
