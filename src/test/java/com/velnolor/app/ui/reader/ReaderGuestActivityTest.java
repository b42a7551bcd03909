package com.velnolor.app.ui.reader;

import apiserver.ApiServer;
import app.pages.ContentPageProvider;
import com.welvano.app.view.ReaderView;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.velnolor.app.ui.reader.ReaderActivityTest.open;
import static com.velnolor.app.ui.reader.ReaderActivityTest.shownExtra;
import static com.velnolor.app.ui.reader.ReaderActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J9 as a guest (its own app process, where nobody has logged in): the reader from a book's start. */
@RunWith(RobolectricTestRunner.class)
public class ReaderGuestActivityTest {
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

    /** J9, J22: a guest opening a book with no read log gets its cover page, whose author link lists the author's books. */
    @Test
    public void guestGetsTheCoverPageWhoseAuthorLinkOpensTheAuthorsBooks() {
        ReaderView reader = start("101", "0");
        ApiHost.settle(() -> reader.getMCurrentChapterItem() instanceof app.framework.common.ui.reader_group.CoverPageItem);
        assertTrue("the cover page: " + reader.getMCurrentChapterItem(), reader.getMCurrentChapterItem() instanceof app.framework.common.ui.reader_group.CoverPageItem);
        android.widget.TextView report = (android.widget.TextView) shownExtra(reader, com.velnolor.app.R.id.home_page_report);
        host.Screens.assertReadable(report);
        assertTrue("the Report chip's round icon stands clear of its word",
                report.getCompoundPaddingLeft() - report.getPaddingLeft() > report.getCompoundDrawables()[0].getBounds().width());
        // The red "Add to library" side tab, shown while the book is out of the library, lies clear of the cover's texts.
        android.view.View tab = reader.getRootView().findViewById(com.velnolor.app.R.id.reader_setting_add_library_container);
        ApiHost.settle(tab::isShown);
        java.util.function.Function<android.view.View, android.graphics.Rect> at = v -> {
            int[] p = new int[2];
            v.getLocationInWindow(p);
            return new android.graphics.Rect(p[0], p[1], p[0] + v.getWidth(), p[1] + v.getHeight());
        };
        android.view.ViewGroup cover = (android.view.ViewGroup) report.getParent();
        for (int i = 0; i < cover.getChildCount(); i++) {
            android.view.View text = cover.getChildAt(i);
            if (text instanceof android.widget.TextView && text.isShown()) {
                assertTrue("the side tab is shown clear of \"" + ((android.widget.TextView) text).getText() + "\"",
                        tab.isShown() && !android.graphics.Rect.intersects(at.apply(tab), at.apply(text)));
            }
        }
        // The cover's own "Add to library" shows for a book out of the library, and a tap adds it (the side tab and the button go).
        android.view.View add = shownExtra(reader, com.velnolor.app.R.id.home_page_add_library);
        host.Screens.tap(add);
        assertTrue("the book is in the library: the side tab and the cover's button go", tab.getVisibility() == android.view.View.GONE && !add.isShown());
        host.Screens.tap(shownExtra(reader, com.velnolor.app.R.id.home_page_author));
        assertEquals(app.framework.common.ui.reader_group.sameauthor.SameAuthorActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The Report chip and the cover's Add to library (105 is out of the library) can be read in each of the settings panel's six themes.
        for (String theme : new String[] {"theme.1", "theme.2", "theme.3", "theme.4", "theme.5", "night_theme"}) {
            group.deny.reader.config.ReaderConfigStorage.INSTANCE.preferences(RuntimeEnvironment.getApplication()).edit().putString("theme_id", theme).commit();
            ReaderView themed = start("105", "0");
            host.Screens.assertReadable(shownExtra(themed, com.velnolor.app.R.id.home_page_report));
            android.view.View themedAdd = shownExtra(themed, com.velnolor.app.R.id.home_page_add_library);
            assertTrue(theme + ": the cover's Add to library is shown", themedAdd.isShown());
            host.Screens.assertReadable(themedAdd);
        }
    }

    /** Pink picked in the settings panel on the cover (white before) recolours it at once, as when reopened in pink (it kept the white theme's colours until a reopen). */
    @Test
    public void pinkPickedOnTheCoverRecoloursIt() {
        ReaderView reader = start("101", "0");
        java.util.function.Function<ReaderView, Integer> report = r -> ((android.widget.TextView) shownExtra(r, com.velnolor.app.R.id.home_page_report)).getCurrentTextColor();
        report.apply(reader);
        android.view.View tabs = ReaderActivityTest.panelControl((app.framework.common.ui.reader_group.WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment"), com.velnolor.app.R.id.reader_setting_tabs);
        host.Screens.tap(ApiHost.findText(tabs, "Display"));
        android.view.View pink = reader.getRootView().findViewById(com.velnolor.app.R.id.reader_setting_theme_3);
        // The panel's pager slides to its display page as drawing steps its scroller.
        ApiHost.settle(() -> { reader.getRootView().findViewById(com.velnolor.app.R.id.reader_setting_pager).computeScroll(); int[] p = new int[2]; pink.getLocationInWindow(p); return p[0] >= 0 && p[0] + pink.getWidth() <= reader.getRootView().getWidth(); });
        host.Screens.tap(pink);
        group.deny.reader.config.ReaderConfigStorage.INSTANCE.preferences(RuntimeEnvironment.getApplication()).edit().putString("theme_id", "theme.3").commit();
        assertEquals("the Report chip's word as on reopening in pink", report.apply(start("101", "0")), report.apply(reader));
    }

    /** J9: a tap on the cover page's right side turns to the book's first chapter (the cover is built before the catalog is in). */
    @Test
    public void guestTurnsFromTheCoverToTheFirstChapter() {
        ReaderView reader = start("101", "0");
        ApiHost.settle(() -> reader.getMCurrentChapterItem() instanceof app.framework.common.ui.reader_group.CoverPageItem);
        long now = android.os.SystemClock.uptimeMillis();
        float x = reader.getWidth() * 0.9f, y = reader.getHeight() / 2f;
        reader.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        reader.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The turn runs in the view's scroller, stepped as drawing steps it.
        ApiHost.settle(() -> { reader.computeScroll(); return reader.getMCurrentChapterItem() instanceof ContentPageProvider; });
        assertTrue("the first chapter: " + reader.getMCurrentChapterItem(), reader.getMCurrentChapterItem() instanceof ContentPageProvider);
        assertEquals("Chapter 1: The Night Watch", ((ContentPageProvider) reader.getMCurrentChapterItem()).title);
    }

    /**
     * J9, J10: a guest reads a free chapter, its title laid out word by word (drawing it ends), and
     * the paid chapter after it asks for a login; a missing chapter shows the error page.
     */
    @Test
    public void guestReadsAFreeChapterAndIsAskedToLogInForAPaidOne() {
        ReaderView reader = open("101", "2");
        ContentPageProvider chapter = (ContentPageProvider) reader.getMCurrentChapterItem();
        reader.getCurrentPageView().draw(new android.graphics.Canvas());
        reader.text.TextLine first = (reader.text.TextLine) chapter.titleLines.get(0);
        assertTrue("title words have their widths", first.words.get(1).measuredWidth > 0);

        // A chapter the server doesn't have is an error page whose button tries again.
        ReaderView missing = open("101", "99");
        assertTrue("the error page: " + missing.getMCurrentChapterItem(), missing.getMCurrentChapterItem() instanceof app.pages.ErrorPageProvider);
        host.Screens.tap(shownExtra(missing, com.velnolor.app.R.id.retry_button));

        ReaderView locked = start("104", "2");
        ApiHost.settle(() -> locked.getMCurrentChapterItem() instanceof app.pages.ChapterPremiumInfo);
        host.Screens.tap(shownExtra(locked, com.velnolor.app.R.id.login_text));
        assertEquals(com.velnolor.app.ui.login.LoginActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
