/*
 * Lets the traveller pick why a train booking breaks travel policy, then places the order.
 * doBusiness reads the reason list and the order parameters from the launching Intent, adds a
 * free-text "其他" option, and wires the list taps and the next button. doNext checks the choice,
 * stores it in the order parameters and calls placeZalraLio. placeZalraLio posts those parameters
 * as JSON and opens submitSuccess when the request succeeds. The chosen reason is kept in
 * reasonCodeBean, which only list taps set, so the user must tap a reason before the order can be
 * submitted.
 */
package com.zenvevan.melvelin.activity.train;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.zenvevan.melvelin.activity.order.OrderTrainListActivity;
import com.zenvevan.melvelin.adapter.TrainChooseReasonAdapter;
import com.zenvevan.melvelin.api.TrainPlaceOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.TrainNeedReasonCodeBean;
import com.zenvevan.melvelin.bean.TrainReasonCodeBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.request.ZalraLioParams;
import com.lib.app.core.tool.JSONTools;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

/**
 * 类   名   称：TrainReasonCodeActivity
 * 描         述：选择违反政策的原因
 */

public class TrainReasonCodeActivity extends BaseActivity {

    @BindView(R.id.tv_reason_notice)
    TextView tvReasonNotice;
    @BindView(R.id.lv_purpose_reason)
    MyListView lvPurposeReason;
    @BindView(R.id.et_purpose_reason)
    EditText etPurposeReason;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private TrainNeedReasonCodeBean needReasonCodeBean;//可选原因对象
    private TrainChooseReasonAdapter adapter;
    /**
     * The entry the user last tapped in the list. It stays null until the first tap, and doNext
     * refuses to submit while it is null.
     */
    private TrainReasonCodeBean reasonCodeBean;
    private ZalraLioParams zalraLioParams;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.train_activity_reason_code;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.train_reason_code_title);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        needReasonCodeBean = (TrainNeedReasonCodeBean) intent.getSerializableExtra("needReasonCodeBean");
        zalraLioParams= (ZalraLioParams) intent.getSerializableExtra("zalraLioParams");
        // The else branch runs when either the bean or its passenger list is missing. It replaces
        // both the bean and the order parameters with new objects, so the reason list and the
        // price line below still have objects to read.
        if (needReasonCodeBean!=null&&needReasonCodeBean.passengers!=null){
            if (needReasonCodeBean.passengers.size()>0) {
                // Each name gets a comma in front of it, and the first comma is removed
                // afterwards, so passengers A and B give "A,B违反政策 请选择原因：".
                StringBuffer buffer = new StringBuffer();
                for (String name : needReasonCodeBean.passengers) {
                    buffer.append("," + name);
                }
                buffer.append("违反政策 请选择原因：");
                tvReasonNotice.setText(buffer.toString().replaceFirst(",", ""));
            }
        }else {
            needReasonCodeBean=new TrainNeedReasonCodeBean();
            zalraLioParams=new ZalraLioParams();
        }
        needReasonCodeBean.reasonCodes.add(new TrainReasonCodeBean("其他"));
        adapter = new TrainChooseReasonAdapter(needReasonCodeBean.reasonCodes, context);

        lvPurposeReason.setAdapter(adapter);
        // Each tap clears the selection flag on every reason, marks only the tapped entry and
        // redraws the list, so at most one reason is selected at a time.
        RxAdapterView.itemClicks(lvPurposeReason)
                .subscribe(integer -> {
                    Observable.from(needReasonCodeBean.reasonCodes)
                            .subscribe(new Action1<TrainReasonCodeBean>() {
                                @Override
                                public void call(TrainReasonCodeBean trainChooseResonBean) {
                                    trainChooseResonBean.setSelected(false);
                                }
                            });
                    reasonCodeBean = needReasonCodeBean.reasonCodes.get(integer);
                    reasonCodeBean.setSelected(true);
                    adapter.notifyDataSetChanged();
                    // The "其他" entry added above is always the last one, so only its position is tested.
                    // A server reason also named "其他" but placed elsewhere keeps the text box
                    // hidden.
                    if (needReasonCodeBean.reasonCodes.size() - 1 == integer) {
                        etPurposeReason.setVisibility(View.VISIBLE);
                    } else {
                        etPurposeReason.setVisibility(View.GONE);
                        // Clearing the text means a later return to the free-text option starts
                        // with an empty box. doNext ignores the box whenever it is hidden.
                        etPurposeReason.setText("");
                    }
                });
        // throttleFirst passes the first tap and drops any further taps for two seconds, so a
        // quick double tap does not post the order twice.
        RxView.clicks(tvNext).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> doNext());
        tvTotalMoney.setText("订单总额: ￥"+zalraLioParams.getTotalPrice());
    }


    private void doNext() {
        //选择其他后判定
        if (etPurposeReason.getVisibility() == View.VISIBLE) {
            // The box only becomes visible after a tap on the last entry, so reasonCodeBean is
            // never null when this branch runs.
            String etReson = etPurposeReason.getText().toString().trim();
            if (StrUtil.isEmpty(etReson)) {
                ToastUtils.showShort(R.string.input_other_info);
                return;
            }
            // Writes the typed text into the selected entry itself, replacing the "其他" label it
            // was added with.
            reasonCodeBean.Description = etReson;
        }
        if (reasonCodeBean == null) {
            ToastUtils.showShort(R.string.select_reason_code);
        }else {//提交预订
            // The chosen reason is stored in the order parameters before placeZalraLio serializes
            // them, so it is sent with the order.
            zalraLioParams.setReasonCode(reasonCodeBean);
            placeZalraLio();
        }
    }

    /**
     * 预定成功后的跳转提示框
     */
    public void submitSuccess() {
        // Both buttons clear the activity stack back to home before opening the next screen.
        // Confirm starts a new train search, and cancel opens the train order list.
        new AlertDialog(context, R.string.continue_book, R.string.view_the_order, R.string.dialog_order_success,
                new AlertDialog.AlertClickListener() {
                    public void onConfirm() {
                        AppManager.getAppManager().removeActivityToHome(context);
                        Intent intent = new Intent(context, TrainQueryActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    public void onCancle() {
                        AppManager.getAppManager().removeActivityToHome(context);
                        Intent intent = new Intent(context, OrderTrainListActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).show();
    }

    /**
     * 提交预订信息到 ：TrainPlaceOrderApi
     */
    public void placeZalraLio() {
        // The loading dialog is tagged "trainPlaceOrder". Both callbacks hide it before they act,
        // so it is dismissed whichever result comes back.
        showLoadingDialog(R.string.loading_submit_order,"trainPlaceOrder");
        String request = JSONTools.objectToJson(zalraLioParams);
        TrainPlaceOrderApi api = new TrainPlaceOrderApi(request);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();
                submitSuccess();
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                hideLoadingDialog();
                ToastUtils.showShort(resultMsg);
            }
        });
        api.startRequest(context);
    }
}
