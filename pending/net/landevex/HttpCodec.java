package net.landevex;

import app.book.db.DataHelper;

import okhttp3.i0_2;
import okhttp3.internal.connection.j_2;

import okio.b0_2;
import okio.d0_2;

// Encodes HTTP requests and decodes HTTP responses.
public interface HttpCodec {

    // Returns an output stream where the request body can be streamed.
    b0_2 createRequestBody(DataHelper request, long contentLength);

    void writeRequestHeaders(DataHelper request);

    /**
     * Pushes the buffered request bytes, for example before waiting for a 100-continue reply.
     */
    void flushRequest();

    /**
     * Completes the request once the body, if any, has been written.
     */
    void finishRequest();

    // Parses bytes of a response header from an HTTP transport.
    okhttp3.h0_2 readResponseHeaders(boolean expectContinue);

    long reportedContentLength(i0_2 response);

    d0_2 openResponseBody(i0_2 response);

    void cancel();

    j_2 getConnection();
}
