/*
 * Epoxy model for a horizontal grid carousel, CarouselPagerSnap, built in code. Builder methods
 * record each chosen setting as a bit in setFields and call onMutation. applyFields then pushes
 * the models, span count, scroll flag and decoration to the view, along with fixed constants for
 * padding, prefetch, fixed size and background. A rebind with a previous model of the same type
 * mostly sends only the values that changed. After every bind, handlePostBind replaces the
 * decorations, installs a horizontal GridLayoutManager using the span count and may queue a scroll
 * task; unbind removes the decoration and clears the view.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.book.db.ScreenUtils;
import app.tasks.RunnableDispatcher;
import app.util.ModelMappersKt;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

/**
 * As read here, bit 0 means span count, 1 background, 2 bottom padding and 5 models (required by
 * addTo). Bits 6, 10 and 11 pick the padding source, and bits 8 and 9 pick views-on-screen versus
 * prefetch.
 */
public final class CarouselPagerSnapModel extends EpoxyModel implements GeneratedModel {
    public final BitSet setFields = new BitSet(12);
    /**
     * Stays 0 until spanCount() is called. Without bit 0, applyFields sends 5 instead, the same
     * value buildView gives the view.
     */
    public int spanCount = 0;
    public boolean scrollToZero = false;
    public RecyclerView.ItemDecoration itemDecoration = null;

    @Override
    public final boolean shouldSaveViewState() {
        return true;
    }

    public List models;
    public int paddingDp;

    public CarouselPagerSnapModel() {
        // The default of -1 is what applyFields sends through setPaddingDp when no padding bit is
        // set.
        this.paddingDp = -1;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // Fails at add time if setModels, or models() which calls it, was never used.
        if(!this.setFields.get(5)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    public final void applyFields(CarouselPagerSnap view) {
        BitSet set = this.setFields;
        // Padding precedence is bit 6 (null padding), then bit 10 (resource 0), then bit 11
        // (paddingDp). With none of them set, the default -1 goes to setPaddingDp.
        if(set.get(6)) {
            view.setPadding(null);
        } else if(set.get(10)) {
            view.setPaddingRes(0);
        } else if(set.get(11)) {
            view.setPaddingDp(this.paddingDp);
        } else {
            view.setPaddingDp(this.paddingDp);
        }

        // itemDecoration() also sets bit 2, so supplying a decoration selects the first branch.
        // Both branches derive the bottom padding from 0 dp through ScreenUtils.dpToPx, and the
        // second converts twice.
        if(set.get(2)) {
            view.setPadding(0, 0, 0, (int) ScreenUtils.dpToPx(0));
        } else {
            view.setPadding(0, 0, 0, (int) ScreenUtils.dpToPx((int) ScreenUtils.dpToPx(0)));
        }

        // These settings are constants. Bit 8, or neither bit, sends 0.0 views on screen; bit 9
        // without bit 8 sends a prefetch count of 0.
        view.setHasFixedSize(false);
        if(set.get(8)) {
            view.setNumViewsToShowOnScreen(0.0F);
        } else if(set.get(9)) {
            view.setInitialPrefetchItemCount(0);
        } else {
            view.setNumViewsToShowOnScreen(0.0F);
        }

        // For example, spanCount(3) sets bit 0 and sends 3; without that bit the view gets 5.
        if(set.get(0)) {
            view.setSpanCount(spanCount);
        } else {
            view.setSpanCount(5);
        }

        view.setModels(this.models);
        // Bit 1 selects background 0; otherwise -1 is sent.
        if(set.get(1)) {
            view.setRootBackgroundColor(0);
        } else {
            view.setRootBackgroundColor(-1);
        }

        if(scrollToZero) {
            view.setItemAnimator(null);
        }
        // Copied onto the view because handlePostBind reads the flag from the view, not from the
        // model.
        view.scrollToZero = this.scrollToZero;
        view.setItemDecoration(this.itemDecoration);
    }

    @Override
    public final void bind(Object view) {
        this.applyFields((CarouselPagerSnap) view);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        ModelMappersKt.requireParameterNotNull(context, "context");
        CarouselPagerSnap view = new CarouselPagerSnap(context);
        // Starts the view at 5 spans, the same default that applyFields and the diff bind use when
        // bit 0 is clear.
        view.spanCount = 5;
        // Children may draw into the padding area, so items scroll through the bottom padding
        // instead of being cut off at its edge.
        view.setClipToPadding(false);
        view.setNestedScrollingEnabled(false);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return ((View)view);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object view, int pos) {
        CarouselPagerSnap boundView = (CarouselPagerSnap)view;

        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller " +
                "and being bound.", pos);
    }

    @Override
    public final void handlePostBind(Object views, int pos) {
        CarouselPagerSnap boundView = (CarouselPagerSnap)views;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind " +
                "call.", pos);

        // Removes decorations from the last index down so the indices still to be removed stay
        // valid.
        int itemDecorationCount = boundView.getItemDecorationCount();
        for (int i = itemDecorationCount - 1; i >= 0; i-- ) {
            boundView.removeItemDecorationAt(i);
        }

        // Every bind with a positive span count installs a new horizontal GridLayoutManager, so
        // spanCount becomes the number of rows. For example, 3 lays items out in three rows
        // scrolling sideways. At 0 or below, the current layout manager stays.
        if (boundView.spanCount > 0) {
            boundView.getContext();
            int spanCount = boundView.spanCount;
            boundView.setLayoutManager(new GridLayoutManager(boundView.getContext(), spanCount, RecyclerView.HORIZONTAL, false));
        }

        RecyclerView.ItemDecoration decoration = boundView.itemDecoration;
        if (decoration != null) {
            boundView.addItemDecoration(decoration);
        }

        if (boundView.scrollToZero) {
            // View.post queues the task, so it runs after this bind has returned.
            boundView.post(new RunnableDispatcher(boundView, 24));
        }
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        CarouselPagerSnap carouselPagerSnap = (CarouselPagerSnap)view;
        // A previous model of another type cannot be diffed, so every field is applied.
        if (!(previousModel instanceof CarouselPagerSnapModel)) {
            this.applyFields(carouselPagerSnap);
        } else {
            CarouselPagerSnapModel previousModel2 = (CarouselPagerSnapModel)previousModel;
            BitSet set = this.setFields;
            // Same padding precedence as applyFields, but bit 6 calls setPadding(null) only when
            // the previous model lacked bit 6, and bit 11 calls setPaddingDp only when paddingDp
            // changed.
            if (set.get(6)) {
                if (!previousModel2.setFields.get(6)) {
                    carouselPagerSnap.setPadding(null);
                }
            } else if (set.get(10)) {
                // paddingRes is always 0 here, so there is nothing to update
            } else if (set.get(11)) {
                int paddingDp = this.paddingDp;
                if (paddingDp != previousModel2.paddingDp) {
                    carouselPagerSnap.setPaddingDp(paddingDp);
                }
            } else if (!previousModel2.setFields.get(6)) {
                BitSet previousSet = previousModel2.setFields;
                if (previousSet.get(10) || previousSet.get(11)) {
                    carouselPagerSnap.setPaddingDp(this.paddingDp);
                }
            } else {
                carouselPagerSnap.setPaddingDp(this.paddingDp);
            }

            // The bottom padding is sent again only when bit 2 goes from set to clear.
            if (!set.get(2) && previousModel2.setFields.get(2)) {
                carouselPagerSnap.setPadding(0, 0, 0, (int) ScreenUtils.dpToPx((int) ScreenUtils.dpToPx(0)));
            }

            BitSet previousSet = previousModel2.setFields;
            if (set.get(8)) {
                if (Float.compare(0.0F, 0.0F) != 0) {
                    carouselPagerSnap.setNumViewsToShowOnScreen(0.0F);
                }
            } else if (!set.get(9) && (previousSet.get(8) || previousSet.get(9))) {
                carouselPagerSnap.setNumViewsToShowOnScreen(0.0F);
            }

            // Sends the span count when it changed, or the default 5 when the previous model set
            // one and this model does not. For example, a previous 3 with this model unset sends
            // 5.
            if (set.get(0)) {
                int spanCount = this.spanCount;
                if (spanCount != previousModel2.spanCount) {
                    carouselPagerSnap.setSpanCount(spanCount);
                }
            } else if (previousSet.get(0)) {
                carouselPagerSnap.setSpanCount(5);
            }

            List models = this.models;
            // Null-aware list equality: two null lists make no call.
            if (models != null ? !models.equals(previousModel2.models) : previousModel2.models != null) {
                carouselPagerSnap.setModels(this.models);
            }

            // Background goes back to -1 only when bit 1 drops from set to clear.
            if (!set.get(1) && previousSet.get(1)) {
                carouselPagerSnap.setRootBackgroundColor(-1);
            }

            boolean scrollToZero = this.scrollToZero;
            // The animator is removed only when the flag turns on, and the view's copy is updated
            // on any change.
            if (scrollToZero != previousModel2.scrollToZero) {
                if (scrollToZero) {
                    carouselPagerSnap.setItemAnimator(null);
                }

                carouselPagerSnap.scrollToZero = scrollToZero;
            }

            RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
            // Only a switch between a null and a non-null decoration is sent, matching how equals
            // compares decorations.
            if ((itemDecoration == null) != (previousModel2.itemDecoration == null)) {
                carouselPagerSnap.setItemDecoration(itemDecoration);
            }
        }
    }

    @Override
    public final void unbind(Object view) {
        CarouselPagerSnap carouselPagerSnap = (CarouselPagerSnap)view;
        super.unbind(carouselPagerSnap);

        carouselPagerSnap.setItemDecoration(null);

        // Cancels the carousel's pending model build and drops its adapter.
        carouselPagerSnap.clear();
    }

    public final CarouselPagerSnapModel idString(String id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the required bit 5 and calls onMutation before storing, so Epoxy can check edits
     * against a model already added. The list is kept as given.
     */
    public final CarouselPagerSnapModel setModels(ArrayList models) {
        setFields.set(5);
        this.onMutation();
        this.models = models;
        return this;
    }

    /**
     * Selects dp padding by setting bit 11 and clearing the other two padding bits, because
     * applyFields checks bits 6 and 10 before bit 11.
     */
    public final CarouselPagerSnapModel usePaddingDp() {
        BitSet var10000 = this.setFields;
        var10000.set(11);
        var10000 = this.setFields;
        var10000.clear(6);
        var10000 = this.setFields;
        var10000.clear(10);
        this.onMutation();
        // Sets the dp value to 0, replacing the default of -1.
        this.paddingDp = 0;
        return this;
    }

    public final CarouselPagerSnapModel overrideSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The carousel always takes every span of a surrounding grid row.
        return totalSpanCount;
    }

    @Override
    public final CarouselPagerSnapModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSize) {
        super.spanSizeOverride(spanSize);
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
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
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                (CarouselPagerSnap) view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (CarouselPagerSnap) view);
    }

    @Override
    public final EpoxyModel reset() {
        // Clears all selection bits and restores the defaults, including paddingDp -1 and
        // spanCount 0.
        this.setFields.clear();
        this.spanCount = 0;
        this.scrollToZero = false;
        this.itemDecoration = null;
        this.models = (List) null;
        this.paddingDp = -1;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(long id0, long id1) {
        super.id(id0, id1);
        return this;
    }

    @Override
    public final CarouselPagerSnapModel id(CharSequence key) {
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
    public final String toString() {
        // Fixed settings are printed as their constants; only spanCount, scrollToZero,
        // itemDecoration, models and paddingDp come from fields.
        return "CarouselPagerSnapModel_{spanCount_Int=" + this.spanCount + ", rootBackgroundColor_Int=" + 0x000000 + ", paddingBottom_Int=" + 0 + ", scrollTo0_Boolean=" + this.scrollToZero + ", itemDecoration_ItemDecoration=" + this.itemDecoration + ", models_List=" + this.models + ", padding_Padding=null, hasFixedSize_Boolean=" + false + ", numViewsToShowOnScreen_Float=" + 0d + ", initialPrefetchItemCount_Int=" + 0 + ", paddingRes_Int=" + 0 + ", paddingDp_Int=" + this.paddingDp + "}" + super.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // Base Epoxy state is compared first, then spanCount, scrollToZero, whether the decoration
        // is null, models and paddingDp. setFields is not compared.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CarouselPagerSnapModel)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        } else {
            CarouselPagerSnapModel that = (CarouselPagerSnapModel)obj;

            if (this.spanCount != that.spanCount) {
                return false;
            }

            if (this.scrollToZero != that.scrollToZero) {
                return false;
            }

            if ((this.itemDecoration == null) != (that.itemDecoration == null)) {
                return false;
            }

            if (this.models != null ? !this.models.equals(that.models) : that.models != null) {
                return false;
            }

            if (Float.compare(0.0F, 0.0F) != 0) {
                return false;
            }

            if (this.paddingDp != that.paddingDp) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, with the decoration counted only by whether
        // it is null.
        int result = super.hashCode();
        // the larger powers of 31 skip slots that always hash as 0
        result = 28629151 * result + this.spanCount;
        result = 29791 * result + (this.scrollToZero ? 1 : 0);
        result = 31 * result + (this.itemDecoration != null ? 1 : 0);
        result = 31 * result + (this.models != null ? this.models.hashCode() : 0);
        result = 887503681 * result + this.paddingDp;
        return result;
    }

    // Builder names the Kotlin controllers call. Bits 0, 3 and 2 mark spanCount, scrollToZero
    // and itemDecoration as set.
    public final CarouselPagerSnapModel spanCount(int spanCount) {
        setFields.set(0);
        this.onMutation();
        this.spanCount = spanCount;
        return this;
    }

    /**
     * Sets bit 3. applyFields and the diff bind read the field itself, not this bit.
     */
    public final CarouselPagerSnapModel scrollToZero(boolean scrollToZero) {
        setFields.set(3);
        this.onMutation();
        this.scrollToZero = scrollToZero;
        return this;
    }

    /**
     * Besides storing the decoration, this sets bit 2, which also selects the first bottom-padding
     * branch in applyFields.
     */
    public final CarouselPagerSnapModel itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        setFields.set(2);
        this.onMutation();
        this.itemDecoration = itemDecoration;
        return this;
    }

    /**
     * Copies the given list into a new ArrayList before setModels, so later additions to or
     * removals from the caller's list do not reach this model.
     */
    public final CarouselPagerSnapModel models(List<? extends EpoxyModel<?>> models) {
        return setModels(new ArrayList(models));
    }
}
