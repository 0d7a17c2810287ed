/*
 * Prepares the search screen for international flights and international charter flights from
 * several server responses. initQuery copies the cabin limits for both travel types and keeps the
 * preferences list. For type 0 it builds query and normal flight settings from the settings
 * response; for type 1 it uses empty defaults. getDefaultCabin then picks a cabin from the limits
 * for the chosen type, preferring the value remembered under the IntlCabinType key in SPUtil.
 * getSetting and getQuerySetting fall back to fresh default objects when nothing was set.
 */
package com.base.app.core.model.entity.intlFlight;

import com.base.app.core.model.entity.flight.intlFlight.PreferencesEntity;
import com.base.app.core.model.entity.flight.domestic.FlightSearchLimitsEntity;
import com.base.app.core.model.manage.setting.QueryInitSettingEntity;
import com.base.app.core.model.manage.setting.SettingEntity;
import com.base.app.core.model.manage.setting.flight.FlightNormalSettings;
import com.base.hs.net.base.BaseResp;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class IntlFlightEnquiryInit {
    private List<FlightSearchLimitsEntity> IntlFlightSearchLimits;//国际舱位范围（实际里面就只有一个舱位范围）
    private List<FlightSearchLimitsEntity> IntlPrivateFlightSearchLimits;//国际包机舱位范围
    private QueryInitSettingEntity QuerySetting;
    private FlightNormalSettings NormalSettings;
    private List<PreferencesEntity> PreferencesList;//预制信息

    public void initQuery(int travelType, BaseResp<SettingEntity> respSetting, BaseResp<IntlFlightQueryInit> intlQuery, BaseResp<List<PreferencesEntity>> respPreferences) {
        // When the query response or its data is missing, both limit lists keep their earlier
        // values, which are null on a new instance.
        if (intlQuery != null && intlQuery.getResultData() != null) {
            IntlFlightSearchLimits = intlQuery.getResultData().getFlightSearchLimits();
            IntlPrivateFlightSearchLimits = intlQuery.getResultData().getPrivateFlightSearchLimits();
        }
        // respSetting is dereferenced without a check, so callers must pass a non-null response
        // even for type 1.
        SettingEntity setEntity = respSetting.getResultData();
        // Type 0 with no settings data, or a type other than 0 or 1, leaves QuerySetting and
        // NormalSettings as they were.
        if (setEntity != null && travelType == 0) {//国际
            QuerySetting = new QueryInitSettingEntity();
            //国际机票的产品类型与预订端设置
            QuerySetting.initSetting(travelType, setEntity, -13);
            NormalSettings = setEntity.getFlightSettings(6);
        } else if (travelType == 1) {//国际包机
            // Charter search ignores the settings response and uses default-constructed settings.
            QuerySetting = new QueryInitSettingEntity();
            NormalSettings = new FlightNormalSettings();
        }
        if (respPreferences != null) {
            PreferencesList = respPreferences.getResultData();
        }
    }

    public FlightNormalSettings getSetting() {
        // The fallback is created on each call and never stored, so changes made to it are lost;
        // getNormalSettings returns the raw field, null included.
        return NormalSettings == null ? new FlightNormalSettings() : NormalSettings;
    }

    public QueryInitSettingEntity getQuerySetting() {
        return QuerySetting == null ? new QueryInitSettingEntity() : QuerySetting;
    }

    public void setQuerySetting(QueryInitSettingEntity querySetting) {
        QuerySetting = querySetting;
    }

    public FlightSearchLimitsEntity getDefaultCabin(int travelType) {
        List<FlightSearchLimitsEntity> list = getIntlFlightSearchLimits(travelType);
        FlightSearchLimitsEntity defaultEntity = null;
        if (list != null && list.size() > 0) {
            // For example, limits with values A and B and a stored value B give B. A stored value
            // that matches neither, or the empty default, gives the first entry. A null or empty
            // list gives null.
            String ctyp = SPUtil.get("IntlCabinType", "");
            for (FlightSearchLimitsEntity entity : list) {
                if (StrUtil.equals(entity.getValue(), ctyp)) {
                    defaultEntity = entity;
                    break;
                }
            }
            if (defaultEntity == null) {
                defaultEntity = list.get(0);
            }
        }
        return defaultEntity;
    }

    public List<FlightSearchLimitsEntity> getIntlFlightSearchLimits(int travelType) {
        //0正常国际 1国际包机
        if (travelType == 0) {
            return IntlFlightSearchLimits;
        } else if (travelType == 1) {
            return IntlPrivateFlightSearchLimits;
        } else {
            // Any other type gets a new empty list, while types 0 and 1 can return null if
            // initQuery never filled them.
            return new ArrayList<>();
        }
    }

    public List<PreferencesEntity> getPreferencesList() {
        return PreferencesList;
    }

    public void setPreferencesList(List<PreferencesEntity> preferencesList) {
        PreferencesList = preferencesList;
    }

    public FlightNormalSettings getNormalSettings() {
        return NormalSettings;
    }

    public void setNormalSettings(FlightNormalSettings normalSettings) {
        NormalSettings = normalSettings;
    }
}
