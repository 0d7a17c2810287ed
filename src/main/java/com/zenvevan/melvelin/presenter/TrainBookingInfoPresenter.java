/*
 * Drives the train booking submit flow as a chain of requests. getPassengerVerify checks the
 * passengers, and on success getReasonCode asks whether a reason code is needed. The result then
 * goes either to the view through doReasonCode or straight to submitOrder. A placed order ends in
 * submitSuccess, a dialog that calls AppManager's removeActivityToHome and opens either a new
 * train query or the train order list. Each request uses the held activity for startRequest and
 * hides its loading indicator on both outcomes. syncEmployeeList merges a page of employees into
 * the application-wide list, and setAssurancePirce renders a price label.
 */
package com.zenvevan.melvelin.presenter;

import android.content.Intent;
import android.widget.TextView;

import com.zenvevan.melvelin.activity.order.OrderTrainListActivity;
import com.zenvevan.melvelin.activity.train.TrainBookInfoActivity;
import com.zenvevan.melvelin.activity.train.TrainQueryActivity;
import com.zenvevan.melvelin.api.EmployeeApi;
import com.zenvevan.melvelin.api.TrainGetReasonCodeApi;
import com.zenvevan.melvelin.api.TrainPassengerVerifyApi;
import com.zenvevan.melvelin.api.TrainPlaceOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.TrainNeedReasonCodeBean;
import com.zenvevan.melvelin.common.AppManager;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.interfaces.ITrainBookInfoView;
import com.zenvevan.melvelin.request.PassengerVerifyParams;
import com.zenvevan.melvelin.request.ZalraLioParams;
import com.zenvevan.melvelin.request.TrainReasonParams;
import com.lib.app.core.tool.JSONTools;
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
 * ------------------------
 * * 火车票预订界面
 * ------------------------
 */
public class TrainBookingInfoPresenter extends BasePresenter<ITrainBookInfoView> {

    /**
     * Screen that owns this presenter: the Context for every request, the result dialog and the
     * intents, and the activity finished after the dialog choice.
     */
    private TrainBookInfoActivity activity;

    public TrainBookingInfoPresenter(TrainBookInfoActivity activity) {
        this.activity = activity;
    }

    /*
     * 火车票预订时，先校验乘机人信息
     * */
    public void getPassengerVerify(TrainReasonParams reasonParams, ZalraLioParams orderParams){
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_train_reason,"trainPassengerVerify");
        }
        // The verify request body is built only from orderParams, wrapped in
        // PassengerVerifyParams; reasonParams are just carried forward to the reason-code step.
        String reasonStr= JSONTools.objectToJson(new PassengerVerifyParams(orderParams));
        TrainPassengerVerifyApi api=new TrainPassengerVerifyApi(reasonStr);
        api.setOnNextListener(new HttpOnNextListener<TrainNeedReasonCodeBean>() {
            @Override
            public void onSuccess(TrainNeedReasonCodeBean resultData, String mothead) {
                // The chain continues to getReasonCode only while the view is attached, so a
                // verification that returns after the screen is gone ends there.
                if (isViewAttach()) {
                    getView().hideLoading();
                    getReasonCode(reasonParams,orderParams);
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

    /**
     * MethodName：getReasonCode
     * Description 预订前的原因码查询
     * */
    public void getReasonCode(TrainReasonParams reasonParams, ZalraLioParams orderParams){

        if (isViewAttach()) {
            getView().showLoading(R.string.loading_submit_order,"trainGetReasonCode");
        }

        String params= JSONTools.objectToJson(reasonParams);
        TrainGetReasonCodeApi api=new TrainGetReasonCodeApi(params);
        api.setOnNextListener(new HttpOnNextListener<TrainNeedReasonCodeBean>() {
            @Override
            public void onSuccess(TrainNeedReasonCodeBean resultData, String mothead) {
                //判断是否需要原因码   true:需要  false:不需要
                if (isViewAttach()&&resultData.isNeed&&resultData.reasonCodes.size()>0){
                    getView().hideLoading();
                    // Loading is hidden here because no further request starts; orderParams go
                    // along with the result since this presenter keeps no copy of them.
                    getView().doReasonCode(resultData,orderParams);
                }else { //不需要原因码提交订单
                    // This step's loading indicator is left up; submitOrder shows its own and
                    // hides it when the order request finishes.
                    submitOrder(orderParams);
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

    /*
     * 提交订单
     * */
    public void submitOrder(ZalraLioParams params){
        getView().showLoading(R.string.loading_submit_order,"trainPlaceOrder");
        // The whole ZalraLioParams object is serialized as the order request body.
        String request = JSONTools.objectToJson(params);
        TrainPlaceOrderApi api = new TrainPlaceOrderApi(request);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                getView().hideLoading();
                // Only a successful placement opens the result dialog; a failure leaves the user
                // on the booking screen with the error toast.
                submitSuccess();
            }

            @Override
            public void onFailure(String errorMessage, int errorType) {
                getView().hideLoading();
                ToastUtils.showShort(errorMessage);
            }
        });
        api.startRequest(activity);
    }

    /*
     * 提交成功后
     * */
    public void submitSuccess(){
        new AlertDialog(activity,R.string.continue_book,
                R.string.view_the_order,
                R.string.dialog_order_success,
                new AlertDialog.AlertClickListener() {
                    @Override
                    public void onConfirm() {
                        // Both choices first call removeActivityToHome, then start the next screen
                        // and finish this one: confirm opens TrainQueryActivity, cancel opens
                        // OrderTrainListActivity.
                        AppManager.getAppManager().removeActivityToHome(activity);
                        Intent intent = new Intent(activity,TrainQueryActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }

                    @Override
                    public void onCancle() {
                        AppManager.getAppManager().removeActivityToHome(activity);
                        Intent intent = new Intent(activity,OrderTrainListActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }).show();
    }

    /**
     * 	返回所有的乘机人供用户选择---更新员工
     * */
    public void syncEmployeeList() {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_get_contcts,"UpdateEmployeeInfo");
        }

        // LastUpdateDate is fixed at 0L and Name at an empty string on every call; only PageIndex
        // varies, read from HSAppliction, with 20 entries per page.
        Map<String,Object> params = new LinkedHashMap<>();
        params.put("CMPID", SPUtil.get("CMPID", ""));
        params.put("CustID", HSAppliction.getLoginResult().CustId);
        params.put("LastUpdateDate",0L);
        params.put("PageIndex",HSAppliction.getEmployIndex());
        params.put("PageSize", 20);
        params.put("Name","");

        EmployeeApi api = new EmployeeApi(params);
        api.setOnNextListener(new HttpOnNextListener(){
            @Override
            public void onSuccess(Object resultData, String mothead) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    // The new page is appended to the shared list first, so the de-duplication
                    // below covers old and new entries together.
                    HSAppliction.addEmployeeList((List<EmployeeBean>)resultData);
                    // distinct keeps the first employee seen for each UID, in list order: [A uid
                    // 1, B uid 2, A2 uid 1] becomes [A, B]. With no scheduler, Observable.from
                    // emits synchronously, so this list is complete before setEmployeeList
                    // replaces the shared one.
                    List<EmployeeBean> employeeDtoList = new ArrayList<>();
                    //过滤去掉重复的通讯录并更新
                    Observable.from(HSAppliction.getEmployeeList())
                            .distinct(employee -> employee.UID)
                            .subscribe(employee -> employeeDtoList.add(employee));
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

    /**
     * Does nothing if tvPrice is null. With price exactly 0, only count and unit are shown (count
     * 2, unit "pcs" gives "2pcs"). Otherwise "￥" and the price from StrUtil.doubleFormat in
     * default_red_orange are followed by " / unit" when count is 0, or else by " X " plus count
     * and unit. For example, price 30 and count 2 give "￥", the formatted 30, then " X 2pcs".
     */
    public void setAssurancePirce(TextView tvPrice, double price, int count, String unit) {
        if (tvPrice!=null) {
            if (price == 0){
                TextSpanUtil.create(activity).addSection(count+unit).showIn(tvPrice);
            }
            else {
                if (count == 0) {
                    TextSpanUtil.create(activity)
                            .addSection("￥")
                            .addForeColorSection(StrUtil.doubleFormat(price),
                                    R.color.default_red_orange)
                            .addSection(" / " + unit)
                            .showIn(tvPrice);
                }else {
                    TextSpanUtil.create(activity)
                            .addSection("￥")
                            .addForeColorSection(StrUtil.doubleFormat(price),
                                    R.color.default_red_orange)
                            .addSection(" X " +count + unit)
                            .showIn(tvPrice);
                }
            }
        }
    }
}
