/*
 * Shows a bottom list of a MapAddressEntity's child entries under a title. The picked child is
 * returned through callback, wrapped with its parent in a new MapAddressEntity. build stores the
 * parent and title and selects the first row before showing. The inner SelectAdapter reads the
 * outer selectPostion, so a row tap only changes that index and redraws the list.
 */
package com.module.unit.melvelin.dialog.home.car

import android.app.Activity
import android.view.Gravity
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.third.map.entity.ChildAddressEntity
import com.base.app.core.third.map.entity.MapAddressEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class CarAddressDialog(context: Activity,
    val callback: (MapAddressEntity?) -> Unit) : BaseDialog(context, true) {
    /**
     * Index of the highlighted child. It is -1 until build sets it to 0, which preselects the
     * first child.
     */
    var selectPostion: Int = -1
    private var mapAddress: MapAddressEntity? = null
    private var title: String? = null

    private val rvMenu: RecyclerView  by bindView(R.id.rv_menu)
    private val tvTitle: TextView by bindView(R.id.tv_title)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    fun build(mapAddress: MapAddressEntity?, title: String?) {
        selectPostion = 0
        this.title = title
        this.mapAddress = mapAddress
        setContentView(R.layout.u_dialog_car_address)
        show()
    }

    override fun initView() {
        val dialog = this
        findViewById<ImageView>(R.id.iv_bar_right).setOnClickListener {
            dialog.dismiss()
        }
        tvTitle.text = title

        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // When there is no address or the index is outside childs (for example an empty
                // list), confirm does nothing and the dialog stays open.
                if (mapAddress != null && selectPostion >= 0) {
                    if (mapAddress?.childs?.size!! > selectPostion) {
                        callback.invoke(MapAddressEntity(mapAddress, mapAddress!!.childs[selectPostion]))
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    override fun initEvent() {
        // A missing child list shows as an empty list.
        val act = mapAddress?.childs ?: ArrayList()
        val adapter = SelectAdapter(act)
        rvMenu.layoutManager = LinearLayoutManager(getActivity())
        rvMenu.setHasFixedSize(true)
        rvMenu.isNestedScrollingEnabled = false
        rvMenu.adapter = adapter

        val dialog = this
        adapter.setOnItemClickListener { _, _, position ->
            dialog.selectPostion = position
            // The whole list is redrawn because both the old and the new selected rows change.
            adapter.notifyDataSetChanged()
        }

    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }


    override fun setHeight(): Int {
        return fullHeight(0.38)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Key events reach the host activity as well as the dialog's own handling.
        getActivity().dispatchKeyEvent(event)

        return super.dispatchKeyEvent(event)
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setCanceled(): Boolean {
        return false
    }

    inner class SelectAdapter(data: MutableList<ChildAddressEntity>) :
        BaseQuickAdapter<ChildAddressEntity, BaseViewHolder>(R.layout.u_adapter_car_select_item, data) {

        override fun convert(holder: BaseViewHolder, item: ChildAddressEntity) {

            // The selected row gets red_0 text and a visible iv_select image; the other rows use
            // text_2 and hide it.
            holder.setText(R.id.tv_item, item.subName)
                .setTextColor(R.id.tv_item,
                    getColor(if (selectPostion == holder.layoutPosition) com.custom.widget.R.color.red_0 else com.custom.widget.R.color.text_2))
                .setVisible(R.id.iv_select, selectPostion == holder.layoutPosition)
        }
    }
}
