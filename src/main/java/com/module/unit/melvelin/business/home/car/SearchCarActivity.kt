/*
 * Lets the user pick a trip address on an AMap map and returns it to the caller as a JSON
 * "address" extra with RESULT_OK. initData reads the incoming address and flags, centres the map,
 * and starts location lookup when no address was passed. When the camera stops moving, the
 * presenter is asked for the fence around the map centre, and searchFenceSuccess draws its
 * polygons and may open a list of child addresses to choose from. mapAddress, selectPostion,
 * selectMapAddress and isFromAddressSearch are shared by these paths. isFromAddressSearch lets a
 * camera move made by a selection skip the next fence search. An address is returned by the
 * confirm button, by the search dialog callback, or by onActivityResult with request code 200.
 */
package com.module.unit.melvelin.business.home.car

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.base.app.core.model.db.CityEntity
import com.base.app.core.third.map.MapLocation
import com.base.app.core.third.map.MapSearch
import com.base.app.core.third.map.entity.ChildAddressEntity
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.util.CityHandleUtil
import com.base.app.core.widget.city.PickerCity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.anim.AnimUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyCarSearchBinding
import com.module.unit.melvelin.dialog.home.car.AMapSearchDialog
import com.module.unit.melvelin.mvp.contract.car.CarSearchContract
import com.module.unit.melvelin.mvp.presenter.car.CarSearchPresenter
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.functions.Consumer

class SearchCarActivity : BaseMvpActy<ActyCarSearchBinding, CarSearchPresenter>(R.layout.acty_car_search), View.OnClickListener, AMap.OnCameraChangeListener, CarSearchContract.View {
    /**
     * The address shown in the tip and returned on confirm; showTipMarker overwrites it on every
     * call, including with null.
     */
    private var mapAddress: MapAddressEntity? = null
    private var title: String? = null
    private var cityList: List<CityEntity>? = null

    /**
     * isPointAddress and isDepartAddress come from the intent and are only passed on to the search
     * dialog.
     */
    private var isPointAddress = false
    private var isDepartAddress = false
    /**
     * Set by showSelectMarker so that the next onCameraChangeFinish redraws the tip instead of
     * starting another fence search; that handler clears it again.
     */
    private var isFromAddressSearch = false

    private var aMap: AMap? = null
    /**
     * Polygons currently on the map; null entries are kept when aMap is null and are skipped on
     * removal.
     */
    private val rolygons: MutableList<Polygon?> = ArrayList<Polygon?>()

    //选择
    var selectPostion: Int = 0
    /**
     * The parent address whose child list is showing; list clicks reuse it so the clicked position
     * indexes into the same children.
     */
    private var selectMapAddress: MapAddressEntity? = null

    override fun createBinding(): ActyCarSearchBinding {
        return ActyCarSearchBinding.inflate(layoutInflater)
    }

    /**
     * 创建控制器
     */
    override fun createPresenter(): CarSearchPresenter {
        return CarSearchPresenter()
    }

    /**
     * 显示选择
     */
    private fun showSelectMarker(isFromAddressSearch: Boolean, position: Int, mapAddress: MapAddressEntity?) {
        // Sets the selection before the list refresh, because convert compares each row against
        // selectPostion.
        this.selectPostion = position
        this.selectMapAddress = mapAddress
        selectAdapter.notifyDataSetChanged()

        // The flag is set before moveCamera so that the camera-finish callback for this move does
        // not search fences again.
        this.isFromAddressSearch = isFromAddressSearch
        val address: MapAddressEntity? = MapAddressEntity(position, mapAddress)

        //UI处理
        showTipMarker(address, false)

        aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(address!!.getLatitude(), address.getLongitude())))
        // Redraws the fences so the enclosure of the newly selected child gets the highlighted
        // fill.
        showPolygon(selectMapAddress)
    }

    /**
     * The lazy block reads title, isPointAddress and isDepartAddress on first use, so it must not
     * be touched before initData sets them; initData's build call is the first access.
     */
    private val aMapSearchDialog by lazy {
         AMapSearchDialog(this.context as Activity, { address: MapAddressEntity? ->
                    if (address != null) {
                        val intent: Intent = intent
                        intent.putExtra("address", JSONTools.objectToJson(address))
                        // The result goes on the launching intent. With a null address the
                        // activity still finishes, but no result is set.
                        setResult(RESULT_OK, intent)
                    }

                    finish()
                }
        ).setSearchMap(true)
                .setTitle(title)
                .setPointAddress(isPointAddress)
                .setDepartAddress(isDepartAddress)
    }

    /**
     * The first access also attaches the layout manager and adapter to rvAddressMenu, so the
     * RecyclerView is wired the first time showSelectMarker refreshes it.
     */
    private val selectAdapter by lazy {
        val adapter: SelectAdapter = SelectAdapter(ArrayList<ChildAddressEntity>())
        binding!!.rvAddressMenu.setLayoutManager(LinearLayoutManager(context))
        binding!!.rvAddressMenu.setHasFixedSize(true)
        binding!!.rvAddressMenu.setNestedScrollingEnabled(false)
        binding!!.rvAddressMenu.setAdapter(adapter)
        // A row click keeps the same parent and only moves the selection, which recentres the map
        // and recolours the fences.
        adapter.setOnItemClickListener { adapter, view, position -> showSelectMarker(true, position, this.selectMapAddress) }
        adapter
    }

    private inner class SelectAdapter(data: MutableList<ChildAddressEntity>) : BaseQuickAdapter<ChildAddressEntity, BaseViewHolder>(R.layout.u_adapter_car_select_item, data) {
        override fun convert(holder: BaseViewHolder, item: ChildAddressEntity) {
            // The row at selectPostion gets red_0 text and a visible check icon, and other rows
            // use text_2; rows only change when the adapter is notified.
            holder.setText(R.id.tv_item, item.getSubName())
                    .setTextColor(R.id.tv_item, getColor(if (selectPostion == holder.layoutPosition) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_2))
                    .setVisible(R.id.iv_select, selectPostion == holder.layoutPosition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs the saved state forwarded here, and the other lifecycle methods below
        // forward in the same way.
        binding!!.gdmapView.onCreate(savedInstanceState)
    }

    override fun initEvent() {
        super.initEvent()
        binding!!.tvCityName.setOnClickListener(this)
        binding!!.tvSearch.setOnClickListener(this)
        binding!!.llLocation.setOnClickListener(this)
        binding!!.tvConfirm.setOnClickListener(this)

        // The child-address panel stays hidden until a fence result with children arrives.
        binding!!.llAddressContainer.setVisibility(View.GONE)

        initMap()
    }

    private fun initMap() {
        // Runs only once; later calls keep the existing map and listener.
        if (aMap == null) {
            aMap = binding!!.gdmapView.getMap()

            val uiSettings = aMap!!.getUiSettings()
            uiSettings.setScrollGesturesEnabled(true)
            uiSettings.setZoomGesturesEnabled(true)
            // The built-in location and zoom buttons are off because llLocation provides location,
            // and pinch and drag gestures stay on.
            uiSettings.setMyLocationButtonEnabled(false)
            uiSettings.setZoomControlsEnabled(false)

            if (aMap != null) {
                aMap!!.setOnCameraChangeListener(this)
                aMap!!.setCustomMapStyle(CustomMapStyleOptions().setEnable(true).setStyleId("YOUR_AMAP_STYLE_ID"))
            }
        }
    }

    /**
     * Removes all previous polygons, then adds one per enclosure of mapAddress; a null address or
     * an empty enclosure list leaves the map without fences.
     */
    private fun showPolygon(mapAddress: MapAddressEntity?) {
        for (polygon in rolygons) {
            if (null != polygon) {
                polygon.remove()
            }
        }

        rolygons.clear()
        this.selectMapAddress = mapAddress
        // The child id at selectPostion decides the fill. With enclosures A, B and C and selected
        // child id B, only B gets polygon_1 and the others get polygon_2.
        val selectChildId: String? = mapAddress?.getSelectChildId(selectPostion)
        if (mapAddress?.getEnclosures() != null && mapAddress.getEnclosures().size > 0) {
            for (enclosuresEntity in mapAddress.getEnclosures()) {
                val polygonOptions: PolygonOptions = PolygonOptions()
                polygonOptions.addAll(enclosuresEntity.getLatLngs())
                polygonOptions.strokeWidth(6f) // 多边形的边框
                        .strokeColor(ContextCompat.getColor(context, com.custom.widget.R.color.polygon))// 边框颜色
                        .fillColor(ContextCompat.getColor(context, if (StrUtil.equals(enclosuresEntity.getId(), selectChildId)) com.custom.widget.R.color.polygon_1 else com.custom.widget.R.color.polygon_2)) // 多边形的填充色

                rolygons.add(aMap?.addPolygon(polygonOptions))
            }
        }
    }

    /**
     * Hides the child list and shows the pin again; polygons are removed only when asked, so
     * confirming a child keeps the fences visible.
     */
    internal fun hideMarker(isRolygonsClear: Boolean) {
        if (isRolygonsClear) {
            for (polygon in rolygons) {
                if (null != polygon) {
                    polygon.remove()
                }
            }
            rolygons.clear()
        }

        binding!!.llAddressContainer.setVisibility(View.GONE)
        binding!!.ivLocation.setVisibility(View.VISIBLE)
    }

    override fun initData() {
        val intent: Intent? = intent
        mapAddress = IntentHelper.getJsonExtra(intent, "address", MapAddressEntity::class.java, null)
        title = IntentHelper.getString(intent, "title")

        // isPointAddress defaults to true and isDepartAddress to false when the extras are absent.
        isPointAddress = IntentHelper.getBoolean(intent, "isPointAddress", true)
        isDepartAddress = IntentHelper.getBoolean(intent, "isDepartAddress", false)

        // The search hint is the departure text only when the title equals the Departure_1 string;
        // any other title, including none, gets the arrival hint.
        if (StrUtil.equals(title, getString(com.base.app.core.R.string.Departure_1))) {
            binding!!.tvSearch.setHint(getString(com.base.app.core.R.string.PleaseEnterTheDepartAddress))
        } else {
            binding!!.tvSearch.setHint(getString(com.base.app.core.R.string.PleaseEnterTheArriveAddress))
        }

        // Asynchronous; the result arrives in getCitySuccess and fills cityList for the city
        // picker.
        mPresenter!!.getCity()

        // First access of the lazy dialog, which happens after the intent values above are read.
        // The dialog gets an empty city name when no address was passed.
        aMapSearchDialog.build(mapAddress?.getCityName() ?: "")
        if (mapAddress == null) {
            startLocation()
        }

        showTipMarker(mapAddress, false)
        // Zoom level 17 is used here and at every other point where the map is centred on a chosen
        // city or location.
        if (aMap != null && mapAddress != null) {
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(mapAddress!!.getlatLng(), 17f))
        }
    }

    /**
     * 展示提示框
     */
    private fun showTipMarker(mapEntity: MapAddressEntity?, isJump: Boolean) {
        // The city label falls back to a fixed city text when the address is null. The address
        // fields keep their old text in that case, but the floating label is hidden.
        this.mapAddress = mapEntity
        binding!!.tvCityName.setText(if (null == mapAddress) "上海" else mapAddress!!.getCityName())
        if (null != mapEntity) {
            binding!!.tvAddress.setText(mapEntity.getAddress())
            binding!!.tvAddressDesc.setText(mapEntity.getAddressDetail())
        }

        binding!!.tvLocationAddress.setVisibility(if (mapEntity != null && StrUtil.isNotEmpty(mapEntity.getAddress())) View.VISIBLE else View.GONE)
        binding!!.tvLocationAddress.setText(if (mapEntity != null) mapEntity.getAddress() else "")
        // isJump is used for new locations and city changes: the pin moves up and down by 10 dp
        // over 500 ms, and the label fades in over 200 ms.
        if (isJump) {
            AnimUtil.doAnimUpDown(binding!!.ivLocation, -SizeUtils.dp2px(10f), 500)
            AnimUtil.doAnimAlpha(binding!!.tvLocationAddress, 0f, 1f, 200)
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tv_city_name) {
            // When the city list is not loaded yet, this tap only requests it; the user must tap
            // again after getCitySuccess.
            if (null == cityList || cityList!!.size <= 0) {
                mPresenter!!.getCity()
                return
            }

            //城市选择
            val that: SearchCarActivity = this
            // Only the domestic list is offered (the international list is empty), with business
            // type 14.
            PickerCity.instance
                    .setDomesticCityList(CityHandleUtil.handleDomesticCityList(cityList, 0))
                    .setIntlCityList(ArrayList())
                    .setIntlInit(false)
                    .setBusinessType(14)
                    .setCityPopListener { info ->
                        if (StrUtil.notEquals(that.mapAddress?.getCityName() ?: "", info!!.cityName)) {
                            // Only a different city clears the address, geocodes the new city
                            // name, shows its result with the jump animation and zooms to it;
                            // picking the same city does nothing.
                            that.mapAddress = null

                            that.binding!!.tvCityName.setText(info.cityName)

                            val search: MapSearch? = MapSearch.getInstance(that.context)
                            search!!.getFromLocationNameAsyn(info.cityName!!.trim()) { address -> that.showTipMarker(address, true)
                                if (that.aMap != null) {
                                    that.aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng((address as MapAddressEntity).getLatitude(), address.getLongitude()), 17f))
                                }
                            }
                        }
                    }
                    .show(this.context, this.getString(com.base.app.core.R.string.SelectCity))
        } else if (id == R.id.tv_search) {
            aMapSearchDialog.show(mapAddress?.getCityName() ?: "")
        } else if (id == R.id.ll_location) {
            startLocation()
        } else if (id == R.id.tv_confirm) {
            val intent: Intent? = intent
            // Returns whatever mapAddress holds at this moment, which may be a selected child
            // address or the last fence result.
            intent!!.putExtra("address", JSONTools.objectToJson(mapAddress))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 定位
     */
    private fun startLocation() {
        // The permission subscription is registered with addSubscribe so that it is tracked
        // together with the activity's other subscriptions.
        this.addSubscribe(
                RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(Consumer { aBoolean: Boolean? ->
                    if (aBoolean!!) {
                        val location: MapLocation = MapLocation.getInstance(context)
                        val that: SearchCarActivity = this
                        // Location results without a city name are ignored, so the map stays where
                        // it was.
                        location.startLocation { address ->
                            if (address != null && StrUtil.isNotEmpty(address.getCityName())) {
                                that.showTipMarker(address, true)
                                if (that.aMap != null) {
                                    that.aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(address.getLatitude(), address.getLongitude()), 17f))
                                }
                            }
                        }
                    } else {
                        // When permission is denied, a default address built by
                        // MapAddressEntity(true) is shown and centred instead.
                        val defaultEntity: MapAddressEntity = MapAddressEntity(true)
                        this.showTipMarker(defaultEntity, true)
                        if (aMap != null) {
                            aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(defaultEntity.getLatitude(), defaultEntity.getLongitude()), 17f))
                        }
                    }
                })
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Two kinds of result are handled. A collection result is forwarded to the open dialog,
        // with collectionType defaulting to 0, and a non-collection result with request code 200
        // is returned to the caller. Anything else, or a result without an address, is ignored.
        val isCollection: Boolean = IntentHelper.getBoolean(data, "isCollection", false)
        val address: MapAddressEntity? = IntentHelper.getJsonExtra(data, "address", MapAddressEntity::class.java, null)
        if (isCollection && aMapSearchDialog.isShowing() && null != address) { // 收藏
            val collectionType: Int = IntentHelper.getInt(data, "collectionType", 0)
            aMapSearchDialog.setCollectionAddress(collectionType, address)
        } else if (!isCollection && requestCode == 200 && null != address) { //  收藏地址回调
            // The dialog is closed before finishing, and the chosen address replaces any current
            // one as the result.
            aMapSearchDialog.dismiss()
            val intent: Intent? = intent
            intent!!.putExtra("address", JSONTools.objectToJson(address))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 获取地址数据
     */
    override fun searchFenceSuccess(mapAddress: MapAddressEntity?) {
        val that: SearchCarActivity = this
        // handAddressChild clears the old fences and selection first. The callback fires at once
        // when there are no children; otherwise it fires only after a child is confirmed.
        handAddressChild(mapAddress) { address ->
            that.showTipMarker(address, false)
            if (that.aMap != null) {
                that.aMap!!.moveCamera(CameraUpdateFactory.newLatLng(address?.getlatLng()))
            }
        }
        // Redraws after showSelectMarker has set selectPostion, so the default child's enclosure
        // is highlighted.
        showPolygon(mapAddress)
    }

    private fun handAddressChild(mapAddress: MapAddressEntity?, callback: (MapAddressEntity?) -> Unit) {
        hideMarker(true)

        // Without an address, position 0 is used and there is no default child, so
        // isFromAddressSearch stays false.
        val position: Int = if (null == mapAddress) 0 else mapAddress.getDefaultChildPostion()
        val defaultChild: ChildAddressEntity? = if (null == mapAddress) null else mapAddress.getDefaultChild()
        this.showSelectMarker(defaultChild != null, position, mapAddress)

        // With no children, the address is used as it stands; with children, the list opens and
        // the result waits for the confirm button.
        if (null == mapAddress || mapAddress.getChilds() == null || mapAddress.getChilds().size <= 0) {
            callback(mapAddress)
        } else {
            binding!!.llAddressContainer.setVisibility(View.VISIBLE)
            selectAdapter.setNewData(mapAddress.getChilds())

            val that: SearchCarActivity? = this
            // The listener is replaced on every fence result, so confirm always uses the latest
            // parent and the current selectPostion. ClickDelayUtils.isFastDoubleClick guards it
            // against rapid repeat taps.
            binding!!.tvAddressConfirm.setOnClickListener { view: View? ->
                ClickDelayUtils.isFastDoubleClick {
                    if (that!!.selectPostion >= 0) {
                        that.hideMarker(false)
                        // Builds the returned address from the parent and the chosen child, then
                        // hands it to the caller's callback.
                        callback(MapAddressEntity(mapAddress, mapAddress.getChild(that.selectPostion)))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding!!.gdmapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding!!.gdmapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding!!.gdmapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding!!.gdmapView.onSaveInstanceState(outState)
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
        // The floating label is hidden while the map moves, and the finish handler brings it back
        // or replaces it.
        binding!!.tvLocationAddress.setVisibility(View.GONE)
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        // The target is the map centre under the pin; the fence search for it ends in
        // searchFenceSuccess.
        val target: LatLng = cameraPosition!!.target
        if (!isFromAddressSearch) {
            mPresenter!!.searchAddressFence(target)
        } else {
            isFromAddressSearch = false
            // A selection-driven move is consumed here, so the next user drag searches again.
            showTipMarker(mapAddress, false)
        }
    }

    /**
     * 城市数据
     */
    override fun getCitySuccess(cityList: List<CityEntity>) {
        // Caches the list for the city picker and also gives it to the search dialog.
        this.cityList = cityList
        aMapSearchDialog.setCityList(cityList)
    }

    override fun isFinishOnBackPressed(): Boolean {
        return super.isFinishOnBackPressed()
    }
}
