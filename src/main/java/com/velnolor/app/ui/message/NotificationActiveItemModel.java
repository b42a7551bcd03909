/*
 * Epoxy model for a NotificationActiveItem built in code rather than from a layout. It holds a
 * sameDay flag, the message and five callbacks, and copies them onto the view on bind. On a diffed
 * bind it sets only what differs from the previous model, and after binding it calls bindMessage
 * so the view draws with every property in place. unbind clears the callbacks, and visibility
 * state events are forwarded to the view's visible and fully visible listeners.
 */
package com.velnolor.app.ui.message;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.model.DLMessage;

public final class NotificationActiveItemModel extends EpoxyModel<NotificationActiveItem> implements GeneratedModel<NotificationActiveItem> {
    /**
     * Callbacks are compared only by whether they are null, in the diffed bind, equals and
     * hashCode. Replacing one non-null callback with another therefore does not count as a change.
     */
    public Function1 listener = null;
    public Function2 actionListener = null;
    public Function1 expandListener = null;
    public Function2 visibleChangeListener = null;
    public Function2 fullVisibleChangeListener = null;
    /**
     * Required: addTo throws unless message() was called, even if it was called with null.
     */
    public DLMessage message;
    /**
     * One bit per property, set by its setter in order 0 to 6. Only bit 1, for message, is ever
     * checked.
     */
    public final BitSet requiredFlags = new BitSet(7);
    public boolean sameDay = false;

    /**
     * Only sameDay and message are printed; the callbacks are left out.
     */
    public final String toString() {
        return "NotificationActiveItemModel_{sameDay_Boolean=" + this.sameDay + ", message_DLMessage=" + this.message + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getViewType() {
        return 0;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController epoxyController) {
        // The base class adds the model first and the required-message check runs after. A model
        // built with only sameDay(true) has bit 0 set and bit 1 clear, so it throws
        // IllegalStateException here.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for message");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public View buildView(ViewGroup parent) {
        View view = new NotificationActiveItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the item fills the list width and is as
        // tall as its content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, NotificationActiveItem notificationActiveItem, int position) {
        // Throws if the model's state changed after it was added to the controller, before any
        // property reaches the view.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(NotificationActiveItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind has copied every property, so bindMessage sees the final message,
        // sameDay and callbacks.
        object.bindMessage();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(NotificationActiveItem item) {
        applyProperties(item);
    }

    public final NotificationActiveItemModel withId(String id) {
        // The string goes through Epoxy's CharSequence id, which turns it into the model's numeric
        // id.
        super.id(id);
        return this;
    }

    /** The controller's name for {@link #withId}. */
    public final NotificationActiveItemModel withStringId(String id) {
        return withId(id);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(NotificationActiveItem item) {
        // Only the callbacks are cleared, so a recycled view cannot call back into a model it no
        // longer shows. sameDay and message stay until the next bind sets them.
        super.unbind(item);
        item.setListener(null);
        item.setActionListener(null);
        item.setExpandListener(null);
        item.setVisibleChangeListener(null);
        item.setFullVisibleChangeListener(null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(NotificationActiveItem oldModel, EpoxyModel<?> previousModel) {
        // Same model type: only properties that differ from the previous model are set, which
        // saves view work on a rebind.
        if (previousModel instanceof NotificationActiveItemModel) {
            NotificationActiveItemModel that = (NotificationActiveItemModel) previousModel;
            if (this.sameDay != that.sameDay) {
                oldModel.setSameDay(this.sameDay);
            }
            if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
                oldModel.setVisibleChangeListener(this.visibleChangeListener);
            }
            if ((this.fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
                oldModel.setFullVisibleChangeListener(this.fullVisibleChangeListener);
            }
            if ((this.listener == null) != (that.listener == null)) {
                oldModel.setListener(this.listener);
            }
            if ((this.actionListener == null) != (that.actionListener == null)) {
                oldModel.setActionListener(this.actionListener);
            }
            if ((this.expandListener == null) != (that.expandListener == null)) {
                oldModel.setExpandListener(this.expandListener);
            }
            DLMessage dLMessage = this.message;
            // Null-safe message check: both null counts as unchanged, and one null counts as
            // changed. The field is written directly, and handlePostBind's bindMessage renders it.
            if (dLMessage != null ? true ^ dLMessage.equals(that.message) : that.message != null) {
                oldModel.message = this.message;
                return;
            }
            return;
        }
        // The previous model is of another type, so every property is written.
        applyProperties(oldModel);
    }

    public final void applyProperties(NotificationActiveItem notificationActiveItem) {
        // Writes every property unconditionally. The plain bind uses it, and so does a diffed bind
        // against a different model type.
        notificationActiveItem.setSameDay(this.sameDay);
        notificationActiveItem.setVisibleChangeListener(this.visibleChangeListener);
        notificationActiveItem.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        notificationActiveItem.setListener(this.listener);
        notificationActiveItem.setActionListener(this.actionListener);
        notificationActiveItem.setExpandListener(this.expandListener);
        notificationActiveItem.message = this.message;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes the whole row when the list is laid out as a grid.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<NotificationActiveItem> reset() {
        // Clearing the flags means a reset model must get message() again before addTo accepts it.
        this.requiredFlags.clear();
        this.sameDay = false;
        this.message = null;
        this.listener = null;
        this.actionListener = null;
        this.expandListener = null;
        this.visibleChangeListener = null;
        this.fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleH, float percentVisibleV, int visibleH, int visibleV, NotificationActiveItem object) {
        super.onVisibilityChanged(percentVisibleH, percentVisibleV, visibleH, visibleV, object);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, NotificationActiveItem view) {
        // States 3 and 4 call the fully visible listener with false and true, and states 5 and 6
        // call the visible listener with true and false. States 0 to 2 and any other value call no
        // listener. Each listener is read from the view, so it is skipped once unbind has cleared
        // it.
        switch (visibilityState) {
            case 0:
            case 1:
            case 2:
                int id = view.getMessage().id;
                break;
            case 3:
                if (view.fullVisibleChangeListener != null) {
                    view.fullVisibleChangeListener.invoke(false, view.getMessage());
                }
                int id2 = view.getMessage().id;
                break;
            case 4:
                if (view.fullVisibleChangeListener != null) {
                    view.fullVisibleChangeListener.invoke(true, view.getMessage());
                }
                int id3 = view.getMessage().id;
                break;
            case 5:
                if (view.visibleChangeListener != null) {
                    view.visibleChangeListener.invoke(true, view.getMessage());
                }
                int id4 = view.getMessage().id;
                break;
            case 6:
                if (view.visibleChangeListener != null) {
                    view.visibleChangeListener.invoke(false, view.getMessage());
                }
                int id5 = view.getMessage().id;
                break;
        }
        // The base handling runs for every state, after any forwarding above.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<NotificationActiveItem> hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<NotificationActiveItem> show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<NotificationActiveItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<NotificationActiveItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<NotificationActiveItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<NotificationActiveItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<NotificationActiveItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<NotificationActiveItem> id(CharSequence key, CharSequence... formatArgs) {
        super.id(key, formatArgs);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<NotificationActiveItem> id(CharSequence key, long secondaryId) {
        super.id(key, secondaryId);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<NotificationActiveItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel<NotificationActiveItem> layout(int layoutRes) {
        // The view always comes from buildView, so a layout resource is refused.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Checks the same things as the diffed bind, plus the base class's own fields: sameDay and
     * message by value, callbacks by presence only.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NotificationActiveItemModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        NotificationActiveItemModel that = (NotificationActiveItemModel) other;
        if (this.sameDay != that.sameDay) {
            return false;
        }
        DLMessage dLMessage = this.message;
        if (dLMessage != null ? !dLMessage.equals(that.message) : that.message != null) {
            return false;
        }
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }
        if ((this.actionListener == null) != (that.actionListener == null)) {
            return false;
        }
        if ((this.expandListener == null) != (that.expandListener == null)) {
            return false;
        }
        if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        if ((this.fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // Each callback adds 1 if set and 0 if not, as equals treats them. Two models that differ
        // only in which non-null callback they hold therefore get the same hash.
        return (((((((((((((result * 28629151) + (this.sameDay ? 1 : 0)) * 31) + (this.message != null ? this.message.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.actionListener != null ? 1 : 0)) * 31) + (this.expandListener != null ? 1 : 0)) * 31) + (this.visibleChangeListener != null ? 1 : 0)) * 31) + (this.fullVisibleChangeListener != null ? 1 : 0);
    }

    // Setters in the generated style: each marks its prop as set (the bit addTo checks for
    // message is 1) and returns this model for chaining.
    public NotificationActiveItemModel sameDay(boolean value) {
        requiredFlags.set(0);
        // onMutation runs before the write so Epoxy can reject a change to a model that has
        // already been added to a controller.
        onMutation();
        this.sameDay = value;
        return this;
    }

    public NotificationActiveItemModel message(DLMessage value) {
        requiredFlags.set(1);
        onMutation();
        this.message = value;
        return this;
    }

    public NotificationActiveItemModel listener(Function1<DLMessage, kotlin.Unit> value) {
        requiredFlags.set(2);
        onMutation();
        this.listener = value;
        return this;
    }

    public NotificationActiveItemModel actionListener(Function2<DLMessage, View, kotlin.Unit> value) {
        requiredFlags.set(3);
        onMutation();
        this.actionListener = value;
        return this;
    }

    public NotificationActiveItemModel expandListener(Function1<DLMessage, kotlin.Unit> value) {
        requiredFlags.set(4);
        onMutation();
        this.expandListener = value;
        return this;
    }

    public NotificationActiveItemModel visibleChangeListener(Function2<Boolean, DLMessage, kotlin.Unit> value) {
        requiredFlags.set(5);
        onMutation();
        this.visibleChangeListener = value;
        return this;
    }

    public NotificationActiveItemModel fullVisibleChangeListener(Function2<Boolean, DLMessage, kotlin.Unit> value) {
        requiredFlags.set(6);
        onMutation();
        this.fullVisibleChangeListener = value;
        return this;
    }
}
