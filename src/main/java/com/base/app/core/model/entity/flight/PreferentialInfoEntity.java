/*
 * Holds a discount total with its line items and turns the items into PriceDetailsEntity rows.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.order.PriceDetailsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠信息封装实体
 */
public class PreferentialInfoEntity {

    /**
     * Stored as received and never recomputed from Details.
     */
    private double Total;
    private List<PreferentialItemEntity> Details;

    /**
     * Each item becomes one row with its name and price, a count fixed at 1, and Desc as the tag;
     * Route is not carried over. A null or empty Details gives an empty list, never null.
     */
    public List<PriceDetailsEntity> getPriceDetailsList() {
        List<PriceDetailsEntity> list = new ArrayList<>();
        if (Details != null && Details.size() > 0) {
            for (PreferentialItemEntity item : Details) {
                PriceDetailsEntity entity = new PriceDetailsEntity(item.getName(), item.getPrice());
                entity.setCount(1);
                entity.setTag(item.getDesc());
                list.add(entity);
            }
        }
        return list;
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
        /**
         * Desc is not a constructor argument and stays null until setDesc is called.
         */
        public PreferentialItemEntity(String name, String route, double price) {
            Name = name;
            Route = route;
            Price = price;
        }

        private String Name;
        private String Route;
        private String Desc;
        private double Price;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getRoute() {
            return Route;
        }

        public void setRoute(String route) {
            Route = route;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }
    }
}
