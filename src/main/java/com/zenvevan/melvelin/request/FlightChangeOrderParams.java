/*
 * Holds the fields of a flight-change order request. One constructor fills it from the outbound
 * FlightBean and an optional return FlightBean. It also reads the logged-in user's UID from
 * HSAppliction, and the original booking and PNR ids, trip ids and city values from SPUtil.
 * Callers then add passengers, vetting details and purchased insurance through the special
 * setters. The other getters and setters each copy one field. The class repeats FlightOrderParams
 * field for field and adds the original booking and PNR ids and each leg's cabin id; its passenger
 * setter takes AirChangePassenger instead of EmployeeBean.
 */
package com.zenvevan.melvelin.request;

import com.zenvevan.melvelin.bean.AirChangePassenger;
import com.zenvevan.melvelin.bean.AssuranceBoughtBean;
import com.zenvevan.melvelin.bean.ContactBean;
import com.zenvevan.melvelin.bean.CustomizationBean;
import com.zenvevan.melvelin.bean.FlightBean;
import com.zenvevan.melvelin.bean.FlightPassengersBean;
import com.zenvevan.melvelin.bean.PassengerCardBean;
import com.zenvevan.melvelin.bean.VettingInfoBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.lib.app.core.tool.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightChangeOrderParams implements Serializable {
    private String UID;
    /**
     * TrvID and TravelPlansID have no accessors here, so inside this class only the constructor
     * assigns them, from SPUtil.
     */
    private String TrvID;
    private String TravelPlansID;
    /**
     * These fields are public, so outside code reads and writes them with no accessor. The
     * constructor fills this one from the SPUtil key ChangeOrderID and OriginPnrID from
     * ChangePnrID.
     */
    public String OriginBookingID;
    public String OriginPnrID;
    private String GowayFlightNO;
    public String GowayCabinID;
    private double GowayCabinPrice;
    private String GowayCabin;
    /**
     * Copied from the outbound cabin's IsCommision. It has no getter or setter, so within this
     * class only the constructor sets it.
     */
    private String GowayIsCommision;
    private List<String> GowayHourFlight;

    private String BackwayFlightNO;
    public String BackwayCabinID;
    private String BackwayCabin;
    private double BackwayCabinPrice;
    private String BackwayIsCommision;
    private List<String> BackwayHourFlight;

    /**
     * Passenger entries for the request. They are added only through setPassenges, which wraps
     * each AirChangePassenger in a FlightPassengersBean.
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
     * VettingUpID and VettingUpName have no accessors. They change only in setVettingInfo, and
     * always together.
     */
    private String VettingUpID;
    private String VettingUpName;

    private List<AssuranceBoughtBean> AssuranceList;

    private String AuthorizationCode;

    /**
     * Leaves every field at its Java default: null references, 0 for numbers and false for
     * IsIndividual. The list fields therefore stay null until a setter assigns them, which is why
     * setPassenges creates its list when it finds null.
     */
    public FlightChangeOrderParams() {
    }

    /**
     * Either flight may be null. With no outbound flight, every Goway field keeps its default
     * (null or 0). With no return flight, the Backway number and cabin become empty strings, the
     * hour list becomes an empty list and the price becomes 0, but BackwayCabinID and
     * BackwayIsCommision stay null.
     */
    public FlightChangeOrderParams(FlightBean goFlight, FlightBean backFlight) {
        this.OriginBookingID = SPUtil.get("ChangeOrderID", "");
        this.OriginPnrID = SPUtil.get("ChangePnrID", "");
        // UID comes from HSAppliction.getLoginResult() at construction time, so a later login
        // change does not reach an object that already exists.
        this.UID = HSAppliction.getLoginResult().UID;
        this.TrvID = SPUtil.get("TrvID", "");
        this.TravelPlansID = SPUtil.get("TravelPlansID", "");
        if (goFlight != null) {
            this.GowayCabinID = goFlight.getCabinBean().CabinID;
            this.GowayFlightNO = goFlight.getFlightNo();
            this.GowayCabinPrice = goFlight.getCabinBean().SalePrice;
            this.GowayCabin = goFlight.getCabinBean().CabinFullName;
            this.GowayIsCommision = goFlight.getCabinBean().IsCommision;
            this.GowayHourFlight = goFlight.getWayHourFlight();
        }
        if (backFlight != null) {
            this.BackwayCabinID = backFlight.getCabinBean().CabinID;
            this.BackwayFlightNO = backFlight.getFlightNo();
            this.BackwayCabin = backFlight.getCabinBean().CabinFullName;
            this.BackwayCabinPrice = backFlight.getCabinBean().SalePrice;
            this.BackwayIsCommision = backFlight.getCabinBean().IsCommision;
            this.BackwayHourFlight = backFlight.getWayHourFlight();
        } else {
            this.BackwayFlightNO = "";
            this.BackwayCabin = "";
            this.BackwayHourFlight = new ArrayList<>();
            this.BackwayCabinPrice = 0;
        }
        this.Passenges = new ArrayList<>();
        this.ContactPerson = new ArrayList<>();
        this.IsIndividual = false;
        // DeliveryType starts at 3 and IsIndividual at false until a caller uses their setters.
        this.DeliveryType = 3;
        this.AddressToDeliver = "";
        this.FrequentFlyerCardInfos = new ArrayList<>();
        this.Purpose = "";
        // City codes and names are read from SPUtil once, here. Later changes to those stored
        // values do not update this object.
        this.Origin = SPUtil.get("TakeoffCityCode", "");
        this.OriginCNName = SPUtil.get("TakeoffCityName", "");
        this.Destination = SPUtil.get("LandingCityCode", "");
        this.DestinationCNName = SPUtil.get("LandingCityName", "");
        // AssuranceList starts empty. setAssuranceList later puts a new list in its place rather
        // than adding to this one.
        this.AssuranceList = new ArrayList<>();
    }

    /**
     * A null argument keeps any earlier vetting id and name instead of clearing them.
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
     * Adds one FlightPassengersBean per AirChangePassenger, all built with the same customization,
     * to the end of the existing list rather than replacing it. Calling this twice with the same
     * two passengers leaves four entries. A null list adds nothing. If Passenges is null, as after
     * the no-argument constructor, it is first replaced with an empty list.
     */
    public void setPassenges(List<AirChangePassenger> employeeDtos, CustomizationBean customization) {
        if (employeeDtos != null) {
            if (this.Passenges == null) {
                this.Passenges = new ArrayList<>();
            }
            for (AirChangePassenger employeeDto : employeeDtos) {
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
     * Rebuilds AssuranceList from scratch and keeps only items with Purchased above 0. An item
     * with InsuranceType 1 gives one entry built with 1. Any other type gives one entry built with
     * 2, plus one built with 3 when IsRoundTrip is true. Example: on a round trip, a purchased
     * type-1 item and a purchased type-2 item give three entries (1, 2, 3), and an item with
     * Purchased 0 gives none. A null input leaves an empty list, not null.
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
