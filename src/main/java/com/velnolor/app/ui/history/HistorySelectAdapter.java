/*
 * Lists ReadLogItem rows for the history screen with BaseQuickAdapter. Each row shows a name, the
 * last-read time, a progress line, a Glide-loaded cover and a checkbox that is visible only in
 * edit mode. selectedIds holds the selection: convert reads it to check boxes, and the delete
 * dialog reads it to choose which books to delete. selectionSubject carries the selected count,
 * starting at 0. clearSelection empties both id sets, emits 0 and rebinds every row.
 */
package com.velnolor.app.ui.history;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.model.ReadLogItem;

import kotlin.jvm.internal.Intrinsics;

import app.book.db.TaggedHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class HistorySelectAdapter extends BaseQuickAdapter<ReadLogItem, BaseViewHolder> {
    /**
     * Read on every bind, so rows need rebinding for a change to show or hide the checkboxes.
     */
    public boolean editMode;
    /**
     * Book ids of the checked rows, matched against each item's bookId in convert.
     */
    public final collection.CompactSet selectedIds = new collection.CompactSet(0);
    public final collection.CompactSet pendingIds = new collection.CompactSet(0);
    public final SelectionCount selectionSubject = new SelectionCount();

    /** The number of selected rows, as a subject the screen and its click handlers share. */
    public static final class SelectionCount {
        /**
         * A BehaviorSubject replays its latest value, so a late subscriber gets the current count,
         * or 0 before any change.
         */
        public final io.reactivex.subjects.BehaviorSubject<Integer> subject = io.reactivex.subjects.BehaviorSubject.createDefault(0);

        /** The subject under the name the history screen reads it by. */
        public final io.reactivex.subjects.BehaviorSubject<Integer> getFirst() {
            return subject;
        }
    }

    public HistorySelectAdapter() {
        super(new ArrayList());
    }

    @Override
    public final ReadLogItem getItem(final int n) {
        // The position is shifted by the header count. With one header, adapter position 1 maps to
        // data index 0.
        final Object value = this.getData().get(n - this.getHeaderLayoutCount());
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return (ReadLogItem)value;
    }

    public final void clearSelection() {
        this.selectedIds.clear();
        this.pendingIds.clear();
        ((io.reactivex.subjects.BehaviorSubject) this.selectionSubject.subject).onNext(0);
        // Every row is rebound so boxes that were checked show unchecked.
        this.notifyDataSetChanged();
    }

    @Override
    public final void convert(final BaseViewHolder baseViewHolder, final ReadLogItem readLogItem) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(readLogItem, "item");
        final BaseViewHolder setText = baseViewHolder.setText(R.id.history_item_book_name, (CharSequence)readLogItem.bookName);
        final Context context = this.mContext;
        Intrinsics.checkNotNullExpressionValue(context, "mContext");
        // lastReadTime is in seconds and Date takes milliseconds; for example, 90 becomes 90000.
        final long millis = readLogItem.lastReadTime * 1000L;
        final String string = context.getString(R.string.datetime_format_seconds);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // A new SimpleDateFormat is built on each bind, using the pattern from resources and the
        // device's default locale.
        final String format = new SimpleDateFormat(string, Locale.getDefault()).format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        final BaseViewHolder setText2 = setText.setText(R.id.history_item_book_time, (CharSequence)format);
        final String string2 = this.mContext.getString(R.string.history_read_progress);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // The progress value fills the single argument slot of the history_read_progress string.
        final String format2 = WelvaNoHelpers.formatString(new Object[] { readLogItem.readProgress }, 1, string2, "format(...)");
        // The checked state is set from the selection on every bind because recycled views keep
        // whatever state they last showed.
        final BaseViewHolder setChecked = setText2.setText(R.id.history_item_book_chapter, (CharSequence)format2).setChecked(R.id.history_item_book_checkbox, this.selectedIds.contains(readLogItem.bookId));
        final int history_item_book_checkbox = R.id.history_item_book_checkbox;
        final boolean editMode = this.editMode;
        setChecked.setVisible(history_item_book_checkbox, editMode);
        final ImageView view = (ImageView) baseViewHolder.getView(R.id.history_item_book_cover);
        // Glide shows the placeholder while loading, default_cover on failure, and a crossfade
        // when the image arrives.
        Glide.with(this.mContext).load(readLogItem.coverUrl)
                .apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.place_holder_cover)).error(R.drawable.default_cover))
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(view);
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final BaseViewHolder baseViewHolder = this.createBaseViewHolder(viewGroup, R.layout.item_history_list);
        Intrinsics.checkNotNullExpressionValue(baseViewHolder, "createBaseViewHolder(...)");
        return baseViewHolder;
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder baseViewHolder, final int n) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // Routes through getItem so the header offset is applied before convert runs.
        this.convert(baseViewHolder, this.getItem(n));
    }
}
