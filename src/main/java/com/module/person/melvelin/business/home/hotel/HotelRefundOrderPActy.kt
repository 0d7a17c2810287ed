/*
 * Drives a screen for refunding part or all of a hotel order. On start it reads the order ID and
 * an international flag from the intent and asks the presenter for the order; the success callback
 * then fills the hotel header, the stay-date cell, the room-count cell and a grid of guests. The
 * user may narrow the dates within the order's own stay, pick how many rooms to return and tick
 * guests, and changing the room count resets every tick. The room count sets both the upper and
 * lower bound on ticked guests, checked again on the next-step button before the save request; a
 * successful save posts an event, opens the order details and closes the screen.
 */
package com.module.person.melvelin.business.home.hotel

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.base.app.core.model.entity.hotel.order.HotelRefundResult
import com.base.app.core.model.entity.hotel.order.OrderHotelInfoEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestEntity
import com.base.app.core.model.params.hotel.domestic.HotelSaveRefundParams
import com.base.app.core.third.router.SkipOrderCenter
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.event.XEventBus
import com.module.person.melvelin.R
import com.module.person.melvelin.databinding.PActyHotelOrderRefundBinding
import com.module.person.melvelin.mvp.contract.hotel.HotelRefundOrderContract
import com.module.person.melvelin.mvp.presenter.hotel.HotelRefundOrderPresenter
import com.base.app.core.R as CoreR
import com.custom.widget.R as CR

/**
 * Describe：酒店退单
 */
class HotelRefundOrderPActy :
    BaseMvpActy<PActyHotelOrderRefundBinding, HotelRefundOrderPresenter>(R.layout.p_acty_hotel_order_refund),
    HotelRefundOrderContract.View, View.OnClickListener {

    /**
     * Built on first use, which also attaches it to the guest grid with three columns; that first
     * use is the initQuickTraveler call made once the order has arrived.
     */
    private val quickGuestAdapter: QuickGuestAdapter by lazy {
        QuickGuestAdapter(quickTravelerList).apply {
            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                details?.let {
                    val listTemp = quickTravelerList
                    if (null != listTemp) {
                        if (listTemp.size > position) {
                            // A ticked guest can always change, but an unticked one only while
                            // fewer than limitCount are ticked; with limitCount 3 and three
                            // ticked, tapping a fourth shows the limit toast instead.
                            if (listTemp[position].isSelect || selectGuestIDs.size < limitCount) {
                                listTemp[position].setSelect()
                                // Redraws every item so the grid shows the new flag; the ticked
                                // count is not stored but read back from the flags by
                                // selectGuestIDs.
                                quickGuestAdapter.notifyDataSetChanged()
                            } else {
                                ToastUtils.showShort(
                                    ResUtils.getStrXX(
                                        CoreR.string.CanOnlySelectUpToXpassengers_x_x,
                                        limitCount,
                                        ResUtils.getStr(CoreR.string.Roomer)
                                    )
                                )
                            }
                        }
                    }
                }
            }

            binding.run {
                rvQuickTraveler.let { rv ->
                    rv.layoutManager = GridLayoutManager(this@HotelRefundOrderPActy.context, 3)
                    rv.setHasFixedSize(true)
                    rv.isNestedScrollingEnabled = false
                    rv.adapter = this@apply
                }
            }
        }
    }
    /**
     * Read from the intent in initData and used only to choose the order-type code passed when
     * opening the order details after a save.
     */
    private var isInternational = false
    /**
     * Null until the presenter returns the order; the click handlers skip their work and
     * limitCount yields 0 while it is null.
     */
    private var details: HotelOrderDetails? = null
    /**
     * Rooms being returned, between 1 and the order's roomAmount; starts at the order's count and
     * is changed only by the room picker.
     */
    private var roomAmount = 0
    /**
     * When the order has guests this is the same list object as details.guests, so selection flags
     * are written onto the order's own guest entities.
     */
    private var quickTravelerList: MutableList<HotelGuestEntity>? = null

    //入住到日历
    private var checkInDate = 0L
    /**
     * Chosen stay dates in milliseconds; they start as the order's dates, can be narrowed through
     * the calendar, and are sent as year-month-day strings.
     */
    private var checkOutDate = 0L

    override fun createBinding(): PActyHotelOrderRefundBinding {
        return PActyHotelOrderRefundBinding.inflate(layoutInflater)
    }

    override fun isStatusBarEnabled(): Boolean = true
    override fun createPresenter(): HotelRefundOrderPresenter {
        return HotelRefundOrderPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        // Stays visible until a non-null order reaches getHotelRefundInitInfoSuccess, which hides
        // it; a null result leaves it shown.
        binding.vContainer.visibility = View.VISIBLE


        binding.apply {

            cellSmallTime.setOnClickListener(this@HotelRefundOrderPActy)
            cellSmallRoom.setOnClickListener(this@HotelRefundOrderPActy)

            bottomPriceDetails.setBottomDetailsView(bottomPriceNextStep)
            bottomPriceNextStep.setExtendDetailListener { }
            bottomPriceNextStep.setShowPrice(false)
            bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
            // The next-step button runs the guest-count checks in nextAction, which either shows a
            // toast or sends the save request.
            bottomPriceNextStep.setNextStepListener {
                binding.bottomPriceDetails.toggleDetails(true)
                hideKeyboard()
                nextAction()
            }
        }
    }

    override fun initData() {
        intent.run {
            isInternational = IntentHelper.getBoolean(this, "isInternational", false)
            val orderId = IntentHelper.getString(this, "orderID")
            // The presenter answers through getHotelRefundInitInfoSuccess.
            mPresenter.getHotelRefundInitInfo(orderId)
        }
    }

    /**
     * 初始化订单信息
     */
    private fun initHotelInfo(hotelInfo: OrderHotelInfoEntity) {
        details?.run {
            binding.tvHotelName.text = hotelInfo.hotelName

            // Inside details?.run the order is the nearest receiver, so roomAmount, checkInDate,
            // checkOutDate, nightAmount and cancelRuleV2 here are the order's own values, not the
            // activity's chosen fields; the header shows the booking as made.
            val roomAmountStr = ResUtils.getIntX(CoreR.string.Room_x, roomAmount)
            binding.tvHotelType.text = "$roomAmountStr ${hotelInfo.roomType}"
            binding.tvHotelRoomInfo.text = hotelInfo.roomInfo
            binding.tvHotelDate.text = ResUtils.getStrXXXXX(
                CoreR.string.CheckInToCheckoutNight_x_x_x_x_x,
                DateTools.convertForStr(checkInDate, "MM月dd日"),DateTools.getWeekForStr(checkInDate),
                DateTools.convertForStr(checkOutDate, "MM月dd日"),DateTools.getWeekForStr(checkOutDate),
                nightAmount.toString()
            )

            binding.llHotelCancelRule.visibility = View.VISIBLE
            // A missing cancel rule leaves the section visible with empty text.
            binding.tvHotelCancelRule.text = cancelRuleV2?.cancelRuleDesc ?: ""
        }
    }

    @SuppressLint("NotifyDataSetChanged", "UseCompatLoadingForDrawables")
    private fun initQuickTraveler(guests: MutableList<HotelGuestEntity>?) {
        var newList = guests ?: ArrayList()

        // Every guest gets the same flag, all ticked when every room of the order is being
        // returned and all unticked otherwise, so any earlier ticks are dropped.
        var selectAll = onlyMostRoom()
        newList.forEach { it.isSelect = selectAll }

        quickTravelerList = newList
        // First call here creates the adapter and binds it to the grid.
        quickGuestAdapter.setNewData(quickTravelerList)
    }

    override fun onClick(view: View) {
        // Ignores taps that follow the previous one too quickly.
        if (ClickDelayUtils.isFastDoubleClick()) return
        hideKeyboard()
        when (view.id) {
            R.id.cell_small_time -> details?.let {
                // The calendar is bounded by the order's original dates and opens on the currently
                // chosen range; a new range is stored in the date fields and shown with its night
                // count.
                CalendarPicker.getInstance().initCalendar()
                    .setStartDate(DateTools.convertToMillis(it.checkInDate)).setEndDate(
                        DateTools.convertToMillis(it.checkOutDate)
                    ).setCurDate(checkInDate).setLeaveDate(checkOutDate)
                    .setTitle(resources.getString(CoreR.string.SelectDate))
                    .setNeedPrice(false).setOnCalendarRangeChooseListener { startDate, endDate ->
                        //选择日期区间
                        checkInDate = startDate.timeInMillis
                        checkOutDate = endDate.timeInMillis
                        //到店离店时间
                        val timeDesc = ResUtils.getStrXXX(
                            CoreR.string.CheckInToCheckoutNight_x_x_x,
                            DateTools.convertToStr(checkInDate, "MM月dd日"),
                            DateTools.convertToStr(checkOutDate, "MM月dd日"),
                            DateTools.differentDays(checkInDate, checkOutDate).toString()
                        )

                        binding.cellSmallTime.setValue(timeDesc)
                    }.show(this as FragmentActivity, 5)
            }
            R.id.cell_small_room -> details?.let {
                val dataList: MutableList<SelectEntity<Int>> = ArrayList()
                // Offers 1 up to the order's room count, so an order of 3 rooms lists 1, 2 and 3;
                // an order with roomAmount 0 gives an empty list.
                for (number in 1..it.roomAmount) {
                    dataList.add(SelectEntity(number, ResUtils.getIntX(CoreR.string.Room_x, number)))
                }
                //显示底部选择器
                BottomSelectDialog(context as Activity) { _, data ->
                    //选择房间数
                    roomAmount = data.type
                    binding.cellSmallRoom.setValue(data.title)
                    // A new room count changes limitCount and minCount, so the guest ticks are
                    // reset to match it.
                    initQuickTraveler(details?.guests)
                }.setDefault(binding.cellSmallRoom.value).build(dataList)
            }
        }
    }


    /**
     * 获取待退房的房间信息
     */
    override fun getHotelRefundInitInfoSuccess(details: HotelOrderDetails?) {
        // A null order returns early, leaving details null and the container visible.
        if (details == null) return
        this.details = details
        binding.vContainer.visibility = View.GONE

        initHotelInfo(details.hotelInfo)

        // The chosen dates start as the order's full stay.
        checkInDate = DateTools.convertToMillis(details.checkInDate)
        checkOutDate = DateTools.convertToMillis(details.checkOutDate)
        val timeDesc = ResUtils.getStrXXX(
            CoreR.string.CheckInToCheckoutNight_x_x_x,
            DateTools.convertToStr(checkInDate, "MM月dd日"),
            DateTools.convertToStr(checkOutDate, "MM月dd日"),
            DateTools.differentDays(checkInDate, checkOutDate).toString()
        )
        binding.cellSmallTime.setValue(timeDesc)

        // Starts with every room returned, so onlyMostRoom is true and initQuickTraveler ticks
        // every guest.
        roomAmount = details.roomAmount
        binding.cellSmallRoom.setValue(ResUtils.getIntX(CoreR.string.Room_x, details.roomAmount))

        initQuickTraveler(details.guests)
    }

    //最多可选入住人数：入住人数减去不退的房间数
    private val limitCount: Int
        get() = quickTravelerList?.let {
            // Guests minus the rooms being kept: 5 guests on a 3-room order returning 1 room keeps
            // 2 rooms, so at most 3 can be ticked. Yields 0 while the list or the order is
            // missing.
            details?.let { e -> it.size - (e.roomAmount - roomAmount) } ?: 0
        } ?: 0

    //最少需要退几个入住人
    private val minCount: Int
        get() = if (onlyMostRoom()) limitCount else roomAmount

    //是否切切只能选择全部入住人信息
    private fun onlyMostRoom(): Boolean {
        // True only when the returned count equals the order's count; then minCount equals
        // limitCount, the whole guest list, so every guest must be ticked, otherwise at least one
        // guest per returned room is required.
        return details?.let { it.roomAmount == roomAmount } ?: false
    }

    //选中入住人ids
    private val selectGuestIDs: MutableList<String>
        get() {
            // Rebuilt from the flags on every read, so each use in nextAction and in the tap
            // handler scans the list again and gets a fresh list.
            val orderPersonIDs: MutableList<String> = ArrayList()
            quickTravelerList?.let { list ->
                if (list.size > 0) {
                    for (entity: HotelGuestEntity in list) {
                        if (entity.isSelect) orderPersonIDs.add(entity.orderPersonID)
                    }
                }
            }
            return orderPersonIDs
        }

    private fun nextAction() {
        // Checks run in this order, so an empty selection gets its own message first; returning 2
        // of 3 rooms with 4 guests needs at least 2 ticked and allows at most 4 - 1 = 3.
        when {

            (selectGuestIDs.size == 0) -> {
                ToastUtils.showShort(CoreR.string.PleaseSelectGuest)
            }
            (selectGuestIDs.size < minCount) -> {
                ToastUtils.showShort(
                    ResUtils.getIntX(
                        CoreR.string.ChooseAtLeastXPeople_x,
                        minCount
                    )
                )
            }
            selectGuestIDs.size > limitCount -> {
                ToastUtils.showShort(
                    ResUtils.getStrXX(
                        CoreR.string.CanOnlySelectUpToXpassengers_x_x,
                        limitCount,
                        ResUtils.getStr(CoreR.string.Roomer)
                    )
                )
            }
            else -> {
                val params: HotelSaveRefundParams = HotelSaveRefundParams().apply {
                    // Reaching this branch needs a ticked guest, which only exists once an order
                    // has loaded, so details is set here.
                    originOrderID = details?.orderID
                    roomAmount = this@HotelRefundOrderPActy.roomAmount
                    checkInDate  = DateTools.forYMD(this@HotelRefundOrderPActy.checkInDate)
                    checkOutDate = DateTools.forYMD(this@HotelRefundOrderPActy.checkOutDate)
                    // Receives a fresh list of the ticked guests' orderPersonID values.
                    orderPernsonIDs = selectGuestIDs
                    // The reason is taken as the reason cell's current value.
                    refundReason = binding.cellSmallReason.value
                }

                mPresenter.saveHotelRefundOrder(params)
            }
        }
    }

    override fun saveHotelRefundOrderSuccess(entity: HotelRefundResult?) {
        // Posts an empty MessageEvent before leaving, then opens the new refund order's details
        // with the id from the result, which may be null.
        XEventBus.getDefault().post(MessageEvent())
        SkipOrderCenter.HSP.toOrderDetails(if (isInternational) 22 else 21, entity?.id)
        finish()
        ToastUtils.showShort(CoreR.string.SubmitSucceed)
    }


    private class QuickGuestAdapter(data: MutableList<HotelGuestEntity>?) :
        BaseQuickAdapter<HotelGuestEntity, BaseViewHolder>(
            R.layout.p_adapter_quick_select_item,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: HotelGuestEntity) {
            val isSelect: Boolean = item.isSelect
            // Each row mirrors isSelect: the frame's selected state and the name colour switch
            // together, iv_select is gone while the guest is ticked, and iv_warning is always
            // shown.
            helper.getView<View>(R.id.fl_select).isSelected = item.isSelect
            helper.setGone(R.id.iv_select, item.isSelect).setText(R.id.tv_name, item.name)
                .setGone(R.id.iv_warning, false).setTextColor(
                    R.id.tv_name, context.getColor(if (isSelect) CR.color.red_0 else CR.color.black_0)
                )
        }
    }
}
