/*
 * A compound view that shows a logo, a title, an optional description, a right-hand arrow and
 * optional top and bottom divider lines. Every constructor funnels into loadView, which inflates
 * the cell layout into this view, caches its child views and applies the XML attributes once. The
 * public setters change the title text, the description and the divider visibility afterwards.
 */
package com.custom.widget.cel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.custom.util.ResUtils;
import com.custom.util.SizeUtils;
import com.custom.util.StrUtil;
import com.custom.widget.R;

/**
 * 带LOGO图片
 */
public class CellLogoView extends LinearLayout {
    //region 成员变量
    private ImageView ivLogo;
    private TextView tvTitle;
    private TextView tvTitleDesc;
    private ImageView ivRight;
    private View vLineTop;
    private View vLineBottom;
    //endregion

    public CellLogoView(Context context) {
        // With null attributes, every typedArray getter in loadView returns the default given
        // there.
        this(context, null);
    }

    public CellLogoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadView(context, attrs);
    }

    private void loadView(Context context, AttributeSet attrs) {
        // With this as root, the layout is attached as a child of this view and the call returns
        // this, so the ids below are looked up beneath it.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_cel_view, this);
        ivLogo = view.findViewById(R.id.iv_cel_logo);
        tvTitle = view.findViewById(R.id.tv_cel_title);
        tvTitleDesc = view.findViewById(R.id.tv_cel_title_desc);
        ivRight = view.findViewById(R.id.iv_cel_right);
        vLineTop = view.findViewById(R.id.v_cel_line_top);
        vLineBottom = view.findViewById(R.id.v_cel_line_bottom);
        LinearLayout llContainer = view.findViewById(R.id.ll_cel_container);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CellLogoView);
        // cv_padding is only a fallback: top, right and bottom use it unless set individually, and
        // it defaults to 12 dp passed through SizeUtils.dp2px.
        int defaultPadding = typedArray.getDimensionPixelSize(R.styleable.CellLogoView_cv_padding, SizeUtils.dp2px(context, 12f));
        // Left padding ignores cv_padding and defaults to 0; with cv_padding=8dp and nothing else
        // set, the container gets (0, 8dp, 8dp, 8dp).
        int paddingLeft = typedArray.getDimensionPixelSize(R.styleable.CellLogoView_cv_padding_left, 0);
        int paddingTop = typedArray.getDimensionPixelSize(R.styleable.CellLogoView_cv_padding_top, defaultPadding);
        int paddingBottom = typedArray.getDimensionPixelSize(R.styleable.CellLogoView_cv_padding_bottom, defaultPadding);
        int paddingRight = typedArray.getDimensionPixelSize(R.styleable.CellLogoView_cv_padding_right, defaultPadding);
        llContainer.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        Drawable drawable = typedArray.getDrawable(R.styleable.CellLogoView_cv_logo);
        // Without cv_logo, the image from the layout itself is kept.
        if (drawable != null) {
            ivLogo.setImageDrawable(drawable);
        }
        //标题颜色
        int titleColor = typedArray.getColor(R.styleable.CellLogoView_cv_title_color, ContextCompat.getColor(context, R.color.text_default));
        tvTitle.setTextColor(titleColor);
        String title = ResUtils.getString(typedArray, R.styleable.CellLogoView_cv_title);
        setTitle(title);
        String titleDesc = ResUtils.getString(typedArray, R.styleable.CellLogoView_cv_title_desc);
        // The description goes through setTitleDesc, so an absent one is hidden from the start.
        setTitleDesc(titleDesc);
        // The arrow is shown unless cv_arrow_display is false, while both dividers stay hidden
        // unless they are enabled.
        boolean arrowDisplay = typedArray.getBoolean(R.styleable.CellLogoView_cv_arrow_display, true);
        ivRight.setVisibility(arrowDisplay ? VISIBLE : GONE);
        boolean isLineTop = typedArray.getBoolean(R.styleable.CellLogoView_cv_is_line_top, false);
        boolean isLineBottom = typedArray.getBoolean(R.styleable.CellLogoView_cv_is_line_bottom, false);
        vLineTop.setVisibility(isLineTop ? VISIBLE : GONE);
        vLineBottom.setVisibility(isLineBottom ? VISIBLE : GONE);
        // Recycling comes last because the TypedArray must not be read after it.
        typedArray.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleDesc(String titleDesc) {
        tvTitleDesc.setText(titleDesc);
        // The description is set to GONE whenever StrUtil.isNotEmpty rejects it, so it takes up no
        // room.
        tvTitleDesc.setVisibility(StrUtil.isNotEmpty(titleDesc) ? VISIBLE : GONE);
    }

    public void setLineTop(boolean show) {
        // The visibility changes only when the divider view was found in the layout.
        if (vLineTop != null) {
            vLineTop.setVisibility(show ? VISIBLE : GONE);
        }

    }

    public void setLineBottom(boolean show) {
        if (vLineBottom != null) {
            vLineBottom.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
