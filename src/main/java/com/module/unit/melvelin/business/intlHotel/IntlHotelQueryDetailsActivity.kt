/*
 * Shows an international hotel's header, quick filters and expandable room list, lets the user
 * change stay dates or filters, and sends a chosen rate plan on to booking. initData reads the
 * stay dates from SPUtil and the query and hotel JSON from the intent, builds the header and
 * footer, then calls onRefresh, which asks the presenter for details. getHotelDetailSuccess stores
 * the returned hotel, rebuilds the same header view in place, and refills the filters and rooms.
 * The header's date and filter views are stored in fields by buildHeadHotelDetails, so
 * initDateInfo does nothing until the header exists. Room clicks go through the presenter's
 * checkHotel, whose success calls skipBook to open IntlHotelBookActivity.
 */
package com.module.unit.melvelin.business.intlHotel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.hotel.HotelInfoBean
import com.base.app.core.model.entity.hotel.old.HotelInfoOldEntity as HotelInfoEntity
import com.base.app.core.model.entity.hotel.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.HotelQuickFilterEntity
import com.base.app.core.model.entity.intlHotel.IntlHotelInfoEntity
import com.base.app.core.model.entity.intlHotel.IntlHotelRoomEntity
import com.base.app.core.model.entity.intlHotel.IntlRatePlanEntity
import com.base.app.core.util.banner.HotelImgBannerAdapter as ImgBannerAdapter
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.CalendarUtils
import com.base.app.core.widget.calendar.util.DateUtils
import com.base.hs.configlayer.arouter.ARouterCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextSpanUtil
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.hotel.HotelIntroductionActivity
import com.module.unit.melvelin.business.intlHotel.adapter.IntlHotelRoomExpandableAdapter
import com.module.unit.melvelin.dialog.hotel.HotelRatePlanDetailsDialog
import com.module.unit.melvelin.dialog.hotel.HotelRoomImgDialog
import com.module.unit.melvelin.databinding.ActyHotelQueryDetailsBinding
import com.module.unit.melvelin.mvp.contract.intlHotel.IntlHotelQueryDetailsContract
import com.module.unit.melvelin.mvp.presenter.intlHotel.IntlHotelQueryDetailsPresenter
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import java.io.Serializable

class IntlHotelQueryDetailsActivity : BaseMvpActy<ActyHotelQueryDetailsBinding, IntlHotelQueryDetailsPresenter>(R.layout.acty_hotel_query_details),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, IntlHotelQueryDetailsContract.View {
    /**
     * Header created once in initData; each successful load passes it back to
     * buildHeadHotelDetails so it is refreshed in place rather than added to the list again.
     */
    private var vHotelInfoContaienr: View? = null
    /**
     * This field and the four below are looked up again from the header on every
     * buildHeadHotelDetails call and stay null until the first call.
     */
    private var llFilterContainer : LinearLayout? = null
    private var tvCheckInDate: TextView? = null
    private var tvNights: TextView? = null
    private var tvCheckOutDate: TextView? = null
    private var llNoRoomType: LinearLayout? = null

    /**
     * Parsed from the intent with a default entity; supplies the auth code, the calendar bounds
     * and the city passed to booking.
     */
    private var queryDetails: HotelQueryDetailsEntity? = null
    private var oaAuthCode: String? = null
    /**
     * Calendar lower bound; with oaEndDate it is set to -1 in initData when the query details give
     * no value.
     */
    private var oaStartDate: Long = 0
    private var oaEndDate: Long = 0
    /**
     * Stay dates in milliseconds, read from and written back to the SPUtil keys "CheckInDate" and
     * "CheckOutDate".
     */
    var checkInDate: Long = 0
    var checkOutDate: Long = 0

    /**
     * Set once the user picks new dates; after that, getHotelDetailSuccess no longer replaces the
     * result with the hotel id and low price.
     */
    private var isRefreshDate = false

    var hotelInfo: com.base.app.core.model.entity.intlHotel.IntlHotelInfoEntity? = null

    override fun createBinding(): ActyHotelQueryDetailsBinding {
        return ActyHotelQueryDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Created on first use. A tap calls setSelected on the entry, redraws with the same list and
     * reloads, because onRefresh sends this adapter's data to the presenter; the size check
     * ignores positions past the data.
     */
    private val quickFilterAdapter by lazy {
        val adapter = QuickFilterAdapter(arrayListOf())
        adapter.setOnItemClickListener { _, _, position ->
            val datas = adapter.data
            if (datas.size > position) {
                datas[position].setSelected()
                adapter.setNewData(datas)
                onRefresh()
            }
        }
        adapter
    }

    override fun createPresenter(): IntlHotelQueryDetailsPresenter {
        return IntlHotelQueryDetailsPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.topBarContainer.setRightImgVisibility(View.GONE)
        binding.ivCollection.visibility = View.GONE
        // Fades the title bar from the header's scroll offset and allows pull-to-refresh only at
        // the very top.
        binding.exHotelView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                val v = view.getChildAt(firstVisibleItem)
                if (firstVisibleItem == 0 && v != null) {
                    // Title bar fades in as the header scrolls away
                    var top = (if (v.top > 0) v.top.toFloat() else -v.top.toFloat())
                    // Offset in dp divided by 115 and scaled to tenths, then truncated: 46dp gives
                    // 4, so the black back icon shows; below 23dp the value is under 2 and the
                    // white icon stays.
                    var num = (SizeUtils.px2dp(top) / 115f * 10).toInt()
                    binding.topBarContainer.setBackImgResource(if (num < 2) com.custom.widget.R.mipmap.back_white else com.custom.widget.R.mipmap.back_black)
                    binding.topBarContainer.setBarAlpha(num)
                }
                // Refresh stays enabled when no child is found; otherwise the header must sit
                // exactly at the top.
                binding.refreshLayout.isEnabled = (firstVisibleItem == 0 && (v == null || v.top == 0))
            }

            override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {}
        })
    }


    override fun initData() {
        // SPUtil.get returns an untyped value, so it is cast to Number and widened to Long; 0 is
        // used when nothing is stored.
        checkInDate = (SPUtil.get("CheckInDate", 0L) as Number).toLong()
        checkOutDate = (SPUtil.get("CheckOutDate", 0L) as Number).toLong()
        val intent = intent
        queryDetails = IntentHelper.getJsonExtra(intent, "hotelQueryDetails", HotelQueryDetailsEntity::class.java, HotelQueryDetailsEntity(0, hotelInfo, arrayListOf()))
        oaAuthCode = queryDetails?.oaAuthCode
        oaStartDate = (queryDetails?.oaStartDate ?: -1L)
        oaEndDate = (queryDetails?.oaEndDate ?: -1L)

        // Read before the header is built so the title and header show the passed-in hotel before
        // the first load returns.
        hotelInfo = IntentHelper.getJsonExtra(intent, "hotelInfo", IntlHotelInfoEntity::class.java, IntlHotelInfoEntity())
        binding.topBarContainer.setTitle(hotelInfo?.nameChn)

        // Passing null makes the header inflate a new view, with the date row INVISIBLE until a
        // load rebuilds it.
        vHotelInfoContaienr = buildHeadHotelDetails(null, hotelInfo)
        binding.exHotelView.addHeaderView(vHotelInfoContaienr)
        binding.exHotelView.addFooterView(buildHotelFootView())

        // The header and footer are added before the lazy adapter is created and attached, the
        // order older ListView versions require.
        initRoomExpandableAdapter()
        onRefresh()
    }

    /**
     * Returns silently before the header exists. Check-in text goes through
     * CalendarUtils.getCheckInDate, while check-out is formatted as stored; the night count comes
     * from DateUtils.differentDays.
     */
    private fun initDateInfo(checkInDate: Long, checkOutDate: Long) {
        if (null == tvCheckInDate || null==tvCheckOutDate || null == tvNights)
            return
        TextSpanUtil.create(context)
            .addRelSizeSection(DateUtils.convertToStr(CalendarUtils.getCheckInDate(checkInDate, false), "MM月dd日"), 1.2f)
            .addForeColorSection(" " + CalendarUtils.getWeekStr(true, checkInDate, false), com.custom.widget.R.color.text_2)
            .showIn(tvCheckInDate)
        TextSpanUtil.create(context)
            .addRelSizeSection(DateUtils.convertToStr(checkOutDate, "MM月dd日"), 1.2f)
            .addForeColorSection(" " + CalendarUtils.getWeekStr(false, checkOutDate, false), com.custom.widget.R.color.text_2)
            .showIn(tvCheckOutDate)
        tvNights?.text = ResUtils.getIntX(com.base.app.core.R.string.TotalNights_1, DateUtils.differentDays(checkInDate, checkOutDate))
    }

    /**
     * Opens the calendar limited to the OA bounds. On a chosen range it stores and persists both
     * dates, redraws the header dates, reloads, marks isRefreshDate and sets result code 200 with
     * an empty intent.
     */
    private fun seleatDate() {
        CalendarPicker.getInstance()
            .initCalendar() // 初始化日历
            .setStartDate(oaStartDate)
            .setEndDate(oaEndDate)
            .setCurDate(checkInDate)
            .setLeaveDate(checkOutDate)
            .setTitle(resources.getString(com.base.app.core.R.string.SelectDate))
            .setNeedPrice(false)
            .setInternational(true)
            .setOnCalendarRangeChooseListener { start, end ->
                checkInDate = start.timeInMillis
                checkOutDate = end.timeInMillis
                CalendarUtils.setCheckInIsMorning(checkInDate)
                SPUtil.put("CheckInDate", checkInDate)
                SPUtil.put("CheckOutDate", checkOutDate)

                initDateInfo(checkInDate, checkOutDate)
                onRefresh()
                isRefreshDate = true
                setResult(200, Intent())
            }
            .show(this, 2)
    }

    private fun buildHotelFootView(): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_foot_hotel_gray, null)
        // The footer is disabled so it does not react to taps.
        view.isEnabled = (false)
        return view
    }

    /**
     * Inflates the header when v is null, otherwise refills the given view; either way the shared
     * view fields are pointed at this view.
     */
    private fun buildHeadHotelDetails(v: View?, item: IntlHotelInfoEntity?): View {
        var isCreate = false
        var view = v
        if (view == null) {
            isCreate = true
            view = LayoutInflater.from(context).inflate(R.layout.view_hotel_room_details_head, null)
        }
        val tvHotelName = view!!.findViewById<TextView>(R.id.tv_hotel_name)
        val flexHotelStart = view.findViewById<FlexboxLayout>(R.id.flex_hotel_start)
        val tvScore = view.findViewById<TextView>(R.id.tv_score)
        val flexTagContainer = view.findViewById<FlexboxLayout>(R.id.flex_hotel_tag_container)
        val llHotelDetails = view.findViewById<LinearLayout>(R.id.ll_hotel_details)
        val llThirdBindContainer = view.findViewById<LinearLayout>(R.id.ll_third_bind_container)
        llThirdBindContainer.visibility = View.GONE
        val llMoreLoading = view.findViewById<LinearLayout>(R.id.ll_more_loading)
        llMoreLoading?.visibility = View.GONE
        val flHotelAddress = view.findViewById<FrameLayout>(R.id.fl_hotel_address)
        val tvHotelAddress = view.findViewById<TextView>(R.id.tv_hotel_address)
        val tvHotelDistance = view.findViewById<TextView>(R.id.tv_hotel_distance)
        val llHotelDistance = view.findViewById<LinearLayout>(R.id.ll_hotel_distance)
        val llAddress = view.findViewById<LinearLayout>(R.id.ll_address)
        val rvFilter: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_filter)
        llFilterContainer = view.findViewById(R.id.ll_filter_container)
        val llHotelDate = view.findViewById<LinearLayout>(R.id.ll_hotel_date)
        llHotelDate.visibility = if (isCreate) View.INVISIBLE else View.VISIBLE
        tvCheckInDate = view.findViewById(R.id.tv_check_in_date)
        tvNights = view.findViewById(R.id.tv_nights)
        tvCheckOutDate = view.findViewById(R.id.tv_check_out_date)
        llNoRoomType = view.findViewById(R.id.ll_no_room_type)

        // INVISIBLE keeps the row's space while the hotel name is still empty.
        llHotelDetails.visibility = if (StrUtil.isNotEmpty(item?.nameChn)) View.VISIBLE else View.INVISIBLE
        llNoRoomType?.visibility = View.GONE
        binding.ivCollection.visibility = View.GONE
        //酒店封面
        @Suppress("UNCHECKED_CAST")
        val banner = view.findViewById<View>(R.id.banner) as Banner<Any, BannerAdapter<Any, RecyclerView.ViewHolder>>
        @Suppress("UNCHECKED_CAST")
        banner.setAdapter(ImgBannerAdapter(item?.hotelImgList) as BannerAdapter<Any, RecyclerView.ViewHolder>)
        //酒店名称
        tvHotelName.text = item?.nameChn
        // 酒店评论星级
        flexHotelStart.visibility = if ((item?.starRate ?: 0) > 0) View.VISIBLE else View.GONE
        // The same header is refilled on every load, so stars and tags are cleared first to avoid
        // duplicates.
        flexHotelStart.removeAllViews()
        TextUtil.setHotelStar(context, flexHotelStart, item?.starRate ?: 0, item?.hotelStarLicence ?: 0)
        tvScore.visibility = View.GONE
        flexTagContainer.removeAllViews()
        // The description becomes the first text item in the tag row, ahead of the hotel tags; the
        // row is hidden if nothing was added.
        if (StrUtil.isNotEmpty(item?.hotelDesc)) {
            val tvTag = TextUtil.buildTextView(context)
            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(12f).toFloat())
            tvTag.text = item?.hotelDesc
            tvTag.setPadding(0, SizeUtils.dp2px(6f), SizeUtils.dp2px(6f), 0)
            flexTagContainer.addView(tvTag)
        }
        // 酒店标签
        if (item?.tags != null && item.tags?.size ?: 0 > 0) {
            for (tag in item.tags!!) {
                val tvTing = TextUtil.buildHotelTag(context, tag.name, tag.color)
                flexTagContainer.addView(tvTing)
            }
        }
        flexTagContainer.visibility = if (flexTagContainer.childCount > 0) View.VISIBLE else View.GONE

        // 酒店地址
        flHotelAddress.visibility = if (StrUtil.isNotEmpty(item?.address)) View.VISIBLE else View.INVISIBLE
        tvHotelAddress.text = item?.address
        tvHotelDistance.text = ("")
        llHotelDistance.visibility = View.GONE
        initDateInfo(checkInDate, checkOutDate)

        // Listeners are replaced on each rebuild and read the hotelInfo field at click time, not
        // the item argument.
        llHotelDetails.setOnClickListener {
            if (hotelInfo != null) {
                val bundle = Intent(context, HotelIntroductionActivity::class.java)
                bundle.putExtra("hotelInfo", JSONTools.objectToJson(HotelInfoEntity(hotelInfo)))
                startActivity(bundle)
            }
        }
        // Opens a web map with the hotel's latitude, longitude and URL-encoded name; nothing
        // happens while hotelInfo is null.
        llAddress.setOnClickListener {
            hotelInfo?.let {
                ARouterCenter.APP.toWebUrl(StrUtil.appendTo("https://h5.example/intlHotelMap", "?latitude=", it.latitude, "&longitude=", it.longitude, "&name=", Uri.encode(it.nameChn)), 1)
            }
        }
        llHotelDate.setOnClickListener { seleatDate() }

        // On first build the filter adapter is still empty, so the row starts hidden.
        llFilterContainer?.visibility = if (quickFilterAdapter.data.size > 0) View.VISIBLE else View.GONE

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvFilter.layoutManager = linearLayoutManager

        rvFilter.setHasFixedSize(true)
        // Disables nested scrolling so the horizontal filter row does not take part in the outer
        // list's scrolling.
        rvFilter.isNestedScrollingEnabled = false
        rvFilter.adapter = quickFilterAdapter

       return view
    }

    /**
     * Clears the spinner at once, then asks for details with an empty auth code if none was given,
     * the current dates and the filter list with its selections.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        mPresenter.getHotelDetail(oaAuthCode.orEmpty(), hotelInfo, checkInDate, checkOutDate, quickFilterAdapter.data)
    }

    /**
     * Stores the response, even null, as hotelInfo, then refreshes the header, filters and rooms
     * from it.
     */
    override fun getHotelDetailSuccess(intlHotelInfo: IntlHotelInfoEntity?) {
        llNoRoomType?.visibility = View.GONE
        llFilterContainer?.visibility = View.VISIBLE

        this.hotelInfo = intlHotelInfo

        // Rebuilding the existing header makes the date row VISIBLE.
        buildHeadHotelDetails(vHotelInfoContaienr, intlHotelInfo)
        quickFilterAdapter.setNewData(intlHotelInfo?.shortcutFilters)
        // Recomputed from the new filters, which replaces the VISIBLE set at the top of this
        // method.
        llFilterContainer?.visibility = if ((intlHotelInfo?.shortcutFilters?.size ?: 0) > 0) View.VISIBLE else View.GONE

        initRoomExpandableAdapter()

        // The no-room row shows when the hotel is null or has no rooms.
        if (hotelInfo == null || hotelInfo!!.rooms.size <= 0)
            llNoRoomType?.visibility = View.VISIBLE
        else
            llNoRoomType?.visibility = View.GONE
        // Until dates change, the caller receives RESULT_OK with the hotel id and lowest rate;
        // after a date change the earlier 200 result is kept.
        if (!isRefreshDate) {
            val intent = Intent()
            intent.putExtra("hotelId", intlHotelInfo?.hotelID)
            intent.putExtra("hotelLowPrice", intlHotelInfo?.lowRate as Serializable?)
            setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * A successful check books the plan with isExceedStandardPay set to false.
     */
    override fun checkHotelSuccess(roomInfo: IntlHotelRoomEntity, ratePlan: IntlRatePlanEntity) {
        skipBook(roomInfo, ratePlan, false)
    }

    /**
     * Built on the first initRoomExpandableAdapter call with the hotel and multi-night flag at
     * that time, and attaches itself to exHotelView. clickType 0 shows room images when there are
     * any, 1 checks the plan, 2 opens the plan dialog whose confirm also checks, and 4 books with
     * the exceed flag; other values are ignored.
     */
    private val roomExpandableAdapter by lazy {
        val adapter = IntlHotelRoomExpandableAdapter(context, hotelInfo, DateUtils.differentDays(checkInDate, checkOutDate) > 1)
        adapter.setExpandableListener(object :
            IntlHotelRoomExpandableAdapter.ExpandableClickListener {
            override fun click(clickType: Int, roomInfo: IntlHotelRoomEntity, ratePlan: IntlRatePlanEntity?, groupPosition: Int) {
                when (clickType) {
                    0 -> {
                        //房型图片
                        if (null != roomInfo && null != roomInfo.roomImgList && roomInfo.roomImgList!!.size > 0) {
                            HotelRoomImgDialog((context as Activity), roomInfo.roomImgList, roomInfo.roomNameChn).build()
                        }
                    }
                    1 -> {
                        //点击直接定
                        ratePlan?.let { mPresenter.checkHotel(roomInfo, it) }
                    }
                    2 -> {
                        if (ratePlan != null) HotelRatePlanDetailsDialog(context as Activity, HotelInfoBean(hotelInfo, roomInfo, ratePlan), HotelRatePlanDetailsDialog.DialogListener { mPresenter.checkHotel(roomInfo, ratePlan) }, DateUtils.differentDays(checkInDate, checkOutDate)).build()
                    }
                    4 -> {
                        //跳过 超标
                        skipBook(roomInfo, ratePlan, true)
                    }
                }
            }
        })
        binding.exHotelView.setAdapter(adapter)
        adapter
    }

    private fun initRoomExpandableAdapter() {
        // Pushes the latest hotel and whether the stay is over one night: 3 nights gives true, 1
        // night gives false.
        roomExpandableAdapter.updateList(hotelInfo, DateUtils.differentDays(checkInDate, checkOutDate) > 1)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Any event bus message reloads the details.
     */
    override fun onEventMessage(event: MessageEvent?) {
        super.onEventMessage(event)
        onRefresh()
    }

    /**
     * Builds the booking bean from the current hotel, room and plan, adds the night count and the
     * city from the query details, and passes the auth code and exceed flag to
     * IntlHotelBookActivity.
     */
    internal fun skipBook(roomInfo: IntlHotelRoomEntity?, ratePlan: IntlRatePlanEntity?, isExceedStandardPay: Boolean) {
        val hotelRoomInfo = HotelInfoBean(hotelInfo, roomInfo, ratePlan)
        hotelRoomInfo.setDays(DateUtils.differentDays(checkInDate, checkOutDate))
        hotelRoomInfo.setCityID(queryDetails?.cityID)
        hotelRoomInfo.setCityName(queryDetails?.cityName)
        val bundle = Intent(context, IntlHotelBookActivity::class.java)
        bundle.putExtra("hotelRoomInfo", hotelRoomInfo as Serializable)
        bundle.putExtra("oaAuthCode", oaAuthCode)
        bundle.putExtra("isExceedStandardPay", isExceedStandardPay)
        startActivity(bundle)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun onClick(view: View) {
    }

    override fun isEventBusEnable(): Boolean {
        return true
    }

    /**
     * Draws each quick filter by name; selected entries get white text on the red background, the
     * others gray text on the gray background.
     */
    private class QuickFilterAdapter(data: MutableList<HotelQuickFilterEntity>) : BaseQuickAdapter<HotelQuickFilterEntity, BaseViewHolder>(R.layout.adapter_hotel_quick_filter_item, data) {
        override fun convert(helper: BaseViewHolder, item: HotelQuickFilterEntity) {
            helper.setText(R.id.tv_name, item.filterName)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (item.isSelected) com.custom.widget.R.color.white else com.custom.widget.R.color.gray_0))
                .setBackgroundResource(R.id.tv_name, if (item.isSelected) com.base.app.core.R.drawable.bg_red_2_r_3 else com.base.app.core.R.drawable.bg_gray_default_r_3)
        }

    }

}
