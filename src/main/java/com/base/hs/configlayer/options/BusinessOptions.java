/*
 * Business-type codes declared as fields of an annotation type, which Java makes implicitly public
 * static final. Positive values name travel products and their refunds or changes; negative values
 * cover the messaging platforms and other kinds.
 */
package com.base.hs.configlayer.options;

public @interface BusinessOptions {

    int Unknown =0;
    /**
     * This shares 0 with Unknown, so code given 0 cannot tell these two apart.
     */
    int All=0;

    int Flight=1;
    int Hotel=2;
    int Travel=3;
    int IntlFlight=6;
    int IntlHotel=11;
    //train
    int Train=10;
    int IntlFlightEnquiry =10006;

    int FlightRefund=12;
    int FlightChange=13;
    int Car=14;
    int Meals=15;

    int IntlFlightRefund=16;

    int Visa=20;
    int Apply=17;

    int IntlFlightChange=19;
    int HotelRefund=21;

    int IntlHotelRefund=22;

    int Bus=18;
    int WeChat=-11;
    int Lxd=-12;
    int DingTalk =-10;
    int FeiShu = -9;



    int Fld=-20;

    int Other=-4;
    int Vetting=-2;
    int OA=-3;
    int Manage=-1;


    int WalletRecharge=-14;
    int PrePayment = -8;
    int Invoice=-15;
    int VisaRefund=-19;

    int TrainChange=-16;
    int TrainRefund=-17;
}
