/*
 * Static helpers that build or start Android animations, using two mechanisms. View animations
 * (Animation subclasses) only change how a view is drawn. Property animators (ObjectAnimator and
 * ValueAnimator) change the view's real translation or other properties. The get*Animation
 * factories return configured but unstarted animations, which clickAnimation, shakeAnimation,
 * openAnimation and closeAnimation combine into AnimationSets. openAnimation fans the ImageView
 * children of a RelativeLayout out from the position of a given ImageView, and closeAnimation
 * draws them back into it, each child on a staggered start. setValueAnimator and setObjectAnimator
 * return animators that the caller must start.
 */
package com.lib.app.core.tool.anim;

import app.anim.ViewWrapper;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lib.app.core.R;

/**
 * 功能：动画
 */
public class AnimUtil {
    /**
     * 旋转动画
     *
     * @param activity
     * @param img
     */
    public static void startAnimRotate(Activity activity, ImageView img) {
        // A null activity leaves the image untouched; a null image is checked separately below.
        if (activity == null) {
            return;
        }
        Animation operatingAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate_anim);
        if (operatingAnim != null) {
            if (img != null) {
                // Clearing first makes a repeated call restart the resource animation from its
                // beginning rather than leave the earlier one attached.
                img.clearAnimation();
                img.startAnimation(operatingAnim);
            }
        }
    }

    public static void dismissAnim(View view, float yFrom, long duration) {
        // Slides the view down by its own full height (0 to 1 in RELATIVE_TO_SELF units). Without
        // fillAfter the view is drawn back in place once the animation ends, so a caller that
        // wants it hidden must hide it itself.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f);
        anim.setDuration(duration);
        view.startAnimation(anim);
    }

    public static void showAnim(View view, float yFrom, long duration) {
        // yFrom is a fraction of the view's own height: 1 starts it one full height below its
        // place, 0.5 half a height, and it slides up to where it sits.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, yFrom,
                Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(duration);
        view.startAnimation(anim);
    }

    /**
     * 1.进入的动画 由下至上进入
     * @param view
     * @param yFrom
     */
    public static void doAnimEnter(final View view, float yFrom, long duration){
        // A property animator moves the real translationY in pixels, so the view stays at 0 after
        // the end; for example, yFrom 300 starts it 300 px below its layout position.
        ValueAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", yFrom, 0.0f);
        translateAnimator.setDuration(duration);
        translateAnimator.setInterpolator(new DecelerateInterpolator());
        translateAnimator.start();
    }

    /**
     * 2.退出的动画 由上至下退出
     * @param view
     * @param yTo
     */
    public static void doAnimExit(final View view, float yTo, long duration){
        // Starts from translationY 0 whatever the current value is, and leaves the view at yTo
        // pixels once finished.
        ValueAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, yTo);
        translateAnimator.setInterpolator(new DecelerateInterpolator());
        translateAnimator.setDuration(duration);
        translateAnimator.setInterpolator(new DecelerateInterpolator());
        translateAnimator.start();
    }

    /**
     * 3.左右移动 (进入)
     * @param view
     * @param xFrom
     */
    public static void doAnimRight(final View view, float xFrom, long duration){
        // Moves translationX from xFrom pixels back to 0, so a negative xFrom enters from the left
        // and a positive one from the right.
        ValueAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationX", xFrom, 0.0f);
        translateAnimator.setDuration(duration);
        translateAnimator.setInterpolator(new DecelerateInterpolator());
        translateAnimator.start();
    }

    /**
     * 4.左右移动(退出)
     * @param view
     * @param xFrom
     */
    public static void doAnimLeft(final View view, float xFrom, long duration){
        // Moves translationX from 0 out to xFrom pixels, where the view stays after the animation.
        ValueAnimator translateAnimator = ObjectAnimator.ofFloat(view, "translationX", 0.0f, xFrom);
        translateAnimator.setDuration(duration);
        translateAnimator.setInterpolator(new DecelerateInterpolator());
        translateAnimator.start();
    }


    /**
     * 摇摇摆摆动画。。。
     * @param view
     */
    public static RotateAnimation doAnimShake(View view) {
        // Pivots at the top centre (x 0.5, y 0 of its own size). CycleInterpolator output runs
        // from -1 to 1, so the view swings between -15 and 15 degrees, two full cycles per 1000 ms
        // run, and repeat count 1 plays the run twice.
        RotateAnimation rotate = new RotateAnimation(0, 15,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        rotate.setInterpolator(new CycleInterpolator(2));
        rotate.setRepeatCount(1);
        rotate.setDuration(1000);
        // setAnimation only attaches the animation and start() begins it; it is returned so the
        // caller can cancel it.
        view.setAnimation(rotate);
        rotate.start();
        return rotate;
    }

    /**
     * 1.进入退出通用的
     * @param view
     * @param yFrom(0->500->0)
     * @param duration
     */
    public  static  void doAnimUpDown(final View view,int yFrom, long duration){
        //状态0->500->0回到初始位置
        ValueAnimator translateAnimator = ObjectAnimator.ofInt(0, yFrom, 0);
        // ofInt(0, yFrom, 0) yields ints going out to yFrom and back, so with yFrom 500 the view
        // is 500 px down at mid-duration and back at 0 at the end. This animator has no target, so
        // the listener applies each value.
        translateAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        view.setTranslationY((int)animation.getAnimatedValue());
                        view.requestLayout();
                    }
                });
        // Repeat count 0 plays the out-and-back once; the RESTART mode only matters if a repeat
        // count is set.
        translateAnimator.setRepeatCount(0);
        translateAnimator.setRepeatMode(ValueAnimator.RESTART);
        translateAnimator.setDuration(duration);
        translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimator.start();
    }

    /**
     * 设置透明动画
     * @param view
     * @param start
     * @param end
     */
    public static AlphaAnimation doAnimAlpha(View view, float start, float end, long offset){
        // Duration is fixed at 500 ms and offset is the wait before the fade, so offset 300 fades
        // from 300 ms to 800 ms.
        AlphaAnimation animation = new AlphaAnimation(start, end);
        animation.setDuration(500);//设置动画持续时间
        animation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        animation.setStartOffset(offset);//执行前的等待时间
        view.setAnimation(animation);
        animation.start();
        return animation;
    }

    /**
     * @param fromDegrees
     * @param toDegrees
     * @param durationMillis
     * @return 匀速旋转动画Animation
     */
    public static Animation getRotateAnimation(float fromDegrees, float toDegrees, long durationMillis) {
        // Pivots at the centre of the view (0.5, 0.5 of itself), and fillAfter keeps the final
        // angle drawn.
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置动画执行的时间
        rotate.setDuration(durationMillis);
        // 设置动画执行完后是否停留在执行完的状态
        rotate.setFillAfter(true);
        return rotate;
    }

    /**
     * 透明度动画效果
     * @param fromAlpha
     * @param toAlpha
     * @param durationMillis
     * @return Animation
     */
    public static Animation getAlphaAnimation(float fromAlpha, float toAlpha, long durationMillis) {
        AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
        // 设置动画执行的时间
        alpha.setDuration(durationMillis);
        // 设置动画执行完后是否停留在执行完的状态
        alpha.setFillAfter(true);
        return alpha;
    }

    /**
     * 缩放动画效果
     * @param px
     * @param durationMillis
     * @return Animation
     */
    public static Animation getScaleAnimation(float px, long durationMillis) {
        // Scales both axes from 1 to px about the centre, so px 1.2 grows the view by a fifth.
        // This factory sets no fillAfter, so the view returns to normal size when it ends.
        ScaleAnimation scale = new ScaleAnimation(1.0f, px, 1.0f, px,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置动画执行的时间
        scale.setDuration(durationMillis);
        return scale;
    }

    /**
     *  位移动画效果
     * @param fromXDelta
     * @param toXDelta
     * @param fromYDelta
     * @param toYDelta
     * @param durationMillis
     * @return Animation
     */
    public static Animation getTranslateAnimation(float fromXDelta, float toXDelta, float fromYDelta, float toYDelta, long durationMillis) {
        // This constructor takes absolute pixel deltas from the view's layout position, not
        // fractions of its size.
        TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        // 设置动画执行的时间
        anim.setDuration(durationMillis);
        // 设置动画执行完后是否停留在执行完的状态
        anim.setFillAfter(true);
        return anim;
    }

    /**
     * 综合动画
     * @param scale_Match
     * @param durationMillis
     * @return Animation
     */
    public static Animation clickAnimation(float scale_Match, long durationMillis){
        // A set built with true gives every child the set's interpolator, and setDuration on the
        // set overrides each child's duration.
        AnimationSet setAnimation = new AnimationSet(true);
        setAnimation.addAnimation(getScaleAnimation(scale_Match, durationMillis));
        setAnimation.setDuration(durationMillis);
        return setAnimation;
    }

    /**
     * 震动动画效果
     * @return Animation
     */
    public static Animation shakeAnimation(int CycleTimes){
        AnimationSet setAnimation = new AnimationSet(true);
        // Four absolute-pixel moves are sequenced by start offset, taking the view to -200, then
        // 400, then -200, then back to 0 px; each begins at the previous move's target.
        Animation translateAnimation1 = getTranslateAnimation(0, -200, 0, 0, 100);
        translateAnimation1.setStartOffset(100);
        setAnimation.addAnimation(translateAnimation1);

        Animation translateAnimation2 = getTranslateAnimation(-200, 400, 0, 0, 200);
        translateAnimation2.setStartOffset(300);
        setAnimation.addAnimation(translateAnimation2);

        Animation translateAnimation3 = getTranslateAnimation(400, -200, 0, 0, 200);
        translateAnimation3.setStartOffset(500);
        setAnimation.addAnimation(translateAnimation3);

        Animation translateAnimation4 = getTranslateAnimation(-200, 0, 0, 0, 100);
        translateAnimation4.setStartOffset(600);
        setAnimation.addAnimation(translateAnimation4);

        // fillAfter on the set keeps the last drawn transformation after the sequence ends.
        setAnimation.setFillAfter(true);
        return setAnimation;
    }

    /**
     * RelativeLayout 动画
     * @param rl_container
     * @param atv_first
     * @param duration
     */
    public static void openAnimation(RelativeLayout rl_container, ImageView atv_first, long duration) {
        rl_container.setVisibility(View.VISIBLE);// 设置布局可见
        // The loop starts at index 1, so child 0 is never animated; only ImageView children from
        // index 1 on are.
        for (int i = 1; i < rl_container.getChildCount(); i++) {// 遍历布局里面的所以子控件
            if (rl_container.getChildAt(i) instanceof ImageView) {
                ImageView main = (ImageView) rl_container.getChildAt(i);
                int top = main.getTop();
                int left = main.getLeft();
                // getTop and getLeft are 0 before layout, so a fallback is used: with atv_first
                // 100 px tall, the child at index 2 gets top (100 + 50) * 2 = 300.
                if (top == 0) {// 如果获取不到高度和位置，那就则进行设置
                    top = (atv_first.getHeight() + 50) * i;
                }
                if (left == 0) {
                    left = atv_first.getLeft();
                }
                // 定义一个动画集
                AnimationSet mAnimationSet = new AnimationSet(true);
                // 第一个动画，旋转动画，从-360度转回初始角度0
                Animation mRotateAnimation = getRotateAnimation(-360, 0, duration);
                // 第二个动画，渐变的参数，参数一：渐变开始时候的透明度，参数二：渐变透明度渐变到多少，这里由透明逐渐的未透明。
                Animation mAlphaAnimation = getAlphaAnimation(0.5f, 1.0f, duration);
                // 第三个，位移动画，参数一：X的偏移量(开始时候的X - 现在的X位置)，参数二：最后X应该在的位置，参数三和参数四同上，就不介绍了。
                Animation mTranslateAnimation = getTranslateAnimation(atv_first.getLeft() - left, 0, atv_first.getTop() - top + 30, 0, duration);
                // 将动画加入到集合中。
                mAnimationSet.addAnimation(mRotateAnimation);
                // The translation starts at atv_first's position (plus 30 px down), measured from
                // this child, and ends at the child's own place. Each icon therefore flies out
                // from atv_first while turning a full turn and fading in from half alpha.
                mAnimationSet.addAnimation(mAlphaAnimation);
                mAnimationSet.addAnimation(mTranslateAnimation);
                // 动画将保持在动画结束的状态。
                mAnimationSet.setFillAfter(true);
                mAnimationSet.setDuration(duration);// 设置动画的间隔时间
                // 计算每个View动画需要延时的时间
                int startOffset = i * 100 / (rl_container.getChildCount() - 1);
                // Integer division spreads the start delays over 0 to 100 ms: with 5 children,
                // indices 1 to 4 wait 25, 50, 75 and 100 ms. With fewer than 2 children the loop
                // never runs, so the divisor is never zero.
                mAnimationSet.setStartOffset(startOffset);
                // 插入器，回弹效果
                mAnimationSet.setInterpolator(new OvershootInterpolator(1.0f));
                // OvershootInterpolator on the set carries each icon slightly past its place
                // before settling, and fillAfter keeps it there.
                main.startAnimation(mAnimationSet);
            }
        }
    }

    /**
     * 关闭RelativeLayout 动画
     * @param rl_container
     * @param atv_first
     * @param duration
     */
    public static void closeAnimation(RelativeLayout rl_container, ImageView atv_first,  long duration) {
        // A one-element array lets the anonymous listeners share and decrement one count of
        // children still animating.
        final int[] remaining = {0};
        for (int i = 1; i < rl_container.getChildCount(); i++) {
            if (rl_container.getChildAt(i) instanceof ImageView) {
                final ImageView main = (ImageView) rl_container.getChildAt(i);
                AnimationSet mAnimationSet = new AnimationSet(true);
                Animation mRotateAnimation = getRotateAnimation(0, -360, duration);
                Animation mAlphaAnimation = getAlphaAnimation(1.0f, 0.5f, duration);
                // Mirrors the opening move: each child travels from its place toward atv_first's
                // position plus 30 px down, turning back a full turn and fading to half alpha.
                Animation mTranslateAnimation = getTranslateAnimation(0, atv_first.getLeft() - main.getLeft(), 0, atv_first.getTop() - main.getTop() + 30, duration);
                mAnimationSet.addAnimation(mRotateAnimation);
                mAnimationSet.addAnimation(mAlphaAnimation);
                mAnimationSet.addAnimation(mTranslateAnimation);
                mAnimationSet.setFillAfter(true);
                mAnimationSet.setDuration(duration);
                // 计算每个View动画需要延时的时间，这里的代码和打开动画不同
                int startOffset = (rl_container.getChildCount() - i) * 100 / (rl_container.getChildCount() - 1);
                // Delays run in reverse of openAnimation: with 5 children, index 1 waits (5 - 1) *
                // 100 / 4 = 100 ms and index 4 waits 25 ms, so the last icon to open closes first.
                mAnimationSet.setStartOffset(startOffset);
                // AnticipateInterpolator pulls each icon back slightly before it moves off.
                mAnimationSet.setInterpolator(new AnticipateInterpolator(1.0f));
                // Every child carries this listener, and the container becomes GONE once the last
                // child's animation ends.
                remaining[0]++;
                mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {// 在动画开始时执行

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {// 在动画重复执行时执行

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {// 在动画结束时，执行
                        // Only the final child to end hides the container. If there is no
                        // ImageView from index 1 on, no listener is added and the container stays
                        // visible.
                        if (--remaining[0] == 0) {
                            rl_container.setVisibility(View.GONE);// 设置布局不可见
                        }
                    }
                });
                main.startAnimation(mAnimationSet);
            }
        }
    }

    /**
     * valueAnimator 动画
     * @param view
     * @param start
     * @param end
     * @param duration
     * @param startDelay
     * @param repeatCount
     * @return
     */
    public static ValueAnimator setValueAnimator(View view, final int start, final int end, int duration, int startDelay, int repeatCount) {
        // Returned unstarted and without an update listener, so the caller must add one and call
        // start(); this animator does not apply the int values to the view itself.
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.setTarget(view);
        va.setDuration(duration);
        va.setStartDelay(startDelay);
        va.setRepeatCount(repeatCount);
        va.setRepeatMode(ValueAnimator.RESTART);
        return va;
    }

    /**
     * objectAnimator 动画
     * @param view
     * @param property
     * @param start
     * @param end
     * @param duration
     * @param offset
     * @return
     */
    public static ObjectAnimator setObjectAnimator(View view, String property, float start, float end, long duration, long offset) {
        // Loops forever, running start to end and then back at a constant rate; the caller must
        // start it and cancel it to stop it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, property, start, end);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setDuration(duration);
        objectAnimator.setStartDelay(offset);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }

    /**
     * This is an instance method, so it needs an AnimUtil object. With only an end value,
     * ObjectAnimator reads the starting value from the target's property when it starts, then
     * animates to end over 200 ms.
     */
    public void doAnim(View view,String propertyName,int end){
      //width|marginLeft|PaddingLeft
        ObjectAnimator oa = ObjectAnimator.ofInt(new ViewWrapper(view), propertyName, end);
        oa.setDuration(200);
        oa.start();
    }

}
