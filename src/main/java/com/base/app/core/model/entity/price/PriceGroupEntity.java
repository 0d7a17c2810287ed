/*
 * Groups a labelled set of charge lines with a count and a unit code, and derives totals and a
 * summary line from them. getPredictPrice builds a new PriceDetailsEntity from the label, the
 * plain sum of all amounts and the count, then sets its description to one price or a range
 * computed from the charges with a positive amount. getGroupTotalPrice differs from getTotalPrice
 * by multiplying an item's amount by its count when that item's isUnit() is true. getChargeList
 * creates the list on first use, so the other methods check for null themselves.
 */
package com.base.app.core.model.entity.price;

import com.base.app.core.R;
import com.base.app.core.util.HsUtil;
import com.custom.util.BigDecimalUtils;
import com.custom.util.java.ResJavaUtils;
import com.custom.util.java.StrJavaUtil;
import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PriceGroupEntity implements Serializable {

    /**
     * 费用备注
     */
    private String Label;

    /**
     * 费用集合
     */
    private List<PriceDetailsEntity> ChargeList;

    /**
     * 数量
     */
    private int Count;

    /**
     * 单位 : 0 = 每人, 1 = 每份, 2 = 房间
     */
    private int Unit;

    /**
     * Unit defaults to 0 here and in the two-argument constructor, and Count stays 0 in this one.
     */
    public PriceGroupEntity(String label) {
        this.Label = label;
        this.Unit = 0;
    }

    public PriceGroupEntity(String label, int count) {
        this.Label = label;
        this.Count = count;
        this.Unit = 0;
    }

    public PriceGroupEntity(String label, int count, int unit) {
        this.Label = label;
        this.Count = count;
        this.Unit = unit;
    }

    /**
     * Maps each charge to a title and amount pair in list order, zero amounts included.
     */
    public List<HsPriceDetailItemEntity> getPriceDetailsList() {
        List<HsPriceDetailItemEntity> priceDetailsList = new ArrayList<>();
        if (ChargeList != null && ChargeList.size() > 0) {
            for (PriceDetailsEntity price : ChargeList) {
                priceDetailsList.add(new HsPriceDetailItemEntity(price.getTitle(), price.getAmount()));
            }
        }
        return priceDetailsList;
    }

    public PriceDetailsEntity getPredictPrice() {
        PriceDetailsEntity result = new PriceDetailsEntity(Label, getTotalPrice(), Count);
        result.setUnit(Unit);
        double min = StrJavaUtil.min(getPredictPrcieList(), result).getAmount();
        double max = StrJavaUtil.max(getPredictPrcieList(), result).getAmount();
        String price;
        // A range is shown only when both ends are positive and differ, e.g. 100 and 250 give the
        // two formatted prices joined by " ~ "; equal ends show one price, and when neither is
        // positive the currency symbol is followed by "--".
        if (min > 0 && max > 0 && min != max) {
            price =  HsUtil.showPriceToStr(min) + " ~ " + HsUtil.showPriceToStr(max);
        } else if (min > 0) {
            price = HsUtil.showPriceToStr(min);
        } else if (max > 0) {
            price = HsUtil.showPriceToStr(max);
        } else {
            price = SPUtil.getCurrencySymbol() + "--";
        }
        result.setDescription(price);
        result.setUnit(Unit);
        result.setItemType(0);
        return result;
    }

    /**
     * Keeps only charges with an amount above 0, adding the same item objects to a new list.
     */
    public List<PriceDetailsEntity> getPredictPrcieList(){
        List<PriceDetailsEntity> results = new ArrayList<>();
        if(ChargeList != null && ChargeList.size()>0){
            for(PriceDetailsEntity item : ChargeList){
                if(item.getAmount()>0){
                    results.add(item);
                }
            }
        }
        return results;
    }

    /**
     * 获取分组展示总价
     */
    public double getGroupTotalPrice(){
        double totalPrice = 0;
        if(ChargeList != null) {
            for (PriceDetailsEntity item : ChargeList) {
                // Example: amount 50 with count 3 adds 150 when isUnit() is true, and 50 when it
                // is false.
                double itemTotal = item.isUnit() ? BigDecimalUtils.mul(item.getAmount(), item.getCount()) : item.getAmount();
                totalPrice = BigDecimalUtils.addDouble(totalPrice, itemTotal);
            }
        }
        return totalPrice;
    }

    /**
     * 获取分组真实总价
     */
    public double getTotalPrice(){
        double totalPrice = 0;
        if(ChargeList != null) {
            for (PriceDetailsEntity item : ChargeList) {
                // Sums raw amounts with no count applied; a null or empty list gives 0.
                totalPrice = BigDecimalUtils.addDouble(totalPrice, item.getAmount());
            }
        }
        return totalPrice;
    }

    public String getUnit(){
        // Unit codes 0, 1 and 2 map to quantifier resources, and any other code gives an empty
        // string.
        if(Unit == 0){
            return ResJavaUtils.getStr(R.string.QuantifierPeople);
        } else if(Unit == 1){
            return ResJavaUtils.getStr(R.string.Copy);
        } else if(Unit == 2){
            return ResJavaUtils.getStr(R.string.QuantifierHotel);
        } else {
            return  "";
        }
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public List<PriceDetailsEntity> getChargeList() {
        // Stores an empty list on first access, so callers can add charges to the returned list
        // straight away.
        if(ChargeList == null){
            ChargeList = new ArrayList<>();
        }
        return ChargeList;
    }

    public void setChargeList(List<PriceDetailsEntity> chargeList) {
        ChargeList = chargeList;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setUnit(int unit) {
        Unit = unit;
    }
}
