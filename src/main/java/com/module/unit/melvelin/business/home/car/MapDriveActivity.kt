/*
 * Shows one car-hailing order's trip on an AMap map. onResume asks the presenter for trip info,
 * and its callback getTravelingInfoSuccess passes the result to handleTravelingInfo. That method
 * fills the driver and vehicle views, wires the emergency, call and cancel buttons, and sets up
 * the shared DrivingRouteOverlay by outOrderStatus. For statuses 2 and 4 it also starts an
 * asynchronous drive-route search, whose result arrives in onDriveRouteSearched and is drawn on
 * the overlay. The last car point is kept between updates and cleared in onPause, and the map
 * view's lifecycle calls are forwarded from the activity's own.
 */
package com.module.unit.melvelin.business.home.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.base.app.core.model.entity.car.CarCancelResult
import com.base.app.core.model.entity.rank.TraveInfoResult
import com.base.app.core.third.map.overlay.DrivingRouteOverlay
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.net.util.RxUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.XUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.event.MessageEvent
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.event.XEventBus
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.ActyDriveMapBinding
import com.module.unit.melvelin.mvp.contract.car.CarDriveContract
import com.module.unit.melvelin.mvp.presenter.car.CarDravePresenter

/**
 * 地图行程
 */
class MapDriveActivity :
    BaseMvpActy<ActyDriveMapBinding, CarDravePresenter>(R.layout.acty_drive_map),
    RouteSearch.OnRouteSearchListener, CarDriveContract.View {

    /**
     * Read from the "orderID" extra in initData and stays null if that extra is absent; it is
     * passed to the trip-info request and to the order-details screen.
     */
    private var orderId: String? = null

    /**
     * Status from the previous trip-info update, or 0 when that result was null.
     */
    private var oldOutOrderStatus = 0
    private var aMap: AMap? = null
    /**
     * Car point from the previous update. Null means this is the first update since creation or
     * the last onPause, which decides whether status 1 restarts the wait timer; it is also passed
     * to getDrivingPath for statuses 2 and 4.
     */
    private var oldCarLatLng:LatLng ?=null
    /**
     * Seconds waited, seeded from the server's waitingTime and raised by one on each timer tick.
     * For example, 125 is shown as minutes "02" and seconds "05".
     */
    private var waitTimetime:Long = 0
    /**
     * Created on the first searchRoute call and registered with this activity as its listener, so
     * results come back through onDriveRouteSearched.
     */
    private val routeSearch: RouteSearch by lazy {
        RouteSearch(this).apply {
            this.setRouteSearchListener(this@MapDriveActivity)
        }
    }
    /**
     * Lazy creation captures aMap as it is on first access. The first access happens in onResume
     * or in a click handler, both after initMap has assigned aMap; touching it earlier would build
     * the overlay with a null map.
     */
    private val drivingOverlay by lazy {
        DrivingRouteOverlay(context, aMap, XUtils.getScreenHeight(0.5))
    }

    override fun createBinding(): ActyDriveMapBinding = ActyDriveMapBinding.inflate(layoutInflater)

    override fun createPresenter(): CarDravePresenter = CarDravePresenter()

    /**
     * The map view needs onCreate with the saved state before it is used.
     */
    override fun initCore(bundleState: Bundle?) {
        super.initCore(bundleState)
        binding.gdmapView.onCreate(bundleState)
    }

    override fun initEvent() {
        super.initEvent()
        // Both panels stay hidden until the first trip-info update picks the wait panel or the
        // driver panel.
        binding.flWaitTime.visibility = View.GONE
        binding.llDriverContainer.visibility = View.GONE
        binding.rlActionbarBack.setOnClickListener { finish() }
        binding.llSecurityCenter.setOnClickListener { startActivity(Intent(context, CarSecurityCenterActy::class.java)) }
        // Moves the camera so the overlay's route fits on screen.
        binding.llLocation.setOnClickListener { drivingOverlay.zoomToSpan() }
        binding.llOrderDetails.setOnClickListener {
            OrderCenter.HSU.toOrderDetails(14, orderId)
        }

        // Runs after the listeners are set, and before onResume, which is the first place the
        // overlay is created.
        initMap()
    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        // Fetches the map and sets its gestures only once, even if initMap runs again.
        if (aMap == null) {
            aMap = binding.gdmapView.getMap()
            aMap?.apply {
                uiSettings?.apply {
                    this.isScrollGesturesEnabled = true // 设置地图是否可以手势滑动
                    this.isZoomGesturesEnabled = true // 设置地图是否可以手势缩放大小
                    this.isMyLocationButtonEnabled = false// 设置默认定位按钮是否显示
                    this.isZoomControlsEnabled = false // 设置默认缩放按钮是否显示
                }

            }

        }
        //自定义定位蓝点
        val myLocationStyle = MyLocationStyle()
        //初始化定位蓝点Style类
        myLocationStyle.interval(2000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(0) //设置定位蓝点的展示模式
        myLocationStyle.strokeColor(ContextCompat.getColor(context, com.custom.widget.R.color.blue_7)) //设置圆形的边框颜色
        myLocationStyle.radiusFillColor(ContextCompat.getColor(context, com.custom.widget.R.color.blue_bg_3)) //设置圆形的填充颜色
        myLocationStyle.anchor(0.3f, 0.3f)
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(com.lib.app.core.R.mipmap.map_gps_locked)) // 设置自定义定位蓝点图标

        //设置定位蓝点的Style
        aMap?.setMyLocationStyle(myLocationStyle)
        // 显示定位蓝点
        aMap?.isMyLocationEnabled = true
    }

    override fun initData() {
        // Uses the same key that handleTravelingInfo puts on the EmergencyHelpActivity intent.
        orderId = IntentHelper.getString(intent,"orderID")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * 取消订单结果
     */
    override fun cancelOrderSuccess(cancelResult: CarCancelResult?) {
        // Any non-null result counts as success: it hides the cancel button and posts a
        // MessageEvent on the event bus. A null result only shows a toast.
        if (cancelResult != null) {
            binding.tvCancelOrder.visibility = View.GONE
            XEventBus.getDefault().post(MessageEvent())
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.OrderCancelFailed)
        }
    }

    /**
     * 查询行程返回
     */
    override fun getTravelingInfoSuccess(traveInfoResult: TraveInfoResult?) {
        handleTravelingInfo(traveInfoResult)
    }

    /**
     * 处理显示数据
     */
    private fun handleTravelingInfo(traveInfoResult: TraveInfoResult?) {
        // Every read is null-safe, so a null result blanks the texts and shows the default car
        // background.
        val driverInfo = traveInfoResult?.driverInfo
        binding.tvLicensePlate.text = driverInfo?.vehicleNumber ?: ""
        binding.tvDriverInfo.text = driverInfo?.vehicleInfo
        binding.ivBgCar.setImageResource(driverInfo?.carBg ?: com.base.app.core.R.mipmap.bg_car_economics)
        //车辆类型描述
        binding.tvCarVehicleType.text = driverInfo?.vehicleTypeDesc ?: ""
        //车辆类型标签图片
        binding.ivCarVehicleType.visibility = if (StrUtil.isNotEmpty(driverInfo?.vehicleTypeDesc)) View.VISIBLE else View.GONE
        // The flag is true only when pageBtnInfo exists and allows the action. The matching v*
        // view is shown exactly when the action is not allowed, and the click handler checks the
        // same captured flag. Listeners are replaced on every update, so they always act on the
        // latest result.
        val bool = traveInfoResult?.pageBtnInfo != null && traveInfoResult.pageBtnInfo.isAllowSendEmergencyMessage
        binding.vEmergencyHelp.visibility = if (bool) View.GONE else View.VISIBLE
        binding.llEmergencyHelp.setOnClickListener {
            if (bool) {
                val intent = Intent(context, EmergencyHelpActivity::class.java)
                intent.putExtra("orderID", traveInfoResult?.orderId ?: "")
                startActivity(intent)
            }
        }
        //司机电话
        binding.vCarCall.visibility =
                if (StrUtil.isEmpty(driverInfo?.driverMobile)) View.VISIBLE else View.GONE
        binding.llCarCall.setOnClickListener {
            if (StrUtil.isNotEmpty(driverInfo?.driverMobile)) {
                HsUtil.callPhone(context, driverInfo?.driverMobile)
            }
        }
        //行程取消
        val bool1 = traveInfoResult?.pageBtnInfo != null && traveInfoResult.pageBtnInfo.isAllowCancel
        binding.tvCancelOrder.visibility = if (bool1) View.VISIBLE else View.GONE
        // Both cancel entries show the same confirmation dialog. On confirm, they call cancelOrder
        // with the result's orderId (or empty) and an empty second argument.
        binding.tvCancelOrder.setOnClickListener {
            if (bool1) {
                HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                        .setListener {
                            mPresenter.cancelOrder(traveInfoResult?.orderId ?: "", "")
                        }
                        .build()
            }
        }
        binding.vCancelOrder.visibility = if (bool1) View.GONE else View.VISIBLE
        binding.llCancelOrder.setOnClickListener {
            if (bool1) {
                HsAlertDialog(context as Activity, com.base.app.core.R.string.AreYouSureToCancelTheOrder)
                        .setListener {
                            mPresenter.cancelOrder(traveInfoResult?.orderId ?: "", "")
                        }
                        .build()
            }
        }
        // Start and end points are refreshed on every update, before the status-specific work.
        drivingOverlay.setStartEndPoint(traveInfoResult?.stratLatLng, traveInfoResult?.endLatLng)
        //待接驾 显示等待样式，其它状态显示司机信息
        binding.flWaitTime.visibility = if (traveInfoResult?.outOrderStatus == 1) View.VISIBLE else View.GONE
        binding.llDriverContainer.visibility = if (traveInfoResult?.outOrderStatus == 1) View.GONE else View.VISIBLE
        if (traveInfoResult != null) {
            when (traveInfoResult.outOrderStatus) {
                1 -> { //待接驾
                    // Only the first status-1 update after a reset starts the timer. If carPoint
                    // stays null, oldCarLatLng stays null too, and each update restarts the timer
                    // from the server's waitingTime.
                    if(oldCarLatLng == null){
                        waitTimetime = traveInfoResult.waitingTime
                        // Removes the previous subscription first so two timers never tick at
                        // once.
                        clearBeSubscribe()
                        // Ticks every 1000 ms. For example, a waitingTime of 59 becomes 60 on the
                        // first tick and is shown as "01:00".
                        addBeSubscribe(RxUtils.interval(1000
                        ) {
                            waitTimetime+=1
                            val time = System.currentTimeMillis()
                            val ss = StrUtil.formatCode((waitTimetime % 60).toInt(), 2); //秒
                            val mm = StrUtil.formatCode((waitTimetime / 60).toInt(), 2); //分钟
                            binding.tvWaitTime.text = StrUtil.appendTo(mm + ":" + ss)
                        })

                    }


                    drivingOverlay.setOrderStatus(1)
                }
                2 -> { // 接驾中-前往乘客
                    // Gets the path from the previous car point. Only a non-empty path updates the
                    // car start point, the through points and the route search, and here the
                    // target is the pickup point stratLatLng.
                    val drivingPath = traveInfoResult.getDrivingPath(oldCarLatLng)
                    if (drivingPath != null && drivingPath.size > 0) {
                        drivingOverlay.setCartartPoint(traveInfoResult.drivingPath)
                        drivingOverlay.setThroughPathList(drivingPath)
                        searchRoute(drivingPath, traveInfoResult.stratLatLng)
                    }
                    drivingOverlay.setOrderStatus(2)
                    binding.tvDriverStatus.text = ResUtils.getStr(com.base.app.core.R.string.DidiDriverIsComing)
                }

                3 -> {//等待上车
                    drivingOverlay.setOrderStatus(3)
                    binding.tvDriverStatus.text = ResUtils.getStr(com.base.app.core.R.string.DidiDriverIsComing)
                }

                4 -> {//前往目的地
                    // Same handling as status 2, but the route search targets endLatLng, the
                    // destination.
                    val drivingPath = traveInfoResult.getDrivingPath(oldCarLatLng)
                    if (drivingPath != null && drivingPath.size > 0) {
                        drivingOverlay.setCartartPoint(traveInfoResult.drivingPath)
                        drivingOverlay.setThroughPathList(drivingPath)
                        searchRoute(drivingPath, traveInfoResult.endLatLng)
                    }
                    drivingOverlay.setOrderStatus(4)
                    binding.tvDriverStatus.text = ResUtils.getStr(com.base.app.core.R.string.TheDriverIsGoingToTheDestination)
                }
                // A finished trip draws its full drivingPath directly, without a route search.
                5 -> {//已完成
                    drivingOverlay.setOrderStatus(5)
                    drivingOverlay.setThroughPathList(traveInfoResult.drivingPath)
                    binding.tvDriverStatus.text = ResUtils.getStr(com.base.app.core.R.string.OrderCompleted)
                    drivingOverlay.addToMap()
                }
                6 -> {//已取消
                    // Statuses 6 and 7 clear the through points but do not call addToMap here.
                    drivingOverlay.setThroughPathList(ArrayList<LatLng>())
                    drivingOverlay.setOrderStatus(6)
                    binding.tvDriverStatus.text = ResUtils.getStr(com.base.app.core.R.string.OrderCancelled)
                }
                7 -> {//已关闭
                    drivingOverlay.setThroughPathList(ArrayList<LatLng>())
                    drivingOverlay.setOrderStatus(7)
                    binding.tvDriverStatus.text = ""
                }
            }
        }

        //记录旧值
        oldOutOrderStatus = traveInfoResult?.outOrderStatus ?: 0
        // Saved last, so the next update's getDrivingPath and the status-1 timer check see this
        // update's car point.
        oldCarLatLng = traveInfoResult?.carPoint
    }

    /**
     * 绘制预估路线，从车辆位置到乘客位置或目的地
     */
    private fun searchRoute(endList: List<LatLng>?, endPoint: LatLng?) {
        // Searches only with a destination and at least one point; otherwise nothing is drawn.
        if (endPoint != null && endList != null && endList.size > 0) {
            val mPoints = ArrayList<LatLonPoint>()
            for (i in endList.indices) {
                mPoints.add(LatLonPoint(endList[i].latitude, endList[i].longitude))
            }
            // The origin is the last point of the list, so for [A, B, C] the route runs from C to
            // endPoint.
            val fromAndTo = RouteSearch.FromAndTo(mPoints[mPoints.size - 1],
                LatLonPoint(endPoint.latitude, endPoint.longitude))
            // Builds the query with a null waypoint list and a null avoid-area list.
            val query = RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "")
            // Asynchronous: the result is delivered later to onDriveRouteSearched.
            routeSearch.calculateDriveRouteAsyn(query)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.gdmapView.onResume()
        drivingOverlay.addDriveCenter()
        // Each resume reloads the trip info for the current orderId.
        mPresenter.getTravelingInfo(0, orderId)
    }

    override fun onPause() {
        super.onPause()
        binding.gdmapView.onPause()
        // Resetting the car point makes the first update after the next resume restart the wait
        // timer and use a fresh path start.
        oldCarLatLng = null
        // 取消轮询
        mPresenter.clearRxSubscribe()
        drivingOverlay.clearRxDisposable()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.gdmapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.gdmapView.onSaveInstanceState(outState)
    }

    /**
     * 地图行程驾车
     */
    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
        // 1000 is the code treated as success. Any other code is passed to showMaperror, and an
        // empty or missing path list shows a NoResult toast.
        if (errorCode == 1000) {
            if (result != null && result.paths != null) {
                if (result.paths.size > 0) {
                    // Only the first path is drawn. A null first path returns without a toast.
                    val drivePath = result.paths[0] ?: return
                    drivingOverlay.setDrivePathMap(drivePath)
                    drivingOverlay.addToMap()
                } else {
                    ToastUtils.showShort(com.base.app.core.R.string.NoResult)
                }
            } else {
                ToastUtils.showShort(com.base.app.core.R.string.NoResult)
            }
        } else {
            ToastUtils.showMaperror(errorCode)
        }
    }

    override fun isStatusBarEnabled(): Boolean = true

    /**
     * Only drive queries are issued, so the bus, walk and ride callbacks do nothing.
     */
    override fun onBusRouteSearched(busRouteResult: BusRouteResult, errorCode: Int) {}

    override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult, errorCode: Int) {}

    override fun onRideRouteSearched(rideRouteResult: RideRouteResult, errorCode: Int) {}
}
