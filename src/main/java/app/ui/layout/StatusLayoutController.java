/*
 * Drives a StatusLayout between its loading, content, empty, empty-recommend and error states, and
 * fills in the views of those states. The layout reference is nullable: when it is null, every
 * call does nothing. An ON_DESTROY event from the lifecycle stops observing and clears the layout.
 * The fill methods set text, images and listeners but do not switch the state, so a caller pairs
 * them with a show call. The methods from reset onward are aliases that forward to these same
 * steps.
 */
package app.ui.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.ui.reader_group.extra.SpacingItemDecoration;
import app.util.ModelMappersKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnolor.app.R;
import com.velnolor.app.ui.download.manage.ManageRecommendClickListener;

import group.deny.app.widgets.StatusLayout;

public final class StatusLayoutController implements LifecycleEventObserver {
    /**
     * Not set by the constructor. It is used only to remove this observer on destroy; when it is
     * null, removal is skipped.
     */
    public LifecycleOwner lifecycleOwner;
    public StatusLayout statusLayout;
    /**
     * The last decoration and touch listener this controller added, so a repeat showEmptyRecommend
     * replaces them instead of stacking them.
     */
    private SpacingItemDecoration addedDecoration;
    private ManageRecommendClickListener addedTouchListener;

    public StatusLayoutController(StatusLayout statusLayout) {
        this.statusLayout = statusLayout;
    }

    public final void showContent() {
        StatusLayout statusLayout = this.statusLayout;
        if (statusLayout != null) {
            statusLayout.setState(StatusLayout.State.CONTENT, false);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            LifecycleOwner owner = this.lifecycleOwner;
            if (owner != null) {
                Lifecycle lifecycle = owner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.removeObserver(this);
                }
            }
            // After this, every show and fill call does nothing unless setLayout supplies a layout
            // again.
            this.statusLayout = null;
        }
    }

    /** The same cleanup as ON_DESTROY, for owners that drop the layout themselves. */
    public final void onDestroy() {
        onStateChanged(this.lifecycleOwner, Lifecycle.Event.ON_DESTROY);
    }

    public final void showEmpty() {
        StatusLayout statusLayout = this.statusLayout;
        if (statusLayout != null) {
            statusLayout.setState(StatusLayout.State.EMPTY, false);
        }
    }

    public final void showError() {
        StatusLayout statusLayout = this.statusLayout;
        if (statusLayout != null) {
            statusLayout.setState(StatusLayout.State.ERROR, false);
        }
    }

    public final void hideStatus() {
        StatusLayout statusLayout = this.statusLayout;
        if (statusLayout != null) {
            statusLayout.hideStatus();
        }
    }

    /**
     * Fills the EMPTY state's description and image only.
     */
    public final void showEmptyState(int imageRes, String desc) {
        StatusLayout statusLayout = this.statusLayout;
        if (statusLayout != null) {
            StatusLayout.State realState = StatusLayout.State.EMPTY;
            ((TextView) statusLayout.findStateView(realState, R.id.state_empty_desc)).setText(desc);
            ((ImageView) statusLayout.findStateView(realState, R.id.state_empty_image)).setImageResource(imageRes);
        }
    }

    public final void showEmptyRecommend(String desc, String recommendTitle, GridLayoutManager gridLayoutManager, BaseQuickAdapter baseQuickAdapter, ManageRecommendClickListener manageRecommendClickListener, SpacingItemDecoration spacingItemDecoration) {
        ModelMappersKt.requireParameterNotNull(recommendTitle, "recommendTitle");
        ModelMappersKt.requireParameterNotNull(baseQuickAdapter, "adapter");
        StatusLayout statusLayout = this.statusLayout;
        if (statusLayout == null) {
            return;
        }
        // All views below come from the EMPTY_RECOMMEND state; this method does not show that
        // state.
        StatusLayout.State realState = StatusLayout.State.EMPTY_RECOMMEND;
        ((TextView) statusLayout.findStateView(realState, R.id.state_empty_desc)).setText(desc);
        ((TextView) statusLayout.findStateView(realState, R.id.state_empty_recommend_title)).setText(recommendTitle);
        RecyclerView recyclerView = (RecyclerView) statusLayout.findStateView(realState, R.id.state_empty_recommend);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(baseQuickAdapter);
        // The decoration from the previous call is removed first, so repeated calls leave only one
        // spacing decoration on the list.
        if (addedDecoration != null) {
            recyclerView.removeItemDecoration(addedDecoration);
        }
        recyclerView.addItemDecoration(spacingItemDecoration);
        addedDecoration = spacingItemDecoration;
        ((ImageView) statusLayout.findStateView(realState, R.id.state_empty_image)).setImageResource(R.drawable.img_list_empty_state);
        // Same rule for the touch listener: only the most recent one stays attached.
        if (addedTouchListener != null) {
            recyclerView.removeOnItemTouchListener(addedTouchListener);
        }
        recyclerView.addOnItemTouchListener(manageRecommendClickListener);
        addedTouchListener = manageRecommendClickListener;
    }

    public final void showErrorWithRetry(String desc, View.OnClickListener onRetryListener) {
        StatusLayout statusLayout = this.statusLayout;
        if (statusLayout != null) {
            // Sets the ERROR state's text, image and retry listener without showing the state.
            StatusLayout.State realState = StatusLayout.State.ERROR;
            ((TextView) statusLayout.findStateView(realState, R.id.state_error_desc)).setText(desc);
            ((ImageView) statusLayout.findStateView(realState, R.id.state_error_image)).setImageResource(R.drawable.img_error_state);
            ((TextView) statusLayout.findStateView(realState, R.id.state_error_retry)).setOnClickListener(onRetryListener);
        }
    }

    public final void updateErrorDesc(String desc) {
        StatusLayout statusLayout = this.statusLayout;
        if (statusLayout != null) {
            ((TextView) statusLayout.findStateView(StatusLayout.State.ERROR, R.id.state_error_desc)).setText(desc);
        }
    }

    // The names the screens call the same steps by.

    public final void showLoading() {
        StatusLayout statusLayout = this.statusLayout;
        if (statusLayout != null) {
            statusLayout.setState(StatusLayout.State.LOADING, false);
        }
    }

    /** Back to the loading state, as a retry starts over (showLoading). */
    public final void reset() {
        showLoading();
    }

    public final void showSuccess() {
        showContent();
    }

    public final void setEmptyStatus(int imageRes, String desc) {
        showEmptyState(imageRes, desc);
    }

    public final void setErrorStatus(String desc, View.OnClickListener onRetryListener) {
        showErrorWithRetry(desc, onRetryListener);
    }

    /** setErrorStatus under the name the same-author screen calls. */
    public final void setErrorClick(String desc, View.OnClickListener onRetryListener) {
        setErrorStatus(desc, onRetryListener);
    }

    public final void setErrorText(String desc) {
        updateErrorDesc(desc);
    }

    public final void setErrorMessage(String desc) {
        updateErrorDesc(desc);
    }

    public final StatusLayout getLayout() {
        return statusLayout;
    }

    public final void setLayout(StatusLayout layout) {
        // Replaces the layout, including after destroy has cleared it.
        this.statusLayout = layout;
    }

    /**
     * This two-argument overload sets the retry listener too, unlike the one-argument
     * setErrorText, which changes only the text.
     */
    public final void setErrorText(String desc, View.OnClickListener onRetryListener) {
        showErrorWithRetry(desc, onRetryListener);
    }

    /** setErrorStatus and setEmptyStatus under the names the payment log page calls. */
    public final void setErrorState(String desc, View.OnClickListener onRetryListener) {
        setErrorStatus(desc, onRetryListener);
    }

    public final void setEmptyState(int imageRes, String desc) {
        setEmptyStatus(imageRes, desc);
    }
}
