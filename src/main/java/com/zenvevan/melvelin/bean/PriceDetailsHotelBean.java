/*
 * Computes a hotel price breakdown from nightly rates, room count, service fee, fee type and
 * discount. getTatalPrice adds getRoomAllPrice and getServieAllPrice and subtracts privilegePrice.
 * All results are recalculated from the current fields on each call. Once NightlyRates is read or
 * set it is kept non-null.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class PriceDetailsHotelBean {

    /**
     * 每晚报价
     */
    private List<HotelNightlyRatesBean> NightlyRates;

    private int roomNum;
    /**
     * 早餐数量 Breakfastfree
     */
    private int breakfastfree;
    /**
     * 服务费
     */
    private double servicePrice;
    /**
     * 优惠金额
     */
    private double privilegePrice;

    /**
     * 服务类型
     */
    private int servicePriceType;

    /**
     * Sums the nightly prices and multiplies by the room count. Nights at 300 and 400 with 2 rooms
     * give 700 * 2 = 1400; a null rate list gives 0.
     */
    public double getRoomAllPrice() {
        double totalPrice = 0;

        if (NightlyRates != null) {
            for (HotelNightlyRatesBean bean : NightlyRates) {
                totalPrice += bean.Price;
            }

        }
        return roomNum * totalPrice;
    }

    public double getServieAllPrice() {
        double servieAllPrice = servicePrice;
        // Type 2 charges per room per night: fee 20, 2 rooms, 2 nights gives 80. Any other type,
        // or a null rate list, uses the fee once.
        if (servicePriceType == 2 && NightlyRates != null)//每间房每晚
        {
            servieAllPrice = servicePrice * roomNum * NightlyRates.size();
        }
        return servieAllPrice;
    }

    public double getTatalPrice() {
        // Example: 1400 for rooms plus 80 for service minus 100 discount gives 1380.
        return getRoomAllPrice() + getServieAllPrice() - privilegePrice;
    }


    public List<HotelNightlyRatesBean> getNightlyRates() {
        // Stores the replacement list, so additions through the getter show up in later totals.
        if (NightlyRates == null) NightlyRates = new ArrayList<HotelNightlyRatesBean>();
        return NightlyRates;
    }

    public void setNightlyRates(List<HotelNightlyRatesBean> nightlyRates) {
        // Null becomes an empty list, so totals treat it as zero nights.
        if (nightlyRates == null)
            NightlyRates = new ArrayList<HotelNightlyRatesBean>();
        else
            NightlyRates = nightlyRates;
    }


    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }


    public int getBreakfastfree() {
        return breakfastfree;
    }

    /**
     * Maps "含单早" to 1 and "含双早" to 2. Any other text, or text that StrUtil.isNotEmpty rejects,
     * gives 0.
     */
    public void setBreakfastfree(String Breakfast) {
        if (StrUtil.isNotEmpty(Breakfast)) {
            if (Breakfast.equals("含单早"))
                this.breakfastfree = 1;
            else if (Breakfast.equals("含双早"))
                this.breakfastfree = 2;
            else
                this.breakfastfree = 0;
        } else
            this.breakfastfree = 0;
    }


    public void setBreakfastfree(int breakfastfree) {
        this.breakfastfree = breakfastfree;
    }

    public double getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(double servicePrice) {
        this.servicePrice = servicePrice;
    }

    public double getPrivilegePrice() {
        return privilegePrice;
    }

    public void setPrivilegePrice(double privilegePrice) {
        this.privilegePrice = privilegePrice;
    }


    public int getServicePriceType() {
        return servicePriceType;
    }

    public void setServicePriceType(int servicePriceType) {
        this.servicePriceType = servicePriceType;
    }

}
