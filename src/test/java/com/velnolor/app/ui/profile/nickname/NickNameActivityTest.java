/*
 * Tests that the nickname page trims and saves a new name for the logged-in account and then
 * closes. The proof comes from a second login, after which the current user's nick is polled until
 * it reads "Night Owl".
 */
package com.velnolor.app.ui.profile.nickname;

import host.Screens;
import android.content.Intent;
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

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import static com.velnolor.app.ui.login.LoginActivityTest.find;

/** J25: a new nickname is saved by the account and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class NickNameActivityTest {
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
    public void newNicknameIsSaved() {
        LoginActivityTest.logIn(server, "reader@mail.example");
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NickNameActivity.class)).setup().get();
        NickNameFragment page = await(() -> find(activity, NickNameFragment.class));
        // The spaces around the name check that it is trimmed before saving, since the stored nick
        // is expected without them.
        page.requireBinding().nickName.setText("  Night Owl  ");
        Screens.tap(page.requireBinding().save);
        // The page finishing is the sign that the save returned, and it comes before the login
        // that re-reads the account.
        await(() -> activity.isFinishing() ? true : null);
        // The account keeps it: the next login brings it back.
        LoginActivityTest.logIn(server, "reader@mail.example");
        // The user is null until the login completes, so the poll checks for that before comparing
        // the nick.
        await(() -> AppInjection.INSTANCE.currentUser() != null && "Night Owl".equals(AppInjection.INSTANCE.currentUser().nick) ? true : null);
    }
}
