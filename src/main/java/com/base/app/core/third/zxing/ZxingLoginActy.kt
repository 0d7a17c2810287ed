/*
 * Asks the user to confirm or reject a scanned QR login. The url comes from the intent extra
 * "zxingUrl", and each button sends it as "qrCodeContent" to the authLogin or cancelQRCode
 * endpoint. Only a confirmed login returns RESULT_OK; cancelling and failures just finish.
 */
package com.base.app.core.third.zxing

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.databinding.HsActyZxingLoginBinding
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil

@Route(path = "/project/ZxingLogin")
class ZxingLoginActy : BaseActy<HsActyZxingLoginBinding>(R.layout.hs_acty_zxing_login) {
    var zxingUrl: String? = null

    /**
     * Success sets RESULT_OK with an empty Intent for the screen that started this one; failure
     * shows a deduplicated toast. The screen finishes either way.
     */
    fun authLogin(zxingUrl: String?) {
        retrofit {
            api {
                val pam = mutableMapOf("qrCodeContent" to zxingUrl)
                val body = TravelUtils.createRequestBody(JsonUtil.toJson(pam))
                NetHelper.instance.apiAuth().authLogin(body)
            }
            onSuccess {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
            onFailed { e, h ->
                ToastUtils.showDeduplicated(e.message)
                finish()
            }

        }
    }

    /**
     * Success finishes without calling setResult, so the caller gets the default canceled result;
     * failure shows a toast and also finishes.
     */
    fun cancelQRCode(zxingUrl: String?) {
        retrofit {
            api {
                val pam = mutableMapOf("qrCodeContent" to zxingUrl)
                val body = TravelUtils.createRequestBody(JsonUtil.toJson(pam))
                NetHelper.instance.apiAuth().cancelQRCode(body)
            }
            onSuccess {
                finish()
            }
            onFailed { e, h ->
                ToastUtils.showDeduplicated(e.message)
                finish()
            }

        }
    }

    override fun createBinding(): HsActyZxingLoginBinding {
        return HsActyZxingLoginBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // A default is used when the extra is missing, so the requests are still sent with a
        // value.
        zxingUrl = IntentExtras.getStringWithDefault(intent, "zxingUrl", "")
    }

    override fun initEvent() {
        super.initEvent()
        // Both buttons send the same zxingUrl that initData read.
        findViewById<View>(R.id.tv_login_zxing).setOnClickListener {
            authLogin(zxingUrl)
        }
        findViewById<View>(R.id.tv_cancel_zxing).setOnClickListener {
            cancelQRCode(zxingUrl)
        }
    }


}
