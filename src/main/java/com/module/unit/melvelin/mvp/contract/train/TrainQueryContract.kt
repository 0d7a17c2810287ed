package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.TrainQueryInitResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

// 火车票查询初始化页
interface TrainQueryContract {
    /**
     * Every callback parameter is nullable, including list elements, so implementations must
     * null-check. getInitInfoFailed carries no error detail.
     */
    interface View : IBaseView {
        /**
         * get train query init success
         * @param queryInit query init
         */
        fun getTrainQueryInitSuccess(queryInit: TrainQueryInitResult?)

        /**
         * get city list
         * @param cityList city info
         */
        fun getTrainCityListSuccess(cityList: List<CityEntity>?)

        /**
         * get notice success
         * @param noticeResult notice result
         */
        fun getNoticeListSuccess(noticeResult: NoticeResult?)

        /**
         * get train query init failed
         */
        fun getInitInfoFailed()

        /**
         * 获取出差标准
         * @param travelRank[TravelStandardResult]，出差标准
         */
        fun getTrainTravelStandardSuccess(travelRank: TravelStandardResult?)

        /*
         * 初始快捷常用差旅人
         * @param quickTravels 快捷常用差旅人列表
         */
        fun quickFrequentTravelerSuccess(quickTravels: List<TravelerEntity>?)

        /**
         * get query init setting success
         * @param querySetting query setting
         */
        fun getInitSettingSuccess(querySetting: QueryInitSettingEntity?)

        /**
         * 无申请编号
         * @param authList[AuthOrderItemEntity]未处理申请单列表
         */
        fun getApplyCodeUnHandleListSuccess(authList: List<AuthOrderItemEntity>)

        /**
         * 首页广告获取
         * @param adImgList[AdImgEntity]，广告
         */
        fun getAdImgListSuccess(adImgList: List<AdImgEntity>?)

        /**
         * 用户信息查询结果
         */
        fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity?)
    }

    /**
     * The same Int travelType is passed to both getTrainQueryInit and quickFrequentTraveler.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * get train city list
         */
        fun getTrainCityList()

        /**
         * get notice list
         */
        fun getNoticeList()

        /**
         * init train query info
         * @param travelType 下单类型
         */
        fun getTrainQueryInit(travelType: Int)

        /**
         * 获取出差标准
         */
        fun getTrainTravelStandard(travelers: List<TravelerEntity>)

        /**
         * setting skip to quick traveler
         */
        fun quickFrequentTraveler(travelType: Int)

        /**
         * 首页广告获取
         */
        fun getAdImgList()

        /**
         * Description：无相关申请单
         */
        fun getApplyCodeUnHandleList()

        /**
         * 获取当前用户信息
         */
        fun getPermissionAndUserinfo()
    }
}
