/*
 * Serializable price-range option with display text, string lower and upper bounds, and a
 * selection flag.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;

//价格区间
public class HotelPriceRangeBean  implements Serializable {
    private static final long serialVersionUID = 1L;

    public String DisplayText;
    public String PriceFrom;
    public String PriceTo;
    public boolean isSelected;

}
