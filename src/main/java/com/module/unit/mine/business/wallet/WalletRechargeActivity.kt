/*
 * Screen where the user types a recharge amount and taps pay to start a wallet recharge. The
 * amount is read as a double; zero stops there, and any other value is posted to the wallet
 * recharge API. A loading indicator stays up for the request and is hidden on success and on
 * failure. Success opens the payment route with the returned cash order number and closes this
 * screen, while failure shows the error message as a toast.
 */
package com.module.unit.mine.business.wallet

import android.text.InputFilter
import android.view.View
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.order.WalletRechargeResult
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.retrofit
import com.custom.util.DecimalInputFilter
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyWalletRechargeBinding

class WalletRechargeActivity : BaseActy<MineActyWalletRechargeBinding>(R.layout.mine_acty_wallet_recharge),View.OnClickListener {
    override fun createBinding(): MineActyWalletRechargeBinding = MineActyWalletRechargeBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        // DecimalInputFilter is applied to every change to the amount field.
        binding.etAmount.filters = arrayOf<InputFilter>(DecimalInputFilter())
        binding.tvPay.setOnClickListener {
            val strToDouble = StrUtil.strToDouble(binding.etAmount.text.toString().trim())
            // A parsed amount of exactly 0.0 sends no request and gives the user no message.
            if (strToDouble == 0.0) return@setOnClickListener
            toRecharge(strToDouble)
        }
    }

    private fun toRecharge(amount:Double){
        showLoading()
        retrofit<WalletRechargeResult> {
            api {
                // The body holds a single RechargeAmount entry, turned into a request body by
                // HsUtil.getRequestBody.
                LinkedHashMap<String, Any>().run {
                    put("RechargeAmount",amount)
                    NetHelper.getInstance().apiWallet().getRecharge(HsUtil.getRequestBody(this))
                }
            }
            onSuccess {
                hideLoading()
                // The cash order number is passed as is, so it is null when resultData is missing.
                ARouterCenter.APP.toUnitSDKPay(-14,  it.resultData?.cashOrderNo)
                // Finishing here removes the recharge form once the payment route has been opened.
                finish()
            }
            onFailed { e: HSThrowable, _: Boolean ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }

    }

    override fun initData() {

    }

    override fun onClick(view: View) {

    }



}
