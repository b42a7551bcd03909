/*
 * Builder-style Epoxy model for the SKU list header. It adds chainable setters for upPercent and
 * topUpFirst, identity overloads, debug state checks and the default layout to
 * PaymentSkuListTitleItem, and implements PaymentFooterCardModel. Setters call onMutation before
 * writing, and equals and hashCode cover both fields, so a change made after addTo is reported at
 * the pre-bind or post-bind check.
 */
package com.velnolor.app.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public class PaymentSkuListTitleItem_ extends PaymentSkuListTitleItem
    implements GeneratedModel, PaymentFooterCardModel {

  public PaymentSkuListTitleItem_() {
    super();
  }

  /**
   * Records the state that the bind checks compare against.
   */
  @Override
  public final void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * Reports any change made between addTo and this bind.
   */
  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Reports any change made by bind itself.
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
  public final void onVisibilityStateChanged(int visibilityState,
      ViewBindingHolder view) {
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
    return R.layout.payment_item_sku_list_title;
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
   * This overload alone among the id methods returns PaymentSkuListTitleItem_, so the setters can
   * follow it in a chain.
   */
  @Override
  public final PaymentSkuListTitleItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public final PaymentSkuListTitleItem_ topUpFirst(boolean topUpFirst) {
    // Lets Epoxy reject the write if the model is already in a controller.
    onMutation();
    this.topUpFirst = topUpFirst;
    return this;
  }

  public final PaymentSkuListTitleItem_ upPercent(int upPercent) {
    // A value of 0 or below hides the percentage line when the model is bound.
    onMutation();
    this.upPercent = upPercent;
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
   * Returns this concrete type, as the id(CharSequence) override does.
   */
  public final PaymentSkuListTitleItem_ withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentSkuListTitleItem_)) return false;
    if (!super.equals(o)) return false;
    PaymentSkuListTitleItem_ that = (PaymentSkuListTitleItem_) o;
    if (upPercent != that.upPercent) {
      return false;
    }
    if (topUpFirst != that.topUpFirst) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Takes the parent hash times a fixed factor and adds upPercent, then folds in the flag with a
    // factor of 31 as 1 or 0.
    int result = super.hashCode() * 28629151;
    result = result + upPercent;
    result = 31 * result + (topUpFirst ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The flag is labelled "first" here rather than by its field name.
    return "PaymentSkuListTitleItem_{"
        + "upPercent=" + upPercent
        + ", first=" + topUpFirst
        + "}"
        + super.toString();
  }

  /**
   * Does the same as spanSizeOverride but is typed as this class for chaining.
   */
  public final PaymentSkuListTitleItem_ withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * Restores both fields to their defaults, which hide the percentage line, before the parent
   * reset.
   */
  @Override
  public final EpoxyModel reset() {
    this.upPercent = 0;
    this.topUpFirst = false;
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
