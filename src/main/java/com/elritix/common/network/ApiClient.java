package com.elritix.common.network;

import java.util.ArrayDeque;
import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;

import retrofit2.Retrofit;

/**
 * Each lazy delegate is built on its first getValue call, not in the constructor; the HTTP client
 * and retrofit delegates receive this instance.
 */
public final class ApiClient {

    public final String baseUrl;

    public final boolean validateEagerly;

    public final Lazy mHeaderInterceptor$delegate;
    public final Lazy httpClient$delegate;
    public final Lazy retrofit$delegate;

    public ApiClient() {
        // A start or a test points the client at another server with -Dvelnolor.api.base_url=URL.
        this.baseUrl = System.getProperty("velnolor.api.base_url", "https://rest.bookapp.example/");
        this.validateEagerly = false;
        this.mHeaderInterceptor$delegate = LazyKt.lazy(ApiClientHeaderInterceptorFactory.INSTANCE);

        this.httpClient$delegate = LazyKt.lazy(new ApiClientHttpClient(this));
        this.retrofit$delegate = LazyKt.lazy(new ApiClientRetrofit(this));
    }

    // The HTTP client and Retrofit builders delegate to these with Kotlin's `by`.
    public final Lazy<HeaderInterceptor> getHeaderInterceptor() {
        return mHeaderInterceptor$delegate;
    }

    public final Lazy<okhttp3.OkHttpClient> getHttpClient() {
        return httpClient$delegate;
    }

    /**
     * Returns a proxy for serviceClass. Throws IllegalArgumentException if it is not an interface,
     * or if it or any interface it extends declares type parameters.
     */
    public final Object createService(Class serviceClass) {
        Retrofit retrofit = (Retrofit) retrofit$delegate.getValue();
        if (!serviceClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Generic service interfaces are rejected, including inherited ones.
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(serviceClass);
        // Breadth-first walk over the whole interface hierarchy; a super-interface reached twice
        // is only checked twice.
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != serviceClass) {
                    builder.append(" which is an interface of ");
                    builder.append(serviceClass.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Retrofit.create repeats the check above, loads the declared methods at once when its
        // validateEagerly flag is set (static and synthetic ones skipped), and returns a proxy whose
        // handler holds both retrofit and serviceClass.
        return retrofit.create(serviceClass);
    }

    /** createService under the name the service holders call. */
    public final Object create(Class serviceClass) {
        return createService(serviceClass);
    }
}
