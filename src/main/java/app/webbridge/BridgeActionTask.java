/*
 * Runs on the main thread one UI step that JsBridge posts for the page: showing the web fragment's
 * menu dialog, finishing the hosting activity, or starting the login screen for a result. Each
 * instance carries the bridge and an action code chosen by the posting method (showContextMenu 0,
 * close 1, openAppMarket 2, login 3). run reads the bridge's host only when it executes, so it
 * sees the host as it is then, not at posting time.
 */
package app.webbridge;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.velnolor.app.ui.login.LoginActivity;
import com.velnolor.app.ui.web.ExternalWebFragment;
import com.velnolor.app.ui.web.WebJsonHelper;

import app.util.ModelMappersKt;

/**
 * Actions: 0 shows the menu, 1 closes the page, 2 opens the app market, any other opens the login.
 */
public final class BridgeActionTask implements Runnable {
    /**
     * Selects the branch in run; any value other than 0, 1 or 2 falls to the login branch, which
     * is how login's code 3 is handled.
     */
    public final int action;
    public final JsBridge bridge;

    public BridgeActionTask(JsBridge bridge, int action) {
        this.action = action;
        this.bridge = bridge;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        JsBridge bridge = this.bridge;
        switch (action) {
            case 0:
                ModelMappersKt.requireParameterNotNull(bridge, "this$0");
                WebJsonHelper host = bridge.host;
                ModelMappersKt.requireNotNullValue(host);
                int requestCode = ExternalWebFragment.requestCode;
                ExternalWebFragment fragment = host.fragment;
                DialogFragment menuDialog = fragment.createMenuDialog();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                ModelMappersKt.requireNotNullNamed(childFragmentManager, "getChildFragmentManager(...)");
                // Shown on the fragment's child fragment manager with no tag, so the dialog
                // belongs to the web fragment.
                menuDialog.show(childFragmentManager, null);
                return;
            case 1:
                ModelMappersKt.requireParameterNotNull(bridge, "this$0");
                WebJsonHelper host2 = bridge.host;
                ModelMappersKt.requireNotNullValue(host2);
                // requireActivity throws IllegalStateException if the fragment is detached by the
                // time the task runs.
                host2.fragment.requireActivity().finish();
                return;
            case 2:
                ModelMappersKt.requireParameterNotNull(bridge, "this$0");
                ModelMappersKt.requireNotNullValue(bridge.host);
                return;
            default:
                ModelMappersKt.requireParameterNotNull(bridge, "this$0");
                WebJsonHelper host4 = bridge.host;
                // Unlike the other branches, a missing host is tolerated here and the task does
                // nothing.
                if (host4 != null) {
                    ChapterNavigator loginNavigator = LoginActivity.loginDialogConfig;
                    Fragment fragment2 = host4.fragment;
                    Context context = fragment2.requireContext();
                    ModelMappersKt.requireNotNullNamed(context, "requireContext(...)");
                    Intent intent = loginNavigator.createIntent(context);
                    intent.putExtra("source_page", "h5");
                    // Started from the fragment with request code 100, so the result is delivered
                    // to that fragment; the source_page extra carries the same "h5" tag the
                    // bridge's other paths send.
                    fragment2.startActivityForResult(intent, 100);
                    return;
                }
                return;
        }
    }
}
