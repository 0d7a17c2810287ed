/*
 * Defines a travel-policy screen that loads the user's permissions to refresh its filter and
 * separately loads the policy ranking result. Both View callbacks accept null.
 */
package com.module.unit.melvelin.mvp.contract.standard

import com.base.app.core.model.entity.standard.MelvelinRankResult
import com.base.app.core.model.manage.permissions.home.BusinessPermissionEntity
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface StandardContract {

    interface View : IBaseView {
        /**
         * Takes the permission entity rather than a list of filter values.
         */
        fun refreshFilter(myPermission: BusinessPermissionEntity?)
        fun getTravelPolicyMangeSuccess(melvelinRankResult: MelvelinRankResult?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getPermissions()
        fun getTravelPolicyMange()
    }
}
