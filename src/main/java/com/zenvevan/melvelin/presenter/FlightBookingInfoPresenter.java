/*
 * Drives the flight booking form: each public method shows a loading indicator keyed by a tag,
 * starts one network request through an Api object with a success/failure listener, and hands the
 * result to the attached view only while it is still attached. Order submission, cabin
 * refund/change rules, service charges and the booking hint all follow this path, and failures
 * show a toast. The service-charge and employee-list calls are chained: when the application-wide
 * employee list is empty after service charges arrive, a page of employees is fetched and merged
 * before the loading indicator is hidden. Travel-policy checks run locally against each employee's
 * allowed cabins and minimum discount.
 */
package com.zenvevan.melvelin.presenter;

import android.widget.TextView;

import com.zenvevan.melvelin.activity.flight.FlightBookingInfoActivity;
import com.zenvevan.melvelin.api.CabinpoliciesApi;
import com.zenvevan.melvelin.api.EmployeeApi;
import com.zenvevan.melvelin.api.FlightHintApi;
import com.zenvevan.melvelin.api.FlightServiceChargeApi;
import com.zenvevan.melvelin.api.PlaceOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.FlightBean;
import com.zenvevan.melvelin.bean.FlightResultBean;
import com.zenvevan.melvelin.bean.FlightServiceCharge;
import com.zenvevan.melvelin.bean.FlightSubmitDetailBean;
import com.zenvevan.melvelin.bean.HintBean;
import com.zenvevan.melvelin.bean.ReasonCodeInfoBean;
import com.zenvevan.melvelin.bean.RefundPolicyBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.common.PersonMgr;
import com.zenvevan.melvelin.interfaces.IFlightBookInfoView;
import com.zenvevan.melvelin.request.FlightOrderParams;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.MyLog;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.zenvevan.melvelin.widget.AlertDialog;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Description：机票预订信息
 */
public class FlightBookingInfoPresenter extends BasePresenter<IFlightBookInfoView> {
    /**
     * Serves as the context for every request, span builder and dialog here, and is finished when
     * the user declines to retry loading service charges.
     */
    private FlightBookingInfoActivity activity;

    public FlightBookingInfoPresenter(FlightBookingInfoActivity activity) {
        this.activity = activity;
    }

    //提交订单
    public void submitOrder(FlightOrderParams flightOrderModel, final FlightSubmitDetailBean submitDetailBean) {
        // Start of the submit, used only to log how long the request took once it succeeds.
        final long startTime = System.currentTimeMillis();

        if (isViewAttach()) {
            getView().showLoading(R.string.loading_wait, "placeorder");
        }

        // The whole order model is serialised to JSON as the request body.
        PlaceOrderApi api = new PlaceOrderApi(JSONTools.objectToJson(flightOrderModel));
        api.setOnNextListener(new HttpOnNextListener<FlightResultBean>() {
            @Override
            public void onSuccess(FlightResultBean flightResultDto, String mothead) {
                // Loading is not hidden here; after success the view's doSubmitSuccess takes over.
                if (isViewAttach()) {
                    MyLog.i("123", "提交订单时间=" + (DateUtil.currentTimeMillis() - startTime));
                    getView().doSubmitSuccess(flightResultDto, submitDetailBean);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                // The toast is shown even when the view has detached, since it does not depend on
                // the view.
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
        // A null flight makes this a no-op: no loading is shown and no request is made.
        if (flightModel != null) {
            if(isViewAttach()){
            getView().showLoading(R.string.loading, "cabinpolicies");
            }

            Map<String, Object> params = new LinkedHashMap<>();
            params.put("Airline", flightModel.getAirlineCode());
            params.put("CabinCode", flightModel.getCabinBean().CabinCode);
            params.put("TakeoffDate", flightModel.getTakeoffTime());
            params.put("IsCommision", flightModel.getCabinBean().IsCommision);
            // The route is read from the stored takeoff and landing city codes and joined with a
            // hyphen, each defaulting to an empty string when unset.
            params.put("City", SPUtil.get("TakeoffCityCode", "") + "-" + SPUtil.get("LandingCityCode", ""));


            CabinpoliciesApi api = new CabinpoliciesApi(params);
            api.setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onSuccess(Object resultData, String mothead) {
                    if (isViewAttach()) {
                        getView().hideLoading();
                        // The untyped listener delivers an Object, so the result is cast to the
                        // policy bean the view expects.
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
    public ReasonCodeInfoBean getReasonCodeInfoAll(FlightBean goFlight, FlightBean backFilght) {
        // The round-trip flag comes from shared preferences, not from the flights passed in, so a
        // non-null return flight is checked only when that flag is set.
        boolean IsRoundTrip = (boolean) SPUtil.get("IsRoundTrip", false);
        PersonMgr personMgr = PersonMgr.getInstance();
        // Walks the shared employee list in order and returns the first policy violation found,
        // checking the outbound flight before the return flight for each employee; null means no
        // vetted employee breaks policy.
        for (EmployeeBean employeeBean : personMgr.getEmployeeList()) {
            //不需要审核的预订人
            if (!employeeBean.NeedFlightVetting) {
                // Employees whose flight bookings need no vetting are never checked against the
                // policy.
                continue;
            }

            ReasonCodeInfoBean bean = null;
            if (goFlight != null) {
                //去程航班基础信息的白名单机制判断
                bean = getResaonCodeInfo(goFlight, employeeBean);
            }

            if (bean == null && IsRoundTrip && backFilght != null) {
                //返程航班基础信息的白名单机制判断
                bean = getResaonCodeInfo(backFilght, employeeBean);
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
    public ReasonCodeInfoBean getResaonCodeInfo(FlightBean flightDto, EmployeeBean employeeBean) {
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
            // Only the economy cabin has a discount limit; any other allowed cabin passes without
            // a discount check.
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
     * 员工列表为空时，同步员工列表
     */
    private void syncEmployeeList() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("CMPID", SPUtil.get("CMPID", ""));
        params.put("CustID", HSAppliction.getLoginResult().CustId);
        // A last-update date of zero asks for the list without any incremental cutoff, one page of
        // 20 at the page index held by the application.
        params.put("LastUpdateDate", 0l);
        params.put("PageIndex", HSAppliction.getEmployIndex());
        params.put("PageSize", 20);
        params.put("Name", "");

        EmployeeApi api = new EmployeeApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {

                // Hiding the loading here closes the indicator that getServiceChare left open
                // while this sync ran.
                if (isViewAttach()) {
                    getView().hideLoading();
                    // The fetched page is appended to the application-wide list first, so the
                    // deduplication below runs over old and new entries together.
                    HSAppliction.addEmployeeList((List) resultData);
                    List<EmployeeBean> employeeDtoList = new ArrayList<>();
                    //按UID去重
                    Observable.from(HSAppliction.getEmployeeList())
                            .distinct(employeeDto -> employeeDto.UID)
                            .subscribe(employeeDto -> employeeDtoList.add(employeeDto));
                    // Replaces the shared list with the deduplicated copy, which
                    // getReasonCodeInfoAll later iterates through PersonMgr.
                    HSAppliction.setEmployeeList(employeeDtoList);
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

    //获取服务费
    public void getServiceChare(String postData) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_wait, "flightservicecharge");
        }

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("CommissionIds", postData);

        FlightServiceChargeApi api = new FlightServiceChargeApi(map);
        api.setOnNextListener(new HttpOnNextListener<List<FlightServiceCharge>>() {
            @Override
            public void onSuccess(List<FlightServiceCharge> serviceCharges, String mothead) {

                if (isViewAttach() && serviceCharges != null){
                    // When no employees are cached yet, the loading indicator stays up and
                    // syncEmployeeList hides it on completion; otherwise it is hidden right away.
                    // Service charges are shown in both cases.
                    if (HSAppliction.getEmployeeList().isEmpty()){
                        syncEmployeeList();
                    }else {
                        getView().hideLoading();
                    }

                    getView().showServiceCharge(serviceCharges);
                }
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                if (isViewAttach()) {
                    getView().hideLoading();
                }
                ToastUtils.showShort(errorMessage);

                // Offers a retry or a way back: retrying reuses the same Api object and listener,
                // so a further failure brings up this dialog again, while going back closes the
                // activity.
                new AlertDialog(activity, R.string.retry, R.string.back, R.string.dialog_network_unstable, new AlertDialog.AlertClickListener() {
                    @Override
                    public void onConfirm() {
                        getView().showLoading(R.string.loading, "flightservicecharge");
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
        // No loading is shown before this request, and success does not touch the loading
        // indicator.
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
    public void setAssurancePirce(TextView tvPrice, double price, int count, String unit) {
        if (tvPrice != null) {
            // A zero price shows only the count and unit, for example count 2 with unit "u" gives
            // "2u".
            if (price == 0) {
                TextSpanUtil.create(activity).addSection(count + unit).showIn(tvPrice);
            } else {
                // With a price but a count of zero the text reads as per unit, "￥" plus the
                // formatted price in red-orange plus " / " and the unit.
                if (count == 0) {
                    TextSpanUtil.create(activity).addSection("￥").addForeColorSection(StrUtil.doubleFormat(price), R.color.default_red_orange)
                            .addSection(" / " + unit).showIn(tvPrice);
                } else {
                    // With both price and count the text is "￥", the formatted price in
                    // red-orange, then " X " with the count and unit, for example price 30, count
                    // 2 and unit "u" give "￥30 X 2u" if doubleFormat drops the decimals.
                    TextSpanUtil.create(activity).addSection("￥").addForeColorSection(StrUtil.doubleFormat(price), R.color.default_red_orange)
                            .addSection(" X " + count + unit).showIn(tvPrice);
                }
            }
        }
    }
}
