/*
 * Holds one bookable business of an application form as a type code and a display name, which the
 * constructor resolves from string resources, plus an optional nested list of the same type.
 * setApplyBooks folds a single-element list into this entity itself, copying that element's type
 * and recomputing the name, and keeps any other list as the child list. setBusinessType does not
 * refresh the name, so callers that change the type must also set the name.
 */
package com.base.app.core.model.entity.apply;

import com.base.app.core.R;
import com.base.hs.configlayer.options.BusinessOptions;
import com.custom.util.ResUtils;

import java.util.List;

/**
 * 申请单可预订业务
 */

public class ApplyBookEntity {

    private int businessType;
    private String businessName;
    /**
     * Stays null unless setApplyBooks gets a list whose size is not one, or setApplyBookList is
     * called.
     */
    private List<ApplyBookEntity> applyBookList;

    public ApplyBookEntity(int businessType) {
        this.businessType = businessType;
        this.businessName = getBusinessTypeDesc(businessType);
    }

    // 业务类型编码转显示名称
    public String getBusinessTypeDesc(int businessType) {
        // Checks the code against BusinessOptions constants in order; -13 is matched as a literal
        // and gets the IntlFlightEnquiry text, and any unmatched code falls through to an empty
        // string.
        if (businessType == BusinessOptions.Flight) {
            return ResUtils.getStr(R.string.DomesticFlights);
        } else if (businessType == BusinessOptions.IntlFlight) {
            return ResUtils.getStr(R.string.IntlFlights);
        } else if (businessType == -13) {
            return ResUtils.getStr(R.string.IntlFlightEnquiry);
        } else if (businessType == BusinessOptions.Hotel) {
            return ResUtils.getStr(R.string.DomesticHotel);
        } else if (businessType == BusinessOptions.IntlHotel) {
            return ResUtils.getStr(R.string.IntlHotel);
        } else if (businessType == BusinessOptions.Train) {
            return ResUtils.getStr(R.string.TrainTicket);
        } else if (businessType == BusinessOptions.Car) {
            return ResUtils.getStr(R.string.Car);
        }
        return "";
    }

    public void setApplyBooks(List<ApplyBookEntity> applyBookList) {
        // Example: a list holding one hotel entry turns this entity into that hotel type and name
        // and leaves applyBookList untouched; a null, empty or longer list is stored as given,
        // null included.
        if (applyBookList != null && applyBookList.size() == 1) {
            ApplyBookEntity applyBookEntity = applyBookList.get(0);
            this.businessType = applyBookEntity.getBusinessType();
            this.businessName = getBusinessTypeDesc(applyBookEntity.getBusinessType());
        } else {
            this.applyBookList = applyBookList;
        }
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public List<ApplyBookEntity> getApplyBookList() {
        return applyBookList;
    }

    public void setApplyBookList(List<ApplyBookEntity> applyBookList) {
        this.applyBookList = applyBookList;
    }
}
