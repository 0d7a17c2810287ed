/*
 * Slides an indicator view sideways between moveNum slots across the screen width, less a margin
 * in the first constructor. Each constructor runs init, which computes the slot width and spacing,
 * sizes the indicator, and places it at slot 0 with no animation. Later startAnimation calls
 * animate from the last target to the new slot over 250 ms, optionally resizing first.
 */
package com.lib.app.core.tool.anim;

import app.anim.ViewWrapper;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.custom.util.XUtils;
import com.custom.util.java.SizeJavaUtils;

/**
 * 功能：ViewTabHelper
 */
public class ViewTabHelper {

    private View view;
    private boolean isInit = true;
    private float oldXDelta;//上一次移动结束的X轴位置
    private float distance;//间距
    private float subWith;//每个tab的宽度
    private float moveNum;//tab 的数量
    private float oldMoveNum;

    private float fromXDelta;//移动开始区间
    private float toXDelta;//移动到那个区间

    // 这里默认 分割出 moveNum 份，然后看线占用一份;
    public ViewTabHelper(float pmarin, View view, float moveNum) {
        float toolWith = XUtils.getScreenWidth(1.0);
        toolWith = toolWith - SizeJavaUtils.dp2px(pmarin);
        init(toolWith, view, moveNum, 1);
    }

    // 满屏
    public ViewTabHelper(View view, float moveNum, float scale) {
        float toolWith = XUtils.getScreenWidth(1.0);
        init(toolWith, view, moveNum, scale);
    }

    // 满屏
    public ViewTabHelper(View view, float moveNum) {
        float toolWith = XUtils.getScreenWidth(1.0);
        init(toolWith, view, moveNum, 1);
    }

    private void init(float toolWith, View view, float moveNum, float scale) {
        this.moveNum = moveNum;
        this.view = view;
        // Because dp2px(62) is added to each slot, distance always works out to minus half of
        // dp2px(62): 1000 px over 4 slots with dp2px(62) = 100 gives subWith 350 and distance -50.
        subWith = toolWith / moveNum + SizeJavaUtils.dp2px(62);

        // 每个 tab 两侧的间距
        distance = (toolWith - subWith * moveNum) / (moveNum * 2);

        setLineWith(scale,0);
        // 位置默认调整到第一个位置
        startAnim(0,0);
    }

    private void setLineWith(float scale, int duration) {
        // Scale 1 gives one slot width, and each extra unit adds one plain share (subWith -
        // dp2px(62)); a 250 px share with scale 1.2 gives subWith + 50.
        float lineWidth = subWith + (scale - 1)*(subWith - SizeJavaUtils.dp2px(62));

        if (duration == 0) {
            // This path needs MarginLayoutParams, otherwise the cast throws.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.width = (int) lineWidth;
            view.setLayoutParams(lp);
            view.requestLayout();
        } else {
            ObjectAnimator oa = ObjectAnimator.ofInt(new ViewWrapper(view), "width", (int) lineWidth);
            oa.setDuration(duration);
            oa.start();
        }
    }

    public void startAnimation(int moveNum ,float scale) {
        setLineWith(scale, 250);
        startAnimation(moveNum);
    }

    //移动到指定位置
    public void startAnimation(int moveNum) {
        startAnim(moveNum,250);
    }

    /**
     * 线 的移动
     */
    private void startAnim(int moveNum, long duration) {
        // Indexes above moveNum are ignored; moveNum itself is accepted.
        if (moveNum > this.moveNum) {
            return;
        }
        //向右滑动
        boolean isRight = false;//不是向右滑动
        if (oldMoveNum < moveNum) {
            isRight = true;
        }

        if (oldMoveNum == 0 & isInit | isRight | moveNum == 0) {
            isInit = false;
            fromXDelta = oldXDelta;
            //移动到目的位置
            toXDelta = subWith * moveNum + distance + distance * 2 * moveNum;
            oldXDelta = toXDelta;
        } else {
            fromXDelta = oldXDelta;
            //移动到目的位置
            toXDelta = subWith * moveNum + distance + distance * 2 * moveNum;
            oldXDelta = toXDelta;
        }
        oldMoveNum = moveNum;

        //移动到对应位置
        Animation animation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }
}
