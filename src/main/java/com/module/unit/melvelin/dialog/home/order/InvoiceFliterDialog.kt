/*
 * Shows a filter panel that slides in from the right for an invoice query, covering an order
 * number, an order type and a date range, and returns the edited filter to `listener` when the
 * query button is tapped. `build` wraps the passed filter in a new `InvoiceFilterEntity`, inflates
 * the layout and shows the dialog. `initData` then fills the three cells from that object. Typing,
 * picking a type from a bottom sheet, and picking a range in a calendar all write into the same
 * `orderFilter` field. `setOrderTypeList` returns the dialog so it can be chained; its list is
 * read only when the type cell is tapped.
 */
package com.module.unit.melvelin.dialog.home.order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.app.core.model.entity.order.InvoiceFilterEntity
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ClickDelayUtils
import com.custom.util.java.ResJavaUtils
import com.custom.widget.bar.TitleBar
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class InvoiceFliterDialog(context: Activity, private val listener: ((InvoiceFilterEntity) -> Unit)?) : BaseDialog(context, true) {

    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    private val cellOrderNo by bindView<CellInputView>(R.id.cell_order_no)
    private val cellOrderType by bindView<CellTextView>(R.id.cell_order_type)
    private val cellBookDate by bindView<CellTextView>(R.id.cell_book_date)
    private val tvClear by bindView<TextView>(R.id.tv_clear)
    private val tvQuery by bindView<TextView>(R.id.tv_query)

    private var orderFilter: InvoiceFilterEntity? = null
    private var orderTypeTitle: String? = null
    private var orderTypeList: MutableList<SelectEntity<*>>? = null

    fun build(orderFilter: InvoiceFilterEntity?) {
        // Edits go into this new entity built from the argument, and this entity is what
        // `listener` later receives. A null argument is passed to the constructor unchanged.
        this.orderFilter = InvoiceFilterEntity(orderFilter)

        setContentView(R.layout.u_dialog_filter_invoice)
        show()
    }

    fun setOrderTypeList(orderTypeTitle: String?, orderTypeList: MutableList<SelectEntity<*>>?): InvoiceFliterDialog {
        this.orderTypeTitle = orderTypeTitle
        this.orderTypeList = orderTypeList
        return this
    }

    override fun initEvent() {
        topBar.setBackClickListener(this)
        cellBookDate.setOnClickListener(this)
        cellOrderType.setOnClickListener(this)
        tvClear.setOnClickListener(this)
        tvQuery.setOnClickListener(this)
        // Every text change is written straight into the filter. The safe call makes it a no-op
        // while `orderFilter` is null.
        cellOrderNo.setEditTextCallback { s -> orderFilter?.orderNo = s }
    }

    override fun initData() {
        cellBookDate.setTitle(getString(com.base.app.core.R.string.ApplicationDate))
        cellBookDate.setHint(ResJavaUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.ApplicationDate)))
        refreshFilterDate(orderFilter)
    }

    private fun refreshFilterDate(filter: InvoiceFilterEntity?) {
        // A null filter, which Clear passes, is replaced by a fresh `InvoiceFilterEntity`. All
        // three cells are then redrawn from it, so Clear resets number, type and date together.
        orderFilter = filter ?: InvoiceFilterEntity()
        cellOrderNo.value = orderFilter!!.orderNo
        cellOrderType.value = orderFilter!!.orderValue
        cellBookDate.value = orderFilter!!.getDateRange()
    }

    override fun onClick(v: View) {
        val id = v.id

        // Taps that `isFastDoubleClick` flags are dropped before any action runs, so a quick
        // double tap cannot send the query twice.
        if (ClickDelayUtils.isFastDoubleClick()) return

        if (id == com.custom.widget.R.id.iv_bar_back) {
            dismiss()
        } else if (id == R.id.cell_order_type) {
            selectOrderType()
        } else if (id == R.id.cell_book_date) {
            chooseDate()
        } else if (id == R.id.tv_clear) {
            refreshFilterDate(null)
        } else if (id == R.id.tv_query) {
            // The listener never gets null; an empty entity is sent if the filter was never set.
            listener?.invoke(orderFilter ?: InvoiceFilterEntity())
            dismiss()
        }
    }

    private fun selectOrderType() {
        // A null list becomes an empty one so the bottom sheet always gets a list.
        if (orderTypeList == null) orderTypeList = ArrayList()

        // The chosen item's type and title are stored in the filter, and the title is shown in the
        // cell. `setDefault` passes the cell's current text to the sheet.
        BottomSelectDialog(getActivity()) { _, item ->
            orderFilter?.orderType = item.type
            orderFilter?.orderValue = item.title
            cellOrderType.value = item.title
        }
                .setTitle(orderTypeTitle)
                .setClose(true)
                .setDefault(cellOrderType.value)
                .build(orderTypeList)
    }

    private fun chooseDate() {
        // The calendar runs from 12 months back (`setStartMonth(-12)`) up to now. Its start and
        // end come from `getFilterDate(true)` and `getFilterDate(false)`, falling back to 0 and -1
        // when there is no filter.
        val picker = CalendarPicker.getInstance()
                .initCalendar()
                .setStartMonth(-12)
                .setEndDate(DateTools.currentTimeMillis())
                .setCurDate(orderFilter?.getFilterDate(true) ?: 0)
                .setLeaveDate(orderFilter?.getFilterDate(false) ?: -1)
                .setTitle(getString(com.base.app.core.R.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener { s, e ->
                    orderFilter?.setDateRange(s, e)
                    // After a range is chosen, every cell is redrawn, so the date cell shows the
                    // new `getDateRange()` text.
                    refreshFilterDate(orderFilter)
                }

        picker.show(getActivity() as FragmentActivity, 4)
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }
}
