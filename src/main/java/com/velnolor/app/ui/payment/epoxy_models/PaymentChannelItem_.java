/*
 * Builder-style Epoxy model for a payment channel row, extending PaymentChannelItem with chainable
 * setters, identity overloads and state checks. Each setter calls onMutation before writing its
 * field, and equals and hashCode cover every field the setters write. This lets the state recorded
 * when addTo runs be compared before and after binding. The onChannelSelected setter adapts a
 * listener that takes a channel name into the PaymentChannel-typed field held by the base class.
 */
package com.velnolor.app.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

import app.model.PaymentChannel;

public class PaymentChannelItem_ extends PaymentChannelItem
    implements GeneratedModel {

  public PaymentChannelItem_() {
    super();
  }

  /**
   * Adds the model to the controller, then records its state so that later debug checks can tell
   * whether it changed.
   */
  @Override
  public final void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * Runs just before bind and compares the model with the state recorded at addTo, reporting any
   * change made after adding.
   */
  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Repeats the check after bind, catching changes made by bind itself.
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

  @Override
  public final int getDefaultLayout() {
    return R.layout.payment_item_channel;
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
   * Unlike the other id overloads, this one returns PaymentChannelItem_, so setters can be chained
   * after it without a cast.
   */
  @Override
  public final PaymentChannelItem_ id(CharSequence key) {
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

  public final PaymentChannelItem_ paymentChannel(PaymentChannel paymentChannel) {
    // onMutation lets Epoxy reject the write if the model has already been added to a controller.
    onMutation();
    this.paymentChannel = paymentChannel;
    return this;
  }

  public final PaymentChannelItem_ orderType(int orderType) {
    onMutation();
    this.orderType = orderType;
    return this;
  }

  public final PaymentChannelItem_ selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  public final PaymentChannelItem_ onlyOneChannel(boolean onlyOneChannel) {
    onMutation();
    this.onlyOneChannel = onlyOneChannel;
    return this;
  }

  /** The listener gets the clicked channel's name, which the dialog matches channels by. */
  public final PaymentChannelItem_ onChannelSelected(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> listener) {
    onMutation();
    // A null listener clears the field instead of being wrapped.
    this.onChannelSelected = listener == null ? null : channel -> listener.invoke(channel.channelName);
    return this;
  }

  /**
   * Sets a string id and returns this concrete type, so it can be chained after the setters.
   */
  public final PaymentChannelItem_ withId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentChannelItem_)) return false;
    if (!super.equals(o)) return false;
    PaymentChannelItem_ that = (PaymentChannelItem_) o;
    // Listeners are compared with their own equals, which for lambdas is identity.
    if (onChannelSelected != null ? !onChannelSelected.equals(that.onChannelSelected) : that.onChannelSelected != null) {
      return false;
    }
    PaymentChannel paymentChannel = this.paymentChannel;
    PaymentChannel thatPaymentChannel = that.paymentChannel;
    if (paymentChannel != null ? !paymentChannel.equals(thatPaymentChannel) : thatPaymentChannel != null) {
      return false;
    }
    if (orderType != that.orderType) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    if (onlyOneChannel != that.onlyOneChannel) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Starts from the parent hash scaled by a fixed factor and adds the listener hash unscaled. It
    // then folds in each remaining field with a multiply-by-31 step, where false adds 0 and true
    // adds 1.
    int result = super.hashCode() * 28629151;
    result = result + (onChannelSelected != null ? onChannelSelected.hashCode() : 0);
    result = 31 * result + (paymentChannel != null ? paymentChannel.hashCode() : 0);
    result = 31 * result + orderType;
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (onlyOneChannel ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The listener is left out of the text.
    return "PaymentChannelItem_{"
        + "paymentChannel=" + paymentChannel
        + ", orderType=" + orderType
        + ", selected=" + selected
        + ", onlyOneChannel=" + onlyOneChannel
        + "}"
        + super.toString();
  }

  /**
   * Clears every field to its default before the parent reset, leaving the model as if newly
   * built.
   */
  @Override
  public final EpoxyModel reset() {
    onChannelSelected = null;
    this.paymentChannel = null;
    this.orderType = 0;
    this.selected = false;
    this.onlyOneChannel = false;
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
