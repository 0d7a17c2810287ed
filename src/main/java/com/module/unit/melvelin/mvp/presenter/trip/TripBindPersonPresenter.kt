/*
 * Loads a paged, name-filtered list of bound persons and deletes single entries, reporting each
 * outcome to the attached view. Each public method starts a retrofit DSL call whose request body
 * and callbacks are set up by a private companion extension. That extension builds the JSON body
 * in its api block and sends onSuccess and onFailed to static handlers. The presenter is passed
 * in, so the handlers read its view only when the response arrives; a null view turns every view
 * call into a no-op. A non-null attached view must implement TripBindPersonView, because each
 * handler casts it to that type.
 */
package com.module.unit.melvelin.mvp.presenter.trip

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.trip.TripBindEnity
import com.base.app.core.model.entity.trip.TripBindResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView
import contract.TripBindPersonView

class TripBindPersonPresenter : BasePresenter<IBaseView>(), AbsPresenter<IBaseView> {
    companion object {
        /**
         * Sends the given page as CurrPage with a fixed PageSize of 20. A null search value is
         * still put under Name as a null entry.
         */
        private fun RetrofitDSL<TripBindResult>.queryBindPerson(searchValue: String?, pageIndex: Int, presenter: TripBindPersonPresenter, isRefresh: Boolean) {
            api {
                val map = LinkedHashMap<String, Any?>()
                map["Name"] = searchValue
                map["CurrPage"] = pageIndex
                map["PageSize"] = 20
                val body = TravelUtils.mapToJsonRequestBody(map)
                NetHelper.getInstance().apiTrip().getBindPersonList(body)
            }
            // pageIndex and isRefresh are captured here and passed back to the view, so the view
            // receives the page number that was actually requested.
            onSuccess { data -> handleBindPersonListSuccess(presenter, pageIndex, isRefresh, data) }
            onFailed { throwable, isSilent -> handleBindPersonListFailure(presenter, isRefresh, throwable, isSilent) }
        }
        private fun handleBindPersonListSuccess(presenter: TripBindPersonPresenter, pageIndex: Int, isRefresh: Boolean, data: BaseResp<TripBindResult>) {
            (presenter.view as TripBindPersonView?)?.hideLoading()
            // When resultData is null, loading is hidden but onBindPersonsLoaded is not called, so
            // the view gets neither a list nor a failure callback.
            data.resultData?.let { (presenter.view as TripBindPersonView?)?.onBindPersonsLoaded(it.data, pageIndex, isRefresh) }
        }
        /**
         * Clears loading, lets the view reset its refresh or load-more state through isRefresh,
         * and shows the throwable message as a toast.
         */
        private fun handleBindPersonListFailure(presenter: TripBindPersonPresenter, isRefresh: Boolean, throwable: HSThrowable, isSilent: Boolean) {
            (presenter.view as TripBindPersonView?)?.hideLoading()
            (presenter.view as TripBindPersonView?)?.onQueryFailed(isRefresh)
            ToastUtils.showToast(throwable.message)
        }
        private fun RetrofitDSL<Boolean>.removeBindPerson(enity: TripBindEnity?, presenter: TripBindPersonPresenter, position: Int) {
            api {
                val map = LinkedHashMap<String, Any?>()
                // A null entity still sends the request, with a null Id.
                map["Id"] = enity?.id
                val body = TravelUtils.toJsonRequestBody(JsonUtil.toJson3(map))
                NetHelper.getInstance().apiTrip().romovePerson(body)
            }
            onSuccess { data -> handleRemoveBindPersonSuccess(presenter, position, data) }
            onFailed { throwable, isSilent -> handleRemoveBindPersonFailure(presenter, throwable, isSilent) }
        }
        /**
         * resultData is passed on unchecked as a nullable Boolean together with the row position,
         * so the view decides whether to drop that row.
         */
        private fun handleRemoveBindPersonSuccess(presenter: TripBindPersonPresenter, position: Int, data: BaseResp<Boolean>) {
            (presenter.view as TripBindPersonView?)?.hideLoading()
            (presenter.view as TripBindPersonView?)?.onDeleteResult(data.resultData, position)
        }
        /**
         * Unlike a failed list load, no view callback runs here; the user only sees a toast.
         */
        private fun handleRemoveBindPersonFailure(presenter: TripBindPersonPresenter, throwable: HSThrowable, isSilent: Boolean) {
            (presenter.view as TripBindPersonView?)?.hideLoading()
            ToastUtils.showToast(throwable.message)
        }
    }

    fun loadBindPersons(pageIndex: Int, searchValue: String?, isRefresh: Boolean, isSilent: Boolean) {
        var pageIndex = pageIndex
        // The request asks for the page after the given one
        if (isRefresh) pageIndex++
        if (!isRefresh && !isSilent) (view as TripBindPersonView?)?.showLoading(true)
        // Loading is shown only for a call that is neither silent nor a refresh, but every
        // response hides it. For example, a refresh from page 1 requests CurrPage 2 and reports 2
        // to the view.
        retrofit<TripBindResult> { queryBindPerson(searchValue, pageIndex, this@TripBindPersonPresenter, isRefresh) }
    }

    /**
     * Loading is shown before the delete request, and both result handlers hide it again.
     */
    fun removeBindPersonAsync(enity: TripBindEnity?, position: Int) {
        (view as TripBindPersonView?)?.showLoading()
        retrofit<Boolean> { removeBindPerson(enity, this@TripBindPersonPresenter, position) }
    }
}
