// Stand-in for the host framework's ad listener, implemented by the game.
package com.game.x6.sdk.bx;

public interface IAdListener {
    void onFailed(int code, String msg);

    void onLoaded();

    void onShow();

    void onClicked();

    void onClosed();

    void onSkip();
}
