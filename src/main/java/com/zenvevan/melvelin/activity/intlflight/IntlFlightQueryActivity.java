/*
 * Drives the international flight search form: the user picks one-way or round trip, departure and
 * arrival cities, dates, cabin class and passenger counts, then starts a search. doBusiness sets
 * default dates and loads the international city list from CityTable on a background thread,
 * falling back to IntlFlightCityApi when the local list is empty. The list then restores the last
 * chosen cities from SPUtil. The takeoffCity/landingCity fields and their labels are kept in step
 * by the pickers and by exchangeAction. exchangeAction and searchAction both decide whether a city
 * is chosen by checking the label text against placeholder strings. searchAction validates the
 * form, writes every choice under "Intl…" SPUtil keys, and opens IntlFlightQueryListActivity with
 * an Intent that carries no extras.
 */
package com.zenvevan.melvelin.activity.intlflight;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvevan.melvelin.api.IntlFlightCityApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.CityInfoBean;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.db.CityTable;
import com.zenvevan.melvelin.pop.CalendarPopupWindow;
import com.zenvevan.melvelin.pop.CityIntFlightSearchPop;
import com.zenvevan.melvelin.pop.CustomPopupWindow;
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
import rx.schedulers.Schedulers;

/**
 * 国际机票查詢
 */

public class IntlFlightQueryActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.view_tab)
    View viewTab;

    @BindView(R.id.tv_one_trip)
    TextView tvOneTrip;

    @BindView(R.id.tv_turn_trip)
    TextView tvTurnTrip;

    @BindView(R.id.rl_go_date)
    RelativeLayout rlGoDate;

    @BindView(R.id.txt_go_date)
    TextView tvGoDate;

    @BindView(R.id.tv_go_date_week)
    TextView tvGoDateWeek;

    @BindView(R.id.rl_reach_date)
    RelativeLayout rlReachDate;

    @BindView(R.id.txt_reach_date)
    TextView tvReachDate;

    @BindView(R.id.tv_reach_date_week)
    TextView tvReachDateWeek;

    @BindView(R.id.rl_go_location)
    RelativeLayout rlGoLocation;

    @BindView(R.id.txt_go_location)
    TextView tvGoLocation;

    @BindView(R.id.rl_reach_location)
    RelativeLayout rlReachLocation;

    @BindView(R.id.txt_reach_location)
    TextView tvReachLocation;

    @BindView(R.id.rl_cabin)
    RelativeLayout rlCabin;

    @BindView(R.id.txt_cabin)
    TextView tvCabin;

    @BindView(R.id.btn_search)
    Button btnSearch;

    @BindView(R.id.rl_exchange)
    RelativeLayout rlExchange;

    @BindView(R.id.ll_intflight_quantity)
    LinearLayout llIntflightQuantity;

    @BindView(R.id.tv_adult_quantity)
    TextView tvAdultQuantity;

    @BindView(R.id.tv_child_quantity)
    TextView tvChildQuantity;

    /**
     * Pattern for the long date labels, e.g. a year-month-day text; weekday labels use the
     * separate "EE" pattern.
     */
    private String formatFlight="yyyy年MM月dd日";

    /**
     * 是否是往返
     */
    private boolean isRoundTrip=false;
    /**
     * 出发城市
     */
    private CityInfoBean takeoffCity;
    /**
     * 到达城市
     */
    private CityInfoBean landingCity;

    /**
     * 去程日期
     */
    private long goDate;
    /**
     * 返程日期
     */
    private long backDate;
    //成人数量
    private int adultQuantity=1;
    //儿童数量
    private int childQuantity=0;
    // 1:经济舱;2:超级经济舱;4:商务舱;3:国际头等舱
    private int cabinType = 1;
    /**
     * Set only when a non-empty city list arrives. It is handed to both city pickers, so it is
     * null until the local or remote load succeeds.
     */
    private List<CityInfoBean> sourceCityList;

    @Override
    protected boolean unbindActionBar() {
        return false;
    }

    @Override
    protected int bindView() {
        return R.layout.intlflight_activity_query;
    }

    @Override
    protected void initActionBar() {
        setActionbarTitle(R.string.intlflight_query);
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
        tvAdultQuantity.setOnClickListener(this);
        tvChildQuantity.setOnClickListener(this);
        rlCabin.setOnClickListener(this);

        // Must come after setOnClickListener, which makes the view clickable again; this matches
        // the initial one-way state (isRoundTrip false, return-date row hidden).
        tvOneTrip.setClickable(false);
        rlReachDate.setVisibility(View.GONE);
        initViewLine(viewTab);
    }

    @Override
    protected void doBusiness() {

        // The departure date is stored in seconds (searchAction divides by 1000), with 0 when
        // nothing has been saved yet.
        long _goDate = SPUtil.get("IntlGowayDate",0L);
        // If DateUtil.isCompareDay accepts the stored value, it is turned back into milliseconds.
        // Otherwise the default is now plus 86400000 ms, i.e. 24 hours ahead, so the form opens on
        // tomorrow.
        goDate = DateUtil.isCompareDay(_goDate)?_goDate*1000:(System.currentTimeMillis() + 86400000L);
        // The return date defaults to 172800000 ms (48 hours) after departure, e.g. departure on
        // the 10th gives return on the 12th.
        backDate = goDate + 172800000L;
        tvGoDate.setText(DateUtil.convertToStr(goDate, formatFlight));
        tvGoDateWeek.setText(DateUtil.convertToStr(goDate, "EE"));

        tvReachDate.setText(DateUtil.convertToStr(backDate, formatFlight));
        tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));

        tvCabin.setText(R.string.cabin_economy);
        //乘客
        tvAdultQuantity.setText(adultQuantity+"人");
        tvChildQuantity.setText(childQuantity+"人");
        // The database read runs on the io scheduler and the result is delivered on the main
        // thread, because initIntlFightCityInfo writes to TextViews. The handle goes into the
        // inherited subscription field.
        subscription= Observable.create(new Observable.OnSubscribe<List<CityInfoBean>>() {
            @Override
            public void call(Subscriber<? super List<CityInfoBean>> subscriber) {
                //国际机票城市
                subscriber.onNext(CityTable.query(5));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(citys -> initIntlFightCityInfo(citys));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_search:
                searchAction();
                break;
            case R.id.tv_one_trip://单程
                // Switching to one-way hides the return-date row but keeps backDate. searchAction
                // stores 0 for the return date whenever isRoundTrip is false.
                initViewLeft(viewTab,tvOneTrip,tvTurnTrip);
                rlReachDate.setVisibility(View.GONE);
                isRoundTrip =false;
                break;
            case R.id.tv_turn_trip://往返
                initViewRihgt(viewTab,tvOneTrip,tvTurnTrip);
                rlReachDate.setVisibility(View.VISIBLE);
                isRoundTrip =true;
                break;
            case R.id.rl_go_location://出发地
                // The picker may return null. In that case takeoffCity, the label and the stored
                // value stay as they were.
                new CityIntFlightSearchPop(R.string.go,cityBean -> {
                    if (cityBean != null) {
                        takeoffCity = cityBean;
                        tvGoLocation.setText(takeoffCity.getName());
                        saveTakeoffCity();
                    }
                },sourceCityList,context);
                break;
            case R.id.rl_exchange://交換地點
                exchangeAction();
                break;
            case R.id.rl_reach_location://目的地
                // As with the departure picker, a null result leaves landingCity, the label and the
                // stored value unchanged.
                new CityIntFlightSearchPop(R.string.arrivals,cityBean -> {
                    if (cityBean != null) {
                        landingCity = cityBean;
                        tvReachLocation.setText(landingCity.getName());
                        saveLandingCity();
                    }
                },sourceCityList,context);
                break;
            case R.id.rl_go_date://出發日期
                // Picking a departure date always resets the return date to 48 hours later,
                // overwriting any return date chosen earlier.
                new CalendarPopupWindow("出发", selectDate -> {
                    goDate = selectDate;
                    backDate = goDate + 172800000L;
                    tvGoDate.setText(DateUtil.convertToStr(goDate, formatFlight));
                    tvGoDateWeek.setText(DateUtil.convertToStr(goDate, "EE"));
                    tvReachDate.setText(DateUtil.convertToStr(backDate, formatFlight));
                    tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));
                },goDate,-1L,-1,context);
                break;
            case R.id.rl_reach_date://返回日期
                // The return picker gets goDate in the argument slot where the departure picker
                // passes -1L.
                new CalendarPopupWindow("返回", selectDate -> {
                    backDate = selectDate;
                    tvReachDate.setText(DateUtil.convertToStr(backDate, formatFlight));
                    tvReachDateWeek.setText(DateUtil.convertToStr(backDate, "EE"));
                },backDate,goDate,-1,context);
                break;
            case R.id.rl_cabin:
                // The ids are the cabinType codes, in display order economy(1), super economy(2),
                // business(4), first(3). The current choice is therefore found by id, not by list
                // position.
                List<CustomPopBean> cabinList = new ArrayList<>();
                CustomPopBean model = null;

                model = new CustomPopBean(1, getResources().getString(R.string.cabin_economy));
                cabinList.add(model);
                model = new CustomPopBean(2, getResources().getString(R.string.cabin_super_economy));
                cabinList.add(model);
                model = new CustomPopBean(4, getResources().getString(R.string.cabin_business_class));
                cabinList.add(model);
                model = new CustomPopBean(3, getResources().getString(R.string.cabin_intl_first_class));
                cabinList.add(model);

                // Observable.from runs synchronously here, so the entry whose id equals cabinType
                // is already flagged selected when the popup is built.
                Observable.from(cabinList)
                        .filter(popModel->popModel.getId()==cabinType)
                        .subscribe(popModel->popModel.setSelcet(true));

                new CustomPopupWindow(R.string.flight_choose_cabin,popModel->{
                    tvCabin.setText(popModel.getName());
                    cabinType = popModel.getId();
                },cabinList,context);
                break;
            case R.id.tv_adult_quantity://成人數量
                // Adult ids start at 1: entry i of the adult_quantity array gets id i+1, so the
                // third entry means 3 adults. If no id equals adultQuantity, nothing is
                // preselected.
                List<CustomPopBean> roomList = new ArrayList<>();
                String[] adults = getResources().getStringArray(R.array.adult_quantity);
                for (int i = 0; i < adults.length; i++) {
                    CustomPopBean custom = new CustomPopBean(i+1, adults[i]);
                    roomList.add(custom);
                }

                for(CustomPopBean popModel:roomList){
                    if (popModel.getId()==adultQuantity){
                        popModel.setSelcet(true);
                        break;
                    }
                }
                new CustomPopupWindow("成人数",popModel->{
                    adultQuantity=popModel.getId();
                    tvAdultQuantity.setText(adultQuantity+"人");
                },roomList,context);

                break;
            case R.id.tv_child_quantity://兒童數量
                // Child ids start at 0, unlike adults: entry i of child_quantity gets id i, so the
                // first entry means no children.
                List<CustomPopBean> checkInNumList = new ArrayList<>();
                String[] childs = getResources().getStringArray(R.array.child_quantity);
                for (int i = 0; i < childs.length; i++) {
                    CustomPopBean custom = new CustomPopBean(i, childs[i]);
                    checkInNumList.add(custom);
                }

                for(CustomPopBean popModel:checkInNumList){
                    if (popModel.getId()==childQuantity){
                        popModel.setSelcet(true);
                        break;
                    }
                }
                new CustomPopupWindow("儿童数",popModel->{
                    childQuantity=popModel.getId();
                    tvChildQuantity.setText(childQuantity+"人");
                },checkInNumList,context);
                break;
        }
    }

    /**
     * 交換地點
     */
    private void exchangeAction() {
        // Branches on label text, not on the fields. If only the arrival label shows a city, that
        // city moves to departure and the arrival side resets to its placeholder with a null
        // field. The next branch handles the mirror case.
        if (tvGoLocation.getText().toString().equals("出发城市") && !tvReachLocation.getText().toString().equals("到达城市")){
            takeoffCity = landingCity;
            landingCity = null;
            tvReachLocation.setText("到达城市");
            tvGoLocation.setText(takeoffCity.getName());
        }else if (!tvGoLocation.getText().toString().equals("出发城市") && tvReachLocation.getText().toString().equals("到达城市")){
            landingCity = takeoffCity;
            takeoffCity = null;
            tvGoLocation.setText("出发城市");
            tvReachLocation.setText(landingCity.getName());
        }else if (!tvGoLocation.getText().toString().equals("出发城市") && !tvGoLocation.getText().toString().equals("到达城市") ){
            // Reached only when both labels show cities, because the earlier branches have ruled
            // out exactly one being a placeholder. The fields are swapped through a temporary.
            // When both labels are placeholders, no branch runs.
            CityInfoBean _takeoffCity = takeoffCity;
            takeoffCity = landingCity;
            landingCity = _takeoffCity;
            tvGoLocation.setText(takeoffCity.getName());
            tvReachLocation.setText(landingCity.getName());
        }
        // Both sides are persisted after any branch, so a side that was cleared stores empty name
        // and code strings.
        saveTakeoffCity();
        saveLandingCity();
    }

    private void searchAction(){
        // With no network, only the connection toast is shown and none of the field checks run.
        boolean isNetWork = NetWorkUtil.isNetWorkConnected();
        if (isNetWork) {
            // Checks run in order and only the first failing one shows a toast. The search starts
            // only when every check passes.
            if (StrUtil.isEmpty(tvGoLocation.getText().toString())
            || tvGoLocation.getText().toString().equals("出发城市")) {
                ToastUtils.showShort("请选择出发城市");
            } else if (StrUtil.isEmpty(tvReachLocation.getText().toString())
                     || tvReachLocation.getText().toString().equals("到达城市")) {
                ToastUtils.showShort("请选择到达城市");
            } else if (StrUtil.isEmpty(tvGoDate.getText().toString())
            || tvGoDate.getText().toString().equals("出发日期")) {
                ToastUtils.showShort("请选择出发日期");
            } else if (isRoundTrip && StrUtil.isEmpty(tvReachDate.getText().toString())
                    || tvReachDate.getText().toString().equals("到达日期")) {
                ToastUtils.showShort("请选择到达日期");
            } else if (takeoffCity.getCityName().equals(landingCity.getCityName())) {
                ToastUtils.showShort("出发城市和到达城市不能相同");
            } else if (adultQuantity+childQuantity>9){
                ToastUtils.showShort("乘客总数（不含婴儿）多于9人，请拨打4000000000进行预订");
            }else {

                SPUtil.put("IntlTakeoffCity", takeoffCity.getName());
                SPUtil.put("IntlTakeoffCityIATACode", takeoffCity.getCode());

                SPUtil.put("IntlLandingCity", landingCity.getName());
                SPUtil.put("IntlLandingCityIATACode", landingCity.getCode());

                // Dates are stored in seconds. doBusiness multiplies the departure value by 1000
                // when reading it back.
                SPUtil.put("IntlGowayDate", goDate/1000);
                // A one-way search stores 0 as the return date, whatever backDate holds.
                SPUtil.put("IntlBackwayDate", isRoundTrip ? backDate/1000 : 0L);
                SPUtil.put("IntlCabinType", cabinType);
                SPUtil.put("IntlAdultQuantity", adultQuantity);
                SPUtil.put("IntlChildQuantity", childQuantity);
                SPUtil.put("IntlIsRoundTrip",isRoundTrip);
                // The intent carries no extras; the query is handed over only through the SPUtil
                // values written above.
                Intent intent = new Intent();
                intent.setClass(context, IntlFlightQueryListActivity.class);
                startActivity(intent);
            }
        }else {
            ToastUtils.showShort("网络未连接,请检查网络设置");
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
    /**
     * 初始化國際機票城市
     */
    private void initIntlFightCityInfo(List<CityInfoBean> list_city){
        // A null or empty local city list triggers a network fetch. On success, that fetch comes
        // back into this method with the server's list when it holds cities.
        if (list_city!=null && list_city.size()>0){
            //获取缓存信息
            sourceCityList = list_city;
            // Restores the last chosen cities by matching stored names against city names. A label
            // is set only on a match.
            String takeoffAirportName = SPUtil.get("IntlTakeoffCity","");
            String landingAirportName = SPUtil.get("IntlLandingCity","");
            for (CityInfoBean city : list_city) {
                if (city.getName().equals(takeoffAirportName)) {
                    takeoffCity = city;
                    tvGoLocation.setText(takeoffAirportName);
                } else if (city.getName().equals(landingAirportName)) {
                    landingCity = city;
                    tvReachLocation.setText(landingAirportName);
                }
            }
        }else {
            // Here the list was null or empty, so the cities are requested from the server
            // instead.
            getIntlFlightCityInfo();
        }
    }
    /**
     * 获取国际机票城市数据
     */
    private void getIntlFlightCityInfo() {
        // The loading dialog is tagged "intlFlightCityInfo"; the retry path shows it again under a
        // different tag.
        showLoadingDialog(R.string.loading_get_city,"intlFlightCityInfo");

        IntlFlightCityApi api = new IntlFlightCityApi();
        api.setOnNextListener(new HttpOnNextListener<ArrayList<CityInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<CityInfoBean> resultData, String mothead) {
                IntlFlightQueryActivity.this.hideLoadingDialog();
                // An empty or null server list only hides the dialog. sourceCityList stays null,
                // and this method is not re-entered, so no further request loops.
                if (resultData != null && resultData.size() > 0) IntlFlightQueryActivity.this.initIntlFightCityInfo(resultData);
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                IntlFlightQueryActivity.this.hideLoadingDialog();
                // errorType -1 shows the server's message as a toast. Any other type offers Retry,
                // which re-sends the same api object with this same listener, so a retry can fail
                // and prompt again. It also offers Back, which closes the activity.
                if (errorType == -1) {
                    ToastUtils.showShort(errorMessage);
                } else {
                    new AlertDialog(IntlFlightQueryActivity.this.context, R.string.retry, R.string.back,
                            R.string.dialog_network_unstable, new AlertDialog.AlertClickListener() {
                        @Override
                        public void onConfirm() {
                            IntlFlightQueryActivity.this.showLoadingDialog(R.string.loading_get_city,"updateCityInfo");
                            api.startRequest(IntlFlightQueryActivity.this.context);
                        }

                        @Override
                        public void onCancle() {
                            IntlFlightQueryActivity.this.context.finish();
                        }
                    }).show();
                }
            }
        });
        api.startRequest(this.context);
    }

    /**
     * Writes both the display name and the code. The name is what initIntlFightCityInfo matches on
     * the next load, and a null city clears both keys to empty strings.
     */
    public void saveTakeoffCity(){
        if (takeoffCity != null) {
            SPUtil.put("IntlTakeoffCity", takeoffCity.getName());
            SPUtil.put("IntlTakeoffCityIATACode", takeoffCity.getCode());
        }else {
            SPUtil.put("IntlTakeoffCity", "");
            SPUtil.put("IntlTakeoffCityIATACode", "");
        }
    }

    /**
     * Mirror of saveTakeoffCity for the arrival side, using the IntlLandingCity keys. It runs
     * after the arrival picker returns a city and at the end of every exchangeAction.
     */
    public void saveLandingCity()
    {
        if (landingCity != null) {
            SPUtil.put("IntlLandingCity", landingCity.getName());
            SPUtil.put("IntlLandingCityIATACode", landingCity.getCode());
        }else {
            SPUtil.put("IntlLandingCity", "");
            SPUtil.put("IntlLandingCityIATACode", "");
        }
    }
}
