/*
 * Shows the user's favourite hotels as a paged list, with a row of city filter chips and a bar
 * showing the check-in and check-out dates. initData picks the dates, draws the date bar and calls
 * onRefresh. onRefresh clears the list and asks the presenter for hotels. The presenter answers
 * through getHotelListSuccess, which rebuilds the chips, merges and de-duplicates the hotels and
 * decides whether paging has ended. Choosing a chip or new dates changes the shared query state
 * and runs onRefresh again. Deleting a favourite only removes its row once the presenter confirms
 * through cancelFavoritesSuccess.
 */
package com.module.person.melvelin.business.home.hotel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import calendar.CalendarController
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.other.FavoritesHotelNewResult
import com.base.app.core.model.entity.hotel.other.HotelCityEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.widget.R as WidgetR
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.business.home.hotel.adapter.HotelItemPAdapter
import com.module.person.melvelin.databinding.PActyHotelCollectionBinding
import com.module.person.melvelin.mvp.presenter.hotel.HotelCollectionPresenter
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.checkin.DateUtils
import com.base.app.core.util.view.ViewBuild
import com.module.person.melvelin.mvp.contract.hotel.HotelCollectionContract
import app.richtext.TextSpanFactory
import app.order.navigation.PersonRouter
import app.theme.ColorTokens
import app.util.ResourceHelper
import app.util.StringUtils

/***
 * 个人：酒店收藏
 */
class HotelCollectionPActy : BaseMvpActy<PActyHotelCollectionBinding, HotelCollectionPresenter>(R.layout.p_acty_hotel_collection)
    , SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, HotelCollectionContract.View {

    /**
     * Read once from the intent. It is passed to every presenter call, to the date formatting and
     * to every adapter update.
     */
    private var isInternational = false

    /**
     * Sent unchanged on both refresh and load-more. It is only ever assigned from the page index
     * the presenter reports back in getHotelListSuccess.
     */
    private var pageIndex = 0
    /**
     * Epoch milliseconds; 0 means unset. While either date is 0, nightCount is 0.
     */
    private var checkInDate: Long = 0
    private var checkOutDate: Long = 0
    /**
     * Sent with each list request. A null value makes the next response's "All" chip show as
     * selected.
     */
    private var selectedCity: HotelCityEntity? = null
    /**
     * Cached from the last response and copied into the detail request by openHotelDetail,
     * together with priceType.
     */
    private var searchKey: String? = null
    private var priceType = 0

    override fun createPresenter() = HotelCollectionPresenter()

    override fun createBinding() = PActyHotelCollectionBinding.inflate(layoutInflater)

    override fun initData() {
        isInternational = IntentExtras.getBoolean(intent, "isInternational", false)
        val iCheckInDate = IntentExtras.getLong(intent, "CheckInDate", 0L)
        val iCheckOutDate = IntentExtras.getLong(intent, "CheckOutDate", 0L)

        // Intent dates are used only when both are positive. Otherwise the dates are rebuilt from
        // the values that showDatePicker saved in SettingsStore under the same keys.
        if (iCheckInDate > 0 && iCheckOutDate > 0) {
            checkInDate = iCheckInDate
            checkOutDate = iCheckOutDate
        } else {
            val currentTime = CheckInTimes.getCheckInTime(SettingsStore.get("PersonCheckInDate", 0L), isInternational)
            checkInDate = currentTime
            checkOutDate = CheckInTimes.nextDay(currentTime, SettingsStore.get("PersonCheckOutDate", 0L))
        }

        // Draws the date bar before the first request so it never sits empty while loading.
        updateDateViews(checkInDate, checkOutDate)

        // The first call here also creates hotelAdapter lazily, which binds rvHotels.
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.myRefreshLayout.setRefreshListener(this)
        binding.slHotelDate.setOnClickListener { v -> onSelectDateClick(this, v) }
        // The chip row stays hidden until a response returns at least one city.
        binding.rvQuickFilter.visibility = View.GONE
    }

    /**
     * Number of nights for the adapter. For example, check-in on the 3rd and check-out on the 5th
     * gives 2; either date being 0 gives 0.
     */
    private val nightCount: Int
        get() {
            if (checkInDate > 0 && checkOutDate > 0) {
                return DateUtils.absDaysBetween(checkInDate, checkOutDate)
            }
            return 0
        }

    private val filterAdapter by lazy {
        createFilterAdapter(this)
    }

    /**
     * Also clears the hotel list. The first access happens inside getHotelListSuccess before that
     * method rebuilds and sets the list, so the rebuilt list replaces the cleared one.
     */
    private fun createFilterAdapter(actyHotelCollection: HotelCollectionPActy) = QuickFilterAdapter(ArrayList()).apply {
        this.setOnItemClickListener { _, _, position -> onFilterItemClick(this, actyHotelCollection, position) }

        actyHotelCollection.binding.rvQuickFilter.layoutManager = LinearLayoutManager(actyHotelCollection.context2).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
        }
        actyHotelCollection.binding.rvQuickFilter.setHasFixedSize(true)
        actyHotelCollection.binding.rvQuickFilter.isNestedScrollingEnabled = false
        actyHotelCollection.binding.rvQuickFilter.adapter = this
        actyHotelCollection.hotelAdapter.updateData(actyHotelCollection.isInternational, actyHotelCollection.nightCount, ArrayList())
    }

    private fun onFilterItemClick(adapterCity: QuickFilterAdapter, actyHotelCollection: HotelCollectionPActy, position: Int) {
        val cityList = adapterCity.data
        // Guards against a position outside the current data.
        if (cityList.size > position) {
            ClickDebouncer.checkRapidClick {
                selectCity(actyHotelCollection, cityList, position)
            }
        }
    }

    /**
     * The chip highlight does not change here. getHotelListSuccess replaces selectedCity with the
     * response's default city and takes the chip states from the response.
     */
    private fun selectCity(actyHotelCollection: HotelCollectionPActy, cityList: MutableList<HotelCityEntity>, position: Int) {
        actyHotelCollection.selectedCity = cityList[position]
        actyHotelCollection.onRefresh()
    }

    private val hotelAdapter by lazy {
        createHotelAdapter(this)
    }

    private fun createHotelAdapter(actyHotelCollection: HotelCollectionPActy) = HotelItemPAdapter(ArrayList(), true).apply {
        //空布局
        this.setEmptyView(ViewBuild.buildEmpltyView(actyHotelCollection.context2, actyHotelCollection.resources.getString(CoreR.string.NoCollection)))
        this.loadMoreModule.setOnLoadMoreListener(actyHotelCollection)
        // Hides the "no collection" view until the first response arrives; getHotelListSuccess
        // turns it back on.
        this.isUseEmpty = false

        actyHotelCollection.binding.rvHotels.layoutManager = LinearLayoutManager(actyHotelCollection.context2)
        actyHotelCollection.binding.rvHotels.isNestedScrollingEnabled = false
        actyHotelCollection.binding.rvHotels.adapter = this
        this.setOnItemChildClickListener { _, view, position -> onHotelItemChildClick(this, actyHotelCollection, view, position) }
    }

    private fun onHotelItemChildClick(adapter1: HotelItemPAdapter, actyHotelCollection: HotelCollectionPActy, view: View, position: Int) {
        // A tap on tv_delete goes to the presenter; a tap on any other child view opens the hotel
        // detail. Both are debounced and bounds-checked.
        if (adapter1.data.size > position && view.id == R.id.tv_delete) {
            ClickDebouncer.checkRapidClick {
                deleteHotel(actyHotelCollection, position, adapter1)
            }
        } else {
            if (adapter1.data.size > position) {
                ClickDebouncer.checkRapidClick {
                    onHotelItemClick(adapter1, position, actyHotelCollection)
                }
            }
        }
    }

    private fun deleteHotel(actyHotelCollection: HotelCollectionPActy, position: Int, adapter1: HotelItemPAdapter) {
        // The row stays in the list until the presenter calls cancelFavoritesSuccess with this
        // same position.
        actyHotelCollection.presenter.cancelFavorites(actyHotelCollection.isInternational, position, adapter1.data[position])
    }

    private fun onHotelItemClick(adapter1: BaseQuickAdapter<*, *>, position: Int, actyHotelCollection: HotelCollectionPActy) {
        actyHotelCollection.openHotelDetail(adapter1.getItem(position) as? HotelInfoNewEntity)
    }

    private fun onSelectDateClick(actyHotelCollection: HotelCollectionPActy, v: View) {
        actyHotelCollection.showDatePicker()
    }

    /**
     * Opens the calendar at the current dates. The handler saves the chosen dates, redraws the
     * bar, stores them under the keys that initData reads and reloads the list.
     */
    fun showDatePicker() {
        CalendarController.getInstance().reset()
            .setBaseTime(checkInDate)
            .setSelectedTime(checkOutDate)
            .setHint(this.resources.getString(CoreR.string.SelectDate))
            .setRangeSelect(false)
            .setHandler { startDate, endDate ->
                //回调
                checkInDate = startDate.timeInMillis
                checkOutDate = endDate.timeInMillis

                updateDateViews(checkInDate, checkOutDate)

                SettingsStore.put("PersonCheckInDate", checkInDate)
                SettingsStore.put("PersonCheckOutDate", checkOutDate)

                this.onRefresh()
            }
            .show(this, 2)
    }

    /**
     * Draws the check-in date with formatChineseDate and the check-out date with the "MM月dd日"
     * pattern. Each date is drawn 1.2 times larger and followed by a grey greeting; the nights
     * label uses the same day difference as nightCount.
     */
    fun updateDateViews(checkInDate: Long, checkOutDate: Long) {
        CheckInTimes.saveCheckInState(checkInDate)
        val arrivedMsg = CheckInTimes.getGreeting(true, checkInDate, isInternational)
        val extendedMsg = CheckInTimes.getGreeting(false, checkOutDate, isInternational)
        TextSpanFactory.newBuilder()
            .appendText(CheckInTimes.formatChineseDate(checkInDate, isInternational))
            .applyRelativeSize(CheckInTimes.formatChineseDate(checkInDate, isInternational), 1.2f)
            .appendColorIdText(" $arrivedMsg", ColorTokens.getGreyMid())
            .applyTo(binding.tvCheckInDate)
        TextSpanFactory.newBuilder()
            .appendText(DateHelper.formatLocalized(checkOutDate, "MM月dd日"))
            .applyRelativeSize(DateHelper.formatLocalized(checkOutDate, "MM月dd日"), 1.2f)
            .appendColorIdText(" $extendedMsg", ColorTokens.getGreyMid())
            .applyTo(binding.tvCheckOutDate)
        binding.tvNights.text = ResourceHelper.formatResWithNumber(
            CoreR.string.TotalNights_1,
            DateUtils.absDaysBetween(checkInDate, checkOutDate)
        )
    }

    override fun getHotelListSuccess(hotelResult: FavoritesHotelNewResult?, pageIndex: Int, isLoadMore: Boolean) {
        // 缓存查询key
        searchKey = hotelResult?.searchKey
        priceType = hotelResult?.showPriceType ?: 0
        this.pageIndex = pageIndex
        //默认的收藏城市
        selectedCity = hotelResult?.defaultCitieInfo
        // Marks the "All" chip as selected when the response names no default city.
        val flag = selectedCity == null
        var favoritesCities = hotelResult?.cities ?: ArrayList()
        // "All" is added only when there is at least one city, inserted at index 0 of the
        // response's own list. With no cities the row is hidden.
        if (favoritesCities.size > 0) {
            favoritesCities.add(0, HotelCityEntity(ResourceHelper.getAppString(CoreR.string.AllCollection), flag))
        }
        //更新城市筛选
        filterAdapter.setNewData(favoritesCities)
        binding.rvQuickFilter.visibility = if (favoritesCities.size > 0) View.VISIBLE else View.GONE

        // 更新酒店数据
        val hotelList = ArrayList<HotelInfoNewEntity>()
        // On load-more, the rows already shown come first and the new page follows. The load-more
        // spinner is also completed here.
        if (isLoadMore) {
            hotelList.addAll(hotelAdapter.data)
            hotelAdapter.loadMoreModule.loadMoreComplete()
        }
        val currentHotels = hotelResult?.hotels ?: ArrayList()
        hotelList.addAll(currentHotels)

        //去重
        val existHotels = HashSet<Any?>()
        val realHotels = ArrayList<HotelInfoNewEntity>()
        for (hotel in hotelList) {
            if (existHotels.add(hotel.hotelID)) {
                realHotels.add(hotel)
            }
        }

        hotelAdapter.updateData(isInternational, nightCount, realHotels.toMutableList())

        // Only a page of exactly 20 hotels leaves paging open. For example, 20 items may be
        // followed by more, while 7 ends paging; loadMoreEnd is called only if the list is not
        // empty.
        if (currentHotels.size != 20) { //加载完成
            if (hotelAdapter.data.size > 0) {
                hotelAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        hotelAdapter.isUseEmpty = true
    }

    override fun cancelFavoritesSuccess(position: Int) {
        // Skips the removal if the list has shrunk below the position since the request was sent.
        if (hotelAdapter.data.size > position) {
            hotelAdapter.removeAt(position)
        }
    }

    override fun onRefresh() {
        // Clears the old rows first, so a new city or new dates never show stale hotels while
        // loading.
        hotelAdapter.updateData(isInternational, nightCount, ArrayList())
        presenter.getHotelList(isInternational, pageIndex, selectedCity, checkInDate, checkOutDate, false)
    }

    override fun onLoadMore() {
        presenter.getHotelList(isInternational, pageIndex, selectedCity, checkInDate, checkOutDate, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Applies a result for request code 100 to the matching row in place, with no reload.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val hotelLowPriceInfo = IntentExtras.getObject(data, "hotelLowPriceInfo", HotelPriceInfoEntity::class.java, null)
            val hotelId = IntentExtras.getString(data, "hotelId")
            val isSale = IntentExtras.getBoolean(data, "isSale", true)

            // Only the first hotel whose hotelID matches is changed; the price is kept when no new
            // price info comes back.
            if (StringUtils.isNotEmpty(hotelId) && hotelAdapter.data.size > 0) {
                for (hotel in hotelAdapter.data) {
                    if (StringUtils.equalsNullSafe(hotel.hotelID, hotelId)) {
                        //修改最低价
                        if (hotelLowPriceInfo != null) {
                            hotel.priceInfo = hotelLowPriceInfo
                        }
                        //是否售罄
                        hotel.isSale = isSale
                        hotelAdapter.notifyDataSetChanged()
                        break
                    }
                }
            }
        }
    }

    /**
     * Builds the detail request with 2 as its first argument, using the same dates, price type,
     * search key and region as the list, and the hotel's own city.
     */
    private fun openHotelDetail(bean: HotelInfoNewEntity?) {
        // 通用参数
        val request = HotelQueryDetailsEntity(2, bean, null)
        request.includedTaxType = priceType
        request.isIntl = isInternational
        request.searchKey = searchKey
        request.cityID = bean?.cityID
        request.cityName = bean?.cityName
        request.checkInDate = checkInDate
        request.checkOutDate = checkOutDate

        // 打开详情页
        PersonRouter.openHotelQueryDetails(context2, bean, request)
    }

    /**
     * Draws a city chip with white text on a red background when its isSelected flag is set, and
     * grey on the default background otherwise.
     */
    internal class QuickFilterAdapter(data: MutableList<HotelCityEntity>) :
        BaseQuickAdapter<HotelCityEntity, BaseViewHolder>(R.layout.p_adapter_hotel_quick_filter_item, data) {

        override fun convert(holder: BaseViewHolder, item: HotelCityEntity) {
            holder.setText(R.id.tv_name, item.cityName)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (item.isSelected) WidgetR.color.white else WidgetR.color.gray_0))
                .setBackgroundResource(R.id.tv_name, if (item.isSelected) CoreR.drawable.bg_red_2_r_3 else CoreR.drawable.bg_gray_default_r_3)
        }
    }
}
