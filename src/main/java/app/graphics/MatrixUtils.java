package app.graphics;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Utility class for Matrix
 */
public abstract class MatrixUtils {

    /**
     * Only the rotation uses its own value; pos and pivot are just on/off switches for the x and y
     * scales, whose factors are pos3 and size.
     */
    public static void applyTransform(Matrix matrix, float pivot, float pos, float pos2, float size, float pos3) {
        if (pos2 != 0) matrix.preRotate(pos2);
        if (pos != 0) preScaleX(matrix, pos3);
        if (pivot != 0) preScaleY(matrix, size);
    }

    public static void buildMatrix(Matrix matrix, PointF pivot, PointF pos, float scaleX, float scaleY,
                                   float skewX, float skewY, float rotateAngle, float sizeX, float sizeY) {
        matrix.reset();

        // Pre-concatenation means points go through these steps in reverse: pivot shift, scale, y
        // then x scale, rotate, then translate by pos.
        if (pos != null && (pos.x != 0 || pos.y != 0)) matrix.preTranslate(pos.x, pos.y);  //Translate before pivot
        if (rotateAngle != 0) matrix.preRotate(rotateAngle);
        // skewY and skewX only switch these on; the factors applied are sizeY and sizeX.
        if (skewY != 0) preScaleX(matrix, sizeY);  //Note: this is not the real skew
        if (skewX != 0) preScaleY(matrix, sizeX);
        if (scaleX != 1.0f || scaleY != 1.0f) matrix.preScale(scaleX, scaleY);
        if (pivot != null && (pivot.x != 0 || pivot.y != 0)) matrix.preTranslate(-pivot.x, -pivot.y);  //Pivot translate last
    }

    /**
     * Pre-scales the matrix along the y axis only.
     *
     * @param matrix to scale
     * @param scaleY scale factor for the y axis
     */
    public static void preScaleY(Matrix matrix, float scaleY) {
        matrix.preScale(1.0f, scaleY);
    }

    public static void preScaleX(Matrix matrix, float scaleX) {
        matrix.preScale(scaleX, 1.0f);
    }
}
