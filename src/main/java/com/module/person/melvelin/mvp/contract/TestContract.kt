/*
 * Declares an empty View and a Presenter bound to it, with no members.
 */
package com.module.person.melvelin.mvp.contract

import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface TestContract {

    interface View : IBaseView {

    }

    interface Presenter : AbsPresenter<View> {

    }
}
