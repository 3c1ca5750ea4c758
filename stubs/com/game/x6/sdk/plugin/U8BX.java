// Stand-in for the host framework's U8BX: receives the ad plug-in's init result and keeps it for
// the game.
package com.game.x6.sdk.plugin;

import android.util.Log;

public class U8BX {
    private static U8BX instance;

    private boolean inited;
    private String initError;

    public static U8BX getInstance() {
        if (instance == null) {
            instance = new U8BX();
        }
        return instance;
    }

    public void onInitSuccess() {
        Log.d("U8BX", "ad plugin init success");
        inited = true;
        initError = null;
    }

    public void onInitFailed(String msg) {
        Log.e("U8BX", "ad plugin init failed: " + msg);
        inited = false;
        initError = msg;
    }

    public boolean isInited() {
        return inited;
    }

    public String getInitError() {
        return initError;
    }
}
