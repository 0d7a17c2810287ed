/*
 * Dialog with a title and one text field that hands the trimmed input to a listener when confirm
 * is tapped, then closes. The listener is fixed in the constructor, and the title is chained
 * through setTitle before build inflates the layout and shows it. The confirm handler is wired in
 * initView, while initEvent and onClick are left empty.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.common.R;

public class AlertEditAddDialog extends BaseDialog {
    private TextView tvTitle;

    private EditText etContent;

    private TextView tvConfirm;

    private String titleName;

    private AlertPopListener listener;

    public AlertEditAddDialog setTitle(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public void build() {
        setContentView(R.layout.u_dialog_show_alert_edit_add);
        show();
    }

    public AlertEditAddDialog(Activity act, AlertPopListener listener) {
        super(act, com.lib.app.core.R.style.DialogTheme);
        this.listener = listener;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        etContent = findViewById(R.id.et_content);
        tvConfirm = findViewById(R.id.tv_confirm);

        // The listener gets the text with leading and trailing whitespace removed, which may be an
        // empty string; the dialog dismisses whether or not a listener exists.
        tvConfirm.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm(etContent.getText().toString().trim());
            }
            dismiss();
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // The null check keeps initData from failing if the layout lacks the title view; a null
        // titleName shows empty text.
        if (tvTitle != null) {
            tvTitle.setText(titleName);
        }
    }

    @Override
    public void onClick(View view) {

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
    public int setGravity() {
        return Gravity.CENTER;
    }

    /**
     * Receives the trimmed field text on confirm.
     */
    public interface AlertPopListener {
        void onConfirm(String content);
    }
}
