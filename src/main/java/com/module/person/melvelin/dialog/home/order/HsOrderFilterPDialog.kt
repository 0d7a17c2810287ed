/*
 * A drop-down popup for editing an order-list filter: passenger name, order number, hotel name, a
 * booking-date range, a travel-date range and, for hotel types, a pay type. showDialog stores the
 * menu type and a new OrderFilterBean built from the caller's params, then sets the layout;
 * initData reads both fields, so they must be set first. The text listeners, the date-picker
 * handler, the pay-type chips and reset all write into the shared filter field, and refreshViews
 * copies it back onto the views. Search hands onConfirm a new bean built from that filter and
 * closes the popup.
 */
package com.module.person.melvelin.dialog.home.order

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarController
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.order.MapFilterEntity
import com.base.app.core.model.entity.order.OrderFilterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R.color
import com.custom.widget.text.MyEditView
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.person.melvelin.R
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * onConfirm may be null, in which case search only closes the popup.
 */
class HsOrderFilterPDialog(context: FragmentActivity, private val onConfirm: ((OrderFilterBean) -> Unit)?):
    BasePopupWindow(context) {

    private val psgNameView by bindPopupView<MyEditView>(R.id.et_psg_name_value)
    private val psgNameTitle by bindPopupView<TextView>(R.id.tv_psg_name_title)
    private val clearPsgNameButton by bindPopupView<LinearLayout>(R.id.ll_clear_psg_name)

    private val orderNoTitle by bindPopupView<TextView>(R.id.tv_order_no_title)
    private val orderNoView by bindPopupView<MyEditView>(R.id.et_order_no_value)
    private val clearOrderNoButton by bindPopupView<LinearLayout>(R.id.ll_clear_order_no)
    private val orderNoLayout by bindPopupView<LinearLayout>(R.id.ll_order_no)

    private val hotelNameView by bindPopupView<MyEditView>(R.id.et_hotel_name)
    private val clearHotelNameButton by bindPopupView<LinearLayout>(R.id.ll_clear_hotel_name)
    private val hotelNameLayout by bindPopupView<LinearLayout>(R.id.ll_hotel_name)

    private val bookDateTitle by bindPopupView<TextView>(R.id.tv_book_date_title)
    private val bookDateView by bindPopupView<MyTextView>(R.id.tv_book_date_value)
    private val bookDateLayout by bindPopupView<LinearLayout>(R.id.ll_book_date)

    private val orderDateTitle by bindPopupView<TextView>(R.id.tv_order_date_title)
    private val orderDateView by bindPopupView<MyTextView>(R.id.tv_order_date_value)
    private val orderDateLayout by bindPopupView<LinearLayout>(R.id.ll_order_date)

    private val resetView by bindPopupView<TextView>(R.id.tv_reset)
    private val searchView by bindPopupView<TextView>(R.id.tv_search)

    private val hotelPayTypeLayout by bindPopupView<LinearLayout>(R.id.ll_hotel_pay_type)
    private val hotelPayTypeList by bindPopupView<RecyclerView>(R.id.rv_hotel_pay_type)
    /**
     * Creating the adapter also sets up hotelPayTypeList, so its first access must come after the
     * content view exists; that first access happens in initData.
     */
    private val filterTypeAdapter by lazy { createFilterTypeAdapter(context) }

    /**
     * Working filter that every input edits. It stays null until showDialog, and every write goes
     * through ?., so edits made before then are dropped.
     */
    private var filter: OrderFilterBean? = null
    /**
     * Menu type code that decides titles and which rows are visible. Only 1, 2, 6, 10, 11 and 20
     * have cases below; any other value keeps the layout's own titles.
     */
    private var orderType = 0

    /**
     * The previous filter is replaced on every call, so reopening the popup starts from
     * filterParams again.
     */
    fun showDialog(targetView: View, orderMenuType: Int, filterParams: OrderFilterBean?) {
        orderType = orderMenuType

        filter = OrderFilterBean(orderMenuType, filterParams)

        setContentLayout(R.layout.p_dialog_order_filter)
        showAsDropDownOn(targetView)
    }

    override fun initView(contentView: View) {
        // Tapping the background closes the popup without calling onConfirm, so unsaved edits are
        // lost.
        contentView.findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initData() {
        // Visibility is reset before the when, so the hotel-name row shows only for types 2 and
        // 11.
        hotelNameLayout.visibility = View.GONE
        orderNoLayout.visibility = View.VISIBLE
        orderDateLayout.visibility = View.VISIBLE

        orderNoTitle.text = ResourceHelper.getAppString(string.OrderNumber)

        // Types 1 and 6 share the flight titles, and types 2 and 11 share the hotel titles.
        when (orderType) {
            1 -> {
                psgNameTitle.text = ResourceHelper.getResString(string.PassengerFlight)
                orderDateTitle.text = ResourceHelper.getResString(string.FlightDate)
            }
            2 -> {
                hotelNameLayout.visibility = View.VISIBLE

                psgNameTitle.text = ResourceHelper.getResString(string.Roomer)
                orderDateTitle.text = ResourceHelper.getResString(string.CheckInDate)
            }
            6 -> {
                psgNameTitle.text = ResourceHelper.getResString(string.PassengerFlight)
                orderDateTitle.text = ResourceHelper.getResString(string.FlightDate)
            }
            10 -> {
                psgNameTitle.text = ResourceHelper.getResString(string.PassengerVehicle)
                orderDateTitle.text = ResourceHelper.getResString(string.DepartureDate)
            }
            11 -> {
                hotelNameLayout.visibility = View.VISIBLE

                psgNameTitle.text = ResourceHelper.getResString(string.Roomer)
                orderDateTitle.text = ResourceHelper.getResString(string.CheckInDate)
            }
            20 -> {
                psgNameTitle.text = ResourceHelper.getResString(string.Traveler)
                orderDateTitle.text = ResourceHelper.getResString(string.TravelDate)
            }
        }

        // Every chip gets the current pay type (0 when unset) next to its own code. For example, a
        // stored hotelPayType of 2 is passed to all three entries.
        val type = filter?.hotelPayType?: 0
        // The pay-type row shares the hotel condition used for the hotel-name row above.
        hotelPayTypeLayout.visibility = if (orderType == 2 || orderType == 11) View.VISIBLE else View.GONE
        val typeList = mutableListOf<MapFilterEntity>().apply {
            add(MapFilterEntity(0, getString(string.All), type))
            add(MapFilterEntity(1, getString(string.OnlinePayment_1), type))
            add(MapFilterEntity(2, getString(string.PayAtTheStore), type))
        }
        // This is the adapter's first access, so it is created and attached here.
        filterTypeAdapter.setNewData(typeList)

        refreshViews()
    }

    override fun initEvent() {
        // Each change is written straight into filter; the values reach the caller only when
        // search is pressed.
        bindClearableInput(psgNameView, clearPsgNameButton) { text -> applyPsgName(text) }
        bindClearableInput(orderNoView, clearOrderNoButton) { text -> applyOrderNo(text) }
        bindClearableInput(hotelNameView, clearHotelNameButton) { text -> applyHotelName(text) }

        // Each click is run through ClickDebouncer.checkRapidClick, so repeated taps in quick
        // succession are not all acted on.
        bookDateLayout.setOnClickListener { ClickDebouncer.checkRapidClick { pickBookDate() } }
        orderDateLayout.setOnClickListener { ClickDebouncer.checkRapidClick { pickOrderDate() } }
        resetView.setOnClickListener { ClickDebouncer.checkRapidClick { resetFilter() } }
        searchView.setOnClickListener { ClickDebouncer.checkRapidClick { confirmFilter() } }
    }

    override fun onClick(v: View) {
    }

    /**
     * Re-reads every field from filter. buildDateRange(true) gives the booking-date label and
     * false gives the travel-date label. notifyDataSetChanged redraws the chips from their
     * isChecked flags.
     */
    fun refreshViews() {
        psgNameView.setText(filter?.psgName)
        orderNoView.setText(filter?.orderNo)
        hotelNameView.setText(filter?.hotelName)
        bookDateView.text = filter?.buildDateRange(true)
        orderDateView.text = filter?.buildDateRange(false)
        filterTypeAdapter.notifyDataSetChanged()
    }

    //true：预订日期 false：出行日期
    private fun showDatePicker(type:Boolean){
        // Booking date (true) reaches back 12 months and ends now. Travel date (false) reaches
        // back 6 months and ends 6 months ahead. Base and selected times fall back to 0 and -1
        // when filter is null.
        CalendarController.getInstance().reset().setMonthOffset(if (type) -12 else -6)
            .setEndTime(if (type) DateUtils.currentMillis() else DateHelper.monthsFromNowMillis(6))
            .setBaseTime(filter?.getFilterDate(type, true) ?: 0L)
            .setSelectedTime(filter?.getFilterDate(type, false) ?: -1L)
            .setHint(getString(string.SelectDate))
            .setRangeSelect(false)
            .setHandler { first, last ->
                filter?.setDateRange(type, first, last)
                // Redraws the date labels from the range just stored.
                refreshViews()
            }.show(activity as FragmentActivity,4)
    }

    /**
     * On tap, only the tapped chip becomes checked and its type becomes hotelPayType. For example,
     * tapping position 2 gives flags false, false, true and hotelPayType 2.
     */
    fun createFilterTypeAdapter(activity: FragmentActivity): FilterTypeAdapter {
        val adapter= FilterTypeAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            val mutableList = adapter.data ?: mutableListOf()
            // Taps on an empty list or a position past its end are ignored.
            if (mutableList.size <= 0 || mutableList.size <= position)return@setOnItemClickListener

            // index counts through the list so that only the tapped position gets true.
            var index = 0
            mutableList.forEach {
                it.isChecked = (index++) == position
            }
            filter?.hotelPayType = mutableList[position].type
            adapter.notifyDataSetChanged()
        }

        // The chips scroll horizontally in one row.
        hotelPayTypeList.layoutManager = LinearLayoutManager(activity).apply { orientation = LinearLayoutManager.HORIZONTAL }
        hotelPayTypeList.setHasFixedSize(true)
        hotelPayTypeList.isNestedScrollingEnabled = false
        hotelPayTypeList.adapter = adapter

        return adapter
    }

    inner class FilterTypeAdapter(data: MutableList<MapFilterEntity>)
        : BaseQuickAdapter<MapFilterEntity, BaseViewHolder>(R.layout.p_adapter_order_filter_item, data){

        /**
         * A checked chip gets the theme colour and the red background; the others get the neutral
         * colour and background.
         */
        override fun convert(helper: BaseViewHolder, item: MapFilterEntity) {
            val checked = item.isChecked
            val color = ContextCompat.getColor(context, if (checked) color.color_theme_300 else color.color_hs_600)

            helper
                .setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, color)
                .setBackgroundResource(R.id.fl_item_container, if (checked) drawable.bg_red_304_r_4 else drawable.bg_b20_r_4)
        }
    }

    /**
     * The caller gets a new bean built from orderType and the working filter.
     */
    private fun confirmFilter() {
        onConfirm?.invoke(OrderFilterBean(orderType, filter))
        dismiss()
    }

    /** ===== 点击事件 Start ===== */


    private fun pickBookDate() = showDatePicker(true)


    private fun pickOrderDate() = showDatePicker(false)


    /**
     * The chip flags are kept apart from filter, so after the reset they are matched to the new
     * hotelPayType again. If filter is null, no chip matches and all become unchecked.
     */
    private fun resetFilter() {
        filter = filter?.buildReset(orderType, filter)
        filterTypeAdapter.data.forEach {
            it.isChecked = it.type == filter?.hotelPayType
        }
        refreshViews()
    }


    /** ===== 点击事件 End ===== */

    private fun applyPsgName(text: String) { filter?.setPsgName(text) }
    /**
     * These setters only touch filter; the views are not redrawn.
     */
    private fun applyOrderNo(text: String) { filter?.setOrderNo(text) }
    private fun applyHotelName(text: String) { filter?.setHotelName(text) }


    /**
     * No dimming, no animation, bottom gravity and wrap-content height.
     */
    override fun isDimmed(): Boolean = false
    override fun getAnimationStyle(): Int = 0
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getPopupHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Shows the clear button only while the field has focus and contains text. hasFocus is a
     * local, so each field tracks its own focus. Every text change is also passed to onChanged.
     */
    private fun bindClearableInput(editText: MyEditView, clearButton: View, onChanged: ((String) -> Unit)?){
        var hasFocus = false
        clearButton.visibility = View.GONE

        editText.setTextListener { text ->
            clearButton.visibility = if (hasFocus && StringUtils.isNotEmpty(text)) View.VISIBLE else View.GONE
            onChanged?.invoke(text)
        }
        editText.setOnFocusChangeListener{ _, focus ->
            hasFocus = focus
            // On a focus change, the text is re-checked in trimmed form before deciding on the
            // clear button.
            clearButton.visibility = if (hasFocus && StringUtils.isNotEmpty(ResourceHelper.getTrimmedText(editText))) View.VISIBLE else View.GONE
        }
        clearButton.setOnClickListener {
            // Clearing only sets empty text; whether filter updates depends on the text listener
            // firing.
            editText.setText("")
        }
    }
}
