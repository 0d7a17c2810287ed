/*
 * A dialog that slides in from the right and edits an order filter (order number, order type,
 * query type and date range), then hands the filter to the listener. Callers may chain
 * setOrderTypeList and setQueryTypeList, then call build. build makes a working HsFilterEntity,
 * sets the layout and shows the dialog. initData picks which rows are visible for the business
 * type and fills the views through refreshFilterData. Each picker writes into that working filter,
 * Clear swaps in a fresh one, and Query passes it to the listener and closes the dialog.
 */
package com.module.unit.mine.dialog

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.app.core.model.entity.order.HsFilterEntity
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.picker.BottomSelectDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ResUtils
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.text.MyEditView
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.extensions.isFastDoubleClick
import com.module.unit.mine.R

class HsFliterDialog(context: Activity, private val listener: ((HsFilterEntity) -> Unit)?) :
    BaseDialog(context,true) {
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)

    private val etOrderNoValue by bindView<MyEditView>(R.id.et_order_no_value)
    private val llClearOrderNo by bindView<LinearLayout>(R.id.ll_clear_order_no)
    private val llOrderNo by bindView<LinearLayout>(R.id.ll_order_no)

    private val tvOrderTypeValue by bindView<MyTextView>(R.id.tv_order_type_value)
    private val llOrderType by bindView<LinearLayout>(R.id.ll_order_type)

    private val tvQueryTypeValue by bindView<MyTextView>(R.id.tv_query_type_value)
    private val llQueryType by bindView<LinearLayout>(R.id.ll_query_type)

    private val tvBookDateTitle by bindView<TextView>(R.id.tv_book_date_title)
    private val tvBookDateValue by bindView<MyTextView>(R.id.tv_book_date_value)
    private val llBookDate by bindView<LinearLayout>(R.id.ll_book_date)

    private val tvClear by bindView<TextView>(R.id.tv_clear)
    private val tvQuery by bindView<TextView>(R.id.tv_query)

    private var businessType = 0
    private var orderFilter: HsFilterEntity? = null

    private var orderTypeTitle: String? = null
    private var queryTypeTitle: String? = null
    private var orderTypeList: List<SelectEntity<*>>? = null
    private var queryTypeList: List<SelectEntity<*>>? = null

    fun build(businessType: Int, orderFilter: HsFilterEntity?) {
        this.businessType = businessType
        // A new entity is built from the business type and the passed filter, and every later edit
        // goes into this instance rather than into the argument reference.
        this.orderFilter = HsFilterEntity(businessType, orderFilter)

        setContentView(R.layout.mine_dialog_filter_order)
        show()
    }

    /**
     * Returns this so it can be chained before build. The list is read only when its picker opens,
     * and a null list is replaced by an empty one at that point.
     */
    fun setOrderTypeList(
        orderTypeTitle: String?,
        orderTypeList: List<SelectEntity<*>>?
    ): HsFliterDialog {
        this.orderTypeTitle = orderTypeTitle
        this.orderTypeList = orderTypeList
        return this
    }

    fun setQueryTypeList(
        queryTypeTitle: String?,
        queryTypeList: List<SelectEntity<*>>?
    ): HsFliterDialog {
        this.queryTypeTitle = queryTypeTitle
        this.queryTypeList = queryTypeList
        return this
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun initEvent() {
        topBar.setBackClickListener(this)

        llOrderType.isFastDoubleClick { selectOrderType() }
        llQueryType.isFastDoubleClick { selectQueryType() }
        llBookDate.isFastDoubleClick { chooseDate() }

        // The first lambda stores each typed value as orderNo. The trailing lambda runs when the
        // clear button in llClearOrderNo is pressed and blanks orderNo to an empty string.
        etOrderNoValue.bindClearButton({
            orderFilter?.orderNo = it
        }, false, llClearOrderNo) {
            orderFilter?.orderNo = ""
        }

        // Passing null makes refreshFilterData create a blank entity for the same business type,
        // which empties every field shown.
        tvClear.isFastDoubleClick { refreshFilterData(null) }
        // If the working filter is somehow null, the listener still gets a blank entity for this
        // business type. The dialog closes after the callback runs.
        tvQuery.isFastDoubleClick { listener?.invoke(orderFilter ?: HsFilterEntity(businessType)); dismiss() }
    }

    override fun initData() {
        // Labels and visible rows depend on the business type
        if (businessType == BusinessOptions.PrePayment) {
            tvBookDateTitle.text = getString(com.base.app.core.R.string.Date)
            tvBookDateValue.hint = ResUtils.getStrX(
                com.base.app.core.R.string.PleaseSelect_x,
                getString(com.base.app.core.R.string.Date)
            )
        } else if (businessType == BusinessOptions.WalletRecharge) {
            llOrderNo.visibility = View.GONE
            tvBookDateTitle.text = getString(com.base.app.core.R.string.OrderDate)
            tvBookDateValue.hint = ResUtils.getStrX(
                com.base.app.core.R.string.PleaseSelect_x,
                getString(com.base.app.core.R.string.OrderDate)
            )
        }

        // The order-type row is shown only for WalletRecharge and Invoice, and the query-type row
        // only for WalletRecharge.
        llOrderType.visibility =
            if (businessType == BusinessOptions.WalletRecharge || businessType == BusinessOptions.Invoice) View.VISIBLE else View.GONE
        llQueryType.visibility = if (businessType == BusinessOptions.WalletRecharge) View.VISIBLE else View.GONE

        refreshFilterData(orderFilter)
    }

    /**
     * Replaces the working filter, using a fresh entity when given null, and copies its fields
     * into the views. A null orderNo is shown as empty text.
     */
    private fun refreshFilterData(filter: HsFilterEntity?) {
        orderFilter = filter ?: HsFilterEntity(businessType)
        orderFilter?.let { filter ->
            etOrderNoValue.setText(filter.orderNo ?: "")
            tvBookDateValue.text = filter.dateRange
            tvOrderTypeValue.text = filter.orderValue
            tvQueryTypeValue.text = filter.queryValue
        }
    }

    private fun selectOrderType() {
        // A missing list becomes an empty one so the bottom picker can still be built.
        if (orderTypeList == null) orderTypeList = ArrayList()
        BottomSelectDialog(
            getActivity()
        ) { _: Int, it2 ->
            orderFilter?.orderType = it2.type
            orderFilter?.orderValue = it2.title
            tvOrderTypeValue.text = it2.title
        }.setTitle(orderTypeTitle).setClose(true).setDefault(orderFilter?.orderValue)
            .build(orderTypeList)
    }

    private fun selectQueryType() {
        if (queryTypeList == null) queryTypeList = ArrayList()
        BottomSelectDialog(
            getActivity()
        ) { _: Int, it2 ->
            orderFilter?.queryType = it2.type
            orderFilter?.queryValue = it2.title
            tvQueryTypeValue.text = it2.title
        }.setTitle(queryTypeTitle).setClose(true).setDefault(orderFilter?.queryValue)
            .build(queryTypeList)
    }

    /**
     * The only call uses the default true. That allows dates from 12 months back up to now. With
     * false, the range would run from 6 months back to 6 months ahead.
     */
    private fun chooseDate(isBookDate: Boolean = true) {
        CalendarPicker.getInstance().initCalendar()
            .setStartMonth(if (isBookDate) -12 else -6)
            .setEndDate(if (isBookDate) DateTools.currentTimeMillis() else DateTools.getTimeAddMonth(6))
            .setCurDate(orderFilter?.getFilterDate(isBookDate, true) ?: 0)
            .setLeaveDate(orderFilter?.getFilterDate(isBookDate, false) ?: -1)
            .setTitle(getString(com.base.app.core.R.string.SelectDate))
            .setNeedPrice(false)
            .setOnCalendarRangeChooseListener { startCalendar, endCalendar ->
                orderFilter?.setDateRange(isBookDate, startCalendar, endCalendar)
                // Re-rendering reads dateRange back from the entity, so the label shows whatever
                // setDateRange stored.
                refreshFilterData(orderFilter)
            }.show(getActivity() as FragmentActivity, 4)
    }
}
