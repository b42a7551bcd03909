/*
 * With a logged-in reader, opening chapter 101/3 shows its unlock page; the test ticks auto-unlock
 * there, unlocks the chapter, and checks that the chapter's text appears and the settings panel's
 * switch turns on.
 */
package com.velnolor.app.ui.reader;

import android.view.View;
import app.framework.common.ui.reader_group.WelvaNoFragment;
import app.pages.ContentPageProvider;
import com.welvano.app.view.ReaderView;
import apiserver.ApiServer;
import host.ApiHost;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** J10 with a server of its own: chapters 101/3 and 101/4 are bought here, not in ReaderActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class ReaderUnlockTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        host.IoAtOnce.install();
        server = new ApiServer();
        ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The unlock page's "Unlock the next chapters automatically", ticked as the chapter is unlocked, shows on in the settings panel's auto-unlock switch. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void autoUnlockTickedOnTheUnlockPageShowsInTheSettings() {
        // Logged in first, since a guest opening a paid chapter gets a login prompt instead of the
        // unlock page.
        ApiHost.login(server, "reader@mail.example");
        ReaderView reader = ReaderActivityTest.open("101", "3");
        // Taken before the unlock, so the last assertion reads the switch of the panel that was
        // open while the chapter was unlocked.
        WelvaNoFragment fragment = (WelvaNoFragment) ((ReaderActivity) reader.getContext()).getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        // The box is ticked before the unlock button is tapped, so the choice is set when the
        // chapter is unlocked.
        host.Screens.tap(ReaderActivityTest.shownExtra(reader, com.velnolor.app.R.id.auto_unlock));
        host.Screens.tap(ReaderActivityTest.shownExtra(reader, com.velnolor.app.R.id.bulk_unlock_button));
        // Waits until the unlock's answer replaces the unlock page with the chapter's content.
        ApiHost.settle(() -> reader.getMCurrentChapterItem() instanceof ContentPageProvider);
        assertTrue("the chapter's text", reader.getMCurrentChapterItem() instanceof ContentPageProvider);
        assertTrue("the settings' auto-unlock switch is on", fragment.getReaderBinding().readerMenu.autoUnlock.isChecked());
    }
}
