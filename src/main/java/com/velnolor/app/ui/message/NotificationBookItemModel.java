/*
 * Describes one NotificationBookItem row for an Epoxy list. It holds the sameDay flag, the
 * DLMessage and five Kotlin function listeners, copies them onto the view on bind and clears the
 * listeners on unbind. Setters record which props were set in assignedFlags, and addTo rejects a
 * model whose message was never set. When Epoxy rebinds a view against a previous model, only
 * changed props are pushed, and a listener counts as changed only when one side is null and the
 * other is not. equals and hashCode follow that same rule, so a new lambda alone does not make two
 * models differ.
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

public final class NotificationBookItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Holds one bit per prop in setter order: 0 sameDay, 1 message, 2 listener, 3 actionListener,
     * 4 expandListener, 5 visibleChangeListener, 6 fullVisibleChangeListener. reset clears all
     * seven.
     */
    public final BitSet assignedFlags = new BitSet(7);
    /**
     * Defaults to false and is compared by value in equals, hashCode and the diffing bind.
     */
    public boolean sameDay_Boolean;
    /**
     * The only prop addTo requires to be set. It is compared with equals, so DLMessage.equals
     * decides whether a rebind pushes a new message.
     */
    public DLMessage message_DLMessage;
    /**
     * Each listener is kept as a raw Function type. Only whether it is null enters equals,
     * hashCode and the diffing bind.
     */
    public Function1 listener_OnClickListener;
    public Function2 actionListener_OnClickActionListener;
    public Function1 expandListener_OnClickExpandListener;
    public Function2 visibleChangeListener_OnClickVisibleChangeListener;
    public Function2 fullVisibleChangeListener_OnClickVisibleChangeListener;

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final Object boundObject, final int position) {
        // Epoxy compares the model's current state with the state recorded when it was added and
        // reports this message with the position if they differ. Because hashCode sees listeners
        // only as present or absent, replacing one non-null listener with another is not detected
        // here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added before the message check below, so a model missing its message throws
        // only after it is already in the controller.
        super.addTo(controller);
        // Records the state that handlePreBind and handlePostBind later compare against.
        addWithDebugValidation(controller);
        // Checks the bit, not the value, so a model built with message(null) passes.
        if (!assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for message");
        }
    }

    @Override
    public void handlePostBind(final Object boundObject, final int position) {
        // bindMessage runs after bind has copied the props, so it sees the message set by
        // applyProperties or by the diffing bind.
        final NotificationBookItem notificationBookItem = (NotificationBookItem) boundObject;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        notificationBookItem.bindMessage();
    }

    @Override
    public void onVisibilityStateChanged(int state, Object boundObject) {
        final NotificationBookItem notificationBookItem = (NotificationBookItem) boundObject;
        // State 3 and state 4 call the full-visible listener with false and true, state 5 and
        // state 6 call the visible listener with true and false, and states 0 to 2 call neither.
        // For example, state 5 invokes visibleChangeListener(true, message).
        switch (state) {
            case 0: {
                int id = notificationBookItem.getMessage().id;
                break;
            }
            case 1: {
                int id = notificationBookItem.getMessage().id;
                break;
            }
            case 2: {
                int id = notificationBookItem.getMessage().id;
                break;
            }
            case 3: {
                // Listeners are read from the view, not from this model, so they are the ones the
                // last bind copied over. After unbind they are null and nothing is invoked.
                Function2 fullVisibleListener = notificationBookItem.fullVisibleChangeListener;
                if (fullVisibleListener != null) {
                    fullVisibleListener.invoke(false, notificationBookItem.getMessage());
                }
                int id = notificationBookItem.getMessage().id;
                break;
            }
            case 4: {
                Function2 fullVisibleListener = notificationBookItem.fullVisibleChangeListener;
                if (fullVisibleListener != null) {
                    fullVisibleListener.invoke(true, notificationBookItem.getMessage());
                }
                int id = notificationBookItem.getMessage().id;
                break;
            }
            case 5: {
                Function2 visibleListener = notificationBookItem.visibleChangeListener;
                if (visibleListener != null) {
                    visibleListener.invoke(true, notificationBookItem.getMessage());
                }
                int id = notificationBookItem.getMessage().id;
                break;
            }
            case 6: {
                Function2 visibleListener = notificationBookItem.visibleChangeListener;
                if (visibleListener != null) {
                    visibleListener.invoke(false, notificationBookItem.getMessage());
                }
                int id = notificationBookItem.getMessage().id;
                break;
            }
            default:
                notificationBookItem.getClass();
                break;
        }
        // The superclass hook runs after any listener, for every state including unlisted ones.
        super.onVisibilityStateChanged(state, notificationBookItem);

    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object boundObject) {
        // Passes the values through unchanged; the cast throws ClassCastException if the bound
        // object is not a NotificationBookItem.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (NotificationBookItem) boundObject);
    }

    @Override
    public int getDefaultLayout() {
        // Views are built in code by buildView, so there is no layout resource to return, and
        // layout(int) throws in the same way.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public View buildView(final ViewGroup viewGroup) {
        final NotificationBookItem boundObject = new NotificationBookItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row takes the parent's full width, and
        // its height fits its content.
        boundObject.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return boundObject;
    }

    @Override
    public void bind(Object boundObject) {
        // Used when no previous model is available, so every prop is copied.
        applyProperties((NotificationBookItem) boundObject);
    }

    /**
     * Copies every prop unconditionally. message is written to the field directly and last, and
     * bindMessage runs later, in handlePostBind.
     */
    public void applyProperties(NotificationBookItem notificationBookItem) {
        notificationBookItem.setSameDay(sameDay_Boolean);
        notificationBookItem.setVisibleChangeListener(visibleChangeListener_OnClickVisibleChangeListener);
        notificationBookItem.setFullVisibleChangeListener(fullVisibleChangeListener_OnClickVisibleChangeListener);
        notificationBookItem.setListener(listener_OnClickListener);
        notificationBookItem.setActionListener(actionListener_OnClickActionListener);
        notificationBookItem.setExpandListener(expandListener_OnClickExpandListener);
        notificationBookItem.message = message_DLMessage;
    }

    @Override
    public void bind(final Object boundObject, EpoxyModel previousModel) {
        final NotificationBookItem notificationBookItem = (NotificationBookItem) boundObject;
        // A previous model of another type cannot be diffed, so all props are applied.
        if (!(previousModel instanceof NotificationBookItemModel)) {
            applyProperties(notificationBookItem);
            return;
        }
        final boolean b = this.sameDay_Boolean;
        if (b != ((NotificationBookItemModel) previousModel).sameDay_Boolean) {
            notificationBookItem.setSameDay(this.sameDay_Boolean);
        }
        // Example: the previous model holds listener L1 and this one holds L2, both non-null, so
        // setVisibleChangeListener is not called and the view keeps L1.
        if ((this.visibleChangeListener_OnClickVisibleChangeListener == null) != (((NotificationBookItemModel) previousModel).visibleChangeListener_OnClickVisibleChangeListener == null)) {
            notificationBookItem.setVisibleChangeListener(this.visibleChangeListener_OnClickVisibleChangeListener);
        }
        if ((this.fullVisibleChangeListener_OnClickVisibleChangeListener == null) != (((NotificationBookItemModel) previousModel).fullVisibleChangeListener_OnClickVisibleChangeListener == null)) {
            notificationBookItem.setFullVisibleChangeListener(this.fullVisibleChangeListener_OnClickVisibleChangeListener);
        }
        if ((this.listener_OnClickListener == null) != (((NotificationBookItemModel) previousModel).listener_OnClickListener == null)) {
            notificationBookItem.setListener(this.listener_OnClickListener);
        }
        if ((this.actionListener_OnClickActionListener == null) != (((NotificationBookItemModel) previousModel).actionListener_OnClickActionListener == null)) {
            notificationBookItem.setActionListener(this.actionListener_OnClickActionListener);
        }
        if ((this.expandListener_OnClickExpandListener == null) != (((NotificationBookItemModel) previousModel).expandListener_OnClickExpandListener == null)) {
            notificationBookItem.setExpandListener(this.expandListener_OnClickExpandListener);
        }
        // If the messages are equal by equals, or both are null, the view's message is left
        // untouched. Otherwise the new one, possibly null, is written.
        if (this.message_DLMessage != null) {
            if (this.message_DLMessage.equals(((NotificationBookItemModel) previousModel).message_DLMessage)) {
                return;
            }
        } else if (((NotificationBookItemModel) previousModel).message_DLMessage == null) {
            return;
        }
        notificationBookItem.message = this.message_DLMessage;
    }

    @Override
    public void unbind(Object boundObject) {
        // Only listeners are cleared; message and sameDay stay on the view until the next bind
        // overwrites them.
        final NotificationBookItem notificationBookItem = (NotificationBookItem) boundObject;
        super.unbind(notificationBookItem);
        notificationBookItem.setListener(null);
        notificationBookItem.setActionListener(null);
        notificationBookItem.setExpandListener(null);
        notificationBookItem.setVisibleChangeListener(null);
        notificationBookItem.setFullVisibleChangeListener(null);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always fills the whole row: in a 3-span grid it returns 3, whatever the position or item
        // count.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Every instance reports the same view type, 0.
        return 0;
    }

    /**
     * Typed shortcut over id(CharSequence) that returns this class, so setter calls can be
     * chained.
     */
    public NotificationBookItemModel withStringId(final String s) {
        super.id(s);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NotificationBookItemModel)) {
            return false;
        }
        // super.equals compares Epoxy's own fields, such as the id, before the props below.
        if (!super.equals(o)) {
            return false;
        }
        final NotificationBookItemModel notificationBookItemModel = (NotificationBookItemModel) o;
        notificationBookItemModel.getClass();
        if (this.sameDay_Boolean != notificationBookItemModel.sameDay_Boolean) {
            return false;
        }
        if (this.message_DLMessage != null) {
            if (!this.message_DLMessage.equals(notificationBookItemModel.message_DLMessage)) {
                return false;
            }
        } else if (notificationBookItemModel.message_DLMessage != null) {
            return false;
        }
        // Listeners match by presence only, the same rule the diffing bind uses.
        if ((this.listener_OnClickListener == null) != (notificationBookItemModel.listener_OnClickListener == null)) {
            return false;
        }
        if ((this.actionListener_OnClickActionListener == null) != (notificationBookItemModel.actionListener_OnClickActionListener == null)) {
            return false;
        }
        if ((this.expandListener_OnClickExpandListener == null) != (notificationBookItemModel.expandListener_OnClickExpandListener == null)) {
            return false;
        }
        if ((this.visibleChangeListener_OnClickVisibleChangeListener == null) != (notificationBookItemModel.visibleChangeListener_OnClickVisibleChangeListener == null)) {
            return false;
        }
        if ((this.fullVisibleChangeListener_OnClickVisibleChangeListener == null) != (notificationBookItemModel.fullVisibleChangeListener_OnClickVisibleChangeListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash times 31^5 (28629151), then folds in each prop with a
        // multiply-by-31 step, each listener adding 1 or 0. With super hash 0, sameDay true and
        // everything else null, the result is 31^6 = 887503681; larger inputs wrap on int
        // overflow.
        int n = ((((super.hashCode()) * 28629151 + (this.sameDay_Boolean ? 1 : 0)) * 31 + ((this.message_DLMessage != null) ? this.message_DLMessage.hashCode() : 0)) * 31 + ((this.listener_OnClickListener != null) ? 1 : 0)) * 31;
        int n2;
        if (this.actionListener_OnClickActionListener != null) {
            n2 = 1;
        } else {
            n2 = 0;
        }
        final int n3 = (n + n2) * 31;
        int n4;
        if (this.expandListener_OnClickExpandListener != null) {
            n4 = 1;
        } else {
            n4 = 0;
        }
        final int n5 = (n3 + n4) * 31;
        int n6;
        if (this.visibleChangeListener_OnClickVisibleChangeListener != null) {
            n6 = 1;
        } else {
            n6 = 0;
        }
        final int n7 = (n5 + n6) * 31;
        int n8;
        if (this.fullVisibleChangeListener_OnClickVisibleChangeListener != null) {
            n8 = 1;
        } else {
            n8 = 0;
        }
        return n7 + n8;
    }

    @Override
    public EpoxyModel reset() {
        // Returns the model to its unset state, flags included, so addTo rejects it again until
        // message is set.
        assignedFlags.clear();
        sameDay_Boolean=false;
        message_DLMessage=null;
        listener_OnClickListener=null;
        actionListener_OnClickActionListener=null;
        expandListener_OnClickExpandListener=null;
        visibleChangeListener_OnClickVisibleChangeListener=null;
        fullVisibleChangeListener_OnClickVisibleChangeListener=null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        // This override and the other id, show, hide and spanSizeOverride overrides below only
        // delegate to EpoxyModel and return this.
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        // Only sameDay and message are printed, followed by the superclass text; listeners are
        // left out.
        return "NotificationBookItemModel_{sameDay_Boolean=" + this.sameDay_Boolean + ", message_DLMessage=" + this.message_DLMessage + "}" + super.toString();
    }

    // Setters in the generated style: each marks its prop as set (the bit addTo checks for
    // message is 1) and returns this model for chaining.
    public NotificationBookItemModel sameDay(boolean value) {
        // onMutation runs before the write, so Epoxy can object to a change made to a model it has
        // already taken.
        assignedFlags.set(0);
        onMutation();
        this.sameDay_Boolean = value;
        return this;
    }

    public NotificationBookItemModel message(DLMessage value) {
        // The bit is set even when the value is null, so message(null) still satisfies addTo.
        assignedFlags.set(1);
        onMutation();
        this.message_DLMessage = value;
        return this;
    }

    public NotificationBookItemModel listener(Function1<DLMessage, kotlin.Unit> value) {
        assignedFlags.set(2);
        onMutation();
        this.listener_OnClickListener = value;
        return this;
    }

    public NotificationBookItemModel actionListener(Function2<DLMessage, View, kotlin.Unit> value) {
        assignedFlags.set(3);
        onMutation();
        this.actionListener_OnClickActionListener = value;
        return this;
    }

    public NotificationBookItemModel expandListener(Function1<DLMessage, kotlin.Unit> value) {
        assignedFlags.set(4);
        onMutation();
        this.expandListener_OnClickExpandListener = value;
        return this;
    }

    public NotificationBookItemModel visibleChangeListener(Function2<Boolean, DLMessage, kotlin.Unit> value) {
        assignedFlags.set(5);
        onMutation();
        this.visibleChangeListener_OnClickVisibleChangeListener = value;
        return this;
    }

    public NotificationBookItemModel fullVisibleChangeListener(Function2<Boolean, DLMessage, kotlin.Unit> value) {
        assignedFlags.set(6);
        onMutation();
        this.fullVisibleChangeListener_OnClickVisibleChangeListener = value;
        return this;
    }
}
