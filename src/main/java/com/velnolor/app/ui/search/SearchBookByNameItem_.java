/*
 * Epoxy's generated subclass of SearchBookByNameItem. It supplies the search_item_book_by_name
 * layout, chained setters for book, bookName and clickListener, and value-based equals and
 * hashCode over those three fields. Each setter calls onMutation before writing, and the pre- and
 * post-bind checks fail if a field changed after the model was added. A listener that compares
 * unequal to the old one counts as a change, so it alone makes the row rebind.
 */
package com.velnolor.app.ui.search;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public class SearchBookByNameItem_ extends SearchBookByNameItem implements GeneratedModel {
    @Override
    public final int getDefaultLayout() {
        return R.layout.search_item_book_by_name;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Sets a string id and returns this for chaining.
     */
    public final SearchBookByNameItem_ withStringId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // No required fields are checked here. book and bookName are only enforced when bind runs.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SearchBookByNameItem_)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            SearchBookByNameItem_ that = (SearchBookByNameItem_) other;
            // Each field is compared null-safely with its own equals, and the listener is part of
            // equality here.
            if (this.clickListener != null) {
                if (!this.clickListener.equals(that.clickListener)) {
                    return false;
                }
            } else if (that.clickListener != null) {
                return false;
            }

            if (this.book != null) {
                if (!this.book.equals(that.book)) {
                    return false;
                }
            } else if (that.book != null) {
                return false;
            }

            if (this.bookName != null) {
                if (!this.bookName.equals(that.bookName)) {
                    return false;
                }
            } else if (that.bookName != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final void handlePostBind(Object holder, int position) {
        // Only validation happens here. The binding work is in the parent's bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        // Unlike the models whose views are built in code, this one lets a caller replace the
        // default layout.
        super.layout(layoutRes);
        return this;
    }

    @Override
    public final SearchBookByNameItem_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public final EpoxyModel reset() {
        // All three fields return to null, so the model must be set up again before its next bind.
        this.clickListener = null;
        this.book = null;
        this.bookName = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        // Chains listener, book and name with multiplier 31. Example with all three null: a super
        // hash h gives h * 28629151 * 31 * 31.
        result = (result + (this.clickListener != null ? this.clickListener.hashCode() : 0)) * 31;
        result = (result + (this.book != null ? this.book.hashCode() : 0)) * 31;
        return result + (this.bookName != null ? this.bookName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // clickListener is left out of the text.
        return "SearchBookByNameItem_{book=" + this.book + ", bookName=" + this.bookName + "}" + super.toString();
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public final SearchBookByNameItem_ book(app.model.SearchBook book) {
        // onMutation comes first so Epoxy can catch a change made after the model was added.
        onMutation();
        this.book = book;
        return this;
    }

    public final SearchBookByNameItem_ bookName(String bookName) {
        onMutation();
        this.bookName = bookName;
        return this;
    }

    public final SearchBookByNameItem_ clickListener(kotlin.jvm.functions.Function1<? super app.model.SearchBook, kotlin.Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }
}
