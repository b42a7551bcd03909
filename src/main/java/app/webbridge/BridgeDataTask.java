package app.webbridge;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.velnolor.app.ui.web.ExternalWebViewModel;

import java.util.List;

/**
 * Hands what the page sent through the bridge to the web screen on the main thread: kind 26 the
 * page's metas (its "title" becomes the menu dialog's title), kind 27 the page's menu entries.
 */
public final class BridgeDataTask implements Runnable {
    public final int kind;
    public final JsBridge bridge;
    public final Object data;

    public BridgeDataTask(int kind, JsBridge bridge, Object data) {
        this.kind = kind;
        this.bridge = bridge;
        this.data = data;
    }

    @Override
    public void run() {
        if (bridge.host == null) {
            return;
        }
        ExternalWebViewModel viewModel = new ViewModelProvider(bridge.host.fragment.requireActivity())
                .get(ExternalWebViewModel.class);
        if (kind == 26) {
            viewModel.stateData.setValue(((Bundle) data).getString("title", ""));
        } else {
            viewModel.titleData.setValue((List<Bundle>) data);
        }
    }
}
