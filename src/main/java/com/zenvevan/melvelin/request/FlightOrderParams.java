/*
 * Holds the fields of a new flight order request. The constructor fills it from the outbound
 * FlightBean and an optional return FlightBean, the logged-in user's UID from HSAppliction, and
 * trip and city values read from SPUtil. Callers then add passengers from EmployeeBean objects,
 * vetting details and purchased insurance through the special setters. The other getters and
 * setters each copy one field. The same fields and logic also exist in FlightChangeOrderParams,
 * which adds the original booking and PNR ids and each leg's cabin id. An edit to one class does
 * not reach the other.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.FlightBean;
import com.zenvevan.melvelin.bean.FlightPassengersBean;
import com.zenvevan.melvelin.bean.PassengerCardBean;
import com.zenvevan.melvelin.bean.VettingInfoBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightOrderParams implements Serializable {
    private String UID;
    /**
     * TrvID and TravelPlansID are read from SPUtil in the constructor and have no accessors in
     * this class.
     */
    private String TrvID;
    private String TravelPlansID;
    private String GowayFlightNO;
    private double GowayCabinPrice;
    private String GowayCabin;
    /**
     * Taken from the outbound cabin's IsCommision. It has no accessor, so only the constructor
     * assigns it here. BackwayIsCommision works the same way for the return leg.
     */
    private String GowayIsCommision;
    private List<String> GowayHourFlight;

    private String BackwayFlightNO;
    private String BackwayCabin;
    private double BackwayCabinPrice;
    private String BackwayIsCommision;
    private List<String> BackwayHourFlight;

    /**
     * Filled only through setPassenges, which turns each EmployeeBean into a FlightPassengersBean.
     */
    private List<FlightPassengersBean> Passenges;
    private List<ContactBean> ContactPerson;

    private boolean IsIndividual;
    private int DeliveryType;
    private String AddressToDeliver;
    private List<PassengerCardBean> FrequentFlyerCardInfos;
    private String Purpose;
    private String Origin;
    private String OriginCNName;
    private String Destination;
    private String DestinationCNName;

    private double AdultServiceFeeDepartment;
    private double AdultServiceFeeReturn;

    private CustomizationBean Customization;
    private String CabinReason;
    private String LowPriceReason;

    /**
     * VettingUpID and VettingUpName have no getters or setters of their own. setVettingInfo is the
     * only place they change.
     */
    private String VettingUpID;
    private String VettingUpName;

    private List<AssuranceBoughtBean> AssuranceList;

    private String AuthorizationCode;

    /**
     * Every field stays at its Java default, so the lists are null rather than empty until
     * something assigns them.
     */
    public FlightOrderParams() {
    }

    /**
     * Either argument may be null. A missing outbound flight leaves the Goway fields null or 0. A
     * missing return flight sets the Backway number and cabin to empty strings, the hour list to a
     * new empty list and the price to 0, while BackwayIsCommision stays null.
     */
    public FlightOrderParams(FlightBean goFilght, FlightBean backFilght) {
        // UID is fixed from HSAppliction.getLoginResult() when the object is built; later login
        // changes are not picked up.
        this.UID = HSAppliction.getLoginResult().UID;
        this.TrvID = SPUtil.get("TrvID", "");
        this.TravelPlansID = SPUtil.get("TravelPlansID", "");
        if (goFilght != null) {
            this.GowayFlightNO = goFilght.getFlightNo();
            this.GowayCabinPrice = goFilght.getCabinBean().SalePrice;
            this.GowayCabin = goFilght.getCabinBean().CabinFullName;
            this.GowayIsCommision = goFilght.getCabinBean().IsCommision;
            this.GowayHourFlight = goFilght.getWayHourFlight();
        }
        if (backFilght != null) {
            this.BackwayFlightNO = backFilght.getFlightNo();
            this.BackwayCabin = backFilght.getCabinBean().CabinFullName;
            this.BackwayCabinPrice = backFilght.getCabinBean().SalePrice;
            this.BackwayIsCommision = backFilght.getCabinBean().IsCommision;
            this.BackwayHourFlight = backFilght.getWayHourFlight();
        } else {
            this.BackwayFlightNO = "";
            this.BackwayCabin = "";
            this.BackwayHourFlight = new ArrayList<>();
            this.BackwayCabinPrice = 0;
        }
        // The collections start as new empty lists, and the delivery settings start at
        // DeliveryType 3, IsIndividual false and an empty address, until callers replace them.
        this.Passenges = new ArrayList<>();
        this.ContactPerson = new ArrayList<>();
        this.IsIndividual = false;
        this.DeliveryType = 3;
        this.AddressToDeliver = "";
        this.FrequentFlyerCardInfos = new ArrayList<>();
        this.Purpose = "";
        // Origin and destination values are copied from SPUtil once, so they reflect what was
        // stored at construction time.
        this.Origin = SPUtil.get("TakeoffCityCode", "");
        this.OriginCNName = SPUtil.get("TakeoffCityName", "");
        this.Destination = SPUtil.get("LandingCityCode", "");
        this.DestinationCNName = SPUtil.get("LandingCityName", "");
        this.AssuranceList = new ArrayList<>();
    }

    /**
     * Passing null changes nothing, so an earlier vetting id and name stay in place.
     */
    public void setVettingInfo(VettingInfoBean vettingInfo) {
        if (vettingInfo != null) {
            this.VettingUpID = vettingInfo.ID;
            this.VettingUpName = vettingInfo.CHName;
        }
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getGowayFlightNO() {
        return GowayFlightNO;
    }

    public void setGowayFlightNO(String gowayFlightNO) {
        GowayFlightNO = gowayFlightNO;
    }

    public double getGowayCabinPrice() {
        return GowayCabinPrice;
    }

    public void setGowayCabinPrice(double gowayCabinPrice) {
        GowayCabinPrice = gowayCabinPrice;
    }

    public String getGowayCabin() {
        return GowayCabin;
    }

    public void setGowayCabin(String gowayCabin) {
        GowayCabin = gowayCabin;
    }

    public List<String> getGowayHourFlight() {
        return GowayHourFlight;
    }

    public void setGowayHourFlight(List<String> gowayHourFlight) {
        GowayHourFlight = gowayHourFlight;
    }

    public String getBackwayFlightNO() {
        return BackwayFlightNO;
    }

    public void setBackwayFlightNO(String backwayFlightNO) {
        BackwayFlightNO = backwayFlightNO;
    }

    public String getBackwayCabin() {
        return BackwayCabin;
    }

    public void setBackwayCabin(String backwayCabin) {
        BackwayCabin = backwayCabin;
    }

    public double getBackwayCabinPrice() {
        return BackwayCabinPrice;
    }

    public void setBackwayCabinPrice(double backwayCabinPrice) {
        BackwayCabinPrice = backwayCabinPrice;
    }

    public List<String> getBackwayHourFlight() {
        return BackwayHourFlight;
    }

    public void setBackwayHourFlight(List<String> backwayHourFlight) {
        BackwayHourFlight = backwayHourFlight;
    }

    public List<FlightPassengersBean> getPassenges() {
        return Passenges;
    }

    /**
     * Appends one FlightPassengersBean per EmployeeBean, each built with the same customization,
     * rather than replacing earlier entries. Two calls with three employees each leave six
     * passengers. A null employee list adds nothing. A null Passenges, as after the no-argument
     * constructor, is first set to an empty list.
     */
    public void setPassenges(List<EmployeeBean> employeeDtos, CustomizationBean customization) {
        if (employeeDtos != null) {
            if (this.Passenges == null) {
                this.Passenges = new ArrayList<>();
            }
            for (EmployeeBean employeeDto : employeeDtos) {
                this.Passenges.add(new FlightPassengersBean(employeeDto, customization));
            }
        }
    }

    public List<ContactBean> getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(List<ContactBean> contactPerson) {
        ContactPerson = contactPerson;
    }

    public boolean isIndividual() {
        return IsIndividual;
    }

    public void setIndividual(boolean individual) {
        IsIndividual = individual;
    }

    public int getDeliveryType() {
        return DeliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        DeliveryType = deliveryType;
    }

    public String getAddressToDeliver() {
        return AddressToDeliver;
    }

    public void setAddressToDeliver(String addressToDeliver) {
        AddressToDeliver = addressToDeliver;
    }

    public List<PassengerCardBean> getFrequentFlyerCardInfos() {
        return FrequentFlyerCardInfos;
    }

    public void setFrequentFlyerCardInfos(List<PassengerCardBean> frequentFlyerCardInfos) {
        FrequentFlyerCardInfos = frequentFlyerCardInfos;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getOrigin() {
        return Origin;
    }

    public void setOrigin(String origin) {
        Origin = origin;
    }

    public String getOriginCNName() {
        return OriginCNName;
    }

    public void setOriginCNName(String originCNName) {
        OriginCNName = originCNName;
    }

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public String getDestinationCNName() {
        return DestinationCNName;
    }

    public void setDestinationCNName(String destinationCNName) {
        DestinationCNName = destinationCNName;
    }

    public double getAdultServiceFeeDepartment() {
        return AdultServiceFeeDepartment;
    }

    public void setAdultServiceFeeDepartment(double adultServiceFeeDepartment) {
        AdultServiceFeeDepartment = adultServiceFeeDepartment;
    }

    public double getAdultServiceFeeReturn() {
        return AdultServiceFeeReturn;
    }

    public void setAdultServiceFeeReturn(double adultServiceFeeReturn) {
        AdultServiceFeeReturn = adultServiceFeeReturn;
    }

    public CustomizationBean getCustomization() {
        return Customization;
    }

    public void setCustomization(CustomizationBean customization) {
        Customization = customization;
    }

    public String getCabinReason() {
        return CabinReason;
    }

    public void setCabinReason(String cabinReason) {
        CabinReason = cabinReason;
    }

    public String getLowPriceReason() {
        return LowPriceReason;
    }

    public void setLowPriceReason(String lowPriceReason) {
        LowPriceReason = lowPriceReason;
    }

    public List<AssuranceBoughtBean> getAssuranceList() {
        return AssuranceList;
    }

    /**
     * Builds a fresh list from the purchased items only (Purchased above 0) and then replaces
     * AssuranceList with it. InsuranceType 1 adds one entry built with 1. Any other type adds an
     * entry built with 2, plus one built with 3 when IsRoundTrip is true. Example: one-way with
     * one purchased type-2 item gives one entry (2); the same item on a round trip gives two (2,
     * 3). A null input gives an empty list.
     */
    public void setAssuranceList(List<AssuranceBoughtBean> assurances,boolean IsRoundTrip) {
        List<AssuranceBoughtBean> assuranceBoughts = new ArrayList<>();
        if (assurances != null) {
            for (AssuranceBoughtBean assurance : assurances) {
                if (assurance.Purchased > 0) {
                    if (assurance.InsuranceType == 1){
                        assuranceBoughts.add(new AssuranceBoughtBean(assurance, 1));
                    }else {
                        if (IsRoundTrip){
                            assuranceBoughts.add(new AssuranceBoughtBean(assurance, 2));
                            assuranceBoughts.add(new AssuranceBoughtBean(assurance, 3));
                        }else{
                            assuranceBoughts.add(new AssuranceBoughtBean(assurance, 2));
                        }
                    }
                }
            }
        }
        AssuranceList = assuranceBoughts;
    }

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }
}
