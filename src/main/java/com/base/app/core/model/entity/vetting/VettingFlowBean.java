/*
 * Builds one view model for an order's approval flow from one of five kinds of order details:
 * hotel, flight refund, international flight, domestic flight and ZalraLioDetails. Each
 * constructor picks a numeric businessType and a localized title from the order kind. For three of
 * them the choice also depends on whether the details carry an origin order or booking ID. When
 * details is non-null, the constructor copies passenger names, submit time, flow nodes and vetting
 * status from it. The flow nodes feed isPendingVetting, the raw submit time feeds
 * getSubmitTimeYMDHM, and fromType equal to 1 marks details mode.
 */
package com.base.app.core.model.entity.vetting;

import com.base.app.core.R;
import com.base.app.core.model.entity.flight.domestic.FlightOrderDetails;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderDetails;
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundOrderDetails;
import com.base.app.core.model.entity.hotel.order.HotelOrderDetails;
import com.base.app.core.model.entity.train.order.ZalraLioDetails;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class VettingFlowBean {
    private int businessType;
    private List<VettingFlowNodeEntity> flowNodeInfos;
    private String psgNams;
    private String submitTime;
    private String title;
    private boolean isVettingDetails;//查看详情
    private int vettingStatus;
    private String vettingStatusDesc;

    public int getBusinessType() {
        return businessType;
    }

    public List<VettingFlowNodeEntity> getFlowNodeInfos() {
        return flowNodeInfos;
    }

    public String getPsgNams() {
        return psgNams;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    /**
     * Returns the submit time reformatted as year-month-day hour:minute, or an empty string when
     * submitTime is null or empty, so an unset time is not handed to the formatter.
     */
    public String getSubmitTimeYMDHM() {
        return StringUtils.isNotEmpty(submitTime) ? DateHelper.formatDateString(submitTime, "yyyy-MM-dd HH:mm") : "";
    }

    public String getTitle() {
        return title;
    }

    public int getVettingStatus() {
        return vettingStatus;
    }

    public String getVettingStatusDesc() {
        return vettingStatusDesc;
    }

    /**
     * 是否有待审批的节点信息
     * @return 有 返回true 否则 false
     */
    public boolean isPendingVetting() {
        List<String> personIds = new ArrayList<>();
        // Walks the nodes in list order and returns true at the first one whose HandleStatus is
        // 20. A null or empty list, or a list with no such node, gives false. The answer follows
        // whatever list was last stored by a constructor or by setFlowNodeInfos.
        if (flowNodeInfos != null && flowNodeInfos.size() > 0) {
            for (VettingFlowNodeEntity nodeEntity : flowNodeInfos) {
                if (nodeEntity.getHandleStatus() == 20) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isVettingDetails() {
        return isVettingDetails;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setFlowNodeInfos(List<VettingFlowNodeEntity> flowNodeInfos) {
        this.flowNodeInfos = flowNodeInfos;
    }

    public void setPsgNams(String psgNams) {
        this.psgNams = psgNams;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVettingDetails(boolean vettingDetails) {
        isVettingDetails = vettingDetails;
    }

    public void setVettingStatus(int vettingStatus) {
        this.vettingStatus = vettingStatus;
    }

    public void setVettingStatusDesc(String vettingStatusDesc) {
        this.vettingStatusDesc = vettingStatusDesc;
    }

    /**
     * Hotel constructor: isIntl selects both the code (11 or 2) and the title resource. If details
     * is null, only isVettingDetails, businessType and title are set, and names, time, nodes and
     * status keep their defaults of null or 0.
     */
    public VettingFlowBean(int fromType, boolean isIntl, HotelOrderDetails details) {
        isVettingDetails = fromType == 1;
        businessType = isIntl ? 11 : 2;
        title = ResourceHelper.formatResWithString(R.string.Approval_x, ResourceHelper.getAppString(isIntl ? R.string.IntlHotel : R.string.DomesticHotel));
        if (details != null) {
            // Passenger names are joined with "、" by joinNonEmpty and then put under the Roomer
            // label. Submit time for hotels is the booking date.
            psgNams = ResourceHelper.formatLabelWithRes(R.string.Roomer, StringUtils.joinNonEmpty("、", details.buildPsgNameList()));
            submitTime = details.getBookDate();
            flowNodeInfos = details.getOrderApprovalFlowNodeInfos();
            vettingStatus = details.getVettingStatus();
            vettingStatusDesc = details.getVettingStatusDesc();
        }
    }

    /**
     * Refund constructor with the same shape as the hotel one, but it uses codes 16 or 12, the
     * PassengerFlight label, and the creation date as submit time.
     */
    public VettingFlowBean(int fromType, boolean isIntl, FlightRefundOrderDetails details) {
        isVettingDetails = fromType == 1;
        businessType = isIntl ? 16 : 12;
        title = ResourceHelper.formatResWithString(R.string.Approval_x, ResourceHelper.getAppString(isIntl ? R.string.IntlFlightsRefund : R.string.FlightsRefunds));
        if (details != null) {
            psgNams = ResourceHelper.formatLabelWithRes(R.string.PassengerFlight, StringUtils.joinNonEmpty("、", details.buildPsgNameList()));
            submitTime = details.getCreateDate();
            flowNodeInfos = details.getOrderApprovalFlowNodeInfos();
            vettingStatus = details.getVettingStatus();
            vettingStatusDesc = details.getVettingStatusDesc();
        }
    }

    /**
     * The change branch (code 19 with the IntlFlightsChange title) is taken only when details is
     * non-null and has a non-empty origin order ID. A null details object falls through to code 6
     * with the IntlFlights title.
     */
    public VettingFlowBean(int fromType, IntlFlightOrderDetails details) {
        isVettingDetails = fromType == 1;
        if (details != null && StringUtils.isNotEmpty(details.getOriginOrderID())) {
            businessType = 19;
            title = ResourceHelper.formatResWithString(R.string.Approval_x, ResourceHelper.getAppString(R.string.IntlFlightsChange));
        } else {
            businessType = 6;
            title = ResourceHelper.formatResWithString(R.string.Approval_x, ResourceHelper.getAppString(R.string.IntlFlights));
        }
        if (details != null) {
            psgNams = ResourceHelper.formatLabelWithRes(R.string.PassengerFlight, StringUtils.joinNonEmpty("、", details.buildPsgNameList()));
            submitTime = details.getOrderDate();
            flowNodeInfos = details.getOrderApprovalFlowNodeInfos();
            vettingStatus = details.getVettingStatus();
            vettingStatusDesc = details.getVettingStatusDesc();
        }
    }

    /**
     * Works like the international flight constructor but keys on the origin booking ID: a
     * non-empty ID gives code 13 and DomesticTicketChange, otherwise code 1 and DomesticFlights.
     * Submit time is the order date.
     */
    public VettingFlowBean(int fromType, FlightOrderDetails details) {
        isVettingDetails = fromType == 1;
        if (details != null && StringUtils.isNotEmpty(details.getOriginBookingID())) {
            businessType = 13;
            title = ResourceHelper.formatResWithString(R.string.Approval_x, ResourceHelper.getAppString(R.string.DomesticTicketChange));
        } else {
            businessType = 1;
            title = ResourceHelper.formatResWithString(R.string.Approval_x, ResourceHelper.getAppString(R.string.DomesticFlights));
        }
        if (details != null) {
            psgNams = ResourceHelper.formatLabelWithRes(R.string.PassengerFlight, StringUtils.joinNonEmpty("、", details.buildPsgNameList()));
            submitTime = details.getOrderDate();
            flowNodeInfos = details.getOrderApprovalFlowNodeInfos();
            vettingStatus = details.getVettingStatus();
            vettingStatusDesc = details.getVettingStatusDesc();
        }
    }

    /**
     * Same pattern for ZalraLioDetails: a non-empty origin order ID selects code -16 with
     * TrainTicketChange, otherwise code 10 with TrainTicket. Names use the PassengerVehicle label
     * and submit time is the creation date.
     */
    public VettingFlowBean(int fromType, ZalraLioDetails details) {
        isVettingDetails = fromType == 1;
        if (details != null && StringUtils.isNotEmpty(details.getOriginOrderID())) {
            businessType = -16;
            title = ResourceHelper.formatResWithString(R.string.Approval_x, ResourceHelper.getAppString(R.string.TrainTicketChange));
        } else {
            businessType = 10;
            title = ResourceHelper.formatResWithString(R.string.Approval_x, ResourceHelper.getAppString(R.string.TrainTicket));
        }
        if (details != null) {
            psgNams = ResourceHelper.formatLabelWithRes(R.string.PassengerVehicle, StringUtils.joinNonEmpty("、", details.buildPsgNameList()));
            submitTime = details.getCreateDate();
            flowNodeInfos = details.getOrderApprovalFlowNodeInfos();
            vettingStatus = details.getVettingStatus();
            vettingStatusDesc = details.getVettingStatusDesc();
        }
    }
}
