package com.velnolor.app.ui.profile;

import android.app.Application;
import android.content.Intent;
import apiserver.ApiServer;
import com.velnolor.app.ui.login.LoginActivityTest;
import com.velnolor.app.ui.profile.nickname.NickNameActivity;
import com.velnolor.app.ui.reading_preference.ReadingPreferenceActivity;
import host.Screens;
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
import static org.robolectric.Shadows.shadowOf;

/** J25: a signed-in reader's profile rows open the avatar picker, the nickname and the reading preference. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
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
    public void rowsOpenThePickerTheNicknameAndTheReadingPreference() {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivityTest.logIn(server, "profile@mail.example");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class)).setup().get();
        ProfileFragment page = await(() -> find(activity, ProfileFragment.class));

        Screens.tap(page.requireBinding().userNickNameGroup);
        assertEquals(NickNameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(page.requireBinding().readingPreference);
        assertEquals(ReadingPreferenceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(page.requireBinding().topHeader);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
    }
}
