/*
 * A bottom-sheet dialog that lets the user pick a hotel price range and a set of star levels, then
 * hands the result back through the callback given at construction. The price is held in the
 * lowPrice/highPrice pair, where a highPrice of -1 means no upper limit and (0, -1) means no price
 * filter. The preset grid, the double slider and the summary text all read and write that pair
 * through setPriceRang. Star choices live as isSelect flags on the entities in starRateArr.
 * setIntl must come before build, because build's default argument and the lazy preset list read
 * isIntl, and initData reads the market limits.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.hotel.filter.FilterStarPriceEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.slide.DoubleSlideSeekBar
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.R
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * <p>酒店筛选弹窗</p>
 *
 */
class HotelStarPriceFilterDialog(context: Activity, private val searchPopListener: ((isIntl: Boolean, entity: HotelFilterPriceStarEntity) -> Unit)?) :
    BaseDialog(context) {
    // 顶部
    private val topBar by bindView<HsTitleBar>(R.id.top_bar_container)

    // 酒店价格
    private val llHotelPrice by bindView<LinearLayout>(R.id.ll_hotel_price)

    // 滑块价格
    private val tvMaxPrice by bindView<TextView>(R.id.tv_max_price)
    /**
     * Two-thumb slider that mirrors lowPrice/highPrice; it is kept in step whenever a preset is
     * clicked or reset is pressed.
     */
    private val dsSeekBar by bindView<DoubleSlideSeekBar>(R.id.ds_seek_bar)

    // 确定价格
    private val tvHotelPrice by bindView<TextView>(R.id.tv_hotel_price)
    /**
     * Grid of preset price ranges; a preset shows as selected only while the current pair equals
     * its bounds exactly.
     */
    private val rvHotelPrice by bindView<RecyclerView>(R.id.rv_hotel_price)

    // 星级
    private val tvHotelLevelTitle by bindView<TextView>(R.id.tv_hotel_level_title)
    private val rvHotelLevel by bindView<RecyclerView>(R.id.rv_hotel_level)

    // 按钮
    private val tvReset by bindView<TextView>(R.id.tv_reset)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    /**
     * Chosen market; it picks the preset list, the titles and the slider limits.
     */
    private var isIntl = false
    /**
     * Upper end of the slider; it is also the top preset's lower bound, so a drag to the end lines
     * up with the open-ended "over" preset.
     */
    private var maxPrice = 1000
    private var movingSize = 50
    private var lowPrice = 0
    /**
     * -1 stands for "no upper limit"; together with lowPrice 0 it means no price filter.
     */
    private var highPrice = -1
    /**
     * Star entities for the level grid; their isSelect flags are what confirm sends back.
     */
    private val starRateArr = mutableListOf<FilterStarPriceEntity>()

    /**
     * Built on first access, so whatever isIntl holds at that moment fixes the list for the
     * dialog's life. Ranges run end to end, and the last one is open-ended with -1, e.g. domestic:
     * 0–150, 150–300 … 600–1000, then 1000 and up.
     */
    private val filterPriceList: MutableList<FilterStarPriceEntity> by lazy {
        val filters = mutableListOf<FilterStarPriceEntity>()
        if (isIntl) {
            filters.add(
                FilterStarPriceEntity(
                    ResUtils.getStr(CoreR.string.Price400),
                    0,
                    400,
                    2
                )
            )
            filters.add(
                FilterStarPriceEntity(
                    ResUtils.getStr(CoreR.string.Price400_700),
                    400,
                    700,
                    2
                )
            )
            filters.add(
                FilterStarPriceEntity(
                    ResUtils.getStr(CoreR.string.Price700_1000),
                    700,
                    1000,
                    2
                )
            )
            filters.add(
                FilterStarPriceEntity(
                    ResUtils.getStr(CoreR.string.Price1000_1300),
                    1000,
                    1300,
                    2
                )
            )
            filters.add(
                FilterStarPriceEntity(
                    ResUtils.getStr(CoreR.string.Price1300_1800),
                    1300,
                    1800,
                    2
                )
            )
            filters.add(
                FilterStarPriceEntity(
                    ResUtils.getStr(CoreR.string.PriceOver1800),
                    1800,
                    -1,
                    2
                )
            )
        } else {
            filters.add(
                FilterStarPriceEntity(
                    ResUtils.getStr(CoreR.string.Price150),
                    0,
                    150,
                    2
                )
            )
            filters.add(
                FilterStarPriceEntity(
                    ResUtils.getStr(CoreR.string.Price150_300),
                    150,
                    300,
                    2
                )
            )
            filters.add(
                FilterStarPriceEntity(
                    ResUtils.getStr(CoreR.string.Price300_450),
                    300,
                    450,
                    2
                )
            )
            filters.add(
                FilterStarPriceEntity(
                    ResUtils.getStr(CoreR.string.Price450_600),
                    450,
                    600,
                    2
                )
            )
            filters.add(
                FilterStarPriceEntity(
                    ResUtils.getStr(CoreR.string.Price600_1000),
                    600,
                    1000,
                    2
                )
            )
            filters.add(
                FilterStarPriceEntity(
                    ResUtils.getStr(CoreR.string.PriceOver1000),
                    1000,
                    -1,
                    2
                )
            )
        }

        filters
    }

    /**
     * First access wires the RecyclerView (3-column grid) and the click handler, so it must not be
     * touched before the content view exists.
     */
    private val filterPriceAdapter by lazy {
        val adapter = FilterPriceAdapter(mutableListOf())
        val gridLayoutManager = GridLayoutManager(getActivity(), 3)
        rvHotelPrice.layoutManager = gridLayoutManager
        rvHotelPrice.setHasFixedSize(true)
        rvHotelPrice.isNestedScrollingEnabled = false
        rvHotelPrice.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position) ?: return@setOnItemClickListener
            // 再次点击已选中的价格区间则取消选择
            if (entity.lowPrice == lowPrice && entity.highPrice == highPrice) {
                // Clicking the already matching preset clears the filter back to (0, -1) instead
                // of keeping it.
                setPriceRang(0, -1)
            } else {
                setPriceRang(entity.lowPrice, entity.highPrice)
            }

            // The slider is moved by hand here; the preset click does not reach the slider's own
            // listener.
            dsSeekBar.setSelectedValues(lowPrice, highPrice)
            // A full refresh is needed because selection is derived from lowPrice/highPrice, so
            // both the old and the new preset change look.
            adapter.notifyDataSetChanged()
        }

        adapter
    }

    private val filterStarAdapter by lazy {
        val adapter = FilterStarAdapter(mutableListOf())
        val gridLayoutManager = GridLayoutManager(getActivity(), 3)
        rvHotelLevel.layoutManager = gridLayoutManager
        rvHotelLevel.setHasFixedSize(true)
        rvHotelLevel.isNestedScrollingEnabled = false
        rvHotelLevel.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position) ?: return@setOnItemClickListener
            // Stars are multi-select: each click flips only this entity's flag, with no effect on
            // the others.
            entity.isSelect = !entity.isSelect
            adapter.notifyDataSetChanged()
        }

        adapter
    }

    /**
     * The default argument is evaluated at call time with the current isIntl. A null argument
     * falls back to (0, -1) and an empty star list.
     */
    fun build(
        filterPriceStar: HotelFilterPriceStarEntity? = HotelFilterPriceStarEntity(isIntl)
    ) {
        this.lowPrice = filterPriceStar?.lowPrice ?: 0
        this.highPrice = filterPriceStar?.highPrice ?: -1
        starRateArr.clear()
        // starRateArr is cleared first, so repeated builds do not pile up old star entries.
        starRateArr.addAll(StrUtil.buildList(filterPriceStar?.starRateArr))

        // The content view is set only after the fields are filled, since the view setup reads
        // lowPrice, highPrice and starRateArr.
        setContentView(R.layout.dialog_hotel_star_price_filter)
        this.show()
    }

    /**
     * It also sets the slider limits (1800/100 international, 1000/50 domestic) and returns this
     * for chaining.
     */
    fun setIntl(isIntl: Boolean): HotelStarPriceFilterDialog {
        this.isIntl = isIntl
        this.maxPrice = if (isIntl) 1800 else 1000
        this.movingSize = if (isIntl) 100 else 50

        return this
    }

    override fun initView() {
        // Tapping the dimmed backdrop closes the dialog without calling the listener.
        findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)

        topBar.title = if (isIntl) ResUtils.getStr(CoreR.string.PriceRating_1) else ResUtils.getStr(CoreR.string.PriceRating)
        topBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        // The price section is shown only when SPUtil.getCurrencyType() returns 0; star filtering
        // stays available either way.
        llHotelPrice.visibility = if (SPUtil.getCurrencyType() == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Renders the summary text for the starting pair before the presets and the slider are
        // filled in.
        setPriceRang(lowPrice, highPrice)
        filterPriceAdapter.setNewData(filterPriceList)
        // The lambda parameters shadow the fields; setPriceRang copies them into the fields, and
        // the preset grid then refreshes so a drag that lands on a preset's bounds highlights it.
        dsSeekBar.setOnRangeListener { lowPrice, highPrice ->
            setPriceRang(lowPrice, highPrice)
            filterPriceAdapter.notifyDataSetChanged()
        }

        tvMaxPrice.text =
            ResUtils.getStr(if (isIntl) CoreR.string.PriceOver1800 else CoreR.string.PriceOver1000)
        // 稍作延迟后再初始化滑块范围
        launch {
            // withContext returns to the dialog's own coroutine context after the wait, so the
            // slider calls below stay on the caller's dispatcher.
            withContext(Dispatchers.IO) { delay(100) }
            dsSeekBar.setRange(movingSize, maxPrice)
            // This runs after setRange, so the range is applied against the current market's
            // limits.
            dsSeekBar.setSelectedValues(lowPrice, highPrice)
        }

        tvHotelLevelTitle.text =
            ResUtils.getStr(if (isIntl) CoreR.string.DrillMultipleChoice else CoreR.string.RatingMultipleChoice)
        // The grid is given starRateArr itself, so the reset loop below changes the same entities
        // this grid shows.
        filterStarAdapter.setNewData(starRateArr)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_reset -> {
                // Reset clears both filters but leaves the dialog open and does not call the
                // listener; only confirm reports a result.
                setPriceRang(0, -1)
                dsSeekBar.setSelectedValues(lowPrice, highPrice)
                starRateArr.forEach {
                    it.isSelect = false
                }
                filterPriceAdapter.notifyDataSetChanged()
                filterStarAdapter.notifyDataSetChanged()
            }
            R.id.tv_confirm -> {
                // The listener gets a new entity built from the current pair and the star list,
                // including the unselected entries with their flags.
                searchPopListener?.invoke(
                    isIntl,
                    HotelFilterPriceStarEntity(lowPrice, highPrice, starRateArr)
                )
                dismiss()
            }
        }
    }

    /**
     * The dialog sits at the bottom of the screen and is as tall as its content.
     */
    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = LinearLayout.LayoutParams.WRAP_CONTENT

    /**
     * <p>设置价格</p>
     */
    private fun setPriceRang(lowPrice: Int, highPrice: Int) {
        this.lowPrice = lowPrice
        this.highPrice = highPrice
        // Example with domestic maxPrice 1000: (0,-1) gives empty text, (400,-1) "over 400",
        // (0,150) "under 150", and (150,300) the two-value form.
        if (lowPrice == 0 && highPrice == -1) {
            tvHotelPrice.text = ""
        } else if (lowPrice > 0 && highPrice == -1) {
            tvHotelPrice.text = ResUtils.getStrX(CoreR.string.RMBPriceOver_x, lowPrice.toString())
        } else if (lowPrice == 0 && highPrice <= maxPrice) {
            tvHotelPrice.text = ResUtils.getStrX(CoreR.string.RMBPriceUnder_x, highPrice.toString())
        } else {
            tvHotelPrice.text =
                ResUtils.getStrXX(CoreR.string.RMBPrice_x_x, lowPrice.toString(), highPrice.toString())
        }
    }

    /**
     * <p>价格筛选器</p>
     */
    private inner class FilterPriceAdapter(data: MutableList<FilterStarPriceEntity>) :
        BaseQuickAdapter<FilterStarPriceEntity, BaseViewHolder>(
            R.layout.adapter_filter_price_item,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: FilterStarPriceEntity) {
            // Selection is computed, not stored: a preset is active only when both bounds match
            // exactly, so a slider pair of (150, 320) highlights none.
            val isSelect = lowPrice == item.lowPrice && highPrice == item.highPrice
            holder.setText(R.id.tv_name, item.name)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600
                    )
                )
                .setBackgroundResource(
                    R.id.fl_item_container,
                    if (isSelect) CoreR.drawable.bg_red_304_r_4_1 else CoreR.drawable.bg_b20_r_4
                )
                .setGone(R.id.fl_select, isSelect)
        }
    }

    /**
     * <p>星级筛选器</p>
     */
    private inner class FilterStarAdapter(data: MutableList<FilterStarPriceEntity>) :
        BaseQuickAdapter<FilterStarPriceEntity, BaseViewHolder>(
            R.layout.adapter_filter_star_item,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: FilterStarPriceEntity) {
            // Unlike the price grid, the star grid reads a flag stored on the entity itself.
            val isSelect = item.isSelect
            // Shows the name above the description, split by a line break.
            holder.setText(R.id.tv_name, item.name + "\n" + item.desc)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (isSelect) WidgetR.color.color_theme_300 else WidgetR.color.color_hs_600
                    )
                )
                .setBackgroundResource(
                    R.id.fl_item_container,
                    if (isSelect) CoreR.drawable.bg_red_304_r_4_1 else CoreR.drawable.bg_b20_r_4
                )
                .setGone(R.id.fl_select, isSelect)
        }
    }
}
