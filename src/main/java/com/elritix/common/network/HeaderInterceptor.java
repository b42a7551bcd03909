/*
 * Rewrites every outgoing OkHttp request and measures the server's clock on the way back. The
 * request gets a "lang" query parameter and a fixed set of headers, most read from static
 * DatabaseHolder fields at call time, plus the current authToken. Six of those fields (LANG, UA,
 * APP_VERSION, DEVICE_ID, TIMEZONE, OPERATOR_INFO) must be set before the first request, or
 * intercept throws an UninitializedPropertyAccessException naming the missing field. After the
 * response arrives, its "Date" header and the measured round trip update serverTimeOffset, which
 * other code can read.
 */
package com.elritix.common.network;

import app.lanvidex.DatabaseHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    // Empty until login: OkHttp takes no null header value.
    public String authToken = "";
    // Local clock minus server clock in seconds, estimated from the "Date" response header.
    public long serverTimeOffset;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        String lang = DatabaseHolder.LANG;
        if (lang == null) {
            // Kotlin's lateinit check: this call always throws, so the following throw null never
            // runs.
            Intrinsics.throwUninitializedPropertyAccessException("LANG");
            throw null;
        }
        // addQueryParameter appends, so a URL that already carries "lang" ends up with two values.
        urlBuilder.addQueryParameter("lang", lang);
        HttpUrl httpUrl = urlBuilder.build();

        Request.Builder builder = request.newBuilder();
        // header() replaces any earlier value of the same name, so these values win over headers
        // the caller set.
        builder.header("Accept", "application/vnd.api.v1.0+json; charset: utf-8");
        String userAgent = DatabaseHolder.UA;
        if (userAgent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("UA");
            throw null;
        }
        builder.header("User-Agent", userAgent);
        String appVersion = DatabaseHolder.APP_VERSION;
        if (appVersion == null) {
            Intrinsics.throwUninitializedPropertyAccessException("APP_VERSION");
            throw null;
        }
        builder.header("X-App-Version", appVersion);
        // APP_FC, MEDIA_SOURCE and BUILD_CHANNEL are passed through without the uninitialized
        // check the other fields get.
        builder.header("X-App-Fc", DatabaseHolder.APP_FC);
        builder.header("X-App-MediaSource", DatabaseHolder.MEDIA_SOURCE);
        builder.header("X-App-BuildChannel", DatabaseHolder.BUILD_CHANNEL);
        // authToken is read on each request, so a token assigned after the client was built
        // applies to every later request.
        builder.header("Authorization", authToken);
        String deviceId = DatabaseHolder.DEVICE_ID;
        if (deviceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("DEVICE_ID");
            throw null;
        }
        builder.header("Device-Uuid", deviceId);
        String acceptLanguage = DatabaseHolder.LANG;
        if (acceptLanguage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("LANG");
            throw null;
        }
        builder.header("Accept-Language", acceptLanguage);
        String timezone = DatabaseHolder.TIMEZONE;
        if (timezone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("TIMEZONE");
            throw null;
        }
        builder.header("X-TIMEZONE", timezone);
        String operatorInfo = DatabaseHolder.OPERATOR_INFO;
        if (operatorInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("OPERATOR_INFO");
            throw null;
        }
        builder.header("X-OPERATOR", operatorInfo);
        builder.url(httpUrl);
        Request newRequest = builder.build();

        // Timing brackets only chain.proceed, which covers the network call and any interceptors
        // after this one.
        long requestSentAt = System.nanoTime();

        Response response = chain.proceed(newRequest);

        long responseReceivedAt = System.nanoTime();

        long roundTripTime = TimeUnit.NANOSECONDS.toMillis(responseReceivedAt - requestSentAt);

        String rawDateHeader = response.header("Date");
        if (rawDateHeader != null) {
            try {
                // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe,
                // from being shared between concurrent requests.
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                Date date = sdf.parse(rawDateHeader);
                // Half the round trip is added on the assumption that the server stamped Date
                // midway; with a Date of 12:00:00 and a 400 ms trip, serverTime is 12:00:00.200.
                long serverTime = date.getTime() + roundTripTime / 2;
                long localTime = System.currentTimeMillis();
                // Integer division truncates toward zero: local 12:00:05.700 against 12:00:00.200
                // gives 5500 ms, so 5; a local clock 1500 ms behind gives -1.
                serverTimeOffset = (localTime - serverTime) / 1000;
            } catch (Exception ignored) {
            }
        }
        // A missing or unparsable Date leaves the previous offset unchanged, and the response
        // itself is returned untouched.
        return response;
    }
}
