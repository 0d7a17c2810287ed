/*
 * Right-side popup dialog where the user edits an order list filter held in currentFilter: order
 * number, order type, query type and a date. showFilter sets the business type and filter, sets
 * the layout and shows the dialog; initData picks the visible rows and labels from that business
 * type. Text edits, picker choices and the calendar write into currentFilter. The query button
 * passes currentFilter to onConfirmListener and dismisses; the clear button swaps in a blank
 * filter. Call withOrderTypes and withQueryTypes before the user opens those pickers so they have
 * options.
 */
package app.order.filter

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.util.ResourceHelper
import calendar.CalendarController
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.extensions.setThrottledClickListener
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.MyEditView
import com.custom.widget.text.MyTextView
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class OrderFilterDialog(
    context: Activity,
    private val onConfirmListener: ((HsFilterEntity) -> Unit)?
) : BaseDialog(context, true) {

    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    val orderNoEdit by bindView<MyEditView>(R.id.et_order_no_value)
    val clearOrderNo by bindView<LinearLayout>(R.id.ll_clear_order_no)
    val orderNoLayout by bindView<LinearLayout>(R.id.ll_order_no)
    val orderTypeValue by bindView<MyTextView>(R.id.tv_order_type_value)
    val orderTypeLayout by bindView<LinearLayout>(R.id.ll_order_type)
    val queryTypeValue by bindView<MyTextView>(R.id.tv_query_type_value)
    val queryTypeLayout by bindView<LinearLayout>(R.id.ll_query_type)
    val bookDateTitle by bindView<TextView>(R.id.tv_book_date_title)
    val bookDateValue by bindView<MyTextView>(R.id.tv_book_date_value)
    val bookDateLayout by bindView<LinearLayout>(R.id.ll_book_date)
    private val clearButton by bindView<TextView>(R.id.tv_clear)
    private val queryButton by bindView<TextView>(R.id.tv_query)
    /**
     * Compared against the BusinessOptions constants to pick rows and labels, and passed to each
     * blank HsFilterEntity; it stays 0 until showFilter runs.
     */
    private var orderBizType = 0
    /**
     * Every writer uses a safe call, so while this is null, text edits and picker choices are
     * dropped.
     */
    private var currentFilter: HsFilterEntity? = null
    private var orderTypeDialogTitle: String? = null
    private var orderTypeOptions: List<SelectEntity<*>>? = null

    private var dateTypeDialogTitle: String? = null
    private var dateTypeOptions: List<SelectEntity<*>>? = null

    /**
     * PrePayment retitles the date row Date. WalletRecharge hides the order number row, retitles
     * the date row OrderDate and shows the query type row. The order type row shows for
     * WalletRecharge and Invoice only.
     */
    override fun initData() {
        if (orderBizType == BusinessOptions.PrePayment) {
            bookDateTitle.text = getString(CoreR.string.Date)
            bookDateValue.hint = ResourceHelper.formatResWithString(CoreR.string.PleaseSelect_x, getString(CoreR.string.Date))
        } else if (orderBizType == BusinessOptions.WalletRecharge) {
            orderNoLayout.visibility = View.GONE
            bookDateTitle.text = getString(CoreR.string.OrderDate)
            bookDateValue.hint = ResourceHelper.formatResWithString(CoreR.string.PleaseSelect_x, getString(CoreR.string.OrderDate))
        }
        orderTypeLayout.visibility = if (orderBizType == BusinessOptions.WalletRecharge || orderBizType == BusinessOptions.Invoice) View.VISIBLE else View.GONE
        queryTypeLayout.visibility = if (orderBizType == BusinessOptions.WalletRecharge) View.VISIBLE else View.GONE
        bindFilter(currentFilter)
    }

    override fun initEvent() {
        topBar.setBackClickListener(this)
        orderTypeLayout.setThrottledClickListener { showOrderTypeDialog() }
        queryTypeLayout.setThrottledClickListener { showDateTypeDialog() }
        bookDateLayout.setThrottledClickListener { showDatePicker() }
        // Each text change is copied into orderNo, and the clear control resets it to an empty
        // string.
        orderNoEdit.bindClearButton(
            { value -> currentFilter?.orderNo = value },
            false,
            clearOrderNo
        ) { currentFilter?.orderNo = "" }
        // Only resets the form to a blank filter of the same business type; the listener is not
        // called until query is pressed.
        clearButton.setThrottledClickListener { bindFilter(null) }
        queryButton.setThrottledClickListener {
            // If no filter was ever bound, a blank one for the current business type is sent.
            onConfirmListener?.invoke(currentFilter ?: HsFilterEntity(orderBizType))
            dismiss()
        }
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_right
    }

    private fun showOrderTypeDialog() {
        // A null option list becomes an empty one, so the non-null assertion below always holds
        // and the picker opens with no items.
        if (orderTypeOptions == null) orderTypeOptions = mutableListOf()
        // A choice stores both the item type and its title; the current title is passed as the
        // keyword.
        BottomSelectDialog(getActivity(), { _, item ->
            currentFilter?.orderType = item.type
            currentFilter?.orderValue = item.title
            orderTypeValue.text = item.title
        }).setTitleText(orderTypeDialogTitle).setHideArrow(true)
            .setKeyword(currentFilter?.orderValue).showWithItems(orderTypeOptions!!.toMutableList())
    }

    fun showDateTypeDialog() {
        if (dateTypeOptions == null) dateTypeOptions = mutableListOf()
        BottomSelectDialog(getActivity(), { _, item ->
            currentFilter?.queryType = item.type
            currentFilter?.queryValue = item.title
            queryTypeValue.text = item.title
        }).setTitleText(dateTypeDialogTitle).setHideArrow(true)
            .setKeyword(currentFilter?.queryValue).showWithItems(dateTypeOptions!!.toMutableList())
    }

    /**
     * A null filter is replaced by a blank one, and that object becomes currentFilter, the target
     * of all later edits.
     */
    fun bindFilter(filter: HsFilterEntity?) {
        val value = filter ?: HsFilterEntity(orderBizType)
        currentFilter = value
        orderNoEdit.setText(value.orderNo ?: "")
        bookDateValue.text = value.dateRange
        orderTypeValue.text = value.orderValue
        queryTypeValue.text = value.queryValue
    }

    /**
     * With isStart true the calendar goes back 12 months and ends today; with false it goes back 6
     * months and ends six months ahead. Missing dates fall back to 0 for the base time and -1 for
     * the selected time. Single-date mode; the chosen date is written back and the form is
     * rebound. The activity must be a FragmentActivity.
     */
    fun showDatePicker(isStart: Boolean = true) {
        CalendarController.getInstance().reset().setMonthOffset(if (isStart) -12 else -6)
            .setEndTime(if (isStart) DateUtils.currentMillis() else DateHelper.monthsFromNowMillis(6))
            .setBaseTime(currentFilter?.getFilterDate(isStart, true) ?: 0L)
            .setSelectedTime(currentFilter?.getFilterDate(isStart, false) ?: -1L)
            .setHint(getString(CoreR.string.SelectDate)).setRangeSelect(false)
            .setHandler { start, end ->
                currentFilter?.setDateRange(isStart, start, end)
                bindFilter(currentFilter)
            }.show(getActivity() as FragmentActivity, 4)
    }

    /**
     * Returns this for chaining; a null list yields an empty picker.
     */
    fun withOrderTypes(title: String?, options: List<SelectEntity<*>>?): OrderFilterDialog {
        orderTypeDialogTitle = title
        orderTypeOptions = options
        return this
    }

    fun withQueryTypes(title: String?, options: List<SelectEntity<*>>?): OrderFilterDialog {
        dateTypeDialogTitle = title
        dateTypeOptions = options
        return this
    }

    /**
     * initData reads both fields, so they are assigned before the layout is set and the dialog is
     * shown.
     */
    fun showFilter(bizType: Int, filter: HsFilterEntity?) {
        orderBizType = bizType
        currentFilter = HsFilterEntity(orderBizType, filter)
        setContentView(R.layout.u_dialog_filter_order_old)
        show()
    }

}
