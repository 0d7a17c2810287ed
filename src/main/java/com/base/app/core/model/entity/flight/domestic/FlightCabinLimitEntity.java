/*
 * Keeps four cabin-type option lists, domestic and international, each in a private and a general
 * form. getSearchLimtsCabinList chooses a list by business type and region, and getDefaultCabin
 * uses that list to pick the option to preselect, falling back to the last saved choice and then
 * to the first entry. refreshData fills all four lists from the query-init data, while updateData
 * later replaces only the general list for one region.
 */
package com.base.app.core.model.entity.flight.domestic;

import com.base.app.core.model.entity.flight.FlightQueryInit;
import com.base.hs.configlayer.options.BusinessOptions;
import com.lib.app.core.tool.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class FlightCabinLimitEntity {
    private List<FlightSearchLimitsEntity> domesticPrivateSearchLimits;//国内专有舱位类型
    private List<FlightSearchLimitsEntity> domesticSearchLimits;//国内舱位类型
    private List<FlightSearchLimitsEntity> intlPrivateSearchLimits;//国际专有舱位类型
    private List<FlightSearchLimitsEntity> intlSearchLimits;//国际舱位类型


    /**
     * Returns null only when the selected list is empty. Otherwise it returns the first entry
     * whose value equals cabinType, or the first entry if none matches.
     */
    public FlightSearchLimitsEntity getDefaultCabin(int businessType, boolean isForeign, String cabinType) {
        FlightSearchLimitsEntity entity = null, result = null;
        List<FlightSearchLimitsEntity> list;
        if (isForeign) { //国际
            list = getSearchLimtsCabinList(businessType, true);
            if (list != null && list.size() > 0) {
                // A null or empty cabinType is replaced with the value stored under
                // "IntlCabinType"; the default is "" when nothing is stored.
                if (!StringUtils.isNotEmpty(cabinType)) //未选择舱位
                    cabinType = SettingsStore.get("IntlCabinType", ""); //上次查询记录
                for (FlightSearchLimitsEntity item : list) {
                    if (StringUtils.equalsNullSafe(item.getValue(), cabinType)) {
                        entity = item;
                        break;
                    }
                }
                // When nothing matches, including when the stored value is "", the first entry is
                // used.
                if (entity == null) //无上次查询记录
                    result = list.get(0); //默认取返回回来的第一个
                else
                    result = entity;
            }
        } else { //国内
            list = getSearchLimtsCabinList(businessType, false);
            if (list != null && list.size() > 0) {
                // The domestic branch works the same way but reads the stored value under
                // "CabinType".
                if (!StringUtils.isNotEmpty(cabinType))
                    cabinType = SettingsStore.get("CabinType", "");
                for (FlightSearchLimitsEntity item : list) {
                    if (StringUtils.equalsNullSafe(item.getValue(), cabinType)) {
                        entity = item;
                        break;
                    }
                }
                if (entity == null) //无上次查询记录
                    result = list.get(0); //默认取返回回来的第一个
                else
                    result = entity;
            }
        }
        return result;
    }

    public List<FlightSearchLimitsEntity> getDomesticPrivateSearchLimits() {
        return domesticPrivateSearchLimits;
    }

    public List<FlightSearchLimitsEntity> getDomesticSearchLimits() {
        return domesticSearchLimits;
    }

    public List<FlightSearchLimitsEntity> getIntlPrivateSearchLimits() {
        return intlPrivateSearchLimits;
    }

    public List<FlightSearchLimitsEntity> getIntlSearchLimits() {
        return intlSearchLimits;
    }

    /**
     * BusinessOptions.Flight selects the private list for both regions; any other business type
     * gets the general list.
     */
    public List<FlightSearchLimitsEntity> getSearchLimtsCabinList(int businessType, boolean isForeign) {
        List<FlightSearchLimitsEntity> list;
        if (isForeign) { //国际
            if (businessType == BusinessOptions.Flight)
                list = intlPrivateSearchLimits;
            else
                list = intlSearchLimits;
        } else {
            if (businessType == BusinessOptions.Flight)//国内专有
                list = domesticPrivateSearchLimits;
            else
                list = domesticSearchLimits;
        }
        // Never returns null, so callers can check the size directly.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * A null argument leaves that region's two lists untouched.
     */
    public void refreshData(FlightQueryInit domesticInfo, FlightQueryInit intlInfo) {
        if (domesticInfo != null) {
            domesticSearchLimits = domesticInfo.getFlightSearchLimits();
            domesticPrivateSearchLimits = domesticInfo.getPrivateFlightSearchLimits();
        }

        if (intlInfo != null) {
            intlSearchLimits = intlInfo.getFlightSearchLimits();
            intlPrivateSearchLimits = intlInfo.getPrivateFlightSearchLimits();
        }
    }

    public void setDomesticPrivateSearchLimits(List<FlightSearchLimitsEntity> domesticPrivateSearchLimits) {
        this.domesticPrivateSearchLimits = domesticPrivateSearchLimits;
    }

    public void setDomesticSearchLimits(List<FlightSearchLimitsEntity> domesticSearchLimits) {
        this.domesticSearchLimits = domesticSearchLimits;
    }

    public void setIntlPrivateSearchLimits(List<FlightSearchLimitsEntity> intlPrivateSearchLimits) {
        this.intlPrivateSearchLimits = intlPrivateSearchLimits;
    }

    public void setIntlSearchLimits(List<FlightSearchLimitsEntity> intlSearchLimits) {
        this.intlSearchLimits = intlSearchLimits;
    }

    /**
     * Only the general lists are replaced here; the private lists keep their values from
     * refreshData. Business types other than Flight and IntlFlight change nothing, and
     * cabinLimitResult must not be null for those two.
     */
    public void updateData(int businessType, FlightCabinLimitResult cabinLimitResult) {
        if (businessType == BusinessOptions.Flight) {
            domesticSearchLimits = cabinLimitResult.getFlightSearchLimits();
        }

        if (businessType == BusinessOptions.IntlFlight) {
            intlSearchLimits = cabinLimitResult.getFlightSearchLimits();
        }
    }
}
