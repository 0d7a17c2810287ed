package com.module.unit.mine.business

import android.app.Activity
import android.view.View
import com.base.app.core.api.NetHelper
import com.base.app.core.widget.share.QRCodeDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.net.base.retrofit
import com.base.app.core.model.entity.company.AboutEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.ToastUtils
import com.module.unit.mine.R
import com.module.unit.mine.databinding.MineActyAboutUsBinding

class AboutActivity : BaseActy<MineActyAboutUsBinding>(R.layout.mine_acty_about_us), View.OnClickListener {


    override fun initEvent() {
        super.initEvent()
        binding.topBarContainer.setRightClickListener {
            QRCodeDialog(context as Activity).build("https://open.example/#/downloadPage")
        }
    }

    override fun initData() {
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.tvServiceAgreement.setOnClickListener(this)
        // The year comes from the device clock, read through a Calendar in the default time zone
        // by getYear.
        binding.tvTime.text = StrUtil.appendTo("Copyright@" + getYear(System.currentTimeMillis()))
        getAboutUsContent()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(view: View) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        when (view.id) {
            // Both links open a web page under the same title string and differ only in the page
            // address.
            R.id.tv_privacy_policy -> ARouterCenter.toWeb(ResUtils.getStr(com.base.app.core.R.string.melvelin), "https://h5.example/static/public/yszc.html")
            R.id.tv_service_agreement -> ARouterCenter.toWeb(ResUtils.getStr(com.base.app.core.R.string.melvelin), "https://h5.example/static/public/fwxy.html")
        }
    }

    private fun getYear(time: Long): Int {
        val cm = java.util.Calendar.getInstance()
        cm.timeInMillis = time
        return cm.get(java.util.Calendar.YEAR)
    }

    /**
     * 获取关于我们
     */
    private fun getAboutUsContent() {
        retrofit<AboutEntity> {
            api {
                NetHelper.getInstance().apiKt().getAboutUsContent()
            }
            onSuccess { data ->
                hideLoading()
                // If the server returns no result data, the three text views keep their layout
                // defaults.
                data.resultData?.run {
                    binding.tvCompanyDesc.text = companyDesc
                    binding.tvTelDesc.text = telDesc
                    binding.tvAddressDesc.text = addressDesc
                }
            }
            onFailed { ex, isNetWorkError ->
                hideLoading()
                ToastUtils.showShort(ex.message)
            }
        }
    }


    override fun createBinding(): MineActyAboutUsBinding {
        return MineActyAboutUsBinding.inflate(layoutInflater)
    }

}
