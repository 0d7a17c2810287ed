/*
 * Builds a display model for an order linked to an OA request. The constructor takes a business
 * type and a related order object, copies the order's id and order number, and resolves a
 * localized business name through getBusinessTypeDesc.
 */
package com.base.app.core.model.entity.oa;

import com.base.app.core.R;

import app.util.ResourceHelper;
import com.base.hs.configlayer.options.BusinessOptions;

public class OAOrderEntity {
    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    private String orderID;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    private String orderNumber;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    private int businessType;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    private String businessName;

    public OAOrderEntity(int businessType, OaRelationOrderEngtity oaRelationOrderEngtity) {
        this.businessType = businessType;
        businessName = getBusinessTypeDesc(businessType);
        // With a null related order, orderID and orderNumber stay null while the business type and
        // name are still set.
        if (oaRelationOrderEngtity != null) {
            this.orderID = oaRelationOrderEngtity.getId();
            this.orderNumber = oaRelationOrderEngtity.getOrderNo();
        }
    }

    /**
     * Compares the type against six BusinessOptions constants in turn and returns the matching app
     * string. For example, BusinessOptions.Train gives the TrainTicket string, and any value
     * outside the six yields an empty string rather than null.
     */
    public String getBusinessTypeDesc(int businessType) {
        if (businessType == BusinessOptions.Flight) {
            return ResourceHelper.getAppString(R.string.DomesticFlights);
        } else if (businessType == BusinessOptions.IntlFlight) {
            return ResourceHelper.getAppString(R.string.IntlFlights);
        } else if (businessType == BusinessOptions.Hotel) {
            return ResourceHelper.getAppString(R.string.DomesticHotel);
        } else if (businessType == BusinessOptions.IntlHotel) {
            return ResourceHelper.getAppString(R.string.IntlHotel);
        } else if (businessType == BusinessOptions.Train) {
            return ResourceHelper.getAppString(R.string.TrainTicket);
        } else if (businessType == BusinessOptions.Car) {
            return ResourceHelper.getAppString(R.string.Car);
        }
        return "";
    }
}
