/*
 * Describes a full-width payment channel title row whose only state is a night-theme flag. The
 * row's view is built in code. The controller sets the flag through nightTheme() before addTo,
 * since addTo records the model's state and each bind pass rechecks it. bind copies the flag onto
 * the view, and handlePostBind then calls refresh so the view redraws with the flag already in
 * place. equals and hashCode include the flag, so Epoxy's diffing rebinds the row when only the
 * theme changes.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for {@link ReaderPaymentChannelTitleItem}, a view created programmatically.
 */
public final class ReaderPaymentChannelTitleItemModel extends EpoxyModel<ReaderPaymentChannelTitleItem>
    implements GeneratedModel<ReaderPaymentChannelTitleItem>, PaymentSummaryModel {
    /**
     * Defaults to false, and reset() sets it back to false, so a recycled model never carries over
     * a previous theme.
     */
    public boolean nightTheme_Boolean = false;

    @Override
    public View buildView(ViewGroup parent) {
        ReaderPaymentChannelTitleItem v =
            new ReaderPaymentChannelTitleItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the title spans the parent's width and
        // is only as tall as its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at the moment it is added, which the pre-bind and post-bind
        // validation later compares against.
        addWithDebugValidation(controller);
    }

    public ReaderPaymentChannelTitleItemModel withDialogItemId() {
        // Uses a fixed key, so every instance built with this method gets the same id.
        super.id("paymentChannelTitleDialogItem");
        return this;
    }

    public ReaderPaymentChannelTitleItemModel nightTheme(boolean nightTheme) {
        // Must run before the field changes so Epoxy can reject edits made after the model was
        // added to a controller.
        onMutation();
        this.nightTheme_Boolean = nightTheme;
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count puts the title on its own row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void handlePostBind(ReaderPaymentChannelTitleItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after the flag has been copied in bind, so the view redraws once with its final
        // state.
        object.refresh();
    }

    @Override
    public void onVisibilityStateChanged(int state,
                                         ReaderPaymentChannelTitleItem view) {
        super.onVisibilityStateChanged(state, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                                    float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth,
                                    ReaderPaymentChannelTitleItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public int getDefaultLayout() {
        // Views here come from buildView, so asking for a layout resource is a usage error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, ReaderPaymentChannelTitleItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ReaderPaymentChannelTitleItem object) {
        object.nightTheme = nightTheme_Boolean;
    }

    @Override
    public void bind(ReaderPaymentChannelTitleItem object, EpoxyModel previousModel) {
        // A model of another type says nothing about the view's current flag, so the flag is
        // written unconditionally.
        if (!(previousModel instanceof ReaderPaymentChannelTitleItemModel)) {
            object.nightTheme = nightTheme_Boolean;
            return;
        }

        ReaderPaymentChannelTitleItemModel that = (ReaderPaymentChannelTitleItemModel) previousModel;

        // The view is touched only when the flag differs. For example, false then true writes
        // true, while true then true leaves the view alone.
        if (nightTheme_Boolean != that.nightTheme_Boolean) {
            object.nightTheme = nightTheme_Boolean;
        }
    }

    @Override
    public void unbind(ReaderPaymentChannelTitleItem object) {
        super.unbind(object);
    }

    @Override
    public String toString() {
        return "ReaderPaymentChannelTitleItemModel_{"
            + "nightTheme_Boolean=" + nightTheme_Boolean
            + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReaderPaymentChannelTitleItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ReaderPaymentChannelTitleItemModel that = (ReaderPaymentChannelTitleItemModel) o;
        if (nightTheme_Boolean != that.nightTheme_Boolean) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (nightTheme_Boolean ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel reset() {
        // Restores the field default first, and super.reset() then resets Epoxy's own state such
        // as the id.
        nightTheme_Boolean = false;
        super.reset();
        return this;
    }

    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public EpoxyModel show() {
        super.show();
        return this;
    }

    public EpoxyModel show(boolean shouldShow) {
        super.show(shouldShow);
        return this;
    }

    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    public EpoxyModel spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    public EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }
}
