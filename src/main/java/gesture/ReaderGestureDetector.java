package gesture;

import android.content.Context;

import com.welvano.app.view.GestureDetectorApi;
import com.welvano.app.view.GestureDetectorImpl;
import com.welvano.app.view.ReaderGestureListener;

/**
 * Holds the reader view's gesture detector. The view drives the detector's fields itself, so only
 * the implementation is exposed.
 */
public final class ReaderGestureDetector {
    public final GestureDetectorApi impl;

    public ReaderGestureDetector(Context context, ReaderGestureListener listener) {
        this.impl = new GestureDetectorImpl(context, listener, null);
    }
}
