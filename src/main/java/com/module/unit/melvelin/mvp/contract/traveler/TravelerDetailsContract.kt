package com.module.unit.melvelin.mvp.contract.traveler

import com.base.app.core.model.db.CountryEntity
import com.base.app.core.model.entity.pinyin.PingYinResult
import com.base.app.core.model.entity.traveler.HotelGroupCardEntity
import com.base.app.core.model.entity.traveler.NationEntity
import com.base.app.core.model.entity.traveler.PickerBean
import com.base.app.core.model.entity.traveler.PickerNationBean
import com.base.app.core.model.entity.traveler.TravelCardEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * desc   : 出行人 - 详情接口
 */
interface TravelerDetailsContract {

    /**
     * modifyTravelerSuccess and deleteTravelerSuccess pass a Boolean, so they may fire with false.
     * addTravelerSuccess passes a TravelerEntity instead. convertToPinyinSuccess passes back
     * pinyinNameType so the view knows which field the result belongs to; either of its other
     * arguments may be null.
     */
    interface View : IBaseView {
        /** 新增出行人成功  */
        fun addTravelerSuccess(traveler: TravelerEntity)

        /** 编辑出行人成功  */
        fun modifyTravelerSuccess(isSuccess: Boolean)

        /** 删除出行人成功  */
        fun deleteTravelerSuccess(isSuccess: Boolean)

        /** 导入出行人成功 (only the older manage details screen imports)  */
        fun importTravelerSuccess(traveler: TravelerEntity) {}

        /** 将中文转获取拼音成功  */
        fun convertToPinyinSuccess(pinyinNameType: Int, chName: String? = null, pingYinResult: PingYinResult? = null)


        /** 获取选择的国籍成功  */
        fun getNationalitySuccess(pickerNation: PickerNationBean?, nationList: List<CountryEntity>?,
                                  listener: ((NationEntity?) -> Unit)?)

        /** 获取选择的航空组成功  */
        fun getAirLinesSuccess(picker: PickerBean, airLineList: List<TravelCardEntity>)

        /** 获取选择的酒店集团成功  */
        fun getHotelGroupsSuccess(picker: PickerBean, hotelGroupList: List<HotelGroupCardEntity>)
    }

    /**
     * Implementations cannot redeclare the defaults set here. getNationList can therefore be
     * called with no arguments, which leaves both pickerNation and listener null. The listener is
     * nullable, so it must be called with ?.invoke.
     */
    interface Presenter : AbsPresenter<View> {

        /**
         * 新增出行人
         *
         * @param traveler   出行人详细信息
         */
        fun addTraveler(traveler: TravelerEntity)

        /**
         * 编辑出行人
         *
         * @param traveler   出行人详细信息
         */
        fun modifyTraveler(traveler: TravelerEntity)

        /**
         * 删除出行人
         *
         * @param travelerID    出行人id
         * @param travelType    出行人类型
         */
        fun deleteTraveler(travelerID: String, travelType: Int)

        /**
         * 导入出行人：作为常旅客导入
         *
         * @param traveler   出行人（员工）
         */
        fun importTraveler(traveler: TravelerEntity)


        /**
         * 获取国籍列表
         *
         * @param pickerNation 【搜索条件】选择国籍的必要条件
         */
        fun getNationList(pickerNation: PickerNationBean? = null, listener: ((NationEntity?) -> Unit)? = null)


        /**
         * 获取航空组列表
         *
         * @param picker 【搜索条件】选择航空组的必要条件
         */
        fun getAirLineList(picker: PickerBean)


        /**
         * 获取酒店集团列表
         *
         * @param picker 【搜索条件】选择酒店集团的必要条件
         */
        fun getHotelGroupList(picker: PickerBean)

        /**
         * 将中文转获取拼音
         *
         * @param pinyinNameType    获取拼音中文名称类型
         * @param chName            中文名称
         * @param chFirstName       中文名称【仅酒店卡号需要】
         */
        fun convertToPinyin(pinyinNameType: Int, chName: String? = null, chFirstName: String? = null)
    }
}
