/*
 * Lets the user rebook an existing train trip as a one-way search. doBusiness reads the trip from
 * the intent, shows both city names and the departure date, and loads a city list from the local
 * table on a background thread, falling back to a network request when that list is empty. Tapping
 * the arrival row or the date row opens a picker that rewrites endCity or goDate and its labels.
 * The search button copies startCity, endCity and goDate into SPUtil and opens
 * TrainQueryListActivity with zalraLioID. The click handlers read fields filled in doBusiness, so
 * they rely on it having run first.
 */
package com.zenvevan.melvelin.activity.train;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.api.TrainCityApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.db.CityTable;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.pop.CityPopupWindow;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Change-ticket search screen. It shows the original trip's cities and date from the intent and
 * lets the user change the arrival city and the departure date. It then opens
 * TrainQueryListActivity for the order in zalraLioID.
 */
public class TrainChangeInTicketActivity extends BaseActivity implements View.OnClickListener{

    /**
     * ButterKnife fills these fields from the layout through the matching _ViewBinding class; each
     * must exist in train_activity_change_in.
     */
    @BindView(R.id.tv_go_location)
    TextView tvGoLocation;
    @BindView(R.id.rl_go_location)
    RelativeLayout rlGoLocation;
    @BindView(R.id.tv_reach_location)
    TextView tvReachLocation;
    @BindView(R.id.rl_reach_location)
    RelativeLayout rlReachLocation;
    @BindView(R.id.tv_go_date)
    TextView tvGoDate;
    @BindView(R.id.tv_go_date_week)
    TextView tvGoDateWeek;
    @BindView(R.id.rl_go_date)
    RelativeLayout rlGoDate;
    @BindView(R.id.btn_search)
    Button btnSearch;

    /**
     * Built from intent extras in doBusiness. No code here replaces it afterward, so the search
     * always uses the original start city.
     */
    private CityInfoBean startCity;
    /**
     * Starts from the intent and is replaced by whatever the arrival city picker returns.
     */
    private CityInfoBean endCity;

    /**
     * Departure date in epoch milliseconds. The intent extra and the SPUtil value are in seconds,
     * so it is converted on the way in and on the way out.
     */
    private long goDate;
    /**
     * Stays null until the background query delivers. A picker opened before then receives null.
     */
    private List<CityInfoBean> sourceCityList;
    private String zalraLioID;

    /**
     * Year-month-day pattern for the date label. The weekday label below uses "EE", the short
     * weekday name.
     */
    private String formatTrain = "yyyy年MM月dd日";

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.train_activity_change_in;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.change_sign);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setListener() {
        // Only these three views get the click handler; the departure city row has no listener, so
        // the start city is fixed on this screen.
        rlGoDate.setOnClickListener(this);
        rlReachLocation.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();

        // Passed on unchanged to the results screen. It is null if the extra is absent.
        zalraLioID = intent.getStringExtra("zalraLioID");

        String startCityName = intent.getStringExtra("startCityName");
        String startCityCode = intent.getStringExtra("startCityCode");
        String endCityName = intent.getStringExtra("endCityName");
        String endCityCode = intent.getStringExtra("endCityCode");
        startCity = new CityInfoBean(startCityName, startCityCode);
        endCity = new CityInfoBean(endCityName, endCityCode);
        MyLog.i("123", startCity.getCityName() + "==城市==" + endCity.getCityName());
        tvGoLocation.setText(startCity.getCityName());
        tvReachLocation.setText(endCity.getCityName());

        // The extra is read as seconds and defaults to 0. When DateUtil.isCompareDay accepts it,
        // it is scaled to milliseconds, for example 86400 becomes 86,400,000. Otherwise the
        // current time is used.
        long goTime = intent.getLongExtra("goDate", 0L);
        goDate = DateUtil.isCompareDay(goTime) ? goTime * 1000 : DateUtil.currentTimeMillis();
        tvGoDate.setText(DateUtil.convertToStr(goDate, formatTrain));
        tvGoDateWeek.setText(DateUtil.convertToStr(goDate, "EE"));

        // The table query runs on an io thread and the result is delivered on the main thread, so
        // sourceCityList and the network fallback are only touched from the UI thread. The handle
        // goes into subscription.
        subscription = Observable.create(new Observable.OnSubscribe<List<CityInfoBean>>() {

            @Override
            public void call(Subscriber<? super List<CityInfoBean>> subscriber) {
                subscriber.onNext(CityTable.query(3));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CityInfoBean>>() {
                    @Override
                    public void call(List<CityInfoBean> citys) {
                        sourceCityList = citys;
                        // A null or empty local result triggers the network load, which replaces
                        // the list when it succeeds.
                        if (sourceCityList == null || sourceCityList.size() == 0) {
                            // 从接口获取城市
                            getTrainCityInfo();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_reach_location:
                // 选择到达城市
                new CityPopupWindow(R.string.arrive, new CityPopupWindow.CityPopListener() {

                    @Override
                    public void onSelectCity(CityInfoBean bean) {
                        endCity = bean;
                        if (endCity != null) {
                            tvReachLocation.setText(endCity.getCityName());
                        }
                    }
                }, sourceCityList, context);
                break;

            case R.id.rl_go_date:
                // Opens with the current goDate preselected. The callback stores the chosen
                // milliseconds and formats both labels the same way doBusiness does.
                new CalendarPopupWindow(R.string.arrivals, new CalendarPopupWindow.CalendarPopListener() {

                    @Override
                    public void onSelectCalendar(Long selectDate) {
                        goDate = selectDate;
                        tvGoDate.setText(DateUtil.convertToStr(goDate, formatTrain));
                        tvGoDateWeek.setText(DateUtil.convertToStr(goDate, "EE"));
                    }

                }, goDate, -1L, 2, context);
                break;

            case R.id.btn_search:
                // Only zalraLioID travels in the intent; the trip itself is written under these
                // SPUtil keys. goDate / 1000 returns to seconds, e.g. 86,400,000 gives 86400. A
                // back date of 0 with IsTwoWay false records the search as one-way.
                SPUtil.put("StartCity", startCity.getCityName());
                SPUtil.put("StartCityIATACode", startCity.getCityCode());
                SPUtil.put("EndCity", endCity.getCityName());
                SPUtil.put("EndCityIATACode", endCity.getCityCode());
                SPUtil.put("TrainGoDate", goDate / 1000);
                SPUtil.put("TrainBackDate", 0L);
                SPUtil.put("IsTwoWay", false);
                SPUtil.put("FromType", 16);
                Intent intent = new Intent();
                // 跳转到结果页
                intent.setClass(context, TrainQueryListActivity.class);
                intent.putExtra("zalraLioID", zalraLioID);
                startActivity(intent);

                break;
        }
    }

    /**
     * 获取火车城市信息
     */
    private void getTrainCityInfo() {
        // The loading dialog is shown before the request and hidden in both callbacks, so every
        // outcome closes it.
        showLoadingDialog(R.string.loading_get_city, "trainCity");
        // Declared final so the retry handler can restart this same request with the same
        // listener. A failing network can therefore loop through retry until the user presses
        // back.
        final TrainCityApi api = new TrainCityApi();
        api.setOnNextListener(new HttpOnNextListener<ArrayList<CityInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<CityInfoBean> resultData, String mothead) {
                hideLoadingDialog();
                // 接口获取的城市
                sourceCityList = resultData;
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                // An errorType of -1 gets only a short toast and leaves the list unloaded. Any
                // other type offers retry or back, and back closes the screen.
                if (errorType == -1) {
                    ToastUtils.showShort(errorMessage);
                } else {
                    new AlertDialog(context, R.string.retry, R.string.back, R.string.dialog_network_unstable,
                            new AlertDialog.AlertClickListener() {
                                @Override
                                public void onConfirm() {
                                    showLoadingDialog(R.string.loading_get_city, "updateCityInfo");
                                    api.startRequest(context);
                                }

                                @Override
                                public void onCancle() {
                                    context.finish();
                                }
                            }
                    ).show();
                }
            }
        });
        api.startRequest(context);
    }
}
