/*
 * Drives the flight change (rebooking) form in the same way: each call shows a tagged loading
 * indicator, sends one request through an Api object, and passes the result to the view only while
 * it is attached, with a toast on failure. It loads the initial change-booking data, with a
 * retry-or-leave dialog on failure, then fetches cabin refund/change rules and a booking hint, and
 * submits the change order as JSON. Policy checks run locally over the passengers passed in,
 * checking each one's allowed cabins and economy discount limit against the outbound flight and,
 * on round trips, the return flight.
 */
package com.zenvevan.melvelin.presenter;

import android.widget.TextView;

import com.zenvevan.melvelin.activity.flight.FlightChangeBookingInfoActivity;
import com.zenvevan.melvelin.api.CabinpoliciesApi;
import com.zenvevan.melvelin.api.FlightChangeBookInitInfoApi;
import com.zenvevan.melvelin.api.FlightHintApi;
import com.zenvevan.melvelin.api.SaveFlightChangeOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.AirChangeBookInit;
import com.zenvevan.melvelin.bean.AirChangePassenger;
import com.zenvevan.melvelin.bean.FlightBean;
import com.zenvevan.melvelin.bean.HintBean;
import com.zenvevan.melvelin.bean.ReasonCodeInfoBean;
import com.zenvevan.melvelin.bean.RefundPolicyBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.interfaces.IFlightChangeBookInfoView;
import com.zenvevan.melvelin.request.FlightChangeBookInitInfoParams;
import com.zenvevan.melvelin.request.FlightChangeOrderParams;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：机票改签预订信息
 */
public class FlightChangeBookingInfoPresenter extends BasePresenter<IFlightChangeBookInfoView> {
    /**
     * Used as the context for requests, span builders and the retry dialog, and finished when the
     * user backs out of a failed init load.
     */
    private FlightChangeBookingInfoActivity activity;

    public FlightChangeBookingInfoPresenter(FlightChangeBookingInfoActivity activity) {
        this.activity = activity;
    }

    //提交订单
    public void submitOrder(FlightChangeOrderParams flightOrderModel) {
        // Taken before the request so that the success log can report how long the submit took.
        final long startTime = System.currentTimeMillis();

        if (isViewAttach()) {
            getView().showLoading(R.string.loading_wait, "saveChangeOrder");
        }

        SaveFlightChangeOrderApi api = new SaveFlightChangeOrderApi(JSONTools.objectToJson(flightOrderModel));
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                // Success is reported without a payload; the view decides what follows, and the
                // loading indicator is not hidden here.
                if (isViewAttach()) {
                    MyLog.i("123", "提交订单时间=" + (DateUtil.currentTimeMillis() - startTime));
                    getView().doSubmitSuccess();
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if(isViewAttach()){
                getView().hideLoading();
                }
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

    //获取舱位退改签规则
    public void getCabinpolicies(FlightBean flightModel) {
        // Nothing happens for a null flight, so no loading indicator is left showing.
        if (flightModel != null) {
            if(isViewAttach()){
            getView().showLoading(R.string.loading, "cabinpolicies");
            }
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("Airline", flightModel.getAirlineCode());
            params.put("CabinCode", flightModel.getCabinBean().CabinCode);
            params.put("TakeoffDate", flightModel.getTakeoffTime());
            params.put("IsCommision", flightModel.getCabinBean().IsCommision);
            // City codes come from shared preferences, not from the flight bean, and an unset code
            // becomes an empty string on its side of the hyphen.
            params.put("City", SPUtil.get("TakeoffCityCode", "") + "-" + SPUtil.get("LandingCityCode", ""));

            CabinpoliciesApi api = new CabinpoliciesApi(params);
            api.setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onSuccess(Object resultData, String mothead) {
                    if (isViewAttach()) {
                        getView().hideLoading();
                        getView().showCabinpolicies((RefundPolicyBean) resultData);
                    }
                }

                @Override
                public void onFailure(String errorMessage, int errorType) {
                    if (isViewAttach()) {
                        getView().hideLoading();
                    }
                    ToastUtils.showShort(errorMessage);
                }
            });
            api.startRequest(activity);
        }
    }

    /**
     * 获取去程和返程基础信息的非白名单
     */
    public ReasonCodeInfoBean getReasonCodeInfoAll(List<AirChangePassenger> employeeDtos, FlightBean goFlight, FlightBean backFilght) {
        // Round-trip status is read from shared preferences, so the return flight is checked only
        // when that flag is set and the flight is non-null.
        boolean IsRoundTrip = (boolean) SPUtil.get("IsRoundTrip", false);

        // Unlike the new-booking check, every passenger in the given list is checked with no
        // vetting filter; the first violation found is returned, and null means none.
        for (AirChangePassenger employeeBean : employeeDtos) {
            ReasonCodeInfoBean bean = null;
            if (goFlight != null) {
                //去程航班基础信息的白名单机制判断
                bean = getReasonCodeInfo(goFlight, employeeBean);
            }

            if (bean == null && IsRoundTrip && backFilght != null) {
                //返程航班基础信息的白名单机制判断
                bean = getReasonCodeInfo(backFilght, employeeBean);
            }

            if (bean != null) {
                return bean;
            }
        }

        return null;
    }

    /**
     * 基础信息的白名单机制判断
     */
    public ReasonCodeInfoBean getReasonCodeInfo(FlightBean flightDto, AirChangePassenger employeeBean) {
        //舱位
        String cabin = flightDto.getCabinBean().CabinType;
        //折扣
        double discount = flightDto.getCabinBean().Discount;

        //判断机票是否符合差旅政策的白名单机制
        List<String> iCabins = employeeBean.TripLimitationBean.TicketCabinsAllowed;
        // The cabin must be one of the allowed cabins. Code 2 is returned for a cabin not in the
        // list.
        if (!iCabins.contains(cabin)) { //舱位限制
            return new ReasonCodeInfoBean(2);
        } else {
            // A discount limit applies only to the economy cabin; other allowed cabins pass.
            if (cabin.equals("经济舱")) {
                //单独判断经济舱折扣
                double iEcoMinDiscount = employeeBean.TripLimitationBean.TicketMinDiscount / 10.0d;
                if (discount > iEcoMinDiscount) { //航班折扣超过限制折扣
                    return new ReasonCodeInfoBean(3);
                }
            }
        }

        return null;
    }

    /**
     * 获取改签订单初始化信息
     */
    public void getFlightChangeBookInitInfo(FlightChangeBookInitInfoParams infoParams) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_wait, "getFlightChangeBookInitInfo");
        }

        FlightChangeBookInitInfoApi api = new FlightChangeBookInitInfoApi(JSONTools.objectToJson(infoParams));
        api.setOnNextListener(new HttpOnNextListener<AirChangeBookInit>() {
            @Override
            public void onSuccess(AirChangeBookInit serviceCharges, String mothead) {
                // Loading is hidden on every attached success, even when the body is null, in
                // which case the view is simply not updated.
                if (isViewAttach()) {
                    getView().hideLoading();
                }
                if (isViewAttach() && serviceCharges != null){
                    getView().showBookInitInfo(serviceCharges);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach()) {
                    getView().hideLoading();
                }
                ToastUtils.showShort(errorMessage);

                // The retry button resends the same Api with the same listener, so repeated
                // failures reopen this dialog; the back button closes the activity, since the form
                // cannot work without this data.
                new AlertDialog(activity, R.string.retry, R.string.back, R.string.dialog_network_unstable, new AlertDialog.AlertClickListener() {
                    @Override
                    public void onConfirm() {
                        getView().showLoading(R.string.loading, "getFlightChangeBookInitInfo");
                        api.startRequest(activity);
                    }

                    @Override
                    public void onCancle() {
                        activity.finish();
                    }
                }).show();
            }
        });

        api.startRequest(activity);
    }

    
    //航班订单提示语
    public void getFlightHint() {
        // The hint is fetched without a loading indicator, so success needs no hide call.
        FlightHintApi api = new FlightHintApi();
        api.setOnNextListener(new HttpOnNextListener<HintBean>() {
            @Override
            public void onSuccess(HintBean hintBean, String mothead) {
                if (isViewAttach()) {
                    getView().showFlightHint(hintBean);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach()) {
                    getView().hideLoading();
                }
                ToastUtils.showShort(errorMessage);
            }
        });

        api.startRequest(activity);
    }

    //设置保障价格
    public void setAssurancePrice(TextView tvPrice, double price, int count, String unit) {
        if (tvPrice != null) {
            // A zero price shows just the count and unit, such as "1u" for count 1 and unit "u".
            if (price == 0) {
                TextSpanUtil.create(activity).addSection(count + unit).showIn(tvPrice);
            } else {
                // A zero count with a price reads as a per-unit rate, "￥" plus the red-orange
                // formatted price plus " / " and the unit.
                if (count == 0) {
                    TextSpanUtil.create(activity).addSection("￥").addForeColorSection(StrUtil.doubleFormat(price), R.color.default_red_orange)
                            .addSection(" / " + unit).showIn(tvPrice);
                } else {
                    // Otherwise the formatted price is multiplied out in text, for example price
                    // 20, count 3 and unit "u" give "￥20 X 3u" if doubleFormat drops the decimals.
                    TextSpanUtil.create(activity).addSection("￥").addForeColorSection(StrUtil.doubleFormat(price), R.color.default_red_orange)
                            .addSection(" X " + count + unit).showIn(tvPrice);
                }
            }
        }
    }
}
