/*
 * Shows a bottom popup for filtering hotels by price and star rating. A two-thumb seek bar and a
 * grid of fixed price buckets both edit one minPrice/maxPrice pair, while a second grid toggles
 * selection flags on star-rating entries. The caller configures it with setOverseas and
 * setDismissListener, then calls setFilterEntity, which loads the current filter, sets the layout
 * and shows the popup. Every price change goes through updatePriceText, so the summary label, the
 * seek bar and the bucket highlights stay in step. Confirm hands a new HotelFilterPriceStarEntity
 * to the callback and dismisses, while reset clears price and stars in place.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.filter.FilterStarPriceEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.custom.widget.slide.DoubleSlideSeekBar
import com.lib.app.core.base.widget.BasePopupWindow
import com.lib.app.core.tool.AppPreferences
import com.module.unit.melvelin.R

import app.callback.VoidAction
import app.util.ResourceHelper
import app.util.StringUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotelStarPriceDialog(
    context: FragmentActivity,
    onConfirm: ((HotelFilterPriceStarEntity) -> Unit)?
) : BasePopupWindow(context) {
    private val ll_hotel_price by bindPopupView<LinearLayout>(R.id.ll_hotel_price)
    private val tv_max_price by bindPopupView<TextView>(R.id.tv_max_price)
    private val ds_seek_bar by bindPopupView<DoubleSlideSeekBar>(R.id.ds_seek_bar)
    private val tv_hotel_price by bindPopupView<TextView>(R.id.tv_hotel_price)
    private val rv_hotel_price by bindPopupView<RecyclerView>(R.id.rv_hotel_price)
    private val tv_hotel_level_title by bindPopupView<TextView>(R.id.tv_hotel_level_title)
    private val rv_hotel_level by bindPopupView<RecyclerView>(R.id.rv_hotel_level)
    private val tv_reset by bindPopupView<TextView>(R.id.tv_reset)
    private val tv_confirm by bindPopupView<TextView>(R.id.tv_confirm)
    private val confirmCallback: ((HotelFilterPriceStarEntity) -> Unit)? = onConfirm
    /**
     * Chooses between the domestic and overseas bucket lists, range limits and label texts;
     * rangeMax/rangeMin start at the domestic 50–1000 range.
     */
    private var isOverseas = false
    private var rangeMax = 1000
    private var rangeMin = 50
    /**
     * Built once, on first access, from whatever isOverseas is at that moment, so a later
     * setOverseas call does not rebuild the buckets.
     */
    private val priceItems by lazy { buildPriceItems() }
    /**
     * First access also gives rv_hotel_price its grid layout manager, adapter and click handling,
     * so it touches the bound popup views.
     */
    val priceAdapter by lazy { createPriceAdapter() }
    val starAdapter by lazy { createStarAdapter() }
    /**
     * The pair (0, -1) means no price filter: 0 is no lower bound and -1 is no upper bound, as
     * updatePriceText and reset treat it.
     */
    private var maxPrice: Int = -1
    private var minPrice: Int = 0
    private val starRateList = mutableListOf<FilterStarPriceEntity>()
    private var dismissListener: VoidAction? = null

    /**
     * Every dismissal through this method, including a background tap and confirm, notifies the
     * listener after the popup has closed.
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
     * Example: passing true moves the seek bar range to 100–1800 and makes the bucket grid and
     * labels use the overseas set, if priceItems has not been built yet.
     */
    fun setOverseas(overseas: Boolean): HotelStarPriceDialog {
        isOverseas = overseas
        rangeMax = if (isOverseas) 1800 else 1000
        rangeMin = if (isOverseas) 100 else 50
        return this
    }

    /**
     * A null entity loads (0, -1) and an empty star list. The state is stored before the layout is
     * set and the popup shown, so anything that reads it while showing sees the new filter.
     */
    fun setFilterEntity(entity: HotelFilterPriceStarEntity?, anchorY: Int) {
        minPrice = entity?.lowPrice ?: 0
        maxPrice = entity?.highPrice ?: -1
        starRateList.clear()
        starRateList.addAll(StringUtils.copyList(entity?.starRateArr ?: ArrayList()))
        super.setContentLayout(R.layout.u_dialog_hotel_star_price)
        super.showAsDropDownWithOffset(anchorY)
    }

    /**
     * Stores the pair, then picks a label: (0,-1) gives an empty text, (1000,-1) an "over 1000"
     * text, (0,150) an "under 150" text, and (150,300) a two-value range.
     */
    private fun updatePriceText(min: Int, max: Int) {
        minPrice = min
        maxPrice = max
        if (min == 0 && max == -1) {
            tv_hotel_price.text = ""
            return
        }
        if (min > 0 && max == -1) {
            tv_hotel_price.text = ResourceHelper.formatResWithString(string.RMBPriceOver_x, min.toString())
            return
        }
        // The under-label applies only while max is within rangeMax; domestic (0,1200) fails this
        // check and falls through to the two-value "0–1200" form.
        if (min == 0 && max <= rangeMax) {
            tv_hotel_price.text = ResourceHelper.formatResWithString(string.RMBPriceUnder_x, max.toString())
            return
        }
        tv_hotel_price.text = ResourceHelper.formatResWithTwoStrings(
            string.RMBPrice_x_x,
            min.toString(),
            max.toString()
        )
    }

    override fun getPopupHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getAnimationStyle(): Int = 0

    override fun initView(view: View) {
        view.findViewById<View>(R.id.v_bg).setOnClickListener { _ -> dismiss() }
    }

    override fun initData() {
        // The price section is shown only when the stored currency value is 0; the star section is
        // shown either way.
        ll_hotel_price.visibility =
            if (AppPreferences.instance.getCurrencyInt() == 0) View.VISIBLE else View.GONE
        // Runs before the bucket data is set, so the first bind of the price grid already
        // highlights the bucket matching the loaded pair.
        updatePriceText(minPrice, maxPrice)
        val adapter = priceAdapter
        adapter.setNewData(priceItems)
        // Seek bar moves route through onRangeChanged, which keeps the fields, label and bucket
        // highlights in step with the thumbs.
        getSeekBar().setOnRangeListener { min, max -> onRangeChanged(min, max) }
        tv_max_price.text =
            ResourceHelper.getAppString(if (isOverseas) string.PriceOver1800 else string.PriceOver1000)
        // The delay runs on the IO dispatcher, then execution resumes in the launching context.
        // setRange comes before setSelectedValues so the loaded values are applied against the
        // correct limits.
        launch {
            // Short pause so the seek bar is laid out before its range is set
            withContext(Dispatchers.IO) {
                delay(50L)
            }
            getSeekBar().setRange(getRangeMin(), getRangeMax())
            getSeekBar().setSelectedValues(getMinPrice(), getMaxPrice())
        }
        tv_hotel_level_title.text =
            ResourceHelper.getAppString(if (isOverseas) string.DrillMultipleChoice else string.RatingMultipleChoice)
        // The adapter receives starRateList itself, so toggling isSelect in the grid edits the
        // same entries that confirm later sends.
        starAdapter.setNewData(starRateList)
    }

    override fun initEvent() {
        getResetText().setOnClickListener(this)
        getConfirmText().setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Clears the filter in place: the fields go back to (0, -1), every star entry is
            // unselected, and both grids rebind to drop their highlights.
            R.id.tv_reset -> {
                minPrice = 0
                maxPrice = -1
                starRateList.forEach { it.isSelect = false }
                getSeekBar().setSelectedValues(minPrice, maxPrice)
                priceAdapter.notifyDataSetChanged()
                starAdapter.notifyDataSetChanged()
            }

            // The outgoing entity carries the live starRateList, not a separate copy, along with
            // the current price pair.
            R.id.tv_confirm -> {
                confirmCallback?.invoke(
                    HotelFilterPriceStarEntity(minPrice, maxPrice, starRateList)
                )
                dismiss()
            }
        }
    }

    override fun isDimmed(): Boolean = false

    /**
     * Each bucket has a label, a lowPrice and a highPrice; the last bucket uses -1 as its upper
     * price, so selecting it gives an open "over" range like (1800, -1).
     */
    private fun buildPriceItems(): MutableList<FilterStarPriceEntity> {
        val items = mutableListOf<FilterStarPriceEntity>()
        if (isOverseas) {
            items.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price400), 0, 400, 2))
            items.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price400_700), 400, 700, 2))
            items.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price700_1000), 700, 1000, 2))
            items.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price1000_1300), 1000, 1300, 2))
            items.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price1300_1800), 1300, 1800, 2))
            items.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.PriceOver1800), 1800, -1, 2))
        } else {
            items.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price150), 0, 150, 2))
            items.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price150_300), 150, 300, 2))
            items.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price300_450), 300, 450, 2))
            items.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price450_600), 450, 600, 2))
            items.add(FilterStarPriceEntity(ResourceHelper.getAppString(string.Price600_1000), 600, 1000, 2))
            items.add(
                FilterStarPriceEntity(
                    ResourceHelper.getAppString(string.PriceOver1000),
                    1000,
                    -1,
                    2
                )
            )
        }
        return items
    }

    private fun createPriceAdapter(): FilterPriceAdapter {
        val adapter = FilterPriceAdapter(ArrayList())
        val layoutManager = GridLayoutManager(activity, 3)
        rv_hotel_price.layoutManager = layoutManager
        rv_hotel_price.setHasFixedSize(true)
        rv_hotel_price.isNestedScrollingEnabled = false
        rv_hotel_price.adapter = adapter
        // Tapping the bucket that is already selected clears the price filter. Example: with
        // 150–300 selected, tapping 150–300 sets (0, -1), and tapping 300–450 sets (300, 450).
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { item ->
                if (item.lowPrice == minPrice && item.highPrice == maxPrice) {
                    updatePriceText(0, -1)
                } else {
                    updatePriceText(item.lowPrice, item.highPrice)
                }
                // The seek bar is moved to the fields updatePriceText has just written, then the
                // whole grid rebinds so the old highlight clears.
                getSeekBar().setSelectedValues(minPrice, maxPrice)
                adapter.notifyDataSetChanged()
            }
        }
        return adapter
    }

    private fun createStarAdapter(): FilterStarAdapter {
        val adapter = FilterStarAdapter(ArrayList())
        val layoutManager = GridLayoutManager(activity, 3)
        rv_hotel_level.layoutManager = layoutManager
        rv_hotel_level.setHasFixedSize(true)
        rv_hotel_level.isNestedScrollingEnabled = false
        rv_hotel_level.adapter = adapter
        // Multi-select: each tap flips one entry's flag and leaves the others unchanged.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { item ->
                item.isSelect = !item.isSelect
                adapter.notifyDataSetChanged()
            }
        }
        return adapter
    }

    /**
     * Called with the thumb values; rebinding the price grid makes a bucket light up only when the
     * thumbs land exactly on its bounds.
     */
    private fun onRangeChanged(min: Int, max: Int) {
        updatePriceText(min, max)
        priceAdapter.notifyDataSetChanged()
    }

    private fun getSeekBar(): DoubleSlideSeekBar = ds_seek_bar

    private fun getResetText(): TextView = tv_reset

    private fun getConfirmText(): TextView = tv_confirm

    private fun getRangeMax(): Int = rangeMax

    private fun getRangeMin(): Int = rangeMin

    private fun getMaxPrice(): Int = maxPrice

    private fun getMinPrice(): Int = minPrice

    inner class FilterPriceAdapter(data: MutableList<FilterStarPriceEntity>) :
        BaseQuickAdapter<FilterStarPriceEntity, BaseViewHolder>(R.layout.u_adapter_filter_price_item, data) {
        override fun convert(holder: BaseViewHolder, item: FilterStarPriceEntity) {
            // Selection is derived from the dialog's current pair, not stored on the item.
            // Example: a 150–300 pair highlights the domestic 150–300 bucket, while 150–320
            // highlights none.
            val isSelected = (getMinPrice() == item.lowPrice && getMaxPrice() == item.highPrice)
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (isSelected) color.color_theme_300 else color.color_hs_600
                    )
                )
                .setBackgroundResource(
                    R.id.fl_item_container,
                    if (isSelected) drawable.bg_red_304_r_4_1 else drawable.bg_b20_r_4
                )
                .setGone(R.id.fl_select, isSelected)
        }
    }

    inner class FilterStarAdapter(data: MutableList<FilterStarPriceEntity>) :
        BaseQuickAdapter<FilterStarPriceEntity, BaseViewHolder>(R.layout.u_adapter_filter_star_item, data) {
        override fun convert(holder: BaseViewHolder, item: FilterStarPriceEntity) {
            val isSelected = item.isSelect
            // Shows the entry's name and desc on two lines; its highlight comes from the entry's
            // own isSelect flag.
            holder.setText(R.id.tv_name, item.name + "\n" + item.desc)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (isSelected) color.color_theme_300 else color.color_hs_600
                    )
                )
                .setBackgroundResource(
                    R.id.fl_item_container,
                    if (isSelected) drawable.bg_red_304_r_4_1 else drawable.bg_b20_r_4
                )
                .setGone(R.id.fl_select, isSelected)
        }
    }
}
