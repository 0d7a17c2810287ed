/*
 * A full-height bottom dialog that shows a hotel list two ways: as price markers on an AMap map
 * and as a horizontal row of cards, and it keeps the two in step through a shared selected hotel
 * ID. The caller hands over the hotels with setHotelList, which returns the dialog for chaining,
 * and then calls build with the check-in city. initHotelMap redraws every marker with one hotel
 * highlighted. Scrolling the cards, tapping a marker or calling updateHotel changes which hotel is
 * highlighted. Each time the camera stops, the map centre is reverse-geocoded and matched against
 * a domestic hotel city list to decide whether the search button shows.
 */
package com.module.person.melvelin.dialog.home.hotel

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
import com.amap.api.maps.UiSettings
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
import com.base.hs.net.HSThrowable
import com.base.hs.net.ThreadUtil
import com.base.hs.net.base.retrofit
import com.base.hs.net.util.RxUtils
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
import com.module.person.melvelin.R
import com.module.person.melvelin.api.NetPersonHelper
import com.permissionx.guolindev.PermissionX

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用于酒店列表地图显示
 */
class HotelListMapNewDialog(activity: Activity,
                            private val clickListener: ClickListener?) : BaseDialog(activity, true) {
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val mMapView: TextureMapView by bindView(R.id.gdmap_view)
    private val tvSearch: TextView by bindView(R.id.tv_search)
    private val ivLocation: ImageView by bindView(R.id.iv_location)
    private val rvHotels: RecyclerView by bindView(R.id.rv_hotels)

    private var hotelList: MutableList<HotelInfoNewEntity>? = null // 酒店列表
    /**
     * Set by build, then replaced by initCheckInCity whenever the map centre falls inside a known
     * hotel city; search sends it on.
     */
    private var checkInCity: CheckInCityBean? = null
    /**
     * The last reverse-geocoded address that matched a hotel city; it stays null until the first
     * match.
     */
    private var address: MapAddressInfo? = null
    /**
     * Cached city list, so later camera stops skip the database and network loading.
     */
    private var hotelCityList: MutableList<CityMultiEntity>? = null
    private var manager: CenterLayoutManager? = null
    /**
     * Stays null until initMap runs, which is why every map call here checks it for null first.
     */
    internal var aMap: AMap? = null
    /**
     * The pending 200 ms timer started by an idle scroll; a new idle scroll replaces it and
     * dismiss disposes it.
     */
    private var requestDisposable: Disposable? = null

    interface ClickListener {
        fun skipHotel(hotelInfo: HotelInfoNewEntity?, dialog: HotelListMapNewDialog?)
        fun search(address: MapAddressInfo?, checkInOfCity: CheckInCityBean, dialog: HotelListMapNewDialog?)
    }

    /**
     * The adapter is created lazily, and creating it also sets up rvHotels and manager, so the
     * list is only configured once initData or updateHotel first touches the adapter.
     */
    private val hotelItemAdapter: HotelItemAdapter by lazy {
        HotelItemAdapter(arrayListOf()).apply {
            setOnItemClickListener { adapter, view, position ->// 点击酒店
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                val item = adapter.getItem(position) as HotelInfoNewEntity?
                if (clickListener != null && item != null) {
                    clickListener.skipHotel(item, this@HotelListMapNewDialog)
                }
            }
            // Kept in a field for initHotelInfo, which does nothing while this is still null.
            manager = CenterLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            rvHotels.layoutManager = manager
            rvHotels.isNestedScrollingEnabled = false
            rvHotels.adapter = this
            rvHotels.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    val firstItemPos = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
                    // React only once scrolling has settled and the index points inside the
                    // adapter's data.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && firstItemPos >= 0 && data.size > firstItemPos) {// 滑动停止
                        // Cancelling the previous timer means a quick run of flings centres the
                        // map only on where the list finally rests.
                        requestDisposable?.dispose()
                        requestDisposable = (Observable.timer(200, TimeUnit.MILLISECONDS)
                                .compose(RxUtils.rxSchedulerHelper())
                                .subscribe {
                                    // firstItemPos was captured when the scroll went idle and is
                                    // read 200 ms later, when the timer fires.
                                    val hotalInfo = data[firstItemPos] as HotelInfoNewEntity?
                                    if (aMap != null && hotalInfo != null) {
                                        // newLatLng keeps the current zoom, unlike moveCamera
                                        // below, which forces zoom 16.
                                        aMap!!.moveCamera(CameraUpdateFactory.newLatLng(hotalInfo.latLng))
                                        initHotelMap(hotalInfo.hotelID)
                                    }
                                })
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TextureMapView needs the dialog's lifecycle forwarded to it; dismiss sends the matching
        // onDestroy.
        mMapView.onCreate(savedInstanceState)
    }

    fun build(checkInCity: CheckInCityBean?) {
        this.checkInCity = checkInCity
        setContentView(R.layout.p_dialog_hotel_list_map)
        show()
    }

    /**
     * The first hotel whose ID matches is updated in place. A null priceInfo keeps the old price,
     * but isSale is always overwritten. The list is then refreshed and the hotel becomes the
     * highlighted marker. An empty list or an unknown ID changes nothing.
     */
    fun updateHotel(hotelId: String?, priceInfo: HotelPriceInfoEntity?, isSale: Boolean) {
        if (!hotelList.isNullOrEmpty()) {
            val hotel = hotelList!!.find { StrUtil.equals(it.hotelID, hotelId) }
            if (hotel != null) {
                // 更新数据,刷新列表
                if (priceInfo != null) {
                    hotel.priceInfo = priceInfo
                }
                hotel.isSale = isSale
                hotelItemAdapter.setNewData(hotelList)
                initHotelMap(hotel.hotelID)
            }
        }
    }

    fun setHotelList(hotelList: MutableList<HotelInfoNewEntity>?): HotelListMapNewDialog {
        this.hotelList = hotelList
        return this
    }

    override fun initView() {
        // The search button stays hidden until initCheckInCity matches the map centre to a hotel
        // city.
        tvSearch.visibility = View.GONE
        tvSearch.setOnClickListener {
            if (checkInCity != null) {
                clickListener?.search(address, checkInCity!!, this)
            }
        }
    }

    /**
     * An unknown ID gives -1, so nothing scrolls. If the list actually scrolls, the idle-scroll
     * listener then moves the camera to the card's hotel.
     */
    private fun initHotelInfo(hotelId: String?) {
        val pos = getHotelInfo(hotelId)
        if (pos >= 0 && manager != null) {
            manager!!.scrollToPosition(pos)
            rvHotels.smoothScrollToPosition(pos)
        }
    }

    private fun initMap() {
        // This runs only once, so repeated calls never stack another camera listener.
        if (aMap == null) {
            aMap = mMapView.map
            val settings: UiSettings? = aMap?.uiSettings
            settings?.isScrollGesturesEnabled = true
            settings?.isZoomGesturesEnabled = true
            settings?.isMyLocationButtonEnabled = false
            settings?.isZoomControlsEnabled = false// 去掉缩放按钮
            aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition) {}
                // This fires after every finished move, including the programmatic ones from
                // moveCamera, so each of those also triggers a reverse-geocode.
                override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                    val centerLatLng = LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude)
                    // The centre pin bounces 15 dp upward over 500 ms to show that the location is
                    // being looked up.
                    AnimUtil.doAnimUpDown(ivLocation, -SizeUtils.dp2px(15f), 500L)
                    GdMapSearch.getInstance(getActivity()).getFromLocationAsyn(centerLatLng) {
                        if (!hotelCityList.isNullOrEmpty()) {
                            initCheckInCity(hotelCityList!!, it)
                        } else {
                            getDomesticCityList(it)
                        }
                    }
                }
            })
        }
    }

    override fun initEvent() {
        topBar.setBackClickListener {
            dismiss()
        }
        initMap()

        // With hotels, the camera centres on the first one at zoom 16. Otherwise it asks for fine
        // location and centres on the current position. If permission is denied, or the activity
        // is not a FragmentActivity, the camera keeps its default position.
        if (!hotelList.isNullOrEmpty() && hotelList!!.size > 0) {
            moveCamera(hotelList!![0].latLng)
        } else if (getActivity() is FragmentActivity) {
            PermissionX.init(getActivity() as FragmentActivity)
                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .request { allGranted, _, _ ->  // 定位权限
                        if (allGranted) {
                            MapLocatorFactory.createLocator(getActivity()).startLocation(2) { mapAddress ->
                                moveCamera(mapAddress.getlatLng())
                            }
                        }
                    }
        }
    }

    override fun initData() {
        // The title comes from the city passed to build; a later city match does not update it.
        topBar.setTitle(ResUtils.getStrX(com.base.app.core.R.string.Hotel_x, checkInCity?.cityNameShow))
        hotelItemAdapter.setNewData(hotelList)

        // The first hotel starts highlighted, which matches initEvent centring the camera on it.
        if (!hotelList.isNullOrEmpty() && hotelList!!.size > 0) {
            initHotelMap(hotelList!![0].hotelID)
        }
    }

    /**
     * A linear search that returns the index of the first matching ID, or -1 when the list is
     * null, empty or has no match.
     */
    private fun getHotelInfo(hotelId: String?): Int {
        if (!hotelList.isNullOrEmpty() && hotelList!!.size > 0) {
            for (i in hotelList!!.indices) {
                if (StrUtil.equals(hotelList!![i].hotelID, hotelId)) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * 绘制酒店地点图标
     */
    fun initHotelMap(hotelId: String?) {
        // Clearing removes every marker, so each change of selection redraws the whole set, at a
        // cost that grows with the list.
        aMap?.clear()
        var selectHotelList: HotelInfoNewEntity? = null
        if (!hotelList.isNullOrEmpty() && hotelList!!.size > 0) {
            for (hotel in hotelList!!) {
                // When several hotels share the selected ID, only the last one is kept and drawn
                // highlighted; the earlier ones are not drawn at all.
                if (StrUtil.notEquals(hotel.hotelID, hotelId)) {
                    aMap?.addMarker(getMarkerView(hotel, false)) // 未选中状态下的价格框
                } else {
                    selectHotelList = hotel
                }
            }
        }
        // Drawn last so that it sits above any overlapping unselected markers.
        if (selectHotelList != null) { // 添加选中样式框(最后绘制，在最上层)
            aMap?.addMarker(getMarkerView(selectHotelList, true))
        }
        // The listener is reinstalled on every redraw. The marker title holds the hotelID set in
        // getMarkerView. Returning true consumes the click, so AMap's default handling for the tap
        // does not run.
        aMap?.setOnMarkerClickListener { marker: Marker ->// 点击事件
            marker.hideInfoWindow()
            initHotelInfo(marker.title)
            initHotelMap(marker.title)
            true
        }
    }

    /**
     * marker定位点
     */
    private fun getMarkerView(hotelInfo: HotelInfoNewEntity, isSelect: Boolean): MarkerOptions {
        val view = LayoutInflater.from(getActivity()).inflate(com.base.app.core.R.layout.map_marker, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val ivArrow = view.findViewById<ImageView>(R.id.iv_arrow)

        // A hotel without priceInfo shows a price of 0.
        val price = if (hotelInfo.priceInfo != null) hotelInfo.priceInfo.displayPrice else 0.0
        // The currency text and the "From" text are shrunk to 0.8 of the size, and the price
        // between them stays at full size.
        TextSpanTools.create()
                .addSection(getString(com.custom.widget.R.string.CNY))
                .setTextRelSizeSection(getString(com.custom.widget.R.string.CNY), 0.8f)
                .addSection(StrUtil.doubleToStr(price))
                .addSection(getString(com.base.app.core.R.string.From))
                .setTextRelSizeSection(getString(com.base.app.core.R.string.From), 0.8f)
                .showIn(tvTitle)

        // A selected marker gets a filled background, white text and no arrow; an unselected one
        // gets a bordered background, orange text and a visible arrow.
        tvTitle.setBackgroundResource(if (isSelect) com.lib.app.core.R.drawable.amap_orange_bg else com.lib.app.core.R.drawable.amap_orange_border)
        tvTitle.setTextColor(if (isSelect) getColor(com.custom.widget.R.color.white) else getColor(com.custom.widget.R.color.orange_1))
        ivArrow.visibility = if (isSelect) View.GONE else View.VISIBLE

        val markerOption = MarkerOptions()
        markerOption.position(hotelInfo.latLng)// 位置
        markerOption.draggable(false)// 不可拖动
        // The hotelID is stored as the title so that the marker click listener can tell which
        // hotel was tapped.
        markerOption.title(hotelInfo.hotelID) // 为某点设置 唯一id
        // The view is turned into the icon at this point, so changing it later would not affect
        // this marker.
        markerOption.icon(BitmapDescriptorFactory.fromView(view))
        return markerOption
    }

    // 移动地图到指定坐标
    internal fun moveCamera(currentLatLng: LatLng?) {
        if (aMap != null && currentLatLng != null) {
            // The zoom is fixed at 16, so any zooming the user has done is reset.
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16f))
        }
    }

    /**
     * The list is cached even when no city matches, so later stops reuse it. address and
     * checkInCity change only on a match, and the button is hidden otherwise.
     */
    internal fun initCheckInCity(hotelCityList: MutableList<CityMultiEntity>, address: MapAddressInfo) {
        this@HotelListMapNewDialog.hotelCityList = hotelCityList
        val hotelCity = CityHandleUtil.queryHotelCity(hotelCityList, address)
        if (hotelCity != null) {
            this@HotelListMapNewDialog.address = address
            checkInCity = hotelCity
        }
        tvSearch.visibility = if (hotelCity != null) View.VISIBLE else View.GONE
    }

    // 查询本地酒店国内城市数据
    private fun getDomesticCityList(address: MapAddressInfo) {
        launch {
            val cityList = withContext(Dispatchers.IO) {
                // saveCitys in the network path writes with the same argument 2, so this read
                // returns the cities cached there.
                CityTableUtils.query(2)
            }
            if (cityList.size > 0) {
                hideLoading()
                initCheckInCity(CityHandleUtil.handleDomesticCityList(cityList, 0).toMutableList(), address)
            } else {
                // An empty local table falls back to the network request.
                getNetworkDomesticCityList(address)
            }
        }
    }

    // 从网络获取酒店国内城市数据
    private fun getNetworkDomesticCityList(address: MapAddressInfo) {
        // The loading indicator is hidden again on both success and failure.
        showLoading()
        retrofit<List<CityHotelResult>> {
            api { NetPersonHelper.getInstance().apiHotel().getHotleCityList() }
            onSuccess { data ->
                hideLoading()
                val cityList = CityHandleUtil.handleHotelCityList(false, data.resultData)
                // The cities are saved on a background thread while matching goes ahead with the
                // list already in memory.
                ThreadUtil.execute { // 添加到子线程执行，防止界面卡顿
                    CityTableUtils.saveCitys(cityList, 2)
                }
                initCheckInCity(CityHandleUtil.handleDomesticCityList(cityList, 0).toMutableList(), address)
            }
            // On failure hotelCityList stays null, so the next camera stop retries the lookup.
            onFailed { e: HSThrowable, _: Boolean ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    inner class HotelItemAdapter(data: MutableList<HotelInfoNewEntity>) :
            LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(R.layout.p_adapter_hotel_list_map_item, data) {
        /**
         * Computed once per adapter: 90% of the screen width, so a neighbouring card can show at
         * the edge.
         */
        private val width = XUtils.getScreenWidth(0.9)
        override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
            val llHotelContainer = holder.getView<LinearLayout>(R.id.ll_hotel_container)
            // Each card is 150 dp tall with 3 dp side margins, and the size is set in code on
            // every bind.
            val layoutParams = LinearLayout.LayoutParams(width, SizeUtils.dp2px(150f))
            layoutParams.setMargins(SizeUtils.dp2px(3f), 0, SizeUtils.dp2px(3f), 0)
            llHotelContainer.layoutParams = layoutParams

            // 设置图片
            val ivPic = holder.getView<ImageView>(R.id.iv_hotel)
            XGlide.getDefault().with(getActivity())
                    .setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs)
                    .setRadius(2)
                    .show(ivPic, item.thumbNailUrl)
            // A missing priceInfo shows 0 here too, in the same way as the map marker.
            val price = if (item.priceInfo != null) item.priceInfo.displayPrice else 0.0
            holder.setText(R.id.tv_hotel_name, item.chName) // 名称
                    .setText(R.id.tv_hotel_address, item.address) // 地址
                    .setText(R.id.tv_hotel_distance, item.distanceDescription) // 距离
                    .setGone(R.id.tv_hotel_distance, !StrUtil.isNotEmpty(item.distanceDescription))
                    .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                    .setText(R.id.tv_price, StrUtil.doubleToStr(price))

            // 酒店标签
            val flexHotelTagContainer = holder.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)
            // Recycled holders still hold the previous hotel's tags, so the old views are cleared
            // before new ones are added.
            flexHotelTagContainer.removeAllViews()
            if (item.tags != null && item.tags.size > 0) {
                for (tagEntity in item.tags) {
                    val tvTag = TextUtil.buildHotelTag(getActivity(), tagEntity.name, tagEntity.color)
                    flexHotelTagContainer.addView(tvTag)
                }
            }

            // 星级
            val flexHotelStart = holder.getView<FlexboxLayout>(R.id.flex_hotel_start)
            // A starRate of 0 or below hides the star row.
            flexHotelStart.visibility = if (item.starRate <= 0) View.GONE else View.VISIBLE
            flexHotelStart.removeAllViews()
            TextUtil.setHotelStar(getActivity(), flexHotelStart, item.starRate, item.hotelStarLicence)
        }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        // The dialog takes the full height, and gravity keeps it anchored at the bottom.
        return fullHeight()
    }

    override fun dismiss() {
        // Disposing first stops a pending timer from moving a map that is about to be destroyed.
        requestDisposable?.dispose()
        super.dismiss()
        // onDestroy runs after super.dismiss, which closes the lifecycle that onCreate opened on
        // the map view.
        mMapView.onDestroy()
    }
}
