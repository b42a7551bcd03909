/*
 * Epoxy model for the end-of-book coupon row that holds coupon data and a no-argument click
 * callback, inflates coupon_item, and passes visibility and unbind calls to the
 * ViewBindingHolder-based superclass. The builder-style setters call onMutation before they change
 * a field. equals and hashCode include both fields, so the state Epoxy records when addTo runs can
 * be compared again by handlePreBind and handlePostBind. The id, layout, show and hide overrides
 * only delegate and return this, so calls can be chained.
 */
package com.velnolor.app.ui.reader.end.epoxy_model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public class EndBookCouponItem_ extends EndBookCouponItem implements GeneratedModel {

  /**
   * Every model built through this method gets the same string key, so two of them added to one
   * controller would share an id.
   */
  public final EndBookCouponItem_ withCouponItemId() {
    super.id("endBookCouponItem");
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.coupon_item;
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int index) {
    // Fails if dedicatedData or listener was set after addTo, because the hash recorded by
    // addWithDebugValidation would no longer match the current one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);

  }

  @Override
  public final void handlePostBind(Object object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  /**
   * The holder is cast to ViewBindingHolder, so any other holder type throws ClassCastException.
   */
  // The EpoxyHolder and Object forms of these overrides are the bridges javac generates itself
  // for a superclass typed with ViewBindingHolder (the Kotlin base), so only the typed form is
  // written.
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder)view);

  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder view) {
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
    if (!(o instanceof EndBookCouponItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EndBookCouponItem_ that = (EndBookCouponItem_) o;
    // Callbacks are compared with equals, so a new lambda instance for the same action makes the
    // models unequal and Epoxy binds the row again.
    if (dedicatedData != null ? !dedicatedData.equals(that.dedicatedData) : that.dedicatedData != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Worked example: a super hash of 1 with both fields null gives 28629151, then 31 * 28629151 =
    // 887503681; larger values wrap around in int arithmetic.
    result += dedicatedData != null ? dedicatedData.hashCode() : 0;
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The listener is left out of this text, so two models that print the same can still differ in
    // equals.
    return "EndBookCouponItem_{" +
        "dedicatedData=" + dedicatedData +
        "}" + super.toString();
  }

  @Override
  public final void unbind(ViewBindingHolder view) {
    super.unbind((ViewBindingHolder)view);

  }

  @Override
  public final EpoxyModel reset() {
    // Both fields are cleared before super.reset, so a reused model carries no coupon or callback
    // into its next use.
    this.dedicatedData = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current state, which handlePreBind and handlePostBind later check against.
    addWithDebugValidation(controller);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EndBookCouponItem_ id(CharSequence key) {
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

  public final EndBookCouponItem_ dedicatedData(app.model.CouponData value) {
    // onMutation runs before the value is stored, so Epoxy can report a change made to a model
    // that was already added.
    onMutation();
    setDedicatedData(value);
    return this;
  }

  public final EndBookCouponItem_ listener(kotlin.jvm.functions.Function0<kotlin.Unit> value) {
    onMutation();
    setListener(value);
    return this;
  }
}
