/*
 * Handles the result of connecting to the Play install-referrer service and routes attribution to
 * one of two AttributionManager paths. When setup succeeds and the referrer names a source other
 * than Play and a medium other than organic, the raw referrer string is saved through saveNdpId.
 * Every other outcome calls checkClipboard with the fixed prefix. Each branch, including the
 * exception path, ends the client connection before returning or rethrowing.
 */
package group.deny.attribution;

import android.net.Uri;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.text.StringsKt;

import app.util.ModelMappersKt;

public final class InstallReferrerHandler implements InstallReferrerStateListener {

    public final String prefix;
    public final InstallReferrerClient referrerClient;
    public final AttributionManager callback;

    public InstallReferrerHandler(InstallReferrerClient referrerClient, AttributionManager callback) {
        this.referrerClient = referrerClient;
        this.callback = callback;
        this.prefix = "velnolor:";
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        String str = this.prefix;
        AttributionManager attributionManager = this.callback;
        // 0 is the service's OK response code; any other code goes straight to the clipboard
        // fallback.
        if (i == 0) {
            try {
                ReferrerDetails installReferrer = this.referrerClient.getInstallReferrer();
                String installReferrer2 = installReferrer.getInstallReferrer();
                installReferrer.getReferrerClickTimestampSeconds();
                if (StringsKt.isBlank(installReferrer2)) {
                    attributionManager.checkClipboard(str);
                    this.referrerClient.endConnection();
                    return;
                }
                // The referrer is parsed as a URL query string. For example,
                // "utm_source=ads&utm_medium=cpc" gives source "ads" and medium "cpc"; absent keys
                // become empty strings.
                Uri build = new Uri.Builder().encodedQuery(installReferrer2).build();
                String queryParameter = build.getQueryParameter("utm_medium");
                if (queryParameter == null) {
                    queryParameter = "";
                }
                String queryParameter2 = build.getQueryParameter("utm_source");
                if (queryParameter2 == null) {
                    queryParameter2 = "";
                }
                // The referrer is saved only when the source is not "google-play" and the medium
                // is not "organic". For example, source "google-play" with medium "cpc" still
                // falls back to the clipboard.
                if (!ModelMappersKt.equalsNullSafe(queryParameter2, "google-play") && !ModelMappersKt.equalsNullSafe(queryParameter, "organic")) {
                    attributionManager.saveNdpId(installReferrer2);
                } else {
                    attributionManager.checkClipboard(str);
                }
                this.referrerClient.endConnection();
            } catch (Throwable th) {
                this.referrerClient.endConnection();
                throw sneakyThrow(th);
            }
        } else {
            attributionManager.checkClipboard(str);
            this.referrerClient.endConnection();
        }
    }

    /**
     * Disconnects are ignored, and no reconnection is attempted.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
