/*
 * One-button notice dialog showing the given text; its confirm button only dismisses it. The
 * constructor inflates the layout, sizes the centred window and binds the button, in that order.
 */
package com.zenvevan.melvelin.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.soldelio.melvelinLive.R;

public class WarnAlertDialog extends Dialog {
    private TextView tvContent;
    private Button btnConfirm;

    private Activity activity;
    private String content;

    /**
     * Only calls the superclass; no layout is inflated and the view fields stay null.
     */
    protected WarnAlertDialog(Context context) {
        super(context);
    }

    public WarnAlertDialog(Activity activity, String content) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.content = content;
        initView();
        initSize();
        initData();
    }

    private void initView() {
        this.setContentView(R.layout.dialog_show_warn_alert);
        tvContent = (TextView) this.findViewById(R.id.tv_content);
        btnConfirm = (Button) this.findViewById(R.id.confirm);
    }

    private void initSize() {
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        wl.windowAnimations = R.style.animation_dialog_show;
        window.setAttributes(wl);
        // Outside touches are ignored. The back key can still close the dialog, since
        // cancelability is left at the default.
        this.setCanceledOnTouchOutside(false);
    }

    private void initData() {
        tvContent.setText(content);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
