/*
 * Base for bitmap blur transformations: a checks the requested size, fetches the pool and the
 * source bitmap, resolves the target size, hands them to the subclass blur, and wraps any new
 * bitmap as the result.
 */
package app.glide.blur;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.f;

import d2.h;

import f2.u;

import pool.d;

import w2.k;

public abstract class BaseBlurTransformation implements h {

    public abstract Bitmap blur(Context context, d pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final u a(Context context, u resource,
                     int outWidth, int outHeight) {
        // A failed size check throws before the resource is read.
        if (!k.v(outWidth, outHeight)) {
            throw new IllegalArgumentException(
                    "Cannot apply transformation on width: "
                            + outWidth
                            + " or height: "
                            + outHeight
                            + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        d bitmapPool = com.bumptech.glide.b_2.d(context).g();
        Bitmap toTransform = (Bitmap) resource.get();
        // Integer.MIN_VALUE 表示使用原始尺寸
        int width = (outWidth == Integer.MIN_VALUE) ? toTransform.getWidth() : outWidth;
        int height = (outHeight == Integer.MIN_VALUE) ? toTransform.getHeight() : outHeight;

        // The application context is passed on, not the caller's context.
        Bitmap bitmap = blur(context.getApplicationContext(), bitmapPool, toTransform, width, height);

        // When blur returns the source bitmap itself, the original resource is handed back; only a
        // new bitmap goes to f.c together with the pool.
        return toTransform.equals(bitmap) ? resource : f.c(bitmap, bitmapPool);
    }

    public void copyDensity(Bitmap from, Bitmap to) {
        to.setDensity(from.getDensity());
    }

}
