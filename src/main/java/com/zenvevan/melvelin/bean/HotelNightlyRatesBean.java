/*
 * Serializable holder pairing one night's Date, a long value, with its Price.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

//每晚房价
public class HotelNightlyRatesBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public long Date;
    public double Price;

}
