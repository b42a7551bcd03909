/*
 * Walks the chapter catalog into the reader against a local ApiServer. The test checks the
 * catalog's rows and lock icons, taps the third row and builds ReaderActivity from the exact
 * intent the catalog started. While the reader is built, RxJava work off the test thread is held
 * on a latch, then freed. RxJava's global error and schedule handlers are set for that part and
 * reset afterwards. Errors that reach the plugin handler are collected in a list instead of being
 * thrown.
 */
package com.velnolor.app.ui.bookdetail.index;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import apiserver.ApiServer;
import com.velnolor.app.R;
import com.velnolor.app.ui.reader.ReaderActivity;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: the catalog lists the book's chapters with the paid ones locked, and a tap opens the reader there. */
@RunWith(RobolectricTestRunner.class)
public class BookIndexActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        host.ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void catalogShowsChaptersAndLocksAndOpensTheReaderAtTheTappedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BookIndexActivity.class).putExtra("book_id", "101");
        BookIndexActivity activity = Robolectric.buildActivity(BookIndexActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.index_list_list);
        // Polls up to 20 rounds: each sleeps 200 ms of real time for background work and advances
        // the main looper 200 ms to run what it posted, so the wait tops out near 4 s.
        for (int i = 0; i < 20 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(4, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row whose tag holds its
        // BookIndexViewHolder; position 0 is a free chapter, position 2 a paid one.
        View free = list.getAdapter().getView(0, null, list);
        View paid = list.getAdapter().getView(2, null, list);
        assertEquals("Chapter 1: The Night Watch", ((TextView) free.findViewById(R.id.item_index_name)).getText().toString());
        assertEquals("Chapter 3: The Logbook", ((TextView) paid.findViewById(R.id.item_index_name)).getText().toString());
        assertEquals(View.GONE, ((BookIndexViewHolder) free.getTag()).lockView.getVisibility());
        assertEquals(View.VISIBLE, ((BookIndexViewHolder) paid.getTag()).lockView.getVisibility());
        org.junit.Assert.assertNotNull("the lock's image", ((BookIndexViewHolder) paid.getTag()).lockView.getDrawable());

        // The shown row: its lock is seen; a tap on it is the list's item click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // getChildAt(2) is the laid-out third row only while the list shows from position 0.
        View row = list.getChildAt(2);
        View lock = ((BookIndexViewHolder) row.getTag()).lockView;
        assertTrue("the lock is seen", lock.isShown() && lock.getWidth() > 0 && lock.getHeight() > 0);
        host.Screens.assertReadable(list);
        host.Screens.tap(row);
        // performItemClick fires the list's item listener with position 2 and its id; the reader
        // intent must then carry chapter_id 3.
        list.performItemClick(row, 2, list.getAdapter().getItemId(2));
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("101", reader.getStringExtra("book_id"));
        assertEquals("3", reader.getStringExtra("chapter_id"));

        // The reader opened there: the catalog this page kept answers at once, while the chapter
        // (held back here, as a slow network does) comes later; nothing ends the app and the
        // reader's contents list the chapters.
        java.util.List<Throwable> ended = new java.util.ArrayList<>();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ended::add);
        java.util.concurrent.CountDownLatch network = new java.util.concurrent.CountDownLatch(1);
        Thread ui = Thread.currentThread();
        // Every Rx task is wrapped: run on a thread other than the test thread, it blocks on the
        // latch, so background work stalls while main-looper work goes on; an interrupt restores
        // the flag and lets the task run.
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(work -> () -> {
            try {
                if (Thread.currentThread() != ui) network.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            work.run();
        });
        ReaderActivity screen = Robolectric.buildActivity(ReaderActivity.class, reader).setup().get();
        // Five rounds of about 200 ms each let the reader run on the main thread alone.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // The latch is released before the handler is removed, so tasks already wrapped and
        // waiting can finish.
        network.countDown();
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(null);
        // The reader's fragment is found by its tag; its binding's catalogList is the contents
        // list.
        app.framework.common.ui.reader_group.WelvaNoFragment fragment = (app.framework.common.ui.reader_group.WelvaNoFragment) screen.getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        ListView contents = fragment.getReaderBinding().catalogList;
        host.ApiHost.settle(() -> contents.getAdapter().getCount() == 4);
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        // Comparing toString with [] makes a failure print the collected errors.
        assertEquals("nothing ended the app", "[]", ended.toString());
        assertEquals(4, contents.getAdapter().getCount());
    }
}
