/*
 * Provides a bottom sheet made of a title bar, a gray backdrop and a details container that slides
 * vertically. loadView inflates the layout and calls reSetHeight, which measures the container
 * once and then hides it. It also makes the backdrop and the close icon close the sheet.
 * hideDetails both opens and closes the sheet, and the backdrop's visibility is the shared state
 * that tells it which way to go. The same visibility also decides whether the exit animation
 * finally hides the container. setBottomDetailsView hooks an outside view up as the toggle.
 */
package com.module.unit.melvelin.components.traveler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.custom.util.StrUtil;
import com.module.unit.melvelin.R;

public class TravelerSheetView extends RelativeLayout {

    private TextView tvTtile, tvConfirm;
    private View vBackgroundGray;
    private RelativeLayout rlDetailsContainer, rlTitle;
    private LinearLayout llShowContainer;
    private ImageView ivClose;
    /**
     * The details container's natural height, measured unconstrained, used as the slide distance.
     * It only changes when reSetHeight runs, so it goes stale if the container's content changes
     * after that.
     */
    private int height;

    public TravelerSheetView(@NonNull Context context) {
        this(context, null);
    }

    public TravelerSheetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelerSheetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadView(context, attrs);
    }

    private void loadView(Context context, AttributeSet attributeSet) {
        View view = LayoutInflater.from(context).inflate(R.layout.u_custom_traveler_sheet_view, this);
        rlTitle = view.findViewById(R.id.rl_title);
        tvTtile = view.findViewById(R.id.tv_title);
        ivClose = view.findViewById(R.id.iv_close);
        vBackgroundGray = view.findViewById(R.id.v_background_gray);
        rlDetailsContainer = view.findViewById(R.id.rl_details_container);
        llShowContainer = view.findViewById(com.custom.widget.R.id.ll_show_container);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        vBackgroundGray.setVisibility(GONE);
        // Runs while the container is still visible, so the measurement captures its real height
        // before it is set to GONE.
        reSetHeight();

        vBackgroundGray.setOnClickListener(v -> hideDetails(true));
        ivClose.setOnClickListener(v -> hideDetails(true));
    }

    public void setConfirmListener(OnClickListener onClickListener) {
       tvConfirm.setOnClickListener(onClickListener);
    }

    /**
     * Call again after changing the container's content so the slide distance matches. The empty
     * listener makes the container clickable, so touches on it are consumed there instead of
     * passing to views beneath it.
     */
    public void reSetHeight() {
        height = getHeight(rlDetailsContainer);
        rlDetailsContainer.setVisibility(GONE);
        rlDetailsContainer.setOnClickListener(v -> {

        });
    }

    public LinearLayout getShowContainer() {
        return llShowContainer;
    }

    /**
     * True means the sheet is closed, because the backdrop is shown and hidden together with the
     * details.
     */
    public boolean isHideGray() {
        if (vBackgroundGray.getVisibility() == GONE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When the title is empty, both the text and its bar are hidden. The close icon follows only
     * closebtn.
     */
    public void setTtile(boolean closebtn, String title) {
        if (tvTtile != null) {
            tvTtile.setText(title);
            tvTtile.setVisibility(StrUtil.isNotEmpty(title) ? VISIBLE : GONE);
            rlTitle.setVisibility(StrUtil.isNotEmpty(title) ? VISIBLE : GONE);
            ivClose.setVisibility(closebtn ? VISIBLE : GONE);
        }
    }

    /**
     * A tap on the given view calls hideDetails(false), which acts as a toggle. A null view is
     * ignored.
     */
    public void setBottomDetailsView(LinearLayout view) {
        if (view != null) {
            view.setOnClickListener(v -> hideDetails(false));
        }
    }

    /**
     * Traced cases: isHide true while the sheet is open animates it out; isHide true while closed
     * hides it at once; isHide false while open animates it out; isHide false while closed shows
     * it and animates it in. So false toggles and true only closes.
     */
    public void hideDetails(boolean isHide) {
        boolean visible = vBackgroundGray.getVisibility() == VISIBLE;
        if (isHide || visible) {
            vBackgroundGray.setVisibility(GONE);
            // Only a sheet that was showing is animated out; a closed one is set GONE without any
            // animation.
            if (visible)
                doAnimExit(rlDetailsContainer, height, 350);
            else
                rlDetailsContainer.setVisibility(GONE);
        } else {
            vBackgroundGray.setVisibility(VISIBLE);
            rlDetailsContainer.setVisibility(VISIBLE);
            // The container becomes visible first, then slides from translationY = height (for
            // example 400 px below) up to 0 over 350 ms.
            doAnimEnter(rlDetailsContainer, height, 350);
        }
    }

    /**
     * UNSPECIFIED specs let the view take whatever size its content wants. Content 400 px tall
     * therefore yields a slide distance of 400.
     */
    private int getHeight(View linearLayout) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        linearLayout.measure(w, h);
        return linearLayout.getMeasuredHeight();
    }

    private void doAnimEnter(final View view, float translationH, long duration) {
        ValueAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY",
                new float[]{translationH, 0F});

        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.start();   //动画开始
    }

    /**
     * Slides the container from 0 down by translationH. It is hidden only once the animation ends.
     */
    private void doAnimExit(final View view, float translationH, long duration) {
        ValueAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0F, translationH});
        objectAnimator.setInterpolator(new DecelerateInterpolator()); // 减速插值器
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If the sheet was reopened during the 350 ms exit, the backdrop is VISIBLE again,
                // so the container is left showing.
                if (vBackgroundGray.getVisibility() == GONE) {
                    view.setVisibility(GONE);
                }
            }
        });
        objectAnimator.start();// 动画开始
    }

}
