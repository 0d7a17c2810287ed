/*
 * A warning dialog with a single confirm button. Its content is either a SpannableStringBuilder
 * shown in one TextView, or a plain string laid out in a FlexboxLayout. After build() inflates the
 * layout, initData chooses between the two paths by checking whether builderContent is null. Plain
 * text without a newline is split into one TextView per character, so the flexbox can wrap between
 * any two characters and align them as a group.
 */
package com.lib.app.core.widget;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.custom.util.SizeUtils;
import com.custom.util.StrUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.lib.app.core.R;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.listener.IAlertListener;
import com.lib.app.core.tool.LPUtil;

/**
 * 警报
 */
public class AlertWarnDialog extends BaseDialog {
    private ImageView ivPrompt;
    private String title, btnText;
    private int gravityContent = Gravity.CENTER;
    private SpannableStringBuilder builderContent;
    private TextView tvTitle, tvContent, btnConfirm;
    private IAlertListener listener;
    private boolean isHideByImgPrompt;
    /**
     * Receives the generated character views when no SpannableStringBuilder was supplied.
     */
    private FlexboxLayout flexContainer;
    /**
     * The String constructor can overwrite this with null, so addItemText screens the value with
     * StrUtil.isNotEmpty before using it.
     */
    private String contentStr = "";

    public AlertWarnDialog(Activity context, String contentStr) {
        super(context, R.style.DialogTheme);
        this.contentStr = contentStr;
    }

    public AlertWarnDialog(Activity context, int contentId) {
        super(context, R.style.DialogTheme);
        contentStr = getString(contentId);
    }

    /**
     * Only this constructor sets builderContent, which routes initData to the single-TextView
     * path. isBackAlert selects the DialogBase style.
     */
    public AlertWarnDialog(Activity context, SpannableStringBuilder builder, boolean isBackAlert) {
        super(context, isBackAlert ? R.style.DialogBase : R.style.DialogTheme);
        builderContent = builder;
    }

    /**
     * 弹出窗体
     */
    public void build() {
        setContentView(R.layout.core_dialog_show_alert_warn);
        show();
    }

    public AlertWarnDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertWarnDialog setBtnText(int btnStringId) {
        this.btnText = getString(btnStringId);
        return this;
    }

    /**
     * Here gravity only affects flexbox justification; the builder path does not use
     * gravityContent.
     */
    public AlertWarnDialog setGravity(int textGravity) {
        gravityContent = textGravity;
        return this;
    }

    public AlertWarnDialog setHideImgPrompt(boolean isHideByImgPrompt) {
        this.isHideByImgPrompt = isHideByImgPrompt;
        return this;
    }

    public AlertWarnDialog setListener(IAlertListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void initView() {
        ivPrompt = findViewById(R.id.iv_prompt);
        tvTitle = findViewById(R.id.tv_title);
        flexContainer = findViewById(R.id.flex_container);
        tvContent = findViewById(R.id.tv_content);
        btnConfirm = findViewById(R.id.tv_confirm);
    }

    @Override
    public void initEvent() {
        btnConfirm.setOnClickListener(view -> {
            // Unlike AlertDialog, the dialog is dismissed before the listener is called.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    @Override
    public void initData() {
        ivPrompt.setVisibility(isHideByImgPrompt ? View.GONE : View.VISIBLE);
        if (StrUtil.isNotEmpty(title)) {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitle.setText(title);
        }
        // Without a builder, tvContent is hidden and the text is built from generated views
        // instead.
        if (builderContent != null) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(builderContent);
        } else {
            tvContent.setVisibility(View.GONE);
            addItemText(contentStr);
        }
        // A missing or empty button label falls back to the Confirm string.
        btnConfirm.setText(StrUtil.isNotEmpty(btnText) ? btnText : getString(R.string.Confirm));
    }

    private void addItemText(String content) {
        // Returns when the content is rejected by StrUtil.isNotEmpty or the container view was not
        // found.
        if (!StrUtil.isNotEmpty(content) || flexContainer == null) {
            return;
        }
        // Clears views from any earlier call so characters are not duplicated.
        flexContainer.removeAllViews();
        // Multi-line text is kept as one full-width TextView so that its line breaks are
        // preserved.
        if (content.contains("\n")) {
            flexContainer.setLayoutParams(LPUtil.getLP(MATCH_PARENT, WRAP_CONTENT));
            TextView tvContent = buildTextView(getActivity());
            tvContent.setText(content);
            flexContainer.addView(tvContent);
            return;
        }
        // Only an exact Gravity.CENTER (17) centers the characters. Gravity.CENTER_HORIZONTAL (1),
        // for example, does not equal 17 and falls to FLEX_START.
        flexContainer.setJustifyContent(gravityContent == Gravity.CENTER ? JustifyContent.CENTER : JustifyContent.FLEX_START);
        // Splitting on the empty pattern breaks the text into single-character strings, so "ab"
        // gives one view for "a" and one for "b".
        String[] keywords = content.split("");
        for (String keyword : keywords) {
            TextView tvContent = buildTextView(getActivity());
            tvContent.setText(keyword);
            flexContainer.addView(tvContent);
        }
    }

    private static TextView buildTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        // Padding is in pixels, with 8 at the bottom and 1 on the other sides. Font padding is
        // turned off, so the spacing comes only from these values.
        textView.setPadding(1, 1, 1, 8);
        textView.setTextColor(ContextCompat.getColor(context, com.custom.widget.R.color.gray_0));
        textView.setLayoutParams(LPUtil.getGP(WRAP_CONTENT, WRAP_CONTENT));
        // 15dp is converted to pixels and then applied with the pixel unit, so the size equals
        // setting 15dp directly.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(15f));
        return textView;
    }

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

    /**
     * Returns false for the base dialog's cancel setting.
     */
    @Override
    public boolean setCanceled() {
        return false;
    }

    @Override
    public int setAnimation() {
        return R.style.animation_dialog_show;
    }

    @Override
    public boolean setCanceledOnTouchOutside() {
        return false;
    }
}
