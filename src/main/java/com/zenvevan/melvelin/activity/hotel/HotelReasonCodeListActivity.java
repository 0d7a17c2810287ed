/*
 * Lets the user pick a hotel reason code from a list passed in by the caller, or enter free text
 * under a trailing "其他" (other) row, and returns the pick as a result. doBusiness reads the list
 * and any earlier pick, marks the matching entry, and builds the display rows. An item-click
 * subscription tracks the pick in rcCodeReason and reasonPosition, and the throttled confirm
 * button reads both to build the result intent.
 */
package com.zenvevan.melvelin.activity.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.zenvevan.melvelin.adapter.ChooseReasonAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ChooseReasonBean;
import com.zenvevan.melvelin.bean.HotelReasonCodeBean;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class HotelReasonCodeListActivity extends BaseActivity {

  @BindView(R.id.lv_purpose_reason)
  MyListView lvPurposeReason;
  @BindView(R.id.tv_reason_notice)
  TextView tvReasonNotice;
  @BindView(R.id.et_purpose_reason)
  EditText etPurposeReason;
  @BindView(R.id.sv_reasoncode)
  ScrollView svRessonCode;

  private ChooseReasonAdapter adapter;
  private List<HotelReasonCodeBean> hotelReasonCodeBeanList;
  /**
   * Text of the current pick; it is replaced by the typed text when the "other" row is confirmed.
   */
  private String rcCodeReason;
  /**
   * Index of the picked row. It defaults to 0 but is only used once rcCodeReason is non-empty.
   */
  private int reasonPosition;

  @BindView(R.id.btn_purpose_reason)
  Button btnPurposeReason;

  @Override
  protected boolean unbindActionBar() {
    return false;
  }

  @Override
  protected int bindView() {
    return R.layout.activity_reason_code_list;
  }

  @Override
  protected void initActionBar() {
    setActionbarTitle("ReasonCode");
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void setListener() {
    tvReasonNotice.setVisibility(View.GONE);
  }

  @Override
  protected void doBusiness() {
    // Scrolls the view slightly on entry and makes it focusable.
    svRessonCode.smoothScrollTo(0, 20);
    svRessonCode.setFocusable(true);
    Intent intent = getIntent();

    if (intent == null) {
      return;
    }
    hotelReasonCodeBeanList = (List<HotelReasonCodeBean>) intent.getSerializableExtra("ReasonCodeList");
    HotelReasonCodeBean reasonCodeChoosedBean = (HotelReasonCodeBean) intent.getSerializableExtra("reasonCodeChoosed");
    // With no codes the method returns before any row or listener is set up, so the confirm button
    // does nothing.
    if (hotelReasonCodeBeanList == null || hotelReasonCodeBeanList.size() <= 0) {
      return;
    }
    if (reasonCodeChoosedBean != null) {
      for (int i = 0; i < hotelReasonCodeBeanList.size(); i++) {
        HotelReasonCodeBean hotelReasonCodeBean = hotelReasonCodeBeanList.get(i);
        String reasonCode = StrUtil.getNotNullString(hotelReasonCodeBean.Description);

        // An earlier pick counts as a match only when both description and ID match. The list
        // side's nulls are turned into empty strings first, and the first match wins.
        if (reasonCode.equals(reasonCodeChoosedBean.Description)
            && StrUtil.getNotNullString(hotelReasonCodeBean.ReasonCodeID)
            .equals(reasonCodeChoosedBean.ReasonCodeID)) {
          hotelReasonCodeBean.isSelected = true;
          rcCodeReason = hotelReasonCodeBean.Description;
          reasonPosition = i;
          break;
        }
      }
    }
    final List<ChooseReasonBean> reasonList = new ArrayList<ChooseReasonBean>();

    for (HotelReasonCodeBean bean : hotelReasonCodeBeanList) {
      // Rows follow the list order, so row i matches hotelReasonCodeBeanList index i.
      reasonList.add(new ChooseReasonBean(bean.Description, bean.isSelected));
    }
    // The extra row sits at index list size, one past the last real code; the confirm step relies
    // on this.
    reasonList.add(new ChooseReasonBean("其他"));

    adapter = new ChooseReasonAdapter(reasonList, context);
    lvPurposeReason.setAdapter(adapter);

    RxAdapterView.itemClicks(lvPurposeReason)
        .subscribe(position -> {
          ChooseReasonBean model = reasonList.get(position);
          // Clears every row before marking the tapped one, so only one row is selected at a time.
          Observable.from(reasonList)
              .subscribe(reasonModel -> {
                reasonModel.setSelect(false);
              });
          model.setSelect(true);
          adapter.notifyDataSetChanged();
          rcCodeReason = model.getReason();
          reasonPosition = position;
          // the free-text input is shown only for the trailing "other" entry
          if (rcCodeReason.equals("其他") && reasonList.size() - 1 == position) {
            etPurposeReason.setVisibility(View.VISIBLE);
          } else {
            etPurposeReason.setVisibility(View.GONE);
            etPurposeReason.setText("");
          }
        });

    // throttleFirst drops further taps within 600 ms of a handled one, so a quick double tap
    // returns only one result.
    RxView.clicks(btnPurposeReason)
        .throttleFirst(600, TimeUnit.MILLISECONDS)
        .subscribe(aVoid -> {
          hideInput();
          // Stops the user from confirming before any row is picked, including when an earlier
          // pick was not restored.
          if (StrUtil.isEmpty(rcCodeReason)) {
            ToastUtils.showShort(R.string.select_reason);
            return;
          }
          // The input is visible only after the "other" row is tapped; its trimmed text must be
          // non-empty and replaces the row label.
          if (etPurposeReason.getVisibility() == View.VISIBLE) {
            String etReson = etPurposeReason.getText().toString().trim();
            if (StrUtil.isEmpty(etReson)) {
              ToastUtils.showShort(R.string.input_other_info);
              return;
            }
            rcCodeReason = etReson;
          }
          Intent backIntent = new Intent();
          // A bean built from the text is the default. For example, with 3 codes the "other" row
          // is index 3, which is not below the list size, so this typed-text bean is returned.
          HotelReasonCodeBean reasonCodeBean = new HotelReasonCodeBean(rcCodeReason);
          // For a real code, the original bean with its ReasonCodeID replaces the default.
          if (hotelReasonCodeBeanList != null && hotelReasonCodeBeanList.size() > reasonPosition) {
            reasonCodeBean = hotelReasonCodeBeanList.get(reasonPosition);
          }
          backIntent.putExtra("reasonCodeChoosed", reasonCodeBean);
          setResult(RESULT_OK, backIntent);
          // The result is set before leaving, so the calling activity receives RESULT_OK with the
          // chosen bean.
          onBackPressed();
          finish();
        });
  }
}
