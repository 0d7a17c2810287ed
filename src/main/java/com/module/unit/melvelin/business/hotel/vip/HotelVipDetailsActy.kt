/*
 * Shows the details of one hotel membership card and lets the user copy its number or unbind it.
 * initData reads the card from the intent and asks HotelVipDetailsPresenter for details, which
 * return through getHotelVipDetails to fill the views. Copy and unbind clicks act on the intent's
 * entity, and unBindingSuccess closes the screen with RESULT_OK.
 */
package com.module.unit.melvelin.business.hotel.vip

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer

import com.base.app.core.R
import com.base.app.core.model.entity.hotel.HotelVipEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.melvelin.databinding.ActyHotelVipDetailsBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelVipDetailsContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelVipDetailsPresenter

/*
* 酒店会员详情
* */
class HotelVipDetailsActy : BaseMvpActy<ActyHotelVipDetailsBinding, HotelVipDetailsPresenter>(com.module.unit.melvelin.R.layout.acty_hotel_vip_details), HotelVipDetailsContract.View {

    /**
     * Set once in initData. The fetched details are not stored back here, so copy and unbind keep
     * using the intent's entity.
     */
    private var hotelVipInfo: HotelVipEntity? = null
    private var mTimer: CountDownTimer? = null

    override fun createBinding(): ActyHotelVipDetailsBinding {
        return ActyHotelVipDetailsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        //点击复制
        binding.tvHotelVipNubmer.setOnClickListener {
            // Copying happens only when the card number is non-empty; otherwise the click does
            // nothing.
            ClickDelayUtils.isFastDoubleClick {
                val cardNo = hotelVipInfo?.hotelGroupMemberCardNo
                if (StrUtil.isNotEmpty(cardNo)) {
                    StrUtil.copy(hotelVipInfo?.hotelGroupMemberCardNo)
                    ToastUtils.showShort(R.string.CopySuccess)
                }
            }
        }
        //点击解绑
        binding.tvUntie.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // On success the presenter calls unBindingSuccess.
                mPresenter.unBindingHotelVip(hotelVipInfo)
            }
        }
    }

    override fun initData() {
        // Falls back to a fresh HotelVipEntity when the extra is missing, so the field is non-null
        // from here on.
        hotelVipInfo = IntentHelper.getSerializableExtra(intent, "hotelVipInfo", HotelVipEntity())
        mPresenter.getHotelVipDetails(hotelVipInfo)
    }

    override fun createPresenter(): HotelVipDetailsPresenter {
        return HotelVipDetailsPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTimer?.cancel()
    }

    override fun getHotelVipDetails(hotelVip: HotelVipEntity?) {
        //背景图
        XGlide.getDefault().with(context).show(binding.ivBg, hotelVip?.hotelGroupMemberCardImg)
        //会员卡Logo
        XGlide.getDefault().with(context).show(binding.ivLogo, hotelVip?.hotelGroupMemberCardLogo)
        //会员卡名称
        binding.tvHotelVipName.text = hotelVip?.hotelGroupMemberCardName
        //会员卡号
        val cardNo = hotelVip?.hotelGroupMemberCardNo ?: ""
        // A number containing "*" is treated as masked and shown as-is, without the copy label.
        if (StrUtil.isNotEmpty(cardNo) && StrUtil.contains(cardNo, "*")) {
            binding.tvHotelVipNubmer.text = cardNo
        } else {
            if (StrUtil.isNotEmpty(cardNo)) {
                // An unmasked number gets a space and the Copy_1 label appended. For example,
                // "12345" becomes "12345" + " " + that label.
                binding.tvHotelVipNubmer.text=StrUtil.appendTo(cardNo, " ", ResUtils.getStr(R.string.Copy_1))
            } else {
                binding.tvHotelVipNubmer.text=""
            }
        }
        //会员卡描述
        val cardDes = hotelVip?.hotelGroupMemberCardDescribe ?: ""
        // A null description becomes an empty string, which clears the field.
        binding.tvHotelVipDisclaimers.text = cardDes
    }

    override fun unBindingSuccess() {
        // The caller only receives RESULT_OK with an empty Intent and must refresh its own
        // membership data.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

}
