/*
 * Opens ExternalWebActivity under Robolectric with a deep link whose url parameter carries a page
 * address, and checks what the page gets: the bridge and user details, the menu's Refresh and
 * Cancel, the Report form, files from the offline package, and a purchase started by the page. One
 * ApiServer is started for the whole class and stopped after the last test. Each test builds the
 * activity, waits with ApiHost.settle or Screens.settle for the views to appear, then acts on
 * them. findWebView walks the view tree to reach the WebView, whose Robolectric shadow exposes the
 * last loaded URL, the registered JavaScript interfaces and the WebViewClient.
 */
package com.velnolor.app.ui.web;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import apiserver.ApiServer;
import app.webbridge.JsBridge;
import group.deny.velnolor.injection.AppInjection;
import host.ApiHost;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J28: an app-host page opened by the app's NAVIGATION link gets the "AndroidProxy" bridge, and its
 * requestUserInfo call hands the page the logged-in user's id and bearer token.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalWebActivityTest {
    /**
     * Shared by every test in the class, so anything the server records, such as webReports, is
     * kept from one test to the next.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        ApiHost.start(server);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void appPageBridgeHandsTheUserAndTokenToThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Logging in first gives the activity a user id and token to put in the page URL and hand
        // out through the bridge.
        ApiHost.login(server, "web@mail.example");
        // Uri.encode escapes the page address's ":" and "/", so the whole address stays one value
        // of the url parameter.
        Uri link = Uri.parse("velnolor://act?url=" + Uri.encode("https://m.reader-app.example/v1/event.html"));
        ExternalWebActivity activity = Robolectric.buildActivity(ExternalWebActivity.class,
                new Intent(app, ExternalWebActivity.class).setData(link)).setup().get();
        // The WebView may be added after setup returns, so the test polls until the tree holds
        // one.
        ApiHost.settle(() -> findWebView(activity.getWindow().getDecorView()) != null);
        WebView web = findWebView(activity.getWindow().getDecorView());
        assertNotNull(web);
        // The activity appends user_id and a language. Cutting "&lang=" and all that follows keeps
        // the check independent of the device language: ".../event.html?user_id=7&lang=en" becomes
        // ".../event.html?user_id=7".
        assertEquals("https://m.reader-app.example/v1/event.html?user_id=" + AppInjection.INSTANCE.userId(),
                shadowOf(web).getLastLoadedUrl().replaceAll("&lang=.*", ""));

        // The shadow keeps each object registered with addJavascriptInterface under its name, and
        // "AndroidProxy" is the name a page script would call.
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("AndroidProxy");
        // requestUserInfo returns a JSON string, which is parsed to read the id and token fields.
        JSONObject user = new JSONObject(bridge.requestUserInfo());
        assertEquals(AppInjection.INSTANCE.userId(), user.getInt("id"));
        assertEquals(AppInjection.store.token, user.getString("token"));
        // Without this check, an empty stored token would also equal an empty token in the reply,
        // and the test would still pass.
        assertFalse(user.getString("token").isEmpty());
    }

    /** J28: the page menu's Refresh reloads the page (its progress bar shows) and Cancel only closes the menu. */
    @Test
    public void menuRefreshReloadsAndCancelClosesTheMenu() {
        Uri link = Uri.parse("velnolor://act?url=" + Uri.encode("https://m.reader-app.example/v1/event.html"));
        ExternalWebActivity activity = Robolectric.buildActivity(ExternalWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExternalWebActivity.class).setData(link)).setup().get();
        host.Screens.settle();
        host.Screens.tap(activity.findViewById(com.velnolor.app.R.id.menu_more));
        host.Screens.settle();
        // MenuDialog's buttons sit in the dialog's own window, not in the activity's views, so
        // they are reached through getDialog().
        host.Screens.tap(host.Screens.find(activity.getSupportFragmentManager(), MenuDialog.class).getDialog().findViewById(com.velnolor.app.R.id.refresh_button));
        // This is checked straight after the tap and before settling, while the reload is still
        // under way.
        assertEquals(View.VISIBLE, activity.findViewById(com.velnolor.app.R.id.web_progress).getVisibility());
        host.Screens.settle();
        host.Screens.tap(activity.findViewById(com.velnolor.app.R.id.menu_more));
        host.Screens.settle();
        // The second tap on the menu shows a new MenuDialog, so it is looked up again instead of
        // reusing the first one.
        MenuDialog menu = host.Screens.find(activity.getSupportFragmentManager(), MenuDialog.class);
        host.Screens.tap(menu.getDialog().findViewById(com.velnolor.app.R.id.cancel_button));
        host.Screens.settle();
        assertFalse(menu.isAdded());
        // Cancel removes only the dialog fragment; the activity stays open.
        assertFalse(activity.isFinishing());
    }

    /**
     * J28: the page menu's Report form (opened with the page's address and snapshot file as
     * ExternalWebFragment hands them on) sends the words, the address and the ticked screenshot;
     * the server's answer shows as a toast and the form closes.
     */
    @Test
    public void reportFormSendsTheWordsPageAndScreenshot() throws Exception {
        Uri link = Uri.parse("velnolor://act?url=" + Uri.encode("https://m.reader-app.example/v1/event.html"));
        ExternalWebActivity activity = Robolectric.buildActivity(ExternalWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExternalWebActivity.class).setData(link)).setup().get();
        host.Screens.settle();
        ExternalWebFragment page = host.Screens.find(activity.getSupportFragmentManager(), ExternalWebFragment.class);
        // The snapshot is written where the form will read it. Any small valid JPEG is enough,
        // here a 4x4 bitmap at quality 70.
        String photo = activity.getCacheDir() + "/webview_snapshot.jpg";
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 70, out);
        }
        // The form is built by hand with the same argument keys ExternalWebFragment passes:
        // "web_url" and "photo_file".
        WebReportDialog form = new WebReportDialog();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("web_url", findWebView(page.requireView()).getUrl());
        args.putString("photo_file", photo);
        form.setArguments(args);
        // It is shown in the fragment's child manager, as the fragment itself would show it.
        form.show(page.getChildFragmentManager(), null);
        host.Screens.settle();
        View root = form.getDialog().getWindow().getDecorView();
        host.Screens.assertReadable(root);
        ((android.widget.EditText) root.findViewById(com.velnolor.app.R.id.report_error_edit_input)).setText("The page never loads");
        assertFalse("no preview before the box is ticked", root.findViewById(com.velnolor.app.R.id.web_report_screenshot).isShown());
        host.Screens.tap(root.findViewById(com.velnolor.app.R.id.web_report_error_cb));
        host.Screens.tap(root.findViewById(com.velnolor.app.R.id.submit));
        // Sending is asynchronous, and the form removes itself once the server answers, so the
        // test waits for that.
        ApiHost.settle(() -> !form.isAdded());
        assertFalse("the form closed", form.isAdded());
        assertEquals("The page never loads", server.webReports.get(0).get("content"));
        assertEquals(findWebView(page.requireView()).getUrl(), server.webReports.get(0).get("page_url"));
        // The server records "1" for the photo field when an image part arrived with the report.
        assertEquals("the screenshot came", "1", server.webReports.get(0).get("photo"));
        assertEquals("Thanks, your report was sent", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** J28: the start-up work fetches the offline H5 package from its host, and the web page's files are answered from it. */
    @Test
    public void offlinePackageAnswersThePagesFiles() throws Exception {
        // Runs the late start-up work that fetches the offline package. The wait ends once the
        // file index has entries, before the page opens.
        startup.StartupTasks.scheduleLate();
        ApiHost.settle(() -> !app.lanvidex.OfflineFileIndex.fileIndex.isEmpty());
        Uri link = Uri.parse("velnolor://act?url=" + Uri.encode("https://web.example/help-center/help.html"));
        ExternalWebActivity activity = Robolectric.buildActivity(ExternalWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExternalWebActivity.class).setData(link)).setup().get();
        ApiHost.settle(() -> findWebView(activity.getWindow().getDecorView()) != null);
        WebView web = findWebView(activity.getWindow().getDecorView());
        // Calling the client's shouldInterceptRequest directly asks for the file the way the
        // WebView would. The body checked below is the package's copy of help.js.
        android.webkit.WebResourceResponse js = shadowOf(web).getWebViewClient()
                .shouldInterceptRequest(web, "https://web.example/help-center/help.js");
        assertEquals("text/javascript", js.getMimeType());
        assertEquals("document.title = 'Help centre (offline)';", new String(js.getData().readAllBytes(), "UTF-8"));
    }

    /** J28: a page's purchase with no order type opens the payment dialog (its default type). */
    @Test
    public void pagePurchaseWithoutTypeOpensThePaymentDialog() {
        Uri link = Uri.parse("velnolor://act?url=" + Uri.encode("https://m.reader-app.example/v1/event.html"));
        ExternalWebActivity activity = Robolectric.buildActivity(ExternalWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExternalWebActivity.class).setData(link)).setup().get();
        host.Screens.settle();
        WebView web = findWebView(activity.getWindow().getDecorView());
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("AndroidProxy");
        // The order JSON carries only skuId and no order type, so the default type decides which
        // screen opens.
        bridge.launchPurchase("{\"skuId\":\"coins_100\"}", false, "");
        // The dialog is opened by work posted to the main looper, so the looper is run until idle
        // before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(host.Screens.find(activity.getSupportFragmentManager(),
                com.velnolor.app.ui.payment.dialog.PaymentDialogFragment.class));
    }

    /**
     * Depth-first search in child order. It returns the first WebView found, or null when the tree
     * has none yet, which is why the callers settle on a non-null result.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
