package com.lib.app.core.base.fragment

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.lib.app.core.base.activity.mvp.AbsPresenter

abstract class BaseMvpFragment<VB: ViewBinding, T: AbsPresenter<*>>: BaseFragment<VB> {
    protected lateinit var mPresenter: T
    val presenter: T get() = mPresenter

    constructor() : super()

    constructor(layoutResId: Int) : super(layoutResId)

    override fun onCreateInit(savedInstanceState: Bundle?) {
        super.onCreateInit(savedInstanceState)
        // Created once per instance in onCreate, after event bus registration.
        mPresenter = createPresenter()
        mPresenter.attachView(this)
    }

    override fun onDestroyView() {
        // Detached before super so the presenter lets go while the view still exists.
        mPresenter.detachView()
        super.onDestroyView()
    }

    protected abstract fun createPresenter(): T
}
