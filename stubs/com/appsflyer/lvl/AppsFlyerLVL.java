/*
 * Stand-in for AppsFlyer's licence-verification module (com.appsflyer:lvl, not served), which the
 * served AppsFlyer SDK calls when it starts. There is no Play licensing service here: every check
 * fails, through the listener, and nothing is ever licensed.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    /** What the SDK hands in to receive the check's outcome. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licensing service"));
    }
}
