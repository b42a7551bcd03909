/*
 * Turns any Throwable into a ResolvedErrorException with a numeric code, a message and an
 * HTTP-like status, parsing Retrofit error bodies through a lazily built Moshi. Server codes from
 * 5003 to 5999 are also pushed onto expiredSubject, and registerExpiredCallback lets listeners
 * receive them debounced. Because expiredSubject is a PublishSubject, only listeners registered
 * before an error is resolved receive it.
 */
package com.elritix.common.transform;

import kotlin.jvm.internal.Intrinsics;

import com.velnolor.app.ui.wallet.Function1Consumer;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.elritix.common.exception.ErrorModel;
import com.elritix.common.exception.ErrorModelJsonAdapter;
import com.elritix.common.exception.ResolvedErrorException;
import com.elritix.common.network.model.MessageModel;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class ExceptionTransform {
    public static final Lazy serializer = LazyKt.lazy(new ExceptionTransformSerializerLambda());
    // The same serializer under the names the repositories read it by.
    public static final Lazy lazyHandler = serializer;
    public static final Lazy transformer = serializer;
    public static final PublishSubject expiredSubject = io.reactivex.subjects.PublishSubject.create();

    public static LambdaObserver registerExpiredCallback(Function1 function) {
        // debounce delivers only the last of a burst of expired errors, 5 seconds after the burst
        // ends, on RxJava's computation scheduler.
        Observable observeOn = expiredSubject.hide().debounce(5L, TimeUnit.SECONDS);
        ExceptionTransformRegisterExpiredCallbackLambda callback = new ExceptionTransformRegisterExpiredCallbackLambda(function);
        Function1Consumer observer = new Function1Consumer(17, callback);
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The returned observer is the caller's handle to stop listening by disposing it.
        return (LambdaObserver) observeOn.doOnNext(observer).doOnError(onError).doOnComplete(onComplete).subscribe();
    }

    public static ResolvedErrorException resolveError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Every resolved error prints its stack trace, including ones that merely pass through.
        e.printStackTrace();
        if (e instanceof JsonDataException) {
            String message = e.getMessage();
            if (message == null) {
                message = "UNKNOWN ERROR";
            }
            // Kept as the cause, unlike the HTTP cases; -4 is used for both the code and the
            // status.
            return new ResolvedErrorException(-4, message, -4, e);
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            try {
                Response response = exception.response();
                if (response != null) {
                    int errorCode = response.code();
                    ResponseBody errorBody = response.errorBody();
                    String jsonStrErrorBody;
                    // errorBody.string() consumes the body, so it can be read only once here.
                    if (errorBody == null || (jsonStrErrorBody = errorBody.string()) == null) {
                        jsonStrErrorBody = "";
                    }
                    Object value = serializer.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                    Moshi moshi = (Moshi) value;
                    // An empty body makes fromJson throw, which the catch turns into the -2 result
                    // below.
                    ErrorModel errorInfo = (ErrorModel) new ErrorModelJsonAdapter(moshi).fromJson(jsonStrErrorBody);
                    if (errorInfo != null) {
                        // Codes 5003-5999 are also passed on to the expired-callback subscribers.
                        if (5003 <= errorInfo.getCode() && errorInfo.getCode() < 6000) {
                            // Subject emissions must not overlap, and resolveError may run on
                            // several threads at once.
                            synchronized (expiredSubject) {
                                expiredSubject.onNext(new MessageModel(errorInfo.getCode(), errorInfo.getDesc(), "", 0));
                            }
                        }
                        // The server's own code and description, paired with the HTTP status.
                        return new ResolvedErrorException(errorInfo.getCode(), errorInfo.getDesc(), exception.code(), null);
                    }
                }
            } catch (Exception ignored) {
            }
            // Reached when there is no response, the body cannot be parsed, or the JSON gives
            // null; the status is 0.
            return new ResolvedErrorException(-2, "UNKNOWN SYSTEM ERROR", 0, null);
        } else if (e instanceof IOException) {
            return new ResolvedErrorException(-1, "SERVER CONNECTION FAILED", -1, null);
        } else if (e instanceof ResolvedErrorException) {
            // An already resolved error passes through unchanged, so resolving twice gives the
            // same result.
            return (ResolvedErrorException) e;
        } else {
            String message = e.getMessage();
            if (message == null) {
                message = "UNKNOWN ERROR";
            }
            return new ResolvedErrorException(-2, message, -2, null);
        }
    }
}
