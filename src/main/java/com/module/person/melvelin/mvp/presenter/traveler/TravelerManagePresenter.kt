package com.module.person.melvelin.mvp.presenter.traveler

import basemvp.BaseListView
import basemvp.BasePresenter
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import personnet.PersonNetHelper
import app.traveler.picker.TravelerListView

class TravelerManagePresenter : BasePresenter(), BaseListView{

    /**
     *常旅客查询
     */
    fun queryTraveler(pageIndex: Int, searchValue: String?, refresh: Boolean, isSilentRequest: Boolean) {
        // When refresh is true the requested page is one past pageIndex, e.g. pageIndex 2 asks for
        // page 3; that same value is handed back to the view.
        val finalPageIndex = if (refresh) pageIndex.plus(1) else pageIndex
        // The loading indicator shows only for non-refresh, non-silent calls, though both success
        // and failure always hide it.
        if (!refresh && !isSilentRequest) {
            (view as TravelerListView?)?.showLoading(true)
        }
        retrofit {
            api {
                //配置请求参数
                val requestBean = LinkedHashMap<String, Any>()
                requestBean.put("KeyWord", searchValue ?: "")
                requestBean.put("PageIndex", finalPageIndex)
                requestBean.put("PageSize", 20)
                PersonNetHelper.instance.apiHsP().getFrequentTraveler(requestBean.mapToJsonRequestBody())
            }
            onSuccess<BaseResp<TravelerResult>> { resp ->
                (view as TravelerListView?)?.hideLoading()
                // A null resultData leaves the current list unchanged.
                resp.resultData?.let { result ->
                    //构造常旅客列表
                    result.initFrequentTravelers()
                    (view as TravelerListView?)?.showTravelerList(result.frequentTravelers ?: arrayListOf(), finalPageIndex, refresh)
                    (view as TravelerListView?)?.showSelectedTravelers(result.supportCredentialTypes)
                }
            }
            onFailed { e, isParseError ->
                (view as TravelerListView?)?.hideLoading()
                (view as TravelerListView?)?.setTravelerLoading(refresh)
                ToastUtils.showText(e.message)
            }
        }
    }

}
