/*
 * Integer codes for traveler form cells. Values 0 to 21 name the fields, while negative values
 * name the notice-sending switches.
 */
package com.base.hs.configlayer.options;

public interface CellItemOptions {
    int Name=0;
    int ChName=1;
    int LastName=2;
    int FirstName=3;
    int NickName=4;
    int CredentialType=5;
    int CredentialNo=6;
    int CredentialDate=7;
    int CredentialNation=8;
    int Birthday=9;
    int Sex=10;
    int Mobile=11;
    int Phone=12;
    int Email=13;
    int Nation=14;
    int StaffType=15;
    int EmployeeNo=16;
    int Department=17;
    int BusinessUnit=18;
    int CostCenter=19;
    int ExtendField=20;
    int TravelerCard=21;

    /**
     * The negative codes pair SMS with email for each stage: -1/-4 booking, -2/-5 issued, -3/-6
     * confirm, and -7/-8 refund.
     */
    int SendBookSms=-1;
    int SendBookEmail=-4;

    int SendIssuedSms=-2;
    int SendIssuedEmail=-5;

    int SendConfirmSms=-3;
    int SendConfirmEmail=-6;

    int SendRefundSms=-7;
    int SendRefundEmail=-8;
}
