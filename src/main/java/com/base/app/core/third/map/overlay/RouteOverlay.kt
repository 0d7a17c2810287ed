/*
 * Keeps the map objects of one route display on an AMap map: start, end and car markers, the route
 * polylines, a MovingPointOverlay that slides the car marker, and a periodic camera follow.
 * Subclasses decide where things go and call the protected add helpers, each of which resets an
 * existing marker's options and adds a new marker only when none exists. removeMarkers and
 * removeLines tear down and null the references, so later add calls create fresh objects. The
 * info-window adapter is installed lazily on the first title change, and zoomToSpan frames
 * whatever bounds the subclass's getLatLngBounds returns.
 */
package com.base.app.core.third.map.overlay

import android.content.Context
import android.graphics.Color

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.base.hs.net.util.RxUtils
import com.custom.util.SizeUtils
import com.lib.app.core.R

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * mAMap may be null; every method that touches the map checks it first and then does nothing.
 * height serves as the bottom padding in zoomToSpan.
 */
open class RouteOverlay(val context: Context, val mAMap: AMap?, val height: Int) {

    /** 行驶路线(折线) */
    protected var pathline: Polyline? = null

    /** 所有路线折线的集合 */
    protected var allPolyLines: MutableList<Polyline> = mutableListOf()
    private var startMarker: Marker? = null
    private var endMarker: Marker? = null

    /** 司机Mark */
    private var carMarker: Marker? = null

    /** 司机Mark移动动画 */
    private var smoothMarker: MovingPointOverlay? = null

    // marker气泡
    private val mapInfoWinAdapter: MapInfoWinAdapter by lazy {
        // Created on the first setCarMarkerTitle call; that call also registers it as the map's
        // info-window adapter and installs a click listener that returns true for every marker.
        MapInfoWinAdapter(context).apply {
            mAMap?.setInfoWindowAdapter(this)
            mAMap?.setOnMarkerClickListener { marker -> true }
        }
    }

    /**
     * Holds the single camera-follow timer from addDriveCenter until clearRxDisposable or the next
     * addDriveCenter clears it.
     */
    private val disposableDriveCenter = CompositeDisposable()

    open fun removeMarkers() {
        startMarker?.remove()
        startMarker = null
        endMarker?.remove()
        endMarker = null
        carMarker?.remove()
        carMarker = null
        // The move listener is detached before the overlay is stopped and destroyed, so it no
        // longer edits the polyline afterwards.
        smoothMarker?.setMoveListener(null)
        smoothMarker?.stopMove()
        smoothMarker?.destroy()
        smoothMarker = null
    }

    /**
     * Clears every recorded polyline and the route line and nulls pathline, so the next addToMap
     * draws a new line instead of updating a removed one.
     */
    open fun removeLines() {
        allPolyLines.forEach { polyline -> polyline.remove() }
        allPolyLines.clear()
        pathline?.remove()
        pathline = null
    }

    protected fun setCarMarkerTitle(title: String) {
        mapInfoWinAdapter.setTitle(title)
    }

    fun addDriveCenter() {
        disposableDriveCenter.clear()
        // Clearing first keeps at most one timer; each tick, with 10_000 as the interval argument,
        // recentres the camera on the moving car.
        disposableDriveCenter.add(RxUtils.interval(10_000) {
            zoomToSpanDrive()
        })
    }

    fun clearRxDisposable() {
        disposableDriveCenter.clear()
    }

    /**
     * 设置司机车辆位置动画并设置路线
     * @param pathline 司机移动路线(折线)
     */
    protected fun addCarMoveMarker(
        points: MutableList<LatLng>, pathList: MutableList<LatLng>, pathline: Polyline?,
    ) {
        // Empty points skip the whole animation and leave any existing car marker as it is.
        if (points.size > 0) {
            carMarker = addCarMarker(null)
            // The overlay is created once and reused across calls; it moves the carMarker it was
            // built with.
            smoothMarker = smoothMarker ?: MovingPointOverlay(mAMap, carMarker)
            val dPoint = points[0]

            //截取路径，让司机车辆沿路线行驶
            val distance = SpatialRelationUtil.calShortestDistancePoint(points, dPoint)
            // calShortestDistancePoint gives in first the index of the point nearest dPoint; that
            // entry is set to dPoint, which writes into the caller's list, and the animation runs
            // from that index to the end.
            points[distance.first.toInt()] = dPoint
            val passedList = mutableListOf<LatLng>()
            passedList.addAll(points.subList(distance.first.toInt(), points.size))
            // A single remaining point is added twice, giving the overlay two identical points to
            // move between.
            if (passedList.size == 1) {
                // 只剩一个点时再补一次
                passedList.addAll(points.subList(distance.first.toInt(), points.size))
            }
            smoothMarker?.setPoints(passedList)
            //设置滑动的总时间
            smoothMarker?.setTotalDuration(
                when {
                    // Duration equals the point count up to 5: 3 points give 3, and 12 points give
                    // 5.
                    points.size <= 5 -> points.size
                    else -> 5
                },
            )

            //开始滑动
            smoothMarker?.startSmoothMove()
            //添加动画监听
            smoothMarker?.setMoveListener { i ->
                if (pathList.size > 0) pathList.removeAt(0)
                // Each move callback drops the head of pathList and redraws pathline from the
                // rest, so the drawn route shortens from its start as the car advances; pathList
                // is the caller's list, not a copy.
                pathline?.setPoints(pathList)
            }
        }
    }

    /** 添加车的Mark */
    protected fun addCarMarker(carPoint: LatLng?): Marker? {
        val carOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.car_custom))
            .anchor(0.5f, 0.5f)
        // Position comes from carPoint, else from the existing car marker; with neither, no
        // position is set on the options.
        if (carPoint != null) {
            carOptions.position(carPoint)
        } else if (carMarker?.position != null) {
            carOptions.position(carMarker?.position)
        }
        // An existing marker is reset with the new options; otherwise a new one is added with its
        // object field set to 3, while start markers get 1. The info window is shown on each call.
        carMarker = when {
            carMarker != null -> {
                carMarker?.setMarkerOptions(carOptions)
                carMarker

            }
            mAMap != null -> mAMap.addMarker(carOptions)?.apply { `object` = 3 }
            else -> null
        }
        carMarker?.showInfoWindow()
        return carMarker
    }

    /** 添加起点 */
    protected fun addStartMarker(orderStatus: Int?, startPoint: LatLng?) {
        if (startPoint != null) {
            val startOptions = MarkerOptions()
                .position(startPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start))
                .anchor(0.5f, 0.5f)
            startMarker = when {
                startMarker != null -> {
                    startMarker?.setMarkerOptions(startOptions)
                    startMarker
                }
                mAMap != null -> mAMap.addMarker(startOptions)?.apply { `object` = 1 }
                else -> null
            }
            // Only status 1 opens the start marker's info window.
            if (orderStatus != null && orderStatus == 1) {
                startMarker?.showInfoWindow()
            }
        }
    }

    /** 添加终点 */
    protected fun addEndMarker(endPoint: LatLng?) {
        if (endPoint != null) {
            val endOptions = MarkerOptions()
                .position(endPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_end))
                .anchor(0.5f, 0.5f)
            endMarker = when {
                endMarker != null -> {
                    endMarker?.setMarkerOptions(endOptions)
                    endMarker
                }
                // Unlike the start and car markers, a new end marker gets no object value.
                mAMap != null -> mAMap.addMarker(endOptions)
                else -> null
            }
        }
    }

    /** 移动地图到司机车辆位置 */
    fun zoomToSpanDrive() {
        // Does nothing until an animation overlay exists, so timer ticks before the first
        // addCarMoveMarker leave the camera alone.
        if (mAMap != null && smoothMarker != null) {
            try {
                val latLng = LatLng(
                    smoothMarker!!.position.latitude,
                    smoothMarker!!.position.longitude,
                )
                // changeLatLng moves only the centre and keeps the current zoom.
                mAMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /** 缩放地图(适应Mark与Line范围) */
    fun zoomToSpan() {
        if (mAMap == null) {
            return
        }
        try {
            val bounds = getLatLngBounds()
            // Padding is 300 on the left and right, 180 at the top and height at the bottom, so a
            // large height pushes the framed bounds toward the upper part of the view.
            mAMap.animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(
                    bounds, 300, 300, 180, height,
                ),
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Subclasses override this; the base returns bounds from an empty builder.
     */
    protected open fun getLatLngBounds(): LatLngBounds = LatLngBounds.builder().build()


    /** 添加一条线(折线) */
    protected fun addPolyLine(options: PolylineOptions?): Polyline? {
        // Returns null without a map or options; every added line is recorded so removeLines can
        // take it off.
        if (options == null || mAMap == null) return null
        val addPolyLine = mAMap.addPolyline(options)
        addPolyLine?.let { allPolyLines.add(it) }
        return addPolyLine
    }

    /** 路线宽 */
    protected val routeWidth: Int
        get() = SizeUtils.dp2px(30f)

    /** 路线颜色 */
    protected val driveColor: Int
        get() = Color.parseColor("#2FA41F")

    /** 行程路径 */
    protected val driveLine: BitmapDescriptor
        get() {
            // A new descriptor is created on each read of this property, as with throughDriveLine.
            return BitmapDescriptorFactory.fromResource(R.mipmap.amap_custtexture_green)
        }

    /** 已行程过路径 */
    protected val throughDriveLine: BitmapDescriptor
        get() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.amap_custtexture_gray)
        }
}
