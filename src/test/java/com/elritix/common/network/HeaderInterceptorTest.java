/*
 * Checks HeaderInterceptor, which takes its values from DatabaseHolder's static fields. A request
 * passing through it gains a lang query parameter next to its own, client headers and an empty
 * Authorization, and the response's Date header sets serverTimeOffset. A second interceptor
 * records the outgoing request and answers it, so no network is used. @After sets LANG back to
 * null after each test, so refusesToSendWithoutALanguage finds no language whatever the test
 * order.
 */
package com.elritix.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import app.lanvidex.DatabaseHolder;
import kotlin.UninitializedPropertyAccessException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Test;

public class HeaderInterceptorTest {

    @After
    public void clearHeaders() {
        DatabaseHolder.LANG = null;
    }

    @Test
    public void addsLangAndClientHeadersAndMeasuresClockSkew() throws Exception {
        DatabaseHolder.UA = "velnolor/Android X";
        DatabaseHolder.APP_VERSION = "1.0";
        DatabaseHolder.DEVICE_ID = "id-1";
        DatabaseHolder.LANG = "en-US";
        DatabaseHolder.TIMEZONE = "UTC";
        DatabaseHolder.OPERATOR_INFO = ";us;us;0;en-US;";
        HeaderInterceptor interceptor = new HeaderInterceptor();
        AtomicReference<Request> sent = new AtomicReference<>();
        // The server's clock runs an hour behind the device.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Server time is one hour before now, formatted as an HTTP date in GMT, which keeps only
        // whole seconds.
        String serverDate = format.format(new Date(System.currentTimeMillis() - 3_600_000L));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").header("Date", serverDate)
                            .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                })
                .build();

        // close() releases the response body of the finished call.
        client.newCall(new Request.Builder().url("https://api.example/v1/books?id=3").build()).execute().close();

        Request request = sent.get();
        assertEquals("en-US", request.url().queryParameter("lang"));
        // The request's own id=3 survives next to the added lang.
        assertEquals("3", request.url().queryParameter("id"));
        assertEquals("velnolor/Android X", request.header("User-Agent"));
        assertEquals("id-1", request.header("Device-Uuid"));
        assertEquals("en-US", request.header("Accept-Language"));
        // Authorization is present but empty here.
        assertEquals("", request.header("Authorization"));
        // The offset is about +3600 seconds when the server's clock runs an hour behind; the
        // 2-second delta covers the dropped milliseconds and the call's own time.
        assertEquals(3600L, interceptor.serverTimeOffset, 2L);
    }

    @Test
    public void refusesToSendWithoutALanguage() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();
        // LANG is null here, so the call throws UninitializedPropertyAccessException before
        // anything is sent.
        assertThrows(UninitializedPropertyAccessException.class,
                () -> client.newCall(new Request.Builder().url("https://api.example/").build()).execute());
    }
}
