/*
 * Builds the presenter from createPresenter in onSetup, attaches this activity as its view, and
 * detaches it in onDestroy. mPresenter is lateinit, so reading it before onSetup throws.
 */
package com.lib.app.core.base.activity.compose

import android.os.Bundle
import com.lib.app.core.base.activity.mvp.AbsPresenter

abstract class BaseMvpComposeActy<T : AbsPresenter<*>> : BaseComposeActy() {
    lateinit var mPresenter: T
    val presenter: T get() = mPresenter

    abstract fun createPresenter(): T

    override fun onSetup(savedInstanceState: Bundle?) {
        super.onSetup(savedInstanceState)
        mPresenter = createPresenter()
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }
}
