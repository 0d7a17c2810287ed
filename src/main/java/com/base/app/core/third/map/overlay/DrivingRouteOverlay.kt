/*
 * Draws a ride's route on an AMap map and drives its markers and camera from an integer order
 * status. Route points come from an AMap DrivePath (constructor or setDrivePathMap), and the
 * already travelled points come from setThroughPathList. addToMap joins the two lists into one
 * textured polyline and, for statuses 2 and 4, hands them to the base class to animate the car
 * along it. setOrderStatus is the main entry: it stores the status, rezooms on a change, clears
 * lines and markers for some statuses, re-adds the markers that status calls for and redraws.
 * getLatLngBounds feeds the base class's zoomToSpan, and the companion supplies interpolation and
 * a great-circle distance.
 */
package com.base.app.core.third.map.overlay

import android.content.Context

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.base.app.core.R
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.XUtils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class DrivingRouteOverlay : RouteOverlay {
    /** 移动车的位置 */
    private var carStartPoint: LatLng? = null

    /**
     * Starts at 0, so a first setOrderStatus(0) counts as no change and does not zoom; 2 and 4
     * enable the car animation and distance titles, and 5 picks the grey texture.
     */
    private var orderStatus = 0

    /** 经过的轨迹 */
    private val throughPathList = mutableListOf<LatLng>()

    /** 新的轨迹 */
    private var drivePathList: MutableList<LatLng> = mutableListOf()

    /** 开始位置 */
    private var startPoint: LatLng? = null

    /** 结束位置 */
    private var endPoint: LatLng? = null

    constructor(
        context: Context, amap: AMap?, height: Int,
    ) : super(context, amap, height)

    /**
     * Takes start and end from the route result and flattens the polyline of every step, in order,
     * into drivePathList; a null drivePath or null steps leaves the route empty.
     */
    constructor(
        context: Context, amap: AMap?, drivePath: DrivePath?, driveRoute: DriveRouteResult,
    ) : this(context, amap, XUtils.getScreenHeight(0.75)) {
        startPoint = driveRoute.startPos.convertToLatLng()
        endPoint = driveRoute.targetPos.convertToLatLng()
        throughPathList.clear()
        drivePathList.clear()
        drivePath?.steps?.forEach { step ->
            step.polyline.forEach { latLonPoint ->
                drivePathList.add(latLonPoint.convertToLatLng())
            }

        }
    }

    /** 设置移动车初始位置 */
    fun setCartartPoint(drivingPathListBefore: List<LatLng>?) {
        // A null or empty list keeps the previous car position; otherwise only its first point is
        // used.
        if (drivingPathListBefore != null && drivingPathListBefore.size > 0) {
            carStartPoint = drivingPathListBefore[0]
        }
    }

    /** 设置移动车初始位置 */
    fun setCartartPoint(carStartPoint: LatLng?) {
        this.carStartPoint = carStartPoint
    }

    fun setStartEndPoint(startPoint: LatLng?, endPoint: LatLng?) {
        this.startPoint = startPoint
        this.endPoint = endPoint
    }

    /** 设置行程经过路径 */
    fun setThroughPathList(pathList: List<LatLng>?) {
        // Copies into the same list object rather than replacing it, because addToMap passes this
        // list to addCarMoveMarker, which overwrites one of its entries in place; null just
        // empties it.
        throughPathList.clear()
        if (pathList != null) {
            throughPathList.addAll(pathList)
        }
    }

    /**
     * Rebuilds the remaining route from the path's steps; the car title is refreshed only when
     * steps is present, using path.distance with DistanceFromYou_x for status 2 or
     * DistanceToDestination_x for status 4.
     */
    fun setDrivePathMap(drivePath: DrivePath?) {
        drivePathList.clear()
        drivePath?.let { path ->
            path.steps?.let { steps ->
                steps.forEach { step ->
                    step.polyline.forEach { latLonPoint ->
                        drivePathList.add(latLonPoint.convertToLatLng())
                    }

                }
                if (orderStatus == 2) {
                    setCarMarkerTitle(
                        ResUtils.getStrX(R.string.DistanceFromYou_x, StrUtil.calculateDistance(path.distance))
                    )
                } else if (orderStatus == 4) {
                    setCarMarkerTitle(
                        ResUtils.getStrX(
                            R.string.DistanceToDestination_x, StrUtil.calculateDistance(path.distance)
                        )
                    )
                }
            }
        }
    }

    /**
     * 将行程轨迹传入地图，并显示地图
     *
     * @param orderStatus 订单状态，有变更时才重新缩放地图
     */
    fun setOrderStatus(orderStatus: Int) {
        // The status is stored before zoomToSpan so getLatLngBounds already sees the new value;
        // zooming happens only on a change, while the marker and line work below runs on every
        // call.
        val diff = this.orderStatus != orderStatus
        if (diff) {
            this.orderStatus = orderStatus
            zoomToSpan()
            if (orderStatus == 2) {
                setCarMarkerTitle(ResUtils.getStr(R.string.OrdersReceived))
            }
        }
        // For these statuses both path lists and every drawn line are dropped, so the addToMap
        // call at the end draws a polyline with no points.
        if (orderStatus == 1 || orderStatus == 3 || orderStatus == 5 || orderStatus == 6) {
            throughPathList.clear()
            drivePathList.clear()
            removeLines()
        }

        if (orderStatus == 1) {
            setCarMarkerTitle(ResUtils.getStr(R.string.CallingForYou))
        } else if (orderStatus == 3) {
            setCarMarkerTitle(ResUtils.getStr(R.string.DriverArrival))
        }
        if (orderStatus == 5 || orderStatus == 6) {
            removeMarkers()
        }
        // Markers follow the status: start whenever startPoint is set, end for 4, 5 and 6, and the
        // car for 2, 3 and 4. For example status 3 puts the car on startPoint, while 2 and 4 keep
        // the car's current position and leave movement to addToMap.
        addStartMarker(orderStatus, startPoint)
        if (orderStatus == 4 || orderStatus == 5 || orderStatus == 6) {
            addEndMarker(endPoint)
        }
        if (orderStatus == 2 || orderStatus == 3 || orderStatus == 4) {
            addCarMarker(if (orderStatus == 3) startPoint else null)
        }
        addToMap()
    }


    /**
     * Replaces every marker with start and end only, whatever the status; the car marker and its
     * animation are removed and not re-added.
     */
    fun addToMarkers() {
        removeMarkers()
        addStartMarker(orderStatus, startPoint)
        addEndMarker(endPoint)
    }

    fun addToMap() {
        try {
            if (mAMap == null) return

            // Passed points come first and remaining route points after them, so the single
            // polyline runs from where the car has been to where it is going.
            val paths = mutableListOf<LatLng>()
            paths.addAll(throughPathList)
            paths.addAll(drivePathList)
            //设置polyline参数
            val options = PolylineOptions()
                .width(routeWidth.toFloat())
            options.setCustomTexture(
                if (orderStatus == 5) throughDriveLine else driveLine
            )
            options.addAll(paths)

            //画折线
            pathline = if (pathline != null) {
                pathline!!.setOptions(options)
                pathline
            } else {
                addPolyLine(options)
            }
            // throughPathList is handed over as the animation points and the combined list as the
            // line that shrinks as the car moves; with an empty throughPathList no animation
            // starts.
            if (orderStatus == 2 || orderStatus == 4) {
                addCarMoveMarker(throughPathList, paths, pathline)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** 获取地图区域 */
    override fun getLatLngBounds(): LatLngBounds {
        val b = LatLngBounds.builder()
        // Example: status 2 frames the car start point and startPoint, status 4 frames the car and
        // endPoint, and status 0 frames startPoint and endPoint. If nothing matches, the builder
        // gets no points and any failure from build lands in zoomToSpan's catch.
        if ((orderStatus == 2 || orderStatus == 4) && carStartPoint != null) {
            b.include(LatLng(carStartPoint!!.latitude, carStartPoint!!.longitude))
        }
        if (startPoint != null && orderStatus != 4) { //行程中隐藏起点
            b.include(LatLng(startPoint!!.latitude, startPoint!!.longitude))
        }
        if (endPoint != null && (orderStatus == 0 || orderStatus == 4 || orderStatus == 5 || orderStatus == 6)) {
            b.include(LatLng(endPoint!!.latitude, endPoint!!.longitude))
        }
        return b.build()
    }


    companion object {

        /** 将LatLonPoint转换成LatLng */
        private fun LatLonPoint.convertToLatLng(): LatLng =
            LatLng(latitude, longitude)

        /** 获取两点连线上距起点dis米处的坐标 */
        fun getPointForDis(sPt: LatLng, ePt: LatLng, dis: Double): LatLng {
            // percent is the fraction of the whole segment: dis 50 on a 200 m segment gives 0.25,
            // so each coordinate moves a quarter of the way. A dis past the segment length lands
            // beyond ePt, and points under 1 m apart make the divisor 0 because the distance is an
            // Int.
            val percent = dis / calculateDistance(sPt, ePt)
            return LatLng(
                (ePt.latitude - sPt.latitude) * percent + sPt.latitude,
                (ePt.longitude - sPt.longitude) * percent + sPt.longitude,
            )
        }


        /** 计算两点之间的距离(米) */
        fun calculateDistance(start: LatLng, end: LatLng) =
            calculateDistance(
                start.longitude,
                start.latitude,
                end.longitude,
                end.latitude,
            )

        /** 根据经纬度，计算两点间的距离(米)，x为经度，y为纬度 */
        fun calculateDistance(
            x1: Double, y1: Double, x2: Double, y2: Double,
        ): Int {
            // Degrees are scaled to the radians that sin and cos expect.
            val lon1 = x1 * 0.01745329251994329
            val lat1 = y1 * 0.01745329251994329
            val lon2 = x2 * 0.01745329251994329
            val lat2 = 0.01745329251994329 * y2
            // 两点在单位球上的直角坐标差
            val dx = cos(lon1) * cos(lat1) - cos(lon2) * cos(lat2)
            val dy = cos(lat1) * sin(lon1) - cos(lat2) * sin(lon2)
            // Worked example: (0°, 0°) and (1°, 0°) give a chord of about 0.017453, and
            // asin(0.0087265) times the diameter is about 111195 m. The result is truncated to
            // Int, so sub-metre distances become 0.
            val dz = sin(lat1) - sin(lat2)
            // 弦长换算为弧长，乘以地球直径(米)
            return (asin(sqrt(dx * dx + dy * dy + dz * dz) / 2) * 1.27420015798544E07).toInt()
        }
    }
}
