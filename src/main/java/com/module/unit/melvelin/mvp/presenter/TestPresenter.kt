/*
 * Empty presenter joining BasePresenter with TestContract.Presenter; it adds no behaviour of its
 * own.
 */
package com.module.unit.melvelin.mvp.presenter

import com.lib.app.core.base.activity.mvp.BasePresenter
import com.module.unit.melvelin.mvp.contract.TestContract

class TestPresenter : BasePresenter<TestContract.View>(), TestContract.Presenter {
}
