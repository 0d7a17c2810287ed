/*
 * Loads the data for the second step of a train ticket change: the change-init record for an
 * original order and route, and the train city list. The city list is first read from the local
 * city table (type 3) on the IO dispatcher, and only an empty result triggers a network fetch.
 * That fetch parses the response, stores it in the same table and passes it to the view. Both
 * network calls show loading and hide it when they finish, and toast the failure message.
 */
package com.module.unit.melvelin.mvp.presenter.train.change

import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.api.NetHelper
import com.base.app.core.util.CityDataParser
import com.base.app.core.util.TravelUtils
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.module.unit.melvelin.mvp.contract.train.change.TrainChangeStep2Contract
import com.lib.app.core.base.activity.mvp.BasePresenter

class TrainChangeStep2Presenter : BasePresenter<TrainChangeStep2Contract.View>(), TrainChangeStep2Contract.Presenter {

    /**
     * 获取改签初始化
     * OriginOrderId 原订单的订单ID
     * OriginRouteId 原订单的航程ID
     */
    override fun getChangeInit(orderId: String, routeId: String) {
        view?.showLoading(true)

        retrofit {
            api {
                val param = mutableMapOf(
                    "OriginOrderId" to orderId,
                    "OriginRouteId" to routeId,
                )
                val body = TravelUtils.mapToJsonRequestBody(param)
                NetHelper.instance.apiTrain().getTrainChangePassengerInfo(body)
            }
            onSuccess {
                view?.hideLoading()
                view?.hideErrorView()
                view?.getChangeInitSuccess(it.resultData)
            }
            onFailed { t, _ ->
                view?.hideLoading()
                // The retry action calls getChangeInit again with the same order and route ids.
                // Only this request shows an error view; a failed city fetch only toasts.
                view?.showErrorView(t) { getChangeInit(orderId, routeId) }
                ToastUtils.showText(t.message)
            }
        }
    }

    /**
     * 获取火车城市信息
     */
    private fun getNetTrainCity(isShow: Boolean) {
        view?.showLoading(false)

        retrofit {
            api {
                NetHelper.instance.apiCity().getTrainCityList()
            }
            onSuccess {
                view?.hideLoading()
                val cityInformationEntities = CityDataParser.trainCityEntities(it.resultData)
                // The save is handed to ThreadUtil, so the view receives the list at the next step
                // without waiting for the database write.
                ThreadUtil.execute {
                    //数据库保存
                    CityTableUtils.saveCitys(cityInformationEntities, 3)
                }
                view?.getTrainCityListSuccess(isShow, cityInformationEntities)
            }
            onFailed { t, _ ->
                view?.hideLoading()
                ToastUtils.showText(t.message)
            }
        }
    }

    /**
     * 获取火车城市列表
     */
    override fun getTrainCityList(isShow: Boolean) {
        launch {
            val cityList = withContext(Dispatchers.IO) {
                // Type 3 matches the key used when saving network results, so later calls read the
                // stored list back instead of requesting it.
                CityTableUtils.query(3)
            }
            // isShow is passed through unchanged, whether the list comes from the table or the
            // network.
            if (cityList.size > 0) {
                //有数据，则显示并且不在请求
                view?.getTrainCityListSuccess(isShow, cityList)
            } else {
                //无数据，则进行请求
                getNetTrainCity(isShow)
            }
        }
    }

}
