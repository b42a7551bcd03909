/*
 * Epoxy list model for one fan row in the top fans ranking, carrying a single book reward on top
 * of the abstract row model. Value equality, hashing and string output combine the superclass
 * state with that reward, so the controller can tell changed rows from unchanged ones when
 * diffing. Each builder-style override forwards to the superclass and returns this for chaining,
 * and each holder-typed override casts the holder to ViewBindingHolder before delegating.
 */
package com.velnolor.app.ui.bookdetail.topfans;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public class TopFansItemModel_ extends TopFansItemModel implements GeneratedModel {
    // The binding that the raw superclass's bind casts to.
    @Override
    public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
        return app.databinding.FanUserBinding.class;
    }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position) {
    ViewBindingHolder holder = (ViewBindingHolder) object;
    // Fails under debug validation if the model's state changed after it was added to a
    // controller, so the reward must be set before addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time; the pre- and post-bind checks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public final void handlePostBind(Object object, int position) {
    ViewBindingHolder holder = (ViewBindingHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Uses the reward's string id as the Epoxy id, so two rows with the same id are treated as the
   * same item across rebuilds.
   */
  public final TopFansItemModel_ withId(String reward_id) {
    super.id(reward_id);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopFansItemModel_)) return false;
    // The superclass must agree first; the reward is then compared with equals, and two null
    // rewards count as equal.
    if (!super.equals(o)) return false;
    TopFansItemModel_ that = (TopFansItemModel_) o;
    if (bookReward != null ? !bookReward.equals(that.bookReward) : that.bookReward != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Mixes the superclass hash with the reward's hash, where a null reward adds 0, so equal
    // models hash alike.
    int result = super.hashCode() * 28629151;
    result = result + (bookReward != null ? bookReward.hashCode() : 0);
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
    // The holder is assumed to be a ViewBindingHolder; any other holder type throws
    // ClassCastException.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) holder);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
    super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) holder);
  }

  @Override
  public final EpoxyModel reset() {
    // Clears the reward before the superclass resets its own state, so a reused model carries no
    // earlier row.
    bookReward = null;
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
    return "TopFansItemModel_{"
        + "bookReward=" + bookReward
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
    // Used when no layout is set through layout(int).
    return R.layout.item_fan_ranks;
  }
}
