/*
 * Hotel star ratings from none to five, each holding a display label and a numeric index, with
 * lookups between the two.
 */
package com.zenvevan.melvelin.definition;

/**
 * 类名说明：酒店星级
 */

public enum HotelStarRateEnum {
    NO("无", 0),
    ONE("一星级酒店", 1),
    TWO("二星级酒店", 2),
    THREE("三星级酒店", 3),
    FOUR("四星级酒店", 4),
    FIVE("五星级酒店", 5);

    public String name;

    public int index;

    HotelStarRateEnum(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Linear scan over the values; an index outside 0 to 5 returns "无", the same label as NO.
     */
    public static String getName(int index) {
        for (HotelStarRateEnum c : HotelStarRateEnum.values()) {
            if (c.index == index) {
                return c.name;
            }
        }
        return "无";
    }

    /**
     * Needs an exact label match, so get("三星级酒店") returns 3; a null or unknown label matches
     * nothing and returns 0, the same as NO.
     */
    public static int get(String name) {
        int value = 0;
        for (HotelStarRateEnum c : HotelStarRateEnum.values()) {
            if (c.name.equals(name)) {
                value = c.index;
                break;
            }
        }
        return value;
    }


}
