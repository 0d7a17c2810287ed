/*
 * Declares an empty view and presenter pair that adds no methods beyond their base interfaces.
 */
package com.module.app.integral.mvp.contract

import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TestContract {

    interface View : IBaseView {
    }

    interface Presenter : AbsPresenter<View>
}
