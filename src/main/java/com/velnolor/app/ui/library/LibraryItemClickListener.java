/*
 * Routes taps on the library screen: toolbar menu items, recommend banners, and item clicks in two
 * lists, with the list chosen by clickType. With clickType 0 it handles the shelf list: a tap on a
 * book toggles its selection in edit mode or opens it, and a tap on a folder fills the folder
 * panel with that folder's books and shows it. Any other clickType handles the folder's book list,
 * toggling selection while keeping a per-folder count, or opening the book. Edit mode is read from
 * whether the edit bar is visible.
 */
package com.velnolor.app.ui.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.UiUtils;
import com.velnolor.app.R;
import com.velnolor.app.ui.login.email.EmailPageConfig;

import app.databinding.LibraryFragmentBinding;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.model.Book2;
import app.model.ExtendBookShelf;

import androidx.viewbinding.ViewBinding;

public final class LibraryItemClickListener extends OnItemClickListener
        implements androidx.appcompat.widget.Toolbar.OnMenuItemClickListener, ui.banner.BannerClickListener {
    /**
     * 0 selects the shelf list; every other value, including the -1 used for menu and banner
     * handling, is treated as the folder's book list.
     */
    public final int clickType;
    public final LibraryFragment fragment;

    public LibraryItemClickListener(LibraryFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    /** The shelf toolbar's menu and the recommend banner; no list click comes through this one. */
    public LibraryItemClickListener(LibraryFragment fragment) {
        this(fragment, -1);
    }

    /** Cancel leaves edit mode; edit, history and more are the shelf's LibraryClickListener (4, 3, 2). */
    @Override
    public boolean onMenuItemClick(android.view.MenuItem item) {
        int id = item.getItemId();
        // The toolbar is passed as the clicked view, so LibraryClickListener tracks the click
        // against it.
        View toolbar = LibraryFragment.requireBinding(fragment).toolbar;
        if (id == R.id.bookshelf_manager_edit) {
            new LibraryClickListener(fragment, 4).onClick(toolbar);
        } else if (id == R.id.bookshelf_manager_cancel) {
            // Rebuilding the menu leaves edit mode first.
            fragment.updateMenuItems();
        } else if (id == R.id.bookshelf_manager_histroy) {
            new LibraryClickListener(fragment, 3).onClick(toolbar);
        } else if (id == R.id.bookshelf_manager_more) {
            new LibraryClickListener(fragment, 2).onClick(toolbar);
        } else {
            // Unknown ids return false, so the Toolbar treats the click as not handled.
            return false;
        }
        return true;
    }

    /** A banner opens its link. */
    @Override
    public void onBannerClick(com.elritix.domain.model.ActOperation actOperation) {
        // A new DeepLinkRouter is made for each tap and opens the operation's URL in the
        // fragment's context.
        new app.deeplink.DeepLinkRouter().openUri(fragment.requireContext(), actOperation.getUrl());
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.clickType) {
            case 0:
                // The entry is read from the shelf adapter's current data at the given position,
                // which must still be in range.
                Book2 book = ((ExtendBookShelf) this.fragment.getSelectAdapter().getData().get(position)).bookShelf;
                int bookId = ((ExtendBookShelf) this.fragment.getSelectAdapter().getData().get(position)).bookShelf.bookId;
                // A bookId of 0 marks a folder.
                if (bookId != 0) {
                    ViewBinding libraryFragmentBinding = this.fragment.binding;
                    // 0 is View.VISIBLE; a visible edit bar means edit mode, where taps toggle
                    // selection instead of opening.
                    if (((LibraryFragmentBinding) libraryFragmentBinding).editBar.getVisibility() == 0) {
                        LibrarySelectAdapter selectAdapter = this.fragment.getSelectAdapter();
                        // Toggles by bookId: a selected id is removed and any other is added. The
                        // new count is then published on selectAllState, and only this position is
                        // redrawn, with payload 0.
                        if (selectAdapter.selectedIds.contains(selectAdapter.getItem(position).bookShelf.bookId)) {
                            selectAdapter.selectedIds.remove(selectAdapter.getItem(position).bookShelf.bookId);
                        } else {
                            selectAdapter.selectedIds.add(selectAdapter.getItem(position).bookShelf.bookId);
                        }
                        selectAdapter.selectAllState.onNext(selectAdapter.selectedIds.count);
                        selectAdapter.notifyItemChanged(position, 0);
                    } else {
                        int bookType = book.type;
                        // Types 3 and 6 only show the comic warning.
                        if (bookType == 3 || bookType == 6) {
                            UiUtils.showToast(this.fragment.requireContext(), this.fragment.getString(R.string.library_warn_comic));
                        } else {
                            LibraryFragment libraryFragment = this.fragment;
                            Context requireContext = libraryFragment.requireContext();
                            // Books that are not comics open through EmailPageConfig.launch with
                            // the book's id and the label "library".
                            EmailPageConfig.launch(requireContext, bookId, 0, "library", null, 20);
                        }
                    }
                } else {
                    // Opening a folder: its name is stored on the fragment and reused as the
                    // folder adapter's keyword and as the folder drag callback's folderName, so
                    // selection counts and drag saves are both keyed on it.
                    this.fragment.folderName = ((ExtendBookShelf) this.fragment.getSelectAdapter().getData().get(position)).bookShelf.folderName;
                    ViewBinding libraryFragmentBinding2 = this.fragment.binding;
                    RecyclerView recyclerView = ((LibraryFragmentBinding) libraryFragmentBinding2).folderRv;
                    // A folder list left scrolled from a previous folder is reset to the top
                    // before the new data arrives.
                    if (LibraryFragment.isScrolled(recyclerView)) {
                        ViewBinding libraryFragmentBinding3 = this.fragment.binding;
                        ((LibraryFragmentBinding) libraryFragmentBinding3).folderRv.scrollToPosition(0);
                    }
                    this.fragment.getFolderBookAdapter().setNewData(((ExtendBookShelf) this.fragment.getSelectAdapter().getData().get(position)).list);
                    LibraryFolderBookAdapter folderAdapter = this.fragment.getFolderBookAdapter();
                    String str = this.fragment.folderName;
                    folderAdapter.keyword = str;
                    LibraryFragment libraryFragment2 = this.fragment;
                    CardItemTouchHelperCallback cardItemTouchHelperCallback = libraryFragment2.folderDragCallback;
                    // The folder drag callback must exist before a folder opens; otherwise an
                    // UninitializedPropertyAccessException is thrown after the folder data and
                    // keyword are already set.
                    if (cardItemTouchHelperCallback != null) {
                        String str2 = ((ExtendBookShelf) libraryFragment2.getSelectAdapter().getData().get(position)).bookShelf.folderName;
                        cardItemTouchHelperCallback.folderName = str2;
                        // The first updateFolderPanel flag is true only outside edit mode;
                        // bgFolderView is made visible in both cases.
                        if (this.fragment.isEditMode) {
                            this.fragment.updateFolderPanel(false, false, false);
                        } else {
                            this.fragment.updateFolderPanel(true, false, false);
                        }
                        ViewBinding libraryFragmentBinding4 = this.fragment.binding;
                        View view2 = ((LibraryFragmentBinding) libraryFragmentBinding4).bgFolderView;
                        view2.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("cardItemTouchHelperCallback2");
                        throw null;
                    }
                }
                return;
            default:
                // In the folder list, the edit bar again decides between toggling selection and
                // opening the book.
                if (LibraryFragment.requireBinding(this.fragment).editBar.getVisibility() == 0) {
                    LibraryFolderBookAdapter folderAdapter2 = this.fragment.getFolderBookAdapter();
                    // folderSelectedIds keeps a count of selected books for each folder name. For
                    // example, folder "A" at 2 drops to 1 when one of its books is deselected, and
                    // a first selection in a folder without an entry sets it to 1. A deselection
                    // with no entry stores 0, and with an empty keyword no count is kept.
                    LinkedHashMap map = folderAdapter2.folderSelectedIds;
                    if (folderAdapter2.selectedIds.contains(folderAdapter2.getItem(position).bookShelf.bookId)) {
                        folderAdapter2.selectedIds.remove(folderAdapter2.getItem(position).bookShelf.bookId);
                        if (folderAdapter2.keyword.length() > 0) {
                            Integer num = (Integer) map.get(folderAdapter2.keyword);
                            if (num == null) {
                                map.put(folderAdapter2.keyword, 0);
                            } else {
                                map.put(folderAdapter2.keyword, Integer.valueOf(num.intValue() - 1));
                            }
                        }
                    } else {
                        folderAdapter2.selectedIds.add(folderAdapter2.getItem(position).bookShelf.bookId);
                        if (folderAdapter2.keyword.length() > 0) {
                            Integer num2 = (Integer) map.get(folderAdapter2.keyword);
                            if (num2 == null) {
                                map.put(folderAdapter2.keyword, 1);
                            } else {
                                map.put(folderAdapter2.keyword, Integer.valueOf(num2.intValue() + 1));
                            }
                        }
                    }
                    // The folder's count is published with its name on selectAllState, and the
                    // total of selected ids on folderSelectState, before the tapped item is
                    // redrawn.
                    if (folderAdapter2.keyword.length() > 0) {
                        Integer num3 = (Integer) map.get(folderAdapter2.keyword);
                        if (num3 != null) {
                            folderAdapter2.selectAllState.onNext(new Pair<>(folderAdapter2.keyword, Integer.valueOf(num3.intValue())));
                        }
                    }
                    folderAdapter2.folderSelectState.onNext(folderAdapter2.selectedIds.count);
                    folderAdapter2.notifyItemChanged(position, 0);
                } else {
                    // Outside edit mode, the book is read from the folder adapter's data at the
                    // position, not from the shelf list.
                    Book2 folderBook = ((ExtendBookShelf) this.fragment.getFolderBookAdapter().getData().get(position)).bookShelf;
                    int folderBookId = ((ExtendBookShelf) this.fragment.getFolderBookAdapter().getData().get(position)).bookShelf.bookId;
                    // An entry with bookId 0 inside a folder does nothing when tapped outside edit
                    // mode.
                    if (folderBookId != 0) {
                        int folderBookType = folderBook.type;
                        if (folderBookType != 3 && folderBookType != 6) {
                            LibraryFragment libraryFragment3 = this.fragment;
                            Context requireContext2 = libraryFragment3.requireContext();
                            EmailPageConfig.launch(requireContext2, folderBookId, 0, "library", null, 20);
                        } else {
                            UiUtils.showToast(this.fragment.requireContext(), this.fragment.getString(R.string.library_warn_comic));
                        }
                    }
                }
                return;
        }
    }
}
