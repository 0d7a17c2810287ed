/*
 * A confirmation dialog with a title, a content text and left and right buttons. It is configured
 * through chained setters and shown by build(), which inflates the layout. The BaseDialog hooks
 * then find the views, wire the clicks and copy the configured values into them. Button labels
 * default to Confirm and Cancel only when content is given as a String or resource id.
 */
package com.lib.app.core.widget;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.util.ClickDelayUtils;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.listener.IAlertClickListener;
import com.lib.app.core.listener.IAlertListener;

//“提示”对话框
public class AlertDialog extends BaseDialog {
    /**
     * A null or empty leftStr or rightStr leaves the layout's own button text in place.
     */
    private String title, leftStr, rightStr;
    /**
     * titleSizeId of 0 means no size was set, and the title keeps its layout size.
     */
    private int gravityContent = Gravity.CENTER, titleSizeId;
    private SpannableStringBuilder builderContent;
    private TextView tvTitle, tvContent, btnLeft, btnRight;
    private ImageView ivPrompt;
    private IAlertListener listener;
    private IAlertClickListener clickListener;
    private boolean isHideByImgPrompt;

    public AlertDialog(Activity context, String contentStr) {
        super(context, R.style.DialogTheme);
        init(contentStr);
    }

    public AlertDialog(Activity context, int contentId) {
        super(context, R.style.DialogTheme);
        init(getString(contentId));
    }

    /**
     * This constructor skips init, so the button labels stay null and the layout's text is shown.
     * isBackAlert selects the DialogBase style instead of DialogTheme.
     */
    public AlertDialog(Activity context, SpannableStringBuilder builder, boolean isBackAlert) {
        super(context, isBackAlert ? R.style.DialogBase : R.style.DialogTheme);
        builderContent = builder;
    }

    /**
     * 弹出窗体
     */
    public void build() {
        // The view lookups in initView depend on this layout being set before the dialog is shown.
        setContentView(R.layout.core_dialog_show_alert);
        show();
    }

    public AlertDialog setHideImgPrompt(boolean isHideByImgPrompt) {
        this.isHideByImgPrompt = isHideByImgPrompt;
        return this;
    }

    public AlertDialog setTitleSize(int dimenId) {
        this.titleSizeId = dimenId;
        return this;
    }

    public AlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialog setGravity(int textGravity) {
        this.gravityContent = textGravity;
        return this;
    }

    /**
     * Takes a string resource id and resolves it immediately.
     */
    public AlertDialog setLeftId(int leftStr) {
        this.leftStr = getString(leftStr);
        return this;
    }

    public AlertDialog setRightId(int rightStr) {
        this.rightStr = getString(rightStr);
        return this;
    }

    public AlertDialog setListener(IAlertListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Overloaded by parameter type: an IAlertListener hears only confirm, while an
     * IAlertClickListener hears both confirm and cancel. Both kinds can be set at once.
     */
    public AlertDialog setListener(IAlertClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    private void init(String contentStr) {
        rightStr = getString(R.string.Confirm);
        leftStr = getString(R.string.Cancel);
        // Null content becomes an empty builder, so initData never passes null to setText.
        if (contentStr == null) {
            contentStr = "";
        }
        builderContent = new SpannableStringBuilder(contentStr);
    }

    @Override
    public void initView() {
        ivPrompt = findViewById(R.id.iv_prompt);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btnLeft = findViewById(R.id.tv_left);
        btnRight = findViewById(R.id.tv_right);
    }

    @Override
    public void initEvent() {
        // Each click action is handed to ClickDelayUtils.isFastDoubleClick. Callbacks run before
        // dismiss().
        btnLeft.setOnClickListener(view -> ClickDelayUtils.isFastDoubleClick(() -> {
            if (clickListener != null) {
                clickListener.onCancel();
            }
            dismiss();
        }));
        // Confirm notifies the IAlertListener first and then the IAlertClickListener.
        btnRight.setOnClickListener(view -> ClickDelayUtils.isFastDoubleClick(() -> {
            if (listener != null) {
                listener.onConfirm();
            }
            if (clickListener != null) {
                clickListener.onConfirm();
            }
            dismiss();
        }));
    }

    @Override
    public void initData() {
        ivPrompt.setVisibility(isHideByImgPrompt ? View.GONE : View.VISIBLE);
        if (StrUtil.isNotEmpty(title)) {
            // Bold styling is applied only together with a non-empty title.
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitle.setText(title);
        }
        if (titleSizeId != 0) {
            ResUtils.setTextSize(tvTitle, titleSizeId);
        }
        tvContent.setGravity(gravityContent);
        tvContent.setText(builderContent);
        // Makes any ClickableSpan in the content respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        if (!TextUtils.isEmpty(leftStr)) {
            btnLeft.setText(leftStr);
        }
        if (!TextUtils.isEmpty(rightStr)) {
            btnRight.setText(rightStr);
        }
    }

    /**
     * This no-argument override places the window at the center. It is separate from
     * setGravity(int), which aligns the content text.
     */
    @Override
    public int setGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int setWidth() {
        return WRAP_CONTENT;
    }

    @Override
    public int setHeight() {
        return WRAP_CONTENT;
    }

    @Override
    public int setAnimation() {
        return R.style.animation_dialog_show;
    }

    /**
     * Taps outside the dialog do not close it.
     */
    @Override
    public boolean setCanceledOnTouchOutside() {
        return false;
    }
}
