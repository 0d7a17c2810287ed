/*
 * Assembles an international flight booking request, either from an existing order's detail bean
 * or from order parameters plus a price detail. Both constructors copy segments, passengers,
 * contacts, payment, delivery and custom fields. Each marks the trip as round trip when there is
 * more than one segment and merges the passengers' insurances into Assurances.
 * setIntlFlightResultInfo later overwrites the order ids and vetting start info from a result
 * bean. Several getters create an empty list or object when their field is null.
 */
package com.zenvevan.melvelin.bean;

import com.zenvevan.melvelin.request.IntlFlightOrderParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntlFlightSubmit {

    public boolean IsRoundTrip;
    public List<IntlBookSegmenet> Segments;
    public List<IntlBookPassenger> Passengers;
    public List<IntlBookContInfo> Contacts;

    public String PayTypeName;
    public int PayType;
    public String DeliveryType;
    public String AddressToDelivery;
    public String Purpose;
    public String CustomItemName;
    public String CustomItemVal;
    public double Amount;
    public IntlFlightPriceDetail priceDetail;

    public String Rules; //规则说明
    public List<String> OrderID;
    public List<VettingStartInfoBean> VettingStartInfo;
    public List<IntlInsurance> Assurances;

    public IntlFlightSubmit() {
    }

    public IntlFlightSubmit(OrderIntlFlightDetailBean detailBean){

        // Reads detailBean.getSegements() directly, so that call must not return null; the other
        // constructor goes through the null-safe getSegments() instead.
        IsRoundTrip = detailBean.getSegements().size() > 1;
        Segments = detailBean.getSegements();
        Passengers = detailBean.getPassengers();
        Contacts = new ArrayList<>();
        for (ContactBean contact:detailBean.getContacts()){
            Contacts.add(new IntlBookContInfo(contact));
        }
        // Only the exact name "公司支付" maps to 1; any other name gives 2, and a null name throws
        // NullPointerException.
        PayType = detailBean.getPayTypeName().equals("公司支付") ? 1 : 2;
        PayTypeName = detailBean.getPayTypeName();
        DeliveryType = detailBean.getDeliveryTypeName();
        AddressToDelivery = detailBean.getDeliveryAddress();
        Purpose = detailBean.getPurpose();
        CustomItemName = detailBean.getCustomItemName();
        CustomItemVal = detailBean.getCustomItemVal();
        priceDetail = detailBean.priceDetail;
        // Amount stays 0 when the detail bean has no price detail.
        if (priceDetail != null) {
            Amount = detailBean.priceDetail.Amount;
        }
        Rules = detailBean.getRules();
        setAssurances(getPassengers());
        OrderID = new ArrayList<>();
        // Seeds OrderID with the existing order's id, so the list holds one entry until
        // setIntlFlightResultInfo replaces it.
        OrderID.add(detailBean.Id);

    }

    /**
     * param.getDelivery() must be non-null, because its type name and address are read without a
     * check.
     */
    public IntlFlightSubmit(IntlFlightOrderParams param, IntlFlightPriceDetail priceDetail) {

        Segments = param.getSegments();
        Passengers = param.getPassengers();
        Contacts = param.getContacts();
        PayType = param.getPayType();
        // Code 1 is named company payment and every other code personal payment, the reverse of
        // the name-to-code mapping in the first constructor.
        PayTypeName = param.getPayType()==1?"公司支付":"个人支付";
        Purpose = param.getPurpose();
        CustomItemName = param.getCustomItemName();
        CustomItemVal = param.getCustomItemVal();
        IntlBookDelivery delivery = param.getDelivery();
        DeliveryType = delivery.getTypeName();
        AddressToDelivery = delivery.getAddress();
        // Goes through getSegments(), so null segments from param become an empty list and the
        // trip counts as one-way.
        IsRoundTrip = getSegments().size()>1;
        OrderID = new ArrayList<>();
        // Starts empty here, but it stays null after the other constructor until
        // setIntlFlightResultInfo or the setter runs.
        VettingStartInfo = new ArrayList<>();
        List<IntlBookFarePackage> packages = param.getFarePackages();
        // Rules come from the first fare package only; with no packages, a fixed default text is
        // used.
        if(packages != null && packages.size() > 0){
            Rules = packages.get(0).getRules();
        }else{
            Rules = "已航司规定为准";
        }
        Amount = param.Amount;
        this.priceDetail = priceDetail;
        setAssurances(getPassengers());
    }

    /**
     * Merges insurances by Name across all passengers: the first insurance seen for a name becomes
     * the entry, and each later one adds its Count to it. Example: two passengers each holding one
     * "X" with Count 1 give one "X" with Count 2. That first object is the passenger's own
     * instance, so its Count changes too, and calling this again on the same passengers adds the
     * counts once more. Output order follows the HashMap, not passenger order, and a null list
     * leaves Assurances empty.
     */
    public void setAssurances(List<IntlBookPassenger> passengers) {

        Assurances = new ArrayList<>();

        if (passengers != null) {
            Map<String, IntlInsurance> map = new HashMap<>();

            for (IntlBookPassenger passenger : passengers) {
                for (IntlInsurance insurance : passenger.getInsurances()) {
                    if (map.containsKey(insurance.Name)) {
                        IntlInsurance insuranceCount=map.get(insurance.Name);
                        insuranceCount.Count+=insurance.Count;
                    } else {
                        map.put(insurance.Name, insurance);
                    }
                }
            }

            for (IntlInsurance intlInsurance:map.values()) {

                Assurances.add(intlInsurance);
            }

        }

    }



    /**
     * Replaces OrderID and VettingStartInfo with the bean's lists, which drops the id that the
     * first constructor seeded.
     */
    public void setIntlFlightResultInfo(IntlFlightResultBean bean){
        OrderID = bean.OrderID;
        VettingStartInfo = bean.VettingStartInfo;
    }

    public List<IntlBookSegmenet> getSegments() {
        if(Segments == null){
            Segments = new ArrayList<>();
        }
        return Segments;
    }

    public List<IntlBookPassenger> getPassengers() {
        return Passengers;
    }

    public List<IntlBookContInfo> getContacts() {
        return Contacts;
    }

    public List<IntlInsurance> getAssurances() {
        if (Assurances == null)
            Assurances = new ArrayList<>();
        return Assurances;
    }

    public String getPayTypeName() {
        return PayTypeName;
    }

    public String getDeliveryType() {
        return DeliveryType;
    }

    public String getAddressToDelivery() {
        return AddressToDelivery;
    }

    public String getPurpose() {
        return Purpose;
    }

    public String getCustomItemName() {
        return CustomItemName;
    }

    public String getCustomItemVal() {
        return CustomItemVal;
    }

    public double getAmount() {
        return Amount;
    }

    public boolean isRoundTrip() {
        return IsRoundTrip;
    }

    public List<String> getOrderID() {
        if(OrderID == null){
            OrderID = new ArrayList<>();
        }
        return OrderID;
    }

    public List<VettingStartInfoBean> getVettingStartInfo() {
        return VettingStartInfo;
    }

    public String getRules() {
        return Rules;
    }

    public void setIsRoundTrip(boolean isRoundTrip) {
        IsRoundTrip = isRoundTrip;
    }

    public void setSegments(List<IntlBookSegmenet> segments) {
        Segments = segments;
    }

    public void setPassengers(List<IntlBookPassenger> passengers) {
        Passengers = passengers;
    }

    public void setContacts(List<IntlBookContInfo> contacts) {
        Contacts = contacts;
    }


    public void setPayTypeName(String payTypeName) {
        PayTypeName = payTypeName;
    }

    public void setDeliveryType(String deliveryType) {
        DeliveryType = deliveryType;
    }

    public void setAddressToDelivery(String addressToDelivery) {
        AddressToDelivery = addressToDelivery;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }


    public void setCustomItemName(String customItemName) {
        CustomItemName = customItemName;
    }

    public void setCustomItemVal(String customItemVal) {
        CustomItemVal = customItemVal;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setRules(String rules) {
        Rules = rules;
    }

    public void setOrderID(List<String> orderID) {
        OrderID = orderID;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public void setVettingStartInfo(List<VettingStartInfoBean> vettingStartInfo) {
        VettingStartInfo = vettingStartInfo;
    }

    /**
     * 明细，为空时新建
     */
    public IntlFlightPriceDetail getPriceDetail() {
        if (priceDetail == null){
            priceDetail = new IntlFlightPriceDetail();
        }
        return priceDetail;
    }
}
