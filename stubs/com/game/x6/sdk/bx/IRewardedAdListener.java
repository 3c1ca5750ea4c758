// Stand-in for the host framework's listener of a loaded-then-shown reward video, implemented by
// the game.
package com.game.x6.sdk.bx;

public interface IRewardedAdListener {
    void onLoaded(RewardedVideoAd ad);

    void onFailed(int code, String msg);

    void onShow();

    void onClicked();

    void onReward(String itemName, int itemNum);

    void onClosed();

    void onSkip();
}
