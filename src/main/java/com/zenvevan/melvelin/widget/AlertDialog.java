/*
 * Confirm/cancel dialog whose message and button labels come from string resource ids. Each public
 * constructor resolves the strings and stores one of two listener kinds. It then inflates the
 * layout, sizes the window and binds the buttons, in that order, because binding needs the views
 * found during inflation. The back key and outside touches cannot dismiss it, so only the two
 * buttons close it.
 */
package com.zenvevan.melvelin.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.soldelio.melvelinLive.R;

public class AlertDialog extends Dialog {
    private TextView tvContent;
    private Button btnCancle;
    private Button btnConfirm;

    private Activity activity;
    private String confirm;
    private String cancle;
    private String content;

    private AlertClickListener alertClickListener;

    private AlertPopListener alertPopListener;

    /**
     * Only calls the superclass; no layout is inflated and the view fields stay null.
     */
    protected AlertDialog(Context context) {
        super(context);
    }

    public AlertDialog(Activity activity, int confirm, int cancle, int tv_content, final AlertClickListener alertClickListener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.confirm = this.activity.getResources().getString(confirm);
        this.cancle = this.activity.getResources().getString(cancle);
        this.content = this.activity.getResources().getString(tv_content);
        this.alertClickListener = alertClickListener;
        initView();
        initSize();
        initData();
    }

    /**
     * Same as the other public constructor but with a confirm-only listener, so the cancel button
     * just dismisses.
     */
    public AlertDialog(Activity activity, int confirm, int cancle, int tv_content, final AlertPopListener alertPopListener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.confirm = this.activity.getResources().getString(confirm);
        this.cancle = this.activity.getResources().getString(cancle);
        this.content = this.activity.getResources().getString(tv_content);
        this.alertPopListener = alertPopListener;
        initView();
        initSize();
        initData();
    }

    private void initView() {
        this.setContentView(R.layout.dialog_show_alert);
        tvContent = (TextView) this.findViewById(R.id.tv_content);
        btnCancle = (Button) this.findViewById(R.id.cancel);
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
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    private void initData() {
        tvContent.setText(content);
        // An empty resolved label keeps the button text from the layout.
        if (!TextUtils.isEmpty(cancle)) {
            btnCancle.setText(cancle);
        }
        if (!TextUtils.isEmpty(confirm)) {
            btnConfirm.setText(confirm);
        }
        // Cancel notifies only an AlertClickListener; in every case the dialog is dismissed after
        // the callback.
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertClickListener != null) {
                    alertClickListener.onCancle();
                }
                dismiss();
            }
        });
        // Confirm notifies whichever listener was passed in; each constructor sets just one, so at
        // most one callback runs before dismissal.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertClickListener != null) {
                    alertClickListener.onConfirm();
                }
                if (alertPopListener != null) {
                    alertPopListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * Two-button callback used by the first public constructor.
     */
    public interface AlertClickListener {
        void onCancle();

        void onConfirm();
    }

    /**
     * Confirm-only callback for the second public constructor.
     */
    public interface AlertPopListener {
        void onConfirm();
    }
}
