/*
 * Bridges the platform measurement service to the suspend-style methods of the androidx
 * measurement manager base class. The constructor fetches the service from the context once and
 * keeps it in manager. getMeasurementApiStatus, registerSource and registerTrigger each wrap the
 * caller's continuation in a cancellable continuation, turn it into an OutcomeReceiver, and pass
 * that with a CallbackExecutor to the matching platform call. Each then returns the continuation's
 * result, which is the suspension marker until the platform callback arrives.
 */
package ads.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.InputEvent;

import androidx.core.os.OutcomeReceiverKt;

import kotlin.jvm.internal.Intrinsics;


import executor.CallbackExecutor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class MeasurementClient extends androidx.privacysandbox.ads.adservices.measurement.MeasurementManager {
    /**
     * The platform service that every delegating call goes through; it is assigned once in the
     * constructor and never replaced.
     */
    public final MeasurementManager manager;

    public MeasurementClient(Context context) {
        // Kotlin null checks throw NullPointerException, so a missing context or a device without
        // the measurement service fails here at construction rather than at the first call.
        Intrinsics.checkNotNullParameter(context, "context");
        Object systemService = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…:class.java\n            )");
        MeasurementManager measurementManager = (MeasurementManager) systemService;
        Intrinsics.checkNotNullParameter(measurementManager, "mMeasurementManager");
        this.manager = measurementManager;
    }

    @Override
    public Object deleteRegistrations(androidx.privacysandbox.ads.adservices.measurement.DeletionRequest request, Continuation<? super Unit> continuation) {
        // The continuation is intercepted so a later resume goes through the caller's dispatcher;
        // initCancellability has to run before getResult so that cancelling the calling job
        // reaches this continuation.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        androidx.privacysandbox.ads.adservices.topics.d_2.m();
        throw null;
    }

    @Override
    public Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        CallbackExecutor executor = new CallbackExecutor(2);
        // The receiver resumes the continuation with the platform's value on success and with the
        // exception on error.
        OutcomeReceiver receiver = OutcomeReceiverKt.asOutcomeReceiver(cancellable);
        this.manager.getMeasurementApiStatus(executor, receiver);
        // getResult returns COROUTINE_SUSPENDED if the callback has not fired yet, otherwise the
        // delivered status; a delivered error is thrown from here instead.
        Object result = cancellable.getResult();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The marker makes the caller suspend until the receiver resumes it; an Integer here is
        // the finished status.
        return result;
    }

    @Override
    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        CallbackExecutor executor = new CallbackExecutor(6);
        OutcomeReceiver receiver = OutcomeReceiverKt.asOutcomeReceiver(cancellable);
        this.manager.registerSource(uri, inputEvent, executor, receiver);
        Object result = cancellable.getResult();
        // The suspension marker must pass through unchanged; if the callback already fired, its
        // payload is dropped and Unit is returned because the method yields Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        CallbackExecutor executor = new CallbackExecutor(3);
        OutcomeReceiver receiver = OutcomeReceiverKt.asOutcomeReceiver(cancellable);
        // Same flow as registerSource, with only the trigger URI passed to the platform call.
        this.manager.registerTrigger(uri, executor, receiver);
        Object result = cancellable.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object registerWebSource(androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest request, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        androidx.privacysandbox.ads.adservices.topics.d_2.u();
        throw null;
    }

    @Override
    public Object registerWebTrigger(androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest request, Continuation<? super Unit> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        androidx.privacysandbox.ads.adservices.topics.d_2.v();
        throw null;
    }
}
