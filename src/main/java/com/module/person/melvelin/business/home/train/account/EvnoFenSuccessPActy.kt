/*
 * Shows the success screen. The back arrow, the confirm button and system back each set RESULT_OK
 * with the launching intent as data, then close the screen. Each of these is debounced except
 * system back.
 */
package com.module.person.melvelin.business.home.train.account

import android.app.Activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.activity.BaseActy
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyEvnoFenSuccessBinding

@Route(path = "/person/train/account/check/success")
class EvnoFenSuccessPActy : BaseActy<PActyEvnoFenSuccessBinding>(R.layout.p_acty_train_account_success) {

    override fun createBinding(): PActyEvnoFenSuccessBinding {
        return PActyEvnoFenSuccessBinding.inflate(layoutInflater)
    }

    /**
     * This method finishes the screen itself, after setting the result, and then returns false.
     */
    override fun isFinishOnBackPressed(): Boolean {
        setResult(Activity.RESULT_OK, intent)
        finish()
        return false
    }

    override fun initData() {
    }

    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setBackClickListener {
            ClickDebouncer.checkRapidClick {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        binding.tvConfirm.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }
}
