/*
 * Collects an approver and remarks for an international hotel order and then submits it.
 * doBusiness reads the candidate approvers and the order parameters from the Intent, replacing
 * nulls with empty ones. Tapping the approver row opens HotelApprovalPeopleListActivity, whose
 * result sets hotelVettingPersonBean. Confirm copies the remarks and approver into
 * hotelOrderModel. If the approver's IsApproval flag is set, it first asks the server for reason
 * codes and may hand over to AbroadHotelReasonCodeActivity; otherwise it calls placeHotelOrder,
 * which opens the success screen with the returned order number and id.
 */
package com.zenvevan.melvelin.activity.hotelAbroad;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.hotel.HotelApprovalPeopleListActivity;
import com.zenvevan.melvelin.api.AbroadHotelGetReasonCodeApi;
import com.zenvevan.melvelin.api.HotelPlaceOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.HotelNeedReasonCodeBean;
import com.zenvevan.melvelin.bean.HotelVettingPersonBean;
import com.zenvevan.melvelin.request.AbroadHotelOrderParams;
import com.zenvevan.melvelin.request.AbroadHotelReasonParams;
import com.custom.util.ClickDelayUtils;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.MyLog;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbroadHotelChooseApprovalPeopleActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llChooseApprovalPerson;
    private TextView tvChooseApprovalPerson;
    private EditText etRemarks;
    private Button btnConfirm;
    private List<HotelVettingPersonBean> vettingPersonList;//可选审批人集合
    private HotelVettingPersonBean hotelVettingPersonBean;//已选审批人
    /**
     * The order parameters received from the launching screen. doConfirm writes the memo and
     * approver into this object, and both requests serialize it to JSON.
     */
    private AbroadHotelOrderParams hotelOrderModel;

    /**
     * The only request code this screen uses; onActivityResult matches on it.
     */
    private static final int REQUEST_CHOOSE_APPROVAL_PERSON = 0;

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
        vettingPersonList = (List<HotelVettingPersonBean>) intent.getSerializableExtra("VettingPersons");
        hotelOrderModel = (AbroadHotelOrderParams) intent.getSerializableExtra("hotelOrderModel");

        // Null extras are replaced, so later code can pass the list on and set fields on the model
        // without null checks.
        if (vettingPersonList == null)
            vettingPersonList = new ArrayList<>();

        if (hotelOrderModel == null)
            hotelOrderModel = new AbroadHotelOrderParams();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickDelayUtils reports as a fast repeat are dropped entirely. The keyboard is
        // hidden only for taps that get through.
        if (!ClickDelayUtils.isFastDoubleClick()) {
            hideInput();

            switch (v.getId()) {
                case R.id.ll_choose_approval_person://选择审批人
                    Intent intent = new Intent(context, HotelApprovalPeopleListActivity.class);
                    intent.putExtra("VettingPersons", (Serializable) vettingPersonList);
                    // The current choice is sent along as well; it is null until a person has been
                    // picked.
                    intent.putExtra("hotelVettingPersonBean", hotelVettingPersonBean);
                    startActivityForResult(intent, REQUEST_CHOOSE_APPROVAL_PERSON);
                    break;

                case R.id.btn_confirm://提交按钮
                    doConfirm();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 点击确认提交按钮
     */
    private void doConfirm() {
        // The memo is stored before the approver check, so a confirm rejected for lack of an
        // approver still leaves the latest remarks in the model.
        hotelOrderModel.setOrderMemo(etRemarks.getText().toString());

        if (hotelVettingPersonBean == null) {
            ToastUtils.showShort("请选择审批人");
            return;
        }
        hotelOrderModel.setVettingPerson(hotelVettingPersonBean);

        //判断是否要请求获取符合规则（原因说明）
        if (hotelVettingPersonBean.IsApproval) {
            getReasonCode(hotelOrderModel);
        } else {//不需要，就直接请求下单
            placeHotelOrder();
        }
    }

    /**
     * 获取符合规则（原因说明）
     */
    private void getReasonCode(final AbroadHotelOrderParams hotelOrderModel) {
        // The loading dialog is hidden on every outcome except the path into placeHotelOrder,
        // which shows its own dialog and hides one when it completes.
        showLoadingDialog(R.string.loading_submit_order, "hotelCity");

        // The reason request carries only the room's MemberRate and the individual flag.
        // getRoomInfos().Room.RatePlans must be non-null, or this throws before any request is
        // sent.
        AbroadHotelReasonParams hotelReasonModel = new AbroadHotelReasonParams(hotelOrderModel.getRoomInfos().Room.RatePlans.MemberRate, hotelOrderModel.isIndividual());
        String reasonStr = JSONTools.objectToJson(hotelReasonModel);

        AbroadHotelGetReasonCodeApi api = new AbroadHotelGetReasonCodeApi(reasonStr);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                HotelNeedReasonCodeBean needReasonCodeBean = (HotelNeedReasonCodeBean) resultData;

                if (needReasonCodeBean != null) {
                    //需要选择原因
                    if (needReasonCodeBean.Customers.size() > 0 && needReasonCodeBean.ReasonList.size() > 0) {
                        hideLoadingDialog();
                        Intent intent = new Intent(context, AbroadHotelReasonCodeActivity.class);
                        intent.putExtra("ReasonCode", needReasonCodeBean);
                        intent.putExtra("hotelOrderModel", hotelOrderModel);
                        // The reason screen takes the model and carries on from here. This
                        // activity stays open behind it and places no order on this path.
                        startActivity(intent);
                    } else {//直接请求这次下单
                        placeHotelOrder();
                    }
                } else {
                    hideLoadingDialog();
                    ToastUtils.showShort("获取差旅政策信息失败");
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }

    /**
     * 请求下单
     */
    public void placeHotelOrder() {
        showLoadingDialog(R.string.loading_submit_order, "hotelPlaceOrder");

        // The whole model is serialized as the request body, including the memo and approver set
        // in doConfirm.
        String request = JSONTools.objectToJson(hotelOrderModel);
        HotelPlaceOrderApi api = new HotelPlaceOrderApi(request);

        MyLog.i("123", "request=" + request);

        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                hideLoadingDialog();
                // The result is cast to a map of strings. A null map still opens the success
                // screen, but without an order number, id or name.
                HashMap<String, String> map = (HashMap<String, String>) resultData;
                Intent intent = new Intent();
                intent.setClass(context, AbroadHotelBookingSuccessActivity.class);
                if (map != null) {
                    intent.putExtra("OrderNO", map.get("OrderNO"));
                    intent.putExtra("OrderID", map.get("OrderID"));
                    // The hotel name comes from the local model, not from the server reply.
                    intent.putExtra("OrderName", hotelOrderModel.getRoomInfos().Name);
                }
                // This screen is not finished here. The success screen's order row and back action
                // reset the stack.
                startActivity(intent);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with a non-null "VettingPerson" extra changes the choice. A cancelled or
        // empty result keeps the previous approver and its label.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_APPROVAL_PERSON:
                    if (data != null) {
                        HotelVettingPersonBean vettingPerson =
                                (HotelVettingPersonBean) data.getSerializableExtra("VettingPerson");
                        if (vettingPerson != null) {
                            hotelVettingPersonBean = vettingPerson;
                            tvChooseApprovalPerson.setText(vettingPerson.VettingName);
                        }
                    }
                    break;

                default:
                    break;
            }
        }

        // super runs for every result, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
