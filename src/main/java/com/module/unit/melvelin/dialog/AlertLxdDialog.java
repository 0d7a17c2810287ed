/*
 * Shows a centered, wrap-sized dialog that states a reward amount, with an optional bold title and
 * one confirm button. Callers chain setTitle and setListener, then call build, which stores the
 * amount, sets the layout and shows the dialog.
 */
package com.module.unit.melvelin.dialog;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.custom.util.java.ResJavaUtils;
import com.custom.util.java.StrJavaUtil;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.listener.IAlertListener;
import com.module.unit.melvelin.R;

public class AlertLxdDialog extends BaseDialog {
    private String title;
    private int lxdReward;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;

    /**
     * The amount is stored before the layout is set and the dialog shown, because initData reads
     * it for the content text.
     */
    public void build(int lxdReward) {
        this.lxdReward = lxdReward;
        setContentView(R.layout.u_dialog_show_alert_lxd);
        show();
    }

    public AlertLxdDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    private IAlertListener clickListener;

    public AlertLxdDialog setListener(IAlertListener listener) {
        clickListener = listener;
        return this;
    }

    public AlertLxdDialog(Activity context) {
        super(context, com.lib.app.core.R.style.DialogTheme);
    }

    /**
     * Returning false means a tap outside the dialog does not close it.
     */
    @Override
    public boolean setCanceledOnTouchOutside() {
        return false;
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
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_dialog_show;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);

    }

    @Override
    public void initEvent() {
        // The dialog is dismissed before onConfirm runs; with no listener, the tap only closes it.
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onConfirm();
            }
        });
    }

    @Override
    public void initData() {
        // If title is empty, the layout's own title text and style are left unchanged.
        if (StrJavaUtil.isNotEmpty(title)) {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitle.setText(title);
        }
        // The reward number is formatted into the LxdReward_x string resource through
        // ResJavaUtils.getIntX.
        tvContent.setText(ResJavaUtils.getIntX(com.base.app.core.R.string.LxdReward_x, lxdReward));
    }
}
