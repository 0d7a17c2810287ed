/*
 * A non-cancelable centered loading dialog that shows an animated image and a tip line fed from
 * lists cached under fixed preference keys. A caller picks a list with the int passed to
 * setDialogLabel. The first tip shows at once, then an RxJava timer replaces it with a random
 * entry every two seconds. Timers are collected in a CompositeDisposable, and dismiss clears them
 * so no tick touches the label afterwards. The back key closes the dialog and calls finishLoading
 * only when a listener has been set.
 */
package com.module.unit.melvelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.hs.net.util.RxUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.R;
import com.lib.app.core.tool.SPUtil;
import com.lib.app.core.tool.glide.XGlide;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能介绍：sputils缓存的提示语加载框,内容随机文案显示
 */

public class LoadingSpecialDialog extends Dialog {

    /**
     * Callback run after the back key has dismissed the dialog.
     */
    public interface LoadingListener {
        void finishLoading();
    }

    public static LoadingSpecialDialog create(Context context) {
        return new LoadingSpecialDialog(context);
    }

    private TextView loadingLabel;
    private LoadingListener loadingListener;

    /**
     * Cancelable is off, so touches outside and the default back handling do not close the dialog.
     * Only the key listener set in init can close it.
     */
    public LoadingSpecialDialog(Context context) {
        super(context, R.style.DialogProgress);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        setContentView(com.module.unit.melvelin.R.layout.u_loading_special);
        init(context);
    }

    private void init(Context context) {
        loadingLabel = findViewById(com.module.unit.melvelin.R.id.tv_msg);
        ImageView ivLoading = findViewById(com.module.unit.melvelin.R.id.iv_loading);
        XGlide.getDefault().with(context).show(ivLoading, Integer.valueOf(com.base.app.core.R.drawable.loading));
        // KEYCODE_BACK is consumed even with no listener, so without setLoadingListener the back
        // key does nothing. dismiss runs before finishLoading, so the timers are already stopped
        // when the callback runs.
        setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK){
                if (loadingListener != null) {
                    dismiss();
                    loadingListener.finishLoading();
                }
                return true;
            }
            return false;
        });
    }

    /**
     * An empty or null list leaves the layout's label text untouched and starts no timer.
     */
    private void setDialogLabel(List<String> labelList){
        if (labelList != null && labelList.size() > 0) {
            loadingLabel.setText(labelList.get(0));
            // The first tick arrives 2000 ms after subscribing and repeats every 2000 ms. Each
            // tick picks a tip with StrUtil.randomStr, with "" passed as its second argument.
            // Calling this again adds a second timer alongside the first.
            Disposable disposable = Observable.interval(2000, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.rxSchedulerHelper()).subscribe(aLong -> {
                        if (loadingLabel != null) {
                            loadingLabel.setText(StrUtil.randomStr(labelList, ""));
                        }
                    });
            // Registering the timer lets dismiss stop it. Without this the interval would keep
            // firing after the dialog closes.
            addSubscribe(disposable);
        }
    }

    /**
     * The argument is a list selector passed to getLabelList, not a duration.
     */
    public void setDialogLabel(int time) {
        setDialogLabel(getLabelList(time));
    }

    /**
     * Types 1 to 6 each map to one cached key, for example 2 reads "HotelLoadingTips" and 6 reads
     * "BusLoadingTips". Any other value returns an empty list, so no tip and no timer appear.
     */
    private List<String> getLabelList(int labelType) {
        if (labelType == 1) {
            return SPUtil.get("FlightLoadingTips", new ArrayList<>());
        }else if (labelType == 4) {
            return SPUtil.get("IntlFlightLoadingTips", new ArrayList<>());

        } else if (labelType == 2) {
            return SPUtil.get("HotelLoadingTips", new ArrayList<>());

        } else if (labelType == 5) {
            return SPUtil.get("IntlHotelLoadingTips", new ArrayList<>());

        } else if (labelType == 3) {
            return SPUtil.get("TrainLoadingTips", new ArrayList<>());

        } else if (labelType == 6) {
            return SPUtil.get("BusLoadingTips", new ArrayList<>());
        }
        return new ArrayList<>();
    }

    private CompositeDisposable compositeDisposable;

    /**
     * The container is created on first use, so dismissing a dialog that never started a timer
     * skips the clear.
     */
    protected void addSubscribe(Disposable subscription) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(subscription);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (compositeDisposable != null) {
            // clear disposes the running timers but keeps the container usable, so labels set
            // after a later show can still be registered.
            compositeDisposable.clear();
        }
    }

    public LoadingListener getLoadingListener() {
        return loadingListener;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }
}
