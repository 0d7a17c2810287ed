/*
 * Shows a dialog that lets the user pick one cabin from a re-selection list taken from a protocol
 * price, or ask for a new query instead. initData reads the price once: it preselects the cabin
 * the price suggests, fills the message text and loads the cabin list into the adapter, which is
 * created lazily and attaches itself to the RecyclerView on first use. Tapping a row replaces
 * selectCabin and redraws every row, so exactly the rows whose cabinID matches show as checked.
 * The two buttons close the dialog and report back through listener with type 0 (re-query, no
 * cabin) or 1 (book, with the chosen cabin).
 */
package com.module.unit.common.widget.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.flight.domestic.FlightCabinEntity
import com.base.app.core.model.entity.flight.domestic.FlightProtocolPriceEntity
import com.base.app.core.model.entity.flight.domestic.FlightReSelectCabinEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.common.R

/**
 * 舱位选择弹框
 */
class FlightReSelectCabinDialog(
    context: Activity,
    private val protocolPrice: FlightProtocolPriceEntity?,
    private val listener: ((type: Int, selectCabinEntity: FlightCabinEntity?) -> Unit)
) : BaseDialog(context, com.lib.app.core.R.style.DialogTheme) {

    private val tvContent by bindView<TextView>(R.id.tv_content)
    private val llCabinContainer by bindView<LinearLayout>(R.id.ll_cabin_container)
    private val rvCabins by bindView<RecyclerView>(R.id.rv_cabins)
    private val btnReQuery by bindView<TextView>(R.id.tv_re_query)
    private val btnBook by bindView<TextView>(R.id.tv_book)
    private val vBook by bindView<View>(R.id.v_book)
    private var segmentInfo: FlightReSelectCabinEntity? = null
    private var selectCabin: FlightCabinEntity? = null
    /**
     * The first access, from initData, both builds the adapter and wires layout manager and
     * adapter into rvCabins, so the list stays empty until initData runs.
     */
    private val cabinItemAdapter by lazy {
        CabinItemAdapter(arrayListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                val item = adapter.getItem(position) as FlightCabinEntity?
                when (view.id) {
                    R.id.ll_cabin_item -> {
                        selectCabin = item
                        // A full refresh is needed because the old and the new selected rows both
                        // change their checkbox and border.
                        notifyDataSetChanged()
                    }
                }
            }
            rvCabins.layoutManager = LinearLayoutManager(context)
            rvCabins.setHasFixedSize(true)
            rvCabins.isNestedScrollingEnabled = false
            rvCabins.adapter = this
        }
    }

    fun build() {
        setContentView(R.layout.u_dialog_flight_re_select_cabin)
        show()
    }

    override fun initEvent() {
        findView<FrameLayout>(R.id.fl_close).setOnClickListener { dismiss() }
        btnReQuery.setOnClickListener {
            dismiss()
            listener.invoke(0, null)
        }
        // The dialog closes even when no cabin is selected; in that case the listener is not
        // called at all.
        btnBook.setOnClickListener {
            dismiss()
            selectCabin?.let {
                listener.invoke(1, it)
            }
        }
    }

    override fun initData() {
        segmentInfo = protocolPrice?.reSelectSegment
        // The preselected cabin does not have to be the same object as a list entry, since rows
        // are matched by cabinID, not by reference.
        selectCabin = protocolPrice?.reSelectSegment?.reSelectCabin
        tvContent.text = protocolPrice?.innerMessage.orEmpty()
        // A missing price, segment or list all fall back to an empty list, which hides the cabin
        // area, the book button and the view next to it, leaving only re-query and close.
        val cabinList = protocolPrice?.reSelectSegment?.cabinList ?: arrayListOf()
        llCabinContainer.isVisible = cabinList.size > 0
        vBook.isVisible = cabinList.size > 0
        btnBook.isVisible = cabinList.size > 0
        cabinItemAdapter.setNewData(cabinList)
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_dialog_show
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    private inner class CabinItemAdapter(data: MutableList<FlightCabinEntity>) :
        BaseQuickAdapter<FlightCabinEntity, BaseViewHolder>(
            R.layout.u_re_select_cabin_item, data
        ) {
        init {
            addChildClickViewIds(R.id.ll_cabin_item)
        }

        override fun convert(holder: BaseViewHolder, item: FlightCabinEntity) {
            // Selection is recomputed on every bind from selectCabin, so rows never keep a stale
            // checked state after recycling.
            val isSelect = item.cabinID == selectCabin?.cabinID
            holder.setText(R.id.tv_price, HsUtil.showPriceToStr(item.salePrice))
                .setText(R.id.tv_cabin_name, item.cabinName)
            holder.setText(R.id.tv_withdrawal_policy, item.getWithdrawalPolicyStr())
            holder.getView<CheckBox>(R.id.cb_select).isChecked = isSelect
            holder.setBackgroundResource(
                R.id.ll_cabin_item,
                if (isSelect) com.base.app.core.R.drawable.bg_border_red_300_r_6
                else com.base.app.core.R.drawable.bg_border_b40_r_6
            )
        }
    }
}
