/*
 * Epoxy model for a full-width NotificationTopItem built in code, carrying a type number, a
 * read-all flag and one click callback. Nothing is required before addTo, so unset props keep
 * their defaults of type 0, showReadAll false and no listener. Bind pushes all props, or only the
 * changed ones when a previous model is given, and handlePostBind then calls bindData so the view
 * renders after its props are in place.
 */
package com.velnolor.app.ui.message;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function0;

public final class NotificationTopItemModel extends EpoxyModel < NotificationTopItem > implements GeneratedModel < NotificationTopItem > {
    public int type;
    public boolean showReadAll = false;
    public Function0 listener = (Function0)null;

    public NotificationTopItemModel() {
    }

    /**
     * Spans every column of the grid, e.g. 3 of 3 in a three-column layout.
     */
    @Override public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override public int getViewType() {
        return 0;
    }

    /**
     * There is no required-prop check here, so a model with no setter called is added as it
     * stands.
     */
    @Override public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override public View buildView(ViewGroup parent) {
        NotificationTopItem view = new NotificationTopItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Diff bind against the view's previous model; a model of another class falls back to a full
     * bind.
     */
    @Override public void bind(NotificationTopItem view, EpoxyModel < ? > previousModel) {
        if(!(previousModel instanceof NotificationTopItemModel)) {
            bind(view);
            return;
        }
        NotificationTopItemModel that = (NotificationTopItemModel)previousModel;
        // The listener is checked only for null versus non-null, so replacing one listener with
        // another is not passed on to the view.
        if((listener == null) != (that.listener == null)) {
            view.setListener(listener);
        }
        if(type != that.type) {
            view.setType(type);
        }
        if(showReadAll != that.showReadAll) {
            view.setShowReadAll(showReadAll);
        }
    }

    /**
     * Sets every prop but does not render; bindData runs later in handlePostBind.
     */
    @Override public void bind(NotificationTopItem view) {
        view.setListener(listener);
        view.setType(type);
        view.setShowReadAll(showReadAll);
    }

    /**
     * Only the listener is cleared; type and showReadAll stay on the recycled view until the next
     * bind.
     */
    @Override public void unbind(NotificationTopItem view) {
        super.unbind(view);
        view.setListener((Function0)null);
    }

    /**
     * Restores the constructed defaults so the model can be reused.
     */
    @Override public NotificationTopItemModel reset() {
        type = 0;
        showReadAll = false;
        listener = (Function0)null;
        super.reset();
        return this;
    }


    public NotificationTopItemModel withId(String id) {
        super.id(id);
        return this;
    }

    public NotificationTopItemModel hide() {
        super.hide();
        return this;
    }

    public NotificationTopItemModel id(long id) {
        super.id(id);
        return this;
    }

    public NotificationTopItemModel show() {
        super.show();
        return this;
    }

    public NotificationTopItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    public NotificationTopItemModel id(long id1, long id2) {
        super.id(id1,id2);
        return this;
    }

    @Override public NotificationTopItemModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override public NotificationTopItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override public NotificationTopItemModel id(CharSequence key1, CharSequence...
        key2) {
        super.id(key1,key2);
        return this;
    }

    @Override public NotificationTopItemModel id(CharSequence key, long id) {
        super.id(key,id);
        return this;
    }

    @Override public NotificationTopItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }


@Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, NotificationTopItem notificationTopItem, int position){
      // Fails if the model's state differs from what it was when added to the controller.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final NotificationTopItem notificationTopItem, int position){
       validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
       // Rendering runs after validation and after bind has set the listener, type and
       // showReadAll.
       notificationTopItem.bindData();
    }
@Override
    public void onVisibilityStateChanged(int visibilityState, NotificationTopItem notificationTopItem) {
        super.onVisibilityStateChanged(visibilityState, notificationTopItem);
    }

@Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NotificationTopItem notificationTopItem) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, notificationTopItem);
    }

    public String toString() {
        return "NotificationTopItemModel_{" +
        "type_Int=" + type +
        ", showReadAll_Boolean=" + showReadAll +
        "}" + super.toString();
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof NotificationTopItemModel)) {
            return false;
        }

        if(!super.equals(o)) {
            return false;
        }

        NotificationTopItemModel that = (NotificationTopItemModel)o;
        if(type != that.type) {
            return false;
        }

        if(showReadAll != that.showReadAll) {
            return false;
        }

        // The listener is compared by presence only, matching the 0 or 1 it adds in hashCode.
        if((listener == null) != (that.listener == null)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // 28629151 is 31^5
        result = 28629151 * result + type;
        result = 31 * result + (showReadAll ? 1 : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    /**
     * The view is created in buildView, so asking for a layout resource is an error.
     */
    @Override public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override public NotificationTopItemModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    // Setters in the generated style: each marks its prop as set (the bit addTo checks for
    // message is 1) and returns this model for chaining.
    public NotificationTopItemModel type(int value) {
        // These setters only call onMutation and assign the value; no prop flag is recorded
        // because addTo checks none.
        onMutation();
        this.type = value;
        return this;
    }

    public NotificationTopItemModel showReadAll(boolean value) {
        onMutation();
        this.showReadAll = value;
        return this;
    }

    public NotificationTopItemModel listener(Function0<kotlin.Unit> value) {
        onMutation();
        this.listener = value;
        return this;
    }
}
