// Stand-in for the Mimo ad SDK's loaded reward video: a placeholder dialog that rewards when its
// video ends.
package com.xiaomi.ad.mediation.rewardvideoad;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdPlaceholder;

public class MMRewardVideoAd extends MMAdPlaceholder.FullScreenAd {
    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void renderFailed(int code, String message) {
        listener.onAdError(this, new MMAdError(code, message));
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
        listener.onAdReward(this, new MMAdReward());
    }

    @Override
    protected void skipped() {
        listener.onAdVideoSkipped(this);
    }

    @Override
    protected void closed() {
        listener.onAdClosed(this);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
