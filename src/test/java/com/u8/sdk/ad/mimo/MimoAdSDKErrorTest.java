/*
 * Checks the failure paths in one test, because each step relies on the singleton state left by
 * the previous one. An init whose IDs are all empty must fail, and U8BX must keep the error. Shows
 * with empty pos IDs must each report 57. A second initSDK that has pos IDs but still no app ID
 * must leave every format, splash included, reporting 56, and the splash activity must finish.
 */
package com.u8.sdk.ad.mimo;

import static com.u8.sdk.ad.mimo.Example.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;

import com.game.x6.sdk.plugin.U8BX;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.mimo.Example.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Needs the first calls of a fresh MimoAdSDK: surefire runs each test class in its own JVM. */
@RunWith(RobolectricTestRunner.class)
public class MimoAdSDKErrorTest {

    @Test
    public void failedInitMissingPosIdsAndLoadErrorsAreReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        U8SDK.getInstance().init(activity);
        // All four IDs are empty, so both the app ID and every pos ID are missing.
        MimoAdSDK.getInstance().initSDK(Example.params("", "", "", ""));
        idle();
        assertFalse(U8BX.getInstance().isInited());
        assertTrue(U8BX.getInstance().getInitError().startsWith("ad init failed."));

        Events noPosID = new Events("no pos id");
        MimoAdSDK.getInstance().showBannerAd(activity, Gravity.BOTTOM, noPosID);
        MimoAdSDK.getInstance().showPopupAd(activity, noPosID);
        MimoAdSDK.getInstance().showRewardVideoAd(activity, "gold", 10, noPosID);
        idle();
        // One 57 for each of banner, popup and reward video: the failure is reported because there
        // is no pos ID to load from.
        assertEquals(Collections.nCopies(3, "failed 57"), noPosID.got);

        MimoAdSDK.getInstance().initSDK(Example.params("", "banner-1", "popup-1", "video-1"));
        Events notInited = new Events("not inited");
        MimoAdSDK.getInstance().showBannerAd(activity, Gravity.BOTTOM, notInited);
        MimoAdSDK.getInstance().showPopupAd(activity, notInited);
        MimoAdSDK.getInstance().showRewardVideoAd(activity, "gold", 10, notInited);
        MimoAdSDK.getInstance().loadRewardVideoAd(activity, "gem", 2, notInited);
        MimoAdSDK.getInstance().showSplashAd(activity, notInited);
        // Built from the recorded intent, because Robolectric does not launch started activities.
        Activity splash = Robolectric.buildActivity(SplashAdActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        // Five failures: banner, popup, reward video, split load and splash.
        assertEquals(Collections.nCopies(5, "failed 56"), notInited.got);
        // The splash reported its failure and then finished.
        assertTrue(splash.isFinishing());
    }
}
