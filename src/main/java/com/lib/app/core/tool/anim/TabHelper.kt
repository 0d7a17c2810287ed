/*
 * Sizes and slides an indicator view under a row of equal tab slots. Each constructor derives the
 * usable width from the screen width, less an optional dp margin. init then sets the indicator
 * width and places it at tab 0 with no animation. startAnimation slides the view from the last
 * stored offset to the new one with a TranslateAnimation, and can also animate its width.
 * oldXDelta carries the offset from one call to the next, so every move must go through these
 * methods.
 */
package com.lib.app.core.tool.anim

import app.anim.ViewWrapper
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import com.custom.util.XUtils
import com.custom.util.java.SizeJavaUtils

class TabHelper {
    private var view: View? = null;
    private var subWidth = 0f; //单间隔的长度
    private var overWidth = 0f; //覆盖长度
    private var oldXDelta = 0f
    private var distance = 0f //间隔的距离
    private var tabCount = 0;//一共多少选项

    //reduceWidth: 减去宽度
    constructor(reduceWidth: Float, view: View, tabCount: Int=1){
        init((XUtils.getScreenWidth(1.0) - SizeJavaUtils.dp2px(reduceWidth)).toFloat(), view, tabCount)
    }

    constructor(view: View, tabCount: Int, widthNum: Int){
        init(XUtils.getScreenWidth(1.0).toFloat(), view, tabCount, widthNum, 0f);
    }

    //reduceWidth: 减去宽度
    constructor(reduceWidth: Float, view: View, tabCount: Int, widthNum: Int=1, overWidth: Float=0.0f){
        init((XUtils.getScreenWidth(1.0) - SizeJavaUtils.dp2px(reduceWidth)).toFloat(), view, tabCount, widthNum, overWidth)
    }

    private fun init(maxWidth: Float, view: View, tabCount: Int, widthNum: Int = 1, overWidth: Float = 0f){
        this.view = view
        this.overWidth = overWidth
        this.tabCount = tabCount;
        // Example: maxWidth 1080, 4 tabs and an overWidth of 20 px give subWidth 290 and distance
        // (1080 - 1160) / 8 = -10. A positive overWidth makes distance negative, so neighbouring
        // slots overlap.
        subWidth = maxWidth / tabCount + SizeJavaUtils.dp2px(overWidth)
        distance = (maxWidth - subWidth * tabCount) / (2 * tabCount)
        setLineWith(widthNum, 0);
        startAnim(0, 0)
    }

    //widthNum: 宽度占几个选项
    //duration: 动画时长
    private fun setLineWith(widthNum: Int, duration: Int){
        // Each slot after the first adds subWidth minus the overlap. Example: subWidth 290,
        // overlap 20 and widthNum 2 give 560.
        val width = subWidth + (widthNum - 1) * (subWidth - SizeJavaUtils.dp2px(overWidth))
        // A duration of 0 sets the layout width at once. Otherwise the "width" property of a
        // ViewWrapper around the view is animated.
        if(duration == 0){
            val vLayoutParams = view!!.layoutParams as ViewGroup.MarginLayoutParams
            vLayoutParams.width = width.toInt()
            view!!.layoutParams = vLayoutParams
            view!!.requestLayout()
        }
        else {
            ObjectAnimator.ofInt(ViewWrapper(view), "width", width.toInt())
                .setDuration(duration.toLong()).start()
        }
    }

    fun startAnimation(moveNum: Int, withNum: Int){
        // The width change and the slide both last 250 ms and start together.
        setLineWith(withNum, 250);
        startAnimation(moveNum);
    }

    fun startAnimation(moveNum: Int){
        startAnim(moveNum, 250);
    }

    private fun startAnim(moveNum: Int, duration: Long){
        // 如果移动位置超过选项总数，return，不做动画
        if(moveNum > tabCount) return

        // The old offset is saved as the animation's start before oldXDelta is overwritten.
        val newXDelta = oldXDelta
        // This is distance + moveNum * (subWidth + 2 * distance). Example: subWidth 290, distance
        // -10 and moveNum 2 give 530.
        oldXDelta =
            distance + moveNum * subWidth + moveNum * 2 * distance // 计算此时的移动距离

        //xml解析支持平移动画，属性值为toXDelta
        val translateAnimation: Animation =
            TranslateAnimation(newXDelta, oldXDelta, 0f, 0f) // 创建TranslateAnimation动画

        translateAnimation.duration = duration
        // This is a view animation, so the layout position never changes. The next move starts
        // from the stored oldXDelta.
        translateAnimation.fillAfter = true // 动画结束后保持当前的位置（即不返回到动画开始前的位置）

        view!!.startAnimation(translateAnimation) // 开始动画
    }
}
