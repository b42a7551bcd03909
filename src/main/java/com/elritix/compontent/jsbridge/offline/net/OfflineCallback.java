/*
 * Bridges OkHttp's asynchronous Callback to one of two consumers, chosen by which constructor was
 * used. Kind 0 streams a successful response body into the file named by the payload path, then
 * hands off to the ZipExtractTask's extractZip. Every failure on that path sets the task's success
 * flag to false and counts down its latch, so a waiting thread is released. Any other kind parses
 * the raw response through the OkHttpCall and forwards the result or error to a
 * retrofit2.Callback.
 */
package com.elritix.compontent.jsbridge.offline.net;

import app.lanvidex.DatabaseHolder;
import app.lanvidex.ZipExtractTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import java.io.InputStream;

import app.util.ModelMappersKt;


public final class OfflineCallback implements Callback {
    // 0: offline package download, 1: callback of a retrofit call
    public final int kind;
    /**
     * Holds the ZipExtractTask for kind 0 or the retrofit2.Callback for kind 1; both callbacks
     * cast it by kind, so pairing it with the wrong kind fails with ClassCastException.
     */
    public final Object listener;
    /**
     * The target file path for kind 0, or the OkHttpCall for kind 1.
     */
    public final Object payload;

    public OfflineCallback(ZipExtractTask zipExtractTask, String str) {
        this.kind = 0;
        this.listener = zipExtractTask;
        this.payload = str;
    }

    /**
     * Only meaningful for kind 1, because it casts listener and payload to the retrofit types.
     * Anything thrown by the callback's onFailure goes through Utils.throwIfFatal and is otherwise
     * printed rather than propagated.
     */
    public final void notifyFailure(Throwable th) {
        try {
            ((retrofit2.Callback) this.listener).onFailure((OkHttpCall) this.payload, th);
        } catch (Throwable th2) {
            Utils.throwIfFatal(th2);
            th2.printStackTrace();
        }
    }

    public OfflineCallback(OkHttpCall call, retrofit2.Callback callback) {
        this.kind = 1;
        this.payload = call;
        this.listener = callback;
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response) {
        int i10 = this.kind;
        Object obj = this.listener;
        Object obj2 = this.payload;
        switch (i10) {
            case 0:
                // The offline directory is created before the response is checked, so it exists
                // even when the download turns out to be unusable.
                String a10 = DatabaseHolder.getOfflineDir();
                File file = new File(a10);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file2 = new File((String) obj2);
                ResponseBody body = response.body();
                // A missing body or a status outside 200-299 skips writing and falls through to
                // the failure signalling at the end of this case.
                if (body != null && response.isSuccessful()) {
                    ZipExtractTask listener = (ZipExtractTask) obj;
                    InputStream inputStream = body.source().inputStream();
                    body.contentLength();
                    ModelMappersKt.requireParameterNotNull(listener, "listener");
                    // Writing goes ahead only when a stream exists and the b_2 check on the target
                    // file passes. Otherwise the task is marked failed and its latch counted down.
                    if (inputStream != null && app.lanvidex.OfflineFileIndex.createFile(file2)) {
                        // Copies in 2048-byte chunks; a 5000-byte body, for example, takes reads
                        // of 2048, 2048 and 904 bytes before read returns -1.
                        byte[] bArr = new byte[2048];
                        FileOutputStream fileOutputStream = null;
                        try {
                            try {
                                fileOutputStream = new FileOutputStream(file2);
                                while (true) {
                                    int read = inputStream.read(bArr);
                                    if (read != -1) {
                                        fileOutputStream.write(bArr, 0, read);
                                    } else {
                                        // The output is flushed before extractZip so the file on
                                        // disk is complete; this success path never touches
                                        // success or latch itself.
                                        fileOutputStream.flush();
                                        listener.extractZip();
                                        try {
                                            inputStream.close();
                                            fileOutputStream.close();
                                            return;
                                        } catch (IOException unused) {
                                            return;
                                        }
                                    }
                                }
                            } catch (Exception e10) {
                                // Any Exception during open, copy or extractZip marks the task
                                // failed and releases the latch; errors while closing are ignored.
                                e10.toString();
                                listener.success.element = false;
                                listener.latch.countDown();
                                try {
                                    inputStream.close();
                                    if (fileOutputStream != null) {
                                        fileOutputStream.close();
                                        return;
                                    }
                                    return;
                                } catch (IOException unused2) {
                                    return;
                                }
                            }
                        } catch (Throwable th) {
                            try {
                                inputStream.close();
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                            } catch (IOException unused3) {
                            }
                            throw th;
                        }
                    }
                    // Reached when the stream is null or the createFile check rejects the target;
                    // the body is closed here because no copy loop consumed it.
                    file2.toString();
                    body.close();
                    listener.success.element = false;
                    listener.latch.countDown();
                    return;
                }
                if (body != null) {
                    body.close();
                }
                ((ZipExtractTask) obj).success.element = false;
                ((ZipExtractTask) obj).latch.countDown();
                return;
            // On the kind-1 path a parse failure goes to notifyFailure, while an exception from
            // the callback's own onResponse is only printed, so a single call never reports both
            // onResponse and onFailure.
            default:
                retrofit2.Response parsed;
                try {
                    parsed = ((OkHttpCall) obj2).parseResponse(response);
                } catch (Throwable th3) {
                    Utils.throwIfFatal(th3);
                    notifyFailure(th3);
                    return;
                }
                try {
                    ((retrofit2.Callback) obj).onResponse((OkHttpCall) obj2, parsed);
                } catch (Throwable th2) {
                    Utils.throwIfFatal(th2);
                    th2.printStackTrace();
                }
                return;
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e10) {
        // A transport failure on a download marks the task failed and counts down its latch, just
        // like a bad response; other kinds route the IOException through notifyFailure.
        switch (this.kind) {
            case 0:
                ModelMappersKt.requireParameterNotNull(call, "call");
                ZipExtractTask zipExtractTask = (ZipExtractTask) this.listener;
                Objects.toString(e10);
                zipExtractTask.success.element = false;
                zipExtractTask.latch.countDown();
                return;
            default:
                notifyFailure(e10);
                return;
        }
    }
}
