/*
 * Shows one order passenger's details from the launching intent: name, masked phone, email and ID
 * number, nationality, credential rows and a panel of notification switches. initData reads
 * businessType and the JSON passenger bean, then initTravelerInfo fills the contact and credential
 * cells and initNotice picks the title, the notice group and the switch labels and states from
 * businessType. initEvent wires the two click targets and sets default visibility, and onClick
 * opens a titled web page or folds the notice panel through the shared showNotice flag. Which
 * visibility values win depends on the order in which BaseActy calls initEvent and initData.
 */
package com.module.person.melvelin.business.common.order

import android.view.View

import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyOrderPassengerDetailsBinding

class OrderPassengerDetailsPActy :
    BaseActy<PActyOrderPassengerDetailsBinding>(R.layout.p_acty_order_passenger_details),
    View.OnClickListener {
    /**
     * Null until initData parses the intent extra, and stays null when the helper returns the
     * passed default of null.
     */
    private var passengerInfo: OrderPassengerDetailsBean? = null

    /**
     * 部分预订信息是否可见
     */
    private var isDisplayBookMessage = false
    /**
     * Holds 0 until initData runs, then -1 if the extra is absent; -1 matches no branch in
     * initNotice and makes needCredential return false.
     */
    private var businessType = 0
    private var isStaff = false //乘机人是否为员工
    /**
     * True means the notice panel is expanded; only onClick flips it after startup.
     */
    private var showNotice = true

    override fun initEvent() {
        super.initEvent()
        binding.ivNameNotice.setOnClickListener(this)
        binding.llNotice.setOnClickListener(this)

        // INVISIBLE rather than GONE, so a collapsed panel keeps its space in the layout.
        binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
        binding.ivNotice.rotation = (if (showNotice) 90 else -90).toFloat()

        // Both notice groups start hidden; initNotice shows at most one of them for a given
        // business type.
        binding.llSendNoticeContainer.visibility = View.GONE
        binding.llConfirmNoticeContainer.visibility = View.GONE

        // Hidden by default; initTravelerInfo shows them only when the credential carries the
        // matching data.
        binding.cellEffectiveDate.visibility = View.GONE
        binding.cellEffectiveSignNation.visibility = View.GONE
    }

    override fun initData() {
        businessType = intent.getIntExtra("businessType", -1)
        passengerInfo = IntentHelper.getJsonExtra(
            intent,
            "OrderPassengerInfo",
            OrderPassengerDetailsBean::class.java, null
        )
        // Without a passenger nothing is filled and the default title is never set; the !! calls
        // below rely on this early return.
        if (passengerInfo == null) return

        //upType 为 1 表示员工
        isStaff = passengerInfo?.upType == 1
        // For these types, including -7, the whole expandable notice header is hidden, while the
        // switch states are still set by initNotice.
        binding.llNotice.visibility =
            if (businessType == BusinessOptions.HotelRefund || businessType == BusinessOptions.IntlHotelRefund
                || businessType == BusinessOptions.Meals || businessType == BusinessOptions.Apply
                || businessType == -7
            ) View.GONE else View.VISIBLE
        initTravelerInfo(passengerInfo!!)
        initNotice(passengerInfo!!)
    }

    private fun initTravelerInfo(passenger: OrderPassengerDetailsBean) {
        binding.tvChName.text = passenger.name
        //带区号的手机内容
        binding.cellPhone.value =
            CodeUtil.phoneMaskCode(passenger.mobileCountryCode, passenger.mobile)
        binding.cellEmail.value = CodeUtil.emailMask(passenger.email)
        binding.cellNationality.value = passenger.nation?.name ?: ""
        // Hidden when the nation name is null or empty, leaving the blank value unseen.
        binding.cellNationality.visibility =
            if (StrUtil.isNotEmpty(passenger.nation?.name)) View.VISIBLE else View.GONE
        //需要证件
        val needCredential = needCredential(businessType)
        // The container depends on the business type alone; the rows inside still depend on a
        // credential being present.
        binding.llCertificateContainer.visibility =
            if (needCredential) View.VISIBLE else View.GONE
        if (passenger.credential != null) {
            binding.cellCertificateType.visibility = View.VISIBLE
            binding.cellCertificateNumber.visibility = View.VISIBLE
            binding.cellCertificateType.value = passenger.credential?.credentialName
            binding.cellCertificateNumber.value =
                CodeUtil.idCardMask(passenger.credential?.credentialNo)

            binding.cellEffectiveDate.value = passenger.credential?.effectiveDateShow ?: ""
            // Visibility tests the raw effectiveDate while the text shows effectiveDateShow, so a
            // date with no display text shows an empty visible row.
            binding.cellEffectiveDate.visibility =
                if (StrUtil.isNotEmpty(passenger.credential?.effectiveDate)) View.VISIBLE else View.GONE

            binding.cellEffectiveSignNation.value = passenger.credential?.nation?.name ?: ""
            binding.cellEffectiveSignNation.visibility =
                if (StrUtil.isNotEmpty(passenger.credential?.nation?.name)) View.VISIBLE else View.GONE
        } else {
            // Values are cleared as well as hidden, so a missing credential never leaves earlier
            // text in the cells.
            binding.cellCertificateType.value = ""
            binding.cellCertificateNumber.value = ""
            binding.cellEffectiveDate.value = ""
            binding.cellEffectiveSignNation.value = ""

            binding.cellCertificateType.visibility = View.GONE
            binding.cellCertificateNumber.visibility = View.GONE
            binding.cellEffectiveDate.visibility = View.GONE
            binding.cellEffectiveSignNation.visibility = View.GONE
        }
    }

    private fun initNotice(passenger: OrderPassengerDetailsBean) {
        // Default title; each matching branch below overwrites it, and unmatched types such as -1
        // keep it.
        binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.Passenger))
        when (businessType) {
            1, 13, 6, 19 -> {
                binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.PassengerFlightDetails))
                //是否展示短信说明
                val isDisPlaySmsNotice =
                    isDisplayBookMessage && businessType == BusinessOptions.Flight
                binding.llSendNoticeContainer.visibility = View.VISIBLE
                binding.cellSwIsSendBookSms.visibility =
                    if (isDisPlaySmsNotice) View.VISIBLE else View.GONE
                binding.cellSwIsSendBookEmail.visibility =
                    if (isDisPlaySmsNotice) View.VISIBLE else View.GONE
            }

            12, 16 -> {
                binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.PassengerFlightDetails))
                binding.llConfirmNoticeContainer.visibility = View.VISIBLE
                // These types reuse the confirm switches with refund-success titles instead of
                // confirmation titles.
                binding.cellSwIsSendConfirmSms.setTitle(
                    ResUtils.getStr(
                        com.base.app.core.R.string.WhetherToSendARefundSuccessfulSMS
                    )
                )
                binding.cellSwIsSendConfirmEmail.setTitle(
                    ResUtils.getStr(
                        com.base.app.core.R.string.WhetherToSendARefundSuccessfulMail
                    )
                )
            }

            2, 21, 11, 22 -> {
                binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.RoomerDetails))
                // HotelRefund shares this branch but hides the confirm group; the other three
                // types show it.
                binding.llConfirmNoticeContainer.visibility =
                    if (businessType == BusinessOptions.HotelRefund) View.GONE else View.VISIBLE
                binding.cellSwIsSendConfirmSms.setTitle(ResUtils.getStr(com.base.app.core.R.string.ConfirmSMS))
                binding.cellSwIsSendConfirmEmail.setTitle(ResUtils.getStr(com.base.app.core.R.string.ConfirmMail))
            }

            10, 18 -> {
                binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.PassengerVehicleDetails))
                // Same rule as the flight branch, but the booking rows need the type to equal
                // BusinessOptions.Bus.
                val isDisPlaySmsNotice = isDisplayBookMessage && businessType == BusinessOptions.Bus
                binding.llSendNoticeContainer.visibility = View.VISIBLE
                binding.cellSwIsSendBookSms.visibility =
                    if (isDisPlaySmsNotice) View.VISIBLE else View.GONE
                binding.cellSwIsSendBookEmail.visibility =
                    if (isDisPlaySmsNotice) View.VISIBLE else View.GONE
            }

            14 -> {
                binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.PassengerVehicleDetails))
                binding.llConfirmNoticeContainer.visibility = View.VISIBLE
                // Here the confirm switches are relabelled as receive notices.
                binding.cellSwIsSendConfirmSms.setTitle(ResUtils.getStr(com.base.app.core.R.string.IsSendReceiveSms))
                binding.cellSwIsSendConfirmEmail.setTitle(
                    ResUtils.getStr(
                        com.base.app.core.R.string.IsSendReceiveEmail
                    )
                )
            }

            17 -> {
                // Only the title changes; no notice group is made visible for this type or the
                // next.
                binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.TravelerDetails))
            }

            15 -> {
                binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.DinerDetail))
            }

            else -> {}
        }
        //通知开关的勾选状态
        binding.cellSwIsSendBookSms.isChecked = passenger.isSendBookSms
        // Switch states are set for every type, including rows that stay hidden, so they always
        // mirror the bean.
        binding.cellSwIsSendBookEmail.isChecked = passenger.isSendBookEmail
        binding.cellSwIsSendIssuedSms.isChecked = passenger.isSendIssuedSms
        binding.cellSwIsSendIssuedEmail.isChecked = passenger.isSendIssuedEmail
        // For flight refund types the confirm switches carry the refund flags instead, so the same
        // two rows report refund notices.
        if (businessType != BusinessOptions.FlightRefund && businessType != BusinessOptions.IntlFlightRefund) {
            binding.cellSwIsSendConfirmSms.isChecked = passenger.isSendConfirmSms
            binding.cellSwIsSendConfirmEmail.isChecked = passenger.isSendConfirmEmail
        } else {
            binding.cellSwIsSendConfirmSms.isChecked = passenger.isSendRefundSms
            binding.cellSwIsSendConfirmEmail.isChecked = passenger.isSendRefundEmail
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_name_notice -> {
                //姓名填写说明
                ARouterCenter.APP.toWebTitle(
                    "https://h5.app.example/static/html/nameExplain.html",
                    ResUtils.getStr(com.base.app.core.R.string.NameFillingInstructions)
                )
            }

            R.id.ll_notice -> {
                // Example: starting expanded (true, 90 degrees, VISIBLE), one tap gives false, -90
                // degrees and INVISIBLE; a second tap restores the first state.
                showNotice = !showNotice
                binding.ivNotice.rotation = (if (showNotice) 90 else -90).toFloat()
                binding.llNoticeContainer.visibility =
                    if (showNotice) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * 判断是否需要证件号信息
     */
    private fun needCredential(businessType: Int): Boolean {
        // Example: -7 returns true here, so the credential block shows, while initData hides the
        // notice header for the same value.
        return businessType == BusinessOptions.Flight || businessType == BusinessOptions.FlightRefund
                || businessType == BusinessOptions.FlightChange || businessType == BusinessOptions.IntlFlight
                || businessType == BusinessOptions.IntlFlightRefund || businessType == BusinessOptions.IntlFlightChange
                || businessType == BusinessOptions.Train || businessType == BusinessOptions.Hotel
                || businessType == BusinessOptions.HotelRefund || businessType == BusinessOptions.Bus
                || businessType == -7
    }

    /**
     * Inflates the binding from layoutInflater, next to the layout id handed to BaseActy.
     */
    override fun createBinding() = PActyOrderPassengerDetailsBinding.inflate(layoutInflater)
}
