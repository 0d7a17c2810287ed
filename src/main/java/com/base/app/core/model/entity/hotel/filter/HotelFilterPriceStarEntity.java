/*
 * Holds a hotel list's price range and star-tier choices, and turns them into display text or a
 * star parameter string. The boolean constructor starts with no price bound (low 0, high -1) and
 * four tiers with star values 2 to 5. The other constructor restores a saved state.
 * getFilterValueShow and getFilterValueArr apply the same price rules and the same pass over
 * selected tiers. getFilterStarValue reads only the selected tiers' star numbers, so callers
 * change selection through the list from getStarRateArr before calling these.
 */
package com.base.app.core.model.entity.hotel.filter;

import com.base.app.core.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class HotelFilterPriceStarEntity {
    /**
     * Lower price bound; 0 means no lower bound in the label rules below.
     */
    private int lowPrice;
    /**
     * Upper price bound; -1 means no upper bound, so any value above -1, including 0, counts as a
     * set ceiling.
     */
    private int highPrice;
    private List<FilterStarPriceEntity> starRateArr;

    /**
     * The add order fixes the tier order. Only the displayed tier name differs between the two
     * branches; the description strings and the star values 2, 3, 4 and 5 are the same in both.
     */
    public HotelFilterPriceStarEntity(boolean isOverSea) {
        lowPrice = 0;
        highPrice = -1;
        starRateArr = new ArrayList<>();
        if (isOverSea) {
            starRateArr.add(new FilterStarPriceEntity(ResourceHelper.getAppString(R.string.StarEconomic_1), ResourceHelper.getAppString(R.string.EconomicHotel_1), 2, 1));
            starRateArr.add(new FilterStarPriceEntity(ResourceHelper.getAppString(R.string.StarComfort_1), ResourceHelper.getAppString(R.string.ComfortHotel_1), 3, 1));
            starRateArr.add(new FilterStarPriceEntity(ResourceHelper.getAppString(R.string.StarPremium_1), ResourceHelper.getAppString(R.string.PremiumHotel_1), 4, 1));
            starRateArr.add(new FilterStarPriceEntity(ResourceHelper.getAppString(R.string.StarLuxury_1), ResourceHelper.getAppString(R.string.LuxuryHotel_1), 5, 1));
        } else {
            starRateArr.add(new FilterStarPriceEntity(ResourceHelper.getAppString(R.string.StarEconomic), ResourceHelper.getAppString(R.string.EconomicHotel_1), 2, 1));
            starRateArr.add(new FilterStarPriceEntity(ResourceHelper.getAppString(R.string.StarComfort), ResourceHelper.getAppString(R.string.ComfortHotel_1), 3, 1));
            starRateArr.add(new FilterStarPriceEntity(ResourceHelper.getAppString(R.string.StarPremium), ResourceHelper.getAppString(R.string.PremiumHotel_1), 4, 1));
            starRateArr.add(new FilterStarPriceEntity(ResourceHelper.getAppString(R.string.StarLuxury), ResourceHelper.getAppString(R.string.LuxuryHotel_1), 5, 1));
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here; the builders below tolerate a null list.
     */
    public HotelFilterPriceStarEntity(int pLowPrice, int pHighPrice, List<FilterStarPriceEntity> pStarRateArr) {
        lowPrice = pLowPrice;
        highPrice = pHighPrice;
        starRateArr = pStarRateArr;
    }

    /**
     * Price label cases are checked in order: low 200 with high -1 gives the over-200 text; low 0
     * with high 500 gives the under-500 text; low 200 with high 500 falls to the range text, since
     * low 0 was already taken by the second case. A negative low with high -1 adds no price label.
     * Selected tier names follow the price label, and all parts are joined with commas.
     */
    public String getFilterValueShow() {
        List<String> retList = new ArrayList<>();
        if (lowPrice > 0 && highPrice == -1) {
            retList.add(ResourceHelper.formatResWithString(R.string.RMBPriceOver_x, String.valueOf(lowPrice)));
        } else if (lowPrice == 0 && highPrice > -1) {
            retList.add(ResourceHelper.formatResWithString(R.string.RMBPriceUnder_x, String.valueOf(highPrice)));
        } else if (lowPrice >= 0 && highPrice > -1) {
            retList.add(ResourceHelper.formatResWithTwoStrings(R.string.RMBPrice_x_x, String.valueOf(lowPrice), String.valueOf(highPrice)));
        }
        if (starRateArr != null && starRateArr.size() > 0) {
            for (FilterStarPriceEntity item : starRateArr) {
                if (item.isSelect())
                    retList.add(item.getName());
            }
        }
        return StringUtils.joinList(",", retList);
    }


    /**
     * Collects the star numbers of selected tiers in list order, so selecting the 3 and 5 tiers
     * gives "3,5".
     */
    public String getFilterStarValue() {
        List<Integer> retList = new ArrayList<>();
        if (starRateArr != null && starRateArr.size() > 0) {
            for (FilterStarPriceEntity item : starRateArr) {
                if (item.isSelect())
                    retList.add(item.getStar());
            }
        }
        return StringUtils.joinList(",", retList);
    }


    /**
     * Builds the same parts as getFilterValueShow but returns them unjoined. Both methods repeat
     * the price rules, so a change to one has to be made in the other.
     */
    public List<String> getFilterValueArr() {
        List<String> retList = new ArrayList<>();
        if (lowPrice > 0 && highPrice == -1) {
            retList.add(ResourceHelper.formatResWithString(R.string.RMBPriceOver_x, String.valueOf(lowPrice)));
        } else if (lowPrice == 0 && highPrice > -1) {
            retList.add(ResourceHelper.formatResWithString(R.string.RMBPriceUnder_x, String.valueOf(highPrice)));
        } else if (lowPrice >= 0 && highPrice > -1) {
            retList.add(ResourceHelper.formatResWithTwoStrings(R.string.RMBPrice_x_x, String.valueOf(lowPrice), String.valueOf(highPrice)));
        }
        if (starRateArr != null && starRateArr.size() > 0) {
            for (FilterStarPriceEntity item : starRateArr) {
                if (item.isSelect())
                    retList.add(item.getName());
            }
        }
        return retList;
    }


    public int getHighPrice() {
        return highPrice;
    }

    public int getLowPrice() {
        return lowPrice;
    }

    /**
     * Returns the live list, so selection changes made through it affect the strings built above.
     */
    public List<FilterStarPriceEntity> getStarRateArr() {
        return starRateArr;
    }

    public void setHighPrice(int highPrice) {
        this.highPrice = highPrice;
    }

    public void setLowPrice(int lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setStarRateArr(List<FilterStarPriceEntity> starRateArr) {
        this.starRateArr = starRateArr;
    }

}
