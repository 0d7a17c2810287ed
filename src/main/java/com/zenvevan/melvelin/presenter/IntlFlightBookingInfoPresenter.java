/*
 * Drives the international flight booking screen. getServiceChare fetches booking-init data for
 * the chosen flight, puts the flight's fare on it, starts an employee-list sync and shows the
 * result, and submitOrder posts the completed order. Failures toast the server message, and a
 * service-charge failure also opens a dialog that either re-sends the same request or finishes the
 * activity. The employee sync merges one page into the application-wide list held by HSAppliction
 * and then removes duplicates by UID. setAssurancePirce formats a price-and-count label into a
 * TextView.
 */
package com.zenvevan.melvelin.presenter;

import android.widget.TextView;

import com.zenvevan.melvelin.activity.intlflight.IntlFlightBookingInfoActivity;
import com.zenvevan.melvelin.api.EmployeeApi;
import com.zenvevan.melvelin.api.IntlFlightServiceChargeApi;
import com.zenvevan.melvelin.api.IntlFlightSubmitOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.IntlFlightBookInfo;
import com.zenvevan.melvelin.bean.IntlFlightBookInit;
import com.zenvevan.melvelin.bean.IntlFlightResultBean;
import com.zenvevan.melvelin.calendar.DateUtil;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.IIntlFlgihtBookInfoView;
import com.zenvevan.melvelin.request.IntlFlightOrderParams;
import com.zenvevan.melvelin.request.IntlFlightServerChare;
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

public class IntlFlightBookingInfoPresenter extends BasePresenter<IIntlFlgihtBookInfoView> {

    private IntlFlightBookingInfoActivity activity;
    public IntlFlightBookingInfoPresenter(IntlFlightBookingInfoActivity activity) {this.activity = activity;}

    /**
     * 订单下单
     * @param orderParams
     */
    public void submitOrder(IntlFlightOrderParams orderParams){
        // Used only to log the elapsed milliseconds when the order succeeds.
        final long startTime = System.currentTimeMillis();
        if (isViewAttach()){
            getView().showLoading(R.string.loading_wait,"placeorder");
        }
        IntlFlightSubmitOrderApi api = new IntlFlightSubmitOrderApi(JSONTools.objectToJson(orderParams));
        api.setOnNextListener(new HttpOnNextListener<IntlFlightResultBean>() {
            @Override
            public void onSuccess(IntlFlightResultBean flightResultBean, String mothead) {
                if (isViewAttach()){
                    long time = DateUtil.currentTimeMillis() - startTime;
                    MyLog.i("123", "时间=" + time);
                    // The view receives both the server result and the params it submitted.
                    getView().doSubmitSuccess(flightResultBean,orderParams);
                }
            }

            @Override
            public void onFailure(String errorMessage,int errorType) {
                if (isViewAttach()){
                    getView().hideLoading();
                }
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);

    }

    /**
     * 通讯录同步
     * */
    public void syncEmployeeList(){
        // LinkedHashMap keeps the parameters in insertion order. The request asks for one page of
        // 20 at HSAppliction's current page index, with LastUpdateDate 0, and an empty CMPID when
        // none is stored.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("CMPID", SPUtil.get("CMPID",""));
        params.put("CustID",HSAppliction.getLoginResult().CustId);
        params.put("LastUpdateDate",0L);
        params.put("PageIndex",HSAppliction.getEmployIndex());
        params.put("PageSize",20);
        params.put("Name","");
        params.put("isInternational",true);
        EmployeeApi employeeListParms = new EmployeeApi(params);
            employeeListParms.setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onSuccess(Object resultData, String mothead) {
                    if (isViewAttach()){
                        getView().hideLoading();
                        // The result is cast unchecked to a list of EmployeeBean and appended to
                        // the global list, so overlapping pages can bring duplicates.
                        HSAppliction.addEmployeeList((List<EmployeeBean>) resultData);

                        List<EmployeeBean> employeeDtoList = new ArrayList<>();
                        // distinct keeps the first entry for each UID and runs synchronously. For
                        // example, [A(u1), B(u2), A2(u1)] becomes [A, B], and that replaces the
                        // global list.
                        Observable.from(HSAppliction.getEmployeeList())
                                .distinct(employeeDto -> employeeDto.UID)
                                .subscribe(employeeDto -> employeeDtoList.add(employeeDto));
                        HSAppliction.setEmployeeList(employeeDtoList);
                    }
                }

                @Override
                public void onFailure(String errorMessage,int errorType) {
                    if (isViewAttach()){
                        getView().hideLoading();
                    }
                    ToastUtils.showShort(errorMessage);
                }
            });
            employeeListParms.startRequest(activity);
    }
    /**
     * The loading indicator shown here is hidden either by the failure path or, on success, by
     * syncEmployeeList's callbacks.
     */
    public void getServiceChare(final IntlFlightBookInfo flightInfo){
        if(isViewAttach()){
            getView().showLoading(R.string.loading_get_contcts,"intlFlightservicecharge");
        }

        IntlFlightServerChare flightServerChare = new IntlFlightServerChare(flightInfo);
        final IntlFlightServiceChargeApi api = new IntlFlightServiceChargeApi(JSONTools.objectToJson(flightServerChare));
         api.setOnNextListener(new HttpOnNextListener<IntlFlightBookInit>() {
             @Override
             public void onSuccess(IntlFlightBookInit flightBook, String mothead) {
                 if (isViewAttach()&& flightBook != null){
                     flightBook.setPrice(flightInfo.getFareInfo());
                     // The sync starts before showBookinfo and runs on its own, and its callbacks
                     // hide the loading indicator.
                     syncEmployeeList();
                     getView().showBookinfo(flightBook);
                 }
             }

             @Override
             public void onFailure(String errorMessage, int errorType) {
                 if (isViewAttach()){
                     getView().hideLoading();
                 }
                 ToastUtils.showShort(errorMessage);

                 // Retry reuses the same api object and listener, so another failure opens the
                 // dialog again. Back finishes the booking activity.
                 AlertDialog dialog = new AlertDialog(IntlFlightBookingInfoPresenter.this.activity, R.string.retry, R.string.back, R.string.dialog_network_unstable, new AlertDialog.AlertClickListener() {
                     @Override
                     public void onConfirm() {
                         getView().showLoading(R.string.loading,"intlFlightservicecharge");
                         api.startRequest(activity);
                     }

                     @Override
                     public void onCancle() {
                         IntlFlightBookingInfoPresenter.this.activity.finish();
                     }
                 });
                 dialog.show();
             }
         });
         api.startRequest(activity);
    }

    /**
     * There are three cases, and a null tvPrice does nothing. Price exactly 0.0 shows only count
     * and unit, so count 2 with unit "份" gives "2份". Count 0 gives "￥" plus the formatted price in
     * red-orange, then " / 份". Otherwise it gives "￥" plus the price, then " X 2份".
     */
    public void setAssurancePirce(TextView tvPrice, double price, int count,String unit){
        if (tvPrice != null){
            if (price == 0.0){
                TextSpanUtil.create(activity).addSection(count+unit).showIn(tvPrice);
            }else {
                if (count == 0){
                    TextSpanUtil.create(activity)
                            .addSection("￥")
                            .addForeColorSection(StrUtil.doubleFormat(price), R.color.default_red_orange)
                            .addSection(" / " + unit)
                            .showIn(tvPrice);
                }else{
                    TextSpanUtil.create(activity)
                            .addSection("￥")
                            .addForeColorSection(StrUtil.doubleFormat(price), R.color.default_red_orange)
                            .addSection(" X " + count + unit)
                            .showIn(tvPrice);
                }
            }
        }

    }



}
