/*
 * Describes a full-width catalog row for an Epoxy list, built in code as a DetailCatalogItem that
 * receives a Book and an optional no-argument callback. Values arrive through book() and
 * listener() before addTo(), which refuses a model that never got a book. bind() copies the values
 * onto the view, either all of them or only those that changed since the previous model of this
 * class. handlePostBind() then triggers bindView(). unbind() clears the callback so recycled views
 * hold none.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.Book;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;

public final class DetailCatalogItemModel extends EpoxyModel implements GeneratedModel {
   /**
    * Only bit 0 is used: book() sets it, addTo() checks it and reset() clears it.
    */
   public final BitSet assignedFlags = new BitSet(2);
   public Book book_Book;
   /**
    * Optional; null until listener() is called, and addTo() does not check it.
    */
   public Function0 listener_Function0 = null;

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
      // Throws if the model's hash changed between being added and this bind, so setters must not
      // run after addTo().
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
      // A missing book is caught only here, after super.addTo() and addWithDebugValidation() have
      // already run.
      if (!assignedFlags.get(0)) {
         throw new IllegalStateException("A value is required for book");
      }
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      DetailCatalogItem item = (DetailCatalogItem) object;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // Called after bind(), so bindView() sees both the book and the listener already assigned.
      item.bindView();
   }

   @Override
   public final void bind(Object object) {
      DetailCatalogItem item = (DetailCatalogItem) object;
      // The book goes into a public view field, not a setter, so the view shows it only once
      // bindView() runs.
      item.book = book_Book;
      item.setListener(listener_Function0);
   }

   @Override
   public final View buildView(ViewGroup parent) {
      View view = new DetailCatalogItem(parent.getContext());
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full list width, height set by content.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   public final DetailCatalogItemModel setDefaultId() {
      // A constant string id, so two catalog models both using the default id would collide in one
      // controller.
      super.id("detailCatalogItem");
      return this;
   }

   public final DetailCatalogItemModel setSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof DetailCatalogItemModel)) {
         return false;
      }
      if (!super.equals(other)) {
         return false;
      }
      DetailCatalogItemModel that = (DetailCatalogItemModel) other;
      Book book = book_Book;
      // A null book equals only another null book; otherwise Book.equals() decides.
      if (book != null ? !book.equals(that.book_Book) : that.book_Book != null) {
         return false;
      }
      // The callback counts only as present or absent, never by identity.
      return (listener_Function0 == null) == (that.listener_Function0 == null);
   }

   @Override
   public final int getDefaultLayout() {
      // This model supplies its view from buildView(), so there is no layout resource to return.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int hashCode() {
      // The base hash times a fixed constant, plus the book hash or 0, then times 31 plus 1 when a
      // listener is set.
      int result = super.hashCode() * 28629151;
      Book book = book_Book;
      return (result + (book != null ? book.hashCode() : 0)) * 31 + (listener_Function0 != null ? 1 : 0);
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
      // Throws for the same reason as getDefaultLayout(): the view is built in code.
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
   }

   @Override
   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DetailCatalogItem) object);
   }

   @Override
   public final void onVisibilityStateChanged(int visibilityState, Object object) {
      super.onVisibilityStateChanged(visibilityState, (DetailCatalogItem) object);
   }

   @Override
   public final EpoxyModel reset() {
      // Clearing the flags first means a reused model is rejected by addTo() until book() is
      // called again.
      assignedFlags.clear();
      book_Book = null;
      listener_Function0 = null;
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
      return "DetailCatalogItemModel_{book_Book=" + book_Book + "}" + super.toString();
   }

   @Override
   public final void unbind(Object object) {
      DetailCatalogItem item = (DetailCatalogItem) object;
      super.unbind(item);
      // Leaves the recycled view without a callback.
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
      DetailCatalogItem item = (DetailCatalogItem) object;
      if (!(previouslyBoundModel instanceof DetailCatalogItemModel)) {
         item.book = book_Book;
         item.setListener(listener_Function0);
      } else {
         // Only push the values that differ from the previously bound model.
         DetailCatalogItemModel that = (DetailCatalogItemModel) previouslyBoundModel;
         Book book = book_Book;
         if (book != null ? !book.equals(that.book_Book) : that.book_Book != null) {
            item.book = book_Book;
         }
         Function0 listener = listener_Function0;
         // A listener is re-pushed only when it switches between null and non-null.
         if ((listener == null) != (that.listener_Function0 == null)) {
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
      // The whole span count makes the row fill a grid's width.
      return totalSpanCount;
   }

   @Override
   public final int getViewType() {
      // Returning 0 keeps Epoxy from deriving a view type from a layout id, which would reach the
      // throwing getDefaultLayout().
      return 0;
   }

    // Setters under the names the detail controller calls.

    public final DetailCatalogItemModel defaultId() {
        setDefaultId();
        return this;
    }

    public final DetailCatalogItemModel book(Book book) {
        // Bit 0 satisfies the check in addTo(); onMutation() throws first if debug validation sees
        // the model already added.
        assignedFlags.set(0);
        onMutation();
        this.book_Book = book;
        return this;
    }

    public final DetailCatalogItemModel listener(Function0 listener) {
        onMutation();
        this.listener_Function0 = listener;
        return this;
    }
}
