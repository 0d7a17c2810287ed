/*
 * Shows a centered, full-width dialog that displays the given message and one confirm button.
 * Pressing the button runs the optional ConfirmListener and then always dismisses the dialog.
 */
package com.zenvevan.melvelin.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BaseDialog;
import com.soldelio.melvelinLive.R;

/**
 * 确认订单时显示的对话框
 */

public class OrderSuccessDialog extends BaseDialog {
    private static int default_width = WindowManager.LayoutParams.MATCH_PARENT; //默认宽度

    private static int default_height = WindowManager.LayoutParams.WRAP_CONTENT;  //默认高度
    private String message;

    public OrderSuccessDialog(Context context, String message) {
        super(context, default_width, default_height, R.layout.dialog_show_order_success, R.style.DialogTheme, Gravity.CENTER);
        // The message has to be stored before init runs, because init copies it into tv_message.
        this.message = message;
        init();
    }

    private void init() {
        TextView tvMessage = (TextView) findViewById(R.id.tv_message);
        tvMessage.setText(message);
        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the button still dismisses the dialog.
                if (confirmListener!=null)
                    confirmListener.doAction();
                dismiss();
            }
        });
    }

    private ConfirmListener confirmListener;

    public interface ConfirmListener {
        void doAction();
    }

    /**
     * Can be called at any time before the button is pressed; a later call replaces the earlier
     * listener.
     */
    public void setOnConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }
}
