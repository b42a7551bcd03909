/*
 * Drives one selectable SKU card in a payment dialog, built in code at wrap-content size. The
 * controller fills the model through the fluent setters at the end of the file. product() and
 * mTheme() each set a bit in assignedAttributes_, and addTo throws unless both bits are set. bind
 * pushes every attribute onto the view through bindItem. When the view was last bound to another
 * model of this type, only changed values are pushed. unbind strips the view's listeners. equals
 * and hashCode compare the listeners only by whether they are set, not by identity.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.velnolor.app.ui.payment.SkuWrapper;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Epoxy model for {@link ReaderPaymentSkuDialogItem}, a view created programmatically.
 */
public final class ReaderPaymentSkuDialogItemModel extends EpoxyModel<ReaderPaymentSkuDialogItem>
    implements GeneratedModel<ReaderPaymentSkuDialogItem> {

    /**
     * Passed to the view's setPosition.
     */
    public int realIndex = 0;

    /**
     * Passed to the view's setSelectedPosition and compared during diffs like the other values.
     */
    public int selectPos = 0;

    public SkuWrapper product;

    /**
     * Function1 receiving an Integer. It is compared only as set or unset in equals, hashCode and
     * the diff bind.
     */
    public Function1<? super Integer, Unit> listener = null;

    public Function2<? super View, ? super SkuWrapper, Unit> visibleChangeListener = null;

    /**
     * Tracks which required attributes have been assigned.
     */
    public final BitSet assignedAttributes_ = new BitSet(7);

    public String themeId;

    @Override
    public View buildView(ViewGroup parent) {
        ReaderPaymentSkuDialogItem v = new ReaderPaymentSkuDialogItem(parent.getContext());
        // Both dimensions are WRAP_CONTENT, so the card sizes itself instead of filling the row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return v;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The checks run after the model is added. A missing product is reported before a missing
        // themeId. Writing the public fields directly sets no bit, so only the fluent setters
        // satisfy these checks.
        super.addTo(controller);
        addWithDebugValidation(controller);

        // Bit 3 marks the product as assigned, bit 0 the theme id.
        if ( !assignedAttributes_.get(3) ) {
            throw new IllegalStateException("A value is required for product");
        } else if ( !assignedAttributes_.get(0) ) {
            throw new IllegalStateException("A value is required for themeId");
        }
    }

    /**
     * Sets only the model id. It returns nothing, so it cannot be chained with the fluent setters.
     */
    public void withSkuId(String id) {
        super.id(id);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, ReaderPaymentSkuDialogItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ReaderPaymentSkuDialogItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.refresh();
    }

    @Override
    public void onVisibilityStateChanged(int state, ReaderPaymentSkuDialogItem view) {
        super.onVisibilityStateChanged(state, view);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                                    float percentVisibleWidth,
                                    int visibleHeight,
                                    int visibleWidth,
                                    ReaderPaymentSkuDialogItem view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void bind(ReaderPaymentSkuDialogItem object) {
        bindItem(object);
    }

    /**
     * Writes every attribute, so it is used whenever nothing is known about the view's previous
     * state. The limit-finish listener is always cleared here.
     */
    public void bindItem(ReaderPaymentSkuDialogItem object) {
        object.setSelectedPosition(selectPos);
        object.product = product;
        object.setPosition(realIndex);
        object.setVisibleChangeListener(visibleChangeListener);
        object.setLimitFinishListener(null);
        final String theme = themeId;
        object.setThemeId(theme);
        object.setListener(listener);
    }

    @Override
    public void bind(ReaderPaymentSkuDialogItem object, EpoxyModel previousModel) {
        // A previous model of another type cannot be diffed field by field, so everything is
        // bound.
        if ( !(previousModel instanceof ReaderPaymentSkuDialogItemModel) ) {
            bindItem(object);
            return;
        }

        ReaderPaymentSkuDialogItemModel that = (ReaderPaymentSkuDialogItemModel) previousModel;
        if ( selectPos != that.selectPos ) {
            object.setSelectedPosition(selectPos);
        }

        // Null-safe comparison: two null products count as equal and leave the view unchanged,
        // while null against non-null rebinds.
        if ( product != null ? !product.equals(that.product) : that.product != null ) {
            object.product = product;
        }

        if ( realIndex != that.realIndex ) {
            object.setPosition(realIndex);
        }

        // Listeners are only compared by whether they are set.
        if ( (visibleChangeListener == null) != (that.visibleChangeListener == null) ) {
            object.setVisibleChangeListener(visibleChangeListener);
        }

        if ( themeId != null ? !themeId.equals(that.themeId) : that.themeId != null ) {
            final String theme = themeId;
            object.setThemeId(theme);
        }

        // Follows the same presence-only rule as the visibility listener above.
        if ( (listener == null) != (that.listener == null) ) {
            object.setListener(listener);
        }
    }

    @Override
    public void unbind(ReaderPaymentSkuDialogItem object) {
        super.unbind(object);
        // Clearing the three listeners keeps a recycled card from calling back into the model it
        // was last bound to.
        object.setListener(null);
        object.setLimitFinishListener(null);
        object.setVisibleChangeListener(null);
    }

    @Override
    public String toString() {
        return "ReaderPaymentSkuDialogItemModel_{"
            + "themeId_String=" + themeId
            + ", realIndex_Int=" + realIndex
            + ", selectPos_Int=" + selectPos
            + ", product_SkuWrapper=" + product
            + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if ( o == this ) {
            return true;
        }

        if ( !(o instanceof ReaderPaymentSkuDialogItemModel) ) {
            return false;
        }

        if ( !super.equals(o) ) {
            return false;
        }

        ReaderPaymentSkuDialogItemModel that = (ReaderPaymentSkuDialogItemModel) o;
        if ( themeId != null ? !themeId.equals(that.themeId) : that.themeId != null ) {
            return false;
        }

        if ( realIndex != that.realIndex ) {
            return false;
        }

        if ( selectPos != that.selectPos ) {
            return false;
        }

        if ( product != null ? !product.equals(that.product) : that.product != null ) {
            return false;
        }

        // Listeners match on presence alone, which mirrors the 1/0 terms in hashCode and keeps
        // equal models hashing equally.
        if ( (listener == null) != (that.listener == null) ) {
            return false;
        }

        if ( (visibleChangeListener == null) != (that.visibleChangeListener == null) ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5, 961 == 31^2
        result = 28629151 * result + (themeId != null ? themeId.hashCode() : 0);
        result = 31 * result + realIndex;
        result = 31 * result + selectPos;
        result = 31 * result + (product != null ? product.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 961 * result + (visibleChangeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public EpoxyModel reset() {
        // Clearing the bits means product() and mTheme() must be called again before the model can
        // be added.
        assignedAttributes_.clear();
        themeId = null;
        realIndex = 0;
        selectPos = 0;
        product = null;
        listener = null;
        visibleChangeListener = null;
        super.reset();
        return this;
    }

    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public EpoxyModel show() {
        super.show();
        return this;
    }

    public EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    public EpoxyModel hide() {
        super.hide();
        return this;
    }

    public EpoxyModel spanSizeOverride(
        EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    // ---- Fluent setters the reader payment controller builds this model with. ----

    /** The reader theme id the sku card is drawn in. */
    public ReaderPaymentSkuDialogItemModel mTheme(String themeId) {
        onMutation();
        this.themeId = themeId;
        // Bit 0 is the marker addTo checks for themeId.
        assignedAttributes_.set(0);
        return this;
    }

    /** The model id (a key built from the product and the selected channel). */
    public ReaderPaymentSkuDialogItemModel withThemeId(String id) {
        // Calls super.id, so this sets the Epoxy model id used to match cards across diffs.
        super.id(id);
        return this;
    }

    /**
     * Optional. Without this call realIndex stays 0, and addTo does not check it.
     */
    public ReaderPaymentSkuDialogItemModel realIndex(int realIndex) {
        onMutation();
        this.realIndex = realIndex;
        return this;
    }

    public ReaderPaymentSkuDialogItemModel selectPos(int selectPos) {
        onMutation();
        this.selectPos = selectPos;
        return this;
    }

    public ReaderPaymentSkuDialogItemModel product(SkuWrapper product) {
        onMutation();
        this.product = product;
        // Bit 3 is the marker addTo checks. A null product still sets it, so addTo accepts an
        // explicit null.
        assignedAttributes_.set(3);
        return this;
    }

    /** Told the card's position when it is tapped (the view's listener). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ReaderPaymentSkuDialogItemModel listener(Function1<? super Integer, Unit> listener) {
        onMutation();
        // The raw cast narrows the wildcard parameter type to match the field.
        this.listener = (Function1) listener;
        return this;
    }

    /** Told the card view and its sku when the card shows (the view's visibility listener). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ReaderPaymentSkuDialogItemModel visibleChangeListener(Function2<? super View, ? super SkuWrapper, Unit> listener) {
        onMutation();
        this.visibleChangeListener = (Function2) listener;
        return this;
    }
}
