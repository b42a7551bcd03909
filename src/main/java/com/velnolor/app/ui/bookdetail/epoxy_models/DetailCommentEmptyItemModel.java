/*
 * Places an empty-comments row, inflated from the item_book_detail_comment_empty layout resource,
 * into an Epoxy list. It has no data of its own: no fields, no bind logic, and addTo() enforces
 * nothing beyond Epoxy's own checks. Unlike the other detail models here, it relies on a layout
 * resource instead of building its view in code, so layout() is accepted.
 */
package com.velnolor.app.ui.bookdetail.epoxy_models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;

public final class DetailCommentEmptyItemModel extends EpoxyModel implements GeneratedModel {
   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object view, int position) {
      // Fails the bind if the model's hash changed after it was added to the controller.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      // With debug validation on, later mutations of this model throw in Epoxy's onMutation().
      addWithDebugValidation(controller);
   }

   @Override
   public final void handlePostBind(Object view, int position) {
      // Only validates; there is no view method to call after binding.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   public final DetailCommentEmptyItemModel setDefaultId() {
      // One fixed string id, so at most one empty row using the default id should be in a
      // controller.
      super.id("detailCommentEmptyItem");
      return this;
   }

   public final DetailCommentEmptyItemModel setSpanSize(EpoxyModel.SpanSizeOverrideCallback callback) {
      super.spanSizeOverride(callback);
      return this;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof DetailCommentEmptyItemModel)) {
         return false;
      }
      // Having no fields, two models of this class are equal whenever the base fields, such as id
      // and layout, match.
      return super.equals(other);
   }

   @Override
   public final int getDefaultLayout() {
      // This resource is inflated when no other layout was set with layout().
      return R.layout.item_book_detail_comment_empty;
   }

   @Override
   public final int hashCode() {
      // Only the base hash scaled by a constant, since the model adds no fields.
      return super.hashCode() * 923521;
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
      // Allowed here, unlike the code-built models, and replaces the default layout for this
      // model.
      super.layout(layoutRes);
      return this;
   }

   @Override
   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (View) view);
   }

   @Override
   public final void onVisibilityStateChanged(int visibilityState, Object view) {
      super.onVisibilityStateChanged(visibilityState, (View) view);
   }

   @Override
   public final EpoxyModel reset() {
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
      return "DetailCommentEmptyItem_{}" + super.toString();
   }

   @Override
   public final void unbind(Object view) {
      // The view object is cast to View because the model only knows it as an inflated layout.
      super.unbind((View) view);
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
   public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public final EpoxyModel id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

    // Setters under the names the detail controller calls.

    public final DetailCommentEmptyItemModel defaultId() {
        setDefaultId();
        return this;
    }
}
