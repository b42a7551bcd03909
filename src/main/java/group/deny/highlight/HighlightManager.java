package group.deny.highlight;

import androidx.fragment.app.FragmentActivity;

import com.velnolor.app.BaseBindingFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

import android.view.View;

import tooltip.TooltipConfig;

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

    /**
     * Adds a group that only cuts the supplied view out of the mask (no tip), e.g. a cover the
     * shelf guide points at. Like addItemsLazy, nothing is added once the controller has started.
     */
    public final void addHighlightsLazy(Function0<? extends View> viewProvider) {
        HighlightController highlightController = this.helper;
        if (!highlightController.started) {
            TooltipConfig config = new TooltipConfig();
            config.setAnchor(viewProvider.invoke());
            highlightController.pendingGroups.add(kotlin.collections.CollectionsKt.listOf(config));
        }
    }

    /** Adds one tip, built by parameter, as its own group (addItemsLazy with a typed supplier). */
    public final void setParameter(Function0<? extends TooltipConfig> parameter) {
        addItemsLazy(parameter);
    }

    public final void show() {
        this.helper.show();
    }

    public final void dismiss() {
        this.helper.dismiss();
    }
}
