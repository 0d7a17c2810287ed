/*
 * Shows a full-screen filter form for an order list and hands the edited filter back through a
 * callback when the user taps Query. `build` stores the business type and filter, then shows the
 * dialog; `initEvent` wires clicks and text callbacks, and `initData` picks the visible cells and
 * their titles before filling them from the filter. Text cells write into `orderFilter` as the
 * user types, while the pay-type, order-type and date cells open pickers whose results are stored
 * in the same `orderFilter`. That shared entity is what Query passes to `listener`, and Clear
 * replaces it with a fresh one.
 */
package com.module.person.melvelin.dialog.home.order

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.widget.bar.TitleBar
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import com.base.app.core.R as CoreR

import java.util.ArrayList

/**
 * `listener` may be null, in which case Query only closes the dialog. `context` is passed to
 * `BaseDialog` with `true`.
 */
class OrderFliterDialog(context: Activity, private val listener: ((OrderFilterEntity) -> Unit)?) : BaseDialog(context, true) {
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val cellHotelPayType: CellTextView by bindView(R.id.cell_hotel_pay_type)
    private val cellPsgName: CellInputView by bindView(R.id.cell_psg_name)
    private val cellHotelName: CellInputView by bindView(R.id.cell_hotel_name)
    private val cellOrderNo: CellInputView by bindView(R.id.cell_order_no)
    private val cellBookDate: CellTextView by bindView(R.id.cell_book_date)
    private val cellOrderDate: CellTextView by bindView(R.id.cell_order_date)
    private val cellOrderType: CellTextView by bindView(R.id.cell_order_type)
    private val tvClear: TextView by bindView(R.id.tv_clear)
    private val tvQuery: TextView by bindView(R.id.tv_query)

    /**
     * Chooses which branch of `initData` runs and is passed to every new `OrderFilterEntity`.
     */
    private var businessType = 0
    /**
     * The single filter the form edits. It is null only until `build` runs; `initFilterDate`
     * always leaves it non-null, which is why that method can use `!!`.
     */
    private var orderFilter: OrderFilterEntity? = null
    /**
     * Options for the order-type picker, set only through `setOrderTypeList`; null is replaced by
     * an empty list when the picker opens.
     */
    private var orderTypeList: List<SelectEntity<*>>? = null
    private var orderTypeTitle: String? = null

    /**
     * Both fields are assigned before `setContentView` and `show` so that `initData`, which reads
     * them, sees the caller's values. The form works on an entity built from `businessType` and
     * the given filter, which may be null, and the caller only gets results back through
     * `listener`.
     */
    fun build(businessType: Int, orderFilter: OrderFilterEntity?) {
        this.businessType = businessType
        this.orderFilter = OrderFilterEntity(businessType, orderFilter)
        setContentView(R.layout.p_dialog_filter_order)
        show()
    }

    /**
     * Returns `this` so it can be chained before `build`. The values are read only when the
     * order-type cell is tapped, so they must be set before that tap.
     */
    fun setOrderTypeList(orderTypeTitle: String?, orderTypeList: List<SelectEntity<*>>?): OrderFliterDialog {
        this.orderTypeTitle = orderTypeTitle
        this.orderTypeList = orderTypeList
        return this
    }

    /**
     * The dialog itself handles every click in `onClick`. The three text cells have no click
     * handling: their callbacks copy each edit straight into `orderFilter`, so Query needs no
     * separate step to collect their text.
     */
    override fun initEvent() {
        topBar.setBackClickListener(this)
        cellHotelPayType.setOnClickListener(this)
        cellBookDate.setOnClickListener(this)
        cellOrderDate.setOnClickListener(this)
        cellOrderType.setOnClickListener(this)
        tvClear.setOnClickListener(this)
        tvQuery.setOnClickListener(this)

        // The safe call makes edits that arrive while `orderFilter` is null be dropped.
        cellPsgName.setEditTextCallback { s -> orderFilter?.psgName = s }
        cellOrderNo.setEditTextCallback { s -> orderFilter?.orderNo = s }
        cellHotelName.setEditTextCallback { s -> orderFilter?.hotelName = s }
    }

    /**
     * For a type not listed in the `when`, the cells keep the titles, hints and visibility from
     * the layout. Visibility for the type, hotel and order-date cells is then set for every type.
     * Example: the order-type cell shows only when `businessType` equals
     * `BusinessOptions.Invoice`.
     */
    override fun initData() {
        // Titles, hints and visible cells depend on the business type
        when (businessType) {
            -15 -> {
                cellPsgName.visibility = View.GONE
                // Unlike -14, this type keeps the order-number and book-date cells visible while
                // hiding the name cell.
                cellOrderNo.visibility = View.VISIBLE
                cellBookDate.visibility = View.VISIBLE
                cellBookDate.setTitle(getString(CoreR.string.ApplicationDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.ApplicationDate)))
            }
            -14 -> {
                cellPsgName.visibility = View.GONE
                cellOrderNo.visibility = View.GONE
                cellBookDate.setTitle(getString(CoreR.string.OrderDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.OrderDate)))
            }
            1, 6 -> {
                cellPsgName.setTitle(getString(CoreR.string.PassengerFlightName))
                cellPsgName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.PassengerFlightName)))
                cellOrderNo.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.OrderNumber)))
                cellBookDate.setTitle(getString(CoreR.string.OrderDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.OrderDate)))
                cellOrderDate.setTitle(getString(CoreR.string.FlightDate))
                cellOrderDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.FlightDate)))
            }
            12 -> {
                cellPsgName.setTitle(getString(CoreR.string.PassengerFlightName))
                cellPsgName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.PassengerFlightName)))
                cellOrderNo.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.OrderNumber)))
                cellBookDate.setTitle(getString(CoreR.string.ApplicationDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.ApplicationDate)))
                cellOrderDate.setTitle(getString(CoreR.string.FlightDate))
                cellOrderDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.FlightDate)))
            }
            10, 14 -> {
                cellPsgName.setTitle(getString(CoreR.string.PassengerVehicleName))
                cellPsgName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.PassengerVehicleName)))
                cellOrderNo.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.OrderNumber)))
                cellBookDate.setTitle(getString(CoreR.string.OrderDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.OrderDate)))
                cellOrderDate.setTitle(getString(CoreR.string.DepartureDate))
                cellOrderDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.DepartureDate)))
            }
            2 -> {
                cellPsgName.setTitle(getString(CoreR.string.RoomerName))
                cellPsgName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.RoomerName)))
                cellOrderNo.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.OrderNumber)))
                cellBookDate.setTitle(getString(CoreR.string.OrderDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.OrderDate)))
                cellOrderDate.setTitle(getString(CoreR.string.CheckInDate))
                cellOrderDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.CheckInDate)))
            }
            -8 -> {
                cellPsgName.visibility = View.GONE
                cellBookDate.setTitle(getString(CoreR.string.Date))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.Date)))
            }
            15 -> {
                cellPsgName.setTitle(getString(CoreR.string.DinerName))
                cellPsgName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.DinerName)))
                cellOrderNo.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.OrderNumber)))
                cellBookDate.setTitle(getString(CoreR.string.OrderDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.OrderDate)))
            }
            10006 -> {
                cellPsgName.setTitle(getString(CoreR.string.PassengerFlightName))
                cellPsgName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.PassengerFlightName)))
                cellOrderNo.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.OrderNumber)))
                cellBookDate.setTitle(getString(CoreR.string.CreationDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.CreationDate)))
                cellOrderDate.setTitle(getString(CoreR.string.FlightDate))
                cellOrderDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.FlightDate)))
            }
        }

        cellOrderType.visibility = if (businessType == BusinessOptions.Invoice) View.VISIBLE else View.GONE
        cellHotelPayType.visibility = if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel) View.VISIBLE else View.GONE
        cellHotelName.visibility = if (businessType == BusinessOptions.Hotel) View.VISIBLE else View.GONE
        // The hint is set for every type, even when the cell is hidden.
        cellHotelName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.HotelName)))
        // These five types hide the second date cell, so only the book date can be filtered.
        cellOrderDate.visibility = if (businessType == BusinessOptions.Meals || businessType == BusinessOptions.PrePayment || businessType == BusinessOptions.IntlFlightEnquiry || businessType == BusinessOptions.WalletRecharge || businessType == BusinessOptions.Invoice) View.GONE else View.VISIBLE
        // Fills every cell from the current filter, so a filter passed to `build` appears
        // pre-filled.
        initFilterDate(orderFilter)
    }

    /**
     * Passing null resets the form: a new `OrderFilterEntity(businessType)` replaces the old one,
     * and every cell is re-rendered from it. Clear uses this path, and the date picker calls it
     * with the existing filter just to refresh the displayed values.
     */
    private fun initFilterDate(filter: OrderFilterEntity?) {
        orderFilter = filter ?: OrderFilterEntity(businessType)

        cellHotelPayType.value = HsUtil.getHotelPayTypeAbbr(orderFilter!!.hotelPayType)
        cellPsgName.setValue(orderFilter!!.psgName)
        cellOrderNo.setValue(orderFilter!!.orderNo)
        cellHotelName.setValue(orderFilter!!.hotelName)
        // The `true`/`false` flag selects the book-date or order-date range, matching the flag
        // used by `chooseDate`.
        cellBookDate.value = orderFilter!!.getDateRange(true)
        cellOrderDate.value = orderFilter!!.getDateRange(false)
        cellOrderType.value = orderFilter!!.orderValue
    }

    /**
     * The fast-double-click check runs before any dispatch, so a second quick tap never opens a
     * second picker or sends the query twice.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }

        when (id) {
            // The back icon's id comes from the title bar's own resource package, not this
            // module's `R`.
            com.custom.widget.R.id.iv_bar_back -> { dismiss() }
            R.id.cell_hotel_pay_type -> { selectHotelPayType() }
            R.id.cell_order_type -> { selectOrderType() }
            R.id.cell_book_date -> { chooseDate(true) }
            R.id.cell_order_date -> { chooseDate(false) }
            R.id.tv_clear -> { initFilterDate(null) }
            R.id.tv_query -> {
                // Falls back to a fresh default filter so the listener never receives null; the
                // dialog closes right after.
                listener?.invoke(orderFilter ?: OrderFilterEntity(businessType))
                dismiss()
            }
        }
    }

    /**
     * 酒店支付类型
     */
    private fun selectHotelPayType() {
        // The ids 0, 1 and 2 are stored as the hotel pay type; the chosen title is shown in the
        // cell directly.
        val list = ArrayList<SelectEntity<*>>()
        list.add(SelectEntity<Any>(0, getString(CoreR.string.All)))
        list.add(SelectEntity<Any>(1, getString(CoreR.string.OnlinePayment_1)))
        list.add(SelectEntity<Any>(2, getString(CoreR.string.PayAtTheStore)))

        // The cell's current text is passed as the keyword to the picker. Choosing an item updates
        // both the filter and the cell, without a full re-render.
        BottomSelectDialog(getActivity()) { _, item ->
            orderFilter?.setHotelPayType(item.type)
            cellHotelPayType.value = item.title
        }.setTitleText(getString(CoreR.string.PayType)).setClose(true)
            .setKeyword(cellHotelPayType.value).showWithItems(list)
    }

    /**
     * 订单类型
     */
    private fun selectOrderType() {
        // Ensures the picker gets a non-null list even when `setOrderTypeList` was never called or
        // was given null.
        if (orderTypeList == null) {
            orderTypeList = ArrayList()
        }

        // Both the type and its title are stored, because `initFilterDate` later shows
        // `orderValue` in the cell instead of looking up the type again.
        BottomSelectDialog(getActivity()) { _, item ->
            orderFilter?.setOrderType(item.type)
            orderFilter?.setOrderValue(item.title)
            cellOrderType.value = item.title
        }.setTitleText(orderTypeTitle).setClose(true)
            .setKeyword(cellOrderType.value).showWithItems(orderTypeList?.toMutableList())
    }

    /**
     * 时间选择
     */
    private fun chooseDate(isBookDate: Boolean) {
        // The book-date range starts 12 months back and ends now; the order-date range starts 6
        // months back and ends 6 months ahead. When the filter has no dates, the start defaults to
        // 0L and the end to -1L.
        CalendarPicker.getInstance().initCalendar()
            .setStartMonth(if (isBookDate) -12 else -6)
            .setEndDate(if (isBookDate) DateTools.currentTimeMillis() else DateTools.getTimeAddMonth(6))
            .setCurDate(orderFilter?.getFilterDate(isBookDate, true) ?: 0L)
            .setLeaveDate(orderFilter?.getFilterDate(isBookDate, false) ?: -1L)
            .setTitle(getString(CoreR.string.SelectDate)).setNeedPrice(false)
            .setOnCalendarRangeChooseListener { startEntity, endEntity ->
                orderFilter?.setDateRange(isBookDate, startEntity, endEntity)
                // After a range is chosen, the filter stores it and then the whole form is
                // refreshed from the filter, so the date cell shows the range text formatted by
                // `getDateRange`.
                initFilterDate(orderFilter)
            }
            .show(getActivity() as FragmentActivity, 4)
    }

    /**
     * Supplies the style resource that `BaseDialog` uses to animate this dialog in and out.
     */
    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }
}
