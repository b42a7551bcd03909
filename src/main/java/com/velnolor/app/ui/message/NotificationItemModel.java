/*
 * Epoxy model that binds one notification message to a full-width NotificationItem built in code.
 * Props are set through chaining setters, which record a bit in attributeFlags and call
 * onMutation, and addTo then insists that the message prop was set. On bind the model copies its
 * props onto the view, or only the changed ones when a previous model is given, and handlePostBind
 * calls bindMessage afterwards so the view renders with everything already in place. Epoxy
 * visibility states are forwarded to the listeners held by the view, and unbind detaches those
 * listeners.
 */
package com.velnolor.app.ui.message;

import android.view.View;
import android.view.ViewGroup;

import app.model.DLMessage;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationItemModel extends EpoxyModel < NotificationItem > implements GeneratedModel < NotificationItem > {
    /**
     * One bit per prop in setter order: 0 sameDay, 1 message, 2 listener, 3 actionListener, 4
     * visibleChangeListener, 5 fullVisibleChangeListener. Assigning the public fields directly
     * leaves these bits unset.
     */
    public final BitSet attributeFlags = new BitSet(6);
    public boolean sameDay = false;
    public DLMessage message;
    public Function1 listener = null;
    public Function2 actionListener = null;
    public Function2 visibleChangeListener = null;
    public Function2 fullVisibleChangeListener = null;

    public NotificationItemModel() {
    }
    /**
     * Reads the listeners stored on the view, so it reports only to what bind last installed.
     * States 3 and 4 send false and true to the full-visibility listener, states 5 and 6 send true
     * and false to the visibility listener, and states 0 to 2 only read the message id.
     */
    @Override public void onVisibilityStateChanged(int visibilityState, final NotificationItem view) {
        switch (visibilityState) {
            case 0: {
                int id = view.getMessage().id;
                break;
            }
            case 1: {
                int id = view.getMessage().id;
                break;
            }
            case 2: {
                int id = view.getMessage().id;
                break;
            }
            case 3: {

                if (view.fullVisibleChangeListener != null) {

                    view.fullVisibleChangeListener.invoke(Boolean.FALSE, view.getMessage());
                }

                int id = view.getMessage().id;
                break;
            }
            case 4: {

                if (view.fullVisibleChangeListener != null) {

                    view.fullVisibleChangeListener.invoke(Boolean.TRUE, view.getMessage());
                }

                int id = view.getMessage().id;
                break;
            }
            case 5: {

                if (view.visibleChangeListener != null) {
                    view.visibleChangeListener.invoke(Boolean.TRUE, view.getMessage());
                }
                int id = view.getMessage().id;
                break;
            }
            case 6: {

                if (view.visibleChangeListener != null) {
                    view.visibleChangeListener.invoke(Boolean.FALSE, view.getMessage());
                }
                int id = view.getMessage().id;
                break;
            }
            default: {
                break;
            }
        }
        // The superclass handler runs for every state, after any listener call above.
        super.onVisibilityStateChanged(visibilityState,view);
    }

    /**
     * Every item takes the whole row, e.g. 2 of 2 columns in a two-column grid.
     */
    @Override public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override public int getViewType() {
        return 0;
    }

    @Override public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A message(null) call still sets bit 1 and passes; only a model whose message setter was
        // never called since construction or reset throws here.
        if(!attributeFlags.get(1)) {
            throw new IllegalStateException("A value is required for message");
        }
    }

    @Override public View buildView(ViewGroup parent) {
        NotificationItem view = new NotificationItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * Diff bind against the model that last used this view; a previous model of another class gets
     * a full bind instead.
     */
    @Override public void bind(NotificationItem view, EpoxyModel < ? > previousModel) {
        if(!(previousModel instanceof NotificationItemModel)) {
            bind(view);
            return;
        }
        NotificationItemModel that = (NotificationItemModel)previousModel;
        if(sameDay != that.sameDay) {
            view.setSameDay(sameDay);
        }
        // Listeners are compared only by being null or not, so swapping one non-null listener for
        // another leaves the view holding the old one.
        if((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            view.setVisibleChangeListener(visibleChangeListener);
        }
        if((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            view.setFullVisibleChangeListener(fullVisibleChangeListener);
        }
        if((listener == null) != (that.listener == null)) {
            view.setListener(listener);
        }
        if((actionListener == null) != (that.actionListener == null)) {
            view.setActionListener(actionListener);
        }
        // The message is compared with equals and only stored on the field here; the view renders
        // it later in handlePostBind.
        if(message != null ? !message.equals(that.message) : that.message != null) {
            view.message = message;
        }
    }

    @Override public void bind(NotificationItem view) {
        view.setSameDay(sameDay);
        view.setVisibleChangeListener(visibleChangeListener);
        view.setFullVisibleChangeListener(fullVisibleChangeListener);
        view.setListener(listener);
        view.setActionListener(actionListener);
        view.message = message;
    }

    /**
     * Detaches all four listeners so a recycled view keeps no callbacks from this model; sameDay
     * and message stay on the view until the next bind.
     */
    @Override public void unbind(NotificationItem view) {
        super.unbind(view);
        view.setListener(null);
        view.setActionListener(null);
        view.setVisibleChangeListener(null);
        view.setFullVisibleChangeListener(null);
    }

    /**
     * Clearing attributeFlags means message must be set again before the next addTo.
     */
    @Override public NotificationItemModel reset() {
        attributeFlags.clear();
        sameDay = false;
        this.message = null;
        listener = null;
        actionListener = null;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
        super.reset();
        return this;
    }


    public NotificationItemModel withId(String id) {
        super.id(id);
        return this;
    }

    public NotificationItemModel hide() {
        super.hide();
        return this;
    }

    public NotificationItemModel id(long id) {
        super.id(id);
        return this;
    }

    public NotificationItemModel show() {
        super.show();
        return this;
    }

    public NotificationItemModel show(boolean show) {
        super.show(show);
        return this;
    }

    public NotificationItemModel id(long id1, long id2) {
        super.id(id1,id2);
        return this;
    }

    @Override public NotificationItemModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override public NotificationItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override public NotificationItemModel id(CharSequence key1, CharSequence...
        key2) {
        super.id(key1,key2);
        return this;
    }

    @Override public NotificationItemModel id(CharSequence key, long id) {
        super.id(key,id);
        return this;
    }

    @Override public NotificationItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

@Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, NotificationItem notificationItem, int position){
      // Fails if the model's state differs from what it was when added to the controller.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final NotificationItem notificationItem, int position){
       validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
       // Runs only after the post-bind check, so bindMessage sees sameDay, the listeners and the
       // message already set by bind.
       notificationItem.bindMessage();
    }
@Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, NotificationItem notificationItem) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, notificationItem);
    }

    public String toString() {
        return "NotificationItemModel_{" +
        "sameDay_Boolean=" + sameDay +
        ", message_DLMessage=" + message +
        "}" + super.toString();
    }

    /**
     * Listeners count only by being null or not, matching hashCode, so two models that differ only
     * in which non-null listener they hold compare equal.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof NotificationItemModel)) {
            return false;
        }

        if(!super.equals(o)) {
            return false;
        }

        NotificationItemModel that = (NotificationItemModel)o;
        if(sameDay != that.sameDay) {
            return false;
        }

        if(message != null ? !message.equals(that.message): that.message != null) {
            return false;
        }

        if((listener == null) != (that.listener == null)) {
            return false;
        }

        if((actionListener == null) != (that.actionListener == null)) {
            return false;
        }

        if((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }

        if((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = super.hashCode();
        // 28629151 is 31^5
        result = 28629151 * result + (sameDay ? 1 : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        // Each listener adds only 1 or 0, so the hash tracks whether it is present, not which
        // function it is.
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (actionListener != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        result = 31 * result + (fullVisibleChangeListener != null ? 1 : 0);
        return result;
    }

    /**
     * There is no layout resource because buildView creates the view in code, so both layout hooks
     * throw.
     */
    @Override public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override public NotificationItemModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    // Setters in the generated style: each marks its prop as set (the bit addTo checks for
    // message is 1) and returns this model for chaining.
    public NotificationItemModel sameDay(boolean value) {
        // onMutation runs before the write so Epoxy can detect a model that is changed after being
        // added.
        attributeFlags.set(0);
        onMutation();
        this.sameDay = value;
        return this;
    }

    public NotificationItemModel message(DLMessage value) {
        attributeFlags.set(1);
        onMutation();
        this.message = value;
        return this;
    }

    public NotificationItemModel listener(Function1<DLMessage, kotlin.Unit> value) {
        attributeFlags.set(2);
        onMutation();
        this.listener = value;
        return this;
    }

    public NotificationItemModel actionListener(Function2<DLMessage, View, kotlin.Unit> value) {
        attributeFlags.set(3);
        onMutation();
        this.actionListener = value;
        return this;
    }

    public NotificationItemModel visibleChangeListener(Function2<Boolean, DLMessage, kotlin.Unit> value) {
        attributeFlags.set(4);
        onMutation();
        this.visibleChangeListener = value;
        return this;
    }

    public NotificationItemModel fullVisibleChangeListener(Function2<Boolean, DLMessage, kotlin.Unit> value) {
        attributeFlags.set(5);
        onMutation();
        this.fullVisibleChangeListener = value;
        return this;
    }
}
