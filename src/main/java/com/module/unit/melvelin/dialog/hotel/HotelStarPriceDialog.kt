/*
 * A popup anchored at the bottom lets the user pick a hotel price range and any number of star
 * ratings, and returns the choice through searchPopListener. The caller chains setIntl and
 * setDismissListener, then calls build, which loads the starting range and star list before
 * inflating the layout and showing it under the parent. The lowPrice and highPrice fields are the
 * single shared price state. The preset price chips, the double seek bar and the reset button all
 * write to them, and the price adapter works out each chip's highlight by comparing the chip
 * against them. A highPrice of -1 means the range has no upper bound.
 */
package com.module.unit.melvelin.dialog.hotel

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.hotel.filter.FilterStarPriceEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterPriceStarEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.slide.DoubleSlideSeekBar
import com.lib.app.core.base.widget.BasePopupWindow
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When searchPopListener is null, confirm only dismisses the popup and returns no result.
 */
class HotelStarPriceDialog(
    context: FragmentActivity,
    private val searchPopListener: ((HotelFilterPriceStarEntity) -> Unit)?
) : BasePopupWindow(context), View.OnClickListener {

    // 国内/国际
    private var isIntl: Boolean = false
    // 价格布局，仅在货币类型为0时显示
    private val llHotelPrice by bindView<LinearLayout>(R.id.ll_hotel_price)
    // 最大价格 国际:1800 国内:1000
    private val tvMaxPrice by bindView<TextView>(R.id.tv_max_price)
    // 最大价格 国际:1800 国内:1000
    private var maxPrice: Int = 1000
    // 滑动步数 国际:100 国内:50
    private var movingSize: Int = 50
    // seekbar滑动
    private val dsSeekBar by bindView<DoubleSlideSeekBar>(R.id.ds_seek_bar)
    // 酒店价格
    private val tvHotelPrice by bindView<TextView>(R.id.tv_hotel_price)
    // 酒店价格
    private val rvHotelPrice by bindView<RecyclerView>(R.id.rv_hotel_price)
    // 价格列表
    private val filterPriceList: MutableList<FilterStarPriceEntity> by lazy {
        // The list is built once, on first access from initData, so setIntl must run before the
        // popup is shown; a later setIntl call does not rebuild it. The last band in each set has
        // -1 as its high bound, which setPriceRang shows as an open-ended "over" label.
        val list: MutableList<FilterStarPriceEntity> = ArrayList()
        if (isIntl) {
            list.add(FilterStarPriceEntity(ResUtils.getStr(com.base.app.core.R.string.Price400), 0, 400, 2))
            list.add(FilterStarPriceEntity(ResUtils.getStr(com.base.app.core.R.string.Price400_700), 400, 700, 2))
            list.add(FilterStarPriceEntity(ResUtils.getStr(com.base.app.core.R.string.Price700_1000), 700, 1000, 2))
            list.add(FilterStarPriceEntity(ResUtils.getStr(com.base.app.core.R.string.Price1000_1300), 1000, 1300, 2))
            list.add(FilterStarPriceEntity(ResUtils.getStr(com.base.app.core.R.string.Price1300_1800), 1300, 1800, 2))
            list.add(FilterStarPriceEntity(ResUtils.getStr(com.base.app.core.R.string.PriceOver1800), 1800, -1, 2))
        } else {
            list.add(FilterStarPriceEntity(ResUtils.getStr(com.base.app.core.R.string.Price150), 0, 150, 2))
            list.add(FilterStarPriceEntity(ResUtils.getStr(com.base.app.core.R.string.Price150_300), 150, 300, 2))
            list.add(FilterStarPriceEntity(ResUtils.getStr(com.base.app.core.R.string.Price300_450), 300, 450, 2))
            list.add(FilterStarPriceEntity(ResUtils.getStr(com.base.app.core.R.string.Price450_600), 450, 600, 2))
            list.add(FilterStarPriceEntity(ResUtils.getStr(com.base.app.core.R.string.Price600_1000), 600, 1000, 2))
            list.add(FilterStarPriceEntity(ResUtils.getStr(com.base.app.core.R.string.PriceOver1000), 1000, -1, 2))
        }
        list
    }
    // 酒店价格适配器
    private val filterPriceAdapter by lazy {
        // The adapter is created on first use, and that first use also attaches it to rvHotelPrice
        // as a three-column grid.
        FilterPriceAdapter(ArrayList()).also { adapter ->
            rvHotelPrice.apply {
                layoutManager = GridLayoutManager(fragmentActivity, 3)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                this.adapter = adapter
            }
            adapter.setOnItemClickListener { _, _, i ->
                val sel = adapter.getItem(i)
                if (sel != null) {
                    // Tapping the chip that matches the current range clears it. With 150–300
                    // selected, tapping 150–300 gives 0/-1, while tapping 300–450 gives 300/450.
                    if (lowPrice == sel.lowPrice && highPrice == sel.highPrice) {
                        setPriceRang(0, -1)
                    } else {
                        setPriceRang(sel.lowPrice, sel.highPrice)
                    }
                    // The seek bar is moved to match the chip. The whole list is refreshed because
                    // each chip's highlight comes from lowPrice/highPrice rather than from a flag
                    // on the item.
                    dsSeekBar.setSelectedValues(lowPrice, highPrice)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
    // 最低价格
    private var lowPrice: Int = 0
    // 最高价格
    private var highPrice: Int = -1
    // 星级
    private val tvHotelLevelTitle by bindView<TextView>(R.id.tv_hotel_level_title)
    // 星级
    private val rvHotelLevel by bindView<RecyclerView>(R.id.rv_hotel_level)
    // 星级列表
    private val starRateArr: MutableList<FilterStarPriceEntity> = ArrayList()
    // 星级适配器
    private val filterStarAdapter by lazy {
        FilterStarAdapter(ArrayList()).also { adapter ->
            rvHotelLevel.apply {
                layoutManager = GridLayoutManager(fragmentActivity, 3)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                this.adapter = adapter
            }
            adapter.setOnItemClickListener { _, _, i ->
                val sel = adapter.getItem(i)
                if (sel != null) {
                    // Stars are multi-select, so each tap flips the flag stored on that entity and
                    // leaves the others unchanged.
                    sel.isSelect = !sel.isSelect
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
    // 重置
    private val tvReset by bindView<TextView>(R.id.tv_reset)
    // 确认
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    // 设置价格区间
    private fun setPriceRang(lowPrice: Int, highPrice: Int) {
        // The label is chosen by case. 0/-1 gives an empty label, 450/-1 gives "over 450", and
        // 0/300 with maxPrice 1000 gives "under 300". Any other pair, including 0 with a high
        // value above maxPrice, shows both bounds.
        this.lowPrice = lowPrice
        this.highPrice = highPrice
        if (lowPrice == 0 && highPrice == -1) {
            tvHotelPrice.text = ""
        } else if (lowPrice > 0 && highPrice == -1) {
            tvHotelPrice.text = ResUtils.getStrX(com.base.app.core.R.string.RMBPriceOver_x, lowPrice.toString())
        } else if (lowPrice == 0 && highPrice <= maxPrice) {
            tvHotelPrice.text = ResUtils.getStrX(com.base.app.core.R.string.RMBPriceUnder_x, highPrice.toString())
        } else {
            tvHotelPrice.text = ResUtils.getStrXX(com.base.app.core.R.string.RMBPrice_x_x, lowPrice.toString(), highPrice.toString())
        }
    }

    /**
     * The default argument is evaluated at call time with the current isIntl, so setIntl should
     * come first. Passing null explicitly starts from 0/-1 with no stars.
     */
    fun build(
        parent: View?,
        filterPriceStar: HotelFilterPriceStarEntity? = HotelFilterPriceStarEntity(isIntl)
    ) {
        this.lowPrice = filterPriceStar?.lowPrice ?: 0
        this.highPrice = filterPriceStar?.highPrice ?: -1
        // The same list instance is cleared and refilled, so the star adapter, which receives this
        // list in initData, and the confirm result both read the latest entries.
        this.starRateArr.clear()
        this.starRateArr.addAll(StrUtil.buildList(filterPriceStar?.starRateArr ?: ArrayList()))
        // The content layout must be set before showing, because the bound views and the init
        // hooks depend on it.
        setContentLayout(R.layout.dialog_hotel_star_price)
        showAsDropDownOn(parent)
    }

    private var dismissListener: (() -> Unit)? = null

    fun setDismissListener(listener: (() -> Unit)?) : HotelStarPriceDialog {
        this.dismissListener = listener
        return this
    }

    /**
     * Returns this for chaining. International uses a 1800 ceiling with a step of 100; domestic
     * uses 1000 with a step of 50.
     */
    fun setIntl(isIntl: Boolean): HotelStarPriceDialog {
        this.isIntl = isIntl
        maxPrice = if (this.isIntl) 1800 else 1000
        movingSize = if (this.isIntl) 100 else 50
        return this
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initEvent() {
        // Both buttons are routed to onClick, which branches on the view id.
        tvReset.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    override fun initView(view: View) {
        // Tapping the background view dismisses the popup without calling searchPopListener.
        view.findViewById<View>(R.id.v_bg).run {
            setOnClickListener { dismiss() }
        }
    }

    override fun initData() {
        // The price section is shown only when SPUtil.getCurrencyType() returns 0. The star
        // section is always shown.
        llHotelPrice.visibility = if (SPUtil.getCurrencyType() == 0) View.VISIBLE else View.GONE

        setPriceRang(lowPrice, highPrice)
        // 设置列表
        filterPriceAdapter.setNewData(filterPriceList)
        // 监听seekbar滑动
        dsSeekBar.setOnRangeListener { lowValue: Int, highValue: Int ->
            setPriceRang(lowValue, highValue)
            // Dragging rewrites the range and redraws the chips. A chip lights up only when the
            // drag lands exactly on its bounds, so 150–350 highlights no chip.
            filterPriceAdapter.notifyDataSetChanged()
        }
        tvMaxPrice.text = ResUtils.getStr(if (isIntl) com.base.app.core.R.string.PriceOver1800 else com.base.app.core.R.string.PriceOver1000)
        // 设置seekbar初始值
        launch {
            // The seek bar setup waits 50 ms, suspending on the IO dispatcher, then continues in
            // the launching context. The range and step are set first, then the stored low/high
            // values are applied.
            withContext(Dispatchers.IO) {
                delay(50)
            }
            dsSeekBar.setRange(movingSize, maxPrice)
            dsSeekBar.setSelectedValues(lowPrice, highPrice)
        }

        // The star section title uses a different string for international and domestic.
        tvHotelLevelTitle.text = ResUtils.getStr(if (isIntl) com.base.app.core.R.string.DrillMultipleChoice else com.base.app.core.R.string.RatingMultipleChoice)
        // 设置列表
        filterStarAdapter.setNewData(starRateArr)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_reset -> {
                // Reset writes the fields directly instead of going through setPriceRang. It then
                // resyncs the seek bar and both lists, and it neither dismisses the popup nor
                // calls the listener.
                this.lowPrice = 0
                this.highPrice = -1
                // Every star entity has its flag cleared in place. The list keeps all of its
                // entries.
                starRateArr.map { it.isSelect = false }

                dsSeekBar.setSelectedValues(lowPrice, highPrice)
                filterPriceAdapter.notifyDataSetChanged()
                filterStarAdapter.notifyDataSetChanged()
            }
            R.id.tv_confirm -> {
                // The result carries the current bounds, with -1 meaning open-ended, and the full
                // star list with each entry's isSelect flag.
                searchPopListener?.invoke(HotelFilterPriceStarEntity(lowPrice, highPrice, starRateArr))
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // The background tap and confirm both call this, so dismissListener runs after the base
        // dismissal on either path.
        super.dismiss()
        dismissListener?.invoke()
    }

    override fun getPopupHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    override fun isDimmed(): Boolean {
        return false
    }

    fun isCanBack(): Boolean {
        return false
    }

    // 价格适配器
    private inner class FilterPriceAdapter(data: MutableList<FilterStarPriceEntity>) :
            BaseQuickAdapter<FilterStarPriceEntity, BaseViewHolder>(R.layout.adapter_filter_price_item, data) {

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun convert(holder: BaseViewHolder, item: FilterStarPriceEntity) {
            // A chip is selected only when both of its bounds equal the current range exactly, so
            // a seek-bar range between preset bands highlights nothing.
            val isSel = lowPrice == item.lowPrice && highPrice == item.highPrice
            holder.setText(R.id.tv_name, item.name)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (isSel) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                    .setBackgroundResource(R.id.fl_item_container,
                            if (isSel) com.base.app.core.R.drawable.bg_red_304_r_4_1 else com.base.app.core.R.drawable.bg_b20_r_4)
                    .setGone(R.id.fl_select, isSel)
        }

    }

    // 星级适配器
    private inner class FilterStarAdapter(data: MutableList<FilterStarPriceEntity>) :
        BaseQuickAdapter<FilterStarPriceEntity, BaseViewHolder>(R.layout.adapter_filter_star_item, data) {

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun convert(holder: BaseViewHolder, item: FilterStarPriceEntity) {
            // Star highlighting comes from the entity's own flag rather than from shared dialog
            // state. The name and description are shown on two lines.
            val isSel = item.isSelect
            holder.setText(R.id.tv_name, item.name + "\n" + item.desc)
                    .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (isSel) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                    .setBackgroundResource(R.id.fl_item_container,
                            if (isSel) com.base.app.core.R.drawable.bg_red_304_r_4_1 else com.base.app.core.R.drawable.bg_b20_r_4)
                    .setGone(R.id.fl_select, isSel)
        }

    }

}
