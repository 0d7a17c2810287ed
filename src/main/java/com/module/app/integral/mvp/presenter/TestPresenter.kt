/*
 * Presenter for TestContract.View that adds nothing beyond BasePresenter.
 */
package com.module.app.integral.mvp.presenter

import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.app.integral.mvp.contract.TestContract

class TestPresenter : BasePresenter<TestContract.View>(),TestContract.Presenter {
}
