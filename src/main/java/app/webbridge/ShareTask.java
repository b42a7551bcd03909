/*
 * Shows a share dialog for the web page on the main thread. EmailPageConfig.newShareDialog builds
 * it from the title, summary, image url and link url that startShare received, and it is attached
 * to the host fragment's child fragment manager under a fixed tag.
 */
package app.webbridge;

import com.velnolor.app.ui.login.email.EmailPageConfig;
import com.velnolor.app.ui.share.ShareDialogFragment;
import com.velnolor.app.ui.web.WebJsonHelper;

import app.util.ModelMappersKt;

public final class ShareTask implements Runnable {
    public final JsBridge bridge;
    public final String title;
    public final String summary;
    public final String imageUrl;
    public final String linkUrl;

    public ShareTask(JsBridge bridge, String title, String summary, String imageUrl, String linkUrl) {
        this.bridge = bridge;
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        JsBridge jsBridge = this.bridge;
        ModelMappersKt.requireParameterNotNull(jsBridge, "this$0");
        String title = this.title;
        ModelMappersKt.requireParameterNotNull(title, "$title");
        WebJsonHelper webJsonHelper = jsBridge.host;
        ModelMappersKt.requireNotNullValue(webJsonHelper);
        int shareFlag = ShareDialogFragment.defaultFlag;
        // Only title is checked; summary, imageUrl and linkUrl are handed on as given, null
        // included.
        ShareDialogFragment shareDialogFragment = EmailPageConfig.newShareDialog(title, this.summary, this.imageUrl, this.linkUrl);
        shareDialogFragment.show(webJsonHelper.fragment.getChildFragmentManager(), "ShareDialogFragment");
    }
}
