/*
 * Presenter that requests ad images and the VIP binding list from two network APIs and passes each
 * result to the attached view. Only the binding list request shows a loading indicator and handles
 * failures. Each view call is null-safe, so a result that arrives after the view is gone is
 * dropped.
 */
package com.module.unit.melvelin.mvp.presenter.hotel

import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipListContract

class HotelVipListPresenter : BasePresenter<HotelVipListContract.View>(), HotelVipListContract.Presenter {

    /**
     * 加载广告图片数据
     */
    override fun getAdImgList() {
        retrofit {
            api {
                // The parameters are serialized into a JSON request body.
                val params = LinkedHashMap<String, Any?>()
                params["adType"] = 25
                NetHelper.getInstance().apiKt().getAdImgList(TravelUtils.mapToJsonRequestBody(params))
            }
            onSuccess {
                view?.getAdImgListSuccess(it.resultData)
            }
        }
    }

    /**
     * 加载vip绑定列表
     */
    override fun getBindingList(fromType : Int) {
        view?.showLoading()
        retrofit {
            api {
                val params = LinkedHashMap<String, Any?>()
                params["Version"] = 1
                // The caller's fromType is sent unchanged as the request source.
                params["HotelGroupReqSource"] = fromType
                NetHelper.getInstance().apiCore().getJointLoginList(TravelUtils.mapToJsonRequestBody(params))
            }
            onSuccess {
                // Loading is hidden in both outcomes so that the indicator shown at the start is
                // always cleared.
                view?.hideLoading()
                view?.getBindingListSuccess(it.resultData)
            }
            onFailed { t, b ->
                view?.hideLoading()
                // On failure the view gets only a toast and no list callback.
                ToastUtils.showText(t.message)
            }
        }
    }
}
