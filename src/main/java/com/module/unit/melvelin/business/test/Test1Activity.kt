/*
 * A placeholder screen that inflates the acty_aatest binding on the plain base activity and leaves
 * its click, event and data hooks with no behaviour of their own.
 */
package com.module.unit.melvelin.business.test

import android.view.View
import com.lib.app.core.base.activity.BaseActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyAatestBinding

class Test1Activity : BaseActy<ActyAatestBinding>(R.layout.acty_aatest), View.OnClickListener {

    override fun initEvent() {
        super.initEvent()
    }

    override fun onClick(view: View) {
    }

    override fun createBinding(): ActyAatestBinding {
        return ActyAatestBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }
}
