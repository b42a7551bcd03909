/*
 * Binds the library grid, where a row whose Book2 id is 0 is a folder and any other id is a book.
 * Folder cells show the folder name, an edit shadow, a picked-count label taken from unusedCount
 * and up to four covers from the folder's own list. Book cells show name, checkbox, progress,
 * download and update marks and a cover. Selection lives in selectedIds and selectAllState, edit
 * mode in isEditMode; convertPayloads refreshes parts of a cell by Integer payload, and
 * clearSelection zeroes the selection and every row's unusedCount before refreshing all rows.
 */
package com.velnolor.app.ui.library;

import android.widget.ImageView;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import collection.CompactSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import io.reactivex.subjects.BehaviorSubject;
import com.velnolor.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.model.Book2;
import app.model.BookCover2;
import app.model.ExtendBookShelf;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.util.ModelMappersKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class LibrarySelectAdapter extends BaseQuickAdapter {
    /**
     * Book ids ticked in edit mode; convert and payloads 0 and 4 tick a checkbox when the row's id
     * is in here.
     */
    public final CompactSet selectedIds;

    /** The touch helper that drags this grid's rows in edit mode. */
    public androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;

    public final void setOnItemTouchHelperListener(androidx.recyclerview.widget.ItemTouchHelper helper) {
        this.itemTouchHelper = helper;
    }

    /** The picked ids under the name the shelf screen counts them by. */
    public final CompactSet getSelection() {
        return selectedIds;
    }

    /** The same ids under the name the delete confirmation reads them by. */
    public final CompactSet getSelectedIds() {
        return selectedIds;
    }
    /**
     * createDefault(0) means a new subscriber receives 0 at once; clearSelection pushes 0 again.
     */
    public final BehaviorSubject selectAllState;
    /**
     * Read at bind time, so a change only shows after the rows are rebound, for example with
     * payload 4.
     */
    public boolean isEditMode;
    /**
     * A book row shows its download icon while its id is in this set.
     */
    public final LinkedHashSet downloadingIds;

    public LibrarySelectAdapter() {
        super(R.layout.item_library_grid, new ArrayList());
        this.selectedIds = new CompactSet(0);
        this.selectAllState = BehaviorSubject.createDefault(Integer.valueOf(0));
        this.downloadingIds = new LinkedHashSet();
    }

    /**
     * Order matters: unusedCount is zeroed on every row before notifying, so the edit-mode payload
     * branch then hides each folder's count label, which it shows only when unusedCount is not 0.
     */
    public final void clearSelection() {
        selectedIds.clear();

        selectAllState.onNext(0);

        List<ExtendBookShelf> items = getData();
        ModelMappersKt.requireNotNullNamed(items, "getData(...)");
        Iterator it = items.iterator();
        while (it.hasNext()) {
            ((ExtendBookShelf) it.next()).unusedCount = 0;
        }
        // Payload 4 routes every row to convertPayloads' edit-mode branch instead of a full
        // rebind.
        notifyItemRangeChanged(0, getItemCount(), 4);
    }

    /** The shelf rows, typed as the shelf listeners read them. */
    @Override
    public List<ExtendBookShelf> getData() {
        // Returns the base list unchanged; the override only narrows the element type.
        return super.getData();
    }

    @Override
    public final ExtendBookShelf getItem(int i) {
        // Unlike the folder-book adapter, no header count is subtracted, so the position indexes
        // mData directly.
        Object obj = this.mData.get(i);
        ModelMappersKt.requireNotNullNamed(obj, "get(...)");
        return (ExtendBookShelf) obj;
    }

    /**
     * Same adjacent-swap move as the folder-book adapter: moving 0 to 2 swaps (0,1) then (1,2),
     * and moving 2 to 0 swaps (2,1) then (1,0).
     */
    public final void moveItem(int i, int i2) {
        if (i < i2) {
            for (int i3 = i; i3 < i2; i3++) {
                Collections.swap(this.mData, i3, i3 + 1);
            }
        } else {
            int i4 = i2 + 1;
            if (i4 <= i) {
                int i5 = i;
                while (true) {
                    Collections.swap(this.mData, i5, i5 - 1);
                    if (i5 == i4) {
                        break;
                    }
                    i5--;
                }
            }
        }
        notifyItemMoved(i, i2);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        ExtendBookShelf extendBookShelf = (ExtendBookShelf) obj;
        ModelMappersKt.requireParameterNotNull(baseViewHolder, "helper");
        ModelMappersKt.requireParameterNotNull(extendBookShelf, "item");

        Book2 book2 = extendBookShelf.bookShelf;
        // Book id 0 marks a folder row.
        if (book2.id == 0) {
            // Shows only the folder layout; setGone(id, false) sets the view GONE and true makes
            // it visible.
            baseViewHolder.setGone(R.id.library_book_root, false);
            baseViewHolder.setGone(R.id.library_folder_root, true);

            // All four cover slots start INVISIBLE on each bind, so a recycled cell keeps no
            // covers from a larger folder; setVisible(false) keeps their space in the layout.
            baseViewHolder.setVisible(R.id.item_shelf_shadow_folder, isEditMode)
                    .setText(R.id.item_shelf_name_folder, book2.folderName)
                    .setVisible(R.id.item_shelf_folder_cover1, false)
                    .setVisible(R.id.item_shelf_folder_cover2, false)
                    .setVisible(R.id.item_shelf_folder_cover3, false)
                    .setVisible(R.id.item_shelf_folder_cover4, false)
                    .setGone(R.id.tv_folder_select_count, extendBookShelf.unusedCount != 0)
                    .setText(R.id.tv_folder_select_count, String.valueOf(extendBookShelf.unusedCount))
                    .setGone(R.id.iv_updated_logo_folder, book2.updated);

            // Up to four covers of the folder's books
            int i = 0;
            // Index i picks the slot: books 0 to 3 fill cover1 to cover4 and any later book
            // matches no slot, so a folder of two books shows cover1 and cover2 and leaves the
            // other two invisible.
            for (Object element : extendBookShelf.list) {
                // The index can only go negative after an int overflow, which throwIndexOverflow
                // reports by throwing.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                int i2 = i;
                int i3 = i + 1;
                ExtendBookShelf folderBook = (ExtendBookShelf) element;

                if (i2 != 0) {
                    if (i2 != 1) {
                        if (i2 != 2) {
                            if (i2 == 3) {
                                baseViewHolder.setVisible(R.id.item_shelf_folder_cover4, true);
                                RequestManager requestManager = Glide.with(mContext);
                                BookCover2 bookCover2 = folderBook.bookShelf.cover;
                                // Each folder book's cover goes through requireNotNullValue before
                                // its url is read, whereas book rows below accept a null cover.
                                ModelMappersKt.requireNotNullValue(bookCover2);
                                requestManager.load(bookCover2.url)
                                        .apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.place_holder_cover))
                                                .error(R.drawable.default_cover)).transition(DrawableTransitionOptions.withCrossFade())
                                        .into((ImageView) baseViewHolder.getView(R.id.item_shelf_folder_cover4));
                            }
                        } else {
                            baseViewHolder.setVisible(R.id.item_shelf_folder_cover3, true);
                            RequestManager requestManager = Glide.with(mContext);
                            BookCover2 bookCover2 = folderBook.bookShelf.cover;
                            ModelMappersKt.requireNotNullValue(bookCover2);
                            requestManager.load(bookCover2.url)
                                    .apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.place_holder_cover))
                                            .error(R.drawable.default_cover)).transition(DrawableTransitionOptions.withCrossFade())
                                    .into((ImageView) baseViewHolder.getView(R.id.item_shelf_folder_cover3));
                        }
                    } else {
                        baseViewHolder.setVisible(R.id.item_shelf_folder_cover2, true);
                        RequestManager requestManager = Glide.with(mContext);
                        BookCover2 bookCover2 = folderBook.bookShelf.cover;
                        ModelMappersKt.requireNotNullValue(bookCover2);
                        requestManager.load(bookCover2.url)
                                .apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.place_holder_cover))
                                        .error(R.drawable.default_cover)).transition(DrawableTransitionOptions.withCrossFade())
                                .into((ImageView) baseViewHolder.getView(R.id.item_shelf_folder_cover2));
                    }
                } else {
                    baseViewHolder.setVisible(R.id.item_shelf_folder_cover1, true);
                    RequestManager requestManager = Glide.with(mContext);
                    BookCover2 bookCover2 = folderBook.bookShelf.cover;
                    ModelMappersKt.requireNotNullValue(bookCover2);
                    requestManager.load(bookCover2.url)
                            .apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.place_holder_cover))
                                    .error(R.drawable.default_cover)).transition(DrawableTransitionOptions.withCrossFade())
                            .into((ImageView) baseViewHolder.getView(R.id.item_shelf_folder_cover1));
                }

                i = i3;
            }
        } else {
            // Book row: the book layout is shown and the folder layout is set GONE.
            baseViewHolder.setGone(R.id.library_book_root, true);
            baseViewHolder.setGone(R.id.library_folder_root, false);

            baseViewHolder.setText(R.id.item_shelf_name, book2.name).setChecked(R.id.item_shelf_checkbox, selectedIds.contains(book2.id))
                    .setVisible(R.id.item_shelf_shadow, isEditMode)
                    .setGone(R.id.iv_updated_logo, book2.updated)
                    .setGone(R.id.red_dot, book2.updated)
                    .setGone(R.id.iv_download, downloadingIds.contains(book2.id));

            int i;
            String chapterTitle = extendBookShelf.chapterTitle;
            // The progress value is 0 when there is no chapter title, otherwise indexPosition + 1;
            // for indexPosition 4 with a title it is 5, with book2.progress as the maximum.
            if (chapterTitle == null || chapterTitle.length() == 0) {
                i = 0;
            } else {
                i = extendBookShelf.indexPosition + 1;
            }
            baseViewHolder.setProgress(R.id.read_progress, i, book2.progress);

            ImageView coverView = (ImageView) baseViewHolder.getView(R.id.item_shelf_cover);
            RequestManager requestManager = Glide.with(mContext);
            BookCover2 bookCover2 = book2.cover;
            // A null url makes Glide show default_cover, the error drawable.
            String coverUrl = bookCover2 != null ? bookCover2.url : null;
            requestManager.load(coverUrl)
                    .apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.place_holder_cover))
                            .error(R.drawable.default_cover)).transition(DrawableTransitionOptions.withCrossFade()).into(coverView);

            String updateTip = book2.updateTip;
            // Requires updateTip to be non-null; the badge shows only when the book is not marked
            // updated and the tip is non-empty.
            boolean show = !book2.updated && updateTip.length() > 0;
            baseViewHolder.setGone(R.id.badge, show);
            if (show) {
                baseViewHolder.setText(R.id.badge, updateTip);
            }
        }
    }

    @Override
    public final void convertPayloads(BaseViewHolder baseViewHolder, Object obj, List list) {
        ExtendBookShelf extendBookShelf = (ExtendBookShelf) obj;
        ModelMappersKt.requireParameterNotNull(baseViewHolder, "helper");
        ModelMappersKt.requireParameterNotNull(extendBookShelf, "item");
        ModelMappersKt.requireParameterNotNull(list, "payloads");

        // Payloads: 0 checkbox, 1 folder select count, 2 folder name, 4 edit mode, 3 update marks
        for (Object next : list) {
            if (next instanceof Integer) {
                boolean equalsVal;
                boolean equal1 = ModelMappersKt.equalsNullSafe(next, 0);
                Book2 bookShelf = extendBookShelf.bookShelf;
                if (equal1) {
                    // Payload 0 refreshes just the checkbox from selectedIds.
                    baseViewHolder.setChecked(R.id.item_shelf_checkbox, this.selectedIds.contains(bookShelf.id));
                } else {
                    boolean equal2 = ModelMappersKt.equalsNullSafe(next, 1);
                    if (equal2) {
                        // The folder count label is visible only while unusedCount is not 0: 3
                        // shows "3", and 0 hides the label.
                        if (bookShelf.id == 0) {
                            equalsVal = extendBookShelf.unusedCount != 0;
                            baseViewHolder.setGone(R.id.tv_folder_select_count, equalsVal)
                                    .setText(R.id.tv_folder_select_count, String.valueOf(extendBookShelf.unusedCount));
                        }
                    } else {
                        boolean flowLiteral = ModelMappersKt.equalsNullSafe(next, 2);
                        if (flowLiteral) {
                            if (bookShelf.id == 0) {
                                baseViewHolder.setText(R.id.item_shelf_name_folder, bookShelf.folderName);
                            }
                        } else {
                            boolean isEditModeTrue = ModelMappersKt.equalsNullSafe(next, 4);
                            if (isEditModeTrue) {
                                // Sets both shadows, since a cell shows either the book or the
                                // folder layout; folder rows also get their count label refreshed,
                                // which is how the counts zeroed by clearSelection disappear.
                                baseViewHolder.setVisible(R.id.item_shelf_shadow, isEditMode)
                                        .setVisible(R.id.item_shelf_shadow_folder, isEditMode);
                                baseViewHolder.setChecked(R.id.item_shelf_checkbox, selectedIds.contains(bookShelf.id));

                                if (bookShelf.id == 0) {
                                    equalsVal = extendBookShelf.unusedCount != 0;
                                    baseViewHolder.setGone(R.id.tv_folder_select_count, equalsVal)
                                            .setText(R.id.tv_folder_select_count, String.valueOf(extendBookShelf.unusedCount));
                                }
                            } else {
                                boolean pi = ModelMappersKt.equalsNullSafe(next, 3);
                                if (pi) {
                                    // Payload 3 sets only the folder update logo on a folder row,
                                    // while a book row also recomputes its badge by the same rule
                                    // as convert.
                                    int id = bookShelf.id;
                                    boolean updated = bookShelf.updated;
                                    if (id == 0) {
                                        baseViewHolder.setGone(R.id.iv_updated_logo_folder, updated);
                                    } else {
                                        baseViewHolder.setGone(R.id.iv_updated_logo, updated).setGone(R.id.red_dot, updated);
                                        String updateTip = bookShelf.updateTip;
                                        boolean hasText = !updated && updateTip.length() > 0;
                                        baseViewHolder.setGone(R.id.badge, hasText);
                                        if (hasText) {
                                            baseViewHolder.setText(R.id.badge, updateTip);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
