package com.module.person.melvelin.business.mine.setting

import android.view.View
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.company.AboutEntity
import com.base.app.core.widget.share.QrCodeDialog
import com.base.hs.net.ApiHost
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyAboutUsBinding
import app.api.ApiServices
import app.image.GlideImageLoader
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import java.util.Calendar

class AboutPActy : BaseActy<PActyAboutUsBinding>(R.layout.p_acty_about_us), View.OnClickListener {

    override fun createBinding(): PActyAboutUsBinding {
        return PActyAboutUsBinding.inflate(layoutInflater)
    }

    /**
     * Uses a default `Calendar` instance, so the year follows the device's current time zone.
     */
    private fun getYear(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar.get(Calendar.YEAR)
    }

    override fun initData() {
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.tvServiceAgreement.setOnClickListener(this)
        // The year comes from the device clock at screen creation, not from the server.
        val time =
            StringUtils.concatNonEmpty("Copyright@" + getYear(System.currentTimeMillis()))
        binding.tvTime.setText(time)
        getAboutUsContent()
    }

    override fun initEvent() {
        super.initEvent()
        GlideImageLoader.instance()
            .withContext(context)
            .loadUrl(binding.ivLogo, "https://files.travel.example/logo/app_logo.png")
        // The QR dialog is wrapped in `checkRapidClick`, so rapid repeat taps open it only once.
        binding.topBarContainer.setRightClickListener {
            ClickDebouncer.checkRapidClick {
                QrCodeDialog(context)
                    .setTitleText(ResourceHelper.getAppString(CoreR.string.ScanTheQRCode))
                    .setContent(ResourceHelper.getAppString(CoreR.string.LetYourFriendsAlsoDownloadHengshunTravelAPP))
                    .setShareDescription(ResourceHelper.getAppString(CoreR.string.share_desc))
                    .showQrCode("https://open.travel.example/#/downloadPage")
            }
        }
        binding.tvRecordNumber.text = "沪ICP备00000000号-1"
        binding.llRecordNumber.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                val url = "https://beian.miit.gov.cn/"
                AppNavigator.openWebUrl(url)
            }
        }
    }

    /**
     * Both outcomes call `hideLoading`. On success the three text views are only overwritten when
     * `resultData` is non-null; otherwise they keep their layout text. A failure shows the
     * exception message as a toast.
     */
    private fun getAboutUsContent() {
        retrofit {
            api {
                ApiServices.instance.hsService.getAboutUsContent()
            }
            onSuccess { data: BaseResp<AboutEntity> ->
                hideLoading()
                val resultData = data.resultData
                if (resultData != null) {
                    binding.tvCompanyDesc.text = resultData.companyDesc
                    binding.tvTelDesc.text = resultData.telDesc
                    binding.tvAddressDesc.text = resultData.addressDesc
                }
            }
            onFailed { exception, isParseError ->
                hideLoading()
                ToastUtils.showText(exception.message)
            }
        }
    }

    /**
     * Rapid repeat clicks are dropped, and ids other than the two links do nothing.
     */
    override fun onClick(v: View) {
        if (!ClickDebouncer.isRapidClick()) {
            when (v.id) {
                R.id.tv_privacy_policy -> AppNavigator.openWebIntercept(ApiHost.buildYSZCURL())
                R.id.tv_service_agreement -> AppNavigator.openWebIntercept(ApiHost.buildFWXYURL())
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }
}
