/*
 * Runs the screen where a user asks for a refund on part of a hotel order by picking a date range
 * inside the booked stay, a number of rooms and the guests the refund covers. After initData asks
 * the presenter for the order, getHotelRefundInitInfoSuccess stores it, fills the header, seeds
 * dates and room count from the order, builds the guest grid and requests a fee quote. Each later
 * change of dates or rooms requests a new quote through getHotelRefundFee, and
 * checkHotelRefundOrderFeeSuccess shows its total in the bottom bar. The next-step button checks
 * the guest selection against counts derived from roomAmount, then sends HotelSaveRefundParams; on
 * success it posts an event, opens the refund order and finishes.
 */
package com.module.unit.melvelin.business.home.hotel

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.base.app.core.model.entity.hotel.order.HotelOrderDetails
import com.base.app.core.model.entity.hotel.order.HotelRefundFeeEntity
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
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyHotelOrderRefundBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelRefundOrderContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelRefundOrderPresenter

class HotelRefundOrderActivity : BaseMvpActy<ActyHotelOrderRefundBinding, HotelRefundOrderPresenter>(R.layout.acty_hotel_order_refund), HotelRefundOrderContract.View, View.OnClickListener {

    /**
     * Millisecond bounds of the chosen refund range; they stay 0 until the order loads, then start
     * at the booked stay.
     */
    private var checkInDate: Long = 0L
    private var checkOutDate: Long = 0L
    /**
     * The same list instance is handed to the adapter, so toggling isSelect on an item and calling
     * notifyDataSetChanged is enough to redraw it.
     */
    private var quickTravelerList: MutableList<HotelGuestEntity>? = null
    /**
     * Rooms chosen for refund, picked from 1 up to the order's roomAmount.
     */
    private var roomAmount = 0

    /**
     * Null until the order loads; the click handlers, fee request and limit checks do nothing or
     * return 0 while it is null.
     */
    private var details: HotelOrderDetails? = null
    /**
     * Latest quote; its totalPrice becomes totalRefundPrice on submit, or 0.0 if no quote has
     * arrived.
     */
    private var refundFee: HotelRefundFeeEntity? = null

    /**
     * Chooses the order-centre category after a successful submit: 22 when true, 21 otherwise.
     */
    private var isInternational = false

    override fun createBinding(): ActyHotelOrderRefundBinding {
        return ActyHotelOrderRefundBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelRefundOrderPresenter {
        return HotelRefundOrderPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        // This view stays visible until the order arrives and is hidden in
        // getHotelRefundInitInfoSuccess.
        binding.vContainer.visibility = View.VISIBLE

        binding.cellSmallTime.setOnClickListener(this)
        binding.cellSmallRoom.setOnClickListener(this)

        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.setExtendDetailListener { }
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // Collapses the price details and hides the keyboard before validation, so a failing check
        // leaves the form visible.
        binding.bottomPriceNextStep.setNextStepListener {
            binding.bottomPriceDetails.toggleDetails(true)
            hideKeyboard()
            nextAction()
        }
    }

    override fun initData() {
        val intent = intent

        isInternational = IntentHelper.getBoolean(intent, "isInternational", false)

        val orderID = IntentHelper.getString(intent, "orderID")
        // The reply comes back through getHotelRefundInitInfoSuccess.
        mPresenter.getHotelRefundInitInfo(orderID)
    }


    private fun initHotelInfo(hotelInfo: OrderHotelInfoEntity) {
        binding.tvHotelName.text = hotelInfo.hotelName
        // The room count in the header uses the order's total rooms, not the number chosen for
        // refund.
        binding.tvHotelType.text = ResUtils.getIntX(com.base.app.core.R.string.Room_x, details?.roomAmount ?: 0) + " " + hotelInfo.roomType
        binding.tvHotelRoomInfo.text = hotelInfo.roomInfo
        binding.tvHotelDate.text = ResUtils.getStrXXXXX(com.base.app.core.R.string.CheckInToCheckoutNight_x_x_x_x_x, DateTools.convertForStr(details?.checkInDate, "MM月dd日"), DateTools.getWeekForStr(details?.checkInDate), DateTools.convertForStr(details?.checkOutDate, "MM月dd日"), DateTools.getWeekForStr(details?.checkOutDate), details?.nightAmount.toString())

        binding.llHotelCancelRule.visibility = View.VISIBLE
        // The over-deadline reminder, when present, takes the place of the generic cancellation
        // rule text.
        if (StrUtil.isNotEmpty(details?.moreThanCancelTimeApplyRefundRemind)) {
            binding.tvHotelCancelRule.text = details?.moreThanCancelTimeApplyRefundRemind ?: ""
        } else {
            binding.tvHotelCancelRule.text = details?.cancelRuleV2?.cancelRuleDesc ?: ""
        }
    }


    /**
     * A null guest list becomes an empty one, so the adapter and the selection helpers never see
     * null after this call.
     */
    private fun initQuickTraveler(guests: MutableList<HotelGuestEntity>?) {
        val resultList = guests ?: mutableListOf()

        // Every guest starts selected only when all rooms are refunded; otherwise all start
        // cleared, so each room change resets the selection.
        resultList.forEach { e -> e.isSelect = onlyMostRoom() }

        quickTravelerList = resultList
        quickGuestAdapter.setNewData(quickTravelerList)
    }

    /**
     * Created on first use inside initQuickTraveler, which also attaches it to the three-column
     * grid.
     */
    private val quickGuestAdapter by lazy {
        val adapter = QuickGuestAdapter(quickTravelerList)
        adapter.setOnItemClickListener { _, _, position ->
            if (details == null || quickTravelerList == null) return@setOnItemClickListener
            if (quickTravelerList?.size!! > position) {
                val item = quickTravelerList?.get(position)
                // Deselecting is always allowed; selecting a new guest is refused once the count
                // reaches getLimitCount, e.g. 3 selected with a limit of 3 shows the toast.
                if (!item?.isSelect!! && getSelectGuestIDs().size >= getLimitCount()) {
                    ToastUtils.showShort(ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, getLimitCount(), ResUtils.getStr(com.base.app.core.R.string.Roomer)))
                    return@setOnItemClickListener
                }
                item.setSelect()
                adapter.notifyDataSetChanged()
            }
        }

        binding.rvQuickTraveler.apply {
            layoutManager = GridLayoutManager(this@HotelRefundOrderActivity.context, 3)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        return@lazy adapter
    }

    override fun onClick(view: View) {
        // Taps too close together are ignored.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        hideKeyboard()
        when (view.id) {
            R.id.cell_small_time -> {
                if (details == null) return
                // The calendar is limited to the booked stay and opens on the current range; a new
                // range updates the cell and requests a new fee.
                CalendarPicker.getInstance().initCalendar().setStartDate(DateTools.convertToMillis(details?.checkInDate)).setEndDate(DateTools.convertToMillis(details?.checkOutDate)).setCurDate(checkInDate).setLeaveDate(checkOutDate).setTitle(resources.getString(com.base.app.core.R.string.SelectDate)).setNeedPrice(false).setOnCalendarRangeChooseListener { start, end ->
                    checkInDate = start.timeInMillis
                    checkOutDate = end.timeInMillis
                    val strForData = ResUtils.getStrXXX(com.base.app.core.R.string.CheckInToCheckoutNight_x_x_x, DateTools.convertToStr(checkInDate, "MM月dd日"), DateTools.convertToStr(checkOutDate, "MM月dd日"), DateTools.differentDays(checkInDate, checkOutDate).toString())
                    binding.cellSmallTime.setValue(strForData)

                    getHotelRefundFee()
                }.show(this, 5)
            }
            R.id.cell_small_room -> {
                if (details == null) return
                val items: MutableList<SelectEntity<*>> = java.util.ArrayList()
                // One option per room in the order, labelled with the same Room_x text as the
                // cell.
                for (i in 1..details!!.roomAmount!!) {
                    items.add(SelectEntity<Any>(i, ResUtils.getIntX(com.base.app.core.R.string.Room_x, i)))
                }
                BottomSelectDialog(context) { _, item: SelectEntity<*> ->
                    roomAmount = item.type
                    binding.cellSmallRoom.setValue(item.title)

                    // Guests are reset before the quote because preselection depends on whether
                    // every room is now refunded.
                    initQuickTraveler(details?.guests)
                    getHotelRefundFee()
                }.setDefault(binding.cellSmallRoom.value).build(items)
            }
        }
    }

    override fun getHotelRefundInitInfoSuccess(details: HotelOrderDetails) {
        if (details != null) {
            this.details = details

            binding.vContainer.visibility = View.GONE
            initHotelInfo(details.hotelInfo)

            checkInDate = DateTools.convertToMillis(details.checkInDate)
            checkOutDate = DateTools.convertToMillis(details.checkOutDate)
            val strForData = ResUtils.getStrXXX(com.base.app.core.R.string.CheckInToCheckoutNight_x_x_x, DateTools.convertToStr(checkInDate, "MM月dd日"), DateTools.convertToStr(checkOutDate, "MM月dd日"), DateTools.differentDays(checkInDate, checkOutDate).toString())
            binding.cellSmallTime.setValue(strForData)

            // Starts with every room chosen, so onlyMostRoom is true and all guests come
            // preselected.
            roomAmount = details.roomAmount!!
            binding.cellSmallRoom.setValue(ResUtils.getIntX(com.base.app.core.R.string.Room_x, roomAmount))

            initQuickTraveler(details.guests)
            getHotelRefundFee()

            if (StrUtil.isNotEmpty(details.moreThanCancelTimeApplyRefundRemind))
                // The reminder is also shown as a dialog as soon as the order loads.
                HsAlertWarnDialog(context, details.moreThanCancelTimeApplyRefundRemind).build()
        }
    }

    override fun checkHotelRefundOrderFeeSuccess(result: HotelRefundFeeEntity) {
        refundFee = result
        if (result != null)
            binding.bottomPriceNextStep.setTotalPrice(StrUtil.doubleToStr(result.totalPrice))

        // The price appears only when a quote exists and it is marked for display.
        binding.bottomPriceNextStep.setShowPrice(result != null && result.isDisplay)
    }

    private fun getHotelRefundFee() {
        // Sends the current order, room count and millisecond range; before the order loads this
        // does nothing.
        if (details != null) mPresenter.checkHotelRefundOrderFee(details!!.orderID, roomAmount, checkInDate, checkOutDate)
    }

    /**
     * Upper bound of selectable guests: all guests minus the rooms kept. With 4 guests, 2 rooms
     * and 1 refunded, 4 - (2 - 1) = 3; refunding both gives 4.
     */
    private fun getLimitCount(): Int {
        if (quickTravelerList != null && details != null) {
            return quickTravelerList!!.size - (details?.roomAmount!! - roomAmount)
        }
        return 0
    }

    /**
     * Refunding every room requires selecting up to the limit, which is then all guests; otherwise
     * at least one guest per refunded room. With 1 of 2 rooms refunded, min is 1 and max is 3.
     */
    private fun getMinCount(): Int {
        return if (onlyMostRoom()) getLimitCount() else roomAmount
    }

    private fun onlyMostRoom() = details != null && details?.roomAmount == roomAmount

    /**
     * Checks run in this order: nothing selected, fewer than the minimum, more than the limit; the
     * first failing one shows its toast and stops.
     */
    private fun nextAction() {
        if (getSelectGuestIDs().size == 0) {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectGuest)
            return
        }
        if (getSelectGuestIDs().size < getMinCount()) {
            ToastUtils.showShort(ResUtils.getIntX(com.base.app.core.R.string.ChooseAtLeastXPeople_x, getMinCount()))
            return
        }
        if (getSelectGuestIDs().size > getLimitCount()) {
            ToastUtils.showShort(ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, getLimitCount(), ResUtils.getStr(com.base.app.core.R.string.Roomer)))
            return
        }

        // Dates go out through DateTools.forYMD and the reason is whatever cellSmallReason
        // currently holds.
        val params = HotelSaveRefundParams().apply {
            originOrderID = details?.orderID
            roomAmount = this@HotelRefundOrderActivity.roomAmount
            checkInDate = DateTools.forYMD(this@HotelRefundOrderActivity.checkInDate)
            checkOutDate = DateTools.forYMD(this@HotelRefundOrderActivity.checkOutDate)
            orderPernsonIDs = getSelectGuestIDs()
            refundReason = binding.cellSmallReason.value
            totalRefundPrice = refundFee?.totalPrice ?: 0.0
        }

        mPresenter.saveHotelRefundOrder(params)
    }

    override fun saveHotelRefundOrderSuccess(entity: HotelRefundResult) {
        // The event is posted before leaving so listeners can react to the new refund.
        XEventBus.getDefault().post(MessageEvent())

        val category = if (isInternational) 22 else 21

        SkipOrderCenter.HSU.toOrderDetails(category, entity?.refundOrderID)
        finish()

        ToastUtils.showShort(com.base.app.core.R.string.SubmitSucceed)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Collects orderPersonID of each selected guest in list order; the result is empty when the
     * list is null or empty.
     */
    private fun getSelectGuestIDs(): MutableList<String> {
        val accountIDs: MutableList<String> = ArrayList()
        if (quickTravelerList != null && quickTravelerList!!.size > 0) {
            for (condition in quickTravelerList!!) {
                if (condition.isSelect) {
                    accountIDs.add(condition.orderPersonID!!)
                }
            }
        }
        return accountIDs
    }

    /**
     * Each cell shows selection through fl_select's selected state and a red name, unselected
     * names are black.
     */
    private class QuickGuestAdapter(data: MutableList<HotelGuestEntity>?) : BaseQuickAdapter<HotelGuestEntity, BaseViewHolder>(R.layout.u_adapter_quick_select_item, data) {
        override fun convert(holder: BaseViewHolder, item: HotelGuestEntity) {
            val isSelected = item.isSelect

            holder.getView<View>(R.id.fl_select).isSelected = item.isSelect
            holder.setGone(R.id.iv_select, item.isSelect)
                    .setText(R.id.tv_name, item.name)
                    .setGone(R.id.iv_warning, false)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (isSelected) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.black_0))
        }
    }
}
