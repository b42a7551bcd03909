package com.velnolor.app.ui.payment.epoxy_models;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.o0_2;
import com.airbnb.epoxy.v_2;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

/**
 * Concrete title model with no fields of its own, so equality and hash depend only on superclass
 * state.
 */
public class PaymentChannelTitleItem_ extends PaymentChannelTitleItem
    implements o0_2, PaymentBannerModel {

  public PaymentChannelTitleItem_() {
    super();
  }

  @Override
  public final void addTo(v_2 modelCollector) {
    super.addTo(modelCollector);
    // In validation mode, this records the state that a and b later compare against.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public final void a(Object view, int position) {
    // Fails if the superclass state changed after the model was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void b(int position, Object view) {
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

  @Override
  public final int getDefaultLayout() {
    return R.layout.payment_item_channel_title;
  }

  @Override
  public final d0_2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final d0_2 id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final d0_2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final d0_2 id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final d0_2 id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public final d0_2 id(Number... keys) {
    super.id(keys);
    return this;
  }

  @Override
  public final d0_2 layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final d0_2 show() {
    super.show();
    return this;
  }

  @Override
  public final d0_2 show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final d0_2 hide() {
    super.hide();
    return this;
  }

  /**
   * A String argument resolves to id(CharSequence), giving the same id as id(key).
   */
  public final PaymentChannelTitleItem_ withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentChannelTitleItem_)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // 923521 is 31^4, so the result is just the superclass hash scaled, with overflow wrapping.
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
  public final d0_2 reset() {
    // Nothing of its own to clear, so reset only restores the superclass defaults.
    super.reset();
    return this;
  }

  @Override
  public final d0_2 spanSizeOverride(
      c0_2 spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }
}
