/*
 * Collects a bed-type choice and a free-text special request in a bottom dialog and passes both to
 * listener on confirm. Callers chain setDefaultBedNeeds, setDefaultSpecialNeeds and setNeedsList,
 * then call build with the explanation text, which sets the layout and shows the dialog. initData
 * maps the default bed ID to curPosition, fills the lazily set up bed list and pre-fills the text
 * box. Row taps then move curPosition. On confirm, a bed must be chosen whenever the list has
 * entries; when the list is empty the callback gets a null bed.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.hotel.HotelBedInfoEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.bar.HsTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * 酒店 - 特殊需求弹窗
 */
class HotelSpecialNeedsDialog(activity: Activity, val listener: ((HotelBedInfoEntity?, String) -> Unit)?) : BaseDialog(activity) {

    private val topBar by bindView<HsTitleBar>(this, R.id.top_bar_container)        // TopBar
    private val llHotelBedNeeds by bindView<LinearLayout>(this, R.id.ll_hotel_bed_needs) // 床型选择
    private val rvBedNeeds by bindView<RecyclerView>(this, R.id.rv_bed_needs)        // 床型需求
    val etSpecialNeeds by bindView<EditText>(this, R.id.et_special_needs)         // 特殊需求
    private val tvSpecialNeedsNumber by bindView<TextView>(this, R.id.tv_special_needs_number) // 特殊需求数值
    private val tvSpecialNeedsExplain by bindView<TextView>(this, R.id.tv_special_needs_explain) // 特殊需求提醒
    private val tvConfirm by bindView<TextView>(this, R.id.tv_confirm)             // 确认

    /**
     * Bed ID matched against needsList in initData to preselect a row. A null or unmatched ID
     * leaves curPosition at -1.
     */
    private var defaultBedID: String? = null
    private var defaultSpecialNeeds: String? = null

    private var specialNeedsExplain: String? = null

    val needsList = mutableListOf<HotelBedInfoEntity>()
    /**
     * Index into needsList of the chosen bed, where -1 means none. The click handler, the row
     * binding and the confirm check all share it.
     */
    var curPosition: Int = -1


    fun build(specialNeedsExplain: String?) {
        this.specialNeedsExplain = specialNeedsExplain

        setContentView(R.layout.dialog_hotel_special_needs)
        show()
    }

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setGravity(): Int = Gravity.BOTTOM

    fun setDefaultBedNeeds(defaultBedID: String?): HotelSpecialNeedsDialog {
        this.defaultBedID = defaultBedID
        return this
    }

    fun setDefaultSpecialNeeds(defaultSpecialNeeds: String?): HotelSpecialNeedsDialog {
        this.defaultSpecialNeeds = defaultSpecialNeeds
        return this
    }

    /**
     * Clears before adding, so repeated calls replace the list rather than append to it. A null
     * argument is treated as an empty list.
     */
    fun setNeedsList(bedList: List<HotelBedInfoEntity>?): HotelSpecialNeedsDialog {
        needsList.clear()
        needsList.addAll(StrUtil.buildList(bedList ?: arrayListOf()))
        return this
    }

    override fun initView() {
        topBar.setRightClickListener {
            dismiss()
        }
        // Keeps the length counter in step with each edit. Here 100 is only the displayed
        // denominator; nothing in this class caps the input.
        etSpecialNeeds.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val total = etSpecialNeeds.text.toString().length
                tvSpecialNeedsNumber.text = "$total/" + 100
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val specialNeeds = etSpecialNeeds.text.toString().trim()

                // A curPosition out of range, such as -1, or 5 with three beds, counts as no
                // selection.
                var hotelBedNeeds = if (curPosition >= 0 && needsList.size > curPosition) needsList[curPosition] else null

                // Example: with three beds and no selection, a toast asks for a bed type and the
                // dialog stays open. With an empty list the check is skipped and the bed passed on
                // is null.
                if (hotelBedNeeds == null && needsList.isNotEmpty()) {
                    ToastUtils.showShort(ResUtils.getStrX(R.string.PleaseSelect_x, ResUtils.getStr(R.string.BedType)))
                    return@isFastDoubleClick
                }

                // The request text is trimmed and may be empty.
                listener?.invoke(hotelBedNeeds, specialNeeds)
                dismiss()
            }
        }
    }

    override fun initData() {
        tvSpecialNeedsExplain.text = specialNeedsExplain ?: ""

        // If several entries share the default ID, the last one wins, because each match
        // overwrites curPosition.
        needsList.forEachIndexed { index, hotelBedInfoEntity ->
            if (StrUtil.equals(hotelBedInfoEntity.bedID, defaultBedID)) curPosition = index
        }
        itemAdapter.setNewData(needsList)
        llHotelBedNeeds.visibility = if (needsList.size > 0) View.VISIBLE else View.GONE

        etSpecialNeeds.setText(defaultSpecialNeeds)
        // Sets the starting counter, for example 12/100 for a 12-character default text.
        val total = etSpecialNeeds.text.toString().length
        tvSpecialNeedsNumber.text = "$total/" + 100
    }

    override fun initEvent() {
    }

    /**
     * Built on first use in initData. The adapter holds needsList itself, so curPosition indexes
     * exactly the rows it shows.
     */
    private val itemAdapter by lazy {
        val itemAdapter = ItemAdapter(needsList)
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            curPosition = position
            // A full rebind redraws every row, so only the newly chosen row shows the checked
            // radio image.
            adapter.notifyDataSetChanged()
            hideInput()
        }
        rvBedNeeds.layoutManager = LinearLayoutManager(activity)
        rvBedNeeds.setHasFixedSize(true)
        rvBedNeeds.isNestedScrollingEnabled = false
        rvBedNeeds.adapter = itemAdapter
        return@lazy itemAdapter
    }

    private inner class ItemAdapter(data: MutableList<HotelBedInfoEntity>) : BaseQuickAdapter<HotelBedInfoEntity, BaseViewHolder>(R.layout.adapter_special_needs_item, data) {
        protected override fun convert(holder: BaseViewHolder, item: HotelBedInfoEntity) {
            // The layout position matches the needsList index, because the adapter's data is that
            // same list.
            val select = curPosition == holder.layoutPosition

            holder.setText(R.id.tv_title, item.bedType ?: "")
                    .setImageResource(R.id.iv_select, if (select) R.mipmap.check_radio_hs_red else R.mipmap.check_radio_hs_default)
        }
    }
}
