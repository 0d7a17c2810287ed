/*
 * Shows a bottom-anchored popup for picking hotel filters, with a left list of categories and a
 * right three-column grid of options grouped under section headers. At construction it keeps only
 * the supplied filters of filterType 2 whose getChildChildItemList(0) is empty. It flattens each
 * of those into filterShowList as one header entry followed by one entry per option. getFilterList
 * derives the visible grid rows from that flat list. The two panes are linked through
 * selectOnePosition: tapping a category scrolls the grid to its section, and scrolling the grid
 * moves the category highlight. Confirming passes the tax type and originFilterList to the
 * listener, then dismisses.
 */
package com.module.person.melvelin.dialog.home.hotel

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
import com.module.person.melvelin.R
import java.util.ArrayList

/**
 * listener is invoked only from the confirm button, so closing the popup any other way delivers
 * nothing to it.
 */
class HotelFilterDialog(
    context: FragmentActivity,
    filterList: List<HotelFilterEntity>?,
    includedTaxType: Int,
    private val listener: ((Int, List<HotelFilterEntity>) -> Unit)
) :
    BasePopupWindow(context), View.OnClickListener {
    private val tvReset by bindView<TextView>(R.id.tv_reset)
    private val tvSure by bindView<TextView>(R.id.tv_sure)
    private val rvOne by bindView<RecyclerView>(R.id.rv_menu)
    private val rvTwo by bindView<RecyclerView>(R.id.rv_menu_value)
    private val llIncludedTax by bindView<LinearLayout>(R.id.ll_included_tax)
    private val swIncludedTax by bindView<Switch>(R.id.sw_included_tax)

    /**
     * Index into filterLeftList; the grid scroll listener also compares it with a header entry's
     * position field.
     */
    private var selectOnePosition = 0 //左侧选中的item

    private val originFilterList: List<HotelFilterEntity> = StrUtil.buildList(filterList)
    /**
     * Only the switch handler changes this after construction, and only while it is not 0, so a
     * starting value of 0 stays 0 through confirm.
     */
    private var includedTaxType = includedTaxType  //0无包税搜索项；1不含税；2含税
    /**
     * Set by build and read in initData to show or hide the tax row.
     */
    private var isIntl = false
    private var filterLeftList: MutableList<HotelFilterEntity> =
        ArrayList()   //展示的左侧数据

    private var filterShowList: MutableList<HotelFilterShowEntity> = ArrayList() //展示的数据

    private var dismissListener: (() -> Unit)? = null

    /**
     * Example: qualifying filter A with 3 children adds a header with position 0 plus 3 option
     * entries; a non-qualifying B adds nothing; qualifying C adds a header with position 1.
     * Because i counts only qualifying filters, a header's position equals its category's index in
     * filterLeftList.
     */
    init {
        filterLeftList.clear()
        filterShowList.clear()
        if (originFilterList.isNotEmpty()) {
            var i = 0
            originFilterList.forEach { filter ->
                if (filter.getChildChildItemList(0).size == 0 && filter.filterType == 2) {
                    filterLeftList.add(filter)
                    val multiChoice = filter.isMuitSelect

                    val s = HotelFilterShowEntity(9, filter)
                    s.setPosition(i++)
                    s.setMultiChoice(multiChoice)
                    filterShowList.add(s)

                    for ((j, child) in filter.childItemList.withIndex()) {
                        val item = HotelFilterShowEntity(j, filter, child, 9)
                        item.setMultiChoice(multiChoice)
                        filterShowList.add(item)
                    }
                }
            }


        }
    }

    /**
     * Created on first use, which also attaches it to rvOne. A tap on the already highlighted row,
     * or on an index past the list, is ignored. Otherwise the grid scrolls to the first visible
     * row whose type matches the tapped category, and that category becomes highlighted.
     */
    private val oneAdapter: OneItemAdapter by lazy {
        OneItemAdapter(filterLeftList).apply {
            this.setOnItemClickListener { adapter, view, position ->
                if (selectOnePosition == position || filterLeftList.size <= position)
                    return@setOnItemClickListener
                val filter = filterLeftList[position]

                //移动二级选项
                for ((index, item) in twoAdapter.data.withIndex()) {
                    if (filter.type == item.type) {
                        twoAdapterLayoutManager.scrollToPositionWithOffset(index, 0)
                        break
                    }
                }
                refreshMemuPostion(position)
            }
            rvOne.layoutManager = LinearLayoutManager(mContext)
            rvOne.isNestedScrollingEnabled = false
            rvOne.adapter = this
        }
    }


    private val twoAdapterLayoutManager: GridLayoutManager by lazy {
        GridLayoutManager(mContext, 3)
    }

    /**
     * A multi-choice option toggles only itself. A single-choice tap first records the option's
     * state, clears every option of the same type, then sets the inverse. Example: tapping a
     * selected option leaves its section empty; tapping an unselected one moves the selection to
     * it. Both lists are redrawn so the left red dot follows.
     */
    private val twoAdapter: TwoItemAdapter by lazy {
        TwoItemAdapter(getFilterList()).apply {
            addFooterView(ViewBuild.buildFootEmpltyView(mContext, ""))
            setOnItemClickListener { adapter, view, position ->
                if (data.size > position && data[position].item != null) {
                    val type = data[position].type
                    val isMultiChoice = data[position].isMultiChoice
                    val item = data[position].item
                    if (isMultiChoice) {
                        item.setSelect()
                        twoAdapter.notifyDataSetChanged()
                        oneAdapter.notifyDataSetChanged()
                    } else {
                        val value = item.isSelect
                        filterShowList.run {
                            forEach {
                                if (it.type == type && it.item != null) it.item.setSelect(false)
                            }
                        }
                        item.setSelect(!value)
                        this.setNewData(getFilterList())
                        oneAdapter.notifyDataSetChanged()
                    }
                }
            }

            //点击用来展开数据
            setOnItemChildClickListener { adapter, view, position ->
                if (data.size > position) {
                    val value = data[position]
                    val extend = value.isExtend
                    filterShowList.run {
                        forEach {
                            if (StrUtil.equals(it.typeName, value.typeName)) {
                                it.isExtend = !extend
                            }
                        }
                    }
                    this.setNewData(getFilterList())
                }
            }

            rvTwo.layoutManager = twoAdapterLayoutManager
            rvTwo.isNestedScrollingEnabled = false
            rvTwo.adapter = this
        }
    }

    /**
     * 根据筛选出的数据匹配 需要展示的数据
     */
    private fun getFilterList(): MutableList<HotelFilterShowEntity> {
        val list: MutableList<HotelFilterShowEntity> = ArrayList()
        filterShowList.run {
            forEach {
                if (it.isHeader || !it.isBeyond || it.isExtend) {
                    list.add(it)
                }
            }
        }
        return list
    }


    /**
     * isIntl is stored before the content view is set and shown, because initData reads it.
     */
    fun build(parent: View, isIntl: Boolean) {
        this.isIntl = isIntl
        super.setContentView(R.layout.p_dialog_hotel_filter)
        super.show(parent)
    }

    /**
     * Returns this so the call can be chained before build.
     */
    fun setDismissListener(listener: (() -> Unit)?): HotelFilterDialog {
        dismissListener = listener

        return this
    }


    override fun setAnimation(): Int {
        return 0
    }

    /**
     * Tapping the dimmed background dismisses without calling the confirm listener.
     */
    override fun initView(view: View) {
        view.findViewById<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)

        // Keeps the left highlight in step with the grid. When the first visible row is a header
        // from another category, that header's position becomes the selected category.
        rvTwo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItem: Int =
                    if (recyclerView.layoutManager is GridLayoutManager) {
                        (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    } else {
                        -1
                    }
                if (twoAdapter.data.size > firstVisibleItem && twoAdapter.data[firstVisibleItem].isHeader &&
                    twoAdapter.data[firstVisibleItem].position != selectOnePosition
                ) {
                    refreshMemuPostion(twoAdapter.data[firstVisibleItem].position)
                }

            }
        })
    }

    /**
     * The switch shows as checked for types 0 and 2, and unchecked only for 1.
     */
    override fun initData() {
        llIncludedTax.visibility = if (isIntl) View.VISIBLE else View.GONE
        swIncludedTax.isChecked = includedTaxType != 1
        swIncludedTax.setOnCheckedChangeListener { _, isChecked ->
            if(includedTaxType!=0)
                includedTaxType = if (isChecked) 2 else 1
        }
        oneAdapter.setNewData(filterLeftList)
        twoAdapter.notifyDataSetChanged()
        //判断是否有对应的数据如果有那么移动到对应位置并且添加选中的红点
        if (filterLeftList.size > 0) {
            for ((index, item) in filterLeftList.withIndex()) {
                if (item.getSelectPosition(2) != -1) {
                    twoAdapter.data.let { data ->
                        for ((indexTwo, value) in data.withIndex()) {
                            if (item.type == value.type) {
                                filterShowList.run {
                                    forEach {
                                        if (StrUtil.equals(it.typeName, value.typeName)) it.isExtend = true
                                    }
                                }
                                twoAdapter.setNewData(getFilterList())
                                twoAdapterLayoutManager.scrollToPositionWithOffset(indexTwo, 0)
                                break
                            }
                        }
                    }
                    refreshMemuPostion(index)
                    return
                }
            }
        }
        refreshMemuPostion(0)
    }


    /**
     * Redraws the whole left list so the old and new highlighted rows both update.
     */
    private fun refreshMemuPostion(postion: Int) {
        selectOnePosition = postion
        oneAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // In each category, only the option whose name equals the localized All string stays
            // selected, and every sub-option is cleared. The tax switch and the grid's expand
            // state are not touched.
            R.id.tv_reset -> {
                if (filterLeftList.size > 0) {
                    for (item in filterLeftList) {
                        item.childItemList.run {
                            forEach {
                                it.setSelect(StrUtil.equals(it.name, ResUtils.getStr(com.base.app.core.R.string.All)))

                                it.childChildItemList.run {
                                    forEach { child ->
                                        child.setSelect(false)
                                    }
                                }
                            }
                        }
                    }
                }
                oneAdapter.notifyDataSetChanged()
                twoAdapter.notifyDataSetChanged()
            }

            R.id.tv_sure -> {
                listener.invoke(includedTaxType, originFilterList)
                dismiss()
            }
        }
    }

    /**
     * The dismiss callback runs after the base dismissal on every close path, including the
     * background tap and confirm.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke()

    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun isDarken(): Boolean {
        return false
    }

    /**
     * Inner so convert can read selectOnePosition. The red dot shows while getSelectItemAll for
     * the category is non-empty.
     */
    private inner class OneItemAdapter(data: MutableList<HotelFilterEntity>?) :
        BaseQuickAdapter<HotelFilterEntity, BaseViewHolder>(
            R.layout.p_adapter_filter_item_left,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: HotelFilterEntity) {
            val onePosition = helper.layoutPosition
            val select = onePosition == selectOnePosition
            helper.setVisible(R.id.v_dot_red, item.getSelectItemAll().size > 0)
                .setVisible(R.id.v_select_right, select)
                .setBackgroundResource(
                    R.id.ll_container,
                    if (select) com.custom.widget.R.color.white else com.custom.widget.R.color.color_hs_20
                )

            helper.getView<MyTextView>(R.id.tv_name).apply {
                text = item.typeName
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (select) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
                    )
                )
                setBold(select)
            }


        }
    }

    /**
     * Header entries use the title layout and option entries use the value layout. Registering
     * ll_expend routes its taps to the child click listener set on twoAdapter.
     */
    private class TwoItemAdapter(data: MutableList<HotelFilterShowEntity>?) : BaseSectionQuickAdapter<HotelFilterShowEntity, BaseViewHolder>(R.layout.p_adapter_hotel_filter_title_item, R.layout.p_adapter_hotel_filter_value_item, data) {

        init {
            addChildClickViewIds(R.id.ll_expend)
        }

        /**
         * The label and the arrow angle (270 when extended, 90 otherwise) follow isExtend. The
         * arrow is gone for non-history sections, and the whole ll_expend toggle is gone when the
         * entry is history or beyond.
         */
        override fun convertHeader(helper: BaseViewHolder, item: HotelFilterShowEntity) {
            val historyText = if (item.isExtend) getString(com.base.app.core.R.string.PackUp) else getString(com.base.app.core.R.string.More_1)
            helper.setText(R.id.tv_title, item.header)
                .setText(R.id.tv_expend, historyText)
                .setGone(R.id.iv_expend, !item.isHistory)
                .setGone(R.id.ll_expend, item.isHistory || item.isBeyond)
            helper.getView<ImageView>(R.id.iv_expend).rotation = if (item.isExtend) 270f else 90f

        }

        /**
         * An entry with no item shows an empty name and the unselected style; fl_select is set
         * gone while the option is selected.
         */
        override fun convert(helper: BaseViewHolder, item: HotelFilterShowEntity) {
            val data = item.item
            val select = data != null && data.isSelect
            helper.setText(R.id.tv_name, data?.name ?: "")
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(
                        context,
                        if (select) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
                    )
                )
                .setBackgroundResource(
                    R.id.fl_item_container,
                    if (select) com.base.app.core.R.drawable.bg_red_304_r_4_1 else com.base.app.core.R.drawable.bg_b20_r_4
                ).setGone(R.id.fl_select, select)

        }
    }
}
