/*
 * Non-cancelable loading dialog showing a loading image and a rotating tip line.
 * setDialogLabel(type) picks a tip list from stored preferences by business type, shows its first
 * tip, and then every two seconds replaces it with an entry drawn from the same list. The timer
 * subscription is kept in a CompositeDisposable that dismiss clears, so the ticking stops when the
 * dialog closes. Back presses are always consumed; only when a LoadingListener is set does back
 * also dismiss the dialog and notify it.
 */
package com.module.unit.common.widget.dialog;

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

public class LoadingSpecialDialog extends Dialog {

    private TextView loadingLabel;
    private LoadingListener loadingListener;//返回关闭的监听回掉

    public static LoadingSpecialDialog create(Context context) {
        return new LoadingSpecialDialog(context);
    }

    public LoadingSpecialDialog(Context context) {
        super(context, R.style.DialogProgress);
        // Not cancelable, so the framework does not close it on back; the key listener set in init
        // decides what back does.
        this.setCancelable(false);

        Window window = this.getWindow();
        // Centers the window before the content view is set.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        this.setContentView(com.module.unit.common.R.layout.u_loading_special);
        init(context);
    }

    private void init(Context context) {
        loadingLabel = findViewById(com.module.unit.common.R.id.tv_msg);

        ImageView imageView = findViewById(com.module.unit.common.R.id.iv_loading);
        // Loads the loading drawable into the image view through the Glide wrapper.
        XGlide.getDefault().with(context).show(imageView, com.base.app.core.R.drawable.loading);
        //加载返回按钮监听
        setOnKeyListener((dialog, keyCode, event) -> {
            // With no listener, returning true leaves the dialog on screen; keys other than back
            // fall through unhandled.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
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
     * @param labels 返回一个需要展示的字符串集合
     */

    private void setDialogLabel(final List<String> labels) {
        // A null or empty list leaves the label as laid out and starts no timer.
        if (labels != null && labels.size() > 0) {
            loadingLabel.setText(labels.get(0));
            // The first tick comes 2000 ms after subscribing, so the first tip stays at least two
            // seconds; each call adds its own timer to the container.
            addSubscribe(Observable.interval(2000, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(aLong -> {
                        // The null check skips the update if the label view was never found;
                        // otherwise an entry is chosen by StrUtil.randomStr from the same list, so
                        // a tip can repeat.
                        if (loadingLabel != null) {
                            loadingLabel.setText(StrUtil.randomStr(labels, ""));
                        }
                    }));
        }
    }

    //根据业务设置展示
    public void setDialogLabel(int type) {
        setDialogLabel(getLabelList(type));
    }


    //根据业务线获取不同的loading提示语
    private List<String> getLabelList(int type) {
        // Type codes read these keys: 1 FlightLoadingTips, 4 IntlFlightLoadingTips, 2
        // HotelLoadingTips, 5 IntlHotelLoadingTips, 3 TrainLoadingTips, 6 BusLoadingTips; any
        // other value gives an empty list, so no tips are shown.
        if (type == 1) {
            return SPUtil.get("FlightLoadingTips", new ArrayList<>());
        } else if (type == 4) {
            return SPUtil.get("IntlFlightLoadingTips", new ArrayList<>());
        } else if (type == 2) {
            return SPUtil.get("HotelLoadingTips", new ArrayList<>());
        } else if (type == 5) {
            return SPUtil.get("IntlHotelLoadingTips", new ArrayList<>());
        } else if (type == 3) {
            return SPUtil.get("TrainLoadingTips", new ArrayList<>());
        } else if (type == 6) {
            return SPUtil.get("BusLoadingTips", new ArrayList<>());
        }
        return new ArrayList<>();
    }

    @Override
    public void dismiss() {
        // clear disposes every running timer but keeps the container usable, so a later
        // setDialogLabel can add new ones.
        super.dismiss();
        if (compositeDisposable != null) {
            this.compositeDisposable.clear();
        }
    }


    private CompositeDisposable compositeDisposable;

    protected void addSubscribe(Disposable disposable) {
        // The container is created lazily on the first subscription.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public LoadingListener getLoadingListener() {
        return loadingListener;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public interface LoadingListener {
        void finishLoading();
    }
}
