/*
 * Collects the results the hotel booking flow gathers before an order is placed. These are the
 * guarantee, special-requirement, reason, approval, credit card and vetting beans, along with room
 * count, meals, arrival time, memo, the individual flag and stay dates. All fields are public and
 * unset until filled.
 */
package com.zenvevan.melvelin.bean;

/**
 * **********************************************************************************************
 *
 * @说明：酒店定制预定信息
 * <p/>
 * *********************************************************************************************
 */
public class HotelCustomOrderInfoBean {

    public HotelNeedGuaranteeIBean needGuaranteeBean;//保留token,用于判断是否为入住日担保,

    public HotelSpecialRequirementBean specialBean;//保留特殊要求token

    public HotelReasonCodeBean reasonCode;//保留违背差标原因

    public HotelNeedApprovalBean needApprovalBean;//保留审批人token

    public HotelCreditCardInfoBean creditBean;//保留信用卡token

    public HotelVettingPersonBean vettingPerson;//保留审批人token

    public int roomNumber;//房间数量

    public int breakfastNumber;//餐数

    public String additionRemark;//酒店特殊要求

    public String arriveTime;//到店时间

    public String OrderMemo;//订单备注(订单申请原因）

    public boolean IsIndividual;//是否个人预订（员工非常用商务差旅人员）

    public long checkInDate;//入住时间

    public long checkOutDate;//离店时间
}
