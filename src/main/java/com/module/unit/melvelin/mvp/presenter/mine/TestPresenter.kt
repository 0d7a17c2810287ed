/*
 * Binds TestContract's presenter interface to BasePresenter and adds no members of its own.
 */
package com.module.unit.melvelin.mvp.presenter.mine

import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.mine.TestContract

class TestPresenter : BasePresenter<TestContract.View>(), TestContract.Presenter
