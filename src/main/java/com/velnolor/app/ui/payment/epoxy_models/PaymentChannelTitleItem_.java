/*
 * Epoxy model for the channel section title that adds identity overloads, debug state checks and
 * the default layout to PaymentChannelTitleItem, and also implements PaymentBannerModel. It holds
 * no fields of its own, so equality, hashing and reset depend only on the parent model's state.
 */
package com.velnolor.app.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public class PaymentChannelTitleItem_ extends PaymentChannelTitleItem
    implements GeneratedModel, PaymentBannerModel {

  public PaymentChannelTitleItem_() {
    super();
  }

  /**
   * Records the model's state after adding it, which is the baseline the bind checks compare
   * against.
   */
  @Override
  public final void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * Reports any change made between addTo and this bind, using the state recorded at addTo.
   */
  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Runs the same check after bind, so a change made during binding is also reported.
   */
  @Override
  public final void handlePostBind(Object view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void unbind(ViewBindingHolder view) {
    super.unbind(view);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      ViewBindingHolder view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
        visibleHeight, visibleWidth, view);
  }

  /**
   * This layout is used when none is set through layout(int).
   */
  @Override
  public final int getDefaultLayout() {
    return R.layout.payment_item_channel_title;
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

  /**
   * Every id overload here returns EpoxyModel, so a chain that needs this type afterwards must use
   * withId or a cast.
   */
  @Override
  public final EpoxyModel id(CharSequence key) {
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
  public final EpoxyModel id(Number... keys) {
    super.id(keys);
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

  /**
   * A string id setter that keeps the concrete type for chaining.
   */
  public final PaymentChannelTitleItem_ withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    // Any two instances with equal parent state are equal, since the class has no other fields.
    if (!(o instanceof PaymentChannelTitleItem_)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Scales the parent hash by a fixed factor; with no fields, nothing else is mixed in.
    int result = super.hashCode() * 923521;
    return result;
  }

  @Override
  public final String toString() {
    return "PaymentChannelTitleItem_{"
        + "}"
        + super.toString();
  }

  @Override
  public final EpoxyModel reset() {
    super.reset();
    return this;
  }

  @Override
  public final EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
