/*
 * Collects a reason code for a flight change order and then submits the order. doBusiness reads
 * the total price, the order parameters and an optional reason code entry from the starting
 * intent, and shows the entry in a list. Another screen returns the typed reason through
 * onActivityResult under request code 100, which writes it into the list entry. The next button
 * checks that every entry has a reason, copies it into the order and sends the order as JSON. On
 * success the app returns toward home and opens the flight order list.
 */
package com.zenvevan.melvelin.activity.flight;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.order.OrderFlightListActivity;
import com.zenvevan.melvelin.adapter.FlightReasonCodeInfoAdapter;
import com.zenvevan.melvelin.api.SaveFlightChangeOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ReasonCodeInfoBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.request.FlightChangeOrderParams;
import com.lib.app.core.tool.JSONTools;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

public class FlightChangeReasonCodeActivity extends BaseActivity implements View.OnClickListener{
    private ListView lvReason;

    private TextView tvTotalMoney,tvNext;
    /**
     * Optional entry taken from the intent; when it is absent the list stays empty.
     */
    private ReasonCodeInfoBean reasonCodeInfoDto;
    /**
     * Holds at most one entry and is shared with the adapter, so edits to its beans show after
     * notifyDataSetChanged.
     */
    private List<ReasonCodeInfoBean> displayList;
    private FlightReasonCodeInfoAdapter adapter;
    private FlightChangeOrderParams flightOrderModel;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.flight_activity_reason_code;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.fill_in_reason);
    }

    @Override
    protected void initView() {
        lvReason = (ListView) findViewById(R.id.lv_reason);
        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        tvNext = (TextView) findViewById(R.id.tv_next);
        tvNext.setOnClickListener(this);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        double totalPrice = intent.getDoubleExtra("totalPrice",0);
        String totalMoney = "￥"+ StrUtil.doubleFormat(totalPrice);
        tvTotalMoney.setText(totalMoney);

        // Without this extra, a newly constructed FlightChangeOrderParams is used, and the submit
        // sends whatever that object serializes to.
        if(intent.hasExtra("flightOrderModel")){
            flightOrderModel = (FlightChangeOrderParams) intent.getSerializableExtra("flightOrderModel");
        }else {
            flightOrderModel = new FlightChangeOrderParams();
        }

        if(intent.hasExtra("reasonCodeInfoDto")){
            reasonCodeInfoDto = (ReasonCodeInfoBean) intent.getSerializableExtra("reasonCodeInfoDto");
        }
        displayList = new ArrayList<>();
        if(reasonCodeInfoDto!=null){
            displayList.add(reasonCodeInfoDto);
        }
        adapter = new FlightReasonCodeInfoAdapter(displayList, this);
        lvReason.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            // request code of the reason input screen
            if(requestCode == 100){
                String reason = data.getExtras().getString("reason","");
                int position = data.getExtras().getInt("position",0);
                // The size check ignores a returned position outside the list: with one entry,
                // position 0 is updated and position 1 is dropped.
                if(displayList!=null && displayList.size()>position){
                    ReasonCodeInfoBean tartBean = displayList.get(position);
                    tartBean.rcCodeReason = reason;
                }
            }
            // Runs for any OK result, not only for request code 100.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                nextAction();
                break;
        }
    }

    private void nextAction() {
        // Each entry overwrites the cabin reason, so with several entries the last one's reason is
        // sent. Any empty reason stops the loop before anything is submitted. If the list is
        // empty, the loop does nothing and the order is submitted with no reason set here.
        for (ReasonCodeInfoBean bean : displayList) {
            if(StrUtil.isEmpty(bean.rcCodeReason)){
                ToastUtils.showLong("请填写Reason Code");
                return;
            } else {
                flightOrderModel.setCabinReason(bean.rcCodeReason);
            }
        }
        submitOrder();
    }


    /**
     * The loading dialog is hidden in both callbacks, so every response ends the wait.
     */
    public void submitOrder() {
        showLoadingDialog(R.string.loading_wait,"placeorder");
        String jsonOrder = JSONTools.objectToJson(flightOrderModel);
        SaveFlightChangeOrderApi api = new SaveFlightChangeOrderApi(jsonOrder);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData,String mothead){
                hideLoadingDialog();
                // The app manager clears the activity stack toward home before the order list is
                // started, and this screen then finishes itself.
                AppManager.getAppManager().removeActivityToHome(context);
                Intent intent = new Intent(context, OrderFlightListActivity.class);
                startActivity(intent);
                FlightChangeReasonCodeActivity.this.finish();
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }

}
