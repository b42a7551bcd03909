/*
 * Performs on the main thread one of two single-string actions for JsBridge, both using the host
 * fragment's context: showMessageToast posts mode 0 with the message, and openUri posts mode 1
 * with the uri. The string is held in text and read only when run executes.
 */
package app.webbridge;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velnolor.app.ui.web.WebJsonHelper;

import app.deeplink.DeepLinkRouter;

import app.util.ModelMappersKt;

/**
 * Mode 0 shows {@link #text} as a toast, any other mode opens it as a uri.
 */
public final class ToastOrOpenUriTask implements Runnable {
    public final int mode;
    public final JsBridge bridge;
    public final String text;

    public ToastOrOpenUriTask(JsBridge bridge, String text, int mode) {
        this.mode = mode;
        this.bridge = bridge;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        String text = this.text;
        JsBridge bridge = this.bridge;
        switch (mode) {
            case 0:
                ModelMappersKt.requireParameterNotNull(bridge, "this$0");
                WebJsonHelper host = bridge.host;
                ModelMappersKt.requireNotNullValue(host);
                // A null text is skipped without a toast.
                if (text != null) {
                    Fragment fragment = host.fragment;
                    Context context = fragment.requireContext();
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, text, 0).show();
                    return;
                }
                return;
            default:
                ModelMappersKt.requireParameterNotNull(bridge, "this$0");
                ModelMappersKt.requireParameterNotNull(text, "$uri");
                WebJsonHelper host2 = bridge.host;
                ModelMappersKt.requireNotNullValue(host2);
                // A new DeepLinkRouter is created for each uri, and it receives the "h5" source
                // tag that the login and purchase paths also send.
                DeepLinkRouter deepLinkRouter = new DeepLinkRouter();
                Fragment fragment2 = host2.fragment;
                Context context2 = fragment2.requireContext();
                ModelMappersKt.requireNotNullNamed(context2, "requireContext(...)");
                DeepLinkRouter.openUrlWithSource(deepLinkRouter, context2, text, "h5", null, 8);
                return;
        }
    }
}
