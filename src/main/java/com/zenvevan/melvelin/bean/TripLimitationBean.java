/*
 * Travel policy limits on hotel star ranks, flight cabins and minimum discount; the lists start
 * empty and the discount at 0.0.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TripLimitationBean implements Serializable {
    /**
     * 酒店星级
     */
    public List<Integer> HotelRankAllowed = new ArrayList<>();
    /**
     * 机票舱等
     */
    public List<String> TicketCabinsAllowed = new ArrayList<>();

    /**
     * 机票折扣
     */
    public double TicketMinDiscount;

}
