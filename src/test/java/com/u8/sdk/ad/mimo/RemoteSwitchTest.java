/*
 * Serves a config body of "1" from a local HTTPS ConfigServer over a temporary folder, then waits
 * for MimoAdSDK's static isShow flag to turn false. The switch answers off the main looper, so the
 * test polls with real sleeps instead of idling. It then expects banner, popup and plain video to
 * give no callback at all, while the reward video still plays and pays its reward.
 */
package com.u8.sdk.ad.mimo;

import static com.u8.sdk.ad.mimo.Example.idle;
import static com.u8.sdk.ad.mimo.Example.watchVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;

import com.sun.net.httpserver.HttpsServer;
import com.u8.sdk.U8SDK;
import com.u8.sdk.ad.mimo.Example.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import configserver.ConfigServer;

/** The switch is static for the JVM: surefire runs each test class in its own JVM. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSwitchTest {

    @Test
    public void bodyOfOneTurnsBannerPopupAndVideoOffButNotReward() throws Exception {
        Path folder = Files.createTempDirectory("config");
        // The file name and body are what the plug-in's switch request is expected to fetch from
        // the server.
        Files.writeString(folder.resolve("com.u8.sdk.ad.mimo_1.html"), "1");
        HttpsServer server = ConfigServer.start(folder);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            U8SDK.getInstance().init(activity);
            MimoAdSDK.getInstance().initSDK(Example.params("app-1", "banner-1", "popup-1", "video-1"));
            idle();
            // Polls every 50 ms for at most 20 s; if the flag never turns false, the loop ends and
            // the assertions below fail.
            long deadline = System.currentTimeMillis() + 20000;
            while ((Boolean) ReflectionHelpers.getStaticField(MimoAdSDK.class, "isShow")
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }

            Events off = new Events("off");
            MimoAdSDK.getInstance().showBannerAd(activity, Gravity.BOTTOM, off);
            MimoAdSDK.getInstance().showPopupAd(activity, off);
            MimoAdSDK.getInstance().showVideoAd(activity, off);
            Events reward = new Events("reward video");
            MimoAdSDK.getInstance().showRewardVideoAd(activity, "gold", 10, reward);
            idle();
            watchVideo();
            // Empty, not failures: turned-off formats must not call the listener at all, not even
            // onFailed.
            assertEquals(List.of(), off.got);
            assertTrue(reward.got.contains("reward gold 10"));
        } finally {
            // Runs in finally so the server stops even when an assertion fails; 0 means no wait
            // for open exchanges.
            server.stop(0);
        }
    }
}
