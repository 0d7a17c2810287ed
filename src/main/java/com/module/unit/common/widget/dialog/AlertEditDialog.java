/*
 * Shows a centered, wrap-sized dialog with a title, one text field and two buttons. The left
 * button only closes it, and the right one hands the trimmed text to a callback. Callers construct
 * it with the title and listener, chain setHintCotent and, if needed, setEmail, and call build to
 * set the layout. initView, initEvent and initData then wire up the views. setEmail switches on
 * email checks that must pass before the callback fires.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.ToastUtils;
import com.lib.app.core.tool.regex.RegexUtils;
import com.module.unit.common.R;

public class AlertEditDialog extends BaseDialog {
    private EditText etContent;
    private TextView btnLeft, btnRight, tvTitle;

    private String title, email;
    private String hintCotent;
    private boolean isEmail;

    private AlertPopListener alertPopListener;

    /**
     * Sets the layout whose views initView looks up by id, so it has to run before those lookups.
     */
    public void build() {
        setContentView(R.layout.u_dialog_show_alert_edit);
    }

    public AlertEditDialog setHintCotent(String hintCotent) {
        this.hintCotent = hintCotent;
        return this;
    }

    /**
     * Also turns on email validation. The address only appears as prefilled text when a non-empty
     * hint was set too, because initData writes it inside the hint check.
     */
    public AlertEditDialog setEmail(String email) {
        isEmail = true;
        this.email = email;
        return this;
    }

    public AlertEditDialog(Activity activity, String title, AlertPopListener alertPopListener) {
        super(activity, com.lib.app.core.R.style.DialogTheme);
        this.title = title;
        this.alertPopListener = alertPopListener;
    }

    @Override
    public void initView() {
        etContent = findViewById(R.id.et_content);
        tvTitle = findViewById(R.id.tv_title);
        btnLeft = findViewById(R.id.tv_left);
        btnRight = findViewById(R.id.tv_right);
    }

    @Override
    public void initEvent() {
        btnLeft.setOnClickListener(v -> dismiss());
        // Validation runs only when a listener is set, and a failed check shows a toast and keeps
        // the dialog open. The listener gets the trimmed text.
        btnRight.setOnClickListener(v -> {
            if (alertPopListener == null) {
                dismiss();
            } else {
                String content = etContent.getText().toString().trim();
                // Example: after setEmail, an empty field shows the enter-email toast, and text
                // rejected by RegexUtils.isValidEMail shows the format toast. Only text that
                // passes both checks reaches dismiss and onConfirm.
                if (isEmail && StrUtil.isEmpty(content)) {
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseEnter_x, com.base.app.core.R.string.Email));
                    return;
                }
                if (isEmail && !RegexUtils.isValidEMail(content)) {
                    ToastUtils.showShort(com.base.app.core.R.string.EmailFormatIsIncorrect);
                    return;
                }
                dismiss();
                alertPopListener.onConfirm(content);
            }
        });
    }

    @Override
    public void initData() {
        // A null or empty hint skips both the hint and the prefilled email, which leaves the field
        // blank.
        if (StrUtil.isNotEmpty(hintCotent)) {
            etContent.setHint(hintCotent);
            etContent.setText(email);
        }
        tvTitle.setText(title);
    }

    @Override
    public int setWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int setGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_dialog_show;
    }

    /**
     * Receives the trimmed field text. When setEmail was used, it is only called after both email
     * checks pass.
     */
    public interface AlertPopListener {
        void onConfirm(String msg);
    }

}
