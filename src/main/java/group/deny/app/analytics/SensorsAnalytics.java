/*
 * Sends the app's user and commerce events to four trackers: the Sensors Analytics SDK for most
 * product events, and the Facebook app events logger, a Firebase wrapper and AppsFlyer for a few
 * marketing events. Every field is static. init fills the shared handles once (start guards it
 * with mInitialized), and the track methods read those handles afterwards. Sensors calls are
 * skipped while that SDK handle is null, but the Facebook, Firebase and preference paths
 * dereference their fields directly, so init must run first. Most Sensors methods build a
 * JSONObject of snake_case properties, leave optional ones out when null, and send it under one
 * event name. Many public methods are aliases that forward to these under the names their screens
 * use, and a coin purchase is linked from start to completion through pendingPurchase.
 */
package group.deny.app.analytics;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import kotlinx.coroutines.SupervisorKt;
import com.velnolor.app.ui.message.AnalyticsCallbacks;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.appevents.internal.AutomaticAnalyticsLogger;

import group.deny.velnolor.injection.AppInjection;
import group.deny.platform_google.AnalyticsTracker;

import app.holder.TypedHolder;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;


import androidx.core.app.NotificationManagerCompat;


import org.json.JSONException;
import org.json.JSONObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import app.util.UiUtils;

public abstract class SensorsAnalytics {
    /**
     * The private "analytics" preferences file, opened by init; only trackChapterUnlock reads and
     * writes it, to hold the running unlock count.
     */
    public static SharedPreferences mPref;
    /**
     * Null until init fetches the SDK's shared instance. Every Sensors call in this class checks
     * it first, so an event sent before init is silently dropped rather than crashing.
     */
    public static SensorsDataAPI mSensorsApi;
    // The same instance under the name the Kotlin callers read; init sets both.
    public static SensorsDataAPI sensorsApi;
    /**
     * The application context from init, passed to each AppsFlyer logEvent call;
     * trackRegistrationComplete, trackPurchase, trackAddToWishlist and trackChapterUnlock all use
     * it.
     */
    public static Context mContext;
    /**
     * Created by init and used without a null check by the Facebook paths (search, long click,
     * registration, purchase, wishlist, chapter unlock, share), so those paths throw if init has
     * not run.
     */
    public static AppEventsLogger mFbLogger;
    // The same logger, under the name the popup click handler reads it by (set with mFbLogger).
    public static AppEventsLogger fbLogger;
    /**
     * The Firebase wrapper from init; its firebaseAnalytics member is dereferenced directly by the
     * Firebase paths, with the same requirement that init ran first.
     */
    public static AnalyticsTracker mAnalytics;
    // The same tracker, under the name the mine screen's listeners read.
    public static AnalyticsTracker analytics;
    public static boolean mEnabled;
    /**
     * Set only as the last step of init, so it stays false if any earlier step throws; start
     * checks it to run init once per process, but calling init directly does not consult it.
     */
    public static boolean mInitialized;
    /**
     * The property object of the last start_purchase event, kept so that completePurchase can send
     * the same properties again under complete_purchase; it is null when no purchase is waiting.
     */
    public static JSONObject pendingPurchase;
    // The application sets sdkReady once the SDK may run; the first MainActivity sets
    // activityReady. Whichever comes second starts the analytics.
    public static boolean sdkReady;
    public static boolean activityReady;

    /**
     * Starts the analytics for the stored distinct id, once per process.
     */
    public static final void start(android.app.Activity activity) {
        // A second call, for example from a recreated MainActivity, returns here without touching
        // the already configured SDK or identity.
        if (mInitialized) {
            return;
        }
        // The stored distinct id defaults to an empty string, which init treats as "no id yet" and
        // replaces with a generated anonymous id.
        String distinctId = AppInjection.getShelfStore().dataSource.store.getString("distinct_id", "");
        init(activity.getApplicationContext(), distinctId);
    }

    /**
     * Builds every tracker handle, configures and starts the Sensors SDK, settles the user
     * identity, registers the global event properties and callbacks, then marks the class
     * initialized. Identity comes first so that the screen, install and profile events that follow
     * carry it; the order of the later steps is as written and the flag is set last.
     */
    public static final void init(Context context, String distinctId) {
        // The handles of the Facebook, Firebase, AppsFlyer and preference paths.
        mContext = context;
        // The alias fields are assigned from the same objects straight after, so the old and new
        // names always refer to the same logger and tracker.
        mFbLogger = AppEventsLogger.newLogger(context);
        fbLogger = mFbLogger;
        mAnalytics = new AnalyticsTracker(context);
        analytics = mAnalytics;
        // Opened here, before any event can be tracked, because trackChapterUnlock reads it
        // without a null check.
        mPref = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
        // 神策SDK初始化
        SAConfigOptions options = new SAConfigOptions("https://datasink.analytics.example/sa?project=production");
        options.setAutoTrackEventType(11)
                .enableLog(false);
        options.enableVisualizedAutoTrack(false);
        options.enableJavaScriptBridge(false);
        // The SDK must be started with the options before sharedInstance is called, or the shared
        // instance would not carry this configuration.
        SensorsDataAPI.startWithConfigOptions(context, options);
        // Every later use of the handle still checks for null, so init goes on with the Facebook,
        // Firebase and AppsFlyer parts even without a Sensors instance.
        mSensorsApi = SensorsDataAPI.sharedInstance();
        sensorsApi = mSensorsApi;


        // A blank stored id means this install has no identity yet. A non-blank one (a previously
        // generated anonymous id) is reused, so the same device keeps one distinct id across
        // launches.
        if (kotlin.text.StringsKt.isBlank(distinctId)) {
            // 如果为空,那么用android id作为默认值
            String anonymousId = SensorsDataUtils.getIdentifier(context);
            // When the device identifier is rejected by the SDK's own validity check, a random
            // UUID takes its place, so the anonymous id is never empty.
            if (!SensorsDataUtils.isValidAndroidId(anonymousId)) {
                anonymousId = UUID.randomUUID().toString();
            }
            // Generated ids and logged-in ids (see loginWithUserId) share this prefix, which keeps
            // both kinds in the same id format.
            anonymousId = "velnolor_" + anonymousId;
            if (mSensorsApi != null) {
                mSensorsApi.identify(anonymousId);
            }
            // The generated id is written back under the same key that start reads, so the next
            // process start goes down the else branch and identifies with this stored value.
            TypedHolder typedHolder = AppInjection.getShelfStore().dataSource.store;
            typedHolder.putString("distinct_id", anonymousId);
        } else {
            if (mSensorsApi != null) {
                mSensorsApi.identify(distinctId);
            }
        }

        // Lets the SDK record fragment screen views automatically, after identify so that those
        // views carry the settled distinct id.
        if (mSensorsApi != null) {
            mSensorsApi.trackFragmentAppViewScreen();
        }


        // 注册公共事件属性
        try {
            // platform_type is registered once as a static super property, so the SDK attaches it
            // to every event without each track method adding it.
            JSONObject properties = new JSONObject();
            properties.put("platform_type", "Android");
            if (mSensorsApi != null) {
                mSensorsApi.registerSuperProperties(properties);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 动态注册事件属性
        if (mSensorsApi != null) {
            // The SDK asks this callback object for its properties at tracking time, so their
            // values can change between events, unlike the static super property above.
            mSensorsApi.registerDynamicSuperProperties(new AnalyticsCallbacks(20));
        }

        // 若已登录,则绑定当前用户信息到SA
        int uid = AppInjection.getCacheSize();
        // A positive value is treated as the signed-in user's id and bound with login right away;
        // zero or a negative value leaves the anonymous identity in place.
        if (uid > 0) {
            loginWithUserId(context, uid);
        }

        // 监听安装事件
        try {
            if (mSensorsApi != null) {
                // Any exception from the install event is printed and swallowed, so a failure here
                // does not skip the push-permission profile or the event callback that follow.
                mSensorsApi.trackAppInstall();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs on every init, so the push-permission profile property reflects the notification
        // setting at each process start.
        putPushEnableAndAllowTrack(context);

        // 全局添加事件触发回调
        if (mSensorsApi != null) {
            // Installed after the install event and profile calls above, so those calls are made
            // before this callback is in place.
            mSensorsApi.setTrackEventCallBack(new AnalyticsCallbacks(21));
        }

        mInitialized = true;
    }

    /**
     * Records on the Sensors user profile whether the app may show notifications, then starts
     * PushEnableAllowTrackTask on the main thread. The profile write happens synchronously before
     * the task is launched; a JSON failure only prints its stack trace.
     */
    public static void putPushEnableAndAllowTrack(Context context) {
        /**
         * 判断推送权限
         */
        try {
            var types = new JSONObject();
            // The value is read from the system each time, so turning notifications off and
            // relaunching changes the profile property to false.
            types.put("is_push_enable", NotificationManagerCompat.from(context).areNotificationsEnabled());
            if (mSensorsApi != null) {
                mSensorsApi.profileSet(types);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A fresh supervisor job gives the task a scope of its own that is not bound to any
        // activity or view lifecycle.
        kotlinx.coroutines.CompletableJob scope = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The task runs on the main immediate dispatcher, so when this is called on the main
        // thread it starts without first being posted to the queue; the coroutine body only
        // forwards its continuation to the task's run.
        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(scope.plus(kotlinx.coroutines.Dispatchers.getMain().getImmediate())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (coroutineScope, continuation) -> new PushEnableAllowTrackTask(context).run(continuation));
    }

    /**
     * Logs the SDK in with the user id under the same prefix that anonymous ids get; for example
     * uid 42 becomes the prefix followed by 42. The context argument is not used in the body.
     */
    public static final void loginWithUserId(Context context, int uid) {
        String id = "velnolor_" + uid;
        if (mSensorsApi != null) {
            mSensorsApi.login(id);
        }

    }

    /**
     * Sends init_subscribe when a subscription flow starts. price_value is always present;
     * preferential_amount and actual_price_value appear only when their Float is non-null. Any
     * exception, including JSONException, is rethrown unchecked through sneakyThrow instead of
     * being swallowed.
     */
    public static final void trackInitSubscribe(String sourcePage, String sourceBookId, float price, Float discountPrice, Float preferentialPrice, String cycle, String productId, int period) {
        try {
            // The property object is created by the helper from the cycle and product id; the puts
            // below then add the snake_case keys this event sends.
            var contents = WelvaNoHelpers.createEmptyJson(cycle, "subscribeCycle", productId, "productId");
            contents.put("source_page", sourcePage);
            contents.put("source_book_id", sourceBookId);
            contents.put("price_value", Float.valueOf(price));
            if (discountPrice != null) {
                contents.put("preferential_amount", Float.valueOf(discountPrice.floatValue()));
            }

            if (preferentialPrice != null) {
                contents.put("actual_price_value", Float.valueOf(preferentialPrice.floatValue()));
            }
            contents.put("subscribe_cycle", cycle);
            contents.put("product_id", productId);
            contents.put("period", period);
            contents.put("purchase_method", "googleplay");
            // This flag is sent as true on every call; nothing here checks whether it really is
            // the user's first time.
            contents.put("$is_first_time", true);
            if (mSensorsApi != null) {
                mSensorsApi.track("init_subscribe", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** The reader payment page's subscribe click, reported as the start of a subscription. */
    public static final void trackSubscribeClick(String sourcePage, String sourceBookId, double price, float discountPrice, double preferentialPrice, int cycle, String productId, int period) {
        // The double prices are narrowed to float and the int cycle becomes its decimal string, so
        // cycle 30 is sent as "30"; discountPrice is boxed here and never null, so
        // preferential_amount is always present for this path.
        trackInitSubscribe(sourcePage, sourceBookId, (float) price, discountPrice, (float) preferentialPrice, String.valueOf(cycle), productId, period);
    }

    /** The reader payment page's coin package click ("recharge_click"); null values leave their key out. */
    public static final void trackRechargeClick(int coinNum, double discount, int premiumNum, String productId, String rechargeType, String sourcePage, String platform, String eventId, String eventType, String bookId) {
        // Every value is put unconditionally; org.json's put with a null value removes the key, so
        // a null productId simply leaves product_id out of the event.
        try {
            JSONObject contents = new JSONObject();
            contents.put("coin_num", coinNum);
            contents.put("discount", discount);
            contents.put("premium_num", premiumNum);
            contents.put("product_id", productId);
            contents.put("recharge_type", rechargeType);
            contents.put("source_page", sourcePage);
            contents.put("purchase_method", platform);
            contents.put("event_id", eventId);
            contents.put("event_type", eventType);
            contents.put("source_book_id", bookId);
            if (mSensorsApi != null) {
                mSensorsApi.track("recharge_click", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends the subscribe event for a confirmed subscription, with the same price rules as
     * trackInitSubscribe plus free_gain fixed to false. subscribeSuccess and subscriptionPurchase
     * both forward here.
     */
    public static final void trackSubscribe(float price, Float discountPrice, Float preferentialPrice, String subscribeCycle, String productId, int period, String sourcePage, String bookId) {
        try {
            var map = WelvaNoHelpers.createEmptyJson(productId, "productId", bookId, "sourceBookId");
            map.put("free_gain", false);
            map.put("price_value", Float.valueOf(price));
            if (discountPrice != null) {
                map.put("preferential_amount", Float.valueOf(discountPrice.floatValue()));
            }

            if (preferentialPrice != null) {
                map.put("actual_price_value", Float.valueOf(preferentialPrice.floatValue()));
            }
            map.put("subscribe_cycle", subscribeCycle);
            map.put("product_id", productId);
            map.put("period", period);
            map.put("purchase_method", "googleplay");
            map.put("source_page", sourcePage);
            map.put("source_book_id", bookId);
            map.put("$is_first_time", true);
            if (mSensorsApi != null) {
                mSensorsApi.track("subscribe", map);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends start_purchase and keeps its property object in pendingPurchase for completePurchase.
     * The Integer and Float amounts and the event and book ids are optional and left out when
     * null.
     */
    public static final void trackStartPurchase(Integer coins, Float purchaseValue, Integer vouchers, String productId, String purchaseType, String sourcePage, String purchaseMethod, String eventId, String eventType, String bookId) {
        try {
            var contents = WelvaNoHelpers.createEmptyJson(purchaseType, "purchaseType", purchaseMethod, "purchaseMethod");
            // The object is stored before it is filled, and the same reference is filled and
            // tracked below, so pendingPurchase ends up holding every property the start event
            // sent. A second start before completion replaces the first one.
            pendingPurchase = contents;
            if (coins != null) {
                contents.put("coins_value", coins.intValue());
            }

            if (purchaseValue != null) {
                contents.put("purchase_value", Float.valueOf(purchaseValue.floatValue()));
            }

            if (vouchers != null) {
                contents.put("vouchers_value", vouchers.intValue());
            }
            if (eventId != null) {
                contents.put("event_id", eventId);
            }
            if (eventType != null) {
                contents.put("event_type", eventType);
            }
            if (bookId != null) {
                contents.put("book_id", bookId);
            }
            contents.put("product_id", productId);
            contents.put("purchase_type", purchaseType);
            contents.put("source_page", sourcePage);
            contents.put("purchase_method", purchaseMethod);
            contents.put("$is_first_time", true);
            if (mSensorsApi != null) {
                mSensorsApi.track("start_purchase", pendingPurchase);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Finishes the purchase begun by trackStartPurchase. It adds success, is_restore=false and,
     * when given, error_code to the stored object and sends it as complete_purchase, so that event
     * repeats every start property. With no pending purchase it does nothing.
     */
    public static final void completePurchase(String status, boolean success) {
        try {
            JSONObject purchase = pendingPurchase;
            if (purchase != null) {
                purchase.put("success", success);
                purchase.put("is_restore", false);
                if (status != null) {
                    purchase.put("error_code", status);
                }

                if (mSensorsApi != null) {
                    mSensorsApi.track("complete_purchase", pendingPurchase);
                }
                // Cleared after sending, so a second completion for the same purchase is ignored
                // and cannot be reported twice.
                pendingPurchase = null;
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** A finished purchase of a known product: the complete_purchase event, not a restore. */
    public static final void trackPurchaseResult(int coins, float purchaseValue, int vouchers, String productId, boolean success, String purchaseMethod, String purchaseType, String sourcePage, String orderId) {
        // Sends complete_purchase built from the arguments alone, without pendingPurchase;
        // order_id is included only when non-null.
        try {
            JSONObject contents = new JSONObject();
            contents.put("coins_value", coins);
            contents.put("purchase_value", Float.valueOf(purchaseValue));
            contents.put("vouchers_value", vouchers);
            contents.put("product_id", productId);
            contents.put("success", success);
            contents.put("is_restore", false);
            contents.put("purchase_method", purchaseMethod);
            contents.put("purchase_type", purchaseType);
            contents.put("source_page", sourcePage);
            if (orderId != null) {
                contents.put("order_id", orderId);
            }
            if (mSensorsApi != null) {
                mSensorsApi.track("complete_purchase", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** A finished payment whose product is not in the list: only the order and the outcome. */
    public static final void trackPayResult(String orderId, boolean success) {
        // Also sends complete_purchase, but with only the optional order id, the outcome and
        // is_restore=false.
        try {
            JSONObject contents = new JSONObject();
            if (orderId != null) {
                contents.put("order_id", orderId);
            }
            contents.put("success", success);
            contents.put("is_restore", false);
            if (mSensorsApi != null) {
                mSensorsApi.track("complete_purchase", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends complete_purchase with is_restore=true. The amount arguments are optional and left out
     * when null, and error_code is added only when non-null; purchaseResult forwards here.
     */
    public static final void trackRestorePurchase(Integer coins, Float purchaseValue, Integer vouchers, String productId, boolean success, String purchaseMethod, String purchaseType, String sourcePage, String errorCode) {
        try {
            var contents = WelvaNoHelpers.createEmptyJson(productId, "productId", purchaseType, "purchaseType");
            if (coins != null) {
                contents.put("coins_value", coins.intValue());
            }

            if (purchaseValue != null) {
                contents.put("purchase_value", Float.valueOf(purchaseValue.floatValue()));
            }

            if (vouchers != null) {
                contents.put("vouchers_value", vouchers.intValue());
            }
            contents.put("product_id", productId);
            contents.put("success", success);
            contents.put("is_restore", true);
            contents.put("purchase_method", purchaseMethod);
            contents.put("purchase_type", purchaseType);
            contents.put("source_page", sourcePage);
            if (errorCode != null) {
                contents.put("error_code", errorCode);
            }
            contents.put("$is_first_time", true);
            if (mSensorsApi != null) {
                mSensorsApi.track("complete_purchase", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The Facebook and Firebase calls run unguarded, so this needs init to have run; Sensors is
     * not told about searches.
     */
    public static final void trackSearch() {
        mFbLogger.logEvent("fb_mobile_search");
        mAnalytics.firebaseAnalytics.logEvent(null, "search");
    }

    public static void trackLongClick(boolean dir) {
        // Facebook receives the flag as the string "true" or "false", while Firebase on the next
        // line gets the boolean itself.
        mFbLogger.logEvent("lib_book_long_click", BundleKt.bundleOf(new Pair<>("dir", String.valueOf(dir))));
        mAnalytics.firebaseAnalytics.logEvent(BundleKt.bundleOf(new Pair<>("dir", dir)), "lib_book_long_click");
    }

    /**
     * Reports one registration to three trackers: Facebook's standard completion event, a Firebase
     * event named "login", and AppsFlyer's registration event with no values.
     */
    public static final void trackRegistrationComplete() {
        mFbLogger.logEvent("fb_mobile_complete_registration");
        mAnalytics.firebaseAnalytics.logEvent(null, "login");
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        instance.logEvent(mContext, "af_complete_registration", null);
    }

    /**
     * Reports a purchase amount to Facebook, AppsFlyer and Firebase, each in its own number
     * format. Only Facebook gets a currency fallback, so AppsFlyer and Firebase receive the
     * currency string exactly as passed, blank included.
     */
    public static final void trackPurchase(float purchaseValue, String currency, String bookId) {
        // Only the Facebook event falls back to USD; the other trackers get the currency as passed in
        String fbCurrency = kotlin.text.StringsKt.isBlank(currency) ? "USD" : currency;

        //FB广告统计
        AppEventsLogger loggerImpl = mFbLogger;
        // Going through the float's decimal string keeps the printed value, so 4.99f becomes
        // exactly 4.99 instead of the binary float's long expansion.
        BigDecimal amount = new BigDecimal(String.valueOf(purchaseValue));
        // Currency.getInstance throws IllegalArgumentException for a code it does not know; only a
        // blank code is replaced with USD above.
        Currency fbCurrencyInstance = Currency.getInstance(fbCurrency);
        Bundle parameters = BundleKt.bundleOf(new Pair<>("fb_content_type", "product"), new Pair<>("fb_content_id", bookId));
        // The purchase call runs only when the crash shield has not marked the logger as crashing,
        // and any throwable from it goes to the shield handler instead of reaching the caller.
        if (!CrashShieldHandler.isObjectCrashing(loggerImpl)) {
            try {
                AutomaticAnalyticsLogger.isImplicitPurchaseLoggingEnabled();
                loggerImpl.logPurchase(amount, fbCurrencyInstance, parameters);
            } catch (Throwable t) {
                CrashShieldHandler.handleThrowable(t, loggerImpl);
            }
        }
        //AF广告统计
        final Map<String, Object> af_purchase_event_values = new LinkedHashMap<>();
        // The float is widened to its exact binary value and then rounded half-up to five
        // decimals, so 4.99f, stored as about 4.98999977, is sent as 4.99.
        af_purchase_event_values.put("af_revenue", new BigDecimal(purchaseValue).setScale(5, BigDecimal.ROUND_HALF_UP).doubleValue());
        af_purchase_event_values.put("af_currency", currency);
        AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        appsFlyerLib.logEvent(mContext, "af_purchase", af_purchase_event_values);
        //firebase统计
        AnalyticsTracker analytics = mAnalytics;
        // The value is scaled by a million in float arithmetic, truncated to a long, divided back
        // to a double and rounded to five decimals; for example 2.5f gives 2500000, then 2.5, then
        // 2.5.
        double value = new BigDecimal((long) (purchaseValue * 1000000L) / 1e6).setScale(5, BigDecimal.ROUND_HALF_UP).doubleValue();
        Bundle purchaseBundle = new Bundle();
        purchaseBundle.putDouble("value", value);
        purchaseBundle.putString("currency", currency);
        analytics.firebaseAnalytics.logEvent(purchaseBundle, "purchase");
    }

    /**
     * Sends recommend_change_click with the page and recommend id; recommendRefresh forwards here.
     */
    public static final void trackRecommendChange(String page, String recommendId) {
        try {
            var contents = WelvaNoHelpers.createEmptyJson(page, "page", recommendId, "recommendId");
            contents.put("page", page);
            contents.put("recommend_id", recommendId);

            if (mSensorsApi != null) {
                mSensorsApi.track("recommend_change_click", contents);
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends start_defer_deeplink from a deferred deep link's parameters. Each missing ndl_ or
     * media_source key becomes an empty string, so all five id properties are always present; the
     * map itself must not be null.
     */
    public static final void trackDeferDeeplink(String deeplink_type, LinkedHashMap<String, String> linkedHashMap) {
        try {
            String campaignId = linkedHashMap.get("ndl_campaign_id");
            if (campaignId == null) {
                campaignId = "";
            }

            String adId = linkedHashMap.get("ndl_ad_id");
            if (adId == null) {
                adId = "";
            }

            String adsetId = linkedHashMap.get("ndl_adset_id");
            if (adsetId == null) {
                adsetId = "";
            }

            String actId = linkedHashMap.get("ndl_act_id");
            if (actId == null) {
                actId = "";
            }

            var mediaSource = linkedHashMap.get("media_source");
            if (mediaSource == null) {
                mediaSource = "";
            }

            var contents = new JSONObject();
            contents.put("campaign_id", campaignId);
            contents.put("ad_id", adId);
            contents.put("adset_id", adsetId);
            contents.put("ad_act_id", actId);
            contents.put("media_source", mediaSource);
            contents.put("deeplink_type", deeplink_type);
            contents.put("$is_first_time", true);
            if (mSensorsApi != null) {
                mSensorsApi.track("start_defer_deeplink", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends show_quick_purchase; the object starts from source_page, and the book, event id and
     * event type are added only when non-null. trackDialogShow forwards here.
     */
    public static final void trackQuickPurchaseShow(String sourcePage, String bookId, String eventId, String eventType) {
        try {
            var contents = UiUtils.trackProperties("source_page", sourcePage);
            if (bookId != null) {
                contents.put("book_id", bookId);
            }
            if (eventId != null) {
                contents.put("event_id", eventId);
            }
            if (eventType != null) {
                contents.put("event_type", eventType);
            }
            if (mSensorsApi != null) {
                mSensorsApi.track("show_quick_purchase", contents);
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final void trackValueOnly(String key, String value) {
        // Does not report anything.
    }

    /**
     * Reports one wishlist add to all three ad trackers. The Facebook event carries the book id,
     * while the Firebase and AppsFlyer events carry no parameters; trackAddLibrary forwards here.
     */
    public static final void trackAddToWishlist(String bookId) {
        //FB加入收藏事件
        logFacebookWishlist(bookId);

        //firebase加入收藏事件
        mAnalytics.firebaseAnalytics.logEvent(null, "add_to_wishlist");

        //AF加入收藏事件
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        instance.logEvent(mContext, "af_add_to_wishlist", null);
    }

    /**
     * Facebook-only wishlist event carrying the book id and USD; logAddToLibrary calls this alone,
     * without the Firebase or AppsFlyer events.
     */
    public static final void logFacebookWishlist(String bookId) {
        //FB加入收藏事件
        mFbLogger.logEvent("fb_mobile_add_to_wishlist", BundleKt.bundleOf(
                        new Pair<>("fb_content_type", "product"), new Pair<>("fb_content_id", bookId), new Pair<>("fb_currency", "USD")
                ));
    }

    /**
     * Logs a Facebook spent-credits event for the book, then counts unlocks in the analytics
     * preferences and sends an AppsFlyer milestone event when the count reaches 10 or 50.
     */
    public static void trackChapterUnlock(String bookId) {
        //FB解锁章节事件
        mFbLogger.logEvent("fb_mobile_spent_credits", BundleKt.bundleOf(
                        new Pair<>("fb_content_type", "product"), new Pair<>("fb_content_id", bookId)
                ));

        //累计解锁章节达到10章、50章时，上报af
        SharedPreferences prefs = mPref;
        // The stored count is read and incremented before the checks; for example a stored 9
        // becomes 10, which fires chapter_unlock_10, and 10 is then saved.
        int unlockCount = prefs.getInt("chapter_unlock_count", 0) + 1;
        // The checks test equality, so each milestone fires once, on the exact unlock that reaches
        // it; the 11th or 51st unlock sends nothing.
        if (unlockCount == 10) {
            AppsFlyerLib instance = AppsFlyerLib.getInstance();
            instance.logEvent(mContext, "chapter_unlock_10", kotlin.collections.MapsKt.emptyMap());
        }

        if (unlockCount == 50) {
            AppsFlyerLib instance = AppsFlyerLib.getInstance();
            instance.logEvent(mContext, "chapter_unlock_50", kotlin.collections.MapsKt.emptyMap());
        }

        // apply writes asynchronously; the count keeps growing past 50 and never resets here.
        mPref.edit().putInt("chapter_unlock_count", unlockCount).apply();
    }

    /**
     * Sets app_language on the Sensors user profile instead of sending an event; unlike the event
     * methods it has no try block around building the object.
     */
    public static final void setAppLanguage(String language) {
        var local = UiUtils.trackProperties("app_language", language);
        if (mSensorsApi != null) {
            mSensorsApi.profileSet(local);
        }
    }

    /**
     * Sends register with success fixed to true, so only successful registrations are reported
     * through this method.
     */
    public static void trackRegister(String loginType) {
        try {
            var contents = new JSONObject();
            contents.put("login_type", loginType);
            contents.put("success", true);
            if (mSensorsApi != null) {
                mSensorsApi.track("register", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends login with its outcome; error_code appears only when non-null, so a success with a
     * null code carries no error key.
     */
    public static final void trackLogin(String loginType, String sourcePage, boolean success, String errorCode) {
        try {
            var contents = new JSONObject();
            contents.put("login_type", loginType);
            contents.put("success", success);
            contents.put("source_page", sourcePage);
            if (errorCode != null) {
                contents.put("error_code", errorCode);
            }
            if (mSensorsApi != null) {
                mSensorsApi.track("login", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * An empty position sends both events without a parameter bundle; position must not be null,
     * because its length is read directly.
     */
    public static final void trackShare(String position) {
        //FB分享事件
        mFbLogger.logEvent("fb_mobile_rate", (position.length() > 0 ? BundleKt.bundleOf(new Pair<>("position", position)) : null));

        //firebase分享事件
        AnalyticsTracker analytics = mAnalytics;
        // The Firebase event is named share, while the Facebook event above uses the rate event
        // name.
        analytics.firebaseAnalytics.logEvent((position.length() > 0 ? BundleKt.bundleOf(new Pair<>("position", position)) : null), "share");
    }

    /** The reader's automatic add to library, reported like a wishlist add. */
    public static final void trackAddLibrary(String bookId) {
        trackAddToWishlist(bookId);
    }

    /** The reader's name for trackAddToLibrary. */
    public static final void trackLibraryAction(String bookId, String bookStatus, boolean isUserAdd, String position) {
        trackAddToLibrary(bookId, bookStatus, isUserAdd, position);
    }

    /**
     * Sends add_to_library with the book, its status, whether the user added it and where;
     * trackLibraryAction forwards here.
     */
    public static final void trackAddToLibrary(String bookId, String bookStatus, boolean isUserAdd, String position) {
        try {
            var contents = WelvaNoHelpers.createEmptyJson(bookId, "bookId", bookStatus, "status");
            contents.put("book_id", bookId);
            contents.put("book_status", bookStatus);
            contents.put("is_user_add", isUserAdd);
            contents.put("position", position);
            if (mSensorsApi != null) {
                mSensorsApi.track("add_to_library", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends reader_nocoin_dialog_click for a click in the no-coin dialog, keyed by chapter, book
     * and click position.
     */
    public static final void trackNoCoinDialogClick(int chapterCode, String chapterId, String bookId, String clickPosition) {
        try {
            var contents = WelvaNoHelpers.createEmptyJson(chapterId, "chapterId", bookId, "bookId");
            contents.put("chapter_id", chapterId);
            contents.put("chapter_code", chapterCode);
            contents.put("book_id", bookId);
            contents.put("click_position", clickPosition);
            if (mSensorsApi != null) {
                mSensorsApi.track("reader_nocoin_dialog_click", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends banner_click with a fixed banner_type of "2" and the current section read from the
     * task store at call time and sent as a string; bannerClick forwards here.
     */
    public static final void trackBannerClick(String bannerId, String bannerPosition, String eventId, String groupId) {
        try {
            var contents = WelvaNoHelpers.createEmptyJson(eventId, "eventId", groupId, "groupId");
            contents.put("banner_type", "2");
            contents.put("banner_id", bannerId);
            contents.put("banner_position", bannerPosition);
            contents.put("event_id", eventId);
            contents.put("group_id", groupId);
            contents.put("section", String.valueOf(AppInjection.getTaskStore().getSection()));
            if (mSensorsApi != null) {
                mSensorsApi.track("banner_click", contents);
            }

        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends read_start; source_position appears only when params is non-null. readBegin and
     * readStart both forward here with their own argument orders.
     */
    public static final void trackReadStart(String bookId, String sourcePage, boolean firstRead, String params) {
        try {
            var contents = new JSONObject();
            contents.put("book_id", bookId);
            contents.put("source_page", sourcePage);
            contents.put("user_first_read", firstRead);
            if (params != null) {
                contents.put("source_position", params);
            }
            contents.put("$is_first_time", true);
            if (mSensorsApi != null) {
                mSensorsApi.track("read_start", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends message_item_click; book_id is optional, while has_image and is_fold are always sent.
     */
    public static final void trackMessageClick(String messageId, String messageType, String bookId, boolean hasImage, boolean isFold) {
        try {
            var contents = WelvaNoHelpers.createEmptyJson(messageId, "messageId", messageType, "messageType");
            contents.put("msg_id", messageId);
            contents.put("type", messageType);
            if (bookId != null) {
                contents.put("book_id", bookId);
            }
            contents.put("has_image", hasImage);
            contents.put("is_fold", isFold);
            if (mSensorsApi != null) {
                mSensorsApi.track("message_item_click", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends view_chapter_locked; defaultPrice is sent as price and isOnSale as is_discount.
     * unlockPageShow forwards here.
     */
    public static final void trackViewChapterLocked(String bookId, String chapterId, int chapterCode, boolean isFirstLocked, int defaultPrice, boolean isOnSale, String type) {
        try {
            var contents = WelvaNoHelpers.createEmptyJson(bookId, "bookId", chapterId, "chapterId");
            contents.put("book_id", bookId);
            contents.put("chapter_id", chapterId);
            contents.put("chapter_code", chapterCode);
            contents.put("is_first_locked", isFirstLocked);
            contents.put("price", defaultPrice);
            contents.put("is_discount", isOnSale);
            contents.put("type", type);
            if (mSensorsApi != null) {
                mSensorsApi.track("view_chapter_locked", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends view_book_details with is_preview_page always false, and the isFinish argument sent
     * under is_reader_cover.
     */
    public static final void trackViewBookDetails(String sourcePage, String bookId, String bookStatus, boolean isFinish) {
        try {
            var contents = WelvaNoHelpers.createEmptyJson(bookId, "bookId", bookStatus, "status");
            contents.put("source_page", sourcePage);
            contents.put("book_id", bookId);
            contents.put("book_status", bookStatus);
            contents.put("is_preview_page", false);
            contents.put("is_reader_cover", isFinish);
            if (mSensorsApi != null) {
                mSensorsApi.track("view_book_details", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends item_click for a book tapped in a list. Both indexes, the page and the book id are
     * always sent; the recommend, ranking and data ids appear only when non-null.
     */
    public static final void trackItemClick(int index_in_group, int index_in_page, String recommendId, String page, String ranking_type, String bookId, String ranking_id, String ranking_scope, String data_id) {
        try {
            var contents = WelvaNoHelpers.createEmptyJson(page, "page", bookId, "bookId");
            contents.put("index_in_group", index_in_group);
            contents.put("index_in_page", index_in_page);
            if (recommendId != null) {
                contents.put("recommend_id", recommendId);
            }
            contents.put("page", page);
            if (ranking_type != null) {
                contents.put("ranking_type", ranking_type);
            }
            contents.put("book_id", bookId);
            if (ranking_id != null) {
                contents.put("ranking_id", ranking_id);
            }

            if (ranking_scope != null) {
                contents.put("ranking_scope", ranking_scope);
            }

            if (data_id != null) {
                contents.put("data_id", data_id);
            }
            if (mSensorsApi != null) {
                mSensorsApi.track("item_click", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void trackItemClickWithDefaults(int indexInGroup, int indexInPage, String recommendId, String page, String bookId, int mask) {
        // Bit 4 of mask drops recommendId; ranking and data ids are always left out
        trackItemClick(indexInGroup, indexInPage, (mask & 4) != 0 ? null : recommendId, page, null, bookId, null, null, null);
    }

    /**
     * Sends popup_show with the popup ids and the current section from the task store; its
     * properties match trackPopupClick, and only the event name differs.
     */
    public static final void trackPopupShow(String popupId, String popupType, String popupPosition, String eventId, String groupId) {
        try {
            var contents = WelvaNoHelpers.createEmptyJson(eventId, "eventId", groupId, "groupId");
            contents.put("popup_id", popupId);
            contents.put("popup_type", popupType);
            contents.put("popup_position", popupPosition);
            contents.put("event_id", eventId);
            contents.put("group_id", groupId);
            contents.put("section", String.valueOf(AppInjection.getTaskStore().getSection()));
            if (mSensorsApi != null) {
                mSensorsApi.track("popup_show", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends popup_click with the same property set as trackPopupShow, under the click event name.
     */
    public static final void trackPopupClick(String popupId, String popupType, String popupPosition, String eventId, String groupId) {
        try {
            var contents = WelvaNoHelpers.createEmptyJson(eventId, "eventId", groupId, "groupId");
            contents.put("popup_id", popupId);
            contents.put("popup_type", popupType);
            contents.put("popup_position", popupPosition);
            contents.put("event_id", eventId);
            contents.put("group_id", groupId);
            contents.put("section", String.valueOf(AppInjection.getTaskStore().getSection()));
            if (mSensorsApi != null) {
                mSensorsApi.track("popup_click", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends tag_book_click with the tag, page and book id; tagBookClick forwards here with its
     * keyword as the tag.
     */
    public static final void trackTagBookClick(String page, String bookId, String tag) {
        try {
            var contents = new JSONObject();
            contents.put("tag", tag);
            contents.put("page", page);
            contents.put("book_id", bookId);
            if (mSensorsApi != null) {
                mSensorsApi.track("tag_book_click", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

    }

    /**
     * Forwards to trackPurchase, so the amount goes to Facebook, AppsFlyer and Firebase but not to
     * Sensors.
     */
    public static final void purchaseRevenue(float purchaseValue, String currency, String bookId) {
        trackPurchase(purchaseValue, currency, bookId);
    }

    /**
     * Despite its name, this routes to trackRestorePurchase, so the event it sends carries
     * is_restore=true.
     */
    public static final void purchaseResult(Integer coins, Float purchaseValue, Integer vouchers, String productId, boolean success, String purchaseMethod, String purchaseType, String sourcePage, String errorCode) {
        trackRestorePurchase(coins, purchaseValue, vouchers, productId, success, purchaseMethod, purchaseType, sourcePage, errorCode);
    }

    /**
     * Completes the pending coin purchase through completePurchase; it sends nothing when no
     * start_purchase is waiting.
     */
    public static final void vipPurchaseResult(String status, boolean success) {
        completePurchase(status, success);
    }

    /** subscriptionPurchase, under the name the VIP page calls after a verified subscription. */
    public static final void subscribeSuccess(float price, Float discountPrice, Float preferentialPrice, String subscribeCycle, String productId, int period, String sourcePage, String bookId) {
        trackSubscribe(price, discountPrice, preferentialPrice, subscribeCycle, productId, period, sourcePage, bookId);
    }

    /**
     * A paid subscription as a purchase for the ad trackers (USD, as the page prices are); the
     * order id is not part of those events.
     */
    public static final void purchaseSuccess(float purchaseValue, String orderId, String bookId) {
        // The orderId argument is accepted but not passed on; only the value, USD and the book id
        // reach trackPurchase.
        trackPurchase(purchaseValue, "USD", bookId);
    }

    /**
     * Same forwarding as subscribeSuccess, to trackSubscribe with the arguments unchanged.
     */
    public static final void subscriptionPurchase(float price, Float discountPrice, Float preferentialPrice, String subscribeCycle, String productId, int period, String sourcePage, String bookId) {
        trackSubscribe(price, discountPrice, preferentialPrice, subscribeCycle, productId, period, sourcePage, bookId);
    }

    /**
     * Forwards to trackViewChapterLocked with the same argument order.
     */
    public static final void unlockPageShow(String bookId, String chapterId, int chapterCode, boolean isFirstLocked, int defaultPrice, boolean isOnSale, String type) {
        trackViewChapterLocked(bookId, chapterId, chapterCode, isFirstLocked, defaultPrice, isOnSale, type);
    }

    /**
     * Forwards with trackReadStart's own argument order, unlike readStart below.
     */
    public static final void readBegin(String bookId, String sourcePage, boolean firstRead, String params) {
        trackReadStart(bookId, sourcePage, firstRead, params);
    }

    /** trackReadStart with the reader's argument order: source page first, params before the flag. */
    public static final void readStart(String sourcePage, String bookId, String params, boolean firstRead) {
        trackReadStart(bookId, sourcePage, firstRead, params);
    }

    /**
     * Facebook wishlist event only; the Firebase and AppsFlyer events sent by trackAddToWishlist
     * are not sent here.
     */
    public static final void logAddToLibrary(String bookId) {
        logFacebookWishlist(bookId);
    }

    /**
     * Sends view_genres with the id under genres_id, unlike genreClick, which uses the genre_id
     * key and another event name.
     */
    public static final void trackViewGenres(String genresId) {
        try {
            var local = new JSONObject();
            local.put("genres_id", genresId);
            if (mSensorsApi != null) {
                mSensorsApi.track("view_genres", local);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original exception is rethrown unchanged
        // and this method never returns; the RuntimeException return type only lets callers write
        // throw sneakyThrow(t).
        throw (T) thrown;
    }

    // The names the store screens report their clicks by.

    public static final void bannerClick(String bannerId, String title, String eventId, String groupId) {
        // The title argument is sent as banner_position by trackBannerClick.
        trackBannerClick(bannerId, title, eventId, groupId);
    }

    /**
     * Forwards to trackRecommendChange with the same arguments.
     */
    public static final void recommendRefresh(String page, String recommendId) {
        trackRecommendChange(page, recommendId);
    }

    /** A book tapped in a list; the arguments are trackItemClick's, in its order. */
    public static final void bookClick(int indexInGroup, int indexInPage, String recommendId, String page, String rankingType, String bookId, String rankingId, String rankingScope, String dataId) {
        trackItemClick(indexInGroup, indexInPage, recommendId, page, rankingType, bookId, rankingId, rankingScope, dataId);
    }

    /**
     * Same forwarding as bookClick, kept under a second name.
     */
    public static final void trackBookClick(int indexInGroup, int indexInPage, String recommendId, String page, String rankingType, String bookId, String rankingId, String rankingScope, String dataId) {
        trackItemClick(indexInGroup, indexInPage, recommendId, page, rankingType, bookId, rankingId, rankingScope, dataId);
    }

    /**
     * Sends genre_click with the id under genre_id; a JSON failure is rethrown unchecked like the
     * other event methods.
     */
    public static final void genreClick(String genreId) {
        try {
            JSONObject contents = new JSONObject();
            contents.put("genre_id", genreId);
            if (mSensorsApi != null) {
                mSensorsApi.track("genre_click", contents);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The keyword is sent as the tag property by trackTagBookClick.
     */
    public static final void tagBookClick(String page, String bookId, String keyword) {
        trackTagBookClick(page, bookId, keyword);
    }

    /** Binds the analytics identity to the signed-in user (loginWithUserId). */
    public static final void bindUser(Context context, int uid) {
        // The context is passed through but not used by loginWithUserId.
        loginWithUserId(context, uid);
    }

    /** Reports that a sign-in completed. */
    public static final void loginSuccess() {
        // Sends login_success with no custom properties; nothing is sent while the SDK handle is
        // null.
        if (mSensorsApi != null) {
            mSensorsApi.track("login_success");
        }
    }

    /** The payment pages' name for trackPurchase: a finished coin purchase with its book source. */
    public static final void trackPurchaseSuccess(float purchaseValue, String currency, String bookId) {
        // Forwards to trackPurchase with the currency unchanged, so only Facebook falls back to
        // USD when it is blank.
        trackPurchase(purchaseValue, currency, bookId);
    }

    /** The payment dialog's name for trackQuickPurchaseShow. */
    public static final void trackDialogShow(String sourcePage, String bookId, String eventId, String eventType) {
        trackQuickPurchaseShow(sourcePage, bookId, eventId, eventType);
    }

    /** The payment dialog's name for trackStartPurchase, sent when an order is created. */
    public static final void trackOrderCreate(Integer coins, Float purchaseValue, Integer vouchers, String productId, String purchaseType, String sourcePage, String purchaseMethod, String eventId, String eventType, String bookId) {
        // Because this goes through trackStartPurchase, it also replaces pendingPurchase with the
        // new order's properties.
        trackStartPurchase(coins, purchaseValue, vouchers, productId, purchaseType, sourcePage, purchaseMethod, eventId, eventType, bookId);
    }
}
