/*
 * Concrete Epoxy model for a recommended-book cover: it pairs CoverCardBinding with
 * layout_end_adapter, stores the book and a click callback, and casts visibility and unbind calls,
 * whether typed as EpoxyHolder or Object, to ViewBindingHolder before forwarding them. The setters
 * call onMutation, and equals and hashCode include both fields, so handlePreBind and
 * handlePostBind can detect a book or callback changed after addTo. The id, layout, show and hide
 * overrides delegate and return this for chaining.
 */
package com.velnolor.app.ui.reader.end.epoxy_model;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public class EndBookRecommendTopItem_ extends EndBookRecommendTopItem implements GeneratedModel {
  // The binding that the raw superclass's bind casts to.
  @Override
  public Class<? extends androidx.viewbinding.ViewBinding> bindingClass() {
    return app.databinding.CoverCardBinding.class;
  }


  /**
   * The caller supplies the key, so each book needs its own distinct string, or two cover rows end
   * up sharing one id.
   */
  public final EndBookRecommendTopItem_ withRecommendTopItemId(String id) {
    super.id(id);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.layout_end_adapter;
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int index) {
    // Fails if endPageBook or clickAction was set after addTo, since the hash recorded at add time
    // would then differ from the current one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);

  }

  @Override
  public final void handlePostBind(Object object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EpoxyHolder view) {
    // A holder that is not a ViewBindingHolder makes this cast throw ClassCastException.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder)view);

  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Object view) {
    // Object-typed form of the same callback; it reaches the same superclass method through the
    // same cast.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder)view);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, EpoxyHolder view) {
    super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder)view);

  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, Object view) {
    super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder)view);
  }

  @Override
  public final EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EndBookRecommendTopItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EndBookRecommendTopItem_ that = (EndBookRecommendTopItem_) o;
    // Book equality is left to BookInfo.equals, so whatever that method compares decides whether
    // Epoxy rebinds the cover.
    if (endPageBook != null ? !endPageBook.equals(that.endPageBook) : that.endPageBook != null) {
      return false;
    }
    if (clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Worked example: a super hash of 1, an endPageBook hash of 3 and a null clickAction give
    // 28629151 + 3 = 28629154, then 31 * 28629154 = 887503774.
    result += endPageBook != null ? endPageBook.hashCode() : 0;
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // clickAction is not printed, so two models that print alike can still be unequal.
    return "EndBookRecommendTopItem_{" +
        "endPageBook=" + endPageBook +
        "}" + super.toString();
  }

  @Override
  public final void unbind(EpoxyHolder view) {
    super.unbind((ViewBindingHolder)view);

  }

  @Override
  public final void unbind(Object view) {
    super.unbind((ViewBindingHolder)view);

  }

  @Override
  public final EpoxyModel reset() {
    // Both fields are cleared before super.reset, so a reused model keeps no earlier book or
    // callback.
    this.endPageBook = null;
    this.clickAction = null;
    super.reset();
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final EndBookRecommendTopItem_ id(CharSequence key) {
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
  public final EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EpoxyModel id(Number... ids) {
    super.id(ids);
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

  public final EndBookRecommendTopItem_ endPageBook(app.model.BookInfo value) {
    // onMutation runs before the field is written, so Epoxy can report a change to a model that
    // was already added.
    onMutation();
    this.endPageBook = value;
    return this;
  }

  public final EndBookRecommendTopItem_ clickAction(kotlin.jvm.functions.Function0<kotlin.Unit> value) {
    // Same order as endPageBook: onMutation first, then the write.
    onMutation();
    this.clickAction = value;
    return this;
  }
}
