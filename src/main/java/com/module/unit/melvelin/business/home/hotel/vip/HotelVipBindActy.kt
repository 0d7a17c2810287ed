/*
 * Screen for binding a hotel group membership card. initData reads the card from the intent, shows
 * its name and image, then requests its details, whose result replaces the stored card and fills
 * the disclaimer text. The confirm button checks that a membership number was entered and hands
 * it, with the stored card, to the presenter; bindMobileSuccess returns RESULT_OK and closes the
 * screen. Because the detail request and the bind share hotelVipEntity, a bind made before the
 * details arrive uses the card from the intent.
 */
package com.module.unit.melvelin.business.home.hotel.vip

import android.content.Intent
import android.os.CountDownTimer
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipBindContract
import app.image.GlideImageLoader
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.hotel.other.HotelVipEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.databinding.ActyHotelVipLoginBinding
import com.module.unit.melvelin.mvp.presenter.hotel.HotelVipBindPresenter
import com.module.unit.melvelin.R as MelvelinR

class HotelVipBindActy : BaseMvpActy<ActyHotelVipLoginBinding, HotelVipBindPresenter>(MelvelinR.layout.acty_hotel_vip_login), HotelVipBindContract.View {

    // 酒店会员信息
    private var hotelVipEntity: HotelVipEntity? = null

    // 倒计时
    private var countDownTimer: CountDownTimer? = null

    override fun initHuazhuLoginSuccess(credentials: List<CredentialEntity>) {
    }

    fun onEmptyData() {
    }

    override fun sendMobileValidCodeSuccess() {
    }

    override fun createPresenter() = HotelVipBindPresenter()

    override fun createBinding() = ActyHotelVipLoginBinding.inflate(layoutInflater)

    // ============================================= Init & Event =============================================

    override fun initData() {
        // A new HotelVipEntity is passed as the fallback when the extra cannot be read.
        hotelVipEntity = IntentExtras.getSerializable(intent, "hotelVipInfo", HotelVipEntity())
        binding.tvHotelVipNubmer.text =
            ResourceHelper.formatResWithString(R.string.BindMembershioFor_X, hotelVipEntity?.hotelGroupMemberCardDisplayName)
        GlideImageLoader.getInstance().withContext(this).roundCorners(5, true, false)
            .loadUrl(binding.ivBg, hotelVipEntity?.hotelGroupMemberCardImg)
        // The header is filled before this call, so it always shows the intent's card; the detail
        // response replaces hotelVipEntity but does not redraw the header or image.
        requestVipDetails(hotelVipEntity)

    }

    override fun initEvent() {
        super.initEvent()
        binding.tvConfirm.setOnClickListener { ClickDebouncer.instance.checkRapidClick { onBindClick() } }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call makes this do nothing while no timer has been created.
        countDownTimer?.cancel()
    }

    // ============================================= Network & Request =============================================

    private fun requestVipDetails(hotelVipEntity: HotelVipEntity?) {
        // Every outcome must hide this: both onSuccess and onFailed call hideLoading.
        showLoading()
        retrofit {
            api {
                NetHelper.getInstance().apiCore()
                    .getHotelGroupMemberCardDetail(TravelUtils.mapToJsonRequestBody(LinkedHashMap<String, Any?>().apply {
                        // LinkedHashMap keeps the keys in insertion order; the card values are
                        // null when hotelVipEntity is null.
                        put("Version", 1)
                        put("HotelGroupMemberCardType", hotelVipEntity?.hotelGroupMemberCardType)
                        put("HotelGroupMemberCardId", hotelVipEntity?.hotelGroupMemberCardId)
                        put("HotelGroupMemberCardCode", hotelVipEntity?.hotelGroupMemberCardCode)
                    }))
            }
            // The stored card is overwritten with resultData even when that is null, and later
            // bind calls use it.
            onSuccess { data ->
                hideLoading()
                // 绑定会员信息
                this@HotelVipBindActy.hotelVipEntity = data.resultData
                // A null card or description leaves the disclaimer as an empty string.
                binding.tvHotelVipDisclaimers.text = this@HotelVipBindActy.hotelVipEntity?.hotelGroupMemberCardDescribe ?: ""
            }
            onFailed { e, _ ->
                hideLoading()
                // On failure the stored card stays as read from the intent.
                ToastUtils.showText(e.message)
            }
        }
    }

    // ============================================= Based On User Action =============================================

    private fun onBindClick() {
        // Trimming makes input of only spaces count as empty, so it is rejected below.
        val number = binding.etCarNumber.text.toString().trim()
        if (StringUtils.isEmpty(number)) {
            ToastUtils.showToast(R.string.EnterMembershipNumber)
            return
        }
        // The card passed may be the intent's copy, the detail response's, or null.
        presenter.bindHotelVip(number, hotelVipEntity)
    }

    // ============================================= Response Handling And Side Effects =============================================

    override fun bindMobileSuccess() {
        // The caller only learns that binding succeeded; the empty Intent carries no data.
        setResult(RESULT_OK, Intent())
        finish()
    }

}
