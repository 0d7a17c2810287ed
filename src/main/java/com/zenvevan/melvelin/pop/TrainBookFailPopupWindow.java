/*
 * Shows a full-screen, centred popup that lists why a train booking failed. Each
 * OrderTrianFailReason is rendered by PopTrainFailReasonAdapter inside a ListView. The constructor
 * stores the list, inflates the layout, attaches the adapter and then shows the window. A tap on
 * the content view closes it.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.OrderTrianFailReason;
import com.zenvevan.melvelin.pop.adapter.PopTrainFailReasonAdapter;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;

public class TrainBookFailPopupWindow extends BasePopupWindow {

    private View view;
    private Activity activity;
    private TextView tvTitle;
    private ListView lvTrainBookFail;

    private PopTrainFailReasonAdapter reasonAdapter;
    /**
     * Holds the same Activity as activity and is the context handed to the adapter.
     */
    private Activity context;

    public TrainBookFailPopupWindow(ArrayList<OrderTrianFailReason> trianFailReasons, Activity activity) {
        super(activity);
        this.activity = activity;
        // The list is stored by reference before initData runs, so the adapter is built over this
        // same list. The field itself is declared further down.
        this.trianFailReasons = trianFailReasons;
        this.context = activity;
        initView();
        initData();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_train_book_fail, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_pop_time);
        lvTrainBookFail = (ListView) view.findViewById(R.id.lv_book_fail);
    }

    private void initPopupWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private ArrayList<OrderTrianFailReason> trianFailReasons;

    private void initData() {
        // The adapter needs trianFailReasons and the ListView to be set, so initData must run
        // after the constructor stores the list and after initView.
        reasonAdapter = new PopTrainFailReasonAdapter(trianFailReasons, context);
        lvTrainBookFail.setAdapter(reasonAdapter);
    }

}
