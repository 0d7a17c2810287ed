/*
 * Serializable value-added service of a rate plan, describing whether it is included, its amount,
 * currency, price and extra-charge options, a date range and a weekday set.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

//附加服务
public class HotelValueAddBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String ValueAddId;
    public String TypeCode;
    public String Description;
    public boolean IsInclude;
    public int Amount;
    public String CurrencyCode;
    public String PriceOption;
    public double Price;
    public boolean IsExtAdd;
    public String ExtOption;
    public double ExtPrice;
    public long StartDate;
    public long EndDate;
    public String WeekSet;
    public String Name;


    public HotelValueAddBean() {
    }

    /**
     * Builds a fixed extra-breakfast entry in which only Amount comes from the caller; the ID,
     * type code, description, prices and both dates are constants, and Name and WeekSet stay null.
     */
    public HotelValueAddBean(int Amount) {
        this.ValueAddId="0_01_99788";
        this.TypeCode="01";

        this.Description="附加服务：单加1份早餐 230 元";

        this.IsInclude=false;

        this.Amount=Amount;

        this.CurrencyCode="RMB";
        this.PriceOption="Money";
        this.Price=0;

        this.IsExtAdd=true;
        this.ExtOption="Money";
        this.ExtPrice=10;
        this.StartDate=-62135596800l;
        this.EndDate=-62135596800l;
    }
}
