/*
 * Integer codes for custom booking-info fields, numbered 1, 2, then 4 through 18. Because 3 is
 * skipped, a value of 3 matches no constant.
 */
package com.base.hs.configlayer.options;

/**
 * @desc 自定义预订信息
 */

public interface BookInfoOptions {
    int CustomItem = 1;
    int Purpose = 2;
    int ExtendField1 = 4;
    int ExtendField2 = 5;
    int ExtendField3 = 6;
    int ExtendField4 = 7;
    int ExtendField5 = 8;
    int ChangeReason = 9;
    int RefundReason = 10;
    int RefundType = 11;
    int ChangeType = 12;
    int Remark = 13;
    int Budget=14;
    int MemberCardName=15;
    int MemberCardNo=16;
    int CancelDate=17;
    int CancelRoom=18;
}
