/*
 * Prepares approval-template data for display: a localized title for the business type, the
 * traveler names, the available VettingTemplateEntity list and whether approval is required. The
 * constructor fixes the title once from the business type. buildPsgNames instead reads
 * businessType each time it runs to pick the passenger label. Names arrive through setPsgNames or
 * setFlightRefundPsgNames, each of which replaces nameList.
 */
package com.base.app.core.model.entity.vetting;

import com.base.app.core.R;
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity;
import com.base.app.core.model.entity.traveler.TravelerEntity;

import com.base.hs.configlayer.options.BusinessOptions;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class VettingTemplateBean {
    private String title;
    private List<String> nameList;
    private List<VettingTemplateEntity> templateList;
    private boolean isNeedVetting;
    private int businessType;

    /**
     * Three separate if-chains run in sequence (flights, trains, then hotels and applications), so
     * a later assignment would overwrite an earlier one. Types not listed anywhere leave the title
     * null. IntlFlightEnquiry shares the IntlFlights title.
     */
    public VettingTemplateBean(int businessType) {
        this.businessType = businessType;
        if(businessType == BusinessOptions.Flight){
            title = ResourceHelper.formatResWithString(R.string.Approval_x,ResourceHelper.getAppString(R.string.DomesticFlights));
        }else if(businessType == BusinessOptions.FlightChange){
            title = ResourceHelper.formatResWithString(R.string.Approval_x,ResourceHelper.getAppString(R.string.DomesticTicketChange));
        }else if(businessType == BusinessOptions.FlightRefund){
            title = ResourceHelper.formatResWithString(R.string.Approval_x,ResourceHelper.getAppString(R.string.FlightsRefunds));
        }else if(businessType == BusinessOptions.IntlFlight||businessType == BusinessOptions.IntlFlightEnquiry){
            title = ResourceHelper.formatResWithString(R.string.Approval_x,ResourceHelper.getAppString(R.string.IntlFlights));
        }else if(businessType == BusinessOptions.IntlFlightChange){
            title = ResourceHelper.formatResWithString(R.string.Approval_x,ResourceHelper.getAppString(R.string.IntlFlightsChange));
        }else if(businessType == BusinessOptions.IntlFlightRefund){
            title = ResourceHelper.formatResWithString(R.string.Approval_x,ResourceHelper.getAppString(R.string.IntlFlightsRefund));
        }
        if(businessType == BusinessOptions.Train){
            title = ResourceHelper.formatResWithString(R.string.Approval_x,ResourceHelper.getAppString(R.string.TrainTicket));
        }else if(businessType == BusinessOptions.TrainChange){
            title = ResourceHelper.formatResWithString(R.string.Approval_x,ResourceHelper.getAppString(R.string.TrainTicketChange));
        }else if(businessType == BusinessOptions.TrainRefund){
            title = ResourceHelper.formatResWithString(R.string.Approval_x,ResourceHelper.getAppString(R.string.TrainTicketRefund));
        }

        if (businessType == BusinessOptions.Hotel) {
            title = ResourceHelper.formatResWithString(R.string.Approval_x,ResourceHelper.getAppString(R.string.DomesticHotel));
        } else if (businessType == BusinessOptions.IntlHotel) {
            title = ResourceHelper.formatResWithString(R.string.Approval_x,ResourceHelper.getAppString(R.string.IntlHotel));
        }else if (businessType == BusinessOptions.Apply) {
            title = ResourceHelper.formatResWithString(R.string.Approval_x,ResourceHelper.getAppString(R.string.TravelApplication));
        }
    }

    public String buildPsgNames() {
        // Names are joined with 、 via joinNonEmpty, so ["A", "", "B"] gives "A、B".
        String names = StringUtils.joinNonEmpty("、", nameList);
        // The default label is Passenger for types not listed below. Flight types, including
        // IntlFlightEnquiry, switch to PassengerFlight, train types to PassengerVehicle, hotels to
        // Roomer and Apply to Traveler. The chosen label resource is then formatted together with
        // the names.
        int tag = R.string.Passenger;
        if (businessType == BusinessOptions.Flight ||
                businessType == BusinessOptions.FlightRefund ||
                businessType == BusinessOptions.FlightChange ||
                businessType == BusinessOptions.IntlFlight ||
                businessType == BusinessOptions.IntlFlightChange ||
                businessType == BusinessOptions.IntlFlightRefund ||
                businessType == BusinessOptions.IntlFlightEnquiry) {
            tag = R.string.PassengerFlight;
        }else if (businessType == BusinessOptions.Train||
                businessType == BusinessOptions.TrainChange||
                businessType == BusinessOptions.TrainRefund) {//火车
            tag = R.string.PassengerVehicle;
        }
        if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
            tag = R.string.Roomer;
        }
        if (businessType == BusinessOptions.Apply) {
            tag = R.string.Traveler;
        }
        return ResourceHelper.formatLabelWithRes(tag, names);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public List<VettingTemplateEntity> getTemplateList() {
        return templateList;
    }

    public void setTemplateList(List<VettingTemplateEntity> templateList) {
        this.templateList = templateList;
    }

    public boolean isNeedVetting() {
        return isNeedVetting;
    }

    public void setNeedVetting(boolean needVetting) {
        isNeedVetting = needVetting;
    }

    public int getBusinessType() {
        return businessType;
    }

    /**
     * Changing the type after construction does not rebuild the title; only buildPsgNames sees the
     * new value.
     */
    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * Always resets nameList to a new list, so a null or empty input clears earlier names; each
     * traveler contributes its display name.
     */
    public void setPsgNames(List<TravelerEntity> traverls) {
        nameList = new ArrayList<>();
        if (traverls != null && traverls.size() > 0) {
            for (TravelerEntity item : traverls) {
                nameList.add(item.getDisplayName());
            }
        }
    }

    /**
     * Same reset behaviour, taking each refund passenger's name instead.
     */
    public void setFlightRefundPsgNames(List<FlightRefundPassengerEntity> traverls) {
        nameList = new ArrayList<>();
        if (traverls != null && traverls.size() > 0) {
            for (FlightRefundPassengerEntity item : traverls) {
                nameList.add(item.getName());
            }
        }
    }

}
