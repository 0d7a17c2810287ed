/*
 * Presenter for the second step of a train change: it loads the change's initial data for an
 * original order and route, and supplies the train city list. The init request posts both ids as a
 * JSON body, and on failure it shows an error view whose retry repeats the same request. City
 * lists come from local city table 3, read on the IO dispatcher. When that table is empty they
 * come from the network instead, and the processed list is saved back to table 3.
 */
package com.module.person.melvelin.mvp.presenter.train.change

import com.base.app.core.api.NetHelper
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.util.HsUtil
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.base.app.core.model.entity.train.refundChange.TrainOperateEditInitResult
import com.custom.util.ToastUtils
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.train.change.TrainChangeStep2Contract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrainChangeStep2Presenter : BasePresenter<TrainChangeStep2Contract.View>(), TrainChangeStep2Contract.Presenter {

    override fun getChangeInit(orderId: String?, routeId: String?) {
        view?.showLoading(true)
        retrofit(this) {
            api {
                // Both ids are put as entries even when they are null.
                LinkedHashMap<String, String?>().apply {
                    put("OriginOrderId", orderId)
                    put("OriginRouteId", routeId)
                }.run {
                    NetHelper.getInstance().apiTrain().getTrainChangePassengerInfo(HsUtil.getRequestBody(this))
                }
            }

            onSuccess {
                view?.hideLoading(true)
                // The raw resultData is turned into JSON and parsed back, which converts it into
                // TrainOperateEditInitResult.
                view?.getChangeInitSuccess(JSONTools.jsonToBean(JSONTools.objectToJson(it.resultData), TrainOperateEditInitResult::class.java))
            }
            onFailed { error, _ ->
                view?.hideLoading()
                // The retry action calls getChangeInit with the same ids, so loading is shown
                // again and the request repeats.
                view?.showErrorView(error) {
                    getChangeInit(orderId, routeId)
                }
                ToastUtils.showShort(error.message)
            }
        }
    }

    override fun getTrainCityList(isShow: Boolean) {
        launch {
            // Cached train cities first; fall back to the network when the table is empty
            val trainCities = withContext(Dispatchers.IO) { CityTableUtils.query(3) }
            if (trainCities.size > 0) {
                view?.getTrainCityListSuccess(isShow, trainCities.toMutableList())
            } else {
                getNetTrainCity(isShow)
            }
        }
    }

    private fun getNetTrainCity(isShow: Boolean) {
        view?.showLoading(false)
        retrofit(this) {
            api {
                NetHelper.getInstance().apiCity().getTrainCityList()
            }

            onSuccess {
                view?.hideLoading()
                // The view gets the list at once, without waiting for the background save into
                // table 3; later getTrainCityList calls read it from the cache.
                CityHandleUtil.handleTrainCityList(it.resultData).also { cityList ->
                    ThreadUtil.execute { CityTableUtils.saveCitys(cityList, 3) }
                }.also { view?.getTrainCityListSuccess(isShow, it.toMutableList()) }
            }
            // Unlike getChangeInit, a failure here only shows a toast and offers no retry view.
            onFailed { error, _ ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }
}
