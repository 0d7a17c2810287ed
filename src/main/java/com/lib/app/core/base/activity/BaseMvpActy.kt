/*
 * Adds a presenter: createPresenter runs inside initCore after the back-button and EventBus setup,
 * the page attaches as its view, and it detaches after super.onDestroy.
 */
package com.lib.app.core.base.activity

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.lib.app.core.base.activity.mvp.AbsPresenter

abstract class BaseMvpActy<VB : ViewBinding, T : AbsPresenter<*>> : BaseActy<VB> {

    constructor() : super()

    constructor(id: Int) : super(id)

    /**
     * Reading presenter before initCore throws, since this is lateinit.
     */
    protected lateinit var mPresenter: T
    val presenter: T get() = mPresenter

    abstract fun createPresenter(): T

    override fun initCore(state: Bundle?) {
        super.initCore(state)

        mPresenter = createPresenter()
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        mPresenter.detachView()
    }
}
