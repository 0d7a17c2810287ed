/*
 * Shows one hotel's details and bookable rooms: a header view built from hotel data, a
 * quick-filter strip, and an expandable room list, with a compact top bar that fades in as the
 * list scrolls. All query parameters live in the one queryDetails object. Date, occupant and
 * filter changes modify it, and then queryHotelInfo or a filter click asks the presenter again.
 * Room replies come back tagged with a search type: 1 and 2 from the initial pair, 0 from filter
 * clicks. The searchType field decides which reply may replace the list and drives the "more
 * prices" progress bar. The header is inflated once and later rebuilt in place when hotel details
 * or room results arrive.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.hotel.other.HotelShareEntity
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomResult
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.banner.HotelImgBannerAdapter as ImgBannerAdapter
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.calendar.util.HotelDateUtils
import com.base.app.core.widget.share.ShareDialog
import com.base.hs.configlayer.arouter.ARouterCenter
import com.custom.constants.Colors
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
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.hotel.adapter.HotelQuickFilterAdapter
import com.module.unit.melvelin.business.home.hotel.adapter.HotelRoomExpandableNewAdapter
import com.module.unit.melvelin.databinding.ActyHotelQueryDetailsNewBinding
import com.module.unit.melvelin.dialog.hotel.HotelOccupantsDialog
import com.module.unit.melvelin.mvp.presenter.hotel.HotelQueryDetailsNewPresenter
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryDetailsNewContract

class HotelQueryDetailsNewActivity : BaseMvpActy<ActyHotelQueryDetailsNewBinding, HotelQueryDetailsNewPresenter>(R.layout.acty_hotel_query_details_new)
    , SwipeRefreshLayout.OnRefreshListener
    , HotelQueryDetailsNewContract.View {

    // Parsed lazily from the intent's JSON extra, with a fresh entity passed as the default. The
    // same instance is later mutated (hotelID, searchKey, dates, room numbers) and handed to the
    // presenter and room adapter on every request.
    val queryDetails: HotelQueryDetailsEntity by lazy {
        IntentHelper.getJsonExtra(intent, "hotelQueryDetails", HotelQueryDetailsEntity::class.java, HotelQueryDetailsEntity())
    }
    // Starts from the intent extra, which may be null, and is replaced by each non-null
    // getHotelDetailSuccess reply. Favorite tints, the map link and the booking snapshot read it.
    var hotelInfo: HotelInfoNewEntity? = null
    // The header view and the child views cached in the fields below are assigned in
    // buildHeadHotelDetails. Rebuilds reuse this header, so the references point at the same views
    // each time.
    private var vHotelInfoContainer: View? = null
    private var llRoomLoading: LinearLayout? = null
    private var llNoRoomType: LinearLayout? = null
    private var llQuickFilterContainer: LinearLayout? = null
    private var tvCheckInDate: TextView? = null
    private var tvCheckInWeek: TextView? = null
    private var tvCheckOutDate: TextView? = null
    private var tvCheckOutWeek: TextView? = null
    private var tvNights: TextView? = null
    private var tvOccupants: TextView? = null
    private var ivOccupants: ImageView? = null
    private var llWarnIsMorning: LinearLayout? = null
    // True from initData until the first accepted reply whose type is not 1, so the result intent
    // is set at most once per screen.
    private var isInit = false
    // Type of the last accepted room reply. queryHotelInfo resets it to 1 so both replies of a new
    // initial pair are accepted.
    private var searchType = 1
    // Whether the top bar is still in its transparent state (scroll alpha below 2). Icon tints
    // pick white or the default text color from it, and it starts true for the unscrolled header.
    private var isWhite = true
    // One adapter instance serves both the header strip and the top-bar strip, so setNewData
    // updates both. A click calls setSelected on the tapped item and reposts the same list. It
    // then requests type-0 rooms with every filter item. The size check ignores a position from a
    // list that was just replaced.
    private val quickFilterAdapter: HotelQuickFilterAdapter by lazy {
        HotelQuickFilterAdapter(arrayListOf()).apply {
            setOnItemClickListener { _, _, position ->
                val list = data
                if (list.size > position) {
                    list[position].setSelected()
                    setNewData(list)
                    mPresenter.getRoomDetail(0, queryDetails, data)
                }
            }
        }
    }
    // Creating this adapter also binds it to exHotelView and installs the group click handler. The
    // first access is in queryHotelInfo, reached from initData after the header and footer were
    // added, so both precede setAdapter as ListView expects.
    private val roomExpandableAdapter: HotelRoomExpandableNewAdapter by lazy {
        HotelRoomExpandableNewAdapter(context as Activity, arrayListOf(), queryDetails).apply {
            setExpandableListener(object : HotelRoomExpandableNewAdapter.ExpandableClickListener {
                override fun clickBook(roomInfo: HotelRoomInfoEntity, ratePlan: HotelRoomRatePlanEntity) {
                    skipBook(roomInfo, ratePlan)
                }
            })
            binding.exHotelView.setAdapter(this)
            // Returning true consumes the click so the default toggle does not run as well. Only
            // an expansion scrolls the group into view.
            binding.exHotelView.setOnGroupClickListener { _, _, groupPosition, _ ->
                if (binding.exHotelView.isGroupExpanded(groupPosition)) {
                    binding.exHotelView.collapseGroup(groupPosition)
                } else {
                    binding.exHotelView.expandGroup(groupPosition)
                    scroll(groupPosition)
                }
                true
            }
        }
    }

    private var job: Job? = null

    // Converts a group index into the ListView's flat position. Each earlier group counts one row,
    // plus its child rows if it is expanded. The target group's own children come after it and are
    // not counted. The final increment steps past the single header view. Example: target group 2,
    // group 0 expanded with 3 children, group 1 collapsed gives (1+3)+1 = 5, then 6. The list
    // scrolls so that row sits 250dp below the top.
    private fun scroll(groupPosition: Int) {
        var index = 0
        for (i in 0 until groupPosition) {
            // 加上列表分组本身
            index++
            val isExpand = binding.exHotelView.isGroupExpanded(i)
            if (isExpand) {
                index += binding.exHotelView.expandableListAdapter.getChildrenCount(i)
            }
        }
        index++
        binding.exHotelView.smoothScrollToPositionFromTop(index, SizeUtils.dp2px(250f))
    }

    override fun createPresenter(): HotelQueryDetailsNewPresenter {
        return HotelQueryDetailsNewPresenter()
    }

    override fun createBinding(): ActyHotelQueryDetailsNewBinding {
        return ActyHotelQueryDetailsNewBinding.inflate(layoutInflater)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    // The top query bar and the top filter bar start hidden, and the top hotel name starts fully
    // transparent (alpha 0). Only the scroll listener reveals them.
    override fun initEvent() {
        super.initEvent()

        binding.refreshLayout.setOnRefreshListener(this)

        binding.llTopQueryContainer.visibility = View.GONE
        binding.llTopQuickFilterContainer.visibility = View.GONE
        binding.tvTopHotelName.setTextColor(ContextCompat.getColor(context, ResUtils.getAlphaBlack(0, true)))
        binding.exHotelView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // With firstVisibleItem 0 this is the first child, that is the header. Offsets are
                // only tracked while the header is on screen, so the bar state freezes once the
                // header has scrolled fully away.
                val v = view.getChildAt(firstVisibleItem)
                if (firstVisibleItem == 0 && v != null) {
                    // When the header is partly scrolled off, its top is negative and the offset
                    // is its positive distance. A positive top (the list pulled down) is used as
                    // is.
                    var currentOffset = -v.top.toFloat()
                    val top = v.top
                    if (top > 0) {
                        currentOffset = top.toFloat()
                    }

                    val dpOffset = SizeUtils.px2dp(currentOffset)
                    // Example: 46dp scrolled gives 46/115*10 = 4, so the bar is dark. 22dp gives
                    // 1.9, truncated to 1, so it stays white. 23dp gives exactly 2, the first dark
                    // value.
                    val alpha = (dpOffset / 115f * 10).toInt()

                    // （下拉过程中）导航栏颜色变化
                    isWhite = alpha < 2
                    binding.topBarContainer.setBackImgResource(if (isWhite) com.custom.widget.R.mipmap.back_white else com.custom.widget.R.mipmap.back_black)
                    binding.topBarContainer.setBarAlpha(alpha)
                    binding.tvTopHotelName.setTextColor(ContextCompat.getColor(context, ResUtils.getAlphaBlack(alpha, true)))
                    // When hotelInfo is null, neither branch runs and the collection tint keeps
                    // its last value.
                    if (hotelInfo?.isFavorites == true) {
                        binding.ivHotelCollection.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300))
                    } else if (hotelInfo?.isFavorites == false) {
                        binding.ivHotelCollection.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (isWhite) com.custom.widget.R.color.white else com.custom.widget.R.color.text_default))
                    }
                    binding.ivHotelShare.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (isWhite) com.custom.widget.R.color.white else com.custom.widget.R.color.text_default))

                    // The compact query bar appears past 351dp. The compact filter bar appears
                    // past 359dp and only when the adapter holds filters.
                    binding.llTopQueryContainer.visibility = if (dpOffset > 351) View.VISIBLE else View.GONE
                    binding.llTopQuickFilterContainer.visibility = if (dpOffset > 359 && quickFilterAdapter.data.size > 0) View.VISIBLE else View.GONE
                }

                // Refresh is enabled only when the list is at its very top: the first item is
                // visible and its top is 0, or there is no child to measure. Otherwise a pull
                // gesture would be captured by the refresh layout instead of scrolling the list.
                binding.refreshLayout.isEnabled = !(firstVisibleItem != 0 || (v != null && v.top != 0))
            }
        })
        binding.ivHotelShare.visibility = if (queryDetails.isIntl) View.GONE else View.VISIBLE
        // Sharing and favoriting go through the presenter. Their results return in
        // showHotelSuccess and favoritesSuccess.
        binding.ivHotelShare.setOnClickListener { ClickDelayUtils.isFastDoubleClick { mPresenter.shareHotel(queryDetails) } }
        binding.ivHotelCollection.visibility = View.VISIBLE
        binding.ivHotelCollection.setOnClickListener { ClickDelayUtils.isFastDoubleClick { mPresenter.favoritesHotel(hotelInfo) } }

        binding.llTopHotelDate.setOnClickListener { ClickDelayUtils.isFastDoubleClick { chooseHotelDate() } }
        binding.llTopOccupants.setOnClickListener { ClickDelayUtils.isFastDoubleClick { chooseHotelOccupants() } }
    }

    override fun initData() {
        // May be null when the caller passed no hotel, in which case the header is first built
        // with empty fields.
        hotelInfo = IntentHelper.getJsonExtra(intent, "hotelInfo", HotelInfoNewEntity::class.java, null)

        // Passing a null view makes buildHeadHotelDetails inflate the header and capture the
        // loading and no-room views. Later calls pass this view back to reuse it.
        vHotelInfoContainer = buildHeadHotelDetails(null, hotelInfo)
        binding.exHotelView.addHeaderView(vHotelInfoContainer)
        binding.exHotelView.addFooterView(buildHotelFootView())

        // The room spinner is hidden here, but queryHotelInfo below shows it again straight away.
        llRoomLoading?.visibility = View.GONE
        binding.tvMorePriceSuccess.visibility = View.GONE
        binding.llMoreLoading.visibility = View.GONE
        isInit = true
        queryHotelInfo()
    }

    private fun queryHotelInfo() {
        // The list and filters are cleared first so stale rooms and filters do not stay visible
        // while the new replies load.
        initRoomExpandableAdapter(arrayListOf())
        llQuickFilterContainer?.visibility = View.GONE
        quickFilterAdapter.setNewData(arrayListOf())
        // Resetting to 1 lets both replies of the new initial pair through the gate in
        // getRoomDetailSuccess.
        searchType = 1
        // 首次查询的时候，需要同步请求更多价格，后面过滤条件变化直接优惠信息
        mPresenter.getHotelDetail(queryDetails)
        llRoomLoading?.visibility = View.VISIBLE
        // International queries skip type 1 and rely on type 2 alone. Both calls pass the filter
        // list that was just cleared, so initial queries carry no filter selections.
        if (!queryDetails.isIntl) mPresenter.getRoomDetail(1, queryDetails, quickFilterAdapter.data)
        mPresenter.getRoomDetail(2, queryDetails, quickFilterAdapter.data)
    }

    override fun onRefresh() {
        // The refresh spinner is dropped at once; the header's room spinner shows progress
        // instead.
        binding.refreshLayout.isRefreshing = false
        queryHotelInfo()
    }

    /**
     * 刷新（房间）信息
     */
    private fun refreshRoomNumberInfo() {
        // The default entity is only for display and is not written back into queryDetails.
        val numberInfo = queryDetails.roomNumberInfo ?: RoomNumberInfoEntity()
        // With children, the child-age text is appended in a smaller, differently colored span.
        // Without children, only rooms and adults are shown. The header and the top bar always get
        // the same text.
        if (numberInfo.childNumber > 0) {
            val sectionStr = ResUtils.getStrXXX(com.base.app.core.R.string.RoomAdult_x_x_x, numberInfo.roomNumber.toString(), numberInfo.adultNumber.toString(), numberInfo.childNumber.toString())
            val numStr = numberInfo.childAgeListStr
            val cp = ContextCompat.getColor(context, com.custom.widget.R.color.color_hs_100)
            val sp = SizeUtils.sp2px(12f)

            TextSpanTools.create().addSection(sectionStr).addSection(numStr)
                    .setTextColorSection(numStr, cp)
                    .setTextSizeSection(numStr, sp)
                    .showIn(tvOccupants)
            TextSpanTools.create().addSection(sectionStr).addSection(numStr)
                    .setTextColorSection(numStr, cp)
                    .setTextSizeSection(numStr, sp)
                    .showIn(binding.tvTopOccupants)
        } else {
            val occupantsStr = ResUtils.getStrXX(com.base.app.core.R.string.RoomAdult_x_x, numberInfo.roomNumber.toString(), numberInfo.adultNumber.toString())
            tvOccupants?.text = occupantsStr
            binding.tvTopOccupants.text = occupantsStr
        }
    }

    /**
     * 刷新日期
     */
    private fun refreshDateInfo() {
        val inDateMil = queryDetails.checkInDate
        val outDateMil = queryDetails.checkOutDate

        // The morning-hours warning shows only while HotelDateUtils.isHotelLimitHours reports true
        // for this market.
        llWarnIsMorning?.visibility = if (HotelDateUtils.isHotelLimitHours(queryDetails.isIntl)) View.VISIBLE else View.GONE
        HotelDateUtils.setCheckInIsMorning(inDateMil)

        // Night count between the two stored check-in and check-out times. That count feeds the
        // TotalNights string used in both the header and the top bar.
        val nights = DateTools.differentDays(inDateMil, outDateMil)
        val nightsStr = ResUtils.getIntX(com.base.app.core.R.string.TotalNights, nights)

        // 入住时间
        tvCheckInDate?.hint = ""
        // Hints are cleared first so a placeholder never shows next to the real date.
        tvCheckInDate?.text = HotelDateUtils.getCheckInDateCMD(inDateMil, false)
        val inWeek = HotelDateUtils.getWeekStr(true, inDateMil, false)
        tvCheckInWeek?.text = ResUtils.getStrX(com.base.app.core.R.string.CheckIn_x, inWeek)
        // 离店时间
        tvCheckOutDate?.hint = ""
        tvCheckOutDate?.text = DateTools.convertToStr(outDateMil, "MM月dd日")
        val outWeek = HotelDateUtils.getWeekStr(false, outDateMil, false)
        tvCheckOutWeek?.text = ResUtils.getStrX(com.base.app.core.R.string.CheckOut_x, outWeek)
        // 间夜数
        tvNights?.text = nightsStr

        // （滑动后）
        // 入住时间
        binding.tvTopCheckInDate.hint = ""
        // The compact top bar mirrors the same strings so both views stay in step.
        binding.tvTopCheckInDate.text = HotelDateUtils.getCheckInDateCMD(inDateMil, false)
        binding.tvTopCheckInWeek.text = ResUtils.getStrX(com.base.app.core.R.string.CheckIn_x, inWeek)
        // 离店时间
        binding.tvTopCheckOutDate.hint = ""
        binding.tvTopCheckOutDate.text = DateTools.convertToStr(outDateMil, "MM月dd日")
        binding.tvTopCheckOutWeek.text = ResUtils.getStrX(com.base.app.core.R.string.CheckOut_x, outWeek)
        // 间夜数
        binding.tvTopNights.text = nightsStr
    }

    fun chooseHotelDate() {
        // The calendar is bounded by the trip's start and end dates and opens on the current stay.
        CalendarPicker.getInstance()
                .initCalendar()
                .setStartDate(queryDetails.oaStartDate)// 出差开始时间
                .setEndDate(queryDetails.oaEndDate)// 出差结束时间
                .setCurDate(queryDetails.checkInDate)// 预定开始时间
                .setLeaveDate(queryDetails.checkOutDate)// 预定结束时间
                .setTitle(getString(com.base.app.core.R.string.SelectDate))
                .setNeedPrice(false)// 设置不需要显示价格
                .setInternational(queryDetails.isIntl)
                .setOnCalendarRangeChooseListener { startDate, endDate ->
                    val checkInDate = startDate.timeInMillis
                    val checkOutDate = endDate.timeInMillis
                    // After this call the stored values are read back from queryDetails rather
                    // than from the picker's raw millis. Those values are what get persisted and
                    // displayed.
                    queryDetails.setHotelCheckInDate(checkInDate, checkOutDate)

                    refreshDateInfo()
                    SPUtil.put("CheckInDate", queryDetails.checkInDate)
                    SPUtil.put("CheckOutDate", queryDetails.checkOutDate)
                    // A new date range invalidates all room prices, so the whole query reruns.
                    queryHotelInfo()
                }.show(this, 2)
    }

    /**
     * 入住人选择
     */
    fun chooseHotelOccupants() {
        // Only the number of stored travelers is used. It is passed as both count arguments to the
        // dialog.
        val beforeTravelerList = SPUtil.get("BeforeTravelerList", arrayListOf<Any>())
        val travelerBeforeCount = beforeTravelerList.size

        HotelOccupantsDialog(context as Activity) { numberInfo ->
            queryDetails.roomNumberInfo?.setNumberData(numberInfo)

            refreshRoomNumberInfo()
            queryHotelInfo()
        }.build(queryDetails.roomNumberInfo, travelerBeforeCount, travelerBeforeCount)
    }

    /**
     * 底部占位视图
     */
    private fun buildHotelFootView(): View {
        val vHotelFoot = LayoutInflater.from(context).inflate(R.layout.view_foot_hotel_gray, null)
        // Disabled so the footer placeholder does not react to touches.
        vHotelFoot.isEnabled = false
        return vHotelFoot
    }

    // Fills the header from item and updates the top bar's name, share and collection icons. With
    // v null it inflates a new header. Otherwise it reuses v and only captures the loading and
    // no-room views once, so their visibility survives rebuilds. Every call re-finds the child
    // views and rebinds all listeners, then refreshes dates and occupants.
    private fun buildHeadHotelDetails(v: View?, item: HotelInfoNewEntity?): View {
        // Example: an English UI, or chName equal to enName, gives true. Then the title uses the
        // English name and the second name line is hidden.
        val isEqual = SPUtil.isLanguageEN() || StrUtil.equals(item?.chName, item?.enName)

        // 标题
        val hotelName = if (isEqual) item?.enName else item?.chName
        binding.tvTopHotelName.text = hotelName

        // 分享
        binding.ivHotelShare.visibility = if (queryDetails.isIntl) View.GONE else View.VISIBLE
        binding.ivHotelShare.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.white))

        // 收藏
        binding.ivHotelCollection.visibility = View.VISIBLE
        // The icon is chosen from item, while the tint below reads the hotelInfo field. Callers
        // always set hotelInfo to item before rebuilding, so the two agree.
        binding.ivHotelCollection.setImageResource(if (item?.isFavorites == true) com.base.app.core.R.mipmap.collection_red else com.base.app.core.R.mipmap.collection_white)
        if (hotelInfo?.isFavorites == true) {
            binding.ivHotelCollection.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300))
        } else if (hotelInfo?.isFavorites == false) {
            binding.ivHotelCollection.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (isWhite) com.custom.widget.R.color.white else com.custom.widget.R.color.text_default))
        }

        val vHotelHead = if (v == null) {
            LayoutInflater.from(context).inflate(R.layout.view_hotel_room_details_head_new, null)
        } else v

        if (v == null) {
            llRoomLoading = vHotelHead.findViewById(R.id.ll_room_loading)
            llNoRoomType = vHotelHead.findViewById(R.id.ll_no_room_type)
            llNoRoomType?.visibility = View.GONE
        }
        val tvHotelNameCh = vHotelHead.findViewById<TextView>(R.id.tv_hotel_name_ch)
        val tvHotelNameEn = vHotelHead.findViewById<TextView>(R.id.tv_hotel_name_en)
        val hotelTagContainer = vHotelHead.findViewById<FlexboxLayout>(R.id.flex_hotel_tag_container)
        val hotelDetailsContainer = vHotelHead.findViewById<LinearLayout>(R.id.ll_hotel_details)
        val flScoreContainer = vHotelHead.findViewById<FrameLayout>(R.id.fl_score)
        val tvScore = vHotelHead.findViewById<TextView>(R.id.tv_score)
        val tvScoreDesc = vHotelHead.findViewById<TextView>(R.id.tv_score_desc)
        val vScore = vHotelHead.findViewById<View>(R.id.v_score)
        val addressContainer = vHotelHead.findViewById<FrameLayout>(R.id.fl_hotel_address)
        val tvDistance = vHotelHead.findViewById<TextView>(R.id.tv_hotel_distance)
        val tvAddress = vHotelHead.findViewById<TextView>(R.id.tv_hotel_address)
        val llAddress = vHotelHead.findViewById<LinearLayout>(R.id.ll_address)
        val rvQuickFilter: RecyclerView = vHotelHead.findViewById(R.id.rv_quick_filter)
        llQuickFilterContainer = vHotelHead.findViewById(R.id.ll_quick_filter_container)

        // 选择的日期和入住人
        val llHotelDate = vHotelHead.findViewById<LinearLayout>(R.id.ll_hotel_date)
        // The date row stays invisible on the first build and appears on each rebuild triggered by
        // hotel details or room replies.
        llHotelDate.visibility = if (v == null) View.INVISIBLE else View.VISIBLE
        llWarnIsMorning = vHotelHead.findViewById(R.id.ll_warn_is_morning)
        tvCheckInDate = vHotelHead.findViewById(R.id.tv_check_in_date)
        tvCheckInWeek = vHotelHead.findViewById(R.id.tv_check_in_week)
        tvNights = vHotelHead.findViewById(R.id.tv_nights)
        tvCheckOutDate = vHotelHead.findViewById(R.id.tv_check_out_date)
        tvCheckOutWeek = vHotelHead.findViewById(R.id.tv_check_out_week)
        val llOccupants = vHotelHead.findViewById<LinearLayout>(R.id.ll_occupants)
        tvOccupants = vHotelHead.findViewById(R.id.tv_occupants)
        ivOccupants = vHotelHead.findViewById(R.id.iv_occupants)
        llWarnIsMorning?.visibility = View.GONE

        // 显示图片数
        val images = item?.imageList ?: arrayListOf()
        val tvHotelImgCount = vHotelHead.findViewById<TextView>(R.id.tv_hotel_img_count)
        tvHotelImgCount.visibility = if (images.size > 0) View.VISIBLE else View.GONE
        // The counter starts at "1/N" and is hidden when there are no images. onPageSelected turns
        // the zero-based page index into "position+1/N".
        tvHotelImgCount.text = StrUtil.appendTo("1/${images.size}")

        // 轮播图
        val banner = vHotelHead.findViewById<Banner<Any, BannerAdapter<Any, *>>>(R.id.banner)
        banner.setAdapter(ImgBannerAdapter(images) as BannerAdapter<Any, *>)
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                tvHotelImgCount.text = "${position + 1}/${images.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // INVISIBLE rather than GONE keeps the header's height stable while the name is still
        // missing.
        hotelDetailsContainer.visibility = if (StrUtil.isNotEmpty(item?.chName)) View.VISIBLE else View.INVISIBLE
        val imageSpan = TextUtil.buildImageHotelStar(context, item?.starRate, item?.hotelStarLicence)
        val imgBitmap = ResUtils.viewToBitmap(imageSpan)
        // The star image follows the name after one space. With no name, only the image is shown.
        val imgStr = if (StrUtil.isNotEmpty(hotelName)) "$hotelName " else ""
        TextSpanTools.create().addSection(imgStr)
                .addImage(context, imgBitmap)
                .showIn(tvHotelNameCh)
        tvHotelNameEn.text = item?.enName ?: ""
        // The English line is hidden for a domestic hotel viewed in a Chinese UI, or when the
        // names are equal.
        tvHotelNameEn.visibility = if ((!queryDetails.isIntl && SPUtil.isLanguageCH()) || isEqual) View.GONE else View.VISIBLE

        // 酒店标签
        hotelTagContainer.removeAllViews()
        if (item?.tags != null && item.tags.size > 0) {
            for (entity in item.tags) {
                val hotelTag = TextUtil.buildHotelTag(context, entity.name)
                // The two tag types differ only in background; both use the same text color.
                if (entity.tagType == 1) {
                    hotelTag.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_1)
                    hotelTag.setTextColor(Color.parseColor(Colors.color_text_20))
                } else {
                    hotelTag.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_2)
                    hotelTag.setTextColor(Color.parseColor(Colors.color_text_20))
                }
                hotelTagContainer.addView(hotelTag)
            }
        }
        hotelTagContainer.visibility = if (hotelTagContainer.childCount > 0) View.VISIBLE else View.GONE

        // 酒店评分（国际才显示）
        flScoreContainer.visibility = if (queryDetails.isIntl && StrUtil.isNotEmpty(hotelInfo?.commentScore)) View.VISIBLE else View.GONE
        tvScore.text = if (StrUtil.isNotEmpty(hotelInfo?.commentScore)) hotelInfo?.commentScore else " -- "
        tvScoreDesc.text = if (StrUtil.isNotEmpty(hotelInfo?.commentScoreDesc)) hotelInfo?.commentScoreDesc else ResUtils.getStr(com.base.app.core.R.string.ScoreByComments)
        vScore.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                ARouterCenter.toXWeb(ResUtils.getStr(com.base.app.core.R.string.HotelDetails), HsUtil.getHotelDetailsUrl(queryDetails.isIntl, hotelInfo?.hotelID, queryDetails.cityID, queryDetails.searchKey))
            }
        }

        // 地址
        addressContainer.visibility = if (StrUtil.isNotEmpty(item?.address)) View.VISIBLE else View.INVISIBLE
        tvDistance.text = item?.headline
        tvDistance.visibility = if (StrUtil.isNotEmpty(item?.headline)) View.VISIBLE else View.GONE
        tvAddress.text = item?.address
        tvAddress.visibility = if (StrUtil.isNotEmpty(item?.address)) View.VISIBLE else View.GONE

        // These run after the date and occupant view references above were reassigned, so they
        // write into the current header.
        refreshDateInfo()
        refreshRoomNumberInfo()

        hotelDetailsContainer.setOnClickListener { ARouterCenter.toXWeb(ResUtils.getStr(com.base.app.core.R.string.HotelDetails), HsUtil.getHotelDetailsUrl(queryDetails.isIntl, hotelInfo?.hotelID, queryDetails.cityID, queryDetails.searchKey)) }
        llAddress.setOnClickListener { ClickDelayUtils.isFastDoubleClick { ARouterCenter.toHotelMap(hotelInfo, hotelName) } }
        llHotelDate.setOnClickListener { ClickDelayUtils.isFastDoubleClick { chooseHotelDate() } }
        llOccupants.setOnClickListener { ClickDelayUtils.isFastDoubleClick { chooseHotelOccupants() } }

        binding.rvTopQuickFilter.apply {
            layoutManager = LinearLayoutManager(this@HotelQueryDetailsNewActivity.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            adapter = quickFilterAdapter
        }
        // Reflects the adapter's current data, so a rebuild keeps the strip in step with the last
        // accepted reply.
        llQuickFilterContainer?.visibility = if (quickFilterAdapter.data.size > 0) View.VISIBLE else View.GONE
        rvQuickFilter.apply {
            layoutManager = LinearLayoutManager(this@HotelQueryDetailsNewActivity.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            setHasFixedSize(true)
            setNestedScrollingEnabled(false)
            adapter = quickFilterAdapter
        }

        return vHotelHead
    }

    override fun getHotelDetailSuccess(hotelInfoDetails: HotelInfoNewEntity?) {
        if (hotelInfoDetails != null) {
            // Copying the id into queryDetails makes later room requests and the result intent use
            // the server's hotel id.
            queryDetails.hotelID = hotelInfoDetails.hotelID
            hotelInfo = hotelInfoDetails
            buildHeadHotelDetails(vHotelInfoContainer, hotelInfoDetails)
        }
    }

    override fun getRoomDetailSuccess(searchType: Int, roomsResult: HotelRoomResult?) {
        // A type-1 reply that arrives after a type-0 or type-2 reply has already been accepted is
        // dropped, so the partial list never overwrites the fuller one. A type-2 reply after a
        // type-0 reply is dropped too, so the filtered list is kept; only the spinner is hidden.
        if ((searchType == 1 && this.searchType != 1) || (searchType == 2 && this.searchType == 0)) {
            llRoomLoading?.visibility = View.GONE
        } else {
            // A non-empty searchKey from the reply is kept in queryDetails, which later requests
            // and the details link use.
            if (StrUtil.isNotEmpty(roomsResult?.searchKey)) queryDetails.searchKey = roomsResult?.searchKey

            // Rebuilding here also makes the date row visible once rooms arrive.
            if (hotelInfo != null) buildHeadHotelDetails(vHotelInfoContainer, hotelInfo)
            quickFilterAdapter.setNewData(roomsResult?.shortcutFilters)
            llQuickFilterContainer?.visibility = if ((roomsResult?.shortcutFilters?.size ?: 0) > 0) View.VISIBLE else View.GONE
            initRoomExpandableAdapter(roomsResult?.rooms)
            // The empty-room notice waits for a reply of type 0 or 2, so an empty type-1 reply
            // does not flash it.
            llNoRoomType?.visibility = if (searchType != 1 && roomExpandableAdapter.groupCount <= 0) View.VISIBLE else View.GONE
            // The first accepted type-0 or type-2 reply with data reports the hotel id, low-price
            // JSON and sale flag to the caller through setResult. The screen itself stays open.
            if (isInit && searchType != 1) {
                isInit = false
                if (roomsResult != null) {
                    val intent = Intent()
                    intent.putExtra("hotelId", queryDetails.hotelID)
                    intent.putExtra("hotelLowPriceInfo", JSONTools.objectToJson(roomsResult.lowPriceInfo))
                    intent.putExtra("isSale", roomsResult.isSale)
                    setResult(Activity.RESULT_OK, intent)
                }
            }

            // An empty type-1 reply leaves the spinner running while type 2 is pending.
            if (roomExpandableAdapter.groupCount > 0 || searchType != 1) llRoomLoading?.visibility = View.GONE

            // A non-empty type-1 reply starts a simulated progress bar. There are 960 steps with
            // at least 5ms each, so it takes about 4.8s or more to reach 959, stopping short of
            // the 1000 set on completion.
            if (searchType == 1 && roomExpandableAdapter.groupCount > 0) {
                binding.llMoreLoading.visibility = View.VISIBLE
                binding.pbMoreLoading.progress = 0
                job = launch(Dispatchers.IO) {
                    for (i in 0 until 960) {
                        delay(5)
                        withContext(Dispatchers.Main) {
                            binding.pbMoreLoading.progress = i
                        }
                    }
                }
            } else if (this.searchType == 1 && searchType == 2 && binding.llMoreLoading.visibility == View.VISIBLE) {
                job?.cancel()
                binding.pbMoreLoading.progress = 1000
                binding.tvMorePriceSuccess.visibility = View.VISIBLE

                launch(Dispatchers.IO) {
                    delay(200)
                    withContext(Dispatchers.Main) {
                        binding.llMoreLoading.visibility = View.GONE
                    }
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        binding.tvMorePriceSuccess.visibility = View.GONE
                    }
                }
            } else if (searchType == 0) {
                binding.llMoreLoading.visibility = View.GONE
                binding.tvMorePriceSuccess.visibility = View.GONE
            }

            // Example for a domestic query: type 1 arrives, is accepted and searchType becomes 1.
            // Then type 2 is accepted and completes the bar. If type 2 came first, searchType
            // would be 2 and the late type 1 would be dropped.
            this.searchType = searchType
        }
    }

    override fun getRoomDetailFailed(searchType: Int) {
        // Hides every loading and progress indicator whatever type failed. The room list and
        // searchType are left unchanged.
        llRoomLoading?.visibility = View.GONE
        binding.llMoreLoading.visibility = View.GONE
        binding.tvMorePriceSuccess.visibility = View.GONE
    }

    override fun showHotelSuccess(hotelShare: HotelShareEntity?) {
        // A null share payload opens nothing.
        if (null != hotelShare)
            ShareDialog(context as Activity, false).build(hotelShare.url, hotelShare.hotelName, hotelShare.description, hotelShare.imageUrl)
    }

    override fun favoritesSuccess(isCollection: Boolean) {
        // The isCollection argument is not used. Re-fetching the details makes the icons follow
        // the server's isFavorites value.
        mPresenter.getHotelDetail(queryDetails)
    }

    private fun initRoomExpandableAdapter(rooms: List<HotelRoomInfoEntity>?) {
        // queryDetails is passed along so the adapter's rows use the current dates and occupants.
        roomExpandableAdapter.updateList(rooms, queryDetails)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        // Any event delivered here reruns the full query, whatever its content.
        queryHotelInfo()
    }

    fun skipBook(roomInfo: HotelRoomInfoEntity, ratePlan: HotelRoomRatePlanEntity) {
        startActivity(Intent(context, HotelBookNewActivity::class.java).apply {
            // The booking screen receives a JSON snapshot, so later changes on this screen do not
            // reach its copy.
            putExtra("HotelBookInfo", JSONTools.objectToJson(HotelBookDetailsNewEntity(queryDetails, hotelInfo, roomInfo, ratePlan)))
        })
    }

}
