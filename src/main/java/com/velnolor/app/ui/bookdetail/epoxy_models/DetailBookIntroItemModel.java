/*
 * Describes a full-width book introduction row for an Epoxy list. It builds a DetailBookIntroItem
 * in code and hands it a Book and an optional one-argument callback. The controller sets values
 * through book() and listener(), then addTo() registers the model and rejects it if no book was
 * given. bind() pushes all values, or only the changed ones when a model of this class was bound
 * before, and handlePostBind() then calls bindView(). unbind() drops the callback, and reset()
 * empties the model for reuse.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.Book;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

public final class DetailBookIntroItemModel extends EpoxyModel implements GeneratedModel {
   /**
    * Records which required values were given: only bit 1 is ever set, by book(), and only addTo()
    * reads it.
    */
   public final BitSet assignedFlags = new BitSet(3);
   public Book book_Book;
   /**
    * Optional callback; it starts null and addTo() does not require it.
    */
   public Function1 listener_Function1 = null;

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
      // Epoxy fails the bind here if the model's hash changed after it was added, so models must
      // stay unchanged once in a controller.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      // When the controller has debug validation on, this makes later setter calls fail in
      // onMutation().
      addWithDebugValidation(controller);
      // The book is required: a model added without calling book() throws here, after it has
      // already been handed to the controller.
      if (!assignedFlags.get(1)) {
         throw new IllegalStateException("A value is required for book");
      }
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      DetailBookIntroItem item = (DetailBookIntroItem) object;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // bindView() runs only after bind() has copied the book and listener, so the view renders
      // from a complete set of values.
      item.bindView();
   }

   @Override
   public final void bind(Object object) {
      DetailBookIntroItem item = (DetailBookIntroItem) object;
      item.book = book_Book;
      item.setListener(listener_Function1);
   }

   @Override
   public final View buildView(ViewGroup parent) {
      View view = new DetailBookIntroItem(parent.getContext());
      // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the row spans the list and
      // grows with its content.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   public final DetailBookIntroItemModel setDefaultId() {
      // Every model using the default id shares this one fixed string, so only one of them should
      // be in a controller at a time.
      super.id("detailBookIntroItem");
      return this;
   }

   public final DetailBookIntroItemModel setSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof DetailBookIntroItemModel)) {
         return false;
      }
      if (!super.equals(other)) {
         return false;
      }
      DetailBookIntroItemModel that = (DetailBookIntroItemModel) other;
      Book book = book_Book;
      // Books are compared null-safely: two nulls match, while a null and a non-null book do not.
      if (book != null ? !book.equals(that.book_Book) : that.book_Book != null) {
         return false;
      }
      // Listeners count only by whether one is set, so two models holding different non-null
      // callbacks still compare equal.
      return (listener_Function1 == null) == (that.listener_Function1 == null);
   }

   @Override
   public final int getDefaultLayout() {
      // The view comes from buildView(), not from a layout resource, so there is no layout id to
      // return.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int hashCode() {
      // Mixes the base hash with a fixed multiplier, then the book hash (0 when null) and 1 or 0
      // for a set listener, covering the fields equals() checks.
      int result = super.hashCode() * 887503681;
      Book book = book_Book;
      return (result + (book != null ? book.hashCode() : 0)) * 31 + (listener_Function1 != null ? 1 : 0);
   }

   @Override
   public final EpoxyModel hide() {
      super.hide();
      return this;
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final EpoxyModel layout(int layoutRes) {
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
   }

   @Override
   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DetailBookIntroItem) object);
   }

   @Override
   public final void onVisibilityStateChanged(int visibilityState, Object object) {
      super.onVisibilityStateChanged(visibilityState, (DetailBookIntroItem) object);
   }

   @Override
   public final EpoxyModel reset() {
      // Clearing the flags means a reused model must get book() again before addTo() accepts it.
      assignedFlags.clear();
      book_Book = null;
      listener_Function1 = null;
      super.reset();
      return this;
   }

   @Override
   public final EpoxyModel show() {
      super.show();
      return this;
   }

   @Override
   public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   @Override
   public final String toString() {
      return "DetailBookIntroItemModel_{showMoreIntro_Boolean=false, book_Book=" + book_Book + "}" + super.toString();
   }

   @Override
   public final void unbind(Object object) {
      DetailBookIntroItem item = (DetailBookIntroItem) object;
      super.unbind(item);
      // Detaching the callback keeps a recycled view from calling the handler of the model it
      // showed before.
      item.setListener(null);
   }

   @Override
   public final EpoxyModel id(Number[] ids) {
      super.id(ids);
      return this;
   }

   @Override
   public final EpoxyModel show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public final EpoxyModel id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public final void bind(Object object, EpoxyModel previouslyBoundModel) {
      DetailBookIntroItem item = (DetailBookIntroItem) object;
      if (!(previouslyBoundModel instanceof DetailBookIntroItemModel)) {
         item.book = book_Book;
         item.setListener(listener_Function1);
      } else {
         // Only push the values that differ from the previously bound model.
         DetailBookIntroItemModel that = (DetailBookIntroItemModel) previouslyBoundModel;
         Book book = book_Book;
         if (book != null ? !book.equals(that.book_Book) : that.book_Book != null) {
            item.book = book_Book;
         }
         Function1 listener = listener_Function1;
         // Like equals(), this looks only at whether a listener is set.
         if ((listener == null) != (that.listener_Function1 == null)) {
            item.setListener(listener);
         }
      }
   }

   @Override
   public final EpoxyModel id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public final EpoxyModel id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Returning the whole span count makes the row fill the width of a grid, whatever its
      // position.
      return totalSpanCount;
   }

   @Override
   public final int getViewType() {
      // Overriding this keeps the base version from resolving a layout id, which would reach the
      // throwing getDefaultLayout().
      return 0;
   }

    // Setters under the names the detail controller calls.

    public final DetailBookIntroItemModel defaultId() {
        setDefaultId();
        return this;
    }

    public final DetailBookIntroItemModel book(Book book) {
        // Bit 1 marks the book as given for the check in addTo(); onMutation() then rejects the
        // change if debug validation finds the model already added.
        assignedFlags.set(1);
        onMutation();
        this.book_Book = book;
        return this;
    }

    public final DetailBookIntroItemModel listener(Function1 listener) {
        onMutation();
        this.listener_Function1 = listener;
        return this;
    }
}
