/*
 * Shows the user's trip orders in a swipe-to-refresh, load-more list, asking TripPresenter for
 * pages of trips from today to 29 days ahead and taking the results through the TripContract.View
 * callbacks. pageIndex is shared by refresh, load-more and the success callback. Refresh and
 * resume reset it to 1, and each result stores the page the presenter reports. The lazily built
 * adapter routes taps on row parts to order details, phone calls, map guidance or customer
 * service. Permission results control whether the attention entry is shown and are passed on to
 * the host activity through SendCallBack.
 */
package com.module.unit.mine

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.app.HsApplication
import com.base.app.core.model.ThemeEntity
import com.base.app.core.model.entity.trip.TripOrderItemEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.arouter.ARouterCenter
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.configlayer.data.KefuEntry
import com.base.hs.configlayer.data.UserInfoEntity
import app.navigation.ModuleNavigator
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.fragment.BaseMvpFragment
import com.lib.app.core.tool.AppKtUtils
import com.lib.app.core.tool.EventUtils
import com.lib.app.core.tool.glide.XGlide
import com.module.unit.common.listener.SendCallBack
import com.module.unit.mine.adapter.TripItemAdapter
import com.module.unit.mine.business.trip.TripBindPersonActivity
import com.module.unit.mine.databinding.FragmentTripBinding
import com.module.unit.mine.mvp.contract.TripContract
import com.module.unit.mine.mvp.presenter.TripPresenter

import io.reactivex.rxjava3.core.Observable

class TripFragment : BaseMvpFragment<FragmentTripBinding, TripPresenter>(R.layout.fragment_trip), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener, TripContract.View {


    /**
     * Empty-state view, shown whenever the adapter holds no rows after a load or at setup.
     */
    private val llEmpty by bindView<LinearLayout>(R.id.ll_empty)


    /**
     * Looked up by an id from the core library; a click asks the host to switch to tab page 1.
     */
    private val tvBook by bindView<TextView>(com.base.app.core.R.id.tv_book)


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTripBinding =
        FragmentTripBinding.inflate(inflater, container, false)

    private var userInfo: UserInfoEntity? = null

    /**
     * onLoadMore sends the value stored here, which is whatever page number the presenter passed
     * with its last successful result.
     */
    private var pageIndex = 0
    override fun createPresenter(): TripPresenter {
        return TripPresenter()
    }

    /**
     * The first access also attaches the adapter and layout manager to rvTrip, so it must happen
     * after the binding exists. initListener triggers it.
     */
    private val tripItemAdapter: TripItemAdapter by lazy {
        // Starts with an empty list; rows are only ever replaced as a whole through setNewData in
        // getTripListSuccess.
        TripItemAdapter(activity, ArrayList())
            .also {
                it.loadMoreModule.setOnLoadMoreListener(this@TripFragment)
                // Keeps the trip header visible even while the adapter shows its empty state.
                it.headerWithEmptyEnable = true
                it.setOnItemChildClickListener { adapter, view, position ->
                    if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                    // Nullable cast, so a missing item makes the let block skip all actions.
                    val entity = adapter.getItem(position) as TripOrderItemEntity?
                    entity?.let {
                        when (view.id) {
                            R.id.ll_container -> {
                                // Order details are opened by businessType and businessOrderId,
                                // while customer service below uses businessOrderNo.
                                OrderCenter.HSU.toOrderDetails(
                                    it.businessType,
                                    it.businessOrderId
                                )
                                EventUtils.clickEvent(hostActivity, "TravelCard_Goto_Detail")
                            }
                            R.id.tv_trip_contact_hotel -> {
                                // The number may be null when the order has no hotel info; it is
                                // passed through unchanged.
                                HsUtil.callPhone(
                                    activity as Context,
                                    entity.hotelInfoVO?.hotelTelephone
                                )

                            }
                            R.id.tv_trip_driver -> {
                                HsUtil.callPhone(
                                    activity as Context,
                                    entity.carInfoVO?.driverMobile
                                )
                            }
                            R.id.tv_trip_map -> {
                                // Map guidance starts only when coordinates exist; the address
                                // itself may still be null.
                                if (entity.hotelInfoVO?.latLng != null) {
                                    AppKtUtils.openMapToGuide(
                                        activity as Context,
                                        it.hotelInfoVO?.hotelAddress,
                                        it.hotelInfoVO?.latLng
                                    )
                                }
                            }
                            R.id.tv_trip_customer_service -> {
                                ModuleNavigator.openKefuByEntry(KefuEntry(it.businessType, it.businessOrderNo))
                            }
                        }
                    }

                }
            }.apply {
                // Runs once, right after the listeners are attached, so rvTrip gets its layout
                // manager and adapter on the adapter's first access.
                binding?.rvTrip?.layoutManager = LinearLayoutManager(hostActivity)
                binding?.rvTrip?.setHasFixedSize(true)
                binding?.rvTrip?.isNestedScrollingEnabled = false
                binding?.rvTrip?.adapter = this
            }
    }


    /**
     * Window start as a year-month-day string for today.
     */
    private var startDate: String? = DateTools.curTimeYMD()

    /**
     * Window end 29 days later, giving 30 calendar days inclusive; both bounds go unchanged to
     * every list request here.
     */
    private var endDate: String? = DateTools.getYMDAddDay(29)


    override fun initListener() {
        super.initListener()
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.refreshLayout?.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding?.refreshLayout?.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding?.refreshLayout?.setSize(SwipeRefreshLayout.DEFAULT)

        // Evaluated right after the adapter is created with an empty list, so the empty view
        // starts visible.
        llEmpty.visibility = if (tripItemAdapter.data.size == 0) View.VISIBLE else View.GONE
        // Setting a listener makes the bar clickable, so taps on it are consumed instead of
        // reaching views beneath.
        binding?.topBarContainer?.setOnClickListener { }
        binding?.topBarContainer?.setBarAlpha(0)
        //滚动加入渐变动画效果
        binding?.rvTrip?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll since the listener was added; scrolling up subtracts,
            // and it is not reset on refresh.
            private var totalDy = 0
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                totalDy += dy
                val maxY = 120f
                // Example: totalDy 60 gives 0.5 and a bar alpha of 5, and 120 gives 10. The value
                // is not clamped here, so 240 passes 20.
                var alpha = totalDy / maxY
                val i = (alpha * 10).toInt()
                binding?.topBarContainer?.setBarAlpha(i)
            }
        })

        binding?.llRegard?.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                startActivity(Intent(hostActivity, TripBindPersonActivity::class.java))
            }
        }
        tvBook.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // listener is null when the host activity does not implement SendCallBack, and
                // then the click does nothing.
                listener?.setTabPage(1)
            }
        }
    }

    override fun setupViews() {
        // The header is added before the first load, so it is in place when rows arrive.
        tripItemAdapter.addHeaderView(buildTripHead())
        initTripInfo()
    }


    private fun buildTripHead(): View {
        // With a null parent, the layout_* attributes on the header's root are not applied when
        // inflating.
        return LayoutInflater.from(hostActivity).inflate(R.layout.mine_view_trip_header, null)

    }


    /**
     * Differs from onRefresh only by passing false as the third argument and by not refetching
     * permissions.
     */
    private fun initTripInfo() {
        binding?.refreshLayout?.isRefreshing = false
        pageIndex = 1
        mPresenter?.getTripList(startDate, endDate, false, pageIndex, false)
    }

    override fun onRefresh() {
        // The spinner is stopped before the request is sent, so it never stays up while loading.
        binding?.refreshLayout?.isRefreshing = false
        pageIndex = 1
        mPresenter?.getTripList(startDate, endDate, true, pageIndex, false)
        mPresenter?.getPermissionAndUserinfo()

    }

    /**
     * Only this call passes true as the last argument.
     */
    override fun onLoadMore() {
        mPresenter?.getTripList(startDate, endDate, false, pageIndex, true)
    }


    override fun onClick(v: View) {
        ClickDelayUtils.isFastDoubleClick()
    }

    override fun onResume() {
        super.onResume()
        // The list and permissions are reloaded on resume only when getCurrent returns 2; the
        // theme is reapplied every time.
        if (HsApplication.getCurrent() == 2) {
            initTripInfo()
            mPresenter?.getPermissionAndUserinfo()
        }
        initTheme()
    }

    override fun onShown() {
        // A full reload happens only when the adapter holds no trip rows. Otherwise only the
        // attention entry's visibility is updated.
        if (tripItemAdapter.data.size == 0) {
            initTripInfo()
        }
        initTripManage()
    }

    /**
     * Example: with isMore set, an adapter holding 20 rows plus 20 new ones gives 40, and any row
     * whose itemType is -1 is removed before the list is replaced. A null item counts as an empty
     * page.
     */
    override fun getTripListSuccess(item: List<TripOrderItemEntity>?, page: Int, isMore: Boolean) {
        val orderTrips = item ?: ArrayList()
        pageIndex = page
        val data = ArrayList<TripOrderItemEntity>()
        if (isMore) {
            data.addAll(tripItemAdapter.data)
        }
        data.addAll(orderTrips)

        // No scheduler is set, so this chain runs synchronously and the adapter already holds the
        // new rows when the empty view is updated below.
        addSubscribe(Observable.fromIterable(data)
            .filter { orderTrip: TripOrderItemEntity -> orderTrip.itemType != -1 }
            .toList()
            .subscribe { orderTrips1: MutableList<TripOrderItemEntity> ->
                tripItemAdapter.setNewData(orderTrips1)
            })
        if (isMore) tripItemAdapter.loadMoreModule.loadMoreComplete()
        // Pages are taken as 20 rows. Any other count of received rows, such as 7, counted before
        // filtering, ends load-more.
        if (orderTrips.size != 20) tripItemAdapter.loadMoreModule.loadMoreEnd()
        llEmpty.visibility = if (tripItemAdapter.data.size != 0) View.GONE else View.VISIBLE

    }

    override fun getPermissionAndUserinfoSuccess(userInfo: UserInfoEntity) {
        this.userInfo = userInfo
        // Redraws all rows after the new user info and permissions arrive.
        tripItemAdapter.notifyDataSetChanged()
        initTripManage()
        // Skipped when the host activity does not implement SendCallBack.
        listener?.setManagePermission(
            PermissionsManage.instance.permissionsInfo
        )
    }

    private fun initTheme() {
        val themeStyle: ThemeEntity? = HsApplication.getThemeStyle()
        val rg = if (themeStyle != null) themeStyle.myMelvelinBackgroundColorImageUrl else ""
        // bg_book is set as the default image for this load into ivThemeBg.
        XGlide.getDefault().with(activity).setDefaulImg(com.base.app.core.R.mipmap.bg_book).show(
            binding?.ivThemeBg, rg
        )
        ResUtils.initBannerWidth(binding?.ivThemeBg, 0.568f, 0)
    }

    private fun initTripManage() {
        // INVISIBLE rather than GONE, so the entry keeps its space in the layout when hidden.
        val tripPermission = PermissionsManage.instance.permissionsInfo?.tripPermission
        binding?.llRegard?.visibility =
            if (tripPermission != null && tripPermission.isEnableAttention) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Checked again on each access instead of cached, so it follows the activity the fragment is
     * currently attached to.
     */
    internal val listener: SendCallBack?
        get() = if (activity is SendCallBack) activity as SendCallBack? else null

    companion object {
        fun newInstance(): TripFragment {
            return TripFragment()
        }
    }
}
