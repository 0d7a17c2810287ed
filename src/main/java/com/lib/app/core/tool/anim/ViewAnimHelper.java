/*
 * Slides one view sideways across a row of equal slots. Each constructor sets the slot width
 * lineWith and the row width. init derives the gap distance, sizes the view to one slot and moves
 * it to slot 0. startAnimation then moves the view from its last target to the new slot's offset.
 */
package com.lib.app.core.tool.anim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.custom.util.SizeUtils;
import com.custom.util.XUtils;

public class ViewAnimHelper {
    private float fromXDelta;   //起始点X坐标
    private float toXDelta;     //终点X坐标
    private float moveNum;      //做动画的份数（标签数量）
    private float distance;     //起点左边第一个标签的X坐标到手机屏幕左边的距离
    private float lineWith;     //标签的宽度
    private float oldXDelta;
    private float oldMoveNum;
    private boolean isInit = true;

    private View view;

    public ViewAnimHelper(Context context, View view, float moveNum) {
        this.moveNum = moveNum;
        this.view = view;
        lineWith = XUtils.getScreenWidth(1.0) / moveNum;
        init(context.getResources().getDisplayMetrics().widthPixels);
    }

    public ViewAnimHelper(Context context, View view, float moveNum, float withDp) {
        this.moveNum = moveNum;
        this.view = view;
        // In this form the view is half of withDp wide, while the row width given to init is
        // withDp converted to pixels.
        lineWith = SizeUtils.dp2px(context, withDp / 2.0F);
        init(context.getResources().getDisplayMetrics().density * withDp + 0.5f);
    }

    public ViewAnimHelper(Context context, View view, float moveNum, float lineWithdp,float withDp) {
        this.moveNum = moveNum;
        this.view = view;
        lineWith = SizeUtils.dp2px(context, lineWithdp);
        init(context.getResources().getDisplayMetrics().density * withDp + 0.5f);
    }

    private void init(float withDensity) {
        // The view's layout params must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        //左边间距 = (总宽度 - 标签宽度 * 标签数量) / (标签数量 * 2)，
        distance = (withDensity - lineWith * moveNum) / (moveNum * 2);
        layoutParams.width = (int) lineWith;
        view.setLayoutParams(layoutParams);
        view.requestLayout();
        startAnimation(0);
    }

    public void startAnimation(int position) {
        if (position > moveNum) {
            return;
        }
        boolean direction;//正向还是反向移动
        direction = oldMoveNum < position;
        if ((oldMoveNum == 0 & isInit) |
                direction |
                position == 0) {
            isInit = false;
            fromXDelta = oldXDelta;
            // The target is distance + position * (2 * distance + lineWith). With a 1080 px row, 4
            // slots and 200 px slots, distance is 35, so slots 0, 1 and 2 land at 35, 305 and 575.
            oldXDelta = toXDelta = position * 2 * distance + lineWith * position + distance;
        } else {
            fromXDelta = oldXDelta;
            oldXDelta = toXDelta = position * 2 * distance + lineWith * position + distance;
        }
        oldMoveNum = position;
        // Starting from the previous target and keeping fillAfter makes each 300 ms slide continue
        // from where the last one stopped.
        Animation animation = new TranslateAnimation(fromXDelta, toXDelta, 0.0F, 0.0F);
        animation.setDuration(300L);
        animation.setFillAfter(true);

        view.startAnimation(animation);
    }
}
