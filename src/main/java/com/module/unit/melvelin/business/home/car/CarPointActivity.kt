/*
 * Shows a map for one address and lets the user confirm it or pick one of its child addresses.
 * initData reads the address and flags from the launching intent and asks the presenter for its
 * fence. searchFenceSuccess then draws each enclosure as a polygon and places a text marker. When
 * the result has child addresses, a list is shown: each pick moves the marker, camera and polygon
 * highlight, and the confirm button returns the chosen child. With no children the result is
 * returned at once through setResult, and the map view's lifecycle is forwarded from the
 * activity's callbacks.
 */
package com.module.unit.melvelin.business.home.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.base.app.core.third.map.entity.ChildAddressEntity
import com.base.app.core.third.map.entity.MapAddressEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.databinding.ActyCarQueryPointBinding
import com.module.unit.melvelin.mvp.contract.car.CarPointContract
import com.module.unit.melvelin.mvp.presenter.car.CarPointPresenter

/**
 * 描述：地图
 */
class CarPointActivity : BaseMvpActy<ActyCarQueryPointBinding, CarPointPresenter>(com.module.unit.melvelin.R.layout.acty_car_query_point)
    , CarPointContract.View {

    /**
     * Address being shown; replaced by the presenter's result and again on each list pick.
     */
    private var mapAddress: MapAddressEntity? = null
    private var isCollection = false
    private var collectionType = 0

    /**
     * Index of the selected child; it drives the list highlight, the polygon fill colour and which
     * child the confirm button returns.
     */
    var selectPostion = 0
    private var aMap: AMap? = null
    private var markerArrive: Marker? = null
    /**
     * Polygons now on the map, kept so each redraw can remove them first; entries are null when
     * aMap was null at the time.
     */
    private val rolygons: MutableList<Polygon?> = ArrayList()

    /**
     * Built on first use, which also attaches it to the recycler view; a row click reselects using
     * the mapAddress held at click time.
     */
    private val selectAdapter: SelectAdapter by lazy {
        val selectAdapter = SelectAdapter(ArrayList())
        binding.rvAddressMenu.layoutManager = LinearLayoutManager(context)
        binding.rvAddressMenu.setHasFixedSize(true)
        binding.rvAddressMenu.isNestedScrollingEnabled = false
        binding.rvAddressMenu.adapter = selectAdapter
        selectAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            showSelectMarker(position, mapAddress)
        }
        selectAdapter
    }

    override fun createBinding(): ActyCarQueryPointBinding {
        return ActyCarQueryPointBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CarPointPresenter {
        return CarPointPresenter()
    }

    /**
     * The list is redrawn so the highlight moves, a marker is placed at the entity built from this
     * position, the camera centres on it without changing zoom, and the polygons are redrawn so
     * the selected child's enclosure is highlighted.
     */
    private fun showSelectMarker(position: Int, mapAddress: MapAddressEntity?) {
        selectPostion = position
        this.mapAddress = mapAddress
        selectAdapter.notifyDataSetChanged()
        val addressEntity = MapAddressEntity(position, mapAddress)
        showArriveMarker(addressEntity)
        aMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(addressEntity.latitude, addressEntity.longitude)))
        showPolygon(mapAddress)
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs the activity lifecycle forwarded to it, here and in onResume,
        // onPause, onSaveInstanceState and onDestroy.
        binding.gdmapView.onCreate(savedInstanceState)
    }

    override fun initEvent() {
        super.initEvent()
        // The child picker stays hidden until a result with child addresses arrives.
        binding.llAddressContainer.visibility = View.GONE
        initMap()
    }

    private fun initMap() {
        // Only the first call fetches the map and sets its gestures; later calls keep the same
        // instance.
        if (null == aMap) {
            aMap = binding.gdmapView.map
            aMap!!.uiSettings.let {
                it.isScrollGesturesEnabled = true
                it.isZoomGesturesEnabled = true
                it.isMyLocationButtonEnabled = false //设置默认定位按钮是否显示，非必需设置。
                it.isZoomControlsEnabled = false
            }
        }
    }

    /**
     * Earlier polygons are removed first so repeated selections do not stack shapes on the map.
     */
    private fun showPolygon(mapAddress: MapAddressEntity?) {
        //清理图形
        for (polygon in rolygons) {
            polygon?.remove()
        }
        rolygons.clear()
        this.mapAddress = mapAddress
        val selectChildId = mapAddress?.getSelectChildId(selectPostion)
        if (null != mapAddress?.enclosures && mapAddress.enclosures.isNotEmpty()) {
            for (enclosure in mapAddress.enclosures) {
                var polygon = PolygonOptions()
                polygon.addAll(enclosure.latLngs)
                // Each enclosure is filled with polygon_1 when its id equals the selected child's
                // id, otherwise polygon_2; with enclosures A and B and selected child id B, only B
                // gets polygon_1.
                polygon
                        .strokeWidth(6f)
                        .strokeColor(ContextCompat.getColor(context!!, com.custom.widget.R.color.polygon))
                        .fillColor(ContextCompat.getColor(context!!, if (StrUtil.equals(enclosure.id, selectChildId)) com.custom.widget.R.color.polygon_1 else com.custom.widget.R.color.polygon_2))
                rolygons.add(aMap?.addPolygon(polygon))
            }
        }
    }

    private fun showArriveMarker(address: MapAddressEntity?) {
        // Only one arrival marker is kept; the previous one is removed before a new one is added.
        if (null != markerArrive) {
            markerArrive!!.remove()
        }
        //自定义布局
        val inflater = LayoutInflater.from(context)
        // The marker icon is rendered from this layout showing the address text, which is empty
        // when the address is null.
        val view = inflater.inflate(com.base.app.core.R.layout.map_marker_default, null)
        val textView = view.findViewById<TextView>(com.module.unit.melvelin.R.id.tv_location_address)
        var text: String
        text = address?.address ?: ""
        textView.text = text
        val opt = MarkerOptions()
        opt.position(address?.getlatLng())
        opt.draggable(false)
        opt.icon(BitmapDescriptorFactory.fromView(view))
        markerArrive = aMap?.addMarker(opt)
    }

    /**
     * Clears polygons and the marker and hides the picker; the markerArrive reference itself is
     * kept.
     */
    internal fun hideArriveMarker() {
        //清理图形
        for (polygon in rolygons) {
            polygon?.remove()
        }
        rolygons.clear()
        if (null != markerArrive) {
            markerArrive!!.remove()
        }
        binding.llAddressContainer.visibility = View.GONE
    }

    override fun initData() {
        mapAddress = IntentHelper.getJsonExtra(intent, "address", MapAddressEntity::class.java, null)
        isCollection = IntentHelper.getBoolean(intent, "isCollection", false)
        collectionType = IntentHelper.getInt(intent, "collectionType", 0)
        //1-到达地网查
        val searchCode = if (IntentHelper.getBoolean(intent, "isDepartAddress", false) || isCollection) 0 else 1
        // The fence result arrives later through searchFenceSuccess, while the camera move below
        // runs right away at zoom 15 on the incoming address and is skipped if aMap is still null.
        mPresenter.searchFence(searchCode, mapAddress)
        //聚焦地图
        aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(mapAddress?.getlatLng(), 15f))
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

    /**
     * 查询到地网后的回调
     */
    override fun searchFenceSuccess(mapAddress: MapAddressEntity?) {
        // With no child addresses the callback finishes the activity before showPolygon runs; with
        // children it waits for the confirm button.
        handAddressChild(mapAddress) { mapAddressEntity: MapAddressEntity? ->
            intent.putExtra("collectionType", collectionType)
            intent.putExtra("isCollection", isCollection)
            intent.putExtra("address", JSONTools.objectToJson(mapAddressEntity))
            setResult(RESULT_OK, intent)
            finish()
        }
        showPolygon(mapAddress)
    }

    //处理选择子地址
    private fun handAddressChild(mapAddress: MapAddressEntity?, callback: (MapAddressEntity?) -> Unit) {
        hideArriveMarker()
        // The marker starts at the default child position, or 0 when the address is null.
        showSelectMarker(mapAddress?.defaultChildPostion ?: 0, mapAddress)
        // A null address or an empty child list returns the address unchanged at once.
        if (null == mapAddress || null == mapAddress.childs || mapAddress.childs.size <= 0) {
            callback(mapAddress)
        } else {
            binding.llAddressContainer.visibility = View.VISIBLE
            selectAdapter.setNewData(mapAddress.childs)
            // The listener is replaced on each call, so confirm always uses the latest address.
            binding.tvAddressConfirm.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    // Confirm clears the marker and polygons, then returns an entity built from
                    // the parent and the child at selectPostion.
                    if (selectPostion >= 0) {
                        hideArriveMarker()
                        //设置地址
                        callback(MapAddressEntity(mapAddress, mapAddress.getChild(selectPostion)))
                    }
                }
            }
        }
    }

    //地址-子地址 选择
    private inner class SelectAdapter internal constructor(data: MutableList<ChildAddressEntity>?) : BaseQuickAdapter<ChildAddressEntity, BaseViewHolder>(com.module.unit.melvelin.R.layout.u_adapter_car_select_item, data) {
        override fun convert(holder: BaseViewHolder, item: ChildAddressEntity) {
            // The row at selectPostion is shown in red_0 with its check icon; other rows use
            // text_2 with the icon hidden.
            holder.setText(com.module.unit.melvelin.R.id.tv_item, item.subName)
                    .setTextColor(com.module.unit.melvelin.R.id.tv_item, getColor(if (selectPostion == holder.layoutPosition) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_2))
                    .setVisible(com.module.unit.melvelin.R.id.iv_select, selectPostion == holder.layoutPosition)
        }

    }

}
