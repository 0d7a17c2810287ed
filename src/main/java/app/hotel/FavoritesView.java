/*
 * View contract that shows a page of favorite-hotel results with its page number and load flag,
 * and reports changed positions.
 */
package app.hotel;

import com.base.app.core.model.entity.hotel.other.FavoritesHotelNewResult;

import com.lib.app.core.base.activity.view.IBaseView;

public interface FavoritesView extends IBaseView {

    public void showFavoritesResult(FavoritesHotelNewResult data,int page,boolean isLoad);

    public void onFavoriteChanged(int position);

}
