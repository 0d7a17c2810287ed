/*
 * Loads the cities offered for car service and finds the address fence for a map point, reporting
 * both to a CarSearchContract.View. getCity reads the local table off the main thread and goes to
 * the network only when that read is empty. A network result is converted, cached under the same
 * type and passed to the view. searchAddressFence posts the coordinates and hands back the
 * returned entity.
 */
package com.module.unit.melvelin.mvp.presenter.car

import com.amap.api.maps.model.LatLng
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.city.CityCarResult
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.CityHandleUtil
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.car.CarSearchContract
import io.reactivex.rxjava3.core.Observable
import com.base.app.core.api.NetHelper
import com.base.app.core.util.HsUtil
import com.lib.app.core.tool.ToastUtils

class CarSearchPresenter : BasePresenter<CarSearchContract.View>(), CarSearchContract.Presenter {

    override fun getCity() {
        view?.showLoading(true)
        // Car cities are cached locally under city type 6; fall back to the network when the cache is empty
        addSubscribe(Observable.create<List<CityEntity>> {
            val mList = CityTableUtils.query(6)
            it.onNext(mList)
        }.compose(RxUtils.rxSchedulerHelper())
                .subscribe {
                    // A null or empty read leaves the loading indicator up until getNetCarCity's
                    // success or failure callback hides it.
                    if (!it.isNullOrEmpty()) {
                        view?.hideLoading()
                        view?.getCitySuccess(it)
                    } else {
                        getNetCarCity()
                    }
                })
    }

    private fun getNetCarCity() {
        retrofit<List<CityCarResult>> {
            api { NetHelper.getInstance().apiCity().getCarCity() }
            onSuccess {
                view?.hideLoading()
                // The converted list is both cached and shown, so a later cache read returns the
                // same shape the view gets now.
                val list = CityHandleUtil.handleCarCityList(it.resultData)
                // The save runs in its own tracked subscription; the view is updated without
                // waiting for it.
                addSubscribe(RxUtils.saveData {
                    CityTableUtils.saveCitys(list, 6)
                })
                view?.getCitySuccess(list)
            }
            // On failure the view gets no city callback, only the loading indicator removed.
            onFailed { e: HSThrowable, isNetWork: Boolean -> view?.hideLoading() }
        }
    }

    override fun searchAddressFence(latLng: LatLng) {
        retrofit<MapAddressEntity> {
            api {
                // LinkedHashMap keeps the keys in insertion order when the body is built.
                val paramMap = LinkedHashMap<String, Any?>()
                paramMap["Latitude"] = latLng?.latitude
                paramMap["Longitude"] = latLng?.longitude
                paramMap["SearchType"] = 1

                val requestBody = HsUtil.getRequestBody(paramMap)
                NetHelper.getInstance().apiKt().searchAddressFence(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                view?.searchFenceSuccess(it.resultData)
            }
            // Unlike the city request, a failure here also shows the error message as a toast.
            onFailed { e: HSThrowable, isNetWork: Boolean ->  view?.hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }
}
