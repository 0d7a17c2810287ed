/*
 * Holds the booking-setup data for an enquiry booking: flight segments, charge info, insurance
 * products, travelers and a few flags, with some getters that derive values from these fields on
 * every call. The departure date and last leg come from the final segment, the cabin rule object
 * pairs the rule text with the baggage allowance, and the price breakdown combines the charge info
 * with whichever passed-in insurance products are selected. getInsuranceProducts hands out the
 * stored list and creates it if absent, while getInsuranceList builds a fresh list of new product
 * objects.
 */
package com.base.app.core.model.entity.enquiry;

import com.base.app.core.R;
import com.base.app.core.model.entity.flight.domestic.FlightTravelCardSettingResult;
import com.base.app.core.model.entity.flight.domestic.InsuranceProductEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightCabinRuleEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightChargeEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderLegEntity;
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightOrderSegmentEntity;
import com.base.app.core.model.entity.price.PriceDetailsEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;
import com.base.app.core.model.manage.setting.BaseBookInitNewEntity;

import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class EnquiryBookInit extends BaseBookInitNewEntity {
    /**
     * Plain flags set through the setters below; nothing in this class reads them except their own
     * getters.
     */
    private boolean IsRequiredAuthorizationCode, IsRequiredUploadAttachFile;
    private List<TravelerEntity> Travelers;
    private int TripType, TravelType;
    /**
     * Ordered segments: the last element feeds getDepartDate and getLastLeg, and
     * isDifferentAirport compares only when there are exactly two elements.
     */
    private List<IntlFlightOrderSegmentEntity> SegementList;
    private FlightTravelCardSettingResult TravelCardSetting;
    private String Rule, BaggageAllowance, AuthorizationCode;
    private int InsuranceBindType;
    private String InsuranceDescription;
    private List<InsuranceProductEntity> InsuranceProducts;

    private IntlFlightChargeEntity ChargeInfo;

    public String getAuthorizationCode() {
        return AuthorizationCode;
    }

    public String getBaggageAllowance() {
        return BaggageAllowance;
    }

    public IntlFlightChargeEntity getChargeInfo() {
        return ChargeInfo;
    }

    /**
     * Reads the departure date of the last segment, not the first, so a two-segment list gives the
     * second segment's date; a null or empty list gives "" rather than null.
     */
    public String getDepartDate() {
        if (SegementList != null && SegementList.size() > 0)
            return SegementList.get(SegementList.size() - 1).getDepartureDate();
        return "";
    }

    public int getInsuranceBindType() {
        return InsuranceBindType;
    }

    public String getInsuranceDescription() {
        return InsuranceDescription;
    }

    public List<InsuranceProductEntity> getInsuranceList() {
        // Builds a new list on each call, with one new InsuranceProductEntity made from each
        // stored product and the value 1; with no stored products the result is an empty list,
        // never null, and the stored list is left untouched.
        List<InsuranceProductEntity> insuranceLi = new ArrayList<>();
        if (InsuranceProducts != null && InsuranceProducts.size() > 0) {
            for (InsuranceProductEntity entity : InsuranceProducts) {
                insuranceLi.add(new InsuranceProductEntity(entity, 1));
            }
        }
        return insuranceLi;
    }

    public List<InsuranceProductEntity> getInsuranceProducts() {
        // Lazily stores an empty list, so callers always get a non-null list and anything they add
        // to it stays in this object.
        if (this.InsuranceProducts == null) {
            this.InsuranceProducts = new ArrayList<>();
        }
        return InsuranceProducts;
    }

    public IntlFlightCabinRuleEntity getIntlFlightCabinRuleInfo() {
        // A new rule object is created on every call from the current Rule and BaggageAllowance
        // fields.
        return new IntlFlightCabinRuleEntity(Rule, BaggageAllowance);
    }

    public IntlFlightOrderLegEntity getLastLeg() {
        if (SegementList != null && SegementList.size() > 0) {
            return SegementList.get(SegementList.size() - 1).getLastLeg();
        }
        // Null, not an empty leg, when there are no segments, so callers must check before use.
        return null;
    }

    /**
     * Builds the price lines in a fixed order: ticket price, tax, one line per selected insurance
     * product, then service fee. The charge-info lines are skipped when ChargeInfo is null, and
     * the list is empty when there is nothing to show.
     */
    public List<PriceDetailsEntity> getPriceDetailsList(int insLegCount, int pCountAdult, List<InsuranceProductEntity> insList) {
        List<PriceDetailsEntity> priceDetailsLi = new ArrayList<>();
        //S, Detail price List
        IntlFlightChargeEntity chargeInfo = getChargeInfo();
        // Suffix shared by the ticket, tax and service-fee labels: the People_x text formatted
        // with the adult count, wrapped in brackets.
        String name = "(" + ResourceHelper.formatResWithNumber(R.string.People_x, pCountAdult) + ")";
        if (chargeInfo != null) {
            priceDetailsLi.add(new PriceDetailsEntity(ResourceHelper.getAppString(R.string.AirTickets) + name, chargeInfo.getPrice()));
            priceDetailsLi.add(new PriceDetailsEntity(ResourceHelper.getAppString(R.string.Tax) + name, chargeInfo.getTax()));
        }

        if (insList != null && insList.size() > 0) {
            for (InsuranceProductEntity ip : insList) {
                if (ip.isSelect()) {
                    // The insurance amount is the sale price times the leg count, e.g. 2 legs at
                    // 30 give 60; the adult count and 1 go to the entry's own constructor.
                    // Unselected products add no line.
                    priceDetailsLi.add(new PriceDetailsEntity(ip.getClientShowName(), insLegCount * ip.getSalePrice(), pCountAdult, 1));
                }
            }
        }

        if (chargeInfo != null) {
            // Added after the insurance lines so the service fee is always the last entry.
            priceDetailsLi.add(new PriceDetailsEntity(ResourceHelper.getAppString(R.string.ServiceFee) + name, chargeInfo.getServicePrice()));
        }
        //E, Detail price List

        return priceDetailsLi;
    }

    public String getRule() {
        return Rule;
    }

    public List<IntlFlightOrderSegmentEntity> getSegementList() {
        return SegementList;
    }

    public int getSegmentCount() {
        // A missing list counts as zero segments.
        if (SegementList != null) return SegementList.size();
        return 0;
    }

    public FlightTravelCardSettingResult getTravelCardSetting() {
        return TravelCardSetting;
    }

    public int getTravelType() {
        return TravelType;
    }

    public List<TravelerEntity> getTravelers() {
        return Travelers;
    }

    public int getTripType() {
        return TripType;
    }

    //判断起降机场是否一致
    public boolean isDifferentAirport() {
        // Applies only with exactly two segments and TripType 2, comparing airport code 1 of the
        // first segment with airport code 2 of the second through isNotEqualOrBothEmpty; every
        // other case returns false.
        if (SegementList != null && SegementList.size() == 2 && TripType == 2)
            return StringUtils.isNotEqualOrBothEmpty(SegementList.get(0).getAirPortcode(1), SegementList.get(1).getAirPortcode(2));
        else return false;
    }

    public boolean isRequiredAuthorizationCode() {
        return IsRequiredAuthorizationCode;
    }

    public boolean isRequiredUploadAttachFile() {
        return IsRequiredUploadAttachFile;
    }

    public void refreshTravelers() {
        // Changes each traveler in place, setting save type 1 and calling initCredential(0); a
        // null or empty list is left alone.
        if (Travelers != null && Travelers.size() > 0) {
            for (TravelerEntity travel : Travelers) {
                travel.setSaveType(1);
                travel.initCredential(0);
            }
        }
    }

    public void setAuthorizationCode(String authorizationCode) {
        AuthorizationCode = authorizationCode;
    }

    public void setBaggageAllowance(String baggageAllowance) {
        BaggageAllowance = baggageAllowance;
    }

    public void setChargeInfo(IntlFlightChargeEntity chargeInfo) {
        ChargeInfo = chargeInfo;
    }

    public void setInsuranceBindType(int insuranceBindType) {
        InsuranceBindType = insuranceBindType;
    }

    public void setInsuranceDescription(String insuranceDescription) {
        InsuranceDescription = insuranceDescription;
    }

    public void setInsuranceProducts(List<InsuranceProductEntity> insuranceProducts) {
        InsuranceProducts = insuranceProducts;
    }

    public void setRequiredAuthorizationCode(boolean requiredAuthorizationCode) {
        IsRequiredAuthorizationCode = requiredAuthorizationCode;
    }

    public void setRequiredUploadAttachFile(boolean requiredUploadAttachFile) {
        IsRequiredUploadAttachFile = requiredUploadAttachFile;
    }

    public void setRule(String rule) {
        Rule = rule;
    }

    public void setSegementList(List<IntlFlightOrderSegmentEntity> segementList) {
        SegementList = segementList;
    }

    public void setTravelCardSetting(FlightTravelCardSettingResult travelCardSetting) {
        TravelCardSetting = travelCardSetting;
    }

    public void setTravelType(int travelType) {
        TravelType = travelType;
    }

    public void setTravelers(List<TravelerEntity> travelers) {
        Travelers = travelers;
    }

    public void setTripType(int tripType) {
        TripType = tripType;
    }
}
