/*
 * View contract for a hotel info screen. It covers reminders, international hotel info with its
 * source, related hotels by index, the check-in city, refresh state and a failure callback. A
 * static helper stands in for default arguments on getHotelFailed.
 */
package app.hotel;

import com.base.app.core.model.entity.city.CheckInCityBean;
import com.base.app.core.model.entity.hotel.book.GetIntlHotelInfoResult;
import com.base.app.core.model.entity.remind.RemindResult;

import java.util.List;

import app.callback.VoidAction;
import com.lib.app.core.base.activity.view.IBaseView;

public interface HotelInfoView extends IBaseView {
    // Applies the default action (null) when bit 2 of the mask is set.
    static void getHotelFailedWithDefaults(HotelInfoView view, boolean retry, VoidAction voidAction, int mask, Object handler) {
        // A non-null handler means a super call, and this helper refuses it.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHotelFailed");
        }
        // For example, mask 2 sends null as the action, while mask 0 passes voidAction through
        // unchanged.
        view.getHotelFailed(retry, (mask & 2) != 0 ? null : voidAction);
    }

    void showRemind(RemindResult remindResult);
    void showIntlHotelInfo(GetIntlHotelInfoResult hotelInfo, Integer hotelSource, boolean isFormSource);
    void showRelatedHotels(int index, List list);
    void getHotelFailed(boolean retry, VoidAction voidAction);
    void showCheckInCity(CheckInCityBean bean);
    /** Ends the list's pull-to-refresh indicator. */
    void setRefreshing(boolean refreshing);
}
