/*
 * Holds one passenger type's fare amounts for an international flight and turns them into labelled
 * price rows. Both getChargeList overloads build the same three rows in the same order, ticket,
 * tax and service fee, with labels taken from string resources. Rebate and PassengerType are
 * stored but appear in neither list.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.R;
import com.base.app.core.model.entity.order.PriceDetailsEntity;
import com.custom.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightChargeEntity {
    private double Price;//	票价（总价）
    private double Tax;//	机建燃油
    private double ServicePrice;//	服务费（返佣）
    private double Rebate;//	退票退票费
    private int PassengerType;//乘机人的费用详情乘机人类型 1成人 2儿童 3婴儿

    public List<PriceDetailsEntity> getChargeList(int pCount) {
        // Each row gets the same pCount; as the inline examples show, a fare of 285 for 11
        // passengers becomes a row built from 285 and a count of 11, not from a product computed
        // here.
        List<PriceDetailsEntity> list = new ArrayList<>();
        list.add(new PriceDetailsEntity(ResUtils.getStr(R.string.AirTickets), Price, pCount));//机票：285*11
        list.add(new PriceDetailsEntity(ResUtils.getStr(R.string.Tax), Tax, pCount));//机建：95*11
        list.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee), ServicePrice, pCount));//服务费：70*11
        return list;
    }

    public List<PriceDetailsEntity> getChargeList(String tag) {
        // The tag is appended straight onto each label with no separator, and the two-argument
        // constructor is used, so no count is passed.
        List<PriceDetailsEntity> list = new ArrayList<>();
        list.add(new PriceDetailsEntity(ResUtils.getStr(R.string.AirTickets) + tag, Price));
        list.add(new PriceDetailsEntity(ResUtils.getStr(R.string.Tax) + tag, Tax));
        list.add(new PriceDetailsEntity(ResUtils.getStr(R.string.ServiceFee) + tag, ServicePrice));
        return list;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public double getServicePrice() {
        return ServicePrice;
    }

    public void setServicePrice(double servicePrice) {
        ServicePrice = servicePrice;
    }

    public double getRebate() {
        return Rebate;
    }

    public void setRebate(double rebate) {
        Rebate = rebate;
    }

    public int getPassengerType() {
        return PassengerType;
    }

    public void setPassengerType(int passengerType) {
        PassengerType = passengerType;
    }
}
