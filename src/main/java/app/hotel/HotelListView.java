/*
 * View contract for a hotel list. It applies a filter result with refresh and reset flags, shows
 * hotels or appends a page of them with a has-more flag, and shows notices, tags and
 * recommendations.
 */
package app.hotel;

import com.base.app.core.model.entity.hotel.filter.HotelFilterResult;
import com.base.app.core.model.entity.other.NoticeResult;

import java.util.List;

import com.lib.app.core.base.activity.view.IBaseView;

public interface HotelListView extends IBaseView {
    void applyFilter(HotelFilterResult hotelFilterResult, boolean refresh, boolean reset);

    void appendHotels(List list, boolean hasMore);

    void showHotels(List list);

    void showNotice(NoticeResult noticeResult);

    void showTags(List list);

    void showRecommended(List list, boolean hasMore);
}
