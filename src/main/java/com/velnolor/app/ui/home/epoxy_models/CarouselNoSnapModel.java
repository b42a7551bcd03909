/*
 * Epoxy model for a CarouselNoSnap view built in code. It holds the carousel's settings and
 * records which alternative settings were chosen as bits in setFields, then applies them to the
 * view on bind. A full bind goes through applyFields, while a bind that receives a previous model
 * of the same type mostly calls only the setters whose values differ. After each bind,
 * handlePostBind replaces the view's item decorations and may queue a scroll task, and unbind
 * removes the decoration and clears the view. equals and hashCode compare the decoration only by
 * whether it is null.
 */
package com.velnolor.app.ui.home.epoxy_models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.tasks.RunnableDispatcher;
import app.util.ModelMappersKt;

import java.util.BitSet;
import java.util.List;

/**
 * Bits in setFields choose between alternative settings. Bits 3, 7 and 8 pick the padding source,
 * bits 5 and 6 pick numViewsToShowOnScreen versus initialPrefetchItemCount, and bit 2 must be set
 * before addTo.
 */
public final class CarouselNoSnapModel extends EpoxyModel implements GeneratedModel, TopTagItemModelBuilder {
    /**
     * Nine flags, but only bits 2, 3, 5, 6, 7 and 8 are read in this class.
     */
    public final BitSet setFields = new BitSet(9);
    /**
     * When true, bind removes the item animator, and handlePostBind posts a scroll task after each
     * bind.
     */
    public boolean scrollToZero = false;
    public RecyclerView.ItemDecoration itemDecoration = null;

    @Override
    public final boolean shouldSaveViewState() {
        // Lets Epoxy save and restore the carousel's own view state, such as its scroll position,
        // when the row is recycled.
        return true;
    }

    /**
     * Child models shown inside the carousel. The diff bind compares them with List.equals, so an
     * equal list with a new identity does not trigger setModels.
     */
    public List models;
    public boolean hasFixedSize;
    /**
     * Sent to the view when bit 5 is set, or when neither bit 5 nor bit 6 is set.
     */
    public float numViewsToShowOnScreen;
    public int initialPrefetchItemCount;
    public int paddingRes;
    public int paddingDp;

    public CarouselNoSnapModel() {
        this.hasFixedSize = false;
        this.numViewsToShowOnScreen = 0.0F;
        this.initialPrefetchItemCount = 0;
        this.paddingRes = 0;
        // The default of -1 is what applyFields passes to setPaddingDp when no padding bit is set.
        this.paddingDp = -1;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Base registration and debug validation run first. A model whose models bit was never set
        // then throws IllegalStateException here, at add time rather than at bind time.
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        if(!this.setFields.get(2)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    public final void applyFields(CarouselNoSnap view) {
        BitSet set = this.setFields;
        // Padding precedence runs bit 3 (null padding), then bit 7 (resource), then bit 8 (dp).
        // With none of them set, the default paddingDp of -1 is applied.
        if(set.get(3)) {
            view.setPadding(null);
        } else if(set.get(7)) {
            view.setPaddingRes(this.paddingRes);
        } else if(set.get(8)) {
            view.setPaddingDp(this.paddingDp);
        } else {
            view.setPaddingDp(this.paddingDp);
        }

        view.setHasFixedSize(this.hasFixedSize);
        // Bit 5 wins over bit 6. setInitialPrefetchItemCount runs only when bit 6 is set and bit 5
        // is not; otherwise numViewsToShowOnScreen, 0 by default, is sent.
        if(set.get(5)) {
            view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        } else if(set.get(6)) {
            view.setInitialPrefetchItemCount(this.initialPrefetchItemCount);
        } else {
            view.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
        }

        view.setModels(this.models);
        // Turning scrollToZero on removes the item animator; turning it off leaves the view's
        // current animator in place.
        if(this.scrollToZero) {
            view.setItemAnimator(null);
        }

        // Copied onto the view because handlePostBind receives only the view and reads the flag
        // from there.
        view.scrollToZero = this.scrollToZero;

        view.setItemDecoration(this.itemDecoration);
    }

    @Override
    public final void bind(Object view) {
        this.applyFields((CarouselNoSnap) view);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is created in buildView, so no layout resource is ever inflated for this model;
        // layout(int) throws for the same reason.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        ModelMappersKt.requireParameterNotNull(context, "context");
        CarouselNoSnap view = new CarouselNoSnap(context);
        // Nested scrolling is turned off so the inner carousel does not take part in nested
        // scrolling with the list that contains it.
        view.setNestedScrollingEnabled(false);
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height
        // that fits the content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return ((View)view);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object view, int pos) {
        CarouselNoSnap boundView = (CarouselNoSnap)view;

        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller " +
                "and being bound.", pos);
    }

    @Override
    public final void handlePostBind(Object views, int pos) {
        CarouselNoSnap boundView = (CarouselNoSnap)views;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind " +
                "call.", pos);

        // Decorations are removed from the last index down, so a removal never shifts the index of
        // one still waiting. Afterwards the view holds at most the one decoration added below.
        int itemDecorationCount = boundView.getItemDecorationCount();
        for (int i = itemDecorationCount - 1; i >= 0; i-- ) {
            boundView.removeItemDecorationAt(i);
        }

        RecyclerView.ItemDecoration decoration = boundView.itemDecoration;
        if (decoration != null) {
            boundView.addItemDecoration(decoration);
        }

        if (boundView.scrollToZero) {
            // View.post queues the task on the view's message queue, so it runs after this bind
            // has returned.
            boundView.post(new RunnableDispatcher(boundView, 23));
        }
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        CarouselNoSnap carouselNoSnap = (CarouselNoSnap)view;
        // A previous model of another type leaves nothing to diff against, so every field is
        // applied.
        if (!(previousModel instanceof CarouselNoSnapModel)) {
            this.applyFields(carouselNoSnap);
        } else {
            CarouselNoSnapModel previousModel2 = (CarouselNoSnapModel)previousModel;
            BitSet set = this.setFields;
            // Mirrors the padding precedence of applyFields but calls a setter only on a value
            // change. For example, bit 8 with paddingDp 8 now and 8 before makes no call.
            if (set.get(3)) {
                if (!previousModel2.setFields.get(3)) {
                    carouselNoSnap.setPadding(null);
                }
            } else if (set.get(7)) {
                int paddingRes = this.paddingRes;
                if (paddingRes != previousModel2.paddingRes) {
                    carouselNoSnap.setPaddingRes(paddingRes);
                }
            } else if (set.get(8)) {
                int paddingDp = this.paddingDp;
                if (paddingDp != previousModel2.paddingDp) {
                    carouselNoSnap.setPaddingDp(paddingDp);
                }
            } else if (!previousModel2.setFields.get(3)) {
                BitSet previousSet = previousModel2.setFields;
                if (previousSet.get(7) || previousSet.get(8)) {
                    carouselNoSnap.setPaddingDp(this.paddingDp);
                }
            } else {
                carouselNoSnap.setPaddingDp(this.paddingDp);
            }

            boolean hasFixedSize = this.hasFixedSize;
            if (hasFixedSize != previousModel2.hasFixedSize) {
                carouselNoSnap.setHasFixedSize(hasFixedSize);
            }

            if (set.get(5)) {
                if (Float.compare(previousModel2.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                    carouselNoSnap.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
                }
            } else if (set.get(6)) {
                int initialPrefetchItemCount = this.initialPrefetchItemCount;
                if (initialPrefetchItemCount != previousModel2.initialPrefetchItemCount) {
                    carouselNoSnap.setInitialPrefetchItemCount(initialPrefetchItemCount);
                }
            } else {
                BitSet previousSet = previousModel2.setFields;
                // With neither bit 5 nor bit 6 set now, the views-on-screen default is restored
                // only if the previous model had chosen either setting.
                if (previousSet.get(5) || previousSet.get(6)) {
                    carouselNoSnap.setNumViewsToShowOnScreen(this.numViewsToShowOnScreen);
                }
            }

            List models = this.models;
            // Null-aware list equality: a null list against a previous null list makes no call.
            if (models != null ? !models.equals(previousModel2.models) : previousModel2.models != null) {
                carouselNoSnap.setModels(this.models);
            }

            boolean scrollToZero = this.scrollToZero;
            // Same animator rule as applyFields, but applied only when the flag actually changes.
            if (scrollToZero != previousModel2.scrollToZero) {
                if (scrollToZero) {
                    carouselNoSnap.setItemAnimator(null);
                }

                carouselNoSnap.scrollToZero = scrollToZero;
            }

            RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
            // Only a switch between a null and a non-null decoration reaches the view. Swapping
            // one non-null decoration for another makes no call here, which matches how equals
            // compares them.
            if ((itemDecoration == null) != (previousModel2.itemDecoration == null)) {
                carouselNoSnap.setItemDecoration(itemDecoration);
            }
        }
    }

    @Override
    public final void unbind(Object view) {
        CarouselNoSnap carouselNoSnap = (CarouselNoSnap)view;
        super.unbind(carouselNoSnap);

        carouselNoSnap.setItemDecoration(null);

        // Cancels the carousel controller's pending build, drops the controller and swaps the
        // adapter out (EpoxyRecyclerView.clear).
        carouselNoSnap.clear();
    }

    /**
     * Forwarding aliases for the base id overloads that return nothing. The overrides further down
     * return this so calls can be chained.
     */
    public final void idLong(long id) {
        super.id(id);
    }

    public final void idPair(long id0, long id1) {
        super.id(id0, id1);
    }

    public final void idKey(CharSequence key) {
        super.id(key);
    }

    public final void idKeyWithNumber(CharSequence key, long id) {
        super.id(key, id);
    }

    public final void idKeys(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
    }

    public final void idNumbers(Number... ids) {
        super.id(ids);
    }

    public final void overrideSpanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always spans the full width of a grid; for example, with 3 total spans it returns 3.
        return totalSpanCount;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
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
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth,
                (CarouselNoSnap) view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (CarouselNoSnap) view);
    }

    @Override
    public final EpoxyModel reset() {
        // Clears every selection bit and restores the constructor defaults, including paddingDp
        // -1, so a reused model starts with no setting chosen.
        this.setFields.clear();
        this.scrollToZero = false;
        this.itemDecoration = null;
        this.models = (List) null;
        this.hasFixedSize = false;
        this.numViewsToShowOnScreen = 0.0F;
        this.initialPrefetchItemCount = 0;
        this.paddingRes = 0;
        this.paddingDp = -1;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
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
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final String toString() {
        // Padding is always printed as null, whatever the padding bits say.
        return "CarouselNoSnapModel_{scrollTo0_Boolean=" + this.scrollToZero + ", itemDecoration_ItemDecoration=" + this.itemDecoration + ", models_List=" + this.models + ", padding_Padding=null, hasFixedSize_Boolean=" + this.hasFixedSize + ", numViewsToShowOnScreen_Float=" + this.numViewsToShowOnScreen + ", initialPrefetchItemCount_Int=" + this.initialPrefetchItemCount + ", paddingRes_Int=" + this.paddingRes + ", paddingDp_Int=" + this.paddingDp + "}" + super.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // Base Epoxy state is compared first, then each value. setFields itself is not compared,
        // and the decoration counts only by whether it is null.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CarouselNoSnapModel)) {
            return false;
        } else if (!super.equals(obj)) {
            return false;
        } else {
            CarouselNoSnapModel that = (CarouselNoSnapModel)obj;

            if (this.scrollToZero != that.scrollToZero) {
                return false;
            }

            if ((this.itemDecoration == null) != (that.itemDecoration == null)) {
                return false;
            }

            if (this.models != null ? !this.models.equals(that.models) : that.models != null) {
                return false;
            }

            if (this.hasFixedSize != that.hasFixedSize) {
                return false;
            }

            // Float.compare separates 0.0 from -0.0 and treats NaN as equal to itself, unlike ==.
            if (Float.compare(that.numViewsToShowOnScreen, this.numViewsToShowOnScreen) != 0) {
                return false;
            }

            if (this.initialPrefetchItemCount != that.initialPrefetchItemCount) {
                return false;
            }

            if (this.paddingRes != that.paddingRes) {
                return false;
            }

            return this.paddingDp == that.paddingDp;
        }
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // the larger powers of 31 skip slots that always hash as 0
        result = 28629151 * result + (this.scrollToZero ? 1 : 0);
        result = 31 * result + (this.itemDecoration != null ? 1 : 0);
        result = 31 * result + (this.models != null ? this.models.hashCode() : 0);
        result = 961 * result + (this.hasFixedSize ? 1 : 0);
        // A value of 0 hashes as 0; any other value contributes its raw int bits.
        result = 31 * result + (this.numViewsToShowOnScreen != 0.0F ? Float.floatToIntBits(this.numViewsToShowOnScreen) : 0);
        result = 31 * result + this.initialPrefetchItemCount;
        result = 31 * result + this.paddingRes;
        result = 31 * result + this.paddingDp;
        return result;
    }

}
