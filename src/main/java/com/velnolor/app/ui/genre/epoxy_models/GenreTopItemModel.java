/*
 * Describes one genre group tab for an Epoxy list, built in code as a GenreTopItem that wraps its
 * content in both directions. The builders set group, listener, position and selectedPosition,
 * each calling onMutation first, and addTo requires that group was set. Binding copies
 * selectedPosition, listener, position and group onto the view, fully for a fresh view or only
 * where they differ from the previous model, and handlePostBind then calls bindData. equals and
 * hashCode cover both positions, the group and whether a listener exists.
 */
package com.velnolor.app.ui.genre.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function2;

import app.model.NewGenreGroup;

public final class GenreTopItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Tracks which required attributes were set. Only bit 2, from group, is checked, and reset
     * clears it.
     */
    public final BitSet _validateNoUnsetBuildTimeAttributes = new BitSet(4);

    /**
     * Takes part in equals, hashCode and the diffing bind only by being null or not.
     */
    public Function2 listener = null;

    public NewGenreGroup group;

    public int position = 0;

    /**
     * Copied to the view's selectPos. Since equals compares it, changing the selection makes the
     * model differ and rebind.
     */
    public int selectedPosition = 0;


    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final Object object, final int n) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public final void addTo(final EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // group(null) passes because the bit, not the field, is checked; a model that was never
        // given a group fails when it is added.
        if (!this._validateNoUnsetBuildTimeAttributes.get(2)) {
            throw new IllegalStateException("A value is required for group");
        }
    }

    @Override
    public final void handlePostBind(final Object object, final int n) {
        final GenreTopItem item = (GenreTopItem)object;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
        // bindData runs after validation and after bind has set every field.
        item.bindData();
    }

    @Override
    public final void bind(final Object object) {
        final GenreTopItem item = (GenreTopItem)object;
        item.selectPos = this.selectedPosition;
        item.setListener(this.listener);
        item.realPos = this.position;
        item.group = this.group;
    }

    @Override
    public final View buildView(final ViewGroup viewGroup) {
        final GenreTopItem genreTopItem = new GenreTopItem(viewGroup.getContext());
        // -2 in both places is WRAP_CONTENT, so each tab is only as wide and as tall as its
        // content.
        genreTopItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return (View)genreTopItem;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(final int n, final int n2, final int n3) {
        // Returns the full span count passed in, e.g. 4 for a 4-span grid, so a tab fills a whole
        // grid line.
        return n;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    public final GenreTopItemModel withId(final String s) {
        super.id(s);
        return this;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenreTopItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final GenreTopItemModel genreTopItemModel = (GenreTopItemModel)o;
        genreTopItemModel.getClass();
        if (this.position != genreTopItemModel.position) {
            return false;
        }
        if (this.selectedPosition != genreTopItemModel.selectedPosition) {
            return false;
        }
        final NewGenreGroup group = this.group;
        if (group == null) {
            if (genreTopItemModel.group != null) {
                return false;
            }
        }
        else if (!group.equals(genreTopItemModel.group)) {
            return false;
        }
        if ((this.listener == null) != (genreTopItemModel.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with a super hash of 0, position 1, selectedPosition 1, no group and no
        // listener, n = (1 * 31 + 1) * 31 = 992 and the result is 992 * 31 = 30752.
        int n = ((super.hashCode() * 28629151 + this.position) * 31 + this.selectedPosition) * 31;
        final NewGenreGroup group = this.group;
        return (n + ((group != null) ? group.hashCode() : 0)) * 31 + ((this.listener != null) ? 1 : 0);
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(final long n) {
        super.id(n);
        return this;
    }

    @Override
    public final EpoxyModel layout(final int n) {
        // Rejected since buildView creates the view directly.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final Object o) {
        super.onVisibilityChanged(n, n2, n3, n4, (GenreTopItem)o);
    }

    @Override
    public final void onVisibilityStateChanged(final int n, final Object o) {
        super.onVisibilityStateChanged(n, (GenreTopItem)o);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits means a reused model needs a group again before addTo accepts it.
        this._validateNoUnsetBuildTimeAttributes.clear();
        this.position = 0;
        this.selectedPosition = 0;
        this.group = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final String toString() {
        return "GenreTopItemModel_{realPos_Int=" + this.position + ", selectPos_Int=" + this.selectedPosition + ", group_NewGenreGroup=" + this.group + "}" + super.toString();
    }

    @Override
    public final void unbind(final Object o) {
        final GenreTopItem item = (GenreTopItem)o;
        super.unbind(item);
        // Drops the listener so a recycled tab keeps no callback from this model.
        item.setListener(null);
    }

    @Override
    public final EpoxyModel id(final Number... array) {
        super.id(array);
        return this;
    }

    @Override
    public final EpoxyModel show(final boolean b) {
        super.show(b);
        return this;
    }

    @Override
    public final EpoxyModel id(final long n, final long n2) {
        super.id(n, n2);
        return this;
    }

    @Override
    public final EpoxyModel id(final CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(final CharSequence charSequence, final CharSequence[] array) {
        super.id(charSequence, array);
        return this;
    }

    @Override
    public final EpoxyModel id(final CharSequence charSequence, final long n) {
        super.id(charSequence, n);
        return this;
    }

    @Override
    public final void bind(final Object object, final EpoxyModel previousModel) {
        final GenreTopItem item = (GenreTopItem)object;
        // A previous model of another type gives nothing to compare against, so every field is
        // copied.
        if (!(previousModel instanceof GenreTopItemModel)) {
            item.selectPos = this.selectedPosition;
            item.setListener(this.listener);
            item.realPos = this.position;
            item.group = this.group;
            return;
        }
        final GenreTopItemModel genreTopItemModel = (GenreTopItemModel)previousModel;
        final int selectedPosition = this.selectedPosition;
        // Only changed fields are written. For example, moving the selection from 0 to 2 writes
        // selectPos and leaves realPos and group alone.
        if (selectedPosition != genreTopItemModel.selectedPosition) {
            item.selectPos = selectedPosition;
        }
        final Function2 listener = this.listener;
        // The listener is replaced only when its null-ness differs, which is the same test equals
        // uses.
        if ((listener == null) != (genreTopItemModel.listener == null)) {
            item.setListener(listener);
        }
        final int position = this.position;
        if (position != genreTopItemModel.position) {
            item.realPos = position;
        }
        final NewGenreGroup group = this.group;
        // If both groups are null, group is left untouched; a null group replacing a non-null one
        // is written.
        if (group == null) {
            if (genreTopItemModel.group != null) {
                item.group = this.group;
            }
        }
        else if (!group.equals(genreTopItemModel.group)) {
            item.group = this.group;
        }
    }

    // Builder names the genre tab controller calls. group sets bit 2, which addTo requires.
    public final GenreTopItemModel group(NewGenreGroup group) {
        this._validateNoUnsetBuildTimeAttributes.set(2);
        // onMutation runs before the write so the framework can check the change first.
        onMutation();
        this.group = group;
        return this;
    }

    public final GenreTopItemModel listener(Function2<NewGenreGroup, Integer, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * position, listener and selectedPosition set no bit, so they are optional and default to 0 or
     * null.
     */
    public final GenreTopItemModel position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public final GenreTopItemModel selectedPosition(int selectedPosition) {
        onMutation();
        this.selectedPosition = selectedPosition;
        return this;
    }
}
