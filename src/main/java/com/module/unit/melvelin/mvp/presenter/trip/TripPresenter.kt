/*
 * Drives a trip screen with two separate requests. One loads settings and permissions into the
 * shared ConfigResp store, and the other loads a date-filtered page of trip orders. Each public
 * method starts a retrofit DSL call whose request and callbacks are set up by a private companion
 * extension. The static handlers reach the screen through the passed presenter's view, cast to
 * TripView. A null view skips every screen call, while any attached view must implement TripView.
 */
package com.module.unit.melvelin.mvp.presenter.trip

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.trip.TripOrderItemEntity
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.manage.setting.SettingAndPermissionResult
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView
import contract.TripView

class TripPresenter : BasePresenter<IBaseView>(), AbsPresenter<IBaseView> {
    companion object {
        private fun RetrofitDSL<SettingAndPermissionResult?>.requestSettingsAndPermission(presenter: TripPresenter) {
            // This request takes no parameters and is sent without showing loading first.
            api { NetHelper.getInstance().apiKt().getSettingsAndPermission() }
            onSuccess { data -> handleSettingsAndPermissionSuccess(presenter, data) }
            onFailed { throwable, isSilent -> handleSettingsAndPermissionFailure(presenter, throwable, isSilent) }
        }
        /**
         * The success path does not hide loading, unlike every other handler in this presenter.
         */
        private fun handleSettingsAndPermissionSuccess(presenter: TripPresenter, data: BaseResp<SettingAndPermissionResult?>) {
            // Shared config is refreshed before the view is notified, so onPermissionsLoaded reads
            // the new values.
            ConfigResp.refreshData(data.resultData)
            (presenter.view as TripView?)?.onPermissionsLoaded()
        }
        /**
         * A failed settings load only hides loading. It shows no toast and does not call
         * onPermissionsLoaded.
         */
        private fun handleSettingsAndPermissionFailure(presenter: TripPresenter, throwable: HSThrowable, isSilent: Boolean) {
            (presenter.view as TripView?)?.hideLoading()
        }
        /**
         * Sends CurrPage, a fixed PageSize of 20, and the StartDate and EndDate strings as given.
         * Null dates are put into the map as null entries.
         */
        private fun RetrofitDSL<List<TripOrderItemEntity>>.requestTripList(pageIndex: Int, presenter: TripPresenter, isLoadMore: Boolean, startDate: String?, endDate: String?) {
            api {
                val map = LinkedHashMap<String, Any?>()
                map["CurrPage"] = pageIndex
                map["PageSize"] = 20
                map["StartDate"] = startDate
                map["EndDate"] = endDate
                NetHelper.getInstance().apiTrip().getTripList(
                    TravelUtils.mapToJsonRequestBody(map)
                )
            }
            onSuccess { data -> handleTripListSuccess(presenter, pageIndex, isLoadMore, data) }
            onFailed { throwable, isSilent -> handleTripListFailure(presenter, throwable, isSilent) }
        }
        /**
         * resultData is passed on even when null, so onTripListLoaded must accept a null list. On
         * load more, pageIndex is the incremented value.
         */
        private fun handleTripListSuccess(presenter: TripPresenter, pageIndex: Int, isLoadMore: Boolean, data: BaseResp<List<TripOrderItemEntity>>) {
            (presenter.view as TripView?)?.hideLoading()
            (presenter.view as TripView?)?.onTripListLoaded(data.resultData, pageIndex, isLoadMore)
        }
        /**
         * No view callback runs on failure, so the screen only gets hideLoading and a toast of the
         * throwable message.
         */
        private fun handleTripListFailure(presenter: TripPresenter, throwable: HSThrowable, isSilent: Boolean) {
            (presenter.view as TripView?)?.hideLoading()
            ToastUtils.showToast(throwable.message)
        }
    }

    /**
     * Neither shows loading nor touches any trip list state.
     */
    fun loadSettingsAndPermission() {
        retrofit<SettingAndPermissionResult?> { requestSettingsAndPermission(this@TripPresenter) }
    }

    /**
     * Only a refresh shows the loading view. The request carries the page and the date range.
     */
    fun loadTripList(startDate: String?, endDate: String?, isRefresh: Boolean, pageIndex: Int, isLoadMore: Boolean) {
        // isRefresh and isLoadMore are handled separately, so both may be true. Given pageIndex 3,
        // such a call shows loading, requests CurrPage 4, and tells the view page 4.
        var pageIndex = pageIndex
        // Loading more asks for the page after the given one
        if (isLoadMore) pageIndex++
        if (isRefresh) (view as TripView?)?.showLoading(true)
        retrofit<List<TripOrderItemEntity>> { requestTripList(pageIndex, this@TripPresenter, isLoadMore, startDate, endDate) }
    }
}
