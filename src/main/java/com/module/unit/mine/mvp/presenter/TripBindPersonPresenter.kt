/*
 * Loads and removes persons bound to trips by calling the trip API through the retrofit helper,
 * then forwards the results to the attached view. Each call builds a JSON request body from a map.
 * Both the success and failure branches hide the loading indicator before they notify the view or
 * show a toast.
 */
package com.module.unit.mine.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.trip.TripBindEnity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.mine.mvp.contract.TripBindPersonContract

/**
 * Description : 我绑定的人
 */

class TripBindPersonPresenter : BasePresenter<TripBindPersonContract.View>() , TripBindPersonContract.Presenter {

    override fun queryBindPerson(pageIndex: Int, searchValue: String, isLoadMore: Boolean, isSearch: Boolean) {
        // The page that is requested and reported back is pageIndex on a fresh load and pageIndex
        // + 1 on load-more. For example, pageIndex 3 with isLoadMore requests page 4.
        var page = pageIndex

        if (isLoadMore) {
            page = pageIndex + 1
        }

        // Only a plain refresh shows the loading indicator; load-more and search skip it.
        if (!isLoadMore && !isSearch) {
            view?.showLoading(true)
        }

        retrofit(this) {
            api {
                var param = LinkedHashMap<String, Any?>()

                param.put("Name", searchValue)
                param["CurrPage"] = page
                param["PageSize"] = 20

                var requestBody = HsUtil.getRequestBody(param)

                NetHelper.instance.apiTrip().getBindPersonList(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                // When resultData is null, loading is hidden but neither view callback runs.
                it.resultData?.let { resultData ->
                    view?.queryBindPersonSuccess(resultData.data, page, isLoadMore)
                }
            }
            onFailed { error, _ ->
                view?.hideLoading()

                view?.queryBindPersonSuccessFail(isLoadMore)

                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun romoveBindPerson(person: TripBindEnity, position: Int) {
        view?.showLoading()
        retrofit(this) {
            api {
                val param = LinkedHashMap<String, Any?>()
                param["Id"] = person?.id
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(param))
                NetHelper.instance.apiTrip().romovePerson(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                view?.romoveBindPersonSuccess(it.resultData, position)
            }
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

}
