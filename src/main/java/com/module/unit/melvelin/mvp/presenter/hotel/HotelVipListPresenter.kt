package com.module.unit.melvelin.mvp.presenter.hotel

import hotelview.HotelVipListView
import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import mvp.BaseListView
import mvp.BasePresenter

class HotelVipListPresenter : BasePresenter(), BaseListView {

    /**
     * 加载广告图片数据
     */
    override fun loadAdImgList() {
        retrofit {
            api {
                val params = LinkedHashMap<String, Any?>()
                params["adType"] = 25
                NetHelper.getInstance().apiKt().getAdImgList(TravelUtils.mapToJsonRequestBody(params))
            }
            onSuccess {
                // getV may yield null once the view is gone; the result is then dropped.
                getV<HotelVipListView>()?.setAdImgList(it.resultData)
            }
        }
    }

    /**
     * 加载vip绑定列表
     */
    override fun loadBindingList(fromType : Int) {
        // Loading is shown before the request, so both onSuccess and onFailed must hide it or the
        // spinner stays up.
        getV<HotelVipListView>()?.showLoading()
        retrofit {
            api {
                // LinkedHashMap keeps the JSON body's keys in insertion order.
                val params = LinkedHashMap<String, Any?>()
                params["Version"] = 1
                // The caller's fromType is sent unchanged.
                params["HotelGroupReqSource"] = fromType
                NetHelper.getInstance().apiCore().getJointLoginList(TravelUtils.mapToJsonRequestBody(params))
            }
            onSuccess {
                getV<HotelVipListView>()?.hideLoading()
                getV<HotelVipListView>()?.setBindingList(it.resultData)
            }
            onFailed { t, b ->
                getV<HotelVipListView>()?.hideLoading()
                ToastUtils.showText(t.message)
            }
        }
    }
}
