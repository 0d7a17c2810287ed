/*
 * Small loading dialog that cannot be cancelled, 110 dp square and centred on a transparent
 * window, showing a default loading label. The back key never closes it directly. Instead it tells
 * an optional LoadingListener, so the caller decides whether to stop loading and dismiss.
 */
package com.zenvevan.melvelin.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvevan.melvelin.util.ScreenUtil;
import com.soldelio.melvelinLive.R;

public class DialogLoading extends Dialog {

    private TextView loadingLabel;
    private LoadingListener loadingListener;

    public LoadingListener getLoadingListener() {
        return loadingListener;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public DialogLoading(Context context) {
        super(context, R.style.progress_dialog);
        this.setCancelable(false);
        this.setContentView(R.layout.dialog_my);
        loadingLabel = (TextView) this.findViewById(R.id.id_tv_loadingmsg);
        loadingLabel.setText("正在加载中...");

        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.dp2px(context, 110);
        lp.height = ScreenUtil.dp2px(context, 110);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed on both down and up, so the dialog's own back handling never
                // runs. Only the up event calls finishLoading, once per press. Other keys return
                // false and pass through.
                boolean result = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (loadingListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                        loadingListener.finishLoading();
                    }
                    result = true;
                }
                return result;
            }
        });
    }

    /**
     * Takes a string resource id, which TextView resolves to text.
     */
    public void setDialogLabel(int label) {
        loadingLabel.setText(label);
    }

    public interface LoadingListener {
        abstract void finishLoading();
    }

}
