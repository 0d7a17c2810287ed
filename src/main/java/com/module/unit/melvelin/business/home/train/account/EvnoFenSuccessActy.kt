/*
 * Shows a confirmation screen. The top-bar back button, the confirm button and the system back all
 * set RESULT_OK with the launch intent as data and then close, so the caller gets the same result
 * whichever way the user leaves.
 */
package com.module.unit.melvelin.business.home.train.account

import android.app.Activity

import androidx.compose.runtime.internal.StabilityInferred

import com.alibaba.android.arouter.facade.annotation.Route
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.activity.BaseActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyEvnoFenSuccessBinding

@StabilityInferred(parameters = 0)
@Route(path = "/train/account/check/success")
class EvnoFenSuccessActy : BaseActy<ActyEvnoFenSuccessBinding>(R.layout.acty_train_account_success) {

   override fun createBinding() = ActyEvnoFenSuccessBinding.inflate(layoutInflater)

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

   /**
    * System back follows the same path as the two buttons, calling finish itself and returning
    * false.
    */
   override fun isFinishOnBackPressed(): Boolean {
      setResult(Activity.RESULT_OK, intent)
      finish()
      return false
   }
}
