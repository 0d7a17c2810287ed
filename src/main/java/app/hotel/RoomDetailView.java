/*
 * Contract built on AbsPresenter for loading room details by page, query params, item list and an
 * int source. A static helper fills in a default source.
 */
package app.hotel;

import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity;

import java.util.List;

import com.lib.app.core.base.activity.mvp.AbsPresenter;

public interface RoomDetailView extends AbsPresenter {

    // Applies the default source (0) when bit 8 of the mask is set.
    static void getRoomDetailWithDefaults(RoomDetailView view, int page, HotelQueryDetailsEntity params, List items, int source, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRoomDetail");
        }
        // For example, mask 8 with source 3 passes 0, while mask 0 passes 3.
        view.getRoomDetail(page, params, items, (mask & 8) != 0 ? 0 : source);
    }

    public void getRoomDetail(int page, HotelQueryDetailsEntity params, List items, int source);

}
