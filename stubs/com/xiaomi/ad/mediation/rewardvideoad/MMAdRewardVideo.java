// Stand-in for the Mimo ad SDK's reward video loader: one ad per load once the SDK is initialized.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdPlaceholder;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class MMAdRewardVideo {
    private final String posId;

    public MMAdRewardVideo(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    /**
     * Ignores config and always delivers an ad after init; the real SDK fetches ads over the
     * network.
     */
    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        MMAdPlaceholder.post(() -> {
            if (!MiMoNewSdk.isInitSuccess()) {
                listener.onRewardVideoAdLoadError(new MMAdError(MMAdError.NOT_INITIALIZED, "not initialized, pos " + posId));
                return;
            }
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }, 0);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
