package pool;

import android.graphics.Bitmap;

/**
 * An interface for defining a pool allocation strategy for
 * {@link android.graphics.Bitmap}s.
 */
public interface LruPoolStrategy {
  void put(Bitmap bitmap);

  Bitmap get(int width, int height, Bitmap.Config config);

  Bitmap removeLast();

  /**
   * Builds a key from a requested width, height and config; getBitmapKey gives the key of an
   * existing Bitmap.
   */
  String getKey(int width, int height, Bitmap.Config config);

  int getBitmapSize(Bitmap bitmap);

  String getBitmapKey(Bitmap bitmap);
}
