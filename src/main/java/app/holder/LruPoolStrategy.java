package app.holder;

import android.graphics.Bitmap;

/**
 * The bitmap-pool strategy that TypedHolder serves in its default kind (keys by width, height and
 * config). Glide's own interface of this shape is package-private, so the holder names this one.
 */
public interface LruPoolStrategy
{
  void a(Bitmap bitmap);

  Bitmap b(int width, int height, Bitmap.Config config);

  String c(int width, int height, Bitmap.Config config);

  int f(Bitmap bitmap);

  String h(Bitmap bitmap);

  Bitmap removeLast();
}
