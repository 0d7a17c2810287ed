/*
 * Shows a full-height bottom dialog with hotels on a map and a horizontal strip of hotel cards
 * below it. Each hotel gets a price marker, and the selected one is drawn filled. When the strip
 * comes to rest, the map centers on the first fully visible card. Tapping a marker scrolls the
 * strip to that hotel. When the camera stops, its center is reverse-geocoded and matched against a
 * city list, read from a local table or fetched over the network, and the search button shows only
 * if a city matches. setHotelList returns the dialog so it can be chained, and its list must be
 * set before build so that initEvent and initData can read it.
 */
package com.module.unit.melvelin.dialog.hotel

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
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.city.CheckInCityBean
import com.base.app.core.model.entity.city.CityHotelResult
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.base.app.core.third.db.CityTableUtils
import com.base.app.core.third.map.MapLocation
import com.base.app.core.third.map.MapSearch
import com.base.app.core.third.map.entity.MapAddressEntity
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
import com.custom.util.XUtils
import com.custom.widget.bar.TitleBar
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.tool.text.TextUtil
import com.lib.app.core.tool.view.CenterLayoutManager
import com.module.unit.melvelin.R
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述 酒店列表地图
 */
class HotelListMapNewDialog(activity: Activity, private val clickListener: ClickListener?) :
    BaseDialog(activity, true) {
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    /**
     * The map view needs its onCreate and onDestroy forwarded, which this dialog does in onCreate
     * and dismiss.
     */
    private val mMapView: TextureMapView by bindView(R.id.gdmap_view)
    private val tvSearch: TextView by bindView(R.id.tv_search)
    private val ivLocation: ImageView by bindView(R.id.iv_location)
    private val rvHotels: RecyclerView by bindView(R.id.rv_hotels)

    /**
     * Shared by the card adapter, marker drawing and position lookup. When it is null or empty, no
     * markers are drawn and initEvent centers the camera on the device location instead.
     */
    private var hotelList: MutableList<HotelInfoNewEntity>? = null
    /**
     * address and checkInCity are replaced only when initCheckInCity finds a matching city, and
     * both are handed to ClickListener.search.
     */
    private var address: MapAddressEntity? = null
    private var checkInCity: CheckInCityBean? = null
    private var aMap: AMap? = null
    /**
     * Assigned inside the adapter's lazy block, so initHotelInfo does nothing until the adapter
     * has been accessed.
     */
    private var manager: CenterLayoutManager? = null
    /**
     * Kept after the first load, so later camera stops skip the table query and the network
     * request.
     */
    private var hotelCityList: MutableList<CityMultiEntity>? = null

    /**
     * The first access wires the RecyclerView's layout manager, adapter and scroll listener. That
     * happens in initData or updateHotel.
     */
    private val hotelItemAdapter: HotelItemAdapter by lazy {
        val tempAdapter = HotelItemAdapter(ArrayList())
        // Rapid repeat taps are dropped. A tap reaches skipHotel only when both a listener and the
        // item exist.
        tempAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }

            val hotelInfo = adapter.getItem(position) as HotelInfoNewEntity?
            if (clickListener != null && hotelInfo != null) {
                clickListener?.skipHotel(hotelInfo, this@HotelListMapNewDialog)
            }
        }

        manager = CenterLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false)
        rvHotels.layoutManager = manager
        rvHotels.isNestedScrollingEnabled = false
        rvHotels.adapter = tempAdapter
        rvHotels.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager as LinearLayoutManager?
                val findFirstCompletelyVisibleItemPosition =
                    manager?.findFirstCompletelyVisibleItemPosition() ?: -1
                // Acts only once scrolling is idle and a card is fully visible.
                // findFirstCompletelyVisibleItemPosition returns -1 when no card is, and that is
                // skipped here.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && findFirstCompletelyVisibleItemPosition >= 0) {
                    if (tempAdapter.data.size > findFirstCompletelyVisibleItemPosition) {
                        // Clearing the pending request before adding a new 200 ms timer means only
                        // the last idle event within that window moves the map.
                        clearRequestSubscribe()
                        addRequestSubscribe(Observable.timer(200, TimeUnit.MILLISECONDS)
                            .compose(RxUtils.rxSchedulerHelper())
                            .subscribe { _ ->
                                val entity =
                                    tempAdapter.data[findFirstCompletelyVisibleItemPosition]
                                if (aMap != null && entity != null) {
                                    // newLatLng recenters the map without changing the zoom level,
                                    // unlike moveCamera, which sets zoom 16.
                                    aMap?.moveCamera(CameraUpdateFactory.newLatLng(entity.latLng))
                                    // Redraws every marker with this card's hotel shown as
                                    // selected.
                                    initHotelMap(entity.hotelID)
                                }
                            })
                    }
                }
            }
        })
        return@lazy tempAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TextureMapView must receive the dialog's onCreate state before it can render.
        mMapView.onCreate(savedInstanceState)
    }

    fun build(checkInCity: CheckInCityBean?) {
        this.checkInCity = checkInCity
        setContentView(R.layout.dialog_hotel_list_map)
        show()
    }

    /**
     * Updates the first hotel whose ID matches. Its price is replaced only if priceInfo is
     * non-null, and its sale flag is always set. The whole list is then rebound and the markers
     * are redrawn with that hotel highlighted. Nothing happens if the list is empty or no ID
     * matches.
     */
    fun updateHotel(hotelId: String?, priceInfo: HotelPriceInfoEntity?, isSale: Boolean) {
        if (hotelList != null && hotelList?.isNotEmpty() == true) {
            for (hotel in hotelList!!) {
                if (StrUtil.equals(hotel.hotelID, hotelId)) {
                    if (priceInfo != null) {
                        hotel.priceInfo = priceInfo
                    }
                    hotel.isSale = isSale
                    hotelItemAdapter.setNewData(hotelList)
                    initHotelMap(hotel.hotelID)
                    break
                }
            }
        }
    }

    fun setHotelList(hotelList: MutableList<HotelInfoNewEntity>?): HotelListMapNewDialog {
        this.hotelList = hotelList
        return this
    }

    override fun initView() {
        // Stays hidden until initCheckInCity matches a city. The click below also requires
        // checkInCity to be set.
        tvSearch.visibility = View.GONE
        tvSearch.setOnClickListener {
            if (checkInCity != null && clickListener != null) {
                clickListener?.search(address, checkInCity!!, this)
            }
        }
    }

    /**
     * Maps a hotel ID to its list index and brings that card into view, first with an immediate
     * jump and then with a smooth scroll. An unknown ID gives -1, which is ignored.
     */
    private fun initHotelInfo(hotelId: String?) {
        val position = getHotelInfo(hotelId)
        if (position >= 0 && manager != null) {
            if (manager != null) {
                manager?.scrollToPosition(position)
            }
            if (manager != null) {
                manager?.smoothScrollToPosition(rvHotels, position)
            }
        }
    }

    private fun initMap() {
        // Guarded so the map settings and camera listener are set up only once per dialog.
        if (aMap == null) {
            aMap = mMapView.map
            val uiSetting = aMap?.uiSettings
            uiSetting?.isScrollGesturesEnabled = true //滑动
            uiSetting?.isZoomGesturesEnabled = true //缩放
            uiSetting?.isMyLocationButtonEnabled = false
            uiSetting?.isZoomControlsEnabled = false
            aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition) = Unit

                override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                    val target = cameraPosition.target
                    val mPosition1 = LatLonPoint(target.latitude, target.longitude)
                    // Runs AnimUtil.doAnimUpDown on the center pin with an offset of -15 dp over
                    // 500 ms, each time the camera settles.
                    AnimUtil.doAnimUpDown(ivLocation, -SizeUtils.dp2px(15f), 500L)
                    val mapSearch = MapSearch.getInstance(getActivity())
                    // Reverse-geocodes the new center. Once cities are cached they are matched
                    // right away; otherwise the list is loaded first, from the table or the
                    // network.
                    mapSearch.getFromLocationAsyn(mPosition1) { addressEntity ->
                        if (hotelCityList != null && hotelCityList!!.isNotEmpty()) {
                            initCheckInCity(hotelCityList!!, addressEntity)
                        } else {
                            getDomesticCityList(addressEntity)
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
        // The map must exist before moveCamera, which does nothing while aMap is null.
        initMap()
        if (hotelList != null && hotelList!!.size > 0) {
            // With hotels present, the view opens on the first hotel at zoom 16. Otherwise it asks
            // for fine location and, once granted, locates the device, reverse-geocodes that point
            // and moves there.
            moveCamera(hotelList!![0].latLng)
        } else {
            // RxPermissions is built from a FragmentActivity, so on any other activity the camera
            // is left where it is.
            if (getActivity() is androidx.fragment.app.FragmentActivity) {
                addSubscribe(RxPermissions((getActivity() as androidx.fragment.app.FragmentActivity)).request(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).subscribe { isGranted ->
                    if (isGranted) {
                        val mapLocation = MapLocation.getInstance(getActivity())
                        mapLocation.startLocation { mapLocationEntity ->
                            val mapSearch = MapSearch.getInstance(getActivity())
                            mapSearch.getFromLocationAsyn(mapLocationEntity.latLonPoint) { entity ->
                                if (entity != null) {
                                    moveCamera(entity.getlatLng())
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    override fun initData() {
        topBar.setTitle(ResUtils.getStrX(com.base.app.core.R.string.Hotel_x, checkInCity?.cityNameShow))
        // This is the first access of hotelItemAdapter, which triggers its lazy RecyclerView
        // setup.
        hotelItemAdapter.setNewData(hotelList)
        if (hotelList != null && hotelList!!.size > 0) {
            // The initial markers highlight the first hotel, matching the camera position chosen
            // in initEvent.
            initHotelMap(hotelList!![0].hotelID)
        }
    }

    /**
     * Linear search by hotel ID. The first match wins on duplicates, and -1 is returned for a null
     * list, an empty list or no match.
     */
    private fun getHotelInfo(hotelId: String?): Int {
        if (hotelList != null && hotelList!!.size > 0) {
            val size = hotelList!!.size
            for (index in 0 until size) {
                if (StrUtil.equals(hotelList!![index].hotelID, hotelId)) {
                    return index
                }
            }
        }
        return -1
    }

    internal fun initHotelMap(hotelId: String?) {
        // Every marker is removed and rebuilt, so each call redraws the whole set of markers.
        aMap?.clear()
        var currentHotel: HotelInfoNewEntity? = null
        if (hotelList != null && hotelList!!.size > 0) {
            for (hotel in hotelList!!) {
                if (StrUtil.notEquals(hotel.hotelID, hotelId)) {
                    aMap?.addMarker(getMarkerView(hotel, false))
                } else {
                    // If several hotels share the ID, the last one is highlighted and the earlier
                    // ones get no marker.
                    currentHotel = hotel
                }
            }
        }
        if (currentHotel != null) {
            // The selected hotel's marker is added after all the others.
            aMap?.addMarker(getMarkerView(currentHotel, true))
        }
        // Re-registered on each redraw. A marker's title holds its hotel ID, so a tap scrolls the
        // strip to that hotel and highlights it. Returning true consumes the tap.
        aMap?.setOnMarkerClickListener {
            it.hideInfoWindow()
            initHotelInfo(it.title)
            initHotelMap(it.title)
            true
        }
    }

    /**
     * Renders an inflated layout into the marker icon. The label is currency symbol, price and the
     * "From" text, with both text parts at 0.8 relative size. A hotel without priceInfo shows 0.0.
     * Selected markers get the filled background, white text and no arrow; unselected ones get the
     * border, orange text and a visible arrow.
     */
    private fun getMarkerView(hotelInfo: HotelInfoNewEntity, isSelect: Boolean): MarkerOptions {
        val view = LayoutInflater.from(getActivity()).inflate(com.base.app.core.R.layout.map_marker, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val ivArrow = view.findViewById<ImageView>(R.id.iv_arrow)
        val price = hotelInfo.priceInfo?.displayPrice ?: 0.0
        TextSpanTools.create().addSection(getString(com.custom.widget.R.string.CNY))
            .setTextRelSizeSection(getString(com.custom.widget.R.string.CNY), 0.8f).addSection(StrUtil.doubleToStr(price))
            .addSection(getString(com.base.app.core.R.string.From))
            .setTextRelSizeSection(getString(com.base.app.core.R.string.From), 0.8F)
            .showIn(tvTitle)
        tvTitle.setBackgroundResource(if (isSelect) com.lib.app.core.R.drawable.amap_orange_bg else com.lib.app.core.R.drawable.amap_orange_border)
        tvTitle.setTextColor(getColor(if (isSelect) com.custom.widget.R.color.white else com.custom.widget.R.color.orange_1))
        ivArrow.visibility = if (isSelect) View.GONE else View.VISIBLE
        val options = MarkerOptions()
        options.position(hotelInfo.latLng)
        options.draggable(false)
        // The title carries the hotel ID that the marker click listener reads back.
        options.title(hotelInfo.hotelID)
        options.icon(BitmapDescriptorFactory.fromView(view))
        return options
    }

    private fun moveCamera(currentLatLng: LatLng?) {
        if (aMap != null && currentLatLng != null && aMap != null) {
            // Always zooms to level 16. The call does nothing while the map is uninitialized or
            // the target is null.
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 16f))
        }
    }

    /**
     * Always caches the city list, but replaces address and checkInCity only when
     * CityHandleUtil.queryHotelCity matches. The search button's visibility follows that match, so
     * a center outside every listed city hides it again.
     */
    internal fun initCheckInCity(hotelCityList: MutableList<CityMultiEntity>, address: MapAddressEntity?) {
        this.hotelCityList = hotelCityList
        val bean = CityHandleUtil.queryHotelCity(hotelCityList, address)
        if (bean != null) {
            this.address = address
            this.checkInCity = bean
        }
        tvSearch.visibility = if (bean != null) View.VISIBLE else View.GONE
    }

    private fun getDomesticCityList(address: MapAddressEntity?) {
        // The table query runs on the IO dispatcher, and the result is handled back in the
        // launching scope.
        launch {
            val cityList = withContext(Dispatchers.IO) {
                CityTableUtils.query(2)
            }
            // A null or empty table result falls back to the network request.
            if (cityList != null && cityList.size > 0) {
                hideLoading()
                initCheckInCity(CityHandleUtil.handleDomesticCityList(cityList, 0), address)
            } else {
                getNetworkDomesticCityList(address)
            }
        }
    }

    /**
     * Shows loading while the hotel city list is fetched. On success it converts the list, resets
     * the "HistoryHotel" preference to an empty list, saves the cities to table 2 on a background
     * thread so later lookups hit the table, and then matches the city. On failure it shows the
     * error message and leaves the search button as it was.
     */
    private fun getNetworkDomesticCityList(address: MapAddressEntity?) {
        showLoading()
        retrofit<List<CityHotelResult>> {
            api {
                NetHelper.getInstance().apiHotel().getHotleCityList()
            }
            onSuccess {
                hideLoading()
                val cityList = CityHandleUtil.handleHotelCityList(false, it.resultData)
                SPUtil.put("HistoryHotel", ArrayList<Any>())
                ThreadUtil.execute {
                    CityTableUtils.saveCitys(cityList, 2)
                }
                initCheckInCity(CityHandleUtil.handleDomesticCityList(cityList, 0), address)
            }
            onFailed { throwable: HSThrowable, _ ->
                hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /**
     * Anchored to the bottom, drawn full height, and using the popup-right animation style.
     */
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    override fun dismiss() {
        super.dismiss()
        // Releases the map view after the dialog closes, pairing with the onCreate forwarding.
        mMapView.onDestroy()
    }


    /**
     * An inner class, so binding can use the dialog's getActivity for image loading and tag views.
     */
    inner class HotelItemAdapter(data: MutableList<HotelInfoNewEntity>?) :
        LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(
            R.layout.adapter_hotel_list_map_item,
            data
        ) {
        /**
         * The card width is computed once per adapter from XUtils.getScreenWidth(0.9).
         */
        private val width = XUtils.getScreenWidth(0.9)
        override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
            val llHotelContainer = holder.getView<LinearLayout>(R.id.ll_hotel_container)
            // Each bind sets a 150 dp height and 3 dp side margins on the card container.
            val params = LinearLayout.LayoutParams(
                width, SizeUtils.dp2px(150f)
            )
            params.setMargins(SizeUtils.dp2px(3f), 0, SizeUtils.dp2px(3f), 0)
            llHotelContainer.layoutParams = params
            val ivHotel = holder.getView<ImageView>(R.id.iv_hotel)
            XGlide.getDefault().with(getActivity()).setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs)
                .setRadius(2).show(ivHotel, item.thumbNailUrl)
            // A hotel without priceInfo shows 0.0, matching the marker label.
            val price = item.priceInfo?.displayPrice ?: 0.0
            holder.setText(R.id.tv_hotel_name, item.chName)
                .setText(R.id.tv_hotel_address, item.address)
                .setText(R.id.tv_hotel_distance, item.distanceDescription)
                .setGone(R.id.tv_hotel_distance, StrUtil.isNotEmpty(item.distanceDescription))
                .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_price, StrUtil.doubleToStr(price))
            val flexHotelTag = holder.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)
            // Holders are reused, so old tags are removed before the current item's tags are
            // added. Otherwise they would pile up across binds.
            flexHotelTag.removeAllViews()
            if (item.tags != null && item.tags.size > 0) {
                item.tags.forEach { hotelTagUI ->
                    flexHotelTag.addView(
                        TextUtil.buildHotelTag(
                            getActivity(),
                            hotelTagUI.name,
                            hotelTagUI.color
                        )
                    )
                }
            }
            val flexHotelStart = holder.getView<FlexboxLayout>(R.id.flex_hotel_start)
            // The star row is hidden for a rating of zero or below, then cleared and refilled for
            // the current item.
            flexHotelStart.visibility = if (item.starRate <= 0) View.GONE else View.VISIBLE
            flexHotelStart.removeAllViews()
            TextUtil.setHotelStar(
                getActivity(),
                flexHotelStart,
                item.starRate,
                item.hotelStarLicence
            )
        }
    }


    /**
     * Callbacks to the host. Both receive the dialog so the host can act on it, for example by
     * calling updateHotel or dismiss. search is invoked only when a check-in city is known.
     */
    interface ClickListener {
        /**
         * 搜索当前城市的酒店
         * @param address 地址信息
         */
        fun search(
            address: MapAddressEntity?,
            checkInOfCity: CheckInCityBean,
            dialog: HotelListMapNewDialog
        )

        /**
         * 跳转到酒店详情
         * @param hotelInfo 当前酒店信息
         */
        fun skipHotel(hotelInfo: HotelInfoNewEntity, dialog: HotelListMapNewDialog)
    }

}
