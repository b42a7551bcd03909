/*
 * Exposes methods that scripts in a WebView page can call and turns each call into app behaviour.
 * WebView invokes them on its own background thread, so the void methods only parse and check
 * their arguments there and post a task to mainHandler, which runs it on the main thread. The host
 * field is shared with those tasks: every posting method except showAd returns early while it is
 * null, and the tasks read it again when they run. The methods that return a value answer directly
 * on the calling thread.
 */
package app.webbridge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;


import com.velnolor.app.ui.login.email.LoginIntents;
import com.velnolor.app.ui.web.WebJsonHelper;
import com.elritix.data.CoreStore;

import app.deeplink.DeepLinkRouter;

import group.deny.velnolor.injection.AppInjection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import group.deny.velnolor.injection.InstallInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ModelMappersKt;

/**
 * Interface called by the page's scripts; UI work is posted to the main thread.
 */
public final class JsBridge {
    /**
     * Never assigned within the bridge itself; while it is null, posting calls are dropped and
     * requestUserInfo returns an empty object.
     */
    public WebJsonHelper host;
    public final Context context;
    /**
     * Bound to the main looper when the bridge is built, so each posted task runs on the UI thread
     * whatever thread the script call arrived on.
     */
    public final Handler mainHandler;

    public JsBridge(Context localContext) {
        this.context = localContext;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Copies each top-level key of a JSON object into a string extra, with non-string values
     * coerced by getString, e.g. {"id":7,"tab":"new"} gives id="7" and tab="new". Input that does
     * not parse as an object yields an empty bundle, because the exception is swallowed.
     */
    public static Bundle toBundle(String json) {
        Bundle bundle = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                bundle.putString(next, jsonObject.getString(next));
            }
        } catch (Exception e) {
        }
        return bundle;
    }

    @JavascriptInterface
    public boolean canShowAd(String page) {
        ModelMappersKt.requireParameterNotNull(page, "page");
        ModelMappersKt.requireNotNullValue(this.host);
        return false;
    }

    @JavascriptInterface
    public void close() {
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        this.mainHandler.post(new BridgeActionTask(this, 1));
    }

    @JavascriptInterface
    public void dispatchMetas(String metasJson) {
        ModelMappersKt.requireParameterNotNull(metasJson, "metasJson");
        // Same flattening as toBundle, written inline; invalid JSON leaves the bundle empty, and
        // the empty bundle is still posted.
        Bundle bundle = new Bundle();
        try {
            JSONObject jsonObject = new JSONObject(metasJson);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                bundle.putString(next, jsonObject.getString(next));
            }
        } catch (Exception e) {
        }
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        this.mainHandler.post(new BridgeDataTask(26, this, bundle));
    }

    @JavascriptInterface
    public boolean isShareSupport() {
        return true;
    }

    @JavascriptInterface
    public boolean isUriValid(String uri) {
        ModelMappersKt.requireParameterNotNull(uri, "uri");
        ModelMappersKt.requireNotNullValue(this.host);
        List list = DeepLinkRouter.routeRules;
        // Only the uri string decides the answer, and the check runs on the calling thread.
        return LoginIntents.isValidUri(uri);
    }

    @JavascriptInterface
    public void launchPurchase(String product, boolean isExternal, String functionId) {
        ModelMappersKt.requireParameterNotNull(product, "product");
        ModelMappersKt.requireParameterNotNull(functionId, "functionId");
        JSONObject productObject;
        try {
            productObject = new JSONObject(product);
        } catch (JSONException e) {
            e.printStackTrace();
            // An unparsable product becomes an empty object, so the purchase still runs with every
            // field empty and ends up in the payment dialog branch.
            productObject = new JSONObject();
        }
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        this.mainHandler.post(new PurchaseTask(this, productObject, isExternal, functionId));
    }

    @JavascriptInterface
    public void logEvent(String eventName, String params) {
        ModelMappersKt.requireParameterNotNull(eventName, "eventName");
        ModelMappersKt.requireParameterNotNull(params, "params");
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        // WebCallTask carries the event in mode 1; showAd uses mode 0 of the same task.
        this.mainHandler.post(new WebCallTask(this, eventName, params, 1));
    }

    @JavascriptInterface
    public void login() {
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        // Code 3 has no case of its own in BridgeActionTask and reaches its default branch, which
        // opens the login screen.
        this.mainHandler.post(new BridgeActionTask(this, 3));
    }

    @JavascriptInterface
    public void openAppMarket() {
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        this.mainHandler.post(new BridgeActionTask(this, 2));
    }

    @JavascriptInterface
    public boolean openPage(String path, String params) {
        ModelMappersKt.requireParameterNotNull(path, "path");
        ModelMappersKt.requireParameterNotNull(params, "params");
        Context context = this.context;
        // An implicit intent whose action is the path given by the script, limited to this app's
        // package; the default category matches what startActivity requires of implicit targets,
        // so the query below finds what the launch would find.
        Intent intent = new Intent(path).addCategory("android.intent.category.DEFAULT").setPackage(context.getPackageName());
        // Flag 64 is PackageManager.GET_RESOLVED_FILTER; only the number of matches is used.
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 64);
        ModelMappersKt.requireNotNullNamed(activities, "context.packageManager\n \u2026_FILTER\n                )");
        // With no matching activity the script gets false and nothing is launched, so
        // startActivity never sees an unresolvable intent.
        if (activities.size() <= 0) {
            return false;
        }
        Intent pageIntent = new Intent(path);
        pageIntent.setPackage(context.getPackageName());
        // Params are a JSON object flattened by toBundle; the launch runs on the calling thread,
        // not through mainHandler.
        pageIntent.putExtras(toBundle(params));
        context.startActivity(pageIntent);
        return true;
    }

    @JavascriptInterface
    public void openUri(String uri) {
        ModelMappersKt.requireParameterNotNull(uri, "uri");
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        this.mainHandler.post(new ToastOrOpenUriTask(this, uri, 1));
    }

    @JavascriptInterface
    public String requestUserInfo() {
        // Stays empty and serialises as {} when there is no host; a JSONException from put is
        // printed, and the fields added before it are still returned.
        JSONObject userInfo = new JSONObject();
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper != null) {
            try {
                int cacheSize = AppInjection.getCacheSize();
                // A cache size of 0 is reported as -1, e.g. 0 gives "id":-1 while 42 stays 42.
                if (cacheSize == 0) {
                    cacheSize = -1;
                }
                userInfo.put("id", cacheSize);
                ModelMappersKt.requireNotNullValue(webJsonHelper);
                CoreStore coreStore = AppInjection.store;
                if (coreStore == null) {
                    ModelMappersKt.throwUninitializedProperty("store");
                    throw null;
                }
                String token = coreStore.token;
                // A missing token is sent as an empty string, so the key is still present.
                if (token == null) {
                    token = "";
                }
                userInfo.put("token", token);
                WebJsonHelper webJsonHelper2 = this.host;
                ModelMappersKt.requireNotNullValue(webJsonHelper2);
                // The install id is read through the host fragment's context, so a detached
                // fragment makes requireContext throw here on the calling thread.
                String installId = InstallInfo.getInstallId(webJsonHelper2.fragment.requireContext());
                ModelMappersKt.requireNotNullNamed(installId, "getInstallId(...)");
                userInfo.put("uuid", installId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String result = userInfo.toString();
        ModelMappersKt.requireNotNullNamed(result, "obj.toString()");
        return result;
    }

    @JavascriptInterface
    public void setupMenus(String menus) {
        ModelMappersKt.requireParameterNotNull(menus, "menus");
        // Each array element becomes one Bundle of its keys with string values, e.g.
        // [{"title":"A","uri":"x"}] gives one Bundle with title="A" and uri="x".
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray menuArray = new JSONArray(menus);
            int length = menuArray.length();
            for (int i = 0; i < length; i++) {
                Bundle bundle = new Bundle();
                JSONObject menuObject = menuArray.getJSONObject(i);
                JSONArray names = menuObject.names();
                // names() is null for an empty object, which then yields an empty Bundle.
                if (names == null) {
                    names = new JSONArray();
                }
                int namesLength = names.length();
                for (int j = 0; j < namesLength; j++) {
                    String name = names.getString(j);
                    bundle.putString(name, menuObject.optString(name, ""));
                }
                arrayList.add(bundle);
            }
        } catch (Exception e) {
        }
        // A malformed element stops parsing: elements before it stay in the list and the rest are
        // dropped, e.g. a bad third element keeps the first two, and the partial list is still
        // posted.
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        this.mainHandler.post(new BridgeDataTask(27, this, arrayList));
    }

    @JavascriptInterface
    public void showAd(String page, String functionId) {
        ModelMappersKt.requireParameterNotNull(page, "page");
        ModelMappersKt.requireParameterNotNull(functionId, "functionId");
        // The only posting method that does not check host first.
        this.mainHandler.post(new WebCallTask(this, page, functionId, 0));
    }

    @JavascriptInterface
    public void showContextMenu() {
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        this.mainHandler.post(new BridgeActionTask(this, 0));
    }

    @JavascriptInterface
    public void showMessageToast(String messageJson) {
        ModelMappersKt.requireParameterNotNull(messageJson, "messageJson");
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        try {
            // A payload with no message field throws and the exception is swallowed, so no toast
            // is posted.
            String message = new JSONObject(messageJson).getString("message");
            this.mainHandler.post(new ToastOrOpenUriTask(this, message, 0));
        } catch (Exception e) {
        }
    }

    @JavascriptInterface
    public void startAlipay(String amount, String channel, String type) {
        ModelMappersKt.requireParameterNotNull(amount, "amount");
        ModelMappersKt.requireParameterNotNull(channel, "channel");
        ModelMappersKt.requireParameterNotNull(type, "type");
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        this.mainHandler.post(new PaymentTask(this, amount, channel, type, 1));
    }

    @JavascriptInterface
    public void startShare(String title, String content, String image_content_url, String webpage_url) {
        // Only title is null-checked; the other share fields pass through as given and may be
        // null.
        ModelMappersKt.requireParameterNotNull(title, "title");
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        this.mainHandler.post(new ShareTask(this, title, content, image_content_url, webpage_url));
    }

    @JavascriptInterface
    public void startWechatPay(String amount, String channel, String type) {
        ModelMappersKt.requireParameterNotNull(amount, "amount");
        ModelMappersKt.requireParameterNotNull(channel, "channel");
        ModelMappersKt.requireParameterNotNull(type, "type");
        WebJsonHelper webJsonHelper = this.host;
        if (webJsonHelper == null) {
            return;
        }
        this.mainHandler.post(new PaymentTask(this, amount, channel, type, 0));
    }
}
