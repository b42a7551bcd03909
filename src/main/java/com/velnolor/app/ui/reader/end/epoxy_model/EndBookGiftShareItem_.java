/*
 * Concrete Epoxy model for the gift, vote and share row: it names GiftShareBinding as the binding
 * type, inflates end_book_gift_vote_layout, and casts visibility and unbind calls, whether typed
 * as EpoxyHolder or as Object, to ViewBindingHolder before passing them to the superclass. The
 * listener setter calls onMutation, and equals and hashCode include the listener, so handlePreBind
 * and handlePostBind can catch a listener swapped after addTo. The id, layout, show and hide
 * overrides delegate and return this for chaining.
 */
package com.velnolor.app.ui.reader.end.epoxy_model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public class EndBookGiftShareItem_ extends EndBookGiftShareItem implements GeneratedModel {
  // The binding that the raw superclass's bind casts to.
  @Override
  public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
    return app.databinding.GiftShareBinding.class;
  }


  /**
   * Every model built through this method shares the key "endBookGiftShareItem", so two of them in
   * one controller would have the same id.
   */
  public final EndBookGiftShareItem_ withGiftShareItemId() {
    super.id("endBookGiftShareItem");
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.end_book_gift_vote_layout;
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int index) {
    // Fails if the listener was replaced after addTo, because the hash recorded at add time would
    // no longer match.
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
    if (!(o instanceof EndBookGiftShareItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EndBookGiftShareItem_ that = (EndBookGiftShareItem_) o;
    // Lambdas are compared with equals, so passing a fresh callback on every build makes each new
    // model unequal to the old one.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // With a single field, the listener hash is added without a further multiply by 31: a super
    // hash of 2 and a listener hash of 5 give 2 * 28629151 + 5 = 57258307.
    result += listener != null ? listener.hashCode() : 0;
    return result;
  }

  @Override
  public final String toString() {
    // Only the class name and the superclass text appear; the listener is not printed.
    return "EndBookGiftShareItem_{" +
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
    // The listener is cleared before super.reset, so a reused model holds no stale callback.
    this.listener = null;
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
  public final EndBookGiftShareItem_ id(CharSequence key) {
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

  public final EndBookGiftShareItem_ listener(kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> value) {
    // GiftShareClickListener reads this field at click time, so a new value takes effect on the
    // next tap even before a rebind.
    onMutation();
    this.listener = value;
    return this;
  }
}
