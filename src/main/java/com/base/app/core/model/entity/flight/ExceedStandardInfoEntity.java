/*
 * Over-standard charge summary: a total plus per-item details, which getPriceDetailsList turns
 * into price-detail rows for display.
 */
package com.base.app.core.model.entity.flight;

import com.base.app.core.model.entity.order.PriceDetailsEntity;

import java.util.ArrayList;
import java.util.List;

public class ExceedStandardInfoEntity {

    /**
     * Set independently; nothing here sums it from Details, so the two can disagree.
     */
    private double Total; //超额总价
    private List<ItemEntity> Details; //超额的信息

    /**
     * Builds a fresh list with one PriceDetailsEntity per item, using its name and price and
     * tagging it with its description. Route is not carried over. Null or empty Details give an
     * empty list.
     */
    public List<PriceDetailsEntity> getPriceDetailsList() {
        List<PriceDetailsEntity> list = new ArrayList<>();
        if(Details != null && Details.size() > 0) {
            for(ItemEntity item : Details) {
                PriceDetailsEntity priceDetailsEntity = new PriceDetailsEntity(item.getName(), item.getPrice());
                priceDetailsEntity.setTag(item.getDesc());
                list.add(priceDetailsEntity);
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

    /**
     * One over-standard item. The constructor leaves Desc null, so its price-detail tag is null
     * unless setDesc is called.
     */
    public static class ItemEntity {

        private String Name; //行程信息
        private String Route; //行程详细信息
        private double Price; //超额价格
        private String Desc; //超标描述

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
