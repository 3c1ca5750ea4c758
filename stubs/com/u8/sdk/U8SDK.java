// Stand-in for the host framework's U8SDK: holds the activity, application and login token
// that the host gives it, for the plug-ins to read.
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;

public class U8SDK {
    private static U8SDK instance;

    private Activity context;
    private UToken tokenData;

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public void init(Activity context) {
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    public Application getApplication() {
        return context.getApplication();
    }

    public void setUToken(UToken tokenData) {
        this.tokenData = tokenData;
    }

    public UToken getUToken() {
        return tokenData;
    }
}
