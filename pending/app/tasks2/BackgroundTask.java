/*
 * Runs one of many unrelated jobs on whatever thread executes it: run() switches on kind and casts
 * the three Object slots (target, argument, extra) to the types that job expects. The slot
 * contents must match the kind, because a mismatch fails with ClassCastException inside run().
 * Kinds 2 and 1 work as a pair: callAndPost calls a Callable and then posts a new kind-1 task to a
 * Handler, and that task hands the result to a Consumer on the Handler's thread. Kind 21 reposts
 * itself once per animation frame until its scroller finishes. Kind 23 blocks the running thread
 * for a computed back-off delay after sending a report.
 */
package app.tasks2;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Consumer;
import androidx.work.impl.model.a0_2;
import androidx.work.impl.r_2;
import androidx.work.impl.x_2;

import async.BookReportDataRepository;
import async.InstallationStore;

import com.facebook.q_2;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.f1_2;
import com.google.android.gms.common.api.internal.g1_2;
import com.google.android.gms.internal.ads.zzbmd;
import com.google.android.gms.internal.ads.zzbzw;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzcgb;
import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzby;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzdi;
import com.google.android.gms.internal.measurement.zzfo;
import com.google.android.gms.internal.measurement.zzfu;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.measurement.internal.b1_2;
import com.google.android.gms.measurement.internal.h0_2;
import com.google.android.gms.measurement.internal.j0_2;
import com.google.android.gms.measurement.internal.l2_2;
import com.google.android.gms.measurement.internal.m3_2;
import com.google.android.gms.measurement.internal.n1_2;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.measurement.internal.p3;
import com.google.android.gms.measurement.internal.q0_2;
import com.google.android.gms.measurement.internal.t0_2;
import com.google.android.gms.measurement.internal.t3_2;
import com.google.android.gms.measurement.internal.y0_2;
import com.google.android.gms.measurement.internal.z2_2;
import com.google.android.gms.measurement.internal.z_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zziq$zza;
import com.google.android.gms.measurement.internal.zznt;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.book.db.TaggedHolder;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.bridge.CookieDialog;
import bridge.ScreenCutoutStore;

import billing.AppDataHolder;
import billing.BillingConnection;
import billing.BillingEvents;
import billing.BillingLogger;
import billing.BillingResult;
import billing.BookReportCheckedChangeListener;
import billing.MessageRelay;

import app.analytics.ServiceHolder;
import behavior.HeaderScrollBehavior;
import core.AppCore;
import messaging.DirectExecutor;
import messaging.MessengerClient;
import reports.ReportQueueWorker;
import requests.SignalRequest;
import signals.SignalCallback;
import app.tagged.TaggedDelegate;
import app.util.ModelMappersKt;
import views.FrameAttacher;

public final class BackgroundTask implements Runnable {
    /**
     * Third payload slot; its type depends on kind, for example the Handler for kind 2, the
     * service object for kinds 13 to 19, or the ReportQueueWorker for kind 23.
     */
    public final Object extra;
    /**
     * Second payload slot, for example the Consumer for kind 2, the result value for kind 1, or
     * the Context for kind 6.
     */
    public final Object argument;
    /**
     * First payload slot, usually the object acted upon, for example the Callable for kind 2, the
     * Consumer for kind 1, or the ScreenCutoutStore for kind 6.
     */
    public final Object target;
    // Selects which job run() performs.
    public int kind;

    /**
     * Fills the slots in the order target, argument, extra. The constructor below takes the same
     * values in a different order, so callers must match the parameter order to the slot each job
     * reads.
     */
    public BackgroundTask(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Takes extra first and kind second. callAndPost uses this form as new BackgroundTask(this, 1,
     * consumer, result), which sets extra to the posting task, target to the Consumer and argument
     * to the result. Case 1 then runs consumer.accept(result).
     */
    public BackgroundTask(Object extra, int kind, Object target, Object argument) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Delegates to the extra-first form, so worker lands in extra, the report in target and the
     * installation store in argument, which is the layout case 23 reads.
     */
    public BackgroundTask(ReportQueueWorker worker, com.google.firebase.crashlytics.internal.common.a report, InstallationStore installationId) {
        this(worker, 23, report, installationId);
    }

    /**
     * Builds a kind-3 task whose slots hold exactly what startWork casts back: the processor, the
     * request and the TaggedHolder.
     */
    public BackgroundTask(r_2 processor, x_2 request, TaggedHolder priority) {
        this.kind = 3;
        ModelMappersKt.requireParameterNotNull(processor, "processor");
        this.target = processor;
        this.argument = request;
        this.extra = priority;
    }

    /**
     * Builds a kind-6 task for loadSettings. The "admob" string stored in extra is not read there;
     * loadSettings opens that preferences name directly.
     */
    public BackgroundTask(ScreenCutoutStore cutoutStore, Context context) {
        this.kind = 6;
        this.target = cutoutStore;
        this.argument = context;
        this.extra = "admob";
    }

    /**
     * Passes the Typeface in argument to E on the ServiceHolder's delegate. When no delegate is
     * set, it returns and the typeface is dropped.
     */
    private void applyTypeface() {
        Typeface typeface = (Typeface) this.argument;
        Object obj = this.target;
        ServiceHolder serviceHolder = (ServiceHolder) obj;
        androidx.work.impl.model.f_2 callback = (androidx.work.impl.model.f_2) serviceHolder.delegate;
        if (callback == null) {
            return;
        }
        callback.E(typeface);
    }

    /**
     * Calls the Callable on the current thread. Any Exception is swallowed and leaves result null,
     * so the Consumer receives null on failure instead of an error.
     */
    private void callAndPost() {
        Object result = null;
        try {
            result = ((Callable) this.target).call();
        } catch (Exception e) {
        }
        // Posting a new kind-1 task makes the Consumer run on the Handler's thread rather than on
        // the thread that did the call.
        Consumer consumer = (Consumer) this.argument;
        ((Handler) this.extra).post(new BackgroundTask(this, 1, consumer, result));
    }

    /**
     * Forwards the request and the TaggedHolder to k on the r_2 stored in target.
     */
    private void startWork() {
        ((r_2) this.target).k((x_2) this.argument, (TaggedHolder) this.extra);
    }

    /**
     * Records a billing failure and then tells the listener, with the shared
     * AppDataHolder.failureResult used for both steps.
     */
    private final void reportFailure() {
        BillingConnection billingConnection = (BillingConnection) this.target;
        BookReportCheckedChangeListener bookReportCheckedChangeListener = (BookReportCheckedChangeListener) this.argument;
        q_2 params = (q_2) this.extra;
        BillingLogger logger = billingConnection.logger;
        BillingResult billingResult = AppDataHolder.failureResult;
        zzgh logEntry = BillingEvents.create(24, 4, billingResult);
        // The connection's logger must be an a0_2 instance at runtime, otherwise this cast throws
        // before the listener is told anything.
        a0_2 work = (a0_2) logger;
        work.L(logEntry);
        // The listener gets the same failure result that went into the log entry, together with
        // the a field of the q_2 stored in extra.
        bookReportCheckedChangeListener.onResult(billingResult, params.a);
    }

    /**
     * Reloads every cached ad setting of the ScreenCutoutStore from the "admob" SharedPreferences
     * file.
     */
    private final void loadSettings() {
        Object obj = this.target;
        ScreenCutoutStore screenCutoutStore = (ScreenCutoutStore) obj;
        Context context = (Context) this.argument;
        screenCutoutStore.getClass();
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // All fields are replaced under the store's lock, so other code that takes the same lock
        // never sees a half-loaded mix of old and new values.
        synchronized (screenCutoutStore.lock) {
            screenCutoutStore.preferences = sharedPreferences;
            screenCutoutStore.editor = editor;
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
            // Each read uses the field's current value as its default, so a key missing from the
            // file leaves that field unchanged instead of resetting it.
            screenCutoutStore.useHttps = screenCutoutStore.preferences.getBoolean("use_https", screenCutoutStore.useHttps);
            screenCutoutStore.contentUrlOptedOut = screenCutoutStore.preferences.getBoolean("content_url_opted_out", screenCutoutStore.contentUrlOptedOut);
            screenCutoutStore.contentUrlHashes = screenCutoutStore.preferences.getString("content_url_hashes", screenCutoutStore.contentUrlHashes);
            screenCutoutStore.gadIdless = screenCutoutStore.preferences.getBoolean("gad_idless", screenCutoutStore.gadIdless);
            screenCutoutStore.contentVerticalOptedOut = screenCutoutStore.preferences.getBoolean("content_vertical_opted_out", screenCutoutStore.contentVerticalOptedOut);
            screenCutoutStore.contentVerticalHashes = screenCutoutStore.preferences.getString("content_vertical_hashes", screenCutoutStore.contentVerticalHashes);
            screenCutoutStore.versionCode = screenCutoutStore.preferences.getInt("version_code", screenCutoutStore.versionCode);
            // App settings are rebuilt from two keys, the JSON text and the last-update time.
            // Their defaults come from the existing appSettings' zzc() and zza().
            screenCutoutStore.appSettings = new zzbzw(screenCutoutStore.preferences.getString("app_settings_json", screenCutoutStore.appSettings.zzc()), screenCutoutStore.preferences.getLong("app_settings_last_update_ms", screenCutoutStore.appSettings.zza()));
            screenCutoutStore.appLastBackgroundTimeMs = screenCutoutStore.preferences.getLong("app_last_background_time_ms", screenCutoutStore.appLastBackgroundTimeMs);
            screenCutoutStore.requestInSessionCount = screenCutoutStore.preferences.getInt("request_in_session_count", screenCutoutStore.requestInSessionCount);
            screenCutoutStore.firstAdRequestTimeMs = screenCutoutStore.preferences.getLong("first_ad_req_time_ms", screenCutoutStore.firstAdRequestTimeMs);
            screenCutoutStore.neverPoolSlots = screenCutoutStore.preferences.getStringSet("never_pool_slots", screenCutoutStore.neverPoolSlots);
            screenCutoutStore.displayCutout = screenCutoutStore.preferences.getString("display_cutout", screenCutoutStore.displayCutout);
            screenCutoutStore.appMeasurementNpa = screenCutoutStore.preferences.getInt("app_measurement_npa", screenCutoutStore.appMeasurementNpa);
            screenCutoutStore.sdAppMeasureNpa = screenCutoutStore.preferences.getInt("sd_app_measure_npa", screenCutoutStore.sdAppMeasureNpa);
            screenCutoutStore.sdAppMeasureNpaTimestamp = screenCutoutStore.preferences.getLong("sd_app_measure_npa_ts", screenCutoutStore.sdAppMeasureNpaTimestamp);
            screenCutoutStore.inspectorInfo = screenCutoutStore.preferences.getString("inspector_info", screenCutoutStore.inspectorInfo);
            screenCutoutStore.linkedDevice = screenCutoutStore.preferences.getBoolean("linked_device", screenCutoutStore.linkedDevice);
            screenCutoutStore.linkedAdUnit = screenCutoutStore.preferences.getString("linked_ad_unit", screenCutoutStore.linkedAdUnit);
            // The three IABTCF_ consent keys are read from this same "admob" file, not from the
            // default preferences file.
            screenCutoutStore.gdprApplies = screenCutoutStore.preferences.getString("IABTCF_gdprApplies", screenCutoutStore.gdprApplies);
            screenCutoutStore.purposeConsents = screenCutoutStore.preferences.getString("IABTCF_PurposeConsents", screenCutoutStore.purposeConsents);
            screenCutoutStore.tcString = screenCutoutStore.preferences.getString("IABTCF_TCString", screenCutoutStore.tcString);
            screenCutoutStore.hasConsentForCookies = screenCutoutStore.preferences.getInt("gad_has_consent_for_cookies", screenCutoutStore.hasConsentForCookies);
            // A missing key yields "{}" and so an empty JSONObject. Malformed JSON is logged, and
            // nativeAdvancedSettings keeps its previous value.
            try {
                screenCutoutStore.nativeAdvancedSettings = new JSONObject(screenCutoutStore.preferences.getString("native_advanced_settings", "{}"));
            } catch (JSONException e) {
                zzcat.zzk("Could not convert native advanced settings to json object", e);
            }
            // The hook runs while the lock is still held, after every field has been assigned.
            screenCutoutStore.onSettingsLoaded();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case reads the slots laid out by the constructor or by the caller that created this
        // kind.
        int taskKind = this.kind;
        switch (taskKind) {
            case 0:
                applyTypeface();
                return;
            // Second half of callAndPost: target is the Consumer and argument is the result
            // computed on the other thread, possibly null.
            case 1:
                ((Consumer) this.target).accept(this.argument);
                return;
            case 2:
                callAndPost();
                return;
            case 3:
                startWork();
                return;
            case 4:
                reportFailure();
                return;
            // Forwards a message name and its parameter map to the relay's receiver. If the
            // receiver is null, the message is silently dropped.
            case 5: {
                MessageRelay messageRelay = (MessageRelay) this.target;
                String message = (String) this.argument;
                Map map = (Map) this.extra;
                zzbmd receiver = (zzcgb) messageRelay.receiver;
                if (receiver != null) {
                    receiver.zzd(message, map);
                }
                return;
            }
            case 6:
                loadSettings();
                return;
            // Adds a third-party-cookie flag to the caller's Bundle, then generates a
            // banner-format signal request carrying that bundle as extras. The result goes to the
            // SignalCallback held in extra.
            case 7: {
                com.google.android.gms.ads.nonagon.signalgeneration.a signalSource = (com.google.android.gms.ads.nonagon.signalgeneration.a) this.target;
                Bundle bundle = (Bundle) this.argument;
                SignalCallback callback = (SignalCallback) this.extra;
                CookieDialog cookieDialog = AppCore.instance.cookieDialog;
                Context context = signalSource.a_3;
                CookieManager cookieManager = cookieDialog.getCookieManager();
                // When the cookie dialog provides no CookieManager, the flag is false. Otherwise
                // it is whatever the manager reports for the signal source's b.
                bundle.putBoolean("accept_3p_cookie", cookieManager != null ? cookieManager.acceptThirdPartyCookies(signalSource.b) : false);
                AdFormat adFormat = AdFormat.BANNER;
                TaggedDelegate builder = new TaggedDelegate(15);
                builder.addExtras(bundle);
                TaggedDelegate.generate(context, adFormat, new SignalRequest(builder), callback);
                return;
            }
            // Acknowledges a cloud message. The id is taken from "google.message_id", falling back
            // to "message_id". With no id, an already-completed task with a null result stands in
            // for the send.
            case 8: {
                CloudMessage cloudMessage = (CloudMessage) this.argument;
                Intent intent = cloudMessage.a;
                String stringExtra = intent.getStringExtra("google.message_id");
                if (stringExtra == null) {
                    stringExtra = intent.getStringExtra("message_id");
                }
                BookReportDataRepository task;
                // TextUtils.isEmpty treats both null and "" as missing, so a blank id skips the
                // send as well.
                if (TextUtils.isEmpty(stringExtra)) {
                    task = Tasks.forResult(null);
                } else {
                    Integer productId = null;
                    Bundle bundle2 = new Bundle();
                    String stringExtra2 = cloudMessage.a.getStringExtra("google.message_id");
                    if (stringExtra2 == null) {
                        stringExtra2 = cloudMessage.a.getStringExtra("message_id");
                    }
                    bundle2.putString("google.message_id", stringExtra2);
                    // The product id goes into the bundle only when the intent carries that extra,
                    // so its absence is not turned into 0.
                    if (cloudMessage.a.hasExtra("google.product_id")) {
                        productId = Integer.valueOf(cloudMessage.a.getIntExtra("google.product_id", 0));
                    }
                    if (productId != null) {
                        bundle2.putInt("google.product_id", productId.intValue());
                    }
                    bundle2.putBoolean("supports_message_handled", true);
                    // target holds the Context used to get the MessengerClient. The bundle is sent
                    // with the value 2 as the send call's first argument.
                    task = MessengerClient.getInstance((Context) this.target).send(2, bundle2);
                }
                // The listener built from the CountDownLatch in extra is attached in both
                // branches, so whoever waits on that latch is reached even when nothing was sent.
                task.addListener(DirectExecutor.INSTANCE, new com.airbnb.epoxy.e0_2((CountDownLatch) this.extra, 0));
                return;
            }
            // Replays lifecycle callbacks up to the stage recorded in the f1_2's b. For example, b
            // = 3 calls c with the saved bundle, then f, then d, and skips g.
            case 9:
                // The saved bundle is looked up by the key in argument; with no saved state, c
                // receives null.
                if (((f1_2) this.extra).b > 0) {
                    Bundle savedState = ((f1_2) this.extra).c;
                    ((LifecycleCallback) this.target).c(savedState != null ? savedState.getBundle((String) this.argument) : null);
                }
                if (((f1_2) this.extra).b >= 2) {
                    ((LifecycleCallback) this.target).f();
                }
                if (((f1_2) this.extra).b >= 3) {
                    ((LifecycleCallback) this.target).d();
                }
                if (((f1_2) this.extra).b >= 4) {
                    ((LifecycleCallback) this.target).g();
                }
                // At stage 5 or above nothing beyond getClass is called on target, so g is the
                // last callback actually replayed.
                if (((f1_2) this.extra).b >= 5) {
                    ((LifecycleCallback) this.target).getClass();
                    return;
                }
                return;
            // Same staged replay as case 9, but the stage is read from the g1_2's c and the saved
            // state from its d.
            case 10:
                if (((g1_2) this.extra).c > 0) {
                    Bundle savedState = ((g1_2) this.extra).d;
                    ((LifecycleCallback) this.target).c(savedState != null ? savedState.getBundle((String) this.argument) : null);
                }
                if (((g1_2) this.extra).c >= 2) {
                    ((LifecycleCallback) this.target).f();
                }
                if (((g1_2) this.extra).c >= 3) {
                    ((LifecycleCallback) this.target).d();
                }
                if (((g1_2) this.extra).c >= 4) {
                    ((LifecycleCallback) this.target).g();
                }
                if (((g1_2) this.extra).c >= 5) {
                    ((LifecycleCallback) this.target).getClass();
                    return;
                }
                return;
            // Asks the Install Referrer service about the package named in the pair in extra, and
            // logs a null response, an exception, or a missing service.
            case 11: {
                com.facebook.internal.d_2 pair = (com.facebook.internal.d_2) this.extra;
                q0_2 connection = (q0_2) pair.c;
                String packageName = (String) pair.b;
                zzby referrerService = (zzby) this.target;
                b1_2 measurement = connection.a;
                y0_2 worker = measurement.j;
                b1_2.d(worker);
                worker.t();
                com.google.android.gms.measurement.internal.e0_2 log = measurement.i;
                if (referrerService != null) {
                    Bundle request = new Bundle();
                    request.putString("package_name", packageName);
                    try {
                        // Only a null response is reported. An Exception from the call is caught
                        // and logged with its message, so it does not escape before the final
                        // throw.
                        if (referrerService.zza(request) == null) {
                            b1_2.d(log);
                            log.g.c("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        b1_2.d(log);
                        log.g.d("Exception occurred while retrieving the Install Referrer", e.getMessage());
                    }
                } else {
                    b1_2.d(log);
                    log.j.c("Attempting to use Install Referrer Service while it is not initialized");
                }
                // After either branch the code reaches the throw below, so this case ends by
                // throwing IllegalStateException rather than returning.
                y0_2 worker2 = connection.a.j;
                b1_2.d(worker2);
                worker2.t();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Stores default event parameters for appId. The cleaned bundle is serialized into an
            // event proto and written as one row of default_event_params.
            case 12: {
                com.google.android.gms.measurement.internal.f1_2 service = (com.google.android.gms.measurement.internal.f1_2) this.target;
                String appId = (String) this.argument;
                Bundle parameters = (Bundle) this.extra;
                com.google.android.gms.measurement.internal.h_2 store = service.a.c;
                m3_2.n(store);
                store.t();
                store.x();
                b1_2 measurement = (b1_2) store.b;
                androidx.work.impl.model.f_2.g(appId);
                androidx.work.impl.model.f_2.g("dep");
                TextUtils.isEmpty("");
                zzbc eventParams;
                // A null or empty Bundle produces an empty parameter set, which is still written
                // and so replaces any earlier row for this app.
                if (parameters != null && !parameters.isEmpty()) {
                    // Filtering runs on a copy, so entries removed here never alter the caller's
                    // Bundle.
                    Bundle copy = new Bundle(parameters);
                    Iterator<String> iterator = copy.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Removing through the iterator keeps the loop valid while dropping
                        // entries. A null key or a null converted value is logged and skipped.
                        if (key == null) {
                            com.google.android.gms.measurement.internal.e0_2 log = measurement.i;
                            b1_2.d(log);
                            log.g.c("Param name can't be null");
                            iterator.remove();
                            continue;
                        }
                        t3_2 utils = measurement.l;
                        b1_2.c(utils);
                        Object value = utils.n0(copy.get(key), key);
                        if (value == null) {
                            com.google.android.gms.measurement.internal.e0_2 log = measurement.i;
                            b1_2.d(log);
                            String paramName = measurement.m.f(key);
                            log.j.d("Param value can't be null", paramName);
                            iterator.remove();
                            continue;
                        }
                        t3_2 utils2 = measurement.l;
                        b1_2.c(utils2);
                        // M receives the copy, the key and the converted value, so the stored
                        // entry can differ from the one passed in.
                        utils2.M(copy, key, value);
                    }
                    eventParams = new zzbc(copy);
                } else {
                    eventParams = new zzbc(new Bundle());
                }
                p3 converter = store.u();
                zzfu.zze.zza eventBuilder = zzfu.zze.zze().zza(0L);
                BaseBundle baseBundle = eventParams.a;
                // Each surviving parameter becomes one nested parameter builder, converted by S
                // and appended to the event in the bundle's key order.
                for (String name : baseBundle.keySet()) {
                    zzfu.zzg.zza paramBuilder = zzfu.zzg.zze().zza(name);
                    Object paramValue = baseBundle.get(name);
                    androidx.work.impl.model.f_2.k(paramValue);
                    converter.S(paramBuilder, paramValue);
                    eventBuilder.zza(paramBuilder);
                }
                byte[] bs = ((zzfu.zze) eventBuilder.zzah()).zzbx();
                com.google.android.gms.measurement.internal.e0_2 sizeLog = store.zzj();
                String loggedAppId = store.q().c(appId);
                // The byte length of the serialized proto is what the verbose log reports as data
                // size.
                Integer dataSize = Integer.valueOf(bs.length);
                sizeLog.o.b(loggedAppId, "Saving default event parameters, appId, data size", dataSize);
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", bs);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // clashes on a unique column is replaced. An insert result of -1 is only
                    // logged.
                    if (store.A().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1L) {
                        store.zzj().g.d("Failed to insert default event parameters (got -1). appId", com.google.android.gms.measurement.internal.e0_2.x(appId));
                    }
                } catch (SQLiteException e) {
                    com.google.android.gms.measurement.internal.e0_2 errorLog = store.zzj();
                    j0_2 loggedId = com.google.android.gms.measurement.internal.e0_2.x(appId);
                    errorLog.g.b(loggedId, "Error storing default event parameters. appId", e);
                }
                return;
            }
            // After V() on the service's a, k handles the conditional property when its c.b() is
            // null, and D handles it otherwise. Both receive the zzo from argument.
            case 13: {
                com.google.android.gms.measurement.internal.f1_2 service = (com.google.android.gms.measurement.internal.f1_2) this.extra;
                service.a.V();
                zzae conditionalProperty = (zzae) this.target;
                if (conditionalProperty.c.b() == null) {
                    service.a.k(conditionalProperty, (zzo) this.argument);
                    return;
                } else {
                    service.a.D(conditionalProperty, (zzo) this.argument);
                    return;
                }
            }
            // Routes an event to Q, passing it first through a per-app engine when one is
            // configured. Example: a _cmp event whose _cis is "referrer API" is logged as filtered
            // and renamed _cmpx before any further step.
            case 14: {
                com.google.android.gms.measurement.internal.f1_2 eventService = (com.google.android.gms.measurement.internal.f1_2) this.extra;
                zzbd event = (zzbd) this.target;
                if ("_cmp".equals(event.a)) {
                    zzbc campaignParams = event.b;
                    if (campaignParams != null) {
                        BaseBundle baseBundle = campaignParams.a;
                        if (baseBundle.size() != 0) {
                            String source = baseBundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                com.google.android.gms.measurement.internal.e0_2 log = eventService.a.zzj();
                                String description = event.toString();
                                log.m.d("Event has been filtered ", description);
                                event = new zzbd("_cmpx", event.b, event.c, event.d);
                            }
                        }
                    }
                }
                // The name is read after the possible rename, so a filtered campaign event reaches
                // the engine and the logs as _cmpx.
                String eventName = event.a;
                com.google.android.gms.measurement.internal.f1_2 service = (com.google.android.gms.measurement.internal.f1_2) this.extra;
                zzo data = (zzo) this.argument;
                m3_2 manager = service.a;
                t0_2 configs = manager.a_3;
                p3 parser = manager.g;
                m3_2.n(configs);
                String appId = data.a;
                // The engine path needs a non-empty appId and a config entry in configs.i whose
                // zza() is non-zero. Any other case falls through to an unchanged Q call at the
                // end.
                if (!TextUtils.isEmpty(appId)) {
                    zzfo.zzd config = (zzfo.zzd) configs.i.getOrDefault(appId, null);
                    if (config != null && config.zza() != 0) {
                        h0_2 verboseLog = manager.zzj().o;
                        String configAppId = data.a;
                        verboseLog.d("EES config found for", configAppId);
                        t0_2 loadedConfigs = manager.a_3;
                        m3_2.n(loadedConfigs);
                        zzb engine = null;
                        if (!TextUtils.isEmpty(configAppId)) {
                            engine = (zzb) loadedConfigs.k.get(configAppId);
                        }
                        // A config without a loaded engine still delivers the event unchanged.
                        if (engine == null) {
                            manager.zzj().o.d("EES not loaded for", configAppId);
                            service.Q(event, data);
                            return;
                        }
                        boolean applied = false;
                        try {
                            m3_2.n(parser);
                            HashMap params = p3.N(event.b.d(), true);
                            // The engine sees the name mapped by K0 when a mapping exists, and the
                            // original name otherwise.
                            String mappedName = n1_2.K0(eventName, n1_2.c, n1_2.a_3);
                            String engineName = mappedName == null ? eventName : mappedName;
                            applied = engine.zza(new zzad(engineName, event.d, params));
                        } catch (zzc e) {
                            manager.zzj().g.b(data.b, "EES error. appId, eventName", eventName);
                        }
                        if (!applied) {
                            manager.zzj().o.d("EES was not applied to event", eventName);
                            service.Q(event, data);
                            return;
                        }
                        // An edited event replaces the original: only the engine's rebuilt event
                        // is sent, not both.
                        if (engine.zzd()) {
                            manager.zzj().o.d("EES edited event", eventName);
                            m3_2.n(parser);
                            service.Q(p3.H(engine.zza().zzb()), data);
                        } else {
                            service.Q(event, data);
                        }
                        // Events created by the engine are each sent through Q with the same zzo,
                        // after the main event.
                        if (engine.zzc()) {
                            for (zzad createdEvent : engine.zza().zzc()) {
                                com.google.android.gms.measurement.internal.e0_2 log = manager.zzj();
                                String createdName = createdEvent.zzb();
                                log.o.d("EES logging created event", createdName);
                                m3_2.n(parser);
                                service.Q(p3.H(createdEvent), data);
                            }
                        }
                        return;
                    }
                }
                service.Q(event, data);
                return;
            }
            // After V(), m on the service's a receives the event from target and the string from
            // argument.
            case 15:
                ((com.google.android.gms.measurement.internal.f1_2) this.extra).a.V();
                ((com.google.android.gms.measurement.internal.f1_2) this.extra).a.m((zzbd) this.target, (String) this.argument);
                return;
            // After V(), t receives the property's b when its b() is null; otherwise o receives
            // the whole property. Both also receive the zzo from argument.
            case 16:
                ((com.google.android.gms.measurement.internal.f1_2) this.extra).a.V();
                if (((zznt) this.target).b() == null) {
                    ((com.google.android.gms.measurement.internal.f1_2) this.extra).a.t(((zznt) this.target).b, (zzo) this.argument);
                } else {
                    ((com.google.android.gms.measurement.internal.f1_2) this.extra).a.o((zznt) this.target, (zzo) this.argument);
                }
                return;
            // Fetches the app instance id when the ANALYTICS_STORAGE consent check passes, caches
            // it through w().M and r().i.g, and calls O(). When consent is denied, both caches are
            // cleared with null.
            case 17: {
                String instanceId = null;
                // The finally block hands instanceId to W together with the zzdi in argument on
                // every exit, including consent denied, a missing service and RemoteException, in
                // which cases it is null.
                try {
                    if (((l2_2) this.extra).r().F().i(zziq$zza.ANALYTICS_STORAGE)) {
                        z_2 measurementService = ((l2_2) this.extra).e;
                        if (measurementService == null) {
                            ((l2_2) this.extra).zzj().g.c("Failed to get app instance id");
                        } else {
                            androidx.work.impl.model.f_2.k((zzo) this.target);
                            instanceId = measurementService.m((zzo) this.target);
                            if (instanceId != null) {
                                ((l2_2) this.extra).w().M(instanceId);
                                ((l2_2) this.extra).r().i.g(instanceId);
                            }
                            ((l2_2) this.extra).O();
                        }
                    } else {
                        ((l2_2) this.extra).zzj().l.c("Analytics storage consent denied; will not get app instance id");
                        ((l2_2) this.extra).w().M(null);
                        ((l2_2) this.extra).r().i.g(null);
                    }
                    return;
                } catch (RemoteException e) {
                    ((l2_2) this.extra).zzj().g.d("Failed to get app instance id", e);
                    return;
                } finally {
                    ((l2_2) this.extra).s().W(instanceId, (zzdi) this.argument);
                }
            }
            // Same fetch as case 17, but the result goes into the AtomicReference in target and
            // the zzo comes from argument. Callers read the reference after being notified.
            case 18: {
                AtomicReference atomicReference = (AtomicReference) this.target;
                // notify needs the reference's monitor, and each exit path below calls notify so a
                // thread waiting on this reference wakes up.
                synchronized (atomicReference) {
                    try {
                        try {
                            if (((l2_2) this.extra).r().F().i(zziq$zza.ANALYTICS_STORAGE)) {
                                z_2 measurementService = ((l2_2) this.extra).e;
                                if (measurementService == null) {
                                    ((l2_2) this.extra).zzj().g.c("Failed to get app instance id");
                                    // The reference is not set on this path, so a waiter reads
                                    // whatever value it already held.
                                    atomicReference.notify();
                                    return;
                                } else {
                                    androidx.work.impl.model.f_2.k((zzo) this.argument);
                                    atomicReference.set(measurementService.m((zzo) this.argument));
                                    String instanceId = (String) atomicReference.get();
                                    if (instanceId != null) {
                                        ((l2_2) this.extra).w().M(instanceId);
                                        ((l2_2) this.extra).r().i.g(instanceId);
                                    }
                                    ((l2_2) this.extra).O();
                                    atomicReference.notify();
                                    return;
                                }
                            }
                            ((l2_2) this.extra).zzj().l.c("Analytics storage consent denied; will not get app instance id");
                            ((l2_2) this.extra).w().M(null);
                            ((l2_2) this.extra).r().i.g(null);
                            // Denied consent explicitly stores null, unlike the missing-service
                            // and RemoteException paths, which leave the reference untouched.
                            atomicReference.set(null);
                            atomicReference.notify();
                            return;
                        } catch (RemoteException e) {
                            ((l2_2) this.extra).zzj().g.d("Failed to get app instance id", e);
                            atomicReference.notify();
                            return;
                        }
                    } catch (Throwable th) {
                        // Any other Throwable still wakes the waiter before being rethrown.
                        atomicReference.notify();
                        throw th;
                    }
                }
            }
            // Sends default event parameters to the bound service. A missing service or a
            // RemoteException is only logged, with no retry.
            case 19: {
                l2_2 serviceConnection = (l2_2) this.extra;
                z_2 measurementService = serviceConnection.e;
                if (measurementService == null) {
                    serviceConnection.zzj().g.c("Failed to send default event parameters to service");
                    return;
                }
                try {
                    androidx.work.impl.model.f_2.k((zzo) this.target);
                    measurementService.a((Bundle) this.argument, (zzo) this.target);
                    return;
                } catch (RemoteException e) {
                    ((l2_2) this.extra).zzj().g.d("Failed to send default event parameters to service", e);
                    return;
                }
            }
            // Logs that the last upload request was processed, then casts the helper's b to z2_2
            // and passes it the JobParameters from extra.
            case 20: {
                com.google.android.gms.measurement.internal.f_2 jobHelper = (com.google.android.gms.measurement.internal.f_2) this.target;
                com.google.android.gms.measurement.internal.e0_2 jobLog = (com.google.android.gms.measurement.internal.e0_2) this.argument;
                JobParameters jobParameters = (JobParameters) this.extra;
                jobHelper.getClass();
                jobLog.o.c("AppMeasurementJobService processed last upload request.");
                ((z2_2) ((Context) jobHelper.b)).b(jobParameters);
                return;
            }
            // One animation step of a header fling. Each frame moves the child to the scroller's
            // current Y and reposts this same task, until computeScrollOffset returns false.
            case 21: {
                if (this.argument != null) {
                    HeaderScrollBehavior headerBehavior = (HeaderScrollBehavior) this.extra;
                    if (headerBehavior.scroller != null) {
                        // computeScrollOffset advances the scroller; repeating
                        // postOnAnimation(this) gives one offset update per frame.
                        if (headerBehavior.scroller.computeScrollOffset()) {
                            ((HeaderScrollBehavior) this.extra).setOffset((CoordinatorLayout) this.target, (View) this.argument, ((HeaderScrollBehavior) this.extra).scroller.getCurrY());
                            ((View) this.argument).postOnAnimation(this);
                            // Reposting returns at once, so the finishing code below runs only on
                            // the frame where the scroll has ended.
                            return;
                        }
                        HeaderScrollBehavior finishedBehavior = (HeaderScrollBehavior) this.extra;
                        Object coordinator = this.target;
                        Object child = this.argument;
                        // When the scroll ends, extra must be an AppBarLayout.BaseBehavior and
                        // argument an AppBarLayout, or these casts throw.
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) finishedBehavior;
                        baseBehavior.getClass();
                        AppBarLayout appBarLayout = (AppBarLayout) child;
                        baseBehavior.G((CoordinatorLayout) coordinator, appBarLayout);
                        // g and h are only applied when the layout's l is set; otherwise finishing
                        // stops after G.
                        if (appBarLayout.l) {
                            appBarLayout.g(appBarLayout.h(AppBarLayout.BaseBehavior.D((CoordinatorLayout) coordinator)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Asks the FrameAttacher in extra to attach the view in target to the FrameLayout in
            // argument.
            case 22: {
                FrameAttacher attacher = (FrameAttacher) this.extra;
                attacher.attach((View) this.target, (FrameLayout) this.argument);
                throw null;
            }
            // Sends one crash report, resets the worker's counter to 0, then sleeps on this thread
            // for the back-off delay before the task returns.
            case 23: {
                ((ReportQueueWorker) this.extra).sendReport((com.google.firebase.crashlytics.internal.common.a) this.target, (InstallationStore) this.argument);
                ((AtomicInteger) ((ReportQueueWorker) this.extra).counter.value).set(0);
                ReportQueueWorker reportQueueWorker = (ReportQueueWorker) this.extra;
                // The base interval is 60000 ms divided by ratePerMinute. For example, 10 reports
                // per minute gives 6000 ms.
                double interval = 60000.0d / reportQueueWorker.ratePerMinute;
                double exponent = reportQueueWorker.backoffExponent();
                // The delay grows as base raised to backoffExponent(), capped at 3600000 ms (one
                // hour). With base 2, exponent 3 and a 6000 ms interval it is 8 × 6000 = 48000 ms.
                double min = Math.min(3600000.0d, Math.pow(reportQueueWorker.base, exponent) * interval);
                String.format(Locale.US, "%.2f", Double.valueOf(min / 1000.0d));
                String reportId = ((com.google.firebase.crashlytics.internal.common.a) this.target).b;
                // Casting to long drops the fractional milliseconds.
                long delay = (long) min;
                try {
                    // The running thread is blocked for the whole delay. An interrupt ends the
                    // wait early, and the task returns without further work.
                    Thread.sleep(delay);
                    return;
                } catch (InterruptedException e) {
                    return;
                }
            }
            // Any other kind schedules the Runnable in argument on the Worker in extra and stores
            // the returned Disposable in the SequentialDisposable in target, so disposing target
            // cancels that scheduled run.
            default:
                ((SequentialDisposable) this.target).replace(((io.reactivex.Scheduler.Worker) this.extra).schedule((Runnable) this.argument));
                return;
        }
    }
}
