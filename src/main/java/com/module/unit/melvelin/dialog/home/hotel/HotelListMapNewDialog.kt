/*
 * Shows a full-height bottom dialog with hotels in two synced views: price markers on an AMap map
 * and a horizontal card list. The caller passes the hotels with setHotelList and the city with
 * build, and the view hooks read both. Tapping a marker scrolls the list to that hotel and redraws
 * the markers with it selected. When the list stops scrolling, a 200 ms debounced task centers the
 * map on the first fully visible card and redraws. When the camera settles, the map center is
 * reverse-geocoded and matched against hotel cities, loaded from the local table or the network,
 * and the search button is shown only on a match.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.third.map.GdMapSearch
import com.base.app.core.third.map.MapLocatorFactory
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.api.NetHelper
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.util.XUtils
import com.custom.widget.bar.TitleBar
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.entity.MapAddressInfo
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.tool.text.TextUtil
import com.lib.app.core.tool.view.CenterLayoutManager
import com.module.unit.melvelin.R
import com.permissionx.guolindev.PermissionX

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotelListMapNewDialog : BaseDialog {

    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val mMapView: TextureMapView by bindView(R.id.gdmap_view)
    private val tvSearch: TextView by bindView(R.id.tv_search)
    private val ivLocation: ImageView by bindView(R.id.iv_location)
    private val rvHotels: RecyclerView by bindView(R.id.rv_hotels)

    /**
     * Source for both the markers and the cards; updateHotel changes its entries in place, so both
     * views read the same objects.
     */
    private var hotelList: List<HotelInfoNewEntity>? = null
    // The pending map move after the card list settles; a newer settle disposes it.
    private var requestDisposable: Disposable? = null
    /**
     * Starts as the city passed to build and is replaced whenever the map center matches a hotel
     * city; the search click sends this value.
     */
    private var checkInCity: CheckInCityBean? = null
    /**
     * Last reverse-geocoded address that matched a city; a non-matching address never overwrites
     * it.
     */
    private var address: MapAddressInfo? = null
    private val clickListener: ClickListener?
    var aMap: AMap? = null
    /**
     * Assigned only when hotelItemAdapter is first built, so initHotelInfo cannot scroll before
     * that.
     */
    private var manager: CenterLayoutManager? = null
    /**
     * Hotel cities kept after the first lookup, so later camera settles skip the database and
     * network.
     */
    private var hotelCityList: List<CityMultiEntity>? = null

    constructor(activity: Activity, clickListener: ClickListener?) : super(activity, true) {
        this.clickListener = clickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TextureMapView needs its lifecycle forwarded before the map is used; the matching
        // onDestroy runs in dismiss.
        mMapView.onCreate(savedInstanceState)
    }

    /**
     * Stores the city used by the title and the search click, then inflates and shows the dialog.
     */
    fun build(checkInCity: CheckInCityBean?) {
        this.checkInCity = checkInCity
        setContentView(R.layout.u_dialog_hotel_list_map)
        show()
    }

    /**
     * Finds the first entry with this id, overwrites its price only when a new one is given, and
     * sets the sale flag. It then resubmits a copy of the whole list and redraws the markers with
     * this hotel selected, so the marker label shows the new price. An unknown id or an empty list
     * changes nothing.
     */
    fun updateHotel(hotelId: String?, priceInfo: HotelPriceInfoEntity?, isSale: Boolean) {
        if (hotelList != null && hotelList!!.isNotEmpty()) {
            val item = hotelList!!.firstOrNull { StrUtil.equals(it.hotelID, hotelId) } ?: return
            priceInfo?.let { item.priceInfo = it }
            item.isSale = isSale
            hotelItemAdapter.setNewData(hotelList?.toMutableList())
            initHotelMap(item.hotelID)
        }
    }

    fun setHotelList(hotelList: List<HotelInfoNewEntity>?): HotelListMapNewDialog {
        this.hotelList = hotelList
        return this
    }

    override fun initView() {
        // Stays hidden until a camera settle matches the map center to a hotel city.
        tvSearch.visibility = View.GONE
        tvSearch.setOnClickListener {
            // While no city is known, the click does nothing.
            checkInCity?.let { clickListener?.search(address, it, this) }
        }
    }

    /**
     * An id that is not in the list gives -1 and no scroll. Otherwise the list jumps to the card
     * and then smooth-scrolls. When that scroll goes idle, the list's idle listener re-centers the
     * map on the first fully visible card.
     */
    private fun initHotelInfo(hotelId: String) {
        val position = getHotelInfo(hotelId)
        if (position >= 0 && manager != null) {
            manager!!.scrollToPosition(position)
            rvHotels.smoothScrollToPosition(position)
        }
    }

    private fun initMap() {
        // The null guard keeps the settings and the camera listener from being installed twice.
        if (aMap == null) {
            aMap = mMapView.map
            val uiSetting = aMap?.uiSettings
            uiSetting?.isScrollGesturesEnabled = true
            uiSetting?.isZoomGesturesEnabled = true
            uiSetting?.isMyLocationButtonEnabled = false
            uiSetting?.isZoomControlsEnabled = false
            aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition) {}
                // Runs each time the camera stops. The pin icon bounces 15 dp over 500 ms, and the
                // new center is reverse-geocoded into a MapAddressInfo.
                override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                    val target = cameraPosition.target
                    val point =
                        LatLonPoint(target.latitude, target.longitude)
                    AnimUtil.doAnimUpDown(ivLocation, -SizeUtils.dp2px(15f), 500)
                    GdMapSearch.getInstance(getActivity())
                        .getFromLocationAsyn(point) { his ->
                            if (hotelCityList != null && hotelCityList!!.isNotEmpty()) {
                                initCheckInCity(hotelCityList, his)
                            } else {
                                getDomesticCityList(his)
                            }
                        }
                }
            })
        }
    }

    override fun initEvent() {
        topBar.setBackClickListener { dismiss() }
        initMap()
        // With hotels, the camera starts on the first one. With none, it asks for fine location
        // and centers on the device position only if permission is granted.
        if (hotelList != null && hotelList!!.size > 0) {
            moveCamera(hotelList!![0].latLng)
        } else if (getActivity() is FragmentActivity) {
            PermissionX.init(getActivity() as FragmentActivity)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        MapLocatorFactory.createLocator(getActivity())
                            .startLocation(2) { location -> moveCamera(location.getlatLng()) }
                    }
                }
        }
    }

    override fun initData() {
        topBar.setTitle(ResUtils.getStrX(com.base.app.core.R.string.Hotel_x, checkInCity?.cityNameShow))
        // The first access to hotelItemAdapter builds it lazily and also sets up rvHotels, its
        // layout manager and the scroll listener.
        hotelItemAdapter.setNewData(hotelList?.toMutableList())
        if (hotelList != null && hotelList!!.size > 0) {
            // The first hotel starts as the selected marker.
            initHotelMap(hotelList!![0].hotelID)
        }
    }

    /**
     * Linear scan that returns the first matching index, or -1 for a null or empty list or an
     * unknown id.
     */
    private fun getHotelInfo(hotelId: String?): Int {
        if (hotelList != null && hotelList!!.size > 0) {
            for (i in hotelList!!.indices) {
                if (StrUtil.equals(hotelList!![i].hotelID, hotelId)) return i
            }
        }
        return -1
    }

    /**
     * Removes every marker, then adds unselected markers first and the selected one last. If no
     * entry matches the id, every marker is drawn unselected. The click listener is set again on
     * each call and replaces the previous one.
     */
    private fun initHotelMap(hotelId: String) {
        aMap?.clear()
        var selectHotel: HotelInfoNewEntity? = null
        if (hotelList != null && hotelList!!.size > 0) {
            for (entity in hotelList!!) {
                if (StrUtil.notEquals(entity.hotelID, hotelId)) {
                    aMap?.addMarker(getMarkerView(entity, false))
                } else {
                    selectHotel = entity
                }
            }
        }
        if (selectHotel != null) aMap?.addMarker(getMarkerView(selectHotel, true))
        aMap?.setOnMarkerClickListener { marker: Marker ->
            marker.hideInfoWindow()
            // The marker title holds the hotel id set in getMarkerView. Returning true consumes
            // the click, so the default info window is not shown.
            initHotelInfo(marker.title)
            initHotelMap(marker.title)
            true
        }
    }

    /**
     * Builds a marker from an inflated view: the currency mark and the "From" text are drawn at
     * 0.8 of the price size, and the price is 0.0 when priceInfo is null. A selected marker gets
     * the filled background, white text and no arrow; an unselected one gets the bordered
     * background, orange text and the arrow.
     */
    private fun getMarkerView(hotelInfo: HotelInfoNewEntity, isSelect: Boolean): MarkerOptions {
        val view = LayoutInflater.from(getActivity()).inflate(com.base.app.core.R.layout.map_marker, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val ivArrow = view.findViewById<ImageView>(R.id.iv_arrow)

        // 处理当前房型价格
        val price = if (hotelInfo.priceInfo != null) hotelInfo.priceInfo!!.displayPrice else 0.0
        TextSpanTools.create()
            .addSection(getString(com.custom.widget.R.string.CNY))
            .setTextRelSizeSection(getString(com.custom.widget.R.string.CNY), 0.8f)
            .addSection(StrUtil.doubleToStr(price))
            .addSection(getString(com.base.app.core.R.string.From))
            .setTextRelSizeSection(getString(com.base.app.core.R.string.From), 0.8f)
            .showIn(tvTitle)

        tvTitle.setBackgroundResource(
            if (isSelect) com.lib.app.core.R.drawable.amap_orange_bg
            else com.lib.app.core.R.drawable.amap_orange_border
        )
        tvTitle.setTextColor(
            getColor(
                if (isSelect) com.custom.widget.R.color.white
                else com.custom.widget.R.color.orange_1
            )
        )
        ivArrow.visibility = if (isSelect) View.GONE else View.VISIBLE

        val options = MarkerOptions()
        options.position(hotelInfo.latLng)
        options.draggable(false)
        options.title(hotelInfo.hotelID)
        // fromView turns the view into a bitmap, so the marker shows the view as it is at this
        // point.
        options.icon(BitmapDescriptorFactory.fromView(view))
        return options
    }

    /**
     * A null position is ignored; otherwise the camera jumps to zoom level 16.
     */
    private fun moveCamera(currentLatLng: LatLng?) {
        if (aMap != null && currentLatLng != null) {
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16f))
        }
    }

    /**
     * Caches the list even when nothing matches. The address and checkInCity change only on a
     * match. On a miss, the earlier values stay, but the search button is hidden.
     */
    private fun initCheckInCity(
        hotelCityList: List<CityMultiEntity>?, address: MapAddressInfo?
    ) {
        this.hotelCityList = hotelCityList
        var cityInfo: CheckInCityBean? = null
        val mapCity = CityHandleUtil.queryHotelCity(hotelCityList, address)
        if (mapCity != null) {
            this.address = address
            cityInfo = mapCity
            this.checkInCity = cityInfo
        }
        tvSearch.visibility = if (cityInfo != null) View.VISIBLE else View.GONE
    }

    // 处理当前定位国内城市
    private fun getDomesticCityList(address: MapAddressInfo?) {
        launch {
            // The city table is read on the IO dispatcher, and the result is handled back in the
            // launching coroutine.
            val hotelCityList = withContext(Dispatchers.IO) {
                CityTableUtils.query(2)
            }

            if (hotelCityList != null && hotelCityList.isNotEmpty()) { // 本地有缓存 重新组装
                hideLoading()
                initCheckInCity(CityHandleUtil.handleDomesticCityList(hotelCityList, 0), address)
            } else { // 本地无数据 重新获取
                getNetworkDomesticCityList(address)
            }
        }
    }

    // 网络加载国内城市列表
    private fun getNetworkDomesticCityList(address: MapAddressInfo?) {
        // The loading indicator is hidden on both success and failure.
        showLoading()
        retrofit<List<CityHotelResult>> {
            api { NetHelper.getInstance().apiHotel().getHotleCityList() }
            onSuccess {
                hideLoading()
                // The converted list is saved to the type-2 table on a background thread, so the
                // next lookup finds it locally. The same list is then assembled and matched
                // against the address.
                val dataList = CityHandleUtil.handleHotelCityList(false, it.resultData)
                ThreadUtil.execute { CityTableUtils.saveCitys(dataList, 2) }
                initCheckInCity(CityHandleUtil.handleDomesticCityList(dataList, 0), address)
            }
            // On failure, only a toast is shown and the search button keeps its previous
            // visibility.
            onFailed { throwable, _ ->
                hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /**
     * search receives the matched city and its address. skipHotel receives the tapped card's
     * hotel.
     */
    interface ClickListener {
        fun search(address: MapAddressInfo?, checkInOfCity: CheckInCityBean, dialog: HotelListMapNewDialog)
        fun skipHotel(hotelInfo: HotelInfoNewEntity, dialog: HotelListMapNewDialog)
    }

    override fun dismiss() {
        // Cancels any pending map move so the timer cannot touch the map after onDestroy, which
        // runs after the dialog is dismissed.
        requestDisposable?.dispose()
        super.dismiss()
        mMapView.onDestroy()
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    // 初始化列表中酒店信息
    private val hotelItemAdapter: HotelItemAdapter by lazy {
        val itemAdapter = HotelItemAdapter(ArrayList())
        itemAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _, position ->
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as HotelInfoNewEntity?
            if (clickListener != null && item != null) clickListener.skipHotel(item, this)
        }
        // Horizontal layout; the instance is kept in manager for initHotelInfo.
        manager = CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        rvHotels.layoutManager = manager
        rvHotels.isNestedScrollingEnabled = false
        rvHotels.adapter = itemAdapter
        rvHotels.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val firstItem = linearLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
                // Acts only when scrolling becomes idle and a card is fully visible, since
                // firstItem is -1 otherwise.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstItem >= 0 && itemAdapter.data.size > firstItem) {
                        // Debounce: if a scroll settles twice within 200 ms, the first timer is
                        // disposed and only the second one moves the map.
                        requestDisposable?.dispose()
                        requestDisposable = (
                            Observable.timer(200, TimeUnit.MILLISECONDS)
                                .compose(RxUtils.rxSchedulerHelper())
                                .subscribe {
                                    // firstItem is captured when the scroll settles and read
                                    // against the adapter data when the timer fires.
                                    val item = itemAdapter.data[firstItem]
                                    if (aMap != null && item != null) {
                                        // newLatLng keeps the current zoom, while moveCamera above
                                        // always sets zoom 16.
                                        aMap!!.moveCamera(CameraUpdateFactory.newLatLng(item.latLng))
                                        initHotelMap(item.hotelID)
                                    }
                                }
                        )
                    }
                }
            }
        })
        itemAdapter
    }

    inner class HotelItemAdapter(data: List<HotelInfoNewEntity>) :
        LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(R.layout.u_adapter_hotel_list_map_item, data.toMutableList()) {
        /**
         * Computed once per adapter and used as the fixed card width.
         */
        private val width: Int = XUtils.getScreenWidth(0.9)

        override fun convert(helper: BaseViewHolder, hotel: HotelInfoNewEntity) {
            val containerView = helper.getView<LinearLayout>(R.id.ll_hotel_container)
            // Each card is this width, 150 dp tall, with 3 dp margins on the left and right.
            val layoutParams = LinearLayout.LayoutParams(width, SizeUtils.dp2px(150f))
            layoutParams.setMargins(SizeUtils.dp2px(3f), 0, SizeUtils.dp2px(3f), 0)
            containerView.layoutParams = layoutParams
            val ivHotel = helper.getView<ImageView>(R.id.iv_hotel)
            XGlide.getDefault().with(getActivity())
                .setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs).setRadius(2)
                .show(ivHotel, hotel.thumbNailUrl)

            // 处理当前房型价格
            val price = if (hotel.priceInfo != null) hotel.priceInfo!!.displayPrice else 0.0
            helper.setText(R.id.tv_hotel_name, hotel.chName)
                .setText(R.id.tv_hotel_address, hotel.address)
                .setText(R.id.tv_hotel_distance, hotel.distanceDescription)
                .setGone(R.id.tv_hotel_distance, StrUtil.isNotEmpty(hotel.distanceDescription))
                .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_price, StrUtil.doubleToStr(price))
            val flexboxLayout = helper.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)
            // Holders are recycled, so the old tags are removed before this hotel's tags are
            // added.
            flexboxLayout.removeAllViews()
            if (hotel.tags != null && hotel.tags!!.size > 0) {
                for (tag in hotel.tags!!) {
                    flexboxLayout.addView(TextUtil.buildHotelTag(getActivity(), tag.name, tag.color))
                }
            }
            val distancer = helper.getView<FlexboxLayout>(com.module.unit.melvelin.R.id.flex_hotel_start)
            // The star row is shown only for a positive starRate and is cleared before
            // setHotelStar fills it again.
            distancer.visibility = if (hotel.starRate > 0) View.VISIBLE else View.GONE
            distancer.removeAllViews()
            TextUtil.setHotelStar(getActivity(), distancer, hotel.starRate, hotel.hotelStarLicence)
        }

    }
}
