/*
 * Asks the traveller for a reason code before submitting a hotel order, then places the order and
 * opens the booking success screen. doBusiness reads the order and the reason requirement from
 * extras and shows the affected customers and the order total. Tapping the chooser starts
 * HotelReasonCodeListActivity for a result, which stores the chosen code. The next button copies
 * that code into the order and sends it as JSON through HotelPlaceOrderApi.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.api.HotelPlaceOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CustomerReason;
import com.zenvevan.melvelin.bean.HotelNeedReasonCodeBean;
import com.zenvevan.melvelin.bean.HotelReasonCodeBean;
import com.zenvevan.melvelin.request.HotelOrderParams;
import com.zenvevan.melvelin.util.CommonUtils;
import com.lib.app.core.tool.JSONTools;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.io.Serializable;
import java.util.HashMap;

public class HotelReasonCodeActivity extends BaseActivity implements View.OnClickListener {

  private TextView tvReasonCodeTitle;
  private TextView tvReasonCode;
  private RelativeLayout rlChooseReasonCode;
  private TextView tvTotalMoney;
  private TextView tvNext;
  /**
   * Request code used both when starting the list screen and when matching its result.
   */
  static final int REQUEST_CHOOSE_REASON_CODE = 0;
  /**
   * Order built by the previous screen; it is sent to the server after the chosen reason is
   * written into it.
   */
  private HotelOrderParams hotelOrderModel;
  /**
   * Holds the customers over the limit and the reason codes to choose from; it may be null if the
   * extra was absent.
   */
  private HotelNeedReasonCodeBean needReasonCodeBean;
  /**
   * Stays null until the list screen returns a choice, and doNext refuses to continue while it is
   * null.
   */
  private HotelReasonCodeBean reasonCodeBean;

  @Override
  protected boolean unbindActionBar() {
    return false;
  }

  @Override
  protected int bindView() {
    return R.layout.hotel_activity_reason_code;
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
    rlChooseReasonCode.setOnClickListener(this);
    tvNext.setOnClickListener(this);
  }

  @Override
  protected void setListener() {

  }

  @Override
  protected void doBusiness() {
    Intent intent = getIntent();
    needReasonCodeBean = (HotelNeedReasonCodeBean) intent.getSerializableExtra("ReasonCode");
    hotelOrderModel = (HotelOrderParams) intent.getSerializableExtra("hotelOrderModel");
    // Without reason data, an absent order is replaced by an empty HotelOrderParams, so the total
    // below always has an object to read.
    if (needReasonCodeBean == null || needReasonCodeBean.Customers == null) {
      // Only this branch creates an empty order when the extra is missing.
      if (hotelOrderModel == null) {
        hotelOrderModel = new HotelOrderParams();
      }
    } else if (needReasonCodeBean.Customers.size() > 0) {
      // Names are appended with no separator, so customers A and B produce "AB" followed by the
      // notice text.
      StringBuffer buffer = new StringBuffer();
      for (CustomerReason customerBean : needReasonCodeBean.Customers) {
        buffer.append(customerBean.UserName + "");
      }
      buffer.append(CommonUtils.isEnglish() ? "  Exceed the hotel amount amount" : " 超过了酒店金额额度");
      tvReasonCodeTitle.setText(buffer.toString());
    }
    // The total is read from the order in both languages; only the label text changes.
    if (CommonUtils.isEnglish()) {
      tvTotalMoney.setText("Price: ￥" + hotelOrderModel.getTotalPrice());
    } else {
      tvTotalMoney.setText("订单总额: ￥" + hotelOrderModel.getTotalPrice());
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_next:
        doNext();
        break;
      case R.id.rl_choose_reason_code:
        Intent intent = new Intent(context, HotelReasonCodeListActivity.class);
        // The current choice is passed along so the list screen can pre-select it. The list is
        // sent as null when no reason data arrived.
        intent.putExtra("ReasonCodeList",
            needReasonCodeBean == null ? null : (Serializable) needReasonCodeBean.ReasonList);
        intent.putExtra("reasonCodeChoosed", reasonCodeBean);
        startActivityForResult(intent, REQUEST_CHOOSE_REASON_CODE);
        break;
      default:
        break;
    }
  }

  /**
   * 下一步
   */
  private void doNext() {
    // The toast is fixed text, whatever the language setting.
    if (reasonCodeBean == null) {
      ToastUtils.showShort("请选择ReasonCode");
    } else {
      // The ID and description are written into the order before serializing, so the request
      // carries the chosen reason.
      hotelOrderModel.setReasonCodeID(reasonCodeBean.ReasonCodeID);
      hotelOrderModel.setReasonCodeDescription(reasonCodeBean.Description);
      placeHotelOrder();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled results and a null data intent leave the previous choice and its label unchanged.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CHOOSE_REASON_CODE:
          if (data != null) {
            reasonCodeBean = (HotelReasonCodeBean) data.getSerializableExtra("reasonCodeChoosed");
            // Assumes the result carries a bean under "reasonCodeChoosed"; the list screen always
            // puts one there.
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

  public void placeHotelOrder() {
    // The loading dialog is hidden in both callbacks, so it stays up until the request either
    // succeeds or fails.
    showLoadingDialog(R.string.loading_submit_order, "hotelPlaceOrder");
    // The whole order, including the reason fields set in doNext, becomes the request body.
    String request = JSONTools.objectToJson(hotelOrderModel);
    HotelPlaceOrderApi api = new HotelPlaceOrderApi(request);
    api.setOnNextListener(new HttpOnNextListener() {

      @Override
      public void onSuccess(Object resultData, String mothead) {
        hideLoadingDialog();
        // The result is cast to a string map; if it is null, the success screen opens without
        // order number, ID or name.
        HashMap<String, String> map = (HashMap<String, String>) resultData;
        Intent intent = new Intent();
        intent.setClass(context, HotelBookingSuccessActivity.class);
        if (map != null) {
          intent.putExtra("OrderNO", map.get("OrderNO"));
          intent.putExtra("OrderID", map.get("OrderID"));
          // Assumes the order has room info; the name is read from it only when the map is
          // present.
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
    // Callbacks are attached before the request starts, so no result can arrive without a
    // listener.
    api.startRequest(context);
  }
}
