package app.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.b4_2;
import androidx.emoji2.text.flatbuffer.MetadataList;

import com.google.android.gms.measurement.internal.n1_2;
import io.reactivex.plugins.RxJavaPlugins;
import com.squareup.moshi.Moshi;
import com.elritix.data.BookLoadTask;
import com.elritix.data.BookShelfDataRepository;

import io.reactivex.internal.util.AtomicThrowable;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import common.TypeUtils;
import components.Component;
import components.ComponentBuilder;
import components.Dependency;
import emoji.Api28Helper;
import emoji.BannerClickListener;
import emoji.DownloadTaskRunnable;
import emoji.EmojiConfig;
import emoji.GenresTouchListener;
import factories.ConstantFactory;
import app.analytics.ServiceHolder;
import geometry.CoreStore;
import reflect.impl.JsonUtil;
import platform.VersionInfo;
import platform.VersionInfoFactory;
import provider.DiscoverPagerAdapter;
import qrcode.ByteGrid;
import io.reactivex.Observer;
import com.elritix.data.BannerItem;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Subscriber;

public abstract class MiscUtils {
    public static b4_2 helper;

    /**
     * Only the caller that moves wip from 0 delivers the terminal signal. Later calls just raise
     * wip, so nothing is emitted after it.
     */
    public static void drainTerminalObserver(Observer downstream, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
            Throwable error = errors.terminate();
            if (error != null) {
                downstream.onError(error);
            } else {
                downstream.onComplete();
            }
        }
    }

    public static void drainTerminalSubscriber(Subscriber downstream, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
            Throwable error = errors.terminate();
            if (error != null) {
                downstream.onError(error);
            } else {
                downstream.onComplete();
            }
        }
    }

    /**
     * The value is dropped, not queued, when wip is nonzero (another emission is running or the
     * stream has ended). If a terminal call raised wip during onNext, that caller backed off, so
     * this thread delivers onError or onComplete instead.
     */
    public static void emitNextToObserver(Observer downstream, Object value, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.get() != 0 || !wip.compareAndSet(0, 1)) {
            return;
        }
        downstream.onNext(value);
        if (wip.decrementAndGet() != 0) {
            Throwable ex = errors.terminate();
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }

    public static void emitNextToSubscriber(Subscriber downstream, Object value, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.get() != 0 || !wip.compareAndSet(0, 1)) {
            return;
        }
        downstream.onNext(value);
        if (wip.decrementAndGet() != 0) {
            Throwable ex = errors.terminate();
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }

    /**
     * If errors still accepts throwables, the error joins them and the first caller to raise wip
     * from 0 emits the combined error. Once errors is terminated, the throwable goes to n1_2.a0
     * and never reaches downstream.
     */
    public static void emitErrorToObserver(Observer downstream, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        if (errors.addThrowable(error)) {
            if (wip.getAndIncrement() == 0) {
                downstream.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    public static void emitErrorToSubscriber(Subscriber downstream, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        if (errors.addThrowable(error)) {
            if (wip.getAndIncrement() == 0) {
                downstream.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    /**
     * Reads the big-endian OpenType table directory (a duplicate buffer always starts big-endian)
     * to find the 'meta' table. Each table record is tag, checksum, offset and length. Any
     * structural mismatch throws IOException.
     */
    public static MetadataList readFlatBufferRoot(MappedByteBuffer byteBuffer) throws IOException {
        MetadataList ret = new MetadataList();
        ByteBuffer byteBufferDuplicate = byteBuffer.duplicate();
        BannerClickListener indexedFieldPositioner = new BannerClickListener(byteBufferDuplicate);
        indexedFieldPositioner.skip(4);
        int ret2 = byteBufferDuplicate.getShort() & 65535;
        // A directory with more than 100 tables is rejected as not a usable font header.
        if (ret2 > 100) {
            throw new IOException("Cannot read metadata.");
        }
        indexedFieldPositioner.skip(6);
        long nameOffset = -1;
        int end;
        for (end = 0; end < ret2; ++end) {
            int nameId = byteBufferDuplicate.getInt();
            indexedFieldPositioner.skip(4);
            long offset = indexedFieldPositioner.buffer.getInt() & 4294967295L;
            indexedFieldPositioner.skip(4);
            // 'meta' table tag
            if (1835365473 == nameId) {
                nameOffset = offset;
                break;
            }
        }
        if (nameOffset == -1) {
            throw new IOException("Cannot read metadata.");
        }
        // nameOffset is counted from the buffer start, so only the distance from the current
        // position is skipped.
        indexedFieldPositioner.skip((int) (nameOffset - byteBufferDuplicate.position()));
        // Skips the three 32-bit meta header fields before the data-map count.
        indexedFieldPositioner.skip(12);
        long listEnd = indexedFieldPositioner.buffer.getInt() & 4294967295L;
        for (long i = 0; i < listEnd; ++i) {
            int nameId = byteBufferDuplicate.getInt();
            long offset = indexedFieldPositioner.buffer.getInt() & 4294967295L;
            indexedFieldPositioner.buffer.getInt();
            // 'Emji' or 'emji' entry tag
            if (1164798569 == nameId || 1701669481 == nameId) {
                // Data-map offsets are relative to the start of the meta table.
                byteBufferDuplicate.position((int) (nameOffset + offset));
                ByteBuffer dataBuffer = byteBufferDuplicate;
                int pos = byteBufferDuplicate.position();
                // The emoji metadata is little-endian FlatBuffer data, unlike the directory. Its
                // first int is the root offset relative to pos.
                dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                int intVal = byteBufferDuplicate.getInt(pos);
                ret.b(pos + intVal, byteBufferDuplicate);
                return ret;
            }
        }
        // Reached when the meta table has no emoji entry.
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Maps type 0..2 to type + 1 and any other type to 1. For example, 2 gives 3 and 5 gives 1.
     */
    public static int findMatchingSelector(int type) {
        int[] matrixTypes;
        for (int value : matrixTypes = new int[]{1, 2, 3}) {
            if (value == 0) {
                throw null;
            }
            if (value - 1 == type) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Scans rows when contentType is true and columns otherwise. Each run of five or more equal
     * cells adds 3 plus its length beyond 5, so a run of 7 adds 5.
     */
    public static int countRunPenalty(ByteGrid matrix, boolean contentType) {
        int rows = contentType ? matrix.height : matrix.width;
        int colsx = contentType ? matrix.width : matrix.height;
        byte[][] array = (byte[][]) matrix.cells;
        int penalty = 0;
        for (int i = 0; i < rows; ++i) {
            // If the first cell holds -1 it extends this run from 0, otherwise it starts a new
            // one; either way count becomes 1.
            byte cur = -1;
            int count = 0;
            for (int j = 0; j < colsx; ++j) {
                byte b = contentType ? array[i][j] : array[j][i];
                if (b == cur) {
                    ++count;
                } else {
                    if (count >= 5) {
                        penalty += count - 5 + 3;
                    }
                    count = 1;
                    cur = b;
                }
            }
            // A run that reaches the end of the line is not closed by a change of value, so it is
            // scored here.
            if (count >= 5) {
                penalty += count - 5 + 3;
            }
        }
        return penalty;
    }

    /**
     * Reads to end of stream into growing chunks and joins them. Chunks start at 128 bytes and
     * grow ×4 below 4096, then ×2: 128, 512, 2048, 8192, 16384 and so on. The total is capped at
     * 2147483639 bytes; any further byte throws OutOfMemoryError.
     */
    public static byte[] readAllBytes(com.google.firebase.messaging.d_2 inputStream) throws IOException {
        int MAX_SIZE = 2147483639;
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);
        int nextBufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;
        int remaining = MAX_SIZE;
        while (true) {
            if (remaining <= 0) {
                int b = inputStream.read();
                if (b == -1) {
                    break;
                }
                throw new OutOfMemoryError("input is too large to fit in a byte array");
            }
            // The last chunk is cut to the remaining allowance, so the total never passes
            // MAX_SIZE.
            int bufSize = Math.min(nextBufferSize, remaining);
            int bufRead = 0;
            byte[] buf = new byte[bufSize];
            bufs.add(buf);
            while (bufRead < buf.length) {
                int n = inputStream.read(buf, bufRead, buf.length - bufRead);
                if (n == -1) {
                    // Only the filled bytes are counted, so the unused tail of a short final chunk
                    // is dropped.
                    return concatChunks(bufs, totalRead + bufRead);
                }
                bufRead += n;
            }
            totalRead += bufRead;
            remaining = MAX_SIZE - totalRead;
            // Growth is computed in long and clamped to the int range, so nextBufferSize cannot
            // overflow.
            long newLongSize = (long) nextBufferSize * (nextBufferSize < 4096 ? 4 : 2);
            nextBufferSize = newLongSize > Integer.MAX_VALUE ? Integer.MAX_VALUE
                         : newLongSize < Integer.MIN_VALUE ? Integer.MIN_VALUE
                         : (int) newLongSize;
        }
        return concatChunks(bufs, MAX_SIZE);
    }

    /**
     * Joins chunks in order into exactly size bytes. The chunks must hold at least size bytes, or
     * remove() throws NoSuchElementException. The first chunk is returned as is when it alone has
     * the required length.
     */
    public static byte[] concatChunks(ArrayDeque<byte[]> chunks, int size) {
        if (chunks.isEmpty()) return new byte[0];

        byte[] first = chunks.remove();
        if (first.length == size) return first;

        int remaining = size - first.length;
        byte[] result = Arrays.copyOf(first, size);
        int offset = first.length;

        while (remaining > 0) {
            byte[] next = chunks.remove();
            int nextLenToCopy = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, offset, nextLenToCopy);
            offset += nextLenToCopy;
            remaining -= nextLenToCopy;
        }

        return result;
    }


    /**
     * The built component always supplies the same VersionInfo for this name and version.
     */
    public static Component createComponent(String name, String version) {
        VersionInfo thing = new VersionInfo(name, version);
        ComponentBuilder b = Component.builder(VersionInfo.class);
        b.type = 1;
        b.factory = new ConstantFactory(thing, 0);
        return b.build();
    }

    /**
     * Picks the first provider handling LOAD_EMOJI_FONT whose application has the system flag.
     * Returns null when there is no such provider or when building its font request fails with
     * NameNotFoundException.
     */
    public static EmojiConfig createDefaultEmojiConfig(final Context context) {
        ServiceHolder serviceHolder = new ServiceHolder();
        serviceHolder.delegate = (Build.VERSION.SDK_INT >= 28) ? new Api28Helper() : new DownloadTaskRunnable();
        PackageManager pm = context.getPackageManager();
        androidx.core.util.Preconditions.checkNotNull(pm, "Package manager required to locate emoji font provider");
        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        List<ResolveInfo> resolveInfos = ((androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper) serviceHolder.delegate).queryIntentContentProviders(pm, fontProviderIntent, 0);
        ProviderInfo providerInfo = null;
        for (ResolveInfo resolveInfo : resolveInfos) {
            ProviderInfo associatedProvider = ((androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper) serviceHolder.delegate).getProviderInfo(resolveInfo);
            if (associatedProvider != null) {
                if (associatedProvider.applicationInfo != null && (associatedProvider.applicationInfo.flags & 0x00000001) == 1) {
                    providerInfo = associatedProvider;
                    break;
                }
            }
        }
        DiscoverPagerAdapter fontRequest = null;
        if (providerInfo != null) {
            try {
                fontRequest = serviceHolder.createFontRequest(providerInfo, pm);
            } catch (PackageManager.NameNotFoundException ex) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", ex);
            }
        }
        return fontRequest != null ? new EmojiConfig(new GenresTouchListener(context, fontRequest)) : null;
    }

    /**
     * Unlike createComponent, this declares a Context dependency and builds VersionInfo through a
     * factory from versionSource.
     */
    public static Component createNamedComponent(String name, androidx.core.splashscreen.b_2 versionSource) {
        ComponentBuilder b = Component.builder(VersionInfo.class);
        b.type = 1;
        b.add(Dependency.of(Context.class));
        b.factory = new VersionInfoFactory(name, versionSource, 0);
        return b.build();
    }

    /**
     * Hashes the whole array starting at offset 0; a null array throws NullPointerException.
     */
    public com.google.common.hash.i_2 hashBytes(byte[] input) {
        return d(0, input, input.length);
    }

    public com.google.common.hash.i_2 g(CharSequence input, Charset charset) {
        return hashBytes(input.toString().getBytes(charset));
    }

    public com.google.common.hash.i_2 e(CharSequence input, Charset charset) {
        return g(input, charset);
    }

    public com.google.common.hash.w_2 c(byte[] input) {
        return hashBytes(input);
    }

    /**
     * bannerItem must be a BookShelfDataRepository, or the cast throws ClassCastException.
     */
    public static io.reactivex.Single loadSingle(BannerItem bannerItem, int type) {
        return io.reactivex.Single.fromCallable(new BookLoadTask((BookShelfDataRepository) bannerItem, type, 2, false)).subscribeOn(Schedulers.io());
    }

    /**
     * The adapter is built for List with clazz as its element type, so each element is converted
     * as clazz.
     */
    public static final List fromJsonList(Moshi moshi, Class clazz, String json) throws java.io.IOException {
        return (List) moshi.adapter(TypeUtils.parameterizedTypeOf(List.class, clazz), Util.NO_ANNOTATIONS, null).fromJson(json);
    }

    public static final String toJsonList(Moshi moshi, Class clazz, List json) {
        return moshi.adapter(TypeUtils.parameterizedTypeOf(List.class, clazz), Util.NO_ANNOTATIONS, null).toJson(json);
    }

    public static void setFullscreenUi(View view) {
        int flags = view.getSystemUiVisibility();
        view.setSystemUiVisibility(flags | 0x1706); // including SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Does nothing for an empty packageName. If the start fails with a store package set, it
     * retries once without one. The retry passes an empty store package, so it cannot recurse
     * again, and a second failure is swallowed.
     */
    public static void openStoreListing(final Context context, final String packageName, final String storePackage) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(storePackage)) {
                intent.setPackage(storePackage);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Retry once without restricting the store app
            if (!TextUtils.isEmpty(storePackage)) {
                openStoreListing(context, packageName, "");
            }
        }
    }

    /**
     * Does nothing when no input method manager is available.
     */
    /**
     * The deepest visible view under the point (x, y in root's coordinates), root itself when no
     * child is there, or null when the point is outside root.
     */
    public static View xyHitTest(ViewGroup root, int x, int y) {
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            return null;
        }
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            int childX = x - child.getLeft() + root.getScrollX();
            int childY = y - child.getTop() + root.getScrollY();
            if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()) {
                if (child instanceof ViewGroup) {
                    return xyHitTest((ViewGroup) child, childX, childY);
                }
                return child;
            }
        }
        return root;
    }

    public static void toggleSoftInput(View view, final boolean open) {
        IBinder windowToken = view.getWindowToken();
        Context context = view.getContext();
        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (open) {
            if (inputMgr != null) {
                inputMgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            if (inputMgr != null) {
                inputMgr.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    /**
     * With no cause, a close failure propagates, and an IOException is rethrown unchecked. With a
     * cause, any close failure is passed with cause to kotlin.a.a and not rethrown.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    kotlin.a.a(cause, closeError);
                }
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public abstract boolean casValue(androidx.concurrent.futures.g_2 atomicHelper, Object expect, Object update);

    public abstract boolean casWaiters(androidx.concurrent.futures.g_2 atomicHelper, androidx.concurrent.futures.f_2 expect, androidx.concurrent.futures.f_2 update);

    public abstract boolean casWaiterListeners(androidx.concurrent.futures.g_2 atomicHelper, androidx.concurrent.futures.c_2 expect, androidx.concurrent.futures.c_2 update);

    public abstract void setWaiterNext(androidx.concurrent.futures.f_2 waiter, androidx.concurrent.futures.f_2 next);

    public abstract void setWaiterThread(androidx.concurrent.futures.f_2 waiter, Thread thread);

    public abstract com.google.common.hash.i_2 hashChar(char input);

    public abstract void drawBitmapLayer(Canvas canvas, Bitmap bitmap, Bitmap otherBitmap, float x, float y, boolean enabled);

    public abstract void applyTransform(float x, float y, CoreStore matrix);

    public abstract androidx.work.Configuration getWorkerConfig();

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
