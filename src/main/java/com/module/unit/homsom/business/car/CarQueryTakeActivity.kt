/*
 * Drives a car-booking screen: it picks a pickup point on a map, takes a destination, switches
 * between ride-now and scheduled tabs, and launches the car query. initData reads the launch
 * intent, starts location and asks the presenter for settings, permissions and any trip in
 * progress; the presenter's callbacks then fill the scene, platform and tab state. Moving the map
 * camera starts a fence search for the new centre unless the one-shot isFromAddressMove flag says
 * the move came from code. Fields such as carQueryType, selectPostion and the two platform
 * policies are shared across the adapters, map callbacks and toQuery. The MapView needs every
 * Activity lifecycle call passed on to it.
 */
package com.module.unit.homsom.business.car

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
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.anim.AnimUtil
import com.lib.app.core.tool.text.TextSpanUtil
import com.lib.app.core.widget.HsAlertTopDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.common.widget.dialog.TravelRankDialog
import com.module.unit.homsom.R
import com.module.unit.homsom.arouter.RouterCenter
import com.module.unit.homsom.business.car.adapter.CarPlatformAdapter
import com.module.unit.homsom.databinding.ActyCarQueryTakeBinding
import com.module.unit.homsom.dialog.car.BottomTimeDialog
import com.module.unit.homsom.dialog.car.CarSceneDialog
import com.module.unit.homsom.dialog.car.entity.CarTimeEntity
import com.module.unit.homsom.mvp.contract.car.CarQueryContract
import com.module.unit.homsom.mvp.presenter.car.CarQueryPresenter
import com.tbruyelle.rxpermissions3.RxPermissions
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**
 * Also serves as the map's camera listener, so dragging the map is how the pickup point gets
 * chosen.
 */
class CarQueryTakeActivity : BaseMvpActy<ActyCarQueryTakeBinding, CarQueryPresenter>(R.layout.acty_car_query_take),
    View.OnClickListener,
    CarQueryContract.View, AMap.OnCameraChangeListener {

    /**
     * 1: ride now
     * 2: scheduled order
     */
    private var carQueryType = 1
    /**
     * Polygons currently drawn for the selected address's enclosures, kept so they can be removed
     * before the next draw; an entry is null when aMap was null at draw time.
     */
    private val rolygons: MutableList<Polygon?> = ArrayList()
    private var aMap: AMap? = null
    private var fromAddress: MapAddressEntity? = null
    private var toAddress: MapAddressEntity? = null
    /**
     * The address whose children the selector list shows; list clicks reuse it to move the marker
     * to another child.
     */
    private var selectMapAddress: MapAddressEntity? = null
    /**
     * Index of the chosen child address: SelectAdapter reads it to highlight a row, showPolygon to
     * pick the highlighted enclosure, and the confirm button to build the final address.
     */
    private var selectPostion = 0
    /**
     * One-shot flag: when true, the next onCameraChangeFinish skips the fence search, only shows
     * fromAddress again, and then clears the flag.
     */
    private var isFromAddressMove = false
    private var oaAuthCode: String? = null
    private var carTime: CarTimeEntity? = null
    private var sceneList: MutableList<TravelRankSceneEntity>? = null
    private var selectScene: TravelRankSceneEntity? = null
    private var curCityName: String? = null
    /**
     * Each tab keeps its own policy, so a platform picked under ride now survives a switch to
     * scheduled and back.
     */
    private var selectPlatformNow: CarPolicyEntity? = null
    private var selectPlatformOrder: CarPolicyEntity? = null

    /**
     * Created lazily, and its first use also attaches it to rvPlatform, so binding must be ready
     * before setPlatform is first called.
     */
    private val platformAdapter: CarPlatformAdapter by lazy {
        CarPlatformAdapter(arrayListOf()).apply platform@{
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as CarPlatformEntity? ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.ll_platform_container -> {
                        // The choice is written into the active tab's policy as well as the
                        // adapter, so setPlatform restores it after a tab switch and toQuery reads
                        // it from there.
                        this@CarQueryTakeActivity.getSelectPlatform()?.setSelectPlatform(item)
                        setSelectPlatform(item)
                    }
                    R.id.iv_warning -> {
                        HsAlertWarnDialog(this@CarQueryTakeActivity.context as Activity, item.description).build()
                    }
                }
            }
            binding.rvPlatform.apply {
                layoutManager = FlexboxLayoutManager(this@CarQueryTakeActivity.context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@platform
            }
        }
    }

    /**
     * Any carQueryType other than 1 falls through to the scheduled-order policy.
     */
    private fun getSelectPlatform(): CarPolicyEntity? {
        return if (carQueryType == 1) {
            selectPlatformNow
        } else {
            selectPlatformOrder
        }
    }

    /**
     * Lazy list of child addresses. A click passes true to showSelectMarker, so the camera move it
     * causes does not start another fence search.
     */
    private val selectAdapter: SelectAdapter by lazy {
        SelectAdapter(arrayListOf()).apply select@{
            binding.rvAddressMenu.apply {
                layoutManager = LinearLayoutManager(this@CarQueryTakeActivity.context)
                setHasFixedSize(true)
                this.isNestedScrollingEnabled = false
                this.adapter = this@select
            }
            // Moves the marker and enclosure highlight to the tapped child without confirming it;
            // confirming is the job of tvAddressConfirm.
            setOnItemClickListener { _, _, position ->
                showSelectMarker(true, position, selectMapAddress)
            }
        }
    }

    override fun createBinding(): ActyCarQueryTakeBinding {
        return ActyCarQueryTakeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CarQueryPresenter {
        return CarQueryPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView must get onCreate with the saved state before its map is used; the later
        // lifecycle overrides pass on the other calls in the same way.
        binding.gdmapView.onCreate(savedInstanceState)
    }

    override fun initEvent() {
        super.initEvent()
        binding.llLocationAddress.setOnClickListener(this)
        binding.llDepartAddress.setOnClickListener(this)
        binding.llArriveAddress.setOnClickListener(this)
        binding.llTimeCar.setOnClickListener(this)
        binding.llSceneCar.setOnClickListener(this)

        // Fetches the travel standard, which getCarTravelStandardSuccess shows in a dialog.
        binding.topBarContainer.setRightClickListener {
            mPresenter.getCarTravelStandard(RankTravelerParams(1, ""))
        }
        initSelectAddressDialog(false)
        // Starts with the in-progress-trip strip hidden over a transparent background;
        // getCarProgressInfoSuccess changes both when a trip exists.
        binding.llCarBottomContainer.setBackgroundResource(WidgetR.color.transparent)
        binding.llCarDrivingContainer.visibility = View.GONE

        binding.llSecurityCenter.setOnClickListener {
            startActivity(Intent(context, CarSecurityCenterActy::class.java))
        }
        binding.llLocation.setOnClickListener {
            // Closes any open child selector before locating again, so the bottom panel is back in
            // view.
            initSelectAddressDialog(false)
            startLocation()
        }
        // The flight and train buttons open other screens but first call initTab with the current
        // type, which checks the now/order button again so the group never stays on flight or
        // train.
        binding.rgTabs.setOnCheckedChangeListener { _, checkedId ->
            val intent = Intent().apply { putExtra("oaAuthCode", oaAuthCode) }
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
                R.id.rb_now -> {
                    initTab(1)
                }
                R.id.rb_order -> {
                    initTab(2)
                }
            }
        }
        initMap()

    }

    /**
     * Switches between the child-address selector and the bottom booking panel; the selector and
     * the panel are never shown together.
     */
    private fun initSelectAddressDialog(isShow: Boolean) {
        binding.llSelectAddressContainer.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.llCarBottomContainer.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.llSecurityCenterAndLocation.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    private fun initMap() {
        // Set up once only: gestures on, built-in buttons off, and this screen registered for
        // camera changes.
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

    /**
     * Shows the departure address tip
     */
    fun showTipMarker(address: MapAddressEntity?, isJump: Boolean) {
        // Replaces fromAddress even when address is null; the departure text is only redrawn for a
        // non-null address.
        fromAddress = address
        if (address != null) {
            TextSpanUtil.create(context)
                .addSection(CoreR.string.YouWill)
                .addSection(" ")
                .addForeColorSection(address.address, WidgetR.color.blue_12)
                .addSection(" ")
                .addSection(CoreR.string.Departure)
                .showIn(binding.tvDepartAddress)
        }
        // The pin's address bubble shows only when there is address text.
        binding.llLocationAddress.visibility =
            if (address != null && StrUtil.isNotEmpty(address.address)) View.VISIBLE else View.GONE
        binding.tvLocationAddress.text = address?.address ?: ""
        // The jump bounces the pin up 15dp over 500ms and fades the bubble in over 300ms.
        if (isJump) {
            AnimUtil.doAnimUpDown(binding.ivLocation, -SizeUtils.dp2px(15F), 500L)
            AnimUtil.doAnimAlpha(binding.llLocationAddress, 0F, 1F, 300L)
        }
    }

    /**
     * Draws the address's enclosures, highlighting the selected child
     */
    private fun showPolygon(mapAddress: MapAddressEntity?) {
        // Remove the polygons drawn before
        rolygons.forEach { it?.remove() }
        // Clearing first keeps only the polygons of the current address on the map.
        rolygons.clear()
        // Example: with selectPostion 1 whose child id matches enclosure B among A and B, B is
        // filled with polygon_1 and A with polygon_2; a null mapAddress leaves the map with no
        // polygons.
        val selectChildId = mapAddress?.getSelectChildId(selectPostion)
        if (mapAddress?.enclosures != null && mapAddress.enclosures.size > 0) {
            for (entity in mapAddress.enclosures) {
                val polygonOptions = PolygonOptions().apply {
                    addAll(entity.getLatLngs())
                    strokeWidth(6F)
                    strokeColor(ContextCompat.getColor(context, WidgetR.color.polygon))
                    fillColor(
                        ContextCompat.getColor(context,
                            if (StrUtil.equals(entity.id, selectChildId)) WidgetR.color.polygon_1 else WidgetR.color.polygon_2)
                    )
                }
                rolygons.add(aMap?.addPolygon(polygonOptions))
            }
        }
    }

    /**
     * Clearing the polygons is optional; the child selector is always closed.
     */
    fun hideMarker(isRolygonsClear: Boolean) {
        if (isRolygonsClear) {
            rolygons.forEach { it?.remove() }
            rolygons.clear()
        }
        initSelectAddressDialog(false)
    }

    override fun initData() {
        oaAuthCode = IntentHelper.getString(intent, "oaAuthCode")
        // A true isOrderBefore extra opens the scheduled tab and hides the ride-now button, so the
        // user cannot switch to ride now.
        carQueryType = if (IntentHelper.getBoolean(intent, "isOrderBefore", false)) 2 else 1
        initTab(carQueryType)
        if (carQueryType == 2) {
            binding.rbNow.visibility = View.GONE
        }
        // Permissions apply only without an OA code: the cached permission info sets the tab
        // buttons at once, then getPermission fetches it again and calls getPermissionSuccess a
        // second time.
        if (StrUtil.isEmpty(oaAuthCode)) {
            getPermissionSuccess(PermissionsManage.getInstance().getPermissionsInfo())
            mPresenter.getPermission()
        }
        startLocation()
        mPresenter.getCarSetting(oaAuthCode)
        mPresenter.getCarProgressInfo()
    }

    private fun startLocation() {
        // The loading indicator stays up until a location arrives or permission is refused.
        showLoading(true)
        val dialog = HsAlertTopDialog(context as Activity, CoreR.string.LocationContent).setTitleId(CoreR.string.LocationTitle)
        // The explanation dialog appears only while fine-location permission is missing; the
        // subscriber dismisses it once an answer arrives.
        if (AppUtils.lacksPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            dialog.build()
        }
        // The subscription is registered through addSubscribe together with this screen's other Rx
        // work.
        val disposable = RxPermissions(this@CarQueryTakeActivity)
            .request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe { granted ->
                dialog.dismiss()
                if (granted) {
                    // Once located, a reverse geocode supplies curCityName; showTipMarker then
                    // sets fromAddress to the raw located entity, overwriting the geocoded one set
                    // just before.
                    MapLocation.getInstance(context).startLocation { mapAddress ->
                        hideLoading()
                        MapSearch.getInstance(context)
                            .getFromLocationAsyn(mapAddress.latLonPoint) { mapToAddress ->
                                curCityName = mapToAddress?.cityName
                                fromAddress = mapToAddress
                                initTab(carQueryType)
                                showTipMarker(mapAddress, true)
                                // This camera move fires onCameraChangeFinish, which starts a
                                // fence search for the spot unless isFromAddressMove is set.
                                aMap?.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        LatLng(mapAddress.latitude, mapAddress.longitude), 15F
                                    )
                                )
                            }
                    }
                } else {
                    hideLoading()
                    // On refusal a MapAddressEntity built with true is shown, the camera is
                    // centred on its coordinates, and a toast explains the permission.
                    val mapAddress = MapAddressEntity(true)
                    showTipMarker(mapAddress, true)
                    aMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(mapAddress.latitude, mapAddress.longitude), 15F
                        )
                    )
                    ToastUtils.showShort(CoreR.string.SystemPermissionLocation)
                }
            }
        addSubscribe(disposable)
    }

    /**
     * @param carQueryType 1: ride now
     * 2: scheduled order
     */
    fun initTab(carQueryType: Int) {
        // Stores the type, restores that tab's platform list and checks its button, then rebuilds
        // the departure, arrival and time text from the current fields.
        this.carQueryType = carQueryType
        if (carQueryType == 1) {
            setPlatform(selectPlatformNow)
            binding.rbNow.isChecked = true
        } else {
            setPlatform(selectPlatformOrder)
            binding.rbOrder.isChecked = true
        }

        if (fromAddress != null) {
            TextSpanUtil.create(context)
                .addSection(CoreR.string.YouWill)
                .addSection(" ")
                .addForeColorSection(fromAddress?.address, WidgetR.color.blue_12)
                .addSection(" ")
                .addSection(CoreR.string.Departure)
                .showIn(binding.tvDepartAddress)
        } else {
            binding.tvDepartAddress.setText("")
        }
        binding.tvArriveAddress.text = toAddress?.address ?: ""
        // The time row applies only to scheduled orders; ride now always departs at the current
        // time.
        binding.llTimeCar.visibility = if (carQueryType == 1) View.GONE else View.VISIBLE
        binding.tvTimeCar.text = if (carTime != null) StrUtil.appendTo(carTime!!.getYMDHHMIN(), " ", ResUtils.getStr(CoreR.string.UseCar)) else ""
    }

    override fun onClick(v: View) {
        // Rapid second taps are ignored so a screen or dialog is not opened twice.
        if (ClickDelayUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.ll_location_address,
            R.id.ll_depart_address,
            -> {
                // Request code 100 marks a departure search, and onActivityResult handles it
                // differently from the arrival search (200).
                Intent(context, SearchCarActivity::class.java).apply {
                    putExtra("address", JSONTools.objectToJson(fromAddress))
                    putExtra("title", ResUtils.getStr(CoreR.string.Departure_1))
                    putExtra("isPointAddress", false)
                    putExtra("isDepartAddress", true)
                }.also { startActivityForResult(it, 100) }
            }
            R.id.ll_arrive_address -> {
                Intent(context, SearchCarActivity::class.java).apply {
                    putExtra("address", JSONTools.objectToJson(toAddress))
                    putExtra("title", ResUtils.getStr(CoreR.string.ArriveAddress))
                }.also { startActivityForResult(it, 200) }
            }
            R.id.ll_time_car -> {
                // After a time is picked, toQuery runs; it only goes on when both addresses are
                // set.
                BottomTimeDialog(context as Activity, { carTime ->
                    this.carTime = carTime
                    TextSpanUtil.create(context)
                        .addSection(carTime.title)
                        .addSection(" ")
                        .addForeColorSection(carTime.getHHMIN(), WidgetR.color.blue_12)
                        .addSection(" ")
                        .addSection(CoreR.string.Car)
                        .showIn(binding.tvTimeCar)
                    toQuery()
                }).setDefault(carTime).build()
            }
            R.id.ll_scene_car -> {
                // The scene dialog opens only when getCarSettingSuccess supplied at least one
                // scene.
                if (sceneList != null && sceneList!!.size > 0) {
                    CarSceneDialog(context as Activity, { sceneEntity ->
                        selectScene = sceneEntity
                        val sceneName = sceneEntity?.name ?: ""
                        binding.tvSceneCar.hint = if (StrUtil.isNotEmpty(sceneName)) "" else ResUtils.getStr(CoreR.string.PleaseSelectTheCarScene)
                        TextSpanUtil.create(context)
                            .addSection(CoreR.string.CarScene)
                            .addSection(" ")
                            .addForeColorSection(sceneName, WidgetR.color.blue_12)
                            .showIn(binding.tvSceneCar)
                        // The chosen scene id is saved under "SceneId", or an empty string when no
                        // scene is chosen.
                        SPUtil.put("SceneId", sceneEntity?.id ?: "")
                    }).build(selectScene, sceneList)
                }
            }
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The departure move is flagged so the camera change does not start searchAddressFence;
        // searchFence answers through searchFenceSuccess.
        if (requestCode == 100 && data != null && data.hasExtra("address")) {
            isFromAddressMove = true
            val addressEntity = IntentHelper.getJsonExtra(data, "address", MapAddressEntity::class.java, null)
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(addressEntity?.getlatLng(), 15f))
            mPresenter.searchFence(addressEntity)
        } else if (requestCode == 200 && data != null && data.hasExtra("address")) {
            // A new destination is shown and a query tried straight away, which runs when
            // departure (and, if scheduled, a time) is already set.
            toAddress = IntentHelper.getJsonExtra(data, "address", MapAddressEntity::class.java, null)
            binding.tvArriveAddress.text = toAddress?.address
            toQuery()
        }
    }

    override fun searchFenceSuccess(entity: MapAddressEntity?) {
        // The departure is shown and the camera centred only after any child address has been
        // confirmed.
        handAddressChild(entity) { mapAddress ->
            showTipMarker(mapAddress, false)
            aMap?.moveCamera(CameraUpdateFactory.newLatLng(mapAddress?.getlatLng()))
        }
    }

    /**
     * Lets the user pick a child address first when the address has any
     */
    private fun handAddressChild(entity: MapAddressEntity?, onConfirm: (entity: MapAddressEntity?) -> Unit) {
        // Clears old polygons, then pre-selects defaultChildPostion (0 when absent); the
        // skip-search flag is set only when a default child exists.
        hideMarker(true)
        showSelectMarker(entity?.defaultChild != null, entity?.defaultChildPostion ?: 0, entity)
        // With child addresses the selector opens and the confirm button is bound again for this
        // entity, replacing any earlier handler.
        if (entity?.childs != null && entity.childs.size > 0) {
            initSelectAddressDialog(true)
            selectAdapter.setNewData(entity.childs)
            binding.tvAddressConfirm.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    if (selectPostion >= 0) {
                        hideMarker(false)
                        // The confirmed address joins the parent entity with the child at
                        // selectPostion.
                        onConfirm.invoke(MapAddressEntity(entity, entity.getChild(selectPostion)))
                    }
                }
            }
        } else {
            // Without children the address is confirmed at once, with the child looked up at the
            // current selectPostion.
            onConfirm.invoke(MapAddressEntity(entity, entity?.getChild(selectPostion)))
        }
    }

    private fun showSelectMarker(isFromAddressMove: Boolean, postion: Int, mapAddress: MapAddressEntity?) {
        // selectPostion and selectMapAddress are set before the list refresh and showPolygon
        // because both read them.
        selectPostion = postion
        selectMapAddress = mapAddress
        selectAdapter.notifyDataSetChanged()
        this.isFromAddressMove = isFromAddressMove
        // Builds the address for the child at this position and centres the camera on it.
        val address = MapAddressEntity(postion, mapAddress)
        showTipMarker(address, false)
        aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(address.latitude, address.longitude)))
        showPolygon(selectMapAddress)
    }

    override fun getPermissionSuccess(permissionsEntity: PermissionsEntity?) {
        val carPermissionEntity = CarPermissionEntity(permissionsEntity)
        // Each tab button shows only when its permission flag is on.
        binding.rbOrder.visibility = if (carPermissionEntity.isEnableCarSearchBooking) View.VISIBLE else View.GONE
        binding.rbFlightQuery.visibility = if (carPermissionEntity.isEnableFlightSearch) View.VISIBLE else View.GONE
        binding.rbTrainQuery.visibility = if (carPermissionEntity.isEnableTrainSearch) View.VISIBLE else View.GONE
    }

    override fun getCarTravelStandardSuccess(travelRankResult: TravelRankResult?) {
        if (travelRankResult != null) {
            // The dialog opens with the current scene preselected.
            TravelRankDialog(context as Activity, travelRankResult)
                .setSceneId(selectScene?.id, true)
                .build(4)
        }
    }

    override fun getCarSettingSuccess(defalutScene: TravelRankSceneEntity?, carInitResult: CarQueryInitEntity?) {
        selectScene = defalutScene
        sceneList = carInitResult?.carRanks
        // A missing init result or scene list becomes an empty list, which hides the scene row and
        // blocks the scene dialog.
        if (carInitResult == null || carInitResult.carRanks == null) {
            sceneList = arrayListOf()
        }
        binding.llSceneCar.visibility = if (sceneList != null && sceneList!!.size > 0) View.VISIBLE else View.GONE
        val sceneName = selectScene?.name ?: ""
        binding.tvSceneCar.hint = if (StrUtil.isNotEmpty(sceneName)) "" else ResUtils.getStr(CoreR.string.PleaseSelectTheCarScene)
        TextSpanUtil.create(context)
            .addSection(CoreR.string.CarScene)
            .addSection(" ")
            .addForeColorSection(sceneName, WidgetR.color.blue_12)
            .showIn(binding.tvSceneCar)
        // Each order type gets its own policy from the init result. The active tab's platforms
        // are shown.
        selectPlatformNow = carInitResult?.getCarPolicys(1)
        selectPlatformOrder = carInitResult?.getCarPolicys(2)
        setPlatform(getSelectPlatform())
    }

    private fun setPlatform(selectPlatform: CarPolicyEntity?) {
        // The platform row shows only when the policy's isShowPlatform is true; a null policy
        // hides it.
        binding.llPlatform.visibility = if (selectPlatform?.isShowPlatform == true) View.VISIBLE else View.GONE
        // The selection is given to the adapter before its data, so the new rows bind with the
        // right item marked.
        platformAdapter.setSelectPlatform(selectPlatform?.selectPlatform)
        platformAdapter.setNewData(selectPlatform?.supportPlatforms)
    }

    override fun getCarProgressInfoSuccess(carTraveling: CarTravelingOrderEntity?) {
        // A non-empty trip id means a ride is in progress: the trip strip and gradient background
        // appear and the look button follows orderJumpType.
        if (StrUtil.isNotEmpty(carTraveling?.id)) {
            binding.llCarBottomContainer.setBackgroundResource(CoreR.drawable.bg_blue_gradient_top)
            binding.llCarDrivingContainer.visibility = View.VISIBLE
            binding.tvCarLook.setOnClickListener {
                if (carTraveling?.orderJumpType == 0) {
                    // Type 0 first asks the presenter for a web URL, which arrives in
                    // skipCarWebUrlSuccess; type 1 opens the map view; any other value opens order
                    // details with type 14.
                    mPresenter.skipCarWebUrl(carTraveling.id)
                } else if (carTraveling?.orderJumpType == 1) {
                    //jump to car map
                    RouterCenter.toMapDrive(context as Activity, carTraveling.id)
                } else {//jump to order details
                    OrderCenter.HSU.toOrderDetails(14, carTraveling?.id)
                }
            }
        } else {
            binding.llCarBottomContainer.setBackgroundResource(WidgetR.color.transparent)
            binding.llCarDrivingContainer.visibility = View.GONE
        }
    }

    override fun skipCarWebUrlSuccess(orderId: String?, h5Url: String?) {
        // Points this screen's own launch intent at the web view, so extras already on it, such as
        // oaAuthCode, travel along with the new ones.
        intent.setClass(context, CarWebViewActivity::class.java)
        intent.putExtra("title", "")
        intent.putExtra("url", h5Url)
        intent.putExtra("fromType", 2)
        intent.putExtra("orderID", orderId)
        startActivity(intent)
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
        // While the map moves, the old bubble is hidden and the departure text shows a fetching
        // message until onCameraChangeFinish settles it.
        binding.llLocationAddress.visibility = View.GONE
        binding.tvDepartAddress.setText(ResUtils.getStr(CoreR.string.GettingBoardingLocation))
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        val latLng: LatLng = cameraPosition.target
        // A user drag fence-searches the new centre; a flagged move only redraws fromAddress and
        // clears the flag, so each flag skips one search.
        if (!isFromAddressMove) {
            mPresenter.searchAddressFence(latLng)
        } else {
            isFromAddressMove = false
            showTipMarker(fromAddress, false)
        }
    }

    /**
     * Required by the view contract; this screen shows no ads.
     */
    override fun getAdImgListSuccess(adImgList: MutableList<AdImgEntity>?) {

    }

    /**
     * Required by the view contract; this screen shows no notices.
     */
    override fun getNoticeListSuccess(noticeResult: NoticeResult?) {
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Click back
     */
    override fun isFinishOnBackPressed(): Boolean {
        // Back closes an open child selector first and keeps the screen open; only a second back
        // finishes it.
        if (binding.llSelectAddressContainer.visibility == View.VISIBLE) {
            initSelectAddressDialog(false)
            return false
        }
        return super.isFinishOnBackPressed()
    }

    private fun toQuery() {
        // A query needs both ends; until then it returns quietly.
        if (fromAddress == null || toAddress == null) {
            return
        }
        // A scheduled order with no time opens the time picker, whose callback calls toQuery again
        // now that carTime is set.
        if (carQueryType != 1 && carTime == null) {
            BottomTimeDialog(context as Activity, { carTime ->
                this.carTime = carTime
                TextSpanUtil.create(context)
                    .addSection(carTime.title)
                    .addSection(" ")
                    .addForeColorSection(carTime.getHHMIN(), WidgetR.color.blue_12)
                    .addSection(" ")
                    .addSection(CoreR.string.Car)
                    .showIn(binding.tvTimeCar)
                toQuery()
            }).setDefault(carTime).build()
            return
        }
        // The bean gets its addresses at construction, so clearing toAddress inside the block does
        // not affect what is sent.
        val bean = CarQueryBean(fromAddress, toAddress).apply {
            selectScene = this@CarQueryTakeActivity.selectScene
            selectPlatform = this@CarQueryTakeActivity.getSelectPlatform()?.selectPlatform
            oaAuthCode = this@CarQueryTakeActivity.oaAuthCode
            departureTime = if (carQueryType == 1) {
                // Ride now uses the current time as yyyy-MM-dd HH:mm:ss; scheduled orders use the
                // picked time in its full form.
                DateTools.convertToStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            } else {
                carTime?.getYMDHMS()
            }
            // The destination is cleared so that coming back to this screen starts with an empty
            // arrival field.
            this@CarQueryTakeActivity.toAddress = null
            binding.tvArriveAddress.text = ""
            orderType = if (carQueryType == 1) 1 else 2
        }
        // Routing to the results screen runs after a 100ms timer.
        RxUtils.timer(100) {
            RouterCenter.toQueryCar(context as Activity, bean)
        }
    }

    /**
     * Inner class so convert can read the activity's selectPostion.
     */
    private inner class SelectAdapter(data: MutableList<ChildAddressEntity>) :
        BaseQuickAdapter<ChildAddressEntity, BaseViewHolder>(R.layout.adapter_car_select_item, data) {

        override fun convert(helper: BaseViewHolder, item: ChildAddressEntity) {
            helper.apply {
                // The selected row gets red text and a visible check icon; every other row uses
                // text_2 with the icon hidden.
                setText(R.id.tv_item, item.subName)
                    .setTextColor(R.id.tv_item, getColor(if (selectPostion == layoutPosition) WidgetR.color.red_0 else WidgetR.color.text_2))
                    .setVisible(R.id.iv_select, selectPostion == layoutPosition)
            }
        }

    }
}
