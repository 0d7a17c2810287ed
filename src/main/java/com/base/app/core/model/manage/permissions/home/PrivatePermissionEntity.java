/*
 * Private-travel permission flags stored as plain booleans, with no nested objects. It builds the
 * private-mode menu, works out the domestic/international booking type for flights and hotels, and
 * answers per-business query checks. Only the booking-type methods check the master IsEnable flag;
 * the menu builder and getQueryPermission ignore it.
 */
package com.base.app.core.model.manage.permissions.home;

import com.base.app.core.R;
import com.base.app.core.model.entity.menu.ActivityEntity;

import com.base.hs.configlayer.options.BusinessOptions;
import java.util.ArrayList;
import java.util.List;

import app.util.ResourceHelper;

/**
 * 商旅权限
 */
public class PrivatePermissionEntity {

    /**
     * IsEnableIntlFlight   是否允许国际机票下单
     * IsEnableFlight   是否允许国内机票下单
     * IsEnableIntlHotel    是否允许国际酒店下单
     * IsEnableHotel    是否允许国内酒店下单
     * IsEnableTrain    是否允许火车预订
     * IsEnable     公私商旅模式下  是否允许预订
     * IsEnableVisa     公私商旅模式下  是否允许签证预订
     * IsEnableDining   公私商旅模式下  是否允许美餐预
     * IsEnableBus     公私商旅模式下  是否允许汽车下单
     */

    private boolean IsEnableDining;
    private boolean IsEnableBus;
    private boolean IsEnable;
    private boolean IsEnableIntlFlight;
    /**
     * Not covered by the field notes above; it is only stored and returned.
     */
    private boolean IsEnableIntlFlightInquirySheet;
    private boolean IsEnableFlight;
    private boolean IsEnableIntlHotel;
    private boolean IsEnableHotel;
    private boolean IsEnableTrain;
    private boolean IsEnableVisa;

    /**
     * 将企业权限中开放的业务添加到商旅列表上
     */
    public List<ActivityEntity> buildPrivateMenuList() {
        // Returns a new list on each call, in the order flight, hotel, train, visa; the list is
        // empty when no flag is set. No car entry is built here, unlike the business menu.
        List<ActivityEntity> dataInfoList = new ArrayList<>();
        // Either domestic or international flight alone adds the flight entry, and IsEnable is not
        // consulted.
        if (IsEnableFlight || IsEnableIntlFlight) {
            dataInfoList.add(new ActivityEntity(1,
                    ResourceHelper.getAppString(R.string.FlightTicket),
                    ResourceHelper.getAppString(R.string.FlightsDes),
                    R.mipmap.plane
            ));
        }
        if (IsEnableHotel || IsEnableIntlHotel) {
            dataInfoList.add(new ActivityEntity(2,
                    ResourceHelper.getAppString(R.string.Hotel),
                    ResourceHelper.getAppString(R.string.HotelDes),
                    R.mipmap.hotel
            ));
        }
        if (IsEnableTrain) {
            dataInfoList.add(new ActivityEntity(5,
                    ResourceHelper.getAppString(R.string.TrainTicket),
                    ResourceHelper.getAppString(R.string.TrainsDes),
                    R.mipmap.train
            ));
        }
        if (IsEnableVisa) {
            dataInfoList.add(new ActivityEntity(-100,
                    ResourceHelper.getAppString(R.string.Visa),
                    ResourceHelper.getAppString(R.string.VisaDes),
                    R.mipmap.visa
            ));
        }
        return dataInfoList;
    }

    /**
     * Returns 0 whenever IsEnable is false, whatever the flight flags are. Otherwise: domestic
     * only gives 1, international only gives 2, and both or neither give 0. For example, IsEnable
     * true with only IsEnableIntlFlight set gives 2.
     */
    public int getFlightBookType() {
        if (IsEnable) {
            if (IsEnableFlight && !IsEnableIntlFlight) {
                return 1;
            } else if (!IsEnableFlight && IsEnableIntlFlight) {
                return 2;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Same rules as getFlightBookType, using the hotel flags and still gated by IsEnable.
     */
    public int getHotelBookType() {
        if (IsEnable) {
            if (IsEnableHotel && !IsEnableIntlHotel) {
                return 1;
            } else if (!IsEnableHotel && IsEnableIntlHotel) {
                return 2;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Maps a BusinessOptions type to a flag. The international types share the domestic flag, so
     * for example IntlFlight returns IsEnableFlight, not IsEnableIntlFlight. Any type not listed,
     * including visa, returns false.
     */
    public boolean getQueryPermission(int businessType) {
        if (businessType == BusinessOptions.Flight || businessType == BusinessOptions.IntlFlight) {
            return IsEnableFlight;
        } else if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) {
            return IsEnableHotel;
        } else if (businessType == BusinessOptions.Train) {
            return IsEnableTrain;
        } else {
            return false;
        }
    }

    public boolean isEnable() {
        return IsEnable;
    }

    public boolean isEnableBus() {
        return IsEnableBus;
    }

    public boolean isEnableDining() {
        return IsEnableDining;
    }

    public boolean isEnableFlight() {
        return IsEnableFlight;
    }

    public boolean isEnableHotel() {
        return IsEnableHotel;
    }

    public boolean isEnableIntlFlight() {
        return IsEnableIntlFlight;
    }

    public boolean isEnableIntlFlightInquirySheet() {
        return IsEnableIntlFlightInquirySheet;
    }

    public boolean isEnableIntlHotel() {
        return IsEnableIntlHotel;
    }

    public boolean isEnableTrain() {
        return IsEnableTrain;
    }

    public boolean isEnableVisa() {
        return IsEnableVisa;
    }

    public void setEnable(boolean enable) {
        IsEnable = enable;
    }

    public void setEnableBus(boolean enableBus) {
        IsEnableBus = enableBus;
    }

    public void setEnableDining(boolean enableDining) {
        IsEnableDining = enableDining;
    }

    public void setEnableFlight(boolean enableFlight) {
        IsEnableFlight = enableFlight;
    }

    public void setEnableHotel(boolean enableHotel) {
        IsEnableHotel = enableHotel;
    }

    public void setEnableIntlFlight(boolean enableIntlFlight) {
        IsEnableIntlFlight = enableIntlFlight;
    }

    public void setEnableIntlFlightInquirySheet(boolean enableIntlFlightInquirySheet) {
        IsEnableIntlFlightInquirySheet = enableIntlFlightInquirySheet;
    }

    public void setEnableIntlHotel(boolean enableIntlHotel) {
        IsEnableIntlHotel = enableIntlHotel;
    }

    public void setEnableTrain(boolean enableTrain) {
        IsEnableTrain = enableTrain;
    }

    public void setEnableVisa(boolean enableVisa) {
        IsEnableVisa = enableVisa;
    }
}
