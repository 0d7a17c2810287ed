/*
 * Declares the contract for the OA approval train query screen as two nested interfaces. The
 * screen calls a Presenter request, and the result comes back through the matching View callback
 * that ends in Success. checkSearch takes an apply code, a query and travelers. Its callback,
 * skipSearchSuccess, hands back only the query and travelers, so the apply code is not returned
 * with the result.
 */
package com.module.unit.melvelin.mvp.contract.oa

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.oa.OATrainQueryInit
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.TrainQueryBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

//OA商旅审批-火车查询
interface OaTrainQueryContract {
    /**
     * Callbacks the screen implements, each fed by one Presenter request. The list parameters are
     * non-null, so an empty result has to arrive as an empty list.
     */
    interface View:IBaseView{
        /**
         * 初始化OA商旅审批-火车查询
         * @see[OATrainQueryInit]
         * @param queryInit[OATrainQueryInit],初始化OA商旅审批-火车查询
         */
        fun getOaTrainQueryInitSuccess(queryInit: OATrainQueryInit)

        /**
         * 无相关申请单
         * @param authList[AuthOrderItemEntity]未处理申请单列表
         */
        fun getApplyCodeUnHandleListSuccess(authList: List<AuthOrderItemEntity>)

        /**
         * 获取出差标准
         * @param travelRank[TravelRankResult]，出差标准
         */
        fun getTrainTravelStandardSuccess(travelRank: TravelStandardResult)

        /**
         * 初始化城市列表
         * @param cityList[CityEntity]，城市列表
         */
        fun getTrainCityListSuccess(cityList: List<CityEntity>)

        /**
         * skip to search list
         * @param trainQuery[TrainQueryBean]，火车查询条件
         * @param travelers[TravelerEntity]，travel info
         */
        fun skipSearchSuccess(trainQuery: TrainQueryBean, travelers: List<TravelerEntity>)

        /**
         * 首页广告获取
         * @param adImgList[AdImgEntity]，广告
         */
        fun getAdImgListSuccess(adImgList: List<AdImgEntity>)
    }

    /**
     * Requests the screen makes, typed as AbsPresenter<View> so results go back to the View above.
     * Only getOaTrainQueryInit, getTrainTravelStandard and checkSearch take arguments; the others
     * take none.
     */
    interface Presenter: AbsPresenter<View> {
        /**
         * 初始化OA商旅审批-火车查询
         */
        fun getOaTrainQueryInit(authCode:String)

        /**
         * Description：获取未处理申请单列表
         */
        fun getApplyCodeUnHandleList()

        /**
         * 获取出差标准
         */
        fun getTrainTravelStandard(travelers: List<TravelerEntity>)

        /**
         * init city list
         */
        fun getTrainCityList()

        /**
         * checkSearch
         */
        fun checkSearch(applyCode:String,trainQuery: TrainQueryBean, travelers: List<TravelerEntity>)

        /**
         * 首页广告获取
         */
        fun getAdImgList()
    }
}
