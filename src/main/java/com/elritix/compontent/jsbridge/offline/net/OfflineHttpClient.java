/*
 * Sends asynchronous GET requests on a lazily created OkHttpClient, carrying the app's identifying
 * headers read from static DatabaseHolder values.
 */
package com.elritix.compontent.jsbridge.offline.net;

import app.lanvidex.DatabaseHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

import app.util.ModelMappersKt;

public final class OfflineHttpClient {
    /**
     * Built by HttpClientOkClientImpl on the first enqueue and reused for every later request from
     * this instance.
     */
    public final Lazy okClient = LazyKt.lazy(HttpClientOkClientImpl.INSTANCE);

    /**
     * The header values are checked in a fixed order: UA, APP_VERSION, DEVICE_ID, LANG, TIMEZONE,
     * OPERATOR_INFO. The first null one ends the call through throwUninitializedProperty with that
     * name, before any request is built or sent, so all six statics must be set before the first
     * download.
     */
    public final void enqueue(String url, Callback callback) {
        ModelMappersKt.requireParameterNotNull(url, "url");
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("Accept", "application/vnd.api.v1.0+json; charset: utf-8");
        String str = DatabaseHolder.UA;
        if (str != null) {
            builder.header("User-Agent", str);
            String str2 = DatabaseHolder.APP_VERSION;
            if (str2 != null) {
                builder.header("X-App-Version", str2);
                builder.header("X-App-Fc", DatabaseHolder.APP_FC);
                String str3 = DatabaseHolder.DEVICE_ID;
                if (str3 != null) {
                    builder.header("Device-Uuid", str3);
                    String str4 = DatabaseHolder.LANG;
                    if (str4 != null) {
                        builder.header("Accept-Language", str4);
                        String str5 = DatabaseHolder.TIMEZONE;
                        if (str5 != null) {
                            builder.header("X-TIMEZONE", str5);
                            String str6 = DatabaseHolder.OPERATOR_INFO;
                            if (str6 != null) {
                                builder.header("X-OPERATOR", str6);
                                Request request = builder.build();
                                OkHttpClient okHttpClient = (OkHttpClient) (this.okClient.getValue());
                                okHttpClient.getClass();
                                // Hands the call to OkHttp's dispatcher and returns at once; the
                                // outcome arrives later through the callback's onResponse or
                                // onFailure on an OkHttp thread.
                                new RealCall(okHttpClient, request, false).enqueue(callback);
                                return;
                            }
                            ModelMappersKt.throwUninitializedProperty("OPERATOR_INFO");
                            // throw null makes sure this branch ends in an exception even if the
                            // helper returned.
                            throw null;
                        }
                        ModelMappersKt.throwUninitializedProperty("TIMEZONE");
                        throw null;
                    }
                    ModelMappersKt.throwUninitializedProperty("LANG");
                    throw null;
                }
                ModelMappersKt.throwUninitializedProperty("DEVICE_ID");
                throw null;
            }
            ModelMappersKt.throwUninitializedProperty("APP_VERSION");
            throw null;
        }
        ModelMappersKt.throwUninitializedProperty("UA");
        throw null;
    }
}
