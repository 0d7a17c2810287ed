/*
 * Creates the presenter in onSetup after the base setup and attaches this fragment as its view;
 * onDestroy detaches it after the base teardown.
 */
package com.lib.app.core.base.fragment.compose

import android.os.Bundle
import com.lib.app.core.base.activity.mvp.AbsPresenter

abstract class BaseMvpComposeFragment<T: AbsPresenter<*>>: BaseComposeFragment(){
    protected lateinit var mPresenter: T
    /**
     * Reading this before onSetup throws.
     */
    val presenter: T get() = mPresenter
    override fun onSetup(savedInstanceState: Bundle?) {
        super.onSetup(savedInstanceState)
        mPresenter = createPresenter()
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    protected abstract fun createPresenter(): T
}
