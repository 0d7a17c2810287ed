/*
 * Shows one hotel's header, stay dates, occupants and bookable room types, and turns user actions
 * into presenter calls whose answers come back through the View callbacks. The query entity read
 * from the intent is shared mutable state: date, occupant and filter changes edit it, and
 * searchRooms then clears the list and asks the presenter for hotel details and room results. Room
 * results arrive as search types 0, 1 or 2, and mLastSearchType orders them so a late type-1
 * answer cannot overwrite a later one. bindHotelHeader inflates the header once and rebinds it in
 * place when fresh details arrive. Its date, occupant, tip and filter views are mirrored in a top
 * bar that appears once the list is scrolled far enough.
 */
package com.module.unit.melvelin.business.home.hotel

import app.dialog.AlertDialog2
import app.dialog.AlertWarnDialog
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.navigation.AppNavigator
import app.richtext.StarRatingViews
import app.richtext.TextSpanFactory
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import calendar.CalendarController
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.book.HotelCheckPriceResult
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomInfoEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomRatePlanEntity
import com.base.app.core.model.entity.hotel.book.HotelRoomResult
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.hotel.other.HotelRoomDetailsEntity
import com.base.app.core.model.entity.hotel.other.HotelShareEntity
import com.base.app.core.util.HotelCityTools
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.banner.HotelImgBannerAdapter
import com.base.app.core.widget.calendar.model.CalendarEntity
import com.base.app.core.widget.share.ShareDialog
import com.custom.util.ClickDebouncer
import com.custom.util.SizeUtils
import com.custom.util.StringUtils as ListTextUtils
import com.custom.util.UiUtils
import com.custom.widget.R as WidgetR
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.home.hotel.adapter.HotelQuickFilterAdapter
import com.module.unit.melvelin.databinding.ActyHotelQueryDetailsNewBinding
import com.module.unit.melvelin.dialog.home.hotel.HotelCommentsDetailsDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelMapDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelOccupantsDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelRatePlanDetailsNewDialog
import com.module.unit.melvelin.dialog.home.hotel.RoomImageDialog
import com.module.unit.melvelin.mvp.presenter.hotel.HotelQueryDetailsNewPresenter
import com.youth.banner.Banner
import com.module.unit.melvelin.mvp.contract.hotel.HotelQueryDetailsNewContract
import event.EventMessage
import hotel.expand.RoomExpandableAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * Route path under which this screen is registered with ARouter; callers pass the query and the
 * hotel info as intent extras, which are read by mQueryDetails and initData.
 */
@Route(path = "/hotel/domestic/query/details")
class HotelQueryDetailsNewActivity : BaseMvpActy<ActyHotelQueryDetailsNewBinding, HotelQueryDetailsNewPresenter>(R.layout.acty_hotel_query_details_new), HotelQueryDetailsNewContract.View {
    /**
     * Built by the first bindHotelHeader(null, …) call in initData and passed back in on later
     * rebinds, so the header child-view fields below keep pointing at live views.
     */
    private var mHeadView: View? = null
    private var mCheckInDateText: TextView? = null
    private var mCheckInWeekText: TextView? = null
    private var mNightsText: TextView? = null
    private var mCheckOutDateText: TextView? = null
    private var mCheckOutWeekText: TextView? = null
    private var mOccupantsText: TextView? = null
    private var mLlTips: LinearLayout? = null
    private var mTvTip: TextView? = null
    private var noRoomTypeLayout: LinearLayout? = null
    private var mFilterHeadLayout: LinearLayout? = null
    /**
     * Last answer from HotelCityTools; updateCityTip() without an argument reuses it, so redraws
     * triggered by date changes keep the per-person charge line.
     */
    private var isShowCityTip = false
    private var mHotelInfoEntity: HotelInfoNewEntity? = null // 酒店信息
    /**
     * Set in initData and cleared by the first room result whose search type is not 1, so
     * setResult runs at most once per screen.
     */
    private var isAutomaticToRoomList = false // 首次拿到房型结果时回传低价信息
    /**
     * Coroutine that animates the bottom progress bar after a type-1 result; it is cancelled when
     * a new search starts, when a type-0 result arrives, or when a type-2 result completes the
     * bar.
     */
    private var jobLoop: Job? = null
    private var llRoomLoading: LinearLayout? = null
    /**
     * Type of the last room result handled; searchRooms resets it to 1, and getRoomDetailSuccess
     * drops a type-1 result that arrives after it has moved on.
     */
    private var mLastSearchType: Int = 1
    /**
     * Computed by the list scroll listener; it chooses white or dark tints for the top bar, the
     * share icon and the non-favourite collection icon.
     */
    private var isTopBarTitleWhite: Boolean = true

    /**
     * Read once from the "hotelQueryDetails" extra, with an empty entity when the extra is absent;
     * this single instance is mutated in place (search key, city code, dates, occupants, hotel ID)
     * and passed to every presenter request.
     */
    private val mQueryDetails: HotelQueryDetailsEntity by lazy { IntentExtras.getObject(intent, "hotelQueryDetails", HotelQueryDetailsEntity::class.java, HotelQueryDetailsEntity()) }
    /**
     * Shared by the header and top-bar filter rows. A tap flips the chosen filter's checked state,
     * resubmits the same list and requests room results as search type 0 with the updated filters;
     * a position past the end of the data is ignored.
     */
    private val mQuickFilterAdapter: HotelQuickFilterAdapter by lazy {
        val adapter = HotelQuickFilterAdapter(ArrayList())
        adapter.setOnItemClickListener { _, _, position ->
            val entities = adapter.data
            if (entities.size > position) {
                run { entities[position].toggleChecked() }
                adapter.setNewData(entities)
                presenter.getRoomDetail(0, mQueryDetails, adapter.data)
            }
        }
        return@lazy adapter
    }
    /**
     * The first access wires the adapter and RoomItemClickListener into the expandable list; that
     * first access comes through updateRoomList in the first searchRooms call.
     */
    private val mRoomAdapter: RoomExpandableAdapter by lazy {
        val adapter = RoomExpandableAdapter(context2, ArrayList(), mQueryDetails)
        adapter.listener = RoomItemClickListener(this)
        mBinding.exHotelView.setAdapter(adapter)
        // Returning true consumes the click so the list's own toggle does not also run; only
        // expanding scrolls the group into view.
        mBinding.exHotelView.setOnGroupClickListener { _, _, groupPosition, _ ->
            //判断分组展开还是关闭
            if (mBinding.exHotelView.isGroupExpanded(groupPosition)) {
                mBinding.exHotelView.collapseGroup(groupPosition)
            } else {
                mBinding.exHotelView.expandGroup(groupPosition)
                scrollToGroup(groupPosition)
            }
            return@setOnGroupClickListener true
        }
        return@lazy adapter
    }

    /**
     * Each read inflates a new disabled gray footer, so it should be read only once; initData is
     * its only reader.
     */
    private val footerView: View
        //列表底部灰色背景
        get() {
            val footView = LayoutInflater.from(context2).inflate(R.layout.u_view_foot_hotel_gray, null)
            footView.isEnabled = false//设置不能点击
            return footView
        }

    override fun createPresenter(): HotelQueryDetailsNewPresenter = HotelQueryDetailsNewPresenter()

    override fun createBinding(): ActyHotelQueryDetailsNewBinding = ActyHotelQueryDetailsNewBinding.inflate(layoutInflater)

    override fun isEventBusEnable(): Boolean = true

    override fun isStatusBarEnabled(): Boolean = true

    override fun initData() {
        // mHotelInfoEntity must be set before bindHotelHeader runs, because the header reads it
        // for the favourite tint and the comment score.
        mHotelInfoEntity = IntentExtras.getObject(intent, "hotelInfo", HotelInfoNewEntity::class.java, null)
        mHeadView = bindHotelHeader(null, mHotelInfoEntity)

        mBinding.exHotelView.addHeaderView(mHeadView)
        mBinding.exHotelView.addFooterView(footerView)
        llRoomLoading?.visibility = View.GONE
        mBinding.tvMorePriceSuccess.visibility = View.GONE
        mBinding.llMoreLoading.visibility = View.GONE

        // Armed before the first search so that the first full result is handed back to the
        // calling screen.
        isAutomaticToRoomList = true
        mFilterHeadLayout?.visibility = View.GONE
        mQuickFilterAdapter.setNewData(ArrayList())
        // Filter type 1 is passed only on this first search; later searches use the default of 0.
        searchRooms(1) // 默认请求房型数据
    }

    override fun initEvent() {
        super.initEvent()
        mBinding.llTopQueryContainer.visibility = View.GONE
        mBinding.llTopQuickFilterView.visibility = View.GONE
        mBinding.tvTopHotelName.setTextColor(ContextCompat.getColor(context2, ResourceHelper.getBlackColorRes(0, true)))
        mBinding.exHotelView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                val firstChildView = view.getChildAt(firstVisibleItem)
                // Only the first list row, the header, is tracked, so the top bar reacts only
                // while the header is at least partly on screen.
                if (firstVisibleItem == 0 && firstChildView != null) {
                    val top = firstChildView.top
                    // Once the header is scrolled up its top is zero or negative, so value is the
                    // scrolled distance in pixels.
                    val value = if (top <= 0) -firstChildView.top.toFloat() else firstChildView.top.toFloat()
                    val topTextAlpha: Int = SizeUtils.px2dp(value)
                    // Scales the distance in dp to an alpha step where 115 dp gives 10 and 23 dp
                    // gives 2. Below 23 dp the step is 0 or 1, so title and icons stay white; 57
                    // dp gives 4.95, truncated to 4, which switches them dark.
                    val topTextAlpha4: Int = (topTextAlpha / 115.0f * 10).toInt()
                    isTopBarTitleWhite = topTextAlpha4 < 2
                    mBinding.topBarContainer.setImageTintList(ContextCompat.getColor(context2, if (isTopBarTitleWhite) WidgetR.color.white else WidgetR.color.text_default))
                    mBinding.topBarContainer.setBarAlpha(topTextAlpha4)
                    mBinding.tvTopHotelName.setTextColor(ContextCompat.getColor(context2, ResourceHelper.getBlackColorRes(topTextAlpha4, true)))

                    // A favourite hotel keeps the theme tint at any scroll position, while a
                    // non-favourite follows the white or dark choice; with no hotel info the tint
                    // is left unchanged.
                    if (mHotelInfoEntity != null && mHotelInfoEntity!!.isFavorites) {
                        mBinding.ivHotelCollection.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, WidgetR.color.color_theme_300))
                    } else if (mHotelInfoEntity != null && !mHotelInfoEntity!!.isFavorites) {
                        mBinding.ivHotelCollection.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, if (isTopBarTitleWhite) WidgetR.color.white else WidgetR.color.text_default))
                    }

                    mBinding.ivHotelShare.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, if (isTopBarTitleWhite) WidgetR.color.white else WidgetR.color.text_default))

                    // The top date and occupant bar appears only beyond 351 dp of scroll, and its
                    // filter row only when filters exist.
                    mBinding.llTopQueryContainer.visibility = if (topTextAlpha > 351) View.VISIBLE else View.GONE
                    mBinding.llTopQuickFilterView.visibility = if (mQuickFilterAdapter.data.size <= 0) View.GONE else View.VISIBLE
                }
            }
        })

        // 显示分享按钮
        //是国际酒店的话，就隐藏，不是国际的就显示
        mBinding.ivHotelShare.visibility = if (!mQueryDetails.isIntl) View.VISIBLE else View.GONE
        mBinding.ivHotelShare.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // The share data arrives in showHotelSuccess.
                presenter.getHotelSharedInfo(mHotelInfoEntity, mQueryDetails)
            }
        }

        // 显示收藏按钮
        mBinding.ivHotelCollection.visibility = View.VISIBLE
        mBinding.ivHotelCollection.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // The presenter answers through favoritesSuccess, which refetches the hotel
                // details to redraw the collection icon.
                presenter.getFavorites(mQueryDetails, mHotelInfoEntity)
            }
        }
        mBinding.llTopHotelDate.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                openDatePicker()
            }
        }
        mBinding.llTopOccupants.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showOccupantsDialog()
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 收藏数据回调
     */
    override fun favoritesSuccess(isCollection: Boolean) {
        // Refetching lets getHotelDetailSuccess rebind the header with the updated favourite flag;
        // isCollection itself is not read here.
        presenter.getHotelDetail(mQueryDetails, mHotelInfoEntity)
    }

    /**
     * 酒店分享数据回调
     */
    override fun showHotelSuccess(hotelShare: HotelShareEntity?) {
        // A null share result shows nothing.
        if (hotelShare != null) {
            val shareDialog = ShareDialog(context2, false)
            shareDialog.showShareLinkWithThumb(hotelShare.url, hotelShare.hotelName, hotelShare.description, hotelShare.imageUrl)
        }
    }

    /**
     * 房型数据回调
     */
    override fun getRoomDetailSuccess(searchType: Int, roomsResult: HotelRoomResult?) {
        // A type-1 result that arrives after a type-0 or type-2 result has been handled is stale:
        // only the header spinner is hidden and the list is left alone.
        if (searchType == 1 && mLastSearchType != 1) {
            llRoomLoading?.visibility = View.GONE
            return
        }

        // 保存搜索key
        if (StringUtils.isNotEmpty(roomsResult?.searchKey)) {
            mQueryDetails.searchKey = roomsResult?.searchKey
        }
        mQueryDetails.standardCityCode = roomsResult?.standardCityCode
        //筛选头
        mQuickFilterAdapter.setNewData(roomsResult?.shortcutFilters)
        // The header filter row hides when there are no shortcut filters, which includes a null
        // result.
        mFilterHeadLayout?.visibility = if ((roomsResult?.shortcutFilters?.size ?: 0) > 0) View.VISIBLE else View.GONE
        // 房型数据
        updateRoomList(roomsResult?.rooms)

        // 没有房型的显示
        noRoomTypeLayout?.visibility = if (searchType != 1 && mRoomAdapter.groupCount <= 0) View.VISIBLE else View.GONE

        // 回传酒店低价信息
        if (isAutomaticToRoomList && searchType != 1) {
            isAutomaticToRoomList = false
            if (roomsResult != null) {
                val data = Intent()
                data.putExtra("hotelId", mQueryDetails.hotelID)
                data.putExtra("hotelLowPriceInfo", JsonUtil.toJson(roomsResult.lowPriceInfo))
                data.putExtra("isSale", roomsResult.isSale)
                setResult(Activity.RESULT_OK, data)
            }
        }
        // The spinner stays during a type-1 result with no rooms, because more results are still
        // pending.
        if (mRoomAdapter.groupCount > 0 || searchType != 1) {
            llRoomLoading?.visibility = View.GONE
        }

        // 底部动画、提示
        if (searchType == 1 && mRoomAdapter.groupCount > 0) {
            mBinding.llMoreLoading.visibility = View.VISIBLE
            mBinding.pbMoreLoading.progress = 0
            jobLoop = launch(Dispatchers.Default) {
                var i: Int = 0
                while (i < 960) {
                    delay(5)
                    withContext(Dispatchers.Main) {
                        mBinding.pbMoreLoading.progress = i
                    }
                    i++
                }
            }
        } else if (mLastSearchType == 1 && searchType == 2 && mBinding.llMoreLoading.visibility == View.VISIBLE) {
            jobLoop?.cancel()
            mBinding.pbMoreLoading.progress = 1000
            mBinding.tvMorePriceSuccess.visibility = View.VISIBLE
            launch(Dispatchers.Default) {
                delay(200)
                withContext(Dispatchers.Main) {
                    mBinding.llMoreLoading.visibility = View.GONE
                }
                delay(1000)
                withContext(Dispatchers.Main) {
                    mBinding.tvMorePriceSuccess.visibility = View.GONE
                }
            }
        } else if (searchType == 0) {
            jobLoop?.cancel()
            mBinding.llMoreLoading.visibility = View.GONE
            mBinding.tvMorePriceSuccess.visibility = View.GONE
        }
        // Recorded last so that the stale check at the top compares against the previous result.
        mLastSearchType = searchType
    }

    /**
     * Any failed search type hides every loading indicator, while the list and mLastSearchType
     * stay unchanged.
     */
    override fun getRoomDetailFailed(searchType: Int) {
        llRoomLoading?.visibility = View.GONE
        mBinding.llMoreLoading.visibility = View.GONE
        mBinding.tvMorePriceSuccess.visibility = View.GONE
    }

    /**
     * 绑定酒店头部信息
     */
    private fun bindHotelHeader(headView: View?, item: HotelInfoNewEntity?): View {
        // English names are used when the app language is English or the two names are equal; the
        // Chinese-name row then carries the English name, and the separate English row is hidden
        // further down.
        val useEnName = SettingsStore.isEnglish() || StringUtils.equalsNullSafe(item?.chName, item?.enName)
        val hotelNameChText = if (useEnName) item?.enName else item?.chName
        mBinding.tvTopHotelName.text = hotelNameChText
        //隐藏分享
        mBinding.ivHotelShare.visibility = if (mQueryDetails.isIntl) View.GONE else View.VISIBLE
        mBinding.ivHotelShare.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, WidgetR.color.white))

        // 收藏
        mBinding.ivHotelCollection.visibility = View.VISIBLE
        mBinding.ivHotelCollection.setImageResource(if (item != null && item.isFavorites) CoreR.mipmap.collection_red else CoreR.mipmap.collection_white)
        // The tint reads mHotelInfoEntity, which both callers set to item before calling.
        if (mHotelInfoEntity != null && mHotelInfoEntity!!.isFavorites) {
            mBinding.ivHotelCollection.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, WidgetR.color.color_theme_300))
        } else if (mHotelInfoEntity != null && !mHotelInfoEntity!!.isFavorites) {
            mBinding.ivHotelCollection.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context2, if (isTopBarTitleWhite) WidgetR.color.white else WidgetR.color.text_default))
        }

        // A null headView marks the first call: the layout is inflated and the views that only
        // need finding once are looked up; later calls rebind the same view.
        val isFirst = headView == null
        val view = headView ?: LayoutInflater.from(context2).inflate(R.layout.u_view_hotel_room_details_head_new, null)
        if (isFirst) {
            llRoomLoading = view.findViewById(R.id.ll_room_loading)
            noRoomTypeLayout = view.findViewById<View>(R.id.ll_no_room_type) as LinearLayout?
            noRoomTypeLayout?.visibility = View.GONE
        }

        val hotelNameChTv: TextView = view.findViewById<View>(R.id.tv_hotel_name_ch) as TextView
        val hotelNameEnTv: TextView = view.findViewById<View>(R.id.tv_hotel_name_en) as TextView

        val hotelTagLayout: LinearLayout = view.findViewById<View>(R.id.ll_hotel_tag) as LinearLayout
        val hotelTagFlexLayout: FlexboxLayout = view.findViewById<View>(R.id.flex_hotel_tag_container) as FlexboxLayout
        val hotelDetailsLayout: LinearLayout = view.findViewById<View>(R.id.ll_hotel_details) as LinearLayout
        val hotelDetailsTagLayout: LinearLayout = view.findViewById<View>(R.id.ll_hotel_details_by_tag) as LinearLayout

        val commentsInfoLayout: LinearLayout = view.findViewById<View>(R.id.ll_score) as LinearLayout
        val mHotelScoreTv: TextView = view.findViewById<View>(R.id.tv_hotel_score) as TextView
        val mHotelScoreDescTv: TextView = view.findViewById(R.id.tv_hotel_score_desc)
        val mCommentsInfoLayout: LinearLayout = view.findViewById(R.id.ll_comments)

        val hotelAddressLayout: LinearLayout = view.findViewById<View>(R.id.ll_hotel_address) as LinearLayout
        val hotelDistanceText: TextView = view.findViewById<View>(R.id.tv_hotel_distance) as TextView
        val hotelAddressText: TextView = view.findViewById<View>(R.id.tv_hotel_address) as TextView
        val hotelMapLayout: LinearLayout = view.findViewById<View>(R.id.ll_address) as LinearLayout

        val quickFilterRv: RecyclerView = view.findViewById(R.id.rv_quick_filter)
        mFilterHeadLayout = view.findViewById(R.id.ll_quick_filter_container)

        val checkInDateText: LinearLayout = view.findViewById<View>(R.id.ll_hotel_date) as LinearLayout
        mCheckInDateText = view.findViewById<View>(R.id.tv_check_in_date) as TextView
        mCheckInWeekText = view.findViewById(R.id.tv_check_in_week)
        mNightsText = view.findViewById<View>(R.id.tv_nights) as TextView
        mCheckOutDateText = view.findViewById<View>(R.id.tv_check_out_date) as TextView
        mCheckOutWeekText = view.findViewById(R.id.tv_check_out_week)

        val occupantsLayout: LinearLayout = view.findViewById<View>(R.id.ll_occupants) as LinearLayout
        mOccupantsText = view.findViewById<View>(R.id.tv_occupants) as TextView

        mLlTips = view.findViewById(R.id.ll_tips) as LinearLayout
        mTvTip = view.findViewById(R.id.tv_tip) as TextView

        // 计算按城市人数收费
        updateCityTip(false)
        HotelCityTools.handleCityIsShowTip(mQueryDetails.isIntl, mQueryDetails.cityID) { result -> updateCityTip(result) }

        // 轮播
        val imgList = item?.imageList ?: ArrayList()

        val mImgCountText: TextView = view.findViewById(R.id.tv_hotel_img_count)
        mImgCountText.visibility = if (imgList.size > 0) View.VISIBLE else View.GONE
        // Starts at "1/N" to match the first page and is hidden when there are no images;
        // HotelPageChangeListener updates it on swipes.
        mImgCountText.text = StringUtils.concatNonEmpty("1/${imgList.size}")

        val banner: Banner<String, HotelImgBannerAdapter> = view.findViewById(R.id.banner)
        banner.setAdapter(HotelImgBannerAdapter(imgList))
        banner.addOnPageChangeListener(HotelPageChangeListener(imgList, mImgCountText))

        //绘制星级酒店
        val starLayout = StarRatingViews.createStarRow(context2, item?.starRate, item?.hotelStarLicence)
        // The star row is rendered to a bitmap so it can sit inline after the name as an image
        // span.
        val starBitmap = UiUtils.drawViewToBitmap(starLayout)
        val chTemp = if (StringUtils.isNotEmpty(hotelNameChText)) "$hotelNameChText " else ""
        TextSpanFactory.newBuilder().appendText(chTemp).appendImage(context2, starBitmap).applyTo(hotelNameChTv)
        hotelNameEnTv.text = item?.enName ?: ""
        // By operator precedence this reads as (domestic and Chinese UI) or useEnName, and either
        // case hides the English row.
        hotelNameEnTv.visibility = if (!mQueryDetails.isIntl && SettingsStore.isChinese() || useEnName) View.GONE else View.VISIBLE

        hotelTagFlexLayout.removeAllViews()

        // 酒店标签
        var childCount = 0
        // The opening-year tag, if any, comes first, and childCount then offsets the other tags'
        // index; with that tag present, the first tag from item.tags is drawn with index 1.
        val openedInYearTag = item?.buildOpenedInYearTag()
        if (StringUtils.isNotEmpty(openedInYearTag)) {
            hotelTagFlexLayout.addView(HsPriceViewFactory.createHotelTagTypeOneView(context2, openedInYearTag, 0))
        }
        childCount = hotelTagFlexLayout.childCount
        item?.tags?.forEachIndexed { i, data -> hotelTagFlexLayout.addView(HsPriceViewFactory.createHotelTagTypeOneView(context2, data.name, i + childCount, data.tagType == 1)) }
        val hasTags = hotelTagFlexLayout.childCount != 0
        hotelTagLayout.visibility = if (hasTags) View.VISIBLE else View.GONE
        // The plain details link shows only when there is a Chinese name and no tags; otherwise
        // the tag row is the entry point.
        hotelDetailsLayout.visibility = if (StringUtils.isNotEmpty(item?.chName) && !hasTags) View.VISIBLE else View.GONE

        // The score block reads mHotelInfoEntity rather than item and shows only for a non-empty
        // score.
        commentsInfoLayout.visibility = if (StringUtils.isNotEmpty(mHotelInfoEntity?.commentScore)) View.VISIBLE else View.GONE
        // 仅国际酒店显示评论
        mCommentsInfoLayout.visibility = if (mQueryDetails.isIntl) View.VISIBLE else View.GONE
        mHotelScoreTv.text = if (StringUtils.isNotEmpty(mHotelInfoEntity?.commentScore)) mHotelInfoEntity?.commentScore else " -- "
        mHotelScoreDescTv.text = mHotelInfoEntity?.commentScoreDesc
        mHotelScoreDescTv.visibility = if (StringUtils.isNotEmpty(mHotelInfoEntity?.commentScoreDesc)) View.VISIBLE else View.GONE
        commentsInfoLayout.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showCommentsDialog()
            }
        }
        // INVISIBLE keeps the row's space in the layout when there is no address.
        hotelAddressLayout.visibility = if (StringUtils.isNotEmpty(item?.address)) View.VISIBLE else View.INVISIBLE
        hotelDistanceText.text = item?.address
        hotelDistanceText.visibility = if (StringUtils.isNotEmpty(item?.address)) View.VISIBLE else View.GONE
        hotelAddressText.text = item?.distanceDescription
        hotelAddressText.visibility = if (StringUtils.isNotEmpty(item?.distanceDescription)) View.VISIBLE else View.GONE

        // 入住日期 晚数
        updateDates()

        // 入住人数
        updateOccupants()
        hotelDetailsLayout.setOnClickListener {
            // Both details links build the URL at click time from the current search key and city,
            // so they follow the latest query.
            val hotelUrl = TravelUtils.buildHotelDetailUrl(mQueryDetails.isIntl, mHotelInfoEntity?.hotelID, mQueryDetails.cityID, mQueryDetails.searchKey)
            AppNavigator.openWebWithTitle(hotelUrl, ResourceHelper.getAppString(CoreR.string.HotelDetails))
        }
        hotelDetailsTagLayout.setOnClickListener {
            val url = TravelUtils.buildHotelDetailUrl(mQueryDetails.isIntl, mHotelInfoEntity?.hotelID, mQueryDetails.cityID, mQueryDetails.searchKey)
            AppNavigator.openWebWithTitle(url, ResourceHelper.getAppString(CoreR.string.HotelDetails))
        }
        hotelMapLayout.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showAddressDialog()
            }
        }

        checkInDateText.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                openDatePicker()
            }
        }
        occupantsLayout.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                showOccupantsDialog()
            }
        }

        // The top-bar and header filter rows use the same adapter, so a toggle in either updates
        // both; every rebind repeats this setup.
        mBinding.rvTopQuickFilter.layoutManager = LinearLayoutManager(context2).apply { orientation = LinearLayoutManager.HORIZONTAL }
        mBinding.rvTopQuickFilter.setHasFixedSize(true)
        mBinding.rvTopQuickFilter.isNestedScrollingEnabled = false
        mBinding.rvTopQuickFilter.adapter = mQuickFilterAdapter;
        mFilterHeadLayout?.visibility = if (mQuickFilterAdapter.data.size > 0) View.VISIBLE else View.GONE

        quickFilterRv.layoutManager = LinearLayoutManager(context2).apply { orientation = LinearLayoutManager.HORIZONTAL }
        quickFilterRv.setHasFixedSize(true)
        quickFilterRv.isNestedScrollingEnabled = false
        quickFilterRv.adapter = mQuickFilterAdapter

        return view
    }

    private fun showCommentsDialog() {
        // Comments open only for international hotels; the dialog's callback scrolls the list to
        // position 1, the first row after the header, 250 dp below the top.
        if (mQueryDetails.isIntl) {
            val dialog = HotelCommentsDetailsDialog(context2) { mBinding.exHotelView.smoothScrollToPositionFromTop(1, DensityUtils.dpToPxAppContext(250.0f)) }
            dialog.open(mHotelInfoEntity?.hotelID)
        }
    }

    private fun showAddressDialog() {
        HotelMapDialog(context2, mQueryDetails.isIntl).showMap(mHotelInfoEntity)
    }

    /** ********************************** 订单确认 **********************************  */
    override fun checkHotelPriceSuccess(checkPriceResult: HotelCheckPriceResult?, bookEditingInfo: HotelBookDetailsNewEntity) {
        // Refreshes the room rows, then acts on the check result: 2 shows a warning whose confirm
        // reruns the search, 1 asks first and books through the left button, and anything else,
        // including a null result, books directly.
        mRoomAdapter.notifyDataSetChanged()
        if (checkPriceResult?.result == 2) {
            AlertWarnDialog(context2, checkPriceResult?.message).setConfirmAction { searchRooms() }.build()
        } else if (checkPriceResult?.result == 1) {
            AlertDialog2(context2, checkPriceResult?.message).setLeftCallback { openBookActivity(bookEditingInfo) }.build()
        } else {
            openBookActivity(bookEditingInfo)
        }
    }

    override fun getCancelTimeSuccess(bookEditingInfo: HotelBookDetailsNewEntity, ratePlan: HotelRoomRatePlanEntity?) {
        mRoomAdapter.notifyDataSetChanged()
        // The dialog's callback runs the price check, and its answer arrives in
        // checkHotelPriceSuccess.
        HotelRatePlanDetailsNewDialog(context2, mQueryDetails.roomNumber) { this.presenter.checkHotelPrice(bookEditingInfo, ratePlan) }.setRoomDetails(HotelRoomDetailsEntity(bookEditingInfo)).showDialog(bookEditingInfo.travelType)
    }

    private fun openBookActivity(bookEditingInfo: HotelBookDetailsNewEntity) {
        val bookIntent = Intent(context2, HotelBookNewActivity::class.java)
        // The booking screen receives the booking entity as JSON under "HotelBookInfo".
        bookIntent.putExtra("HotelBookInfo", JsonUtil.toJson(bookEditingInfo))
        startActivity(bookIntent)
    }

    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        // Every event received, whatever its content, reruns the full room search.
        searchRooms()
    }

    /**
     * 更新房型列表
     */
    private fun updateRoomList(rooms: List<HotelRoomInfoEntity>?) {
        mRoomAdapter.updateData(rooms, mQueryDetails)
    }

    /** ********************************** 日期 **********************************  */
    private fun openDatePicker() {
        // Missing dates are passed as -1, and international stays use single-day selection; the
        // picked dates come back through onDatesSelected.
        CalendarController.getInstance().reset()
                .setStartTime(mQueryDetails.oaStartDate ?: -1L)
                .setEndTime(mQueryDetails.oaEndDate ?: -1L)
                .setBaseTime(mQueryDetails.checkInDate ?: -1L)
                .setSelectedTime(mQueryDetails.checkOutDate ?: -1L)
                .setHint(getString(CoreR.string.SelectDate))
                .setRangeSelect(false)
                .setSingleDay(mQueryDetails.isIntl)
                .setHandler { startDate, endDate -> onDatesSelected(startDate, endDate) }
                .show(this, 2);
    }

    private fun onDatesSelected(startDate: CalendarEntity, endDate: CalendarEntity) {
        val startTimeMillis = startDate.timeInMillis
        val endTimeMillis = endDate.timeInMillis
        // Stores the new stay in the shared query before the views and the search read it.
        mQueryDetails.setHotelCheckInDate(startTimeMillis, endTimeMillis)
        updateDates()

        // 切换日期后，刷新房型列表
        searchRooms()
    }

    private fun updateDates() {
        // Null dates fall back to 0, so formatting and the night count still run.
        val startDate: Long = mQueryDetails.checkInDate ?: 0L // 入住时间
        val endDate: Long = mQueryDetails.checkOutDate ?: 0L // 离店时间
        val international = mQueryDetails.isIntl // 是否国际酒店

        // 更新提示文本
        updateCityTip()

        CheckInTimes.saveCheckInState(startDate)
        // 入住
        val dateCheckInString = CheckInTimes.formatChineseDate(startDate, international) // 月日
        val weekCheckInString = CheckInTimes.getGreeting(true, startDate, international)
        setDateViews(mCheckInDateText, mCheckInWeekText, dateCheckInString, weekCheckInString)
        setDateViews(mBinding.tvTopCheckInDate, mBinding.tvTopCheckInWeek, dateCheckInString, weekCheckInString)
        // 离店
        val dateCheckOutString = DateHelper.formatLocalized(endDate, "MM月dd日")
        val weekCheckOutString = CheckInTimes.getGreeting(false, endDate, international)
        setDateViews(mCheckOutDateText, mCheckOutWeekText, dateCheckOutString, weekCheckOutString)
        setDateViews(mBinding.tvTopCheckOutDate, mBinding.tvTopCheckOutWeek, dateCheckOutString, weekCheckOutString)
        // 晚数
        val lastingNightsNum = DateUtils.absDaysBetween(startDate, endDate)
        val lastingNightsString = ResourceHelper.formatResWithNumber(CoreR.string.TotalNights, lastingNightsNum)
        mNightsText?.text = lastingNightsString
        mBinding.tvTopNights.text = lastingNightsString
    }

    private fun setDateViews(tvDate: TextView?, tvWeek: TextView?, mdStr: String?, weekStr: String?) {
        // Clears the placeholder hint so that only the formatted text shows.
        tvDate?.hint = ""
        tvDate?.text = mdStr
        tvWeek?.text = weekStr
    }

    /** ********************************** 显示入住人 **********************************  */
    private fun updateOccupants() {
        setOccupantsText(mOccupantsText)
        setOccupantsText(mBinding.tvTopOccupants)
    }

    private fun setOccupantsText(tv: TextView?) {
        // A null roomNumberInfo falls back to a default entity, for display only.
        val numberData = mQueryDetails.roomNumberInfo ?: RoomNumberInfoEntity()
        // Children are listed only when there is at least one; 1 room, 2 adults and 0 children
        // yields just the room and adult parts joined by " · ".
        if (numberData.childNumber > 0) {
            TextSpanFactory.newBuilder()
                    .appendText(ResourceHelper.formatResWithString(CoreR.string.Room_x, numberData.roomNumber.toString()))
                    .appendText(" · ")
                    .appendText(ResourceHelper.formatResWithString(CoreR.string.Adults_1_x, numberData.adultNumber.toString()))
                    .appendText(" · ")
                    .appendText(ResourceHelper.formatResWithString(CoreR.string.Children_1_x, numberData.childNumber.toString()))
                    .applyTo(tv)
        } else {
            TextSpanFactory.newBuilder()
                    .appendText(ResourceHelper.formatResWithString(CoreR.string.Room_x, numberData.roomNumber.toString()))
                    .appendText(" · ")
                    .appendText(ResourceHelper.formatResWithString(CoreR.string.Adults_1_x, numberData.adultNumber.toString()))
                    .applyTo(tv)
        }
    }

    private fun showOccupantsDialog() {
        val travelers = mQueryDetails.beforeTravelers
        val dialog = HotelOccupantsDialog(context2) { onRoomNumberSelected(it) }.withQueryDetails(mQueryDetails)
        // travelers.size is passed as both count arguments.
        dialog.display(mQueryDetails.roomNumberInfo, travelers.size, travelers.size)
    }

    private fun onRoomNumberSelected(data: RoomNumberInfoEntity) {
        // Copies the choice into the existing roomNumberInfo through a safe call, then refreshes
        // both occupant texts and reruns the search.
        mQueryDetails.roomNumberInfo?.setNumberData(data)
        updateOccupants()
        searchRooms()
    }

    //显示提示，按城市计算人数
    private fun updateCityTip(showCityTip: Boolean = isShowCityTip) {
        // Tips are numbered and written to both the header and the top bar, each of which hides
        // when no tip applies; the morning prompt depends on CheckInTimes.isBeforeStartHour for
        // domestic or international.
        isShowCityTip = showCityTip
        val tips = ArrayList<String>()
        val isBeforeStartHour: Boolean = CheckInTimes.isBeforeStartHour(mQueryDetails.isIntl)
        if (isBeforeStartHour) {
            val notBookTip = ResourceHelper.getAppString(CoreR.string.HotelPromptIsMorning)
            tips.add(notBookTip)
        }
        // 计算按城市人数收费
        if (isShowCityTip) {
            // International hotels name the region generically instead of the city.
            val cityName = if (mQueryDetails.isIntl) ResourceHelper.getAppString(CoreR.string.International) else mQueryDetails.cityName
            tips += ResourceHelper.formatResWithString(CoreR.string.HotelChargeByPersonCountTip_x, cityName)
        }
        mLlTips?.visibility = if (tips.size > 0) View.VISIBLE else View.GONE
        mTvTip?.text = ListTextUtils.formatNumberedList(tips)
        mBinding.llTopTips.visibility = if (tips.size > 0) View.VISIBLE else View.GONE
        mBinding.tvTopTip.text = ListTextUtils.formatNumberedList(tips)
    }

    /** ********************************** 酒店信息 **********************************  */
    override fun getHotelDetailSuccess(hotelInfoDetails: HotelInfoNewEntity?) {
        // Null details leave the header as it is; otherwise the hotel ID is copied into the query
        // and the existing header view is rebound.
        if (hotelInfoDetails != null) {
            mQueryDetails.hotelID = hotelInfoDetails.hotelID
            mHotelInfoEntity = hotelInfoDetails
            bindHotelHeader(mHeadView, hotelInfoDetails)
        }
    }

    /** ********************************** 房型 **********************************  */
    private class RoomItemClickListener(private val activity: HotelQueryDetailsNewActivity) : RoomExpandableAdapter.OnRoomActionListener {
        /**
         * Maps adapter actions: 0 opens the room's images when there are any, 1 builds the booking
         * details and checks the price, and 2 builds the same details and fetches cancellation
         * terms; other codes do nothing.
         */
        override fun onRoomAction(operationType: Int, roomInfo: HotelRoomInfoEntity, ratePlanInfo: HotelRoomRatePlanEntity?, position: Int) {
            if (operationType == 0) {
                if (roomInfo?.imageList != null && roomInfo.imageList.size > 0) {
                    RoomImageDialog(activity.context2, roomInfo.imageList, roomInfo.name).build()
                }
            } else if (operationType == 1) {
                val bookEditingInfo = HotelBookDetailsNewEntity(activity.mQueryDetails, activity.mHotelInfoEntity, roomInfo, ratePlanInfo)
                activity.presenter.checkHotelPrice(bookEditingInfo, ratePlanInfo)
            } else if (operationType == 2) {
                val bookEditingInfo = HotelBookDetailsNewEntity(activity.mQueryDetails, activity.mHotelInfoEntity, roomInfo, ratePlanInfo)
                activity.presenter.getCancelTime(bookEditingInfo, ratePlanInfo)
            }
        }
    }

    private fun scrollToGroup(groupPosition: Int) {
        // Counts flat list rows before the group: one per earlier group plus its children if
        // expanded, then one for the header. For group 2, with group 0 expanded (3 children) and
        // group 1 collapsed, this gives 1+3+1+1 = 6.
        var position = 0
        for (i in 0 until groupPosition) {
            position++
            if (mBinding.exHotelView.isGroupExpanded(i)) {
                position += mBinding.exHotelView.expandableListAdapter.getChildrenCount(i)
            }
        }
        position++ // 跳过列表头部
        mBinding.exHotelView.smoothScrollToPositionFromTop(position, DensityUtils.dpToPxAppContext(250.0f))
    }

    private fun searchRooms(filterType: Int = 0) {
        // Pending room requests are cancelled and the list is cleared first, so old rows and
        // replies do not mix with the new query; hotel details are refetched too.
        presenter.cancelAllRoomDetailRequests()
        // 先清空房型列表
        updateRoomList(ArrayList());
        // Reset so that the coming type-1 result is accepted and a type-2 result can close its
        // progress bar.
        mLastSearchType = 1
        presenter.getHotelDetail(mQueryDetails, mHotelInfoEntity)
        llRoomLoading?.visibility = View.VISIBLE
        noRoomTypeLayout?.visibility = View.GONE
        jobLoop?.cancel()
        mBinding.llMoreLoading.visibility = View.GONE
        mBinding.tvMorePriceSuccess.visibility = View.GONE
        // Domestic hotels request a type-1 result and then type 2, while international ones
        // request only type 2; both use the current filters.
        if (!mQueryDetails.isIntl) presenter.getRoomDetail(1, mQueryDetails, mQuickFilterAdapter.data, filterType)
        presenter.getRoomDetail(2, mQueryDetails, mQuickFilterAdapter.data, filterType)
    }
}
