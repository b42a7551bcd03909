/*
 * Describes one full-width genres row for an Epoxy list. A controller sets a StoreRecommend and an
 * optional click function through the builders, then adds the model, and adding fails unless
 * recommend was set. On bind the model copies both values onto a GenresItem view that it builds in
 * code, and after bind it asks the view to render them through bindData. Equality and hashing
 * compare recommend by value but the listener only by whether it is null. The diffing bind
 * therefore pushes a new listener only when one appears or disappears, and unbind drops it.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.StoreRecommend;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

public final class GenresItemModel extends EpoxyModel<GenresItem> implements GeneratedModel {

  /**
   * Bit 0 records that withRecommend ran, even with a null argument, and addTo checks it.
   */
  public final BitSet assignedFlags = new BitSet(2);
  public StoreRecommend recommend;
  public Function1 listener;

  public GenresItemModel() {
    this.listener = null;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    // Epoxy rechecks the hash taken when the model was added, so any builder call made after addTo
    // shows up here as an exception before the view is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Checked after adding, so a model without recommend still fails the controller build; an
    // explicit null counts as set.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for recommend");
    }
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // Validation runs first, then the view renders from the values that bind has just copied into
    // it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    ((GenresItem) object).bindData();
  }

  public void bind(GenresItem object) {
    object.setListener(listener);
    object.recommend = recommend;
  }

  public View buildView(ViewGroup parent) {
    GenresItem view = new GenresItem(parent.getContext());
    // Width matches the parent and height wraps the content, because there is no layout resource
    // to supply params.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  public GenresItemModel withStringId(String id) {
    super.id(id);
    return this;
  }

  public GenresItemModel withListener(Function1 listener) {
    // onMutation runs before the field is written, so Epoxy can reject the change, for instance on
    // a model that was already added.
    onMutation();
    this.listener = listener;
    return this;
  }

  public GenresItemModel withRecommend(StoreRecommend recommend) {
    // Marks recommend as provided; addTo checks this flag, not the value.
    this.assignedFlags.set(0);
    onMutation();
    this.recommend = recommend;
    return this;
  }

  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenresItemModel)) return false;
    if (!super.equals(o)) return false;

    GenresItemModel that = (GenresItemModel) o;

    if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) return false;
    // Only null versus non-null matters, so two models with different non-null listeners compare
    // equal and swapping one lambda for another does not trigger a rebind.
    if ((listener == null) != (((GenresItemModel) o).listener == null)) return false;

    return true;
  }

  public GenresItemModel withSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeLookup) {
    super.spanSizeOverride(spanSizeLookup);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int hashCode() {
    // The base hash is scaled before this model's fields are folded in at a factor of 31 each; at
    // the last step a non-null listener adds exactly 1 compared with a null one.
    int result = super.hashCode() * 923521; // 31^4
    result = 31 * result + (recommend != null ? recommend.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  public EpoxyModel<GenresItem> reset() {
    // Clearing the flags means a reset model must be given recommend again before addTo passes.
    assignedFlags.clear();
    recommend = null;
    listener = null;
    super.reset();
    return this;
  }

  public EpoxyModel<GenresItem> id(long id) {
    super.id(id);
    return this;
  }

  public EpoxyModel<GenresItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public EpoxyModel<GenresItem> show() {
    super.show();
    return this;
  }

  public GenresItemModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getViewType() {
    // Returns a fixed view type rather than a layout id, since this model has no layout resource.
    return 0;
  }

  public String toString() {
    return "GenresItemModel_{" +
        "recommend_StoreRecommend=" + recommend +
        "}" + super.toString();
  }

  public void unbind(GenresItem object) {
    super.unbind(object);
    // Clearing the listener means a recycled view will not call this row's function until it is
    // bound again.
    object.setListener(null);
    object.detachTouchListener();
  }

  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always spans every column, for example 3 of 3 in a three-column grid, whatever the position.
    return spanCount;
  }

  public EpoxyModel<GenresItem> hide() {
    super.hide();
    return this;
  }

  public EpoxyModel<GenresItem> id(Number... ids) {
    super.id(ids);
    return this;
  }

  public EpoxyModel<GenresItem> show(boolean show) {
    super.show(show);
    return this;
  }

  public EpoxyModel<GenresItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public void bind(GenresItem object, EpoxyModel<?> previousModel) {
    // If the previous model is of another type, everything is copied as in the plain bind;
    // otherwise only the fields that differ are written.
    if (!(previousModel instanceof GenresItemModel)) {
      object.setListener(listener);
      object.recommend = recommend;
      return;
    }
    GenresItemModel that = (GenresItemModel) previousModel;
    // Compared by nullness only, matching equals, so a new non-null listener that replaces an old
    // one is not pushed to the view here.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if (recommend != null ? !recommend.equals(that.recommend) : that.recommend != null) {
      object.recommend = recommend;
    }
  }

  public GenresItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public EpoxyModel<GenresItem> id(CharSequence key1, CharSequence[] key2) {
    super.id(key1, key2);
    return this;
  }

  public EpoxyModel<GenresItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GenresItem object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void onVisibilityStateChanged(int visibilityState, GenresItem object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  // Builder names the Kotlin controllers call.
  public GenresItemModel listener(Function1 listener) {
    return withListener(listener);
  }

  public GenresItemModel recommend(StoreRecommend recommend) {
    return withRecommend(recommend);
  }
}
