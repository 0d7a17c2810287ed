/*
 * Base activity for order lists that places a date-range filter and an order-type filter above a
 * refreshable, paged list. initData creates a fresh OrderFilterEntity for the subclass's business
 * type, redraws the filter bar and calls onRefresh. The base onRefresh and onLoadMore only redraw
 * the bar, so subclasses that override them to load data still need the redraw. Both filter
 * controls write into the shared orderFilter and then call onRefresh. pageIndex and orderStateType
 * are held here for subclasses and are not read by this class.
 */
package com.module.person.melvelin.business.base

import android.app.Activity
import android.widget.TextView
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
import com.module.person.melvelin.R
import com.module.person.melvelin.dialog.home.order.OrderFliterDialog
import java.util.Calendar

/**
 * Description:基础订单列表界面-用于承载订单筛选控件
 */
abstract class BaseOrderListPActy<VB : ViewBinding, T : AbsPresenter<*>>(layoutResId: Int) : BaseMvpActy<VB, T>(layoutResId)
	, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

	/**
	 * 订单筛选对象
	 */
	@get:JvmName("getOrderFilterOrNull")
	protected var orderFilter: OrderFilterEntity? = null

	/**
	 * 当前数据加载页数
	 */
	protected var pageIndex = 0
	/**
	 * 订单筛选栏目-日期
	 */
	private val tvBookDateFilter by bindView<TextView>(R.id.tv_book_date_screen)
	/**
	 * 订单筛选栏目-类型
	 */
	private val tvOrderFilter by bindView<TextView>(R.id.tv_order_screen)

	protected var orderStateType = 0

	override fun initEvent() {
		super.initEvent()
		//-----通用UI
		HsUtil.setCompoundDrawables(context, tvBookDateFilter, false)
		HsUtil.setCompoundDrawables(context, tvOrderFilter, false)
		//-----筛选功能
		tvBookDateFilter.setOnClickListener { v ->
			refreshFilterView()
			// refreshFilterView has just made orderFilter non-null, so range is the live filter,
			// and the range picked below is written back into that same object.
			val range = orderFilter ?: OrderFilterEntity(getBusinessType())
			// The picker spans from 12 months back to today, and opens on the filter's current
			// start and end dates, read with getFilterDate(true, true) and getFilterDate(true,
			// false).
			CalendarPicker.getInstance()
					.initCalendar()//初始化
					.setStartMonth(-12)//开始日期
					.setEndDate(Calendar.getInstance().timeInMillis)//结束日期
					.setCurDate(range.getFilterDate(true, true))
					.setLeaveDate(range.getFilterDate(true, false))
					.setTitle(ResUtils.getStr(com.base.app.core.R.string.SelectDate))
					.setNeedPrice(false)
					.setOnCalendarRangeChooseListener { start, end ->
						orderFilter?.setDateRange(true, start, end)
						// Redraws the date label with the new range, and in subclasses reloads the
						// list.
						onRefresh()
					}
					.show(this, 4)
		}
		tvOrderFilter.setOnClickListener { v ->
			val strHead = ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, com.base.app.core.R.string.OrderType)
			// Stays empty for every business except Invoice, so other businesses get no order-type
			// choices; each entry pairs an id with its label, and -1 stands for All.
			val statusList = ArrayList<SelectEntity<*>>()
			//特定业务，有订单类型筛选条件
			if (getBusinessType() == BusinessOptions.Invoice) {
				statusList.add(SelectEntity<Any>(-1, ResUtils.getStr(com.base.app.core.R.string.All)))
				statusList.add(SelectEntity<Any>(1, ResUtils.getStr(com.base.app.core.R.string.DomesticFlights)))
				statusList.add(SelectEntity<Any>(6, ResUtils.getStr(com.base.app.core.R.string.IntlFlights)))
				statusList.add(SelectEntity<Any>(2, ResUtils.getStr(com.base.app.core.R.string.DomesticHotel)))
				statusList.add(SelectEntity<Any>(11, ResUtils.getStr(com.base.app.core.R.string.IntlHotel)))
			}
			// The dialog is built from the current filter, and the filter it returns replaces
			// orderFilter before the refresh.
			OrderFliterDialog(context as Activity) { filter: OrderFilterEntity ->
				orderFilter = filter
				onRefresh()
			}
					.setOrderTypeList(strHead, statusList)
					.build(getBusinessType(), orderFilter)
		}
	}

	/**
	 * 刷新筛选控件显示
	 *
	 * @param filterResult 筛选结果对象，可为空，则刷新本地数据对象
	 */
	private fun refreshFilterView(filterResult: OrderFilterEntity? = orderFilter) {
		// The default argument is evaluated at each call, so a no-argument call keeps the current
		// filter, or creates a new one when it is null.
		orderFilter = filterResult ?: OrderFilterEntity(getBusinessType())
		// Business types 12 and -15 label the date as ApplicationDate, 10006 as CreationDate, and
		// every other type as OrderDate.
		val dateType = when (getBusinessType()) {
			12 -> com.base.app.core.R.string.ApplicationDate
			10006 -> com.base.app.core.R.string.CreationDate
			-15 -> com.base.app.core.R.string.ApplicationDate
			else -> com.base.app.core.R.string.OrderDate
		}
		//是否有筛选条件栏目
		val filterPass = orderFilter?.isNotEmpty(getBusinessType()) == true
		// Builds the date label text, then "：", then the range from getDateRange(true).
		tvBookDateFilter.text = StrUtil.appendTo(ResUtils.getStr(dateType), "：", orderFilter?.getDateRange(true))
		//设置-筛选条件样式
		tvOrderFilter.setTextColor(ContextCompat.getColor(context, if (filterPass) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_default))
		// When the filter isNotEmpty for this business, the type control gets red text, the
		// selected background and the active drawable; otherwise it gets the default look.
		tvOrderFilter.setBackgroundResource(if (filterPass) com.base.app.core.R.drawable.bg_order_filter_select
		else com.base.app.core.R.drawable.bg_order_filter)
		HsUtil.setCompoundDrawables(context, tvOrderFilter, filterPass)
	}

	/**
	 * Each call replaces any existing filter with an empty one.
	 */
	override fun initData() {
		//订单筛选对象
		orderFilter = OrderFilterEntity(getBusinessType())
		//筛选组件
		refreshFilterView()

		//内容部分
		onRefresh()
	}

	override fun onRefresh() {
		refreshFilterView()
	}

	override fun onLoadMore() {
		refreshFilterView()
	}

	/**
	 * 当前订单过滤对象
	 */
	protected fun getOrderFilter(): OrderFilterEntity {
		// Never returns null, but a filter created here is not stored, so changes made to it are
		// lost.
		return orderFilter ?: OrderFilterEntity(getBusinessType())
	}

	/**
	 * Decides the default filter, the date label, and whether order-type choices are offered.
	 */
	protected abstract fun getBusinessType(): Int

	/**
	 * Returns an empty string unless overridden, and is not called in this class.
	 */
	protected open fun getAuthCodeTitle(): String {
		return ""
	}

}
