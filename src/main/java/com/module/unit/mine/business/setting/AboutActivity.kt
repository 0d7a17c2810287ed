package com.module.unit.mine.business.setting

import android.app.Activity
import android.view.View

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.company.AboutEntity
import com.base.app.core.widget.share.QrCodeDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyAboutUsBinding

import java.util.Calendar

class AboutActivity : BaseActy<MineActyAboutUsBinding>(R.layout.mine_acty_about_us), View.OnClickListener {

    override fun createBinding(): MineActyAboutUsBinding = MineActyAboutUsBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
    }

    override fun initEvent() {
        super.initEvent()
        //加App信息
        XGlide.getDefault().with(context).show(binding.ivLogo, "https://files.company.example/logo/logo.png")
        // The cast to Activity throws if context is not an Activity instance, so the dialog relies
        // on context being this screen.
        binding.topBarContainer.setRightClickListener {
            ClickDelayUtils.isFastDoubleClick {

                QrCodeDialog(context as Activity)
                    .setTitleText(ResUtils.getStr(com.base.app.core.R.string.ScanTheQRCode))
                    .setContent(ResUtils.getStr(com.base.app.core.R.string.LetYourFriendsAlsoDownloadHengshunTravelAPP))
                    .setShareDescription(ResUtils.getStr(com.base.app.core.R.string.share_desc))
                    .showQrCode("https://open.company.example/#/downloadPage")
            }
        }

        binding.tvRecordNumber.text = "沪ICP备14024822号-2A"
        binding.llRecordNumber.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                ARouterCenter.APP.toWebUrl("https://beian.miit.gov.cn/")
            }
        }

        binding.ivLogo.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                SPUtil.put("TOKEN", "")
            }
        }

    }

    override fun initData() {
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.tvServiceAgreement.setOnClickListener(this)
        binding.tvTime.text = StrUtil.appendTo("Copyright@" + getYear(System.currentTimeMillis()))

        getAboutUsContent()
    }

    /**
     * This one listener serves both text views registered in initData, and any other view id
     * matches no branch and does nothing.
     */
    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (view.id) {
            R.id.tv_privacy_policy -> {//隐私政策
                ARouterCenter.APP.toWebTitle("https://h5.company.example/static/public/yszc.html")
            }
            R.id.tv_service_agreement ->//服务协议
                ARouterCenter.APP.toWebTitle("https://h5.company.example/static/public/fwxy.html")
        }
    }


    /**
     * Calendar.getInstance uses the device's default time zone, so near New Year the year shown
     * follows local time rather than UTC.
     */
    private fun getYear(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar[Calendar.YEAR]
    }

    /**
     * 关于我们的内容
     */
    private fun getAboutUsContent() {
        // Both outcomes call hideLoading, so a loading indicator never stays up after the request
        // ends.
        retrofit<AboutEntity>(this) {
            api {
                NetHelper.getInstance().apiKt().getAboutUsContent()
            }
            onSuccess {
                hideLoading()
                // When resultData is null the three text views keep whatever text they already
                // had, and no error is shown.
                it.resultData?.let { resultData ->
                    binding.apply {
                        tvCompanyDesc.text = resultData.companyDesc
                        tvTelDesc.text = resultData.telDesc
                        tvAddressDesc.text = resultData.addressDesc
                    }
                }
            }
            onFailed { message, _ ->
                hideLoading()
                // Only the error's message text reaches the user, as a short toast.
                ToastUtils.showShort(message.message)
            }
        }
    }
}
