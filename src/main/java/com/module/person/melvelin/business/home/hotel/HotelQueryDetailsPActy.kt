/*
 * Shows one hotel's header, its room list and the controls for changing the stay, then passes the
 * user's room choices on to price checks and booking. initData builds the list header once and
 * calls reloadRooms. reloadRooms asks the presenter for the hotel detail and for one or two room
 * searches. The results come back through the View callbacks: getHotelDetailSuccess rebinds the
 * same header in place, and getRoomDetailSuccess uses lastSearchType to drop stale results and to
 * drive the progress strip for further prices. queryDetails is the mutable query shared by every
 * step, and changes to dates, occupants or filters all lead back to a new room request.
 */
package com.module.person.melvelin.business.home.hotel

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

import home.hotel.adapter.HotelRoomExpandablePAdapter
import calendar.CalendarController
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import app.dialog.AlertDialog2
import app.dialog.AlertWarnDialog
import event.EventMessage
import app.navigation.AppNavigator
import app.richtext.StarRatingViews
import app.richtext.TextSpanFactory
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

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
import com.base.app.core.widget.share.ShareDialog
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils as ListTextUtils
import com.custom.util.UiUtils
import com.custom.widget.R as WidgetR
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.hotel.adapter.HotelQuickFilterPAdapter
import com.module.person.melvelin.databinding.PActyHotelQueryDetailsBinding
import com.module.person.melvelin.dialog.home.hotel.HotelCommentsDetailsPDialog
import com.module.person.melvelin.dialog.home.hotel.HotelMapDialog
import com.module.person.melvelin.dialog.home.hotel.HotelOccupantsPDialog
import com.module.person.melvelin.dialog.home.hotel.HotelRatePlanDetailsPDialog
import com.module.person.melvelin.dialog.home.hotel.HotelRoomImageDialog
import com.module.person.melvelin.mvp.contract.hotel.HotelQueryDetailsContract
import com.module.person.melvelin.mvp.presenter.hotel.HotelQueryDetailsPresenter
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/person/hotel/domestic/query/details")
class HotelQueryDetailsPActy
    : BaseMvpActy<PActyHotelQueryDetailsBinding, HotelQueryDetailsPresenter>(R.layout.p_acty_hotel_query_details), HotelQueryDetailsContract.View {

    // The date and occupant TextViews and the quick-filter, tips, loading and no-room fields are
    // taken from the header layout inside createHeaderView. They stay null until it has run once.
    private var checkInDateView: TextView? = null
    private var checkInWeekView: TextView? = null
    private var nightsView: TextView? = null
    private var checkOutDateView: TextView? = null
    private var checkOutWeekView: TextView? = null
    private var occupantsView: TextView? = null

    private var quickFilterContainer: LinearLayout? = null
    private var tipsLayout: LinearLayout? = null
    private var tipTextView: TextView? = null
    // Remembers the last city tip flag, so showCityTips can be called with no argument and rebuild
    // the tip list without losing it.
    private var showCityTip = false
    // Starts from the "hotelInfo" extra and is replaced each time getHotelDetailSuccess runs. It
    // may stay null, so every reader uses safe calls.
    internal var hotelInfo: HotelInfoNewEntity? = null
    // Set in initData so that only the first room result of a type other than 1 writes the
    // activity result. getRoomDetailSuccess clears it at that point, even when the result entity
    // is null.
    private var awaitingHotelResult = false

    // Holds only the coroutine that steps the more-prices progress bar, so a later type-2 result
    // can cancel it. The finishing coroutine is not kept here.
    var roomJob: Job? = null
    private var noRoomLayout: LinearLayout? = null
    private var loadingLayout: LinearLayout? = null
    // Type of the last room result accepted by getRoomDetailSuccess. reloadRooms resets it to 1,
    // and getRoomDetailSuccess compares each new result against it to drop out-of-order ones.
    private var lastSearchType = 1
    // Recomputed on every scroll event while the first row is on screen. The icon tints read it to
    // choose white on the transparent bar or the default text colour.
    private var headerTransparent = true

    override fun createPresenter(): HotelQueryDetailsPresenter {
        return HotelQueryDetailsPresenter()
    }

    // Read from the "hotelQueryDetails" extra, falling back to a new empty entity when it is
    // absent. The screen then changes this one instance in place (searchKey, hotelID, dates,
    // roomNumberInfo) and sends it with every presenter call.
    internal val queryDetails: HotelQueryDetailsEntity by lazy {
        IntentExtras.getObject(intent, "hotelQueryDetails", HotelQueryDetailsEntity::class.java, HotelQueryDetailsEntity())
    }

    // One adapter serves both the header's quick-filter row and the pinned top row, so a toggle in
    // either row shows in both.
    private val quickFilterAdapter: HotelQuickFilterPAdapter by lazy { createQuickFilterAdapter() }

    // createRoomAdapter also attaches the adapter and the group-click handler to exHotelView. That
    // happens on first access, which is the updateRoomList call inside reloadRooms.
    private val roomAdapter: HotelRoomExpandablePAdapter by lazy { createRoomAdapter() }

    override fun createBinding(): PActyHotelQueryDetailsBinding {
        return PActyHotelQueryDetailsBinding.inflate(layoutInflater)
    }

    // The header must be created before the loading layout is touched, because createHeaderView is
    // what assigns loadingLayout. Starting with an empty filter list means the first request
    // carries no filters.
    override fun initData() {
        hotelInfo = IntentExtras.getObject(intent, "hotelInfo", HotelInfoNewEntity::class.java, null)

        headerView = createHeaderView(null, hotelInfo)
        binding.exHotelView.addHeaderView(headerView)
        binding.exHotelView.addFooterView(createFooterView())

        loadingLayout?.visibility = View.GONE
        binding.morePriceSuccessText.visibility = View.GONE
        binding.moreLoadingLayout.visibility = View.GONE

        awaitingHotelResult = true
        quickFilterContainer?.visibility = View.GONE
        quickFilterAdapter.setNewData(arrayListOf())

        // Passes 1 as the extra type argument, while later reloads pass the default 0.
        reloadRooms(1)
    }

    override fun initEvent() {
        super.initEvent()

        binding.topQueryContainer.visibility = View.GONE
        binding.topQuickFilterLayout.visibility = View.GONE
        binding.topHotelName.setTextColor(ContextCompat.getColor(context, ResourceHelper.getBlackColorRes(0, true)))

        // The header row is taken from child index firstVisibleItem, which is 0 by the guard
        // below. Everything after that guard runs only while the header row is the first visible
        // row.
        binding.exHotelView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                val topView = view.getChildAt(firstVisibleItem)
                if (firstVisibleItem != 0 || topView == null) {
                    return
                }

                val top = topView.top
                var currentHeight = top.toFloat()
                // currentHeight is the header's offset without its sign. For example, a top of -40
                // gives 40.
                if (top <= 0) {
                    currentHeight = -topView.top.toFloat()
                }

                val scrollPx = DensityUtils.dpToPxAppContext(currentHeight)
                // Title bar fades in over the first 115 units of scrolling
                val alphaProgress = (scrollPx / 115f * 10).toInt()

                // For example, scrollPx 20 gives 20/115*10 = 1.7, truncated to 1, so the bar stays
                // transparent. scrollPx 23 gives exactly 2 and turns the bar opaque. Values above
                // about 126.5 give a progress larger than 10, which is passed to setBarAlpha
                // unchanged.
                headerTransparent = alphaProgress < 2

                binding.topBarContainer.setImageTintList(
                    ContextCompat.getColor(context, if (headerTransparent) WidgetR.color.white else WidgetR.color.text_default)
                )
                binding.topBarContainer.setBarAlpha(alphaProgress)

                binding.topHotelName.setTextColor(
                    ContextCompat.getColor(context, ResourceHelper.getBlackColorRes(alphaProgress, true))
                )

                // A favourite hotel keeps the theme tint whatever the scroll position. Otherwise
                // the icon follows the bar colour. When hotelInfo is null, neither branch runs and
                // the tint is left as it was.
                if (hotelInfo?.isFavorites == true) {
                    binding.collectionIcon.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, WidgetR.color.color_theme_300)
                    )
                } else if (hotelInfo?.isFavorites == false) {
                    binding.collectionIcon.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, if (headerTransparent) WidgetR.color.white else WidgetR.color.text_default)
                    )
                }

                binding.shareIcon.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, if (headerTransparent) WidgetR.color.white else WidgetR.color.text_default)
                )

                // The pinned date and occupant bar appears only after more than 351 scaled units
                // of header scroll. The pinned filter row needs only a non-empty filter list.
                binding.topQueryContainer.visibility = if (scrollPx > 351) View.VISIBLE else View.GONE
                binding.topQuickFilterLayout.visibility = if (quickFilterAdapter.data.size > 0) View.VISIBLE else View.GONE
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            }
        })

        // Sharing is offered only for domestic queries. createHeaderView applies the same rule
        // again each time it rebinds.
        binding.shareIcon.visibility = if (!queryDetails.isIntl) View.VISIBLE else View.GONE
        binding.shareIcon.setOnClickListener { ClickDebouncer.checkRapidClick { presenter.getHotelSharedInfo(hotelInfo, queryDetails) } }
        binding.collectionIcon.visibility = View.VISIBLE
        binding.collectionIcon.setOnClickListener { ClickDebouncer.checkRapidClick { presenter.getFavorites(queryDetails, hotelInfo) } }
        // The top-bar date picker is blocked while the more-prices strip is visible, like the
        // header's date row.
        binding.topHotelDateLayout.setOnClickListener { ClickDebouncer.checkRapidClick { openQueryDatePickerIfIdle() } }
        binding.topOccupantsLayout.setOnClickListener { ClickDebouncer.checkRapidClick { openOccupantsPicker() } }
    }

    override fun isEventBusEnable() = true

    override fun isStatusBarEnabled() = true

    // Assigned in initData before reloadRooms issues the first detail request, so
    // getHotelDetailSuccess can always rebind it.
    private lateinit var headerView: View

    // Called with null to inflate a new header, and with the existing header to rebind it after
    // new hotel details arrive. In both cases every child view is looked up again and refilled
    // from item.
    private fun createHeaderView(headView: View?, item: HotelInfoNewEntity?): View {
        // True when the app is in English or both names are equal. In either case the English name
        // becomes the title and the separate English line below is hidden.
        val forceChinese = SettingsStore.isEnglish() || StringUtils.equalsNullSafe(item?.getChName(), item?.enName)
        val titleText = if (forceChinese) item?.enName else item?.getChName()
        binding.topHotelName.text = titleText

        binding.shareIcon.visibility = if (queryDetails.isIntl) View.GONE else View.VISIBLE
        binding.shareIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, WidgetR.color.white))
        binding.collectionIcon.visibility = View.VISIBLE
        binding.collectionIcon.setImageResource(if (item?.isFavorites == true) CoreR.mipmap.collection_red else CoreR.mipmap.collection_white)
        if (hotelInfo?.isFavorites == true) {
            binding.collectionIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, WidgetR.color.color_theme_300)
            )
        } else if (hotelInfo?.isFavorites == false) {
            binding.collectionIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, if (headerTransparent) WidgetR.color.white else WidgetR.color.text_default)
            )
        }

        // Only a first build captures the loading and no-room layouts. A rebind leaves their
        // current visibility alone, so an in-flight room load keeps its indicator.
        val headerAlreadyCreated = headView != null
        val view = headView ?: LayoutInflater.from(context).inflate(R.layout.p_view_hotel_room_details_head_new, null)

        val nameZhView: TextView
        val nameEnView: TextView
        val tagLayout: LinearLayout
        val tagContainer: FlexboxLayout
        val detailsLayout: LinearLayout
        val detailsByTagLayout: LinearLayout
        val scoreLayout: LinearLayout
        val scoreView: TextView
        val scoreDescView: TextView
        val commentsLayout: LinearLayout
        val addressRowLayout: LinearLayout
        val distanceView: TextView
        val addressView: TextView
        val addressLayout: LinearLayout
        val quickFilterRecyclerView: RecyclerView
        val dateLayout: LinearLayout
        val occupantsLayout: LinearLayout

        if (!headerAlreadyCreated) {
            loadingLayout = view.findViewById(R.id.ll_room_loading)
            noRoomLayout = view.findViewById(R.id.ll_no_room_type)
            noRoomLayout?.visibility = View.GONE
        }

        nameZhView = view.findViewById(R.id.tv_hotel_name_ch)
        nameEnView = view.findViewById(R.id.tv_hotel_name_en)
        tagLayout = view.findViewById(R.id.ll_hotel_tag)
        tagContainer = view.findViewById(R.id.flex_hotel_tag_container)
        detailsLayout = view.findViewById(R.id.ll_hotel_details)
        detailsByTagLayout = view.findViewById(R.id.ll_hotel_details_by_tag)
        scoreLayout = view.findViewById(R.id.ll_score)
        scoreView = view.findViewById(R.id.tv_hotel_score)
        scoreDescView = view.findViewById(R.id.tv_hotel_score_desc)
        commentsLayout = view.findViewById(R.id.ll_comments)
        addressRowLayout = view.findViewById(R.id.ll_hotel_address)
        distanceView = view.findViewById(R.id.tv_hotel_distance)
        addressView = view.findViewById(R.id.tv_hotel_address)
        addressLayout = view.findViewById(R.id.ll_address)

        quickFilterRecyclerView = view.findViewById(R.id.rv_quick_filter)
        quickFilterContainer = view.findViewById(R.id.ll_quick_filter_container)

        dateLayout = view.findViewById(R.id.ll_hotel_date)
        checkInDateView = view.findViewById(R.id.tv_check_in_date)
        checkInWeekView = view.findViewById(R.id.tv_check_in_week)
        nightsView = view.findViewById(R.id.tv_nights)
        checkOutDateView = view.findViewById(R.id.tv_check_out_date)
        checkOutWeekView = view.findViewById(R.id.tv_check_out_week)
        occupantsLayout = view.findViewById(R.id.ll_occupants)
        occupantsView = view.findViewById(R.id.tv_occupants)
        tipsLayout = view.findViewById(R.id.ll_tips)
        tipTextView = view.findViewById(R.id.tv_tip)

        // Clears the city tip at once, then sets it again from the answer that HotelCityTools
        // delivers to the callback.
        showCityTips(false)
        HotelCityTools.handleCityIsShowTip(queryDetails.isIntl, queryDetails.cityID) { isCityTip ->
            showCityTips(isCityTip)
        }

        val imageList = item?.imageList ?: arrayListOf()

        val imgCountView: TextView = view.findViewById(R.id.tv_hotel_img_count)
        imgCountView.visibility = if (imageList.size > 0) View.VISIBLE else View.GONE
        // The counter starts at "1/N" and onPageSelected turns the zero-based position into
        // one-based text. With an empty list the counter is hidden.
        imgCountView.text = StringUtils.concatNonEmpty("1/${imageList.size}")

        val bannerView: Banner<*, HotelImgBannerAdapter> = view.findViewById(R.id.banner)
        bannerView.setAdapter(HotelImgBannerAdapter(imageList))
        bannerView.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (imageList.size > 0) {
                    imgCountView.text = StringUtils.concatNonEmpty("${position + 1}/${imageList.size}")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // The star row is drawn into a bitmap so it can be appended as an inline image after the
        // title in one spanned TextView.
        val starView = StarRatingViews.createStarRow(context, item?.starRate, item?.hotelStarLicence)
        val starBitmap = UiUtils.drawViewToBitmap(starView)

        val prefix = if (StringUtils.isNotEmpty(titleText)) "$titleText " else ""
        TextSpanFactory.newBuilder()
            .appendText(prefix)
            .appendImage(context, starBitmap)
            .applyTo(nameZhView)

        nameEnView.text = item?.enName ?: ""
        // The English line appears for international queries or non-Chinese settings, but never
        // when that name is already the title.
        nameEnView.visibility = if ((queryDetails.isIntl || !SettingsStore.isChinese()) && !forceChinese) View.VISIBLE else View.GONE

        // Tags are cleared first because a rebind reuses the same container.
        tagContainer.removeAllViews()

        val yearTag = item?.buildOpenedInYearTag()
        if (StringUtils.isNotEmpty(yearTag)) {
            val yearView = HsPriceViewFactory.createHotelTagTypeOneView(context, yearTag, 0)
            tagContainer.addView(yearView)
        }
        // When a year tag was added, the API tags are numbered from 1 instead of 0. The tag type 1
        // check becomes the last argument to the view factory.
        val offset = tagContainer.childCount

        item?.tags?.forEachIndexed { index, hotelTagEntity ->
            val tagView = HsPriceViewFactory.createHotelTagTypeOneView(
                context,
                hotelTagEntity.name,
                index + offset,
                hotelTagEntity.tagType == 1
            )
            tagContainer.addView(tagView)
        }

        val hasTags = tagContainer.childCount != 0
        tagLayout.visibility = if (hasTags) View.VISIBLE else View.GONE

        // The standalone details link is shown only when there is a Chinese name and no tag row at
        // all.
        detailsLayout.visibility = if (StringUtils.isNotEmpty(item?.getChName()) && !hasTags)
            View.VISIBLE
        else
            View.GONE

        scoreLayout.visibility = if (StringUtils.isNotEmpty(hotelInfo?.commentScore)) View.VISIBLE else View.GONE
        commentsLayout.visibility = if (queryDetails.isIntl) View.VISIBLE else View.GONE

        scoreView.text = if (StringUtils.isNotEmpty(hotelInfo?.commentScore)) hotelInfo?.commentScore else " -- "
        scoreDescView.text = hotelInfo?.commentScoreDesc
        scoreDescView.visibility = if (StringUtils.isNotEmpty(hotelInfo?.commentScoreDesc)) View.VISIBLE else View.GONE

        scoreLayout.setOnClickListener { ClickDebouncer.checkRapidClick { showCommentsDialog() } }

        // INVISIBLE rather than GONE keeps the row's height when there is no address.
        addressRowLayout.visibility = if (StringUtils.isNotEmpty(item?.address)) View.VISIBLE else View.INVISIBLE

        distanceView.text = item?.address
        distanceView.visibility = if (StringUtils.isNotEmpty(item?.address)) View.VISIBLE else View.GONE

        addressView.text = item?.distanceDescription
        addressView.visibility = if (StringUtils.isNotEmpty(item?.distanceDescription)) View.VISIBLE else View.GONE

        // Date and occupant texts are filled here because the header's TextViews were only just
        // captured. Both helpers also update the pinned top bar.
        updateDateViews()
        refreshOccupantViews()

        // Both details links open the same web page, built from the current hotel ID, city, search
        // key and international flag.
        detailsLayout.setOnClickListener {
            val hotelId = hotelInfo?.hotelID
            val cityId = queryDetails?.cityID
            val searchKey = queryDetails?.searchKey
            val url = TravelUtils.buildHotelDetailUrl(queryDetails?.isIntl, hotelId, cityId, searchKey)
            AppNavigator.openWebWithTitle(url, ResourceHelper.getAppString(CoreR.string.HotelDetails))
        }

        detailsByTagLayout.setOnClickListener {
            val hotelId = hotelInfo?.hotelID
            val cityId = queryDetails?.cityID
            val searchKey = queryDetails?.searchKey
            val url = TravelUtils.buildHotelDetailUrl(queryDetails?.isIntl, hotelId, cityId, searchKey)
            AppNavigator.openWebWithTitle(url, ResourceHelper.getAppString(CoreR.string.HotelDetails))
        }

        addressLayout.setOnClickListener { ClickDebouncer.checkRapidClick { showAddressDialog() } }
        dateLayout.setOnClickListener { ClickDebouncer.checkRapidClick { openQueryDatePickerFromRow() } }
        occupantsLayout.setOnClickListener { ClickDebouncer.checkRapidClick { openOccupantsPickerFromRow() } }

        // Each rebind sets up the layout managers and adapters again for both filter lists, and
        // the visibility is updated from the adapter's current data.
        binding.topQuickFilterList.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        binding.topQuickFilterList.setHasFixedSize(true)
        binding.topQuickFilterList.isNestedScrollingEnabled = false
        binding.topQuickFilterList.adapter = quickFilterAdapter
        quickFilterContainer?.visibility = if (quickFilterAdapter.data.size > 0) View.VISIBLE else View.GONE

        quickFilterRecyclerView.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        quickFilterRecyclerView.setHasFixedSize(true)
        quickFilterRecyclerView.isNestedScrollingEnabled = false
        quickFilterRecyclerView.adapter = quickFilterAdapter

        return view
    }

    // A disabled gray footer that closes off the expandable list.
    private fun createFooterView(): View {
        val footView = LayoutInflater.from(context).inflate(R.layout.p_view_foot_hotel_gray, null)
        footView.isEnabled = false
        return footView
    }

    private fun createQuickFilterAdapter(): HotelQuickFilterPAdapter {
        val adapter = HotelQuickFilterPAdapter(arrayListOf())
        // The position is checked against the data size before the item is read. After the toggle,
        // a type-0 room search runs with the changed filter list. That search does not reset
        // lastSearchType.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data
            if (data.size > position) {
                data[position].toggleChecked()
                adapter.setNewData(data)
                presenter.getRoomDetail(0, queryDetails, adapter.data)
            }
        }
        return adapter
    }

    private fun createRoomAdapter(): HotelRoomExpandablePAdapter {
        val adapter = HotelRoomExpandablePAdapter(context, arrayListOf(), queryDetails)
        // Action codes: 0 opens the room's images when it has any, 1 starts a price check and 2
        // looks up the cancellation terms. Both 1 and 2 bundle the query, hotel and chosen room
        // into a new booking entity. Any other code is ignored.
        adapter.setOnRoomActionListener(object : HotelRoomExpandablePAdapter.OnRoomActionListener {
            override fun onRoomAction(action: Int, room: HotelRoomInfoEntity, ratePlan: HotelRoomRatePlanEntity?, position: Int) {
                when (action) {
                    0 -> {
                        if (room != null && room.imageList != null && room.imageList.size > 0) {
                            HotelRoomImageDialog(context, room.imageList, room.name).build()
                        }
                    }

                    1 -> {
                        presenter.checkHotelPrice(HotelBookDetailsNewEntity(queryDetails, hotelInfo, room, ratePlan), ratePlan)
                    }

                    2 -> {
                        presenter.getCancelTime(HotelBookDetailsNewEntity(queryDetails, hotelInfo, room, ratePlan), ratePlan)
                    }
                }
            }
        })

        binding.exHotelView.setAdapter(adapter)
        // Returning true consumes the click, so only this handler expands or collapses. Expanding
        // also scrolls the group into view.
        binding.exHotelView.setOnGroupClickListener { _, _, position, _ ->
            if (binding.exHotelView.isGroupExpanded(position)) {
                binding.exHotelView.collapseGroup(position)
            } else {
                binding.exHotelView.expandGroup(position)
                scrollToGroup(position)
            }
            true
        }

        return adapter
    }

    private fun refreshOccupantViews() {
        updateOccupantsText(occupantsView)
        updateOccupantsText(binding.topOccupants)
    }

    // A null roomNumberInfo is shown as a default entity without storing it. Children appear as a
    // third "·"-separated part only when the count is above zero.
    private fun updateOccupantsText(view: TextView?) {
        val info = queryDetails.roomNumberInfo ?: RoomNumberInfoEntity()
        if (info.childNumber > 0) {
            TextSpanFactory.newBuilder()
                .appendText(ResourceHelper.formatResWithString(CoreR.string.Room_x, info.roomNumber.toString()))
                .appendBoldText("·", 1)
                .appendText(ResourceHelper.formatResWithString(CoreR.string.Adults_1_x, info.adultNumber.toString()))
                .appendBoldText("·", 1)
                .appendText(ResourceHelper.formatResWithString(CoreR.string.Children_1_x, info.childNumber.toString()))
                .applyTo(view)
        } else {
            TextSpanFactory.newBuilder()
                .appendText(ResourceHelper.formatResWithString(CoreR.string.Room_x, info.roomNumber.toString()))
                .appendBoldText("·", 1)
                .appendText(ResourceHelper.formatResWithString(CoreR.string.Adults_1_x, info.adultNumber.toString()))
                .applyTo(view)
        }
    }

    // Rebuilds the whole tip list on each call. The early-hours tip depends on the current time
    // check in CheckInTimes, and the per-person charge tip depends on the stored city flag.
    // International queries use the generic "International" label in place of the city name.
    private fun showCityTips(isChargeTip: Boolean = showCityTip) {
        showCityTip = isChargeTip
        val tips = arrayListOf<String>()

        if (CheckInTimes.isBeforeStartHour(queryDetails.isIntl)) {
            tips.add(ResourceHelper.getAppString(CoreR.string.HotelPromptIsMorning))
        }

        if (showCityTip) {
            val city = if (queryDetails.isIntl)
                ResourceHelper.getAppString(CoreR.string.International)
            else
                queryDetails.cityName

            tips.add(ResourceHelper.formatResWithString(CoreR.string.HotelChargeByPersonCountTip_x, city))
        }

        // The header tips and the pinned top tips always show the same numbered list and are
        // hidden together when it is empty.
        tipsLayout?.visibility = if (tips.size > 0) View.VISIBLE else View.GONE
        tipTextView?.text = ListTextUtils.formatNumberedList(tips)

        binding.topTipsLayout.visibility = if (tips.size > 0) View.VISIBLE else View.GONE
        binding.topTip.text = ListTextUtils.formatNumberedList(tips)
    }

    // Copies the hotel ID into the shared query and rebinds the existing header in place. This is
    // also how a favourite toggle refreshes the collection icon.
    override fun getHotelDetailSuccess(hotelInfoDetails: HotelInfoNewEntity) {
        hotelInfoDetails?.let {
            queryDetails.hotelID = it.hotelID
            hotelInfo = it
            createHeaderView(headerView, it)
        }
    }

    override fun getRoomDetailSuccess(searchType: Int, resultEntity: HotelRoomResult) {
        // A type-1 result that arrives after another type has already been accepted is dropped,
        // and so is a type-2 result after a type-0 one. Only the loading indicator is cleared.
        if ((searchType == 1 && lastSearchType != 1) || (searchType == 2 && lastSearchType == 0)) {
            loadingLayout?.visibility = View.GONE
            return
        }

        // An empty key in the response keeps the previous searchKey.
        if (StringUtils.isNotEmpty(resultEntity?.searchKey)) {
            queryDetails.searchKey = resultEntity?.searchKey
        }

        // The server's shortcut filters replace the local list, including any toggled state, on
        // every accepted result.
        quickFilterAdapter.setNewData(resultEntity?.shortcutFilters)
        quickFilterContainer?.visibility = if ((resultEntity?.shortcutFilters?.size ?: 0) > 0) View.VISIBLE else View.GONE

        updateRoomList(resultEntity?.rooms)
        // A type-1 result never shows the no-room message, because reloadRooms may still have a
        // type-2 request pending.
        noRoomLayout?.visibility = if (searchType != 1 && roomAdapter.groupCount <= 0) View.VISIBLE else View.GONE

        // Each accepted result of a type other than 1 clears the flag. Only a non-null entity
        // writes RESULT_OK with the hotel ID, the low-price info as JSON and the sale flag.
        if (awaitingHotelResult && searchType != 1) {
            awaitingHotelResult = false
            if (resultEntity != null) {
                val result = Intent()
                result.putExtra("hotelId", queryDetails.hotelID)
                result.putExtra("hotelLowPriceInfo", JsonUtil.toJson3(resultEntity.lowPriceInfo))
                result.putExtra("isSale", resultEntity.isSale)
                setResult(RESULT_OK, result)
            }
        }

        // A type-1 result with no rooms keeps the loading indicator up for the type-2 request.
        if (roomAdapter.groupCount > 0 || searchType != 1) {
            loadingLayout?.visibility = View.GONE
        }

        if (searchType == 1 && roomAdapter.groupCount > 0) {
            binding.moreLoadingLayout.visibility = View.VISIBLE
            binding.moreLoadingProgress.progress = 0

            // Advance the progress bar while the remaining prices are loading
            roomJob = launch(Dispatchers.Default) {
                // 960 steps of at least 5 ms each take the bar to 959 after roughly five seconds
                // or more. It never reaches 1000 by itself.
                for (i in 0 until 960) {
                    delay(5L)
                    withContext(Dispatchers.Main) {
                        binding.moreLoadingProgress.progress = i
                    }
                }
            }
        } else if (lastSearchType == 1 && searchType == 2 && binding.moreLoadingLayout.visibility == View.VISIBLE) {
            // A type-2 result that follows a type-1 one cancels the stepping job, fills the bar to
            // 1000 and shows the success text.
            roomJob?.cancel()
            binding.moreLoadingProgress.progress = 1000
            binding.morePriceSuccessText.visibility = View.VISIBLE

            // Not stored in roomJob. It hides the strip after 200 ms, then the success text after
            // a further 1000 ms.
            launch(Dispatchers.Default) {
                delay(200L)
                withContext(Dispatchers.Main) {
                    binding.moreLoadingLayout.visibility = View.GONE
                }
                delay(1000L)
                withContext(Dispatchers.Main) {
                    binding.morePriceSuccessText.visibility = View.GONE
                }
            }
        } else if (searchType == 0) {
            // A filter search (type 0) hides both parts of the more-prices strip.
            binding.moreLoadingLayout.visibility = View.GONE
            binding.morePriceSuccessText.visibility = View.GONE
        }

        // Recorded only after the whole result has been applied, because the branches above
        // compare against the previous type.
        lastSearchType = searchType
    }

    // Hides every loading indicator whatever the search type, and leaves lastSearchType unchanged.
    override fun getRoomDetailFailed(searchType: Int) {
        loadingLayout?.visibility = View.GONE
        binding.moreLoadingLayout.visibility = View.GONE
        binding.morePriceSuccessText.visibility = View.GONE
    }

    override fun getCancelTimeSuccess(bookEditingInfo: HotelBookDetailsNewEntity, ratePlanEntity: HotelRoomRatePlanEntity?) {
        roomAdapter.notifyDataSetChanged()

        // Confirming in the rate-plan dialog starts a price check with the same booking info. Its
        // answer then arrives in checkHotelPriceSuccess.
        HotelRatePlanDetailsPDialog(context, queryDetails.roomNumber) {
            presenter.checkHotelPrice(bookEditingInfo, ratePlanEntity)
        }.setRoomDetails(HotelRoomDetailsEntity(bookEditingInfo)).showDialog()
    }

    override fun checkHotelPriceSuccess(checkPriceResult: HotelCheckPriceResult, bookEditingInfo: HotelBookDetailsNewEntity) {
        roomAdapter.notifyDataSetChanged()

        // Result 1 asks the user before booking. Result 2 warns the user and reloads rooms on
        // confirm. Any other value, including a null result, books at once.
        when (checkPriceResult?.result) {
            1 -> {
                AlertDialog2(context, checkPriceResult?.message).setLeftCallback {
                    startBooking(bookEditingInfo)
                }.build()
            }

            2 -> {
                AlertWarnDialog(context, checkPriceResult?.message).setConfirmAction {
                    reloadRooms()
                }.build()
            }

            else -> {
                startBooking(bookEditingInfo)
            }
        }
    }

    override fun showHotelSuccess(share: HotelShareEntity) {
        share?.let {
            ShareDialog(context, false).showShareLinkWithThumb(it.url, it.hotelName, it.description, it.imageUrl)
        }
    }

    // The booking screen receives the whole booking entity serialized as JSON under
    // "HotelBookInfo".
    private fun startBooking(bookEditingInfo: HotelBookDetailsNewEntity) {
        val intent = Intent(context, HotelBookPActy::class.java)
        intent.putExtra("HotelBookInfo", JsonUtil.toJson3(bookEditingInfo))
        startActivity(intent)
    }

    private fun updateRoomList(rooms: MutableList<HotelRoomInfoEntity>?) {
        roomAdapter.updateData(rooms, queryDetails)
    }

    // type defaults to 0 and is passed through to both room requests.
    private fun reloadRooms(type: Int = 0) {
        updateRoomList(arrayListOf())
        // Resetting to 1 lets the results of this round be accepted in either order, and
        // getRoomDetailSuccess drops a late type-1 result once type 2 has been seen.
        lastSearchType = 1

        // The hotel detail is fetched again on every reload, so the header is rebound each time.
        presenter.getHotelDetail(queryDetails, hotelInfo)

        loadingLayout?.visibility = View.VISIBLE
        noRoomLayout?.visibility = View.GONE

        // Only domestic queries ask for the type-1 result. International queries go straight to
        // type 2.
        if (!queryDetails.isIntl) {
            presenter.getRoomDetail(1, queryDetails, quickFilterAdapter.data, type)
        }

        presenter.getRoomDetail(2, queryDetails, quickFilterAdapter.data, type)
    }

    // Same gate as openQueryDatePickerIfIdle: no date change while the more-prices strip is
    // visible.
    private fun openQueryDatePickerFromRow() {
        if (binding.moreLoadingLayout.visibility != View.VISIBLE) {
            showDatePicker()
        }
    }

    private fun openQueryDatePickerIfIdle() {
        if (binding.moreLoadingLayout.visibility != View.VISIBLE) {
            showDatePicker()
        }
    }

    // Check-in is passed as the base time and check-out as the selected time, with -1 when either
    // is missing. International queries are set to single-day mode.
    internal fun showDatePicker() {
        CalendarController.getInstance().reset()
            .setBaseTime(queryDetails?.checkInDate ?: -1L)
            .setSelectedTime(queryDetails?.checkOutDate ?: -1L)
            .setHint(getString(CoreR.string.SelectDate))
            .setRangeSelect(false)
            .setSingleDay(queryDetails.isIntl)
            .setHandler { checkIn, checkOut ->
                queryDetails.setHotelCheckInDate(checkIn.timeInMillis, checkOut.timeInMillis)
                // Views are refreshed before the reload, so the new dates show while the rooms
                // load.
                updateDateViews()
                reloadRooms()
            }
            .show(this, 2)
    }

    private fun openOccupantsPickerFromRow() {
        showOccupantsDialog()
    }

    private fun openOccupantsPicker() {
        showOccupantsDialog()
    }

    // The traveler count is passed twice to the dialog. The callback copies the chosen counts into
    // the query's roomNumberInfo.
    internal fun showOccupantsDialog() {
        val travelers = queryDetails.beforeTravelers

        HotelOccupantsPDialog(context) {
            // When roomNumberInfo is null a new entity is created to hold the counts, then the
            // views are refreshed and the rooms are reloaded.
            val info = queryDetails.roomNumberInfo ?: RoomNumberInfoEntity().also { entity -> queryDetails.roomNumberInfo = entity }
            info.setNumberData(it)
            refreshOccupantViews()
            reloadRooms()
        }.withQueryDetails(queryDetails).showDialog(queryDetails?.roomNumberInfo, travelers.size, travelers.size)
    }

    // Missing dates fall back to 0 ms. The check-in day is saved to CheckInTimes before it is
    // formatted, and the tips are rebuilt because the early-hours tip depends on it.
    private fun updateDateViews() {
        val checkInMs = queryDetails?.checkInDate ?: 0L
        val checkOutMs = queryDetails?.checkOutDate ?: 0L
        val isIntl = queryDetails.isIntl

        showCityTips()
        CheckInTimes.saveCheckInState(checkInMs)
        val checkInDate = CheckInTimes.formatChineseDate(checkInMs, isIntl)
        val checkInWeek = CheckInTimes.getGreeting(true, checkInMs, isIntl)

        bindDateViews(checkInDateView, checkInWeekView, checkInDate, checkInWeek)
        bindDateViews(binding.topCheckInDate, binding.topCheckInWeek, checkInDate, checkInWeek)

        val checkOutDate = DateHelper.formatLocalized(checkOutMs, "MM月dd日")
        val checkOutWeek = CheckInTimes.getGreeting(false, checkOutMs, isIntl)

        bindDateViews(checkOutDateView, checkOutWeekView, checkOutDate, checkOutWeek)
        bindDateViews(binding.topCheckOutDate, binding.topCheckOutWeek, checkOutDate, checkOutWeek)

        // absDaysBetween does not depend on argument order. For example, check-in on the 1st and
        // check-out on the 3rd gives 2 nights.
        val nightsText = ResourceHelper.formatResWithNumber(CoreR.string.TotalNights, DateUtils.absDaysBetween(checkInMs, checkOutMs))
        nightsView?.text = nightsText
        binding.topNights.text = nightsText
    }

    private fun bindDateViews(dateView: TextView?, weekView: TextView?, date: String?, week: String?) {
        // Clears the hint so that only the date text is shown.
        dateView?.hint = ""
        dateView?.text = date
        weekView?.text = week
    }

    // Converts a group index into a flat list position. The header is row 0, each group before the
    // target adds 1, and each expanded group adds its child count. For example, if group 0 is
    // expanded with 3 children and group 1 is collapsed, group 2 is at 1+3+1+1 = 6.
    private fun scrollToGroup(groupPosition: Int) {
        var targetPosition = 0
        for (i in 0 until groupPosition) {
            targetPosition += 1
            if (binding.exHotelView.isGroupExpanded(i)) {
                targetPosition += binding.exHotelView.getExpandableListAdapter().getChildrenCount(i)
            }
        }
        targetPosition += 1
        binding.exHotelView.smoothScrollToPositionFromTop(targetPosition, DensityUtils.dpToPx(250.0f))
    }

    // Flat position 1 is the first room group, just below the header.
    private fun scrollToRooms() {
        binding.exHotelView.smoothScrollToPositionFromTop(1, DensityUtils.dpToPx(250.0f))
    }

    // Comments open only for international queries. The dialog's callback scrolls the list to the
    // rooms.
    private fun showCommentsDialog() {
        if (queryDetails.isIntl) {
            HotelCommentsDetailsPDialog(context) {
                scrollToRooms()
            }.showWithHotelId(hotelInfo?.hotelID)
        }
    }

    private fun showAddressDialog() {
        HotelMapDialog(context, queryDetails.isIntl).showHotel(hotelInfo)
    }

    // Re-fetches the hotel details so the header and favourite icon show the new state, whichever
    // way it changed.
    override fun favoritesSuccess(isCollection: Boolean) {
        presenter.getHotelDetail(queryDetails, hotelInfo)
    }

    // Any event bus message, whatever its content, reloads the rooms with the default type.
    override fun onEventMessage(event: EventMessage?) {
        super.onEventMessage(event)
        reloadRooms()
    }

    override fun onPause() {
        super.onPause()
    }
}
