/*
 * Builds a ReaderPaymentBanner view in code and pushes an ActOperation and two callbacks into it.
 * The chain setters store values after onMutation, and addTo then fails unless act was set. bind
 * copies every value to the view, while the diffing bind pushes only the ones that differ from the
 * previous model; handlePostBind then calls afterPropsSet. equals, hashCode and the diffing bind
 * compare act by value but the two listeners only by whether they are null.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.elritix.domain.model.ActOperation;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderPaymentBannerModel extends EpoxyModel
    implements GeneratedModel {

  /**
   * Only bit 0 is ever set or read: act(...) sets it, addTo checks it and reset clears it.
   */
  public final BitSet requiredFlags = new BitSet(3);

  public ActOperation act;
  public Function1 listener;
  public Function2 visibleChangeListener;

  public ReaderPaymentBannerModel() {
    this.listener = null;
    this.visibleChangeListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // This runs after the debug validation. Because act(null) still sets the bit, a null act
    // passes: the check only proves the setter was called.
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for act");
    }
  }

  @Override
  public int getDefaultLayout() {
    // There is no layout resource, because buildView constructs the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public View buildView(ViewGroup parent) {
    View view = new ReaderPaymentBanner(parent.getContext());
    // Full parent width and content height, with margin-capable params so that parent margins
    // apply.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(Object object) {
    ReaderPaymentBanner holder = (ReaderPaymentBanner) object;
    holder.act = act;
    holder.setVisibleChangeListener(visibleChangeListener);
    holder.setListener(listener);
  }

  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    ReaderPaymentBanner holder = (ReaderPaymentBanner) object;
    // A previous model of another class cannot be diffed, so every property is pushed as in the
    // full bind.
    if (!(previousModel instanceof ReaderPaymentBannerModel)) {
      holder.act = act;
      holder.setVisibleChangeListener(visibleChangeListener);
      holder.setListener(listener);
      return;
    }
    ReaderPaymentBannerModel that = (ReaderPaymentBannerModel) previousModel;
    // Null-safe comparison: two nulls count as equal, and the value is written only when they
    // differ.
    if (act != null ? !act.equals(that.act) : that.act != null) {
      holder.act = act;
    }
    // Only null-ness is compared. Swapping one non-null lambda for another leaves the view holding
    // the old callback, which matches how equals treats listeners.
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      holder.setVisibleChangeListener(visibleChangeListener);
    }
    if ((listener == null) != (that.listener == null)) {
      holder.setListener(listener);
    }
  }

  @Override
  public void handlePostBind(Object _holder, int _position) {
    ReaderPaymentBanner holder = (ReaderPaymentBanner) _holder;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", _position);
    // Runs after validation, once bind has assigned all properties, so the view sees act and both
    // listeners together.
    holder.afterPropsSet();
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object _holder, int _position) {
    ReaderPaymentBanner holder = (ReaderPaymentBanner) _holder;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being "
        + "bound.", _position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object object) {
    ReaderPaymentBanner holder = (ReaderPaymentBanner) object;
    // The view is notified before the base-class handling runs.
    holder.visibilityChanged();
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {
    ReaderPaymentBanner holder = (ReaderPaymentBanner) object;
    holder.visibilityStateChanged(visibilityState);
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void unbind(Object object) {
    ReaderPaymentBanner holder = (ReaderPaymentBanner) object;
    super.unbind(holder);
    // Clearing both callbacks stops a recycled view from invoking this model's lambdas. act is
    // left on the view and overwritten at the next bind.
    holder.setListener(null);
    holder.setVisibleChangeListener(null);
  }

  public ReaderPaymentBannerModel useDefaultId() {
    // Uses a fixed string id, so two banners in one controller that both use the default id would
    // collide.
    id("paymentBanner");
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid, whatever the span count.
    return totalSpanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ReaderPaymentBannerModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ReaderPaymentBannerModel that = (ReaderPaymentBannerModel) o;
    if (act != null ? !act.equals(that.act) : that.act != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The first field uses a large multiplier and later fields use 31; each listener adds only 1
    // or 0, matching equals.
    result = 28629151 * result + (act != null ? act.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (visibleChangeListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text; only act is printed.
    return "ReaderPaymentBannerModel_{"
        + "act_ActOperation=" + act
        + "}"
        + super.toString();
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
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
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
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    // Overridden to throw, the same as getDefaultLayout, because the view is built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel reset() {
    // After reset, act must be set again before addTo or the required-value check throws.
    requiredFlags.clear();
    act = null;
    listener = null;
    visibleChangeListener = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public ReaderPaymentBannerModel withDefaultId() {
    return useDefaultId();
  }

  public ReaderPaymentBannerModel act(ActOperation act) {
    // The flag is set before the value is stored, so even null satisfies the requirement.
    requiredFlags.set(0);
    // Called before every assignment so that Epoxy can reject changes made after the model was
    // added.
    onMutation();
    this.act = act;
    return this;
  }

  /** Told the banner's operation when it is tapped. */
  public ReaderPaymentBannerModel listener(Function1<Object, kotlin.Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /** Told whether the banner shows, with its operation. */
  public ReaderPaymentBannerModel visibleChangeListener(kotlin.jvm.functions.Function2<Boolean, ActOperation, kotlin.Unit> listener) {
    onMutation();
    this.visibleChangeListener = listener;
    return this;
  }
}
