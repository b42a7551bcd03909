/*
 * Describes a full-width comment-entry row for an Epoxy list, built in code as a
 * DetailCommentAddItem. It carries score data and two optional no-argument callbacks, set through
 * bookDetailScoreInfo(), listener() and commentListener() before addTo(). addTo() rejects a model
 * without score data. bind() hands the values to the view, either all of them or only those that
 * changed since the previous model of this class, and handlePostBind() then calls bindView().
 * unbind() clears both callbacks.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.BookDetailScoreInfo;

import java.util.BitSet;

import kotlin.jvm.functions.Function0;

public final class DetailCommentAddItemModel extends EpoxyModel implements GeneratedModel {
   /**
    * Only bit 0, for the score data, is read or written.
    */
   public final BitSet assignedFlags = new BitSet(3);
   public BookDetailScoreInfo bookDetailScoreInfo;
   /**
    * Both callbacks are optional and start null; addTo() checks neither.
    */
   public Function0 listener_Function0 = null;
   public Function0 commentlistener_Function0 = null;

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
      // Epoxy throws here if the model's hash changed since it was added, so every setter must run
      // before addTo().
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
      // Missing score data is detected only after the model has already been passed to the
      // controller.
      if (!assignedFlags.get(0)) {
         throw new IllegalStateException("A value is required for bookDetailScoreInfo");
      }
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      DetailCommentAddItem item = (DetailCommentAddItem) object;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // bindView() follows bind(), so it renders with both callbacks and the score data in place.
      item.bindView();
   }

   @Override
   public final void bind(Object object) {
      DetailCommentAddItem item = (DetailCommentAddItem) object;
      // The callbacks go through setters while the score data is written straight into a public
      // view field, which bindView() later reads.
      item.setCommentlistener(commentlistener_Function0);
      item.setListener(listener_Function0);
      item.bookDetailScoreInfo = bookDetailScoreInfo;
   }

   @Override
   public final View buildView(ViewGroup parent) {
      View view = new DetailCommentAddItem(parent.getContext());
      // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, height from content.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   public final DetailCommentAddItemModel setDefaultId() {
      // A fixed id, so only one model using the default id should be in a controller at a time.
      super.id("detailCommentAddItem");
      return this;
   }

   public final DetailCommentAddItemModel setSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof DetailCommentAddItemModel)) {
         return false;
      }
      if (!super.equals(other)) {
         return false;
      }
      DetailCommentAddItemModel that = (DetailCommentAddItemModel) other;
      BookDetailScoreInfo scoreInfo = bookDetailScoreInfo;
      // Score data is compared null-safely with equals(); two nulls count as equal.
      if (scoreInfo != null ? !scoreInfo.equals(that.bookDetailScoreInfo) : that.bookDetailScoreInfo != null) {
         return false;
      }
      // Each callback counts only as set or unset: a model whose listener went from null to set
      // differs, one that swapped between two set callbacks does not.
      if ((listener_Function0 == null) != (that.listener_Function0 == null)) {
         return false;
      }
      return (commentlistener_Function0 == null) == (that.commentlistener_Function0 == null);
   }

   @Override
   public final int getDefaultLayout() {
      // The view is built by buildView(), so no layout id exists.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final int hashCode() {
      // Folds in the base hash times a constant, the score hash or 0, and a 1 or 0 per callback,
      // in the same order equals() checks them.
      int result = super.hashCode() * 28629151;
      BookDetailScoreInfo scoreInfo = bookDetailScoreInfo;
      return ((result + (scoreInfo != null ? scoreInfo.hashCode() : 0)) * 31 + (listener_Function0 != null ? 1 : 0)) * 31
            + (commentlistener_Function0 != null ? 1 : 0);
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
      // Layout ids are refused because the view is created in code.
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
   }

   @Override
   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DetailCommentAddItem) object);
   }

   @Override
   public final void onVisibilityStateChanged(int visibilityState, Object object) {
      super.onVisibilityStateChanged(visibilityState, (DetailCommentAddItem) object);
   }

   @Override
   public final EpoxyModel reset() {
      // With the flags cleared, a reused model must get bookDetailScoreInfo() again before addTo()
      // passes.
      assignedFlags.clear();
      bookDetailScoreInfo = null;
      listener_Function0 = null;
      commentlistener_Function0 = null;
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
      return "DetailCommentAddItemModel_{bookDetailScoreInfo_BookDetailScoreInfo=" + bookDetailScoreInfo + "}" + super.toString();
   }

   @Override
   public final void unbind(Object object) {
      DetailCommentAddItem item = (DetailCommentAddItem) object;
      super.unbind(item);
      // Both callbacks are dropped so a recycled view cannot call the handlers of the model it
      // showed before.
      item.setListener(null);
      item.setCommentlistener(null);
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
   public final EpoxyModel id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final void bind(Object object, EpoxyModel previouslyBoundModel) {
      DetailCommentAddItem item = (DetailCommentAddItem) object;
      if (!(previouslyBoundModel instanceof DetailCommentAddItemModel)) {
         item.setCommentlistener(commentlistener_Function0);
         item.setListener(listener_Function0);
         item.bookDetailScoreInfo = bookDetailScoreInfo;
      } else {
         // Only push the values that differ from the previously bound model.
         DetailCommentAddItemModel that = (DetailCommentAddItemModel) previouslyBoundModel;
         Function0 commentlistener = commentlistener_Function0;
         // A callback is re-pushed only when it switches between null and non-null, the same test
         // equals() uses.
         if ((commentlistener == null) != (that.commentlistener_Function0 == null)) {
            item.setCommentlistener(commentlistener);
         }
         Function0 listener = listener_Function0;
         if ((listener == null) != (that.listener_Function0 == null)) {
            item.setListener(listener);
         }
         BookDetailScoreInfo scoreInfo = bookDetailScoreInfo;
         BookDetailScoreInfo previousScoreInfo = that.bookDetailScoreInfo;
         // The score data is reassigned only when it is not equal to the previous model's value.
         if (scoreInfo != null ? !scoreInfo.equals(previousScoreInfo) : previousScoreInfo != null) {
            item.bookDetailScoreInfo = bookDetailScoreInfo;
         }
      }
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
      // Taking every span makes the row fill a grid's width.
      return totalSpanCount;
   }

   @Override
   public final int getViewType() {
      // Returning 0 keeps the base view-type lookup from reaching the throwing getDefaultLayout().
      return 0;
   }

    // Setters under the names the detail controller calls.

    public final DetailCommentAddItemModel defaultId() {
        setDefaultId();
        return this;
    }

    public final DetailCommentAddItemModel bookDetailScoreInfo(BookDetailScoreInfo bookDetailScoreInfo) {
        // Bit 0 satisfies addTo(); onMutation() throws first if debug validation finds the model
        // already added.
        assignedFlags.set(0);
        onMutation();
        this.bookDetailScoreInfo = bookDetailScoreInfo;
        return this;
    }

    public final DetailCommentAddItemModel listener(Function0 listener) {
        onMutation();
        this.listener_Function0 = listener;
        return this;
    }

    public final DetailCommentAddItemModel commentListener(Function0 commentListener) {
        // Optional; leaving it unset means the non-zero branch of
        // DetailCommentAddItemClickListener does nothing but report the click.
        onMutation();
        this.commentlistener_Function0 = commentListener;
        return this;
    }
}
