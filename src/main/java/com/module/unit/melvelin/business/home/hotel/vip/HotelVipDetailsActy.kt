/*
 * Shows one linked hotel membership and lets the user copy its number or unlink it. initData reads
 * the "hotelVipInfo" extra into vipInfo and asks the presenter for details, which come back
 * through getHotelVipDetails and only fill the views. The copy and unlink clicks both read vipInfo
 * and are debounced. unBindingSuccess returns RESULT_OK so HotelVipListActy reloads its list.
 */
package com.module.unit.melvelin.business.home.hotel.vip

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.other.HotelVipEntity
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.databinding.ActyHotelVipDetailsBinding
import com.module.unit.melvelin.mvp.presenter.hotel.HotelVipDetailsPresenter
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipDetailsContract
import app.image.GlideImageLoader
import app.util.ResourceHelper
import app.util.StringUtils

/**
 *
 * 作用:酒店会员详情页
 */

class HotelVipDetailsActy :
    BaseMvpActy<ActyHotelVipDetailsBinding, HotelVipDetailsPresenter>(layout.acty_hotel_vip_details),
    HotelVipDetailsContract.View {
    var countDownTimer: CountDownTimer? = null

    /**
     * Set once in initData, falling back to a new HotelVipEntity when the extra is missing, and
     * read by both click handlers.
     */
    var vipInfo: HotelVipEntity? = null

    public override fun createPresenter(): HotelVipDetailsPresenter {
        return HotelVipDetailsPresenter()
    }

    override fun createBinding(): ActyHotelVipDetailsBinding {
        return ActyHotelVipDetailsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.tvHotelVipNubmer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Copies only when vipInfo has a non-empty card number; otherwise nothing is
                // copied and no toast appears.
                if (StringUtils.isNotEmpty(vipInfo?.hotelGroupMemberCardNo)) {
                    StringUtils.copyToClipboard(vipInfo?.hotelGroupMemberCardNo)
                    ToastUtils.showResource(string.CopySuccess)
                }
            }
        }
        binding.tvUntie.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // Unbinds the entity received at start, not the details loaded later, since
                // getHotelVipDetails never reassigns vipInfo.
                presenter.unBindingHotelVip(vipInfo)
            }
        }
    }

    override fun initData() {
        vipInfo = IntentExtras.getSerializable(intent, "hotelVipInfo", HotelVipEntity())

        presenter.getHotelVipDetails(vipInfo)
    }

    /**
     * With a null hotelVip, the name and the disclaimers show empty text.
     */
    override fun getHotelVipDetails(hotelVip: HotelVipEntity?) {
        GlideImageLoader.create().withContext(context).loadUrl(
            binding.ivBg, hotelVip?.hotelGroupMemberCardImg
        )
        GlideImageLoader.create().withContext(context).loadUrl(
            binding.ivLogo, hotelVip?.hotelGroupMemberCardLogo
        )
        binding.tvHotelVipName.text = hotelVip?.hotelGroupMemberCardDisplayName

        val memberCard = hotelVip?.hotelGroupMemberCardNo.orEmpty()
        // A number containing "*" is shown as it is, without the copy label. Any other non-empty
        // number gets the copy label appended, so "12345678" shows as "12345678", a space, then
        // the Copy_1 string. An empty or null number clears the text.
        when {
            StringUtils.isNotEmpty(memberCard) && StringUtils.containsSafe(memberCard, "*") -> {
                binding.tvHotelVipNubmer.text = memberCard
            }

            StringUtils.isNotEmpty(memberCard) -> {
                binding.tvHotelVipNubmer.text = StringUtils.concatNonEmpty(
                    memberCard, " ",
                    ResourceHelper.getAppString(string.Copy_1)
                )
            }

            else -> {
                binding.tvHotelVipNubmer.text = ""
            }
        }
        binding.tvHotelVipDisclaimers.text = hotelVip?.hotelGroupMemberCardDescribe ?: ""

    }

    /**
     * RESULT_OK makes HotelVipListActy run onRefresh, so the unlinked entry reappears with its new
     * status.
     */
    override fun unBindingSuccess() {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
