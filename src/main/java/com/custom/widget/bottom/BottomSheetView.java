/*
 * A slide-up detail panel laid over a page, made of a gray backdrop, a scrollable details area
 * whose content goes into showContainer, an optional title bar with a close icon, and a "more
 * content" hint. A BottomNextStepView is bound through setBottomDetailsView, and a tap on its
 * price row reaches onDetailsArrowClick. toggleDetails then opens the panel (backdrop shown, panel
 * slides up by detailsHeight) or closes it (panel slides down and is hidden afterwards). The
 * backdrop's visibility serves as the open/closed state throughout. refreshLayout has to run after
 * showContainer is filled, because it measures detailsHeight and sets the panel's capped height.
 * Until then detailsHeight is 0 and the slide animations cover no distance.
 */
package com.custom.widget.bottom;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.util.AppGlobals;
import com.custom.widget.R;
import com.custom.widget.scroll.CustomScrollView;

import app.util.StringUtils;

/**
 * 底部向上滑动弹出的控件
 *
 */
public class BottomSheetView extends RelativeLayout {

    /**
     * 类似dialog效果的title
     */
    public TextView titleView;

    /**
     * 标题关闭
     */
    public ImageView closeView;

    /**
     * 设置title的状态
     * @param isClose true：title后面带关闭的叉叉；false：没关闭的叉叉
     * @param titleString 标题，为空时隐藏标题栏
     */
    public void setTitle(boolean isClose, String titleString) {
        // An empty title hides both the title text and the whole title bar. The close icon's
        // visibility is set on its own from isClose.
        if (titleView != null){
            titleView.setText(titleString);
            titleView.setVisibility(StringUtils.isNotEmpty(titleString) ? VISIBLE : GONE);
            titleLayout.setVisibility(StringUtils.isNotEmpty(titleString) ? VISIBLE : GONE);
            closeView.setVisibility(isClose ? VISIBLE : GONE);
        }
    }

    /**
     * 灰色背景
     */
    public View grayBackground;

    /**
     * 详细信息
     */
    public CustomScrollView detailsScroll;

    /**
     * 底部明细栏容器
     */
    public LinearLayout detailsContainer;

    /**
     * 明细内容容器
     */
    public LinearLayout showContainer;

    /**
     * 明细箭头
     */
    public ImageView bottomDetailsArrow;

    /**
     * 更多内容提示
     */
    public LinearLayout scrollMoreContainer;

    /**
     * 详情高度
     */
    public int detailsHeight;
    /** 标题栏 **/
    public RelativeLayout titleLayout;

    public BottomSheetView(Context context) {
        this(context, null);
    }


    public BottomSheetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * 初始化
     */
    public final void initViews(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.custom_bottom_sheet_view, this);
        titleLayout = rootView.findViewById(R.id.rl_title);
        titleView = rootView.findViewById(R.id.tv_title);
        closeView = rootView.findViewById(R.id.iv_close);
        grayBackground = rootView.findViewById(R.id.v_background_gray);
        detailsScroll = rootView.findViewById(R.id.sc_details_container);
        //滚动条容器
        detailsScroll = rootView.findViewById(R.id.sc_details_container);
        //主要滚动内容
        showContainer = rootView.findViewById(R.id.ll_show_container);
        //更多内容提示
        scrollMoreContainer = rootView.findViewById(R.id.ll_scroll_more);

        // The panel starts closed, which means the backdrop is GONE, since that is the state
        // toggleDetails reads.
        grayBackground.setVisibility(GONE);
        detailsScroll.setVisibility(GONE);
        scrollMoreContainer.setVisibility(GONE);
        // Any scroll of the details area hides the "more content" hint.
        detailsScroll.setScrollViewListener((sc, x, y, oldX, oldY) -> onScrollChanged(sc, x, y, oldX, oldY));
        // The empty listener makes the panel clickable so that it consumes taps inside it.
        // Otherwise they could reach views beneath it, such as the backdrop, whose click closes
        // the panel.
        detailsScroll.setOnClickListener(v -> { });
        grayBackground.setOnClickListener(this::onBackgroundClick);
        closeView.setOnClickListener(this::onCloseClick);

        // The title values are copied into locals before recycle, so setTitle runs on plain values
        // after the array is released.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetView);
        String titleString = typedArray.getString(R.styleable.BottomSheetView_bottom_title);
        boolean close = typedArray.getBoolean(R.styleable.BottomSheetView_bottom_title_close, false);
        typedArray.recycle();
        setTitle(close, titleString);
    }

    /**
     * 设置关闭
     */
    public final void onCloseClick(View v) {
        // force=true takes the close branch whatever the current state.
        toggleDetails(true);
    }

    /**
     * 从下向上滑入动画
     */
    public final void slideUp(View v, float startY, long duration) {
        // The panel starts startY pixels below its resting place and decelerates to translationY
        // 0. With startY = detailsHeight, it rises by its own measured height.
        ValueAnimator animator = ObjectAnimator.ofFloat(v, "translationY", startY, 0);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());//减速插值器
        animator.start();
    }

    /**
     * 重新刷新，外部调用，主要用于更新组件
     */
    public void refreshLayout() {
        // Measuring with UNSPECIFIED specs gives the content's natural height, not limited by the
        // screen. createScrollParams then caps the panel. Example: if AppGlobals.scaleHeight(0.8)
        // is 1200 and the content measures 1500, the panel is 1200 tall and scrolls. Content of
        // 900 gets WRAP_CONTENT.
        detailsHeight = measureHeight(detailsScroll);
        detailsScroll.setLayoutParams(createScrollParams(detailsHeight));
        detailsScroll.setVisibility(GONE);
        // 未绑定底部明细栏时不更新
        if (detailsContainer != null) {
            // The bound detail row is shown only when there is detail content to expand.
            detailsContainer.setVisibility(showContainer.getChildCount() > 0 ? VISIBLE : GONE);
        }
    }
    /**
     * 绑定底部明细栏，点击明细时展开详情
     */
    public void setBottomDetailsView(BottomNextStepView detailsView) {
        // A null view is ignored and keeps any earlier binding. Otherwise this takes the bar's
        // detail row and arrow and routes taps on its price row to onDetailsArrowClick.
        if (detailsView != null){
            this.detailsContainer = detailsView.getLlExtend();
            this.bottomDetailsArrow = detailsView.getIvExtend();
            detailsView.setExtendDetailListener(v -> BottomSheetView.this.onDetailsArrowClick(v));
        }
    }

    /**
     * 详细数值布局
     */
    public LinearLayout getShowContainer() {
        return showContainer;
    }

    /**
     * 外层向上箭头
     */
    public void setIvBottomDetails(ImageView ivBottomDetails){
        // This replaces the arrow that toggleDetails rotates, including one taken earlier from
        // setBottomDetailsView.
        this.bottomDetailsArrow = ivBottomDetails;
    }

    /**
     * 内外箭头点击事件
     * @param view view
     */
    public final void onDetailsArrowClick(View view) {
        // With force=false, a tap toggles the panel. When showContainer has no children, the tap
        // does nothing.
        if (showContainer != null && showContainer.getChildCount() > 0) {
            toggleDetails(false);
        }
    }

    /**
     * 弹框的滑动内容区域
     */
    public CustomScrollView getScDetailsContainer() {
        return detailsScroll;
    }

    /**
     * detail弹框隐藏
     */
    public boolean isDetailsHidden() {
        return (grayBackground.getVisibility() == GONE);
    }

    /**
     * 切换详情
     */
    public void toggleDetails(boolean force) {
        // The state is read before anything changes, so both the arrow rotation and the chosen
        // branch depend on the state before the toggle.
        boolean alreadyShowing = (grayBackground.getVisibility() == VISIBLE);

        // 箭头随展开/收起状态旋转
        if (bottomDetailsArrow != null) {
            // Example: a closed panel tapped with force=false gets 90 and opens. A second tap
            // finds it already showing, so it gets 270 and closes. Any forced call also gets 270.
            bottomDetailsArrow.setRotation((!force && !alreadyShowing) ? 90 : 270);
        }

        if (force || alreadyShowing) {
            scrollMoreContainer.setVisibility(GONE);
            grayBackground.setVisibility(GONE);
            // The slide-out runs only if the panel was open, so a forced close on a closed panel
            // is not animated; the panel is hidden once the slide-out has finished.
            if (alreadyShowing) {
                slideDown(detailsScroll, detailsHeight, 350);
                // The delay matches the 350 ms slide-out. Re-checking the backdrop keeps a panel
                // reopened within that time from being hidden by this late callback.
                detailsScroll.postDelayed(() -> {
                    if (grayBackground.getVisibility() == GONE) detailsScroll.setVisibility(GONE);
                }, 350);
            } else {
                detailsScroll.setVisibility(GONE);
            }
        } else {
            grayBackground.setVisibility(View.VISIBLE);
            detailsScroll.setVisibility(View.VISIBLE);
            slideUp(detailsScroll, detailsHeight, 350);
            // 超出高度
            if (detailsHeight > AppGlobals.scaleHeight(0.8)) {
                detailsScroll.post(BottomSheetView.this::scrollToEnd);
            }
        }
    }

    /**
     * 高度
     */
    public final int measureHeight(View v) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthMeasureSpec, heightMeasureSpec);
        return v.getMeasuredHeight();
    }

    /**
     * 设置滑动弹框
     */
    public final RelativeLayout.LayoutParams createScrollParams(int detailsHeight) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Aligning to the parent's bottom keeps the panel anchored at the bottom edge, so
        // translationY moves it below the screen and back.
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        if (detailsHeight > AppGlobals.scaleHeight(0.8)) {
            //高度大于之前，将高度给出一个具体的高度
            layoutParams.height = AppGlobals.scaleHeight(0.8);
        } else {
            // 以内容高度为界限，则使用 WRAP_CONTENT
            layoutParams.height = LayoutParams.WRAP_CONTENT;
        }
        return layoutParams;
    }

    /**
     * 向下滑出动画
     */
    public final void slideDown(View v, float startY, long duration) {
        // This runs from 0 down to startY, the reverse of slideUp, so the panel leaves by the same
        // distance it entered.
        ValueAnimator animator = ObjectAnimator.ofFloat(v, "translationY", 0, startY);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());//减速插值器
        animator.start();
    }

    /**
     * 点击灰色背景区域
     * @param view view
     */
    public final void onBackgroundClick(View view) {
        toggleDetails(true);
    }

    /**
     * 滚动后显示更多内容提示
     */
    public final void scrollToEnd() {
        // The hint is set visible after scrolling, because onScrollChanged hides it whenever the
        // area scrolls.
        detailsScroll.scrollTo(0, detailsHeight);
        scrollMoreContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 滑动改变
     * @param sc sc
     * @param x x
     * @param y y
     * @param oldX oldX
     * @param oldY oldY
     */
    public final void onScrollChanged(CustomScrollView sc, int x, int y, int oldX, int oldY) {
        // Any scroll, including a user drag, hides the hint, and only the next scrollToEnd shows
        // it again.
        scrollMoreContainer.setVisibility(View.GONE);
    }
}
