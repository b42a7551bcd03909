/*
 * Keeps one shared registry of push token providers and starts the token request on a coroutine.
 * The caller's block is passed to requestPushTokenTo. The registry is static and keyed by a fixed
 * name, so it is shared process-wide.
 */
package group.deny.platform_api;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import kotlinx.coroutines.SupervisorKt;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PushProvider {
    public static final PushProvider instance = new PushProvider();
    public static final LinkedHashMap tokenProviders = new LinkedHashMap();

    public static void requestPushToken(Context context, Function2 block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        kotlinx.coroutines.CompletableJob mainDispatcher = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher ioDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The scope runs on the main dispatcher's immediate variant under a supervisor job, so a
        // failure in this launch does not cancel a parent. This method returns before the token
        // arrives.
        BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(kotlinx.coroutines.Dispatchers.getMain().getImmediate())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PushProviderRequestPushTokenKt.requestPushTokenTo(context, block, continuation));
    }

    public final void registerProvider(PushTokenProvider pushTokenProvider) {
        // Every registration uses the same key, so registering a second provider replaces the
        // first rather than adding to it.
        tokenProviders.put("Google", pushTokenProvider);
    }
}
