package app.analytics;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import accessibility.ViewCommand;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.h1_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.k0_2;
import androidx.work.impl.model.a0_2;
import androidx.work.impl.model.i_2;

import api.ApiService;

import app.framework.common.ui.reader_group.WelvaNoUtil;
import app.framework.common.ui.reader_group.dialog.DialogActions;
import app.framework.common.ui.reader_group.dialog.DialogCallbacks;

import appcontext.ContextInstanceProvider;
import appcontext.ContextService;

import cache.DigestContainer;

import clock.ClockProviders;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.common.reflect.w_2;

import com.elritix.common.network.ApiClient;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.preference.network.model.PrefersModel;
import com.elritix.data.preference.network.model.ReadPrefersModel;
import com.elritix.data.preference.network.model.ReadingPrefersModel;
import com.elritix.data.network.request.SectionsModel;

import io.reactivex.Single;

import com.google.firebase.inject.Provider;

import fontprovider.FontProviderRequest;
import fontprovider.ProviderQuery;

import group.deny.ad.core.database.WorkSchedulerProvider;

import highlight.HighlightOptions;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import json.JsonEncoderConfig;
import json.JsonEncoderContext;

import listeners.MultiListener;

import pool.ObjectFactory;

import javax.inject.Provider;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.m_2;
import retrofit2.n_2;

import snackbar.BaseTransientBottomBar;

import storage.StoreProviders;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;

import transport.TransportComponent;
import transport.TransportDefaults;
import transport.TransportProvider;

import wrappers.IndexedWrapper;
import wrappers.Wrapper;

/** Shared holder whose target is interpreted according to the interface or method in use. */
public final class ServiceHolder implements ProviderQuery, ObjectFactory, BaseGmsClient.BaseConnectionCallbacks, ViewCommand, OnApplyWindowInsetsListener, Provider, SuccessContinuation, CallAdapter {
    /**
     * Its type depends on the constructor used. Each method casts it to the type it expects, so
     * calling a method meant for another type throws ClassCastException.
     */
    public Object target;

    /** The API service holder of the data source built with the no-argument constructor. */
    public Object delegate;

    public ServiceHolder(Object target) {
        this.target = target;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        // A null client gives null. A RemoteException from the provider also gives null instead of
        // propagating.
        ContentProviderClient client = (ContentProviderClient) target;
        if (client == null) {
            return null;
        }
        try {
            // The selection is fixed, so selectionArgs only supply the value for its one
            // placeholder.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            return null;
        }
    }

    /**
     * Builds the transport graph by hand. Order matters because later providers take the context
     * factory, event store, scheduler and clocks created earlier.
     */
    public final TransportComponent buildTransportComponent() {
        Context context = (Context) target;
        if (context == null) {
            // Fails before any wiring when no Context was given.
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        TransportComponent component = new TransportComponent();
        component.executor = com.google.android.datatransport.runtime.dagger.internal.DoubleCheck.provider(TransportDefaults.executor);
        if (context == null) {
            throw new NullPointerException("instance cannot be null");
        }
        com.google.android.datatransport.runtime.dagger.internal.InstanceFactory contextFactory = com.google.android.datatransport.runtime.dagger.internal.InstanceFactory.create(context);
        component.contextFactory = contextFactory;
        DialogCallbacks eventClock = ClockProviders.eventClock;
        WelvaNoUtil uptimeClock = ClockProviders.uptimeClock;
        w_2 creationContextFactory = new w_2(contextFactory, 10, eventClock, uptimeClock);
        component.backendRegistry = com.google.android.datatransport.runtime.dagger.internal.DoubleCheck.provider(new androidx.work.impl.model.c_2(11, contextFactory, creationContextFactory));
        com.google.android.datatransport.runtime.dagger.internal.InstanceFactory registeredContext = component.contextFactory;
        DialogCallbacks nameProvider = StoreProviders.nameProvider;
        WelvaNoUtil versionProvider = StoreProviders.versionProvider;
        component.schemaManager = new a0_2(registeredContext, nameProvider, versionProvider, 11);
        Provider packageNameProvider = com.google.android.datatransport.runtime.dagger.internal.DoubleCheck.provider(new IndexedWrapper(registeredContext, 12));
        DialogActions configProvider = StoreProviders.configProvider;
        a0_2 schemaManager = component.schemaManager;
        Provider eventStore = com.google.android.datatransport.runtime.dagger.internal.DoubleCheck.provider(new TransportProvider(eventClock, uptimeClock, configProvider, schemaManager, packageNameProvider, 2));
        // This one eventStore instance fills several parameters below, so all of them share the
        // same store.
        component.eventStore = eventStore;
        Wrapper clockWrapper = new Wrapper(eventClock);
        com.google.android.datatransport.runtime.dagger.internal.InstanceFactory schedulerContext = component.contextFactory;
        WorkSchedulerProvider scheduler = new WorkSchedulerProvider(schedulerContext, eventStore, clockWrapper);
        Provider executor = component.executor;
        Provider backendRegistry = component.backendRegistry;
        TransportProvider defaultScheduler = new TransportProvider(executor, backendRegistry, scheduler, eventStore, eventStore, 1);
        k0_2 uploader = new k0_2();
        uploader.a_3 = schedulerContext;
        uploader.b = backendRegistry;
        uploader.c = eventStore;
        uploader.d = scheduler;
        uploader.e = executor;
        uploader.f = eventStore;
        uploader.g = eventClock;
        uploader.h = uptimeClock;
        uploader.i = eventStore;
        i_2 workInitializer = new i_2(executor, eventStore, scheduler, eventStore);
        component.runtime = com.google.android.datatransport.runtime.dagger.internal.DoubleCheck.provider(new TransportProvider(eventClock, uptimeClock, defaultScheduler, uploader, workInitializer, 0));
        return component;
    }

    @Override
    public final boolean perform(View view) {
        // A view the behavior does not accept is left untouched, and false is returned.
        boolean dismissible = ((SwipeDismissBehavior) target).w(view);
        boolean isRtl = false;
        if (dismissible) {
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.getLayoutDirection() == 1) {
                isRtl = true;
            }
            int swipeDirection = ((SwipeDismissBehavior) target).e;
            // Direction 0 in RTL or 1 in LTR slides the view left by its width; every other case
            // slides it right. For example, a 300px view in LTR with direction 0 moves +300.
            view.offsetLeftAndRight(swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl ? -view.getWidth() : view.getWidth());
            // Hidden before the listener is told of the dismissal.
            view.setAlpha(0.0F);
            MultiListener listener = ((SwipeDismissBehavior) target).b;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void close() {
        // A null client is ignored.
        ContentProviderClient client = (ContentProviderClient) target;
        if (client != null) {
            client.release();
        }
    }

    @Override
    public final Object create() {
        try {
            // Each call returns a new digest instance. SHA-256 is required on every Java platform,
            // so the catch only rethrows as unchecked.
            return new DigestContainer(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Type responseType() {
        return (Type) target;
    }

    @Override
    public final Task then(Object value) {
        return Tasks.forResult(Boolean.TRUE);
    }

    /**
     * Copies three inset values into the bar and reapplies its margins. The same insets object is
     * returned unchanged.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ((BaseTransientBottomBar) target).extraBottomInset = insets.getSystemWindowInsetBottom();
        ((BaseTransientBottomBar) target).extraLeftInset = insets.getSystemWindowInsetLeft();
        ((BaseTransientBottomBar) target).extraRightInset = insets.getSystemWindowInsetRight();
        ((BaseTransientBottomBar) target).updateMargins();
        return insets;
    }

    public final String encode(Object value) {
        StringWriter writer = new StringWriter();
        try {
            encode(value, writer);
        } catch (IOException e) {
            // A StringWriter does not fail on write.
        }
        return writer.toString();
    }

    /**
     * A new encoder context is built on each call from the config's encoders. The final flush
     * pushes buffered output into the writer before returning.
     */
    public final void encode(Object value, Writer writer) throws IOException {
        JsonEncoderConfig config = (JsonEncoderConfig) target;
        JsonEncoderContext encoderContext = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        encoderContext.add(value);
        encoderContext.finish();
        encoderContext.writer.flush();
    }

    public final FontProviderRequest buildFontRequest(ProviderInfo info, PackageManager manager) throws PackageManager.NameNotFoundException {
        String authority = info.authority;
        String packageName = info.packageName;
        Signature[] signatures = ((androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper) target).getSigningSignatures(manager, packageName);
        ArrayList list = new ArrayList<>();
        for (Signature signature : signatures) {
            list.add(signature.toByteArray());
        }
        // All of the package's signatures form one certificate set, wrapped as a single-element
        // list.
        List certificates = Collections.singletonList(list);
        return new FontProviderRequest(authority, packageName, "emojicompat-emoji-font", certificates);
    }

    /**
     * Replaces the list rather than appending, since it is cleared first.
     */
    public final void setConstraints(List constraints) {
        ((HighlightOptions) target).constraints.clear();
        ((HighlightOptions) target).constraints.addAll(constraints);
    }

    public final void setHighLightView(View highLightView) {
        ((HighlightOptions) target).highLightView = highLightView;
    }

    public final void setRecyclerCallback(h1_2 callback) {
        HighlightOptions options = (HighlightOptions) target;
        options.recyclerCallback = callback;
    }

    @Override
    public final Object adapt(Call call) {
        // The call is enqueued at once, and the returned object is the same one handed to the
        // callback.
        n_2 future = new n_2(call);
        call.enqueue(new m_2(1, this, future));
        return future;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.g_2) target).y();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((com.google.android.gms.common.api.internal.g_2) target).onConnectionSuspended(cause);
    }

    @Override
    public final Object get() {
        Context context = ((ContextInstanceProvider) target).module.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new ContextService(context);
    }

    /**
     * Kind 22 keeps the raw client; any other kind stores the ApiService created from it.
     */
    public ServiceHolder(ApiClient client, int kind) {
        if (kind != 22) {
            this.target = client.create(ApiService.class);
            return;
        }
        this.target = client;
    }

    public ServiceHolder(WorkDatabase workDatabase) {
        target = workDatabase;
    }

    /**
     * 8 gives a Bundle, 23 gives a HighlightOptions, and any other value gives a
     * ConcurrentHashMap.
     */
    public ServiceHolder(int kind) {
        if (kind != 8) {
            if (kind != 23) {
                target = new ConcurrentHashMap<>();
                return;
            }
            target = new HighlightOptions();
            return;
        }
        target = new Bundle();
    }

    /**
     * target stays null until assigned.
     */
    public ServiceHolder() {}

    /**
     * The preference requests (RemoteDataSource.service is a holder made with an ApiClient): they
     * go through the ApiService in target.
     */
    public final Single<ReadingPrefersModel> getReadingPrefers(SectionsModel model) {
        return ((ApiService) target).getReadingPrefers(model);
    }

    public final Single<MessageModel> savePreferenceSetting(String maleSection, String systemNotification, String followUpdate) {
        return ((ApiService) target).savePreferenceSetting(maleSection, systemNotification, followUpdate);
    }

    public final Single<MessageModel> savePrefers(PrefersModel model) {
        return ((ApiService) target).savePrefers(model);
    }

    public final Single<MessageModel> saveReadingPrefers(ReadPrefersModel model) {
        return ((ApiService) target).saveReadingPrefers(model);
    }
}
