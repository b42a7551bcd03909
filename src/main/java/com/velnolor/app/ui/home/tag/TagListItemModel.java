/*
 * An Epoxy model that builds a TagListItem view in code and gives it a book, a book click listener
 * and a two-argument flItemClick listener. The plain bind copies all three to the view. The
 * diffing bind sets the book again only when it differs, and each listener only when it switches
 * between null and non-null. unbind clears the listeners again. Setting a book marks bit 1 of
 * setProperties, and addTo requires that bit, so adding a model without a book throws
 * IllegalStateException.
 */
package com.velnolor.app.ui.home.tag;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.model.Book2;

public final class TagListItemModel extends EpoxyModel implements GeneratedModel {
    /**
     * Sized for five flags, but only bit 1 is set (by book) and read (by addTo); reset clears them
     * all.
     */
    public final BitSet setProperties = new BitSet(5);
    public Book2 book;

    /**
     * Listeners count only by presence in equals, hashCode and the diffing bind, so replacing one
     * non-null listener with another is not seen as a change.
     */
    public Function1 listener = null;
    public Function2 flItemClickListener = null;

    @Override
    public final void bind(Object o) {
        TagListItem object = (TagListItem) o;
        // The visibility change listener is always cleared, and the book is written straight to
        // the view's field rather than through a setter.
        object.setVisibleChangeListener(null);
        object.setFlItemClick(this.flItemClickListener);
        object.book = this.book;
        object.setListener(this.listener);
    }

    @Override
    public final void bind(Object o, EpoxyModel previousModel) {
        TagListItem object = (TagListItem) o;
        // A previous model of another type gives nothing to compare against, so every property is
        // set as in the plain bind.
        if (!(previousModel instanceof TagListItemModel)) {
            object.setVisibleChangeListener(null);
            object.setFlItemClick(this.flItemClickListener);
            object.book = this.book;
            object.setListener(this.listener);
            return;
        }

        TagListItemModel that = (TagListItemModel) previousModel;
        // For example, with old listener a and new listener b, both non-null, the presence test
        // matches and the view keeps a.
        if ((this.flItemClickListener == null) != (that.flItemClickListener == null)) {
            object.setFlItemClick(this.flItemClickListener);
        }
        if (this.book != null ? !this.book.equals(that.book) : that.book != null) {
            object.book = this.book;
        }
        if ((this.listener == null) != (that.listener == null)) {
            object.setListener(this.listener);
        }

    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public final TagListItemModel withId(String id) {
        super.id(id);
        return this;
    }

    @Override
    public final View buildView(ViewGroup parent) {
        TagListItem treeItem = new TagListItem(parent.getContext());
        // The view is made in code, full width with content height; no layout resource is
        // involved, which is why getDefaultLayout and layout throw.
        treeItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return treeItem;
    }

    @Override
    public final void unbind(Object o) {
        TagListItem object = (TagListItem) o;
        super.unbind(object);
        // Clearing the listeners keeps a recycled view from calling back into the model it showed
        // before.
        object.setListener(null);
        object.setVisibleChangeListener(null);
        object.setFlItemClick(null);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object o, int position) {
        TagListItem object = (TagListItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Object o, int position) {
        TagListItem view = (TagListItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // afterPropsSet runs only once the check above has passed and every property is on the
        // view.
        view.afterPropsSet();
    }

    @Override
    public final EpoxyModel reset() {
        // After reset the model has no book and bit 1 is clear, so it needs book again before
        // addTo will accept it.
        this.setProperties.clear();
        this.book = null;
        this.listener = null;
        this.flItemClickListener = null;
        super.reset();
        return this;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The book check comes after super.addTo, so a model without a book throws only after it
        // has been handed to the controller.
        if (!setProperties.get(1)) {
            throw new IllegalStateException("A value is required for book");
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TagListItemModel)) return false;
        if (!super.equals(o)) return false;
        TagListItemModel that = (TagListItemModel) o;
        if ((this.book != null) ? !this.book.equals(that.book) : that.book != null) return false;
        if ((this.listener == null) != (that.listener == null)) return false;
        return (this.flItemClickListener == null) == (that.flItemClickListener == null);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final int hashCode() {
        // For example, with a super hash of 0, a book hash of 0 and only listener set: (0+0)*31+1
        // = 1, 1*961 = 961, plus 0 gives 961.
        int result = super.hashCode() * 887503681;
        result = ((result + (this.book != null ? this.book.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0)) * 961
                + (this.flItemClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "TagListItemModel_{realPos_Int=0, book_SearchBook=" + book + "}" + super.toString();
    }

    @Override
    public final int getViewType() {
        return 0;
}

    /**
     * Each id overload calls super and returns this, so calls can be chained.
     */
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
    public final TagListItemModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(Number... key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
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
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final TagListItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback override) {
        super.spanSizeOverride(override);
        return this;
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object o) {
        TagListItem object = (TagListItem) o;
        // The view hears about the visibility state before Epoxy's own handling in super.
        object.onItemVisibilityStateChanged(visibilityState);
        super.onVisibilityStateChanged(visibilityState, object);
    }
    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object o) {
        TagListItem object = (TagListItem) o;
        object.onItemVisibilityChanged();
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    // Builder names the tag list controller calls. book sets bit 1, which addTo requires.
    public final TagListItemModel book(Book2 book) {
        setProperties.set(1);
        onMutation();
        this.book = book;
        return this;
    }

    /**
     * listener and flItemClick set no flag, so addTo accepts a model without them, and the view
     * then gets null.
     */
    public final TagListItemModel listener(Function1<Book2, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final TagListItemModel flItemClick(Function2<String, String, kotlin.Unit> flItemClickListener) {
        onMutation();
        this.flItemClickListener = flItemClickListener;
        return this;
    }
}
