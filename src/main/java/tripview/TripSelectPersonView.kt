package tripview

import com.base.app.core.model.entity.trip.TripBindEnity
import com.lib.app.core.base.activity.view.IBaseView

/**
 * View of the page that picks people to follow on the trip tab: a loaded page, a failed query,
 * the result of adding the chosen people.
 */
interface TripSelectPersonView : IBaseView {
    fun onSelectPersonsLoaded(persons: MutableList<TripBindEnity>?, pageIndex: Int, isLoadMore: Boolean)

    fun onQueryFailed(isLoadMore: Boolean)

    fun onAddBindPersonResult(isSuccess: Boolean)
}
