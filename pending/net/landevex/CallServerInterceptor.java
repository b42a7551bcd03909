package net.landevex;

import java.io.IOException;
import java.net.ProtocolException;

import kotlin.text.r_2;

import app.book.db.DataHelper;
import okhttp3.internal.http.HttpMethod;
import app.util.ModelMappersKt;

import net.internal.HttpUtils;

import okhttp3.g0_2;
import okhttp3.i0_2;
import okhttp3.internal.connection.j_2;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.k0_2;
import okhttp3.n_2;
import okhttp3.s_2;
import okhttp3.v_2;

import okio.b0_2;
import okio.x_2;

import task.UpdateBookShelfTask;

/**
 * Makes a network call to the server.
 */
public final class CallServerInterceptor implements v_2 {
    private final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    /**
     * Writes the request headers, then an optional body, then reads the response headers and
     * attaches the body. An interim 1xx reply is skipped once.
     */
    @Override
    public final i0_2 a(DelayedLibraryAction chain) {
        try {
            UpdateBookShelfTask exchange = chain.exchange;
            ModelMappersKt.requireNotNullValue(exchange);
            DataHelper request = chain.request;
            g0_2 requestBody = (g0_2) request.dao;

            // Taken before the headers are written, and stored on the response as its sent time.
            long sentRequestMillis = System.currentTimeMillis();

            // Ensures responseHeadersStart is reported at most once, even when headers are read
            // twice.
            boolean invokeStartEvent = true;
            okhttp3.h0_2 responseBuilder = null;
            IOException sendRequestException = null;

            try {
                exchange.writeRequestHeaders(request);

                // No body is written when the method does not permit one or when there is no body.
                if (!HttpMethod.permitsRequestBody((String) request.cache) || requestBody == null) {
                    ((okhttp3.internal.connection.h_2) exchange.call).i(exchange, true, false, null);
                } else {
                    // With Expect: 100-continue, the headers are flushed and the server's reply is
                    // read before any body is sent. A null builder means the body should be sent.
                    // A non-null builder is the server's final answer, so the body is skipped.
                    if (r_2.g("100-continue", ((s_2) request.headers).b("Expect"))) {
                        try {
                            ((HttpCodec) exchange.codec).flushRequest();
                        } catch (IOException e) {
                            n_2 eventListener = (n_2) exchange.eventListener;
                            okhttp3.internal.connection.h_2 call = (okhttp3.internal.connection.h_2) exchange.call;
                            eventListener.getClass();
                            ModelMappersKt.requireParameterNotNull(call, "call");
                            exchange.trackFailure(e);
                            throw e;
                        }
                        responseBuilder = exchange.readResponseHeaders(true);
                        exchange.responseHeadersStart();
                        invokeStartEvent = false;
                    }
                    if (responseBuilder == null) {
                        // The body is written in full here, before the response is read.
                        exchange.isDuplex = false;
                        g0_2 clonedRequestBody = (g0_2) request.dao;
                        ModelMappersKt.requireNotNullValue(clonedRequestBody);
                        long contentLength = clonedRequestBody.a();
                        n_2 eventListener = (n_2) exchange.eventListener;
                        okhttp3.internal.connection.h_2 call = (okhttp3.internal.connection.h_2) exchange.call;
                        eventListener.getClass();
                        ModelMappersKt.requireParameterNotNull(call, "call");
                        b0_2 unsafeRawSink = ((HttpCodec) exchange.codec).createRequestBody(request, contentLength);
                        okhttp3.internal.connection.b_2 requestBodySink =
                                new okhttp3.internal.connection.b_2(exchange, unsafeRawSink, contentLength);
                        // The buffered sink wraps a counting sink sized to contentLength. close()
                        // flushes it and ends the body.
                        x_2 bufferedRequestBody = new x_2(requestBodySink);
                        requestBody.c(bufferedRequestBody);
                        bufferedRequestBody.close();
                    } else {
                        ((okhttp3.internal.connection.h_2) exchange.call).i(exchange, true, false, null);
                        if (((j_2) exchange.connection).g == null) {
                            ((HttpCodec) exchange.codec).getConnection().l();
                        }
                    }
                }

                try {
                    ((HttpCodec) exchange.codec).finishRequest();
                } catch (IOException e) {
                    n_2 eventListener = (n_2) exchange.eventListener;
                    okhttp3.internal.connection.h_2 call = (okhttp3.internal.connection.h_2) exchange.call;
                    eventListener.getClass();
                    ModelMappersKt.requireParameterNotNull(call, "call");
                    exchange.trackFailure(e);
                    throw e;
                }
            } catch (IOException e) {
                if (e instanceof ConnectionShutdownException) {
                    throw e;
                }
                if (!exchange.hasFailure) {
                    throw e;
                }
                sendRequestException = e;
            }

            try {
                if (responseBuilder == null) {
                    responseBuilder = exchange.readResponseHeaders(false);
                    ModelMappersKt.requireNotNullValue(responseBuilder);
                    if (invokeStartEvent) {
                        exchange.responseHeadersStart();
                        invokeStartEvent = false;
                    }
                }
                // Each built response carries the request, the connection's e value, and the sent
                // and received times.
                responseBuilder.a = request;
                responseBuilder.e = ((j_2) exchange.connection).e;
                responseBuilder.k = sentRequestMillis;
                responseBuilder.l = System.currentTimeMillis();
                i0_2 response = responseBuilder.a();
                int code = response.d;

                // Codes 100 and 102–199 are interim replies, so the headers are read once more.
                // Code 101 is kept because it switches protocols.
                if (code == 100 || 102 <= code && code < 200) {
                    responseBuilder = exchange.readResponseHeaders(false);
                    ModelMappersKt.requireNotNullValue(responseBuilder);
                    if (invokeStartEvent) {
                        exchange.responseHeadersStart();
                    }
                    responseBuilder.a = request;
                    responseBuilder.e = ((j_2) exchange.connection).e;
                    responseBuilder.k = sentRequestMillis;
                    responseBuilder.l = System.currentTimeMillis();
                    response = responseBuilder.a();
                    code = response.d;
                }

                n_2 eventListener = (n_2) exchange.eventListener;
                okhttp3.internal.connection.h_2 call = (okhttp3.internal.connection.h_2) exchange.call;
                eventListener.getClass();
                ModelMappersKt.requireParameterNotNull(call, "call");

                // A WebSocket upgrade gets an empty body, leaving the stream to the socket.
                if (forWebSocket && code == 101) {
                    okhttp3.h0_2 builder = response.e();
                    builder.g = HttpUtils.EMPTY_RESPONSE;
                    response = builder.a();
                } else {
                    okhttp3.h0_2 builder = response.e();
                    builder.g = exchange.openResponseBody(response);
                    response = builder.a();
                }

                // A Connection: close header on either the request or the response triggers l() on
                // the connection.
                if (r_2.g("close", ((s_2) response.a.headers).b("Connection")) ||
                        r_2.g("close", i0_2.a(response, "Connection"))) {
                    ((HttpCodec) exchange.codec).getConnection().l();
                }

                // 204 and 205 must have no body. A positive length fails, while -1 (unknown) or 0
                // passes.
                if ((code == 204 || code == 205)) {
                    k0_2 responseBody = response.g;
                    long contentLength = (responseBody != null) ? responseBody.d() : -1L;
                    if (contentLength > 0L) {
                        k0_2 body = response.g;
                        throw new ProtocolException(
                                "HTTP " + code + " had non-zero Content-Length: " + (body != null ? Long.valueOf(body.d()) : null)
                        );
                    }
                }
                return response;
            } catch (IOException e) {
                // The send failure is rethrown so the first error wins. The read failure is passed
                // with it to kotlin.a.a.
                if (sendRequestException != null) {
                    kotlin.a.a(sendRequestException, e);
                    throw sendRequestException;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable is rethrown unchanged and never wrapped.
        throw (T) thrown;
    }
}
