/*
 * Carries a total and a list of price line items, and converts those items into PriceDetailsEntity
 * rows for display. Each item's name and unit price become the row's name and price, and its Desc
 * becomes the row's tag. Route is not carried over. Total is stored separately and is not
 * recomputed from the items.
 */
package com.base.app.core.model.entity.train;

import com.base.app.core.model.entity.price.PriceDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public class ExceedStandardInfoEntity {

    //--价格明细总钱数,明细列表
    private double Total;
    private List<ItemEntity> Details;

    /**
     * Builds a fresh list on every call. A null or empty Details gives an empty list, never null.
     * For example, a single item with price 120.0 becomes one row with price 120.0, tagged with
     * that item's Desc.
     */
    public List<PriceDetailsEntity> getPriceDetailsList() {

        List<PriceDetailsEntity> list = new ArrayList<>();
        if(Details != null && Details.size() > 0) {
            for(int i = 0; i < Details.size(); i++) {
                PriceDetailsEntity e = new PriceDetailsEntity(Details.get(i).getName(), Details.get(i).getPrice());
                e.setTag(Details.get(i).getDesc());
                list.add(e);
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

    public List<ItemEntity> getDetails() {
        return Details;
    }

    public void setDetails(List<ItemEntity> details) {
        Details = details;
    }

    public static class ItemEntity {
        //--明细名（机票：去程，回程 ，保险：意外险）
        private String Name;
        //--线路(机票有，其他的都空)
        private String Route;
        //--单价（单张价格）
        private double Price;
        //--单位：例：张
        private String Desc;

        /**
         * Desc is not set here and stays null until setDesc is called, so rows converted from such
         * items get a null tag.
         */
        public ItemEntity(String name, String route, double price) {
            Name = name;
            Route = route;
            Price = price;
        }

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
