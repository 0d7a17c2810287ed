/*
 * Blurs a copy of the source shrunk by the sampling factor, using RenderScript with a stack blur
 * fallback, and bases equality, hashing and the disk cache key on radius and sampling.
 */
package app.glide.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import blur.ImageBlurUtil;
import blur.RenderScriptBlurUtil;

import pool.d;

import java.security.MessageDigest;

public class BlurTransformation extends BaseBlurTransformation {

    private static final String ID =
            "jp.wasabeef.glide.transformations.BlurTransformation.1";

    public final int radius;

    public final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap blur(Context context, d pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The size is the source size divided by sampling with integer division, e.g. 1080x720 at
        // sampling 4 gives 270x180; sampling must be at least 1, and outWidth and outHeight are
        // not used.
        Bitmap bitmap = pool.b(toTransform.getWidth() / sampling, toTransform.getHeight() / sampling,
                Bitmap.Config.ARGB_8888);

        copyDensity(toTransform, bitmap);

        Canvas canvas = new Canvas(bitmap);
        // Scaling by 1/sampling lets the full-size source, drawn at the origin, fill the smaller
        // bitmap, and the filter flag smooths that downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);

        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(toTransform, 0, 0, paint);

        // If RenderScript throws RSRuntimeException, stackBlur blurs the same downscaled bitmap
        // instead.
        try {
            return RenderScriptBlurUtil.blurWithRenderScript(context, bitmap, radius);
        } catch (RSRuntimeException e) {
            return ImageBlurUtil.stackBlur(bitmap, radius, true);
        }

    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 737513610 + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key string joins the ID with radius and then sampling, e.g. radius 25 and sampling 3
        // append "253".
        String toHash = ID + radius + sampling;
        messageDigest.update(toHash.getBytes(d2.b_2.a));
    }

}
