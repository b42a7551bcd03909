package com.elritix.common.network;

import com.facebook.share.internal.p_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.d0_2;
import okhttp3.i0_2;
import okhttp3.t_2;
import okhttp3.u_2;
import okhttp3.v_2;

import pipeline.InterceptorChain;

import transport.HttpRequest;

/**
 * Adds the lang query parameter and client headers to every request, then estimates clock skew
 * from the response. LANG, UA, APP_VERSION, DEVICE_ID, TIMEZONE and OPERATOR_INFO must be set
 * before the first request, or it throws.
 */
public final class HeaderInterceptor implements v_2 {
    public String authToken;
    // Local clock minus server clock in seconds, estimated from the "Date" response header.
    public long serverTimeOffset;

    @Override
    public final i0_2 a(InterceptorChain chain) {
        HttpRequest request = chain.request;
        t_2 urlBuilder = ((u_2) request.url).f();
        String lang = p_2.m;
        if (lang == null) {
            Intrinsics.throwUninitializedPropertyAccessException("LANG");
            // Ends this path even if the call above returns, so a null value is never sent.
            throw null;
        }
        urlBuilder.a("lang", lang);
        u_2 httpUrl = urlBuilder.b();

        d0_2 builder = request.newBuilder();
        builder.a("Accept", "application/vnd.api.v1.0+json; charset: utf-8");
        String userAgent = p_2.g;
        if (userAgent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("UA");
            throw null;
        }
        builder.a("User-Agent", userAgent);
        String appVersion = p_2.k;
        if (appVersion == null) {
            Intrinsics.throwUninitializedPropertyAccessException("APP_VERSION");
            throw null;
        }
        builder.a("X-App-Version", appVersion);
        // These three values are added without the null check used for the others.
        builder.a("X-App-Fc", p_2.h);
        builder.a("X-App-MediaSource", p_2.i);
        builder.a("X-App-BuildChannel", p_2.j);
        // Read on every request, so a changed authToken applies from the next call.
        builder.a("Authorization", authToken);
        String deviceId = p_2.l;
        if (deviceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("DEVICE_ID");
            throw null;
        }
        builder.a("Device-Uuid", deviceId);
        String acceptLanguage = p_2.m;
        if (acceptLanguage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("LANG");
            throw null;
        }
        builder.a("Accept-Language", acceptLanguage);
        String timezone = p_2.n;
        if (timezone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("TIMEZONE");
            throw null;
        }
        builder.a("X-TIMEZONE", timezone);
        String operatorInfo = p_2.o;
        if (operatorInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("OPERATOR_INFO");
            throw null;
        }
        builder.a("X-OPERATOR", operatorInfo);
        // The URL carrying lang replaces the original before the request is built.
        builder.a_3 = httpUrl;
        HttpRequest newRequest = builder.b();

        // nanoTime measures elapsed time because it is monotonic; the wall clock is used only to
        // compare with the server.
        long requestSentAt = System.nanoTime();

        i0_2 response = chain.proceed(newRequest);

        long responseReceivedAt = System.nanoTime();

        long roundTripTime = TimeUnit.NANOSECONDS.toMillis(responseReceivedAt - requestSentAt);

        String rawDateHeader = i0_2.a(response, "Date");
        if (rawDateHeader != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                Date date = sdf.parse(rawDateHeader);
                // Assumes the server stamped Date halfway through the round trip. Example: Date
                // 12:00:00, RTT 400 ms, local 12:00:05.200 gives server 12:00:00.200 and offset 5
                // s. Division truncates toward zero, so -1999 ms becomes -1.
                long serverTime = date.getTime() + roundTripTime / 2;
                long localTime = System.currentTimeMillis();
                // A missing or unparseable header leaves the previous offset; the response is
                // returned either way.
                serverTimeOffset = (localTime - serverTime) / 1000;
            } catch (Exception ignored) {
            }
        }
        return response;
    }
}
