package bitmaps;

import android.graphics.Bitmap;

/** Bitmap sizes for caches. */
public final class CategoryItemAdapter {
    private CategoryItemAdapter() {
    }

    /** The bytes the bitmap's pixels take in memory. */
    public static int getByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
