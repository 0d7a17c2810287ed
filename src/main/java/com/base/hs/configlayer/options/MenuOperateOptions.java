/*
 * Operation menu codes, all negative, counting down from -1 to -11.
 */
package com.base.hs.configlayer.options;

public interface MenuOperateOptions {
    int ApplicationOrder=-1;

    int Approvals=-2;

    int Lxd=-3;

    int Voucher=-4;

    int Traveller=-5;

    int Contact=-6;

    int Invoice=-7;

    int TravelStandard=-8;

    int TrainIdVerify=-9;

    int InvoiceByOrder=-10;

    int Fld=-11;
}
