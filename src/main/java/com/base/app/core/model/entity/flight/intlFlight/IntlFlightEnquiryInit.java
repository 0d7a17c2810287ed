/*
 * Keeps the international flight search limits for two travel types, plus a preferences list, all
 * filled from server responses by refreshData or updateData. getIntlFlightSearchLimits picks a
 * list by travel type. getDefaultCabin searches that list for a cabin value, falling back to a
 * stored setting and then to the first entry. Before any refresh the limit lists are null, so
 * getDefaultCabin returns null.
 */
package com.base.app.core.model.entity.flight.intlFlight;

import com.base.app.core.model.entity.flight.FlightQueryInit;
import com.base.app.core.model.entity.flight.domestic.FlightCabinLimitResult;
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity;
import com.base.hs.net.base.BaseResp;
import com.lib.app.core.tool.SettingsStore;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * Desc : 国际 航班初始化对象
 */
public class IntlFlightEnquiryInit {
    private List<FlightSearchLimitsEntity> IntlFlightSearchLimits;

    private List<FlightSearchLimitsEntity> IntlPrivateFlightSearchLimits;

    private List<PreferencesEntity> PreferencesList;

    public FlightSearchLimitsEntity getDefaultCabin(int travelType, String cabinType) {
        FlightSearchLimitsEntity entity = null;
        List<FlightSearchLimitsEntity> mlist = getIntlFlightSearchLimits(travelType);
        if (mlist != null && mlist.size() > 0) {
            // A cabinType that fails isNotEmpty is replaced by the IntlCabinType setting, which
            // defaults to an empty string when unset.
            if (!StringUtils.isNotEmpty(cabinType)) {
                cabinType = SettingsStore.get("IntlCabinType", "");
            }
            for (final FlightSearchLimitsEntity item : mlist) {
                if (StringUtils.equalsNullSafe(item.getValue(), cabinType)) {
                    entity = item;
                    break;
                }
            }
            // If no limit's value matches, the first limit is chosen. Null is returned only when
            // the list is null or empty.
            if (entity == null) {
                entity = mlist.get(0);
            }
        }
        return entity;
    }

    public List<FlightSearchLimitsEntity> getIntlFlightSearchLimits(final int travelType) {
        // Travel type 0 selects the standard limits and 1 selects the private limits. Any other
        // value gets a fresh empty list, not null.
        if (travelType == 0) {
            return IntlFlightSearchLimits;
        } else if (travelType == 1) {
            return IntlPrivateFlightSearchLimits;
        }

        return new ArrayList<>();
    }

    public List<PreferencesEntity> getPreferencesList() {
        return PreferencesList;
    }

    /**
     * 刷新数据
     */
    public void refreshData(final BaseResp<FlightQueryInit> resp, final BaseResp<List<PreferencesEntity>> respPre) {
        if (resp != null && resp.getResultData() != null) {
            IntlFlightSearchLimits = resp.getResultData().getFlightSearchLimits();
            IntlPrivateFlightSearchLimits = resp.getResultData().getPrivateFlightSearchLimits();
        }
        // PreferencesList is overwritten whenever respPre is non-null, even if its result data is
        // null.
        if (respPre != null) {
            PreferencesList = respPre.getResultData();
        }
    }

    public void setPreferencesList(List<PreferencesEntity> preferencesList) {
        PreferencesList = preferencesList;
    }

    public void updateData(final FlightCabinLimitResult resp) {
        if (resp != null) {
            // Only the standard limits are replaced here. The private limits and preferences keep
            // their earlier values.
            IntlFlightSearchLimits = resp.getFlightSearchLimits();
        }
    }
}
