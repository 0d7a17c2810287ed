/*
 * Mutable holder for one passenger's ticket on a ZalraLioRouteEntity route, with getters and
 * setters and no logic of its own.
 */
package com.base.app.core.model.entity.train.order;

import com.base.app.core.model.entity.traveler.CredentialEntity;

/**
 * One passenger's ticket on a route. IdentityVerifyStatus is rewritten by
 * ZalraLioRouteEntity.refreshTickets: it is set to -1 for type 1, or copied from the passenger
 * whose UpID matches TravelerID.
 */
public class ZalraLioTicketEntity {
    private CredentialEntity Credential;
    /**
     * Stays 0 until set. A refresh leaves it unchanged when TravelerID matches no cached
     * passenger.
     */
    private int IdentityVerifyStatus;
    private boolean IsIssuedQuietCoach;
    /**
     * Numeric issue state kept next to the text in IssueStatusDesc; the two are set separately,
     * and nothing here keeps them in step.
     */
    private int IssueStatus;
    private String IssueStatusDesc;
    private String PsgName;
    private String SeatLoactionFlag;
    private String SeatPosition;
    private String SeatTypeName;
    /**
     * Key compared case-insensitively with TrainPassengerEntity.getUpID when a route refreshes
     * verification status.
     */
    private String TravelerID;

    public CredentialEntity getCredential() {
        return this.Credential;
    }

    public int getIdentityVerifyStatus() {
        return this.IdentityVerifyStatus;
    }

    public int getIssueStatus() {
        return this.IssueStatus;
    }

    public String getIssueStatusDesc() {
        return this.IssueStatusDesc;
    }

    public String getPsgName() {
        return this.PsgName;
    }

    public String getSeatLoactionFlag() {
        return this.SeatLoactionFlag;
    }

    public String getSeatPosition() {
        return this.SeatPosition;
    }

    public String getSeatTypeName() {
        return this.SeatTypeName;
    }

    public String getTravelerID() {
        return this.TravelerID;
    }

    public boolean isIssuedQuietCoach() {
        return this.IsIssuedQuietCoach;
    }

    public void setCredential(CredentialEntity credential) {
        this.Credential = credential;
    }

    /**
     * refreshTickets also calls this, so a value set here can be replaced on the next refresh.
     */
    public void setIdentityVerifyStatus(int identityVerifyStatus) {
        this.IdentityVerifyStatus = identityVerifyStatus;
    }

    public void setIssueStatus(int issueStatus) {
        this.IssueStatus = issueStatus;
    }

    public void setIssueStatusDesc(String issueStatusDesc) {
        this.IssueStatusDesc = issueStatusDesc;
    }

    public void setIssuedQuietCoach(boolean issuedQuietCoach) {
        this.IsIssuedQuietCoach = issuedQuietCoach;
    }

    public void setPsgName(String psgName) {
        this.PsgName = psgName;
    }

    public void setSeatLoactionFlag(String seatLoactionFlag) {
        this.SeatLoactionFlag = seatLoactionFlag;
    }

    public void setSeatPosition(String seatPosition) {
        this.SeatPosition = seatPosition;
    }

    public void setSeatTypeName(String seatTypeName) {
        this.SeatTypeName = seatTypeName;
    }

    /**
     * Changing this changes which cached passenger, if any, supplies the verification status on
     * refresh.
     */
    public void setTravelerID(String travelerID) {
        this.TravelerID = travelerID;
    }
}
