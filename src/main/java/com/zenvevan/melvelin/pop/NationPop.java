/*
 * Offers a searchable list of nations in a full-screen popup and reports the chosen one through
 * NationPopListener. sourceNation holds the full list loaded by JSONTools. nationList is the
 * filtered copy that the adapter displays, and it is changed in place. Each text change in the
 * filter box rebuilds nationList and refreshes the adapter. Picking an item calls the listener and
 * closes the popup.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.zenvevan.melvelin.adapter.recycleradapter.NationAdapter;
import com.zenvevan.melvelin.bean.NationBean;
import com.zenvevan.melvelin.util.JSONTools;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 出入境类型
 */

public class NationPop extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private View view;
    /**
     * Construction alone shows the popup, because initPopupWindow calls showAtLocation.
     */
    public static NationPop showPopupWindow(NationPopListener nationPopListener, Activity activity) {
        return new NationPop(nationPopListener, activity);
    }

    private NationPopListener nationPopListener;
    private EditText etFilter;

    public NationPop(NationPopListener nationPopListener, Activity activity) {
        super(activity);
        this.nationPopListener = nationPopListener;
        this.activity = activity;
        // Both lists must exist before initView subscribes. RxTextView.textChanges emits the
        // current, empty text at once, and that first emission clears and refills nationList and
        // creates the adapter.
        sourceNation = JSONTools.getNations(activity);
        nationList = new ArrayList<>();
        nationList.addAll(sourceNation);
        initView();
        initData();
        initPopupWindow();
    }


    private RecyclerView rcvNation;
    private List<NationBean> nationList;
    private List<NationBean> sourceNation;
    private TextView tvCancel;

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_enter_nation_choose, null);
        etFilter = (EditText) view.findViewById(R.id.et_filter_nation);
        rcvNation = (RecyclerView) view.findViewById(R.id.rcv_nation);
        tvCancel = (TextView) view.findViewById(R.id.tv_city_cancle);

        tvCancel.setOnClickListener(this);
        RxTextView.textChanges(etFilter)
                .map(charSequence -> charSequence.toString())
                .subscribe(filterStr -> {
                    nationList.clear();
                    // The match is a case-sensitive substring test. Typing "an" keeps "Japan" but
                    // not "Angola". Empty input restores the full list, and beans with an empty
                    // Name never match a non-empty filter.
                    if (StrUtil.isNotEmpty(filterStr)) {
                        for (NationBean nationBean: sourceNation) {
                            if (StrUtil.isNotEmpty(nationBean.Name) && nationBean.Name.indexOf(filterStr) != -1) {
                                nationList.add(nationBean);
                            }
                        }
                    } else {
                        nationList.addAll(sourceNation);
                    }
                    initData();
                });
    }

    private void initPopupWindow() {
        // 设置布局的Layout
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.animation_popup_bottom);
        this.setBackgroundDrawable(new BitmapDrawable());

        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    private NationAdapter nationAdapter;
    /**
     *初始化数据
     */
    private void initData() {
        // The adapter is created once, on the first call, and is bound to the same nationList
        // object. Later calls only notify it, which works because the list is changed in place
        // rather than replaced.
        if (nationAdapter == null) {
            nationAdapter = new NationAdapter(activity, nationList);
            rcvNation.setLayoutManager(new LinearLayoutManager(activity));
            rcvNation.setAdapter(nationAdapter);
        } else {
            nationAdapter.notifyDataSetChanged();
        }
        // The click handler is set again on every refresh, replacing the previous one. Without a
        // listener, a tap does nothing and the popup stays open.
        nationAdapter.setOnItemClickLitener(bean -> {
                if (nationPopListener != null) {
                    nationPopListener.onSelectNation(bean);
                    this.dismiss();
                }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the cancel text registers this class as its click listener.
        switch (v.getId()) {
            case R.id.tv_city_cancle:
                this.dismiss();
                break;

        }
    }


    public interface NationPopListener {
        void onSelectNation(NationBean bean);
    }

}
