/*
 * An Epoxy model for DialogSixItem, a view built in code rather than from a layout. Builder
 * setters store a property, mark it in assignedFields and call onMutation. addTo refuses the model
 * unless book, sensorData, recommend and title were set. On bind the properties are copied onto
 * the view: all of them the first time, or only the changed ones when the previous model was of
 * this type. The visibility callbacks forward state changes to the listeners the view holds.
 * equals, hashCode and partial binding count a listener only by whether it is set.
 */
package com.velnolor.app.ui.library.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

import com.velnolor.app.ui.home.ItemSensorData;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import listener.BannerVisibleListener;

import app.model.Book;
import app.model.Recommend;

public final class DialogSixItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * One bit per property: 0 inLib, 1 title, 2 book, 3 recommend, 4 sensorData. Listener setters
     * set no bit, and addTo never checks bit 0, so inLib may stay unset and default to false.
     */
    public final BitSet assignedFields = new BitSet(8);

    /**
     * Backs the inLib property; bindFields passes it to the view's setInLib.
     */
    public boolean isSingleBook = false;

    public String title;

    public Book book;

    public ItemSensorData sensorData;

    public Recommend recommend;

    /**
     * Click callback set through listener(...) and handed to the view's setListener.
     */
    public kotlin.jvm.functions.Function4 noCallbackListener = null;

    public Function2 visibleChangeListener = null;

    public BannerVisibleListener fullBannerCallbackListener = null;

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
        DialogSixItem dialogSixItem = (DialogSixItem) object;
        // Epoxy throws here if the model's state differs from its state when it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // For example, a model given book, recommend and sensorData but no title passes the first
        // three checks and throws for title.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFields.get(2)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!assignedFields.get(4)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!assignedFields.get(3)) {
            throw new IllegalStateException("A value is required for recommend");
        }
        if (!assignedFields.get(1)) {
            throw new IllegalStateException("A value is required for title");
        }
    }

    @Override
    public void handlePostBind(Object object, int position) {
        DialogSixItem dialogSixItem = (DialogSixItem) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // afterPropsSet runs once every property is on the view, after a full bind and after a
        // partial one.
        dialogSixItem.afterPropsSet();
    }

    @Override
    public void bind(Object object) {
        bindFields((DialogSixItem) object);
    }

    @Override
    public View buildView(ViewGroup parent) {
        View view = new DialogSixItem(parent.getContext());
        // -2 is WRAP_CONTENT, so the item takes its own width and height (the list is a horizontal
        // row, where a full-width item would leave no room for the next ones).
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return view;
    }

    /**
     * Copies every property onto the view regardless of its old value; used for the first bind and
     * when the previous model is of another type.
     */
    public void bindFields(DialogSixItem object) {
        object.setVisibleChangeListener(visibleChangeListener);
        object.setFullVisibleChangeListener(fullBannerCallbackListener);
        object.book = book;
        object.setInLib(isSingleBook);
        object.sensorData = sensorData;
        object.setListener(noCallbackListener);
        object.recommend = recommend;
        String title = this.title;
        // title(null) still sets bit 1 and so passes addTo, but this check throws when the model
        // is bound.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        object.title = title;
    }

    @Override
    public int getDefaultLayout() {
        // Only buildView creates this model's view, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public DialogSixItemModel title(String title) {
        assignedFields.set(1);
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DialogSixItemModel)) {
            return false;
        }

        if (!super.equals(obj)) {
            return false;
        }
        DialogSixItemModel that = (DialogSixItemModel) obj;
        if (isSingleBook != that.isSingleBook) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
        }
        // Listeners are compared only by being set or unset, so replacing one lambda with another
        // leaves two models equal.
        if ((noCallbackListener == null) != (that.noCallbackListener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        return (fullBannerCallbackListener == null) == (that.fullBannerCallbackListener == null);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with listeners counted only by presence, so equal models
        // get equal hashes.
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (isSingleBook ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (recommend != null ? recommend.hashCode() : 0);
        result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
        result = 31 * result + (noCallbackListener != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener != null ? 1 : 0);
        result = 31 * result + (fullBannerCallbackListener != null ? 1 : 0);
        return result;
    }

    /**
     * This override, show and the id overloads defer to EpoxyModel and return this so that builder
     * calls can be chained.
     */
    @Override
    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The view comes from buildView, so a layout resource cannot be set.
     */
    @Override
    public EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        DialogSixItem dialogSixItem = (DialogSixItem) object;
        String title = dialogSixItem.getBook().name;
        System.identityHashCode(dialogSixItem);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dialogSixItem);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        DialogSixItem dialogSixItem = (DialogSixItem) object;
        // States 3 and 4 report false and true to the full-visibility listener with the book and
        // recommend ids as strings. States 5 and 6 report true and false to the visible-change
        // listener with the sensor data. The other states call no listener.
        switch (visibilityState) {
            case 0: {
                String title = dialogSixItem.getBook().name;
                break;
            }
            case 1: {
                String title = dialogSixItem.getBook().name;
                break;
            }
            case 2: {
                String title = dialogSixItem.getBook().name;
                break;
            }
            case 3: {
                BannerVisibleListener listener = dialogSixItem.getFullVisibleChangeListener();
                if (listener != null) {
                    // For example, book id 42 and recommend id 7 arrive as the strings "42" and
                    // "7".
                    listener.invoke(Boolean.FALSE, String.valueOf(dialogSixItem.getBook().id),
                            String.valueOf(dialogSixItem.getRecommend().id));
                }
                String title = dialogSixItem.getBook().name;
                break;
            }
            case 4: {
                BannerVisibleListener listener = dialogSixItem.getFullVisibleChangeListener();
                if (listener != null) {
                    listener.invoke(Boolean.TRUE, String.valueOf(dialogSixItem.getBook().id),
                            String.valueOf(dialogSixItem.getRecommend().id));
                }
                String title = dialogSixItem.getBook().name;
                break;
            }
            case 5: {
                Function2 listener = dialogSixItem.getVisibleChangeListener();
                if (listener != null) {
                    listener.invoke(Boolean.TRUE, dialogSixItem.getSensorData());
                }
                String title = dialogSixItem.getBook().name;
                int bookId = dialogSixItem.getBook().id;
                break;
            }
            case 6: {
                Function2 listener = dialogSixItem.getVisibleChangeListener();
                if (listener != null) {
                    listener.invoke(Boolean.FALSE, dialogSixItem.getSensorData());
                }
                String title = dialogSixItem.getBook().name;
                break;
            }
            default:
                break;
        }

        super.onVisibilityStateChanged(visibilityState, dialogSixItem);
    }

    @Override
    public EpoxyModel reset() {
        // Clearing the bits means a reset model must be given its required properties again before
        // addTo accepts it.
        assignedFields.clear();
        isSingleBook = false;
        title = null;
        book = null;
        recommend = null;
        sensorData = null;
        noCallbackListener = null;
        visibleChangeListener = null;
        fullBannerCallbackListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public String toString() {
        return "DialogSixItemModel_{" +
                "inLib_Boolean=" + isSingleBook +
                ", title_String=" + title +
                ", book_Book=" + book +
                ", recommend_Recommend=" + recommend +
                ", sensorData_ItemSensorData=" + sensorData +
                "}" + super.toString();
    }

    @Override
    public void unbind(Object object) {
        DialogSixItem dialogSixItem = (DialogSixItem) object;
        super.unbind(dialogSixItem);
        // Clearing the callbacks keeps a recycled view from calling this model's listeners after
        // it starts showing another model.
        dialogSixItem.setListener(null);
        dialogSixItem.setVisibleChangeListener(null);
        dialogSixItem.setFullVisibleChangeListener(null);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        DialogSixItem dialogSixItem = (DialogSixItem) object;
        // A previous model of another type has no fields to compare against, so every property is
        // bound.
        if (!(previousModel instanceof DialogSixItemModel)) {
            bindFields(dialogSixItem);
            return;
        }
        DialogSixItemModel that = (DialogSixItemModel) previousModel;

        // A listener is rebound only when it changes between set and unset; if one set listener is
        // swapped for another, the view keeps the one it already has.
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            dialogSixItem.setVisibleChangeListener(visibleChangeListener);
        }

        if ((fullBannerCallbackListener == null) != (that.fullBannerCallbackListener == null)) {
            dialogSixItem.setFullVisibleChangeListener(fullBannerCallbackListener);
        }

        if (book != null ? !book.equals(that.book) : that.book != null) {
            dialogSixItem.book = book;
        }

        if (isSingleBook != that.isSingleBook) {
            dialogSixItem.setInLib(isSingleBook);
        }

        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            dialogSixItem.sensorData = sensorData;
        }

        if ((noCallbackListener == null) != (that.noCallbackListener == null)) {
            dialogSixItem.setListener(noCallbackListener);
        }

        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            dialogSixItem.recommend = recommend;
        }

        if (title != null ? !title.equals(that.title) : that.title != null) {
            String title = this.title;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
            dialogSixItem.title = title;
        }
    }

    @Override
    public EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel id(long id, long secondaryId) {
        super.id(id, secondaryId);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, CharSequence[] others) {
        super.id(key, others);
        return this;
    }

    @Override
    public EpoxyModel id(CharSequence key, long secondaryId) {
        super.id(key, secondaryId);
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning spanCount makes the item take a full row in a grid layout.
        return spanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Sets bit 0, which addTo never checks, so calling this is optional.
     */
    public DialogSixItemModel inLib(boolean inLib) {
        assignedFields.set(0);
        onMutation();
        this.isSingleBook = inLib;
        return this;
    }

    public DialogSixItemModel book(Book book) {
        assignedFields.set(2);
        onMutation();
        this.book = book;
        return this;
    }

    public DialogSixItemModel recommend(Recommend recommend) {
        assignedFields.set(3);
        onMutation();
        this.recommend = recommend;
        return this;
    }

    public DialogSixItemModel sensorData(ItemSensorData sensorData) {
        assignedFields.set(4);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    /**
     * Listener setters call onMutation but set no bit, so each listener is optional and stays null
     * unless given.
     */
    public DialogSixItemModel listener(Function4<? super View, ? super Book, ? super Recommend, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.noCallbackListener = listener;
        return this;
    }

    public DialogSixItemModel visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public DialogSixItemModel fullVisibleChangeListener(BannerVisibleListener<Boolean, String, String> fullVisibleChangeListener) {
        onMutation();
        this.fullBannerCallbackListener = fullVisibleChangeListener;
        return this;
    }
}
