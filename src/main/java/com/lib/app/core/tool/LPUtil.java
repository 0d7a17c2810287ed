package com.lib.app.core.tool;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * LayoutParam构造类
 */
public class LPUtil {

    /**
     * 填充父布局的{@link ViewGroup.LayoutParams#MATCH_PARENT}
     */
    public static final int MATCH = -1;

    /**
     * 随着内容变化的{@link ViewGroup.LayoutParams#WRAP_CONTENT}
     */
    public static final int WRAP = -2;

    /**
     * 获取LinearLayout布局模式
     *
     * @param w 宽
     * @param h 高
     * @return LinearLayout.LayoutParams
     */
    public static LinearLayout.LayoutParams getLP(int w, int h) {
        return new LinearLayout.LayoutParams(getLength(w), getLength(h));
    }

    /**
     * 获取RelativeLayout布局模式
     *
     * @param w 宽
     * @param h 高
     * @return RelativeLayout.LayoutParams
     */
    public static RelativeLayout.LayoutParams getRP(int w, int h) {
        return new RelativeLayout.LayoutParams(getLength(w), getLength(h));
    }

    /**
     * 获取通用布局模式
     *
     * @param w 宽
     * @param h 高
     * @return LayoutParams
     */
    public static ViewGroup.LayoutParams getGP(int w, int h) {
        return new ViewGroup.LayoutParams(getLength(w), getLength(h));
    }

    /**
     * MATCH and WRAP hold the same values as ViewGroup.LayoutParams.MATCH_PARENT (-1) and
     * WRAP_CONTENT (-2). Any other value passes through as a size in pixels, e.g. 120 stays 120.
     */
    private static int getLength(int length) {
        if (length == MATCH) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (length == WRAP) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            return length;
        }
    }

}
