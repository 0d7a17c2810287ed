/*
 * Defines the contract for the bus search home screen. The Presenter fetches ad images, notices,
 * user permissions, city lists and the travel standard, and each fetch has a matching View success
 * callback. getCityList sends its isDisplay and isDepart flags back through getCityListSuccess.
 * This lets the View know which city list arrived and whether to show it.
 */
package com.module.unit.melvelin.mvp.contract.bus

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 汽车查询
 */
interface BusQueryContract {
    /**
     * Every argument is nullable, so each callback must handle a missing response.
     */
    interface View : IBaseView {
        //查询广告
        fun getAdImgListSuccess(adImgList: List<AdImgEntity>?)

        //查询公告列表
        fun getNoticeListSuccess(noticeResult: NoticeResult?)

        //查询员工和用户权限
        fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity?)

        //获取城市列表
        fun getCityListSuccess(cityList: List<CityEntity>?, isDisplay: Boolean, isDepart: Boolean)

        //获取差标
        fun getBusTravelStandardSuccess(travelRank: TravelRankResult?)
    }

    interface Presenter : AbsPresenter<View> {
        //查询广告
        fun getAdImgList()

        //查询公告列表
        fun getNoticeList()

        //查询员工和用户权限
        fun getPermissionAndUserinfo()

        //获取城市列表
        fun getCityList(isDisplay: Boolean, isDepart: Boolean)

        //获取差标
        fun getBusTravelStandards()
    }
}
