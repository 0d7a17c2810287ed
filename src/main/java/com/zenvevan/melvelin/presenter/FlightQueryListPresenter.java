/*
 * Loads flight search results for one leg of a trip, either as an ordinary search or as a change
 * search on an existing order, and narrows a loaded flight list by screening conditions. Both
 * query methods read their request fields from SPUtil preferences, show a loading indicator, and
 * start a request bound to the activity. On success the FlightAllInfoBean goes to the attached
 * view. On failure the view's loading is hidden and the user gets either a short toast or a
 * retry/back dialog. screenFlights works synchronously on a list already held by the caller and
 * hands the result to the view's refreshUI.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.flight.FlightQueryListActivity;
import com.zenvevan.melvelin.api.FlightsApi;
import com.zenvevan.melvelin.api.FlightsChangeApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.FlightAllInfoBean;
import com.zenvevan.melvelin.bean.FlightCabinBean;
import com.zenvevan.melvelin.bean.FlightInfoBean;
import com.zenvevan.melvelin.bean.FlightScreenFactorBean;
import com.zenvevan.melvelin.interfaces.IFlightQueryListView;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class FlightQueryListPresenter extends BasePresenter<IFlightQueryListView> {
    /**
     * Used as the context for requests and dialogs, and finished when the user picks back in the
     * failure dialog.
     */
    private FlightQueryListActivity activity;

    public FlightQueryListPresenter(FlightQueryListActivity activity) {
        this.activity = activity;
    }

    /**
     * A fromType of 18 selects the change query; every other value runs the ordinary flight
     * search.
     */
    public void queryFlights(boolean isBackTrip, int fromType) {
        if (fromType == 18) {
            queryFlightChange(isBackTrip);
        } else {
            queryFlightInfo(isBackTrip);
        }
    }


    /**
     * 查询航班改签
     *
     * @param isBackTrip 是否是返程
     */
    public void queryFlightChange(boolean isBackTrip) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_get_flight, "flights");
        }
        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("OrderID", SPUtil.get("ChangeOrderID", ""));
        params.put("PnrID", SPUtil.get("ChangePnrID", ""));
        // The outbound leg sends the go segment and GowayDate, while the return leg sends the back
        // segment and the stored BackwayDate, still under the GowayDate key.
        if (!isBackTrip) {
            params.put("SegmentID", SPUtil.get("ChangeSegmentIDGo", ""));
            params.put("GowayDate", SPUtil.get("GowayDate", 0L));
        } else {
            params.put("SegmentID", SPUtil.get("ChangeSegmentIDBack", ""));
            params.put("GowayDate", SPUtil.get("BackwayDate", 0L));
        }
        // Cabin type is fixed at 0 here, whereas the ordinary search reads the stored value.
        params.put("CabinType", 0);
        FlightsChangeApi api = new FlightsChangeApi(params);
        api.setOnNextListener(new HttpOnNextListener<FlightAllInfoBean>() {
            @Override
            public void onSuccess(FlightAllInfoBean resultData, String mothead) {
                // The count is logged before the attach check, so it is written even when the view
                // is gone.
                MyLog.i(isViewAttach() + "=航班查询总数=" + resultData.flightInfoList.size());
                if (isViewAttach()) {
                    getView().setFlightData(resultData);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach()) {
                    getView().hideLoading();
                }
                // An errorType of -1 only shows a "sorry, no flights found" toast and leaves the
                // activity open; any other type offers retry or back.
                if (errorType == -1) {
                    ToastUtils.showShort("很抱歉，没有查询到航班信息!");
                } else {
                    new AlertDialog(activity, R.string.retry, R.string.back, R.string.dialog_network_unstable,
                            new AlertDialog.AlertClickListener() {
                                @Override
                                public void onConfirm() {
                                    getView().showLoading(R.string.loading_get_flight, "flights");
                                    // Retry resends the same api object with the params built
                                    // earlier, so it does not re-read SPUtil.
                                    api.startRequest(activity);
                                }

                                @Override
                                public void onCancle() {
                                    activity.finish();
                                }
                            }).show();
                }
            }
        });
        api.startRequest(activity);
    }

    /**
     * 查询航班信息
     *
     * @param isBackTrip 是否是返程
     */
    public void queryFlightInfo(boolean isBackTrip) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_get_flight, "flights");
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("CMPID", SPUtil.get("CMPID", ""));
        // For the return leg, take-off and landing are swapped. For example, stored take-off PEK
        // and landing SHA produce a request taking off from SHA and landing at PEK, with the
        // airport-type flags swapped along with them.
        if (!isBackTrip) {
            //出发城市
            params.put("TakeoffCity", SPUtil.get("TakeoffCityAirPortCode", ""));
            params.put("TakeoffCityType", SPUtil.get("TakeoffIsAirport", 0));
            //到达城市
            params.put("LandingCity", SPUtil.get("LandingCityAirPortCode", ""));
            params.put("LandingCityType", SPUtil.get("LandingIsAirport", 0));
            //时间
            params.put("GowayDate", SPUtil.get("GowayDate", 0L));
        } else {
            //出地城市与到地城市调换,时间
            params.put("TakeoffCity", SPUtil.get("LandingCityAirPortCode", ""));
            params.put("TakeoffCityType", SPUtil.get("LandingIsAirport", 0));
            params.put("LandingCity", SPUtil.get("TakeoffCityAirPortCode", ""));
            params.put("LandingCityType", SPUtil.get("TakeoffIsAirport", 0));

            params.put("GowayDate", SPUtil.get("BackwayDate", 0L));
        }
        // BackwayDate is always 0 and the leg's date goes in GowayDate, so each leg is requested
        // on its own; IsRoundTrip is 1 only for the return leg.
        params.put("BackwayDate", 0L);
        params.put("BackwayTimeTo", 0);
        // If no cabin type has been stored, 1 is sent.
        params.put("CabinType", SPUtil.get("CabinType", 1));
        params.put("IsRoundTrip", isBackTrip ? 1 : 0);
        FlightsApi api = new FlightsApi(params);
        api.setOnNextListener(new HttpOnNextListener<FlightAllInfoBean>() {
            @Override
            public void onSuccess(FlightAllInfoBean resultData, String mothead) {
                MyLog.i(isViewAttach() + "=航班查询总数=" + resultData.flightInfoList.size());
                if (isViewAttach()) {
                    getView().setFlightData(resultData);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach()) {
                    getView().hideLoading();
                }
                if (errorType == -1) {
                    ToastUtils.showShort("很抱歉，没有查询到航班信息!");
                } else {
                    new AlertDialog(activity, R.string.retry, R.string.back, R.string.dialog_network_unstable,
                            new AlertDialog.AlertClickListener() {
                                @Override
                                public void onConfirm() {
                                    // As in the change query, retry reuses this api object and the
                                    // parameters built when the search began.
                                    getView().showLoading(R.string.loading_get_flight, "flights");
                                    api.startRequest(activity);
                                }

                                @Override
                                public void onCancle() {
                                    activity.finish();
                                }
                            }).show();
                }
            }
        });
        api.startRequest(activity);
    }

    /**
     * 航班筛选
     *
     * @param screenBean 筛选条件
     * @param flightList 航班详情
     */
    public void screenFlights(FlightScreenFactorBean screenBean, List<FlightInfoBean> flightList) {
        // Screening runs in two passes: first by flight conditions into groupList, then by cabin
        // into screenList.
        List<FlightInfoBean> groupList = new ArrayList<>();
        // When there is no limit, the whole list is kept; a null flightList gives an empty result
        // in both branches.
        if (screenBean.isNoLimit()) {
            if (flightList != null) {
                groupList.addAll(flightList);
            }
        } else if (flightList != null) {
            // With no schedulers given, Observable.from emits on the calling thread, so groupList
            // is complete before the cabin pass reads it.
            Observable.from(flightList)
                    .filter(flightInfoBean -> screenBean.isScreenFlight(flightInfoBean))
                    .subscribe(flightInfoBean -> groupList.add(flightInfoBean));
        }
        List<FlightInfoBean> screenList = new ArrayList<>();
        // In physical-cabin mode, flights pass through unchanged with all their cabins.
        if (screenBean.isCabinType()) {//按物理仓位来显示,
            screenList.addAll(groupList);
        } else {//按逻辑仓位筛选
            String cabinType = screenBean.getCabinType();
            for (FlightInfoBean infoBean : groupList) {
                // Matching cabins are added to the Cabins list of a copy, so the caller's flight
                // objects are not touched by this loop.
                FlightInfoBean newInfoBean = new FlightInfoBean(infoBean);
                for (FlightCabinBean cabinBean : infoBean.Cabins) {
                    // Matching uses a substring test, so a CabinType that merely contains
                    // cabinType counts as a match, and an empty cabinType matches every cabin.
                    if (cabinBean.CabinType.contains(cabinType)) {
                        newInfoBean.Cabins.add(cabinBean);
                    }
                }
                // Flights with no matching cabin are dropped. Price and CabinType come from the
                // first matching cabin in list order, not from the cheapest one.
                if (newInfoBean.Cabins.size() > 0) {
                    FlightCabinBean cabinBean = newInfoBean.Cabins.get(0);
                    newInfoBean.Price = cabinBean.SalePrice;
                    newInfoBean.CabinType = cabinBean.CabinType;
                    screenList.add(newInfoBean);
                }
            }
        }

        // If the view has detached, the screened list is discarded.
        if (isViewAttach()) {
            getView().refreshUI(screenList);
        }
    }
}
