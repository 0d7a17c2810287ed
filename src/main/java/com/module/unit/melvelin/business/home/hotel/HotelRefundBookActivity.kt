/*
 * Lets a user file a refund (chargeback) for a hotel order. initData reads the order ID and the
 * international flag from the intent and asks the presenter for refund init info.
 * getHotelRefundInitInfoSuccess keeps that info in refundInit, fills the hotel header and builds
 * the form cells: a date cell always, and a room-count cell only for refundType 1. For any other
 * refundType it shows the per-room guest list instead. Cell pickers write into checkInDate,
 * checkOutDate and roomAmount, which nextAction later reads to build HotelSaveRefundParams,
 * confirm and save; on success the screen posts a refresh event, opens the order details and
 * closes.
 */
package com.module.unit.melvelin.business.home.hotel

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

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
import com.base.app.core.widget.calendar.model.CalendarEntity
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
import com.module.unit.melvelin.business.home.hotel.adapter.HotelRefundRoomItemAdapter
import com.module.unit.melvelin.components.otherInfo.adapter.BookCellItemAdapter
import com.module.unit.melvelin.databinding.ActyHotelRefundBookBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelRefundBookContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelRefundBookPresenter

/**
 * @Describe 酒店退单预订
 */
class HotelRefundBookActivity : BaseMvpActy<ActyHotelRefundBookBinding, HotelRefundBookPresenter>(com.module.unit.melvelin.R.layout.acty_hotel_refund_book), HotelRefundBookContract.View {

    /**
     * llContainer hands focus to vForceView when tapped; vForceView is made visible and focusable
     * only inside forcefullyTakeFocus.
     */
    private val llContainer: LinearLayout? by bindView(com.module.unit.melvelin.R.id.ll_container)
    private val vForceView: View? by bindView(com.module.unit.melvelin.R.id.v_force_view)

    /**
     * Read from the "isInternational" extra; it affects whether the English hotel name is shown
     * and picks product type 22 (true) or 21 (false) after saving.
     */
    private var isIntl = false

    /**
     * Created on first access, which also wires rvOtherInfo. Taps do nothing until init info has
     * arrived or when the cell shows no arrow.
     */
    private val editInfoAdapter by lazy {
        val adapter = BookCellItemAdapter(arrayListOf()) { item, adapter, isButton ->
            val itemData = item
            if (refundInit == null || !itemData.isDisplayArrow) return@BookCellItemAdapter
            // Focus is moved first so an active EditText gives up focus and the keyboard hides
            // before a picker opens.
            forcefullyTakeFocus()
            when (itemData.type) {
                // Type 17 is the chargeback time cell; the chosen range is shown as text in the
                // cell.
                17 -> {
                    choiceDate {
                        itemData.value = it
                        adapter.notifyDataSetChanged()
                    }
                }
                // Type 18 is the room-count cell, only added when refundType is 1.
                18 -> {
                    BottomPickerHsDialog(context as Activity) { selected ->
                        roomAmount = selected.type
                        itemData.value = selected.title
                        adapter.notifyDataSetChanged()
                    }.setTitle(ResJavaUtils.getStr(R.string.ChargebackRoom)).setDefault(itemData.value).build(arrayListOf<SelectEntity>().apply {
                        // This local shadows the field. With an init roomAmount of 3, the options
                        // are Room 1..3 with types 1, 2 and 3; with 0 or null the range 1..0 is
                        // empty, so no options are listed.
                        val roomAmount = refundInit?.roomAmount ?: 0
                        (1..roomAmount).forEach {
                            add(SelectEntity(it, ResJavaUtils.getIntX(R.string.Room_x, it)))
                        }
                    })
                }
            }
        }
        binding.rvOtherInfo.layoutManager = LinearLayoutManager(context)
        binding.rvOtherInfo.setHasFixedSize(true)
        binding.rvOtherInfo.isNestedScrollingEnabled = false
        binding.rvOtherInfo.adapter = adapter
        return@lazy adapter
    }

    private val guestByRoomAdapter by lazy {
        val adapter = HotelRefundRoomItemAdapter(arrayListOf())
        // A tap toggles the selection of that room entry; the whole list is redrawn, and fast
        // repeat taps are ignored.
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            ClickDelayUtils.isFastDoubleClick {
                (itemAdapter.getItem(position) as HotelOrderGuestByRoomEntity?)?.setSelect()
                adapter.notifyDataSetChanged()
            }
        }
        binding.rvGuest.layoutManager = LinearLayoutManager(context)
        binding.rvGuest.setHasFixedSize(true)
        binding.rvGuest.isNestedScrollingEnabled = false
        binding.rvGuest.adapter = adapter
        return@lazy adapter
    }


    override fun initEvent() {
        super.initEvent()
        // vContainer stays visible until getHotelRefundInitInfoSuccess hides it.
        binding.vContainer.visibility = View.VISIBLE
        // Hidden until the init result shows that rooms must be picked one by one.
        binding.llGuestSelect.visibility = View.GONE

        binding.tvNextStep.setOnClickListener { ClickDelayUtils.isFastDoubleClick { nextAction() } }

        binding.tvReasonNumber.text = "0/100"
        binding.etReason.addTextChangedListener {
            // The counter follows the current length, e.g. 37 characters shows "37/100".
            binding.tvReasonNumber.text = "${it.length}/100"
        }
        // Starts collapsed.
        refreshTipView()

        // Kept hidden until the tip text has been laid out and measured in
        // getHotelRefundInitInfoSuccess.
        binding.llToggle.visibility = View.GONE
        binding.llToggle.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { refreshTipView(!isExtend) }
        }
        llContainer?.setOnClickListener {
            forcefullyTakeFocus()
        }
        // Whenever focus moves to anything that is not an EditText, including vForceView or null,
        // the keyboard is hidden.
        llContainer?.viewTreeObserver?.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            if (newFocus !is EditText) {
                hideInput()
            }
        }
    }

    private var isExtend = false
    /**
     * The flag is stored so the toggle click can flip it. Collapsed shows 2 lines with the arrow
     * at 270°, expanded shows 10 lines at 90°; a call with no argument collapses.
     */
    private fun refreshTipView(isExtend: Boolean = false) {
        this.isExtend = isExtend
        binding.tvTip.maxLines = if (isExtend) 10 else 2
        binding.ivToggle.rotation = if (isExtend) 90f else 270f
        binding.tvToggle.text = ResJavaUtils.getStr(if (isExtend) R.string.PackUp else R.string.Unfold)
    }


    override fun createBinding(): ActyHotelRefundBookBinding {
        return ActyHotelRefundBookBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelRefundBookPresenter {
        return HotelRefundBookPresenter()
    }


    override fun initData() {
        val intent = intent
        isIntl = IntentHelper.getBoolean(intent, "isInternational", false)
        val orderID = IntentHelper.getString(intent, "orderID")
        // The presenter answers through getHotelRefundInitInfoSuccess.
        mPresenter.getHotelRefundInitInfo(orderID)
    }

    private var refundInit: HotelRefundInitInfo? = null
    /**
     * A null result still builds the form: an empty tip, only the date cell, and the guest list
     * with null rooms.
     */
    override fun getHotelRefundInitInfoSuccess(result: HotelRefundInitInfo?) {
        binding.vContainer.visibility = View.GONE
        this.refundInit = result

        // tips
        val remind = result?.applyRefundRemind ?: ""
        binding.tvTip.text = remind
        binding.flTip.visibility = if (StrJavaUtil.isNotEmpty(remind)) View.VISIBLE else View.GONE
        // Posted so lineCount is read after layout; the toggle appears only when the text needs
        // more than the 2 collapsed lines.
        binding.tvTip.post {
            binding.llToggle.visibility = if (binding.tvTip.lineCount > 2) View.VISIBLE else View.GONE
        }

        // 酒店信息
        refreshHotelInfo(result)

        // 表单配置信息
        val editAlter = arrayListOf<BookCellInfoEntity>()
        val chargeEntity = BookCellInfoEntity(17).apply {
            title = ResJavaUtils.getStr(R.string.ChargebackTime)
            fieldType = 1
            required = true
        }
        editAlter.add(chargeEntity)
        // refundType 1 is a whole-order refund, where the user picks a room count instead of
        // single rooms.
        if (result != null && result.refundType == 1) {
            val roomEntity = BookCellInfoEntity(18).apply {
                title = ResJavaUtils.getStr(R.string.ChargebackRoom)
                fieldType = 1
                required = true
            }

            editAlter.add(roomEntity)
        }
        editInfoAdapter.setNewData(editAlter)

        // 按房间选择入住人
        if (result == null || result.refundType != 1) {
            binding.llGuestSelect.visibility = View.VISIBLE
            guestByRoomAdapter.setNewData(result?.rooms)
        }
    }


    /**
     * Epoch millis, 0 until the user picks a range in choiceDate; nextAction sends them formatted
     * by forYMD.
     */
    private var checkInDate: Long = 0
    private var checkOutDate: Long = 0
    private var roomAmount = 0
    /**
     * The calendar is limited to the order's check-in/check-out span and reopens on the last
     * chosen range. The listener gets text built from both dates and the night count from
     * differentDays, e.g. two days apart gives "2".
     */
    private fun choiceDate(listener: ((String) -> Unit)? = null) {
        CalendarPicker.getInstance().initCalendar()
            .setStartDate(DateTools.convertToMillis(refundInit?.checkInDate))
            .setEndDate(DateTools.convertToMillis(refundInit?.checkOutDate))
            .setCurDate(checkInDate)
            .setLeaveDate(checkOutDate)
            .setTitle(resources.getString(R.string.SelectDate))
            .setNeedPrice(false)
            .setOnCalendarRangeChooseListener { start: CalendarEntity, end: CalendarEntity ->
                checkInDate = start.timeInMillis
                checkOutDate = end.timeInMillis
                val strXXX = ResJavaUtils.getStrXXX(R.string.CheckInToCheckoutNight_x_x_x,
                    DateTools.convertToStr(checkInDate, "MM月dd日"),
                    DateTools.convertToStr(checkOutDate, "MM月dd日"),
                    DateTools.differentDays(checkInDate, checkOutDate).toString())
                listener?.invoke(strXXX)
            }.show(this, 5)
    }


    private fun refreshHotelInfo(container: HotelRefundInitInfo?) {
        // 退单酒店信息
        val hotelInfo = container?.hotelInfo

        // 判断酒店名称是否与英文一致
        val hotelNameNotLang = SPUtil.isLanguageEN() || StrJavaUtil.equals(hotelInfo?.hotelName, hotelInfo?.hotelNameEN)
        val hotelInfoName = if (hotelNameNotLang) hotelInfo?.hotelNameEN ?: "" else hotelInfo?.hotelName ?: ""

        // 酒店信息
        binding.tvHotelName.text = hotelInfoName
        binding.tvHotelNameEn.text = hotelInfo?.hotelNameEN ?: ""
        // The English line is also hidden for domestic orders when the UI is Chinese.
        binding.tvHotelNameEn.visibility = if ((!isIntl && SPUtil.isLanguageCH()) || hotelNameNotLang) View.GONE else View.VISIBLE
        binding.tvHotelAddress.text = hotelInfo?.hotelAddress
        // The image is only loaded when a URL exists.
        if (StrJavaUtil.isNotEmpty(hotelInfo?.introductionImageUrl)) {
            XGlide.getDefault().with(context).setRadius(3).setDefaultImg(R.mipmap.hotel_error_small).show(binding.ivRoom, hotelInfo?.introductionImageUrl)
        }

        // 房型信息
        val roonType = hotelInfo?.roomType ?: ""
        // Falls back to 1 room, so a roomType "Deluxe" with roomAmount 2 shows "Deluxe·" plus the
        // Room_x text for 2.
        val num = container?.roomAmount ?: 1
        binding.tvHotelRoomName.text = "${roonType}·${ResJavaUtils.getIntX(R.string.Room_x, num)}"
        // Each "|" separator in roomInfo is drawn in the line colour.
        TextSpanTools.create(hotelInfo?.roomInfo).setTextColorAll("|", Colors.color_line).showIn(binding.tvHotelRoomInfo)

        // 入离时间
        binding.tvCheckInDate.text = StrJavaUtil.appendTo(DateTools.convertForStr(container?.checkInDate, "MM月dd日"), " ", DateTools.getWeekForStr(container?.checkInDate))
        binding.tvCheckInTime.text = hotelInfo?.checkInTimeDesc ?: ""
        binding.tvCheckOutDate.text = StrJavaUtil.appendTo(DateTools.convertForStr(container?.checkOutDate, "MM月dd日"), " ", DateTools.getWeekForStr(container?.checkOutDate))
        binding.tvCheckOutTime.text = hotelInfo?.checkOutTimeDesc ?: ""
        binding.tvNight.text = ResJavaUtils.getStrX(R.string.TotalNights, container?.nightAmount?.toString() ?: "")

        // 入住、离店时间描述都有时才显示
        val timeVisibility = if (StrJavaUtil.isNotEmpty(hotelInfo?.checkInTimeDesc) && StrJavaUtil.isNotEmpty(hotelInfo?.checkOutTimeDesc)) View.VISIBLE else View.GONE
        binding.tvCheckInTime.visibility = timeVisibility
        binding.tvCheckOutTime.visibility = timeVisibility

        // 事件点击
        binding.tvHotelAddressCopy.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                HsUtil.copy(hotelInfo?.hotelAddress)
            }
        }
    }


    /**
     * Runs the checks in order, builds the request and saves only after the user confirms.
     */
    private fun nextAction() {
        hideInput()
        // Turns on the adapter's check state; the method stops here when the adapter reports
        // incomplete cells.
        editInfoAdapter.setCheck(true)
        if (editInfoAdapter.isIncompleteOtherInfo()) return
        val params = HotelSaveRefundParams()
        // For a whole-order refund, roomAmount comes from the type-18 picker and the guest IDs
        // come from the init info as they are.
        if (refundInit?.refundType == 1) {// 退整单
            params.roomAmount = roomAmount
            params.orderPernsonIDs = refundInit?.guestIDs
        } else {
            // For a partial refund at least one room is needed, and the room count equals the
            // number of selected rooms.
            val selectRooms = guestByRoomAdapter.selectRooms
            if (selectRooms.size == 0) {
                ToastUtils.showShort(ResJavaUtils.getStr(R.string.PleaseCancelRoomSelectTitle))
                return
            }
            params.roomAmount = selectRooms.size
            params.orderPernsonIDs = guestByRoomAdapter.selectGuestIDs
            params.refundRoomNos = selectRooms
        }
        params.originOrderID = refundInit?.orderID
        params.checkInDate = DateTools.forYMD(checkInDate)
        params.checkOutDate = DateTools.forYMD(checkOutDate)
        params.refundReason = binding.etReason.value
        // The presenter is only called from the confirm dialog's listener.
        HsAlertDialog(context as Activity, R.string.AreYouSureToSubmit).setListener {
            mPresenter.saveHotelRefundOrder(params)
        }.build()
    }

    override fun saveHotelRefundOrderSuccess(result: HotelRefundResult?) {
        //发送刷新消息
        XEventBus.getDefault().post(MessageEvent())
        val productType = if (isIntl) 22 else 21
        HsOrderCenter.HSU.toOrderDetails(productType, result?.refundOrderID)
        finish()
        ToastUtils.showShort(R.string.SubmitSucceed)
    }



    // 焦点处理 +++++++++++++++++++++++++++++++++++++++++

    private fun forcefullyTakeFocus() {
        // Hides the keyboard, then makes vForceView focusable and gives it focus so any EditText
        // loses it; the global focus listener then also hides input.
        hideInput()
        vForceView?.visibility = View.VISIBLE
        vForceView?.isFocusable = true
        vForceView?.isFocusableInTouchMode = true
        vForceView?.requestFocus()
    }
}
