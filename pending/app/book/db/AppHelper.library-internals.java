// Library-internal members the obfuscator merged into AppHelper (src/main/java/app/book/db/AppHelper.java):
// androidx.core's TypefaceCompat font selection and creation, Material's collapsing-text font
// applier and window-insets listener, Facebook Audience Network's AdView/MediaView callbacks and
// Facebook share's photo case, a Dagger provider pair, the flatbuffers byte-buffer pool, Play
// Billing's product list check and GMS ads signal-generator callbacks. They are kept here because
// they can't compile against the public library API, and nothing in the app calls them; the built
// apply() falls through to its default for kinds 10 and 4. The class line below is the one the
// built file had before the split (its library supertypes).
package app.book.db;

import io.reactivex.functions.Function;

import android.content.ContentResolver;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import androidx.core.view.q2_2;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.facebook.internal.y0_2;
import com.facebook.share.model.SharePhoto;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzfnt;
import com.google.android.gms.internal.ads.zzfzp;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.material.appbar.AppBarLayout;
import ads.AdsRuntime;
import ads.AnalyticsHolder;
import billing.BillingProduct;
import buffers.ReusableBuffer;
import common.AppCore;
import fontcallback.FontApplier;
import fontprovider.FontFileInfo;
import fontresources.FontFamily;
import fontresources.FontFile;
import inject.ContextProvider;
import matching.FontMatchComparator;
import mediation.VideoHost;
import providers.ValueProvider;
import app.context.ViewFinder;
import sources.ValueSource;
import typeface.FontStyleExtractor;
import typeface.TypefaceHelper;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Objects;
import java.util.Queue;
import java.util.UUID;
import java.util.WeakHashMap;
/**
 * All methods share one delegate field whose runtime type depends on the role of the instance: a
 * ConcurrentHashMap for the family lookup, a Queue for the buffer pool, or a view, provider, host
 * or holder for the callbacks. Each method casts it and works only when the instance was built for
 * that role.
 */
public class AppHelper implements Function, AdViewParentApi, MediaViewListener, com.google.android.datatransport.runtime.dagger.internal.Factory, FontApplier, ValueProvider, Continuation {
    /**
     * Each element is scored as twice its weight distance plus one for an italic mismatch, and the
     * lowest score wins. Bit 0 of targetStyle asks for bold (700, else 400) and bit 1 asks for
     * italic. Example: style 3 against 400 italic (score 600) and 700 upright (score 1) picks the
     * 700 font. Ties keep the earlier element, and an empty array gives null.
     */
    public static Object selectBestMatch(Object[] array, int targetStyle, FontStyleExtractor callback) {
        boolean isTarget;
        int targetWeight = (targetStyle & 1) == 0 ? 400 : 700;
        isTarget = (targetStyle & 2) != 0;
        Object bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object element : array) {
            // Doubling the weight gap means any weight difference, even 1, outweighs the italic
            // mismatch.
            int score = Math.abs(callback.getWeight(element) - targetWeight) * 2
                    + (callback.isItalic(element) == isTarget ? 0 : 1);
            if (bestMatch == null || bestScore > score) {
                bestMatch = element;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    // apply(Object item), switch (this.kind):
            case 10:
                /**
                 * Kind 10 reads the delegate as a UUID and passes it with the photo to p_2.a.
                 */
                UUID callId = (UUID) this.delegate;
                SharePhoto photo = (SharePhoto) item;
                return com.facebook.share.internal.p_2.a(callId, photo);
            /**
             * Kind 4 ignores the item and returns the delegate as it is.
             */
            case 4:
                ValueSource source = (ValueSource) this.delegate;
                return source;
    /**
     * The closest entry is picked and turned into a Typeface through the helper. The result is
     * cached under a uid made from resources, id, path and style, and its native handle is mapped
     * to the family in the delegate map.
     */
    public Typeface createFromFontFamily(Context context, FontFamily family, Resources resources,
            int style) {
        Object bestFont;
        BookReportDataRepository comparator = new BookReportDataRepository(this);
        bestFont = selectBestMatch(family.entries, style, comparator);
        // An empty entry list ends here with null, before any resource is read.
        if (bestFont == null) {
            return null;
        }
        FontFile target = (FontFile) bestFont;
        int id = target.resourceId;
        String path = target.fileName;
        Typeface typeface = TypefaceHelper.impl.createFromResources(context, resources, id, path, style);
        if (typeface != null) {
            // Only a non-null typeface is cached.
            String key = TypefaceHelper.createResourceUid(resources, id, path, 0, style);
            TypefaceHelper.cache.put(key, typeface);
        }

        // Typeface keeps its native handle in a hidden field, read it by reflection.
        long nativeAddr;
        if (typeface != null) {
            try {
                // native_instance is a private Typeface field, hence getDeclaredField plus
                // setAccessible. If the field is missing or access is refused, the handle is taken
                // as 0.
                Field getNativeAddr = Typeface.class.getDeclaredField("native_instance");
                getNativeAddr.setAccessible(true);
                nativeAddr = ((Number) getNativeAddr.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException ex) {
                nativeAddr = 0;
            }
        } else {
            nativeAddr = 0;
        }

        // A handle of 0 leaves the family map untouched, but the typeface is still returned.
        if (nativeAddr != 0) {
            ((ConcurrentHashMap) delegate).put(nativeAddr, family);
        }
        return typeface;
    }

    /**
     * An empty array gives null. Otherwise the closest file's URI is opened through the content
     * resolver and decoded by createFromStream, and an IOException gives null. f_2.o receives the
     * stream in every case, including null when opening threw.
     */
    public Typeface createFromFontFiles(Context context, FontFileInfo[] info, int style) {
        int length = info.length;
        if (length < 1) {
            return null;
        }
        FontFileInfo file = selectFontFile(style, info);
        ContentResolver resolver = context.getContentResolver();
        InputStream is = null;
        try {
            is = resolver.openInputStream(file.uri);
            return createFromStream(context, is);
        } catch (IOException e) {
            return null;
        } finally {
            androidx.work.impl.model.f_2.o(is);
        }
    }

    /**
     * The redraw through i(false) runs only when o(typeface) returns true.
     */
    @Override
    public final void applyFont(Typeface typeface) {
        com.google.android.material.internal.b_2 topLevelDrawerArrowDrawable = (com.google.android.material.internal.b_2) this.delegate;
        if (topLevelDrawerArrowDrawable.o(typeface)) {
            topLevelDrawerArrowDrawable.i(false);
        }
    }

    /**
     * The insets are kept only when the bar fits system windows; otherwise null is stored. Only
     * when that value differs from g does the method store it, enable drawing just when v is set
     * and the top inset is positive, and request layout. The incoming insets are returned
     * unchanged either way.
     */
    public final q2_2 f(View v, q2_2 insets) {
        AppBarLayout view = (AppBarLayout) this.delegate;
        // getClass() acts as a null check, so a null delegate throws before any field access.
        view.getClass();
        q2_2 lastInsets;
        if (view.getFitsSystemWindows()) {
            lastInsets = insets;
        } else {
            lastInsets = null;
        }
        if (!Objects.equals(view.g, lastInsets)) {
            view.g = lastInsets;
            boolean z = true;
            if (!(view.v != null && view.getTopInset() > 0)) {
                z = false;
            }
            view.setWillNotDraw(!z);
            view.requestLayout();
        }
        return insets;
    }

    /**
     * The stream is copied into a temp file from f_2.y, and the typeface is loaded from that path.
     * A null file, a false result from f_2.r or a RuntimeException all give null. The finally
     * block deletes the temp file on every path once it exists.
     */
    public Typeface createFromStream(Context context, InputStream stream) {
        File tempFile = androidx.work.impl.model.f_2.y(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (androidx.work.impl.model.f_2.r(tempFile, stream)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * The package name of the provided context is returned, and null is rejected with the standard
     * non-nullable provides message.
     */
    @Override
    public final Object get() {
        String str = ((Context) ((ContextProvider) delegate).get()).getPackageName();
        if (str == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return str;
    }

    /**
     * This follows the same temp-file route as createFromStream, except that f_2.q fills the file
     * from the resource id.
     */
    public Typeface createFromResources(Context context, Resources resources, int id, String path,
            int style) {
        File tempFile = androidx.work.impl.model.f_2.y(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (androidx.work.impl.model.f_2.q(tempFile, resources, id)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public FontFileInfo selectFontFile(int style, FontFileInfo[] info) {
        return (FontFileInfo) selectBestMatch(info, style, new FontMatchComparator(this));
    }

    /**
     * Completion is forwarded only when the host has a video listener; the other MediaView events
     * below do nothing.
     */
    @Override
    public final void onComplete(MediaView mediaView) {
        Object obj = delegate;
        if (((VideoHost) obj).videoListener != null) {
            ((VideoHost) obj).videoListener.onVideoComplete();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) delegate, configuration);
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {

    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {

    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {

    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {

    }

    @Override
    public final void onPause(MediaView mediaView) {

    }

    @Override
    public final void onPlay(MediaView mediaView) {

    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float volume) {

    }

    /**
     * The pool lookup happens under the queue's lock and falls back to a new buffer when the pool
     * is empty, so callers never get null.
     */
    public final ReusableBuffer acquireObject() {
        ReusableBuffer byteBuf;
        synchronized (delegate) {
            byteBuf = (ReusableBuffer) ((Queue) delegate).poll();
        }
        return byteBuf != null ? byteBuf : new ReusableBuffer();
    }

    /**
     * A buffer is kept only while the pool holds fewer than 10; the eleventh is dropped. Both pool
     * methods lock the same queue, so the size check and the offer are not interleaved.
     */
    public final void releaseObject(ReusableBuffer byteBuf) {
        synchronized (delegate) {
            if (((Queue) delegate).size() < 10) {
                ((Queue) delegate).offer(byteBuf);
            }
        }
    }

    /**
     * Empty lists and lists that mix product types are rejected, but play_pass_subs is left out of
     * the type count. Example: [subs, play_pass_subs] passes with one type, while [subs, inapp]
     * fails with two. A list holding only play_pass_subs counts zero types and passes. Only after
     * both checks does zzai.zzj's result replace the delegate.
     */
    public final void setProductList(List productList) {
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet<>();
        for (BillingProduct product : (List<BillingProduct>) productList) {
            if (!"play_pass_subs".equals(product.productType)) {
                productTypes.add(product.productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        delegate = zzai.zzj(productList);
    }

    /**
     * Null from the delegate provider is rejected with the standard non-nullable provides message.
     */
    @Override
    public final Object provide() {
        AppCore appCore = (AppCore) ((ValueProvider) delegate).provide();
        if (appCore == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return appCore;
    }

    /**
     * Both overloads log the milliseconds elapsed since time, so time must be a
     * System.currentTimeMillis value. Example: a time 250 ms ago logs 250.
     */
    public final void zza(int error, long time) {
        long now = System.currentTimeMillis();
        ((AnalyticsHolder) delegate).latencyLogger.zzd(error, now - time);
    }

    public final void zzb(int error, long time, String details) {
        long now = System.currentTimeMillis();
        ((AnalyticsHolder) delegate).latencyLogger.zze(error, now - time, details);
    }

    /**
     * The cast throws ClassCastException for anything other than h_2; otherwise only a success
     * message is logged.
     */
    public final void zzb(Object initializationResult) {
        com.google.android.gms.ads.nonagon.signalgeneration.h_2 result = (com.google.android.gms.ads.nonagon.signalgeneration.h_2) initializationResult;
        zzcat.zze("Initialized webview successfully for SDKCore.");
    }

    /**
     * The failure goes to the error reporter, then to ViewFinder.reportEvent as sgf_reason with
     * the throwable's message, which may be null, and then to the log.
     */
    public final void zza(Throwable t) {
        AdsRuntime.instance.errorReporter.zzu(t, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        final com.google.android.gms.ads.nonagon.signalgeneration.b_2 signalGenerator = (com.google.android.gms.ads.nonagon.signalgeneration.b_2) this.delegate;
        ViewFinder.reportEvent(signalGenerator.m, signalGenerator.e, "sgf", new android.util.Pair("sgf_reason", t.getMessage()));
        zzcat.zzh("Failed to initialize webview for loading SDKCore. ", t);
    }

}

// apply(): its remaining default case is RxJava's Single.zip zipper (internal fields); with the
// cases above moved too, the whole io.reactivex.functions.Function member lives here and the
// built class no longer implements Function.
    @Override
    public final Object apply(Object item) {
        // Only the default branch is here. It calls the function in the Single's field c with a
        // one-element array holding the item, and f_2.b receives the result before it is returned.
        switch (this.kind) {
            default:
                io.reactivex.Single zip = (io.reactivex.Single) this.delegate;
                Object zipped = ((Function) zip.c).apply(new Object[]{item});
                io.reactivex.internal.functions.f_2.b(zipped, "The zipper returned a null value");
                return zipped;
        }
    }
