/*
 * View contract for city changes and hotel city list loading, plus a static helper that fills in a
 * default callback before calling loadHotelCityList on the given view.
 */
package app.booking.ui;

import app.callback.VoidAction;

public interface CityListView {
    void onCityChanged(boolean isDomestic, String cityNum, boolean isCheckInDay);

    void loadHotelCityList(int cityListType, boolean isDomestic, VoidAction callback);// 加载城市列表

    // Falls back to a null callback when bit 4 of the mask is set.
    static void loadHotelCityListWithDefaults(CityListView view, int cityListType, boolean isDomestic, VoidAction callback, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHotelCityList");
        } else {
            // Only the value-4 bit is tested, so mask 5 or 7 drops the passed callback while mask
            // 3 keeps it.
            if ((mask & 4) != 0) {
                callback = null;
            }

            view.loadHotelCityList(cityListType, isDomestic, callback);
        }
    }
}
