/*
 * Holds one insurance item with its count, unit price and computed amount; IntlFlightSubmit merges
 * these by name and sums their counts.
 */
package com.zenvevan.melvelin.bean;

public class IntlInsurance {

    public int    InsuranceId; //保险id
    public String Name; //名字
    public int    Count; //数量
    public double InsAmount; //计算金额
    public double Price; //单价

    public int    Sort;

    public IntlInsurance() {
    }

    /**
     * Builds one purchased unit from an AssuranceBoughtBean: Count is 1, and InsAmount starts
     * equal to the unit price, so it covers that single unit.
     */
    public IntlInsurance(AssuranceBoughtBean bean,int sort) {
        Sort = sort;
        Name=bean.AssuranceName;
        InsuranceId=bean.InsuranceNumber;
        Count=1;
        InsAmount =bean.Price;
        Price=bean.Price;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public int getInsuranceId() {
        return InsuranceId;
    }

    public void setInsuranceId(int insuranceId) {
        InsuranceId = insuranceId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public double getInsAmount() {
        return InsAmount;
    }

    public void setInsAmount(double insAmount) {
        InsAmount = insAmount;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }
}
