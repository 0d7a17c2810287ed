/*
 * Declares int codes for order-menu entries, from Default 0 to Booker 20. As interface fields they
 * are implicitly public static final, so they can serve as switch case labels.
 */
package com.base.hs.configlayer.options;

public interface OrderMenuOptions {
    int Default                = 0;
    int PaymentWay             = 1;
    int OrderBookTime          = 2;
    int ArrivalTime            = 3;
    int Guarantee              = 4;
    int SpecialNeeds           = 5;
    int TravelPurpose          = 6;
    int ApprovalInformation    = 7;
    int TravelPolicy           = 8;
    int CustomItem             = 9;
    /**
     * Value 10 is not assigned; the codes jump from 9 to 11.
     */
    int ChargebackTime         = 11;
    int ChargebackRoom         = 12;
    int CancelReason           = 13;
    int HotelConfirmNumber = 14;
    int TrainSnatch            = 15;
    int MemberCardName         = 16;
    int MemberCardNo           = 17;
    int ProduceName = 18;
    int SubmittedMaterial      = 19;
    int Booker                 = 20;
}
