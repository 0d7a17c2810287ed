/*
 * Submits an overseas hotel booking through up to three server calls, each started by the previous
 * response. getApprovalPeople checks the approval rules and may call getReasonCode, and each path
 * that needs no user choice ends in placeHotelOrder. When an approver or a reason must be chosen,
 * the same params object goes to the view through doApprovalPeople or doReasonCode instead. Every
 * call shows a loading view tagged with its name and touches the view only while it is attached,
 * but a failure toast is shown even when the view is detached. syncHotelCustomerInfo is separate:
 * it fetches one page of employees into the app-wide list and removes duplicates by UID.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.hotelAbroad.AbroadHotelBookingInfoActivity;
import com.zenvevan.melvelin.api.AbroadHotelGetReasonCodeApi;
import com.zenvevan.melvelin.api.EmployeeApi;
import com.zenvevan.melvelin.api.HotelGetApprovalInfoApi;
import com.zenvevan.melvelin.api.HotelPlaceOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.HotelNeedApprovalBean;
import com.zenvevan.melvelin.bean.HotelNeedReasonCodeBean;
import com.zenvevan.melvelin.bean.HotelVettingPersonBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.dialog.OrderSuccessDialog;
import com.zenvevan.melvelin.interfaces.IAbroadHotelBookingInfoView;
import com.zenvevan.melvelin.request.AbroadHotelOrderParams;
import com.zenvevan.melvelin.request.AbroadHotelReasonParams;
import com.zenvevan.melvelin.request.HotelGetApprovalPersonParams;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * @desc: 酒店预定
 */
public class AbroadHotelBookingInfoPresenter extends BasePresenter<IAbroadHotelBookingInfoView> {

    /**
     * Used as the request context for every startRequest and as the owner of the rule-failure
     * dialog.
     */
    AbroadHotelBookingInfoActivity activity;

    public AbroadHotelBookingInfoPresenter(AbroadHotelBookingInfoActivity activity) {
        this.activity = activity;
    }


    /**
     * 更新员工数据
     */
    public void syncHotelCustomerInfo() {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_get_contcts, "UpdateEmployeeInfo");
        }
        // Asks for a page of 20 at the index kept by HSAppliction, with LastUpdateDate 0 and an
        // empty Name. LinkedHashMap keeps the keys in insertion order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("CMPID", SPUtil.get("CMPID", ""));
        params.put("CustID", HSAppliction.getLoginResult().CustId);
        params.put("LastUpdateDate", 0L);
        params.put("PageIndex", HSAppliction.getEmployIndex());
        params.put("PageSize", 20);
        params.put("Name", "");
        EmployeeApi api = new EmployeeApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    // The new page is appended to the shared list, and the list is then rebuilt
                    // keeping the first entry for each UID; for example UIDs A, B, A become A, B.
                    // The merge is skipped when the view is detached.
                    HSAppliction.addEmployeeList((List<EmployeeBean>) resultData);
                    List<EmployeeBean> employeeDtoList = new ArrayList<>();
                    Observable.from(HSAppliction.getEmployeeList())
                            .distinct(employeeDto -> employeeDto.UID)
                            .subscribe(employeeDto -> employeeDtoList.add(employeeDto));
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
     * 获取审批人
     */
    public void getApprovalPeople(AbroadHotelOrderParams hotelOrderParams) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_submit_order, "hotelGetApprovalInfo");
        }
        // The order params are wrapped in HotelGetApprovalPersonParams and sent as JSON.
        String request = JSONTools.objectToJson(new HotelGetApprovalPersonParams(hotelOrderParams));
        HotelGetApprovalInfoApi api = new HotelGetApprovalInfoApi(request);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                if (isViewAttach()) {
                    HotelNeedApprovalBean needApprovalBean = (HotelNeedApprovalBean) resultData;
                    if (needApprovalBean != null) {
                        // The checks run in order. A rule failure shows a dialog and ends the
                        // flow. Next comes required approval with at least one vetting person.
                        // Anything else places the order directly. Loading is only hidden on the
                        // paths that stop here, because the next request shows it again under its
                        // own tag.
                        if (!needApprovalBean.CanPassValidation) {
                            getView().hideLoading();
                            final OrderSuccessDialog dialog = new OrderSuccessDialog(
                                    activity, "不符合审批规则");
                            dialog.show();
                            dialog.setOnConfirmListener(() -> dialog.dismiss());
                        } else if (needApprovalBean.IsApproval
                                && needApprovalBean.VettingPersons != null
                                && needApprovalBean.VettingPersons.size() > 0) {
                            // A single approver is applied without asking. If that approver's
                            // IsApproval is true, reason codes are fetched before ordering;
                            // otherwise the order is placed. With two or more approvers the view
                            // chooses, and loading is left showing.
                            if (needApprovalBean.VettingPersons.size() == 1) {
                                HotelVettingPersonBean vettingPersonBean = needApprovalBean.VettingPersons.get(0);
                                hotelOrderParams.setVettingPerson(vettingPersonBean);
                                if (vettingPersonBean.IsApproval) {
                                    getReasonCode(hotelOrderParams);
                                } else {
                                    placeHotelOrder(hotelOrderParams);
                                }
                            } else {
                                getView().doApprovalPeople(hotelOrderParams, needApprovalBean);
                            }
                        } else {
                            placeHotelOrder(hotelOrderParams);
                        }
                    } else {
                        // A null result ends the flow with a toast and no order is placed.
                        getView().hideLoading();
                        ToastUtils.showShort("获取审批人信息失败");
                    }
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
     * 获取原因代码
     */
    public void getReasonCode( AbroadHotelOrderParams hotelOrderModel) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_submit_order, "hotelGetReasonCode");
        }
        // The reason request is built from the member rate of the room's rate plan plus the
        // individual flag, so getRoomInfos().Room.RatePlans must all be non-null before this call.
        AbroadHotelReasonParams hotelReasonModel = new AbroadHotelReasonParams(hotelOrderModel.getRoomInfos()
                .Room.RatePlans.MemberRate, hotelOrderModel.isIndividual());
        String reasonStr = JSONTools.objectToJson(hotelReasonModel);
        AbroadHotelGetReasonCodeApi api = new AbroadHotelGetReasonCodeApi(reasonStr);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                if (isViewAttach()) {
                    HotelNeedReasonCodeBean needReasonCodeBean = (HotelNeedReasonCodeBean) resultData;
                    if (needReasonCodeBean != null) {
                        // Both lists must be non-empty for the view to collect reasons. For
                        // example, 2 customers and 0 reasons lead straight to placeHotelOrder.
                        // Both lists are read without null checks.
                        if (needReasonCodeBean.Customers.size() > 0 && needReasonCodeBean.ReasonList.size() > 0) {
                            getView().doReasonCode( hotelOrderModel, needReasonCodeBean);
                        } else {
                            placeHotelOrder(hotelOrderModel);
                        }
                    } else {
                        getView().hideLoading();
                        ToastUtils.showShort("获取差旅政策信息失败");
                    }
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
     * 下单
     */
    public void placeHotelOrder( AbroadHotelOrderParams hotelOrderModel) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_submit_order, "hotelPlaceOrder");
        }
        // The whole params object, including any approver set earlier, is sent as the order body.
        String request = JSONTools.objectToJson(hotelOrderModel);
        HotelPlaceOrderApi api = new HotelPlaceOrderApi(request);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object resultData, String mothead) {
                if (isViewAttach()) {
                    getView().hideLoading();
                    // The result map goes to doOrderSuccess; a null map only hides the loading
                    // view.
                    HashMap<String, String> map = (HashMap<String, String>) resultData;
                    if (map != null) {
                        getView().doOrderSuccess(map);
                    }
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
