/*
 * Fetches the data for the car-booking query screen and hands each result to the view. Each method
 * builds a request body from a map, a JSON string or nothing, and runs it through the retrofit DSL
 * bound to this presenter. On success the method passes resultData to a matching view callback.
 * Methods that call showLoading first also call hideLoading in both their success and failure
 * branches. Several failure branches show the error message as a short toast.
 */
package com.module.unit.melvelin.mvp.presenter.car

import com.amap.api.maps.model.LatLng
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.car.CarQueryInitEntity
import com.base.app.core.model.entity.car.CarTravelingOrderEntity
import com.base.app.core.model.entity.car.OrderJumpUrlEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.base.retrofit
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.mvp.BasePresenter
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.mvp.contract.car.CarQueryContract

/**
 * @explain     用车查询中介类
 */
class CarQueryPresenter : BasePresenter<CarQueryContract.View>(),CarQueryContract.Presenter{

    /**
     * 获取权限信息
     */
    override fun getPermission() {
        // The permission data goes straight to the view. This request declares no failure handler
        // of its own.
        retrofit<PermissionsEntity?>(this) {
            api {
                NetHelper.instance.apiKt().getPermissions()
            }
            onSuccess {
                view?.getPermissionSuccess(it.resultData)
            }
        }
    }

    /**
     * 获取广告图列表
     */
    override fun getAdImgList(adType:Int) {
        retrofit<MutableList<AdImgEntity>?>(this) {
            api {
                // adType is the only field in the body, and it is sent unchanged.
                val map = mutableMapOf<String, Any?>().apply {
                    this[ "adType" ] = adType
                }
                // HsUtil.getRequestBody turns the map into the request body. The other map-based
                // methods build their bodies the same way.
                NetHelper.instance.apiKt().getAdImgList(HsUtil.getRequestBody(map))
            }
            onSuccess {
                view?.getAdImgListSuccess(it.resultData)
            }
            onFailed { error, code ->
                // failures are ignored here
            }
        }
    }

    /**
     * 获取最新的用车差标
     */
    override fun getCarTravelStandard(rankTraveler: RankTravelerParams) {
        // The loading indicator appears before the request, so both branches below must hide it or
        // it would stay on screen.
        view?.showLoading()
        retrofit<TravelRankResult?>(this) {
            api {
                // rankTraveler is first serialized to a JSON string with JSONTools, not sent as a
                // map.
                NetHelper.instance.apiKt().getCarTravelRank(HsUtil.getRequestBody(JSONTools.objectToJson(rankTraveler)))
            }
            onSuccess {
                view?.hideLoading()
                view?.getCarTravelStandardSuccess(it.resultData)
            }
            onFailed { error, code ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * 获取用车初始化信息
     */
    override fun getCarSetting(authCode: String?) {
        view?.showLoading()
        retrofit<CarQueryInitEntity>(this){
            api {
                val map = mutableMapOf<String, Any?>().apply {
                    // A null authCode is sent as an empty string, so the AuthorizationCode key is
                    // always present in the body.
                    this["AuthorizationCode"] = authCode?:""
                }
                NetHelper.instance.apiKt().getCarSetting(HsUtil.getRequestBody(map))
            }
            onSuccess {
                view?.hideLoading()
                view?.getCarSettingSuccess(it.resultData)
            }
            onFailed {error,_->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * 获取公告列表
     */
    override fun getNoticeList() {
        retrofit<NoticeResult>(this) {
            api {
                // This request goes through apiCore(), not apiKt(). It asks for the first page of
                // 20 notices, with Source 0 and a one-element BusinessTypies array holding 7.
                NetHelper.instance.apiCore().getNoticeList(HsUtil.getRequestBody(mutableMapOf<String, Any?>().apply {
                    this["PageIndex"] = 1
                    this["PageSize"] = 20
                    this["Source"] = 0
                    this["BusinessTypies"] = arrayOf(7)
                }))
            }
            onSuccess {
                view?.getNoticeListSuccess(it.resultData)
            }
            // On failure the loading indicator is hidden, but there is no toast and no view
            // callback.
            onFailed {error,_->
                view?.hideLoading()
            }
        }
    }

    /**
     * 获取当前用车单据进程信息
     */
    override fun getCarProgressInfo() {
        retrofit<CarTravelingOrderEntity>(this){
            api {
                // The request takes no parameters, so the server works out the current order
                // itself.
                NetHelper.instance.apiKt().getTravelingOrder()
            }
            onSuccess {
                view?.getCarProgressInfoSuccess(it.resultData)
            }
            onFailed { error, code ->
                view?.hideLoading()
            }
        }
    }

    /**
     * 查询围栏
     */
    override fun searchFence(mapAddress: MapAddressEntity?) {
        retrofit<MapAddressEntity>(this) {
            api {
                val map = mutableMapOf<String, Any?>().apply {
                    this["CityCode"] = mapAddress?.cityName
                    this["CityName"] = mapAddress?.cityName
                    // If mapAddress is null, the body carries null coordinates and names, and the
                    // request is still sent.
                    this["Latitude"] = mapAddress?.latitude
                    this["Longitude"] = mapAddress?.longitude
                    this["SearchType"] = 0
                }
                NetHelper.instance.apiKt().searchFence(HsUtil.getRequestBody(map))
            }
            onSuccess {
                view?.hideLoading()
                // The fence result is stored on the caller's own mapAddress, and that same object
                // goes to the view, not the response entity. If mapAddress was null, the view
                // receives null.
                mapAddress?.setEnFenceInfo(it.resultData)
                view?.searchFenceSuccess(mapAddress)
            }
            onFailed { error, code ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * 查询围栏
     */
    override fun searchAddressFence(latLng: LatLng?) {
        // This search sends only coordinates. It passes the response entity itself to the same
        // searchFenceSuccess callback that searchFence uses.
        retrofit<MapAddressEntity>(this) {
            api {
                val map = mutableMapOf<String, Any?>().apply {
                    this["Latitude"] = latLng?.latitude
                    this["Longitude"] = latLng?.longitude
                    this["SearchType"] = 0
                }
                NetHelper.instance.apiKt().searchAddressFence(HsUtil.getRequestBody(map))
            }
            onSuccess {
                view?.hideLoading()
                // The view gets whatever entity the server returned, which may be null.
                view?.searchFenceSuccess(it.resultData)
            }
            onFailed { error, code ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }

    /**
     * 跳转H5页面
     */
    override fun skipCarWebUrl(orderId: String?) {
        view?.showLoading()
        retrofit<OrderJumpUrlEntity>(this) {
            api {
                val map = mutableMapOf<String, Any?>().apply {
                    // The request asks for operation type 1 for this order, and the map is
                    // serialized to JSON before the body is built.
                    this["OperationType"] = 1
                    this["OrderId"] = orderId
                }
                NetHelper.instance.apiKt().getOperationUrl(HsUtil.getRequestBody(JSONTools.objectToJson(map)))
            }
            onSuccess {
                view?.hideLoading()
                // The view is told to open the page only when h5Url is non-empty. Otherwise the
                // loading indicator is hidden and nothing else happens.
                if (StrUtil.isNotEmpty(it.resultData?.h5Url))
                    view?.skipCarWebUrlSuccess(orderId,it.resultData.h5Url)
            }
            onFailed { error, code ->
                view?.hideLoading()
                ToastUtils.showShort(error.message)
            }
        }
    }
}
