/*
 * Declares the view/presenter pair for the paged frequent-traveler list. A successful
 * queryTraveler call sends the traveler page, the supported credential types and the common and
 * employee settings through separate view callbacks. A failed call goes to the failure callback,
 * which is flagged with isLoadMore.
 */
package com.module.unit.common.mvp.contract

import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Description: 常用旅客管理
 */
interface TravelerManageContract {

    interface View : IBaseView {

        fun getTravelerSuccess(travelers: List<TravelerEntity>, pageIndex: Int, isLoadMore: Boolean)
        fun getTravelerSuccessFailure(isLoadMore: Boolean)

        fun getSupportCredentialTypes(supportCredentialTypes: List<CredentialEntity>)
        fun getInitSetting(commonSettings: CommonSettingsEntity, employeeSettings: EmployeeSettingsEntity)
    }

    interface Presenter : AbsPresenter<View> {

        /**
         * pageIndex is the page already shown. TravelerManagePresenter requests pageIndex + 1 when
         * isLoadMore is true and shows no loader when either flag is set.
         */
        fun queryTraveler(travelType: Int, pageIndex: Int, searchValue: String, isLoadMore: Boolean, isSearch: Boolean)

    }
}
