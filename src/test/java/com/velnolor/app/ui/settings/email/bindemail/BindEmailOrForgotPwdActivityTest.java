package com.velnolor.app.ui.settings.email.bindemail;

import host.Screens;
import android.content.Intent;
import android.view.View;
import apiserver.ApiServer;
import com.velnolor.app.ui.login.LoginActivityTest;
import com.velnolor.app.ui.settings.email.changeemail.ChangeEmailActivityTest;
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
import static org.junit.Assert.assertTrue;

/** J24: an e-mail is bound to the account with the code sent to it; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class BindEmailOrForgotPwdActivityTest {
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
    public void emailIsBoundWithItsCode() {
        LoginActivityTest.logIn(server, "binder@mail.example");
        int userId = AppInjection.INSTANCE.userId();
        // As the account screen opens it (EmailLoginCompanion.open(context, "bind")).
        BindEmailOrForgotPwdActivity activity = Robolectric.buildActivity(BindEmailOrForgotPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindEmailOrForgotPwdActivity.class)
                        .putExtra("type_key_code_type", "bind")).setup().get();
        BindEmailOrForgotPwdFragment page = await(() -> find(activity, BindEmailOrForgotPwdFragment.class));
        host.ApiHost.settle(() -> page.getInputEmailRoot().getRoot().getVisibility() == View.VISIBLE);
        // Only the field this screen reads shows: the e-mail box, not the change screen's current and new addresses.
        assertFalse(page.getInputEmailRoot().currentEmailContainer.isShown() || page.getInputEmailRoot().newEmailContainer.isShown());
        Screens.tap(page.getInputEmailRoot().emailInput);
        int disabledLook = ChangeEmailActivityTest.drawnColour(page.getInputEmailRoot().nextButton);
        page.getInputEmailRoot().emailInput.setText("bound.box@mail.example");
        // Send code, disabled while no address was typed, is drawn unlike the enabled one.
        assertNotEquals(disabledLook, ChangeEmailActivityTest.drawnColour(page.getInputEmailRoot().nextButton));
        Screens.tap(page.getInputEmailRoot().nextButton);
        host.ApiHost.settle(() -> page.getVerifyCodeRoot().getRoot().getVisibility() == View.VISIBLE);
        page.getVerifyCodeRoot().codeInput.setText(server.sentCode("bound.box@mail.example"));
        Screens.tap(page.getVerifyCodeRoot().nextButton);
        host.ApiHost.settle(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(page.getString(com.velnolor.app.R.string.email_bind_success), ShadowToast.getTextOfLatestToast());
        // The server holds the bound address: a login with it reaches the same account.
        LoginActivityTest.logIn(server, "bound.box@mail.example");
        assertEquals(userId, AppInjection.INSTANCE.userId());
    }
}
