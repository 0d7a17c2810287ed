// Stand-in for the zxing Android wrapper's ViewfinderView (com.google.zxing.view), which no Maven
// registry here serves. Dims the preview outside a centred square frame, marks the frame's corners and
// sweeps a scan line down it.
package com.google.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Each draw takes a square of three fifths of the shorter side, e.g. 648 px from (216, 636) in a
 * 1080 x 1920 view, moves the scan line down 2 dp, and asks for that square to be redrawn 20 ms
 * later.
 */
public class ViewfinderView extends View {

    private static final long FRAME_DELAY = 20L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density;
    private int lineTop;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        int side = Math.min(width, height) * 3 / 5;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        paint.setColor(Color.argb(0x60, 0, 0, 0));
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(Color.GREEN);
        int len = (int) (16 * density), w = (int) (4 * density);
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + w, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + w, frame.top + len, paint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + w, paint);
        canvas.drawRect(frame.right - w, frame.top, frame.right, frame.top + len, paint);
        canvas.drawRect(frame.left, frame.bottom - w, frame.left + len, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + w, frame.bottom, paint);
        canvas.drawRect(frame.right - len, frame.bottom - w, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - w, frame.bottom - len, frame.right, frame.bottom, paint);

        if (side <= 0) return;
        lineTop = lineTop < frame.top || lineTop >= frame.bottom - w ? frame.top : lineTop + (int) (2 * density);
        canvas.drawRect(frame.left + w, lineTop, frame.right - w, lineTop + density * 2, paint);
        postInvalidateDelayed(FRAME_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
