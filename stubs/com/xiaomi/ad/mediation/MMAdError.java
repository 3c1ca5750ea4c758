// Stand-in for the Mimo ad SDK's error value.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public static final int NOT_INITIALIZED = 1001;
    public static final int NO_VIEW = 1002;

    public final int errorCode;
    public final String errorMessage;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
