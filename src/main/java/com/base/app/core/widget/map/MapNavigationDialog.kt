/*
 * Shows a bottom dialog that lists map apps and opens navigation to an address in the one chosen.
 * build stores the address and coordinates, sets the layout and shows the dialog. initData gives
 * the fixed list of three map entries to the adapter. That first use of the lazy adapter also
 * attaches it to rvMenu. Tapping an entry passes the stored address to the AppKtUtils opener for
 * that map type and closes the dialog. The title bar's right button and the v_bg view also close
 * it.
 */
package com.base.app.core.widget.map

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.base.app.core.R
import com.base.app.core.widget.map.entity.MapNavigationEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AppKtUtils

class MapNavigationDialog(context: Activity) : BaseDialog(context) {
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)
    private val rvMenu by bindView<RecyclerView>(R.id.rv_menu)
    private var address: String? = ""
    private var latLon: LatLng? = null
    // Map types: 1 = Gaode, 2 = Baidu, 4 = Google
    private val mapList: MutableList<MapNavigationEntity> by lazy {
        mutableListOf<MapNavigationEntity>().apply {
            add(MapNavigationEntity(1, ResUtils.getStr(R.string.GdMap)))
            add(MapNavigationEntity(2, ResUtils.getStr(R.string.BaiduMap)))
            add(MapNavigationEntity(4, ResUtils.getStr(R.string.GoogleMap)))
        }
    }
    /**
     * Creating the adapter also sets up rvMenu and assigns the adapter to it. So the RecyclerView
     * is configured on the first use of this property, which here is initData.
     */
    private val mapNavigationAdapter: SelectAdapter by lazy {
        SelectAdapter(mutableListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                var value = getItem(position)
                // The type checks must match the numbers in mapList. A type with no branch opens
                // nothing, but the dialog still closes.
                if (value?.type == 1) {
                    AppKtUtils.openGdMapToGuide(getActivity(), address)
                } else if (value?.type == 2) {
                    AppKtUtils.openBaiduMapToGuide(getActivity(), address)
                }else if (value?.type == 4) {
                    AppKtUtils.openGoogleMapToGuide(getActivity(), address)
                }
                dismiss()
            }

            rvMenu.layoutManager = LinearLayoutManager(getActivity())
            rvMenu.setHasFixedSize(true)
            rvMenu.isNestedScrollingEnabled = false
            rvMenu.adapter = this
        }
    }

    fun build(addressName: String?, latLon: LatLng? = null) {
        this.address = addressName
        this.latLon = latLon
        // The layout is set before show, because the views used by initEvent and initData come
        // from it.
        setContentView(R.layout.hs_dialog_map_select)
        show()
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initData() {
        mapNavigationAdapter.setNewData(mapList)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun initView() {}


    /**
     * Shows only each entry's name. Click handling is attached where mapNavigationAdapter is
     * created.
     */
    private class SelectAdapter(data: MutableList<MapNavigationEntity>) :
        BaseQuickAdapter<MapNavigationEntity, BaseViewHolder>(R.layout.hs_adapter_map_item, data) {
        override fun convert(holder: BaseViewHolder, item: MapNavigationEntity) {
            holder.setText(R.id.tv_item, item.name)
        }
    }
}
