package com.velnolor.app.ui.library;

import apiserver.ApiServer;
import app.model.ExtendBookShelf;
import com.velnolor.app.R;
import com.velnolor.app.ui.library.dialog.LibraryBookInfoDialog;
import com.velnolor.app.ui.library.dialog.LibraryDeleteDialog;
import com.velnolor.app.ui.download.manage.ChapterDownloadManageActivity;
import com.velnolor.app.ui.library.dialog.LibraryMoreDialog;
import com.velnolor.app.ui.library.dialog.LibraryRecommendDialog;
import app.holder.TypedHolder;
import group.deny.velnolor.injection.AppInjection;
import com.velnolor.app.ui.library.dialog.LibrarySortDialog;
import com.velnolor.app.ui.login.LoginActivityTest;
import com.velnolor.app.ui.main.MainActivity;
import com.velnolor.app.ui.main.MainFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import static com.velnolor.app.ui.login.LoginActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J18: the library tab shows the shelf the account keeps in the cloud, pulled after a login, under the
 * shelf's banner operations; "select all" picks every book; a book removed there (edit, select, delete, confirm) leaves the cloud shelf too;
 * the emptied shelf's empty view leads to the store.
 * The tests run in name order: the first one sees the account's shelf as the data set gives it.
 */
@RunWith(RobolectricTestRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class LibraryFragmentTest {
    private static final String EMAIL = "reader@mail.example";
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        host.IoAtOnce.install();
        server = LoginActivityTest.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void cloudShelfIsPulledIntoTheLibraryAfterLoginAndARemovedBookLeavesIt() {
        LoginActivityTest.logIn(server, EMAIL);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment tabs = await(() -> find(main, MainFragment.class));
        host.Screens.tap(tabs.requireBinding().navigation.getItemViews().get(0).getRoot());
        LibraryFragment library = await(() -> find(main, LibraryFragment.class));
        List<?> shelf = await(() -> library.getSelectAdapter().getData().size() >= 2 ? library.getSelectAdapter().getData() : null);
        List<Integer> ids = new ArrayList<>();
        for (Object row : shelf) {
            ids.add(((ExtendBookShelf) row).bookShelf.bookId);
        }
        ids.sort(null);
        assertEquals(List.of(101, 103), ids);
        // The shelf's banner operations (position 18) head the grid: the banner holds the running one, and its page, on the screen, opens its event.
        elritix.io.component.widget.BannerView banner = library.headerBannerView.findViewById(R.id.library_recommend_banner);
        assertEquals(1, banner.adapter.items.size());
        android.widget.ImageView page = (android.widget.ImageView) await(() -> banner.recyclerView.findViewHolderForAdapterPosition(banner.currentPosition)).itemView;
        // Its picture (the data set has none) gives way to the banner placeholder, not to a colour.
        assertEquals(main.getDrawable(R.drawable.banner_placeholder).getConstantState(), page.getDrawable().getConstantState());
        host.Screens.tap(page);
        assertEquals("https://web.example/v1/event/spring", org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        // A book's tile: its cover across the tile over its name, its progress a bar, its pick box only in edit mode.
        android.view.View tile = await(() -> library.requireBinding().shelfList.findViewHolderForAdapterPosition(
                library.getSelectAdapter().getHeaderLayoutCount() + rowOf(library, 101))).itemView;
        android.view.View cover = tile.findViewById(R.id.item_shelf_cover), name = tile.findViewById(R.id.item_shelf_name);
        android.widget.ProgressBar progress = tile.findViewById(R.id.read_progress);
        android.view.View box = tile.findViewById(R.id.item_shelf_checkbox);
        int[] coverAt = new int[2], nameAt = new int[2];
        cover.getLocationInWindow(coverAt);
        name.getLocationInWindow(nameAt);
        assertEquals(tile.getWidth(), cover.getWidth());
        assertTrue("the cover lies over the name", cover.isShown() && coverAt[1] + cover.getHeight() <= nameAt[1]);
        assertTrue("the progress is a bar", progress.isShown() && !progress.isIndeterminate() && progress.getHeight() < name.getHeight());
        assertFalse("no pick box outside edit mode", box.isShown());
        // The banner is a banner's strip, not a square, so the first row's names show above the tab bar.
        int[] tabsAt = new int[2];
        tabs.requireBinding().navigation.getLocationInWindow(tabsAt);
        assertTrue("banner " + banner.getWidth() + "x" + banner.getHeight(), banner.getHeight() * 2 < banner.getWidth());
        assertTrue("the name lies above the tab bar", nameAt[1] + name.getHeight() <= tabsAt[1]);

        // "Select all" in edit mode picks every shelved book for the delete; a second tap drops them.
        edit(library);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue("the pick box in edit mode", box.isShown());
        host.Screens.tap(library.requireBinding().shelfSelectAll);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(Set.of(101, 103), Set.copyOf(library.getSelectAdapter().selectedIds));
        assertEquals(true, library.requireBinding().shelfDelete.isEnabled());
        host.Screens.tap(library.requireBinding().shelfSelectAll);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(Set.of(), Set.copyOf(library.getSelectAdapter().selectedIds));

        remove(library, 101);
        assertEquals(Set.of(103), await(() -> server.shelfOf(EMAIL).size() == 1 ? server.shelfOf(EMAIL) : null));
        // The last one too: the emptied shelf is uploaded as well.
        remove(library, 103);
        assertEquals(Set.of(), await(() -> server.shelfOf(EMAIL).isEmpty() ? server.shelfOf(EMAIL) : null));
        // The emptied shelf shows its empty view, whose action leads to the store.
        android.widget.TextView findBooks = await(() -> host.ApiHost.findText(library.requireBinding().shelfList, main.getString(R.string.library_go_store)));
        host.Screens.tap(findBooks);
        await(() -> ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.main_pager)).getCurrentItem() == 1 ? true : null);
    }

    /**
     * J18: a fresh install's shelf offers the first-run recommended books; the "more" menu opens the
     * download manager and the sort choice (closing as it does), whose pick becomes the shelf's order.
     */
    @Test
    public void firstRunRecommendationIsOfferedAndTheMoreMenuOpensDownloadsAndSort() {
        LoginActivityTest.logIn(server, EMAIL);
        // Not offered yet on this install (the store outlives a test).
        TypedHolder preferences = AppInjection.INSTANCE.getShelfStore().localSource.preferences;
        preferences.putBoolean("show_recommend_dialog", true);
        // The shelf page (built with the tabs) has its request answered before it goes on (io work awaited), as on a busy machine.
        MainActivity main = host.IoAtOnce.during(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        MainFragment tabs = await(() -> find(main, MainFragment.class));
        host.Screens.tap(tabs.requireBinding().navigation.getItemViews().get(0).getRoot());
        LibraryFragment library = await(() -> find(main, LibraryFragment.class));
        LibraryRecommendDialog offer = await(() -> (LibraryRecommendDialog) library.getChildFragmentManager().findFragmentByTag("LibraryRecommendDialog"));
        assertEquals(List.of(101, 102, 103), bookIds(offer.recommend.getBooks()));
        // The offered books stand side by side: the second one's card is in the row too.
        assertTrue(host.Screens.texts(offer.requireView()).toString(), await(() -> host.Screens.texts(offer.requireView()).contains("The Lantern Keeper") ? offer : null) != null && host.Screens.texts(offer.requireView()).contains("Salt and Silver"));
        assertEquals(false, preferences.getBoolean("show_recommend_dialog", true));

        library.requireBinding().toolbar.getMenu().performIdentifierAction(R.id.bookshelf_manager_more, 0);
        LibraryMoreDialog more = await(() -> (LibraryMoreDialog) library.getChildFragmentManager().findFragmentByTag("LibraryMoreDialog"));
        host.Screens.tap(await(() -> more.getView()).findViewById(R.id.download_button));
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ChapterDownloadManageActivity.class.getName(), opened.getComponent().getClassName());

        library.requireBinding().toolbar.getMenu().performIdentifierAction(R.id.bookshelf_manager_more, 0);
        LibraryMoreDialog again = await(() -> {
            Object shown = library.getChildFragmentManager().findFragmentByTag("LibraryMoreDialog");
            return shown != more && shown instanceof LibraryMoreDialog && ((LibraryMoreDialog) shown).getView() != null ? (LibraryMoreDialog) shown : null;
        });
        host.Screens.tap(again.requireView().findViewById(R.id.sort_button));
        LibrarySortDialog sort = await(() -> {
            Object shown = library.getChildFragmentManager().findFragmentByTag("LibrarySortDialog");
            return shown instanceof LibrarySortDialog && ((LibrarySortDialog) shown).getView() != null ? (LibrarySortDialog) shown : null;
        });
        host.Screens.assertReadable(sort.getDialog().getWindow().getDecorView());
        assertFalse("the more sheet closes with its choice", again.getDialog() != null && again.getDialog().isShowing());
        host.Screens.tap(sort.requireView().findViewById(R.id.dialog_library_more_recent_reading));
        assertEquals(11, library.getViewModel().pageSize);
    }

    /** J31: a book added from the first-run offer (operation popup type 6's card) reads "In library", readable on its card. */
    @Test
    public void aBookAddedFromTheFirstRunOfferReadsInLibrary() {
        LoginActivityTest.logIn(server, "offer.reader@mail.example");
        AppInjection.INSTANCE.getShelfStore().localSource.preferences.putBoolean("show_recommend_dialog", true);
        MainActivity main = host.IoAtOnce.during(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
        host.Screens.tap(await(() -> find(main, MainFragment.class)).requireBinding().navigation.getItemViews().get(0).getRoot());
        LibraryFragment library = await(() -> find(main, LibraryFragment.class));
        LibraryRecommendDialog offer = await(() -> (LibraryRecommendDialog) library.getChildFragmentManager().findFragmentByTag("LibraryRecommendDialog"));
        android.widget.TextView add = await(() -> host.ApiHost.findText(offer.requireView(), "Add to library"));
        host.Screens.tap(add);
        await(() -> "In library".contentEquals(add.getText()) ? true : null);
        host.Screens.assertReadable(add);
    }

    /** The app's state saved (process gone) while the first-run offer is shown: the offer is made again from it, and the app comes back. */
    @Test
    public void theAppComesBackFromAStateSavedWhileTheFirstRunOfferIsShown() {
        LoginActivityTest.logIn(server, EMAIL);
        AppInjection.INSTANCE.getShelfStore().localSource.preferences.putBoolean("show_recommend_dialog", true);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = host.IoAtOnce.during(() -> Robolectric.buildActivity(MainActivity.class).setup());
        host.Screens.tap(await(() -> find(controller.get(), MainFragment.class)).requireBinding().navigation.getItemViews().get(0).getRoot());
        LibraryFragment library = await(() -> find(controller.get(), LibraryFragment.class));
        await(() -> library.getChildFragmentManager().findFragmentByTag("LibraryRecommendDialog"));
        android.os.Bundle saved = new android.os.Bundle();
        controller.pause().stop().saveInstanceState(saved);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(android.os.Bundle.CREATOR.createFromParcel(parcel)).get();
        await(() -> find(again, LibraryFragment.class));
    }

    /**
     * J18: a book the cloud keeps in a folder is pulled in as a folder entry; in the open folder its
     * info sheet's "move out" puts it back at the shelf's root, and the emptied folder's row goes.
     */
    @Test
    public void movingTheOnlyBookOutOfAFolderPutsItAtTheRootAndDropsTheFolder() {
        LibraryFragment library = libraryWithFolder(102, "Saved");
        android.view.View book = await(() -> library.requireBinding().folderRv.findViewHolderForAdapterPosition(0)).itemView;
        press(library.requireBinding().folderRv, book, 1000);
        LibraryBookInfoDialog sheet = await(() -> (LibraryBookInfoDialog) library.getChildFragmentManager().findFragmentByTag("LibraryBooInfoDialog"));
        String read = ((android.widget.TextView) await(() -> sheet.getView()).findViewById(R.id.book_latest_reading)).getText().toString();
        org.junit.Assert.assertTrue(read, read.matches("Last read: chapter \\d+"));
        host.Screens.tap(await(() -> sheet.getView()).findViewById(R.id.action_book_move_out));

        await(() -> rowOf(library, 102, ""));
        await(() -> rowOf(library, 0, "Saved") == null ? true : null);
    }

    /**
     * J18: a tap on the dimmed background closes an open folder; while its name is being edited, the
     * tap takes the typed name as the folder's new name and closes the folder.
     */
    @Test
    public void folderBackgroundTapRenamesAnEditedFolderAndClosesIt() {
        LibraryFragment library = libraryWithFolder(103, "Favourites");
        android.view.View background = library.requireBinding().bgFolderView;
        host.Screens.tap(background);
        assertEquals(android.view.View.GONE, background.getVisibility());

        openFolder(library, "Favourites");
        host.Screens.tap(library.requireBinding().tvFolderName);
        library.requireBinding().etFolderName.setText("Novels");
        host.Screens.tap(background);
        assertEquals(android.view.View.GONE, background.getVisibility());
        // The folder's books are filed under the new name (the folder row keeps its first title).
        await(() -> library.getSelectAdapter().getData().stream().anyMatch(row -> row.bookShelf.bookId == 0
                && "Novels".equals(row.bookShelf.folderName) && row.list.size() == 1) ? true : null);
    }

    /** J18: in edit mode, a book picked inside an open folder counts on that folder's tile of the shelf. */
    @Test
    public void pickingABookInAnOpenFolderCountsOnTheFoldersTile() {
        LibraryFragment library = libraryWithFolder(101, "Picked");
        host.Screens.tap(library.requireBinding().bgFolderView);
        edit(library);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        openFolder(library, "Picked");
        tap(library.requireBinding().folderRv,
                await(() -> library.requireBinding().folderRv.findViewHolderForAdapterPosition(0)).itemView);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ExtendBookShelf folder = library.getSelectAdapter().getData().get(rowOf(library, 0, "Picked"));
        assertEquals(1, folder.unusedCount);
    }

    /**
     * J18: "Move into collection" on a book's info sheet files the book in a new collection, a folder
     * on the shelf; the filter "updated today" leaves out the books no chapter came to today, and closes with the pick.
     */
    @Test
    public void movingABookIntoANewCollectionMakesAFolderAndTheFilterKeepsTodaysUpdates() {
        server.keepInFolder(EMAIL, 103, null);
        LibraryFragment library = libraryTab();
        int row = library.getSelectAdapter().getHeaderLayoutCount() + await(() -> rowOf(library, 103, ""));
        press(library.requireBinding().shelfList, await(() -> library.requireBinding().shelfList.findViewHolderForAdapterPosition(row)).itemView, 1000);
        LibraryBookInfoDialog sheet = await(() -> (LibraryBookInfoDialog) library.getChildFragmentManager().findFragmentByTag("LibraryBooInfoDialog"));
        await(() -> sheet.getView()).findViewById(R.id.action_book_move_to).performClick();
        com.velnolor.app.ui.library.folder.MoveFolderDialog move = await(() -> (com.velnolor.app.ui.library.folder.MoveFolderDialog)
                library.getChildFragmentManager().findFragmentByTag("MoveFolderDialog"));
        await(() -> move.getView()).findViewById(R.id.dialog_move_to_folder_add).performClick();
        await(() -> library.getSelectAdapter().getData().stream().anyMatch(o -> o.bookShelf.bookId == 0
                && "New collection".equals(o.bookShelf.folderName) && o.list.size() == 1) ? true : null);
        // The collection's tile shows its name alone (no book's), and the opened collection is titled with it.
        int folder = rowOf(library, 0, "");
        String collection = library.getSelectAdapter().getData().get(folder).bookShelf.folderName;
        android.view.View tile = await(() -> library.requireBinding().shelfList.findViewHolderForAdapterPosition(
                library.getSelectAdapter().getHeaderLayoutCount() + folder)).itemView;
        assertEquals(List.of(collection), host.Screens.texts(tile));
        tap(library.requireBinding().shelfList, tile);
        await(() -> library.requireBinding().bgFolderView.getVisibility() == android.view.View.VISIBLE ? true : null);
        assertEquals(collection, library.requireBinding().tvFolderName.getText().toString());
        // Its book's tile: the cover across the tile over the name, the progress a bar, no pick box outside edit mode.
        android.view.View book = await(() -> library.requireBinding().folderRv.findViewHolderForAdapterPosition(0)).itemView;
        android.view.View cover = book.findViewById(R.id.item_shelf_cover), name = book.findViewById(R.id.item_shelf_name);
        android.widget.ProgressBar progress = book.findViewById(R.id.read_progress);
        int[] coverAt = new int[2], nameAt = new int[2];
        cover.getLocationInWindow(coverAt);
        name.getLocationInWindow(nameAt);
        assertEquals(book.getWidth(), cover.getWidth());
        assertTrue("the cover lies over the name", cover.isShown() && coverAt[1] + cover.getHeight() <= nameAt[1]);
        assertTrue("the progress is a bar", progress.isShown() && !progress.isIndeterminate() && progress.getHeight() < name.getHeight());
        assertFalse("no pick box outside edit mode", book.findViewById(R.id.item_shelf_checkbox).isShown());
        host.Screens.tap(library.requireBinding().bgFolderView);

        library.requireBinding().toolbar.getMenu().performIdentifierAction(R.id.bookshelf_manager_more, 0);
        LibraryMoreDialog more = await(() -> (LibraryMoreDialog) library.getChildFragmentManager().findFragmentByTag("LibraryMoreDialog"));
        await(() -> more.getView()).findViewById(R.id.filter_button).performClick();
        com.velnolor.app.ui.library.dialog.LibraryFilterDialog filter = await(() -> {
            Object shown = library.getChildFragmentManager().findFragmentByTag("LibraryFilterDialog");
            return shown instanceof com.velnolor.app.ui.library.dialog.LibraryFilterDialog && ((androidx.fragment.app.Fragment) shown).getView() != null
                    ? (com.velnolor.app.ui.library.dialog.LibraryFilterDialog) shown : null;
        });
        ((android.widget.RadioButton) filter.requireView().findViewById(R.id.dialog_library_more_updated_today)).performClick();
        await(() -> library.getSelectAdapter().getData().isEmpty() ? true : null);
        assertFalse("the filter closes with its choice", filter.getDialog() != null && filter.getDialog().isShowing());
    }

    /**
     * J18 as a guest: the shelf's uploads (bookshelf.sync) are answered for the guest's account, so
     * the books a guest removes leave the guest's cloud shelf (the first upload merges, later ones replace).
     */
    @Test
    public void guestsRemovalsLeaveTheGuestsCloudShelf() {
        LoginActivityTest.logOut();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (int id : new int[] {102, 104}) {
            android.app.Activity page = Robolectric.buildActivity(com.velnolor.app.ui.bookdetail.BookDetailActivity.class,
                    new android.content.Intent(app, com.velnolor.app.ui.bookdetail.BookDetailActivity.class).putExtra("book_id", String.valueOf(id))).setup().get();
            host.ApiHost.settle(() -> page.findViewById(R.id.book_detail_add).isShown());
            host.Screens.tap(page.findViewById(R.id.book_detail_add));
            await(() -> server.guestShelves().contains(id) ? true : null);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment tabs = await(() -> find(main, MainFragment.class));
        host.Screens.tap(tabs.requireBinding().navigation.getItemViews().get(0).getRoot());
        LibraryFragment library = await(() -> find(main, LibraryFragment.class));
        await(() -> library.getSelectAdapter().getData().size() == 2 ? true : null);

        List<androidx.work.WorkInfo> before = pushes();
        remove(library, 102);
        // The removal's upload, once run (a push of before's is no answer to it).
        androidx.work.WorkInfo push = await(() -> pushes().stream().filter(info -> (info.getState() == androidx.work.WorkInfo.State.SUCCEEDED || info.getState() == androidx.work.WorkInfo.State.FAILED)
                && before.stream().noneMatch(old -> old.getId().equals(info.getId()))).findFirst().orElse(null));
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, push.getState());
        remove(library, 104);
        assertEquals(Set.of(), await(() -> server.guestShelves().isEmpty() ? server.guestShelves() : null));
    }

    /**
     * J18: "Remove from library" on a book's info sheet, with "Also delete its downloads and reading
     * progress" ticked, takes the book off the cloud shelf too.
     */
    @Test
    public void removingABookWithItsProgressFromItsInfoSheetLeavesTheCloudShelf() {
        server.keepInFolder(EMAIL, 104, null);
        LibraryFragment library = libraryTab();
        int row = library.getSelectAdapter().getHeaderLayoutCount() + await(() -> rowOf(library, 104, ""));
        press(library.requireBinding().shelfList, await(() -> library.requireBinding().shelfList.findViewHolderForAdapterPosition(row)).itemView, 1000);
        LibraryBookInfoDialog sheet = await(() -> (LibraryBookInfoDialog) library.getChildFragmentManager().findFragmentByTag("LibraryBooInfoDialog"));
        host.Screens.tap(await(() -> sheet.getView()).findViewById(R.id.action_book_delete));
        LibraryDeleteDialog confirm = await(() -> {
            Object shown = library.getChildFragmentManager().findFragmentByTag("welfare_dialog");
            return shown instanceof LibraryDeleteDialog && ((LibraryDeleteDialog) shown).binding != null ? (LibraryDeleteDialog) shown : null;
        });
        host.Screens.tap(confirm.binding.checkBoxGroup);
        host.Screens.tap(confirm.binding.delete);
        await(() -> server.shelfOf(EMAIL).contains(104) ? null : true);
    }

    /** J18: the shelf toolbar's search button (its navigation button) opens the search screen. */
    @Test
    public void theShelfsSearchButtonOpensSearch() {
        LibraryFragment library = libraryTab();
        host.Screens.tapBack(library.requireBinding().toolbar);
        assertEquals(com.velnolor.app.ui.search.SearchActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(library.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The shelf uploads (BookshelfPushWorker) WorkManager holds. */
    private static List<androidx.work.WorkInfo> pushes() {
        try {
            return androidx.work.WorkManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                    .getWorkInfosForUniqueWork("BookshelfPushWorker").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The library tab of the logged-in account. */
    private static LibraryFragment libraryTab() {
        LoginActivityTest.logIn(server, EMAIL);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment tabs = await(() -> find(main, MainFragment.class));
        host.Screens.tap(tabs.requireBinding().navigation.getItemViews().get(0).getRoot());
        return await(() -> find(main, LibraryFragment.class));
    }

    /** The library tab of the account, whose cloud shelf keeps that book in that folder, with the folder open. */
    private static LibraryFragment libraryWithFolder(int bookId, String folderName) {
        server.keepInFolder(EMAIL, bookId, folderName);
        LoginActivityTest.logIn(server, EMAIL);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment tabs = await(() -> find(main, MainFragment.class));
        host.Screens.tap(tabs.requireBinding().navigation.getItemViews().get(0).getRoot());
        LibraryFragment library = await(() -> find(main, LibraryFragment.class));
        openFolder(library, folderName);
        return library;
    }

    /** A tap on the folder's tile in the shelf grid. */
    private static void openFolder(LibraryFragment library, String folderName) {
        int folder = library.getSelectAdapter().getHeaderLayoutCount() + await(() -> rowOf(library, 0, folderName));
        tap(library.requireBinding().shelfList, await(() -> library.requireBinding().shelfList.findViewHolderForAdapterPosition(folder)).itemView);
        await(() -> library.requireBinding().bgFolderView.getVisibility() == android.view.View.VISIBLE ? true : null);
    }

    /** The toolbar's "Edit", shown once the shelf holds a book. */
    private static void edit(LibraryFragment library) {
        // Shown once the shelf holds a book (in the toolbar's overflow while the toolbar is this narrow).
        await(() -> library.requireBinding().toolbar.getMenu().findItem(R.id.bookshelf_manager_edit).isVisible() ? true : null);
        library.requireBinding().toolbar.getMenu().performIdentifierAction(R.id.bookshelf_manager_edit, 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Edit (toolbar menu), tap the book, delete, confirm in the dialog. */
    private static void remove(LibraryFragment library, int bookId) {
        library.requireBinding().toolbar.getMenu().performIdentifierAction(R.id.bookshelf_manager_edit, 0);
        int row = library.getSelectAdapter().getHeaderLayoutCount() + rowOf(library, bookId);
        tap(library.requireBinding().shelfList,
                await(() -> library.requireBinding().shelfList.findViewHolderForAdapterPosition(row)).itemView);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("Delete (1)", library.requireBinding().shelfDeleteText.getText().toString());
        host.Screens.tap(library.requireBinding().shelfDelete);
        LibraryDeleteDialog confirm = await(() -> {
            Object shown = library.getChildFragmentManager().findFragmentByTag("welfare_dialog");
            return shown instanceof LibraryDeleteDialog && ((LibraryDeleteDialog) shown).binding != null
                    ? (LibraryDeleteDialog) shown : null;
        });
        host.Screens.assertReadable(confirm.getDialog().getWindow().getDecorView());
        host.Screens.tap(confirm.binding.delete);
    }

    /** A finger's tap on a row of the grid (the grid's touch listeners take it). */
    private static void tap(android.view.View grid, android.view.View row) {
        press(grid, row, 50);
    }

    /** A finger held on a row of the grid for millis (a long press past the long-press timeout). */
    private static void press(android.view.View grid, android.view.View row, long millis) {
        float x = row.getLeft() + 1, y = row.getTop() + 1;
        long t = android.os.SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + millis, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    private static List<Integer> bookIds(List<app.model.Book> books) {
        List<Integer> ids = new ArrayList<>();
        for (app.model.Book book : books) {
            ids.add(book.id);
        }
        return ids;
    }

    /** The shelf grid's row of that book (0: a folder) under that folder name, else null. */
    private static Integer rowOf(LibraryFragment library, int bookId, String folderName) {
        List<?> rows = library.getSelectAdapter().getData();
        for (int i = 0; i < rows.size(); i++) {
            app.model.Book2 row = ((ExtendBookShelf) rows.get(i)).bookShelf;
            if (row.bookId == bookId && folderName.equals(bookId == 0 ? row.name : row.folderName)) return i;
        }
        return null;
    }

    private static int rowOf(LibraryFragment library, int bookId) {
        List<?> rows = library.getSelectAdapter().getData();
        for (int i = 0; i < rows.size(); i++) {
            if (((ExtendBookShelf) rows.get(i)).bookShelf.bookId == bookId) return i;
        }
        throw new AssertionError(bookId + " not shown");
    }
}
