/*
 * Shows the user's favorited hotels for a chosen stay, with pull-to-refresh, paging, a horizontal
 * city filter row and per-row removal. The date range comes from the launching intent or from
 * stored preferences. It is shown in the header and sent with every list request, and picking new
 * dates stores them and reloads. Requests go through the presenter, and the view callbacks
 * getHotelListSuccess, onHotelListFailed and cancelFavoritesSuccess update the two lazily built
 * adapters. The success callback also records the page index, search key and tax type that later
 * requests and detail navigation reuse.
 */
package com.module.unit.melvelin.business.hotel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.hotel.other.FavoritesHotelNewResult
import com.base.app.core.model.entity.hotel.other.HotelCityEntity
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.book.HotelQueryDetailsEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.calendar.util.HotelDateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.text.TextSpanUtil
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.hotel.adapter.HotelItemNewAdapter
import com.module.unit.melvelin.databinding.ActyHotelCollectionBinding
import com.module.unit.melvelin.mvp.contract.hotel.HotelCollectionContract
import com.module.unit.melvelin.mvp.presenter.hotel.HotelCollectionPresenter
import io.reactivex.rxjava3.core.Observable

/**
 * Description：酒店收藏
 */
class HotelCollectionActity : BaseMvpActy<ActyHotelCollectionBinding, HotelCollectionPresenter>(R.layout.acty_hotel_collection), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, HotelCollectionContract.View {

    internal var isIntl = false
    private var checkInCity: HotelCityEntity? = null
    private var checkInDate: Long = 0L
    private var checkOutDate: Long = 0L
    /**
     * Sent unchanged with both refresh and load-more requests; only getHotelListSuccess replaces
     * it, with the index the presenter returns.
     */
    private var pageIndex: Int = 0
    /**
     * Copied from the response's showPriceType (0 when absent) and forwarded to the detail query.
     */
    private var includedTaxType: Int = 0
    private var searchKey: String? = null

    /**
     * 快速过滤器Adapter
     */
    private val quickFilterAdapter: QuickFilterAdapter by lazy {
        // Built on first access, which is the setNewData call in getHotelListSuccess, so the
        // filter row is wired only after a response arrives.
        QuickFilterAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position ->
                val filterList = data
                if (filterList.size > position) {
                    ClickDelayUtils.isFastDoubleClick {
                        // The tapped entry may be the synthesized "all" entry at index 0, which
                        // then becomes checkInCity for the reload.
                        checkInCity = filterList[position]
                        onRefresh()
                    }
                }
            }
            LinearLayoutManager(this@HotelCollectionActity.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }.also {
                binding.rvQuickFilter.layoutManager = it
                binding.rvQuickFilter.setHasFixedSize(true)
                binding.rvQuickFilter.isNestedScrollingEnabled = false
                binding.rvQuickFilter.adapter = this
                // Reading hotelItemAdapter here clears its rows. Because this block runs inside
                // getHotelListSuccess, the clearing happens before that method sets the new rows.
                hotelItemAdapter.updateData(isIntl, getNights(), ArrayList())
            }
        }
    }

    /**
     * First used by onRefresh from initData; building it binds rvHotels and registers this
     * activity for load-more.
     */
    private val hotelItemAdapter: HotelItemNewAdapter by lazy {
        HotelItemNewAdapter(ArrayList(), true).apply {
            setEmptyView(ViewBuild.buildEmpltyView(this@HotelCollectionActity.context, resources.getString(com.base.app.core.R.string.NoCollection)))
            loadMoreModule.setOnLoadMoreListener(this@HotelCollectionActity)
            // Keeps the "no collection" view hidden until the first successful response sets it
            // back to true, so it does not show while the first page is loading.
            isUseEmpty = false
            binding.rvHotels.layoutManager = LinearLayoutManager(this@HotelCollectionActity.context)
            binding.rvHotels.isNestedScrollingEnabled = false
            binding.rvHotels.adapter = this@apply

            //添加子view点击事件监听
            setOnItemChildClickListener { adapter, view, position ->
                if (data.size > position) {
                    when (view.id) {
                        R.id.tv_delete -> {
                            ClickDelayUtils.isFastDoubleClick {
                                // The position is passed along so that cancelFavoritesSuccess can
                                // remove the same index once the server confirms.
                                mPresenter.cancelFavorites(isIntl, position, data[position])
                            }
                        }
                        else -> {
                            ClickDelayUtils.isFastDoubleClick {
                                val data: HotelInfoNewEntity = adapter.getItem(position) as HotelInfoNewEntity
                                skipHotelDetails(data)
                            }
                        }
                    }
                }
            }
        }
    }

    private val travelType: Int by lazy {
        // Read once from preferences; every list request and detail query uses this value.
        SPUtil.getTravelType()
    }

    override fun createBinding(): ActyHotelCollectionBinding {
        return ActyHotelCollectionBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelCollectionPresenter {
        return HotelCollectionPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        binding.myRefreshLayout.setRefreshListener(this)
        binding.slHotelDate.setOnClickListener { seleatDate() }
        // Stays hidden until a response carries at least one city.
        binding.rvQuickFilter.visibility = View.GONE
    }

    override fun initData() {
        isIntl = IntentHelper.getBoolean(intent, "isInternational", false)
        val checkInDate = IntentHelper.getLong(intent, "CheckInDate", 0)
        val checkOutDate = IntentHelper.getLong(intent, "CheckOutDate", 0)
        // Intent dates are used only when both are positive; otherwise defaults are derived from
        // the stored CheckInDate/CheckOutDate values.
        if (checkInDate > 0 && checkOutDate > 0) {
            this.checkInDate = checkInDate
            this.checkOutDate = checkOutDate
        } else {
            this.checkInDate = HotelDateUtils.getDefaultCheckInTime(SPUtil.get<Long>("CheckInDate", 0L), false)
            this.checkOutDate = HotelDateUtils.getDefaultCheckOutTime(this.checkInDate, SPUtil.get<Long>("CheckOutDate", 0L))
        }
        initDateInfo(this.checkInDate, this.checkOutDate)
        onRefresh()
    }

    /**
     * 初始化日期信息
     */
    private fun initDateInfo(checkInDate: Long, checkOutDate: Long) {
        HotelDateUtils.setCheckInIsMorning(checkInDate)
        TextSpanUtil.create(context)
            .addRelSizeSection(HotelDateUtils.getCheckInDateCMD(checkInDate, false), 1.2f)
            .addForeColorSection(" ${HotelDateUtils.getWeekStr(true, checkInDate, false)}", com.custom.widget.R.color.text_2)
            .showIn(binding.tvCheckInDate)
        TextSpanUtil.create(context)
            .addRelSizeSection(DateTools.convertToStr(checkOutDate, "MM月dd日"), 1.2f)
            .addForeColorSection(" ${HotelDateUtils.getWeekStr(false, checkOutDate, false)}", com.custom.widget.R.color.text_2)
            .showIn(binding.tvCheckOutDate)
        // The nights label uses the same differentDays calculation as getNights, so the header and
        // adapter agree.
        binding.tvNights.text =
            ResUtils.getIntX(com.base.app.core.R.string.TotalNights_1, DateTools.differentDays(checkInDate, checkOutDate))
    }

    /**
     * 选择日期
     */
    private fun seleatDate() {
        CalendarPicker.getInstance().initCalendar()
            .setCurDate(this.checkInDate)
            .setLeaveDate(this.checkOutDate)
            .setTitle(resources.getString(com.base.app.core.R.string.SelectDate))
            .setNeedPrice(false)
            .setOnCalendarRangeChooseListener { startDate, endDate ->
                this.checkInDate = startDate.timeInMillis
                this.checkOutDate = endDate.timeInMillis
                initDateInfo(this.checkInDate, this.checkOutDate)
                // Stored under the same keys initData reads, so the next opening falls back to
                // this range when no dates come in the intent.
                SPUtil.put("CheckInDate", checkInDate)
                SPUtil.put("CheckOutDate", checkOutDate)
                onRefresh()
            }.show(this as FragmentActivity, 2)
    }

    override fun onRefresh() {
        // Clears the current rows before requesting, so a refresh never merges with the old list.
        hotelItemAdapter.updateData(isIntl, getNights(), ArrayList())
        mPresenter.getHotelList(travelType, isIntl, pageIndex, checkInCity, checkInDate, checkOutDate, false);
    }

    override fun onLoadMore() {
        // Same parameters as onRefresh but flagged as load-more, so the success callback appends
        // to the existing rows.
        mPresenter.getHotelList(travelType, isIntl, pageIndex, checkInCity, checkInDate, checkOutDate, true);
    }

    /**
     * [取消收藏成功]
     */
    override fun cancelFavoritesSuccess(position: Int) {
        // Guards against a position that no longer exists because the list was refreshed or
        // shortened while the request was running.
        if (hotelItemAdapter.data.size > position) {
            hotelItemAdapter.removeAt(position)
        }
    }

    override fun onHotelListFailed(isLoadMore: Boolean) {
        // Only the load-more footer is reset; a failed refresh leaves the cleared list as it is.
        if (isLoadMore) hotelItemAdapter.loadMoreModule.loadMoreFail()
    }

    /**
     * [获取酒店列表成功]
     */
    override fun getHotelListSuccess(hotelResult: FavoritesHotelNewResult?, pageIndex: Int, isLoadMore: Boolean) {
        searchKey = hotelResult?.searchKey
        includedTaxType = hotelResult?.showPriceType ?: 0
        this.pageIndex = pageIndex

        val cities: MutableList<HotelCityEntity> = hotelResult?.cities ?: ArrayList()
        var isFirst = true
        // When several cities are flagged, the last flagged one wins. If none is flagged, isFirst
        // stays true and checkInCity keeps its previous value.
        for (city in cities) {
            if (city.isSelected) {
                checkInCity = city
                isFirst = false
            }
        }
        if (cities.size > 0) {
            // Inserts into the response's own list. For example, [A(selected), B] becomes
            // [All(unselected), A, B] with checkInCity = A.
            cities.add(0, HotelCityEntity(ResUtils.getStr(com.base.app.core.R.string.AllCollection), isFirst))
        }
        quickFilterAdapter.setNewData(cities)
        binding.rvQuickFilter.visibility = if (cities.size > 0) View.VISIBLE else View.GONE

        val rowsX = ArrayList<HotelInfoNewEntity>()
        //加载更多
        if (isLoadMore) {
            // On load-more the existing rows come first, so new hotels are appended after them.
            rowsX.addAll(hotelItemAdapter.data)
            hotelItemAdapter.loadMoreModule.loadMoreComplete()
        }
        rowsX.addAll(hotelResult?.hotels ?: ArrayList())
        // distinct keeps the first row for each hotelID, so a hotel repeated on the next page
        // stays at its earlier position.
        addSubscribe(Observable.fromIterable(rowsX)
            .distinct { it.hotelID }
            .toList()
            .subscribe { item ->
                hotelItemAdapter.updateData(isIntl, getNights(), item)
            })

        //当前返回数据小于这个值表示没下一页
        val hasMore = hotelResult?.hotels?.size == 20
        // The end footer is shown only when rows already exist; otherwise the empty view is what
        // appears.
        if (!hasMore && hotelItemAdapter.data.size > 0) {
            hotelItemAdapter.loadMoreModule.loadMoreEnd(false)
        }
        // From this point on, an empty result shows the "no collection" view.
        hotelItemAdapter.isUseEmpty = true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 100 with RESULT_OK. It patches the matching row in place
        // instead of reloading the list.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val hotelLowPriceInfo = IntentHelper.getJsonExtra(data, "hotelLowPriceInfo", HotelPriceInfoEntity::class.java, null)
            val hotelId = IntentHelper.getString(data, "hotelId")
            val isSale = IntentHelper.getBoolean(data, "isSale", true)
            if (StrUtil.isNotEmpty(hotelId) && hotelItemAdapter.data.size > 0) {
                for (bean in hotelItemAdapter.data) {
                    // Stops at the first row with the same hotelID. The price is replaced only
                    // when one is returned, and the sale flag defaults to true.
                    if (StrUtil.equals(bean.hotelID, hotelId)) {
                        if (hotelLowPriceInfo != null) {
                            bean.setPriceInfo(hotelLowPriceInfo)
                        }
                        bean.isSale = isSale
                        hotelItemAdapter.notifyDataSetChanged()
                        break
                    }
                }
            }
        }
    }

    /**
     * [计算酒店入住天数]
     */
    private fun getNights(): Int {
        // Returns 0 when either date is unset, and that value is passed to the adapter as the
        // night count.
        return if (checkInDate > 0 && checkOutDate > 0) {
            DateTools.differentDays(checkInDate, checkOutDate);
        } else {
            0
        }
    }

    /**
     * [跳转酒店详情]
     */
    internal fun skipHotelDetails(hotelInfo: HotelInfoNewEntity?) {
        // Combines the tapped hotel with the current dates, travel type, and the search key and
        // tax type from the last response.
        val order = HotelQueryDetailsEntity(2, hotelInfo, null)
        order.setIncludedTaxType(includedTaxType)
        order.setIntl(isIntl)
        order.setTravelType(travelType)
        order.setSearchKey(searchKey)

        order.setCityID(hotelInfo?.cityID)
        order.setCityName(hotelInfo?.cityName)
        order.setCheckInDate(checkInDate)
        order.setCheckOutDate(checkOutDate)
        CRouterCenter.toQueryHotelDetails(context as Activity?, hotelInfo, order, true);
    }

    /**
     * [快速过滤适配器]
     */
    internal class QuickFilterAdapter(data: MutableList<HotelCityEntity>) : BaseQuickAdapter<HotelCityEntity, BaseViewHolder>(R.layout.adapter_hotel_quick_filter_item, data) {

        /**
         * A selected chip shows white text on a red background; every other chip shows gray text
         * on a gray background.
         */
        override fun convert(holder: BaseViewHolder, item: HotelCityEntity) {
            holder
                    .setText(R.id.tv_name, item.cityName)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (item.isSelected) com.custom.widget.R.color.white else com.custom.widget.R.color.gray_0))
                    .setBackgroundResource(R.id.tv_name, if (item.isSelected) com.base.app.core.R.drawable.bg_red_2_r_3 else com.base.app.core.R.drawable.bg_gray_default_r_3)
        }
    }

}
