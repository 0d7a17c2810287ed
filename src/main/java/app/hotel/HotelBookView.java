/*
 * View contract for a hotel booking form. It receives the initial booking data, an untyped list,
 * charge info and static page content, along with the outcomes of saving an order and checking a
 * booking. Each of those two outcomes arrives together with an IntlHotelOrderParams, so the view
 * can act on both the request data and the result.
 */
package app.hotel;

import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity;
import com.base.app.core.model.entity.hotel.book.HotelSaveEntity;
import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult;
import com.base.app.core.model.entity.hotel.price.HotelChargeInfoEntity;
import com.base.app.core.model.entity.rank.CheckBookingResult;
import com.base.app.core.model.params.hotel.overseas.IntlHotelOrderParams;

import java.util.List;

import com.lib.app.core.base.activity.view.IBaseView;

public interface HotelBookView extends IBaseView {
    void onSaveOrder(IntlHotelOrderParams orderParams, HotelSaveEntity saveResult);

    void onCheckBooking(IntlHotelOrderParams orderParams, CheckBookingResult checkResult);

    void showBookInit(HotelBookNewInitEntity initEntity);

    void showList(List list);

    void showChargeInfo(HotelChargeInfoEntity chargeInfoEntity);

    void showStaticPage(StaticPageInfoResult staticPageInfoResult);
}
