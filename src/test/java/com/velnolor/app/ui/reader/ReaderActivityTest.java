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

    @Test
    public void readerLoadsTheChapterTextWithItsNeighbours() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ReaderActivity.class).putExtra("book_id", "101").putExtra("chapter_id", "2");
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        WelvaNoFragment reader = (WelvaNoFragment) activity.getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        ApiHost.settle(() -> reader.getMViewModel().chapterContentSubject.getValue() instanceof ContentItem
                && ((ContentItem) reader.getMViewModel().chapterContentSubject.getValue()).chapterProvider instanceof ContentPageProvider);
        ContentItem item = (ContentItem) reader.getMViewModel().chapterContentSubject.getValue();
        assertTrue(item.chapterProvider instanceof ContentPageProvider);
        ContentPageProvider chapter = (ContentPageProvider) item.chapterProvider;
        assertEquals(2, chapter.chapterId);
        assertEquals("Chapter 2: A Ship Without Lights", chapter.title);
        assertTrue(chapter.content.startsWith("At the third bell a hull slid past the rocks"));
        assertEquals(Integer.valueOf(1), chapter.prevChapterId);
        assertEquals(Integer.valueOf(3), chapter.nextChapterId);
    }
}
