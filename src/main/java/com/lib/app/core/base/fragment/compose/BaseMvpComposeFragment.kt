package com.lib.app.core.base.fragment.compose

import android.os.Bundle
import presenter.BaseListView

abstract class BaseMvpComposeFragment<T: BaseListView>: BaseComposeFragment(){
    protected lateinit var mPresenter: BaseListView
    override fun onSetup(savedInstanceState: Bundle?) {
        super.onSetup(savedInstanceState)
        // Attached once in onSetup; detached in onDestroy after super has dismissed the loading
        // dialog.
        mPresenter = createPresenter()
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    protected abstract fun createPresenter(): BaseListView
}
