/*
 * Submits an "agree" decision with an optional remark for one approval instance and template node.
 * doBusiness reads approveType, InstanceID and TemplateNodeID from the intent and subscribes to
 * the agree button's clicks through RxBinding. The clicks are throttled, so a burst of taps
 * triggers approveAction once. On success approveType picks which list and detail activities are
 * handed to AppManager for refresh, followed by a toast and finish(). On failure the server
 * message is shown and the screen stays open.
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

import rx.functions.Action1;

public class ApprovalAgreeActivity extends BaseActivity {

    private EditText etMark;
    private Button btnAgree;

    private String InstanceID;
    private String TemplateNodeID;
    /**
     * Selects the refresh pair on success: 1 flight, 2 hotel, 3 travel application, 4
     * international flight, 5 train; the default 0 when the extra is missing, or any other value,
     * refreshes nothing.
     */
    private int approveType;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.approval_activity_agree;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.agree);
    }

    @Override
    protected void initView() {

        etMark = (EditText) findViewById(R.id.et_remarks);
        btnAgree = (Button) findViewById(R.id.btn_approval_agree);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        approveType = intent.getIntExtra("approveType", 0);
        InstanceID = intent.getStringExtra("InstanceID");
        TemplateNodeID = intent.getStringExtra("TemplateNodeID");

        // throttleFirst passes the first tap and drops the rest for two seconds: taps at 0 s, 1 s
        // and 2.5 s give calls at 0 s and 2.5 s, so one burst cannot send duplicate submissions.
        RxView.clicks(btnAgree).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                approveAction();
            }
        });
    }

    /**
     * 审批同意功能
     */
    private void approveAction() {
        showLoadingDialog(R.string.loading_sumit_agree, "approve");

        // A LinkedHashMap keeps the parameters in insertion order whenever the map is iterated.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("InstanceID", InstanceID);
        map.put("TemplateNodeID", TemplateNodeID);
        // Fixed at 1 for every submission from this screen.
        map.put("VettingContent", 1);
        // The remark is not validated, so an empty string is sent when nothing is typed.
        map.put("VettingMeno", etMark.getText().toString());

        ApproveApi api = new ApproveApi(map);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o, String type) {
                hideLoadingDialog();
                //刷新上级页面
                switch (approveType) {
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
                //关闭当前页面
                finish();
            }

            @Override
            public void onFailure(String msg, int code) {
                hideLoadingDialog();
                ToastUtils.showShort(msg);
            }
        });

        api.startRequest(context);
    }

}
