// Library-internal members the obfuscator merged into MiscUtils (src/main/java/app/update/MiscUtils.java):
// emoji2's flatbuffer metadata reader and default config, ZXing's QR mask penalty, Firebase
// messaging's stream reader and component registrars, Guava hashing, Kotlin's closeFinally, and
// the abstract AtomicHelper/hash members of concurrent-futures and Guava. They are kept here
// because they can't compile against the public library API, and nothing in the app calls them.
package app.update;

import com.google.android.gms.measurement.internal.n1_2;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;
import androidx.appcompat.widget.b4_2;
import androidx.emoji2.text.flatbuffer.MetadataList;
import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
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

// members of public abstract class MiscUtils { ... }:
    public static b4_2 helper;

    public static MetadataList readFlatBufferRoot(MappedByteBuffer byteBuffer) throws IOException {
        MetadataList ret = new MetadataList();
        // The duplicate keeps the caller's position untouched. It also starts in big-endian order
        // whatever the source's order was, which the header reads below rely on.
        ByteBuffer byteBufferDuplicate = byteBuffer.duplicate();
        BannerClickListener indexedFieldPositioner = new BannerClickListener(byteBufferDuplicate);
        indexedFieldPositioner.skip(4);
        // The table count is read as an unsigned 16-bit value. A count over 100 is rejected before
        // any table records are scanned.
        int ret2 = byteBufferDuplicate.getShort() & 65535;
        if (ret2 > 100) {
            throw new IOException("Cannot read metadata.");
        }
        indexedFieldPositioner.skip(6);
        long nameOffset = -1;
        int end;
        // Each table record takes 16 bytes: a 4-byte tag, 4 skipped bytes, a 4-byte offset masked
        // to an unsigned long, and 4 more skipped bytes. The loop stops at the first record whose
        // tag matches.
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
        // Skipping by the table offset minus the current position moves the read point to the
        // start of the table, since the offset is measured from the start of the buffer.
        indexedFieldPositioner.skip((int) (nameOffset - byteBufferDuplicate.position()));
        indexedFieldPositioner.skip(12);
        long listEnd = indexedFieldPositioner.buffer.getInt() & 4294967295L;
        // Entry records are 12 bytes each: a tag, an unsigned offset relative to the table start,
        // and one int that is read and ignored. If no entry tag matches, the method throws after
        // the loop.
        for (long i = 0; i < listEnd; ++i) {
            int nameId = byteBufferDuplicate.getInt();
            long offset = indexedFieldPositioner.buffer.getInt() & 4294967295L;
            indexedFieldPositioner.buffer.getInt();
            // 'Emji' or 'emji' entry tag
            if (1164798569 == nameId || 1701669481 == nameId) {
                byteBufferDuplicate.position((int) (nameOffset + offset));
                ByteBuffer dataBuffer = byteBufferDuplicate;
                int pos = byteBufferDuplicate.position();
                // The order switches to little-endian only here. The int at pos is an offset added
                // to pos to locate the data handed to ret.b, so every earlier field was read
                // big-endian.
                dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                int intVal = byteBufferDuplicate.getInt(pos);
                ret.b(pos + intVal, byteBufferDuplicate);
                return ret;
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    public static int countRunPenalty(ByteGrid matrix, boolean contentType) {
        // A contentType of true walks each row across its cells; false walks each column down its
        // cells by swapping the indexes, so one loop covers both directions.
        int rows = contentType ? matrix.height : matrix.width;
        int colsx = contentType ? matrix.width : matrix.height;
        byte[][] array = (byte[][]) matrix.cells;
        int penalty = 0;
        for (int i = 0; i < rows; ++i) {
            byte cur = -1;
            int count = 0;
            for (int j = 0; j < colsx; ++j) {
                byte b = contentType ? array[i][j] : array[j][i];
                if (b == cur) {
                    ++count;
                } else {
                    // A run of 5 or more equal cells scores 3 plus 1 for each cell past 5: a run
                    // of 7 adds 5 and a run of 5 adds 3. The check after the inner loop scores a
                    // run that reaches the end of the line.
                    if (count >= 5) {
                        penalty += count - 5 + 3;
                    }
                    count = 1;
                    cur = b;
                }
            }
            if (count >= 5) {
                penalty += count - 5 + 3;
            }
        }
        return penalty;
    }

    public static byte[] readAllBytes(com.google.firebase.messaging.d_2 inputStream) throws IOException {
        // The cap is Integer.MAX_VALUE - 8. Once this many bytes have been read, one more read
        // decides the outcome: end of stream returns the data, and any further byte throws
        // OutOfMemoryError.
        int MAX_SIZE = 2147483639;
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);
        // With highestOneBit(0) equal to 0, the first chunk is max(128, 0) = 128 bytes, and the
        // min with 8192 leaves it at 128.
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
            int bufSize = Math.min(nextBufferSize, remaining);
            int bufRead = 0;
            byte[] buf = new byte[bufSize];
            bufs.add(buf);
            while (bufRead < buf.length) {
                int n = inputStream.read(buf, bufRead, buf.length - bufRead);
                // At end of stream, the chunk list and the exact count (earlier full chunks plus
                // the bytes in the last, partly filled chunk) are passed to concatChunks.
                if (n == -1) {
                    return concatChunks(bufs, totalRead + bufRead);
                }
                bufRead += n;
            }
            totalRead += bufRead;
            remaining = MAX_SIZE - totalRead;
            // Chunks grow fourfold below 4096 and twofold from there on, so sizes run 128, 512,
            // 2048, 8192, 16384 and so on. The long arithmetic with clamping keeps the doubling
            // from overflowing int.
            long newLongSize = (long) nextBufferSize * (nextBufferSize < 4096 ? 4 : 2);
            nextBufferSize = newLongSize > Integer.MAX_VALUE ? Integer.MAX_VALUE
                         : newLongSize < Integer.MIN_VALUE ? Integer.MIN_VALUE
                         : (int) newLongSize;
        }
        return concatChunks(bufs, MAX_SIZE);
    }

    public static Component createComponent(String name, String version) {
        VersionInfo thing = new VersionInfo(name, version);
        ComponentBuilder b = Component.builder(VersionInfo.class);
        b.type = 1;
        b.factory = new ConstantFactory(thing, 0);
        return b.build();
    }

    public static EmojiConfig createDefaultEmojiConfig(final Context context) {
        ServiceHolder serviceHolder = new ServiceHolder();
        // The helper is picked by API level, 28 and up or below, and the provider query and
        // provider lookup both go through it.
        serviceHolder.delegate = (Build.VERSION.SDK_INT >= 28) ? new Api28Helper() : new DownloadTaskRunnable();
        PackageManager pm = context.getPackageManager();
        androidx.core.util.Preconditions.checkNotNull(pm, "Package manager required to locate emoji font provider");
        Intent fontProviderIntent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        List<ResolveInfo> resolveInfos = ((androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper) serviceHolder.delegate).queryIntentContentProviders(pm, fontProviderIntent, 0);
        ProviderInfo providerInfo = null;
        for (ResolveInfo resolveInfo : resolveInfos) {
            ProviderInfo associatedProvider = ((androidx.emoji2.text.DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper) serviceHolder.delegate).getProviderInfo(resolveInfo);
            if (associatedProvider != null) {
                // Only a provider whose application has flag bit 1 set
                // (ApplicationInfo.FLAG_SYSTEM) is accepted, and the first such provider ends the
                // search.
                if (associatedProvider.applicationInfo != null && (associatedProvider.applicationInfo.flags & 0x00000001) == 1) {
                    providerInfo = associatedProvider;
                    break;
                }
            }
        }
        DiscoverPagerAdapter fontRequest = null;
        if (providerInfo != null) {
            try {
                // A NameNotFoundException is logged and leaves fontRequest null, so the method
                // returns null just as it does when no system provider is found.
                fontRequest = serviceHolder.createFontRequest(providerInfo, pm);
            } catch (PackageManager.NameNotFoundException ex) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", ex);
            }
        }
        return fontRequest != null ? new EmojiConfig(new GenresTouchListener(context, fontRequest)) : null;
    }

    public static Component createNamedComponent(String name, androidx.core.splashscreen.b_2 versionSource) {
        ComponentBuilder b = Component.builder(VersionInfo.class);
        b.type = 1;
        b.add(Dependency.of(Context.class));
        b.factory = new VersionInfoFactory(name, versionSource, 0);
        return b.build();
    }

    public com.google.common.hash.i_2 hashBytes(byte[] input) {
        // The whole array is passed on, from offset 0 with its full length.
        return d(0, input, input.length);
    }

    public com.google.common.hash.i_2 g(CharSequence input, Charset charset) {
        // Characters are turned into bytes with the given charset before hashing, so the same text
        // under different charsets can hash differently.
        return hashBytes(input.toString().getBytes(charset));
    }

    public com.google.common.hash.i_2 e(CharSequence input, Charset charset) {
        return g(input, charset);
    }

    public com.google.common.hash.w_2 c(byte[] input) {
        return hashBytes(input);
    }

    /**
     * With no cause, errors from close propagate. With a cause, any Throwable from close is passed
     * to kotlin.a.a along with the cause and is not thrown from here.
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
            // Only the first close can reach this catch, since the second close's errors are
            // caught above; sneakyThrow rethrows the IOException though this method declares none.
            throw sneakyThrow(e);
        }
    }

    /**
     * These abstract members carry no body here, so each concrete subclass supplies the
     * compare-and-set and field-write behaviour.
     */
    public abstract boolean casValue(androidx.concurrent.futures.g_2 atomicHelper, Object expect, Object update);

    public abstract boolean casWaiters(androidx.concurrent.futures.g_2 atomicHelper, androidx.concurrent.futures.f_2 expect, androidx.concurrent.futures.f_2 update);

    public abstract boolean casWaiterListeners(androidx.concurrent.futures.g_2 atomicHelper, androidx.concurrent.futures.c_2 expect, androidx.concurrent.futures.c_2 update);

    public abstract void setWaiterNext(androidx.concurrent.futures.f_2 waiter, androidx.concurrent.futures.f_2 next);

    public abstract void setWaiterThread(androidx.concurrent.futures.f_2 waiter, Thread thread);

    public abstract com.google.common.hash.i_2 hashChar(char input);

    public abstract void applyTransform(float x, float y, CoreStore matrix);

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast to T does not check the type at runtime, and the
        // original throwable is thrown unchanged.
        throw (T) thrown;
    }

