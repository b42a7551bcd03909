/*
 * Builds the account-linking screen for a reader signed in through ApiHost.login, against the
 * server that LoginActivityTest.serve returns. It checks the email row and the unlink flow. Linked
 * social accounts are set on the server with linkSns before the screen is built, so the switches
 * reflect the server's data. Each dialog is found through the activity, and its closing is awaited
 * as find returning null.
 */
package com.velnolor.app.ui.settings.account;

import host.Screens;
import android.content.Intent;
import apiserver.ApiServer;
import com.velnolor.app.ui.login.LoginActivityTest;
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
import static org.junit.Assert.assertTrue;

/** J24: the account-linking screen shows the signed-in reader's verified e-mail, masked, from the account's user stream. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {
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
    public void emailRowShowsTheSignedInAccountsMaskedEmail() {
        host.ApiHost.login(server, "linker@mail.example");
        AccountSettingActivity screen = Robolectric.buildActivity(AccountSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity.class)).setup().get();
        AccountSettingFragment page = await(() -> find(screen, AccountSettingFragment.class));
        host.ApiHost.settle(() -> page.binding.emailBind.getText().toString().endsWith("@mail.example"));
        // Only the first three letters of the local part stay, so "linker" becomes "lin***", and
        // the domain is shown whole.
        assertEquals("lin***@mail.example", page.binding.emailBind.getText().toString());
    }

    /** Unlinking Google confirms with OK beside Cancel; Facebook, the one left, gets a notice that it stays linked. */
    @Test
    public void unlinkingGoogleThenTheLastLinkedFacebookStaysLinked() {
        host.ApiHost.login(server, "unlinker@mail.example");
        server.linkSns("unlinker@mail.example", "google", "Una G");
        server.linkSns("unlinker@mail.example", "facebook", "Una F");
        AccountSettingActivity screen = Robolectric.buildActivity(AccountSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity.class)).setup().get();
        AccountSettingFragment page = await(() -> find(screen, AccountSettingFragment.class));
        // Both switches must be on before unlinking, or the later check that only Google turned
        // off could pass without any unlink.
        host.ApiHost.settle(() -> page.binding.googleSwitch.isChecked() && page.binding.faceBookSwitch.isChecked());
        Screens.tap(page.binding.linkToGoogle); // the switch takes no touch of its own: its row does
        UnbindConfirmDialog confirm = await(() -> find(screen, UnbindConfirmDialog.class));
        // The texts are read in view order, so the list also fixes the message first, then Cancel,
        // then OK.
        assertEquals(java.util.Arrays.asList("After unlinking you can no longer log in with this account.", "Cancel", "OK"),
                Screens.texts(confirm.binding.getRoot()));
        Screens.tap(confirm.binding.confirmButton);
        await(() -> find(screen, UnbindConfirmDialog.class) == null ? true : null);
        // The toast follows the server's reply, so it is waited for before the switches are read.
        host.ApiHost.settle(() -> "Account unlinked".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("Account unlinked", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(!page.binding.googleSwitch.isChecked() && page.binding.faceBookSwitch.isChecked());
        // With Google gone, Facebook is the only link, so the same dialog type shows a notice with
        // only OK.
        Screens.tap(page.binding.linkToFacebook);
        UnbindConfirmDialog notice = await(() -> find(screen, UnbindConfirmDialog.class));
        assertEquals(java.util.Arrays.asList("Your facebook account stays linked: it is the only account you can log in with.", "OK"),
                Screens.texts(notice.binding.getRoot()));
        Screens.tap(notice.binding.confirmButton);
        await(() -> find(screen, UnbindConfirmDialog.class) == null ? true : null);
        // Dismissing the notice unlinks nothing, so the Facebook switch stays on.
        Screens.settle();
        assertTrue(page.binding.faceBookSwitch.isChecked());
    }
}
