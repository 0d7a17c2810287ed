/*
 * Hotel order form callbacks over BaseView. The reason-code and approver callbacks each receive
 * the HotelOrderParams together with the bean describing what is needed. Guarantee info arrives
 * through its own setter, doOrderSuccess gets order numbers as a string map, and setChoosePeople
 * gets a list of employees.
 */
package com.zenvevan.melvelin.interfaces;

import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.HotelNeedApprovalBean;
import com.zenvevan.melvelin.bean.HotelNeedGuaranteeIBean;
import com.zenvevan.melvelin.bean.HotelNeedReasonCodeBean;
import com.zenvevan.melvelin.request.HotelOrderParams;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：酒店订单详情接口类
 */

public interface IHotelBookingInfoView extends BaseView {

    /**
     * 设置errs超标提示UI
     *
     * @param params           订单参数
     * @param reasonCodeBean   超标信息
     */
    void doReasonCode(HotelOrderParams params, HotelNeedReasonCodeBean reasonCodeBean);

    /**
     * 设置orgs审批人UI
     *
     * @param params           订单参数
     * @param approvalBean     审批人信息
     */
    void doApprovalPeople(HotelOrderParams params, HotelNeedApprovalBean approvalBean);

    /**
     * 设置需要担保人信息UI
     *
     * @param guaranteeInfoBean 担保信息
     */
    void setCreditGuaranteeInfo(HotelNeedGuaranteeIBean guaranteeInfoBean);

    /**
     * Same HashMap of strings as IAbroadHotelBookingInfoView.doOrderSuccess.
     */
    void doOrderSuccess(HashMap<String, String> orderNo);

    void setChoosePeople(List<EmployeeBean> employeeBeanList);

}
