/*
 * Titled dialog with a text field; its confirm button stays disabled and greyed until the field
 * holds text. The constructor builds the views, sizes the window, wires the text watcher and
 * buttons, then opens the soft keyboard on the field. Confirming passes the trimmed text to an
 * AlertPopListener, and both buttons hide the keyboard before dismissing.
 */
package com.zenvevan.melvelin.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class AlertEditDialog extends Dialog {

    private Activity activity;
    private String title;
    private EditText etContent;
    private Button btnConfirm;
    private Button btnCancle;
    private TextView tvTitle;
    private AlertPopListener alertPopListener;

    public AlertEditDialog(Activity activity, final AlertPopListener alertPopListener, String title) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.alertPopListener = alertPopListener;
        this.title = title;
        initView();
        initSize();
        initData();
        // The keyboard is requested after initData, so the field already exists and is bound.
        CommonUtils.showInput(this.activity, etContent);
    }

    private void initView() {
        this.setContentView(R.layout.dialog_show_edit_alert);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        etContent = (EditText) this.findViewById(R.id.et_content);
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
        // Outside touches are ignored, but setCancelable is left unchanged here. The back key can
        // therefore still close the dialog without going through the buttons' keyboard hiding.
        this.setCanceledOnTouchOutside(false);
    }

    private void initData() {
        tvTitle.setText(title);
        // Starting disabled matches the empty field before the first text event arrives.
        btnConfirm.setEnabled(false);
        btnConfirm.setTextColor(activity.getResources().getColor(R.color.default_gray_2));
        // RxTextView emits the current text on subscribe and again on each change. Each value is
        // mapped to a String and handled on the main thread, where the button state may be
        // changed.
        RxTextView.textChanges(etContent).map(new Func1<CharSequence, String>() {
            @Override
            public String call(CharSequence charSequence) {
                return charSequence.toString();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String strContent) {
                // Enabled state and text colour are switched together, so the grey tone shows
                // whether confirm is clickable.
                if (StrUtil.isEmpty(strContent)) {
                    btnConfirm.setEnabled(false);
                    btnConfirm.setTextColor(activity.getResources().getColor(R.color.default_gray_2));
                } else {
                    btnConfirm.setEnabled(true);
                    btnConfirm.setTextColor(activity.getResources().getColor(R.color.gray_middle));
                }
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideInput(activity, etContent);
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed only here; the enable check above looks at the untrimmed
                // text. The listener is read at click time, so one set later through
                // setAlertPopListener is the one used.
                alertPopListener.onConfirm(etContent.getText().toString().trim());
                CommonUtils.hideInput(activity, etContent);
                dismiss();
            }
        });
    }

    public AlertPopListener getAlertPopListener() {
        return alertPopListener;
    }

    public void setAlertPopListener(AlertPopListener alertPopListener) {
        this.alertPopListener = alertPopListener;
    }

    public interface AlertPopListener {
        void onConfirm(String content);
    }
}
