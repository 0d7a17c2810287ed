/*
 * Shows a refund form for a hotel order and submits it. initData reads the order ID from the
 * intent and asks the presenter for refund info. getHotelRefundInitInfoSuccess then fills in the
 * hotel summary, the reminder tip and the form cells. When refundType is 1, the user picks a
 * number of rooms and every guest ID is sent. Otherwise the user picks rooms and guests in a list.
 * The fields refundInit, checkInDate, checkOutDate and roomAmount are filled by the callbacks and
 * read by nextAction, which sends the request only after the user confirms.
 */
package com.module.person.melvelin.business.home.hotel

import android.app.Activity
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.R
import com.base.app.core.model.entity.hotel.order.HotelOrderGuestByRoomEntity
import com.base.app.core.model.entity.hotel.order.HotelRefundInitInfo
import com.base.app.core.model.entity.hotel.order.HotelRefundResult
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.base.app.core.third.router.HsOrderCenter
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.picker.BottomPickerHsDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.constants.Colors
import com.custom.util.ClickDelayUtils
import com.custom.util.ToastUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.widget.HsAlertDialog
import com.module.person.melvelin.business.home.hotel.adapter.HotelRefundRoomItemAdapter
import com.module.person.melvelin.components.otherInfo.adapter.BookCellItemPAdapter
import com.module.person.melvelin.databinding.PActyHotelRefundBookBinding
import com.module.person.melvelin.mvp.contract.hotel.HotelRefundBookContract
import com.module.person.melvelin.mvp.presenter.hotel.HotelRefundBookPresenter

/**
 * The View side of HotelRefundBookContract; the presenter answers through the two Success
 * callbacks below.
 */
class HotelRefundBookPActy : BaseMvpActy<PActyHotelRefundBookBinding, HotelRefundBookPresenter>(com.module.person.melvelin.R.layout.p_acty_hotel_refund_book), HotelRefundBookContract.View {

    /**
     * Null until the init callback runs; while it is null, form cell taps do nothing and
     * nextAction takes the per-room branch.
     */
    private var refundInit: HotelRefundInitInfo? = null
    private var isExtend = false
    /**
     * Set from the "isInternational" extra; it controls whether the English hotel name is shown
     * and which product type is opened after submitting.
     */
    private var isIntl = false
    /**
     * Millisecond range that only the calendar callback sets; it stays 0 until a range is picked,
     * and nextAction sends it as dates.
     */
    private var checkInDate = 0L
    private var checkOutDate = 0L
    /**
     * Room count chosen in the picker; nextAction sends it only when refundType is 1.
     */
    private var roomAmount = 0

    /**
     * Lazy; its first use in getHotelRefundInitInfoSuccess also attaches it to rvOtherInfo through
     * also.
     */
    private val editInfoAdapter: BookCellItemPAdapter by lazy {
        BookCellItemPAdapter(ArrayList()) { entity, adapter, _ ->
            val refundBook = refundInit ?: return@BookCellItemPAdapter
            // Cells drawn without an arrow ignore taps.
            if (!entity.isDisplayArrow) return@BookCellItemPAdapter
            when (entity.type) {
                // Type 17 is the chargeback time cell built in getHotelRefundInitInfoSuccess; its
                // value becomes the formatted range text.
                17 -> {
                    choiceDate { s ->
                        entity.value = s
                        adapter.notifyDataSetChanged()
                    }
                }

                18 -> {
                    // This local shadows the field: it is the order's total room count, while the
                    // field keeps the count the user chose.
                    val roomAmount = refundBook.roomAmount
                    val data = ArrayList<SelectEntity<*>>()
                    // Offers options 1 to roomAmount; for example, 3 rooms gives entries with
                    // types 1, 2 and 3, and 0 gives an empty picker.
                    if (roomAmount >= 1) {
                        for (i in 1..roomAmount) {
                            data.add(SelectEntity<Any>(i, ResJavaUtils.getIntX(R.string.Room_x, i)))
                        }
                    }
                    BottomPickerHsDialog(context as Activity) {
                        // The chosen entry's type is the room count itself.
                        this@HotelRefundBookPActy.roomAmount = it.type
                        entity.value = it.title
                        adapter.notifyDataSetChanged()
                    }
                        .setTitle(ResJavaUtils.getStr(R.string.ChargebackRoom))
                        .setDefault(entity.value)
                        .build(data)
                }
            }
        }.also {
            binding.rvOtherInfo.layoutManager = LinearLayoutManager(context)
            binding.rvOtherInfo.setHasFixedSize(true)
            binding.rvOtherInfo.isNestedScrollingEnabled = false
            binding.rvOtherInfo.adapter = it
        }
    }

    /**
     * Same lazy pattern: the first access binds rvGuest.
     */
    private val guestByRoomAdapter: HotelRefundRoomItemAdapter by lazy {
        HotelRefundRoomItemAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position ->
                ClickDelayUtils.isFastDoubleClick {
                    (adapter.getItem(position) as HotelOrderGuestByRoomEntity?)?.setSelect()
                    this@apply.notifyDataSetChanged()
                }
            }
            binding.rvGuest.layoutManager = LinearLayoutManager(context)
            binding.rvGuest.setHasFixedSize(true)
            binding.rvGuest.isNestedScrollingEnabled = false
            binding.rvGuest.adapter = this
        }
    }

    override fun createBinding() = PActyHotelRefundBookBinding.inflate(layoutInflater)

    override fun createPresenter(): HotelRefundBookPresenter {
        return HotelRefundBookPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        // The container stays visible until init info arrives; the guest section stays hidden
        // until the refund type is known.
        binding.vContainer.isVisible = true
        binding.llGuestSelect.isVisible = false

        // 下一步：校验并提交退订
        binding.tvNextStep.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { nextAction() }
        }

        // Shows the current length over 100; for example, 37 characters display as "37/100".
        binding.tvReasonNumber.text = "0/100"
        binding.etReason.addTextChangedListener {
            binding.tvReasonNumber.text = "${it.length}/100"
        }

        refreshTipView()

        // 展开，收起
        binding.llToggle.isVisible = false
        binding.llToggle.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                refreshTipView(!isExtend)
            }
        }

    }

    /**
     * The default false collapses the tip: 2 lines and the arrow at 270°; expanded gives 10 lines
     * and 90°.
     */
    private fun refreshTipView(isExtend: Boolean = false) {
        this.isExtend = isExtend
        binding.tvTip.maxLines = if (isExtend) 10 else 2
        binding.ivToggle.rotation = if (isExtend) 90f else 270f
        binding.tvToggle.text = ResJavaUtils.getStr(if (isExtend) R.string.PackUp else R.string.Unfold)
    }

    override fun initData() {
        val intent = intent
        isIntl = IntentHelper.getBoolean(intent, "isInternational", false)
        val orderID = IntentHelper.getString(intent, "orderID")

        // The order ID goes to the presenter as read, even when the extra is missing.
        this.mPresenter.getHotelRefundInitInfo(orderID)
    }

    override fun getHotelRefundInitInfoSuccess(refundInit: HotelRefundInitInfo?) {
        // Hides the container that was made visible in initEvent.
        binding.vContainer.isVisible = false

        this.refundInit = refundInit
        // A null refundInit or reminder gives an empty tip, which hides flTip.
        val tip = refundInit?.applyRefundRemind ?: ""
        binding.tvTip.text = tip
        binding.flTip.isVisible = StrJavaUtil.isNotEmpty(tip)
        // Posted so lineCount reflects the new text after layout; the toggle appears only above 2
        // lines.
        binding.tvTip.post {
            binding.llToggle.isVisible = binding.tvTip.lineCount > 2
        }

        // details & hotel
        refreshHotelInfo(refundInit)

        // The time cell is always added; the room count cell only when refundType is 1.
        val data = ArrayList<BookCellInfoEntity>()
        val chargeTimeEntity = BookCellInfoEntity(17).apply {
            title = ResJavaUtils.getStr(R.string.ChargebackTime)
            fieldType = 1
            isRequired = true
        }
        data.add(chargeTimeEntity)

        // refundType 为 1 时需选择退订房间数
        if (refundInit != null && refundInit.refundType == 1) {
            val chargeRoomEntity = BookCellInfoEntity(18).apply {
                title = ResJavaUtils.getStr(R.string.ChargebackRoom)
                fieldType = 1
                isRequired = true
            }
            data.add(chargeRoomEntity)
        }
        editInfoAdapter.setNewData(data)

        // 其他退订类型按房间选择入住人
        if (refundInit == null || refundInit.refundType != 1) {
            binding.llGuestSelect.isVisible = true
            guestByRoomAdapter.setNewData(refundInit?.rooms)
        }

    }


    private fun refreshHotelInfo(details: HotelRefundInitInfo?) {
        val hotelInfo = details?.hotelInfo
        // 语言是英文 || 酒店名=酒店英文名，则只显示英文
        val justShowEN = SPUtil.isLanguageEN() || StrJavaUtil.equals(hotelInfo?.hotelName, hotelInfo?.hotelNameEN)
        binding.tvHotelName.text = if (justShowEN) hotelInfo?.hotelNameEN ?: "" else hotelInfo?.hotelName ?: ""
        binding.tvHotelNameEn.text = hotelInfo?.hotelNameEN ?: ""
        // The English line shows unless the order is domestic with a Chinese UI, or justShowEN
        // holds; an international order in Chinese with two different names shows it.
        binding.tvHotelNameEn.isVisible = !(!isIntl && SPUtil.isLanguageCH()) && !justShowEN
        binding.tvHotelAddress.text = hotelInfo?.hotelAddress

        // The image is loaded only for a non-empty URL.
        if (StrJavaUtil.isNotEmpty(hotelInfo?.introductionImageUrl)) {
            XGlide.getDefault().with(context).setRadius(3).setDefaultImg(R.mipmap.hotel_error_small).show(binding.ivRoom, hotelInfo?.introductionImageUrl)
        }
        // With no details, the room count label falls back to 1.
        binding.tvHotelRoomName.text = (hotelInfo?.roomType ?: "") + "·" + ResJavaUtils.getIntX(R.string.Room_x, details?.roomAmount ?: 1)
        TextSpanTools.create(hotelInfo?.roomInfo).setTextColorAll("|", Colors.color_line).showIn(binding.tvHotelRoomInfo)
        binding.tvCheckInDate.text = StrJavaUtil.appendTo(DateTools.convertForStr(details?.checkInDate, "MM月dd日"), " ", DateTools.getWeekForStr(details?.checkInDate))
        binding.tvCheckInTime.text = hotelInfo?.checkInTimeDesc ?: ""
        binding.tvCheckOutDate.text = StrJavaUtil.appendTo(DateTools.convertForStr(details?.checkOutDate, "MM月dd日"), " ", DateTools.getWeekForStr(details?.checkOutDate))
        binding.tvCheckOutTime.text = hotelInfo?.checkOutTimeDesc ?: ""
        binding.tvNight.text = ResJavaUtils.getStrX(R.string.TotalNights, details?.nightAmount?.toString() ?: "")

        // Both time labels hide unless both descriptions are present.
        val inOutVisible = StrJavaUtil.isNotEmpty(hotelInfo?.checkInTimeDesc) && StrJavaUtil.isNotEmpty(hotelInfo?.checkOutTimeDesc)
        binding.tvCheckInTime.visibility = if (inOutVisible) View.VISIBLE else View.GONE
        binding.tvCheckOutTime.visibility = if (inOutVisible) View.VISIBLE else View.GONE
        // The listener captures this call's hotelInfo, so each refresh replaces it.
        binding.tvHotelAddressCopy.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HsUtil.copy(hotelInfo?.hotelAddress)
            }
        }
    }

    /**
     * The calendar is limited to the order's stay, and the last picked range is preselected (0
     * before any pick).
     */
    private fun choiceDate(listener: ((String) -> Unit)? = null) {
        val instance = CalendarPicker.getInstance().initCalendar()
        val startDate = DateTools.convertToMillis(refundInit?.checkInDate)
        val endDate = DateTools.convertToMillis(refundInit?.checkOutDate)
        instance
            .setStartDate(startDate)
            .setEndDate(endDate)
            .setCurDate(checkInDate)
            .setLeaveDate(checkOutDate)
            .setTitle(resources.getString(R.string.SelectDate))
            .setNeedPrice(false)
            .setOnCalendarRangeChooseListener { startC, endC ->
                checkInDate = startC.timeInMillis
                // The range is stored before building the label, so nextAction sends the same
                // dates that are shown.
                checkOutDate = endC.timeInMillis

                // The label holds both dates as month/day plus the night count from differentDays.
                listener?.invoke(ResJavaUtils.getStrXXX(R.string.CheckInToCheckoutNight_x_x_x, DateTools.convertToStr(checkInDate, "MM月dd日"), DateTools.convertToStr(checkOutDate, "MM月dd日"), "${DateTools.differentDays(checkInDate, checkOutDate)}"))
            }.show(this, 5)
    }

    private fun nextAction() {
        // 非空判断
        editInfoAdapter.setCheck(true)
        if (editInfoAdapter.isIncompleteOtherInfo()) return

        val saveHotelRefundParams = HotelSaveRefundParams()
        // Uses the same condition as getHotelRefundInitInfoSuccess, so the branch matches the
        // cells that were built.
        if (refundInit != null && refundInit?.refundType == 1) {
            // 按所选房间数退订
            saveHotelRefundParams.roomAmount = roomAmount
            // All guest IDs from the init info are sent, not a selection.
            saveHotelRefundParams.orderPernsonIDs = refundInit?.guestIDs
        } else {
            // 按所选房间及入住人退订
            val selectRooms = guestByRoomAdapter.getSelectRooms()
            // With no room selected, a toast is shown and nothing is sent.
            if (selectRooms.size == 0) {
                ToastUtils.showShort(ResJavaUtils.getStr(R.string.PleaseCancelRoomSelectTitle))
                return
            }

            // For example, two selected rooms give roomAmount 2.
            saveHotelRefundParams.roomAmount = selectRooms.size
            saveHotelRefundParams.orderPernsonIDs = guestByRoomAdapter.getSelectGuestIDs()
            saveHotelRefundParams.refundRoomNos = selectRooms
        }
        saveHotelRefundParams.originOrderID = refundInit?.orderID
        saveHotelRefundParams.checkInDate = DateTools.forYMD(checkInDate)
        saveHotelRefundParams.checkOutDate = DateTools.forYMD(checkOutDate)
        saveHotelRefundParams.refundReason = binding.etReason.value

        // The request is sent only when the user confirms the dialog.
        HsAlertDialog(context as Activity, R.string.AreYouSureToSubmit).setListener {
            mPresenter.saveHotelRefundOrder(saveHotelRefundParams)
        }.build()
    }

    override fun saveHotelRefundOrderSuccess(result: HotelRefundResult?) {
        // Posts a MessageEvent for subscribers, opens the new refund order's details (22 if
        // international, otherwise 21), then closes this screen.
        XEventBus.getDefault().post(MessageEvent())
        val productType = if (isIntl) 22 else 21
        HsOrderCenter.HSP.toOrderDetails(productType, result?.refundOrderID)
        finish()
        ToastUtils.showShort(R.string.SubmitSucceed)
    }

}
