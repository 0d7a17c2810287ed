/*
 * Shows a right-side filter dialog for invoice orders that edits an order number, an order type
 * and a date range, then hands the result back through the listener. build() stores a new
 * InvoiceFilterEntity made from the caller's filter, inflates the layout and shows the dialog. The
 * cells are then filled from that stored filter. Each click and the text callback write into that
 * same orderFilter, and the Query button delivers it. setOrderTypeList should be called before the
 * type cell is tapped, or the picker opens with an empty list.
 */
package com.module.person.melvelin.dialog.home.order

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
import com.module.person.melvelin.R

class InvoiceFliterPDialog(
    context: Activity,
    private val listener: ((filter: InvoiceFilterEntity) -> Unit)?
) :
    BaseDialog(context, true), View.OnClickListener {

    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val cellOrderNo: CellInputView by bindView(R.id.cell_order_no)
    private val cellOrderType: CellTextView by bindView(R.id.cell_order_type)
    private val cellBookDate: CellTextView by bindView(R.id.cell_book_date)

    private val tvClear: TextView by bindView(R.id.tv_clear)
    private val tvQuery: TextView by bindView(R.id.tv_query)

    private var orderFilter: InvoiceFilterEntity? = null//订单筛选对象
    private var orderTypeList: MutableList<SelectEntity<*>>? = null//订单类型集合
    private var orderTypeTitle: String? = null//订单标题

    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_right

    fun build(orderFilter: InvoiceFilterEntity?) {
        // Field edits here land on this new object, so the caller only sees them when Query
        // invokes the listener.
        this.orderFilter = InvoiceFilterEntity(orderFilter)
        setContentView(R.layout.p_dialog_filter_invoice)
        show()
    }

    /**
     * Returns this so it can be chained before build().
     */
    fun setOrderTypeList(orderTypeTitle: String?, orderTypeList: MutableList<SelectEntity<*>>?): InvoiceFliterPDialog {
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
        // Each text change writes straight into orderFilter, so the order number needs no extra
        // step before Query.
        cellOrderNo.setEditTextCallback {
            orderFilter?.orderNo = it
        }
    }

    override fun initData() {
        cellBookDate.setTitle(getString(com.base.app.core.R.string.ApplicationDate))
        cellBookDate.setHint(
            ResJavaUtils.getStrX(
                com.base.app.core.R.string.PleaseSelect_x,
                getString(com.base.app.core.R.string.ApplicationDate)
            )
        )
        // Runs the null-safe refresh, so a null filter from build() still leaves a usable default
        // entity behind.
        refreshFilterDate(orderFilter)
    }

    /**
     * 刷新订单数据
     */
    private fun refreshFilterDate(filter: InvoiceFilterEntity?) {
        // A null filter, as from Clear, becomes an empty entity, which blanks all three cells and
        // resets the stored state together.
        val filterData = filter ?: InvoiceFilterEntity()
        orderFilter = filterData
        cellOrderNo.setValue(filterData.orderNo)
        cellOrderType.value = filterData.orderValue
        cellBookDate.value = filterData.dateRange
    }


    override fun onClick(v: View) {
        val id = v.id
        // The double-click guard runs before the when, so it also throttles the back button and
        // Clear.
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (id) {
            com.custom.widget.R.id.iv_bar_back -> dismiss()
            R.id.cell_order_type -> selectOrderType()
            R.id.cell_book_date -> chooseDate()
            // Passing null resets both the displayed values and orderFilter, but it does not
            // notify the listener or close the dialog.
            R.id.tv_clear -> refreshFilterDate(null)
            R.id.tv_query -> {
                // refreshFilterDate normally leaves orderFilter non-null, and the fallback still
                // guarantees the listener gets a non-null entity.
                listener?.invoke(orderFilter ?: InvoiceFilterEntity())
                dismiss()
            }
        }
    }

    /**
     * 选择类型
     */
    private fun selectOrderType() {
        // A missing list is replaced by an empty one before it is handed to the picker.
        if (orderTypeList == null) orderTypeList = mutableListOf()

        // The index argument is unused. The chosen item's type is stored as the filter value and
        // its title is stored and shown, and the current cell text is passed as the keyword.
        BottomSelectDialog(getActivity(), { integer, item ->
            orderFilter?.orderType = item.type
            orderFilter?.orderValue = item.title
            cellOrderType.value = item.title
        }).setTitleText(orderTypeTitle)
            .setClose(true)
            .setKeyword(cellOrderType.value)
            .showWithItems(orderTypeList)

    }

    /**
     * 选择日期
     */
    private fun chooseDate() {
        // The calendar ends at the current time. Its preselected start and end come from
        // getFilterDate(true) and getFilterDate(false), with 0 and -1 used when there is no
        // filter.
        CalendarPicker.getInstance().initCalendar()
            .setStartMonth(-12)
            .setEndDate(DateTools.currentTimeMillis())
            .setCurDate(orderFilter?.getFilterDate(true) ?: 0)
            .setLeaveDate(orderFilter?.getFilterDate(false) ?: -1)
            .setTitle(getString(com.base.app.core.R.string.SelectDate))
            .setNeedPrice(false)
            .setOnCalendarRangeChooseListener { startEntity, endEntity ->
                orderFilter?.setDateRange(startEntity, endEntity)
                // Re-rendering the whole filter shows the new dateRange that setDateRange produced
                // in the date cell.
                refreshFilterDate(orderFilter)
            }
            .show(getActivity() as FragmentActivity, 4)
    }
}
