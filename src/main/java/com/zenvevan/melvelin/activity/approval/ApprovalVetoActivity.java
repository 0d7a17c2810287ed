/*
 * Collects a remark and submits a rejection for one approval node through ApproveApi. The instance
 * ID, node ID and approveType arrive as intent extras in doBusiness, and the throttled button
 * calls approveAction, which posts them together with the remark. On success it passes the
 * matching approval list and order note activity classes to AppManager.isUpdateWhenShow, shows a
 * toast and closes. On failure it shows the server message and stays open, so the user can edit
 * the remark and retry.
 */
package com.zenvevan.melvelin.activity.approval;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.activity.order.OrderApplyNoteActivity;
import com.zenvevan.melvelin.activity.order.OrderFlightNoteActivity;
import com.zenvevan.melvelin.activity.order.OrderHotelNoteActivity;
import com.zenvevan.melvelin.activity.order.OrderIntlFlightNoteActivity;
import com.zenvevan.melvelin.activity.order.OrderTrainNoteActivity;
import com.zenvevan.melvelin.api.ApproveApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApprovalVetoActivity extends BaseActivity {

    private EditText etMark;
    private Button btnRegict;
    private String InstanceID;
    private String TemplateNodeID;
    private int approveType;
    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.approval_activity_reject;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.reject);
    }

    @Override
    protected void initView() {
        etMark = (EditText) findViewById(R.id.et_remarks);
        btnRegict = (Button) findViewById(R.id.btn_approval_reject);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        // A missing approveType extra defaults to 0, which matches no case in onSuccess, so no
        // other screen is passed to AppManager.
        approveType = intent.getIntExtra("approveType",0);
        InstanceID = intent.getStringExtra("InstanceID");
        TemplateNodeID = intent.getStringExtra("TemplateNodeID");
        // throttleFirst passes the first click in each two-second window and drops the rest, so
        // repeated taps within that window send the rejection only once.
        RxView.clicks(btnRegict).throttleFirst((long) 2, TimeUnit.SECONDS).subscribe(aVoid -> approveAction());
    }

    private void approveAction(){
        showLoadingDialog(R.string.loading_sumit_agree,"approve");
        // LinkedHashMap keeps the keys in insertion order when ApproveApi builds the request.
        // VettingContent is always sent as 0 from this screen, and the remark may be empty.
        Map<String,Object> params = new LinkedHashMap<>();
        params.put("InstanceID",InstanceID);
        params.put("TemplateNodeID",TemplateNodeID);
        params.put("VettingContent",0);
        params.put("VettingMeno",etMark.getText().toString());

        ApproveApi approveApi = new ApproveApi(params);
        approveApi.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                // The loading dialog is dismissed before any other work in both callbacks, so it
                // closes on either outcome.
                hideLoadingDialog();
                // approveType: 1 flight, 2 hotel, 3 apply, 4 international flight, 5 train
                switch (approveType){
                    case 1:
                        AppManager.getAppManager().isUpdateWhenShow(ApprovalFlightListActivity.class, OrderFlightNoteActivity.class);
                        break;
                    case 2:
                        AppManager.getAppManager().isUpdateWhenShow(ApprovalHotelListActivity.class, OrderHotelNoteActivity.class);
                        break;
                    case 3:
                        AppManager.getAppManager().isUpdateWhenShow(ApprovalApplyListActivity.class, OrderApplyNoteActivity.class);
                        break;
                    case 4:
                        AppManager.getAppManager().isUpdateWhenShow(ApprovalIntlFlightListActivity.class, OrderIntlFlightNoteActivity.class);
                        break;
                    case 5:
                        AppManager.getAppManager().isUpdateWhenShow(ApprovalTrainListActivity.class, OrderTrainNoteActivity.class);
                        break;
                    default:
                        break;
                }

                ToastUtils.showShort("审批结果提交成功");
                // finish runs only after the matching classes have been passed to AppManager and
                // the toast is shown.
                finish();
            }

            @Override
            public void onFailure(String errorMessage,int errorType) {
                hideLoadingDialog();
                ToastUtils.showShort(errorMessage);
            }
        });
        approveApi.startRequest(context);
    }
}
