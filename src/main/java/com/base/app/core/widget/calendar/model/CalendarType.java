/*
 * Source-retained int codes for calendar modes; CalendarEntity.getLowPrice acts only for Flight.
 */
package com.base.app.core.widget.calendar.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//日历类型
@Retention(RetentionPolicy.SOURCE)
public @interface CalendarType
{
    int Flight = 1;
    int Hotel = 2;
    int Train = 3;
    int Order = 4;

    int HotelRefund = 5; //酒店退改
    int Apply = 6; //审批
    int Range = 7; //范围

}
