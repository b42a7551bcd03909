// Library-internal members the obfuscator merged into DialogCallbacks: the interfaces of Glide
// (encoders, MediaMetadataRetriever/MediaExtractor initializers), Facebook share internals, Google
// data transport's dagger factories, Play services dynamite module versions and a few more, plus
// buildHtml (ads internals). They are kept here because they can't compile against the public
// library API, and nothing in the app calls them; the built class keeps the public-API helpers and
// its constructors. The class declaration had these interfaces:
// public class DialogCallbacks implements o2.b_2, v3.a, h3.c_2, e3.a, f0_2, h_2, n_2, v3.c_2, y0_2, y5.b_2, com.google.android.datatransport.runtime.dagger.internal.Factory, v_2, s6.a {
// The built class is src/main/java/app/framework/common/ui/reader_group/dialog/DialogCallbacks.java.
package app.framework.common.ui.reader_group.dialog;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.bumptech.glide.load.engine.c0_2;
import com.bumptech.glide.load.resource.bitmap.e0_2;
import com.bumptech.glide.load.resource.bitmap.f0_2;
import com.facebook.internal.b1_2;
import com.facebook.internal.m0_2;
import com.facebook.internal.y0_2;
import com.facebook.share.internal.p_2;
import com.google.android.gms.common.api.internal.v_2;

import e3.j_2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import o3.h_2;
import o3.n_2;

import o4.f_2;

import kotlin.jvm.internal.Intrinsics;

    /**
     * Wraps an escaped HTML fragment in an html element that carries the frame's id and rectangle.
     * rawHtml must be at least two characters long, or substring throws
     * StringIndexOutOfBoundsException.
     */
    public static final String buildHtml(f_2 frame, String rawHtml) {
        int ignored = o4.h_2.c;
        // All three escape sequences are handled before the outer pair of characters is cut, so a
        // quote escaped as \" is never mistaken for the outer quote.
        String unescaped = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(rawHtml, "\\u003C", "<", false), "\\n", "", false), "\\\"", "\"", false);
        Object[] args = new Object[6];
        args[0] = frame.a;
        args[1] = frame.b;
        args[2] = frame.c;
        args[3] = frame.d;
        args[4] = frame.e;
        // Drops the first and last character, e.g. "\"<p>hi</p>\"" becomes "<p>hi</p>".
        String content = unescaped.substring(1, unescaped.length() - 1);
        Intrinsics.checkNotNullExpressionValue(content, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        args[5] = content;
        // frame.b to frame.e fill %d slots and must be integral, e.g. a="p1", 0, 0, 100, 50 gives
        // <html id="p1" data-rect="0,0,100,50">...</html>.
        return WelvaNoHelpers.formatString(args, 6, "<html id=\"%s\" data-rect=\"%d,%d,%d,%d\">%s</html>", "java.lang.String.format(format, *args)");
    }

    @Override
    public final Object get() {
        // Type 23 yields the fixed events name; every other type builds a new f5.c_2 on each call.
        switch (this.type) {
            default:
                return new f5.c_2(1);
            case 23:
                return "com.google.android.datatransport.events";
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The extension entry is added only when one is found, so readers of the bundle must allow
        // it to be absent.
        m0_2 attachment = (m0_2) obj;
        Bundle bundle = new Bundle();
        bundle.putString("uri", attachment.a_3);
        String extension = p_2.m(attachment.g);
        if (extension != null) {
            b1_2.T(bundle, "extension", extension);
        }
        return bundle;
    }

    @Override
    public final Object create() {
        return new c0_2();
    }

    @Override
    public final boolean a(float value) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final x2.a c() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public final boolean d(float value) {
        return false;
    }

    @Override
    public final boolean e(Object source, File file, j_2 options) {
        ByteBuffer byteBuffer = (ByteBuffer) source;
        // An IOException is reported as false, not thrown; other exceptions still propagate.
        boolean written = false;
        try {
            u3.b_2.d(byteBuffer, file);
            written = true;
        } catch (IOException ignored) {
        }
        return written;
    }

    @Override
    public final int f(Context context, String moduleId, boolean force) {
        return s6.c_2.d(context, moduleId, force);
    }

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final void h(Object value) {
    }

    @Override
    public final void i(o3.j_2 listener) {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final int k(Context context, String moduleId) {
        return s6.c_2.a(context, moduleId);
    }

    @Override
    public final float l() {
        return 0.0f;
    }

    @Override
    public final void m(Throwable error) {
    }

    @Override
    public final void n(o3.j_2 listener) {
        // n starts the listener at once, while i ignores it.
        listener.onStart();
    }

    @Override
    public final void o(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        mediaMetadataRetriever.setDataSource(new e0_2((ByteBuffer) source));
    }

    @Override
    public final float j() {
        return 1.0f;
    }

    @Override
    public final void g(MediaExtractor mediaExtractor, Object source) throws IOException {
        mediaExtractor.setDataSource(new e0_2((ByteBuffer) source));
    }
