/*
 * Carries the detail of an international flight order: identity, order and approval status,
 * booking data, travel purpose, delivery and payment text, segments, passengers, contacts, price
 * detail and whether approval can be submitted. The fields are public and also exposed through
 * getters. The getters for the three lists and for priceDetail replace a null value with a new
 * empty instance and store it, so later reads return that same object. getAdultCount and
 * getChildCount count passengers by their type label.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 国际机票机票订单详情
 *
 */
public class OrderIntlFlightDetailBean implements Serializable {

    public String CmpId;// 公司Id
    public String Id;//: "详情ID",
    public String OrderNo;//: "订单号",
    public String CompanyName;// 所属公司
    public int Status;// 订单状态
    public String StatusName;//: "订单状态名称",
    public int VettingStatus; // 审批状态
    public String VettingStatusName;//: "审批状态名称",
    public long BookingDate;//: 预订时间,
    public String BookingSourceName;//: "预订来源名称",
    public String TypeName;//: "订单类型",
    public String CustId;// custId
    public String Purpose;// 出差事由
    public String CustomItemName;//: "自定义名称",
    public String CustomItemVal;//: "自定义内容值",
    public String DeliveryAddress;// 收取地址
    public String DeliveryTypeName;// 取票类型
    public String PayTypeName;// 付款方式
    public String PayStatusName;//支付状态名称
    public String Applicant;//申请人姓名
    public String ApplicantId;//申请人Id
    public String InstanceID;
    public String TemplateNodeID;
    public String Rules;//改退处理规定
    /**
     * These lists start empty, but as public fields they can be set to null; their getters
     * re-create them in that case.
     */
    public List<IntlBookSegmenet> Segements = new ArrayList<>();// 航段信息
    public List<IntlBookPassenger> Passengers = new ArrayList<>();// 乘机人信息
    public List<ContactBean> Contacts = new ArrayList<>();//: 多联系人信息,
    public ApprovalLevelBean approvalLevelDto;
    public IntlFlightPriceDetail priceDetail; //国际机票价格详情
    public boolean canVetting = false; // 是否可以提交审批


    public String getPurpose() {
        return Purpose;
    }

    public String getCmpId() {
        return CmpId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getId() {
        return Id;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public int getStatus() {
        return Status;
    }

    public String getStatusName() {
        return StatusName;
    }

    public int getVettingStatus() {
        return VettingStatus;
    }

    public String getVettingStatusName() {
        return VettingStatusName;
    }

    public long getBookingDate() {
        return BookingDate;
    }

    public String getBookingSourceName() {
        return BookingSourceName;
    }

    public String getTypeName() {
        return TypeName;
    }

    /**
     * Stores the replacement list in the field, so items a caller adds to the returned list stay
     * on this order.
     */
    public List<IntlBookSegmenet> getSegements() {
        if (Segements == null) {
            Segements = new ArrayList<>();
        }
        return Segements;
    }

    /**
     * Same lazy replacement as getSegements: a null list becomes an empty list kept on the bean.
     */
    public List<IntlBookPassenger> getPassengers() {
        if (this.Passengers == null) {
            this.Passengers = new ArrayList<>();
        }
        return Passengers;
    }

    /**
     * Counts passengers whose PassengerTypeName equals "成人" exactly and returns 0 when the list is
     * null. equals is called on each entry's label, so every passenger needs a non-null
     * PassengerTypeName. For labels 成人, 成人, 儿童 the result is 2.
     */
    public int getAdultCount() {
        if (this.Passengers == null) return 0;
        List<IntlBookPassenger> adultPassenger = new ArrayList<>();
        for (IntlBookPassenger passenger : this.Passengers) {
            if (passenger.PassengerTypeName.equals("成人")) adultPassenger.add(passenger);
        }
        return adultPassenger.size();
    }

    /**
     * Same counting as getAdultCount but for the label "儿童"; for labels 成人, 成人, 儿童 the result is
     * 1.
     */
    public int getChildCount() {
        if (this.Passengers == null) return 0;
        List<IntlBookPassenger> childPassenger = new ArrayList<>();
        for (IntlBookPassenger passenger : this.Passengers) {
            if (passenger.PassengerTypeName.equals("儿童")) childPassenger.add(passenger);
        }

        return childPassenger.size();
    }

    /**
     * A null contact list becomes an empty one, stored so that later additions persist.
     */
    public List<ContactBean> getContacts() {
        if (Contacts == null) {
            Contacts = new ArrayList<>();
        }
        return Contacts;
    }

    public String getDeliveryTypeName() {
        return DeliveryTypeName;
    }

    public String getDeliveryAddress() {
        return DeliveryAddress;
    }

    public String getApplicant() {
        return Applicant;
    }

    public String getCustId() {
        return CustId;
    }

    public String getApplicantId() {
        return ApplicantId;
    }
    public String getPayStatusName() {
        return PayStatusName;
    }
    public String getPayTypeName() {
        return PayTypeName;
    }

    /**
     * Unlike the list getters, this has no default and can return null.
     */
    public ApprovalLevelBean getApprovalLevelDto() {
        return approvalLevelDto;
    }

    /**
     * False unless it is assigned elsewhere.
     */
    public boolean isCanVetting() {
        return canVetting;
    }

    public String getInstanceID() {
        return InstanceID;
    }

    public String getTemplateNodeID() {
        return TemplateNodeID;
    }

    public String getCustomItemName() {
        return CustomItemName;
    }

    public String getCustomItemVal() {
        return CustomItemVal;
    }

    public String getRules() {
        return Rules;
    }

    /**
     * Creates and keeps a default IntlFlightPriceDetail the first time it is read while unset, so
     * this getter never returns null.
     */
    public IntlFlightPriceDetail getPriceDetail() {
        if (this.priceDetail == null) {
            this.priceDetail = new IntlFlightPriceDetail();
        }
        return priceDetail;
    }
}
