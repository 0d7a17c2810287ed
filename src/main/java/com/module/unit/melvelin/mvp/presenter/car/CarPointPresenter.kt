/*
 * Posts an address and search type to the fence search endpoint, then returns that address to the
 * view with the fence data attached; success and failure both hide the view's loading state, and
 * failure shows the error message as a short toast.
 */
package com.module.unit.melvelin.mvp.presenter.car

import com.base.app.core.api.NetHelper
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.car.CarPointContract

class CarPointPresenter:BasePresenter<CarPointContract.View>(),CarPointContract.Presenter{


    override fun searchFence(searchType: Int,mapAddress: MapAddressEntity?) {
        retrofit {
            api {
                // The map accepts null values, so a null address still sends a request with empty
                // location fields.
                var mapRequest = mutableMapOf<String,Any?>()
                mapRequest["CityCode"] = mapAddress?.cityName
                mapRequest["CityName"] = mapAddress?.cityName
                mapRequest["Latitude"] = mapAddress?.latitude
                mapRequest["Longitude"] = mapAddress?.longitude
                mapRequest["SearchType"] = searchType
                NetHelper.getInstance().apiKt().searchFence(HsUtil.getRequestBody(mapRequest))
            }
            onSuccess {data->
                view?.hideLoading()
                // Fence data is written onto the same object that was sent, so the view gets the
                // request address back; a null address stores nothing and passes null on.
                mapAddress?.setEnFenceInfo(data.resultData)
                view?.searchFenceSuccess(mapAddress)
            }
            onFailed { error,isNetWork ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }

    }
}
