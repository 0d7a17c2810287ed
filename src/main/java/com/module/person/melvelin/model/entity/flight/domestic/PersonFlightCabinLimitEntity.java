/*
 * Holds domestic and international cabin-class option lists and picks a default option from one of
 * them. initQuery fills only the international list from a query response, the domestic list comes
 * through its setter, and getDefaultCabin reads either list through getSearchLimtsCabinList and
 * matches it against an explicit key or a cached value.
 */
package com.module.person.melvelin.model.entity.flight.domestic;

import com.base.app.core.model.entity.flight.FlightQueryInit;
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity;
import com.base.hs.net.base.BaseResp;
import com.lib.app.core.tool.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

public class PersonFlightCabinLimitEntity {
    /**
     * Domestic options; set only through setFlightSearchLimits in the code here.
     */
    private List<FlightSearchLimitsEntity> FlightSearchLimits;

    private List<FlightSearchLimitsEntity> IntlFlightSearchLimits;

    /**
     * A null response or null result data leaves both lists as they were; otherwise the response's
     * FlightSearchLimits becomes the international list, replacing any earlier one.
     */
    public void initQuery(BaseResp<FlightQueryInit> entity) {
        if (entity == null || entity.getResultData() == null) {
            return;
        } else {

            this.IntlFlightSearchLimits = entity.getResultData().getFlightSearchLimits();
        }

    }

    /**
     * 获取默认舱等
     *
     * @param bColdKey 指定舱等，为空时取缓存
     */
    public FlightSearchLimitsEntity getDefaultCabin(boolean isIntl, String bColdKey) {
        // Stays null only when the chosen list is empty, so callers must handle a null result.
        FlightSearchLimitsEntity defaultCabinEntity = null;

        if (isIntl) {
            List<FlightSearchLimitsEntity> cabinList = getSearchLimtsCabinList(true);

            if (cabinList != null && cabinList.size() > 0) {
                String cacheCabinValue = "";
                // An explicit key wins over the cached value, and the domestic branch below
                // repeats this with its own cache key. Example: values [A, B], key empty, cached B
                // gives B; cached X matches nothing and falls back to A.
                if (StringUtils.isNotEmpty(bColdKey)) {
                    cacheCabinValue = bColdKey;
                } else {
                    //取缓存
                    cacheCabinValue = SettingsStore.get("PersonIntlCabinType", "");
                }

                for (FlightSearchLimitsEntity flightSearchLimitsEntity : cabinList) {
                    if (StringUtils.equalsNullSafe(flightSearchLimitsEntity.getValue(), cacheCabinValue)) {
                        defaultCabinEntity = flightSearchLimitsEntity;
                        break;
                    }
                }
                if (defaultCabinEntity == null) {
                    defaultCabinEntity = cabinList.get(0);
                }
            }

        } else {
            List<FlightSearchLimitsEntity> cabinList = getSearchLimtsCabinList(false);

            if (cabinList != null && cabinList.size() > 0) {
                String cacheCabinValue = "";
                if (StringUtils.isNotEmpty(bColdKey)) {
                    cacheCabinValue = bColdKey;
                } else {
                    //取缓存
                    cacheCabinValue = SettingsStore.get("PersonCabinType", "");
                }

                for (FlightSearchLimitsEntity flightSearchLimitsEntity : cabinList) {
                    if (StringUtils.equalsNullSafe(flightSearchLimitsEntity.getValue(), cacheCabinValue)) {
                        defaultCabinEntity = flightSearchLimitsEntity;
                        break;
                    }
                }
                if (defaultCabinEntity == null) {
                    defaultCabinEntity = cabinList.get(0);
                }
            }

        }

        return defaultCabinEntity;
    }

    public List<FlightSearchLimitsEntity> getSearchLimtsCabinList(boolean isIntl) {
        // Returns the stored list itself, so changes made by callers show up in the entity; a null
        // list yields a fresh empty list.
        List<FlightSearchLimitsEntity> list = isIntl ? IntlFlightSearchLimits : FlightSearchLimits;
        return list == null ? new ArrayList<>() : list;
    }

    public List<FlightSearchLimitsEntity> getFlightSearchLimits() {
        return FlightSearchLimits;
    }

    public void setFlightSearchLimits(List<FlightSearchLimitsEntity> FlightSearchLimits) {
        this.FlightSearchLimits = FlightSearchLimits;
    }
}
