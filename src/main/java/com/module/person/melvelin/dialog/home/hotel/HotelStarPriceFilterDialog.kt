/*
 * Lets the user pick a hotel price range and any number of star ratings, then reports them through
 * listener. withOverseas can be chained to switch between two price scales, and bindEntity loads
 * the current filter before showing the dialog. lowPrice and highPrice are the shared price state:
 * the preset chips, the seek bar and the price label all read them, and only setPriceText and
 * bindEntity write them. A highPrice of -1 means no upper bound, so (0, -1) means no price filter.
 * Star choices are stored on the entities themselves and returned as they are on confirm.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.hotel.filter.FilterStarPriceEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.slide.DoubleSlideSeekBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.AppPreferences
import com.module.person.melvelin.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.ResourceHelper
import app.util.StringUtils
import com.custom.util.java.StrJavaUtil
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

class HotelStarPriceFilterDialog(context: Activity, val listener: ((Boolean, HotelFilterPriceStarEntity) -> Unit)?) :
    BaseDialog(context) {
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    private val priceLayout by bindView<LinearLayout>(R.id.ll_hotel_price)
    private val maxPriceText by bindView<TextView>(R.id.tv_max_price)
    private val seekBar by bindView<DoubleSlideSeekBar>(R.id.ds_seek_bar)
    private val priceText by bindView<TextView>(R.id.tv_hotel_price)
    private val priceRecycler by bindView<RecyclerView>(R.id.rv_hotel_price)
    private val levelTitle by bindView<TextView>(R.id.tv_hotel_level_title)
    private val levelRecycler by bindView<RecyclerView>(R.id.rv_hotel_level)
    private val resetButton by bindView<TextView>(R.id.tv_reset)
    private val confirmButton by bindView<TextView>(R.id.tv_confirm)

    private var isI = false
    /**
     * The presets are built the first time initData reads them, using isI at that moment.
     * withOverseas must therefore run before that, because a later call does not rebuild this
     * cached list.
     */
    private val priceEntities by lazy { buildPriceEntities() }
    /**
     * The first access also sets up the recycler as a 3-column grid and attaches the click
     * handling.
     */
    private val priceAdapter by lazy {
        val adapter = FilterPriceAdapter(arrayListOf())
        priceRecycler.layoutManager = GridLayoutManager(getActivity(), 3)
        priceRecycler.setHasFixedSize(true)
        priceRecycler.isNestedScrollingEnabled = false
        priceRecycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                // Tapping the selected range again clears it
                if (item.lowPrice == lowPrice && item.highPrice == highPrice) {
                    setPriceText(0, -1)
                } else {
                    setPriceText(item.lowPrice, item.highPrice)
                }
                // Moves the seek bar thumbs to match the chosen chip, or to the cleared state.
                seekBar.setSelectedValues(lowPrice, highPrice)
                // Every row is redrawn because selection is computed from lowPrice and highPrice
                // rather than stored per chip, so the old chip must lose its highlight.
                adapter.notifyDataSetChanged()
            }
        }
        adapter
    }
    private val starEntities = arrayListOf<FilterStarPriceEntity>()
    private val starAdapter by lazy {
        val adapter = FilterStarAdapter(arrayListOf())
        levelRecycler.layoutManager = GridLayoutManager(getActivity(), 3)
        levelRecycler.setHasFixedSize(true)
        levelRecycler.isNestedScrollingEnabled = false
        levelRecycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                // Star rating is multiple choice. Each tap flips the flag on the entity object
                // itself, and confirm later reads that flag from starEntities.
                item.isSelect = !item.isSelect
                adapter.notifyDataSetChanged()
            }
        }
        adapter
    }

    /**
     * The defaults mean no price filter, with the domestic scale. withOverseas changes maxPrice
     * and step to 1800 and 100.
     */
    private var lowPrice = 0
    private var highPrice = -1
    private var maxPrice = 1000
    private var step = 50


    inner class FilterPriceAdapter(data: MutableList<FilterStarPriceEntity>) :
        BaseQuickAdapter<FilterStarPriceEntity, BaseViewHolder>(R.layout.p_adapter_filter_price_item, data) {
        override fun convert(holder: BaseViewHolder, item: FilterStarPriceEntity) {
            // A chip is highlighted only on an exact match. A range of 150–300 highlights the
            // 150–300 chip, while 150–350 highlights none.
            val isSelect = (lowPrice == item.lowPrice && highPrice == item.highPrice)
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(context, if (isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600)
                )
                .setBackgroundResource(
                    R.id.fl_item_container, if (isSelect) CoreR.drawable.bg_red_304_r_4_1 else CoreR.drawable.bg_b20_r_4
                )
                .setGone(R.id.fl_select, isSelect)
        }
    }

    inner class FilterStarAdapter(data: MutableList<FilterStarPriceEntity>) :
        BaseQuickAdapter<FilterStarPriceEntity, BaseViewHolder>(R.layout.p_adapter_filter_star_item, data) {
        override fun convert(holder: BaseViewHolder, item: FilterStarPriceEntity) {
            holder.setText(R.id.tv_name, "${item.name}\n${item.desc}")
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(context, if (item.isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600)
                )
                .setBackgroundResource(
                    R.id.fl_item_container,
                    if (item.isSelect) CoreR.drawable.bg_red_304_r_4_1 else CoreR.drawable.bg_b20_r_4
                )
                .setGone(R.id.fl_select, item.isSelect)
        }
    }

    /**
     * Each scale ends with an open-ended preset whose upper bound is -1, and its last lower bound
     * equals maxPrice. The overseas presets run 0–400 up to 1800+, the others 0–150 up to 1000+.
     */
    private fun buildPriceEntities(): MutableList<FilterStarPriceEntity> {
        val list = arrayListOf<FilterStarPriceEntity>()
        if (isI) {
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(CoreR.string.Price400), 0, 400, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(CoreR.string.Price400_700), 400, 700, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(CoreR.string.Price700_1000), 700, 1000, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(CoreR.string.Price1000_1300), 1000, 1300, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(CoreR.string.Price1300_1800), 1300, 1800, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(CoreR.string.PriceOver1800), 1800, -1, 2))
        } else {
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(CoreR.string.Price150), 0, 150, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(CoreR.string.Price150_300), 150, 300, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(CoreR.string.Price300_450), 300, 450, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(CoreR.string.Price450_600), 450, 600, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(CoreR.string.Price600_1000), 600, 1000, 2))
            list.add(FilterStarPriceEntity(ResourceHelper.getAppString(CoreR.string.PriceOver1000), 1000, -1, 2))
        }

        return list
    }

    /**
     * A null entity falls back to lowPrice 0 and highPrice -1, which means no price filter.
     */
    fun bindEntity(entity: HotelFilterPriceStarEntity?) {
        this.lowPrice = entity?.lowPrice ?: 0
        this.highPrice = entity?.highPrice ?: -1
        this.starEntities.clear()
        this.starEntities.addAll(StrJavaUtil.buildList(entity?.starRateArr))
        setContentView(R.layout.p_dialog_hotel_star_price_filter)
        show()
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    fun withOverseas(overseas: Boolean): HotelStarPriceFilterDialog {
        isI = overseas
        maxPrice = if (isI) 1800 else 1000
        step = if (isI) 100 else 50
        return this
    }

    override fun initData() {
        // The price section is shown only when AppPreferences.currencyInt is 0. Otherwise only the
        // star grid is usable.
        priceLayout.setVisibility(if (AppPreferences.currencyInt == 0) View.VISIBLE else View.GONE)
        setPriceText(lowPrice, highPrice)
        priceAdapter.setNewData(priceEntities)
        // Dragging the seek bar goes through updatePrice, so the label and chip highlights follow
        // the thumbs.
        seekBar.setOnRangeListener { low, high -> updatePrice(low, high) }

        maxPriceText.text = ResourceHelper.getAppString(if (isI) CoreR.string.PriceOver1800 else CoreR.string.PriceOver1000)
        // The seek bar gets its step-to-max range and then the current selection about 100 ms
        // after initData, inside a coroutine.
        launch {
            withContext(Dispatchers.Main) { delay(100) }
            seekBar.setRange(step, maxPrice)
            seekBar.setSelectedValues(lowPrice, highPrice)
        }

        levelTitle.text =
            ResourceHelper.getAppString(if (isI) CoreR.string.DrillMultipleChoice else CoreR.string.RatingMultipleChoice)

        starAdapter.setNewData(starEntities)
    }

    /**
     * Picks the label from the low/high pair. (0, -1) gives an empty label, (1000, -1) gives the
     * over-1000 text, (0, 300) with maxPrice 1000 gives the under-300 text, and (150, 300) gives
     * the two-value range. A zero low with a high above maxPrice falls through to the two-value
     * format.
     */
    fun setPriceText(lowPrice: Int, highPrice: Int) {
        this.lowPrice = lowPrice
        this.highPrice = highPrice
        priceText.text = if (lowPrice == 0 && highPrice == -1) {
            ""
        } else if (lowPrice > 0 && highPrice == -1) {
            ResourceHelper.formatResWithString(CoreR.string.RMBPriceOver_x, lowPrice.toString())
        } else if (lowPrice == 0 && highPrice <= maxPrice) {
            ResourceHelper.formatResWithString(CoreR.string.RMBPriceUnder_x, highPrice.toString())
        } else {
            ResourceHelper.formatResWithTwoStrings(CoreR.string.RMBPrice_x_x, lowPrice.toString(), highPrice.toString())
        }
    }

    private fun updatePrice(low: Int, high: Int) {
        setPriceText(low, high)
        priceAdapter.notifyDataSetChanged()
    }

    override fun initEvent() {
        // The dialog itself handles both buttons in onClick.
        resetButton.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
        topBar.setTitle(ResourceHelper.getAppString(if (isI) CoreR.string.PriceRating_1 else CoreR.string.PriceRating))
        topBar.setRightClickListener { dismiss() }
    }

    override fun initView() {
        findViewById<View>(R.id.v_bg).setOnClickListener { view -> dismiss() }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_reset -> {
                // Reset clears the price to (0, -1), moves the thumbs, unselects every star and
                // redraws both grids. It neither dismisses the dialog nor calls listener.
                setPriceText(0, -1)
                seekBar.setSelectedValues(lowPrice, highPrice)
                starEntities.forEach { it.isSelect = false }
                priceAdapter.notifyDataSetChanged()
                starAdapter.notifyDataSetChanged()
            }
            R.id.tv_confirm -> {
                // Passes the whole starEntities list, unselected entries included, so the receiver
                // must check isSelect on each one.
                listener?.invoke(isI, HotelFilterPriceStarEntity(lowPrice, highPrice, starEntities))
                dismiss()
            }
        }
    }

}
