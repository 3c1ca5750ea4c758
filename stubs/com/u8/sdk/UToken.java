// Stand-in for the host framework's login token: the user id the channel SDK gave at login.
package com.u8.sdk;

public class UToken {
    private final String sdkUserID;

    public UToken(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public String getSdkUserID() {
        return sdkUserID;
    }
}
