/*
 * Concrete Epoxy model for the end-of-book title row: it pairs TextViewBinding with
 * end_book_title_layout and has no data fields, so equality, hashing and reset rest only on
 * superclass state. Visibility and unbind calls, typed as EpoxyHolder or Object, are cast to
 * ViewBindingHolder and forwarded. The id, layout, show and hide overrides delegate and return
 * this for chaining.
 */
package com.velnolor.app.ui.reader.end.epoxy_model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public class EndBookTitleItem_ extends EndBookTitleItem implements GeneratedModel {
  // The binding that the raw superclass's bind casts to.
  @Override
  public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
    return app.databinding.TextViewBinding.class;
  }


  /**
   * Every model built through this method uses the key "titleItem", so two title rows in one
   * controller would share an id.
   */
  public final EndBookTitleItem_ withTitleItemId() {
    super.id("titleItem");
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.end_book_title_layout;
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int index) {
    // With no fields of its own, this check can only fail if superclass state, such as the id or
    // layout, changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);

  }

  @Override
  public final void handlePostBind(Object object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyHolder view) {
    // A holder that is not a ViewBindingHolder makes this cast throw ClassCastException.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder)view);

  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object view) {
    // Object-typed form of the same callback; it reaches the same superclass method through the
    // same cast.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder)view);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, EpoxyHolder view) {
    super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder)view);

  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, Object view) {
    super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder)view);
  }

  @Override
  public final EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The type check keeps a model of another class unequal even when its superclass state
    // matches.
    if (!(o instanceof EndBookTitleItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 923521 is 31^4
    return super.hashCode() * 923521;
  }

  @Override
  public final String toString() {
    // Adds only the class name in front of the superclass text, since there are no fields to
    // print.
    return "EndBookTitleItem_{" +
        "}" + super.toString();
  }

  @Override
  public final void unbind(EpoxyHolder view) {
    super.unbind((ViewBindingHolder)view);

  }

  @Override
  public final void unbind(Object view) {
    super.unbind((ViewBindingHolder)view);

  }

  @Override
  public final EpoxyModel reset() {
    // Nothing of its own needs clearing, so only the superclass state is reset.
    super.reset();
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EndBookTitleItem_ id(CharSequence key) {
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
    super.layout(layoutRes);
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
}
