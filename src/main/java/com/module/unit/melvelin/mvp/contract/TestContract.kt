/*
 * Declares an empty view/presenter pair; neither interface adds members to IBaseView or
 * AbsPresenter.
 */
package com.module.unit.melvelin.mvp.contract

import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TestContract {
    interface View : IBaseView {

    }

    interface Presenter : AbsPresenter<View> {

    }
}
