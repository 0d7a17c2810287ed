/*
 * The same empty test screen as Test1Activity, but built on the MVP base, so it must also supply a
 * presenter; apart from the base calls, every callback does nothing.
 */
package com.module.unit.melvelin.business.test

import android.view.View
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyAatestBinding
import com.module.unit.melvelin.mvp.presenter.MvpPresenter
import com.lib.app.core.base.activity.view.IBaseView as BaseView

class TestActivity : BaseMvpActy<ActyAatestBinding, MvpPresenter>(R.layout.acty_aatest), View.OnClickListener, BaseView {

    override fun onClick(view: View) {
    }

    override fun initEvent() {
        super.initEvent()
    }

    /**
     * A new MvpPresenter is returned on each call, and nothing in this class keeps its own
     * reference to it.
     */
    override fun createPresenter(): MvpPresenter {
        return MvpPresenter()
    }

    override fun initData() {
    }

    override fun createBinding(): ActyAatestBinding {
        return ActyAatestBinding.inflate(layoutInflater)
    }
}
