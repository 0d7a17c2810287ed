/*
 * Callbacks a hotel booking details screen implements to receive data: share data, a price check
 * paired with its booking details, room results tagged by index, hotel info, and a rate plan
 * together with the booking details. It also lets the caller turn the submit control on or off,
 * and it hears which room position was picked.
 */
package app.hotel;

import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity;
import com.base.app.core.model.entity.hotel.book.HotelCheckPriceResult;
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity;
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity;
import com.base.app.core.model.entity.hotel.book.HotelRoomResult;
import com.base.app.core.model.entity.hotel.other.HotelShareEntity;

import com.lib.app.core.base.activity.view.IBaseView;

public interface HotelBookDetailsView extends IBaseView {
    void showShare(HotelShareEntity shareEntity);

    void showCheckPrice(HotelCheckPriceResult checkPriceResult, HotelBookDetailsNewEntity bookDetails);

    void showRoomResult(int index, HotelRoomResult hotelRoomResult);

    void showHotelInfo(HotelInfoNewEntity hotelInfo);

    void showRatePlan(HotelBookDetailsNewEntity hotelBookDetails, HotelRoomRatePlanEntity roomRatePlan);

    void setSubmitEnabled(boolean enabled);

    void onRoomSelected(int position);
}
