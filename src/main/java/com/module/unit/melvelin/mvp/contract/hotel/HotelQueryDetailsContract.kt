/*
 * Declares the hotel details page roles: the presenter fetches details, rooms, memberships, share
 * text and the favorite toggle, and the view receives each result. HotelInfoEntity is an import
 * alias for HotelInfoOldEntity, so every HotelInfoEntity in this file is the old entity type.
 */
package com.module.unit.melvelin.mvp.contract.hotel

import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity as HotelInfoEntity
import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity
import com.base.app.core.model.entity.hotel.HotelRoomResult
import com.base.app.core.model.entity.hotel.other.HotelShareEntity
import com.base.app.core.model.entity.hotel.HotelVipEntity
import com.base.app.core.model.params.hotel.HotelQueryDetailsParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/** 酒店详情 */
interface HotelQueryDetailsContract {

    /**
     * getRoomDetail takes check-in and check-out as Long values plus a list of quick filters, and
     * both room callbacks carry a searchType matching the one it takes, so the view can tell which
     * search a result or failure belongs to.
     */
    interface Presenter: AbsPresenter<View>{

        /** 获取酒店详情 */
        fun getHotelDetail(hotelQueryDetailsParams: HotelQueryDetailsParams)

        /** 房型列表 */
        fun getRoomDetail(searchType: Int, searchKey: String, oaAuthCode: String, hotelInfo: HotelInfoEntity?,
                          checkInDate: Long, checkOutDate: Long, filterList: List<HotelQuickFilterEntity>)

        /** 获取会员 */
        fun getBindingList()

        /** 获取分享标题和内容 */
        fun getHotelSharedInfo(hotelInfo: HotelInfoEntity,checkInDate: Long,checkOutDate: Long)
        /** 收藏酒店 */
        fun getFavorites(hotelInfo: HotelInfoEntity)
    }

    interface View: IBaseView{

        /** 详情数据  */
        fun getHotelDetailSuccess(hotelInfoDetails: HotelInfoEntity)

        /** 房型数据  */
        fun getRoomDetailSuccess(searchType: Int,roomsResult: HotelRoomResult)

        /** 房型数据获取失败 */
        fun getRoomDetailFailed(searchType: Int)

        /** 会员列表  */
        fun getBindingListSuccess(thirdPartBindList: MutableList<HotelVipEntity>)

        /** 分享  */
        fun showHotelSuccess(hotelShare: HotelShareEntity)

        /** 收藏酒店  */
        fun favoritesSuccess(isCollection:Boolean)

    }
}
