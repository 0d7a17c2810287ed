/*
 * Fetches one page of tree items of a chosen type, using the contract's codes 1–4, and hands it to
 * the view. Normal queries get the paged result, while searches get only the flat list. The
 * request is a JSON map sent through the endpoint picked by the type and subscribed via
 * addSubscribe on the Rx scheduler helper.
 */
package com.module.unit.manage.mvp.presenter

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.manage.TreeItemResult
import com.base.app.core.util.HsUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseObserver
import com.base.hs.net.base.BaseResp
import com.base.hs.net.util.RxUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.mvp.contract.ItemManageContract

import io.reactivex.rxjava3.core.Observable

class ItemManagePresenter : BasePresenter<ItemManageContract.View>(), ItemManageContract.Presenter {

    override fun getSearchItemManage(itemType: Int, keyWord: String) {
        // A search always asks for page 1 with an empty Id, so it returns at most one page of 20
        // items.
        getItemManage(true, itemType, keyWord, 1, "")
    }

    override fun getItemManage(isSearch: Boolean, itemType: Int, keyWord: String, pageIndex: Int, Id: String) {
        // The loader shows only for a first page with no keyword, but hideLoading runs on every
        // outcome.
        if (pageIndex == 1 && StrUtil.isEmpty(keyWord)) view?.showLoading()
        val requestMap = mutableMapOf<String, Any>()
        requestMap["Id"] = Id
        requestMap["KeyWord"] = keyWord
        requestMap["PageIndex"] = pageIndex
        // Page size is fixed at 20 for every item type.
        requestMap["PageSize"] = 20
        val json = JSONTools.objectToJson(requestMap)
        val requestBody = HsUtil.getRequestBody(json)
        // Any type outside 1–4 yields null, which skips the request and reports failure at once.
        val call: Observable<BaseResp<TreeItemResult>>? = when (itemType) {
            1 -> NetHelper.instance.api().getMgDepartments(requestBody)
            2 -> NetHelper.instance.api().getMgCostCenters(requestBody)
            3 -> NetHelper.instance.api().getMgBus(requestBody)
            4 -> NetHelper.instance.api().getMgCustomizations(requestBody)
            else -> null
        }

        if (call != null) {
            addSubscribe(call.compose(RxUtils.rxSchedulerHelper())
                    .subscribeWith(object : BaseObserver<TreeItemResult>() {
                        override fun onSuccess(data: BaseResp<TreeItemResult>) {
                            view?.hideLoading()
                            // A search delivers only the inner list and drops the page index,
                            // since it is always page 1.
                            if (isSearch) {
                                view?.getSearchItemManageSuccess(data.resultData.data)
                            } else {
                                view?.getItemManageSuccess(data.resultData, pageIndex)
                            }

                        }

                        override fun onFailure(e: HSThrowable, isNetWorkError: Boolean) {
                            view?.hideLoading()
                            ToastUtils.showShort(e.message)
                            // The flag comes from the keyword rather than isSearch: keyWord "abc"
                            // gives true and "" gives false.
                            view?.getItemManageFailure(StrUtil.isNotEmpty(keyWord))
                        }
                    })
            )
        } else {
            view?.hideLoading()
            view?.getItemManageFailure(StrUtil.isNotEmpty(keyWord))
        }
    }


}
