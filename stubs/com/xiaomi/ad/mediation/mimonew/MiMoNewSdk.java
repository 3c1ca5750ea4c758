// Stand-in for the Mimo ad SDK's entry point: init fails for an empty app id, and no ad loads
// before an init succeeds.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdPlaceholder;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static boolean initSuccess;

    public static void init(Context context, final String appId, String appName, final MIMOAdSdkConfig config,
                            final IMediationConfigInitListener listener) {
        MMAdPlaceholder.post(() -> {
            if (config.isDebug()) {
                Log.d("MiMoNewSdk", "init appId:" + appId);
            }
            if (TextUtils.isEmpty(appId)) {
                listener.onFailed(MMAdError.NOT_INITIALIZED);
                return;
            }
            initSuccess = true;
            listener.onSuccess();
        }, 0);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }
}
