/*
 * Shows a slide-in filter form for an order list and keeps the edited values in one working
 * OrderFilterEntity that is handed back when the user taps Query. The caller creates the dialog
 * with a listener, can add order-type choices with setOrderTypeList, and then calls build, which
 * stores the business type and a new filter entity before setting the layout and showing the
 * dialog. initData picks which cells are visible and how they are labelled from the business type,
 * then copies the filter's fields into the cells. Text cells write each edit straight into the
 * filter, and the picker and calendar callbacks write the chosen value into both the filter and
 * the cell. Clear swaps in a fresh filter.
 */
package com.module.unit.melvelin.dialog.home.order

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.model.CalendarEntity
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
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR
import com.lib.app.core.R as LibR

/**
 * listener is nullable; when it is null, Query only dismisses the dialog and the filter is
 * discarded.
 */
class OrderFliterDialog(context: Activity, private val listener: ((OrderFilterEntity) -> Unit)?) : BaseDialog(context, true) {

    /**
     * The default of 0 matches no branch of the when in initData, so no titles or hints are set
     * there.
     */
    private var businessType = 0
    /**
     * This is the working filter that every input callback edits in place and that Query passes to
     * listener; every write uses ?. and is dropped while it is null.
     */
    private var orderFilter: OrderFilterEntity? = null
    /**
     * The title and items for the order-type picker; they are read each time that cell is tapped,
     * not when the dialog is built.
     */
    private var orderTypeTitle: String? = null
    private var orderTypeList: List<SelectEntity<*>>? = null

    /**
     * Both fields are assigned before setContentView and show, so they are already set when the
     * view setup code reads them.
     */
    fun build(businessType: Int, orderFilter: OrderFilterEntity?) {
        this.businessType = businessType
        // Creates a new entity from businessType and the given filter, so later edits go to this
        // new object.
        this.orderFilter = OrderFilterEntity(businessType, orderFilter)
        setContentView(R.layout.u_dialog_filter_order)
        show()
    }

    /**
     * Returns this so it can be chained before build; because the values are only read on tap,
     * calling it later still takes effect.
     */
    fun setOrderTypeList(orderTypeTitle: String?, orderTypeList: List<SelectEntity<*>>?): OrderFliterDialog {
        this.orderTypeTitle = orderTypeTitle
        this.orderTypeList = orderTypeList
        return this
    }

    /**
     * Each view is resolved through bindView against the content view that build sets, so it is
     * only usable after setContentView.
     */
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val cellTravelType: CellTextView by bindView(R.id.cell_travel_type)
    private val cellHotelPayType: CellTextView by bindView(R.id.cell_hotel_pay_type)
    private val cellPsgName: CellInputView by bindView(R.id.cell_psg_name)
    private val cellBookerName: CellInputView by bindView(R.id.cell_booker_name)
    private val cellHotelName: CellInputView by bindView(R.id.cell_hotel_name)
    private val cellOrderNo: CellInputView by bindView(R.id.cell_order_no)
    private val cellBookDate: CellTextView by bindView(R.id.cell_book_date)
    private val cellOrderDate: CellTextView by bindView(R.id.cell_order_date)
    private val cellOrderType: CellTextView by bindView(R.id.cell_order_type)
    private val tvClear: TextView by bindView(R.id.tv_clear)
    private val tvQuery: TextView by bindView(R.id.tv_query)

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_right
    }

    /**
     * Every click listener routes to onClick, while the four input cells push each text change
     * straight into orderFilter rather than waiting for Query.
     */
    override fun initEvent() {
        topBar.setBackClickListener(this)
        cellTravelType.setOnClickListener(this)
        cellHotelPayType.setOnClickListener(this)
        cellBookDate.setOnClickListener(this)
        cellOrderDate.setOnClickListener(this)
        cellOrderType.setOnClickListener(this)
        tvClear.setOnClickListener(this)
        tvQuery.setOnClickListener(this)
        cellPsgName.setEditTextCallback {
            orderFilter?.setPsgName(it)
        }
        cellBookerName.setEditTextCallback {
            orderFilter?.setBookerName(it)
        }
        cellOrderNo.setEditTextCallback {
            orderFilter?.setOrderNo(it)
        }
        cellHotelName.setEditTextCallback {
            orderFilter?.setHotelName(it)
        }
    }

    override fun initData() {
        // Titles and hints of the cells depend on the business type code
        when (businessType) {
            // Branches 1, 6, 10006 and 12 share the passenger and flight-date labels and differ
            // only in the first date cell's title.
            1, 6 -> {
                cellPsgName.setTitle(getString(CoreR.string.PassengerFlightName))
                cellPsgName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.PassengerFlightName)))
                cellOrderNo.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.OrderNumber)))
                cellBookDate.setTitle(getString(CoreR.string.OrderDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.OrderDate)))
                cellOrderDate.setTitle(getString(CoreR.string.FlightDate))
                cellOrderDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.FlightDate)))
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
            12 -> {
                cellPsgName.setTitle(getString(CoreR.string.PassengerFlightName))
                cellPsgName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.PassengerFlightName)))
                cellOrderNo.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.OrderNumber)))
                cellBookDate.setTitle(getString(CoreR.string.ApplicationDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.ApplicationDate)))
                cellOrderDate.setTitle(getString(CoreR.string.FlightDate))
                cellOrderDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.FlightDate)))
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
            10, 14 -> {
                cellPsgName.setTitle(getString(CoreR.string.PassengerVehicleName))
                cellPsgName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.PassengerVehicleName)))
                cellOrderNo.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.OrderNumber)))
                cellBookDate.setTitle(getString(CoreR.string.OrderDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.OrderDate)))
                cellOrderDate.setTitle(getString(CoreR.string.DepartureDate))
                cellOrderDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.DepartureDate)))
            }
            15 -> {
                cellPsgName.setTitle(getString(CoreR.string.DinerName))
                cellPsgName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.DinerName)))
                cellOrderNo.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.OrderNumber)))
                cellBookDate.setTitle(getString(CoreR.string.OrderDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.OrderDate)))
            }
            -8 -> {
                // Hides the name cell and gives the first date cell the generic Date title; the
                // order number cell keeps its layout default.
                cellPsgName.visibility = View.GONE
                cellBookDate.setTitle(getString(CoreR.string.Date))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.Date)))
            }
            -14 -> {
                // Hides both the name and order number cells, leaving only the date cells to
                // label.
                cellPsgName.visibility = View.GONE
                cellOrderNo.visibility = View.GONE
                cellBookDate.setTitle(getString(CoreR.string.OrderDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.OrderDate)))
            }
            -15 -> {
                // Sets the order number and first date cells VISIBLE explicitly, so their
                // visibility does not depend on the layout default.
                cellPsgName.visibility = View.GONE
                cellOrderNo.visibility = View.VISIBLE
                cellBookDate.visibility = View.VISIBLE
                cellBookDate.setTitle(getString(CoreR.string.ApplicationDate))
                cellBookDate.setHint(ResUtils.getStrX(CoreR.string.PleaseSelect_x, getString(CoreR.string.ApplicationDate)))
            }
            else -> {}
        }

        // The booker hint and the rules below apply to every business type, including ones that
        // matched no branch above.
        cellBookerName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.Booker)))
        // The order-type cell is shown only for Invoice, the one type whose filter is set through
        // selectOrderType.
        cellOrderType.visibility = if (businessType == BusinessOptions.Invoice) View.VISIBLE else View.GONE
        cellHotelName.visibility = if (businessType == BusinessOptions.Hotel) View.VISIBLE else View.GONE
        cellHotelName.setHint(ResUtils.getStrX(CoreR.string.PleaseFill_x, getString(CoreR.string.HotelName)))

        // The travel-type cell is hidden only for Car, PrePayment and Invoice.
        cellTravelType.visibility = if (businessType == BusinessOptions.Car || businessType == BusinessOptions.PrePayment
                || businessType == BusinessOptions.Invoice)
            View.GONE
        else
            View.VISIBLE

        // The pay-type cell appears only for Hotel and IntlHotel, matching the pay choices in
        // selectHotelPayType.
        cellHotelPayType.visibility = if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel)
            View.VISIBLE
        else
            View.GONE

        // The second date cell is hidden for 10006 and for types whose when branch sets no title
        // for it.
        cellOrderDate.visibility = if (businessType == BusinessOptions.Meals || businessType == BusinessOptions.PrePayment
                || businessType == BusinessOptions.IntlFlightEnquiry || businessType == BusinessOptions.WalletRecharge || businessType == BusinessOptions.Invoice
        )
            View.GONE
        else
            View.VISIBLE

        // The booker field is shown for five types only: Flight, IntlFlight, Hotel, IntlHotel and
        // Train.
        cellBookerName.visibility = if (businessType == BusinessOptions.Flight || businessType == BusinessOptions.IntlFlight
                || businessType == BusinessOptions.Hotel || businessType == BusinessOptions.IntlHotel || businessType == BusinessOptions.Train)
            View.VISIBLE
        else View.GONE

        // The cells are filled only after visibility is set, so hidden cells still receive values
        // from the filter.
        initFilterDate(orderFilter)
    }

    /**
     * This is used three ways: initData shows the current filter, Clear passes null to reset, and
     * the calendar callback refreshes every cell after a date change. A null argument is replaced
     * by a new OrderFilterEntity(businessType), which then becomes orderFilter.
     */
    private fun initFilterDate(filter: OrderFilterEntity?) {
        val filters = filter ?: OrderFilterEntity(businessType)
        orderFilter = filters
        // The cells show abbreviated labels built by HsUtil from the stored codes, not the codes
        // themselves.
        cellTravelType.value = HsUtil.getTravelTypeAbbr(filters.travelType)
        cellHotelPayType.value = HsUtil.getHotelPayTypeAbbr(filters.hotelPayType)
        cellPsgName.setValue(filters.psgName)
        cellBookerName.setValue(filters.bookerName)
        cellOrderNo.setValue(filters.orderNo)
        cellHotelName.setValue(filters.hotelName)
        // getDateRange(true) fills the first date cell and false fills the second, the same flag
        // chooseDate uses.
        cellBookDate.value = filters.getDateRange(true)
        cellOrderDate.value = filters.getDateRange(false)
        cellOrderType.value = filters.orderValue
    }

    override fun onClick(v: View) {
        val id = v.id
        // A fast repeated tap is ignored before any id is checked, so no picker opens twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        // The back id comes from the widget library's TitleBar layout, because
        // setBackClickListener routes the bar's back view here.
        if (id == WidgetR.id.iv_bar_back) {
            dismiss()
        } else if (id == R.id.cell_travel_type) {
            selectTravelType()
        } else if (id == R.id.cell_hotel_pay_type) {
            selectHotelPayType()
        } else if (id == R.id.cell_order_type) {
            selectOrderType()
        } else if (id == R.id.cell_book_date) {
            chooseDate(true)
        } else if (id == R.id.cell_order_date) {
            chooseDate(false)
        } else if (id == R.id.tv_clear) {
            // Clear resets the form to a new empty filter rather than to the one passed to build.
            initFilterDate(null)
        } else if (id == R.id.tv_query) {
            // When no filter was ever set, the listener still receives a new entity for
            // businessType instead of null.
            listener?.invoke(orderFilter ?: OrderFilterEntity(businessType))
            dismiss()
        }
    }

    /**
     * Without the permission, the list holds one item: the current travel type, or 0 when there is
     * no filter, so the value cannot be changed. With it, the choices are -1 All, 0 Business and 1
     * Personal.
     */
    private fun selectTravelType() {
        val listTravel: MutableList<SelectEntity<Any?>> = ArrayList()
        if (PermissionsManage.getInstance().enableChangeTravelType()) {
            listTravel.add(SelectEntity(-1, getString(CoreR.string.All)))
            listTravel.add(SelectEntity(0, getString(CoreR.string.Business)))
            listTravel.add(SelectEntity(1, getString(CoreR.string.Personal)))
        } else {
            val travelType: Int = orderFilter?.travelType ?: 0
            listTravel.add(SelectEntity(travelType, HsUtil.getTravelType(travelType)))
        }
        // On selection, the item's type code goes into the filter and its title into the cell. The
        // cell's current text is passed as the keyword.
        BottomSelectDialog(getActivity()) { _, item ->
            orderFilter?.setTravelType(item.type)
            cellTravelType.value = item.title
        }.setTitleText(getString(CoreR.string.TravelType))
                .setClose(true)
                .setKeyword(cellTravelType.value)
                .showWithItems(ArrayList<SelectEntity<*>>(listTravel))
    }

    /**
     * The pay-type codes are fixed: 0 All, 1 online payment and 2 pay at the store.
     */
    private fun selectHotelPayType() {
        val list: MutableList<SelectEntity<Any?>> = ArrayList()
        list.add(SelectEntity(0, getString(CoreR.string.All)))
        list.add(SelectEntity(1, getString(CoreR.string.OnlinePayment_1)))
        list.add(SelectEntity(2, getString(CoreR.string.PayAtTheStore)))
        BottomSelectDialog(getActivity()) { _, i ->
            orderFilter?.setHotelPayType(i.type)
            cellHotelPayType.value = i.title
        }.setTitleText(getString(CoreR.string.PayType))
                .setClose(true)
                .setKeyword(cellHotelPayType.value)
                .showWithItems(ArrayList<SelectEntity<*>>(list))
    }

    private fun selectOrderType() {
        // A missing list is replaced by an empty one, so the picker gets a non-null list, though
        // it then has nothing to choose.
        if (orderTypeList == null) {
            orderTypeList = ArrayList()
        }
        BottomSelectDialog(getActivity()) { _, i ->
            orderFilter?.setOrderType(i.type)
            orderFilter?.setOrderValue(i.title)
            cellOrderType.value = i.title
        }.setTitleText(orderTypeTitle)
                .setClose(true)
                .setKeyword(cellOrderType.value)
                .showWithItems(orderTypeList?.toMutableList())
    }

    /**
     * For the first date, the picker starts at month offset -12 and ends at the current time. For
     * the second, it starts at -6 and ends six months ahead. With no filter, the current date is
     * 0L and the leave date is -1L.
     */
    private fun chooseDate(isBookDate: Boolean) {
        CalendarPicker.getInstance().initCalendar()
                .setStartMonth(if (isBookDate) -12 else -6)
                .setEndDate(if (isBookDate) DateTools.currentTimeMillis() else DateTools.getTimeAddMonth(6))
                .setCurDate(orderFilter?.getFilterDate(isBookDate, true) ?: 0L)
                .setLeaveDate(orderFilter?.getFilterDate(isBookDate, false) ?: -1L)
                .setTitle(getString(CoreR.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener { beginEntity: CalendarEntity?, endEntity: CalendarEntity? ->
                    orderFilter?.setDateRange(isBookDate, beginEntity, endEntity)
                    // The whole form is reapplied from orderFilter, not just the tapped cell, so
                    // both date cells show what the entity now holds.
                    initFilterDate(orderFilter)
                }
                .show(getActivity() as FragmentActivity, 4)
    }
}
