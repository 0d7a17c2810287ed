/*
 * Presenter that loads one page of product orders and hands it to the bound view. The page number
 * it asks for depends on whether this is a first load or a load-more.
 */
package com.module.app.integral.mvp.presenter

import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.app.integral.api.NetIntegralHelper
import com.module.app.integral.model.entity.ProductOrderResult
import com.module.app.integral.mvp.contract.IntegralOrderListContract

class IntegralOrderlistPresenter  : BasePresenter<IntegralOrderListContract.View>(),IntegralOrderListContract.Presenter{

    override fun getProductOrderList(pageIndex: Int, isLoadMore: Boolean) {
        // A load-more asks for the page after pageIndex, so pageIndex 2 requests page 3. A first
        // load requests pageIndex itself and shows the loading indicator.
        var page =  pageIndex
        if (isLoadMore){
           page++
        }else{
            view?.showLoading(true)
        }

        retrofit<ProductOrderResult>(this@IntegralOrderlistPresenter){

            api{
                val map = LinkedHashMap<String,Any>()
                map["PageIndex"] = page
                // Each request asks for 20 orders.
                map["PageSize"] = 20
                NetIntegralHelper.instance.api.getProductOrderList(HsUtil.getRequestBody(map))

            }

            onSuccess {
                view?.hideLoading()
                // The page that was requested goes back to the view with the list and the
                // isLoadMore flag. If resultData or pageDate is null, nothing is sent.
                it.resultData?.pageDate?.let { it1 -> view?.getProductOrderListSuccess(it1,page, isLoadMore) }
            }

            onFailed { throwable, i ->
                view?.hideLoading()
                // On failure, the view is told whether a load-more or a first load failed.
                view?.getProductOrderFailed(isLoadMore)
                ToastUtils.showShort(throwable.message)
            }
        }
    }

}
