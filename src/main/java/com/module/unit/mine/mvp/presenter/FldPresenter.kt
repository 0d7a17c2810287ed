/*
 * Loads paged records filtered by a booking date range and passes them to an FldView. loadPage
 * works out the page number, shows a loading state for non-append loads and starts a retrofit DSL
 * call. requestDetails fills in that call with a JSON body, a success handler and a failure
 * handler. Both handlers hide loading before reporting. The companion helpers take the presenter
 * as an argument and reach the view through it.
 */
package com.module.unit.mine.mvp.presenter

import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.FldResult
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.RetrofitDSL
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import contract.BaseFldPresenter
import fld.FldView

class FldPresenter : BasePresenter<IBaseView>(), BaseFldPresenter {

    companion object {

        /**
         * 加载数据
         */
        private fun requestDetails(
            entity: HsFilterEntity?, index: Int, baseFldPresenter: FldPresenter,
            dsl: RetrofitDSL<FldResult>
        ) {
            dsl.api {
                // The filter may be null, in which case both time bounds are sent as null.
                val params = mutableMapOf<String, Any?>()
                params["CreateBeginTime"] = entity?.bookStartDate
                params["CreateEndTime"] = entity?.bookEndDate
                params["CurrPage"] = index
                // The page size is fixed, so the caller's page arithmetic assumes 20 rows per
                // page.
                params["PageSize"] = 20
                NetHelper.getInstance().apiFld().getFldRecordDetails(TravelUtils.mapToJsonRequestBody(params))
            }
            dsl.onSuccess {
                // The requested page index is forwarded so the view can tell a first page from an
                // appended one.
                onDetailsLoaded(baseFldPresenter, index, it)
            }
            dsl.onFailed { t, failed ->
                onDetailsFailed(baseFldPresenter, t, failed)
            }
        }

        /**
         * 加载数据成功
         */
        private fun onDetailsLoaded(
            basePresenter: FldPresenter,
            index: Int,
            data: BaseResp<FldResult>
        ) {
            (basePresenter.view as FldView?)?.hideLoading()
            (basePresenter.view as FldView?)
                ?.showResult(data.resultData, index)
        }

        /**
         * 加载数据失败
         */
        private fun onDetailsFailed(basePresenter: FldPresenter, e: HSThrowable, failed: Boolean) {
            (basePresenter.view as FldView?)?.hideLoading()
            (basePresenter.view as FldView?)?.showLoadFailed()
            // Any failure is also shown as a toast with the throwable's message.
            ToastUtils.showText(e.message)
        }
    }

    override fun loadPage(page: Int, entity: HsFilterEntity?, more: Boolean) {
        // For example, page 3 with more=true requests page 4, while more=false requests page 3
        // again.
        val newPage = if (more) page + 1 else page
        if (!more) {
            (view as FldView?)?.showLoading(true)
        }
        // Inside the block, this is the RetrofitDSL, so the presenter is passed explicitly.
        retrofit<FldResult> { requestDetails(entity, newPage, this@FldPresenter, this) }
    }
}
