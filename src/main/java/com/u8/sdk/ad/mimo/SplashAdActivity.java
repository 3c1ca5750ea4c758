/*
 * Takes the listener and pos ID from the MimoAdSDK singleton in onCreate, so showSplashAd must
 * store them before the intent starts this activity. onAdShow and onAdClicked only report, and the
 * activity stays open. Dismissal, render failure, load error and any exception each report to the
 * listener and then call finish(). Render and exception failures are reported as 57, a load error
 * as 56.
 */
package com.u8.sdk.ad.mimo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import com.game.x6.sdk.bx.IAdListener;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splash.MMAdSplash;

/**
 * Started by MimoAdSDK.showSplashAd: shows the splash ad for getSplashPosID() in a full-screen
 * container, reports to getSplashListener() and finishes when the splash ends or fails.
 */
public class SplashAdActivity extends Activity {

    /**
     * MimoAdSDKTest reads logs under this same tag.
     */
    private final String TAG = "MC_SDK";

    /**
     * Stays null when the pos ID is empty, which makes load below throw.
     */
    private MMAdSplash splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout container = new FrameLayout(this);
        setContentView(container);

        final IAdListener listener = MimoAdSDK.getInstance().getSplashListener();
        String splashPosID = MimoAdSDK.getInstance().getSplashPosID();
        try {
            Log.d(TAG, "SplashAdActivity posId:" + splashPosID);

            // As in the other formats, an empty splashPosID makes no loader and load throws into
            // the catch as code 57.
            if(!TextUtils.isEmpty(splashPosID)){
                splashAd = new MMAdSplash(this, splashPosID);

                // Called before load, on the same splash instance.
                splashAd.onCreate();
            }

            MMAdConfig adConfig = new MMAdConfig();
            adConfig.supportDeeplink = true;
            // The config ties the splash to this activity and to the full-screen container set as
            // content above.
            adConfig.setSplashActivity(this);
            adConfig.setSplashContainer(container);

            splashAd.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG, "splash ad onAdShow");
                    listener.onShow();
                }

                @Override
                public void onAdClicked() {
                    Log.d(TAG, "splash ad onAdClicked");
                    listener.onClicked();
                }

                @Override
                public void onAdDismissed() {
                    Log.d(TAG, "splash ad onAdDismissed");
                    listener.onClosed();
                    // Ending the activity returns the player to the activity that launched the
                    // splash.
                    finish();
                }

                @Override
                public void onAdRenderFail(int errorcode, String message) {
                    Log.e(TAG, "splash ad onAdRenderFail. code: " + errorcode + "; msg:" + message);
                    listener.onFailed(57, "splash ad show failed");
                    finish();
                }

                @Override
                public void onError(MMAdError mmAdError) {
                    Log.e(TAG, "splash ad onError. code: " + mmAdError.errorCode + "; msg:" + mmAdError.errorMessage);
                    // With an SDK that has not been initialized, this is the path taken, so the
                    // game gets 56; MimoAdSDKErrorTest expects exactly that.
                    listener.onFailed(56, "splash ad load failed");
                    finish();
                }
            });
        } catch (Exception e) {
            // The exception message is appended directly after "splash ad failed." with no space.
            listener.onFailed(57, "splash ad failed." + e.getMessage());
            e.printStackTrace();
            finish();
        }
    }
}
