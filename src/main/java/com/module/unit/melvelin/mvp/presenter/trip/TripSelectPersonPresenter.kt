/*
 * Drives a person-picker screen over the network. querySelectPerson fetches one page of 20 people
 * filtered by name, and addBindPerson posts the chosen people. Both push loading state, results
 * and errors to the attached view, cast to TripSelectPersonView. Each request hides the loading
 * indicator on both success and failure, and every failure is shown as a toast of the error
 * message.
 */
package com.module.unit.melvelin.mvp.presenter.trip

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.trip.TripBindEnity
import com.base.app.core.model.entity.trip.TripBindResult
import com.base.app.core.model.params.AddTripPersonParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView
import tripview.TripSelectPersonView

class TripSelectPersonPresenter : BasePresenter<IBaseView>(), AbsPresenter<IBaseView> {

    /**
     * The loading indicator is shown only for a fresh query; refresh and load-more calls skip it.
     */
    fun querySelectPerson(pageIndex: Int, searchValue: String?, isLoadMore: Boolean, isRefresh: Boolean) {
        var page = pageIndex
        // Load-more requests the page after pageIndex, so pageIndex 3 sends CurrPage 4, and that
        // same number is handed back to the view.
        if (isLoadMore) page++
        if (!isLoadMore && !isRefresh) {
            (view as TripSelectPersonView?)?.showLoading(true)
        }

        retrofit<TripBindResult> {
            api {
                val params = LinkedHashMap<String, Any?>()
                params["Name"] = searchValue
                params["CurrPage"] = page
                params["PageSize"] = 20
                val reqBody = TravelUtils.mapToJsonRequestBody(params)

                NetHelper.getInstance().apiTrip().getSelectPersonList(reqBody)
            }

            onSuccess {
                (view as TripSelectPersonView?)?.hideLoading()

                val resultData = it.resultData
                // A success with null resultData hides loading but never notifies the view of
                // results.
                if (resultData != null) {
                    (view as TripSelectPersonView?)?.onSelectPersonsLoaded(resultData.data, page, isLoadMore)
                }
            }

            // isLoadMore is passed on so the view knows which kind of query failed.
            onFailed { e: HSThrowable, _: Boolean ->
                (view as TripSelectPersonView?)?.hideLoading()
                (view as TripSelectPersonView?)?.onQueryFailed(isLoadMore)
                ToastUtils.showText(e.message)
            }

        }
    }

    fun addBindPerson(personList: List<TripBindEnity>) {
        (view as TripSelectPersonView?)?.showLoading()

        retrofit<Boolean> {
            api {
                // The whole list is wrapped in AddTripPersonParams and serialized to JSON as the
                // request body.
                val params = AddTripPersonParams(personList)
                val reqBody = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(params))

                NetHelper.getInstance().apiTrip().addPerson(reqBody)
            }

            // The server's Boolean resultData goes to the view unchanged, null included.
            onSuccess {
                (view as TripSelectPersonView?)?.hideLoading()
                (view as TripSelectPersonView?)?.onAddBindPersonResult(it.resultData)
            }

            onFailed { e: HSThrowable, _: Boolean ->
                (view as TripSelectPersonView?)?.hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }
}
