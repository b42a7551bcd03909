/*
 * Handles the clicks of the library screen's buttons and toolbar actions, choosing the action from
 * the clickType given at construction. Type 0 calls ensureView on the fragment, 1 prepares it and
 * opens search, 2 opens the more-options dialog, 3 opens history, and any other value switches the
 * shelf into edit mode. Every path that returns normally reports the click to
 * SensorsDataAutoTrackHelper once. The history path and the edit path also log an analytics event,
 * which throws if the SensorsAnalytics loggers are not initialized.
 */
package com.velnolor.app.ui.library;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.view.View;

import androidx.core.os.BundleKt;

import com.facebook.appevents.AppEventsLogger;
import com.velnolor.app.R;
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator;
import com.velnolor.app.ui.history.HistoryActivity;
import com.velnolor.app.ui.library.dialog.LibraryMoreDialog;
import com.velnolor.app.ui.login.email.EmailLoginCompanion;
import com.velnolor.app.ui.search.SearchActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.databinding.LibraryFragmentBinding;

import group.deny.app.analytics.SensorsAnalytics;
import group.deny.platform_google.AnalyticsTracker;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.model.ExtendBookShelf;

import androidx.viewbinding.ViewBinding;

public final class LibraryClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick; LibraryItemClickListener builds this with 4 for edit, 3 for
     * history and 2 for more.
     */
    public final int clickType;
    public final LibraryFragment fragment;

    public LibraryClickListener(LibraryFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.clickType;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        // Edit mode starts only with a non-empty shelf while the fragment is in
                        // normal mode; otherwise the click is only tracked, so a repeated edit
                        // click does nothing.
                        if (this.fragment.getSelectAdapter().getData().size() == 0) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        } else if (!this.fragment.normalMode) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        } else {
                            // normalMode is cleared first so a second click is ignored. The view
                            // model is then told through clickMenuItemSubject, and the toolbar
                            // swaps history, edit and more for cancel.
                            this.fragment.normalMode = false;
                            this.fragment.getViewModel().clickMenuItemSubject.onNext(Boolean.TRUE);
                            ViewBinding libraryFragmentBinding = this.fragment.binding;
                            ((LibraryFragmentBinding) libraryFragmentBinding).toolbar.getMenu().findItem(R.id.bookshelf_manager_histroy).setVisible(false);
                            ViewBinding libraryFragmentBinding2 = this.fragment.binding;
                            ((LibraryFragmentBinding) libraryFragmentBinding2).toolbar.getMenu().findItem(R.id.bookshelf_manager_edit).setVisible(false);
                            ViewBinding libraryFragmentBinding3 = this.fragment.binding;
                            ((LibraryFragmentBinding) libraryFragmentBinding3).toolbar.getMenu().findItem(R.id.bookshelf_manager_more).setVisible(false);
                            ViewBinding libraryFragmentBinding4 = this.fragment.binding;
                            ((LibraryFragmentBinding) libraryFragmentBinding4).toolbar.getMenu().findItem(R.id.bookshelf_manager_cancel).setVisible(true);
                            this.fragment.showEditViews(true);
                            ViewBinding libraryFragmentBinding5 = this.fragment.binding;
                            View view2 = ((LibraryFragmentBinding) libraryFragmentBinding5).bgFolderView;
                            // 0 is View.VISIBLE: an open folder panel whose name field is not
                            // focusable is refreshed through updateFolderPanel with all three
                            // flags false.
                            if (view2.getVisibility() == 0) {
                                ViewBinding libraryFragmentBinding6 = this.fragment.binding;
                                if (!((LibraryFragmentBinding) libraryFragmentBinding6).etFolderName.isFocusable()) {
                                    this.fragment.updateFolderPanel(false, false, false);
                                }
                            }
                            // Logs lib_edit_click to the Facebook and Firebase loggers; a missing
                            // logger throws before the click is tracked.
                            AppEventsLogger fbLogger = SensorsAnalytics.mFbLogger;
                            if (fbLogger != null) {
                                fbLogger.logEvent("lib_edit_click", null);
                                AnalyticsTracker analytics = SensorsAnalytics.mAnalytics;
                                if (analytics != null) {
                                    analytics.firebaseAnalytics.logEvent(null, "lib_edit_click");
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                                throw null;
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // History opens through the navigator held in HistoryActivity.ITEM_DECORATION;
                    // requireContext throws if the fragment is not attached.
                    ChapterNavigator historyNavigator = HistoryActivity.ITEM_DECORATION;
                    Context requireContext = this.fragment.requireContext();
                    historyNavigator.start(requireContext);
                    AppEventsLogger fbLogger = SensorsAnalytics.mFbLogger;
                    if (fbLogger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                        throw null;
                    }
                    fbLogger.logEvent("lib_history_click", null);
                    AnalyticsTracker analytics2 = SensorsAnalytics.mAnalytics;
                    if (analytics2 != null) {
                        analytics2.firebaseAnalytics.logEvent(null, "lib_history_click");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                        throw null;
                    }
                } else {
                    // Counts the books currently marked as selected.
                    int markCount;
                    if (!this.fragment.getSelectAdapter().getData().isEmpty()) {
                        List<ExtendBookShelf> data = this.fragment.getSelectAdapter().getData();
                        Iterable<ExtendBookShelf> iterable = data;
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            markCount = 0;
                            for (ExtendBookShelf item : iterable) {
                                // The count is checked for int overflow after each increment; for
                                // example, three entries with updated true out of ten give a
                                // mark_count of 3.
                                if (item.bookShelf.updated && ++markCount < 0) {
                                    kotlin.collections.CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        } else {
                            markCount = 0;
                        }
                    } else {
                        markCount = 0;
                    }
                    // The view model's position and pageSize go to the dialog as its filter and
                    // sort arguments, next to the count.
                    int filter = this.fragment.getViewModel().position;
                    int sort = this.fragment.getViewModel().pageSize;
                    LibraryMoreDialog libraryMoreDialog = new LibraryMoreDialog();
                    libraryMoreDialog.setArguments(BundleKt.bundleOf(new Pair("filter", Integer.valueOf(filter)), new Pair("sort", Integer.valueOf(sort)), new Pair("mark_count", Integer.valueOf(markCount))));
                    // The five callbacks are set before show, so they are in place when the dialog
                    // first reacts; each action holds the dialog or the fragment it works on.
                    libraryMoreDialog.onOpenDownLoad = new OpenDownloadManageAction(libraryMoreDialog);
                    libraryMoreDialog.onOpenUnlocked = new SubscribeRecordMenuAction(this.fragment, libraryMoreDialog);
                    libraryMoreDialog.onFilter = new ShowFilterDialogAction(this.fragment);
                    libraryMoreDialog.onSort = new ShowSortDialogAction(this.fragment);
                    libraryMoreDialog.onRemoveMark = new ClearUpdateMarkAction(this.fragment);
                    libraryMoreDialog.show(this.fragment.getChildFragmentManager(), "LibraryMoreDialog");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            } else {
                this.fragment.prepareForSearch();
                EmailLoginCompanion searchCompanion = SearchActivity.Companion;
                Context requireContext2 = this.fragment.requireContext();
                searchCompanion.start(requireContext2);
            }
        } else {
            this.fragment.ensureView();
        }
        // Shared exit for types 0, 1 and 3; type 2 and the edit path track the click and return on
        // their own.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
