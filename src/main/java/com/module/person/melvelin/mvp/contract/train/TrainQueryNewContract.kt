/*
 * Declares the contract for the train search start screen. The Presenter has five loaders, and
 * getTrainCityList is the only one that takes an argument; the View has one success callback for
 * each loader. The PickerCityEntity passed to getTrainCityList comes back alongside the city list
 * in getTrainCityListSuccess, so the view knows which picker tab the list is for.
 */
package com.module.person.melvelin.mvp.contract.train

import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.company.HSContactItemEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.train.book.TrainQueryInitResult
import com.base.hs.configlayer.data.AdImgEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView
import com.module.person.melvelin.business.home.train.TrainQueryPActy

/**
 * 火车票查询
 */
interface TrainQueryNewContract {

    interface View : IBaseView {
        /**
         * personContactList and the city list below are non-null, unlike the nullable results of
         * the other callbacks.
         */
        fun getUserContactInfoSuccess(personContactList: MutableList<HSContactItemEntity>)

        fun getNoticeListSuccess(noticeResult: NoticeResult?)

        fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?)

        fun getTrainCityListSuccess(pickerCity: TrainQueryPActy.PickerCityEntity, cityList: List<CityEntity>)

        fun getTrainQueryInitSuccess(queryInit: TrainQueryInitResult?)
    }

    interface Presenter : AbsPresenter<View> {
        /**
         * 获取人员常用联系人
         */
        fun getUserContactInfo()

        /**
         * 获取通知列表
         */
        fun getNoticeList()

        /**
         * 获取广告列表
         */
        fun getAdImgList()

        /**
         * 获取火车票城市列表
         *
         * @param pickerCity PickerCityEntity 选择Tab
         */
        fun getTrainCityList(pickerCity: TrainQueryPActy.PickerCityEntity)

        /**
         * 获取查询信息
         */
        fun getTrainQueryInit()

    }
}
