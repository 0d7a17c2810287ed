/*
 * Shows a bottom popup with up to three linked lists for picking hotel location filters: the first
 * column lists categories, the second lists their options, and the third appears only when the
 * current option has sub-options. The constructor keeps only the entries of the given filterType
 * in hotelFilterList. These are the same objects held in originFilterList, so every toggle writes
 * selection state straight into the entries handed back later. initMemu is the one place that sets
 * the current column positions and reloads the second and third lists, and the click handlers
 * notify the adapters afterwards so markers redraw. build sets the layout and shows the window,
 * and the confirm button passes originFilterList to listener.
 */
package com.module.person.melvelin.dialog.home.hotel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.person.melvelin.R

class HotelFilterLocationDialog(
    context: FragmentActivity,
    filterType: Int,
    filterList: MutableList<HotelFilterEntity>,
    private val listener: (visible: Boolean, filterList: MutableList<HotelFilterEntity>) -> Unit
) :
    BasePopupWindow(context), View.OnClickListener {

    private val tvReset: TextView by bindView(R.id.tv_reset)
    private val tvSure: TextView by bindView(R.id.tv_sure)
    private val rvOne: RecyclerView by bindView(R.id.rv_menu)
    private val rvTwo: RecyclerView by bindView(R.id.rv_menu_value)
    private val rvThird: RecyclerView by bindView(R.id.rv_value_child)

    /**
     * Row indexes of the current category and the current option. The adapters compare
     * holder.layoutPosition against these, so they must be changed through initMemu before a
     * refresh.
     */
    private var selectOnePosition = 0
    private var selectTwoPosition = 0

    /**
     * Categories of the requested filterType, filled in init; it holds references to the same
     * entries as originFilterList.
     */
    private val hotelFilterList = mutableListOf<HotelFilterEntity>()
    /**
     * Handed back whole on confirm, including entries of other filter types.
     */
    private val originFilterList = StrUtil.buildList(filterList)
    private var dismissListener: (() -> Unit)? = null

    /**
     * Category column. The lazy block also installs the layout manager and attaches the adapter to
     * rvOne, so the first access (in initData) wires up the list.
     */
    private val oneAdapter: BaseQuickAdapter<HotelFilterEntity, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<HotelFilterEntity, BaseViewHolder>(
            R.layout.p_adapter_filter_hs_item_1,
            mutableListOf()
        ) {

            override fun convert(holder: BaseViewHolder, item: HotelFilterEntity) {
                // The current category row gets a white background, the right marker, theme colour
                // and bold text; the red dot shows whenever the category's selectItemAll is
                // non-empty.
                val isSelect = holder.layoutPosition == selectOnePosition
                holder.setVisible(R.id.v_dot_red, item.selectItemAll.size > 0)
                    .setVisible(R.id.v_select_right, isSelect)
                    .setBackgroundResource(
                        R.id.ll_container,
                        if (isSelect) com.custom.widget.R.color.white else com.custom.widget.R.color.color_hs_20
                    )
                val myTextView = holder.getView<MyTextView>(R.id.tv_name)
                myTextView.text = item.typeName
                myTextView.setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        if (isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
                    )
                )
                myTextView.setBold(isSelect)
            }
        }.apply {
            // Switching category always reopens it at its first option (position 0); tapping the
            // current category does nothing.
            setOnItemClickListener { _, _, position ->
                if (selectOnePosition != position) {
                    if (hotelFilterList.size > selectOnePosition) {
                        initMemu(position, 0)
                    }
                }
            }
            rvOne.layoutManager = LinearLayoutManager(mContext)
            rvOne.isNestedScrollingEnabled = false
            rvOne.adapter = this
        }
    }

    /**
     * Option column for the current category; like oneAdapter, it attaches itself to rvTwo on
     * first access.
     */
    private val twoAdapter: BaseQuickAdapter<HotelFilterItemEntity, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<HotelFilterItemEntity, BaseViewHolder>(
                R.layout.p_adapter_filter_hs_item_2,
                mutableListOf()
            ) {

            override fun convert(holder: BaseViewHolder, item: HotelFilterItemEntity) {
                // An option with sub-options acts as a tab and is highlighted when it is the
                // current row; a leaf option is highlighted by its own isSelect flag instead.
                val isChildChild =
                    item.childChildItemList != null && item.childChildItemList.size > 0
                // Non-current rows that open sub-options get the grey color_hs_10 background,
                // which matches the rvTwo background set in initMemu, so the current row stands
                // out in white.
                holder.setVisible(R.id.v_dot_red, item.selectItemAll.size > 0)
                    .setText(R.id.tv_name, item.name)
                    .setTextColor(
                        R.id.tv_name, ContextCompat.getColor(
                            this.context,
                            if ((isChildChild && holder.layoutPosition == selectTwoPosition) || (!isChildChild && item.isSelect)) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
                        )
                    )
                    .setBackgroundResource(
                        R.id.ll_container,
                        if (isChildChild && holder.layoutPosition != selectTwoPosition) com.custom.widget.R.color.color_hs_10 else com.custom.widget.R.color.white
                    )
                    .setGone(R.id.iv_select, !isChildChild && item.isSelect)
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                val twoPosition = position
                if (hotelFilterList.size > selectOnePosition) {
                    val oneItem = hotelFilterList[selectOnePosition]
                    if (oneItem.childItemList.size < twoPosition) {
                        return@setOnItemClickListener
                    }
                    val clickItem = oneItem.childItemList[twoPosition]
                    // The toggled value is taken before clearFilter runs, because clearFilter can
                    // reset this row's flag.
                    val childChildSelectState = !clickItem.isSelect
                    // Makes the tapped row current, which reloads the third column with its
                    // sub-options, or hides that column when there are none.
                    initMemu(selectOnePosition, twoPosition)
                    // Only leaf options are toggled here; tapping an option with sub-options just
                    // opens its list.
                    if (clickItem.childChildItemList.size <= 0) {
                        // For filterType 1 the clearing runs first and the new state is written
                        // after, because clearFilter(oneItem, id) resets every option flag,
                        // including this one. Other types write the state first, because
                        // clearFilter(oneItem, clickItem) reads isSelect to keep the flag of the
                        // option whose id matches.
                        if (oneItem.filterType == 1) {
                            clearFilter(oneItem, clickItem.id)
                            clickItem.isSelect = childChildSelectState
                        } else {
                            clickItem.isSelect = childChildSelectState
                            clearFilter(oneItem, clickItem)
                        }
                    }
                }
                // oneAdapter is refreshed too, so the category's red dot follows the new
                // selection.
                adapter.notifyDataSetChanged()
                oneAdapter.notifyDataSetChanged()
            }
            rvTwo.layoutManager = LinearLayoutManager(mContext)
            rvTwo.isNestedScrollingEnabled = false
            rvTwo.adapter = this
        }
    }

    /**
     * Sub-option column for the current option. It is filled by initMemu and attaches itself to
     * rvThird on first access.
     */
    private val thirdAdapter: BaseQuickAdapter<HotelFilterItemEntity, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<HotelFilterItemEntity, BaseViewHolder>(
                R.layout.p_adapter_filter_hs_item_3,
                mutableListOf()
            ) {


            override fun convert(holder: BaseViewHolder, item: HotelFilterItemEntity) {
                holder.setText(R.id.tv_name, item.name)
                    .setTextColor(
                        R.id.tv_name, ContextCompat.getColor(
                            this.context,
                            if (item.isSelect) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_hs_600
                        )
                    ).setGone(R.id.iv_select, item.isSelect)
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                if (hotelFilterList.size > selectOnePosition) {
                    // Sub-options belong to the option at selectTwoPosition, so a tap is resolved
                    // through both stored positions.
                    if (hotelFilterList[selectOnePosition].childItemList.size > selectTwoPosition) {
                        val oneItem = hotelFilterList[selectOnePosition]
                        val twoItem = hotelFilterList[selectOnePosition].childItemList[selectTwoPosition]
                        if (twoItem.childChildItemList.size < position) {
                            return@setOnItemClickListener
                        }
                        val clickItem = twoItem.childChildItemList[position]
                        val childChildSelectState = !clickItem.isSelect
                        // Uses the same ordering as the option column. For filterType 1 it passes
                        // the parent option's id, the one whose sub-options clearFilter may keep,
                        // and then sets the new state. Other types set the state first and let
                        // clearFilter settle the rest.
                        if (oneItem.filterType == 1) {
                            clearFilter(oneItem, twoItem.id)
                            clickItem.isSelect = childChildSelectState
                        } else {
                            clickItem.isSelect = childChildSelectState
                            clearFilter(oneItem, clickItem)
                        }
                    }
                }
                // All three columns are redrawn, so the markers in the first two columns reflect
                // the change.
                adapter.notifyDataSetChanged()
                oneAdapter.notifyDataSetChanged()
                twoAdapter.notifyDataSetChanged()
            }
            rvThird.layoutManager = LinearLayoutManager(mContext)
            rvThird.isNestedScrollingEnabled = false
            rvThird.adapter = this
        }
    }

    /**
     * Keeps only the categories whose filterType matches the requested one; an empty
     * originFilterList leaves the dialog with no categories.
     */
    init {
        hotelFilterList.clear()
        if (originFilterList.isNotEmpty()) {
            for (item in originFilterList) {
                if (item.filterType == filterType) {
                    hotelFilterList.add(item)
                }
            }
        }
    }

    /**
     * Clears selections across every category of this dialog, so a filterType 1 pick excludes
     * picks in other categories. The tapped category is treated specially only when it is
     * multi-select: if its getChildChildItemList(0) is empty, its flags are left alone. Otherwise
     * its option flags are cleared, but sub-option flags under the option whose id equals filterId
     * are kept. Example: for multi-select category A with sub-options and filterId "x", every flag
     * in other categories is cleared, all of A's option flags clear, and only the sub-options
     * under "x" keep their state.
     */
    private fun clearFilter(oneItem: HotelFilterEntity, filterId: String) {
        for (item in hotelFilterList) {
            var isContinue = false
            // The tapped category is found by comparing typeName, not by reference.
            if (oneItem.isMuitSelect && StrUtil.equals(oneItem.typeName, item.typeName)) {
                isContinue = true
            }
            if (isContinue && oneItem.getChildChildItemList(0).size == 0) {
                continue
            }
            for (item1 in item.childItemList) {
                item1.isSelect = false
                if (isContinue && StrUtil.equals(item1.id, filterId)) {
                    continue
                }
                for (item2 in item1.childChildItemList) {
                    item2.isSelect = false
                }
            }
        }
    }

    /**
     * Settles option flags inside the tapped category only. The row whose name equals the
     * localized All string becomes selected exactly when selectItemAll is empty, which is read
     * after the caller has stored the new state. In single-select categories every other option is
     * cleared unless its id matches clickItem; multi-select categories keep their other flags.
     */
    private fun clearFilter(oneItem: HotelFilterEntity, clickItem: HotelFilterItemEntity) {
        val isMuit = oneItem.isMuitSelect
        val isAll = oneItem.selectItemAll.size == 0
        for (twoItem in oneItem.childItemList) {
            if (StrUtil.equals(twoItem.name, ResUtils.getStr(com.base.app.core.R.string.All))) {
                twoItem.isSelect = isAll
                continue
            }
            if (!isMuit) {
                twoItem.isSelect = if (StrUtil.equals(twoItem.id, clickItem.id)) twoItem.isSelect else false
                for (threeItem in twoItem.childChildItemList) {
                    threeItem.isSelect = if (StrUtil.equals(threeItem.id, clickItem.id)) twoItem.isSelect else false
                }
            }
        }
    }

    /**
     * Sets the dialog layout, which holds the ids bound above, before showing against parent.
     */
    fun build(parent: View?) {
        super.setContentView(R.layout.p_dialog_hotel_filter_location)
        super.show(parent)
    }

    /**
     * Returns this so it can be chained with build. The callback runs after every dismiss,
     * including a tap on the backdrop.
     */
    fun setDismissListener(listener: () -> Unit): HotelFilterLocationDialog {
        dismissListener = listener
        return this
    }

    override fun initView(view: View) {
        // Tapping the backdrop goes through the overridden dismiss, so dismissListener fires but
        // listener does not.
        view.findViewById<View>(R.id.v_bg).setOnClickListener {
            dismiss()
        }
    }

    override fun initEvent() {
        tvReset.setOnClickListener(this)
        tvSure.setOnClickListener(this)
    }

    /**
     * Opens on the first category that already has a selected option (getSelectPosition(1) != -1)
     * and scrolls the columns to it. When no category has one, it opens category 0 at option 0.
     */
    override fun initData() {
        oneAdapter.setNewData(hotelFilterList)
        if (hotelFilterList.size > 0) {
            for ((i, oneItem) in hotelFilterList.withIndex()) {
                // This local shadows the field; initMemu stores its value into the field.
                val selectTwoPosition = oneItem.getSelectPosition(1)
                if (selectTwoPosition != -1) {
                    initMemu(i, selectTwoPosition)
                    rvOne.scrollToPosition(i)
                    rvTwo.scrollToPosition(selectTwoPosition)
                    // Every option is checked, so when several hold a selected sub-option, the
                    // last one found decides the rvThird scroll.
                    for (twoItem in oneItem.childItemList) {
                        val selectThreePosition = twoItem.getSelectPosition()
                        if (selectThreePosition != -1) {
                            rvThird.scrollToPosition(selectThreePosition)
                        }
                    }
                    return
                }
            }
        }
        initMemu(0, 0)
    }

    /**
     * Sets both positions and rebuilds the dependent columns. An out-of-range category gives the
     * option column null data and leaves the third column empty and hidden. Example: for a
     * category whose option 2 has sub-options, initMemu(i, 2) shows them in rvThird and narrows
     * rvTwo to 108dp beside it; without sub-options, rvTwo fills the width.
     */
    private fun initMemu(selectOnePosition: Int, selectTwoPosition: Int) {
        this.selectOnePosition = selectOnePosition
        this.selectTwoPosition = selectTwoPosition
        val octupleItem = if (hotelFilterList.size > selectOnePosition) {
            hotelFilterList[selectOnePosition]
        } else {
            null
        }
        val thirdList = octupleItem?.getChildChildItemList(selectTwoPosition) ?: mutableListOf()
        twoAdapter.setNewData(octupleItem?.childItemList)
        thirdAdapter.setNewData(thirdList)
        rvThird.visibility = if (thirdList.size > 0) View.VISIBLE else View.GONE
        oneAdapter.notifyDataSetChanged()
        // The grey column behind categories that have sub-options pairs with the row backgrounds
        // in twoAdapter, where only the current row is white.
        rvTwo.setBackgroundResource(
            if (octupleItem != null && octupleItem.isChildChild()) {
                com.custom.widget.R.color.color_hs_10
            } else com.custom.widget.R.color.white
        )
        // The params are reassigned so that the new width is applied to rvTwo.
        rvTwo.layoutParams = rvTwo.layoutParams?.apply {
            width = if (thirdList.size > 0) SizeUtils.dp2px(108f) else ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Reset touches only this dialog's categories: each option named with the localized
            // All string becomes selected, and everything else is cleared. It does not call
            // listener, but the shared entries are already changed.
            R.id.tv_reset -> {
                if (hotelFilterList.size > 0) {
                    for (item in hotelFilterList) {
                        for (item1 in item.childItemList) {
                            item1.isSelect = StrUtil.equals(item1.name, ResUtils.getStr(com.base.app.core.R.string.All))
                            for (item2 in item1.childChildItemList) {
                                item2.isSelect = false
                            }
                        }
                    }
                }
                oneAdapter.notifyDataSetChanged()
                twoAdapter.notifyDataSetChanged()
                thirdAdapter.notifyDataSetChanged()
            }
            R.id.tv_sure -> {
                // Passes false and the full originFilterList, whose entries carry the selections
                // made here, then closes the dialog.
                listener.invoke(false, originFilterList)
                dismiss()
            }
        }
    }

    /**
     * dismissListener runs only after super has dismissed the window.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.invoke()
    }

    /**
     * The remaining overrides give BasePopupWindow fixed settings: animation value 0, bottom
     * gravity, wrap-content height and isDarken false.
     */
    override fun setAnimation(): Int {
        return 0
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
}
