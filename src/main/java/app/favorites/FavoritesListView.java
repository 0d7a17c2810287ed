/*
 * View contract for a paged list of favorite hotels: it shows each result page, reports a changed
 * item by position and toggles refreshing.
 */
package app.favorites;

import com.base.app.core.model.entity.hotel.other.FavoritesHotelNewResult;

import com.lib.app.core.base.activity.view.IBaseView;

public interface FavoritesListView extends IBaseView {
    void showFavoritesResult(FavoritesHotelNewResult data, int page, boolean isLoad);
    void onFavoriteChanged(int position);
    void setRefreshing(boolean refreshing);
}
