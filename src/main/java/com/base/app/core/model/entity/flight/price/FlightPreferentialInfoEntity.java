/*
 * Turns a flight order's preferential data into one price row. getPreferentialItem titles the row
 * with the preferential string and Total, then adds one detail per entry of Details, named by that
 * entry's getValue and priced by its Price. Total is shown as given and is not summed from the
 * details.
 */
package com.base.app.core.model.entity.flight.price;

import com.base.app.core.R;
import com.base.app.core.model.entity.price.HsPriceDetailItemEntity;
import com.base.app.core.model.entity.price.HsPriceItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class FlightPreferentialInfoEntity {

    private double Total;
    private List<PreferentialItemEntity> Details;

    public HsPriceItemEntity getPreferentialItem() {
        HsPriceItemEntity entity = new HsPriceItemEntity(ResourceHelper.getAppString(R.string.Preferential), this.Total);

        List<HsPriceDetailItemEntity> items = new ArrayList<>();
        // A null or empty Details still leaves the row with an empty detail list, never null.
        if (Details != null && Details.size() > 0) {
            for (PreferentialItemEntity e : Details) {
                items.add(new HsPriceDetailItemEntity(e.getValue(), e.getPrice()));
            }
        }
        entity.setItemsDetails(items);

        return entity;
    }

    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public List<PreferentialItemEntity> getDetails() {
        return Details;
    }

    public void setDetails(List<PreferentialItemEntity> details) {
        Details = details;
    }

    public static class PreferentialItemEntity {
        private double Price;
        private String Desc;
        private String Name;

        public double getPrice() {
            return Price;
        }

        public String getDesc() {
            return Desc;
        }

        public String getName() {
            return Name;
        }

        /**
         * Joins Desc and Name with a hyphen when StringUtils.isNotEmpty accepts Desc, so Desc
         * "Member" with Name "Coupon" gives "Member-Coupon". Otherwise it returns Name alone,
         * which may be null.
         */
        public String getValue() {
            if (StringUtils.isNotEmpty(Desc)) {
                return Desc + "-" + Name;
            }

            return Name;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }

        public void setName(String name) {
            Name = name;
        }
    }
}
