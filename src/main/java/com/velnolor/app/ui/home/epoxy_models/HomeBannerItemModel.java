/*
 * Describes a full-width banner carousel row for an Epoxy list. A controller supplies a non-null
 * list of banners, plus an optional click function and a visibility listener, and addTo fails
 * unless banners was given. Bind resets the view's realPosition to 0 and copies the listeners and
 * the list onto a HomeBannerItem built in code; after bind, setupBanners runs on the view.
 * Equality and hashing use the list's contents but only the nullness of each listener, and the
 * diffing bind writes just the fields that changed by that measure. Visibility callbacks from
 * Epoxy reach the view before the base class handles them.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import listener.BannerVisibleListener;

import java.util.BitSet;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class HomeBannerItemModel extends EpoxyModel<HomeBannerItem> implements GeneratedModel {

  /**
   * Bit 1 records that withBanners ran, and addTo reads only that bit.
   */
  public final BitSet assignedFlags = new BitSet(4);
  public List banners;
  public Function2 listener;
  public BannerVisibleListener visibleChangeListener;

  public HomeBannerItemModel() {
    this.listener = null;
    this.visibleChangeListener = null;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    // Throws if the model's hash has changed since it was added, which catches builder calls made
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after the model is added, so a missing list fails the controller build; withBanners
    // already refuses null, so a set flag means a real list.
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for banners");
    }
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // Validation runs before setupBanners, which then works from the banners and listeners that
    // bind placed on the view.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    ((HomeBannerItem) object).setupBanners();
  }

  public void bind(HomeBannerItem object) {
    // realPosition is reset to 0 on every full bind, while the diffing bind leaves it alone when
    // the previous model is also a banner model.
    object.realPosition = 0;
    object.setVisibleChangeListener(visibleChangeListener);
    object.setListener(listener);
    object.banners = banners;
  }

  public View buildView(ViewGroup parent) {
    HomeBannerItem view = new HomeBannerItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  public HomeBannerItemModel withBanners(List banners) {
    // Null is rejected up front, so banners is non-null once the flag is set; an empty list is
    // accepted.
    if (banners == null) {
      throw new IllegalArgumentException("banners cannot be null");
    }
    this.assignedFlags.set(1);
    onMutation();
    this.banners = banners;
    return this;
  }

  public HomeBannerItemModel withStringId(String id) {
    super.id(id);
    return this;
  }

  public HomeBannerItemModel withListener(Function2 listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public HomeBannerItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
    super.spanSizeOverride(spanSizeLookup);
    return this;
  }

  public HomeBannerItemModel withVisibleChangeListener(BannerVisibleListener visibleChangeListener) {
    onMutation();
    this.visibleChangeListener = visibleChangeListener;
    return this;
  }

  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HomeBannerItemModel)) return false;
    if (!super.equals(o)) return false;

    HomeBannerItemModel that = (HomeBannerItemModel) o;

    if (banners != null ? !banners.equals(that.banners) : that.banners != null) return false;
    // Listeners count only by nullness, so replacing one non-null listener with another keeps the
    // models equal and causes no rebind.
    if ((listener == null) != (((HomeBannerItemModel) o).listener == null)) return false;
    if ((visibleChangeListener == null) != (((HomeBannerItemModel) o).visibleChangeListener == null)) return false;

    return true;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int hashCode() {
    // The base hash is scaled before three fields are mixed in; each non-null listener adds 1 at
    // its own step, so a visibility listener alone adds exactly 1 to the result.
    int result = super.hashCode() * 28629151; // 31^5
    result = 31 * result + (banners != null ? banners.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (visibleChangeListener != null ? 1 : 0);
    return result;
  }

  public EpoxyModel<HomeBannerItem> reset() {
    // After reset, banners must be given again before addTo passes.
    assignedFlags.clear();
    banners = null;
    listener = null;
    visibleChangeListener = null;
    super.reset();
    return this;
  }

  public EpoxyModel<HomeBannerItem> id(long id) {
    super.id(id);
    return this;
  }

  public EpoxyModel<HomeBannerItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public EpoxyModel<HomeBannerItem> show() {
    super.show();
    return this;
  }

  public HomeBannerItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  public String toString() {
    // realPosition is printed as a constant 0, the value bind writes, and is not read from any
    // view.
    return "HomeBannerItemModel_{" +
        "realPosition_Int=" + 0 +
        ", banners_List=" + banners +
        "}" + super.toString();
  }

  public void unbind(HomeBannerItem object) {
    super.unbind(object);
    // Both callbacks are set to null, so a recycled view will not reach this row's listeners until
    // it is bound again.
    object.setListener(null);
    object.setVisibleChangeListener(null);
  }

  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Fills every column of the grid at any position, for example 2 of 2.
    return spanCount;
  }

  public EpoxyModel<HomeBannerItem> hide() {
    super.hide();
    return this;
  }

  public EpoxyModel<HomeBannerItem> id(Number... ids) {
    super.id(ids);
    return this;
  }

  public EpoxyModel<HomeBannerItem> show(boolean show) {
    super.show(show);
    return this;
  }

  public EpoxyModel<HomeBannerItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public void bind(HomeBannerItem object, EpoxyModel<?> previousModel) {
    // A previous model of another type gets the full bind, including the realPosition reset; a
    // previous banner model leaves realPosition as the view has it.
    if (!(previousModel instanceof HomeBannerItemModel)) {
      object.realPosition = 0;
      object.setVisibleChangeListener(visibleChangeListener);
      object.setListener(listener);
      object.banners = banners;
      return;
    }
    HomeBannerItemModel that = (HomeBannerItemModel) previousModel;
    // Rebound only when a listener appears or disappears, which matches how equals compares it.
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      object.setVisibleChangeListener(visibleChangeListener);
    }
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    // The list is reassigned only when its contents differ by equals; an equal list keeps the
    // earlier instance on the view.
    if (banners != null ? !banners.equals(that.banners) : that.banners != null) {
      object.banners = banners;
    }
  }

  public HomeBannerItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public EpoxyModel<HomeBannerItem> id(CharSequence key1, CharSequence[] key2) {
    super.id(key1, key2);
    return this;
  }

  public EpoxyModel<HomeBannerItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HomeBannerItem object) {
    // debugDump runs on every visibility change, before the base class handles it.
    object.debugDump();
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void onVisibilityStateChanged(int visibilityState, HomeBannerItem object) {
    // The view reacts to the new state first, and Epoxy's base handling runs after it.
    object.onStateChanged(visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }

  // Builder names the Kotlin controllers call.
  public HomeBannerItemModel banners(List<app.model.BannerData> banners) {
    // The typed list goes through withBanners, so null still throws and the required flag is set.
    return withBanners(banners);
  }

  public HomeBannerItemModel listener(Function2 listener) {
    return withListener(listener);
  }

  public HomeBannerItemModel visibleChangeListener(BannerVisibleListener<app.model.BannerData, Integer, Boolean> visibleChangeListener) {
    return withVisibleChangeListener(visibleChangeListener);
  }
}
