/*
 * Collects a delay date and a reason for one application and submits them as a delay request. The
 * application ID comes from the "ApplicationID" intent extra in doBusiness. Tapping the date row
 * opens a calendar popup, and the picked millisecond value is written into tvDelayDate as text.
 * Tapping the submit button runs submitAction, which validates both inputs before delay() sends
 * them. The date is kept only as that displayed text, so delay() parses it back with the same
 * pattern; on success the two order screens are handed to AppManager for refresh and this screen
 * closes, while on failure the server message is shown as a toast.
 */
package com.zenvevan.melvelin.activity.apply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.order.OrderApplyListActivity;
import com.zenvevan.melvelin.activity.order.OrderApplyNoteActivity;
import com.zenvevan.melvelin.api.DelayApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.HashMap;
import java.util.Map;

public class ApplyDelayCloseDateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by formatting the picked date for display and parsing it back in delay(); both must
     * use the same pattern or the submitted value will not match what the user saw.
     */
    private String formatCalendar = "yyyy-MM-dd";

    private RelativeLayout rlDelayDate;
    private TextView tvDelayDate;

    private EditText etDelayReason;
    private Button btnDelayReason;

    /**
     * Stays null if the launching intent carries no "ApplicationID" extra, and is then put into
     * the request map as null.
     */
    private String ApplicationID;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.apply_activity_delay_close_date;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.apply_delay);
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {
        rlDelayDate = (RelativeLayout) findViewById(R.id.rlDelayDate);
        tvDelayDate = (TextView) findViewById(R.id.tvDelayDate);

        etDelayReason = (EditText) findViewById(R.id.etDelayReason);
        btnDelayReason = (Button) findViewById(R.id.btn_delay_reason);

        rlDelayDate.setOnClickListener(this);
        btnDelayReason.setOnClickListener(this);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {
        ApplicationID = getIntent().getStringExtra("ApplicationID");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlDelayDate:
                //日历弹窗
                hideInput();
                new CalendarPopupWindow(R.string.delay, new CalendarPopupWindow.CalendarPopListener() {
                    @Override
                    public void onSelectCalendar(Long date) {
                        // Formatting to yyyy-MM-dd drops the time of day, so a pick at any hour of
                        // the same day submits the same date.
                        tvDelayDate.setText(DateUtil.convertToStr(date.longValue(), formatCalendar));
                    }
                }, DateUtil.currentTimeMillis(), -1L, -1, context);
                break;
            case R.id.btn_delay_reason:
                //提交申请
                submitAction();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order, date first and then reason; the first empty one shows its toast and
     * returns without sending anything.
     */
    private void submitAction() {

        //验证
        if (StrUtil.isEmpty(tvDelayDate.getText().toString())) {
            ToastUtils.showShort(R.string.select_delay_date);
            return;
        }
        if (StrUtil.isEmpty(etDelayReason.getText().toString())) {
            ToastUtils.showShort(R.string.input_delay_reason);
            return;
        }
        hideInput();
        delay();
    }

    private void delay() {
        showLoadingDialog(R.string.loading_submit_apply_delay, "delay");

        Map<String, Object> map = new HashMap<>();
        // Dereferences the login result directly, so this screen assumes a user is already logged
        // in.
        map.put("UID", HSAppliction.getLoginResult().UID);
        map.put("ApplicationID", ApplicationID);
        // Parses the displayed text back into a number with the same pattern it was written with.
        map.put("DelayToDate", DateUtil.convertToLong(tvDelayDate.getText().toString(), formatCalendar, 1));
        map.put("DelayReason", etDelayReason.getText().toString());

        DelayApi api = new DelayApi(map);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o, String type) {
                // The loading dialog is hidden in both the success and the failure callback, so it
                // does not stay up after either one runs.
                hideLoadingDialog();
                //刷新上级页面
                AppManager.getAppManager().isUpdateWhenShow(OrderApplyListActivity.class, OrderApplyNoteActivity.class);

                ToastUtils.showShort(R.string.show_delay_success);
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
