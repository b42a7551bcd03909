package com.velnolor.app.ui.settings.email.changeemail;

import host.Screens;
import android.content.Intent;
import android.view.View;
import apiserver.ApiServer;
import com.velnolor.app.ui.login.LoginActivityTest;
import group.deny.velnolor.injection.AppInjection;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import static com.velnolor.app.ui.login.LoginActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J24: a signed-in reader changes the account's e-mail (after typing the current one right) with a code sent to the new address;
 * the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailActivityTest {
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
    public void newAddressIsSetWithItsCode() {
        LoginActivityTest.logIn(server, "old.box@mail.example");
        int userId = AppInjection.INSTANCE.userId();
        ChangeEmailActivity activity = Robolectric.buildActivity(ChangeEmailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeEmailActivity.class)).setup().get();
        ChangeEmailFragment page = await(() -> find(activity, ChangeEmailFragment.class));
        await(() -> "@mail.example".contentEquals(page.mInputEmailRoot.emailSuffix.getText()) ? true : null);
        // Only the fields this screen reads show: the current and the new address, not the bind screen's box.
        assertFalse(page.mInputEmailRoot.inputContainer.isShown());
        // The address boxes' words read on their background; so does the resend countdown below.
        Screens.assertReadable(page.mInputEmailRoot.emailSuffix);
        Screens.tap(page.mInputEmailRoot.editCurrentEmail);
        Screens.tap(page.mInputEmailRoot.editNewEmail);
        int disabledLook = drawnColour(page.mInputEmailRoot.nextButton);
        // The current address must be typed right (its part before "@") before a code goes out.
        page.mInputEmailRoot.editCurrentEmail.setText("old.bux");
        page.mInputEmailRoot.editNewEmail.setText("new.box@mail.example");
        // Next, disabled while an address was missing, is drawn unlike the enabled Next.
        assertNotEquals(disabledLook, drawnColour(page.mInputEmailRoot.nextButton));
        Screens.tap(page.mInputEmailRoot.nextButton);
        assertEquals(page.getString(com.velnolor.app.R.string.email_enter_email_incorrect), ShadowToast.getTextOfLatestToast());
        assertNull(server.sentCode("new.box@mail.example"));
        page.mInputEmailRoot.editCurrentEmail.setText("old.box");
        Screens.tap(page.mInputEmailRoot.nextButton);
        host.ApiHost.settle(() -> page.mVerifyCodeRoot.getRoot().getVisibility() == View.VISIBLE); // it slides in
        assertEquals(View.VISIBLE, page.mVerifyCodeRoot.getRoot().getVisibility());
        String code = server.sentCode("new.box@mail.example");
        Screens.assertReadable(page.mVerifyCodeRoot.resendCodeText);
        page.mVerifyCodeRoot.editEmailCode.setText(code);
        Screens.tap(page.mVerifyCodeRoot.nextButton);
        host.ApiHost.settle(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(page.getString(com.velnolor.app.R.string.email_change_success), ShadowToast.getTextOfLatestToast());

        // The server holds the new address: a login with it reaches the same account.
        LoginActivityTest.logIn(server, "new.box@mail.example");
        assertEquals(userId, AppInjection.INSTANCE.userId());
    }

    /** The colour the view's background is drawn in, in its current state. */
    public static int drawnColour(View v) {
        return ((android.graphics.drawable.GradientDrawable) v.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
