/*
 * Abstract base for order-list screens with a date-range label and an order-filter label, whose
 * state lives in one shared OrderFilterEntity scoped by the subclass's businessType. initData
 * creates that entity, renders both labels through refreshFilterView and then calls onRefresh. The
 * calendar picker and the filter dialog each update the entity and then call onRefresh again. As
 * written here, onRefresh and onLoadMore only re-render the labels.
 */
package com.module.person.melvelin.business.base

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.base.app.core.model.entity.order.OrderFilterEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.picker.entity.SelectEntity
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.module.person.melvelin.R
import com.module.person.melvelin.dialog.home.order.OrderFliterDialog
import java.util.ArrayList
import java.util.Calendar

abstract class BaseOrderListNewActivity<VB : ViewBinding, T : AbsPresenter<*>>
    (layoutResID: Int) : BaseMvpActy<VB, T>(layoutResID),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private val tvBookDateFilter: TextView by bindView(R.id.tv_book_date_screen)
    private val tvOrderFilter: TextView by bindView(R.id.tv_order_screen)

    /**
     * Null only before initData; refreshFilterView replaces a null with a new entity for
     * businessType, so after the first render the picker reads and writes this same object.
     */
    private var orderFilter: OrderFilterEntity? = null
    protected var orderStateType: Int = 0
    protected var pageIndex = 0

    /**
     * Supplied by each subclass; it picks the date label wording and decides whether the invoice
     * order-type list is offered. It also scopes every new OrderFilterEntity and the isNotEmpty
     * check.
     */
    protected abstract val businessType: Int

    override fun initEvent() {
        super.initEvent()
        // Both labels start with the false variant; refreshFilterView later applies the order
        // label's isCheck result.
        HsUtil.setCompoundDrawables(context, tvBookDateFilter, false)
        HsUtil.setCompoundDrawables(context, tvOrderFilter, false)
        tvBookDateFilter.setOnClickListener { v: View ->
            this.refreshFilterView()
            // refreshFilterView has just replaced a null orderFilter, so filterEntity normally
            // refers to the stored entity whose dates the callback later overwrites.
            var filterEntity: OrderFilterEntity? = this.orderFilter
            if (filterEntity == null) {
                filterEntity = OrderFilterEntity(this.businessType)
            }

            // The picker passes -12 as the start month and the current time as the end date. Its
            // current and leave dates come from the filter's date with the second flag true and
            // then false.
            CalendarPicker.getInstance().initCalendar()
                .setStartMonth(-12)
                .setEndDate(Calendar.getInstance().timeInMillis)
                .setCurDate(filterEntity.getFilterDate(true, true))
                .setLeaveDate(filterEntity.getFilterDate(true, false))
                .setTitle(ResUtils.getStr(com.base.app.core.R.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener { startEntity: CalendarEntity?, endEntity: CalendarEntity? ->
                    if (this.orderFilter != null) this.orderFilter!!.setDateRange(
                        true,
                        startEntity,
                        endEntity
                    )
                    this.onRefresh()
                }
                .show(this as FragmentActivity, 4)
        }

        tvOrderFilter.setOnClickListener { v: View ->
            val orderTypeTitle = ResUtils.getStrX(
                com.base.app.core.R.string.PleaseSelect_x,
                com.base.app.core.R.string.OrderType
            )
            // Stays empty for every businessType except Invoice. For Invoice it pairs codes -1, 1,
            // 6, 2 and 11 with the All, domestic flight, international flight, domestic hotel and
            // international hotel labels.
            val orderTypeList: MutableList<SelectEntity<*>> = ArrayList()
            if (this.businessType == BusinessOptions.Invoice) {
                orderTypeList.add(
                    SelectEntity<Any>(
                        -1,
                        ResUtils.getStr(com.base.app.core.R.string.All)
                    )
                )
                orderTypeList.add(
                    SelectEntity<Any>(
                        1,
                        ResUtils.getStr(com.base.app.core.R.string.DomesticFlights)
                    )
                )
                orderTypeList.add(
                    SelectEntity<Any>(
                        6,
                        ResUtils.getStr(com.base.app.core.R.string.IntlFlights)
                    )
                )
                orderTypeList.add(
                    SelectEntity<Any>(
                        2,
                        ResUtils.getStr(com.base.app.core.R.string.DomesticHotel)
                    )
                )
                orderTypeList.add(
                    SelectEntity<Any>(
                        11,
                        ResUtils.getStr(com.base.app.core.R.string.IntlHotel)
                    )
                )
            }

            // The dialog starts from the current orderFilter. On confirm it replaces that entity
            // outright with the returned one before onRefresh redraws the labels.
            OrderFliterDialog(
                this.context as Activity
            ) { filter: OrderFilterEntity ->
                this.orderFilter = filter
                this.onRefresh()
            }.setOrderTypeList(orderTypeTitle, orderTypeList)
                .build(this.businessType, this.orderFilter)
        }
    }

    /**
     * Empty by default; subclasses can override it to supply a title.
     */
    protected open fun getAuthCodeTitle(): String {
        return ""
    }

    /**
     * The default argument is the stored filter, so a call with no argument turns a null into a
     * new entity and then redraws. Example: FlightRefund or Invoice gives ApplicationDate, -3 or
     * -13 give CreationDate, and any other value gives OrderDate.
     */
    private fun refreshFilterView(filter: OrderFilterEntity? = this.orderFilter) {
        this.orderFilter = filter ?: OrderFilterEntity(this.businessType);
        var orderDateResId: Int
        if (this.businessType == BusinessOptions.FlightRefund) orderDateResId =
            com.base.app.core.R.string.ApplicationDate
        else if (this.businessType == -3) orderDateResId =
            com.base.app.core.R.string.CreationDate
        else if (this.businessType == -13) orderDateResId = com.base.app.core.R.string.CreationDate
        else if (this.businessType == BusinessOptions.Invoice) orderDateResId =
            com.base.app.core.R.string.ApplicationDate
        else orderDateResId = com.base.app.core.R.string.OrderDate

        // True when the filter holds a non-empty selection for this businessType. It switches the
        // order label to red text and the selected background, and it passes true to
        // setCompoundDrawables.
        var isCheck: Boolean = this.orderFilter != null && this.orderFilter!!.isNotEmpty(
            this.businessType
        )
        // 预订时间
        tvBookDateFilter.setText(
            StrUtil.appendTo(
                ResUtils.getStr(orderDateResId), "：", (if (this.orderFilter == null) null else this.orderFilter!!.getDateRange(true))
            )
        )
        tvOrderFilter.setTextColor(
            ContextCompat.getColor(
                context,
                if (isCheck) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default
            )
        )
        tvOrderFilter.setBackgroundResource(
            if (isCheck) com.base.app.core.R.drawable.bg_order_filter_select else com.base.app.core.R.drawable.bg_order_filter
        )
        HsUtil.setCompoundDrawables(context, tvOrderFilter, isCheck)
    }

    override fun initData() {
        // A new entity is stored first, so the first render and the first onRefresh both start
        // from the default filter for businessType.
        this.orderFilter = OrderFilterEntity(this.businessType)
        this.refreshFilterView()
        this.onRefresh()
    }

    override fun onRefresh() {
        this.refreshFilterView()
    }

    override fun onLoadMore() {
        this.refreshFilterView()
    }

    /**
     * Never returns null. When nothing is stored it builds a temporary entity and does not save it
     * back into orderFilter.
     */
    protected fun getOrderFilter(): OrderFilterEntity {
        return if (this.orderFilter == null) OrderFilterEntity(
            this.businessType
        ) else (this.orderFilter)!!
    }
}
