/*
 * Collects unrelated static helpers and one abstract drawing hook. The first six methods serialize
 * RxJava signals to a single Observer or Subscriber. Callers share one AtomicInteger work counter
 * and one AtomicThrowable per downstream. The call that moves the counter off zero delivers its
 * signal, and a terminal signal that arrives mid-emission is handed to the emitter still running.
 * The rest join byte chunks, convert lists to and from JSON with Moshi, adjust views, the keyboard
 * and store links, and let subclasses draw pages through drawPages.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import io.reactivex.plugins.RxJavaPlugins;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.elritix.data.BookLoadTask;
import com.elritix.data.BookShelfDataRepository;

import io.reactivex.internal.util.AtomicThrowable;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import common.TypeUtils;
import io.reactivex.Observer;
import com.elritix.data.BannerItem;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Subscriber;

public abstract class MiscUtils {
    /**
     * Only the caller that finds wip at zero delivers the terminal signal here. If an onNext is in
     * flight, the increment makes emitNextToObserver deliver it after onNext returns. terminate()
     * yields any collected error and blocks later additions.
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

    /**
     * Same protocol as drawTerminalObserver, for a Reactive Streams Subscriber.
     */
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
     * A value arriving while wip is nonzero is dropped, not queued. After onNext, a nonzero count
     * means a terminal call raced in. For example, wip goes 0 to 1, a concurrent complete raises
     * it to 2, and the decrement leaves 1, so this thread sends onComplete.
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

    /**
     * Subscriber twin of emitNextToObserver, with identical counter and error handling.
     */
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
     * addThrowable fails once terminate() has run, so an error after termination goes to the
     * global RxJavaPlugins handler. When another call holds wip, the error is only recorded and
     * that call delivers it on its way out.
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

    /**
     * Subscriber twin of emitErrorToObserver.
     */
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
     * Maps type 0, 1 or 2 to type plus one; any other type, e.g. 5, falls through to 1.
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
     * Removes chunks from the caller's deque until size bytes are gathered; the deque must hold at
     * least that many or remove() throws. An empty deque gives a zero-length array whatever size
     * is.
     */
    public static byte[] concatChunks(ArrayDeque<byte[]> chunks, int size) {
        if (chunks.isEmpty()) return new byte[0];

        byte[] first = chunks.remove();
        // The first chunk is returned as is, uncopied, when it is exactly size long.
        if (first.length == size) return first;

        int remaining = size - first.length;
        // copyOf pads with zeros, or truncates when the first chunk is longer than size, in which
        // case remaining is negative and the loop is skipped.
        byte[] result = Arrays.copyOf(first, size);
        int offset = first.length;

        while (remaining > 0) {
            byte[] next = chunks.remove();
            // With chunks of 3 and 4 bytes and size 5, only 2 bytes of the second chunk are
            // copied, yet the whole chunk has already left the deque.
            int nextLenToCopy = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, offset, nextLenToCopy);
            offset += nextLenToCopy;
            remaining -= nextLenToCopy;
        }

        return result;
    }

    public static io.reactivex.Single loadSingle(BookShelfDataRepository bannerItem, int type) {
        // The BookLoadTask runs only on subscription, on the io scheduler, so the caller's thread
        // never blocks on the load.
        return io.reactivex.Single.fromCallable(new BookLoadTask((BookShelfDataRepository) bannerItem, type, 2, false)).subscribeOn(Schedulers.io());
    }

    public static final List fromJsonList(Moshi moshi, Class clazz, String json) throws java.io.IOException {
        // A new adapter for List of clazz is requested on every call. Malformed JSON surfaces
        // through the declared IOException.
        return (List) moshi.adapter(TypeUtils.parameterizedTypeOf(List.class, clazz), Util.NO_ANNOTATIONS, null).fromJson(json);
    }

    public static final String toJsonList(Moshi moshi, Class clazz, List json) {
        // Uses the same List adapter shape as fromJsonList, so the two calls round-trip a list of
        // clazz.
        return moshi.adapter(TypeUtils.parameterizedTypeOf(List.class, clazz), Util.NO_ANNOTATIONS, null).toJson(json);
    }

    public static void setFullscreenUi(View view) {
        int flags = view.getSystemUiVisibility();
        // ORing keeps every flag the view already had and only adds these.
        view.setSystemUiVisibility(flags | 0x1706); // including SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * An empty package name does nothing. A failure when limited to storePackage retries once with
     * no package limit. That retry passes an empty storePackage, so it cannot recurse again, and
     * its own failure is swallowed.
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
            // NEW_TASK lets a non-Activity context start the store screen.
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
     * The deepest visible view under the point (x, y in root's coordinates), root itself when no
     * child is there, or null when the point is outside root.
     */
    public static View xyHitTest(ViewGroup root, int x, int y) {
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            return null;
        }
        // Children are scanned last to first so the one drawn on top wins the hit.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            // Converts to the child's coordinates, including root's scroll. For example, x 50,
            // child left 20 and scrollX 10 give childX 40.
            int childX = x - child.getLeft() + root.getScrollX();
            int childY = y - child.getTop() + root.getScrollY();
            if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()) {
                if (child instanceof ViewGroup) {
                    // A hit ViewGroup returns itself when none of its own children cover the
                    // point.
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
        // The manager may be null, in which case either branch does nothing.
        if (open) {
            if (inputMgr != null) {
                inputMgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            if (inputMgr != null) {
                // Hiding works from the window token, so the view need not hold focus.
                inputMgr.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    /** The page view draws through drawBitmapLayer; each page-turn renderer (ralnetro) does it in drawPages. */
    public void drawBitmapLayer(Canvas canvas, Bitmap bitmap, Bitmap otherBitmap, float x, float y, boolean enabled) {
        drawPages(canvas, bitmap, otherBitmap, x, y, enabled);
    }

    /**
     * Receives bitmap as oldPage, otherBitmap as newPage, the point as touchX and touchY, and
     * enabled as isTouching.
     */
    public abstract void drawPages(Canvas canvas, Bitmap oldPage, Bitmap newPage, float touchX, float touchY, boolean isTouching);

    /** A page renderer has no worker settings of its own: WorkManager's defaults. */
    public androidx.work.Configuration getWorkerConfig() {
        // Builds a fresh Configuration on each call.
        return new androidx.work.Configuration.Builder().build();
    }

}
