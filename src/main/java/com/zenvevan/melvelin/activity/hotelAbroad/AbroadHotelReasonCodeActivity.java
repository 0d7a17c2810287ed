/*
 * Final booking step for an international hotel when travelers exceed their hotel amount: it shows
 * who exceeded it and the order total, lets the user pick a reason code on
 * HotelReasonCodeListActivity, then submits the order. The order model and reason data arrive as
 * serializable intent extras in doBusiness. The chosen reason comes back through onActivityResult
 * into reasonCodeBean, which doNext requires before copying its ID and description into the order
 * and calling placeHotelOrder. On success the booking-success screen opens with the order number,
 * ID and room name; on failure the server message is shown.
 */
package com.zenvevan.melvelin.activity.hotelAbroad;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.hotel.HotelReasonCodeListActivity;
import com.zenvevan.melvelin.api.HotelPlaceOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CustomerReason;
import com.zenvevan.melvelin.bean.HotelNeedReasonCodeBean;
import com.zenvevan.melvelin.bean.HotelReasonCodeBean;
import com.zenvevan.melvelin.request.AbroadHotelOrderParams;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.JSONTools;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 功能：选择reasonCode，完成预订酒店
 **/

public class AbroadHotelReasonCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code matched in onActivityResult to recognise the reason-code screen's reply.
     */
    static final int REQUEST_CHOOSE_REASON_CODE = 0;
    private TextView tvReasonCodeTitle;    // 显示标题信息---
    private TextView tvReasonCode;    // 显示ReasonCode
    private RelativeLayout rlChooseReasonCode;    // 选择ReasonCode
    private TextView tvTotalMoney;    // 总金额
    private TextView tvNext;    // 下一步
    private AbroadHotelOrderParams hotelOrderModel;    // 国际酒店下单model
    private HotelNeedReasonCodeBean needReasonCodeBean;    // 超标酒店顾客ReasonID
    /**
     * Null until a reason is returned from the list screen; doNext refuses to book while it is
     * null.
     */
    private HotelReasonCodeBean reasonCodeBean;    // 选中的ReasonCode



    @Override
    protected int bindView() {
        return R.layout.hotel_activity_reason_code;
    }

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.hotel_reason_code_title);
    }


    @Override
    protected void initView() {

        tvReasonCodeTitle = (TextView) findViewById(R.id.tv_reason_code_title);
        tvReasonCode = (TextView) findViewById(R.id.tv_reason_code);
        rlChooseReasonCode = (RelativeLayout) findViewById(R.id.rl_choose_reason_code);
        tvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        tvNext = (TextView) findViewById(R.id.tv_next);

        // Click listeners are attached here, so setListener has nothing to do.
        rlChooseReasonCode.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    @Override
    protected void setListener() {

    }


    /**
     * 初始化数据
     */
    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        needReasonCodeBean = (HotelNeedReasonCodeBean) intent.getSerializableExtra("ReasonCode");
        hotelOrderModel = (AbroadHotelOrderParams) intent.getSerializableExtra("hotelOrderModel");

        // Without reason data, a new empty order model is used only when none was passed in. In
        // that case the total below always has a model to read.
        if (needReasonCodeBean == null || needReasonCodeBean.Customers == null) {
            if (hotelOrderModel == null) {
                hotelOrderModel = new AbroadHotelOrderParams();
            }
        } else {
            if (needReasonCodeBean.Customers.size() > 0) {
                StringBuffer buffer = new StringBuffer();
                // User names are appended with no separator, then the exceed message in the
                // current language; with an empty customer list the title keeps its layout text.
                for (CustomerReason customerBean : needReasonCodeBean.Customers) {
                    buffer.append("" + customerBean.UserName);
                }
                buffer.append(CommonUtils.isEnglish() ? "  Exceed the hotel amount amount" : " 超过了酒店金额额度");
                tvReasonCodeTitle.setText(buffer.toString());
            }
        }

        // The label language follows CommonUtils.isEnglish, and the amount comes from the order
        // model's total price.
        if (CommonUtils.isEnglish()) {
            tvTotalMoney .setText("Price: ￥" + hotelOrderModel.getTotalPrice());
        } else {
            tvTotalMoney .setText("订单总额: ￥" + hotelOrderModel.getTotalPrice());
        }

    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // 下一步去预定酒店
                doNext();
                break;
            case R.id.rl_choose_reason_code:
                // 跳转去选择ReasonCode界面
                if (needReasonCodeBean == null) {
                    break;
                }
                Intent intent = new Intent(context, HotelReasonCodeListActivity.class);
                // Sends the reason list and the current choice so the list screen can mark it; the
                // reply comes back under the same "reasonCodeChoosed" key.
                intent.putExtra("ReasonCodeList", (Serializable) needReasonCodeBean.ReasonList);
                intent.putExtra("reasonCodeChoosed", reasonCodeBean);
                startActivityForResult(intent, REQUEST_CHOOSE_REASON_CODE);
                break;
        }
    }


    private void doNext() {
        // A reason must be chosen before the order can be placed.
        if (reasonCodeBean == null) {
            ToastUtils.showShort("请选择ReasonCode");
            return;
        }

        // 预定酒店
        hotelOrderModel.setReasonCodeID(reasonCodeBean.ReasonCodeID);
        hotelOrderModel.setReasonCodeDescription(reasonCodeBean.Description);

        placeHotelOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK replies with data change the choice; a cancelled pick keeps the previous
        // reason.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_REASON_CODE:
                    // 选择原因返回
                    if (data != null) {

                        reasonCodeBean = (HotelReasonCodeBean) data.getSerializableExtra("reasonCodeChoosed");
                        tvReasonCode.setText(reasonCodeBean.Description);
                    }
                    break;

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * 功能：预订酒店
     */
    public void placeHotelOrder() {
        // The loading dialog is tagged with the API name and is hidden in both callbacks.
        showLoadingDialog(R.string.loading_submit_order, "hotelPlaceOrder");

        // The whole order model, now carrying the reason fields, is sent as a JSON string.
        String request = JSONTools.objectToJson(hotelOrderModel);

        HotelPlaceOrderApi api = new HotelPlaceOrderApi(request);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();
                // The result is cast to a string map holding OrderNO and OrderID; if it is null
                // the success screen still opens, but without these extras.
                HashMap<String, String> map = (HashMap<String, String>) resultData;

                Intent intent = new Intent();
                intent.setClass(context, AbroadHotelBookingSuccessActivity.class);
                if (map != null) {
                    intent.putExtra("OrderNO", map.get("OrderNO"));
                    intent.putExtra("OrderID", map.get("OrderID"));
                    intent.putExtra("OrderName", hotelOrderModel.getRoomInfos().Name);
                }
                startActivity(intent);

            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        // The request starts only after the listener is set, so neither callback is missed.
        api.startRequest(context);
    }
}
