/*
 * Lets the user edit an invoice filter (order number, order type, application date) in a dialog
 * that slides in from the right, and hands the result to a query callback. showWith builds a new
 * filter from the caller's one, then inflates and shows the dialog, so initData binds that new
 * object into the cells. Every later edit writes into the same filterEntity. setOptions must
 * supply the type choices before the type picker opens, or the picker gets an empty list. Clear
 * swaps in a blank filter. Query passes the current filter to the callback and closes.
 */
package com.module.person.melvelin.dialog.home.order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.checkin.DateUtils
import app.util.ResourceHelper
import calendar.CalendarController
import com.base.app.core.model.entity.order.InvoiceFilterEntity
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.TitleBar
import com.custom.widget.cel.CellInputView
import com.custom.widget.cel.CellTextView
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

/**
 * 发票筛选 弹窗
 */
class InvoiceFilterDialog constructor(
    context: Activity,
    private val onQueryCallback: ((InvoiceFilterEntity) -> Unit)?
) :
    BaseDialog(context, true) {

    /**
     * This is the working filter the dialog edits. bindFilter replaces it, so the listeners read
     * it through this property at the time they fire.
     */
    var filterEntity: InvoiceFilterEntity? = null

    /**
     * Title shown on the type picker, set through setOptions.
     */
    private var selectedType: String? = null
    /**
     * Choices for the type picker; setOptions turns a null list into an empty one.
     */
    private var typeOptions = mutableListOf<SelectEntity<*>>()

    private val titleBar by bindView<TitleBar>(R.id.top_bar_container)
    val orderNoCell by bindView<CellInputView>(R.id.cell_order_no)
    val orderTypeCell by bindView<CellTextView>(R.id.cell_order_type)
    val bookDateCell by bindView<CellTextView>(R.id.cell_book_date)
    val clearButton by bindView<TextView>(R.id.tv_clear)
    val queryButton by bindView<TextView>(R.id.tv_query)

    /**
     * Runs after setContentView in showWith, so filterEntity already holds the object built there.
     */
    override fun initData() {
        bookDateCell.setTitle(getString(com.base.app.core.R.string.ApplicationDate))
        bookDateCell.setHint(ResourceHelper.formatResWithString(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.ApplicationDate)))

        bindFilter(filterEntity)
    }

    override fun initEvent() {
        titleBar.setBackClickListener(this)
        bookDateCell.setOnClickListener(this)
        orderTypeCell.setOnClickListener(this)
        clearButton.setOnClickListener(this)
        queryButton.setOnClickListener(this)

        // Typed text goes straight into the working filter; while filterEntity is null the write
        // is skipped.
        orderNoCell.setEditTextCallback { it ->
            filterEntity?.orderNo = it
        }
    }

    override fun onClick(v: View) {
        // Drops taps that come too soon after the last one, so a double tap cannot open two
        // pickers or fire the query twice.
        if (ClickDebouncer.isRapidClick()) {
            return
        }

        when (v.id) {
            com.custom.widget.R.id.iv_bar_back -> {
                dismiss()
            }

            R.id.cell_order_type -> {
                showTypeSelector()
            }

            R.id.cell_book_date -> {
                showDatePicker()
            }

            // Installs a fresh empty filter and blanks all three cells; the dialog stays open.
            R.id.tv_clear -> {
                bindFilter(null)
            }

            R.id.tv_query -> {
                // The callback gets the dialog's working filter, or a new empty one if none
                // exists, and the dialog then closes.
                onQueryCallback?.invoke(filterEntity ?: InvoiceFilterEntity())
                dismiss()
            }
        }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    /**
     * Edits go to the entity built here rather than the caller's argument. Back dismisses without
     * calling the callback. setContentView must come before show so the cells exist when initData
     * binds them.
     */
    fun showWith(entity: InvoiceFilterEntity?) {
        filterEntity = InvoiceFilterEntity(entity)

        setContentView(R.layout.p_dialog_filter_invoice)
        show()
    }

    fun setOptions(type: String?, options: MutableList<SelectEntity<*>>?): InvoiceFilterDialog {
        selectedType = type
        typeOptions = options ?: mutableListOf()
        return this
    }

    /**
     * A null argument becomes an empty filter. The type cell shows orderValue, the title, not the
     * orderType code.
     */
    fun bindFilter(entity: InvoiceFilterEntity?) {
        val filter = entity ?: InvoiceFilterEntity()

        filterEntity = filter

        orderNoCell.value = filter.orderNo
        orderTypeCell.value = filter.orderValue
        bookDateCell.value = filter.dateRange
    }

    /**
     * Picking an item stores its type as orderType and its title as orderValue, and puts the title
     * in the cell. The cell's current text is passed as the keyword.
     */
    fun showTypeSelector() {
        BottomSelectDialog(getActivity()) { position: Int, entity: SelectEntity<*> ->
            filterEntity?.orderType = entity.type
            filterEntity?.orderValue = entity.title

            orderTypeCell.value = entity.title
        }.setTitleText(selectedType)
            .setHideArrow(true)
            .setKeyword(orderTypeCell.value)
            .showWithItems(typeOptions)
    }

    /**
     * Single-date picker limited to the last 12 months up to now. Base and selected times come
     * from the filter, defaulting to 0 and -1 when there is none.
     */
    private fun showDatePicker() {
        CalendarController.getInstance()
            .reset()
            .setMonthOffset(-12)
            .setEndTime(DateUtils.currentMillis())
            .setBaseTime(filterEntity?.getFilterDate(true) ?: 0L)
            .setSelectedTime(filterEntity?.getFilterDate(false) ?: -1L)
            .setHint(getString(com.base.app.core.R.string.SelectDate))
            .setRangeSelect(false)
            .setHandler { start: CalendarEntity, end: CalendarEntity ->
                filterEntity?.setDateRange(start, end)
                // Rebinding refreshes the date cell from the range just stored.
                bindFilter(filterEntity)
            }
            .show(getActivity() as FragmentActivity, 4)
    }
}
