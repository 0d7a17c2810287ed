/*
 * Declares the calls that FlightQueryListPresenter makes on the personal domestic flight list, on
 * top of IBaseView.
 */
package contract

import app.callback.VoidAction
import com.base.app.core.model.entity.flight.domestic.FlightQueryResult
import com.base.app.core.model.entity.remind.RemindResult
import com.lib.app.core.base.activity.view.IBaseView

/**
 * View of the personal domestic flight query list (FlightQueryListPActy), as FlightQueryListPresenter calls it.
 */
interface OnScrollAdapterListener : IBaseView {
    fun setListLoading(isLoading: Boolean)

    fun showDateOptions(dateList: MutableList<Long>, curDatePostion: Int)

    fun showFlightResult(isSearch: Boolean, flightResult: FlightQueryResult, pageIndex: Int)

    /**
     * The default null callback lives on this declaration. Overriding implementations inherit it
     * and cannot restate it, so callers may leave callback out.
     */
    fun showLoadFailed(isLoadMore: Boolean, callback: VoidAction? = null)

    fun showRemindResult(remindResult: RemindResult?)
}
