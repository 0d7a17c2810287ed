/*
 * Takes a recharge amount from an edit field and posts it to the wallet recharge endpoint when the
 * pay text is tapped. On success it opens the pay center with the returned cash order number and
 * closes itself. Loading is shown before the request and hidden on both success and failure.
 */
package com.module.unit.melvelin.business.mine.wallet

import android.text.InputFilter
import android.view.View

import app.navigation.AppNavigator
import app.util.StringUtils

import com.base.app.core.api.NetHelper
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.DecimalInputFilter
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyWalletRechargeBinding

/**
 * 钱包充值
 */
class WalletRechargeActivity : BaseActy<ActyWalletRechargeBinding>(R.layout.acty_wallet_recharge), View.OnClickListener {
    override fun initEvent() {
        super.initEvent()
        // The decimal filter limits what can be typed into the amount field.
        binding.amountEditText.filters = arrayOf<InputFilter>(DecimalInputFilter())
        binding.payText.setOnClickListener {
            val recharge = StringUtils.parseDoubleSafe(binding.amountEditText.text.toString().trim())
            // Only a parsed amount of exactly 0.0 is rejected here, with no message. Every other
            // value goes on to the request.
            if (recharge == 0.0) {
                return@setOnClickListener
            }
            toRecharge(recharge)
        }
    }

    override fun createBinding(): ActyWalletRechargeBinding {
        return ActyWalletRechargeBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun onClick(view: View) {

    }

    fun toRecharge(amount: Double) {
        showLoading()
        retrofit(this) {
            api {
                // The request body is one JSON entry that holds the amount under the key
                // RechargeAmount.
                val toMap = linkedMapOf<String, Any>("RechargeAmount" to amount)
                NetHelper.instance.apiWallet().getRecharge(TravelUtils.mapToJsonRequestBody(toMap))
            }
            onSuccess { data ->
                hideLoading()
                // The order number is read with a safe call, so it is null when resultData is
                // null. Finishing afterwards keeps back navigation from returning to this form.
                AppNavigator.openPayCenterWithOrder(-14, data.resultData?.cashOrderNo)
                finish()
            }
            onFailed { e, _ ->
                hideLoading()
                // The activity stays open after a failure, so the user can tap pay again.
                ToastUtils.showText(e.message)
            }
        }
    }

}
