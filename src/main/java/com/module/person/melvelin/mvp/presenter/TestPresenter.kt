/*
 * A presenter with no members of its own; everything comes from BasePresenter.
 */
package com.module.person.melvelin.mvp.presenter

import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.person.melvelin.mvp.contract.TestContract

class TestPresenter : BasePresenter<TestContract.View>(), TestContract.Presenter {
}
