/*
 * Holds the data a refund screen starts from: the original order, the passengers, the selectable
 * reasons, issue and refund charge info, a reminder, an authorization code and the estimated
 * refund total. buildPriceGroup turns the charge info into a price group labelled with the refund
 * amount. It shows either the total or a pending text, depending on IsDisplayAmount. Per-passenger
 * authorization-code and attachment requirements are rolled up into single flags. One
 * getPassengers overload stamps a notice onto every passenger before returning the list.
 */
package com.base.app.core.model.entity.flight.refundChange.refund;

import com.base.app.core.R;
import com.base.app.core.model.entity.flight.domestic.FlightRemindEntity;
import com.base.app.core.model.entity.flight.price.FlightRefundChargeInfoEntity;
import com.base.app.core.model.entity.flight.refundChange.FlightOriginOrderTripEntity;
import com.base.app.core.model.entity.price.HsPriceGroupEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;
import com.base.app.core.model.entity.user.ConfigureNoticeInfo;
import com.base.app.core.model.manage.setting.BaseBookInitNewEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

/**
 * <p>
 * 退票初始化信息
 */
public class FlightRefundBookInit extends BaseBookInitNewEntity {

    private String AuthorizationCode;// 授权码

    private FlightRemindEntity BookRemind;

    private boolean IsDisplayAmount;// 是否展示金额

    private FlightRefundChargeInfoEntity IssueChargeInfo;

    private FlightOriginOrderTripEntity OriginOrderInfo;

    private List<FlightRefundPassengerEntity> Passengers;

    private List<String> Reasons;

    private FlightRefundChargeInfoEntity RefundChargeInfo;

    /**
     * Only placed into the price group by buildPriceGroup when IsDisplayAmount is true.
     */
    private double RefundTotalPrice;// 预计退款金额

    /**
     * Builds a fresh group on each call. Items are added in a fixed order, issue charge first and
     * then refund charge. Each is skipped when its info object is null. A non-null info object
     * adds whatever its getter returns, without checking it. With both info objects null, the
     * group still gets an empty item list.
     */
    public HsPriceGroupEntity buildPriceGroup() {
        List<HsPriceItemEntity> priceItems = new ArrayList<>();

        if (IssueChargeInfo != null) {
            priceItems.add(IssueChargeInfo.getIssueChargeInfo());
        }

        if (RefundChargeInfo != null) {
            priceItems.add(RefundChargeInfo.getRefundPriceInfo());
        }

        HsPriceGroupEntity priceGroup = new HsPriceGroupEntity(ResourceHelper.getAppString(R.string.RefundAmount));
        // Label type 0 carries the numeric RefundTotalPrice. Label type 1 carries the Pending_4
        // text instead, so the total is never shown when IsDisplayAmount is false, even if it is
        // set.
        if (IsDisplayAmount) {
            priceGroup.setLableType(0);
            priceGroup.setPrice(RefundTotalPrice);
        } else {
            priceGroup.setLableType(1);
            priceGroup.setValue(ResourceHelper.getAppString(R.string.Pending_4));
        }

        priceGroup.setItemList(priceItems);
        return priceGroup;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public FlightRemindEntity getBookRemind() {
        return BookRemind;
    }

    public FlightRefundChargeInfoEntity getIssueChargeInfo() {
        return IssueChargeInfo;
    }

    public FlightOriginOrderTripEntity getOriginOrderInfo() {
        return OriginOrderInfo;
    }

    /**
     * Sets the same notice object on each stored passenger in place, then returns the stored list
     * itself, not a copy. A null or empty list is returned as it is. The notice stays on the
     * passengers for later calls to the no-argument overload.
     */
    public List<FlightRefundPassengerEntity> getPassengers(ConfigureNoticeInfo notice) {
        if (Passengers != null && Passengers.size() > 0) {
            for (FlightRefundPassengerEntity item : Passengers) {
                item.setNotice(notice);
            }
        }
        return Passengers;
    }

    public List<FlightRefundPassengerEntity> getPassengers() {
        return Passengers;
    }

    public List<String> getReasons() {
        return Reasons;
    }

    public FlightRefundChargeInfoEntity getRefundChargeInfo() {
        return RefundChargeInfo;
    }

    public double getRefundTotalPrice() {
        return RefundTotalPrice;
    }

    public boolean isDisplayAmount() {
        return IsDisplayAmount;
    }

    /**
     * True as soon as any passenger requires an authorization code. False for a null or empty
     * list, or when no passenger requires one. Example: flags [false, true, false] give true after
     * checking the second passenger.
     */
    public boolean isRequiredAuthorizationCode() {
        if (Passengers != null && Passengers.size() > 0) {
            for (FlightRefundPassengerEntity passenger : Passengers) {
                if (passenger.isRequiredAuthorizationCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Uses the same any-passenger rule as isRequiredAuthorizationCode, applied to the
     * attachment-upload flag. A null or empty list gives false.
     */
    public boolean isRequiredUploadAttachFile() {
        if (Passengers != null && Passengers.size() > 0) {
            for (FlightRefundPassengerEntity passenger : Passengers) {
                if (passenger.isRequiredUploadAttachFile()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setBookRemind(FlightRemindEntity bookRemind) {
        BookRemind = bookRemind;
    }

    public void setDisplayAmount(boolean displayAmount) {
        IsDisplayAmount = displayAmount;
    }

    public void setIssueChargeInfo(FlightRefundChargeInfoEntity issueChargeInfo) {
        IssueChargeInfo = issueChargeInfo;
    }

    public void setOriginOrderInfo(FlightOriginOrderTripEntity originOrderInfo) {
        OriginOrderInfo = originOrderInfo;
    }

    public void setPassengers(List<FlightRefundPassengerEntity> passengers) {
        Passengers = passengers;
    }

    public void setReasons(List<String> reasons) {
        Reasons = reasons;
    }

    public void setRefundChargeInfo(FlightRefundChargeInfoEntity refundChargeInfo) {
        RefundChargeInfo = refundChargeInfo;
    }

    public void setRefundTotalPrice(double refundTotalPrice) {
        RefundTotalPrice = refundTotalPrice;
    }

}
