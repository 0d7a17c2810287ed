/*
 * Declares paged traveler querying for the management screen, where the view receives either a
 * page of travelers or a failure flag, plus credential types and settings.
 */
package com.module.unit.melvelin.mvp.contract.traveler

import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * desc   : 出行人 - 管理
 */
interface TravelerManageContract {

    /**
     * Only the two traveler list callbacks answer queryTraveler; the credential and settings
     * callbacks have no request in this contract.
     */
    interface View : IBaseView {
        /** 获取出行人列表成功  */
        fun getTravelerSuccess(travelers: List<TravelerEntity>, pageIndex: Int, isLoadMore: Boolean)

        /** 获取出行人列表失败，重新加载阻尼控件  */
        fun getTravelerSuccessFailure(isLoadMore: Boolean)

        /** 获取支持的证件类型成功  */
        fun getSupportCredentialTypes(supportCredentialTypes: MutableList<CredentialEntity>)

        /** 获取初始化设置成功  */
        fun getInitSetting(commonSettings: CommonSettingsEntity, employeeSettings: EmployeeSettingsEntity)
    }

    /**
     * pageIndex and isLoadMore come back in the success callback and isLoadMore in the failure
     * callback, so the view can tell which load finished.
     */
    interface Presenter : AbsPresenter<View> {

        /**
         * 查询出行人
         *
         * @param travelType    出行人类型
         * @param pageIndex     页码
         * @param searchValue   搜索内容
         */
        fun queryTraveler(travelType: Int, pageIndex: Int, searchValue: String, isLoadMore: Boolean, isSearch: Boolean)
    }
}
