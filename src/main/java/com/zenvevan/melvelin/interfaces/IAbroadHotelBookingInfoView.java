package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.HotelNeedApprovalBean;
import com.zenvevan.melvelin.bean.HotelNeedReasonCodeBean;
import com.zenvevan.melvelin.request.AbroadHotelOrderParams;

import java.util.HashMap;

/**
 * 描述：海外酒店订单详情接口类
 */

public interface IAbroadHotelBookingInfoView extends BaseView {

    /**
     * 设置errs超标提示UI
     *
     * @param params         订单参数
     * @param reasonCodeBean 超标信息
     */
    void doReasonCode(AbroadHotelOrderParams params, HotelNeedReasonCodeBean reasonCodeBean);

    /**
     * 设置orgs审批人UI
     *
     * @param params     订单参数
     * @param approvalBean 审批人信息
     */
    void doApprovalPeople(AbroadHotelOrderParams params, HotelNeedApprovalBean approvalBean);


    /**
     * Called after the order is placed. The order number arrives as a string map, not a single
     * value, and its keys are set by the caller.
     */
    void doOrderSuccess(HashMap<String, String> orderNo);
}
