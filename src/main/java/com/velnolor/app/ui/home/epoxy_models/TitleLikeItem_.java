/*
 * Generated Epoxy subclass of TitleLikeItem that adds chained setters, mutation checks and value
 * equality on the title. withTitle calls onMutation before storing the title, so changing it after
 * addTo trips the checks in handlePreBind and handlePostBind. The layout is
 * item_home_recommend_title_like, and writing the title into the view happens in the parent's
 * bind. Equality and hashing cover the base-class state plus the title, so two rows with the same
 * id and title compare equal and need no rebind.
 */
package com.velnolor.app.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.R;
import com.velnolor.app.ui.home.model_helpers.ViewBindingHolder;

public class TitleLikeItem_ extends TitleLikeItem
        implements GeneratedModel<ViewBindingHolder> {
    public final TitleLikeItem_ withId(String str) {
        super.id(str);
        return this;
    }

    public final TitleLikeItem_ withTitle(String str) {
        // onMutation must run before the assignment so the debug validation can detect a change
        // made after the model was added.
        this.onMutation();
        this.title = str;
        return this;
    }

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the add-time state that the pre- and post-bind checks compare against.
        addWithDebugValidation(epoxyController);
    }

    public final TitleLikeItem_ withSpanSize(EpoxyModel.SpanSizeOverrideCallback c0Var) {
        super.spanSizeOverride(c0Var);
        return this;
    }

    @Override
    public final void handlePostBind(ViewBindingHolder viewBindingHolder, int i) {
        // Fails if the title changed while the parent's bind was running.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TitleLikeItem_)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        TitleLikeItem_ titleLikeItem_ = (TitleLikeItem_) object;
        String string = title;
        // Two null titles count as equal; otherwise String.equals decides.
        return string == null ? titleLikeItem_.title == null : string.equals(titleLikeItem_.title);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, ViewBindingHolder viewBindingHolder, int i) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public final int hashCode() {
        // With a null title the result stays at super.hashCode() * 28629151; otherwise
        // title.hashCode() is added, with int overflow wrapping.
        int n = super.hashCode() * 28629151;
        String string = this.title;
        int n3 = string == null ? 0 : string.hashCode();
        return n + n3;
    }

    @Override
    final public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback c0Var) {
        super.spanSizeOverride(c0Var);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_home_recommend_title_like;
    }

    @Override
    final public EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    final public EpoxyModel id(long l) {
        super.id(l);
        return this;
    }

    @Override
    public final EpoxyModel layout(int n) {
        super.layout(n);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int n, int n2, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityChanged(f, f2, n, n2, viewBindingHolder);
    }

    @Override
    public final void onVisibilityStateChanged(int n, ViewBindingHolder viewBindingHolder) {
        super.onVisibilityStateChanged(n, viewBindingHolder);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing title before the base reset leaves a reused model with no text until withTitle
        // is called again.
        this.title = null;
        super.reset();
        return this;
    }

    @Override
    final public EpoxyModel show() {
        super.show();
        return this;
    }

    public final String toString() {
        return "TitleLikeItem_{title=" + this.title + "}" + super.toString();
    }

    @Override
    public final void unbind(ViewBindingHolder viewBindingHolder) {
        // Nothing is detached here because the parent's bind only sets text.
        super.unbind(viewBindingHolder);
    }

    @Override
    final public EpoxyModel id(Number ... arrnumber) {
        super.id(arrnumber);
        return this;
    }

    @Override
    final public EpoxyModel show(boolean bl) {
        super.show(bl);
        return this;
    }

    @Override
    final public EpoxyModel id(long l, long l2) {
        super.id(l, l2);
        return this;
    }

    @Override
    final public EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    final public EpoxyModel id(CharSequence charSequence, CharSequence ... arrcharSequence) {
        super.id(charSequence, arrcharSequence);
        return this;
    }

    @Override
    final public EpoxyModel id(CharSequence charSequence, long l) {
        super.id(charSequence, l);
        return this;
    }

}
