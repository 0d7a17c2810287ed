/*
 * Lets the user fill in one leg of a business-trip plan and returns it to the caller as a PlanBean
 * under the extra "strokeBean". doBusiness sets both dates to the current time. It then reads
 * cities from the local table on an IO thread and falls back to a network request when that table
 * is empty. Each row's click opens a popup whose callback updates both the visible TextView and
 * the shared flightPlanBean, with typePlan deciding which city fields are written. completeAction
 * checks the inputs in a fixed order and finishes with RESULT_OK only when every check passes.
 */
package com.zenvevan.melvelin.activity.apply;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.api.CityApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.bean.PlanBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.db.CityTable;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.pop.CitySearchPop;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.view.ClearEditText;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyAddPlanActivity extends BaseActivity implements View.OnClickListener{
    private String formatCalendar = "yyyy-MM-dd";
    @BindView(R.id.ll_frist_city)
    LinearLayout llFristCity;
    @BindView(R.id.ll_go_date)
    LinearLayout llGoDate;
    @BindView(R.id.ll_reach_location)
    LinearLayout llReachLocation;
    @BindView(R.id.ll_reach_date)
    LinearLayout llReachDate;
    @BindView(R.id.btn_add_plan)
    Button btnAddPlan;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.et_work)
    ClearEditText etWork;
    @BindView(R.id.tv_frist_city)
    TextView tvFristCity;
    @BindView(R.id.tv_plan_type)
    TextView tvPlanType;
    @BindView(R.id.tv_go_date)
    TextView tvGoDate;
    @BindView(R.id.tv_reach_date)
    TextView tvReachDate;
    @BindView(R.id.tv_reach_location)
    TextView tvReachLocation;
    @BindView(R.id.tv_frist_title)
    TextView tvFristTitle;

    /**
     * Chosen departure and arrival times in milliseconds; each picker opens on the current choice,
     * and the go-date picker can push reachDate forward.
     */
    private long goDate;
    private long reachDate;
    /**
     * City list passed to each CitySearchPop, filled from CityTable or by getFlightCityInfo; a
     * popup gets whatever the field holds at click time, which may still be null or empty.
     */
    private List<CityInfoBean> sourceCityList;
    /**
     * Plan under construction: every popup callback writes into it and completeAction returns it.
     */
    private PlanBean flightPlanBean;
    /**
     * Id of the chosen plan type (1 to 5 from the type popup); 4 switches the screen to a single
     * check-in city.
     */
    private int typePlan;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.apply_activity_add_plan;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.apply_add);
        setVisiblityForActionBarRightView(false);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        llFristCity.setOnClickListener(this);
        llGoDate.setOnClickListener(this);
        llReachLocation.setOnClickListener(this);
        llReachDate.setOnClickListener(this);
        btnAddPlan.setOnClickListener(this);
        llPlan.setOnClickListener(this);
    }

    @Override
    protected void doBusiness() {
        // Both dates start at the current time, so the date TextViews begin non-empty and the date
        // checks in completeAction pass by default.
        goDate = DateUtil.currentTimeMillis();
        reachDate = DateUtil.currentTimeMillis();
        tvGoDate.setText(DateUtil.convertToStr(goDate, formatCalendar));
        tvReachDate.setText(DateUtil.convertToStr(reachDate, formatCalendar));
        flightPlanBean = new PlanBean();
        // Bean dates are whole seconds: 86_400_500 ms becomes 86_400 by integer division, dropping
        // the milliseconds.
        flightPlanBean.TakeoffDate = goDate / 1000;
        flightPlanBean.LandingDate = reachDate / 1000;
        // The label shows type 1 here, but the bean's TypePlan is written only when a type is
        // picked from the popup.
        typePlan = 1;
        tvPlanType.setText(getResources().getString(R.string.aircraft));
        // The table is read off the main thread and the result is delivered on the main thread, so
        // the field and the loading dialog in getFlightCityInfo are touched from the UI thread.
        subscription = Observable.create((Observable.OnSubscribe<List<CityInfoBean>>) subscriber -> {
            subscriber.onNext(CityTable.query(1));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(citys -> {
                    sourceCityList = citys;
                    if (sourceCityList == null || sourceCityList.size() == 0) {
                        getFlightCityInfo();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_plan:
                // The list is rebuilt on each click; the chosen id becomes typePlan, and id 4 is
                // the one the rest of the screen treats as a hotel stay.
                List<CustomPopBean> typeList = new ArrayList<>();
                typeList.add(new CustomPopBean(1, "飞机"));
                typeList.add(new CustomPopBean(2, "火车"));
                typeList.add(new CustomPopBean(3, "汽车"));
                typeList.add(new CustomPopBean(4, "酒店"));
                typeList.add(new CustomPopBean(5, "其他"));
                new CustomPopupWindow(R.string.business_trip, model -> {
                    tvPlanType.setText(model.getName());
                    typePlan = model.getId();
                    flightPlanBean.TypePlan = typePlan;
                    // Type 4 turns the first row into a check-in city and hides the arrival row;
                    // other types restore both. A city already chosen in the hidden row stays in
                    // its TextView and the bean.
                    if (typePlan == 4) {
                        tvFristTitle.setText(getResources().getString(R.string.apply_check_in_city));
                        llReachLocation.setVisibility(View.GONE);
                    } else {
                        tvFristTitle.setText(getResources().getString(R.string.flight_go_location));
                        llReachLocation.setVisibility(View.VISIBLE);
                    }
                }, typeList, context);
                break;
            case R.id.ll_frist_city:
                hideInput();
                new CitySearchPop(R.string.go, city -> {
                    tvFristCity.setText(city.getCityName());
                    // The first-row pick goes to the hotel or takeoff fields depending on the type
                    // at pick time; changing type later does not move a stored city.
                    if (typePlan == 4) {
                        flightPlanBean.HotelCity = city.getCityName();
                        flightPlanBean.HotelCityCode = city.getCityCode();
                    } else {
                        flightPlanBean.TakeoffCity = city.getCityName();
                        flightPlanBean.TakeoffCityCode = city.getCityCode();
                    }
                }, sourceCityList, context);
                break;
            case R.id.ll_go_date:
                hideInput();
                new CalendarPopupWindow(R.string.go, selectDate -> {
                    goDate = selectDate;
                    tvGoDate.setText(DateUtil.convertToStr(goDate, formatCalendar));
                    flightPlanBean.TakeoffDate = goDate / 1000;
                    // Moving departure past arrival drags arrival to the same moment: go set to
                    // day 5 while reach is day 3 makes reach day 5. An earlier go date leaves
                    // reach untouched.
                    if (goDate > reachDate) {
                        reachDate = goDate;
                        tvReachDate.setText(DateUtil.convertToStr(reachDate, formatCalendar));
                        flightPlanBean.LandingDate = reachDate / 1000;
                    }
                }, goDate, -1L, -1, context);
                break;
            case R.id.ll_reach_location:
                hideInput();
                new CitySearchPop(R.string.arrivals, cityReturn -> {
                    tvReachLocation.setText(cityReturn.getCityName());
                    flightPlanBean.LandingCity = cityReturn.getCityName();
                    flightPlanBean.LandingCityCode = cityReturn.getCityCode();
                }, sourceCityList, context);
                break;
            case R.id.ll_reach_date:
                hideInput();
                new CalendarPopupWindow(R.string.arrivals, selectDate -> {
                    reachDate = selectDate;
                    tvReachDate.setText(DateUtil.convertToStr(reachDate, formatCalendar));
                    flightPlanBean.LandingDate = reachDate / 1000;
                }, reachDate, goDate, -1, context);
                break;
            case R.id.btn_add_plan:
                completeAction();
                break;
        }
    }

    /**
     * Only the first failing check is shown, in this order: first city, go date, arrival city
     * (skipped for type 4), reach date, work text, then PlanBean.isSameCity.
     */
    private void completeAction() {
        if (StrUtil.isEmpty(tvFristCity.getText().toString())) {
            if (typePlan == 4) {
                ToastUtils.showShort(R.string.show_select_check_in_city);
            } else {
                ToastUtils.showShort(R.string.apply_choose_go_location);
            }
        } else if (StrUtil.isEmpty(tvGoDate.getText().toString())) {
            ToastUtils.showShort(R.string.apply_choose_go_date);
        } else if (typePlan != 4 && StrUtil.isEmpty(tvReachLocation.getText().toString())) {
            ToastUtils.showShort(R.string.apply_choose_reach_location);
        } else if (StrUtil.isEmpty(tvReachDate.getText().toString())) {
            ToastUtils.showShort(R.string.apply_choose_reach_date);
        } else if (StrUtil.isEmpty(etWork.getText().toString().trim())) {
            ToastUtils.showShort(R.string.apply_choose_work);
        } else if (flightPlanBean.isSameCity()) {
            ToastUtils.showShort(R.string.show_select_city_not_same);
        } else {
            Intent data = new Intent();
            flightPlanBean.WorkActivity = etWork.getText().toString();
            data.putExtra("strokeBean", flightPlanBean);
            setResult(Activity.RESULT_OK, data);
            hideInput();
            finish();
        }
    }

    /**
     * 请求航班城市
     */
    private void getFlightCityInfo() {
        // The dialog is tagged "updateCityInfo"; both callbacks hide it, so success and failure
        // each close it.
        showLoadingDialog(R.string.loading_get_city, "updateCityInfo");
        CityApi api = new CityApi(1);
        api.setOnNextListener(new HttpOnNextListener<ArrayList<CityInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<CityInfoBean> resultData, String mothead) {
                hideLoadingDialog();
                // The fetched list is used by popups opened after this point.
                sourceCityList = resultData;
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                // On failure sourceCityList keeps its null or empty value, so city popups still
                // receive it.
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(context);
    }
}
