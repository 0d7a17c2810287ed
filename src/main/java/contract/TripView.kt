package contract

import com.base.app.core.model.entity.trip.TripOrderItemEntity
import com.lib.app.core.base.activity.view.IBaseView

/**
 * View of the trip tab: the trip list page and the refreshed settings and permissions.
 */
interface TripView : IBaseView {
    fun onTripListLoaded(list: List<TripOrderItemEntity>?, page: Int, isLoadMore: Boolean)

    fun onPermissionsLoaded()
}
