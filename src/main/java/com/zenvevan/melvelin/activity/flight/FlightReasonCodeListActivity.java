/*
 * Lets the user pick one reason code for a flight item and hands it back to the calling screen as
 * the activity result. doBusiness reads the caller's extras and takes the reason list for the
 * requested type from the company configuration. It marks any entry that matches the caller's
 * previous reason and appends an "其他" (other) entry. The list's click handler and the confirm
 * button share rcCodeReason. A click updates it, and the button validates it, replaces it with the
 * typed text when "other" is active, and returns it with the caller's position.
 */
package com.zenvevan.melvelin.activity.flight;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.zenvevan.melvelin.adapter.ChooseReasonAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.ChooseReasonBean;
import com.zenvevan.melvelin.bean.ReasonCodeBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.MyListView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class FlightReasonCodeListActivity extends BaseActivity {

    @BindView(R.id.sv_reasoncode)
    ScrollView svRessonCode;
    @BindView(R.id.lv_purpose_reason)
    MyListView lvPurposeReason;
    @BindView(R.id.et_purpose_reason)
    EditText etPurposeReason;
    @BindView(R.id.btn_purpose_reason)
    Button btnPurposeReason;

    /**
     * Current choice: it starts as the caller's value, changes on each item click, and on confirm
     * may be replaced by the typed text.
     */
    private String rcCodeReason;
    private int reasonCodeType;
    /**
     * Not used for lookup here; it is only echoed back in the result so the caller knows which
     * item the reason belongs to.
     */
    private int reasonPosition;
    private ChooseReasonAdapter adapter;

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

    }

    @Override
    protected void doBusiness() {
        svRessonCode.smoothScrollTo(0, 20);
        svRessonCode.setFocusable(true);
        // Missing extras fall back to position 0 and type 0, and to a null rcCodeReason.
        reasonPosition = getIntent().getIntExtra("position", 0);
        reasonCodeType = getIntent().getIntExtra("reasonCodeType", 0);
        rcCodeReason = getIntent().getStringExtra("rcCodeReason");

        // Stays empty when there is no config or no entry of this type, so only the "other" entry
        // is shown.
        List<String> reasonCodeList = new ArrayList<>();
        if (HSAppliction.getCompanyConfigBean() != null && HSAppliction.getCompanyConfigBean().ReasonCode != null) {
            // first entry of the requested type that has a list
            for (ReasonCodeBean bean : HSAppliction.getCompanyConfigBean().ReasonCode) {
                if (bean.ReasonCodeType == reasonCodeType && bean.ReasonCodeList != null) {
                    reasonCodeList = bean.ReasonCodeList;
                    break;
                }
            }
        }

        final List<ChooseReasonBean> reasonList = new ArrayList<>();

        for (String reason : reasonCodeList) {
            reasonList.add(new ChooseReasonBean(reason));
        }

        // Preselects the first entry equal to the incoming reason. A null or custom reason matches
        // nothing, but it still stays in rcCodeReason, so confirming without a click returns it
        // unchanged.
        for (ChooseReasonBean reasonDto : reasonList) {
            if (reasonDto.getReason().equals(rcCodeReason)) {
                reasonDto.setSelect(true);
                break;
            }
        }

        // This entry is appended after the preselection loop, so an incoming "其他" cannot mark it.
        reasonList.add(new ChooseReasonBean("其他"));

        adapter = new ChooseReasonAdapter(reasonList, context);
        lvPurposeReason.setAdapter(adapter);
        RxAdapterView.itemClicks(lvPurposeReason).subscribe(position -> {
            ChooseReasonBean model = reasonList.get(position);
            // Clears every flag before setting the clicked one, which keeps the selection single.
            Observable.from(reasonList).subscribe(reasonModel -> reasonModel.setSelect(false));
            model.setSelect(true);
            adapter.notifyDataSetChanged();

            rcCodeReason = model.getReason();
            // The position check limits the text field to the appended last entry. A config entry
            // that also reads "其他" is treated as an ordinary reason.
            if (rcCodeReason.equals("其他") && reasonList.size() - 1 == position) {
                etPurposeReason.setVisibility(View.VISIBLE);
            } else {
                etPurposeReason.setVisibility(View.GONE);
                // Clearing the text means leftover input cannot come back if "other" is chosen
                // again.
                etPurposeReason.setText("");
            }
        });

        // throttleFirst drops further taps for 600 ms after one is accepted, which prevents a
        // double submit.
        RxView.clicks(btnPurposeReason).throttleFirst(600, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            hideInput();
            if (StrUtil.isEmpty(rcCodeReason)) {
                ToastUtils.showShort("请选择原因");
                return;
            }

            // Visibility stands in for "other is selected". The trimmed text must be non-empty,
            // and it replaces the placeholder as the returned reason.
            if (etPurposeReason.getVisibility() == View.VISIBLE) {// 其他
                String etReson = etPurposeReason.getText().toString().trim();
                if (StrUtil.isEmpty(etReson)) {
                    ToastUtils.showShort(R.string.input_other_info);
                    return;
                }
                rcCodeReason = etReson;
            }
            Intent intent = new Intent();
            intent.putExtra("reason", rcCodeReason);
            intent.putExtra("position", reasonPosition);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }
}
