/*
 * Bottom-sheet dialog for choosing a hotel price range and a set of star levels, which it returns
 * through onConfirmListener. setOverseas, if called, switches the price ceiling, slider step and
 * preset list, and bindAndShow then copies the incoming filter into lowPrice, highPrice and
 * selectedStars before inflating the layout. initData connects the preset grid, the double slider
 * and the star grid to that shared state. Every price change goes through updatePriceText, which
 * rewrites both bounds and the summary text; the preset grid is then redrawn so only the preset
 * matching the exact pair is highlighted. Confirm sends the current state out and dismisses.
 */
package com.module.unit.melvelin.dialog.home.hotel

import com.custom.util.StrUtil
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.filter.FilterStarPriceEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.slide.DoubleSlideSeekBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AppPreferences
import com.module.unit.melvelin.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 酒店价格星级筛选
 */
class HotelStarPriceFilterDialog(context: Activity, val onConfirmListener: ((Boolean, HotelFilterPriceStarEntity) -> Unit)?) : BaseDialog(context) {
    /**
     * Picks between the two price scales; buildPriceList reads it only on the first access of
     * priceList, so changing it after the dialog has been bound leaves the preset list as it was.
     */
    private var isOverseas = false
    /**
     * Top of the slider range and the limit for the "under" summary: 1000 by default, 1800 after
     * setOverseas(true).
     */
    private var maxPrice = 1000
    /**
     * Current lower bound; 0 means no lower limit.
     */
    private var lowPrice = 0
    /**
     * Current upper bound; -1 means no upper limit, so the pair 0 and -1 means no price filter at
     * all.
     */
    private var highPrice = -1

    /**
     * Bottom of the slider range: 50 by default, 100 after setOverseas(true).
     */
    private var priceStep = 50

    private val topBarView by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val priceContainer by bindView<LinearLayout>(R.id.ll_hotel_price)
    private val maxPriceView by bindView<TextView>(R.id.tv_max_price)
    private val seekBarView by bindView<DoubleSlideSeekBar>(R.id.ds_seek_bar)
    private val priceTitleView by bindView<TextView>(R.id.tv_hotel_price)
    private val priceRecycler by bindView<RecyclerView>(R.id.rv_hotel_price)
    private val levelTitleView by bindView<TextView>(R.id.tv_hotel_level_title)
    private val levelRecycler by bindView<RecyclerView>(R.id.rv_hotel_level)
    private val resetView by bindView<TextView>(R.id.tv_reset)
    private val confirmView by bindView<TextView>(R.id.tv_confirm)
    /**
     * Built lazily, so it reflects isOverseas as it stands when initData first touches it.
     */
    private val priceList by lazy { buildPriceList() }

    val priceAdapter by lazy { createPriceAdapter() }
    inner class FilterPriceAdapter(data: MutableList<FilterStarPriceEntity>?) : BaseQuickAdapter<FilterStarPriceEntity, BaseViewHolder>(R.layout.u_adapter_filter_price_item, data) {
        override fun convert(holder: BaseViewHolder, item: FilterStarPriceEntity) {
            // Selection is derived rather than stored: a preset is highlighted only when both
            // bounds equal the current pair exactly, so a slider range such as 100 to 300
            // highlights no preset.
            val isSelected = lowPrice == item.lowPrice && highPrice == item.highPrice
            holder.setText(R.id.tv_name, item.name)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (isSelected) color.color_theme_300 else color.color_hs_600))
                    .setBackgroundResource(R.id.fl_item_container, if (isSelected) drawable.bg_red_304_r_4_1 else drawable.bg_b20_r_4)
                    .setGone(R.id.fl_select, isSelected)
        }
    }

    val starAdapter by lazy { createStarAdapter() }
    inner class FilterStarAdapter(data: MutableList<FilterStarPriceEntity>?) : BaseQuickAdapter<FilterStarPriceEntity, BaseViewHolder>(R.layout.u_adapter_filter_star_item, data) {
        override fun convert(holder: BaseViewHolder, item: FilterStarPriceEntity) {
            // Star entries carry their own isSelect flag, flipped in place by the click handler
            // set up in createStarAdapter.
            val isSelected = item.isSelect
            holder.setText(R.id.tv_name, "${item.name}\n${item.desc}")
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (isSelected) color.color_theme_300 else color.color_hs_600))
                    .setBackgroundResource(R.id.fl_item_container, if (isSelected) drawable.bg_red_304_r_4_1 else drawable.bg_b20_r_4)
                    .setGone(R.id.fl_select, isSelected)
        }
    }

    /**
     * The same list instance is shown by the star grid and sent out on confirm, so any toggle in
     * the grid is what the listener receives.
     */
    private val selectedStars = arrayListOf<FilterStarPriceEntity>()
    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * State is assigned before setContentView so that initData, which reads these fields, sees the
     * incoming filter; a null entity falls back to 0 and -1, meaning no price filter.
     */
    fun bindAndShow(entity: HotelFilterPriceStarEntity?) {
        lowPrice = entity?.lowPrice ?: 0
        highPrice = entity?.highPrice ?: -1
        selectedStars.clear()
        selectedStars.addAll(StrUtil.buildList(entity?.starRateArr))

        setContentView(R.layout.u_dialog_hotel_star_price_filter)
        show()
    }

    override fun initData() {
        //币种设置为 0 时才显示价格区域
        priceContainer.visibility = if (AppPreferences.getCurrencyInt() == 0) View.VISIBLE else View.GONE
        updatePriceText(lowPrice, highPrice)
        priceAdapter.setNewData(priceList)
        // Dragging rewrites the bounds and redraws the preset grid, so a preset lights up when
        // both thumbs land on its bounds, e.g. 150 and 300 highlight the 150–300 item in the
        // domestic scale.
        seekBarView.setOnRangeListener { min, max ->
            updatePriceText(min, max)
            priceAdapter.notifyDataSetChanged()
        }

        maxPriceView.text = if (isOverseas) ResourceHelper.getAppString(string.PriceOver1800) else ResourceHelper.getAppString(string.PriceOver1000)

        //延时 100ms 后设置 seekBar 的范围和选中值
        launch {
            delay(100)
            // The range is set before the selected values, giving 50..1000 or 100..1800 depending
            // on setOverseas.
            seekBarView.setRange(priceStep, maxPrice)
            seekBarView.setSelectedValues(lowPrice, highPrice)
        }

        levelTitleView.text = if (isOverseas) ResourceHelper.getAppString(string.DrillMultipleChoice) else ResourceHelper.getAppString(string.RatingMultipleChoice)

        // The grid shows selectedStars itself rather than a copy, so toggles change the objects
        // returned on confirm.
        starAdapter.setNewData(selectedStars)
    }

    override fun initEvent() {
        resetView.setOnClickListener(this)
        confirmView.setOnClickListener(this)
        topBarView.setTitle(if (isOverseas) ResourceHelper.getAppString(string.PriceRating_1) else ResourceHelper.getAppString(string.PriceRating))
        topBarView.setRightClickListener {
            dismiss()
        }

    }

    override fun initView() {
        findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_reset -> {
                // Clears the price filter through updatePriceText, then pushes the cleared pair to
                // the slider; the star entries stay in the list with isSelect set to false.
                updatePriceText(0, -1)
                seekBarView.setSelectedValues(lowPrice, highPrice)
                selectedStars.forEach {
                    it.isSelect = false
                }
                priceAdapter.notifyDataSetChanged()
                starAdapter.notifyDataSetChanged()
            }

            R.id.tv_confirm -> {
                // The whole star list is sent, each entry with its current isSelect flag, together
                // with the current price bounds.
                onConfirmListener?.invoke(isOverseas, HotelFilterPriceStarEntity(
                    lowPrice,
                    highPrice,
                    selectedStars,
                ))
                dismiss()
            }

            else -> {}
        }
    }
    /**
     * Should be called before bindAndShow for the preset list to match the chosen scale, since
     * priceList is built only once; returns this so calls can be chained.
     */
    fun setOverseas(isOverseas: Boolean): HotelStarPriceFilterDialog {
        this.isOverseas = isOverseas
        this.maxPrice = if (this.isOverseas) 1800 else 1000
        this.priceStep = if (this.isOverseas) 100 else 50
        return this
    }

    /**
     * Sole place that writes lowPrice and highPrice apart from bindAndShow, so the summary text
     * always matches the stored bounds.
     */
    private fun updatePriceText(lowPrice: Int, highPrice: Int) {
        this.lowPrice = lowPrice
        this.highPrice = highPrice
        // Examples: 0 and -1 give empty text; 400 and -1 give the "over 400" text; 0 and 150 give
        // "under 150"; 150 and 300 give the two-bound text. A 0 lower bound with an upper bound
        // above maxPrice, e.g. 0 and 1200 in the domestic scale, falls through to the two-bound
        // text.
        when {
            lowPrice == 0 && highPrice == -1 -> {
                this.priceTitleView.text = ""
            }

            lowPrice > 0 && highPrice == -1 -> {
                this.priceTitleView.text = ResourceHelper.formatResWithString(string.RMBPriceOver_x, lowPrice.toString())
            }

            lowPrice == 0 && highPrice <= maxPrice -> {
                this.priceTitleView.text = ResourceHelper.formatResWithString(string.RMBPriceUnder_x, highPrice.toString())
            }

            else -> {
                this.priceTitleView.text = ResourceHelper.formatResWithTwoStrings(string.RMBPrice_x_x, lowPrice.toString(), highPrice.toString())
            }
        }
    }

    private fun createPriceAdapter(): FilterPriceAdapter {
        return FilterPriceAdapter(arrayListOf()).apply {
            priceRecycler.layoutManager = GridLayoutManager(getActivity(), 3)
            priceRecycler.setHasFixedSize(true)
            priceRecycler.isNestedScrollingEnabled = false
            priceRecycler.adapter = this
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    // Clicking the preset that is already highlighted clears the price filter, and
                    // any other preset replaces both bounds; either way the slider is then moved
                    // to the new pair.
                    if (it.lowPrice == lowPrice && it.highPrice == highPrice) {
                        updatePriceText(0, -1)
                    } else {
                        updatePriceText(it.lowPrice, it.highPrice)
                    }
                    seekBarView.setSelectedValues(lowPrice, highPrice)

                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Six presets per scale, each starting where the previous one ends; the last has upper bound
     * -1, so it takes the open-ended "over" summary in updatePriceText.
     */
    private fun buildPriceList(): MutableList<FilterStarPriceEntity> {
        val dataList = arrayListOf<FilterStarPriceEntity>()
        if (this.isOverseas) {
            dataList.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price400), 0, 400, 2))
            dataList.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price400_700), 400, 700, 2))
            dataList.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price700_1000), 700, 1000, 2))
            dataList.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price1000_1300), 1000, 1300, 2))
            dataList.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price1300_1800), 1300, 1800, 2))
            dataList.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.PriceOver1800), 1800, -1, 2))
        } else {
            dataList.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price150), 0, 150, 2))
            dataList.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price150_300), 150, 300, 2))
            dataList.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price300_450), 300, 450, 2))
            dataList.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price450_600), 450, 600, 2))
            dataList.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price600_1000), 600, 1000, 2))
            dataList.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.PriceOver1000), 1000, -1, 2))
        }
        return dataList
    }

    private fun createStarAdapter(): FilterStarAdapter {
        return FilterStarAdapter(arrayListOf()).apply {
            levelRecycler.layoutManager = GridLayoutManager(getActivity(), 3)
            levelRecycler.setHasFixedSize(true)
            levelRecycler.isNestedScrollingEnabled = false
            levelRecycler.adapter = this
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let {
                    // Toggled in place with no limit, so several star levels can be selected at
                    // once.
                    it.isSelect = !it.isSelect
                    notifyDataSetChanged()
                }
            }
        }
    }
}
