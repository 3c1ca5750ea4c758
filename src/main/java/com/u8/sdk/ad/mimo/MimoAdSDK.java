/*
 * Connects the mediation ad library to the U8 plugin layer. initSDK reads app and placement IDs
 * from SDKParams and starts the library. Each show method then loads a banner, full-screen popup
 * or reward video ad and passes the library's callbacks on to the caller's listener. getInstance
 * keeps one shared instance, and its first call starts a background HTTP check that can clear the
 * static isShow flag. Banner, popup and plain video ads return early while isShow is false, but
 * the reward methods never read it. Splash ads run in SplashAdActivity, which reads the position
 * ID and listener back through getters.
 */
package com.u8.sdk.ad.mimo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.game.x6.sdk.bx.IAdListener;
import com.game.x6.sdk.bx.IRewardVideoAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.RewardedVideoAd;
import com.game.x6.sdk.plugin.U8BX;
import com.game.x6.sdk.utils.AdUtils;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.U8HttpUtils;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.List;

/**
 * Holds the placement IDs parsed at init and the ad objects from the latest load of each kind.
 * Every show call overwrites these fields, so only the most recent banner, popup or reward ad is
 * tracked at any time.
 */
public class MimoAdSDK {
    private static MimoAdSDK instance;

    private final String TAG = "MC_SDK";

    /**
     * Filled by parseSDKParams during initSDK; before that they are null, and testMode is false.
     */
    private String appID;
    private String appName;
    private boolean testMode = false;
    private String splashPosID;
    private String bannerPosID;
    private String popupPosID;
    private String rewardVideoPosID;

    /**
     * Starts true and is only ever set to false, by the constructor's background check. Until that
     * request finishes, ads are allowed.
     */
    private static boolean isShow = true;

    private static final String IS_SHOW_FLAG  = "isShow";

    /**
     * Private so that getInstance is the only way to build the object; each construction starts
     * one network check.
     */
    private MimoAdSDK(){
        // A remote response of "1" for this package/version turns off banner, popup and video ads
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The package manager lookup supplies the versionCode, so the config check is
                    // tied to both the package and the installed build.
                    PackageManager pm = U8SDK.getInstance().getContext().getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(U8SDK.getInstance().getContext().getPackageName(), PackageManager.GET_ACTIVITIES);
                    // The file name is the package name, an underscore and the versionCode;
                    // versionCode 12 gives a name ending in "_12.html".
                    String url = "https://www.game-config.example/" + U8SDK.getInstance().getContext().getPackageName() + "_" + pi.versionCode + ".html";
                    Log.d(TAG, "url:" + url);
                    // Runs on the new thread because this is a blocking HTTP GET.
                    String rlt = U8HttpUtils.httpGet(url, null);
                    Log.d(TAG, "rlt:" + rlt);
                    // Only an exact "1" disables ads. A null result, any other text or an
                    // exception caught below leaves isShow true.
                    if("1".equals(rlt)){
                        isShow = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();
    }

    /**
     * The first call creates the instance, which also starts the remote check; later calls return
     * the same object.
     */
    public static MimoAdSDK getInstance(){
        if (instance == null){
            instance = new MimoAdSDK();
        }
        return instance;
    }


    /**
     * Copies each key in order inside one try block. If a lookup throws, that key and every later
     * one keep their previous values, which are null or false on first use, and the error is only
     * logged.
     */
    private void parseSDKParams(SDKParams sdkParams){
        try {

            // Logs the full parameter set as JSON before any field is read, which helps when a key
            // turns out to be missing.
            Log.d(TAG, "parseSDKParams = " + sdkParams.toJSONOBject());

            appID = sdkParams.getString("MIMO_AD_APP_ID");
            appName = sdkParams.getString("MIMO_AD_APP_NAME");
            testMode = sdkParams.getBoolean("MIMO_AD_DEBUG_MODE");
            splashPosID = sdkParams.getString("MIMO_AD_SPLASH_POS_ID");
            bannerPosID = sdkParams.getString("MIMO_AD_BANNER_POS_ID");
            popupPosID = sdkParams.getString("MIMO_AD_POPUP_POS_ID");
            rewardVideoPosID = sdkParams.getString("MIMO_AD_VIDEO_POS_ID");

            Log.d(TAG, "appID:" + appID + " appName:" + appName + " testMode:" + testMode
                    + " splashPosID:" + splashPosID + " bannerPosID:" + bannerPosID + " popupPosID:" + popupPosID
                    + " rewardVideoPosID:" + rewardVideoPosID);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "parseSDKParams error = " + e.getMessage());
        }
    }

    /**
     * Read by SplashAdActivity after showSplashAd has started it; it stays null until initSDK has
     * parsed the params.
     */
    public String getSplashPosID() {
        return splashPosID;
    }

    /**
     * Returns the listener saved by the most recent showSplashAd call, or null if none has been
     * made.
     */
    public IAdListener getSplashListener() {
        return splashListener;
    }

    /**
     * Parsing must come first, because the init call below needs appID, appName and testMode.
     */
    public void initSDK(SDKParams params) {
        try {
            parseSDKParams(params);

            Log.d(TAG, "start mi ad config init");

            // Initialization is asynchronous, and U8BX learns the outcome only through these
            // callbacks. A failure code of 3, for example, is reported as "ad init failed.3".
            MiMoNewSdk.init(U8SDK.getInstance().getApplication(), appID, appName,
                    new MIMOAdSdkConfig.Builder().setDebug(testMode).build(),
                    new IMediationConfigInitListener() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "mi ad config init success");
                            U8BX.getInstance().onInitSuccess();
                        }

                        @Override
                        public void onFailed(int errorcode) {
                            Log.e(TAG, "mi ad config init failed:" + errorcode);
                            U8BX.getInstance().onInitFailed("ad init failed." + errorcode);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs the parsed banner, popup and video IDs; it loads nothing.
     */
    public void initInActivity() {
        Log.d(TAG, "initInActivity bannerPosId:" + bannerPosID + " popupPosId:" + popupPosID +
                " rewardVideoPosId:" + rewardVideoPosID);
    }

    /**
     * Builds a container for the given position with AdUtils, then passes it to the overload
     * below.
     */
    public void showBannerAd(final Activity context, int pos, final IAdListener listener) {
        showBannerAd(context, AdUtils.generateBannerViewContainer(context, pos), listener);
    }

    private MMAdBanner bannerAd;

    private ViewGroup bannerAdContainer;

    /**
     * Creates a fresh banner loader on each call and swaps in the new container. The load callback
     * then shows the first returned ad and forwards its events to the listener.
     */
    public void showBannerAd(final Activity context, ViewGroup container, final IAdListener listener) {
        try {
            Log.d(TAG, "showBannerAd posId:" + bannerPosID);

            // While the remote check has disabled ads, the call returns silently and the listener
            // gets no callback at all.
            if(!isShow){
                Log.d(TAG, "showBannerAd is not show");
                return;
            }

            // A new MMAdBanner is built and onCreate is called before load on every call; the
            // previous loader is simply replaced.
            if(!TextUtils.isEmpty(bannerPosID)){
                bannerAd = new MMAdBanner(U8SDK.getInstance().getContext(), bannerPosID);

                bannerAd.onCreate();
            }

            // Removes the previous banner container from the screen before the new one is stored,
            // so at most one banner container is tracked.
            if(bannerAdContainer != null){
                AdUtils.destroySelf(bannerAdContainer);
                bannerAdContainer = null;
            }

            bannerAdContainer = container;

            // The ad image is requested at 640x320 and the banner view is sized 600x90, inside the
            // caller's container and activity.
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            adConfig.imageWidth = 640;
            adConfig.imageHeight = 320;
            adConfig.viewWidth = 600;
            adConfig.viewHeight = 90;
            adConfig.setBannerContainer(container);
            adConfig.setBannerActivity(context);

            bannerAd.load(adConfig, new MMAdBanner.BannerAdListener() {
                @Override
                public void onBannerAdLoaded(List<MMBannerAd> list) {
                    Log.d(TAG, "onAdLoaded banner");
                    // A null or empty list counts as a load failure with code 56, and onLoaded is
                    // not sent.
                    if (list == null || list.size()==0){
                        listener.onFailed(56, "banner ad load failed");
                        return;
                    }

                    listener.onLoaded();

                    // Only the first ad in the list is shown; any others are ignored.
                    MMBannerAd ad = list.get(0);

                    ad.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdShow() {
                            Log.d(TAG, "banner ad onAdShown");
                            listener.onShow();
                        }

                        @Override
                        public void onAdClicked() {
                            Log.d(TAG, "banner ad onAdClick");
                            listener.onClicked();
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "banner ad onAdClosed");
                            listener.onClosed();
                        }

                        @Override
                        public void onAdRenderFail(int errorcode, String message) {
                            Log.e(TAG, " banner ad onError. code: " + errorcode+"; msg:"+message);

                            // This can follow an onLoaded that was already sent, so a listener may
                            // see onLoaded and then onFailed with code 57.
                            listener.onFailed(57, "banner ad show failed");
                        }
                    });
                }

                @Override
                public void onBannerAdLoadError(MMAdError mmAdError) {
                    Log.e(TAG, " banner ad onError. code: "+mmAdError.errorCode+"; msg:"+mmAdError.errorMessage);
                    // Load errors use code 56 in this class, while render errors and thrown
                    // exceptions use 57.
                    listener.onFailed(56, "banner ad load failed");
                }
            });
        } catch (Exception e) {
            // Any exception during setup is reported with code 57 and its message appended.
            listener.onFailed(57, "banner ad failed." + e.getMessage());

            e.printStackTrace();
        }
    }

    /**
     * Drops the banner loader reference and removes the current container. A later showBannerAd
     * builds both again.
     */
    public void closeBannerAd(Activity context) {
        Log.d(TAG, "closeBannerAd");
        if(bannerAd != null){
            bannerAd = null;
        }

        if(bannerAdContainer != null){
            AdUtils.destroySelf(bannerAdContainer);
            bannerAdContainer = null;
        }
    }

    /**
     * The loader is rebuilt on each showPopupAd, while popupAdObj holds the last loaded ad so the
     * next call can destroy it.
     */
    private MMAdFullScreenInterstitial popupAd;

    private MMFullScreenInterstitialAd popupAdObj;

    public void showPopupAd(final Activity context, final IAdListener listener) {
        try {
            Log.d(TAG, "showPopupAd posId:" + popupPosID);

            if(!isShow){
                Log.d(TAG, "showPopupAd is not show");
                return;
            }

            if(!TextUtils.isEmpty(popupPosID)){
                popupAd = new MMAdFullScreenInterstitial(U8SDK.getInstance().getContext(), popupPosID);

                popupAd.onCreate();
            }

            // The previous loaded popup is destroyed before a new load starts, so two popups are
            // never held at once.
            if(popupAdObj != null){
                popupAdObj.onDestroy();
                popupAdObj = null;
            }

            // Requests a 1080x1920 portrait image and binds the ad to the caller's activity.
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.setInsertActivity(context);

            popupAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    Log.d(TAG, "pop ad loaded");

                    listener.onLoaded();

                    // Stored so the next showPopupAd can call onDestroy on it.
                    popupAdObj = mmFullScreenInterstitialAd;

                    // The interaction listener is attached before showAd, so the shown event
                    // reaches the caller.
                    popupAdObj.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Log.d(TAG, "pop ad onAdShown");
                            listener.onShow();
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Log.d(TAG, "pop ad onAdClick");
                            listener.onClicked();
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            // Video completion is only logged; the popup listener gets no reward
                            // or completion event.
                            Log.d(TAG, "pop ad onAdVideoComplete");
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Log.d(TAG, "pop ad onAdClosed");
                            listener.onClosed();
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Log.d(TAG, "pop ad onAdVideoSkipped");
                            listener.onSkip();
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorcode, String message) {
                            Log.e(TAG, "pop ad onAdRenderFail. code:" + errorcode+"msg:"+message);
                            listener.onFailed(57, "pop ad failed");
                        }
                    });

                    // Shown right away in the activity given to showPopupAd; the popup has no
                    // separate load-then-show step.
                    popupAdObj.showAd(context);
                }

                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                    Log.e(TAG, " pop ad onFullScreenInterstitialAdLoadError. code: "+mmAdError.errorCode+"; msg:"+mmAdError.errorMessage);

                    listener.onFailed(56, "pop ad load failed");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();

            listener.onFailed(57, "fail to get pop ad, " + e.getMessage());
        }
    }

    private MMAdRewardVideo rewardVideoAd;

    private MMRewardVideoAd rewardVideoAdObj;

    /**
     * Loads and immediately shows one reward video. Unlike the banner and popup methods, it does
     * not check isShow, so reward ads still run when the remote flag is off.
     */
    public void showRewardVideoAd(final Activity context, final String itemName, final int itemNum, final IRewardVideoAdListener listener) {
        try {
            Log.d(TAG, "showRewardVideoAd posId:" + rewardVideoPosID);

            if(!TextUtils.isEmpty(rewardVideoPosID)){
                rewardVideoAd = new MMAdRewardVideo(U8SDK.getInstance().getContext(), rewardVideoPosID);

                rewardVideoAd.onCreate();
            }

            // Clears the previous ad reference before loading; nothing else is done to the old ad.
            if(rewardVideoAdObj != null){
                rewardVideoAdObj = null;
            }

            // Falls back to the current time in milliseconds as text, so 123456 ms becomes
            // "123456". When a U8 user token exists, that SDK user ID replaces it.
            String uid = System.currentTimeMillis() + "";
            if(U8SDK.getInstance().getUToken() != null){
                uid = U8SDK.getInstance().getUToken().getSdkUserID();
            }

            MMAdConfig adConfig = new MMAdConfig();
            adConfig.imageWidth = 1080;
            adConfig.imageHeight = 1920;
            adConfig.viewWidth = 1080;
            adConfig.viewHeight = 1920;

            // The requested reward name and count go into the ad config, and the same values are
            // reported back to the listener in onReward.
            adConfig.rewardCount = itemNum;
            adConfig.rewardName = itemName;
            adConfig.userId = uid;

            adConfig.setRewardVideoActivity(context);
            Log.d(TAG, "rewardVideoAd.load ");

            // Loading is asynchronous; the show happens inside the loaded callback, after the
            // interaction listener is attached.
            rewardVideoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
                @Override
                public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                    Log.d(TAG, "reward ad loaded");

                    listener.onLoaded();

                    rewardVideoAdObj = mmRewardVideoAd;

                    rewardVideoAdObj.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        @Override
                        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "reward ad onAdShown");
                            listener.onShow();
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "reward ad onAdClick");
                            listener.onClicked();
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                            Log.e(TAG, "reward ad onAdError. code:" + mmAdError.errorCode+"msg:"+mmAdError.errorMessage);
                            listener.onFailed(57, "reward ad failed");
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "reward ad onAdVideoComplete called");
                            Log.d(TAG, "reward ad onAdReward");

                            // The reward is granted when the video completes, using the values
                            // passed to this method rather than the MMAdReward data.
                            listener.onReward(itemName, itemNum);
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "reward ad onAdClosed");
                            listener.onClosed();
                        }

                        // Only logs, so a reward reaches the listener just once, through
                        // onAdVideoComplete.
                        @Override
                        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                            Log.d(TAG, "reward ad onAdReward");
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                            Log.d(TAG, "reward ad onAdVideoSkipped");
                            listener.onSkip();
                        }
                    });

                    // Plays in the activity passed to showRewardVideoAd as soon as the ad has
                    // loaded.
                    rewardVideoAdObj.showAd(context);
                }

                @Override
                public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                    Log.e(TAG, " pop ad onRewardVideoAdLoadError. code: "+mmAdError.errorCode+"; msg:"+mmAdError.errorMessage);

                    // A load failure is reported with code 56, and no onLoaded is sent before it.
                    listener.onFailed(56, "reward ad load failed");
                }
            });
        } catch (Exception e) {
            listener.onFailed(57, "fail to get reward video ad, " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Split variant of showRewardVideoAd: it only loads, and hands the caller a RewardedVideoAd
     * whose show() attaches the listeners and plays the ad that this load delivered. It shares the
     * rewardVideoAd and rewardVideoAdObj fields with showRewardVideoAd, but a later load does not
     * change the ad that an earlier handle's show() plays.
     */
    public void loadRewardVideoAd(final Activity context, final String itemName, final int itemNum, final IRewardedAdListener listener) {
        try {
            Log.d(TAG, "loadRewardVideoAd posId:" + rewardVideoPosID);

            if(!TextUtils.isEmpty(rewardVideoPosID)){
                rewardVideoAd = new MMAdRewardVideo(U8SDK.getInstance().getContext(), rewardVideoPosID);

                rewardVideoAd.onCreate();
            }

            if(rewardVideoAdObj != null){
                rewardVideoAdObj = null;
            }

            String uid = System.currentTimeMillis() + "";
            if(U8SDK.getInstance().getUToken() != null){
                uid = U8SDK.getInstance().getUToken().getSdkUserID();
            }

            // Only the image size is set here, 1080x1920; unlike showRewardVideoAd, no view size
            // is given.
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.imageWidth = 1080;
            adConfig.imageHeight = 1920;

            adConfig.rewardCount = itemNum;
            adConfig.rewardName = itemName;
            adConfig.userId = uid;

            adConfig.setRewardVideoActivity(context);

            rewardVideoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
                @Override
                public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                    Log.d(TAG, "reward ad loaded");

                    // Stores the ad in the field shared with showRewardVideoAd. The handle below
                    // keeps its own reference through the callback parameter.
                    rewardVideoAdObj = mmRewardVideoAd;

                    // onLoaded carries a handle, and nothing plays until the caller calls show on
                    // it; onShow and the later events come only after that.
                    listener.onLoaded(new RewardedVideoAd() {
                        @Override
                        public void show(Activity activity) {
                            // Listeners are attached when show is called, not when the ad loads,
                            // so each handle's events go to the listener given to its own load.
                            mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                                @Override
                                public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                                    Log.d(TAG, "reward ad onAdShown");
                                    listener.onShow();
                                }

                                @Override
                                public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                                    Log.d(TAG, "reward ad onAdClick");
                                    listener.onClicked();
                                }

                                @Override
                                public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                                    Log.e(TAG, "reward ad onAdError. code:" + mmAdError.errorCode+"msg:"+mmAdError.errorMessage);
                                    listener.onFailed(57, "reward ad failed");
                                }

                                @Override
                                public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                                    Log.d(TAG, "reward ad onAdVideoComplete called");
                                    // As in showRewardVideoAd, the reward fires on video
                                    // completion, using the itemName and itemNum passed to this
                                    // load.
                                    listener.onReward(itemName, itemNum);
                                }

                                @Override
                                public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                                    Log.d(TAG, "reward ad onAdClosed");
                                    listener.onClosed();
                                }

                                @Override
                                public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                                    Log.d(TAG, "reward ad onAdReward");
                                }

                                @Override
                                public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                                    Log.d(TAG, "reward ad onAdVideoSkipped");
                                    listener.onSkip();
                                }
                            });

                            // Plays in the activity passed to show, which may differ from the one
                            // set in the config at load time.
                            mmRewardVideoAd.showAd(activity);
                        }
                    });
                }

                @Override
                public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                    Log.e(TAG, " pop ad onRewardVideoAdLoadError. code: "+mmAdError.errorCode+"; msg:"+mmAdError.errorMessage);

                    listener.onFailed(56, "reward ad load failed");
                }
            });
        } catch (Exception e) {
            listener.onFailed(57, "fail to get reward video ad, " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Plays a reward video as a plain video ad, but only while isShow is true. It maps the reward
     * listener onto an IAdListener and drops the reward.
     */
    public void showVideoAd(final Activity context, final IAdListener listener) {
        Log.d(TAG, "showVideoAd");

        if(!isShow){
            Log.d(TAG, "showVideoAd is not show");
            return;
        }

        // The name "none" and amount 0 fill the reward fields; the reward callback below ignores
        // them.
        showRewardVideoAd(context, "none", 0, new IRewardVideoAdListener() {
            @Override
            public void onReward(String name, int amount) {
                // The reward is only logged, so callers of showVideoAd never get a reward event.
                Log.d(TAG, "video ad ignore reward....");
            }

            @Override
            public void onFailed(int code, String message) {
                Log.d(TAG, "video onFailed:"+code+" msg:"+message);
                // Error codes and messages are passed through unchanged, for example 56 on a load
                // failure.
                listener.onFailed(code, message);
            }

            @Override
            public void onLoaded() {
                listener.onLoaded();
            }

            @Override
            public void onShow() {
                listener.onShow();
            }

            @Override
            public void onClicked() {
                listener.onClicked();
            }

            @Override
            public void onClosed() {
                listener.onClosed();
            }

            @Override
            public void onSkip() {
                listener.onSkip();
            }
        });
    }

    /**
     * Holds the listener from the latest showSplashAd call; each new call overwrites it.
     */
    private IAdListener splashListener;
    /**
     * Unlike the other ad types, the splash path does not check isShow before starting the
     * activity.
     */
    public void showSplashAd(Activity context, IAdListener listener) {
        Log.d(TAG, "showSplashAd");

        splashListener = listener;

        // The splash ad runs in SplashAdActivity, which reads getSplashPosID and
        // getSplashListener. This method returns right after starting that activity.
        Intent intent = new Intent(context, SplashAdActivity.class);
        // Started from the caller's activity, which needs a valid context to launch the splash
        // screen.
        context.startActivity(intent);

    }

}
