/*
 * Single-button dialog that shows a reward message built from an integer, with an optional bold
 * title above it. Callers chain setTitle and setListener, then call build, which stores the
 * reward, inflates the layout and shows the dialog. The title and listener should be set before
 * build so they are in place when the views are filled and wired. Tapping confirm is the intended
 * way out: outside touches are turned off.
 */
package com.module.unit.common.widget;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.listener.IAlertListener;
import com.module.unit.common.R;

/**
 * 单按钮提示
 */

public class AlertLxdDialog extends BaseDialog {
    private TextView tvTitle, tvContent, tvConfirm;
    private String title;
    private int lxdReward;

    private IAlertListener clickListener;

    /**
     * Sets the reward first, then inflates and shows; initData formats this value into the content
     * text.
     */
    public void build(int lxdReward) {
        this.lxdReward = lxdReward;
        setContentView(R.layout.u_dialog_show_alert_lxd);
        show();
    }

    public AlertLxdDialog(Activity act) {
        super(act, com.lib.app.core.R.style.DialogTheme);
    }


    public AlertLxdDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertLxdDialog setListener(IAlertListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);
    }

    @Override
    public void initEvent() {
        // Dismisses before notifying, so the listener runs with the dialog already closing; with
        // no listener the tap only closes it.
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onConfirm();
            }
        });
    }

    @Override
    public void initData() {
        // With a null or empty title, the layout's own title text is left as is; a given title is
        // also made bold.
        if (StrUtil.isNotEmpty(title)) {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitle.setText(title);
        }
        // The content is always the reward string resource formatted with lxdReward, including
        // when the reward is zero.
        tvContent.setText(ResUtils.getIntX(com.base.app.core.R.string.LxdReward_x,lxdReward));
    }

    /**
     * Returning false asks the base dialog not to cancel on touches outside it.
     */
    @Override
    public boolean setCanceledOnTouchOutside() {
        return false;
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

    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_dialog_show;
    }
}
