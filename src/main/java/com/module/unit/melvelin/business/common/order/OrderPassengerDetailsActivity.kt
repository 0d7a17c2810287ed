/*
 * Shows one order passenger's details as read-only rows. initData reads a business type and a JSON
 * passenger bean from the intent and stops early if the bean is missing. Otherwise
 * initTravelerInfo fills in the name, masked contact details, business and extend fields and the
 * credential, and initNotice picks the page title and which notification switch groups appear for
 * that business type. initEvent sets the default visibilities that initNotice and initTravelerInfo
 * later override, so it must not run after initData. showNotice is shared by initEvent and onClick
 * to keep the collapsible notice section and its arrow in step.
 */
package com.module.unit.melvelin.business.common.order

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.user.OrderPassengerDetailsBean
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.UActyOrderPassengerDetailsBinding

/**
 * 乘车人/入住人/就餐人/旅客详情页
 */
@Route(path = "/order/passenger/details")
class OrderPassengerDetailsActivity : BaseActy<UActyOrderPassengerDetailsBinding>(R.layout.u_acty_order_passenger_details), View.OnClickListener {

    /**
     * Holds the bean parsed in initData; it is null when the intent extra is absent or cannot be
     * parsed.
     */
    private var passengerInfo: OrderPassengerDetailsBean? = null

    /**
     * Stays -1 when the intent carries no businessType extra; every visibility and title decision
     * in initData and initNotice compares against it.
     */
    private var businessType: Int = -1

    /**
     * Book SMS and email rows are shown only when this is true and the type is Flight (in the
     * flight group) or Bus (in the train/bus group).
     */
    private var isDisplayBookMessage: Boolean = false

    /**
     * True means the notice container is visible and the arrow is at 90 degrees; false makes the
     * container INVISIBLE and turns the arrow to -90 degrees.
     */
    private var showNotice: Boolean = true
    /**
     * Set from upType == 1 in initData; it gates the department, business unit and extend field
     * rows, but not the cost center row.
     */
    private var isStaff: Boolean = false

    override fun createBinding(): UActyOrderPassengerDetailsBinding {
        return UActyOrderPassengerDetailsBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        binding.ivNameNotice.setOnClickListener(this)
        binding.llNotice.setOnClickListener(this)
        // INVISIBLE rather than GONE, so the collapsed section still keeps its layout space.
        binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
        binding.ivNotice.rotation = if (showNotice) 90f else -90f
        // These groups and credential rows start hidden; initNotice and initTravelerInfo reveal
        // them only for matching business types or present data.
        binding.llSendNoticeContainer.visibility = View.GONE
        binding.llConfirmNoticeContainer.visibility = View.GONE
        binding.cellEffectiveDate.visibility = View.GONE
        binding.cellEffectiveSignNation.visibility = View.GONE
    }

    override fun initData() {
        businessType = intent.getIntExtra("businessType", -1)

        // The elvis run block returns from initData when the extra is missing, so the views keep
        // only the defaults set in initEvent.
        val entity: OrderPassengerDetailsBean = IntentHelper.getJsonExtra(
            intent,
            "OrderPassengerInfo", OrderPassengerDetailsBean::class.java, null
        ) ?: run {
            passengerInfo = null
            return
        }
        passengerInfo = entity
        val upType = entity.upType
        isStaff = upType == 1
        // The notice header is hidden for -4, -5, -7, Meals and Apply. -4 and -5 still go through
        // the hotel branch of initNotice, which sets a title even though the header is gone.
        binding.llNotice.visibility =
            if (businessType == -4 || businessType == -5 ||
                businessType == BusinessOptions.Meals || businessType == BusinessOptions.Apply ||
                businessType == -7
            ) View.GONE else View.VISIBLE
        initTravelerInfo(entity)
        initNotice(entity)
    }

    // 出行人基本信息、业务信息及证件信息
    private fun initTravelerInfo(passengerInfo: OrderPassengerDetailsBean) {
        binding.tvChName.text = passengerInfo.name
        // Phone and email are passed through CodeUtil masks before display, never shown raw.
        binding.cellPhone.value = CodeUtil.phoneMaskCode(passengerInfo.mobileCountryCode, passengerInfo.mobile)
        binding.cellEmail.value = CodeUtil.emailMask(passengerInfo.email)
        binding.cellNationality.value = passengerInfo.nation?.name ?: ""
        binding.cellNationality.visibility =
            if (StrUtil.isNotEmpty(passengerInfo.nation?.name)) View.VISIBLE else View.GONE

        val employeeSettings = passengerInfo.employeeSettings
        // The whole block is hidden only when all four display flags are false. For example, with
        // cost center off and department on but isStaff false, the block stays visible while the
        // department cell itself is hidden.
        val isHideBusinessInfo = (
                !passengerInfo.isDisplayCostCenter
                        && !passengerInfo.isDisplayDepartment
                        && !passengerInfo.isDisplayBusinessUnit
                        && (employeeSettings == null || !employeeSettings.isDisplayExtendField)
                )
        binding.llBusinessContainer.visibility = if (isHideBusinessInfo) View.GONE else View.VISIBLE
        val isDisplayCostCenter = passengerInfo.isDisplayCostCenter
        binding.cellCostCenter.visibility = if (passengerInfo.isDisplayCostCenter) View.VISIBLE else View.GONE
        binding.cellCostCenter.value = passengerInfo.costCenter.let { if (it != null) it.name else "" }
        val isDisplayDepartment = passengerInfo.isDisplayDepartment
        // Divider flags follow the display flags and ignore isStaff, so a row can draw a top line
        // even when the row above is hidden for a non-staff passenger.
        binding.cellDepartment.setLineTop(isDisplayCostCenter)
        binding.cellDepartment.visibility = if (isStaff && isDisplayDepartment) View.VISIBLE else View.GONE
        binding.cellDepartment.value = passengerInfo.department.let { if (it != null) it.name else "" }
        binding.cellBusinessUnit.setLineTop(isDisplayDepartment || isDisplayCostCenter)
        binding.cellBusinessUnit.visibility =
            if (isStaff && passengerInfo.isDisplayBusinessUnit) View.VISIBLE else View.GONE
        binding.cellBusinessUnit.setTitle(passengerInfo.businessUnitTitle)
        binding.cellBusinessUnit.value = passengerInfo.businessUnit.let { if (it != null) it.name else "" }
        // 扩展字段
        binding.llExtendFieldContainer.removeAllViews()
        if (isStaff && employeeSettings != null && employeeSettings.extendFieldSettingsList!!.size > 0) {
            for (item in employeeSettings.extendFieldSettingsList!!) {
                val extendFieldView = CellTextView(context)
                // Each configured field type is looked up on the bean; a null value shows as an
                // empty, non-editable row titled with the field name.
                val text = passengerInfo.getExtendField(item.type) ?: ""
                extendFieldView.value = text
                extendFieldView.setLineTop(true)
                extendFieldView.setEdit(false)
                extendFieldView.setTitle(item.extendFieldName)
                extendFieldView.setHint("")
                binding.llExtendFieldContainer.addView(extendFieldView)
            }
        }

        val credential: CredentialEntity? = passengerInfo.credential
        // The outer container depends only on a non-empty credential number. A credential with an
        // empty number still fills in its cells, but they stay inside a hidden container.
        val isShowCertificate = StrUtil.isNotEmpty(credential?.credentialNo)

        binding.llCertificateContainer.visibility = if (isShowCertificate) View.VISIBLE else View.GONE

        if (credential != null) {
            binding.cellCertificateType.visibility = View.VISIBLE
            binding.cellCertificateNumber.visibility = View.VISIBLE
            binding.cellCertificateType.value = credential.credentialName
            binding.cellCertificateNumber.value = CodeUtil.idCardMask(credential.credentialNo)
            // The row displays effectiveDateShow, but its visibility is decided by the raw
            // effectiveDate.
            var date = credential.effectiveDateShow ?: ""
            binding.cellEffectiveDate.value = date
            binding.cellEffectiveDate.visibility =
                if (StrUtil.isNotEmpty(credential.effectiveDate)) View.VISIBLE else View.GONE

            // The same local variable is reused to carry the credential's nation name to the
            // issuing-nation row.
            date = credential.nation?.name ?: ""
            binding.cellEffectiveSignNation.value = date
            binding.cellEffectiveSignNation.visibility =
                if (StrUtil.isNotEmpty(credential.nation?.name)) View.VISIBLE else View.GONE
        } else {
            // With no credential, every credential cell is cleared and hidden so that no values
            // from an earlier state remain.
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

    /**
     * 设置出行人详情字段
     *
     * @param passenger 出行人
     */
    private fun initNotice(passenger: OrderPassengerDetailsBean) {
        //航班处理
        binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.Passenger))
        // The title defaults to Passenger above; each branch below overrides it and reveals at
        // most one switch group.
        if (businessType == BusinessOptions.Flight || businessType == BusinessOptions.FlightChange
            || businessType == BusinessOptions.IntlFlight || businessType == BusinessOptions.IntlFlightChange
        ) {
            binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.PassengerFlightDetails))
            // Within the flight group, only plain Flight can show book switches; change types get
            // the send group without those rows.
            val isDisplay = (isDisplayBookMessage && businessType == BusinessOptions.Flight)
            binding.llSendNoticeContainer.visibility = View.VISIBLE
            binding.cellSwIsSendBookSms.visibility = if (isDisplay) View.VISIBLE else View.GONE
            binding.cellSwIsSendBookEmail.visibility = if (isDisplay) View.VISIBLE else View.GONE

        } else if (businessType == BusinessOptions.FlightRefund || businessType == BusinessOptions.IntlFlightRefund) {
            binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.PassengerFlightDetails))
            binding.llConfirmNoticeContainer.visibility = View.VISIBLE
            binding.cellSwIsSendConfirmSms.setTitle(ResUtils.getStr(com.base.app.core.R.string.WhetherToSendARefundSuccessfulSMS))
            binding.cellSwIsSendConfirmEmail.setTitle(ResUtils.getStr(com.base.app.core.R.string.WhetherToSendARefundSuccessfulMail))
        }
        //用车处理
        else if (businessType == BusinessOptions.Train || businessType == BusinessOptions.Bus) {
            binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.PassengerVehicleDetails))
            val isDisplay = (isDisplayBookMessage && businessType == BusinessOptions.Bus)
            binding.llSendNoticeContainer.visibility = View.VISIBLE
            binding.cellSwIsSendBookSms.visibility = if (isDisplay) View.VISIBLE else View.GONE
            binding.cellSwIsSendBookEmail.visibility = if (isDisplay) View.VISIBLE else View.GONE
        }
        //酒店处理
        else if (businessType == BusinessOptions.Hotel || businessType == -4 || businessType == BusinessOptions.IntlHotel || businessType == -5) {
            binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.RoomerDetails))
            // -4 shares the hotel title but hides the confirm group, while Hotel, IntlHotel and -5
            // show it.
            binding.llConfirmNoticeContainer.visibility = if (businessType == -4) View.GONE else View.VISIBLE
            binding.cellSwIsSendConfirmSms.setTitle(ResUtils.getStr(com.base.app.core.R.string.ConfirmSMS))
            binding.cellSwIsSendConfirmEmail.setTitle(ResUtils.getStr(com.base.app.core.R.string.ConfirmMail))
        } else if (businessType == BusinessOptions.Car) {
            binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.PassengerVehicleDetails))
            binding.llConfirmNoticeContainer.visibility = View.VISIBLE
            binding.cellSwIsSendConfirmSms.setTitle(ResUtils.getStr(com.base.app.core.R.string.IsSendReceiveSms))
            binding.cellSwIsSendConfirmEmail.setTitle(ResUtils.getStr(com.base.app.core.R.string.IsSendReceiveEmail))
        } else if (businessType == BusinessOptions.Meals) {
            binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.DinerDetail))
        } else if (businessType == BusinessOptions.Apply) {
            binding.topBarContainer.setTitle(ResUtils.getStr(com.base.app.core.R.string.TravelerDetails))
        }

        // Checked states are set whether or not the rows are visible, so the switches always
        // reflect the bean.
        binding.cellSwIsSendBookSms.setChecked(passenger.isSendBookSms)
        binding.cellSwIsSendBookEmail.setChecked(passenger.isSendBookEmail)
        binding.cellSwIsSendIssuedSms.setChecked(passenger.isSendIssuedSms)
        binding.cellSwIsSendIssuedEmail.setChecked(passenger.isSendIssuedEmail)
        // Refund types read the refund flags into the confirm switches; every other type reads the
        // confirm flags.
        if (businessType == BusinessOptions.FlightRefund || businessType == BusinessOptions.IntlFlightRefund
        ) {
            binding.cellSwIsSendConfirmSms.setChecked(passenger.isSendRefundSms)
            binding.cellSwIsSendConfirmEmail.setChecked(passenger.isSendRefundEmail)
        } else {
            binding.cellSwIsSendConfirmSms.setChecked(passenger.isSendConfirmSms)
            binding.cellSwIsSendConfirmEmail.setChecked(passenger.isSendConfirmEmail)
        }
    }


    override fun onClick(view: View) {
        val id = view.id
        // Opens a titled web page explaining how names are filled in.
        if (id == R.id.iv_name_notice) {
            ARouterCenter.APP.toWebTitle("https://h5comm.example/static/html/nameExplain.html", ResUtils.getStr(com.base.app.core.R.string.NameFillingInstructions))
        } else if (id == R.id.ll_notice) {
            // Flips the shared flag, then applies the same arrow and visibility mapping that
            // initEvent used.
            showNotice = !showNotice
            binding.ivNotice.rotation = if (showNotice) 90f else -90f
            binding.llNoticeContainer.visibility = if (showNotice) View.VISIBLE else View.INVISIBLE
        }
    }
}
