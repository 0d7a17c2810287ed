/*
 * Describes a travel application and turns it into display rows. buildApplyItemList builds
 * label/value pairs from the purpose, the date range from getApplyTravelTime, the business types
 * from buildBusinessStr, the city names and the passenger names from buildNameStr. It adds each
 * row only when its text is non-empty. Code, Id and ApplicationFormType are carried as plain data
 * and take no part in the rows.
 */
package com.base.app.core.model.entity.vetting;

import com.base.app.core.R;
import com.base.app.core.model.entity.apply.MapApplyItemEntity;

import java.util.ArrayList;
import java.util.List;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

public class VettingOrderApplyEntity {
    private int ApplicationFormType;
    private String Purpose;
    private List<Integer> BusinessType;
    private String StartDate;
    private String EndDate;
    private List<String> CityNames;
    private List<String> Passengers;
    private String Code;
    private String Id;

    /**
     * Row order is fixed: reason, travel time, needs, cities, travelers. An application with only
     * a purpose and passengers gives two rows, and one with nothing set gives an empty list.
     */
    public List<MapApplyItemEntity> buildApplyItemList() {
        List<MapApplyItemEntity> result = new ArrayList<>();
        if (StringUtils.isNotEmpty(Purpose)) {
            result.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ReasonsForBusiness), Purpose));
        }
        String time = getApplyTravelTime();
        if (StringUtils.isNotEmpty(time)) {
            result.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ApplyTravelTime), time));
        }
        String needStr = buildBusinessStr();
        if (StringUtils.isNotEmpty(needStr)) {
            result.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ApplyTravelNeeds), needStr));
        }
        // City names are joined with "、" in the same way as passenger names in buildNameStr.
        String citys = StringUtils.joinList("、", CityNames);
        if (StringUtils.isNotEmpty(citys)) {
            result.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.ApplyTravelCitys), citys));
        }
        String personStr = buildNameStr();
        if (StringUtils.isNotEmpty(personStr)) {
            result.add(new MapApplyItemEntity(ResourceHelper.getAppString(R.string.Traveler), personStr));
        }
        return result;
    }

    /**
     * Maps each known code to a localized label, keeping list order, and joins the labels with
     * "、". Unknown codes are skipped. Example: [11, 31, 99] gives the DomesticFlights and
     * TrainTicket labels joined, with 99 dropped. Elements are unboxed for the comparisons, so the
     * list must not hold null entries.
     */
    public String buildBusinessStr() {
        List<String> businessArray = new ArrayList<>();
        if (BusinessType != null) {
            for (Integer type : BusinessType) {
                if (type == 11) {
                    businessArray.add(ResourceHelper.getAppString(R.string.DomesticFlights));
                } else if (type == 41) {
                    businessArray.add(ResourceHelper.getAppString(R.string.IntlFlights));
                } else if (type == 21) {
                    businessArray.add(ResourceHelper.getAppString(R.string.DomesticHotel));
                } else if (type == 51) {
                    businessArray.add(ResourceHelper.getAppString(R.string.IntlHotel));
                } else if (type == 31) {
                    businessArray.add(ResourceHelper.getAppString(R.string.TrainTicket));
                } else if (type == 61) {
                    businessArray.add(ResourceHelper.getAppString(R.string.Car));
                }
            }
        }
        return StringUtils.joinList("、", businessArray);
    }

    public String buildNameStr() {
        return StringUtils.joinList("、", Passengers);
    }

    public int getApplicationFormType() {
        return ApplicationFormType;
    }

    /**
     * Needs both StartDate and EndDate to be non-empty, or the result is an empty string. Both
     * dates are formatted with the "MM月dd日" month-day pattern and put into the AToB_x_x resource
     * as its two arguments.
     */
    public String getApplyTravelTime() {
        String result = "";
        if (StringUtils.isNotEmpty(StartDate) && StringUtils.isNotEmpty(EndDate)) {
            result = ResourceHelper.formatResWithTwoStrings(R.string.AToB_x_x, DateHelper.formatDateString(StartDate, "MM月dd日"), StringUtils.concatNonEmpty(DateHelper.formatDateString(EndDate, "MM月dd日")));
        }
        return result;
    }

    public List<Integer> getBusinessType() {
        return BusinessType;
    }

    public List<String> getCityNames() {
        return CityNames;
    }

    public String getCode() {
        return Code;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getId() {
        return Id;
    }

    public List<String> getPassengers() {
        return Passengers;
    }

    public String getPurpose() {
        return Purpose;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setApplicationFormType(int applicationFormType) {
        ApplicationFormType = applicationFormType;
    }

    public void setBusinessType(List<Integer> businessType) {
        BusinessType = businessType;
    }

    public void setCityNames(List<String> cityNames) {
        CityNames = cityNames;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setPassengers(List<String> passengers) {
        Passengers = passengers;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }
}
