package com.velnolor.app.ui.reader;

import android.app.Application;
import android.content.Intent;
import app.framework.common.ui.reader_group.WelvaNoFragment;
import app.pages.ContentItem;
import app.pages.ContentPageProvider;
import apiserver.ApiServer;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J9: the reader opened at a book's chapter loads the served chapter text for its pages. */
@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * J10: a paid chapter opened by a reader with enough coins is unlocked on the way (the reader
     * asks with auto-unlock) and charged; one whose price the balance doesn't cover stays locked.
     */
    @Test
    public void paidChapterUnlocksWithEnoughCoinsAndStaysLockedWithout() {
        ApiHost.login(server, "reader@mail.example");
        ContentItem paid = open("101", "3");
        assertTrue("the chapter's text: " + paid.chapterProvider, paid.chapterProvider instanceof ContentPageProvider);
        assertTrue(((ContentPageProvider) paid.chapterProvider).content.startsWith("The logbook listed ships"));
        app.model.UserInfo user = (app.model.UserInfo) group.deny.velnolor.injection.AppInjection.INSTANCE.getTaskStore().getUserInfo().blockingGet();
        assertEquals("120 coins less the chapter's 30", 90, user.coin);

        ApiHost.login(server, "newcomer@mail.example");
        ContentItem locked = open("104", "2");
        assertEquals(2, locked.chapterId);
        assertFalse("no text for a chapter the balance doesn't cover: " + locked.chapterProvider,
                locked.chapterProvider instanceof ContentPageProvider);
    }

    private static ContentItem open(String bookId, String chapterId) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ReaderActivity.class).putExtra("book_id", bookId).putExtra("chapter_id", chapterId);
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        WelvaNoFragment reader = (WelvaNoFragment) activity.getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        ApiHost.settle(() -> settled(reader.getMViewModel().chapterContentSubject.getValue()));
        return (ContentItem) reader.getMViewModel().chapterContentSubject.getValue();
    }

    private static String describe(Object o) {
        StringBuilder b = new StringBuilder(String.valueOf(o));
        for (java.lang.reflect.Field f : o.getClass().getDeclaredFields()) {
            try { f.setAccessible(true); b.append(' ').append(f.getName()).append('=').append(f.get(o)); } catch (Exception e) { }
        }
        return b.toString();
    }

    /** The chapter's final page: its text, an error or a payment/unlock page (not a loading or cover page). */
    private static boolean settled(Object value) {
        if (!(value instanceof ContentItem)) return false;
        Object provider = ((ContentItem) value).chapterProvider;
        return provider instanceof ContentPageProvider || provider instanceof app.pages.ErrorPageProvider
                || provider instanceof app.framework.common.ui.reader_group.PaymentPageItem
                || provider instanceof app.framework.common.ui.reader_group.UnlockPageItem;
    }

    @Test
    public void readerLoadsTheChapterTextWithItsNeighbours() {
        ApiHost.login(server, "reader@mail.example");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ReaderActivity.class).putExtra("book_id", "101").putExtra("chapter_id", "2");
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        WelvaNoFragment reader = (WelvaNoFragment) activity.getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        ApiHost.settle(() -> reader.getMViewModel().chapterContentSubject.getValue() instanceof ContentItem
                && ((ContentItem) reader.getMViewModel().chapterContentSubject.getValue()).chapterProvider instanceof ContentPageProvider);
        ContentItem item = (ContentItem) reader.getMViewModel().chapterContentSubject.getValue();
        assertTrue("the chapter's text: " + item + " " + describe(item.chapterProvider), item.chapterProvider instanceof ContentPageProvider);
        ContentPageProvider chapter = (ContentPageProvider) item.chapterProvider;
        assertEquals(2, chapter.chapterId);
        assertEquals("Chapter 2: A Ship Without Lights", chapter.title);
        assertTrue(chapter.content.startsWith("At the third bell a hull slid past the rocks"));
        assertEquals(Integer.valueOf(1), chapter.prevChapterId);
        assertEquals(Integer.valueOf(3), chapter.nextChapterId);
    }
}
