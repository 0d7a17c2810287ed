package com.lib.app.core.base.fragment

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.lib.app.core.base.activity.mvp.AbsPresenter

abstract class BaseMvpFragment<VB: ViewBinding, T: AbsPresenter<*>>: BaseFragment<VB> {
    protected lateinit var mPresenter: T
    val presenter: T get() = mPresenter
    private var mViewDetached = false

    constructor() : super()

    constructor(layoutResId: Int) : super(layoutResId)

    override fun onCreateInit(savedInstanceState: Bundle?) {
        super.onCreateInit(savedInstanceState)
        // Created in onCreate, after event bus registration, and again for each recreated view.
        mPresenter = createPresenter()
        mPresenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (mViewDetached) {
            // detachView cancels the presenter's scope for good, so a new view gets a new presenter.
            mPresenter = createPresenter()
            mPresenter.attachView(this)
            mViewDetached = false
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Detached before super so the presenter lets go while the view still exists.
        mPresenter.detachView()
        mViewDetached = true
        super.onDestroyView()
    }

    protected abstract fun createPresenter(): T
}
