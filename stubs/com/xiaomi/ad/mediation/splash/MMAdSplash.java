// Stand-in for the Mimo ad SDK's splash: once the SDK is initialized, a load shows a placeholder
// in the config's splash container and dismisses it when its time is up.
package com.xiaomi.ad.mediation.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdPlaceholder;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdSplash {
    private final String posId;

    public MMAdSplash(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    /**
     * Shows a local placeholder after init rather than fetching a splash ad over the network like
     * the real SDK; only config's container is read.
     */
    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        MMAdPlaceholder.post(() -> {
            if (!MiMoNewSdk.isInitSuccess()) {
                listener.onError(new MMAdError(MMAdError.NOT_INITIALIZED, "not initialized, pos " + posId));
                return;
            }
            final ViewGroup container = config.getSplashContainer();
            if (container == null) {
                listener.onAdRenderFail(MMAdError.NO_VIEW, "no splash container");
                return;
            }
            final View view = MMAdPlaceholder.showIn(container, listener::onAdClicked, listener::onAdDismissed);
            listener.onAdShow();
            MMAdPlaceholder.post(() -> container.removeView(view), MMAdPlaceholder.VIDEO_MILLIS);
        }, 0);
    }

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);

        void onError(MMAdError error);
    }
}
