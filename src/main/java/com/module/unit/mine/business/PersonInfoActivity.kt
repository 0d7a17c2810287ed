/*
 * Shows the personal-info layout through view binding, and its hooks add nothing beyond the base
 * activity's own behaviour.
 */
package com.module.unit.mine.business

import com.lib.app.core.base.activity.BaseActy
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyPersonInfoBinding

class PersonInfoActivity : BaseActy<MineActyPersonInfoBinding>(
    R.layout.mine_acty_person_info
) {

    override fun createBinding() = MineActyPersonInfoBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initData() {
    }
}
