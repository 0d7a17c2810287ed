/*
 * Base order-list screen with two filter buttons, a date-range calendar and an order-type (or OA)
 * dialog, both of which write into one OrderFilterEntity and then call onRefresh. initData creates
 * the filter for getBusinessType, redraws the filter views and runs the first refresh. In this
 * class, onRefresh and onLoadMore only redraw the filter label, text colour and background.
 * pageIndex and orderStateType are kept for subclasses, which read the current filter through
 * getOrderFilter.
 */
package com.module.unit.melvelin.business.base

import android.app.Activity
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.home.order.FliterOADialog
import com.module.unit.melvelin.dialog.home.order.OrderFliterDialog

import java.util.Calendar

abstract class BaseOrderListNewActivity<VB:ViewBinding,T:AbsPresenter<*>>(@LayoutRes layoutResId:Int): BaseMvpActy<VB, T>(layoutResId), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private val tvBookDateFilter by bindView<TextView>(R.id.tv_book_date_screen)
    private val tvOrderFilter by bindView<TextView>(R.id.tv_order_screen)
    /**
     * This is null only before initData or a first click; refreshFilterView swaps a null for a
     * fresh entity of the current business type.
     */
    private var orderFilter: OrderFilterEntity? = null
    protected var pageIndex: Int=0
    /**
     * The code picks dialogs and labels by this value: -3 uses the OA dialog, -3 and -13 label the
     * date as creation date, and Invoice gets its own type list.
     */
    protected abstract fun getBusinessType():Int
    protected var orderStateType: Int = 0

    override fun initEvent() {
        super.initEvent()
        HsUtil.setCompoundDrawables(context, tvBookDateFilter, false)
        HsUtil.setCompoundDrawables(context, tvOrderFilter, false)

        tvBookDateFilter.setOnClickListener {
            // This runs first so the field is non-null before the calendar listener writes into it
            // through ?.; with a null field, the chosen range would be silently dropped.
            refreshFilterView()

            // This local shadows the field and is used only to preset the calendar's current and
            // leave dates.
            val orderFilter = orderFilter ?: OrderFilterEntity(getBusinessType())

            CalendarPicker.getInstance()
                .initCalendar()
                .setStartMonth(-12)
                .setEndDate(Calendar.getInstance().timeInMillis)
                .setCurDate(orderFilter.getFilterDate(true,true))
                .setLeaveDate(orderFilter.getFilterDate(true,false))
                .setTitle(ResUtils.getStr(com.base.app.core.R.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener { startDate, endDate ->

                    this@BaseOrderListNewActivity.orderFilter?.setDateRange(true, startDate, endDate)

                    // onRefresh redraws the date button, so the new range appears in its label.
                    onRefresh()
                }
                .show(this, 4)
        }
        tvOrderFilter.setOnClickListener {
            // The OA dialog receives the current filter and getAuthCodeTitle, and its callback
            // replaces the whole filter object before refreshing.
            if (getBusinessType()== -3){
                FliterOADialog(context as Activity, orderFilter) {
                    orderFilter = it
                    onRefresh()
                }.build(getAuthCodeTitle())

            }else{
                val strX = ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, com.base.app.core.R.string.OrderType)
                val list = ArrayList<SelectEntity<*>>()
                // Only the Invoice type gets an explicit list, starting with All (-1) followed by
                // flight, hotel and train entries; every other type passes an empty list to the
                // dialog.
                if (getBusinessType() == BusinessOptions.Invoice) {
                    list.add(SelectEntity<Any>(-1, ResUtils.getStr(com.base.app.core.R.string.All)))
                    list.add(
                        SelectEntity<Any>(
                            1,
                            ResUtils.getStr(com.base.app.core.R.string.DomesticFlights)
                        )
                    )
                    list.add(
                        SelectEntity<Any>(
                            6,
                            ResUtils.getStr(com.base.app.core.R.string.IntlFlights)
                        )
                    )
                    list.add(
                        SelectEntity<Any>(
                            2,
                            ResUtils.getStr(com.base.app.core.R.string.DomesticHotel)
                        )
                    )
                    list.add(
                        SelectEntity<Any>(
                            11,
                            ResUtils.getStr(com.base.app.core.R.string.IntlHotel)
                        )
                    )
                    list.add(
                        SelectEntity<Any>(
                            10,
                            ResUtils.getStr(com.base.app.core.R.string.TrainTicket)
                        )
                    )
                }
                // The dialog callback replaces orderFilter with the returned entity and refreshes,
                // which also updates the selected-state styling.
                OrderFliterDialog(context as Activity) {
                    orderFilter = it
                    onRefresh()
                }.setOrderTypeList(strX, list)
                    .build(getBusinessType(), orderFilter)
            }

        }
    }
    /**
     * The default is an empty title; subclasses override it to label the OA dialog.
     */
    protected open fun getAuthCodeTitle():String="";

    /**
     * The default argument reads orderFilter at call time, and a null filter becomes a new entity.
     * The label is chosen as follows: FlightRefund and Invoice use ApplicationDate, -3 and -13 use
     * CreationDate, and all other types use OrderDate.
     */
    private fun refreshFilterView(filter: OrderFilterEntity?= orderFilter){
        orderFilter = filter ?: OrderFilterEntity(getBusinessType())
        var strResId = com.base.app.core.R.string.OrderDate
        if (getBusinessType() == BusinessOptions.FlightRefund) {
            strResId = com.base.app.core.R.string.ApplicationDate
        } else if (getBusinessType() == -3) {
            strResId = com.base.app.core.R.string.CreationDate
        } else if (getBusinessType() == -13) {
            strResId = com.base.app.core.R.string.CreationDate
        } else if (getBusinessType() == BusinessOptions.Invoice) {
            strResId = com.base.app.core.R.string.ApplicationDate
        }

        // When the filter holds anything for this business type, the filter button turns red, uses
        // the selected background and shows the selected drawable state.
        val isSelect = orderFilter != null && orderFilter!!.isNotEmpty(getBusinessType())

        // This builds the label text, for example "Order Date：" followed by the range, using a
        // full-width colon.
        tvBookDateFilter.text = StrUtil.appendTo(ResUtils.getStr(strResId),"\uff1a",orderFilter?.getDateRange(true))
        tvOrderFilter.setTextColor(ContextCompat.getColor(context,
            if (isSelect) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default
        ))
        tvOrderFilter.setBackgroundResource(if (isSelect){ com.base.app.core.R.drawable.bg_order_filter_select }else { com.base.app.core.R.drawable.bg_order_filter })
        HsUtil.setCompoundDrawables(context, tvOrderFilter, isSelect)
    }

    /**
     * The filter must exist before refreshFilterView and onRefresh run, so this order matters.
     */
    override fun initData() {
        orderFilter = OrderFilterEntity(getBusinessType())
        refreshFilterView()
        onRefresh()
    }
    /**
     * This never returns null, but before initData it hands back a new unstored entity on every
     * call.
     */
    protected fun getOrderFilter() = orderFilter ?: OrderFilterEntity(getBusinessType())


    override fun onRefresh() {
        refreshFilterView()

    }

    override fun onLoadMore() {
        refreshFilterView()
    }
}
