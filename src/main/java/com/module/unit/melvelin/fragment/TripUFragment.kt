/*
 * Shows a paged, pull-to-refresh list of trip orders for a fixed window from today to 29 days
 * ahead, loaded through TripPresenter, which reports back via onTripListLoaded and
 * onPermissionsLoaded. setupViews adds the header and starts the first load. Later reloads come
 * from pull-to-refresh, from onShown when the list is empty, and from onResume when the app state
 * is 2. currentPage is shared by reloads, load-more and the list callback. Row child clicks open
 * order detail, customer service, map navigation or a phone dialer, and the header buttons open
 * the bind-person page or switch the host tab.
 */
package com.module.unit.melvelin.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.app.HsApplication
import com.base.app.core.model.entity.trip.TripOrderItemEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.data.KefuEntry
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.fragment.BaseMvpFragment
import com.lib.app.core.tool.AndroidUtils
import com.lib.app.core.tool.EventTracker
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.trip.TripBindPersonActivity
import com.module.unit.melvelin.business.trip.adapter.TripItemAdapter
import com.module.unit.melvelin.databinding.UFragmentTripBinding
import com.module.unit.melvelin.mvp.presenter.trip.TripPresenter
import contract.TripView
import app.checkin.DateHelper
import listener.TabPageListener
import app.image.GlideImageLoader
import app.navigation.ModuleNavigator
import router.OrderNavigator
import app.util.ResourceHelper

/**
 * U：行程
 */
@Route(path = "/unit/trip")
class TripUFragment : BaseMvpFragment<UFragmentTripBinding, TripPresenter>(R.layout.u_fragment_trip), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, View.OnClickListener, TripView {
    companion object {
        /**
         * Any page whose raw size differs from this ends load-more, so a page of 7 items, or of 0,
         * marks the list as complete.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Stays 0 until the first reload sets it to 1. onLoadMore sends it unchanged, so the next page
     * fetched depends on the page value the presenter passes back.
     */
    private var currentPage = 0

    val emptyLayout by bindView<LinearLayout>(R.id.ll_empty)
    val bookButton by bindView<TextView>(com.base.app.core.R.id.tv_book)

    /**
     * The first access also attaches the layout manager and adapter to tripList, so binding must
     * exist by then; setupViews is the first caller through addHeaderView.
     */
    val adapter: TripItemAdapter by lazy {
        TripItemAdapter(activity, arrayListOf()).apply {
            loadMoreModule.setOnLoadMoreListener(this@TripUFragment)
            // Keeps the header view visible even while the data list is empty.
            headerWithEmptyEnable = true

            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.isRapidClick()) return@setOnItemChildClickListener
                // A position whose item is not a TripOrderItemEntity is ignored.
                val item = adapter.getItem(position) as? TripOrderItemEntity ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.ll_container -> {
                        OrderNavigator.openOrderDetail(item.businessType, item.businessOrderId)
                        EventTracker.trackEvent(hostActivity, "TravelCard_Goto_Detail")
                    }
                    R.id.tv_trip_customer_service -> {
                        ModuleNavigator.openKefuByEntry(KefuEntry(item.businessType, item.businessOrderNo))
                    }
                    R.id.tv_trip_map -> {
                        // The map is opened only when the hotel has coordinates; otherwise the tap
                        // does nothing.
                        item.hotelInfoVO?.latLng?.let {
                            AndroidUtils.navigateWithMap(activity, item.hotelInfoVO?.hotelAddress, it)
                        }
                    }
                    R.id.tv_trip_contact_hotel -> {
                        TravelUtils.dialPhone(activity, item.hotelInfoVO?.hotelTelephone)
                    }
                    R.id.tv_trip_driver -> {
                        // The driver number may be null and is passed to dialPhone as is.
                        TravelUtils.dialPhone(activity, item.carInfoVO?.driverMobile)
                    }
                }
            }

            binding.tripList.layoutManager = LinearLayoutManager(hostActivity)
            binding.tripList.setHasFixedSize(true)
            binding.tripList.isNestedScrollingEnabled = false
            binding.tripList.adapter = this
        }
    }

    private var startDate = DateHelper.today()

    /**
     * Both dates are computed once, when the fragment is created, and every load reuses them.
     */
    private var endDate = DateHelper.daysFromNow(29)

    private fun loadBackground() {
        val theme = HsApplication.getThemeEntity()
        // Without a theme the URL is empty, so only the bg_book placeholder shows.
        val url = if (theme != null) theme.myMelvelinBackgroundColorImageUrl else ""
        GlideImageLoader.getInstance().withContext(activity).placeholder(com.base.app.core.R.mipmap.bg_book).loadUrl(binding.themeBackground, url)
        ResourceHelper.setHeightRatioThenSubtract(binding.themeBackground, 0.568f, 0)
    }

    override fun setupViews() {
        adapter.addHeaderView(createHeaderView())
        reloadTrips()
    }

    fun reloadTrips() {
        // Clears any spinner before the request is sent.
        binding.refreshLayout.isRefreshing = false
        currentPage = 1
        // The third argument is false here and true only in onRefresh; the fifth, false, means
        // this page replaces the list.
        presenter.loadTripList(startDate, endDate, false, currentPage, false)
    }

    override fun initListener() {
        super.initListener()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        emptyLayout.visibility = if (adapter.data.size == 0) View.VISIBLE else View.GONE
        // The empty listener makes the bar clickable, so taps on it are consumed rather than
        // reaching the list below.
        binding.topBarContainer.setOnClickListener { }
        binding.topBarContainer.setBarAlpha(0)
        binding.tripList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll, reset only when this listener is recreated.
            var ry = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                ry += dy
                val alpha = 120.0f
                // Grows by 1 for every 12 px scrolled: 60 px gives 5 and 240 px gives 20. No upper
                // bound is applied here.
                val a = (ry / alpha * 10).toInt()
                binding.topBarContainer.setBarAlpha(a)
            }
        })

        binding.regardLayout.setOnClickListener { onBindClick() }
        bookButton.setOnClickListener { onBookClick() }

    }

    override fun onShown() {
        // A reload happens only when the adapter holds no trip rows, so a list already shown is
        // kept.
        if (adapter.data.size == 0) reloadTrips()
        updateAttentionVisibility()
    }

    fun updateAttentionVisibility() {
        // INVISIBLE, not GONE, keeps the layout space when attention is disabled.
        binding.regardLayout.visibility = if (PermissionsManage.getInstance().permissionsInfo?.tripPermission?.isEnableAttention == true) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 行程列表
     */
    override fun onTripListLoaded(list: List<TripOrderItemEntity>?, page: Int, isLoadMore: Boolean) {
        val temp = list ?: arrayListOf()
        currentPage = page
        val datas = arrayListOf<TripOrderItemEntity>().apply {
            // On load-more the new page is appended to the rows already shown; otherwise it
            // replaces them.
            if (isLoadMore) addAll(adapter.data)
            addAll(temp)
        }

        // Rows with itemType -1 are dropped after merging, so the empty check below sees only the
        // kept rows.
        adapter.setNewData(datas.filter { it.itemType != -1 }.toMutableList())
        if (isLoadMore) adapter.loadMoreModule.loadMoreComplete()

        // The check uses the unfiltered page size, so a full page of 20 keeps load-more open even
        // if some rows were filtered out.
        if (temp.size != PAGE_SIZE) {
            adapter.loadMoreModule.loadMoreEnd()
        }

        // 显示空页面
        emptyLayout.visibility = if (adapter.data.size != 0) {
            View.GONE
        } else {
            View.VISIBLE
        }

    }

    override fun onPermissionsLoaded() {
        // Rebinds every row after permissions change.
        adapter.notifyDataSetChanged()
        updateAttentionVisibility()
        getHostListener()?.showPermissions(PermissionsManage.getInstance().permissionsInfo)
    }

    private fun getHostListener(): TabPageListener? = (activity as? TabPageListener)

    override fun onClick(view: View) {
        // Only records the click time with the debouncer; nothing else happens.
        ClickDebouncer.isRapidClick()
    }

    // 跳转业务：绑定人
    private fun onBindClick() = ClickDebouncer.checkRapidClick {
        openBindPersonPage()
    }

    private fun openBindPersonPage() {
        startActivity(Intent(hostActivity, TripBindPersonActivity::class.java))
    }

    // 订房
    private fun onBookClick() = ClickDebouncer.checkRapidClick {
        selectTripTab()
    }

    private fun selectTripTab() {
        // Asks the host activity for tab index 1; without a TabPageListener host nothing happens.
        getHostListener()?.switchTabPage(1)
    }

    override fun onLoadMore() {
        // Reuses the date window and currentPage; the final true makes onTripListLoaded append
        // instead of replace.
        presenter.loadTripList(startDate, endDate, false, currentPage, true)
    }

    override fun onRefresh() {
        // The spinner is hidden right away rather than when data arrives.
        binding.refreshLayout.isRefreshing = false
        currentPage = 1
        presenter.loadTripList(startDate, endDate, true, currentPage, false)
        presenter.loadSettingsAndPermission()
    }

    override fun onResume() {
        super.onResume()

        // In app state 2, both the list and the permissions are reloaded on every resume.
        if (HsApplication.getAppState() == 2) {
            reloadTrips()
            presenter.loadSettingsAndPermission()
        }

        // The background reloads on every resume, so a changed theme image is picked up.
        loadBackground()
    }

    override fun createPresenter() = TripPresenter()

    /**
     * Inflated with no parent, so root layout params from the XML are not applied.
     */
    fun createHeaderView(): View = LayoutInflater.from(hostActivity).inflate(R.layout.u_view_trip_header, null)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = UFragmentTripBinding.inflate(inflater, container, false)

}
