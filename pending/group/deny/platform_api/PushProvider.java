package group.deny.platform_api;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import kotlinx.coroutines.SupervisorKt;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.android.d_2;
import kotlinx.coroutines.internal.q_2;
import kotlinx.coroutines.n0_2;
import kotlinx.coroutines.q1_2;

import app.util.ModelMappersKt;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PushProvider {
    public static final PushProvider instance = new PushProvider();
    /**
     * Shared by all callers; keeps insertion order and holds at most one provider per key.
     */
    public static final LinkedHashMap tokenProviders = new LinkedHashMap();

    public static void requestPushToken(Context context, Function2 block) {
        ModelMappersKt.requireParameterNotNull(context, "context");
        ModelMappersKt.requireParameterNotNull(block, "block");
        q1_2 mainDispatcher = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher ioDispatcher = n0_2.a;
        // Returns without waiting; the token work runs in the launched coroutine, which receives
        // context and block.
        BuildersKt.launch(com.bumptech.glide.c_2.a(mainDispatcher.plus(((d_2) q_2.a_3).f)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushProvider$requestPushToken$1(context, block, null));
    }

    public final void registerProvider(PushTokenProvider pushTokenProvider) {
        // The key is always "Google", so a later registration replaces the earlier provider.
        tokenProviders.put("Google", pushTokenProvider);
    }
}
