/*
 * Runs the international flight result list. For the outbound leg it builds a JSON query from
 * saved preferences and sends it to the server; for the return leg it makes no request and reuses
 * the full result set passed in the launching intent. Either path ends with the view's
 * setFlightData receiving an IntlFlightAllInfoBean. Filtering is done locally afterwards:
 * screenFlights keeps the flights whose outbound or return segment passes the selected filters,
 * then reports whether any filter item is selected. The held activity supplies the intent, the
 * request context and the dialog host.
 */
package com.zenvevan.melvelin.presenter;

import com.alibaba.fastjson.JSONObject;
import com.zenvevan.melvelin.activity.intlflight.IntlFlightQueryListActivity;
import com.zenvevan.melvelin.api.IntlFlightsApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.IntlFlightAllInfoBean;
import com.zenvevan.melvelin.bean.IntlFlightFilter;
import com.zenvevan.melvelin.bean.IntlFlightFilterItem;
import com.zenvevan.melvelin.bean.IntlFlightInfo;
import com.zenvevan.melvelin.interfaces.IIntlFlightQueryListView;
import com.zenvevan.melvelin.util.IntlFlightUtils;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntlFlightQueryListPresenter  extends BasePresenter<IIntlFlightQueryListView> {
    //yyyy-MM-dd
    private String formatFlight = "yyyy-MM-dd";
    /**
     * Used to read the "flightAllInfo" extra, as the context for starting requests and building
     * the retry dialog, and finished when the user backs out of that dialog.
     */
    private IntlFlightQueryListActivity activity;

    public IntlFlightQueryListPresenter(IntlFlightQueryListActivity activity) {
        this.activity = activity;
    }

    /**
     * 查询国际航班
     */
    public void queryIntlFlights(boolean isBackTrip,boolean isRoundTrip) {
        if (!isBackTrip) {
            queryIntlFlights(isRoundTrip);
        } else {
            // Parses the extra off the main thread (Schedulers.io) and delivers on the main
            // thread, and only while the view is attached. A missing extra yields an empty bean
            // rather than an error, and any thrown error is only printed.
            Observable.create((Observable.OnSubscribe<IntlFlightAllInfoBean>) subscriber -> {
                String strAllFlgiht = activity.getIntent().getStringExtra("flightAllInfo");
                if (strAllFlgiht != null) {
                    IntlFlightAllInfoBean allInfoBean = JSONObject.parseObject(strAllFlgiht, IntlFlightAllInfoBean.class);
                    // The filter list is recomputed from the parsed flights with true passed to
                    // getFilterList, instead of being taken from the extra as it stands.
                    allInfoBean.setIntlFilterList(IntlFlightUtils.getFilterList(allInfoBean.getIntlFlightInfos(),true));
                    subscriber.onNext(allInfoBean);
                }else{
                    subscriber.onNext(new IntlFlightAllInfoBean());
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(allInfoBean -> {
                        if (isViewAttach()) {
                            getView().setFlightData(allInfoBean);
                        }
                    }, throwable -> throwable.printStackTrace());
        }
    }

    /**
     * 查询数据
     */

    public String getQueryData(boolean isRoundTrip) {

        // Segments are put into the array in order: outbound first, then return. For example, a
        // one-way query gives RouteType 1 with one segment, and a round trip gives RouteType 2
        // with two.
        org.json.JSONObject queryFlight = new org.json.JSONObject();
        try
        {
            JSONArray SegmentList = new JSONArray();
            org.json.JSONObject goObj = new org.json.JSONObject();
            goObj.put("DepartureTimeLong", SPUtil.get("IntlGowayDate", 0l))
                    .put("DepartureAirport", SPUtil.get("IntlTakeoffCityIATACode",""))
                    .put("ArrivalAirPort", SPUtil.get("IntlLandingCityIATACode",""));
            SegmentList.put(goObj);
            // The return segment swaps the takeoff and landing IATA codes and departs on
            // IntlBackwayDate instead of IntlGowayDate.
            if(isRoundTrip){
                org.json.JSONObject backObj = new org.json.JSONObject();
                backObj.put("DepartureTimeLong", SPUtil.get("IntlBackwayDate", 0l))
                        .put("DepartureAirport", SPUtil.get("IntlLandingCityIATACode",""))
                        .put("ArrivalAirPort", SPUtil.get("IntlTakeoffCityIATACode",""));
                SegmentList.put(backObj);
            }

            // A passenger entry is added only for a positive count. With 2 adults and 0 children
            // the list holds just {PassengerType 1, PassengerNumber 2}; with both counts at 0 it
            // stays empty.
            JSONArray PassengerList = new JSONArray();
            int AdultQuantity = (int) SPUtil.get("IntlAdultQuantity",0);
            if(AdultQuantity>0){
                org.json.JSONObject adultObj = new org.json.JSONObject();
                adultObj.put("PassengerType", 1)
                        .put("PassengerNumber", AdultQuantity);
                PassengerList.put(adultObj);
            }
            int childQuantity = (int) SPUtil.get("IntlChildQuantity",0);
            if(childQuantity>0){
                org.json.JSONObject childObj = new org.json.JSONObject();
                childObj.put("PassengerType", 2)
                        .put("PassengerNumber", childQuantity);
                PassengerList.put(childObj);
            }
            queryFlight.put("CmpId", SPUtil.get("CMPID", ""))
                    .put("RouteType", isRoundTrip?2:1)
                    .put("ClassType", SPUtil.get("IntlCabinType",1))
                    .put("DirectFlight", false)
                    .put("AirLine", "")
                    .put("PassengerList", PassengerList)
                    .put("SegmentList", SegmentList);
        } catch (JSONException e) {
            // The exception is only printed, and whatever fields were put before the failure are
            // still returned as the body.
            e.printStackTrace();
        }
        return queryFlight.toString();
    }

    /**
     * Shows the loading view, then sends the body built by getQueryData. On success it passes the
     * whole result to the view; on failure it hides loading and either toasts or offers a retry.
     */
    public void queryIntlFlights(boolean isRoundTrip) {
        if (isViewAttach()) {
            //显示进度条
            getView().showLoading(R.string.loading_get_flight, "intlflights");
        }

        IntlFlightsApi api = new IntlFlightsApi(getQueryData(isRoundTrip),isRoundTrip);
        api.setOnNextListener(new HttpOnNextListener<IntlFlightAllInfoBean>(){
            @Override
            public void onSuccess(IntlFlightAllInfoBean resultData,String mothead) {

                //把总数据传过去
                MyLog.i(isViewAttach() + "=航班查询总数=" + resultData.getAllFlightInfos().size());

                if (isViewAttach()) {
                    getView().setFlightData(resultData);
                }
            }

            @Override
            public void onFailure(String errorMessage,int errorType) {
                if (isViewAttach()) {
                    //隐藏进度条
                    getView().hideLoading();
                }

                // Error type -1 gets only a toast. Any other type opens a dialog where Retry
                // resends and Back finishes the activity.
                if (errorType == -1) {
                    ToastUtils.showShort(errorMessage);
                } else {
                    AlertDialog alertDialog = new AlertDialog(activity, R.string.retry, R.string.back, R.string.dialog_network_unstable, new AlertDialog.AlertClickListener() {
                        @Override
                        public void onConfirm() {
                            getView().showLoading(R.string.loading_get_flight, "intlflights");
                            // Retry reuses the same api instance, so the query body built when
                            // queryIntlFlights was first called is sent again, not rebuilt from
                            // current preferences.
                            api.startRequest(activity);
                        }

                        @Override
                        public void onCancle() {
                            activity.finish();
                        }
                    });
                    alertDialog.show();
                }
            }
        });
        api.startRequest(activity);
    }

    /**
     * 根据筛选条件，刷新列表
     */
    public void screenFlights(List<IntlFlightFilter> filterList, List<IntlFlightInfo> flightList, boolean isBackTrip) {
        // Segment index 0 selects the outbound leg and 1 the return leg. Flights lacking that
        // segment are dropped before isScreen is called, so get(segment) is reached only for
        // flights that have it.
        if (isViewAttach()) {
            int tmp = 0;
            if(isBackTrip){
                tmp = 1;
            }
            int segment = tmp;

            List<IntlFlightInfo> flightGroups = new ArrayList<>();
            if (flightList != null) {
                // No scheduler is set, so the stream runs synchronously on the calling thread and
                // flightGroups is complete before refreshUI is called. A null flightList gives an
                // empty list.
                Observable.from(flightList)
                        .filter(intlFlightInfo -> intlFlightInfo.haveSegment(segment))
                        .filter(flightInfo -> flightInfo.getIntFlightSegments().get(segment).isScreen(filterList))
                        .subscribe(flightInfo -> {
                            // Marks the flight object that was passed in, so the change is also
                            // seen through the caller's list.
                            flightInfo.setBackTrip(isBackTrip);
                            flightGroups.add(flightInfo);
                        });
            }
            getView().refreshUI(flightGroups, isHaveFilter(filterList));
        }
    }

    /**
     * Returns true at the first selected item in any filter. It returns false for a null list, an
     * empty list, or when no item is selected.
     */
    public boolean isHaveFilter(List<IntlFlightFilter> filterList) {
        if (filterList != null) {
            for (IntlFlightFilter filter : filterList) {
                for (IntlFlightFilterItem item : filter.getItem()) {
                    if (item.isSelect()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
