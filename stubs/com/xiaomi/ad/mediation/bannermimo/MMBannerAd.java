// Stand-in for the Mimo ad SDK's loaded banner: shows a placeholder in the config's container and
// is dismissed when that leaves the window.
package com.xiaomi.ad.mediation.bannermimo;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdPlaceholder;

public class MMBannerAd {
    private final MMAdConfig config;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    public void show(final AdBannerActionListener listener) {
        if (config.getBannerContainer() == null) {
            listener.onAdRenderFail(MMAdError.NO_VIEW, "no banner container");
            return;
        }
        MMAdPlaceholder.showIn(config.getBannerContainer(), listener::onAdClicked, listener::onAdDismissed);
        listener.onAdShow();
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}
