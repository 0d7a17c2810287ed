/*
 * Serializable work-activity record naming a city and long check-in and check-out dates.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

//工作事由
public class HotelPlanBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String WorkActivity;
    public String City;
    public long CheckinDate;
    public long CheckoutDate;
}
