/*
 * Defines the train query home screen. The Presenter loads permissions and user info, query init
 * for a travel type, notices, ad images, travel standards, unhandled apply codes, the city list
 * and OA query init, and finally checks a search. checkSearch answers through skipSearchSuccess,
 * which hands back the query segments and earlier travelers together with whether signing is
 * needed. The city picker state type is nested in TrainQueryNewActy.
 */
package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.entity.oa.OATrainQueryInit
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.query.QuerySegmentBaseBean
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.book.TrainQueryInitResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.QueryInitSettingEntity
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.configlayer.data.UserInfoEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.unit.melvelin.business.home.train.TrainQueryNewActy

interface TrainQueryNewContract {

    interface View : IBaseView {
        fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity)
        /**
         * getInitSettingSuccess takes no data, and no Presenter call here is named for it.
         */
        fun getInitSettingSuccess()
        fun getNoticeListSuccess(noticeResult: NoticeResult?)
        fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?)
        fun getTrainTravelStandardSuccess(travelRank: TravelStandardResult?)
        /**
         * isShow comes with the auth order list, which may be null.
         */
        fun getApplyCodeUnHandleListSuccess(isShow: Boolean, authList: MutableList<AuthOrderItemEntity>?)
        fun getTrainQueryInitSuccess(queryInit: TrainQueryInitResult?)
        fun getTrainCityListSuccess(pickerCity: TrainQueryNewActy.CityPickerState?, cityList: List<CityEntity>?)
        fun getOaTrainQueryInitSuccess(queryOaInit: OATrainQueryInit?)
        /**
         * Unlike most callbacks here, both lists are non-null.
         */
        fun skipSearchSuccess(isNeedSign: Boolean, queryList: List<QuerySegmentBaseBean>, beforeTravelers: List<TravelerEntity>)
    }

    interface Presenter : AbsPresenter<View> {
        fun getPermissionAndUserinfo()
        fun getTrainQueryInit(travelType: Int)
        fun getNoticeList()
        fun getAdImgList()
        fun getTrainTravelStandard(travelers: List<TravelerEntity>?)
        /**
         * needLoading is the only argument.
         */
        fun getApplyCodeUnHandleList(needLoading: Boolean)
        fun getTrainCityList(pickerCity: TrainQueryNewActy.CityPickerState?)
        /**
         * Both authCode and routeId may be null.
         */
        fun getOaTrainQueryInit(authCode: String?, routeId: String?)
        /**
         * applyCode may be null, while the query segments and earlier travelers are required.
         */
        fun checkSearch(applyCode: String?, queryList: List<QuerySegmentBaseBean>, beforeTravelers: List<TravelerEntity>)
    }
}
