/*
 * Runs one scripted session in a fixed order: init, a two-second pause, then banner (twice),
 * popup, reward video, split reward video, plain video and splash. After each ad request the main
 * looper is idled so that queued ad answers reach Events and are printed. The test classes in this
 * package reuse the static helpers params, idle, watchVideo, tap and tapDialog and the Events
 * listener, so a change to any of them also changes what those tests do.
 */
package com.u8.sdk.ad.mimo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.game.x6.sdk.bx.IRewardVideoAdListener;
import com.game.x6.sdk.bx.IRewardedAdListener;
import com.game.x6.sdk.bx.RewardedVideoAd;
import com.game.x6.sdk.plugin.U8BX;
import com.game.x6.sdk.utils.AdUtils;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UToken;
import com.xiaomi.ad.mediation.MMAdPlaceholder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's part, on Robolectric as the Android host: gives U8SDK its activity, builds the
 * SDKParams, calls each public method of MimoAdSDK, acts as the player and prints every callback.
 * Run: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // setup() takes the activity through create, start and resume, so it can hold content
        // views and show dialogs.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every run and test registers the activity with U8SDK before initSDK, where the plug-in
        // can read it through getContext and getApplication.
        U8SDK.getInstance().init(activity);
        U8SDK.getInstance().setUToken(new UToken("player-1"));

        // Arguments are app, banner, popup and video pos IDs in that order; the splash pos ID is
        // fixed inside params.
        MimoAdSDK.getInstance().initSDK(params("app-1", "banner-1", "popup-1", "video-1"));
        MimoAdSDK.getInstance().initInActivity();
        // Runs the init answer that was posted to the main looper; isInited is read only after
        // this.
        idle();
        // Prints the message U8BX kept from onInitFailed when init did not succeed.
        System.out.println("init: " + (U8BX.getInstance().isInited() ? "success" : U8BX.getInstance().getInitError()));
        // the title screen: time for the remote ad switch to answer
        Thread.sleep(2000);

        MimoAdSDK.getInstance().showBannerAd(activity, Gravity.BOTTOM, new Events("banner"));
        idle();
        // Searches the whole window, so the first view showing "Ad" is clicked; here that is the
        // banner placeholder.
        tap(activity.getWindow().getDecorView(), "Ad");
        MimoAdSDK.getInstance().closeBannerAd(activity);
        // The container overload; the banner goes into a container that AdUtils placed at the top.
        MimoAdSDK.getInstance().showBannerAd(activity, AdUtils.generateBannerViewContainer(activity, Gravity.TOP), new Events("banner in container"));
        idle();
        MimoAdSDK.getInstance().closeBannerAd(activity);

        MimoAdSDK.getInstance().showPopupAd(activity, new Events("popup"));
        idle();
        // The popup is a dialog, so taps target its window rather than the activity.
        tapDialog("Ad");
        tapDialog("Close");

        MimoAdSDK.getInstance().showRewardVideoAd(activity, "gold", 10, new Events("reward video"));
        idle();
        // Lets the video reach its end before Close, so the game gets the reward instead of a
        // skip.
        watchVideo();
        tapDialog("Close");

        Events split = new Events("split reward video");
        // Only loads; Events stores the handle in onLoaded(RewardedVideoAd), and nothing plays
        // until show.
        MimoAdSDK.getInstance().loadRewardVideoAd(activity, "gem", 2, split);
        idle();
        // ad stays null when the load failed, and then this part is skipped.
        if (split.ad != null) {
            split.ad.show(activity);
            watchVideo();
            tapDialog("Close");
        }

        MimoAdSDK.getInstance().showVideoAd(activity, new Events("video"));
        idle();
        tapDialog("Close");

        MimoAdSDK.getInstance().showSplashAd(activity, new Events("splash"));
        // Robolectric records started activities but does not launch them, so the splash activity
        // is built from the intent that showSplashAd recorded.
        Activity splash = Robolectric.buildActivity(SplashAdActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        // Advances the clock so the splash can end on its own, which makes SplashAdActivity
        // finish.
        watchVideo();
        System.out.println("splash activity finishing: " + splash.isFinishing());
    }

    /**
     * The keys are the ones the plug-in reads; the error test passes empty strings here to
     * exercise missing IDs.
     */
    static SDKParams params(String appID, String bannerPosID, String popupPosID, String videoPosID) {
        Map<String, String> configs = new HashMap<>();
        configs.put("MIMO_AD_APP_ID", appID);
        configs.put("MIMO_AD_APP_NAME", "Example Game");
        configs.put("MIMO_AD_DEBUG_MODE", "true");
        configs.put("MIMO_AD_SPLASH_POS_ID", "splash-1");
        configs.put("MIMO_AD_BANNER_POS_ID", bannerPosID);
        configs.put("MIMO_AD_POPUP_POS_ID", popupPosID);
        configs.put("MIMO_AD_VIDEO_POS_ID", videoPosID);
        return new SDKParams(configs);
    }

    static void idle() {
        // Runs only tasks that are due now; delayed posts such as a video's end stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void watchVideo() {
        // Moves the main looper clock forward by VIDEO_MILLIS (3000 ms), which runs the delayed
        // end of the video, so a Close after this is a close and not a skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMAdPlaceholder.VIDEO_MILLIS));
    }

    /** The player taps the view that shows text, if one does. */
    static void tap(View root, String text) {
        // Only the first match is clicked; when nothing matches, the tap does nothing and raises
        // no error.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (!found.isEmpty()) {
            found.get(0).performClick();
        }
    }

    static void tapDialog(String text) {
        // The latest dialog may already be dismissed; a Close found in it then does nothing.
        if (ShadowDialog.getLatestDialog() != null) {
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        }
    }

    /** The game's listener: prints and keeps every callback. */
    static class Events implements IRewardVideoAdListener, IRewardedAdListener {
        /**
         * Prefix on each printed line, used to tell formats apart in the output.
         */
        final String format;
        /**
         * Callbacks in arrival order; the tests compare this list with the sequence they expect.
         */
        final List<String> got = new ArrayList<>();
        /**
         * Set by onLoaded(RewardedVideoAd); it stays null for the other formats and after a failed
         * load.
         */
        RewardedVideoAd ad;

        Events(String format) {
            this.format = format;
        }

        private void add(String event) {
            System.out.println(format + ": " + event);
            got.add(event);
        }

        /**
         * Only the code is kept, so assertions depend on the code and not on the message.
         */
        @Override public void onFailed(int code, String msg) { add("failed " + code); }
        @Override public void onLoaded() { add("loaded"); }
        /**
         * Both onLoaded overloads record the same "loaded", so a split load and a direct load look
         * the same in got.
         */
        @Override public void onLoaded(RewardedVideoAd ad) { this.ad = ad; add("loaded"); }
        @Override public void onShow() { add("show"); }
        @Override public void onClicked() { add("clicked"); }
        @Override public void onClosed() { add("closed"); }
        @Override public void onSkip() { add("skip"); }
        @Override public void onReward(String itemName, int itemNum) { add("reward " + itemName + " " + itemNum); }
    }
}
