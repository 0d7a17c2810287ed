/*
 * Declares a view and presenter pair that has no callbacks or requests.
 */
package com.module.unit.manage.mvp.contract

import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TestContract {

    interface View : IBaseView {

    }

    interface Presenter : AbsPresenter<View> {

    }

}
