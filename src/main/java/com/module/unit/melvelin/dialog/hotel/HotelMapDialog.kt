/*
 * Shows a dialog with an AMap map centred on a hotel coordinate, marked by a custom view that
 * carries the title. The map view's lifecycle is forwarded by hand: onCreate passes the saved
 * state to it, and dismiss destroys it. After build sets the layout and shows the dialog, initData
 * sets up the map and moves the camera. The navigate control hands the title and coordinate to
 * AppKtUtils.openMapToGuide.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AppKtUtils
import com.module.unit.melvelin.R

class HotelMapDialog(context: Activity, private val latLon: LatLng, private val title: String?) : BaseDialog(context, com.lib.app.core.R.style.NotFloatingTheme) {

    private val mMapView: TextureMapView by bindView(R.id.mapView)
    /**
     * Null until initMap first runs, so it also records whether the one-time setup has been done.
     */
    private var aMap: AMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMapView.onCreate(savedInstanceState)
    }

    override fun dismiss() {
        super.dismiss()
        // Runs on every dismiss and pairs with the mMapView.onCreate call above.
        mMapView.onDestroy()
    }

    fun build() {
        setContentView(R.layout.dialog_hotel_map)
        show()
    }

    override fun initView() {

    }

    override fun initEvent() {
        findViewById<View>(R.id.rl_back).setOnClickListener { dismiss() }
        findViewById<View>(R.id.ll_go_hotel).setOnClickListener {
            AppKtUtils.openMapToGuide(getActivity(), title, latLon)
        }
    }

    override fun initData() {
        initMap()
    }

    //初始化地图
    private fun initMap() {
        // Gesture settings, the marker and the info-window listener are set only on the first
        // call, so calling initMap again adds no duplicate marker.
        if (aMap == null) {
            aMap = mMapView.map
            val mUiSettings = aMap?.uiSettings
            mUiSettings?.isScrollGesturesEnabled = true//启用平移手势
            mUiSettings?.isZoomGesturesEnabled = true//启用缩放手势
            mUiSettings?.isMyLocationButtonEnabled = false//禁用默认定位按钮
            mUiSettings?.isZoomControlsEnabled = false
            aMap?.addMarker(getMarkerView())
            // Tapping the info window of a visible marker hides that window.
            aMap?.setOnInfoWindowClickListener { marker ->
                if (marker.isVisible) {

                    marker.hideInfoWindow()
                }
            }
        }
        // Runs on every call and animates the camera to latLon at zoom level 17.
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLon, 17f))
    }

    private fun getMarkerView(): MarkerOptions {
        // The marker icon uses the shared default marker layout with the title placed in its
        // address text; a null title leaves that text empty.
        val view = LayoutInflater.from(getActivity()).inflate(com.base.app.core.R.layout.map_marker_default, null)
        view.findViewById<TextView>(R.id.tv_location_address).text = title

        //自定义Marker图标
        val markerOptions = MarkerOptions()
        markerOptions.position(latLon)

        markerOptions.draggable(false)//不可拖动

        // The inflated view is turned into the marker's bitmap icon.
        markerOptions.icon(BitmapDescriptorFactory.fromView(view))


        return markerOptions
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    private fun isAvilible(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        //获取手机安装的应用程序的信息
        val pinfo = packageManager.getInstalledPackages(0)
        val allApps = ArrayList<String>()
        if (pinfo != null) {
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                allApps.add(pn)
            }
        }
        return allApps.contains(packageName)
    }
}
