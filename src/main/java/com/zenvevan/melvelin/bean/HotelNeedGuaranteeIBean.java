/*
 * Holds whether a guarantee rule applies and a cancel time value.
 */
package com.zenvevan.melvelin.bean;

public class HotelNeedGuaranteeIBean {

    public boolean IsGuaranteeRule;

    public long CancelTime;

}
