/*
 * A right-side filter dialog that edits a working filter for one business type and passes it to
 * the listener when the query button is tapped. Callers may set the order-type and query-type
 * option lists through the chained setters, then call build, which stores the business type, wraps
 * the given filter, sets the layout and shows the dialog. Every input writes straight into the
 * shared orderFilter, and refreshFilterData pushes that object back into all the fields. Clearing
 * swaps in a fresh filter for the same business type.
 */
package com.module.unit.melvelin.dialog.home.mine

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
import com.lib.app.core.extensions.isFastDoubleClick
import com.custom.util.java.ResJavaUtils
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.text.MyEditView
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * 订单筛选弹窗(旧版)
 */
class HsFliterDialog(context: Activity, private val listener: ((filter: HsFilterEntity) -> Unit)?) : BaseDialog(context, true) {
    /**
     * Each view is looked up once, on first use, so none of these should be read before build has
     * set the content view.
     */
    private val topBar by lazy { findViewById<HsTitleBar>(R.id.top_bar_container) }
    private val etOrderNoValue by lazy { findViewById<MyEditView>(R.id.et_order_no_value) }
    private val llClearOrderNo by lazy { findViewById<LinearLayout>(R.id.ll_clear_order_no) }
    private val llOrderNo by lazy { findViewById<LinearLayout>(R.id.ll_order_no) }
    private val tvOrderTypeValue by lazy { findViewById<MyTextView>(R.id.tv_order_type_value) }
    private val llOrderType by lazy { findViewById<LinearLayout>(R.id.ll_order_type) }
    private val tvQueryTypeValue by lazy { findViewById<MyTextView>(R.id.tv_query_type_value) }
    private val llQueryType by lazy { findViewById<LinearLayout>(R.id.ll_query_type) }
    private val tvBookDateTitle by lazy { findViewById<TextView>(R.id.tv_book_date_title) }
    private val tvBookDateValue by lazy { findViewById<MyTextView>(R.id.tv_book_date_value) }
    private val llBookDate by lazy { findViewById<LinearLayout>(R.id.ll_book_date) }
    private val tvClear by lazy { findViewById<TextView>(R.id.tv_clear) }
    private val tvQuery by lazy { findViewById<TextView>(R.id.tv_query) }


    private var businessType: Int = 0
    /**
     * The working filter that every row edits in place and the query button hands to the listener.
     */
    private var orderFilter: HsFilterEntity? = null

    /*** 订单类型列表 && 查询类型列表  */
    private var orderTypeTitle: String? = null
    private var orderTypeList: List<SelectEntity<*>>? = null
    private var queryTypeTitle: String? = null
    private var queryTypeList: List<SelectEntity<*>>? = null

    /**
     * The caller's filter goes into a new HsFilterEntity built with businessType, and the dialog
     * edits that new object.
     */
    fun build(businessType: Int, orderFilter: HsFilterEntity?) {
        this.businessType = businessType
        this.orderFilter = HsFilterEntity(businessType, orderFilter)
        setContentView(R.layout.u_dialog_filter_order_old)
        show()
    }

    /**
     * The lists are read only when a row is tapped, so this can be called at any point before
     * that.
     */
    fun setOrderTypeList(orderTypeTitle: String?, orderTypeList: List<SelectEntity<*>>?): HsFliterDialog {
        this.orderTypeTitle = orderTypeTitle
        this.orderTypeList = orderTypeList
        return this
    }

    fun setQueryTypeList(queryTypeTitle: String?, queryTypeList: List<SelectEntity<*>>?): HsFliterDialog {
        this.queryTypeTitle = queryTypeTitle
        this.queryTypeList = queryTypeList
        return this
    }

    override fun initEvent() {
        topBar.setBackClickListener(this)
        llOrderType.isFastDoubleClick { selectOrderType() }
        llQueryType.isFastDoubleClick { selectQueryType() }
        llBookDate.isFastDoubleClick { chooseDate() }
        // Typing keeps orderNo in step with the field, and the clear button sets orderNo to an
        // empty string.
        etOrderNoValue.bindClearButton({ //文本变化监听方法
            orderFilter?.orderNo = it
        }, false, llClearOrderNo) {
            orderFilter?.orderNo = ""
        }
        // Passing null makes refreshFilterData build a blank filter for the current business type
        // and reset every field.
        tvClear.isFastDoubleClick { refreshFilterData(null) }
        tvQuery.isFastDoubleClick {
            // If orderFilter is null, the listener still gets a blank filter for the business
            // type.
            listener?.invoke(orderFilter ?: HsFilterEntity(businessType))
            dismiss()
        }
    }

    override fun initData() {
        // Business types -8 and -14 relabel the date row, and -14 also hides the order-number row.
        when (businessType) {
            -8 -> {
                tvBookDateTitle.setText(getString(com.base.app.core.R.string.Date))
                tvBookDateValue.setHint(ResJavaUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.Date)))
            }
            -14 -> {
                llOrderNo.visibility = View.GONE
                tvBookDateTitle.setText(getString(com.base.app.core.R.string.OrderDate))
                tvBookDateValue.setHint(ResJavaUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, getString(com.base.app.core.R.string.OrderDate)))
            }
        }
        // The order-type row shows for WalletRecharge and Invoice, and the query-type row only for
        // WalletRecharge.
        llOrderType.visibility = if (businessType == BusinessOptions.WalletRecharge || businessType == BusinessOptions.Invoice) View.VISIBLE else View.GONE
        llQueryType.visibility = if (businessType == BusinessOptions.WalletRecharge) View.VISIBLE else View.GONE

        // This runs last, so the fields are filled after the rows are relabelled and hidden.
        refreshFilterData(orderFilter) //最后刷新筛选选项
    }


    private fun refreshFilterData(filter: HsFilterEntity?) {
        // With null, the dialog drops its current filter and starts from a blank one, so the other
        // fields reset too.
        orderFilter = filter ?: HsFilterEntity(businessType)
        etOrderNoValue.setText(orderFilter?.orderNo ?: "")
        tvBookDateValue.setText(orderFilter?.getDateRange())
        tvOrderTypeValue.setText(orderFilter?.orderValue)
        tvQueryTypeValue.setText(orderFilter?.queryValue)
    }

    private fun selectOrderType() {
        // A null list becomes an empty list, so the picker opens with no items.
        if (orderTypeList == null) orderTypeList = ArrayList()
        // The picked item's type and title go into the filter, and the label is updated here with
        // no full refresh.
        val dialog = BottomSelectDialog(getActivity()) { _, item -> //选择订单类型
            orderFilter?.orderType = item.type
            orderFilter?.orderValue = item.title
            tvOrderTypeValue.text = item.title
        }
        dialog.setTitleText(orderTypeTitle)
                .setClose(true)
                .setKeyword(orderFilter?.orderValue)
                .showWithItems(orderTypeList?.toMutableList())
    }

    private fun selectQueryType() {
        if (queryTypeList == null) queryTypeList = ArrayList()
        // Works like selectOrderType, but for the query type fields.
        val dialog = BottomSelectDialog(getActivity()) { _, item -> //选择查询类型
            orderFilter?.queryType = item.type
            orderFilter?.queryValue = item.title
            tvQueryTypeValue.text = item.title
        }
        dialog.setTitleText(queryTypeTitle)
                .setClose(true)
                .setKeyword(orderFilter?.queryValue)
                .showWithItems(queryTypeList?.toMutableList())
    }

    /**
     * The only caller uses the default, so the calendar spans from 12 months back up to today.
     * With no filter, the preset start is 0L and the preset end is -1L.
     */
    private fun chooseDate(isBookDate: Boolean = true) {
        CalendarPicker.getInstance()
                .initCalendar()
                .setStartMonth(if (isBookDate) -12 else -6)
                .setEndDate(if (isBookDate) DateTools.currentTimeMillis() else DateTools.getTimeAddMonth(6)) //结束时间：当前或6个月后
                .setCurDate(orderFilter?.getFilterDate(isBookDate, true) ?: 0L)
                .setLeaveDate(orderFilter?.getFilterDate(isBookDate, false) ?: -1L)
                .setTitle(getString(com.base.app.core.R.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener { startTime, endTime ->
                    orderFilter?.setDateRange(isBookDate, startTime, endTime)
                    // A full refresh shows the new range through getDateRange and rewrites the
                    // other fields from the same filter.
                    refreshFilterData(orderFilter)
                }
                .show(getActivity() as FragmentActivity, 4)
    }

    /**
     * The dialog slides in with the right-side popup animation.
     */
    override fun setAnimation(): Int = com.lib.app.core.R.style.animation_popup_right
}
