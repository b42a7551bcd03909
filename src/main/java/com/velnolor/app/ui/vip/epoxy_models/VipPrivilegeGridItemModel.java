/*
 * Describes one full-width privilege row for an Epoxy list: it builds a VipPrivilegeGridItem in
 * code, holds a required MemberPrivilege and an optional position, and passes the privilege to the
 * view on bind. Setters record which fields were given in assignedFields and report each change
 * through onMutation, and addTo rejects the model if no privilege was set. Epoxy calls
 * handlePreBind, one of the bind methods and then handlePostBind, and that last step asks the view
 * to render the privilege just stored on it.
 */
package com.velnolor.app.ui.vip.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.MemberPrivilege;

import java.util.BitSet;

public final class VipPrivilegeGridItemModel extends EpoxyModel<VipPrivilegeGridItem> implements GeneratedModel<VipPrivilegeGridItem> {
  /**
   * Bit 0 marks realPos as set and bit 1 marks memberPrivilege; addTo checks only bit 1, and reset
   * clears both.
   */
  public final BitSet assignedFields = new BitSet(2);
  /**
   * realPos counts in equals and hashCode but bind never passes it to the view, so changing only
   * this value still makes the model differ from its previous state.
   */
  public int realPos_Int = 0;
  public MemberPrivilege memberPrivilege_MemberPrivilege;

  @Override
  public int getDefaultLayout() {
    // The view comes from buildView rather than a layout resource, so asking for a layout id is an
    // error; layout(int) throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Only memberPrivilege is required; realPos stays 0 when it is never set.
    if (!assignedFields.get(1)) {
      throw new IllegalStateException("A value is required for memberPrivilege");
    }
  }

  @Override
  public View buildView(ViewGroup parent) {
    VipPrivilegeGridItem view = new VipPrivilegeGridItem(parent.getContext());
    // Fills the parent's width and wraps its content height; MarginLayoutParams lets the parent
    // apply margins to the row.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every column, e.g. a 3-span grid gives this row all 3 spans, unless a span size
    // override callback has been set.
    return totalSpanCount;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, VipPrivilegeGridItem object, int position) {
    // Epoxy compares the current hashCode with the one recorded when the model was added, so a
    // setter called after addTo is caught before the view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(VipPrivilegeGridItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the bind step, so bindPrivilege reads the privilege that bind has just stored on
    // the view.
    object.bindPrivilege();
  }

  @Override
  public void bind(VipPrivilegeGridItem object, EpoxyModel previousModel) {
    // With no previous model of this class the privilege is always assigned; otherwise it is
    // reassigned only when the two differ by a null-safe equals, so two nulls leave the view
    // alone.
    if (!(previousModel instanceof VipPrivilegeGridItemModel)) {
      object.memberPrivilege = memberPrivilege_MemberPrivilege;
      return;
    }
    VipPrivilegeGridItemModel that = (VipPrivilegeGridItemModel) previousModel;
    if ((memberPrivilege_MemberPrivilege != null ? !memberPrivilege_MemberPrivilege.equals(that.memberPrivilege_MemberPrivilege) : that.memberPrivilege_MemberPrivilege != null)) {
      object.memberPrivilege = memberPrivilege_MemberPrivilege;
    }
  }

  @Override
  public void bind(VipPrivilegeGridItem object) {
    object.memberPrivilege = memberPrivilege_MemberPrivilege;
  }

  @Override
  public void unbind(VipPrivilegeGridItem object) {
    super.unbind(object);
  }

  @Override
  public EpoxyModel<VipPrivilegeGridItem> reset() {
    // Returns the model to its unset state, so addTo would again demand a privilege.
    assignedFields.clear();
    realPos_Int = 0;
    memberPrivilege_MemberPrivilege = null;
    super.reset();
    return this;
  }

  /**
   * Sets the Epoxy id from the string and returns this type so further setters can be chained.
   */
  public VipPrivilegeGridItemModel withModelId(String filePath) {
    super.id(filePath);
    return this;
  }

  /**
   * Set an optional SpanSizeOverrideCallback to override the default span size this model uses in a span size lookup.
   * Only setup this override if you want a non default span size for this model.
   */
  public VipPrivilegeGridItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public String toString() {
    return "VipPrivilegeGridItemModel_{" +
        "realPos_Int=" + realPos_Int +
        ", memberPrivilege_MemberPrivilege=" + memberPrivilege_MemberPrivilege +
        "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof VipPrivilegeGridItemModel)) return false;
    if (!super.equals(o)) return false;
    VipPrivilegeGridItemModel that = (VipPrivilegeGridItemModel) o;
    if (realPos_Int != that.realPos_Int) return false;
    if ((memberPrivilege_MemberPrivilege != null ? !memberPrivilege_MemberPrivilege.equals(that.memberPrivilege_MemberPrivilege) : that.memberPrivilege_MemberPrivilege != null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 31^5
    result = 28629151 * result + realPos_Int;
    result = 31 * result + (memberPrivilege_MemberPrivilege != null ? memberPrivilege_MemberPrivilege.hashCode() : 0);
    return result;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public EpoxyModel<VipPrivilegeGridItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<VipPrivilegeGridItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<VipPrivilegeGridItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<VipPrivilegeGridItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyModel<VipPrivilegeGridItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<VipPrivilegeGridItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<VipPrivilegeGridItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<VipPrivilegeGridItem> id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<VipPrivilegeGridItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<VipPrivilegeGridItem> id(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<VipPrivilegeGridItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, VipPrivilegeGridItem view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VipPrivilegeGridItem view) {
    super.onVisibilityStateChanged(visibilityState, view);
  }

  public VipPrivilegeGridItemModel realPos(int realPos) {
    // onMutation lets Epoxy's debug checks catch a change made after the model was added.
    assignedFields.set(0);
    onMutation();
    this.realPos_Int = realPos;
    return this;
  }

  public VipPrivilegeGridItemModel memberPrivilege(MemberPrivilege memberPrivilege) {
    // Bit 1 is the one addTo checks; passing null still sets it, so a null privilege passes that
    // check.
    assignedFields.set(1);
    onMutation();
    this.memberPrivilege_MemberPrivilege = memberPrivilege;
    return this;
  }
}
