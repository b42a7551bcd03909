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
        assertEquals("lin***@mail.example", page.binding.emailBind.getText().toString());
    }
}
