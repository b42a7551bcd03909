package com.velnolor.app.ui.profile;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import apiserver.ApiServer;
import com.velnolor.app.ui.login.LoginActivityTest;
import com.velnolor.app.ui.profile.nickname.NickNameActivity;
import com.velnolor.app.ui.reading_preference.ReadingPreferenceActivity;
import host.Screens;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import static com.velnolor.app.ui.login.LoginActivityTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

    /** A picked picture opens the crop screen; its confirm crops it, the upload (upload_avatar) runs and the new picture shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop maps the picture through real matrices
    public void pickedPictureIsCroppedUploadedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivityTest.logIn(server, "avatar@mail.example");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class)).setup().get();
        ProfileFragment page = await(() -> find(activity, ProfileFragment.class));
        File png = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Screens.tap(page.requireBinding().topHeader);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent cropping = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageUCopActivity.class.getName(), cropping.getComponent().getClassName());
        ImageUCopActivity crop = Robolectric.buildActivity(ImageUCopActivity.class, cropping).setup().get();
        host.ApiHost.settle(() -> !crop.blockingView.isClickable()); // the picture has loaded
        Screens.tap(crop.confirmButton);
        host.ApiHost.settle(crop::isFinishing);
        shadowOf(activity).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        String done = page.getString(com.velnolor.app.R.string.user_info_page_upload_complete);
        host.ApiHost.settle(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        File cropped = (File) page.getNicknameViewModel().avatarSubject.getValue();
        assertTrue(cropped + " is the crop's output", cropped.getPath().contains("/boxing/") && cropped.length() > 0);
        // The header then shows the new picture: the cropped file (loaded when the upload completes)
        // or the address the server gave it (the refreshed user info), whichever loads last.
        java.util.function.Supplier<String> shown = () -> String.valueOf(page.requireBinding().avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        host.ApiHost.settle(() -> shown.get().contains("/avatar/") || shown.get().contains(cropped.getPath()));
        assertTrue(shown.get(), shown.get().contains("/avatar/") || shown.get().contains(cropped.getPath()));
    }
}
