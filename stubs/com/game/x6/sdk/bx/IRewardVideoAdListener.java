// Stand-in for the host framework's reward video listener, implemented by the game.
package com.game.x6.sdk.bx;

public interface IRewardVideoAdListener extends IAdListener {
    void onReward(String itemName, int itemNum);
}
