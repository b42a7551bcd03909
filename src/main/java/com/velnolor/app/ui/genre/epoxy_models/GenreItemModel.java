/*
 * Describes one genre row for an Epoxy list whose view, a GenreItem, is built in code rather than
 * from a layout. The builder methods genre, position and listener set the fields, each calling
 * onMutation first, and addTo then insists that genre was set. Binding copies the fields onto the
 * GenreItem, either in full for a fresh view or only where they differ from the previous model,
 * and handlePostBind finishes with bindData. equals and hashCode cover position, genre and whether
 * a listener exists, while reset and unbind clear the state.
 */
package com.velnolor.app.ui.genre.epoxy_models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;

import app.model.NewGenreItem;

public final class GenreItemModel extends EpoxyModel implements GeneratedModel {

    /**
     * Marks which required attributes were set. Only bit 1, set by genre, is checked, in addTo,
     * and reset clears it.
     */
    public final BitSet _validateNoUnsetBuildTimeAttributes = new BitSet(3);

    /**
     * Only whether this is null takes part in equals, hashCode and the diffing bind.
     */
    public Function1 listener = null;

    public int position = 0;

    public NewGenreItem genre;


    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, final Object object, final int n) {
        // Compares the model's current state with what was recorded when it was added, and reports
        // any change with this message.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public final void addTo(final EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // genre(null) still passes, since the check reads the bit and not the field; only a model
        // on which genre was never called fails.
        if (!this._validateNoUnsetBuildTimeAttributes.get(1)) {
            throw new IllegalStateException("A value is required for genre");
        }
    }

    @Override
    public final void handlePostBind(final Object object, final int n) {
        final GenreItem item = (GenreItem)object;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", n);
        // bindData runs after validation and after bind has copied every field, so the view draws
        // from the full new state.
        item.bindData();
    }

    @Override
    public final void bind(final Object object) {
        final GenreItem item = (GenreItem)object;
        item.genre = this.genre;
        item.setListener(this.listener);
        item.realPos = this.position;
    }

    @Override
    public final View buildView(final ViewGroup viewGroup) {
        final GenreItem genreItem = new GenreItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the list's width and takes
        // its own height.
        genreItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return (View)genreItem;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(final int n, final int n2, final int n3) {
        // Returns the total span count it is given, so in a grid the row takes a whole line, e.g.
        // all 3 spans of a 3-span grid.
        return n;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    public final GenreItemModel withId(final String s) {
        super.id(s);
        return this;
    }

    public final GenreItemModel withSpanSizeOverride(final EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenreItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final GenreItemModel genreItemModel = (GenreItemModel)o;
        genreItemModel.getClass();
        if (this.position != genreItemModel.position) {
            return false;
        }
        final NewGenreItem genre = this.genre;
        if (genre == null) {
            if (genreItemModel.genre != null) {
                return false;
            }
        }
        else if (!genre.equals(genreItemModel.genre)) {
            return false;
        }
        // Two listeners count as equal whenever both are set, so replacing one listener with
        // another does not make the models unequal.
        if ((this.listener == null) != (genreItemModel.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with a super hash of 0, position 2, no genre and a listener, n = 2 * 31 = 62
        // and the result is (62 + 0) * 31 + 1 = 1923.
        int n = (super.hashCode() * 28629151 + this.position) * 31;
        final NewGenreItem genre = this.genre;
        return (n + ((genre != null) ? genre.hashCode() : 0)) * 31 + ((this.listener != null) ? 1 : 0);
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
        // Rejected because the view comes from buildView and is never inflated from a layout.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final void onVisibilityChanged(final float n, final float n2, final int n3, final int n4, final Object o) {
        super.onVisibilityChanged(n, n2, n3, n4, (GenreItem)o);
    }

    @Override
    public final void onVisibilityStateChanged(final int n, final Object o) {
        super.onVisibilityStateChanged(n, (GenreItem)o);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bits means a reused model must be given a genre again before addTo accepts
        // it.
        this._validateNoUnsetBuildTimeAttributes.clear();
        this.position = 0;
        this.genre = null;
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
        return "GenreItemModel_{realPos_Int=" + this.position + ", genre_NewGenreItem=" + this.genre + "}" + super.toString();
    }

    @Override
    public final void unbind(final Object o) {
        final GenreItem item = (GenreItem)o;
        super.unbind(item);
        // Drops the listener so a recycled view keeps no callback from this row.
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
        final GenreItem item = (GenreItem)object;
        // A previous model of another type gives nothing to compare against, so every field is
        // copied as in the plain bind.
        if (!(previousModel instanceof GenreItemModel)) {
            item.genre = this.genre;
            item.setListener(this.listener);
            item.realPos = this.position;
            return;
        }
        final GenreItemModel genreItemModel = (GenreItemModel)previousModel;
        final NewGenreItem genre = this.genre;
        if (genre == null) {
            if (genreItemModel.genre != null) {
                item.genre = this.genre;
            }
        }
        else if (!genre.equals(genreItemModel.genre)) {
            item.genre = this.genre;
        }
        final Function1 listener = this.listener;
        // As in equals, the listener is set again only when one side has it and the other does
        // not.
        if ((listener == null) != (genreItemModel.listener == null)) {
            item.setListener(listener);
        }
        final int position = this.position;
        if (position != genreItemModel.position) {
            item.realPos = position;
        }
    }

    // Builder names the genre controller calls. genre sets bit 1, which addTo requires.
    public final GenreItemModel genre(NewGenreItem genre) {
        this._validateNoUnsetBuildTimeAttributes.set(1);
        // onMutation is called before the write so the framework can check the change before it
        // happens.
        onMutation();
        this.genre = genre;
        return this;
    }

    /**
     * position and listener set no bit, so they stay optional and default to 0 and null.
     */
    public final GenreItemModel position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    public final GenreItemModel listener(Function1<NewGenreItem, kotlin.Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }
}
