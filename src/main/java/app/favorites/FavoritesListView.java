package app.favorites;

import com.base.app.core.model.entity.hotel.other.FavoritesHotelNewResult;

import app.mvp.BaseView;

/**
 * Same callbacks as FavoritesView, plus a setter for the refreshing state.
 */
public interface FavoritesListView extends BaseView {
    void showFavoritesResult(FavoritesHotelNewResult data, int page, boolean isLoad);
    void onFavoriteChanged(int position);
    void setRefreshing(boolean refreshing);
}
