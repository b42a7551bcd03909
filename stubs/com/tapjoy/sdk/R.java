// Stand-in for the Tapjoy SDK's resource class (com.tapjoy.sdk.R): the three strings the app borrows
// from it, kept in src/main/res/values/stubs.xml.
package com.tapjoy.sdk;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int no = com.velnolor.app.R.string.tapjoy_no;
        public static final int failed_to_load = com.velnolor.app.R.string.tapjoy_failed_to_load;
        public static final int cancel = com.velnolor.app.R.string.tapjoy_cancel;

        private string() {
        }
    }
}
