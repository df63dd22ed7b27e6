/*
 * Keeps the last banner view shown so hide can reach it. displayBanner attaches a view to the
 * current Activity only once and on later calls just replaces its layout params, so the same view
 * can move between edges in place.
 */
package com.quavoto.plugins.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows the banner over the current screen's content, at the top when bannerIsTop is 1, else at
 * the bottom.
 */
public class BannerUtil {
    private static View banner;

    public static void displayBanner(String position, View view) {
        banner = view;
        boolean top = AppConfig.bannerIsTop == 1;
        int gravity = Gravity.CENTER_HORIZONTAL | (top ? Gravity.TOP : Gravity.BOTTOM);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        // An attached view is not added a second time, which would throw; the context must be an
        // Activity for the cast.
        if (view.getParent() == null) {
            ((Activity) AppConfig.getContext()).addContentView(view, params);
        } else {
            view.setLayoutParams(params);
        }
        view.setVisibility(View.VISIBLE);
        LogHelper.printI("banner shown at the " + (top ? "top" : "bottom"));
    }

    public static void hide() {
        // Before any displayBanner there is nothing to hide, so this does nothing.
        if (banner != null) {
            banner.setVisibility(View.GONE);
            LogHelper.printI("banner hidden");
        }
    }
}
