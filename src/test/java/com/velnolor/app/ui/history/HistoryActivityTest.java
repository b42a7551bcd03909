package com.velnolor.app.ui.history;

import android.content.Intent;
import apiserver.ApiServer;
import app.model.ReadLogItem;
import com.velnolor.app.ui.login.LoginActivityTest;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import static com.velnolor.app.ui.login.LoginActivityTest.find;
import static org.junit.Assert.assertEquals;

/** J19: the reading history the account keeps in the cloud is pulled after a login and listed, newest first. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LoginActivityTest.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void cloudHistoryIsListedNewestFirst() {
        LoginActivityTest.logIn(server, "reader@mail.example");
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup().get();
        HistoryFragment history = await(() -> find(activity, HistoryFragment.class));
        List<ReadLogItem> rows = await(() -> history.getAdapter().getData().size() >= 2 ? history.getAdapter().getData() : null);
        assertEquals(101, rows.get(0).bookId);
        assertEquals(3, rows.get(0).getCId());
        assertEquals(102, rows.get(1).bookId);
        // The row tells how far the book was read, its number in the words.
        androidx.recyclerview.widget.RecyclerView list = history.requireView().findViewById(com.velnolor.app.R.id.history_list);
        android.widget.TextView progress = await(() -> list.getChildCount() > 0 ? (android.widget.TextView) list.getChildAt(0).findViewById(com.velnolor.app.R.id.history_item_book_chapter) : null);
        assertEquals(activity.getString(com.velnolor.app.R.string.history_read_progress, 3), progress.getText().toString());

        // Edit, select all, delete, confirm: the history empties, here and in the cloud. The edit bar waits for Edit.
        assertEquals(false, history.requireBinding().editGroup.isShown());
        history.requireBinding().toolbar.getMenu().performIdentifierAction(com.velnolor.app.R.id.mapply, 0);
        assertEquals(true, history.requireBinding().editGroup.isShown());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Done leaves edit mode; Edit enters it again.
        host.Screens.tap(host.ApiHost.findText(history.requireBinding().toolbar, "Done"));
        assertEquals(false, history.requireBinding().editGroup.isShown());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        host.Screens.tap(host.ApiHost.findText(history.requireBinding().toolbar, "Edit"));
        assertEquals(true, history.requireBinding().editGroup.isShown());
        host.Screens.tap(history.requireBinding().selectAllGroup);
        // The box starts ticked on an empty list (before the rows came); a second tap then picks all.
        if (history.getAdapter().selectedIds.isEmpty()) host.Screens.tap(history.requireBinding().selectAllGroup);
        host.Screens.tap(history.requireBinding().historyDelete);
        HistoryDeleteDialog confirm = await(() -> find(activity, HistoryDeleteDialog.class));
        host.Screens.tap(await(() -> confirm.binding.delete));
        await(() -> history.getAdapter().getData().isEmpty() ? true : null);
        await(() -> server.readLogOf("reader@mail.example", 101) + server.readLogOf("reader@mail.example", 102)
                + server.readLogOf("reader@mail.example", 103) == 0 ? true : null);
    }

    /** J19: a chapter read in the reader reaches the account's cloud history once the reader goes to the background. */
    @Test
    public void aChapterReadIsSentToTheCloudHistory() {
        LoginActivityTest.logIn(server, "newcomer@mail.example");
        readChapter2Of101();
        host.ApiHost.settle(() -> server.readLogOf("newcomer@mail.example", 101) == 2);
        assertEquals(2, server.readLogOf("newcomer@mail.example", 101));
    }

    /** J19 as a guest: the chapter read reaches the guest's cloud history (readlog.batchsave is answered for the guest's account). */
    @Test
    public void aGuestsChapterReadIsSentToTheGuestsCloudHistory() {
        LoginActivityTest.logOut();
        readChapter2Of101();
        host.ApiHost.settle(() -> server.guestReadLogs(101).contains(2L));
        assertEquals(true, server.guestReadLogs(101).contains(2L));
    }

    /** Opens chapter 2 of book 101 in the reader, waits for its page, and sends the reader to the background. */
    private static void readChapter2Of101() {
        org.robolectric.android.controller.ActivityController<com.velnolor.app.ui.reader.ReaderActivity> reader = Robolectric.buildActivity(
                com.velnolor.app.ui.reader.ReaderActivity.class, new Intent(RuntimeEnvironment.getApplication(), com.velnolor.app.ui.reader.ReaderActivity.class)
                        .putExtra("book_id", "101").putExtra("chapter_id", "2")).setup();
        app.framework.common.ui.reader_group.WelvaNoFragment page = await(() -> find(reader.get(), app.framework.common.ui.reader_group.WelvaNoFragment.class));
        await(() -> page.getReaderBinding().readerPageView.getMCurrentChapterItem() instanceof app.pages.ContentPageProvider ? true : null);
        reader.pause();
    }
}
