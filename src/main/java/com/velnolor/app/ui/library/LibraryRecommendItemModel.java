/*
 * Describes one recommended-book row for an Epoxy list and pushes its data into a
 * LibraryRecommendItem view built in code. addTo fails unless book, recommend and sensorData are
 * flagged as set; Epoxy then binds the model, either fully or as a diff against the previous
 * model, and handlePostBind finishes by asking the view to bind its book. Equality, hashing and
 * the diffing bind compare the data fields by value but the three listeners only by whether they
 * are null. Visibility callbacks turn Epoxy visibility states into calls on the view's listeners,
 * and unbind clears those listeners on recycling.
 */
package com.velnolor.app.ui.library;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import com.velnolor.app.ui.home.ItemSensorData;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;

import listener.BannerVisibleListener;

import app.model.Book;
import app.model.Recommend;

/**
 * Model for displaying library recommend items.
 */
public final class LibraryRecommendItemModel extends EpoxyModel<LibraryRecommendItem> implements GeneratedModel {

    /**
     * Copied onto the view by both bind methods; the diffing bind copies it only when it differs
     * by equals from the previous model's book.
     */
    @Nullable
    public Book book;

    @Nullable
    public Recommend recommend;

    @Nullable
    public ItemSensorData sensorData;

    /**
     * Passed to the view's setListener; because equals and the diffing bind look only at
     * null-ness, replacing one non-null listener with another neither changes equality nor reaches
     * an already bound view.
     */
    @Nullable
    public Function2 listener = null;

    @Nullable
    public Function2 visibleChangeListener = null;

    /**
     * Invoked by onVisibilityStateChanged in states 3 and 4 with a visibility flag plus the book
     * and recommend ids as strings.
     */
    @Nullable
    public BannerVisibleListener fullVisibleChangeListener = null;

    // Bits 1, 2 and 3 mark book, recommend and sensorData as set.
    public final BitSet requiredFlags = new BitSet(7);

    // Checks the model before it is bound.
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int currentPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", currentPosition);
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        // The model is attached to the controller before the required-field checks, which run in
        // the order book, sensorData, recommend, so only the first missing field in that order is
        // named.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!requiredFlags.get(3)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!requiredFlags.get(2)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    // Checks the model after binding, then binds the book.
    @Override
    public void handlePostBind(Object object, int currentPosition) {
        // Runs after bind, so bindBook sees the book, recommend and sensorData that bind has just
        // assigned.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", currentPosition);
        ((LibraryRecommendItem) object).bindBook();
    }

    @Override
    public void bind(@NonNull LibraryRecommendItem object) {
        // Full bind with no previous model: sets all three listeners and all three data fields
        // regardless of their values, nulls included.
        object.setVisibleChangeListener(visibleChangeListener);
        object.setFullVisibleChangeListener(fullVisibleChangeListener);
        object.book = book;
        object.sensorData = sensorData;
        object.setListener(listener);
        object.recommend = recommend;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the concrete model type, so calls can chain without the cast the inherited id
     * overloads would need.
     */
    public LibraryRecommendItemModel idString(String idStr) {
        super.id(idStr);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LibraryRecommendItemModel)) return false;
        if (!super.equals(o)) return false;
        LibraryRecommendItemModel that = (LibraryRecommendItemModel) o;
        if (book != null ? !book.equals(that.book) : that.book != null) {
            return false;
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            return false;
        }
        // Listeners count only by presence: a model holding one lambda equals a model holding a
        // different lambda, but not one holding null.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            return false;
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 31^5: five leading slots that always hash to zero
        int result = super.hashCode() * 28629151;
        // Each later field folds in as 31 * result + value, with null data fields and absent
        // listeners adding 0 and present listeners 1; for example, with all six null the result is
        // super.hashCode() times 31^11, wrapping on int overflow.
        result = 31 * result + (book != null ? book.hashCode() : 0);
        result = 31 * result + (recommend != null ? recommend.hashCode() : 0);
        result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
        result = 31 * result + ((listener == null) ? 0 : 1);
        result = 31 * result + ((visibleChangeListener == null) ? 0 : 1);
        result = 31 * result + ((fullVisibleChangeListener == null) ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // realPos_Int is always printed as 0, and the listeners are left out of the text.
        return "LibraryRecommendItemModel_{" +
                "realPos_Int=" + 0 +
                ", book_Book=" + book +
                ", recommend_Recommend=" + recommend +
                ", sensorData_ItemSensorData=" + sensorData +
                "}" + super.toString();
    }

    @Override
    public void unbind(@NonNull LibraryRecommendItem object) {
        // Clears only the listeners so a recycled view cannot fire callbacks for this row; book,
        // recommend and sensorData stay on the view until the next bind overwrites them.
        super.unbind(object);
        object.setListener(null);
        object.setVisibleChangeListener(null);
        object.setFullVisibleChangeListener(null);
    }

    @Override
    public EpoxyModel<LibraryRecommendItem> reset() {
        // Clearing the flags means addTo rejects this model until book, recommend and sensorData
        // are marked set again.
        requiredFlags.clear();
        book = null;
        recommend = null;
        sensorData = null;
        listener = null;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<LibraryRecommendItem> id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<LibraryRecommendItem> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<LibraryRecommendItem> id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public EpoxyModel<LibraryRecommendItem> id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<LibraryRecommendItem> id(CharSequence id, CharSequence[] keys) {
        super.id(id, keys);
        return this;
    }

    @Override
    public EpoxyModel<LibraryRecommendItem> id(CharSequence id, long id2) {
        super.id(id, id2);
        return this;
    }

    @Override
    public EpoxyModel<LibraryRecommendItem> layout(int id) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<LibraryRecommendItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<LibraryRecommendItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<LibraryRecommendItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<LibraryRecommendItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * Diffing bind used when Epoxy has the previously bound model: it writes only what changed, so
     * untouched fields keep the values the view already holds.
     */
    @Override
    public void bind(@NonNull LibraryRecommendItem object, EpoxyModel<?> previousModel) {
        // A previous model of another type gives no basis for comparison, so everything is set as
        // in the one-argument bind.
        if (!(previousModel instanceof LibraryRecommendItemModel)) {
            object.setVisibleChangeListener(visibleChangeListener);
            object.setFullVisibleChangeListener(fullVisibleChangeListener);
            object.book = book;
            object.sensorData = sensorData;
            object.setListener(listener);
            object.recommend = recommend;
            return;
        }
        LibraryRecommendItemModel that = (LibraryRecommendItemModel) previousModel;
        // A listener is reset only when it goes from null to non-null or back; for example, old
        // and new both non-null leaves the view's old listener in place.
        if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            object.setVisibleChangeListener(visibleChangeListener);
        }
        if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            object.setFullVisibleChangeListener(fullVisibleChangeListener);
        }
        // Data fields are compared with equals, so a new but equal Book instance is not
        // reassigned.
        if (book != null ? !book.equals(that.book) : that.book != null) {
            object.book = book;
        }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
            object.sensorData = sensorData;
        }
        if ((listener == null) != (that.listener == null)) {
            object.setListener(listener);
        }
        if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
            object.recommend = recommend;
        }
    }

    @Override
    public View buildView(@NonNull ViewGroup parent) {
        LibraryRecommendItem v = new LibraryRecommendItem(parent.getContext());
        // Builds the view from the parent's context with wrap-content width and height in
        // MarginLayoutParams, which let the parent apply margins.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NonNull LibraryRecommendItem object) {
        final LibraryRecommendItem view = object;
        // Reads the view's book title, so a view whose getBook() returns null throws
        // NullPointerException here before the superclass is told.
        String text = view.getBook().title;
        System.identityHashCode(view);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, @NonNull LibraryRecommendItem object) {
        final LibraryRecommendItem view = object;
        // States 0 to 2 and any value above 6 call no listener; states 3 to 6 call a listener only
        // if the view has one set.
        switch (visibilityState) {
            case 0: {
                String text = view.getBook().title;
                break;
            }
            case 1: {
                String text = view.getBook().title;
                break;
            }
            case 2: {
                String text = view.getBook().title;
                break;
            }
            case 3: {
                BannerVisibleListener listener = view.getFullVisibleChangeListener();
                // State 3 reports Boolean.FALSE and state 4 Boolean.TRUE, with bookId and
                // recommend id turned into strings; for example, bookId 42 becomes "42".
                if (listener != null) listener.invoke(Boolean.FALSE, String.valueOf(view.getBook().bookId), String.valueOf(view.getRecommend().id));
                String text = view.getBook().title;
                break;
            }
            case 4: {
                BannerVisibleListener listener = view.getFullVisibleChangeListener();
                if (listener != null) listener.invoke(Boolean.TRUE, String.valueOf(view.getBook().bookId), String.valueOf(view.getRecommend().id));
                String text = view.getBook().title;
                break;
            }
            case 5: {
                Function2 listener = view.getVisibleChangeListener();
                // States 5 and 6 report TRUE and FALSE to the other listener, passing the view's
                // sensor data instead of ids.
                if (listener != null) listener.invoke(Boolean.TRUE, view.getSensorData());
                String text = view.getBook().title;
                int bookId = view.getBook().bookId;
                break;
            }
            case 6: {
                Function2 listener = view.getVisibleChangeListener();
                if (listener != null) listener.invoke(Boolean.FALSE, view.getSensorData());
                String text = view.getBook().title;
                break;
            }
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so the row fills a whole grid line; with 3 spans it returns 3.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returns the same view type, 0, for every instance of this model.
        return 0;
    }
}
