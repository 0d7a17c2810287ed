/*
 * Lets the user edit an invoice filter in a dialog and hands the result back through onConfirm.
 * showWithFilter builds a working InvoiceFilterEntity from the caller's filter, and initData
 * writes its order number, order type and date range into the cells. Edits flow back into that
 * same entity: typing sets the order number, the bottom picker sets order type and value, and the
 * calendar sets the date range and refreshes every cell. Clear swaps in a fresh empty entity,
 * while query passes the current entity to onConfirm and dismisses. Unless withOrderTypes has been
 * called, the order-type picker opens with an empty list.
 */
package com.module.unit.melvelin.dialog.home.order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.checkin.DateUtils
import app.util.ResourceHelper
import calendar.CalendarController
import com.base.app.core.R.string as Lang
import com.base.app.core.model.entity.order.InvoiceFilterEntity
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.custom.widget.bar.TitleBar
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

@Suppress("PrivatePropertyName")
class InvoiceFilterDialog(context: Activity, private val onConfirm: ((InvoiceFilterEntity?) -> Unit)?) : BaseDialog(context, true) {

    private val CEL_ORDER_TYPE by bindView<CellTextView>(R.id.cell_order_type)

    private val CEL_BOOK_DATE by bindView<CellTextView>(R.id.cell_book_date)
    private val TV_CLEAR by bindView<TextView>(R.id.tv_clear)
    private val TV_QUERY by bindView<TextView>(R.id.tv_query)
    private val TOP_BAR by bindView<TitleBar>(R.id.top_bar_container)

    private val ET_ORDER_NO by bindView<CellInputView>(R.id.cell_order_no)

    /**
     * Working filter that every control edits and that query hands to onConfirm; null until
     * showWithFilter or fillFilter assigns it.
     */
    private var filterEntity: InvoiceFilterEntity? = null

    private var selectedOrderType: String? = null
    private var orderTypeList: MutableList<SelectEntity<*>>? = null

    /**
     * Null input means reset: a new empty entity replaces the current one, so clear starts from an
     * empty filter rather than editing the old object. All three cells are then rewritten from the
     * entity.
     */
    private fun fillFilter(filter: InvoiceFilterEntity?) {
        filterEntity = if (filter == null) InvoiceFilterEntity() else filter

        ET_ORDER_NO.setValue(filterEntity?.orderNo)
        CEL_ORDER_TYPE.value = filterEntity?.getOrderValue()
        CEL_BOOK_DATE.value = filterEntity?.getDateRange()
    }

    private fun onOrderNoChanged(orderNo: String?) {
        filterEntity?.setOrderNo(orderNo)
    }

    private fun showOrderTypeDialog() {
        // A missing list is replaced by an empty one, so the picker still opens, with no items.
        if (orderTypeList == null) {
            orderTypeList = ArrayList()
        }

        // The picker's title is selectedOrderType and its keyword is the order-type cell's current
        // text; the chosen item goes to applyOrderType.
        BottomSelectDialog(getActivity()) { _, item -> applyOrderType(item) }
            .setTitleText(selectedOrderType)
            .setHideArrow(true)
            .setKeyword(CEL_ORDER_TYPE.value)
            .showWithItems(orderTypeList)
    }

    /**
     * Stores both the item's type and its title, and writes the title straight into the cell
     * instead of re-running fillFilter.
     */
    private fun applyOrderType(item: SelectEntity<*>) {
        filterEntity?.setOrderType(item.type)
        filterEntity?.setOrderValue(item.title)
        CEL_ORDER_TYPE.value = item.title
    }

    /**
     * Fluent setter that returns this dialog, so it can be chained before showWithFilter.
     */
    fun withOrderTypes(
        selectedOrderType: String?,
        orderTypeList: MutableList<SelectEntity<*>>?,
    ): InvoiceFilterDialog = apply {
        this.selectedOrderType = selectedOrderType
        this.orderTypeList = orderTypeList
    }

    private fun showDatePicker() {
        // The shared controller is reset before being configured, so settings from an earlier use
        // are replaced. Base and selected times come from the filter, with 0 and -1 when there is
        // no entity. Only single dates can be picked, and the result goes to applyDateRange.
        CalendarController.getInstance().reset()
            .setMonthOffset(-12)
            .setEndTime(DateUtils.currentMillis())
            .setBaseTime(filterEntity?.getFilterDate(true) ?: 0)
            .setSelectedTime(filterEntity?.getFilterDate(false) ?: -1)
            .setHint(getString(Lang.SelectDate))
            .setRangeSelect(false)
            .setHandler { startDate, endDate -> applyDateRange(startDate, endDate) }
            .show(getActivity() as FragmentActivity, 4)
    }

    /**
     * fillFilter gets the existing non-null entity here, so it only refreshes the cells and does
     * not reset the filter.
     */
    private fun applyDateRange(startDate: CalendarEntity?, endDate: CalendarEntity?) {
        filterEntity?.setDateRange(startDate, endDate)
        fillFilter(filterEntity)
    }

    override fun initData() {
        CEL_BOOK_DATE.setTitle(getString(Lang.ApplicationDate))
        CEL_BOOK_DATE.setHint(ResourceHelper.formatResWithString(Lang.PleaseSelect_x, getString(Lang.ApplicationDate)))

        fillFilter(filterEntity)
    }

    override fun initEvent() {
        TOP_BAR.setBackClickListener(this)

        CEL_BOOK_DATE.setOnClickListener(this)
        CEL_ORDER_TYPE.setOnClickListener(this)
        TV_CLEAR.setOnClickListener(this)
        TV_QUERY.setOnClickListener(this)

        ET_ORDER_NO.setEditTextCallback { onOrderNoChanged(it) }
    }

    override fun onClick(v: View) {
        val itemId = v.id
        // When ClickDebouncer reports a rapid click the tap is ignored, so a double tap cannot
        // open two pickers or fire onConfirm twice.
        if (ClickDebouncer.isRapidClick()) {
            return
        }

        // This id belongs to the title bar's back view, which was routed here by
        // setBackClickListener(this).
        if (itemId == WidgetR.id.iv_bar_back) {
            dismiss()
        } else if (itemId == R.id.cell_order_type) {
            showOrderTypeDialog()
        } else if (itemId == R.id.cell_book_date) {
            showDatePicker()
        } else if (itemId == R.id.tv_clear) {
            fillFilter(null)
        } else if (itemId == R.id.tv_query) {
            // Falls back to an empty entity, so the callback always receives a non-null filter.
            onConfirm?.invoke(filterEntity ?: InvoiceFilterEntity())
            dismiss()
        }
    }

    fun showWithFilter(filter: InvoiceFilterEntity?) {
        // filterEntity is assigned before the content view is set and the dialog shown.
        filterEntity = InvoiceFilterEntity(filter)

        setContentView(R.layout.u_dialog_filter_invoice)
        show()
    }

    override fun setAnimation(): Int = LibR.style.animation_popup_right

}
