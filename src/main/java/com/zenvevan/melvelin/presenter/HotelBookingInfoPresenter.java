/*
 * Runs the network steps of the hotel booking page: refreshing the shared employee list, looking
 * up credit-card guarantee rules, and submitting an order. Submission is a chain that starts at
 * getApprovalPeople. From its success handler it calls getReasonCode or placeHotelOrder directly,
 * or hands the order to the view so the user can choose approvers. Each step shows the loading
 * indicator on the attached view and sends its request with the held activity. Chained branches
 * leave the indicator up, because the next step shows it again; the step that ends the chain hides
 * it. Failures hide the indicator when a view is attached, and the error toast is shown either
 * way.
 */
package com.zenvevan.melvelin.presenter;

import com.zenvevan.melvelin.activity.hotel.HotelBookingInfoActivity;
import com.zenvevan.melvelin.api.EmployeeApi;
import com.zenvevan.melvelin.api.HotelGetApprovalInfoApi;
import com.zenvevan.melvelin.api.HotelGetReasonCodeApi;
import com.zenvevan.melvelin.api.HotelGuaranteeApi;
import com.zenvevan.melvelin.api.HotelPlaceOrderApi;
import com.zenvevan.melvelin.api.exception.HttpOnNextListener;
import com.zenvevan.melvelin.base.BasePresenter;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.HotelGuranteeRuleBean;
import com.zenvevan.melvelin.bean.HotelNeedApprovalBean;
import com.zenvevan.melvelin.bean.HotelNeedGuaranteeIBean;
import com.zenvevan.melvelin.bean.HotelNeedReasonCodeBean;
import com.zenvevan.melvelin.bean.HotelOrderSubmitBean;
import com.zenvevan.melvelin.bean.HotelRoomTypeSubmitBean;
import com.zenvevan.melvelin.bean.HotelVettingPersonBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.dialog.OrderSuccessDialog;
import com.zenvevan.melvelin.interfaces.IHotelBookingInfoView;
import com.zenvevan.melvelin.request.HotelGetApprovalPersonParams;
import com.zenvevan.melvelin.request.HotelOrderParams;
import com.zenvevan.melvelin.request.HotelReasonParams;
import com.lib.app.core.tool.JSONTools;
import com.lib.app.core.tool.SPUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * @描述 酒店预定详情页Presenter
 */
public class HotelBookingInfoPresenter extends BasePresenter<IHotelBookingInfoView> {
    /**
     * Hosting activity; every request is started with it, and it is the context for the
     * rule-violation dialog.
     */
    HotelBookingInfoActivity activity;

    public HotelBookingInfoPresenter(HotelBookingInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取最新预订人列表。
     */
    public void syncHotelCustomerInfo() {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_get_contcts, "UpdateEmployeeInfo");
        }
        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, Object> params = new LinkedHashMap<String, Object>();

        params.put("CMPID", SPUtil.get("CMPID", ""));
        params.put("CustID", HSAppliction.getLoginResult().CustId);
        // LastUpdateDate 0 and an empty Name are sent on every call; the page number comes from
        // the application's stored employee index, with 20 employees per page.
        params.put("LastUpdateDate", 0L);
        params.put("PageIndex", HSAppliction.getEmployIndex());
        params.put("PageSize", 20);
        params.put("Name", "");

        EmployeeApi api = new EmployeeApi(params);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object  resultData, String mothead) {
                if (isViewAttach()) {
                    getView().hideLoading();

                    // The new page is appended to the application-wide list. distinct keyed on UID
                    // then keeps only the first employee seen for each UID. Observable.from over a
                    // list emits synchronously, so employeeDtoList is complete before it replaces
                    // the shared list. For example, if stored [A(1), B(2)] gains [B(2), C(3)], the
                    // result is [A, B, C] with the first B kept.
                    HSAppliction.addEmployeeList((List<EmployeeBean>) resultData);
                    List<EmployeeBean> employeeDtoList = new ArrayList<>();
                    Observable.from(HSAppliction.getEmployeeList())
                            .distinct(employeeDto -> employeeDto.UID)
                            .subscribe(employeeDto -> {
                                employeeDtoList.add(employeeDto);
                            });
                    HSAppliction.setEmployeeList(employeeDtoList);

                    getView().setChoosePeople(HSAppliction.getEmployeeList());
                }
            }


            @Override
            public void onFailure(String errorMessage, int errorType) {
                // Only the indicator depends on the view; the toast is shown even when no view is
                // attached.
                if (isViewAttach())
                    getView().hideLoading();

                ToastUtils.showShort(errorMessage);
            }
        });

        api.startRequest(activity);
    }


    /**
     * 获取审批人员信息
     * <p>
     */

    public void getApprovalPeople(final HotelOrderParams hotelOrderParams) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_submit_order, "hotelGetApprovalInfo");
        }

        // The whole order is wrapped in the approval request type and serialized to JSON as the
        // request body.
        HotelGetApprovalPersonParams hotelGetApprovalPersonParams = new HotelGetApprovalPersonParams(hotelOrderParams);
        String jsonStr = JSONTools.objectToJson(hotelGetApprovalPersonParams);

        HotelGetApprovalInfoApi api = new HotelGetApprovalInfoApi(jsonStr);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object  resultData, String mothead) {
                if (isViewAttach()) {
                    HotelNeedApprovalBean needApprovalBean = (HotelNeedApprovalBean) resultData;

                    if (needApprovalBean != null) {
                        // A response that fails validation ends the chain with a dialog. A single
                        // approver is stored on the order; the chain then fetches reason codes if
                        // that approver has IsApproval set, or else places the order. With several
                        // approvers the view takes over. When no approval is needed, or the
                        // approver list is null or empty, the order is placed at once.
                        if (needApprovalBean.CanPassValidation == false) {//不符合审批规则
                            getView().hideLoading();
                            OrderSuccessDialog dialog = new OrderSuccessDialog(activity, "不符合审批规则");
                            dialog.show();
                            dialog.setOnConfirmListener(() -> {
                                dialog.dismiss();
                            });
                        } else if (needApprovalBean.IsApproval && needApprovalBean.VettingPersons != null && needApprovalBean.VettingPersons.size() > 0) {
                            //如果有审批人员，弹出选择框
                            if (needApprovalBean.VettingPersons.size() == 1) {//需选择一次审批人，获取Reasoncode
                                HotelVettingPersonBean vettingPersonBean = needApprovalBean.VettingPersons.get(0);
                                // The passed order object is mutated, so the later reason-code or
                                // order request carries the chosen approver.
                                hotelOrderParams.setVettingPerson(vettingPersonBean);
                                if (vettingPersonBean.IsApproval) {//这个审批人需要差旅
                                    getReasonCode(hotelOrderParams);
                                } else {
                                    placeHotelOrder(hotelOrderParams);
                                }
                            } else {//需多次审批人，换页面
                                // The indicator is not hidden here; the view receives both the
                                // order and the approval response to continue the flow.
                                getView().doApprovalPeople(hotelOrderParams, needApprovalBean);
                            }
                        } else {
                            placeHotelOrder(hotelOrderParams);
                        }
                    } else {
                        // A null result counts as a failure: the indicator is hidden and a fixed
                        // message is shown.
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
     * 获取差旅原因信息
     * <p>
     */

    public void getReasonCode(final HotelOrderParams hotelOrderModel) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_submit_order, "hotelGetReasonCode");
        }

        // Only the member rate of the room's rate plan is sent. The order must already have room
        // info with a Room and RatePlans, since each level is dereferenced here.
        HotelReasonParams hotelReasonModel = new HotelReasonParams(hotelOrderModel.getRoomInfos().Room.RatePlans.MemberRate);

        String jsonStr = JSONTools.objectToJson(hotelReasonModel);

        HotelGetReasonCodeApi api = new HotelGetReasonCodeApi(jsonStr);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object  resultData, String mothead) {
                if (isViewAttach()) {
                    HotelNeedReasonCodeBean needReasonCodeBean = (HotelNeedReasonCodeBean) resultData;
                    if (needReasonCodeBean != null) {
                        // The view is asked to prompt only when both Customers and ReasonList are
                        // non-empty. For example, two customers with an empty ReasonList skip the
                        // prompt, and the order is placed directly.
                        if (needReasonCodeBean.Customers.size() > 0 && needReasonCodeBean.ReasonList.size() > 0) {
                            //如果有差旅原因，弹出选择框
                            getView().doReasonCode(hotelOrderModel, needReasonCodeBean);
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
     * 提交订单
     * <p>
     */

    public void placeHotelOrder(final HotelOrderParams hotelOrderModel) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_submit_order, "hotelPlaceOrder");
        }

        // The complete order object, including any approver set earlier in the chain, is
        // serialized as the body.
        String jsonStr = JSONTools.objectToJson(hotelOrderModel);

        HotelPlaceOrderApi api = new HotelPlaceOrderApi(jsonStr);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object  resultData, String mothead) {
                if (isViewAttach()) {
                    getView().hideLoading();

                    // The result is cast to a string map for the view's success handling; if it is
                    // null, only the indicator is hidden.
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


    /**
     * 获取信用卡担保信息
     * <p>
     */

    public void getCreditGuaranteeInfo(HotelOrderSubmitBean orderSubmitBean, int roomNum, String arriveTime) {
        if (isViewAttach()) {
            getView().showLoading(R.string.loading_get_creditguarantee, "hotelGuarantee");
        }

        // The body is built from the room's rate plan and guarantee rule, plus the stored check-in
        // and check-out dates.
        String p = CreateGuaranteeRequest(orderSubmitBean, roomNum, arriveTime);

        HotelGuaranteeApi api = new HotelGuaranteeApi(p);
        api.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object  resultData, String mothead) {
                if (isViewAttach()) {
                    getView().hideLoading();

                    // The result is cast and passed on unchecked, so the view receives null if the
                    // API returns none.
                    getView().setCreditGuaranteeInfo((HotelNeedGuaranteeIBean) resultData);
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
     * Builds the guarantee request JSON. If the order or its Room is null, nothing is put and the
     * result is "{}". RatePlanID is added only when a rate plan exists. GuranteeRules is added
     * only when that plan has a guarantee rule, with its fields copied one by one under the same
     * names.
     */
    private String CreateGuaranteeRequest(HotelOrderSubmitBean orderSubmitBean, int roomNum, String arriveTime) {
        HotelRoomTypeSubmitBean roomTypeSubmitBean = orderSubmitBean != null ? orderSubmitBean.Room : null;
        JSONObject j = new JSONObject();
        if (orderSubmitBean != null && roomTypeSubmitBean != null) {
            try {
                j.put("HotelID", orderSubmitBean.HotelID);
                j.put("HotelSource", orderSubmitBean.HotelSource);
                j.put("RoomTypeID", roomTypeSubmitBean.RoomId);
                if (roomTypeSubmitBean.RatePlans != null) {
                    j.put("RatePlanID", roomTypeSubmitBean.RatePlans.RatePlanID);
                }
                j.put("NumberOfRooms", roomNum);

                // The dates come from stored preferences, not from the order bean; 0 is sent when
                // no date has been stored.
                j.put("CheckinDate", SPUtil.get("HotelCheckInDate", 0L));
                j.put("CheckoutDate", SPUtil.get("HotelCheckOutDate", 0L));

                j.put("ArriveTime", arriveTime);
                JSONObject gt = new JSONObject();
                HotelGuranteeRuleBean bean = roomTypeSubmitBean.RatePlans != null ? roomTypeSubmitBean.RatePlans.GuranteeRule : null;
                if (bean != null) {
                    gt.put("GuranteeRuleId", bean.GuranteeRuleId);
                    gt.put("Description", bean.Description);
                    gt.put("DateType", bean.DateType);
                    gt.put("StartDate", bean.StartDate);

                    gt.put("EndDate", bean.EndDate);
                    gt.put("WeekSet", bean.WeekSet);
                    gt.put("IsTimeGuarantee", bean.IsTimeGuarantee);
                    gt.put("StartTime", bean.StartTime);
                    gt.put("EndTime", bean.EndTime);
                    gt.put("IsTomorrow", bean.IsTomorrow);

                    gt.put("IsAmountGuarantee", bean.IsAmountGuarantee);
                    gt.put("Amount", bean.Amount);
                    gt.put("GuaranteeType", bean.GuaranteeType);

                    gt.put("ChangeRule", bean.ChangeRule);
                    gt.put("Day", bean.Day);
                    gt.put("Time", bean.Time);
                    gt.put("Hour", bean.Hour);

                    j.put("GuranteeRules", gt);
                }
            } catch (JSONException e) {
                // After a JSONException the fields put so far are still returned as the body.
                e.printStackTrace();
            }
        }

        String s = j.toString();

        return s;
    }

    /**
     * 页面跳转请求码
     */
    public interface RequestCode {
        /**
         * Codes that tell which page result is returning. Interface fields are implicitly public
         * static final.
         */
        int SpecialRequire = 0;
        int AddCreditCard = 1;

        int AddItemNubmer = 100;
    }
}
