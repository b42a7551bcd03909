/*
 * The concrete channel-row model. Chain setters store each field after onMutation, and the row
 * inflates payment_item_channel_dialog. addTo and the pre-bind and post-bind hooks run Epoxy's
 * checks that the model was not changed after being added or during bind. equals and hashCode
 * cover all seven fields, comparing onSelected with its own equals rather than only by null-ness.
 * Each holder-typed callback casts to ViewBindingHolder before it delegates.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

import kotlin.jvm.internal.Intrinsics;

public  class ReaderPaymentChannelDialogItem_ extends ReaderPaymentChannelDialogItem implements GeneratedModel, ReaderPaymentChannelDialogItemBuilder {
    // The binding that the raw superclass's bind casts to.
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return app.databinding.PaymentChannelDialogItemBinding.class;
    }

  @Override

  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object _holder, int _position) {
    // Throws if a field changed after addTo but before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being "
        + "bound.", _position);
  }

  @Override

  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Runs the base add first, then Epoxy's debug checks.
    addWithDebugValidation(modelCollector);
  }

  @Override

  public void handlePostBind(Object _holder, int _position) {
    // Throws if bind itself mutated the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", _position);
  }

  /**
   * Sets the same id as withPaymentChannelId but returns nothing, so it cannot be chained.
   */
  public void withId(String s) {
    super.id(s);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReaderPaymentChannelDialogItem_)) return false;
    if (!super.equals(o)) return false;
    ReaderPaymentChannelDialogItem_ that = (ReaderPaymentChannelDialogItem_) o;
    // A different callback object makes the models unequal unless its equals says otherwise, so
    // Epoxy rebinds the row.
    if (onSelected != null ? !onSelected.equals(that.onSelected) : that.onSelected != null) return false;
    if (nightTheme != that.nightTheme) return false;
    if (themeId != null ? !themeId.equals(that.themeId) : that.themeId != null) return false;
    // Depends on PaymentChannel's own equals; with identity equality, any new channel instance
    // forces a rebind.
    if (paymentChannel != null ? !paymentChannel.equals(that.paymentChannel) : that.paymentChannel != null) return false;
    if (orderType != that.orderType) return false;
    if (selected != that.selected) return false;
    if (onlyOneChannel != that.onlyOneChannel) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The first field gets a large multiplier and the rest get 31, covering the same fields as
    // equals.
    result = 28629151 * result + (onSelected != null ? onSelected.hashCode() : 0);
    result = 31 * result + (nightTheme ? 1 : 0);
    result = 31 * result + (themeId != null ? themeId.hashCode() : 0);
    result = 31 * result + (paymentChannel != null ? paymentChannel.hashCode() : 0);
    result = 31 * result + orderType;
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (onlyOneChannel ? 1 : 0);
    return result;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override

  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override

  public EpoxyModel layout(int layoutRes) {
    // Unlike the programmatic banner model, a custom layout is accepted here.
    super.layout(layoutRes);
    return this;
  }

  @Override

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    // Each visibility and unbind callback exists for both the EpoxyHolder and Object parameter
    // types, and each casts the holder the same way.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) holder);
  }

  @Override

  public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
    super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) holder);
  }

  @Override

  public EpoxyModel reset()  {
    // reset leaves themeId null rather than its initial empty string; bind tolerates that because
    // it calls equals on the literal.
    onSelected = null;
    nightTheme = false;
    // themeId is cleared directly on the field
    themeId = null;
    paymentChannel = null;
    orderType = 0;
    selected = false;
    onlyOneChannel = false;
    // Fields are cleared before the base reset, which clears id and visibility state.
    super.reset();
    return this;
  }

  @Override

  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    // onSelected is not printed.
    return "ReaderPaymentChannelDialogItem_{"
        + "nightTheme=" + nightTheme
        + ", themeId=" + themeId
        + ", paymentChannel=" + paymentChannel
        + ", orderType=" + orderType
        + ", selected=" + selected
        + ", onlyOneChannel=" + onlyOneChannel
        + "}"
        + super.toString();
  }

  @Override

  public void unbind(EpoxyHolder holder) {
    super.unbind((ViewBindingHolder) holder);
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object holder) {
    super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) holder);
  }

  @Override
  public void unbind(Object holder) {
    super.unbind((ViewBindingHolder) holder);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    // The layout whose binding bindingClass names.
    return R.layout.payment_item_channel_dialog;
  }

  /** The model id (a key built from the channel id). */
  public ReaderPaymentChannelDialogItem_ withPaymentChannelId(String id) {
    super.id(id);
    return this;
  }

  public ReaderPaymentChannelDialogItem_ nightTheme(boolean nightTheme) {
    // Each setter calls onMutation before storing, so a write to a model already added to a
    // controller is caught.
    onMutation();
    this.nightTheme = nightTheme;
    return this;
  }

  public ReaderPaymentChannelDialogItem_ themeId(String themeId) {
    onMutation();
    this.themeId = themeId;
    return this;
  }

  public ReaderPaymentChannelDialogItem_ paymentChannel(app.model.PaymentChannel paymentChannel) {
    onMutation();
    // Must be set before bind, or getPaymentChannel throws.
    this.paymentChannel = paymentChannel;
    return this;
  }

  public ReaderPaymentChannelDialogItem_ orderType(int orderType) {
    // A value of 4 hides the extra-discount label in bind.
    onMutation();
    this.orderType = orderType;
    return this;
  }

  public ReaderPaymentChannelDialogItem_ selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  public ReaderPaymentChannelDialogItem_ onlyOneChannel(boolean onlyOneChannel) {
    // true hides the check mark even on the selected row.
    onMutation();
    this.onlyOneChannel = onlyOneChannel;
    return this;
  }

  public ReaderPaymentChannelDialogItem_ onSelected(kotlin.jvm.functions.Function1<Object, kotlin.Unit> onSelected) {
    onMutation();
    this.onSelected = onSelected;
    return this;
  }
}
