// Stand-in for the host framework's handle of a loaded reward video: the game calls show.
package com.game.x6.sdk.bx;

import android.app.Activity;

public interface RewardedVideoAd {
    void show(Activity activity);
}
