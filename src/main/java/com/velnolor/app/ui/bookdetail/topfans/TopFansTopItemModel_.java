/*
 * Epoxy model for the top three fans header, adding the reward list to its abstract base model.
 * Equality, hashing and string output include that list, so the controller rebinds the header only
 * when the list contents change. Builder overrides forward to the superclass and return this for
 * chaining, and holder-typed overrides cast the holder to ViewBindingHolder before delegating.
 */
package com.velnolor.app.ui.bookdetail.topfans;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public class TopFansTopItemModel_ extends TopFansTopItemModel implements GeneratedModel {
    // The binding that the raw superclass's bind casts to.
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return databinding.ItemTopFansTopLayoutBinding.class;
    }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    ViewBindingHolder holder = (ViewBindingHolder) object;
    // Throws under debug validation if the model changed after addTo, so topList must be assigned
    // before the model is added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the state at add time that the pre- and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public final void handlePostBind(Object object, int position) {
    ViewBindingHolder holder = (ViewBindingHolder) object;
    // Catches a model change made while bind was running.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Uses a reward's string id as the header's Epoxy id, which keeps it stable across controller
   * rebuilds while that id is unchanged.
   */
  public final TopFansTopItemModel_ withId(String reward_id) {
    super.id(reward_id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopFansTopItemModel_)) return false;
    if (!super.equals(o)) return false;
    TopFansTopItemModel_ that = (TopFansTopItemModel_) o;
    // List.equals compares element by element in order, so a reordered ranking counts as a change;
    // two null lists count as equal.
    if (topList != null ? !topList.equals(that.topList) : that.topList != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the superclass hash with the list's hash, 0 for null, keeping equal models at equal
    // hashes.
    int result = super.hashCode() * 28629151;
    result = result + (topList != null ? topList.hashCode() : 0);
    return result;
  }

  @Override
  public final EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
    // A holder of any type other than ViewBindingHolder throws ClassCastException.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) holder);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
    super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) holder);
  }

  @Override
  public final EpoxyModel reset() {
    // Drops the list before the base reset so a reused model holds no earlier ranking.
    topList = null;
    super.reset();
    return this;
  }

  @Override
  public final EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public final String toString() {
    // Includes the list's own string form, then the superclass description.
    return "TopFansTopItemModel_{"
        + "topList=" + topList
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(EpoxyHolder holder) {
    super.unbind((ViewBindingHolder) holder);
  }
  @Override
  public final EpoxyModel id(Number[] ids) {
    super.id(ids);
    return this;
  }
  @Override
  public final EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }
  @Override
  public final EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }
  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) object);
  }
  @Override
  public final void onVisibilityStateChanged(int visibilityState, Object object) {
    super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) object);
  }
  @Override
  public final void unbind(Object object) {
    super.unbind((ViewBindingHolder) object);
  }
  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }
  @Override
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }
  @Override
  public final EpoxyModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }
  @Override
  public final int getDefaultLayout() {
    // Used unless a layout is set with layout(int).
    return R.layout.item_top_fans_top_layout;
  }
}
