// Stand-in for the Mimo ad SDK's banner loader: one banner per load once the SDK is initialized.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdPlaceholder;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final String posId;

    public MMAdBanner(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        MMAdPlaceholder.post(() -> {
            if (!MiMoNewSdk.isInitSuccess()) {
                listener.onBannerAdLoadError(new MMAdError(MMAdError.NOT_INITIALIZED, "not initialized, pos " + posId));
                return;
            }
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
        }, 0);
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }
}
