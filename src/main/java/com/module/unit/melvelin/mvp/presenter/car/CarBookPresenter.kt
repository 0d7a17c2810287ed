/*
 * Drives the car booking screen by sending its requests and passing the results back to the view:
 * booking init data, reason-code and duplicate-booking checks, travel standards, OA query init
 * data and order submission. Each method builds a request body, sends it through the shared API
 * from NetHelper inside a retrofit block whose api step returns the response, and then hands the
 * result to the view in onSuccess or onFailed. Most methods show a loading indicator first and
 * hide it on both outcomes. The presenter keeps no state of its own apart from the view, so the
 * view decides the order of calls.
 */
package com.module.unit.melvelin.mvp.presenter.car

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.car.CarCheckRepeatBookParams
import com.base.app.core.model.params.car.CarOrderParams
import com.base.app.core.model.params.car.CarQueryParams
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.car.CarBookContract
import com.module.unit.melvelin.mvp.presenter.BaseBookPresenter
import kotlinx.coroutines.async

class CarBookPresenter : BaseBookPresenter<CarBookContract.View>(), CarBookContract.Presenter {

    override fun getBookInit(queryParams: CarQueryParams?) {
        view?.showLoading(true)
        retrofit {
            api {
                // The settings, price and booking-init requests start together as async jobs, so
                // they run at the same time and their delays overlap.
                val initLoader = async { NetHelper.getInstance().apiKt().geInitSetting() }
                val priceLoader = async { NetHelper.getInstance().apiKt().queryCarPrice(HsUtil.getRequestBody(JSONTools.objectToJson(queryParams))) }

                val bookLoader = async {
                    // Only three fields go into this body, kept in insertion order; when
                    // queryParams is null, all three values are null.
                    val queryParam = LinkedHashMap<String, Any?>()
                    queryParam["SceneId"] = queryParams?.sceneId
                    queryParam["PlatformCode"] = queryParams?.platformCode
                    queryParam["OrderType"] = queryParams?.orderType
                    NetHelper.getInstance().apiKt().loadCarBookInit(HsUtil.getRequestBody(queryParam))
                }

                // Settings are refreshed from the init response before the booking result is
                // awaited, so SettingManage is up to date before the view receives the init data.
                SettingManage.getInstance().refreshData(initLoader.await())
                val result = bookLoader.await()
                // Car types are only attached when the booking init data is present
                result.resultData?.apply {
                    // The price result is awaited only here, so when the booking init has no
                    // resultData, its price response is never read or attached.
                    carTypes = priceLoader.await().resultData
                }
                return@api result
            }
            onSuccess {
                view?.hideLoading()
                view?.getBookInitSuccess(it.resultData)
            }
            onFailed { err, _ ->
                view?.hideLoading(false)
                ToastUtils.showShort(err.message)
                // Telling the view about the failure lets it react to an init that never finished,
                // beyond the toast shown above.
                view?.getBookInitFailure()
            }
        }
    }

    override fun checkReasonCode(orderParams: CarOrderParams?) {
        view?.showLoading()
        retrofit {
            api {
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams))
                return@api NetHelper.getInstance().apiKt().checkCarReasonCode(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                // The same orderParams are passed back with the check result so the view can go on
                // with that order.
                view?.checkReasonCodeSuccess(orderParams, it.resultData)
            }
            onFailed { err, _ ->
                view?.hideLoading()
                ToastUtils.showShort(err.message)
            }
        }
    }

    override fun checkOrderRepeat(orderParams: CarOrderParams?) {
        view?.showLoading()
        retrofit {
            api {
                // The order is wrapped in CarCheckRepeatBookParams, so this request sends a
                // different body from the one submitOrder sends.
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(CarCheckRepeatBookParams(orderParams)))
                return@api NetHelper.getInstance().apiKt().checkRepeatCarBooking(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                view?.checkOrderRepeatSuccess(orderParams, it.resultData)
            }
            onFailed { err, _ ->
                view?.hideLoading()
                ToastUtils.showShort(err.message)
            }
        }
    }

    override fun getCarTravelStandard(rankParams: RankTravelerParams?) {
        view?.showLoading()
        retrofit {
            api {
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(rankParams))
                return@api NetHelper.getInstance().apiKt().getCarTravelRank(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                view?.getCarTravelStandardSuccess(it.resultData)
            }
            onFailed { err, _ ->
                view?.hideLoading()
                ToastUtils.showShort(err.message)
            }
        }
    }

    /**
     * No loading indicator is shown here; a failure shows an error view instead.
     */
    override fun getOaCarQueryInit(authCode: String?) {
        retrofit {
            api {
                val queryParam = LinkedHashMap<String, Any?>()
                queryParam["AuthorizationCode"] = authCode
                val requestBody = HsUtil.getRequestBody(queryParam)
                return@api NetHelper.getInstance().apiKt().getOACarQueryInit(requestBody)
            }
            onSuccess {
                view?.getOaCarQueryInitSuccess(it.resultData)
            }
            onFailed { err, _ ->
                ToastUtils.showShort(err.message)
                // The retry action calls this method again with the same authCode, so each retry
                // sends an identical request.
                view?.showErrorView(err) { getOaCarQueryInit(authCode) }
            }
        }
    }

    override fun submitOrder(orderParams: CarOrderParams?) {
        view?.showLoading()
        retrofit {
            api {
                val requestBody = HsUtil.getRequestBody(JSONTools.objectToJson(orderParams))
                return@api NetHelper.getInstance().apiKt().saveCarOrder(requestBody)
            }
            onSuccess {
                view?.hideLoading()
                // The view hears of success only when the order number is non-null; a successful
                // response with a null result just hides the loading indicator.
                it.resultData?.also { orderNo ->
                    view?.submitOrderSuccess(orderNo)
                }
            }
            onFailed { err, _ ->
                view?.hideLoading()
                ToastUtils.showShort(err.message)
            }
        }
    }
}
