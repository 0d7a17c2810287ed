/*
 * Shows a bottom popup, half the screen tall, with a two-column grid of train filter options. The
 * constructor flattens filterList into screenValueList: for each group it adds one header entry
 * from its Key and then one entry per value. onItemClick uses the flat position to flip both the
 * grid entry and the matching TrainValueBean, so the two stay in step. Confirm and clear both pass
 * the same filterList objects back through ChooseDateInterface. Clear keeps the window open, while
 * confirm and cancel close it.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.TrainFliterBean;
import com.zenvevan.melvelin.bean.TrainScreenBean;
import com.zenvevan.melvelin.bean.TrainValueBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.pop.adapter.TrainScreenAdapter;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TrainScreenPopupWindow extends BasePopupWindow implements View.OnClickListener, TrainScreenAdapter.OnItemClickLitener {

    private View view;
    private Activity activity;
    private ChooseDateInterface chooseDateInterface;
    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvClearScreen;
    private RecyclerView recyclerView;
    private TrainScreenAdapter trainScreenAdapter;
    /**
     * The flat list holds each group header followed by that group's values, in filterList order.
     * The grid reads from it, and onItemClick indexes into it.
     */
    private List<TrainFliterBean> screenValueList;
    private List<TrainScreenBean> filterList;

    public TrainScreenPopupWindow(ChooseDateInterface chooseDateInterface, List<TrainScreenBean> filterList, Activity activity) {
        super(activity);
        this.chooseDateInterface = chooseDateInterface;
        this.activity = activity;
        this.filterList = filterList;
        // For example, group A with values a1 and a2 and group B with value b1 become [A, a1, a2,
        // B, b1], at positions 0 to 4.
        screenValueList = new ArrayList<>();
        for (TrainScreenBean screenBean : filterList) {
            screenValueList.add(new TrainFliterBean(screenBean.Key));
            for (TrainValueBean valueBean : screenBean.Values) {
                screenValueList.add(new TrainFliterBean(valueBean));
            }
        }
        initView();
        initData();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_enter_train_screen, null);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvClearScreen = (TextView) view.findViewById(R.id.tv_clear_screen);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_menu_screen);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        tvClearScreen.setOnClickListener(this);
    }

    private void initPopupWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is half the stored screen height, using integer division, so 1920 gives 960.
        setHeight(HSAppliction.screenHeight / 2);
        setFocusable(true);
        setAnimationStyle(R.style.animation_popup_bottom);
        setBackgroundDrawable(new BitmapDrawable());
        // Unlike the other popups, no click listener is set on the content view, so a tap on the
        // background does not close this one.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initData() {
        trainScreenAdapter = new TrainScreenAdapter(activity, screenValueList);
        trainScreenAdapter.setOnItemClickLitener(this);
        // The grid has two columns and scrolls vertically, so the flat list fills it row by row,
        // header entries included.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(trainScreenAdapter);
    }

    /**
     * Replaces the callback passed to the constructor, and later sureSelect calls go to the new
     * one.
     */
    public void setChooseDateInterface(ChooseDateInterface chooseDateInterface) {
        this.chooseDateInterface = chooseDateInterface;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_clear_screen:
                // Clears isSelected on every flat entry, headers included, and then clears
                // isSelect on every source value across all groups by way of flatMap. No scheduler
                // is set, so both run at once on the calling thread before the adapter is
                // refreshed and the cleared filterList is reported.
                Observable.from(screenValueList)
                        .subscribe(screenValueBean -> {
                            screenValueBean.isSelected = false;
                        });
                Observable.from(filterList)
                        .flatMap(trainScreen -> Observable.from(trainScreen.Values))
                        .subscribe(trainValue -> {
                            trainValue.isSelect = false;
                        });
                trainScreenAdapter.notifyDataSetChanged();
                chooseDateInterface.sureSelect(filterList);
                break;
            case R.id.tv_sure:
                // The window closes first, and then the current filterList, with its isSelect
                // flags, is reported.
                dismiss();
                chooseDateInterface.sureSelect(filterList);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // position is the index into the flat list, so it can land on either a header or a value.
        TrainFliterBean valueBean = screenValueList.get(position);
        // The grid entry and the matching source value are each flipped from their own current
        // state.
        valueBean.isSelected = !valueBean.isSelected;
        trainScreenAdapter.notifyDataSetChanged();
        // findValueAt returns null for a header position. In that case the grid entry still flips,
        // but no source value changes.
        TrainValueBean trainValue = findValueAt(position);
        if (trainValue != null) {
            trainValue.isSelect = !trainValue.isSelect;
        }
    }

    /**
     * Walks the same layout the constructor built. The counter goes up once for each group header
     * before its values, so header positions are never returned. In the example [A, a1, a2, B,
     * b1], position 2 returns a2, while position 0 or 3 returns null.
     */
    private TrainValueBean findValueAt(int position) {
        int index = 0;
        for (TrainScreenBean screenBean : filterList) {
            index++;
            for (TrainValueBean trainValue : screenBean.Values) {
                if (index == position) {
                    return trainValue;
                }
                index++;
            }
        }
        return null;
    }

    /**
     * Gets the original filterList, with each value's isSelect flag set by grid taps or cleared by
     * the clear button.
     */
    public interface ChooseDateInterface {
        void sureSelect(List<TrainScreenBean> filterList);
    }
}
