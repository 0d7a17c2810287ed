/*
 * Defines the view–presenter pair for the car query home screen. The presenter loads notices, ad
 * images, car settings, permissions, the travel standard and the progress of a car trip. It also
 * resolves points and builds web URLs for orders. Each request reports to a matching success
 * callback on the view, and no failure callbacks are declared.
 */
package com.module.unit.melvelin.mvp.contract.car

import com.amap.api.maps.model.LatLng
import com.base.app.core.model.entity.car.CarQueryInitEntity
import com.base.app.core.model.entity.car.CarTravelingOrderEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface CarQueryContract {
    interface View : IBaseView {
        fun getCarSettingSuccess(queryInit: CarQueryInitEntity?)
        fun getNoticeListSuccess(noticeResult: NoticeResult?)
        fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?)

        //上下车点逆地理编码成功
        fun searchFenceSuccess(mapAddress: MapAddressEntity?)
        fun getPermissionSuccess(permissions: PermissionsEntity?)
        fun skipCarWebUrlSuccess(orderId: String?, h5Url: String?)
        //商旅出差
        fun getCarTravelStandardSuccess(travelRankResult: TravelRankResult?)
        fun getCarProgressInfoSuccess(carTraveling: CarTravelingOrderEntity?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getNoticeList()
        /**
         * adType chooses which ad images are requested, and the list comes back through
         * getAdImgListSuccess.
         */
        fun getAdImgList(adType: Int)
        fun getCarSetting(authCode: String?)
        /**
         * Both searchAddressFence, which takes coordinates, and searchFence, which takes an
         * address, report through the same searchFenceSuccess callback.
         */
        fun searchAddressFence(latLng: LatLng?)
        fun getPermission()
        fun skipCarWebUrl(orderId: String?)
        fun getCarTravelStandard(rankTraveler: RankTravelerParams)
        fun searchFence(mapAddress: MapAddressEntity?)
        /**
         * Takes no arguments, and the result comes back through getCarProgressInfoSuccess,
         * possibly null.
         */
        fun getCarProgressInfo()
    }
}
