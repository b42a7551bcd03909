/*
 * Builds the settings screen in Robolectric against the server that LoginActivityTest.serve
 * returns, shared by the class's tests. It checks each row's state and the intent or server
 * request its tap produces. Sign-in is set per test through ApiHost.login, and two tests sign out
 * again at the end with LoginActivityTest.logOut. Started activities are read from the
 * application's shadow with getNextStartedActivity. The one exception is the web screen, which is
 * built from its intent so its loaded URL can be checked. LoginActivityTest.await is given
 * suppliers that yield null until ready, so boolean checks are written as true-or-null.
 */
package com.velnolor.app.ui.settings;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import apiserver.ApiServer;
import androidx.recyclerview.widget.RecyclerView;
import com.velnolor.app.ui.language.dialog.LanguageSelectDialog;
import com.velnolor.app.ui.login.LoginActivityTest;
import com.velnolor.app.ui.main.MainActivity;
import com.velnolor.app.ui.mine.MineFragment;
import group.deny.velnolor.injection.AppInjection;
import host.Screens;
import java.util.Locale;
import com.velnolor.app.ui.settings.account.AccountSettingActivity;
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

/** J26: the settings screen of a signed-out reader hides the account rows and opens the app's notification settings;
 * signed in, it shows them and opens account linking; a language picked on the Me tab becomes the app's and the account's. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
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
    public void accountRowsFollowSignInAndNotificationRowOpensSystemSettings() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        SettingsFragment page = await(() -> find(settings, SettingsFragment.class));
        // While signed out, the account rows are GONE rather than INVISIBLE, so they take no
        // space.
        assertEquals(View.GONE, page.requireBinding().settingsAccount.getVisibility());
        assertEquals(View.GONE, page.requireBinding().settingsLogout.getVisibility());
        assertEquals(View.GONE, page.requireBinding().settingsDeleteAccount.getVisibility());

        page.requireBinding().settingsNotification.performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        // The intent uses the platform's app notification settings action with the
        // EXTRA_APP_PACKAGE extra naming this app's package.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", sent.getAction());
        assertEquals(app.getPackageName(), sent.getStringExtra("android.provider.extra.APP_PACKAGE"));

        // The first screen is left as it was, and a new one is built after sign-in so its rows can
        // be read.
        host.ApiHost.login(server, "settings.reader@mail.example");
        SettingsActivity signedIn = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        SettingsFragment again = await(() -> find(signedIn, SettingsFragment.class));
        assertEquals(View.VISIBLE, again.requireBinding().settingsAccount.getVisibility());
        assertEquals(View.VISIBLE, again.requireBinding().settingsLogout.getVisibility());
        // The account row starts AccountSettingActivity by explicit component, so the class name
        // is compared.
        again.requireBinding().settingsAccount.performClick();
        assertEquals(AccountSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The image cache row shows the cache's size and a tap empties it; the version row asks the server for a newer one. */
    @Test
    public void imageCacheRowClearsTheCacheAndVersionRowChecksForAnUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Three MiB of zeros written into Glide's photo cache directory should read as 3MB under
        // the formatter's truncation.
        java.io.File cache = com.bumptech.glide.Glide.getPhotoCacheDir(app);
        java.nio.file.Files.write(new java.io.File(cache, "cover.0").toPath(), new byte[3 * 1024 * 1024]);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        SettingsFragment page = await(() -> find(settings, SettingsFragment.class));
        android.widget.TextView row = page.requireBinding().settingsCache;
        await(() -> row.getText().toString().contains("3MB") ? true : null);
        // Tapping the row empties the cache, and the label falls to 0KB, the formatter's value for
        // anything under one KB.
        Screens.tap(row);
        await(() -> row.getText().toString().contains("0KB") ? true : null);

        assertEquals("Check for updates (version 1.0.0)", page.requireBinding().settingsVersion.getText().toString());
        // The version check's answer is shown only as a toast, so the latest toast text is
        // awaited.
        Screens.tap(page.requireBinding().settingsVersion);
        await(() -> "You have the latest version".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? true : null);
    }

    /** J26: the terms and delete-account rows open their pages in the app's web screen. */
    @Test
    public void termsAndDeleteAccountRowsOpenTheirPagesInTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        host.ApiHost.login(server, "leaving.reader@mail.example");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        SettingsFragment page = await(() -> find(settings, SettingsFragment.class));
        Screens.tap(page.requireBinding().settingsTerms);
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(com.velnolor.app.ui.web.ExternalWebActivity.class.getName(), terms.getComponent().getClassName());
        // The page address is passed to the web screen in the url extra.
        assertEquals("https://web.example/v1/h5/common/termsService.html", terms.getStringExtra("url"));
        Screens.tap(page.requireBinding().settingsDeleteAccount);
        // The delete-account intent is turned into a real ExternalWebActivity, so the WebView's
        // loaded URL can be read from its shadow.
        android.app.Activity web = Robolectric.buildActivity(com.velnolor.app.ui.web.ExternalWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Screens.settle();
        assertEquals("https://web.example/v1/h5/activity/deleteAccount.html",
                shadowOf((android.webkit.WebView) web.findViewById(com.velnolor.app.R.id.web_view)).getLastLoadedUrl());
        // Signs out so this sign-in does not carry into later tests on the same server.
        LoginActivityTest.logOut();
    }

    @Test
    public void languagePickedOnTheMeTabIsTheAppsAndTheServers() {
        Application app = RuntimeEnvironment.getApplication();
        host.ApiHost.login(server, "polyglot@mail.example");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", "user")).setup().get();
        Screens.settle();
        MineFragment mine = Screens.find(main.getSupportFragmentManager(), MineFragment.class);
        // The tab the link names is the one marked in the bar; the VIP offer card reads on its background.
        assertEquals(3, Screens.find(main.getSupportFragmentManager(), com.velnolor.app.ui.main.MainFragment.class).requireBinding().navigation.getSelectedIndex());
        Screens.assertReadable(mine.binding.mineVipRoot);
        mine.binding.language.performClick();
        LanguageSelectDialog dialog = await(() -> Screens.find(mine.getChildFragmentManager(), LanguageSelectDialog.class));
        // dialog.binding stays null until the dialog's view exists, so the recycler is awaited
        // through it.
        RecyclerView rows = await(() -> dialog.binding == null ? null : dialog.binding.recyclerView);
        // Measuring at 720 wide and at most 1280 tall, then laying out, makes the RecyclerView
        // create view holders. Without this, findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, rows.getMeasuredHeight());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick(); // Español
        // Waits until the server holds es-ES for the account before checking the app side.
        host.ApiHost.settle(() -> "es-ES".equals(server.userLang("polyglot@mail.example")));

        assertEquals(new Locale("es", "ES"), AppInjection.userLocale);
        // The choice is stored under system:lang as a language tag, and userLocale holds the
        // matching Locale.
        assertEquals("es-ES", AppInjection.store.preferences.getString("system:lang", ""));
        assertEquals("es-ES", server.userLang("polyglot@mail.example"));
        // Changing the language restarts MainActivity on the same user tab.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("user", restart.getStringExtra("tab"));
        LoginActivityTest.logOut();
    }
}
