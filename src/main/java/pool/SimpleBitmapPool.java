/*
 * A bitmap pool that keeps nothing: put recycles the bitmap at once, get and getDirty always
 * allocate a new bitmap, and the memory calls have nothing to clear.
 */
package pool;

import android.graphics.Bitmap;

public class SimpleBitmapPool implements BitmapPool {
  @Override
  public void put(Bitmap bitmap) {
    bitmap.recycle();
  }

  @Override
  public Bitmap get(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public Bitmap getDirty(int width, int height, Bitmap.Config config) {
    return get(width, height, config);
  }

  @Override
  public void clearMemory() {
  }

  @Override
  public void trimMemory(int level) {
  }
}
