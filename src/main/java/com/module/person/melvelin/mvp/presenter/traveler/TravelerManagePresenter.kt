/*
 * Requests one page of frequent travelers and reports the outcome to the view. queryTraveler sends
 * the keyword and page as a JSON body. On success it prepares the result and passes the list, the
 * page it asked for, the refresh flag and the supported credential types. On failure it reports
 * the refresh flag and toasts the error.
 */
package com.module.person.melvelin.mvp.presenter.traveler

import com.lib.app.core.base.activity.mvp.BasePresenter
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.module.person.melvelin.api.NetPersonHelper
import com.module.person.melvelin.mvp.contract.traveler.TravelerManageContract

class TravelerManagePresenter : BasePresenter<TravelerManageContract.View>(), TravelerManageContract.Presenter{

    /**
     *常旅客查询
     */
    override fun queryTraveler(pageIndex: Int, searchValue: String?, refresh: Boolean, isSilentRequest: Boolean) {
        // When refresh is true the next page is requested, e.g. pageIndex 1 asks for page 2, and
        // that same value is echoed back to the view on success.
        val finalPageIndex = if (refresh) pageIndex.plus(1) else pageIndex
        // Loading shows only when both flags are false, but both callbacks hide it either way.
        if (!refresh && !isSilentRequest) {
            view?.showLoading(true)
        }
        retrofit {
            api {
                //配置请求参数
                val requestBean = LinkedHashMap<String, Any>()
                requestBean.put("KeyWord", searchValue ?: "")
                requestBean.put("PageIndex", finalPageIndex)
                requestBean.put("PageSize", 20)
                NetPersonHelper.getInstance().apiCommon().getFrequentTraveler(requestBean.mapToJsonRequestBody())
            }
            onSuccess { resp ->
                view?.hideLoading()
                resp.resultData?.let { result ->
                    //构造常旅客列表
                    result.initFrequentTravelers()
                    view?.getTravelerSuccess(result.frequentTravelers ?: arrayListOf(), finalPageIndex, refresh)
                    view?.getSupportCredentialTypes(result.supportCredentialTypes)
                }
            }
            onFailed { e, isParseError ->
                view?.hideLoading()
                view?.getTravelerSuccessFailure(refresh)
                ToastUtils.showText(e.message)
            }
        }
    }

}
