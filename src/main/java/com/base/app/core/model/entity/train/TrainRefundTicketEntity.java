/*
 * Holds one ticket that can be picked for refund: ticket ID, passenger name and credential, an
 * issue status code with its display text, seat position, refund service charge and refund price,
 * a flag on an unhandled change, and a selection flag. Every member is a plain field with a getter
 * and setter, so nothing here checks, derives or keeps values in step. The status code and its
 * description, for example, change only when each one is set.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.traveler.CredentialEntity;

/**
 * Title：获取要退票的订单信息
 * 实 体类字段说明
 */
public class TrainRefundTicketEntity {

    private String TicketID;
    private String PsgName;
    private CredentialEntity Credential;
    private int IssueStatus;
    private String IssueStatusDesc;
    private String SeatPosition;
    /**
     * Both money amounts are stored as doubles exactly as set; nothing here rounds them or adds
     * the charge to the price.
     */
    private double RefundServiceCharge;
    private double RefundPrice;
    /**
     * Its accessors drop the Is prefix: isChangeUnHandled and setChangeUnHandled read and write
     * this field.
     */
    private boolean IsChangeUnHandled;
    /**
     * Starts false for every new instance, since no constructor sets it; only setSelect changes
     * it.
     */
    private boolean isSelect;

    public String getTicketID() {
        return TicketID;
    }

    public void setTicketID(String ticketID) {
        TicketID = ticketID;
    }

    public String getPsgName() {
        return PsgName;
    }

    public void setPsgName(String psgName) {
        PsgName = psgName;
    }

    public CredentialEntity getCredential() {
        return Credential;
    }

    public void setCredential(CredentialEntity credential) {
        Credential = credential;
    }

    public int getIssueStatus() {
        return IssueStatus;
    }

    public void setIssueStatus(int issueStatus) {
        IssueStatus = issueStatus;
    }

    public String getIssueStatusDesc() {
        return IssueStatusDesc;
    }

    public void setIssueStatusDesc(String issueStatusDesc) {
        IssueStatusDesc = issueStatusDesc;
    }

    public String getSeatPosition() {
        return SeatPosition;
    }

    public void setSeatPosition(String seatPosition) {
        SeatPosition = seatPosition;
    }

    public double getRefundServiceCharge() {
        return RefundServiceCharge;
    }

    public void setRefundServiceCharge(double refundServiceCharge) {
        RefundServiceCharge = refundServiceCharge;
    }

    public double getRefundPrice() {
        return RefundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        RefundPrice = refundPrice;
    }

    public boolean isChangeUnHandled() {
        return IsChangeUnHandled;
    }

    public void setChangeUnHandled(boolean changeUnHandled) {
        IsChangeUnHandled = changeUnHandled;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
