/*
 * Acts as a static bridge between the game engine and the ad, analytics and login adapters.
 * doInit, called from MainApplication, picks an engine platform by probing for engine classes,
 * copies config values into AppConfig, and loads one ad adapter and a list of channels by class
 * name. The other methods post ad calls to the main thread through GlobalHandler and send login,
 * bind, event and exit calls to every channel. Results return through callbacks or, in the
 * no-argument overloads, through enginePlatform. Both ad and enginePlatform are null until doInit
 * has run.
 */
package com.quavoto.plugins;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;

import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.interfaces.AdAdapt;
import com.quavoto.plugins.interfaces.AdInterface;
import com.quavoto.plugins.interfaces.ChannelBase;
import com.quavoto.plugins.platform.CocosSDK;
import com.quavoto.plugins.platform.LayaBoxSDK;
import com.quavoto.plugins.platform.PlatformBase;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.GlobalHandler;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.PropertyHelper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginAPI {
    /**
     * After doInit this is never null, because getAd falls back to an empty AdAdapt.
     */
    private static AdInterface ad;
    private static PlatformBase enginePlatform;
    /**
     * Only doInit fills this list, appending on each call, so calling doInit twice would add every
     * channel twice.
     */
    public static final ArrayList<ChannelBase> channelList = new ArrayList<ChannelBase>();

    /**
     * Each probe only checks whether the class exists. If both engines are present, LayaBoxSDK
     * wins because it is assigned second. If neither is present, the plain PlatformBase is used.
     */
    private static void initPlatform() {
        try {
            Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge");
            enginePlatform = new CocosSDK();
        } catch (Exception e) {
        }

        try {
            Class.forName("layaair.game.browser.ConchJNI");
            enginePlatform = new LayaBoxSDK();
        } catch (Exception e) {
        }
        if (enginePlatform == null) {
            enginePlatform = new PlatformBase();
        }
    }

    @SuppressWarnings("unchecked")
    private static AdInterface getAd(String adName) {
        try {
            Class<? extends AdInterface> adClass = (Class<? extends AdInterface>) Class.forName("cn.leo.ad." + adName.toUpperCase() + "Adapt");
            Constructor<? extends AdInterface> adConstructor = (Constructor<? extends AdInterface>) adClass.getConstructors()[0];
            return adConstructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.printE("getChannel Exception: " + adName);
        }
        return new AdAdapt() {};
    }
    @SuppressWarnings("unchecked")
    private static ChannelBase getChannel(String channelName) {
        LogHelper.printI("channelName=" + channelName);
        if ("".equals(channelName)) {
            return null;
        }
        try {
            // Example: "talkingdata" resolves to com.quavoto.TALKINGDATAChannel. Unknown names are
            // logged and dropped.
            Class<? extends ChannelBase> channelClass = (Class<? extends ChannelBase>) Class.forName("com.quavoto." + channelName.toUpperCase() + "Channel");
            Constructor<? extends ChannelBase> channelConstructor = (Constructor<? extends ChannelBase>) channelClass.getConstructors()[0];
            return channelConstructor.newInstance();
        } catch (Exception e) {
            LogHelper.printE("getChannel Exception: " + channelName);
        }
        return null;
    }

    public static void doInit(Context ctx) {
        initPlatform();
        AppConfig.channelId = PropertyHelper.readConfig(ctx, "channelId", "");
        // A value that is not an integer throws NumberFormatException here, and doInit stops
        // before the ad and channels are loaded.
        AppConfig.bannerIsTop = Integer.parseInt(PropertyHelper.readConfig(ctx, "bannerIsTop", "0"));
        AppConfig.isDebugModel = "1".equals(PropertyHelper.readConfig(ctx, "debug", "0"));
        AppConfig.secret = PropertyHelper.readConfig(ctx, "secret", "1");
        AppConfig.appid = PropertyHelper.readConfig(ctx, "appId", "1");
        ad = getAd(PropertyHelper.readConfig(ctx, "ad", "admob"));
        // The regex [|] matches a literal pipe. Example: "talkingdata|other" splits into two
        // names, and any name that fails to load is skipped.
        String[] channelArr = PropertyHelper.readConfig(ctx, "ads", "").split("[|]");
        for (int i = 0; i < channelArr.length; i++) {
            ChannelBase channel = getChannel(channelArr[i]);
            if (channel != null) {
                channelList.add(channel);
            }
        }
    }

    public static void showUserProtocol() {}

    /****************************************Native Ad***************************************/
    public static void showTomatoProtocol() {}

    public static void playNative(final int x, final int y, final int width, final int height, final int adType) {
        // This callback only logs whether the native ad was closed.
        playNative(x, y, width, height, adType, new BooleanResultCB() {
            @Override
            public void OnResult(boolean state) {
                LogHelper.printI("原生广告关闭：" + state);
            }
        });
    }
    public static void playNative(final int x, final int y, final int width, final int height, final int adType, final BooleanResultCB cb) {
    }

    public static void hideNative(){
        hideNative(true);
    }
    public static void hideNative(final boolean needloading) {
        LogHelper.printI("关闭原生");
    }

    /****************************************Banner Ad***************************************/
    public static void playBanner(final BooleanResultCB cb) {
        LogHelper.printI("播放Banner");
        // The ad call is posted to the main thread because the adapter creates and places views.
        // The position passed is always "0".
        GlobalHandler.getInstance()
                .executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ad.playBanner("0");
                    }
                });
    }

    /**
     * A failure such as an unreadable label resource is caught, and "" is returned instead.
     */
    private static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void hideBanner(){
        GlobalHandler.getInstance().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                ad.hideBanner();
            }
        });
    }

    public static void showBanner() {
        playBanner();
    }

    public static void playBanner() {
        playBanner(null);
    }

    /****************************************Channel***************************************/
    public static void moreGame() {
    }

    public static void exitGame() {
        // The dialog is built on the main thread with the current AppConfig context, which must be
        // able to host a dialog.
        GlobalHandler.getInstance().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                showExit(AppConfig.getContext());
            }
        });
    }

    private static void showExit(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("quit game");
        builder.setMessage("Are you sure you want to quit the game?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "confirm",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Each channel's exit runs before the process is killed, because nothing
                        // after killProcess runs in this process.
                        for (int i = 0; i < channelList.size(); i++) {
                            channelList.get(i).exit();
                        }
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
        builder.setNegativeButton(
                "cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static String getChannel() {
        return AppConfig.channelId;
    }

    public static void login() {
        login(new BooleanResultCB() {
            @Override
            public void OnResult(boolean success) {
                enginePlatform.loginCallback(success);
            }
        });
    }

    /**
     * Every channel is asked to log in. A channel that returns true reports later through webCB,
     * which maps a null or empty token to false. If no channel accepts, success is reported at
     * once, so an empty channel list yields true. If several channels accept, cb may be called
     * once for each.
     */
    public static void login(final BooleanResultCB cb) {
        LogHelper.printI("login begin->>>>> ");
        StringResultCB webCB = new StringResultCB() {
            @Override
            public void OnResult(String tokenInfo) {
                LogHelper.printI("login->>>>> " + tokenInfo);
                if (tokenInfo == null || "".equals(tokenInfo)) {
                    cb.OnResult(false);
                } else {
                    cb.OnResult(true);
                }
            }
        };
        boolean isSuccess = false;
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i).login(AppConfig.getContext(), webCB)) {
                isSuccess = true;
            }
        }
        if (!isSuccess) {
            cb.OnResult(true);
        }
    }

    public static void loginWithInfo() {
        loginWithInfo(new StringResultCB() {
            @Override
            public void OnResult(String tokenInfo) {
                enginePlatform.loginWithInfo(tokenInfo);
            }
        });
    }

    /**
     * This works like login but passes the token on. With no accepting channel, or an empty token,
     * the caller gets "".
     */
    public static void loginWithInfo(final StringResultCB cb) {
        StringResultCB webCB = new StringResultCB() {
            @Override
            public void OnResult(String tokenInfo) {
                LogHelper.printI("loginWithInfo->>>>> " + tokenInfo);
                if (tokenInfo == null || "".equals(tokenInfo)) {
                    cb.OnResult("");
                } else {
                    cb.OnResult(tokenInfo);
                }
            }
        };
        boolean isSuccess = false;
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i).login(AppConfig.getContext(), webCB)) {
                isSuccess = true;
            }
        }
        if (!isSuccess) {
            cb.OnResult("");
        }
    }

    public static void bind(String jsonResult) {
        bind(jsonResult, new StringResultCB() {
            @Override
            public void OnResult(String jsonResult) {
                enginePlatform.binkCallback(jsonResult);
            }
        });
    }

    /**
     * Every channel is offered the bind. If none accepts, cb receives "no bind".
     */
    public static void bind(String jsonResult, StringResultCB cb) {
        boolean isSuccess = false;
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i).bind(jsonResult, cb)) {
                isSuccess = true;
            }
        }
        if (!isSuccess) {
            cb.OnResult("no bind");
        }
    }

    public static void sendEvent(final String eventName,final String values) {
        GlobalHandler.getInstance().executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> value=null;
                if(values!=null){
                    try{
                        // Each JSON value is stored as a string, so {"level":3} becomes
                        // {"level":"3"}. Invalid JSON throws in the constructor before the map
                        // exists, so the channels then get null.
                        JSONObject jsonObject=new JSONObject(values);
                        Iterator<String> iterator = jsonObject.keys();
                        value=new HashMap<>();
                        while(iterator.hasNext()){
                            String key=iterator.next();
                            value.put(key,jsonObject.optString(key));
                        }
                    }
                    catch (JSONException e){

                    }
                }



                for (int i = 0; i < channelList.size(); i++) {
                    channelList.get(i).sendEvent(AppConfig.getContext(),eventName,value);
                }
            }
        });
    }
    public static void sendEvent(final String eventName) {
        sendEvent(eventName,null);
    }

    public static void pay(int object, BooleanResultCB cb) {
        LogHelper.printI("pay,"+object);
    }

    public static void pay(int object, String str) {
        LogHelper.printI("pay,"+object+","+str);
    }
    public static String getPaymentInfo(int paymentInfo){
        LogHelper.printI("getPaymentInfo,"+paymentInfo);
        return "{\"paymentName\":\"test0\",\"paymentInfo\":\"testInfo\",\"paymentPrice\":100}";
    }
    public static void playScreenOrVideo(int id,String type, String param){
        LogHelper.printI("playScreenOrVideo,"+id+","+type);
    }

    @SuppressLint("MissingPermission")
    public static void vibrate(int milliseconds){
        Vibrator vibrator= (Vibrator) AppConfig.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
    /****************************************AdCombine***************************************/
    public static void playScreenOrVideo(final int positionId) {
        playScreenOrVideo(positionId, new BooleanResultCB() {
            @Override
            public void OnResult(boolean success) {
                enginePlatform.adCallback(success);
            }
        });
    }

    /**
     * The sign of the id picks the ad. Example: -1 plays a rewarded video and reports through cb,
     * while 0 or 2 plays an interstitial and cb is never called.
     */
    public static void playScreenOrVideo(final int positionId, final BooleanResultCB cb) {
        LogHelper.printI("位置:" + positionId + " 请求播放广告");
        GlobalHandler.getInstance()
                .executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        PropertyHelper.readScenarioConfig(AppConfig.getContext(),positionId+"","");
                        if(positionId<0){
                            ad.playRewardVideoAd(positionId+"", cb);
                        }
                        else {
                            ad.playScreenAd(positionId+"");
                        }
                    }
                });
    }

    /****************************************TomatoAD***************************************/
    public static void playVideo(final int positionId, final BooleanResultCB cb) {
        LogHelper.printI("位置:" + positionId + " 请求播放视频");
        GlobalHandler.getInstance()
                .executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ad.playRewardVideoAd(positionId+"", cb);
                    }
                });
    }

    public static void playSreenAd(final int positionId) {
        LogHelper.printI("位置:" + positionId + " 请求播放插屏");
        GlobalHandler.getInstance()
                .executeOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ad.playScreenAd(positionId+"");
                    }
                });
    }

    public static String getUid() {
        // The result is "35" followed by seven digits, each the length of a Build string mod 10.
        // For example, a BOARD of length 7 gives the digit 7.
        String m_szDevIDShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;

        String serial = "serial";
        try {
            // SERIAL is read by reflection. If the lookup or the read throws, the placeholder
            // "serial" is hashed instead, so the method always returns a UUID.
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            // Both hash codes are ints widened to long, so the same device values always give the
            // same UUID string.
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        }
    }
}
