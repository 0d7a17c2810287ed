/*
 * Integer codes for order info fields. The extend field is -1, and the rest run from 1 to 14
 * without gaps.
 */
package com.base.hs.configlayer.options;

public interface OrderInfoOptions {
    int ExtendField=-1;
    int ChangeType=1;
    int ChangeReason=2;
    int RefundType=3;
    int RefundReason=4;
    int CustomItem=5;
    int TravelPurpose=6;
    int AuthorizationCode=7;
    int BookingSource=8;
    int ApprovalInformation=9;
    int TravelPolicy=10;
    int Remark=11;
    int CancelReason=12;
    int SceneName=13;
    int ArrivalTime=14;
}
