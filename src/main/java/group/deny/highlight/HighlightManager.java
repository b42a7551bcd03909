package group.deny.highlight;

import androidx.fragment.app.FragmentActivity;

import com.velnolor.app.BaseBindingFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Delegates every call to HighlightController.
 */
public final class HighlightManager {
    public final HighlightController helper;
    // The same controller under the name the guides set listeners on.
    public final HighlightController controller;
    // ... and under the name the shelf sets its dismiss listener on.
    public final HighlightController options;

    public HighlightManager(FragmentActivity host) {
        this.helper = new HighlightController(host);
        this.controller = this.helper;
        this.options = this.helper;
    }

    public HighlightManager(BaseBindingFragment baseBindingFragment) {
        this.helper = new HighlightController(baseBindingFragment.requireActivity());
        this.controller = this.helper;
        this.options = this.helper;
    }

    public final void init() {
        this.helper.init();
    }

    public final void release() {
        this.helper.release();
    }

    public final void addItemsLazy(Function0 function0) {
        HighlightController highlightController = this.helper;
        highlightController.getClass();
        // Once the controller has started, the supplier is never invoked and its items are
        // dropped. Add items before that point.
        if (!highlightController.started) {
            List items = kotlin.collections.CollectionsKt.listOf(function0.invoke());
            highlightController.pendingGroups.add(items);
        }
    }

    public final void show() {
        this.helper.show();
    }

    public final void dismiss() {
        this.helper.dismiss();
    }
}
