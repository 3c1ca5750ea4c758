// Stand-in for the Mimo ad SDK's loaded full-screen interstitial: a placeholder dialog.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import com.xiaomi.ad.mediation.MMAdPlaceholder;

public class MMFullScreenInterstitialAd extends MMAdPlaceholder.FullScreenAd {
    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void renderFailed(int code, String message) {
        listener.onAdRenderFail(this, code, message);
    }

    @Override
    protected void shown() {
        listener.onAdShown(this);
    }

    @Override
    protected void clicked() {
        listener.onAdClicked(this);
    }

    @Override
    protected void completed() {
        listener.onAdVideoComplete(this);
    }

    @Override
    protected void skipped() {
        listener.onAdVideoSkipped(this);
    }

    @Override
    protected void closed() {
        listener.onAdClosed(this);
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);
    }
}
