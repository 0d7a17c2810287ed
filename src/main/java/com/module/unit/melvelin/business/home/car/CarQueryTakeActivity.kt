/*
 * Runs the ride-hailing booking screen on an AMap map, where the pickup point comes from panning
 * the map, searching, or the device location, and the destination comes from a search screen.
 * initData reads the launch intent and asks the presenter for permissions, car settings and any
 * order in progress. getCarSettingSuccess loads scenes and the two tab policies, then starts
 * location. Camera moves lead to fence lookups whose results go through handAddressChild, which
 * draws polygons and lists child addresses. toQuery launches the query once both addresses exist
 * and, in reservation mode, a time. carQueryType, selectPostion and isFromAddressMove are state
 * shared across these callbacks.
 */
package com.module.unit.melvelin.business.home.car

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.base.app.core.model.entity.car.CarPlatformEntity
import com.base.app.core.model.entity.car.CarPolicyEntity
import com.base.app.core.model.entity.car.CarQueryBean
import com.base.app.core.model.entity.car.CarQueryInitEntity
import com.base.app.core.model.entity.car.CarTravelingOrderEntity
import com.base.app.core.model.entity.other.NoticeResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.rank.TravelRankSceneEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.PermissionsEntity
import com.base.app.core.model.manage.permissions.home.CarPermissionEntity
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.third.map.MapLocation
import com.base.app.core.third.map.MapSearch
import com.base.app.core.third.map.entity.ChildAddressEntity
import com.base.app.core.third.map.entity.MapAddressEntity
import com.base.app.core.widget.calendar.util.DateTools
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.configlayer.data.AdImgEntity
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayoutManager
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.AppUtils
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.text.TextSpanTools
import com.lib.app.core.tool.text.TextSpanUtil
import com.lib.app.core.widget.HsAlertTopDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.RouterCenter
import com.module.unit.melvelin.business.home.car.adapter.CarPlatformAdapter
import com.module.unit.melvelin.databinding.ActyCarQueryTakeBinding
import com.module.unit.melvelin.dialog.common.TravelRankDialog
import com.module.unit.melvelin.dialog.home.car.BottomTimeDialog
import com.module.unit.melvelin.dialog.home.car.CarSceneDialog
import com.module.unit.melvelin.dialog.home.car.entity.CarTimeEntity
import com.module.unit.melvelin.mvp.contract.car.CarQueryContract
import com.module.unit.melvelin.mvp.presenter.car.CarQueryPresenter
import com.tbruyelle.rxpermissions3.RxPermissions
import java.util.ArrayList

/**
 * Listens to its own rows as View.OnClickListener, receives presenter results through
 * CarQueryContract.View, and follows map pans as the AMap camera listener.
 */
class CarQueryTakeActivity : BaseMvpActy<ActyCarQueryTakeBinding, CarQueryPresenter>(R.layout.acty_car_query_take), View.OnClickListener, CarQueryContract.View, AMap.OnCameraChangeListener {

    /**
     * Reservation time from BottomTimeDialog; it stays null until picked, and toQuery requires it
     * only when carQueryType is not 1.
     */
    private var carTime: CarTimeEntity? = null

    /**
     * 1 means the immediate tab (rb_now) and any other value means the reservation tab (rb_order);
     * initTab is where it changes, and it picks the policy, the time row and the departure time.
     */
    var carQueryType: Int = 1
    private var selectScene: TravelRankSceneEntity? = null

    /**
     * Both policies are filled together in getCarSettingSuccess; the selectPlatform getter picks
     * one by carQueryType.
     */
    private var selectPlatformNow: CarPolicyEntity? = null
    private var selectPlatformOrder: CarPolicyEntity? = null

    /**
     * Pickup address; showTipMarker overwrites it on every call, including with null.
     */
    var fromAddress: MapAddressEntity? = null
    /**
     * Destination; toQuery clears it after each launch, so every new query needs a new
     * destination.
     */
    private var toAddress: MapAddressEntity? = null

    /**
     * City from reverse geocoding in startLocation; it is forwarded to the flight and train query
     * screens.
     */
    var curCityName: String? = null
    var aMap: AMap? = null

    /**
     * Read from the intent; when empty, tab visibility comes from the permission calls in
     * initData. It is passed into the query bean and to the flight/train screens.
     */
    private var oaAuthCode: String? = null
    /**
     * Polygons now drawn on the map, kept so showPolygon and hideMarker(true) can remove them
     * before the next drawing.
     */
    private val rolygons: MutableList<Polygon?> = ArrayList()
    private var sceneList: List<TravelRankSceneEntity>? = null
    /**
     * Address whose child list is shown; an item click passes it back into showSelectMarker with
     * the new index.
     */
    private var selectMapAddress: MapAddressEntity? = null
    /**
     * Index of the chosen child address; SelectAdapter.convert reads it to highlight a row,
     * showPolygon reads it to pick the filled enclosure, and the confirm button ignores it when
     * negative.
     */
    var selectPostion: Int = 0
    /**
     * Set before a code-driven camera move so the next onCameraChangeFinish skips the fence lookup
     * once, clears the flag and only redraws the centre marker.
     */
    private var isFromAddressMove = false

    override fun createBinding(): ActyCarQueryTakeBinding {
        return ActyCarQueryTakeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CarQueryPresenter {
        return CarQueryPresenter()
    }

    /**
     * Lazily created, so it first touches binding.rvPlatform when first used; it must not be
     * accessed before the binding exists.
     */
    private val platformAdapter by lazy {
        CarPlatformAdapter(ArrayList<CarPlatformEntity>()).apply {

            setOnItemChildClickListener { adapter, row, position ->
                val item = adapter.getItem(position) as? CarPlatformEntity
                if (null == item) {
                    return@setOnItemChildClickListener
                }
                when (row.id) {
                    R.id.ll_platform_container -> {
                        // Stores the tapped platform in the current tab's policy so toQuery sends
                        // it; when that policy is null the assignment is skipped.
                        this@CarQueryTakeActivity.selectPlatform?.selectPlatform = item
                        // Inside apply this resolves to the adapter's own setSelectPlatform, which
                        // takes the platform entity, so only the highlight in the list changes.
                        setSelectPlatform(item)
                    }

                    R.id.iv_warning -> {
                        HsAlertWarnDialog(this@CarQueryTakeActivity.context as Activity, item.description).build()
                    }
                }
            }

            binding.rvPlatform.run {
                layoutManager = FlexboxLayoutManager(this@CarQueryTakeActivity.context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    /**
     * Lazily attaches the child-address list to rvAddressMenu; tapping row n re-runs
     * showSelectMarker with position n and the same selectMapAddress.
     */
    private val selectAdapter by lazy {
        SelectAdapter(ArrayList()).apply {
            binding.rvAddressMenu.run {
                layoutManager = LinearLayoutManager(this@CarQueryTakeActivity.context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
            setOnItemClickListener { adapter, view, position ->
                showSelectMarker(true, position, selectMapAddress)
            }
        }
    }

    /**
     * Policy of the visible tab: selectPlatformNow when carQueryType is 1, otherwise
     * selectPlatformOrder.
     */
    private val selectPlatform: CarPolicyEntity?
        get() = if (1 == carQueryType) {
            selectPlatformNow
        } else {
            selectPlatformOrder
        }

    @SuppressLint("SetTextI18n")
    private fun showSelectMarker(isFromAddressMove: Boolean, selectPostion: Int, mapAddress: MapAddressEntity?) {
        this.selectPostion = selectPostion
        this.selectMapAddress = mapAddress

        // Every row is rebound because convert compares each row against selectPostion.
        selectAdapter.notifyDataSetChanged()
        // Set before moveCamera so the camera-finish callback that follows this move does not
        // start another fence lookup when the flag is true.
        this.isFromAddressMove = isFromAddressMove
        val entity = MapAddressEntity(selectPostion, mapAddress).apply {
            showTipMarker(this, false)
        }

        aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(entity.latitude, entity.longitude)))
        // Runs after selectPostion is stored so the fence of the newly chosen child gets the
        // highlight fill.
        showPolygon(selectMapAddress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view takes its saved state here; onResume, onPause, onSaveInstanceState and
        // onDestroy below forward the matching calls.
        binding.gdmapView.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        super.initEvent()
        binding.run {
            llLocationAddress.setOnClickListener(this@CarQueryTakeActivity)
            llDepartAddress.setOnClickListener(this@CarQueryTakeActivity)
            llArriveAddress.setOnClickListener(this@CarQueryTakeActivity)
            llTimeCar.setOnClickListener(this@CarQueryTakeActivity)
            llSceneCar.setOnClickListener(this@CarQueryTakeActivity)
            // Asks for the travel standard; getCarTravelStandardSuccess shows it for the current
            // scene.
            topBarContainer.setRightClickListener {
                mPresenter.getCarTravelStandard(RankTravelerParams(1, ""))
            }

            initSelectAddressDialog(false)

            // Default look with no trip in progress; getCarProgressInfoSuccess switches to the
            // gradient and the driving banner when an order id exists.
            llCarBottomContainer.setBackgroundResource(com.custom.widget.R.color.transparent)
            llCarDrivingContainer.visibility = View.GONE
            llSecurityCenter.setOnClickListener { startActivity(Intent(context, CarSecurityCenterActy::class.java)) }
            llLocation.setOnClickListener {
                // Relocating closes the child-address list before the location result moves the
                // map.
                initSelectAddressDialog(false)
                startLocation()
            }

            // The flight and train buttons open another screen and call initTab with the current
            // type first, so rb_now or rb_order is checked again when the user returns. Checking
            // those buttons fires this listener again with rb_now or rb_order, which only
            // reapplies initTab.
            rgTabs.setOnCheckedChangeListener { group, checkedId ->

                val intent = Intent().apply {
                    putExtra("oaAuthCode", oaAuthCode)
                }

                when (checkedId) {
                    R.id.rb_flight_query -> {
                        initTab(carQueryType)

                        intent.setClass(context, CarQueryFlightActivity::class.java)
                        intent.putExtra("curCityName", curCityName)
                        startActivity(intent)
                    }
                    R.id.rb_train_query -> {
                        initTab(carQueryType)

                        intent.setClass(context, CarQueryTrainActivity::class.java)
                        intent.putExtra("curCityName", curCityName)
                        startActivity(intent)
                    }
                    R.id.rb_now -> initTab(1)
                    R.id.rb_order -> initTab(2)
                }
            }


            initMap()
        }
    }

    /**
     * Shows either the child-address list or the bottom booking panel with the security/location
     * buttons, never both.
     */
    private fun initSelectAddressDialog(isShow: Boolean) {
        binding.run {
            llSelectAddressContainer.visibility = if (isShow) View.VISIBLE else View.GONE
            llCarBottomContainer.visibility = if (isShow) View.GONE else View.VISIBLE
            llSecurityCenterAndLocation.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    /**
     * Runs once because of the null check; it enables pan and zoom gestures, hides the built-in
     * buttons and routes camera events to this activity.
     */
    private fun initMap() {
        if (aMap == null) {
            aMap = binding.gdmapView.map.apply {
                uiSettings.apply {
                    isScrollGesturesEnabled = true
                    isZoomGesturesEnabled = true
                    isMyLocationButtonEnabled = false
                    isZoomControlsEnabled = false
                }

                setOnCameraChangeListener(this@CarQueryTakeActivity)
            }
        }
    }

    //固定标记（中间的标记）
    @SuppressLint("SetTextI18n")
    fun showTipMarker(address: MapAddressEntity?, isJump: Boolean) {
        fromAddress = address
        address?.run {
            //起点位置
            TextSpanUtil.create(context)
                    .addSection(com.base.app.core.R.string.YouWill)
                    .addSection(" ")
                    .addForeColorSection(this.address, com.custom.widget.R.color.blue_12)
                    .addSection(" ")
                    .addSection(com.base.app.core.R.string.Departure)
                    .showIn(binding.tvDepartAddress)
        }

        binding.run {
            llLocationAddress.visibility = if (null != address && StrUtil.isNotEmpty(address.address)) View.VISIBLE else View.GONE
            //中间位置的地址
            tvLocationAddress.text = address?.address ?: ""


            if (isJump) {
                //中间标记跳动
                AnimUtil.doAnimUpDown(ivLocation, -SizeUtils.dp2px(15f), 500)
                AnimUtil.doAnimAlpha(llLocationAddress, 0f, 1f, 300)
            }
        }
    }

    //绘制围栏
    @SuppressLint("SetTextI18n")
    private fun showPolygon(mapAddress: MapAddressEntity?) {
        // Old fences are always removed first, so null or empty enclosures leave the map without
        // polygons.
        for (polygon in rolygons) {
            polygon?.remove()
        }

        rolygons.clear()
        // Uses selectPostion as just stored by showSelectMarker; a null mapAddress gives a null
        // id, so no enclosure matches.
        val selectChildId = mapAddress?.getSelectChildId(selectPostion)
        if (mapAddress?.enclosures != null && mapAddress.enclosures.size > 0) {
            for (entity in mapAddress.enclosures) {
                val polygonOptions = PolygonOptions().apply {
                    addAll(entity.latLngs)
                    strokeWidth(6f)
                    strokeColor(ContextCompat.getColor(context, com.custom.widget.R.color.polygon))
                    // The enclosure whose id equals the selected child's id is filled with
                    // polygon_1, every other one with polygon_2.
                    fillColor(ContextCompat.getColor(context, if (StrUtil.equals(entity.id, selectChildId)) com.custom.widget.R.color.polygon_1 else com.custom.widget.R.color.polygon_2))
                }
                // The addPolygon result is kept, or null when aMap is null, so the next redraw can
                // remove it.
                rolygons.add(aMap?.addPolygon(polygonOptions))
            }
        }
    }

    /**
     * Removes the fences only when asked; it always closes the child list and reopens the bottom
     * panel, and the centre marker stays as it is.
     */
    fun hideMarker(isRolygonsClear: Boolean) {
        if (isRolygonsClear) {
            for (polygon in rolygons) {
                polygon?.remove()
            }
            rolygons.clear()
        }

        initSelectAddressDialog(false)
    }

    override fun initData() {
        intent.run {
            oaAuthCode = IntentHelper.getString(this, "oaAuthCode")

            // The local value shadows the field; initTab stores it. isOrderBefore opens in
            // reservation mode and hides rbNow, which leaves only the reservation tab.
            val carQueryType = if (IntentHelper.getBoolean(this, "isOrderBefore", false)) 2 else 1
            initTab(carQueryType)
            if (2 == carQueryType) {
                binding.rbNow.visibility = View.GONE
            }
        }

        // Without oaAuthCode the cached permissions set the tab visibility at once, and the
        // presenter's fresh answer reapplies it through getPermissionSuccess.
        if (StrUtil.isEmpty(oaAuthCode)) {
            getPermissionSuccess(PermissionsManage.getInstance().permissionsInfo)
            mPresenter.getPermission()
        }

        //获取车辆配置信息
        mPresenter.getCarSetting(oaAuthCode)
        mPresenter.getCarProgressInfo()
    }

    /**
     * Opens no dialog when there are no scenes. With isLocation, location starts only from the
     * dialog's pick callback.
     */
    private fun chooseScene(isLocation: Boolean = false) {
        val list = sceneList ?: ArrayList()
        if (list.size > 0) {
            CarSceneDialog(context as Activity, { entity ->
                setSelectScene(entity)
                if (isLocation) {
                    startLocation()
                }
            }).build(selectScene, list)
        }
    }

    /**
     * The hint shows only while there is no scene name; a chosen scene is written as the CarScene
     * label plus the name in blue, and null clears the text.
     */
    private fun setSelectScene(selectScene: TravelRankSceneEntity?) {
        this.selectScene = selectScene

        val name = this.selectScene?.name ?: ""

        binding.tvSceneCar.hint = if (StrUtil.isNotEmpty(name)) ""
        else ResUtils.getStr(com.base.app.core.R.string.PleaseSelectTheCarScene)

        if (this.selectScene != null) {
            TextSpanTools.create(ResUtils.getStr(com.base.app.core.R.string.CarScene))
                    .addSection(" ")
                    .addTextColorSection(name, ContextCompat.getColor(context, com.custom.widget.R.color.blue_12)).showIn(binding.tvSceneCar)
        } else {
            binding.tvSceneCar.text = ""
        }
    }

    /**
     * The platform row shows only for a non-null policy with isShowPlatform; the adapter gets that
     * policy's selection and its supported platforms, or nulls.
     */
    private fun setSelectPlatform(selectPlatform: CarPolicyEntity?) {
        binding.llPlatform.visibility = if (null != selectPlatform && selectPlatform.isShowPlatform) View.VISIBLE else View.GONE
        platformAdapter.run {
            setSelectPlatform(selectPlatform?.selectPlatform)
            setNewData(selectPlatform?.supportPlatforms)
        }
    }

    @SuppressLint("CheckResult")
    private fun startLocation() {
        showLoading(true)

        val dialog = HsAlertTopDialog(context as Activity, com.base.app.core.R.string.LocationContent).setTitleId(com.base.app.core.R.string.LocationTitle)
        if (AppUtils.lacksPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            dialog.build()
        }
        addSubscribe(RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe {
            dialog.dismiss()
            if (it) {
                MapLocation.getInstance(context).apply {
                    startLocation { location ->
                        hideLoading()
                        MapSearch.getInstance(context).getFromLocationAsyn(location.getLatLonPoint()) { address ->
                            curCityName = address?.cityName
                            // initTab below uses this geocoded address for the departure text;
                            // showTipMarker then replaces fromAddress with the location object
                            // itself.
                            fromAddress = address

                            initTab(carQueryType)

                            showTipMarker(location, true)
                            // Unless isFromAddressMove is set, the finish of this camera move
                            // sends the centre point to searchAddressFence.
                            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15f))
                        }
                    }
                }
            } else {
                hideLoading()
                MapAddressEntity(true).apply {
                    showTipMarker(this, true)
                    aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 15f))
                }
                ToastUtils.showShort(com.base.app.core.R.string.SystemPermissionLocation)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun initTab(carQueryType: Int) {
        this.carQueryType = carQueryType
        if (1 == this.carQueryType) {
            setSelectPlatform(selectPlatformNow)
            binding.rbNow.isChecked = true
        } else {
            setSelectPlatform(selectPlatformOrder)
            binding.rbOrder.isChecked = true
        }


        if (null != this.fromAddress) {
            TextSpanUtil.create(context)
                    .addSection(com.base.app.core.R.string.YouWill)
                    .addSection(" ")
                    .addForeColorSection(this.fromAddress?.address, com.custom.widget.R.color.blue_12)
                    .addSection(" ")
                    .addSection(com.base.app.core.R.string.Departure)
                    .showIn(binding.tvDepartAddress)
        } else {
            binding.tvDepartAddress.text = ""
        }

        binding.tvArriveAddress.text = this.toAddress?.address ?: ""
        binding.llTimeCar.visibility = if (this.carQueryType != 1) View.VISIBLE else View.GONE
        binding.tvTimeCar.text = if (null != this.carTime)
            StrUtil.appendTo(this.carTime?.getYMDHHMIN(), " ", ResUtils.getStr(com.base.app.core.R.string.UseCar))
        else ""
    }

    /**
     * Debounced, so a fast double tap is dropped. The pickup rows and the destination row open
     * SearchCarActivity with request codes 100 and 200, and the current address goes along as
     * JSON. Picking a time stores it, writes title, hour and Car label, then tries toQuery.
     */
    override fun onClick(row: View) {
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }

        when (row.id) {
            R.id.ll_depart_address, R.id.ll_location_address -> {
                Intent(context, SearchCarActivity::class.java).apply {
                    putExtra("address", JSONTools.objectToJson(fromAddress))
                    putExtra("title", ResUtils.getStr(com.base.app.core.R.string.Departure_1))
                    putExtra("isPointAddress", false)
                    putExtra("isDepartAddress", true)
                    startActivityForResult(this, 100)
                }
            }

            R.id.ll_arrive_address -> {
                Intent(context, SearchCarActivity::class.java).apply {
                    putExtra("address", JSONTools.objectToJson(this@CarQueryTakeActivity.toAddress))
                    putExtra("title", ResUtils.getStr(com.base.app.core.R.string.ArriveAddress))
                    startActivityForResult(this, 200)
                }
            }

            R.id.ll_time_car -> {
                BottomTimeDialog(context as Activity, { time ->
                    carTime = time

                    TextSpanUtil.create(context)
                            .addSection(carTime!!.title)
                            .addSection(" ")
                            .addForeColorSection(carTime!!.getHHMIN(), com.custom.widget.R.color.blue_12)
                            .addSection(" ")
                            .addSection(com.base.app.core.R.string.Car)
                            .showIn(binding.tvTimeCar)

                    toQuery()
                }).setDefault(carTime).build()
            }

            R.id.ll_scene_car -> chooseScene()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.gdmapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.gdmapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.gdmapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.gdmapView.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && data != null && data.hasExtra("address")) {
            isFromAddressMove = true

            val address = IntentHelper.getJsonExtra(data, "address", MapAddressEntity::class.java, null)
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(address?.getlatLng(), 15f))
            mPresenter.searchFence(address)
        } else if (requestCode == 200 && data != null && data.hasExtra("address")) {
            toAddress = IntentHelper.getJsonExtra(data, "address", MapAddressEntity::class.java, null)
            binding.tvArriveAddress.text = toAddress?.address
            toQuery()
        }
    }

    //地址围栏处理
    override fun searchFenceSuccess(mapAddress: MapAddressEntity?) {
        handAddressChild(mapAddress) { entity ->
            showTipMarker(entity, false)
            aMap?.moveCamera(CameraUpdateFactory.newLatLng(entity?.getlatLng()))
        }
    }

    /**
     * Clears the old fences and list, then selects the default child (index 0 for a null address).
     * The move skips the fence lookup only when a default child exists. With children, the list
     * opens and the callback waits for confirm. Example: three children with default 1 gives row 1
     * in red with its fence filled polygon_1; tapping row 2 then confirm calls back with child 2.
     * Without children the callback runs at once.
     */
    private fun handAddressChild(mapAddress: MapAddressEntity?, callback: (MapAddressEntity?) -> Unit) {
        hideMarker(true)

        val i = mapAddress?.defaultChildPostion ?: 0
        showSelectMarker(null != mapAddress?.getDefaultChild(), i, mapAddress)
        if (mapAddress?.childs != null && mapAddress.childs.size > 0) {
            initSelectAddressDialog(true)
            selectAdapter.setNewData(mapAddress.childs) //子类

            // Reassigned on every call, so confirm always uses the latest mapAddress and callback.
            binding.tvAddressConfirm.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    if (selectPostion >= 0) {
                        hideMarker(false)
                        callback(MapAddressEntity(mapAddress, mapAddress.getChild(selectPostion)))
                    }
                }
            }
        } else {
            MapAddressEntity(mapAddress, mapAddress?.getChild(selectPostion)).apply {
                callback(this)
            }
        }
    }

    //按权限显示标签
    override fun getPermissionSuccess(permissions: PermissionsEntity?) {
        // Each of the order, flight and train tabs is shown only when its permission flag is set.
        CarPermissionEntity(permissions).run {
            binding.rbOrder.visibility = if (isEnableCarSearchBooking) View.VISIBLE else View.GONE
            binding.rbFlightQuery.visibility = if (isEnableFlightSearch) View.VISIBLE else View.GONE
            binding.rbTrainQuery.visibility = if (isEnableTrainSearch) View.VISIBLE else View.GONE
        }
    }

    //用车标准
    override fun getCarTravelStandardSuccess(result: TravelRankResult?) {
        // A null result shows nothing; otherwise the dialog opens with the current scene's id.
        if (null != result) {
            TravelRankDialog(context as Activity, result).setSceneId(this.selectScene?.id, true).build(4)
        }
    }

    /**
     * The contract requires these callbacks; this screen ignores ad and notice results.
     */
    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?) {}
    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {}

    /**
     * With no scenes the scene row is hidden. Exactly one scene is selected automatically, and
     * location starts right away for zero or one scene. Example: with three scenes nothing is
     * preselected, the scene dialog opens, and location starts only after a pick.
     */
    override fun getCarSettingSuccess(queryInit: CarQueryInitEntity?) {
        val sceneList = queryInit?.carRanks ?: ArrayList()

        binding.llSceneCar.visibility = if (sceneList.size > 0) View.VISIBLE else View.GONE
        this@CarQueryTakeActivity.sceneList = sceneList
        //判断默认是否有场景
        setSelectScene(
                if (sceneList.size == 1) {
                    sceneList[0]
                } else null
        )

        if (sceneList.size > 1) {
            this@CarQueryTakeActivity.chooseScene(true)
        } else {
            startLocation()
        }

        // Policies are loaded for type 1 and type 2, and the list shows the one of the current tab.
        selectPlatformNow = queryInit?.getCarPolicys(1)
        selectPlatformOrder = queryInit?.getCarPolicys(2)
        setSelectPlatform(selectPlatform)
    }

    override fun getCarProgressInfoSuccess(carTraveling: CarTravelingOrderEntity?) {
        // A non-empty order id shows the in-progress banner. Its button opens the web page through
        // skipCarWebUrl for jump type 0, the map drive screen for 1, and order details otherwise.
        if (StrUtil.isNotEmpty(carTraveling?.id)) {
            binding.llCarBottomContainer.setBackgroundResource(com.base.app.core.R.drawable.bg_blue_gradient_top)
            binding.llCarDrivingContainer.visibility = View.VISIBLE
            binding.tvCarLook.setOnClickListener {
                if (null != carTraveling && carTraveling.getOrderJumpType() == 0) {
                    mPresenter.skipCarWebUrl(carTraveling.getId())
                } else if (null != carTraveling && carTraveling.getOrderJumpType() == 1) {
                    RouterCenter.toMapDrive(context as Activity?, carTraveling.getId())
                } else {
                    OrderCenter.HSU.toOrderDetails(14, carTraveling?.getId())
                }
            }
        } else {
            binding.llCarBottomContainer.setBackgroundResource(com.custom.widget.R.color.transparent)
            binding.llCarDrivingContainer.visibility = View.GONE
        }
    }

    override fun skipCarWebUrlSuccess(orderId: String?, h5Url: String?) {
        // Retargets this activity's own launch intent, so the extras it was started with travel
        // along to CarWebViewActivity.
        intent.setClass(context, CarWebViewActivity::class.java)
        intent.putExtra("title", "")
        intent.putExtra("url", h5Url)
        intent.putExtra("fromType", 2)
        intent.putExtra("orderID", orderId)
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    override fun onCameraChange(cameraPosition: CameraPosition) {
        binding.llLocationAddress.visibility = View.GONE
        binding.tvDepartAddress.text = ResUtils.getStr(com.base.app.core.R.string.GettingBoardingLocation)
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        val target = cameraPosition.target
        // A user pan sends the new centre to searchAddressFence. A flagged code-driven move only
        // clears the flag and re-renders fromAddress without animation, which replaces the
        // placeholder.
        if (!isFromAddressMove) {
            //地址点击之后不要去查询围栏了
            mPresenter.searchAddressFence(target)
        } else {
            isFromAddressMove = false
            showTipMarker(fromAddress, false)
        }
    }

    override fun isFinishOnBackPressed(): Boolean {
        // Back first closes an open child-address list and keeps the screen; only then does the
        // default back handling run.
        if (View.VISIBLE == binding.llSelectAddressContainer.visibility) {
            initSelectAddressDialog(false)
            return false
        }

        return super.isFinishOnBackPressed()
    }

    /**
     * Needs both addresses, or nothing happens. In reservation mode without a time it opens the
     * time dialog, whose pick calls toQuery again. Example: tab 2 with both addresses and no time
     * opens the dialog; choosing a time re-enters and reaches the launch branch. Immediate mode
     * uses the current clock as departure time.
     */
    private fun toQuery() {
        if (null == this.fromAddress) {
            return
        }

        if (null == this.toAddress) {
            return
        }

        if (this.carQueryType != 1 && this.carTime == null) {
            BottomTimeDialog(context as Activity, { time ->
                this@CarQueryTakeActivity.carTime = time

                TextSpanUtil.create(context)
                        .addSection(carTime!!.title)
                        .addSection(" ")
                        .addForeColorSection(carTime!!.getHHMIN(), com.custom.widget.R.color.blue_12)
                        .addSection(" ")
                        .addSection(com.base.app.core.R.string.Car)
                        .showIn(binding.tvTimeCar)
                toQuery()
            }).setDefault(this.carTime).build()
        } else {
            CarQueryBean(this.fromAddress, this@CarQueryTakeActivity.toAddress).apply {
                selectScene = this@CarQueryTakeActivity.selectScene
                selectPlatform = this@CarQueryTakeActivity.selectPlatform?.selectPlatform
                oaAuthCode = this@CarQueryTakeActivity.oaAuthCode
                departureTime = if (1 == this@CarQueryTakeActivity.carQueryType) {
                    DateTools.convertToStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                } else {
                    this@CarQueryTakeActivity.carTime?.getYMDHMS()
                }

                // The bean already holds the destination given to its constructor, so clearing the
                // field here only resets the screen for the next query.
                this@CarQueryTakeActivity.toAddress = null
                binding.tvArriveAddress.text = ""

                orderType = if (this@CarQueryTakeActivity.carQueryType == 1) 1 else 2

                // The query screen opens after a 100 ms timer with the built bean.
                RxUtils.timer(100) { RouterCenter.toQueryCar(context as Activity?, this) }
            }
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    //底部适配地址列表
    private inner class SelectAdapter(items: MutableList<ChildAddressEntity>) :
            BaseQuickAdapter<ChildAddressEntity, BaseViewHolder>(R.layout.u_adapter_car_select_item, items) {

        override fun convert(helper: BaseViewHolder, item: ChildAddressEntity) {
            helper.setText(R.id.tv_item, item.subName)
                    .setTextColor(
                            R.id.tv_item,
                            getColor(if (selectPostion == helper.layoutPosition) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_2)
                    ).setVisible(
                            R.id.iv_select,
                            selectPostion == helper.layoutPosition
                    )
        }
    }
}
