/*
 * Runs the train search screen, where the user picks departure and arrival cities, a departure
 * date and, for a round trip, a return date, then opens TrainQueryListActivity. The city list is
 * read from CityTable on an IO thread. If that list is empty, it is fetched through TrainCityApi
 * and fed into the same restore step. The selected cities, the epoch-millisecond dates and the
 * isTwoWay flag are shared by the click handlers, the popups and searchAction. City choices are
 * written to SPUtil as soon as they change, and the full query is written only when a search
 * passes every check.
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
import com.zenvevan.melvelin.util.CommonUtils;
import com.zenvevan.melvelin.util.NetWorkUtil;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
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
 * 火车查询
 */

public class TrainQueryActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_one_trip)
    TextView   tvOneTrip;
    @BindView(R.id.tv_turn_trip)
    TextView tvTurnTrip;
    @BindView(R.id.view_tab)
    View  viewTab;
    @BindView(R.id.txt_go_location)
    TextView tvGoLocation;
    @BindView(R.id.rl_go_location)
    RelativeLayout   rlGoLocation;
    @BindView(R.id.rl_exchange)
    RelativeLayout   rlExchange;
    @BindView(R.id.txt_reach_location)
    TextView    tvReachLocation;
    @BindView(R.id.rl_reach_location)
    RelativeLayout     rlReachLocation;
    @BindView(R.id.txt_go_date)
    TextView tvGoDate;
    @BindView(R.id.tv_go_date_week)
    TextView    tvGoDateWeek;
    @BindView(R.id.rl_go_date)
    RelativeLayout   rlGoDate;
    @BindView(R.id.txt_reach_date)
    TextView  tvReachDate;
    @BindView(R.id.tv_reach_date_week)
    TextView      tvReachDateWeek;
    @BindView(R.id.rl_reach_date)
    RelativeLayout   rlReachDate;
    @BindView(R.id.btn_search)
    Button    btnSearch;

    /**
     * Both dates are epoch milliseconds. They are divided by 1000 only when written to SPUtil, and
     * doBusiness multiplies the stored TrainGoDate by 1000 when reading it back.
     */
    private long                   goDate,backDate;
    /**
     * When false, the return-date row stays hidden and searchAction stores 0 for TrainBackDate.
     */
    private boolean isTwoWay      = false;
    /**
     * Both stay null until the user picks a city or initFightCityInfo restores one by name, and
     * searchAction refuses to continue while either is null.
     */
    private CityInfoBean startCity, endCity;
    /**
     * Set only when initFightCityInfo receives a non-empty list, so the city popups receive null
     * until loading finishes.
     */
    private List<CityInfoBean> sourceCityList; //城市列表
    private String formatTrainChinese="yyyy年MM月dd日";
    private String formatTrainEnglish="yyyy-MM-dd ";

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.train_activity_query;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.train_query);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        tvOneTrip.setOnClickListener(this);
        tvTurnTrip.setOnClickListener(this);
        rlGoDate.setOnClickListener(this);
        rlGoLocation.setOnClickListener(this);
        rlReachDate.setOnClickListener(this);
        rlReachLocation.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        rlExchange.setOnClickListener(this);
        // Starts in one-way mode to match isTwoWay's initial false: the one-way tab is already
        // selected and the return-date row is hidden.
        tvOneTrip.setClickable(false);
        rlReachDate.setVisibility(View.GONE);
        initViewLine(viewTab);

    }

    @Override
    protected void doBusiness() {
        long goTime=SPUtil.get("TrainGoDate", 0L);
        // The saved departure date is reused only when DateUtil.isCompareDay accepts it; otherwise
        // the default is one day (86,400,000 ms) after now. For example, a stored 1,700,000,000 s
        // becomes 1,700,000,000,000 ms.
        goDate=DateUtil.isCompareDay(goTime)?1000L*goTime:DateUtil.currentTimeMillis()+86400000L;//记录选择时间
        // The default return date is two days (172,800,000 ms) after departure, and it is shown
        // even while the return row is hidden.
        backDate=goDate+172800000L;
        // Only the date pattern depends on language; "EE" renders the abbreviated weekday in both
        // branches.
        if (CommonUtils.isEnglish()){
            tvGoDate.setText(DateUtil.convertToStr(goDate, formatTrainEnglish));
            tvGoDateWeek.setText(DateUtil.convertToStr(goDate, "EE"));
            tvReachDate.setText(DateUtil.convertToStr(backDate, formatTrainEnglish));
            tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));
        }else {
            tvGoDate.setText(DateUtil.convertToStr(goDate, formatTrainChinese));
            tvGoDateWeek.setText(DateUtil.convertToStr(goDate, "EE"));
            tvReachDate.setText(DateUtil.convertToStr(backDate, formatTrainChinese));
            tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));
        }
        // CityTable is queried off the main thread, and the result is observed on the main thread
        // because initFightCityInfo updates TextViews. The result is stored in subscription, the
        // base class field.
        subscription = Observable.create(new Observable.OnSubscribe<List<CityInfoBean>>() {
            @Override
            public void call(Subscriber<?
                    super List<CityInfoBean>> subscriber) {
                subscriber.onNext(CityTable.query(3));
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<List<CityInfoBean>>() {
                @Override
                public void call(List<CityInfoBean> citys) {
                    initFightCityInfo(citys);
                }
            });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search://查询
                searchAction();
                break;
            case R.id.tv_one_trip:
                // Switching tabs moves the tab indicator, toggles the return-date row and sets
                // isTwoWay, which searchAction later reads.
                initViewLeft(viewTab,tvOneTrip,tvTurnTrip);
                rlReachDate.setVisibility(View.GONE);
                isTwoWay=false;
                break;
            case R.id.tv_turn_trip:
                initViewRihgt(viewTab,tvOneTrip,tvTurnTrip);
                rlReachDate.setVisibility(View.VISIBLE);
                isTwoWay=true;
                break;
            case R.id.rl_go_location:
                // The popup offers sourceCityList. A chosen city is saved to SPUtil straight away,
                // so the next launch can restore it by name in initFightCityInfo.
                new CityPopupWindow(R.string.go, new CityPopupWindow.CityPopListener() {
                    @Override
                    public void onSelectCity(CityInfoBean cityInfoBean) {
                        startCity=cityInfoBean;
                        if (null != startCity) {
                            tvGoLocation.setText(startCity.getCityName());
                            saveStartCity();
                        }
                    }
                },sourceCityList,context);
                break;
            case R.id.rl_exchange://城市交换
                exchangeAction();
                break;
            case R.id.rl_reach_location://到达
                new CityPopupWindow(R.string.arrivals, new CityPopupWindow.CityPopListener() {
                    @Override
                    public void onSelectCity(CityInfoBean cityInfoBean) {
                        endCity=cityInfoBean;
                        if (null != endCity) {
                            tvReachLocation.setText(endCity.getCityName());
                            saveEndCity();
                        }
                    }
                },sourceCityList,context);
                break;

            case R.id.rl_go_date://选择时间
                // Choosing a new departure date also recalculates backDate with
                // DateUtil.getBackTrainDay, so any return date picked earlier is replaced and both
                // labels are redrawn.
                new CalendarPopupWindow(R.string.go, new CalendarPopupWindow.CalendarPopListener() {
                    @Override
                    public void onSelectCalendar(Long selectDate) {
                        goDate=selectDate;
                        backDate=DateUtil.getBackTrainDay(selectDate);
                        if (CommonUtils.isEnglish()){
                            tvGoDate.setText(DateUtil.convertToStr(goDate, formatTrainEnglish));
                            tvGoDateWeek.setText(DateUtil.convertToStr(goDate, "EE"));
                            tvReachDate.setText(DateUtil.convertToStr(backDate, formatTrainEnglish));
                            tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));
                        }else {
                            tvGoDate.setText(DateUtil.convertToStr(goDate, formatTrainChinese));
                            tvGoDateWeek.setText(DateUtil.convertToStr(goDate, "EE"));
                            tvReachDate.setText(DateUtil.convertToStr(backDate, formatTrainChinese));
                            tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));
                        }

                    }
                },goDate,-1L,2,context);
                break;
            case R.id.rl_reach_date://返程日期
                // The return-date picker opens on backDate and receives goDate as its second
                // argument, where the departure picker passes -1L.
                new CalendarPopupWindow(R.string.back, new CalendarPopupWindow.CalendarPopListener( ) {
                    @Override
                    public void onSelectCalendar(Long selectDate) {
                        backDate=selectDate;
                        if (CommonUtils.isEnglish()){
                            tvReachDate.setText(DateUtil.convertToStr(backDate, formatTrainEnglish));
                        }else {
                            tvReachDate.setText(DateUtil.convertToStr(backDate, formatTrainChinese));
                        }
                        tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));

                    }
                },backDate,goDate,2,context);
                break;

        }
    }

    //城市交换
    private void exchangeAction() {
        // Decides which side is empty by comparing label text with the fixed labels, not by
        // checking the fields. If only departure is empty, the arrival city moves over and arrival
        // is cleared; the reverse case mirrors this, and each case shows a toast prompting the
        // now-empty side. When both have cities, they are swapped; when both are empty, nothing
        // changes.
        if (tvGoLocation.getText().toString().equals("出发城市") &&
                !tvReachLocation.getText().toString().equals("到达城市")) {//出发为空
            startCity=endCity;
            endCity=null;
            ToastUtils.showShort( R.string.show_select_arrive_city);
            tvGoLocation.setText(startCity.getCityName());
            tvReachLocation.setText("到达城市");
        } else if (!tvGoLocation.getText().toString().equals("出发城市") &&
                tvReachLocation.getText().toString().equals("到达城市")) {//到达为空
            endCity=startCity;
            startCity=null;
            ToastUtils.showShort( R.string.show_select_go_city);
            tvReachLocation.setText(endCity.getCityName());
            tvGoLocation.setText("出发城市");
        } else if (!tvGoLocation.getText().toString().equals("出发城市") &&
                !tvGoLocation.getText().toString().equals("到达城市")) {//都为不为空
            CityInfoBean cityInfoBean=startCity;
            startCity=endCity;
            endCity=cityInfoBean;
            tvGoLocation.setText(startCity.getCityName());
            tvReachLocation.setText(endCity.getCityName());
        }
        // Both sides are persisted after every branch, including an empty city as empty strings.
        saveStartCity();
        saveEndCity();
    }

    //查询
    private void searchAction() {
        // The checks run in order and the first failure shows a toast and stops. The order is
        // network, departure city, arrival city, departure date, return date and same city name.
        boolean isNetWork=NetWorkUtil.isNetWorkConnected();

        if (isNetWork){
            if (startCity==null||StrUtil.isEmpty(tvGoLocation.getText().toString())||tvGoLocation.getText().toString().equals("出发城市")){
                ToastUtils.showShort(R.string.show_select_go_city);
            }else if (endCity==null||StrUtil.isEmpty(tvReachLocation.getText().toString())||tvReachLocation.getText().toString().equals("到达城市")){
                ToastUtils.showShort(R.string.show_select_arrive_city);
            }else if (StrUtil.isEmpty(tvGoDate.getText().toString())||tvGoDate.getText().toString().equals("出发日期")){
                ToastUtils.showShort(R.string.show_select_go_date);
            }else if (isTwoWay&&StrUtil.isEmpty(tvReachDate.getText().toString())||tvReachDate.getText().toString().equals("到达日期")){
                ToastUtils.showShort(R.string.show_select_arrive_date);
            }else if (startCity.getCityName().equals(endCity.getCityName())){
                ToastUtils.showShort(R.string.show_select_city_not_same);
            }else {
                // The query is handed over through SPUtil, and the Intent carries no extras. Dates
                // are saved in seconds, so a goDate of 1,700,000,000,000 ms is stored as
                // 1,700,000,000, and a one-way search stores 0 as the return date.
                SPUtil.put("StartCity", startCity.getCityName());
                SPUtil.put("StartCityIATACode", startCity.getCityCode());
                SPUtil.put("EndCity",endCity.getCityName());
                SPUtil.put("EndCityIATACode", endCity.getCityCode());
                SPUtil.put("TrainGoDate", goDate/1000L);
                SPUtil.put("TrainBackDate", isTwoWay?backDate/1000L:0L);
                SPUtil.put("IsTwoWay", isTwoWay);
                SPUtil.put("FromType", 14);
                Intent intent=new Intent();
                intent.setClass(context,TrainQueryListActivity.class);
                startActivity(intent);
            }
        }else {
            ToastUtils.showShort(R.string.show_no_internet);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    /**初始化城市信息*/
    private void initFightCityInfo(List<CityInfoBean> list_city){
        // A null or empty list triggers the network fetch. For a non-empty list, saved names must
        // match exactly; because of the else-if, a city matching the saved start name is never
        // also assigned as the end city.
        if (null != list_city && list_city.size() > 0) {
            //先从sharePre中取出查询的内容
            sourceCityList=list_city;
            String stratCityName=SPUtil.get("StartCity", "");
            String  endCityName=SPUtil.get("EndCity", "");
            for (CityInfoBean city : list_city) {
                if (city.getCityName().equals(stratCityName)) {
                    startCity=city;
                    tvGoLocation.setText(stratCityName);
                } else if (city.getCityName().equals(endCityName)) {
                    endCity=city;
                    tvReachLocation.setText(endCityName);
                }
            }
        } else {
            //调接口
            getTrainCityInfo();
        }
    }

    /**获取火车城市信息*/
    private void getTrainCityInfo(){
        // The second argument is a tag for the loading dialog; the retry path uses a different
        // tag.
        showLoadingDialog(R.string.loading_get_city, "trainCity");
        final TrainCityApi api=new TrainCityApi();
        api.setOnNextListener(new HttpOnNextListener<ArrayList<CityInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<CityInfoBean> resultData, String mothead) {
                hideLoadingDialog();
                // A non-empty result re-enters initFightCityInfo and takes its restore branch.
                // This path does not write the result into CityTable.
                if (resultData.size()>0){
                    initFightCityInfo(resultData);

                }else {
                    ToastUtils.showLong(R.string.show_get_city_empty);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                hideLoadingDialog();
                // Error type -1 shows the server message directly. Any other type offers a dialog
                // whose retry reruns the same api and listener, so success still reaches
                // initFightCityInfo, and whose back button finishes the activity.
                if (errorType == -1) {
                    ToastUtils.showShort(errorMessage);
                } else {
                    new AlertDialog(context, R.string.retry, R.string.back,R.string.dialog_network_unstable,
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
                            }).show();
                }
            }
        });
        api.startRequest(context);
    }

    /**
     * Keeps the name and code keys in step: a null city writes empty strings to both.
     */
    public void saveStartCity(){
        if (startCity!=null){
            SPUtil.put("StartCity", startCity.getCityName());
            SPUtil.put("StartCityIATACode", startCity.getCityCode());
        }else {
            SPUtil.put("StartCity","");
            SPUtil.put("StartCityIATACode", "");
        }
    }

    public void saveEndCity(){
        // Mirrors saveStartCity for the arrival city, using the EndCity keys.
        if (endCity!=null){
            SPUtil.put("EndCity", endCity.getCityName());
            SPUtil.put("EndCityIATACode", endCity.getCityCode());
        }else {
            SPUtil.put("EndCity","");
            SPUtil.put("EndCityIATACode", "");
        }
    }

}
