// Stand-in for the Mimo ad SDK's full-screen interstitial loader: one ad per load once the SDK is
// initialized.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdPlaceholder;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdFullScreenInterstitial {
    private final String posId;

    public MMAdFullScreenInterstitial(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    /**
     * Ignores config and always delivers an ad after init; the real SDK fetches ads over the
     * network and can fail.
     */
    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        MMAdPlaceholder.post(() -> {
            if (!MiMoNewSdk.isInitSuccess()) {
                listener.onFullScreenInterstitialAdLoadError(
                        new MMAdError(MMAdError.NOT_INITIALIZED, "not initialized, pos " + posId));
                return;
            }
            listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
        }, 0);
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
