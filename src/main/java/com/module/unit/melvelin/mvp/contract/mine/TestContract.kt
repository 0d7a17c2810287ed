/*
 * Defines an empty View and Presenter pair with no methods, which only fixes the
 * AbsPresenter<View> typing.
 */
package com.module.unit.melvelin.mvp.contract.mine

import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TestContract {

    interface View : IBaseView

    interface Presenter : AbsPresenter<View>
}
