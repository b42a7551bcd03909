/*
 * Binds shelf entries into a grid of book cells, each ExtendBookShelf row wrapping a Book2. Row
 * state lives in the adapter: selectedIds drives checkboxes, isEditMode the shadow overlay and
 * downloadingIds the download icon. Small changes go through notify calls with an Integer payload,
 * so convertPayloads updates only the matching views while convert rebinds the whole cell.
 * moveItem reorders the backing list for drag, and clearSelection empties the selection, publishes
 * zero counts on both subjects and refreshes every row.
 */
package com.velnolor.app.ui.library;

import android.widget.ImageView;

import io.reactivex.subjects.BehaviorSubject;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import collection.CompactSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnolor.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;

import app.model.Book2;
import app.model.BookCover2;
import app.model.ExtendBookShelf;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.util.ModelMappersKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class LibraryFolderBookAdapter extends BaseQuickAdapter {
    /**
     * Starts empty; a book's checkbox is ticked when its id is in here.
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
     * Created without a default, so a new subscriber receives nothing until the first emission,
     * such as the (keyword, 0) pair from clearSelection; after that the latest pair is replayed.
     */
    public final BehaviorSubject selectAllState;

    /** The per-folder picked counts, the open folder's name and its (name, count) stream, as the folder rename reads them. */
    public final LinkedHashMap getFolderBookCounts() { return folderSelectedIds; }
    public final String getFolderName() { return keyword; }
    public final void setFolderName(String name) { keyword = name; }
    public final BehaviorSubject getFolderChanges() { return selectAllState; }

    public boolean isEditMode;
    /**
     * Starts at 0, which a BehaviorSubject replays to every new subscriber.
     */
    public final BehaviorSubject folderSelectState;
    public final LinkedHashMap folderSelectedIds;
    public final LinkedHashSet downloadingIds;
    /**
     * Empty by default, so clearSelection before any rename publishes the pair ("", 0).
     */
    public String keyword;

    public LibraryFolderBookAdapter() {
        // The list passed in is a fresh ArrayList because moveItem swaps entries in place.
        super(R.layout.item_library_folder_grid, new ArrayList());
        this.keyword = "";
        this.selectedIds = new CompactSet(0);
        this.selectAllState = BehaviorSubject.create();
        this.folderSelectState = BehaviorSubject.createDefault(Integer.valueOf(0));
        this.folderSelectedIds = new LinkedHashMap();
        this.downloadingIds = new LinkedHashSet();
    }

    /**
     * After clearing, payload 4 over every position reaches convertPayloads' edit-mode branch,
     * which re-reads the now empty selectedIds and unticks each checkbox.
     */
    public final void clearSelection() {
        selectedIds.clear();
        this.folderSelectState.onNext(0);
        folderSelectedIds.clear();
        this.selectAllState.onNext(new Pair(keyword, 0));
        notifyItemRangeChanged(0, getItemCount(), 4);
    }

    @Override
    public final ExtendBookShelf getItem(int i) {
        // Adapter positions count header views, so the header count is subtracted to index mData;
        // with one header, position 3 reads mData[2].
        Object obj = this.mData.get(i - getHeaderLayoutCount());
        ModelMappersKt.requireNotNullNamed(obj, "get(...)");
        return (ExtendBookShelf) obj;
    }

    /**
     * Moves one entry by adjacent swaps so the others keep their order: from 1 to 4 swaps (1,2),
     * (2,3), (3,4), and from 4 to 1 swaps (4,3), (3,2), (2,1). When both indexes are equal no swap
     * happens, but notifyItemMoved still runs.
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
                    } else {
                        i5--;
                    }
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

        baseViewHolder.getAdapterPosition();

        // In this BaseViewHolder, setGone(id, true) makes the view visible and false sets it GONE;
        // here the book cell is always shown.
        baseViewHolder.setGone(R.id.library_book_root, true);
        Book2 book2 = extendBookShelf.bookShelf;

        // setProgress takes (id, progress, max), so indexPosition is the bar's progress and
        // book2.progress its maximum.
        baseViewHolder.setText(R.id.item_shelf_name, book2.name)
                .setChecked(R.id.item_shelf_checkbox, selectedIds.contains(book2.id))
                .setVisible(R.id.item_shelf_shadow, isEditMode)
                .setGone(R.id.iv_updated_logo, book2.updated)
                .setGone(R.id.red_dot, book2.updated)
                .setGone(R.id.iv_download, downloadingIds.contains(book2.id))
                .setProgress(R.id.read_progress, extendBookShelf.indexPosition, book2.progress);

        ImageView coverView = (ImageView) baseViewHolder.getView(R.id.item_shelf_cover);
        RequestManager requestManager = Glide.with(mContext);
        BookCover2 bookCover2 = book2.cover;
        // A missing cover passes null as the model; Glide treats that as a failed load and shows
        // default_cover, the error drawable.
        requestManager.load((String) (bookCover2 != null ? bookCover2.url : null))
                .apply(((RequestOptions) WelvaNoHelpers.createPlaceholderOptions(R.drawable.place_holder_cover))
                        .error(R.drawable.default_cover))
                .transition(DrawableTransitionOptions.withCrossFade()).into(coverView);

        String updateTip = book2.updateTip;
        // updateTip must be non-null; the badge shows only for a book not marked updated with a
        // non-empty tip, so updated false with tip "New" shows "New".
        boolean showBadge = !book2.updated && updateTip.length() > 0;
        baseViewHolder.setGone(R.id.badge, showBadge);
        if (showBadge) {
            baseViewHolder.setText(R.id.badge, updateTip);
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
                    baseViewHolder.setChecked(R.id.item_shelf_checkbox, this.selectedIds.contains(bookShelf.id));
                } else {
                    boolean equal2 = ModelMappersKt.equalsNullSafe(next, 1);
                    if (equal2) {
                        // Folder counts and names apply only to rows whose book id is 0, and the
                        // count label is hidden when the count is 0.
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
                                baseViewHolder.setVisible(R.id.item_shelf_shadow, isEditMode);
                                baseViewHolder.setChecked(R.id.item_shelf_checkbox, selectedIds.contains(bookShelf.id));

                            } else {
                                boolean pi = ModelMappersKt.equalsNullSafe(next, 3);
                                if (pi) {
                                    baseViewHolder.setGone(R.id.iv_updated_logo, bookShelf.updated)
                                            .setGone(R.id.red_dot, bookShelf.updated);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
