/*
 * Each test starts from setUp: a newly built activity registered with U8SDK and an initSDK with
 * every ID, idled so the init answer has arrived. The tests check the exact callback order for
 * each format, that a new banner replaces the old one, that a new popup dismisses the open one,
 * that a split reward keeps its own item, and that the splash ends its activity. The ads are
 * driven only through the shared Example helpers, so timing depends on idle and watchVideo.
 */
package com.u8.sdk.ad.mimo;

import static com.u8.sdk.ad.mimo.Example.idle;
import static com.u8.sdk.ad.mimo.Example.tap;
import static com.u8.sdk.ad.mimo.Example.tapDialog;
import static com.u8.sdk.ad.mimo.Example.watchVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.game.x6.sdk.plugin.U8BX;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.mimo.Example.Events;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MimoAdSDKTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        U8SDK.getInstance().init(activity);
        MimoAdSDK.getInstance().initSDK(Example.params("app-1", "banner-1", "popup-1", "video-1"));
        idle();
    }

    @Test
    public void initReportsSuccessAndLogsIds() {
        assertTrue(U8BX.getInstance().isInited());
        MimoAdSDK.getInstance().initInActivity();
        // Matches the whole log message, so any change to its wording breaks this test.
        assertTrue(ShadowLog.getLogsForTag("MC_SDK").stream().anyMatch(log -> log.msg.equals(
                "initInActivity bannerPosId:banner-1 popupPosId:popup-1 rewardVideoPosId:video-1")));
    }

    @Test
    public void bannerShowsInItsContainerAndANewBannerReplacesIt() {
        Events first = new Events("banner");
        MimoAdSDK.getInstance().showBannerAd(activity, Gravity.BOTTOM, first);
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content view as the container that the gravity overload
        // added for the first banner.
        ViewGroup firstContainer = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        tap(firstContainer, "Ad");

        Events second = new Events("banner in container");
        FrameLayout secondContainer = new FrameLayout(activity);
        content.addView(secondContainer);
        // Shows a second banner in a container supplied by the caller while the first is still up.
        MimoAdSDK.getInstance().showBannerAd(activity, secondContainer, second);
        idle();
        // Showing the second banner removed the first container from the content view; its
        // placeholder detached, which gave first its "closed".
        assertNull(firstContainer.getParent());
        assertEquals(1, secondContainer.getChildCount());

        MimoAdSDK.getInstance().closeBannerAd(activity);
        // Closing removes the caller's container itself from the content view, not just the banner
        // inside it.
        assertNull(secondContainer.getParent());
        assertEquals(List.of("loaded", "show", "clicked", "closed"), first.got);
        assertEquals(List.of("loaded", "show", "closed"), second.got);
    }

    @Test
    public void popupSkipsWhenClosedEarlyAndNextPopupDestroysIt() {
        Events events = new Events("popup");
        MimoAdSDK.getInstance().showPopupAd(activity, events);
        idle();
        tapDialog("Ad");
        tapDialog("Close");
        // Close came before VIDEO_MILLIS, so "skip" comes before "closed".
        assertEquals(List.of("loaded", "show", "clicked", "skip", "closed"), events.got);

        MimoAdSDK.getInstance().showPopupAd(activity, new Events("popup"));
        idle();
        Dialog open = ShadowDialog.getLatestDialog();
        // A new popup request dismisses the open dialog at once, before any idle.
        MimoAdSDK.getInstance().showPopupAd(activity, new Events("popup"));
        assertFalse(open.isShowing());
    }

    @Test
    public void rewardVideoRewardsTheRequestedItem() {
        Events events = new Events("reward video");
        MimoAdSDK.getInstance().showRewardVideoAd(activity, "gold", 10, events);
        idle();
        // The video ends before Close, so the order is reward then closed, with no skip.
        watchVideo();
        tapDialog("Close");
        assertEquals(List.of("loaded", "show", "reward gold 10", "closed"), events.got);
    }

    @Test
    public void splitRewardVideoPlaysOnlyWhenShown() {
        Events events = new Events("split reward video");
        MimoAdSDK.getInstance().loadRewardVideoAd(activity, "gem", 2, events);
        idle();
        // Nothing beyond "loaded" until the game calls show.
        assertEquals(List.of("loaded"), events.got);

        // A second load before the first is shown; the first handle must still pay its own item,
        // gem 2 and not 3.
        MimoAdSDK.getInstance().loadRewardVideoAd(activity, "gem", 3, new Events("next split reward video"));
        events.ad.show(activity);
        watchVideo();
        tapDialog("Close");
        assertEquals(List.of("loaded", "show", "reward gem 2", "closed"), events.got);
    }

    @Test
    public void plainVideoPlaysWithoutReward() {
        Events events = new Events("video");
        MimoAdSDK.getInstance().showVideoAd(activity, events);
        idle();
        watchVideo();
        tapDialog("Close");
        assertEquals(List.of("loaded", "show", "closed"), events.got);
    }

    @Test
    public void splashRunsInItsActivityAndFinishesWhenItEnds() {
        Events events = new Events("splash");
        MimoAdSDK.getInstance().showSplashAd(activity, events);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), intent.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        idle();
        // The splash placeholder sits in the splash activity's own window.
        tap(splash.getWindow().getDecorView(), "Ad");
        watchVideo();
        // There is no "loaded": SplashAdActivity never calls onLoaded, so splash events start at
        // show.
        assertEquals(List.of("show", "clicked", "closed"), events.got);
        assertTrue(splash.isFinishing());
    }
}
