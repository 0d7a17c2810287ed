/*
 * Shows the traveler details attached to an order, read from the launching intent as an
 * OrderPsgDetailsBean plus an integer business type. initData runs four builders in a fixed order:
 * the top title, then identity document rows, contact rows and notification rows. Each row builder
 * makes a list of CellItemOrderEntity rows and hands it to its own lazily created
 * CellItemPsgPAdapter. Each adapter attaches itself to its RecyclerView the first time it is used.
 * The business type decides the title text, whether birthday and gender rows appear, and which
 * notification toggles are listed.
 */
package com.module.person.melvelin.business.common.order

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.string
import com.base.app.core.model.entity.traveler.CellItemOrderEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.OrderPsgDetailsBean
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.options.BusinessOptions
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.MaskUtils
import com.module.person.melvelin.R
import com.module.person.melvelin.business.common.traveler.adapter.CellItemPsgPAdapter
import com.module.person.melvelin.databinding.PActyOrderPsgDetailsBinding

import app.checkin.DateHelper
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * 个人中心-差旅人详情页
 */
@Route(path = "/person/passenger/order/details")
class OrderPsgDetailsPActy : BaseActy<PActyOrderPsgDetailsBinding>(R.layout.p_acty_order_psg_details) {
    /**
     * Missing extra gives -1, which matches no notification branch (the notice section is then
     * hidden) and falls to the generic Passenger title.
     */
    private val businessType by lazy {
        IntentExtras.getInt(intent, "businessType", -1)
    }

    /**
     * Wires itself into rvBasicInfo on first access, so the list is attached only when
     * buildCredentialSettings first sets data. Fixed size and disabled nested scrolling are set
     * before the adapter is assigned. The two adapters below follow the same pattern for their own
     * lists.
     */
    private val infoAdapter: CellItemPsgPAdapter by lazy {
        CellItemPsgPAdapter(mutableListOf()).apply {
            binding.rvBasicInfo.run {
                layoutManager = LinearLayoutManager(context2)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    private val contactAdapter: CellItemPsgPAdapter by lazy {
        CellItemPsgPAdapter(mutableListOf()).apply {
            binding.rvOtherInfo.run {
                layoutManager = LinearLayoutManager(context2)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    private val notifyAdapter: CellItemPsgPAdapter by lazy {
        CellItemPsgPAdapter(mutableListOf()).apply {
            binding.rvNoticeInfo.run {
                layoutManager = LinearLayoutManager(context2)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    /**
     * Parsed once, on first access; every builder reads this same instance, so the intent is not
     * decoded again.
     */
    private val orderPsgDetails by lazy { loadOrderPsgDetails() }

    override fun createBinding(): PActyOrderPsgDetailsBinding = PActyOrderPsgDetailsBinding.inflate(layoutInflater)

    /**
     * buildCredentialSettings goes first among the row builders, and its default argument triggers
     * the lazy load of orderPsgDetails.
     */
    override fun initData() {
        buildTopTitle()
        buildCredentialSettings()
        buildContactSettings()
        buildNotifySettings()
    }

    /**
     * 根据业务类型构建顶部标题
     */
    private fun buildTopTitle() {
        titleByBusinessType()
    }

    /**
     * 证件信息
     */
    private fun buildCredentialSettings(credentialEntity: CredentialEntity? = orderPsgDetails.Credential) {
        // The Name row is always first, even when the bean is the empty default, so this list
        // never ends up empty.
        val items = mutableListOf<CellItemOrderEntity>().apply {
            CellItemOrderEntity(1).apply {
                title = ResourceHelper.getAppString(string.Name)
                value = orderPsgDetails.Name
                add(this)
            }

            // Document rows appear only when a credential exists and its number is non-empty. The
            // type, masked number, validity and issuing-nation rows are all skipped otherwise.
            credentialEntity?.apply {
                if (StringUtils.isNotEmpty(credentialNo)) {
                    CellItemOrderEntity(5).apply {
                        title = ResourceHelper.getAppString(string.IDType)
                        value = credentialName
                        add(this)
                    }

                    CellItemOrderEntity(6).apply {
                        title = ResourceHelper.getAppString(string.IDNumber)
                        value = MaskUtils.maskOrBlank(credentialNo)
                        add(this)
                    }

                    if (StringUtils.isNotEmpty(effectiveDate)) {
                        // When TravelUtils flags the date as empty or a default date, the row
                        // still appears but with a blank value instead of a formatted date.
                        val isLongTermCredential = TravelUtils.isEmptyOrDefaultDate(effectiveDate)
                        CellItemOrderEntity(7).apply {
                            title = ResourceHelper.getAppString(string.EffectiveDate)
                            value = if (isLongTermCredential) "" else DateHelper.formatParsedDate(effectiveDate)
                            add(this)
                        }
                    }

                    // The nation row is added only when the nation name is present; a null nation
                    // counts as empty.
                    if (StringUtils.isNotEmpty(credentialEntity.nation?.name)) {
                        CellItemOrderEntity(8).apply {
                            title = ResourceHelper.getAppString(string.DocumentSignatory)
                            value = nation?.name
                            add(this)
                        }
                    }
                }
            }
        }
        // setNewData replaces any rows from an earlier call rather than adding to them.
        infoAdapter.setNewData(items)
    }

    /**
     * 联系信息
     */
    private fun buildContactSettings() {
        val items = mutableListOf<CellItemOrderEntity>().apply {

            // Optional rows are added conditionally, so row order is nation, birthday, gender,
            // phone, email, card header, with absent ones simply skipped.
            if (StringUtils.isNotEmpty(orderPsgDetails.Nation?.name)) {
                CellItemOrderEntity(14).apply {
                    title = ResourceHelper.getAppString(string.Nation)
                    value = orderPsgDetails.Nation?.name
                    add(this)
                }
            }

            // Whether birthday and gender are shown is decided by the bean itself from the
            // business type, not by this screen.
            if (orderPsgDetails.needBirthday(businessType)) {
                CellItemOrderEntity(9).apply {
                    title = ResourceHelper.getAppString(string.DateOfBirth)
                    value = DateHelper.formatParsedDate(orderPsgDetails.Birthday)
                    add(this)
                }
            }

            if (orderPsgDetails.needGender(businessType)) {
                // Only 0 and 1 map to Unknown and Male; every other value, for example 2, falls to
                // Female.
                val gender = when (orderPsgDetails.NewGender) {
                    0 -> string.Unknown
                    1 -> string.Male
                    else -> string.Female
                }
                CellItemOrderEntity(10).apply {
                    title = ResourceHelper.getAppString(string.Gender)
                    value = ResourceHelper.getAppString(gender)
                    add(this)
                }
            }

            // Phone and email rows are always added, even when the values are missing; masking and
            // joining are left to MaskUtils.
            CellItemOrderEntity(11).apply {
                title = ResourceHelper.getAppString(string.CellphoneNumber)
                value = MaskUtils.joinMasked(
                    orderPsgDetails.MobileCountryCode,
                    orderPsgDetails.Mobile
                )
                add(this)
            }

            CellItemOrderEntity(13).apply {
                title = ResourceHelper.getAppString(string.Email)
                value = MaskUtils.maskEmail(orderPsgDetails.Email)
                add(this)
            }
            // A null card list is treated as empty, so the header row is added only when at least
            // one card exists.
            if ((orderPsgDetails.travelCards ?: mutableListOf()).size > 0) {
                CellItemOrderEntity(21).apply {
                    title = ResourceHelper.getAppString(string.FrequentTravelerCardInformation)
                    add(this)
                }
                // The header row has no value of its own; the adapter is given the whole details
                // object, and this happens before setNewData below.
                contactAdapter.setOrderPsgDetails(orderPsgDetails)
            }

        }
        contactAdapter.setNewData(items)
    }

    /**
     * 通知设置
     */
    private fun buildNotifySettings() {
        val items = mutableListOf<CellItemOrderEntity>().apply {
            // Because `when` takes the first matching branch, each code lands in at most one
            // group. Codes not listed add no toggle rows. Every toggle uses fieldType 3 and takes
            // its checked state from the matching IsSend flag of the bean.
            when (businessType) {
                1, 6, 10, 13, 19 -> {
                    CellItemOrderEntity(-2).apply {
                        title = ResourceHelper.getAppString(string.TicketingSMS)
                        fieldType = 3
                        isChecked = orderPsgDetails.IsSendIssuedSms
                        add(this)
                    }

                    CellItemOrderEntity(-5).apply {
                        title = ResourceHelper.getAppString(string.TicketingMail)
                        fieldType = 3
                        isChecked = orderPsgDetails.IsSendIssuedEmail
                        add(this)
                    }
                }
                2, 11, 14, 10006 -> {
                    // Only the titles change with isTaxi; the checked state always comes from the
                    // confirm flags. isTaxi is true only when businessType equals
                    // BusinessOptions.Car.
                    val isTaxi = businessType == BusinessOptions.Car
                    CellItemOrderEntity(-3).apply {
                        title =
                            ResourceHelper.getAppString(if (isTaxi) string.IsSendReceiveSms else string.ConfirmSMS)
                        fieldType = 3
                        isChecked = orderPsgDetails.IsSendConfirmSms
                        add(this)
                    }

                    CellItemOrderEntity(-6).apply {
                        title =
                            ResourceHelper.getAppString(if (isTaxi) string.IsSendReceiveEmail else string.ConfirmMail)
                        fieldType = 3
                        isChecked = orderPsgDetails.IsSendConfirmEmail
                        add(this)
                    }
                }
                // These groups reuse the -3 and -6 codes but are bound to the refund flags instead
                // of the confirm flags.
                12, 16 -> {
                    CellItemOrderEntity(-3).apply {
                        title = ResourceHelper.getAppString(string.WhetherToSendARefundSuccessfulSMS)
                        fieldType = 3
                        isChecked = orderPsgDetails.IsSendRefundSms
                        add(this)
                    }

                    CellItemOrderEntity(-6).apply {
                        title =
                            ResourceHelper.getAppString(string.WhetherToSendARefundSuccessfulMail)
                        fieldType = 3
                        isChecked = orderPsgDetails.IsSendRefundEmail
                        add(this)
                    }
                }
                21 -> {
                    CellItemOrderEntity(-3).apply {
                        title = ResourceHelper.getAppString(string.HotelIsSendRefundSms)
                        fieldType = 3
                        isChecked = orderPsgDetails.IsSendRefundSms
                        add(this)
                    }

                    CellItemOrderEntity(-6).apply {
                        title = ResourceHelper.getAppString(string.HotelIsSendRefundEmail)
                        fieldType = 3
                        isChecked = orderPsgDetails.IsSendRefundEmail
                        add(this)
                    }
                }
            }
        }

        // Rows whose isDisplay is false are dropped before display, so the visible count can be
        // lower than the count built above.
        val filterItems = items.filter { it.isDisplay }.toList()
        notifyAdapter.setNewData(filterItems.toMutableList())
        // The whole notice block is hidden when no rows remain, for example with businessType -1
        // or any code not handled above.
        binding.llNoticeInfo.visibility = if (filterItems.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * 根据业务类型设置不同标题
     */
    private fun titleByBusinessType() {
        // These groups differ from the notification groups: 10 gets PassengerVehicle here but the
        // issued-ticket toggles there, and 22, 17, 20 and -19 have no toggles at all.
        val title = when (businessType) {
            1, 6, 12, 13, 16, 19, 10006 -> {
                ResourceHelper.getAppString(string.PassengerFlight)
            }
            2, 11, 21, 22 -> {
                ResourceHelper.getAppString(string.Roomer)
            }
            10, 14 -> {
                ResourceHelper.getAppString(string.PassengerVehicle)
            }
            -19, 17, 20 -> {
                ResourceHelper.getAppString(string.Traveler)
            }
            else -> {
                ResourceHelper.getAppString(string.Passenger)
            }
        }
        binding.topBarContainer.setTitle(title)
    }
    /**
     * 解析出行人信息
     */
    private fun loadOrderPsgDetails(): OrderPsgDetailsBean {
        // A fresh empty bean is passed as the fallback, and the later builders dereference the
        // result without null checks.
        return IntentExtras.getObject(
            intent,
            "OrderPassengerInfo",
            OrderPsgDetailsBean::class.java,
            OrderPsgDetailsBean()
        )
    }


}
