/*
 * Launch screen that asks for short-edge cutout layout on API 28 and later, shows the splash
 * layout and records itself as the AppConfig context. After a one-second wait through
 * GlobalHandler it opens TomatoEnter and finishes. showDefaultPolicyDialog only calls init, which
 * schedules that wait.
 */
package com.quavoto.plugins;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.internal.support.google.view.AbroadImageView;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.GlobalHandler;
import com.quavoto.plugins.utils.Tools;

public class SplashActivity extends Activity{
    /**
     * Set on the first jump so that TomatoEnter starts only once, even if jumpToMainActivity is
     * called again.
     */
    boolean hasHandleJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AbroadImageView.sbco(this);

        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            try{
                // Sets the cutout mode to short edges by reflection. A failure is ignored, and the
                // attributes are applied either way.
                attributes.getClass().getField("layoutInDisplayCutoutMode")
                        .setInt(attributes, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            }catch (Exception e){}
            getWindow().setAttributes(attributes);
        }
        setContentView(Tools.getLayout(this,"splash_ad_show"));
        // The context is set before the wait starts, so code that reads AppConfig.getContext
        // meanwhile gets this Activity.
        AppConfig.setContext(this);
        showDefaultPolicyDialog();

        AbroadImageView.jkduv(this);
    }

    private void init() {
        GlobalHandler.getInstance()
                .waitForSeconds(1, new BooleanResultCB() {
                    @Override
                    public void OnResult(boolean isTimeout) {
                        jumpToMainActivity();
                    }
                });
    }

    public void jumpToMainActivity() {
        if (!hasHandleJump) {
            hasHandleJump = true;
            Intent intent = new Intent(this, TomatoEnter.class);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so Back from TomatoEnter does not
            // return here.
            finish();
        }
    }

    private void showDefaultPolicyDialog() {
        init();
    }

}
