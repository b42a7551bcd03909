package com.velnolor.app.ui.login;

import host.Screens;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import apiserver.ApiServer;
import com.velnolor.app.ui.login.email.LoginEmailFragment;
import com.velnolor.app.ui.settings.SettingsActivity;
import com.velnolor.app.ui.settings.SettingsFragment;
import com.velnolor.app.ui.login.email.LoginEmailVerifyCodeFragment;
import group.deny.velnolor.injection.AppInjection;
import java.util.function.Supplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23: log in with an e-mail code (a wrong code first) as the login screen does it, and log out from settings. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = serve();
    }

    /** A fresh server on the port the app's client already names (host.ApiHost). */
    public static ApiServer serve() throws java.io.IOException {
        ApiServer fresh = new ApiServer();
        host.ApiHost.start(fresh);
        return fresh;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void emailCodeLoginRejectsAWrongCodeThenLogsInAndSettingsLogsOut() {
        logOut();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        LoginEmailVerifyCodeFragment verify = requestCode(activity, "new.reader@mail.example");
        String code = server.sentCode("new.reader@mail.example");
        // The resend countdown (the link disabled) reads on the page.
        Screens.assertReadable(verify.requireBinding().tvResendCode);
        String wrong = code.equals("00000") ? "11111" : "00000";
        verify.requireBinding().editEmailCode.setText(wrong);
        Screens.tap(verify.requireBinding().btnConfirm);
        await(() -> verify.requireBinding().tvCodeErrorTips.getVisibility() == View.VISIBLE ? true : null);
        assertFalse(AppInjection.INSTANCE.isLoggedIn());

        verify.requireBinding().editEmailCode.setText(code);
        Screens.tap(verify.requireBinding().btnConfirm);
        await(() -> activity.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        await(() -> AppInjection.INSTANCE.isLoggedIn() ? true : null); // the user row is read back off the main thread
        assertEquals("new.reader@mail.example", AppInjection.INSTANCE.currentUser().email);

        logOut();
        assertFalse(AppInjection.INSTANCE.isLoggedIn());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** An e-mail login tells the open app of it, which starts its login work (the preference sync among it). */
    @Test
    public void emailLoginIsBroadcastToTheApp() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(com.velnolor.app.ui.main.MainActivity.class, new Intent(app, com.velnolor.app.ui.main.MainActivity.class)).setup();
        logIn(server, "broadcast@mail.example");
        androidx.work.WorkManager work = androidx.work.WorkManager.getInstance(app);
        await(() -> {
            try {
                return work.getWorkInfosForUniqueWork("AsyncUserPreferenceWorker").get().isEmpty() ? null : true;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A session that the server no longer knows (answered 5003) brings up the login-expired alert. */
    @Test
    public void expiredSessionShowsTheLoginExpiredAlert() throws Exception {
        logIn(server, "expiring@mail.example");
        server.stop();
        server = serve(); // a server that has forgotten every session
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(com.velnolor.app.ui.main.MainActivity.class,
                new Intent(app, com.velnolor.app.ui.main.MainActivity.class).putExtra("tab", "user")).setup();
        await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && LoginExpiredAlertActivity.class.getName().equals(next.getComponent().getClassName()) ? true : null;
        });
    }

    /** An e-mail login from the home screen's login reminder closes the reminder, leaving the home screen. */
    @Test
    public void emailLoginFromTheHomeReminderClosesIt() {
        logOut();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent home = new Intent(app, com.velnolor.app.ui.main.MainActivity.class);
        Robolectric.buildActivity(com.velnolor.app.ui.main.MainActivity.class, home).setup().pause().stop().destroy(); // the first open has no reminder
        Screens.settle();
        com.tencent.mmkv.MMKV.defaultMMKV().remove("last_remind_login_time"); // not yet reminded today
        com.velnolor.app.ui.main.MainActivity main = Robolectric.buildActivity(com.velnolor.app.ui.main.MainActivity.class, home).setup().get();
        LoginEmailVerifyCodeFragment verify = requestCode(main, "reminded@mail.example");
        verify.requireBinding().editEmailCode.setText(server.sentCode("reminded@mail.example"));
        Screens.tap(verify.requireBinding().btnConfirm);
        await(() -> AppInjection.INSTANCE.isLoggedIn() ? true : null);
        Screens.settle();
        assertEquals(null, find(main, LoginFragment.class));
        assertTrue(find(main, com.velnolor.app.ui.main.MainFragment.class).requireView().isShown());
        assertFalse(main.isFinishing());
    }

    /** Back from the e-mail screen shows the login screen as before: its title and the last sign-in's icon. */
    @Test
    public void backFromTheEmailScreenShowsTheLoginScreenAsBefore() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        LoginFragment login = await(() -> find(activity, LoginFragment.class));
        // The sign-in history has been read: the greeting, or the last sign-in's icon.
        await(() -> !activity.getString(com.velnolor.app.R.string.sign_in_title).contentEquals(login.requireBinding().desText.getText())
                || login.requireBinding().desText.getCompoundDrawables()[0] != null ? true : null);
        String title = login.requireBinding().desText.getText().toString();
        boolean icon = login.requireBinding().desText.getCompoundDrawables()[0] != null;
        Screens.tap(login.requireBinding().emailIcon);
        LoginEmailFragment enter = await(() -> find(activity, LoginEmailFragment.class));
        Screens.tapBack(enter.requireBinding().toolbar);
        await(() -> login.isResumed() && login.getView() != null ? true : null);
        Screens.settle();
        assertEquals(title, login.requireBinding().desText.getText().toString());
        assertEquals(icon, login.requireBinding().desText.getCompoundDrawables()[0] != null);
    }

    /** A code sent, then the screen turned: the restored e-mail screen does not open the code page again. */
    @Test
    public void turningTheScreenAfterACodeWasSentKeepsOneCodePage() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        requestCode(controller.get(), "turned@mail.example");
        controller.recreate();
        Screens.settle();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LoginEmailVerifyCodeFragment).count());
    }

    /** Logs out from the settings screen, when someone is logged in. */
    public static void logOut() {
        if (!AppInjection.INSTANCE.isLoggedIn()) return;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        SettingsFragment page = await(() -> find(settings, SettingsFragment.class));
        Screens.tap(page.requireBinding().settingsLogout);
        await(() -> AppInjection.INSTANCE.isLoggedIn() ? null : true);
        await(() -> settings.isFinishing() ? true : null);
    }

    /** Opens the e-mail login from the login screen and asks for a code for email. */
    public static LoginEmailVerifyCodeFragment requestCode(FragmentActivity activity, String email) {
        LoginFragment login = await(() -> find(activity, LoginFragment.class));
        Screens.tap(login.requireBinding().emailIcon);
        LoginEmailFragment enter = await(() -> find(activity, LoginEmailFragment.class));
        enter.requireBinding().editEmail.setText(email);
        Screens.tap(enter.requireBinding().continueButton);
        return await(() -> find(activity, LoginEmailVerifyCodeFragment.class));
    }

    /** Logs in through the login screen with the code the server sent. */
    public static void logIn(ApiServer server, String email) {
        logOut();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        LoginEmailVerifyCodeFragment verify = requestCode(controller.get(), email);
        verify.requireBinding().editEmailCode.setText(server.sentCode(email));
        Screens.tap(verify.requireBinding().btnConfirm);
        await(() -> controller.get().isFinishing() ? true : null);
        await(() -> AppInjection.INSTANCE.isLoggedIn() ? true : null); // the user row is read back off the main thread
        controller.pause().stop().destroy();
    }

    public static <T> T await(Supplier<T> probe) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) return value;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) return type.cast(c);
            }
        }
        return null;
    }
}
