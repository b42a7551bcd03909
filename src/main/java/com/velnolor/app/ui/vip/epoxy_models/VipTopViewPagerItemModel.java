/*
 * Describes a full-width Epoxy row that builds a VipTopViewPagerItem in code and carries a start
 * index, a required recharge list and an optional selection callback. The three setters mark bits
 * in assignedFields and call onMutation, and addTo throws unless the list was set. On bind the
 * values are copied onto the view and the view's other listener is cleared. handlePostBind then
 * calls setup so the view works from those values, and unbind detaches every listener before the
 * view is reused.
 */
package com.velnolor.app.ui.vip.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class VipTopViewPagerItemModel extends EpoxyModel<VipTopViewPagerItem> implements GeneratedModel<VipTopViewPagerItem> {
  /**
   * Bits 0, 1 and 2 mark defaultSelectIndex, rechargeList and listenerSelect as set; bit 3 is not
   * used here, and addTo checks only bit 1.
   */
  public final BitSet assignedFields = new BitSet(4);
  public int defaultSelectIndex_Int = 0;
  public List rechargeList_List;
  /**
   * Only whether this is null affects equals, hashCode and the diff bind, so two different
   * non-null callbacks count as equal.
   */
  public Function1 listenerSelect_Function1;

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFields.get(1)) {
      throw new IllegalStateException("A value is required for rechargeList");
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    VipTopViewPagerItem view = new VipTopViewPagerItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, VipTopViewPagerItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(VipTopViewPagerItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the bind step, so setup sees the index, list and callback already on the view.
    object.setup();
  }

  @Override
  public void bind(VipTopViewPagerItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof VipTopViewPagerItemModel)) {
      object.setDefaultSelectIndex(defaultSelectIndex_Int);
      // The view's listener is reset to null here, in the full bind and in unbind, because this
      // model has no property for it.
      object.setListener(null);
      object.rechargeList = rechargeList_List;
      object.setListenerSelect(listenerSelect_Function1);
      return;
    }
    VipTopViewPagerItemModel that = (VipTopViewPagerItemModel) previousModel;
    // Each property is pushed only when it differs from the previous model's, e.g. index 2 against
    // a previous 2 skips setDefaultSelectIndex.
    if (defaultSelectIndex_Int != that.defaultSelectIndex_Int) {
      object.setDefaultSelectIndex(defaultSelectIndex_Int);
    }
    if ((rechargeList_List != null ? !rechargeList_List.equals(that.rechargeList_List) : that.rechargeList_List != null)) {
      object.rechargeList = rechargeList_List;
    }
    // Only a change between null and non-null sets the callback again; replacing one non-null
    // callback with another leaves the earlier one on the view on this path.
    if ((listenerSelect_Function1 == null) != (that.listenerSelect_Function1 == null)) {
      object.setListenerSelect(listenerSelect_Function1);
    }
  }

  @Override
  public void bind(VipTopViewPagerItem object) {
    object.setDefaultSelectIndex(defaultSelectIndex_Int);
    object.setListener(null);
    object.rechargeList = rechargeList_List;
    object.setListenerSelect(listenerSelect_Function1);
  }

  @Override
  public void unbind(VipTopViewPagerItem object) {
    super.unbind(object);
    // Clearing the callbacks and scroll listeners keeps a reused view from calling callbacks set
    // for this model once it is bound to another one.
    object.setListenerSelect(null);
    object.setListener(null);
    object.clearScrollListeners();
  }

  @Override
  public EpoxyModel<VipTopViewPagerItem> reset() {
    assignedFields.clear();
    defaultSelectIndex_Int = 0;
    rechargeList_List = null;
    listenerSelect_Function1 = null;
    super.reset();
    return this;
  }

  public VipTopViewPagerItemModel withModelId() {
    // A fixed id, so two models given it in one build would share the same id.
    super.id("vipTopViewPagerItem");
    return this;
  }

  /**
   * Set an optional SpanSizeOverrideCallback to override the default span size this model uses in a span size lookup.
   * Only setup this override if you want a non default span size for this model.
   */
  public VipTopViewPagerItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    return "VipTopViewPagerItemModel_{" +
        "defaultSelectIndex_Int=" + defaultSelectIndex_Int +
        ", rechargeList_List=" + rechargeList_List +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VipTopViewPagerItemModel)) return false;
    if (!super.equals(o)) return false;
    VipTopViewPagerItemModel that = (VipTopViewPagerItemModel) o;
    if (defaultSelectIndex_Int != that.defaultSelectIndex_Int) return false;
    if ((rechargeList_List != null ? !rechargeList_List.equals(that.rechargeList_List) : that.rechargeList_List != null)) return false;
    if ((listenerSelect_Function1 == null) != (that.listenerSelect_Function1 == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 31^5
    result = 28629151 * result + defaultSelectIndex_Int;
    result = 31 * result + (rechargeList_List != null ? rechargeList_List.hashCode() : 0);
    // The callback adds only 1 or 0, matching equals, and the multiply after it adds one more
    // step; e.g. super hash 0, index 1, a null list and a null callback give 1, then 31, 961 and
    // finally 29791.
    result = 31 * result + (listenerSelect_Function1 != null ? 1 : 0);
    result = 31 * result;
    return result;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public EpoxyModel<VipTopViewPagerItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<VipTopViewPagerItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<VipTopViewPagerItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<VipTopViewPagerItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<VipTopViewPagerItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<VipTopViewPagerItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<VipTopViewPagerItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<VipTopViewPagerItem> id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<VipTopViewPagerItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<VipTopViewPagerItem> id(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<VipTopViewPagerItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, VipTopViewPagerItem view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VipTopViewPagerItem view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public VipTopViewPagerItemModel defaultSelectIndex(int defaultSelectIndex) {
    // onMutation lets Epoxy's debug checks catch a change made after the model was added.
    assignedFields.set(0);
    onMutation();
    this.defaultSelectIndex_Int = defaultSelectIndex;
    return this;
  }

  public VipTopViewPagerItemModel rechargeList(List rechargeList) {
    // Bit 1 is the one addTo checks; a null list still sets it.
    assignedFields.set(1);
    onMutation();
    this.rechargeList_List = rechargeList;
    return this;
  }

  public VipTopViewPagerItemModel listenerSelect(Function1 listenerSelect) {
    assignedFields.set(2);
    onMutation();
    this.listenerSelect_Function1 = listenerSelect;
    return this;
  }
}
