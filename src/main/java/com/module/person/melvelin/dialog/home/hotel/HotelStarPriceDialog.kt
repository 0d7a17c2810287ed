/*
 * Shows a drop-down popup for filtering hotels by price range and star level, and returns the
 * choice through the confirm callback. The caller sets the luxury mode, then calls show, which
 * loads the incoming filter into the dialog state and opens the popup. initData then builds both
 * grids and syncs the slider. The slider, the price chips and the label all read and write the
 * shared lowPrice/highPrice pair, so a chip is highlighted only when its bounds match that pair
 * exactly. Star toggles change the isSelect flags of the entries in selectedStars, and that same
 * list is handed back on confirm.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.VoidAction
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.java.StrJavaUtil
import com.base.app.core.R as Res
import com.base.app.core.model.entity.hotel.filter.FilterStarPriceEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R as WidgetR
import com.custom.widget.slide.DoubleSlideSeekBar
import com.lib.app.core.base.widget.BasePopupWindow
import com.lib.app.core.tool.AppPreferences
import com.module.person.melvelin.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotelStarPriceDialog(context: FragmentActivity, private val onConfirmListener: ((HotelFilterPriceStarEntity) -> Unit)?) : BasePopupWindow(context), View.OnClickListener {

    private val llPriceContainer by bindPopupView<LinearLayout>(R.id.ll_hotel_price)
    private val tvMaxPrice by bindPopupView<TextView>(R.id.tv_max_price)
    private val seekBar by bindPopupView<DoubleSlideSeekBar>(R.id.ds_seek_bar)
    private val tvPriceRange by bindPopupView<TextView>(R.id.tv_hotel_price)
    private val rvPrice by bindPopupView<RecyclerView>(R.id.rv_hotel_price)
    private val tvLevelTitle by bindPopupView<TextView>(R.id.tv_hotel_level_title)
    private val rvStarLevel by bindPopupView<RecyclerView>(R.id.rv_hotel_level)
    private val tvReset by bindPopupView<TextView>(R.id.tv_reset)
    private val tvConfirm by bindPopupView<TextView>(R.id.tv_confirm)

    private var dismissListener: VoidAction? = null
    private var isLuxury: Boolean = false

    /**
     * Current price bounds. A highPrice of -1 means there is no upper limit, so 0 with -1 means no
     * price filter at all.
     */
    private var lowPrice: Int = 0
    private var highPrice: Int = -1
    private val selectedStars = mutableListOf<FilterStarPriceEntity>()

    /**
     * These defaults match the non-luxury values that setLuxury assigns.
     */
    private var maxPrice = 1000
    private var priceStep = 50

    /**
     * The lazy list is built on first access, so isLuxury must already be set by then; a later
     * setLuxury call does not rebuild it.
     */
    private val priceList by lazy { buildPriceList() }
    /**
     * Creating either adapter also sets up its RecyclerView as a three-column grid, so the first
     * access must come after the popup views exist.
     */
    private val priceAdapter: FilterPriceAdapter by lazy { createPriceAdapter() }
    private val starAdapter: FilterStarAdapter by lazy { createStarAdapter() }

    private fun createPriceAdapter(): FilterPriceAdapter {
        val adapter = FilterPriceAdapter(ArrayList())
        rvPrice.layoutManager = GridLayoutManager(fragmentActivity, 3)
        rvPrice.setHasFixedSize(true)
        rvPrice.isNestedScrollingEnabled = false
        rvPrice.adapter = adapter
        // If the user taps the chip that is already selected, the price filter is cleared back to
        // 0/-1. Otherwise the chip's bounds are applied. The slider and the chip highlights are
        // then redrawn from the new pair.
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position) ?: return@setOnItemClickListener
            if (entity.lowPrice == lowPrice && entity.highPrice == highPrice) {
                updatePriceText(0, -1)
            } else {
                updatePriceText(entity.lowPrice, entity.highPrice)
            }
            seekBar.setSelectedValues(lowPrice, highPrice)
            adapter.notifyDataSetChanged()
        }
        return adapter
    }

    private fun buildPriceList(): MutableList<FilterStarPriceEntity> {
        val list = mutableListOf<FilterStarPriceEntity>()
        // Each preset's low bound equals the previous one's high bound. The last preset uses -1 as
        // an open upper end that starts at that mode's maxPrice.
        if (isLuxury) {
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(Res.string.Price400), 0, 400, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(Res.string.Price400_700), 400, 700, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(Res.string.Price700_1000), 700, 1000, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(Res.string.Price1000_1300), 1000, 1300, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(Res.string.Price1300_1800), 1300, 1800, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(Res.string.PriceOver1800), 1800, -1, 2))
        } else {
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(Res.string.Price150), 0, 150, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(Res.string.Price150_300), 150, 300, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(Res.string.Price300_450), 300, 450, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(Res.string.Price450_600), 450, 600, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(Res.string.Price600_1000), 600, 1000, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(Res.string.PriceOver1000), 1000, -1, 2))
        }
        return list
    }

    private fun createStarAdapter(): FilterStarAdapter {
        val adapter = FilterStarAdapter(ArrayList())
        rvStarLevel.layoutManager = GridLayoutManager(fragmentActivity, 3)
        rvStarLevel.setHasFixedSize(true)
        rvStarLevel.isNestedScrollingEnabled = false
        rvStarLevel.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position) ?: return@setOnItemClickListener
            // The flag is stored on the entity itself, which also belongs to selectedStars, so no
            // separate selection set is needed.
            entity.isSelect = !entity.isSelect
            adapter.notifyDataSetChanged()
        }
        return adapter
    }

    /**
     * Stores the bounds and picks a label. For example, (0,-1) gives an empty label, (1000,-1)
     * gives the "over" text, (0,150) gives the "under" text, and (150,300) gives the two-value
     * range. Once highPrice is above maxPrice with a zero low bound, the last branch handles it.
     */
    private fun updatePriceText(lowPrice: Int, highPrice: Int) {
        this.lowPrice = lowPrice
        this.highPrice = highPrice
        if (lowPrice == 0 && highPrice == -1) {
            tvPriceRange.text = ""
        } else if (lowPrice > 0 && highPrice == -1) {
            tvPriceRange.text = ResourceHelper.formatResWithString(Res.string.RMBPriceOver_x,lowPrice.toString())
        } else if (lowPrice == 0 && highPrice <= maxPrice) {
            tvPriceRange.text = ResourceHelper.formatResWithString(Res.string.RMBPriceUnder_x, highPrice.toString())
        } else {
            tvPriceRange.text =
                ResourceHelper.formatResWithTwoStrings(Res.string.RMBPrice_x_x, lowPrice.toString(), highPrice.toString())
        }
    }

    /**
     * A null entity means no filter: the bounds become 0/-1 and the star list starts empty. This
     * state has to be set before the content layout is applied, because initData reads it.
     */
    fun show(view: View, entity: HotelFilterPriceStarEntity?) {
        lowPrice = entity?.lowPrice ?: 0
        highPrice = entity?.highPrice ?: -1
        selectedStars.clear()
        val starList = entity?.starRateArr ?: ArrayList()
        selectedStars.addAll(StrJavaUtil.buildList(starList))
        setContentLayout(R.layout.p_dialog_hotel_star_price)
        showAsDropDownOn(view)
    }

    /**
     * The listener runs only after the popup has been dismissed, both for background taps and for
     * confirm.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke()
    }

    fun setDismissListener(listener: VoidAction?): HotelStarPriceDialog {
        dismissListener = listener
        return this
    }

    /**
     * Returns this so calls can be chained. Luxury mode raises the slider maximum to 1800 with a
     * step of 100, while the default is 1000 with a step of 50.
     */
    fun setLuxury(luxury: Boolean): HotelStarPriceDialog {
        isLuxury = luxury
        maxPrice = if (luxury) 1800 else 1000
        priceStep = if (luxury) 100 else 50
        return this
    }

    override fun initData() {
        // The price section is shown only when the stored currency setting is 0, and it is hidden
        // for any other value.
        llPriceContainer.visibility = when (AppPreferences.instance.currencyInt) {
            0 -> View.VISIBLE
            else -> View.GONE
        }

        updatePriceText(lowPrice, highPrice)

        priceAdapter.setNewData(priceList)

        // Moving the slider overwrites the bounds and redraws the chips, so a chip lights up only
        // when the dragged range equals its bounds exactly.
        seekBar.setOnRangeListener { low, high ->
            updatePriceText(low, high)
            priceAdapter.notifyDataSetChanged()
        }
        tvMaxPrice.text = ResourceHelper.getAppString(
            when (isLuxury) {
                true -> Res.string.PriceOver1800
                else -> Res.string.PriceOver1000
            }
        )
        launch {
            // Short pause before the seek bar gets its range and selection
            withContext(Dispatchers.IO) {
                delay(50)
            }
            // The range is applied before the selection, so the restored bounds are set against
            // this mode's step and maximum.
            seekBar.setRange(priceStep, maxPrice)
            seekBar.setSelectedValues(lowPrice, highPrice)
        }

        tvLevelTitle.text = ResourceHelper.getAppString(
            when (isLuxury) {
                true -> Res.string.DrillMultipleChoice
                else -> Res.string.RatingMultipleChoice
            }
        )
        // The star grid is backed directly by selectedStars, so toggling an entry updates the list
        // that confirm passes on.
        starAdapter.setNewData(selectedStars)
    }

    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_reset -> {
                // Reset clears the price bounds and every star flag but keeps the star entries,
                // and then redraws the slider and both grids.
                lowPrice = 0
                highPrice = -1
                selectedStars.forEach { star -> star.isSelect = false }
                seekBar.setSelectedValues(lowPrice, highPrice)
                priceAdapter.notifyDataSetChanged()
                starAdapter.notifyDataSetChanged()
            }

            R.id.tv_confirm -> {
                // The callback receives the selectedStars list itself, with each entry's isSelect
                // flag showing whether it is chosen. The popup is then dismissed, which also fires
                // the dismiss listener.
                onConfirmListener?.invoke(HotelFilterPriceStarEntity(lowPrice, highPrice, selectedStars))
                dismiss()
            }
        }
    }

    override fun initView(view: View) {
        // A tap on the background view closes the popup through dismiss, so the dismiss listener
        // still runs.
        view.findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    /**
     * The popup has no dimming and no animation, it is placed at the bottom, and its height
     * follows its content.
     */
    override fun isDimmed(): Boolean = false

    override fun getAnimationStyle(): Int = 0

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getPopupHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * This is an inner class because selection is not stored on the price entities. It is worked
     * out on each bind from the dialog's lowPrice/highPrice.
     */
    inner class FilterPriceAdapter(data: MutableList<FilterStarPriceEntity>) : BaseQuickAdapter<FilterStarPriceEntity, BaseViewHolder>(R.layout.p_adapter_filter_price_item, data) {
        override fun convert(holder: BaseViewHolder, item: FilterStarPriceEntity) {
            val selected = lowPrice == item.lowPrice && highPrice == item.highPrice
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (selected) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600))
                .setBackgroundResource(R.id.fl_item_container, if (selected) Res.drawable.bg_red_304_r_4_1 else Res.drawable.bg_b20_r_4)
                .setGone(R.id.fl_select, selected)
        }
    }

    /**
     * Here selection comes from each entity's isSelect flag, and the label shows the name above
     * the description.
     */
    inner class FilterStarAdapter(data: MutableList<FilterStarPriceEntity>) : BaseQuickAdapter<FilterStarPriceEntity, BaseViewHolder>(R.layout.p_adapter_filter_star_item, data) {
        override fun convert(holder: BaseViewHolder, item: FilterStarPriceEntity) {
            val select = item.isSelect
            holder.setText(R.id.tv_name, "${item.name}\n${item.desc}")
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (select) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600))
                .setBackgroundResource(R.id.fl_item_container, if (select) Res.drawable.bg_red_304_r_4_1 else Res.drawable.bg_b20_r_4)
                .setGone(R.id.fl_select, select)
        }
    }
}
