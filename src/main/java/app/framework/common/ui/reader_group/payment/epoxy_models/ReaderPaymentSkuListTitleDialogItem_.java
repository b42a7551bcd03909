/*
 * The concrete heading model. Chain setters store nightTheme, upPercent and first after
 * onMutation, and the row inflates payment_item_sku_list_title. equals and hashCode cover exactly
 * those three fields, so a change to any of them makes Epoxy rebind the heading. addTo and the
 * bind hooks throw when the model changes after being added or during bind, and holder callbacks
 * cast to ViewBindingHolder before they delegate.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public  class ReaderPaymentSkuListTitleDialogItem_ extends ReaderPaymentSkuListTitleDialogItem implements GeneratedModel, ReaderPaymentSkuListTitleDialogItemBuilder {
    // The binding that the raw superclass's bind casts to.
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return app.databinding.PaymentSkuListTitleDialogItemBinding.class;
    }

  @Override

  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object _holder, int _position) {
    // Throws if a field changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being "
        + "bound.", _position);
  }

  @Override

  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override

  public void handlePostBind(Object _holder, int _position) {
    // Throws if bind itself changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", _position);
  }

  public ReaderPaymentSkuListTitleDialogItem_ useDefaultId() {
    // A fixed string id, so the list can hold only one heading that uses the default id without a
    // collision.
    id("paymentSkuListTitleDialogItem");
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReaderPaymentSkuListTitleDialogItem_)) return false;
    if (!super.equals(o)) return false;
    ReaderPaymentSkuListTitleDialogItem_ that = (ReaderPaymentSkuListTitleDialogItem_) o;
    if (nightTheme != that.nightTheme) return false;
    if (upPercent != that.upPercent) return false;
    if (first != that.first) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A large first multiplier, then 31 per field: the same fields that equals compares.
    result = 28629151 * result + (nightTheme ? 1 : 0);
    result = 31 * result + upPercent;
    result = 31 * result + (first ? 1 : 0);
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
    // A custom layout replaces payment_item_sku_list_title when set.
    super.layout(layoutRes);
    return this;
  }

  @Override

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) holder);
  }

  @Override

  public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
    super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) holder);
  }

  @Override

  public EpoxyModel reset()  {
    // Returns every field to its default before the base reset, which also hides the "up to" line
    // at the next bind.
    nightTheme = false;
    upPercent = 0;
    first = false;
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
    return "ReaderPaymentSkuListTitleDialogItem_{"
        + "nightTheme=" + nightTheme
        + ", upPercent=" + upPercent
        + ", first=" + first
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
    return R.layout.payment_item_sku_list_title;
  }

  /**
   * An alias that returns the same model as useDefaultId.
   */
  public ReaderPaymentSkuListTitleDialogItem_ withDefaultId() {
    return useDefaultId();
  }

  public ReaderPaymentSkuListTitleDialogItem_ nightTheme(boolean nightTheme) {
    // onMutation runs before the store so that writes after addTo are caught.
    onMutation();
    this.nightTheme = nightTheme;
    return this;
  }

  public ReaderPaymentSkuListTitleDialogItem_ first(boolean first) {
    // Matters only when upPercent is positive, because otherwise the line is hidden.
    onMutation();
    this.first = first;
    return this;
  }

  public ReaderPaymentSkuListTitleDialogItem_ upPercent(int upPercent) {
    // A value of 0 or below hides the "up to" line in bind.
    onMutation();
    this.upPercent = upPercent;
    return this;
  }
}
