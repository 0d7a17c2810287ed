/*
 * A bottom-anchored popup for editing a working OrderFilterBean. It has five text fields, two date
 * rows that open a calendar, and two single-choice chip lists for travel type and hotel pay type.
 * show() stores orderType and a bean built from the caller's filter, then inflates and displays
 * the layout. initData picks which rows and titles appear for that orderType, fills both chip
 * lists and pushes the bean into the views. initEvent wires every field and button so edits write
 * straight into filterBean; reset rebuilds it, and search hands a new bean to resultCallback and
 * dismisses.
 */
package com.module.unit.melvelin.dialog.home.order

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.order.MapFilterEntity
import com.base.app.core.model.entity.order.OrderFilterBean
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.TravelUtils
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.custom.widget.text.MyEditView
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.unit.melvelin.R
import calendar.CalendarController
import app.util.ResourceHelper
import app.util.StringUtils
import app.checkin.DateUtils
import app.checkin.DateHelper

/**
 * resultCallback may be null, in which case the search button only dismisses the popup.
 */
class HsOrderFilterDialog(context: FragmentActivity, private val resultCallback: ((OrderFilterBean) -> Unit)?)
    : BasePopupWindow(context) {

    private val travelTypeLayout by bindPopupView<LinearLayout>(R.id.ll_travel_type)
    private val travelTypeRecycler by bindPopupView<RecyclerView>(R.id.rv_travel_type)
    private val hotelPayTypeLayout by bindPopupView<LinearLayout>(R.id.ll_hotel_pay_type)
    private val hotelPayTypeRecycler by bindPopupView<RecyclerView>(R.id.rv_hotel_pay_type)
    private val psgNameView by bindPopupView<MyEditView>(R.id.et_psg_name_value)
    private val psgNameTitle by bindPopupView<TextView>(R.id.tv_psg_name_title)
    private val clearPsgNameLayout by bindPopupView<LinearLayout>(R.id.ll_clear_psg_name)
    private val bookerNameView by bindPopupView<MyEditView>(R.id.et_booker_name_value)
    private val clearBookerNameLayout by bindPopupView<LinearLayout>(R.id.ll_clear_booker_name)
    private val bookerNameLayout by bindPopupView<LinearLayout>(R.id.ll_booker_name)
    private val applyCodeTitle by bindPopupView<TextView>(R.id.tv_apply_code_title)
    private val applyCodeView by bindPopupView<MyEditView>(R.id.et_apply_code_value)
    private val clearApplyCodeLayout by bindPopupView<LinearLayout>(R.id.ll_clear_apply_code)
    private val applyCodeLayout by bindPopupView<LinearLayout>(R.id.ll_apply_code)
    private val orderNoTitle by bindPopupView<TextView>(R.id.tv_order_no_title)
    private val orderNoView by bindPopupView<MyEditView>(R.id.et_order_no_value)
    private val clearOrderNoLayout by bindPopupView<LinearLayout>(R.id.ll_clear_order_no)
    private val orderNoLayout by bindPopupView<LinearLayout>(R.id.ll_order_no)
    private val hotelNameView by bindPopupView<MyEditView>(R.id.et_hotel_name)
    private val clearHotelNameLayout by bindPopupView<LinearLayout>(R.id.ll_clear_hotel_name)
    private val hotelNameLayout by bindPopupView<LinearLayout>(R.id.ll_hotel_name)
    private val bookDateTitle by bindPopupView<TextView>(R.id.tv_book_date_title)
    private val bookDateView by bindPopupView<MyTextView>(R.id.tv_book_date_value)
    private val bookDateLayout by bindPopupView<LinearLayout>(R.id.ll_book_date)
    private val orderDateTitle by bindPopupView<TextView>(R.id.tv_order_date_title)
    private val orderDateView by bindPopupView<MyTextView>(R.id.tv_order_date_value)
    private val orderDateLayout by bindPopupView<LinearLayout>(R.id.ll_order_date)
    private val resetView by bindPopupView<TextView>(R.id.tv_reset)
    private val searchView by bindPopupView<TextView>(R.id.tv_search)
    /**
     * Both adapters are created on first access, and creating one also attaches it to its
     * RecyclerView, so the first setNewData in initData is what sets up each list.
     */
    private val travelTypeAdapter: FilterTypeAdapter by lazy { createTravelTypeAdapter(context) }
    private val hotelPayTypeAdapter: FilterTypeAdapter by lazy { createHotelPayAdapter(context) }
    /**
     * initData handles 1, 2, 6, 10, 11, 14, 17, 20 and 10006 explicitly; any other value keeps the
     * default rows and titles.
     */
    var orderType: Int = 0
    /**
     * Working state shared by every listener; all writes go through ?., so while this is null,
     * edits and chip taps change only the views.
     */
    var filterBean: OrderFilterBean? = null

    private fun createTravelTypeAdapter(activity: FragmentActivity): FilterTypeAdapter {
        val adapter = FilterTypeAdapter(ArrayList())
        // Single-choice handler: the tapped index becomes the only checked item and its type is
        // written to filterBean.travelType. For example, tapping index 2 of [All(-1), Business(0),
        // Personal(1)] sets travelType to 1.
        adapter.setOnItemClickListener { _, _, i ->
            (adapter.data ?: ArrayList()).also {
                // Ignores positions outside the current list, for example a click delivered after
                // the data was replaced by a shorter list.
                if (it.size > 0 && it.size > i) {
                    it.forEachIndexed { index: Int, item: MapFilterEntity -> item.isChecked = index == i }
                    filterBean?.travelType = it.get(i).type
                    // A full redraw is needed because the previously checked chip may be at any
                    // position.
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // Chips scroll horizontally, and nested scrolling is disabled so the list does not claim
        // the sheet's vertical scroll.
        travelTypeRecycler.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
        travelTypeRecycler.setHasFixedSize(true)
        travelTypeRecycler.isNestedScrollingEnabled = false
        travelTypeRecycler.adapter = adapter
        return adapter
    }

    /**
     * Same single-choice behaviour as the travel-type list, but the tapped type is stored in
     * filterBean.hotelPayType (0, 1 or 2 as filled in initData).
     */
    private fun createHotelPayAdapter(activity: FragmentActivity): FilterTypeAdapter {
        val adapter = FilterTypeAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, i ->
            (adapter.data ?: ArrayList()).also {
                if (it.size > 0 && it.size > i) {
                    it.forEachIndexed { index: Int, item: MapFilterEntity -> item.isChecked = index == i }
                    filterBean?.hotelPayType = it.get(i).type
                    adapter.notifyDataSetChanged()
                }
            }
        }
        hotelPayTypeRecycler.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
        hotelPayTypeRecycler.setHasFixedSize(true)
        hotelPayTypeRecycler.isNestedScrollingEnabled = false
        hotelPayTypeRecycler.adapter = adapter
        return adapter
    }

    override fun isDimmed(): Boolean {
        return false
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Every click is handled by the per-view listeners set in initEvent, so this override does
     * nothing.
     */
    override fun onClick(v: View) {
    }

    private fun showBookDatePicker() {
        showDatePicker(true)
    }

    private fun showOrderDatePicker() {
        showDatePicker(false)
    }

    private fun resetFilter() {
        // buildReset is called on the bean with itself as argument; when filterBean is null the ?.
        // short-circuits, so the !! is never evaluated and the bean stays null.
        filterBean = filterBean?.buildReset(orderType, filterBean!!)
        // Chip check marks are not derived from the bean automatically, so they are realigned with
        // the reset travelType and hotelPayType before the redraw.
        travelTypeAdapter.data.forEach { item -> item.isChecked = item.type == filterBean?.travelType }
        hotelPayTypeAdapter.data.forEach { item -> item.isChecked = item.type == filterBean?.hotelPayType }
        refreshViews()
    }

    private fun submitFilter() {
        // The callback receives a new OrderFilterBean built from orderType and the working bean,
        // not the filterBean field itself.
        resultCallback?.invoke(OrderFilterBean(orderType, filterBean))
        dismiss()
    }

    /**
     * Pushes the whole bean into the views; true selects the booking-date range and false the
     * order-date range. It is called after initData, a reset and each date pick.
     */
    private fun refreshViews() {
        psgNameView.setText(filterBean?.psgName)
        bookerNameView.setText(filterBean?.bookerName)
        applyCodeView.setText(filterBean?.applyCode)
        orderNoView.setText(filterBean?.orderNo)
        hotelNameView.setText(filterBean?.hotelName)
        bookDateView.text = filterBean?.buildDateRange(true)
        orderDateView.text = filterBean?.buildDateRange(false)
        travelTypeAdapter.notifyDataSetChanged()
        hotelPayTypeAdapter.notifyDataSetChanged()
    }

    /**
     * hasFocus is a local shared by both closures, so each edit field keeps its own focus flag.
     * The clear button shows only while the field is focused and not empty.
     */
    private fun bindEditView(editView: MyEditView, clearView: View, updateCallback: ((String) -> Unit)?) {
        var hasFocus = false
        clearView.visibility = View.GONE
        editView.setTextListener(fun(s: String) {
            // The text listener checks the raw string, while the focus listener checks
            // editView.textTrim. As a result, text that is only spaces can show the button while
            // typing and hide it when focus changes.
            clearView.visibility = if (hasFocus && StringUtils.isNotEmpty(s)) View.VISIBLE else View.GONE
            updateCallback?.invoke(s)
        })
        editView.setOnFocusChangeListener { _, isFocused ->
            hasFocus = isFocused
            clearView.visibility = if (hasFocus && StringUtils.isNotEmpty(editView.textTrim)) View.VISIBLE else View.GONE
        }
        // Clearing sets the text to an empty string, and the button is hidden again by the
        // visibility rules above.
        clearView.setOnClickListener { editView.setText("") }
    }

    /**
     * Booking dates can be chosen from 12 months back up to now, and order dates from 6 months
     * back to 6 months ahead. The base time falls back to 0 and the selected time to -1 when there
     * is no bean.
     */
    private fun showDatePicker(isBookDate: Boolean) {
        CalendarController.getInstance()
                .reset()
                .setMonthOffset(if (isBookDate) -12 else -6)
                .setEndTime(if (isBookDate) DateUtils.currentMillis() else DateHelper.monthsFromNowMillis(6))
                .setBaseTime(filterBean?.getFilterDate(isBookDate, true) ?: 0L)
                .setSelectedTime(filterBean?.getFilterDate(isBookDate, false) ?: -1L)
                .setHint(getString(CoreR.string.SelectDate))
                .setRangeSelect(false)
                .setHandler { startCal: CalendarEntity?, endCal: CalendarEntity? ->
                    filterBean?.setDateRange(isBookDate, startCal, endCal)
                    // After the picked range is stored in the bean, every view is redrawn, which
                    // includes refreshing the text fields from the bean.
                    refreshViews()
                }
                .show(activity as FragmentActivity, 4)
    }

    /**
     * Defaults are set first because each when branch changes only some rows. Without the reset, a
     * popup reused with another orderType would keep the previous type's visibility. For example,
     * 17 hides the booker, order-date and order-number rows, shows the apply-code row and retitles
     * the booking date.
     */
    override fun initData() {
        hotelNameLayout.visibility = View.GONE
        bookerNameLayout.visibility = View.VISIBLE
        orderNoLayout.visibility = View.VISIBLE
        orderDateLayout.visibility = View.VISIBLE
        applyCodeLayout.visibility = View.GONE
        // This is reassigned on every call because 10006 replaces it with the enquiry-number
        // title.
        orderNoTitle.text = ResourceHelper.getAppString(CoreR.string.OrderNumber)
        when (orderType) {
            1 -> {
                psgNameTitle.text = ResourceHelper.getResString(CoreR.string.PassengerFlight)
                orderDateTitle.text = ResourceHelper.getResString(CoreR.string.FlightDate)
            }
            6 -> {
                psgNameTitle.text = ResourceHelper.getResString(CoreR.string.PassengerFlight)
                orderDateTitle.text = ResourceHelper.getResString(CoreR.string.FlightDate)
            }
            2 -> {
                hotelNameLayout.visibility = View.VISIBLE
                psgNameTitle.text = ResourceHelper.getResString(CoreR.string.Roomer)
                orderDateTitle.text = ResourceHelper.getResString(CoreR.string.CheckInDate)
            }
            11 -> {
                hotelNameLayout.visibility = View.VISIBLE
                psgNameTitle.text = ResourceHelper.getResString(CoreR.string.Roomer)
                orderDateTitle.text = ResourceHelper.getResString(CoreR.string.CheckInDate)
            }
            17 -> {
                psgNameTitle.text = ResourceHelper.getResString(CoreR.string.Traveler)
                bookDateTitle.text = ResourceHelper.getResString(CoreR.string.SubmissionDate)
                bookerNameLayout.visibility = View.GONE
                orderDateLayout.visibility = View.GONE
                applyCodeLayout.visibility = View.VISIBLE
                orderNoLayout.visibility = View.GONE
                applyCodeTitle.text = SettingManage.getApplyCodeTitle()
            }
            10006 -> {
                psgNameTitle.text = ResourceHelper.getResString(CoreR.string.PassengerFlight)
                orderNoTitle.text = ResourceHelper.getAppString(CoreR.string.EnquiryOrderNumber)
                bookerNameLayout.visibility = View.GONE
                orderDateLayout.visibility = View.GONE
            }
            10 -> {
                psgNameTitle.text = ResourceHelper.getResString(CoreR.string.PassengerVehicle)
                orderDateTitle.text = ResourceHelper.getResString(CoreR.string.DepartureDate)
            }
            14 -> {
                psgNameTitle.text = ResourceHelper.getResString(CoreR.string.PassengerVehicle)
                orderDateTitle.text = ResourceHelper.getResString(CoreR.string.DepartureDate)
                bookerNameLayout.visibility = View.GONE
            }
            20 -> {
                psgNameTitle.text = ResourceHelper.getResString(CoreR.string.Traveler)
                orderDateTitle.text = ResourceHelper.getResString(CoreR.string.TravelDate)
            }
        }

        // A missing bean or travel type falls back to 0, and the travel-type row is hidden
        // entirely for 14 and 17.
        val travelType = filterBean?.travelType ?: 0
        travelTypeLayout.visibility = if (orderType == 14 || orderType == 17) View.GONE else View.VISIBLE
        val travelTypeData: MutableList<MapFilterEntity> = ArrayList()
        // With the permission, three choices (-1, 0, 1) are offered. Without it, only one chip for
        // the current type is listed, so the value cannot be changed. The current value is passed
        // as the third argument of each entry.
        if (PermissionsManage.instance.enableChangeTravelType()) {
            travelTypeData.add(MapFilterEntity(-1, getString(CoreR.string.All), travelType))
            travelTypeData.add(MapFilterEntity(0, getString(CoreR.string.Business), travelType))
            travelTypeData.add(MapFilterEntity(1, getString(CoreR.string.Personal), travelType))
        } else {
            travelTypeData.add(MapFilterEntity(travelType, TravelUtils.getTripTypeName(travelType), travelType))
        }
        travelTypeAdapter.setNewData(travelTypeData)

        val hotelPayType = filterBean?.hotelPayType ?: 0
        // The hotel pay row is visible only for orderType 2 and 11, but its list is filled for
        // every type.
        hotelPayTypeLayout.visibility = if (orderType == 2 || orderType == 11) View.VISIBLE else View.GONE
        val hotelPayTypeData: MutableList<MapFilterEntity> = ArrayList()
        hotelPayTypeData.add(MapFilterEntity(0, getString(CoreR.string.All), hotelPayType))
        hotelPayTypeData.add(MapFilterEntity(1, getString(CoreR.string.OnlinePayment_1), hotelPayType))
        hotelPayTypeData.add(MapFilterEntity(2, getString(CoreR.string.PayAtTheStore), hotelPayType))
        hotelPayTypeAdapter.setNewData(hotelPayTypeData)

        refreshViews()
    }

    override fun initEvent() {
        bindEditView(psgNameView, clearPsgNameLayout, updateCallback = { psgName -> filterBean?.psgName = psgName })
        bindEditView(bookerNameView, clearBookerNameLayout, updateCallback = { bookerName -> filterBean?.bookerName = bookerName })
        bindEditView(applyCodeView, clearApplyCodeLayout, updateCallback = { applyCode -> filterBean?.applyCode = applyCode })
        bindEditView(orderNoView, clearOrderNoLayout, updateCallback = { orderNo -> filterBean?.orderNo = orderNo })
        bindEditView(hotelNameView, clearHotelNameLayout, updateCallback = { hotelName -> filterBean?.hotelName = hotelName })
        bookDateLayout.setOnClickListener { ClickDebouncer.checkRapidClick { showBookDatePicker() } }
        orderDateLayout.setOnClickListener { ClickDebouncer.checkRapidClick { showOrderDatePicker() } }
        resetView.setOnClickListener { ClickDebouncer.checkRapidClick { resetFilter() } }
        searchView.setOnClickListener { ClickDebouncer.checkRapidClick { submitFilter() } }
    }

    override fun initView(view: View) {
        // Tapping the background dismisses without calling resultCallback, so the caller never
        // receives those edits.
        view.findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun getPopupHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * orderType must be set before the bean is built and the layout is set, because both the bean
     * construction and initData read it.
     */
    fun show(anchorView: View?, orderType: Int, filterBean: OrderFilterBean?) {
        this.orderType = orderType
        // The working bean is built from orderType and the caller's filter (which may be null),
        // and only this working bean is edited in the popup.
        this.filterBean = OrderFilterBean(orderType, filterBean)
        setContentLayout(R.layout.u_dialog_order_filter)
        showAsDropDownOn(anchorView)
    }

    /**
     * Draws each chip from item.isChecked alone: a checked chip uses the theme text colour and the
     * red rounded background, and an unchecked one uses the neutral colour and background.
     */
    inner class FilterTypeAdapter(data: MutableList<MapFilterEntity>) : BaseQuickAdapter<MapFilterEntity, BaseViewHolder>(R.layout.u_adapter_order_filter_item, data) {
        override fun convert(holder: BaseViewHolder, item: MapFilterEntity) {
            val isChecked = item.isChecked
            val textColor = ContextCompat.getColor(context, if (isChecked) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600)
            holder.setText(R.id.tv_name, item.name).setTextColor(R.id.tv_name, textColor)
                    .setBackgroundResource(R.id.fl_item_container, if (isChecked) CoreR.drawable.bg_red_304_r_4 else CoreR.drawable.bg_b20_r_4)
        }
    }
}
