package app.holder;

import android.graphics.Bitmap;

/**
 * The bitmap-pool strategy that TypedHolder serves in its default kind (keys by width, height and
 * config). Glide's own interface of this shape is package-private, so the holder names this one.
 */
public interface LruPoolStrategy
{
  void put(Bitmap bitmap);

  Bitmap get(int width, int height, Bitmap.Config config);

  String logBitmap(int width, int height, Bitmap.Config config);

  int getSize(Bitmap bitmap);

  String logBitmap(Bitmap bitmap);

  Bitmap removeLast();
}
