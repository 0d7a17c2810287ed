package contract

import com.base.app.core.model.entity.trip.TripBindEnity
import com.lib.app.core.base.activity.view.IBaseView

/**
 * View of the bound-persons page of the trip tab: a loaded page, a failed query, a removal.
 */
interface TripBindPersonView : IBaseView {
    fun onBindPersonsLoaded(persons: MutableList<TripBindEnity>?, pageIndex: Int, isLoadMore: Boolean)

    fun onQueryFailed(isLoadMore: Boolean)

    fun onDeleteResult(isSuccess: Boolean, position: Int)
}
