/*
 * Screen for binding a hotel group membership card. It reads the card entity from the launching
 * intent, shows its name and image, fetches the card details and lets the user submit a membership
 * number to the presenter. When the presenter reports a successful bind, it returns RESULT_OK and
 * closes.
 */
package com.module.unit.melvelin.business.hotel.vip

import android.content.Intent
import android.os.CountDownTimer

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.HotelVipEntity
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyHotelVipLoginBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipBindContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelVipBindPresenter

/**
 * Description : 绑定酒店会员界面
 */
class HotelVipBindActy : BaseMvpActy<ActyHotelVipLoginBinding, HotelVipBindPresenter>(R.layout.acty_hotel_vip_login), HotelVipBindContract.View {
    /**
     * Starts as the intent's entity and is replaced by the server detail on success. Whichever
     * value is current when confirm is tapped is the one bindHotelVip receives.
     */
    var hotelVipInfo: HotelVipEntity? = null

    override fun createBinding(): ActyHotelVipLoginBinding {
        return ActyHotelVipLoginBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelVipBindPresenter {
        return HotelVipBindPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Input is trimmed, so a whitespace-only entry counts as empty: it only shows a
                // toast, and the presenter is not called.
                val number = binding.etCarNumber.text.toString().trim()
                if (StrUtil.isEmpty(number)) {
                    ToastUtils.showShort(com.base.app.core.R.string.EnterMembershipNumber)
                    return@isFastDoubleClick
                }
                mPresenter.bindHotelVip(number, hotelVipInfo)
            }
        }
    }

    override fun initData() {
        // If the extra is absent, a blank HotelVipEntity is used, so the reads below do not start
        // from a null entity.
        hotelVipInfo = IntentHelper.getSerializableExtra(intent, "hotelVipInfo", HotelVipEntity())

        //设置标题
        binding.tvHotelVipNubmer.text = ResUtils.getStrX(com.base.app.core.R.string.BindMembershioFor_X, hotelVipInfo?.hotelGroupMemberCardName)
        //设置背景
        XGlide.getDefault()
            .with(context)
            .setRadius(5, false, true)
            .show(binding.ivBg, hotelVipInfo?.hotelGroupMemberCardImg)
        //获取数据
        getHotelVipDetails(hotelVipInfo)

    }

    /**
     * 获取酒店会员详情
     */
    private fun getHotelVipDetails(hotelVip: HotelVipEntity?) {
        // Loading is hidden in both onSuccess and onFailed, so the indicator does not stay up
        // after either outcome.
        showLoading()
        retrofit(this) {
            api {
                HsUtil.getRequestBody(mutableMapOf<String, Any?>().apply {
                    put("Version", 1)
                    put("HotelGroupMemberCardType", hotelVip?.hotelGroupMemberCardType)
                    put("HotelGroupMemberCardId", hotelVip?.hotelGroupMemberCardId)
                    put("HotelGroupMemberCardCode", hotelVip?.hotelGroupMemberCardCode)
                }).let { NetHelper.getInstance().apiCore().getHotelGroupMemberCardDetail(it) }
            }
            onSuccess {
                hideLoading()
                // This replaces the intent's entity, so a confirm tapped after the response sends
                // the server's version.
                hotelVipInfo = it.resultData
                // A null description from the server clears the text to an empty string.
                binding.tvHotelVipDisclaimers.text = hotelVipInfo?.hotelGroupMemberCardDescribe ?: ""
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    private var mTimer: CountDownTimer? = null

    override fun onDestroy() {
        super.onDestroy()
        mTimer?.cancel()
    }

    override fun bindMobileSuccess() {
        // Returns RESULT_OK with an empty Intent, so the caller learns only that binding succeeded
        // and receives no card data.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun sendMobileValidCodeSuccess() {

    }

    override fun initHuazhuLoginSuccess(credentials: MutableList<CredentialEntity>) {

    }
}
