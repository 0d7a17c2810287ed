// Stand-in for ShadowLayout (com.lihang), which no Maven registry here serves.
// A FrameLayout that draws an optional stroke around its bounds. The library's soft shadow is not
// drawn; setShadowHiddenBottom is kept so callers can switch the bottom edge's stroke off with it.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int strokeWidth;
    private boolean shadowHiddenBottom;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.TRANSPARENT);
        setWillNotDraw(false);
    }

    public void setShadowHiddenBottom(boolean hidden) {
        shadowHiddenBottom = hidden;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = Math.max(0, width);
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (strokeWidth <= 0) {
            return;
        }
        float half = strokeWidth / 2f;
        float right = getWidth() - half;
        float bottom = getHeight() - half;
        canvas.drawLine(half, half, right, half, strokePaint);
        canvas.drawLine(half, half, half, bottom, strokePaint);
        canvas.drawLine(right, half, right, bottom, strokePaint);
        if (!shadowHiddenBottom) {
            canvas.drawLine(half, bottom, right, bottom, strokePaint);
        }
    }
}
