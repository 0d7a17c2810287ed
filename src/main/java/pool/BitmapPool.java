package pool;

import android.graphics.Bitmap;

/**
 * Callers may hand Bitmaps back with put and request them again by size and config.
 */
public interface BitmapPool {
  /**
   * Adds the given Bitmap to the pool.
   *
   * @param bitmap The Bitmap to add.
   */
  void put(Bitmap bitmap);

  /**
   * Returns a Bitmap of the given height, width, and configuration.
   *
   * @param width The width in pixels of the desired Bitmap.
   * @param height The height in pixels of the desired Bitmap.
   * @param config The {@link android.graphics.Bitmap.Config} of the desired Bitmap.
   */
  Bitmap get(int width, int height, Bitmap.Config config);

  /**
   * @see #get(int, int, android.graphics.Bitmap.Config)
   */
  Bitmap getDirty(int width, int height, Bitmap.Config config);

  /**
   * Clears all Bitmaps from the pool.
   */
  void clearMemory();

  /**
   * Asks the pool to release Bitmaps for the given memory trim level; an implementation may do
   * nothing.
   */
  void trimMemory(int level);

}
