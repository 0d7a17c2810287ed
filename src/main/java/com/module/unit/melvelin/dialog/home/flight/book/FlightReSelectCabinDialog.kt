/*
 * Lets the user pick a new cabin when a protocol price needs reselection, or ask for a re-query
 * instead. initData pulls the message, the segment's cabin list and the initially chosen cabin
 * from priceEntity. Tapping a cabin row stores it in selectedCabin and redraws all rows; convert
 * compares each row's cabinID with that selection to set its checkbox and border. Close only
 * dismisses, re-query reports (0, null), and book reports (1, cabin) when one is chosen. build
 * must be called to set the layout and show the dialog.
 */
package com.module.unit.melvelin.dialog.home.flight.book

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.flight.domestic.FlightCabinEntity
import com.base.app.core.model.entity.flight.domestic.FlightProtocolPriceEntity
import com.base.app.core.model.entity.flight.domestic.FlightReSelectCabinEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.base.app.core.R as BaseR
import com.lib.app.core.R as LibR

class FlightReSelectCabinDialog(
    context: Activity,
    val priceEntity: FlightProtocolPriceEntity?,
    val listener: (Int, FlightCabinEntity?) -> Unit
) : BaseDialog(context, LibR.style.DialogTheme) {

    private val contentText by bindView<TextView>(R.id.tv_content)
    private val cabinContainer by bindView<LinearLayout>(R.id.ll_cabin_container)
    private val cabinList by bindView<RecyclerView>(R.id.rv_cabins)
    private val reQueryButton by bindView<TextView>(R.id.tv_re_query)
    private val bookDivider by bindView<View>(R.id.v_book)
    private val bookButton by bindView<TextView>(R.id.tv_book)

    // 舱位列表适配器
    private val cabinAdapter: CabinItemAdapter by lazy {
        // Created lazily on first access in initData, after the content view exists. The block
        // also binds cabinList to this adapter with a vertical LinearLayoutManager and registers
        // the row click handling.
        CabinItemAdapter(mutableListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDebouncer.instance.isRapidClick())
                    return@setOnItemChildClickListener

                // Cast to a nullable cabin, so a null item simply becomes the new selectedCabin
                // when its row is tapped.
                val selectTicket = adapter.getItem(position) as FlightCabinEntity?

                when (view.id) {
                    R.id.ll_cabin_item -> {
                        // A full refresh is used instead of a single-row update because the
                        // previously selected row must also lose its check and red border. For
                        // example, moving from row 0 to row 2 redraws both.
                        selectedCabin = selectTicket
                        notifyDataSetChanged()
                    }

                    else -> {}
                }
            }

            cabinList.layoutManager = LinearLayoutManager(context)
            cabinList.setHasFixedSize(true)
            cabinList.isNestedScrollingEnabled = false
            cabinList.adapter = this
        }
    }

    private var reSelectSegment: FlightReSelectCabinEntity? = null
    private var selectedCabin: FlightCabinEntity? = null

    fun build() {
        setContentView(R.layout.u_dialog_flight_re_select_cabin)
        show()
    }

    override fun initData() {
        reSelectSegment = priceEntity?.getReSelectSegment()
        // Starts the selection at the cabin that the segment marks for reselection, so that row is
        // drawn checked before any tap.
        selectedCabin = priceEntity?.getReSelectSegment()?.getReSelectCabin()
        contentText.text = priceEntity?.getInnerMessage() ?: ""
        val cabinEntitys: MutableList<FlightCabinEntity> = priceEntity?.getReSelectSegment()?.cabinList ?: mutableListOf()
        // With no cabins, the cabin block, divider and book button are all hidden. Only the
        // message, close and re-query remain usable.
        cabinContainer.visibility = if (cabinEntitys.size > 0) View.VISIBLE else View.GONE
        bookDivider.visibility = if (cabinEntitys.size > 0) View.VISIBLE else View.GONE
        bookButton.visibility = if (cabinEntitys.size > 0) View.VISIBLE else View.GONE
        cabinAdapter.setNewData(cabinEntitys)
    }

    override fun initEvent() {
        findView<FrameLayout>(R.id.fl_close).setOnClickListener {
            dismiss()
        }
        reQueryButton.setOnClickListener {
            dismiss()
            listener(0, null)
        }
        bookButton.setOnClickListener {
            dismiss()
            // Tapping book with nothing selected just closes the dialog without calling the
            // listener.
            if (selectedCabin != null) {
                listener(1, selectedCabin)
            }
        }
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_dialog_show
    }

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    inner class CabinItemAdapter(
        data: MutableList<FlightCabinEntity>
    ) : BaseQuickAdapter<FlightCabinEntity, BaseViewHolder>(
        R.layout.u_re_select_cabin_item,
        data
    ) {

        init {
            addChildClickViewIds(R.id.ll_cabin_item)
        }

        override fun convert(holder: BaseViewHolder, item: FlightCabinEntity) {
            // Selection is matched by cabinID rather than object identity, so a different cabin
            // object with the same ID still shows as selected.
            val isSelected = item.cabinID == selectedCabin?.cabinID
            holder.setText(R.id.tv_price, TravelUtils.formatPrice(item.getSalePrice()))
                .setText(R.id.tv_cabin_name, item.cabinName)

            holder.setText(R.id.tv_withdrawal_policy, item.getWithdrawalPolicyStr())

            val cbSelect: CheckBox = holder.getView(R.id.cb_select)
            cbSelect.isChecked = isSelected

            // The selected row gets the red-bordered background and every other row the neutral
            // one, kept in step with the checkbox above.
            holder.setBackgroundResource(
                R.id.ll_cabin_item,
                if (isSelected) BaseR.drawable.bg_border_red_300_r_6 else BaseR.drawable.bg_border_b40_r_6
            )
        }
    }
}
