/*
 * Confirmation screen shown after registration; its only action is the top bar's right button,
 * which finishes it.
 */
package com.module.app.launch.business.login

import android.view.View
import com.lib.app.core.base.activity.BaseActy
import com.module.app.launch.R.layout
import com.module.app.launch.databinding.ActyRegisterSuccessBinding

class RegisterSuccessActy : BaseActy<ActyRegisterSuccessBinding>(layout.acty_register_success) {

    override fun isStatusBarEnabled(): Boolean = true

    override fun initEvent() {
        super.initEvent()
        binding.topBar.setRightClickListener { this.onDoneClicked(it) }
    }

    override fun initData() {
    }

    override fun createBinding(): ActyRegisterSuccessBinding =
        ActyRegisterSuccessBinding.inflate(layoutInflater)

    /**
     * RegisterActy finished itself before opening this screen, so closing here does not return to
     * the form.
     */
    private fun onDoneClicked(v: View) {
        finish()
    }
}
