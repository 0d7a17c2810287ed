/*
 * Assembles flight order submission data from one of three sources: empty lists, an existing order
 * detail, or an outbound and a return flight. setAssurances keeps only the selected insurance
 * items, and the vetting list accessors never hand out null.
 */
package com.zenvevan.melvelin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightSubmitDetailBean implements Serializable{

    public List<OrderFlightDetailInfoBean> FlightInfos;
    public List<FlightPassengersBean> Passengers;
    public List<ContactBean> ContactPerson;
    public List<AssuranceBoughtBean> assurances;
    public List<VettingStartInfoBean> VettingStartInfo;
    public String PayTypeName;
    public String DeliveryType;
    public String AddressToDelivery;
    public String Purpose;
    public String AuthorizationCode;
    public double ServiceCharge;//预订服务费用
    public double SalesPrice;//预订销售总价
    public String ItemNumber;
    public FlightSubmitDetailBean(){
        FlightInfos = new ArrayList<>();
        Passengers = new ArrayList<FlightPassengersBean>();
        ContactPerson = new ArrayList<>();
        assurances = new ArrayList<>();
        VettingStartInfo = new ArrayList<>();
    }

    /**
     * The lists are assigned by reference, so changes made through this bean show in detailBean
     * too. assurances and VettingStartInfo are not set here and stay null until a setter or
     * getVettingStartInfo runs.
     */
    public FlightSubmitDetailBean(OrderFlightDetailBean detailBean){
        FlightInfos = detailBean.FlightInfos;
        Passengers = detailBean.Passengers;
        ContactPerson = detailBean.ContactPerson;
        PayTypeName = detailBean.PayTypeName;
        DeliveryType = detailBean.DeliveryType;
        AddressToDelivery = detailBean.AddressToDelivery;
        Purpose = detailBean.Purpose;
        AuthorizationCode = detailBean.AuthorizationCode;
        ServiceCharge = detailBean.ServiceCharge;
        SalesPrice = detailBean.SalesPrice;
        // ItemNumber comes from the first passenger's ActivityName. With a null or empty passenger
        // list it is the empty string.
        if (Passengers != null && Passengers.size() > 0){
            FlightPassengersBean passengesBean = Passengers.get(0);
            ItemNumber = passengesBean.ActivityName;
        }else {
            ItemNumber = "";
        }
    }

    /**
     * The outbound flight is added first with true and the return flight second with false. A null
     * flight is skipped, so FlightInfos holds zero to two entries. All other lists stay null.
     */
    public FlightSubmitDetailBean(FlightBean goFilght,FlightBean backFilght){
        FlightInfos = new ArrayList<OrderFlightDetailInfoBean>();
        if (goFilght != null)
            FlightInfos.add(new OrderFlightDetailInfoBean(goFilght,true));
        if (backFilght != null)
            FlightInfos.add(new OrderFlightDetailInfoBean(backFilght,false));
    }

    /**
     * Replaces the list with only the items whose isSelect is set. Each kept item gets Purchased
     * set to 2 for a round trip or 1 otherwise, which changes the passed beans themselves. Null or
     * empty input leaves an empty list.
     */
    public void setAssurances(List<AssuranceBoughtBean> assurances,boolean IsRoundTrip) {
        this.assurances = new ArrayList<>();
        if (assurances != null && assurances.size() > 0){
            for (AssuranceBoughtBean boughtBean : assurances){
                if (boughtBean.isSelect){
                    boughtBean.Purchased = IsRoundTrip ? 2 : 1;
                    this.assurances.add(boughtBean);
                }
            }
        }
    }

    /**
     * Creates the list on first access if it is null.
     */
    public List<VettingStartInfoBean> getVettingStartInfo() {
        if (VettingStartInfo == null) {
            VettingStartInfo = new ArrayList<>();
        }
        return VettingStartInfo;
    }

    public void setVettingStartInfo(List<VettingStartInfoBean> vettingStartInfo) {
        if (vettingStartInfo == null) {
            VettingStartInfo = new ArrayList<>();
        } else {
            VettingStartInfo = vettingStartInfo;
        }
    }
}
