/*
 * Shows a centered dialog with a title and one text field. On confirm it passes the trimmed field
 * text to the AlertPopListener given at construction, then closes. Callers set the title, then
 * call build to set the layout and show it.
 */
package com.module.unit.melvelin.dialog.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.melvelin.R;

public class AlertEditAddDialog extends BaseDialog {
    private String titleName;
    private AlertPopListener listener;
    private TextView tvTitle;
    private EditText etContent;
    private TextView tvConfirm;

    public AlertEditAddDialog setTitle(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public void build() {
        setContentView(R.layout.u_dialog_show_alert_edit_add);
        show();
    }

    public AlertEditAddDialog(Activity context, AlertPopListener listener) {
        super(context, com.lib.app.core.R.style.DialogTheme);
        this.listener = listener;
    }

    @Override
    public int setGravity() {
        return Gravity.CENTER;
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
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        etContent = findViewById(R.id.et_content);
        tvConfirm = findViewById(R.id.tv_confirm);
        // The click handler is set here, not in initEvent, which is empty. The listener gets the
        // text before dismiss, and input of only spaces arrives as an empty string.
        tvConfirm.setOnClickListener(v -> {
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
        // The null check skips setting the title if the tv_title view was not found.
        if (tvTitle != null) {
            tvTitle.setText(titleName);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public interface AlertPopListener {
        void onConfirm(String text);
    }
}
