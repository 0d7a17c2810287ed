/*
 * Hotel detail screen: it shows a header with photos, stars, tags, address, stay dates and
 * third-party logos, and below it an expandable list of room types and rate plans. On load,
 * initData restores the saved dates, reads the hotel and query from the intent and calls
 * queryHotelInfo, which asks the presenter for hotel details and for room results of type 1 and
 * then type 2; a pull-to-refresh, a filter tap or an event-bus message asks for type 0. Replies
 * come back through the contract callbacks, which rebuild the same header view in place and use
 * searchType to ignore stale room replies. The loading strip's views come from the first header
 * build and show progress, success or failure for the type 2 query.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.hotel.other.HotelImportantNoticeEntity
import com.base.app.core.model.entity.hotel.HotelInfoBean
import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity as HotelInfoEntity
import com.base.app.core.model.entity.hotel.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity
import com.base.app.core.model.entity.hotel.HotelRoomInfoEntity
import com.base.app.core.model.entity.hotel.HotelRoomRatePlanEntity
import com.base.app.core.model.entity.hotel.HotelRoomResult
import com.base.app.core.model.entity.hotel.other.HotelShareEntity
import com.base.app.core.model.entity.hotel.HotelVipEntity
import com.base.app.core.model.params.hotel.HotelQueryDetailsParams
import com.base.app.core.util.banner.HotelImgBannerAdapter as ImgBannerAdapter
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.CalendarUtils
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.app.core.widget.share.ShareDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanUtil
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.URouterCenter
import com.module.unit.melvelin.business.hotel.adapter.HotelRoomExpandableAdapter
import com.module.unit.melvelin.databinding.ActyHotelQueryDetailsBinding
import com.module.unit.melvelin.dialog.hotel.HotelMapDialog
import com.module.unit.melvelin.dialog.hotel.HotelRatePlanDetailsDialog
import com.module.unit.melvelin.dialog.hotel.HotelRoomImgDialog
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryDetailsContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelQueryDetailsPresenter
import com.youth.banner.Banner

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 查询酒店详情
 */
class HotelQueryDetailsActivity : BaseMvpActy<ActyHotelQueryDetailsBinding, HotelQueryDetailsPresenter>(R.layout.acty_hotel_query_details), SwipeRefreshLayout.OnRefreshListener, HotelQueryDetailsContract.View {
    /**
     * Tapping a filter calls setSelected on that item, re-submits the same list so every chip
     * redraws, and reloads rooms as a type 0 query carrying the updated filter list.
     */
    private val quickFilterAdapter: QuickFilterAdapter by lazy {
        QuickFilterAdapter(ArrayList())
                .apply {
                    // The size check ignores a stale position after the list has been replaced.
                    setOnItemClickListener { _, _, position ->
                        val data = data
                        if (data.size > position) {
                            data[position].setSelected()
                            setNewData(data)
                            onRefresh()
                        }
                    }
                }
    }
    /**
     * Created on first use, and only then attached to exHotelView. The first use is the
     * initRoomExpandableAdapter call in queryHotelInfo, so the list gets its adapter after
     * initData has added the header and footer.
     */
    private val roomExpandableAdapter: HotelRoomExpandableAdapter by lazy {
        HotelRoomExpandableAdapter(context2, ArrayList(), false).apply {
            // The click types are 0 for room photos, 1 for booking, 2 for rate-plan details and 4
            // for over-standard booking. Any other type does nothing.
            setExpandableListener(object : HotelRoomExpandableAdapter.ExpandableClickListener {
                override fun click(clickType: Int, roomInfo: HotelRoomInfoEntity, ratePlan: HotelRoomRatePlanEntity?, groupPosition: Int) {
                    when (clickType) {
                        // The photo dialog opens only when the room has at least one image.
                        0 -> if (roomInfo?.getImageList() != null && roomInfo.getImageList().size > 0) {
                            HotelRoomImgDialog(context2, roomInfo.getImageList(), roomInfo.getName()).build()
                        }
                        1 -> skipBook(roomInfo, ratePlan, false)
                        // The details dialog shows the plan for the current night count. Its book
                        // action is the same as click type 1.
                        2 -> HotelRatePlanDetailsDialog(
                                context2,
                                HotelInfoBean(hotelInfo, roomInfo, ratePlan),
                                { skipBook(roomInfo, ratePlan, false) },
                                DateUtils.differentDays(checkInDate, checkOutDate)
                        ).build()
                        // Only this path passes true, which reaches the booking screen as
                        // isExceedStandardPay.
                        4 -> skipBook(roomInfo, ratePlan, true)//超标准预订
                    }
                }
            })
            binding.exHotelView.setAdapter(this)
        }
    }
    private val thirdBindImgAdapter by lazy { ThirdBindImgAdapter(ArrayList()) }
    /**
     * Holds the progress animation started by getHotelDetailSuccess, so that a type 2 room reply
     * can cancel it.
     */
    private var job: Job? = null
    /**
     * Type of the last room reply that was applied: 1 after a new query, 2 after the full list, 0
     * after a refresh. getRoomDetailSuccess compares it with incoming types to drop late replies.
     */
    private var searchType = 1
    private var oaAuthCode: String? = null
    /**
     * These bound the date picker. They are -1 when the query details are null.
     */
    private var oaStartDate: Long = 0
    private var oaEndDate: Long = 0
    private var llFilterContainer: LinearLayout? = null
    private var llNoRoomType: LinearLayout? = null
    private var vHotelInfoContaienr: View? = null
    /**
     * Set once the user picks new dates. After that, room replies stop overwriting the 200 result
     * from seleatDate with a RESULT_OK carrying the hotel id and low price.
     */
    private var isRefreshDate: Boolean = false
    /**
     * Cached so that every header rebuild can repopulate the logo list, whether the binding reply
     * arrives before or after the header is built.
     */
    private var thirdPartBindList: List<HotelVipEntity>? = null
    private var llThirdBindContainer: LinearLayout? = null
    private var tvCheckInDate: TextView? = null
    private var tvCheckOutDate: TextView? = null
    private var tvNights: TextView? = null
    /**
     * The loading-strip views are looked up only when the header is first inflated. They stay null
     * until then, which is why every use goes through safe calls.
     */
    internal var llMoreLoading: LinearLayout? = null
    internal var ivMoreLoading: ImageView? = null
    internal var tvMoreLoading: TextView? = null
    internal var pbMoreLoading: ProgressBar? = null
    private var vMoreLoading: View? = null
    /**
     * Carries the city and authorisation data. It is also the request body for every hotel detail
     * query.
     */
    private var queryDetails: HotelQueryDetailsEntity? = null
    private var searchKey: String? = null
    private var admissionPolicy: List<HotelImportantNoticeEntity>? = null
    internal var hotelInfo: HotelInfoEntity? = null
    internal var checkInDate: Long = 0 //开始时间
    internal var checkOutDate: Long = 0 //结束时间
    override fun createBinding(): ActyHotelQueryDetailsBinding {
        return ActyHotelQueryDetailsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelQueryDetailsPresenter {
        return HotelQueryDetailsPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        //刷新
        binding.refreshLayout.setOnRefreshListener(this)
        // The header's scroll offset drives the top bar's look, and it decides whether
        // pull-to-refresh is allowed.
        binding.exHotelView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // getChildAt takes an index among visible children, so it matches the adapter
                // position only when firstVisibleItem is 0. That is the only case the block below
                // uses.
                val firstVisiableChildView = view.getChildAt(firstVisibleItem)
                if (firstVisibleItem == 0 && firstVisiableChildView != null) {
                    // The offset in dp is mapped to 0–10 per 115 dp. For example, 23 dp gives 2
                    // and 115 dp gives 10, and deeper scrolls go past 10. Below 2 (under 23 dp),
                    // the bar keeps white icons over the photo banner.
                    val iHeight = (SizeUtils.px2dp((if (firstVisiableChildView.top > 0) firstVisiableChildView.top else -firstVisiableChildView.top).toFloat()) / 115f * 10).toInt()
                    binding.topBarContainer.setBackImgResource(if (iHeight < 2) com.custom.widget.R.mipmap.back_white else com.custom.widget.R.mipmap.back_black)
                    binding.topBarContainer.setRightImgResource(if (iHeight < 2) com.custom.widget.R.mipmap.share_white else com.custom.widget.R.mipmap.share_black)
                    binding.topBarContainer.setBarAlpha(iHeight)
                    // A favourite hotel keeps the red heart at any offset. Otherwise the heart
                    // follows the white/black switch, and nothing changes while hotelInfo is null.
                    if (hotelInfo?.isFavorites() == true) {
                        binding.ivCollection.setImageResource(com.base.app.core.R.mipmap.collection_red)
                    } else if (hotelInfo?.isFavorites() == false) {
                        binding.ivCollection.setImageResource(if (iHeight < 2) com.base.app.core.R.mipmap.collection_white else com.base.app.core.R.mipmap.collection_black)
                    }
                }
                // Refresh is enabled only when the list sits exactly at its top, so a pull inside
                // the list scrolls instead of refreshing.
                binding.refreshLayout.isEnabled = firstVisibleItem == 0 && (firstVisiableChildView == null || firstVisiableChildView.top == 0)
            }
        })
        //分享
        binding.topBarContainer.setRightClickListener { hotelInfo?.let { mPresenter.getHotelSharedInfo(it, checkInDate, checkOutDate) } }
        // Hidden here; buildHeadHotelDetails makes it visible once a header exists. A fast second
        // tap is swallowed by ClickDelayUtils.
        binding.ivCollection.visibility = View.GONE
        binding.ivCollection.setOnClickListener { ClickDelayUtils.isFastDoubleClick { hotelInfo?.let { mPresenter.getFavorites(it) } } }
    }

    override fun initData() {
        // Dates persisted by an earlier date pick are shared through these keys. A missing key
        // yields 0.
        checkInDate = (SPUtil.get("CheckInDate", 0L) as Number).toLong()
        checkOutDate = (SPUtil.get("CheckOutDate", 0L) as Number).toLong()
        //获取传递的数据
        queryDetails = IntentHelper.getJsonExtra(
                intent,
                "hotelQueryDetails",
                HotelQueryDetailsEntity::class.java,
                HotelQueryDetailsEntity(0, hotelInfo, null)
        )
        // When queryDetails is null, the OA dates become -1 and the auth code stays null. The room
        // queries then send an empty auth code.
        oaAuthCode = queryDetails?.getOaAuthCode()
        oaStartDate = queryDetails?.getOaStartDate() ?: -1L
        oaEndDate = queryDetails?.getOaEndDate() ?: -1L
        // The fallback is an empty entity, which keeps the later non-null assertion from failing
        // when the extra is absent.
        hotelInfo = IntentHelper.getJsonExtra(
                intent,
                "hotelInfo",
                HotelInfoEntity::class.java,
                HotelInfoEntity()
        )
        binding.topBarContainer.setTitle(hotelInfo?.getHotelName() ?: "")
        // With a null view the header is freshly inflated, its date row starts invisible, and its
        // loading-strip views are captured. Later replies rebuild this same view.
        vHotelInfoContaienr = buildHeadHotelDetails(null, hotelInfo!!)
        binding.exHotelView.addHeaderView(vHotelInfoContaienr)
        binding.exHotelView.addFooterView(buildHotelFootView())
        // Third-party bindings load independently of the hotel and room queries.
        mPresenter.getBindingList()
        queryHotelInfo()
    }

    //执行查询 -- 查询酒店详情
    private fun queryHotelInfo() {
        //重置初始条件数据
        initRoomExpandableAdapter(ArrayList())
        // Clearing the filters means both first queries go out with no shortcut filters selected.
        quickFilterAdapter.setNewData(ArrayList())
        llFilterContainer?.visibility = View.GONE
        // Resetting to 1 lets the new type 1 and type 2 replies through the staleness check, and
        // it lets the detail reply start the progress animation.
        searchType = 1
        //然后重新加载数据
        //酒店详情
        mPresenter.getHotelDetail(HotelQueryDetailsParams(queryDetails))
        //查询房间信息
        mPresenter.getRoomDetail(1, searchKey.orEmpty(), oaAuthCode.orEmpty(), hotelInfo, checkInDate, checkOutDate, quickFilterAdapter.data)
        // Both room queries go out together. The type 1 reply fills the list first, and the type 2
        // reply later completes it and switches the strip to its success look.
        mPresenter.getRoomDetail(2, searchKey.orEmpty(), oaAuthCode.orEmpty(), hotelInfo, checkInDate, checkOutDate, quickFilterAdapter.data)
    }

    override fun onRefresh() {
        // The spinner is dismissed at once; progress for the type 0 query is not shown on the
        // strip.
        binding.refreshLayout.isRefreshing = false
        mPresenter.getRoomDetail(0, searchKey.orEmpty(), oaAuthCode.orEmpty(), hotelInfo, checkInDate, checkOutDate, quickFilterAdapter.data)
    }

    //初始化日期
    private fun initDateInfo(checkInDate: Long, checkOutDate: Long) {
        // Until the header has been inflated there is nothing to write to, so the call is a no-op.
        if (tvCheckInDate == null || tvCheckOutDate == null || tvNights == null) return
        // The check-in date is passed through CalendarUtils.getCheckInDate before formatting,
        // while check-out is shown as stored. The weekday label is added in a secondary colour.
        TextSpanUtil.create(context2)
                .addRelSizeSection(DateUtils.convertToStr(CalendarUtils.getCheckInDate(checkInDate, false), "MM月dd日"), 1.2f)
                .addForeColorSection(" " + CalendarUtils.getWeekStr(true, checkInDate, false), com.custom.widget.R.color.text_2)
                .showIn(tvCheckInDate)
        TextSpanUtil.create(context2)
                .addRelSizeSection(DateUtils.convertToStr(checkOutDate, "MM月dd日"), 1.2f)
                .addForeColorSection(" " + CalendarUtils.getWeekStr(false, checkOutDate, false), com.custom.widget.R.color.text_2)
                .showIn(tvCheckOutDate)
        // For example, a 2-night stay has differentDays returning 2, which goes into the
        // TotalNights_1 string.
        tvNights?.text = ResUtils.getIntX(com.base.app.core.R.string.TotalNights_1, DateUtils.differentDays(checkInDate, checkOutDate))
    }

    //选择日期
    internal fun seleatDate() {
        // The chosen range replaces both dates, is saved to the shared keys, and triggers a full
        // new query.
        CalendarPicker.getInstance().initCalendar()
                .setStartDate(oaStartDate)
                .setEndDate(oaEndDate)
                .setCurDate(checkInDate)
                .setLeaveDate(checkOutDate)
                .setTitle(ResUtils.getStr(com.base.app.core.R.string.SelectDate))
                .setNeedPrice(false)
                .setOnCalendarRangeChooseListener { startDate, endDate ->
                    checkInDate = startDate.timeInMillis
                    checkOutDate = endDate.timeInMillis
                    CalendarUtils.setCheckInIsMorning(checkInDate)
                    initDateInfo(checkInDate, checkOutDate)
                    SPUtil.put("CheckInDate", checkInDate)
                    SPUtil.put("CheckOutDate", checkOutDate)
                    // From here on, room replies leave the 200 result alone, so the caller
                    // receives 200 with an empty intent.
                    isRefreshDate = true
                    val intent = Intent()
                    setResult(200, intent)
                    queryHotelInfo()
                }.show(this, 2)
    }

    private fun buildHotelFootView(): View {
        // Disabled so that the footer does not react as a list row.
        return LayoutInflater.from(context2).inflate(R.layout.layout_foot_hotel_gray, null).apply { isEnabled = false }
    }

    private fun buildHeadHotelDetails(v: View?, item: HotelInfoEntity?): View {
        // A null view means a first build. The same header object is reused afterwards, so it is
        // never re-added to the list.
        val isNewView = v == null
        val view = v ?: LayoutInflater.from(context2).inflate(R.layout.view_hotel_room_details_head, null)
        val tvHotelName = view.findViewById<TextView>(R.id.tv_hotel_name)
        val flHotelStart = view.findViewById<FlexboxLayout>(R.id.flex_hotel_start)
        val tvScore = view.findViewById<TextView>(R.id.tv_score)
        val flHotelTagContainer = view.findViewById<FlexboxLayout>(R.id.flex_hotel_tag_container)
        val llHotelDetails = view.findViewById<LinearLayout>(R.id.ll_hotel_details)
        llThirdBindContainer = view.findViewById(R.id.ll_third_bind_container)
        val rvThirdBind = view.findViewById<RecyclerView>(R.id.rv_third_bind)
        val tvToBind = view.findViewById<TextView>(R.id.tv_to_bind)
        // On rebuilds the strip is left as it is, so an animation in progress is not reset.
        if (isNewView) {
            llMoreLoading = view.findViewById(R.id.ll_more_loading)
            ivMoreLoading = view.findViewById(R.id.iv_more_loading)
            tvMoreLoading = view.findViewById(R.id.tv_more_loading)
            pbMoreLoading = view.findViewById(R.id.pb_more_loading)
            vMoreLoading = view.findViewById(R.id.v_more_loading)
            llMoreLoading?.visibility = View.GONE
            ivMoreLoading?.visibility = View.GONE
            vMoreLoading?.visibility = View.GONE
        }
        val flHotelAddress = view.findViewById<FrameLayout>(R.id.fl_hotel_address)
        val tvHotelAddress = view.findViewById<TextView>(R.id.tv_hotel_address)
        val tvHotelDistance = view.findViewById<TextView>(R.id.tv_hotel_distance)
        val llHotelDistance = view.findViewById<LinearLayout>(R.id.ll_hotel_distance)
        val llAddress = view.findViewById<LinearLayout>(R.id.ll_address)
        val rvFilter = view.findViewById<RecyclerView>(R.id.rv_filter)
        llFilterContainer = view.findViewById(R.id.ll_filter_container)
        val llHotelDate = view.findViewById<LinearLayout>(R.id.ll_hotel_date)
        // The date row shows only on rebuilds, that is after a detail or room reply has arrived.
        llHotelDate.visibility = if (isNewView) View.INVISIBLE else View.VISIBLE
        tvCheckInDate = view.findViewById(R.id.tv_check_in_date)
        tvNights = view.findViewById(R.id.tv_nights)
        tvCheckOutDate = view.findViewById(R.id.tv_check_out_date)
        llNoRoomType = view.findViewById(R.id.ll_no_room_type)
        // INVISIBLE rather than GONE keeps the header height stable while the name is empty.
        llHotelDetails.visibility = if (StrUtil.isNotEmpty(item?.getHotelName())) View.VISIBLE else View.INVISIBLE
        llNoRoomType?.visibility = View.GONE
        val manager = LinearLayoutManager(context2)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rvThirdBind.layoutManager = manager
        rvThirdBind.setHasFixedSize(true)
        rvThirdBind.isNestedScrollingEnabled = false
        rvThirdBind.adapter = thirdBindImgAdapter
        // Uses the cached list. If the binding reply has not arrived yet, the container is hidden.
        thirdBindImgAdapter.setNewData(thirdPartBindList?.toMutableList())
        llThirdBindContainer?.visibility = if ((thirdPartBindList?.size
                        ?: 0) > 0
        ) View.VISIBLE else View.GONE
        tvToBind.setOnClickListener { URouterCenter.toHotelVip(0) }
        // The white heart is chosen here regardless of scroll offset. The scroll listener corrects
        // it on the next scroll event at the top.
        binding.ivCollection.visibility = View.VISIBLE
        binding.ivCollection.setImageResource(if (item?.isFavorites() == true) com.base.app.core.R.mipmap.collection_red else com.base.app.core.R.mipmap.collection_white)
        view.findViewById<Banner<String, ImgBannerAdapter>>(R.id.banner).setAdapter(ImgBannerAdapter(item?.getHotelImgList()))
        tvHotelName.text = item?.getHotelName()
        flHotelStart.visibility = if ((item?.getStarRate()
                        ?: 0) > 0
        ) View.VISIBLE else View.GONE
        // Stars and tags are cleared before being added again, because the header is rebuilt on
        // every detail and room reply.
        flHotelStart.removeAllViews()
        TextUtil.setHotelStar(context2, flHotelStart, item?.getStarRate() ?: 0, (item?.getHotelStarLicence() ?: 0))
        tvScore.visibility = if (StrUtil.isNotEmpty(item?.getScore())) View.VISIBLE else View.GONE
        tvScore.text = item?.getScore()
        flHotelTagContainer.removeAllViews()
        // The tag row holds an optional description text followed by one coloured tag per source
        // label, and it hides when both are absent.
        if (StrUtil.isNotEmpty(item?.getHotelDesc())) {
            val tvHotelDesc = TextUtil.buildTextView(context2)
            tvHotelDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(12f).toFloat())
            tvHotelDesc.text = item?.getHotelDesc()
            tvHotelDesc.setPadding(0, SizeUtils.dp2px(6f), SizeUtils.dp2px(6f), 0)
            flHotelTagContainer.addView(tvHotelDesc)
        }
        item?.getSourceLabels()?.let {
            for (l in it) {
                flHotelTagContainer.addView(TextUtil.buildHotelTag(context2, l.getName(), l.getColor()))
            }
        }
        flHotelTagContainer.visibility = if (flHotelTagContainer.childCount > 0) View.VISIBLE else View.GONE
        flHotelAddress.visibility = if (StrUtil.isNotEmpty(item?.getAddress())) View.VISIBLE else View.INVISIBLE
        tvHotelAddress.text = item?.getAddress()
        tvHotelDistance.text = item?.getDistanceDesc()
        llHotelDistance.visibility = if (StrUtil.isNotEmpty(item?.getDistanceDesc())) View.VISIBLE else View.GONE

        //设置日期
        initDateInfo(checkInDate, checkOutDate)
        //跳转酒店介绍
        llHotelDetails.setOnClickListener {
            // The introduction screen receives the current hotel, merged with the latest admission
            // policy from the room reply, as JSON.
            if (hotelInfo != null) Intent(context2, HotelIntroductionActivity::class.java).run {
                putExtra("hotelInfo", JSONTools.objectToJson(HotelInfoEntity(hotelInfo, admissionPolicy)))
                startActivity(this)
            }
        }
        //查看地图
        llAddress.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (hotelInfo != null) {
                    HotelMapDialog(context2, hotelInfo!!.getLatLng(), hotelInfo!!.getHotelName()).build()
                }
            }
        }
        //选择日期
        llHotelDate.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Date changes are blocked while the loading strip is showing, so a new query
                // cannot start under the current one.
                if (llMoreLoading?.visibility != View.VISIBLE) {
                    seleatDate()
                }
            }
        }
        // Keeps the filter row in step with the adapter, because a rebuild may happen after
        // filters were set.
        llFilterContainer?.visibility = if (quickFilterAdapter.data.size > 0) View.VISIBLE else View.GONE
        val managerFilter = LinearLayoutManager(context2)
        managerFilter.orientation = LinearLayoutManager.HORIZONTAL
        rvFilter.layoutManager = managerFilter
        rvFilter.setHasFixedSize(true)
        rvFilter.isNestedScrollingEnabled = false
        rvFilter.adapter = quickFilterAdapter
        return view
    }

    /**
     * 酒店详情结果【展示房间后返回】
     *
     * @param hotelInfoDetails
     */
    override fun getHotelDetailSuccess(hotelInfoDetails: HotelInfoEntity) {
        if (hotelInfoDetails != null) {
            val hotelImgList: MutableList<String> = ArrayList()
            // Each image group's images are flattened into one list in group order. The banner
            // reads this list through getHotelImgList.
            hotelInfoDetails.getImageList()?.map { hotelImgList.addAll(it.getImages()) }
            hotelInfoDetails.setHotelImgList(hotelImgList)
            hotelInfo = hotelInfoDetails
            hotelInfoDetails.setSearchKey(searchKey)
            buildHeadHotelDetails(vHotelInfoContaienr, hotelInfo)
            // The strip animates only while no type 2 or 0 room reply has been applied. A detail
            // reply after that, such as one triggered by favoritesSuccess, leaves the strip alone.
            if (searchType == 1) {
                llMoreLoading?.visibility = View.VISIBLE
                pbMoreLoading?.visibility = View.VISIBLE
                ivMoreLoading?.visibility = View.GONE
                vMoreLoading?.visibility = View.GONE
                llMoreLoading?.setBackgroundColor(ContextCompat.getColor(context2, com.custom.widget.R.color.orange_bg_0))
                tvMoreLoading?.text = ResUtils.getStr(com.base.app.core.R.string.CheckingForTheLatestPriceForYou)
                tvMoreLoading?.setTextColor(ContextCompat.getColor(context2, com.custom.widget.R.color.orange_1))
                pbMoreLoading?.progress = 0
                // There are 960 steps of at least 5 ms each, so about 4.8 seconds to reach 959.
                // The UI update runs on the main thread, and a type 2 reply cancels the job and
                // jumps to 1000.
                job = launch(Dispatchers.IO) {
                    var index = 0
                    while (index < 960) {
                        delay(5)
                        withContext(Dispatchers.Main) { pbMoreLoading?.progress = index }
                        index += 1
                    }
                }
            }
        }
    }

    /**
     * 获取房间信息
     *
     * @param searchType
     * @param roomsResult
     */
    override fun getRoomDetailSuccess(searchType: Int, roomsResult: HotelRoomResult) {
        // Results of type 1 are taken only while the stored type is still 1. queryHotelInfo sends
        // type 1 and then type 2, so a late type-1 reply never replaces the list once a type 2 or
        // 0 (refresh) reply has been applied, nor a late type-2 reply once a type 0 one has.
        if ((searchType != 1 || this.searchType == 1) && !(searchType == 2 && this.searchType == 0)) {
            // A reply that passes the check replaces the search key, policy, source labels,
            // filters and the whole room list.
            searchKey = roomsResult?.getSearchKey()
            admissionPolicy = roomsResult?.getAdmissionPolicy()
            hotelInfo?.let {
                it.setSearchKey(searchKey)
                it.setSourceLabels(roomsResult?.getSourceLabels())
                buildHeadHotelDetails(vHotelInfoContaienr, it)
            }
            //过滤
            quickFilterAdapter.setNewData(roomsResult?.getShortcutFilters())
            // The no-room hint is never shown for a type 1 reply, since a type 2 reply may still
            // add rooms.
            llFilterContainer?.visibility = if ((roomsResult?.getShortcutFilters()?.size ?: 0) > 0) View.VISIBLE else View.GONE
            //结果数据
            initRoomExpandableAdapter(roomsResult?.getRoomList())
            //无结果
            llNoRoomType?.visibility = if (searchType != 1 && roomExpandableAdapter.groupCount <= 0) View.VISIBLE else View.GONE
            //不是修改日期才修改列表数据
            if (!isRefreshDate) {
                // The caller gets the hotel id and lowest rate with RESULT_OK, as long as the
                // dates have not been changed here.
                val intent = Intent()
                intent.putExtra("hotelId", roomsResult?.getHotelId())
                intent.putExtra("hotelLowPrice", roomsResult?.getLowRate() as Serializable?)
                setResult(Activity.RESULT_OK, intent)
            }
            // The divider under the strip shows only when there are rooms.
            vMoreLoading?.visibility = if (roomExpandableAdapter.groupCount > 0) View.VISIBLE else View.GONE
            // The success look appears only when the full list follows an accepted first reply
            // (stored 1, incoming 2). A type 2 reply after a refresh was already rejected above.
            if (this.searchType == 1 && searchType == 2) {//后面的列表
                job?.cancel()
                llMoreLoading?.visibility = View.VISIBLE
                pbMoreLoading?.visibility = View.VISIBLE
                // After being forced to the end, the bar stays 500 ms, then turns into the success
                // look for 3 s before the strip hides.
                pbMoreLoading?.progress = 1000
                launch(Dispatchers.IO) {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        pbMoreLoading?.visibility = View.GONE
                        ivMoreLoading?.visibility = View.VISIBLE
                        ivMoreLoading?.setImageResource(com.base.app.core.R.mipmap.success)
                        llMoreLoading?.setBackgroundColor(ContextCompat.getColor(context2, com.custom.widget.R.color.green_bg_2))
                        tvMoreLoading?.text = ResUtils.getStr(com.base.app.core.R.string.FindANewQueryQuote)
                        tvMoreLoading?.setTextColor(ContextCompat.getColor(context2, com.custom.widget.R.color.green_1))
                    }
                    delay(3000)
                    withContext(Dispatchers.Main) { llMoreLoading?.visibility = View.GONE }
                }
            } else if (searchType == 0) {//刷新
                llMoreLoading?.visibility = View.GONE
                vMoreLoading?.visibility = View.GONE
            }
            // Stored last, so the branches above compare the previous type with the incoming one.
            this.searchType = searchType
        }
    }

    override fun getRoomDetailFailed(searchType: Int) {
        // Failure is shown only when type 2 fails while type 1 rooms are already listed. Any other
        // failure simply hides the strip.
        if (searchType == 2 && roomExpandableAdapter.groupCount > 0) {//后面的列表
            // Storing 2 means a late type 1 reply is rejected and the partial list stays.
            this.searchType = searchType
            llMoreLoading?.visibility = View.VISIBLE
            pbMoreLoading?.visibility = View.VISIBLE
            // The failure look stays for 5 s, then the strip hides.
            launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    pbMoreLoading?.visibility = View.GONE
                    ivMoreLoading?.visibility = View.VISIBLE
                    ivMoreLoading?.setImageResource(com.base.app.core.R.mipmap.red_fail)
                    llMoreLoading?.setBackgroundColor(ContextCompat.getColor(context2, com.custom.widget.R.color.pink_bg_1))
                    tvMoreLoading?.text = ResUtils.getStr(com.base.app.core.R.string.QueryQuoteErrors)
                    tvMoreLoading?.setTextColor(ContextCompat.getColor(context2, com.custom.widget.R.color.red_0))
                }
                delay(5000)
                withContext(Dispatchers.Main) { llMoreLoading?.visibility = View.GONE }
            }
        } else {
            llMoreLoading?.visibility = View.GONE
            pbMoreLoading?.visibility = View.GONE
        }
    }

    /**
     * 获取分享信息
     */
    override fun showHotelSuccess(hotelShare: HotelShareEntity) {//分享酒店
        // Opens the share dialog with the link, title, description and thumbnail from the reply.
        ShareDialog(context2, false).showShareLinkWithThumb(hotelShare.getUrl(), hotelShare.getHotelName(), hotelShare.getDescription(), hotelShare.getImageUrl())
    }

    /**
     * 修改酒店收藏：
     *
     * @param isCollection
     */
    override fun favoritesSuccess(isCollection: Boolean) {
        // The hotel detail is reloaded rather than flipping the flag locally, so the heart comes
        // from the rebuilt header.
        mPresenter.getHotelDetail(HotelQueryDetailsParams(queryDetails))
    }

    /**
     * 获取绑定信息
     */
    override fun getBindingListSuccess(thirdPartBindList: MutableList<HotelVipEntity>) {
        // Cached for later header rebuilds. The current container and adapter are also updated in
        // case the header already exists.
        this.thirdPartBindList = thirdPartBindList
        llThirdBindContainer?.visibility = if ((thirdPartBindList?.size
                        ?: 0) <= 0
        ) View.GONE else View.VISIBLE
        thirdBindImgAdapter.setNewData(thirdPartBindList?.toMutableList())
    }

    /**
     * 刷新房间信息列表
     *
     * @param roomList
     */
    private fun initRoomExpandableAdapter(roomList: List<HotelRoomInfoEntity>?) {
        // For example, 1 night gives false and 3 nights give true. The flag goes to the adapter
        // with the new list.
        val isDoubleTime = DateUtils.differentDays(checkInDate, checkOutDate) > 1
        roomExpandableAdapter.updateList(roomList, isDoubleTime)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Any event-bus message, enabled by isEventBusEnable, reloads rooms as a type 0 query with
        // the current filters.
        onRefresh()
    }

    /**
     * 直接预订
     *
     * @param roomInfo
     * @param ratePlan
     * @param isMixedPayment
     */
    internal fun skipBook(roomInfo: HotelRoomInfoEntity?, ratePlan: HotelRoomRatePlanEntity?, isMixedPayment: Boolean) {
        // The booking bundle carries the night count and the city from the query details, and it
        // is passed as a Serializable extra with the OA auth code.
        HotelInfoBean(hotelInfo, roomInfo, ratePlan).run {
            setDays(DateUtils.differentDays(checkInDate, checkOutDate))
            setCityID(queryDetails?.getCityID())
            setCityName(queryDetails?.getCityName())
            val intent = Intent(context2, HotelBookActivity::class.java)
            intent.putExtra("hotelRoomInfo", this as Serializable)
            intent.putExtra("oaAuthCode", oaAuthCode)
            intent.putExtra("isExceedStandardPay", isMixedPayment)
            startActivity(intent)
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * 推荐筛选
     */
    private class QuickFilterAdapter(data: MutableList<HotelQuickFilterEntity>) : BaseQuickAdapter<HotelQuickFilterEntity, BaseViewHolder>(R.layout.adapter_hotel_quick_filter_item, data) {
        /**
         * A selected filter is white text on a red background; an unselected one is gray on a gray
         * background.
         */
        override fun convert(holder: BaseViewHolder, item: HotelQuickFilterEntity) {
            holder.setText(R.id.tv_name, item.getFilterName())
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (item.isSelected()) com.custom.widget.R.color.white else com.custom.widget.R.color.gray_0))
                    .setBackgroundResource(R.id.tv_name, if (item.isSelected()) com.base.app.core.R.drawable.bg_red_2_r_3 else com.base.app.core.R.drawable.bg_gray_default_r_3)
        }
    }

    /**
     * 加载logo
     */
    class ThirdBindImgAdapter(data: MutableList<HotelVipEntity>) : BaseQuickAdapter<HotelVipEntity, BaseViewHolder>(R.layout.adapter_third_bind_img_item, data) {
        override fun convert(holder: BaseViewHolder, item: HotelVipEntity) {
            val ivImg = holder.getView<ImageView>(R.id.iv_logo)
            // Loads each bound group's logo through XGlide into the row's image view.
            XGlide.getDefault().with(context).show(ivImg, item.getHotelGroupJointLoginImg())
        }
    }
}
