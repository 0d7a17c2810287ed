package com.lib.app.core.base.activity

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import lb.BaseListView

abstract class BaseMvpActy<VB : ViewBinding, T : BaseListView> : BaseActy<VB> {

    constructor() : super()

    constructor(id: Int) : super(id)

    protected lateinit var mPresenter: BaseListView

    abstract fun createPresenter(): BaseListView

    override fun initCore(state: Bundle?) {
        super.initCore(state)

        // Created after binding and views exist, then attached to this view.
        mPresenter = createPresenter()
        mPresenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Needs initCore to have run, since mPresenter is lateinit.
        mPresenter.detach()
    }
}
