/*
 * Tests the signed-in profile screen against LoginActivityTest.serve(). The first test taps each
 * row and checks the Intent it starts, where the header starts an image picker for a result. The
 * second test plays the full avatar flow by hand: it returns a red PNG as the picked image, then
 * builds the crop activity from the started Intent. It confirms the crop, passes the crop's result
 * back to the profile activity, and waits for the upload toast and the refreshed user info.
 * Finally it samples the header's middle pixel to prove the red picture is the one drawn.
 */
package com.velnolor.app.ui.profile;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import apiserver.ApiServer;
import com.bumptech.glide.request.Request;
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
        // The fragment is attached after setup, so it is found by polling with await.
        ProfileFragment page = await(() -> find(activity, ProfileFragment.class));

        Screens.tap(page.requireBinding().userNickNameGroup);
        assertEquals(NickNameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(page.requireBinding().readingPreference);
        assertEquals(ReadingPreferenceActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Screens.tap(page.requireBinding().topHeader);
        // The header starts an activity for a result, so it is read from the started-for-result
        // queue, not with getNextStartedActivity.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
    }

    /** A picked picture opens the crop screen (whose toolbar leads back); its confirm crops it, the upload (upload_avatar) runs and the new picture stays shown. */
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
            // The picture is filled solid red so that the final pixel check can tell the upload
            // apart from the placeholder.
            Bitmap picked = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            picked.eraseColor(Color.RED);
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Screens.tap(page.requireBinding().topHeader);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric does not run the picker, so its OK result carrying the file's Uri is
        // delivered by hand, which makes the profile start the crop screen.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent cropping = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageUCopActivity.class.getName(), cropping.getComponent().getClassName());
        ImageUCopActivity back = Robolectric.buildActivity(ImageUCopActivity.class, cropping).setup().get();
        Toolbar bar = back.findViewById(com.velnolor.app.R.id.toolbar);
        View way = null;
        // The loop keeps the last ImageButton among the toolbar's children, which is taken to be
        // the back button; it stays null if there is none.
        for (int i = 0; i < bar.getChildCount(); i++) way = bar.getChildAt(i) instanceof ImageButton ? bar.getChildAt(i) : way;
        assertTrue("the crop screen's toolbar shows a way back", way != null);
        Screens.tap(way);
        assertTrue(back.isFinishing());
        // The first crop screen finished, so a second one is built from the same Intent for the
        // confirm path.
        ImageUCopActivity crop = Robolectric.buildActivity(ImageUCopActivity.class, cropping).setup().get();
        host.ApiHost.settle(() -> !crop.blockingView.isClickable()); // the picture has loaded
        Screens.tap(crop.confirmButton);
        host.ApiHost.settle(crop::isFinishing);
        // The crop's result code and Intent are handed back by hand, as Robolectric does not pass
        // them between activities.
        shadowOf(activity).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        String done = page.getString(com.velnolor.app.R.string.user_info_page_upload_complete);
        host.ApiHost.settle(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(done, ShadowToast.getTextOfLatestToast());
        // The avatar subject holds the cropped File, which the crop writes under a "/boxing/"
        // directory and must be non-empty.
        File cropped = (File) page.getNicknameViewModel().avatarSubject.getValue();
        assertTrue(cropped + " is the crop's output", cropped.getPath().contains("/boxing/") && cropped.length() > 0);
        // Once the cropped file and the address the server gave it (the refreshed user info) have both
        // loaded, the header shows the new (red) picture, not the placeholder img_user.
        host.ApiHost.settle(() -> page.getNicknameViewModel().userSubject.getValue().avatar.contains("/avatar/"));
        Screens.settle();
        ImageView avatar = page.requireBinding().avatar;
        // The header image is loaded by Glide, and it is drawn only once the request stored in the
        // view's tag stops running.
        host.ApiHost.settle(() -> !((Request) avatar.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isRunning());
        Bitmap shown = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(shown));
        int middle = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        // The loose limits (red above 200, green and blue below 60) allow for scaling and blending
        // at the sampled pixel.
        assertTrue(String.format("the header shows #%08x", middle), Color.red(middle) > 200 && Color.green(middle) < 60 && Color.blue(middle) < 60);
    }
}
