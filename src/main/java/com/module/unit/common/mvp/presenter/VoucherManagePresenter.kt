/*
 * Loads pages of vouchers for the view. Each query builds a parameter map, sends it through the
 * retrofit helper and passes the returned page to the view's getVoucherSuccess. Current and
 * history queries report through that same callback.
 */
package com.module.unit.common.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.mvp.contract.VoucherManageContract

/**
 * 代金券业务层
 */
class VoucherManagePresenter : BasePresenter<VoucherManageContract.View>(),
    VoucherManageContract.Presenter {

    override fun queryVoucher(customerType: Int, pageIndex: Int, isLoadMore: Boolean) {
        // Load-more requests the page after the one the caller holds (page 3 becomes 4), while a
        // refresh requests pageIndex as given.
        val finalPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // The loading indicator is shown only for a refresh.
        if (isLoadMore.not()) view?.showLoading(true)
        retrofit(this) {
            api {
                val param = mutableMapOf<String, Any>().apply {
                    put("CustomerType", customerType)
                    put("PageNum", finalPageIndex)
                    put("PageSize", 20)
                }
                NetHelper.instance.apiVoucher().voucherManage(HsUtil.getRequestBody(param))
            }

            onSuccess {
                view?.hideLoading()
                // The page index actually requested is passed back so the view can store it for
                // the next load-more.
                view?.getVoucherSuccess(it.resultData?.data, finalPageIndex, isLoadMore)
            }

            onFailed { msg, _ ->
                view?.hideLoading()
                // On failure only a toast is shown, and no page data reaches the view.
                ToastUtils.showShort(msg.message)
            }
        }
    }

    override fun queryHistoryVoucher(pageIndex: Int, isLoadMore: Boolean) {
        val finalPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        if (isLoadMore.not()) view?.showLoading(true)
        retrofit(this) {
            api {
                val param = mutableMapOf<String, Any>().apply {
                    // The history endpoint names the page field CurrPage and takes no customer
                    // type.
                    put("CurrPage", finalPageIndex)
                    put("PageSize", 20)
                }
                NetHelper.instance.apiVoucher().voucherHistory(HsUtil.getRequestBody(param))
            }

            onSuccess {
                view?.hideLoading()
                view?.getVoucherSuccess(it.resultData?.data, finalPageIndex, isLoadMore)
            }

            onFailed { msg, _ ->
                view?.hideLoading()
                ToastUtils.showShort(msg.message)
            }
        }
    }

}
