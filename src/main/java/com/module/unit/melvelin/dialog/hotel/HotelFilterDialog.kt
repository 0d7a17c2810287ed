/*
 * Shows a bottom popup for filtering hotels. Filter groups are listed in a left column, and each
 * group's header and values appear in a three-column grid on the right. initData flattens the
 * qualifying groups into filterShowList, which holds one header entry followed by one entry per
 * child item. The filterList getter picks the entries that are currently visible, and twoAdapter
 * displays them. Taps flip isSelect on the HotelFilterEntity children in place, and Sure hands
 * originFilterList with includedTaxType to the listener. Scrolling the grid moves the left
 * highlight, and tapping the left column scrolls the grid.
 */
package com.module.unit.melvelin.dialog.hotel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterShowEntity
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.unit.melvelin.R

class HotelFilterDialog(context: FragmentActivity, filterList: MutableList<HotelFilterEntity>?, private var includedTaxType: Int, private val listener: (Int, filterList: MutableList<HotelFilterEntity>) -> Unit) : BasePopupWindow(context) {
    private val tvReset by bindView<TextView>(R.id.tv_reset)
    private val tvSure by bindView<TextView>(R.id.tv_sure)
    private val rvOne by bindView<RecyclerView>(R.id.rv_menu)
    private val rvTwo by bindView<RecyclerView>(R.id.rv_menu_value)
    private val llIncludedTax by bindView<LinearLayout>(R.id.ll_included_tax)
    private val swIncludedTax by bindView<Switch>(R.id.sw_included_tax)
    /**
     * Selection taps mutate the child items reached through this list's entries, so this same list
     * reports the user's choices when Sure is pressed.
     */
    private var originFilterList = StrUtil.buildList(filterList)//原始筛选条件
    private var isIntl: Boolean = false//是否国际
    private var filterLeftList = mutableListOf<HotelFilterEntity>()//左侧条件集合
    private var filterShowList = mutableListOf<HotelFilterShowEntity>()//展示数据集合
    private var selectOnePosition = 0//左侧选中位置
    private var dismissListener: (() -> Unit)? = null

    init {
        // This must stay after the field declarations above, which are initialized in order, or
        // filterLeftList and filterShowList would not exist yet when initData fills them.
        initData(originFilterList)
    }

    /**
     * 数据的初始化
     */
    private fun initData(filterList: MutableList<HotelFilterEntity>) {
        filterLeftList.clear()
        filterShowList.clear()
        if (filterList.isNotEmpty()) {
            var pos = 0
            filterList.forEach {
                // Only groups whose getChildChildItemList(0) is empty and whose filter type is 2
                // are shown. Every other group is skipped and does not advance pos.
                if (it.getChildChildItemList(0).size == 0 && it.getFilterType() == 2) {
                    filterLeftList.add(it)
                    val isMuitSelect = it.isMuitSelect
                    // The header's position is the group's index in filterLeftList, which lets the
                    // scroll listener map a header back to its left row. For example, groups A
                    // with 3 children and B with 2 children give 7 entries: header A (position 0),
                    // A0, A1, A2, header B (position 1), B0, B1.
                    filterShowList.add(HotelFilterShowEntity(9, it).also { item ->
                        item.position = pos
                        item.isMultiChoice = isMuitSelect
                    })
                    var childPos = 0
                    it.childItemList.forEach { childItem ->
                        filterShowList.add(HotelFilterShowEntity(childPos, it, childItem, 9).also { item -> item.isMultiChoice = isMuitSelect })
                        childPos++
                    }
                    pos++
                }
            }
        }
    }

    /**
     * Builds a new list on each read. It keeps every header, every entry not flagged beyond, and
     * the beyond entries of expanded groups, so a collapsed group hides its overflow values.
     */
    private val filterList: MutableList<HotelFilterShowEntity>
        get() = mutableListOf<HotelFilterShowEntity>().also {
            filterShowList.forEach { item ->
                if (item.isHeader || !item.isBeyond || item.isExtend) {
                    it.add(item)
                }
            }
        }

    /**
     * Stores isIntl before the content view is set and the popup is shown.
     */
    fun build(parent: View, isIntl: Boolean) {
        this.isIntl = isIntl
        setContentView(R.layout.dialog_hotel_filter)
        show(parent)
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setDismissListener(listener: () -> Unit): HotelFilterDialog {
        this.dismissListener = listener
        return this
    }

    override fun initView(view: View) {
        // Tapping the dimmed background closes the popup without calling the result listener.
        view.findViewById<View>(R.id.v_bg).setOnClickListener { dismiss() }
    }

    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)
        rvTwo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a GridLayoutManager yields a real position. Any other layout manager gives
                // -1.
                val firstVisibleItem = when (recyclerView.layoutManager) {
                    is GridLayoutManager -> {
                        val layoutManager = recyclerView.layoutManager as GridLayoutManager
                        layoutManager.findFirstVisibleItemPosition()
                    }
                    else -> {
                        -1
                    }
                }
                // The left highlight moves only when the first visible row is a group header, and
                // only if it names a different group.
                if (twoAdapter.data.size > firstVisibleItem && twoAdapter.data[firstVisibleItem].isHeader) {
                    if (twoAdapter.data[firstVisibleItem].position != selectOnePosition) {
                        refreshMemuPostion(twoAdapter.data[firstVisibleItem].position)
                    }
                }
            }
        })
    }

    override fun initData() {
        llIncludedTax.visibility = if (isIntl) View.VISIBLE else View.GONE
        // The switch is checked for every value except 1. The listener below rewrites the value
        // only when it is not 0, so 0 stays 0 whatever the switch shows. For example, starting
        // from 1 the switch is unchecked, and checking it stores 2.
        swIncludedTax.isChecked = includedTaxType != 1
        swIncludedTax.setOnCheckedChangeListener { buttonView, isChecked ->
            if (includedTaxType != 0) {
                includedTaxType = if (isChecked) 2 else 1
            }
        }
        // Reading oneAdapter and twoAdapter here first creates them, and their lazy blocks attach
        // them to rvOne and rvTwo.
        oneAdapter.setNewData(filterLeftList)
        twoAdapter.notifyDataSetChanged()
        //定位到首个含已选项的条件分组
        filterLeftList.forEachIndexed { index, leftItem ->
            if (leftItem.getSelectPosition(2) != -1) {
                run forEach@{
                    // The first grid entry whose type matches the group expands every entry
                    // sharing its typeName, reloads the visible list and scrolls to that entry.
                    // return@forEach then leaves the run block after this single match.
                    twoAdapter.data.forEachIndexed { twoIndex, twoItem ->
                        if (leftItem.getType() == twoItem.type) {
                            //匹配选中的数据组
                            filterShowList.forEach { showItem ->
                                if (StrUtil.equals(showItem.typeName, twoItem.typeName)) {
                                    showItem.isExtend = true
                                }
                            }
                            twoAdapter.setNewData(filterList)
                            twoAdapterLayoutManager.scrollToPositionWithOffset(twoIndex, 0)
                            return@forEach
                        }
                    }
                }
                refreshMemuPostion(index)
                // Returning here skips the default highlight of row 0 below.
                return
            }
        }
        refreshMemuPostion(0)
    }

    /**
     * 刷新左侧菜单选中位置
     *
     * @param postion 所选菜单的位置
     */
    private fun refreshMemuPostion(postion: Int) {
        // Only the left adapter is redrawn. The grid's scroll position is left unchanged.
        this.selectOnePosition = postion
        oneAdapter.notifyDataSetChanged()
    }

    private val twoAdapterLayoutManager by lazy {
        GridLayoutManager(mContext, 3)
    }

    //左侧一级菜单Adapter
    private inner class OneItemAdapter(data: MutableList<HotelFilterEntity>) : BaseQuickAdapter<HotelFilterEntity, BaseViewHolder>(R.layout.adapter_filter_item_left, data) {
        override fun convert(helper: BaseViewHolder, item: HotelFilterEntity) {
            // The left adapter has no header, so layoutPosition equals the index in
            // filterLeftList.
            val isSelect = helper.layoutPosition == selectOnePosition
            // The red dot marks any group with at least one selected item.
            helper.setVisible(R.id.v_dot_red, item.selectItemAll.size > 0)
                .setVisible(R.id.v_select_right, isSelect)
                .setBackgroundResource(R.id.ll_container, if (isSelect) com.custom.widget.R.color.white else com.custom.widget.R.color.color_hs_20)
                .getView<MyTextView>(R.id.tv_name)
                .also {
                    it.text = item.typeName
                    it.setTextColor(ContextCompat.getColor(context, if (isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                    it.setBold(isSelect)
                }
        }
    }

    //右侧二级菜单Adapter
    private class TwoItemAdapter(data: MutableList<HotelFilterShowEntity>) : BaseSectionQuickAdapter<HotelFilterShowEntity, BaseViewHolder>(R.layout.adapter_hotel_filter_title_item, R.layout.adapter_hotel_filter_value_item, data) {

        init {
            // Registers the expand control so that taps on it reach the item-child click listener
            // instead of the item click listener.
            addChildClickViewIds(R.id.ll_expend)
        }

        override fun convertHeader(helper: BaseViewHolder, item: HotelFilterShowEntity) {
            helper.setText(R.id.tv_title, item.header)
                .setText(R.id.tv_expend, getString(if (item.isExtend) com.base.app.core.R.string.PackUp else com.base.app.core.R.string.More_1))
                .setGone(R.id.iv_expend, !item.isHistory)
                .setGone(R.id.ll_expend, item.isHistory || item.isBeyond)
                .getView<ImageView>(R.id.iv_expend)
                .also {
                    it.rotation = if (item.isExtend) 270f else 90f
                }
        }

        override fun convert(helper: BaseViewHolder, item: HotelFilterShowEntity) {
            val data = item.item
            // Entries without an item render as unselected with an empty name.
            val selectItem = data?.isSelect ?: false
            helper.setText(R.id.tv_name, data?.name ?: "")
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (selectItem) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600))
                .setBackgroundResource(R.id.fl_item_container, if (selectItem) com.base.app.core.R.drawable.bg_red_304_r_4_1 else com.base.app.core.R.drawable.bg_b20_r_4)
                .setGone(R.id.fl_select, selectItem)
        }
    }

    private val oneAdapter: OneItemAdapter by lazy {
        OneItemAdapter(filterLeftList).also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                if (selectOnePosition != position && filterLeftList.size > position) {
                    run forEach@{
                        filterLeftList[position].also { leftItem ->
                            twoAdapter.data.forEachIndexed { index, rightItem ->
                                if (leftItem.type == rightItem.type) {
                                    // Puts the first grid entry of the matching type at the top of
                                    // the grid. The highlight is then set explicitly, because the
                                    // scroll listener may not report a header.
                                    twoAdapterLayoutManager.scrollToPositionWithOffset(index, 0)
                                    return@forEach
                                }
                            }
                        }
                    }
                    refreshMemuPostion(position)
                }
            }
            rvOne.layoutManager = LinearLayoutManager(mContext)
            rvOne.isNestedScrollingEnabled = false
            rvOne.adapter = adapter
        }
    }

    // 右侧菜单
    private val twoAdapter: TwoItemAdapter by lazy {
        // The grid starts with a snapshot of filterList. Later changes to visibility require
        // setNewData with a fresh snapshot.
        TwoItemAdapter(this.filterList).also { adapter ->
            adapter.addFooterView(ViewBuild.buildFootEmpltyView(mContext, ""))
            adapter.setOnItemClickListener { _, _, potion ->
                val d = adapter.data
                if (d.size > potion) {
                    if (d[potion].item != null) {
                        val type = d[potion].type
                        val multiChoice = d[potion].isMultiChoice
                        val data = d[potion].item!!
                        // Multi-choice entries toggle on their own. In single-choice groups, every
                        // item of that type in filterShowList, hidden ones included, is cleared
                        // first, and then the tapped item gets the opposite of its earlier state.
                        // For example, with X selected, tapping Y selects only Y, and tapping Y
                        // again leaves nothing selected.
                        if (multiChoice) {
                            data.setSelect()
                            twoAdapter.notifyDataSetChanged()
                            oneAdapter.notifyDataSetChanged()
                        } else {
                            val isSelect = data.isSelect
                            filterShowList.forEach { item ->
                                if (item.type == type && item.item != null) {
                                    item.item!!.setSelect(false)
                                }
                            }
                            data.setSelect(!isSelect)
                            // Reloads the grid from a fresh snapshot, then redraws the left list
                            // so the red dots reflect the new state.
                            adapter.setNewData(this.filterList)
                            oneAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            adapter.setOnItemChildClickListener { _, _, potion ->
                if (adapter.data.size > potion) {
                    val data = adapter.data[potion]
                    // The tapped entry's old flag decides the new state for every entry with the
                    // same typeName, so the header and its values expand or collapse together.
                    val isExtend = data.isExtend
                    filterShowList.filter { item -> StrUtil.equals(item.typeName, data.typeName) }
                        .forEach { item ->
                            item.isExtend = !isExtend
                        }
                    adapter.setNewData(this.filterList)
                }
            }
            rvTwo.layoutManager = twoAdapterLayoutManager
            rvTwo.isNestedScrollingEnabled = false
            rvTwo.adapter = adapter
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_reset -> {
                // Each child stays selected only if its name equals the All string. All
                // grandchildren are cleared. includedTaxType is not reset.
                if (filterLeftList.size > 0) {
                    filterLeftList.forEach { t ->
                        t.childItemList.forEach { item ->
                            item.isSelect = StrUtil.equals(item.name, ResUtils.getStr(com.base.app.core.R.string.All))
                            item.childChildItemList.forEach { it.isSelect = false }
                        }
                    }
                }
                oneAdapter.notifyDataSetChanged()
                twoAdapter.notifyDataSetChanged()
            }
            R.id.tv_sure -> {
                // The entries passed here are the ones mutated by taps and by Reset.
                listener(includedTaxType, originFilterList)
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // The dismiss listener runs after the popup closes, whether it was closed by the
        // background, by Sure or by any other caller.
        super.dismiss()
        dismissListener?.invoke()
    }

    override fun setGravity(): Int = Gravity.BOTTOM

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun isDarken(): Boolean = false

    override fun setAnimation(): Int = 0
}
