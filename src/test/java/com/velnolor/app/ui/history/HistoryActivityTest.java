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
        assertEquals("Read up to chapter " + rows.get(0).readProgress, progress.getText().toString());
    }
}
