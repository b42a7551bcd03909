package group.deny.platform_api;

import android.content.Context;

import com.google.android.gms.measurement.internal.n1_2;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;


import app.util.ModelMappersKt;


public final class PushProvider {
    public static final PushProvider instance = new PushProvider();
    /**
     * Shared by all callers; keeps insertion order and holds at most one provider per key.
     */
    public static final LinkedHashMap tokenProviders = new LinkedHashMap();

    public static void requestPushToken(Context context, Function2 block) {
        ModelMappersKt.requireParameterNotNull(context, "context");
        ModelMappersKt.requireParameterNotNull(block, "block");
        kotlinx.coroutines.CompletableJob mainDispatcher = n1_2.b();
        kotlinx.coroutines.CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // Returns without waiting; the token work runs in the launched coroutine, which receives
        // context and block.
        n1_2.S(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(kotlinx.coroutines.Dispatchers.getMain().getImmediate())), null, null, new PushProvider$requestPushToken$1(context, block, null), 3);
    }

    public final void registerProvider(PushTokenProvider pushTokenProvider) {
        // The key is always "Google", so a later registration replaces the earlier provider.
        tokenProviders.put("Google", pushTokenProvider);
    }
}
