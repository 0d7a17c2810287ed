/*
 * Collects an approver and a memo for a hotel order, then submits the order. doBusiness reads the
 * approver candidates and the order parameters from the intent and replaces missing ones with
 * empty defaults. The approver row opens HotelApprovalPeopleListActivity for a result, and
 * onActivityResult stores the chosen approver. Confirm writes the memo and approver into the
 * shared hotelOrderModel, then either queries the reason-code API first (when the approver's
 * IsApproval is true) or places the order directly. A successful placement opens
 * HotelBookingSuccessActivity with the returned order number and id and the hotel name.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.api.HotelGetReasonCodeApi;
import com.zenvevan.melvelin.api.HotelPlaceOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.HotelNeedReasonCodeBean;
import com.zenvevan.melvelin.bean.HotelVettingPersonBean;
import com.zenvevan.melvelin.request.HotelOrderParams;
import com.zenvevan.melvelin.request.HotelReasonParams;
import com.custom.util.ClickDelayUtils;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 酒店 选择审批人
 */
public class HotelChooseApprovalPeopleActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llChooseApprovalPerson;
    private TextView tvChooseApprovalPerson;
    private EditText etRemarks;
    private Button btnConfirm;

    /**
     * Candidate approvers, passed unchanged to the picker screen; never null after doBusiness.
     */
    private List<HotelVettingPersonBean> vettingPersonList;
    /**
     * The approver picked on the list screen. It is null until onActivityResult receives one, and
     * doConfirm refuses to go on while it is null.
     */
    private HotelVettingPersonBean hotelVettingPersonBean;

    /**
     * Request code that onActivityResult matches to recognise the picker's answer.
     */
    private static final int REQUEST_CHOOSE_APPROVAL_PERSON = 0;

    /**
     * Order parameters shared by doConfirm, getReasonCode and placeHotelOrder; the memo and
     * approver are written into it before either request is sent.
     */
    private HotelOrderParams hotelOrderModel;


    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.hotel_activity_choose_approval_people;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.choose_approval);
    }

    @Override
    protected void initView() {
        llChooseApprovalPerson = (LinearLayout) findViewById(R.id.ll_choose_approval_person);
        tvChooseApprovalPerson = (TextView) findViewById(R.id.tv_choose_people);
        etRemarks = (EditText) findViewById(R.id.et_remarks);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
    }

    @Override
    protected void setListener() {
        llChooseApprovalPerson.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        // The casts require the extras to hold a List and a HotelOrderParams; anything else fails
        // here.
        vettingPersonList = (List<HotelVettingPersonBean>) intent.getSerializableExtra("VettingPersons");
        hotelOrderModel = (HotelOrderParams) intent.getSerializableExtra("hotelOrderModel");
        if (vettingPersonList == null)
            vettingPersonList = new ArrayList<>();
        if (hotelOrderModel == null)
            hotelOrderModel = new HotelOrderParams();
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickDelayUtils reports as a fast double click are dropped, so one double
        // tap cannot send two orders or open two pickers.
        if (!ClickDelayUtils.isFastDoubleClick()) {
            hideInput();
            switch (v.getId()) {
                case R.id.ll_choose_approval_person: {
                    Intent intent = new Intent(context, HotelApprovalPeopleListActivity.class);
                    // The current choice goes along with the list so the picker receives the
                    // existing selection; the list is cast to Serializable for putExtra.
                    intent.putExtra("VettingPersons", (Serializable) vettingPersonList);
                    intent.putExtra("hotelVettingPersonBean", hotelVettingPersonBean);
                    startActivityForResult(intent, REQUEST_CHOOSE_APPROVAL_PERSON);
                    break;
                }
                case R.id.btn_confirm:
                    doConfirm();
                    break;
            }
        }
    }

    /**
     * 确定
     */
    private void doConfirm() {
        // The memo is copied before validation, so the model holds the latest text even when no
        // approver is chosen yet.
        hotelOrderModel.setOrderMemo(etRemarks.getText().toString());
        if (hotelVettingPersonBean == null) {
            ToastUtils.showShort("请选择审批人");
        } else {
            hotelOrderModel.setVettingPerson(hotelVettingPersonBean);
            // IsApproval picks the path: true runs the travel-policy reason check first, false
            // places the order at once.
            if (hotelVettingPersonBean.IsApproval) {
                getReasonCode(hotelOrderModel);
            } else {
                placeHotelOrder();
            }
        }
    }

    /**
     * 下单前获取差旅政策信息，是否有需要填写的差旅原因信息
     *
     * @param hotelOrderModel 下单参数
     */
    private void getReasonCode(HotelOrderParams hotelOrderModel) {
        showLoadingDialog(R.string.loading_submit_order, "hotelCity");
        // Only the member rate of the selected room's rate plans is sent, so getRoomInfos(), Room
        // and RatePlans must all be non-null here.
        HotelReasonParams hotelReasonModel = new HotelReasonParams(hotelOrderModel.getRoomInfos().Room.RatePlans.MemberRate);
        String reasonStr = JSONTools.objectToJson(hotelReasonModel);
        HotelGetReasonCodeApi api = new HotelGetReasonCodeApi(reasonStr);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                HotelNeedReasonCodeBean needReasonCodeBean = (HotelNeedReasonCodeBean) resultData;
                if (null != needReasonCodeBean) {
                    // Reasons are needed only when the response lists at least one customer and at
                    // least one reason; otherwise the order goes straight through. For example, 2
                    // customers with 0 reasons places the order directly.
                    if (needReasonCodeBean.Customers.size() > 0 && needReasonCodeBean.ReasonList.size() > 0) {
                        // The dialog is hidden only on this branch; on the else branch
                        // placeHotelOrder shows its own loading dialog.
                        hideLoadingDialog();
                        Intent intent = new Intent(context, HotelReasonCodeActivity.class);
                        intent.putExtra("ReasonCode", needReasonCodeBean);
                        // Submission then continues in HotelReasonCodeActivity, which receives the
                        // reason data and the same order parameters.
                        intent.putExtra("hotelOrderModel", hotelOrderModel);
                        startActivity(intent);
                    } else {
                        placeHotelOrder();
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.showShort("获取差旅政策信息失败");
                }
            }

            @Override
            public void onFailure(String errorMessage, int returnCode) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }

    /**
     * 酒店提交订单
     */
    public void placeHotelOrder() {
        showLoadingDialog(R.string.loading_submit_order, "hotelPlaceOrder");
        String request = JSONTools.objectToJson(hotelOrderModel);
        HotelPlaceOrderApi api = new HotelPlaceOrderApi(request);
        MyLog.i("123", "request=" + request);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();
                // A null map still opens the success screen, only without order extras.
                HashMap<String, String> map = (HashMap<String, String>) resultData;
                Intent intent = new Intent();
                intent.setClass(context, HotelBookingSuccessActivity.class);
                if (map != null) {
                    intent.putExtra("OrderNO", map.get("OrderNO"));
                    intent.putExtra("OrderID", map.get("OrderID"));
                    // The hotel name comes from the order's own room info, not from the response.
                    intent.putExtra("OrderName",hotelOrderModel.getRoomInfos().Name);
                }
                startActivity(intent);
            }

            @Override
            public void onFailure(String errorMessage, int returnCode) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, or results without a "VettingPerson" extra, leave the
        // previous choice in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_APPROVAL_PERSON: {
                    if (data != null) {
                        Serializable approvalPerson = data.getSerializableExtra("VettingPerson");
                        if (approvalPerson != null) {
                            hotelVettingPersonBean = (HotelVettingPersonBean) approvalPerson;
                            tvChooseApprovalPerson.setText(hotelVettingPersonBean.VettingName);
                        }
                    }
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
