/*
 * Plain record of one check-in rule: an ID, a type code, a description, a date type, start and end
 * dates as long values, and start and end hours as text.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

/**
 * **********************************************************************************************
 *
 * @说明：入住规则
 * <p/>
 * *********************************************************************************************
 */
public class HotelBookingRuleBean implements Serializable{
    private static final long serialVersionUID = 1L;
	
    public long BookingRuleId;
    public String TypeCode;
    public String Description;
    public int DateType;
    public long StartDate;
    public long EndDate;
    public String StartHour;
    public String EndHour;
}
