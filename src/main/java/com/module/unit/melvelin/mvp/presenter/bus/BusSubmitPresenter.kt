/*
 * Handles three server calls for the bus order submission screen: submitting the order with any
 * uploaded images, fetching the travel standard for the chosen passengers, and fetching an order's
 * refund rules. Each call turns its input into a JSON request body, runs the request through
 * RxUtils' scheduler helper and registers the subscription with addSubscribe. The calls share no
 * state and can be made in any order. Every one shows loading first, hides it on both outcomes,
 * passes resultData to its own view callback on success and shows the error message as a toast on
 * failure.
 */
package com.module.unit.melvelin.mvp.presenter.bus

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.bus.BusRefundRuleResult
import com.base.app.core.model.entity.bus.BusSubmitBean
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.bus.BusOrderParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.bus.BusSubmitContract

class BusSubmitPresenter : BasePresenter<BusSubmitContract.View>(), BusSubmitContract.Presenter {

    override fun submitOrder(busSubmitInfo: BusSubmitBean, uploadImgList: MutableList<FileEntity>) {
        view?.showLoading()
        // The bean and the image list are combined into one BusOrderParams, so both travel in the
        // same request body.
        val busOrderParams = BusOrderParams(busSubmitInfo, uploadImgList)
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(busOrderParams))
        addSubscribe(
            NetHelper.getInstance().apiBus().saveBusOrder(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<ArrayList<String>>() {
                    override fun onSuccess(data: BaseResp<ArrayList<String>>) {
                        view?.hideLoading()
                        // The order call answers with a list of strings, which is handed to the
                        // view unchanged.
                        view?.submitOrderSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    override fun getBusTravelStandard(busSubmitInfo: BusSubmitBean) {
        view?.showLoading()
        // Only the passengers of the bean are sent; the rest of the submit info plays no part in
        // this request.
        val rankTravelerParams = RankTravelerParams(busSubmitInfo?.passengers)
        val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(rankTravelerParams))
        addSubscribe(
            NetHelper.getInstance().api().getBusTravelStandard(requestBody)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object :BaseObserver<TravelRankResult>(){
                    override fun onSuccess(data: BaseResp<TravelRankResult>) {
                        view?.hideLoading()
                        view?.getBusTravelStandardSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

    override fun getRefundRules(orderNo: String) {
        view?.showLoading()
        // The order number is the only field, sent under the key OrderNo.
        val map = mutableMapOf<String, String>()
        map["OrderNo"] = orderNo
        addSubscribe(
            NetHelper.getInstance().apiBus().getRefundRules(HsUtil.getRequestBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(object : BaseObserver<BusRefundRuleResult>() {
                    override fun onSuccess(data: BaseResp<BusRefundRuleResult>) {
                        view?.hideLoading()
                        view?.getRefundRulesSuccess(data.resultData)
                    }

                    override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                        view?.hideLoading()
                        ToastUtils.showShort(e.message)
                    }
                })
        )
    }

}
