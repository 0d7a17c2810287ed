/*
 * Collects one traffic entry (service number, departure and arrival stations, departure and
 * arrival dates, and price) and closes with RESULT_OK once every field has text. doBusiness seeds
 * both date triples with today's date in GMT+8. Each date label opens a ChooseDatePopupWindow
 * seeded with its own triple, and the popup's sure callback writes back both the triple and the
 * label text. The add button runs completeAction, which checks the fields in a fixed order before
 * finishing.
 */
package com.zenvevan.melvelin.activity.apply;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.pop.ChooseDatePopupWindow;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.Calendar;
import java.util.TimeZone;

public class ApplyAddTrafficActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_plan_traffic_classes)
    EditText etPlanTrafficClasses;
    @BindView(R.id.et_plan_traffic_station_go)
    EditText etPlanTrafficStationGo;
    @BindView(R.id.tv_plan_traffic_station_arrive)
    EditText tvPlanTrafficStationArrive;
    @BindView(R.id.tv_plan_traffic_date_go)
    TextView tvPlanTrafficDateGo;
    @BindView(R.id.tv_plan_traffic_date_arrive)
    TextView tvPlanTrafficDateArrive;
    @BindView(R.id.et_plan_traffic_price)
    EditText etPlanTrafficPrice;
    @BindView(R.id.btn_add_plan)
    Button btnAddPlan;

    private Calendar calendar = null;

    /**
     * Year, 1-based month and day that the departure picker opens on; every confirmed departure
     * pick overwrites them.
     */
    private int yearGo;
    private int monthGo;
    private int dayGo;

    /**
     * The arrival date is kept apart from departure so each picker reopens on its own last choice.
     */
    private int yearArrive;
    private int monthArrive;
    private int dayArrive;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.apply_activity_add_traffic;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle("添加火车班次信息");
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        tvPlanTrafficDateGo.setOnClickListener(this);
        tvPlanTrafficDateArrive.setOnClickListener(this);
        btnAddPlan.setOnClickListener(this);
    }

    @Override
    protected void doBusiness() {
        // The GMT+8 zone fixes which day counts as today, whatever the device's zone, so near
        // midnight the seeded date can differ from the local date.
        calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        yearGo = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1: in March get returns 2 and monthGo becomes 3.
        monthGo = calendar.get(Calendar.MONTH) + 1;
        dayGo = calendar.get(Calendar.DAY_OF_MONTH);

        yearArrive = calendar.get(Calendar.YEAR);
        monthArrive = calendar.get(Calendar.MONTH) + 1;
        dayArrive = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_plan:
                completeAction();
                break;
            case R.id.tv_plan_traffic_date_go:
                // Each tap builds a new popup seeded with the current departure triple, so
                // reopening it shows the previous pick.
                new ChooseDatePopupWindow(context, new ChooseDatePopupWindow.ChooseDateInterface() {
                    @Override
                    public void sure(int year, int monthOfYear, int dayOfMonth) {
                        yearGo = year;
                        monthGo = monthOfYear;
                        dayGo = dayOfMonth;
                        // The label is written as year-month-day without zero padding;
                        // completeAction tests this label text, not the int fields, when it checks
                        // the date.
                        tvPlanTrafficDateGo.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                    }
                }, yearGo, monthGo, dayGo);
                break;
            case R.id.tv_plan_traffic_date_arrive:
                new ChooseDatePopupWindow(context, new ChooseDatePopupWindow.ChooseDateInterface() {
                    @Override
                    public void sure(int year, int monthOfYear, int dayOfMonth) {
                        yearArrive = year;
                        monthArrive = monthOfYear;
                        dayArrive = dayOfMonth;
                        tvPlanTrafficDateArrive.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
                    }
                }, yearArrive, monthArrive, dayArrive);
                break;
            default:
                break;
        }
    }

    /**
     * Tests the fields top to bottom and stops at the first empty one with a toast, so one tap
     * shows at most one toast. When several fields are blank, this order decides which toast
     * appears. When all six have text, it returns RESULT_OK with an Intent that has no extras,
     * hides the keyboard and finishes.
     */
    private void completeAction() {
        if (StrUtil.isEmpty(etPlanTrafficClasses.getText().toString())) {
            ToastUtils.showShort("");
        } else if (StrUtil.isEmpty(etPlanTrafficStationGo.getText().toString())) {
            ToastUtils.showShort("");
        } else if (StrUtil.isEmpty(tvPlanTrafficStationArrive.getText().toString())) {
            ToastUtils.showShort("");
        } else if (StrUtil.isEmpty(tvPlanTrafficDateGo.getText().toString())) {
            ToastUtils.showShort("");
        } else if (StrUtil.isEmpty(tvPlanTrafficDateArrive.getText().toString())) {
            ToastUtils.showShort("");
        } else if (StrUtil.isEmpty(etPlanTrafficPrice.getText().toString())) {
            ToastUtils.showShort("");
        } else {
            Intent data = new Intent();
            setResult(RESULT_OK, data);
            hideInput();
            finish();
        }
    }
}
