package com.base.app.core.model.manage.setting;

import com.base.app.core.R;

import java.io.Serializable;
import java.util.List;

import app.checkin.DateHelper;

import app.util.ResourceHelper;
import app.util.StringUtils;

/**
 * Summary of an application's hotel or car part: the cities it allows and its date window.
 * Written from its caller, AuthBriefEntity.getApplyItemList; the date window is read the same way
 * as BriefApplicationFlightOrTrainInfoEntity.getDepartRangeTime.
 */
public class BriefApplicationHotelOrCarInfoEntity implements Serializable {
    private List<String> Cities;
    private String StartDate;
    private String EndDate;

    public List<String> getCities() {
        return Cities;
    }

    public String getRangeTime() {
        if (StringUtils.isNotEmpty(StartDate) && StringUtils.isNotEmpty(EndDate)) {
            return ResourceHelper.formatResWithTwoStrings(R.string.AToB_x_x, DateHelper.formatDateString(StartDate, "MM\u6708dd\u65e5"),
                    StringUtils.concatNonEmpty(DateHelper.formatDateString(EndDate, "MM\u6708dd\u65e5")));
        } else if (StringUtils.isNotEmpty(StartDate)) {
            return DateHelper.formatDateString(StartDate, "MM\u6708dd\u65e5");
        } else if (StringUtils.isNotEmpty(EndDate)) {
            return DateHelper.formatDateString(EndDate, "MM\u6708dd\u65e5");
        }
        return "";
    }
}
