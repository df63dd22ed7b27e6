/*
 * Adapts the Google Mobile Ads SDK to the AdAdapt contract. On each activity creation it
 * initializes the SDK, reads three ad unit ids from the property file, builds a banner view and
 * starts loading one interstitial and one rewarded ad. Loaded ads are kept in adsMap by ad type:
 * load callbacks put them in, and each play call uses one and then requests the next. A 10-hour
 * timer reloads the banner every 30 s, steered by the isShow and backLoaded flags that the banner
 * methods also set. The play methods cast AppConfig's context to Activity, so that context must be
 * an Activity.
 */
package cn.leo.ad;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.interfaces.ActivityCycleAdapt;
import com.quavoto.plugins.interfaces.AdAdapt;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.BannerUtil;
import com.quavoto.plugins.utils.CycleManager;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.PropertyHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ADMOBAdapt extends AdAdapt {
    /**
     * These ids are read from the property file in onActivityCreate before any ad is built.
     */
    private String admob_bannerId;
    private String admob_interstitialId;
    private String admob_videoId;
    /**
     * Holds at most one ad per type: an AdView under banner, an InterstitialAd under screen and a
     * RewardedAd under video. The play methods cast by key, so each value must have the matching
     * type. A missing key means no ad is ready.
     */
    private Map<ADTYPE,Object> adsMap=new HashMap<>();
    private CountDownTimer countDownTimer;

    /**
     * backLoaded turns true when a banner request is sent, not when it succeeds. hideBanner clears
     * it so the timer requests a fresh banner while the banner is hidden.
     */
    private boolean backLoaded = false;
    /**
     * True from playBanner until hideBanner; while it is true the timer keeps refreshing the
     * banner that is on screen.
     */
    private boolean isShow = false;

    public ADMOBAdapt(){
        // The hook is registered once per adapter but runs on every activity creation. Each run
        // re-reads the ids and builds new ads that replace the map entries.
        CycleManager.addActivityCycle(new ActivityCycleAdapt() {
            @Override
            public void onActivityCreate(Context context) {
                // Initialization finishes asynchronously, and the loads below start without
                // waiting for it.
                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        LogHelper.printI("onInitializationComplete");
                    }
                });
                // Any id missing from the properties falls back to "11".
                Properties properties=PropertyHelper.getProperty(context);
                admob_bannerId = properties.getProperty("admob_bannerId", "11");
                admob_videoId = properties.getProperty("admob_videoId", "11");
                admob_interstitialId = properties.getProperty("admob_interstitialId", "11");
                createBanner();
                creatScreenAd();
                createRewardVideoAd();
                // The timer runs for 3600000 * 10 = 36,000,000 ms (10 hours) and ticks every
                // 30,000 ms, so there are at most 1200 reloads. The product still fits in an int.
                // A timer that an earlier activity started is stopped first.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(3600000 * 10, 30000) {

                    @Override
                    public void onTick(long arg0) {
                        // every 30 s reload the banner while it is shown or not yet loaded
                        if (isShow || backLoaded == false) {
                            loadBanner();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };

                countDownTimer.start();
            }

            @Override
            public void onActivityDestroy(Context context) {
                countDownTimer.cancel();
            }
        });
    }
    /**
     * The banner goes into the map before loadBanner runs, because loadBanner looks it up there
     * and does nothing if it is absent. Closing the ad goes through hideBanner, so the flags reset
     * as they would for a hide from the game.
     */
    private void createBanner(){


        AdView adView=new AdView(AppConfig.getContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(admob_bannerId);
        adsMap.put(ADTYPE.banner,adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                LogHelper.printI("banner load success");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                LogHelper.printI("banner load fail  "+adError.getCode()+","+adError.getMessage());
            }

            @Override
            public void onAdClosed() {
                hideBanner();
            }
        });
        loadBanner();

    }
    /**
     * Each call sends a new request for the same view, so the loaded ad replaces whatever the view
     * showed before.
     */
    private void loadBanner(){
        AdView adView=(AdView)adsMap.get(ADTYPE.banner);
        if(adView==null){
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        backLoaded=true;
    }

    @Override
    public void playBanner(String position){
        isShow = true;
        // BannerUtil places the view by the position string. The view is cast from the map, so
        // createBanner must have run first.
        BannerUtil.displayBanner(position,(AdView) adsMap.get(ADTYPE.banner));

    }



    @Override
    public void hideBanner(){
        isShow = false;
        // With backLoaded false, the next timer tick requests a new banner even though nothing is
        // shown, so one is ready for the next playBanner.
        backLoaded=false;
        BannerUtil.hide();
    }


    private void createRewardVideoAd(){
        loadVideoAd();
    }


    private void creatScreenAd(){
        loadInterstitial();
    }
    private void loadInterstitial(){
        // The old entry is removed first, so a play call made while this load is in flight finds
        // nothing. Such a call then starts another load.
        adsMap.remove(ADTYPE.screen);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(AppConfig.getContext(), admob_interstitialId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                adsMap.put(ADTYPE.screen,interstitialAd);
                LogHelper.printI("onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                LogHelper.printI("loadInterstitial onAdFailedToLoad"+loadAdError.getMessage());
            }
        });
    }
    @Override
    public void playScreenAd(String position){
        // Without a loaded ad, this starts a load and returns without showing anything or giving
        // the caller a result.
        InterstitialAd interstitialAd=(InterstitialAd)adsMap.get(ADTYPE.screen);
        if(interstitialAd==null){
            loadInterstitial();
            return;
        }
        interstitialAd.show((Activity) AppConfig.getContext());
        // An interstitial shows once, so the next one is loaded now.
        loadInterstitial();
    }

    private void loadVideoAd(){
        // As with the interstitial, the slot stays empty until the new ad arrives.
        adsMap.remove(ADTYPE.video);
        RewardedAd.load(AppConfig.getContext(), admob_videoId,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        adsMap.put(ADTYPE.video,rewardedAd);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        LogHelper.printI("loadVideoAd onAdFailedToLoad"+loadAdError.getMessage());
                    }
                });
    }
    /**
     * Shared by the show listener and the dismiss callback, and reset at the start of every play
     * call.
     */
    boolean getReward=false;
    @Override
    public void playRewardVideoAd(String position, BooleanResultCB cb){
        getReward=false;
        RewardedAd rewardedAd=(RewardedAd)adsMap.get(ADTYPE.video);
        // With no ad ready, the caller gets false at once and a load starts for next time.
        if(rewardedAd==null){
            cb.OnResult(false);
            loadVideoAd();
            return;
        }

        // The result is reported when the ad is dismissed, so a reward earned during playback is
        // already counted, or as false when the ad fails to show. The next ad is then requested.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent() {
                cb.OnResult(getReward);
                loadVideoAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                cb.OnResult(false);
                loadVideoAd();
            }

        });
        // Example: if the user finishes the video, the listener sets getReward to true and the
        // dismiss callback reports true. If the user closes it early, getReward stays false and
        // false is reported.
        rewardedAd.show((Activity) AppConfig.getContext(), new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                getReward=true;
            }

        });

    }
}
