/*
 * Presenter that pages through a searchable list of people to bind to a trip, and submits the
 * chosen people to be bound. Each method builds a JSON request body, calls the trip API through
 * the retrofit block tied to this presenter, and reports back to the view. Both show the view's
 * loading indicator before the call and hide it on success or failure, and both toast the error
 * message on failure.
 */
package com.module.unit.mine.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.trip.TripBindEnity
import com.base.app.core.model.entity.trip.TripBindResult
import com.base.app.core.model.params.AddTripPersonParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.mine.mvp.contract.TripSelectPersonContract

/**
 * desc Trip绑定人
 */
class TripSelectPersonPresenter : BasePresenter<TripSelectPersonContract.View>(), TripSelectPersonContract.Presenter {

    override fun querySelectPerson(pageIndex: Int, searchValue: String?, isLoadMore: Boolean, isSearch: Boolean) {
        // loading more requests the page after the current one
        var realPageIndex = pageIndex
        if (isLoadMore)
            realPageIndex++

        if (!isLoadMore && !isSearch)
            view?.showLoading(true)

        retrofit<TripBindResult>(this) {

            api {
                val paramMap = LinkedHashMap<String, Any?>()
                paramMap.put("Name", searchValue)
                // For example, pageIndex 2 with isLoadMore sends CurrPage 3, and 3 is handed back
                // to the view on success.
                paramMap.put("CurrPage", realPageIndex)
                paramMap.put("PageSize", 20)
                val requestBody = HsUtil.getRequestBody(paramMap)
                NetHelper.getInstance().apiTrip().getSelectPersonList(requestBody)
            }

            onSuccess {
                view?.hideLoading()
                // If the result carries no data, the view only has its loading hidden and gets no
                // list callback.
                it.resultData?.let { data ->
                    view?.querySelectPersonSuccess(data.data,realPageIndex,isLoadMore)
                }

            }

            onFailed { t, isParseError ->
                view?.hideLoading()
                // isLoadMore is passed through so the view knows whether a first load or a
                // next-page load failed.
                view?.queryBindPersonSuccessFail(isLoadMore)
                ToastUtils.showShort(t.message)
            }

        }
    }

    override fun addBindPerson(personList: List<TripBindEnity>) {
        view?.showLoading()
        retrofit<Boolean>(this) {

            api {
                // The list is wrapped in a params object and serialized to JSON, unlike the query,
                // which sends a map.
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(AddTripPersonParams(personList)))
                NetHelper.getInstance().apiTrip().addPerson(requestBody)
            }

            onSuccess {
                view?.hideLoading()
                view?.addBindPersonSuccess(it.resultData as Boolean)
            }

            onFailed { t, isParseError ->
                view?.hideLoading()
                ToastUtils.showShort(t.message)
            }

        }
    }
}
