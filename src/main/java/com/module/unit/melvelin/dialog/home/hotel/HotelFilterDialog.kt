/*
 * Runs a drop-down hotel filter popup with a category list on the left and a three-column
 * sectioned grid of options on the right. The init block splits the incoming entities into
 * menuEntities (one per category) and a flat showEntities list of one header followed by its
 * options, and the grid shows a filtered copy of that list. Scrolling the grid highlights the
 * matching category, and tapping a category scrolls the grid to its header. Option taps toggle
 * flags on the shared entity objects, so confirming passes originalEntities, whose elements are
 * the same objects the menu holds, together with the tax-switch state.
 */
package com.module.unit.melvelin.dialog.home.hotel

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.filter.HotelFilterEntity
import com.base.app.core.model.entity.hotel.filter.HotelFilterShowEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.custom.widget.text.MyTextView
import com.lib.app.core.base.widget.BasePopupWindow
import com.module.unit.melvelin.R
import app.callback.VoidAction
import footer.FooterViews
import app.util.ResourceHelper
import app.util.StringUtils
import kotlin.Lazy
import kotlin.collections.ArrayList

/**
 * state is the included-tax state; onConfirm receives that state and originalEntities when the
 * sure button is tapped.
 */
class HotelFilterDialog(
    context: FragmentActivity,
    list: List<HotelFilterEntity>?,
    state: Int,
    private val onConfirm: (Int, List<HotelFilterEntity>?) -> Unit
) : BasePopupWindow(context) {
    private val resetView: Lazy<TextView?> = bindPopupView(R.id.tv_reset)
    private val sureView: Lazy<TextView?> = bindPopupView(R.id.tv_sure)
    private val menuRecycler: Lazy<RecyclerView?> = bindPopupView(R.id.rv_menu)
    private val valueRecycler: Lazy<RecyclerView?> = bindPopupView(R.id.rv_menu_value)
    private val includedTaxLayout: Lazy<LinearLayout?> = bindPopupView(R.id.ll_included_tax)
    private val includedTaxSwitch: Lazy<Switch?> = bindPopupView(R.id.sw_included_tax)
    /**
     * Both category clicks and initData scroll through this manager, so it must be the one
     * installed on valueRecycler.
     */
    private val gridLayoutManager = lazy { GridLayoutManager(fragmentActivity, 3) }

    /**
     * Created on first access, which also installs it on menuRecycler; initData is the first place
     * that touches it.
     */
    val menuAdapter: OneItemAdapter by lazy { createMenuAdapter() }
    val valueAdapter: TwoItemAdapter by lazy { createValueAdapter() }

    private var taxVisible = false
    /**
     * Index into menuEntities; it is also the position value stored on each grid header, because
     * both count the same kept categories.
     */
    private var selectedPosition = 0
    private var dismissListener: VoidAction? = null

    private var menuEntities: MutableList<HotelFilterEntity> = ArrayList<HotelFilterEntity>()
    private var showEntities: MutableList<HotelFilterShowEntity> = ArrayList<HotelFilterShowEntity>()

    /**
     * Set only by the constructor and the tax switch. It stays 0 whenever it starts at 0, since
     * the switch listener ignores that case.
     */
    private var includedTaxState = 0
    private val originalEntities: ArrayList<HotelFilterEntity>

    /**
     * initData reads the stored taxVisible flag to show or hide the tax row.
     */
    fun show(taxVisible: Boolean, offset: Int) {
        this.taxVisible = taxVisible
        setContentLayout(R.layout.u_dialog_hotel_filter)
        showAsDropDownWithOffset(offset)
    }

    fun setDismissListener(listener: VoidAction?): HotelFilterDialog {
        this.dismissListener = listener
        return this
    }

    /**
     * The listener runs after the base dismissal, on every dismiss path, including the background
     * tap and confirm.
     */
    override fun dismiss() {
        super.dismiss()
        if (this.dismissListener != null) {
            this.dismissListener!!.invoke()
        }
    }

    override fun initData() {
        includedTaxLayout.value!!.visibility = if (this.taxVisible) View.VISIBLE else View.GONE
        // The switch is checked unless the state is 1. For example, state 1 shows it unchecked,
        // and turning it on stores 2.
        includedTaxSwitch.value!!.isChecked = includedTaxState != 1
        includedTaxSwitch.value!!.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (includedTaxState != 0) {
                includedTaxState = if (isChecked) 2 else 1
            }
        })

        menuAdapter.setNewData(menuEntities)
        valueAdapter.notifyDataSetChanged()

        // Opens on the first category that already has a selection. It expands that category's
        // option group, rebuilds the visible list, scrolls its header to the top and selects it in
        // the menu. Without such a category it falls back to index 0.
        if (menuEntities.size > 0) {
            var i = 0
            for (second in menuEntities) {
                if (second.getSelectPosition(2) != -1) {
                    for (j in valueAdapter.data.indices) {
                        val temp = valueAdapter.data.get(j)
                        if (second.type == temp.type) {
                            for (k in showEntities.indices) {
                                if (StringUtils.equalsNullSafe(
                                        showEntities.get(k).getTypeName(),
                                        temp.typeName
                                    )
                                ) {
                                    showEntities.get(k).setExtend(true)
                                }
                            }
                            // Rebuilding is required because expansion only changes flags on
                            // showEntities; the adapter keeps its old filtered list until
                            // setNewData.
                            valueAdapter.setNewData(buildVisibleItems())
                            gridLayoutManager.value!!.scrollToPositionWithOffset(j, 0)
                            break
                        }
                    }
                    selectMenuPosition(i)
                    return
                }
                i++
            }
        }
        selectMenuPosition(0)
    }

    override fun initEvent() {
        resetView.value!!.setOnClickListener(this)
        sureView.value!!.setOnClickListener(this)
        // Keeps the menu in step with the grid. When the first visible row is a header of another
        // category, that header's stored position selects the menu row.
        valueRecycler.value!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var position = -1
                if (recyclerView.getLayoutManager() is GridLayoutManager) {
                    val linearLayoutManager: LinearLayoutManager? =
                        recyclerView.getLayoutManager() as GridLayoutManager?
                    position = linearLayoutManager!!.findFirstVisibleItemPosition()
                }

                if (valueAdapter.data.size > position && valueAdapter.data.get(
                        position
                    ).isHeader && valueAdapter.data.get(
                        position
                    ).position != selectedPosition
                ) {
                    selectMenuPosition(valueAdapter.data.get(position).position)
                }
            }
        })
    }

    override fun onClick(v: View) {
        // Resets each category so that only the option whose name matches the localized "All"
        // string stays checked, and clears every second-level option beneath them.
        if (v.getId() == R.id.tv_reset) {
            if (menuEntities.size > 0) {
                for (first in menuEntities) {
                    for (temp in first.buildChildItemList()) {
                        temp.toggleChecked = (
                            StringUtils.equalsNullSafe(
                                temp.name,
                                ResourceHelper.getAppString(string.All)
                            )
                        )
                        for (second in temp.buildChildChildItemList()) {
                            second.toggleChecked = false
                        }
                    }
                }
            }

            //reset
            menuAdapter.notifyDataSetChanged()
            valueAdapter.notifyDataSetChanged()
        } else if (v.getId() == R.id.tv_sure) {
            // Hands back the tax state and originalEntities. Their elements are the objects the
            // taps modified, so the caller sees the selections.
            this.onConfirm(includedTaxState, originalEntities)
            dismiss()
        }
    }

    override fun initView(view: View) {
        // The layout's background view works as a tap-outside area that closes the popup.
        view.findViewById<View>(R.id.v_bg).setOnClickListener(View.OnClickListener { dismiss() })
    }

    /**
     * Keeps only entries with filterType 2 whose buildChildChildItemList(0) is empty. Each kept
     * entry becomes a menu row, a header and its options.
     */
    init {
        includedTaxState = state
        originalEntities = StringUtils.copyList(list)

        menuEntities.clear()
        showEntities.clear()
        if (originalEntities.isNotEmpty()) {
            var i = 0
            for (temp in originalEntities) {
                if (temp!!.buildChildChildItemList(0).size == 0) {
                    if (temp.filterType == 2) {
                        menuEntities.add(temp)

                        val isSingleElement = temp.isMuitSelect
                        val second = HotelFilterShowEntity(9, temp)
                        // i counts only kept entries, so a header's position equals its row index
                        // in menuEntities.
                        second.setPosition(i)
                        second.setMultiChoice(isSingleElement)
                        showEntities.add(second)

                        // For a category with 12 options, j 0 to 8 are shown at once and j 9 to 11
                        // are flagged beyond.
                        var j = 0
                        for (k in temp.buildChildItemList()) {
                            // items past the ninth stay hidden until the group is expanded
                            val isBeyond = j > 8
                            val third =
                                HotelFilterShowEntity(temp, k, isBeyond)
                            third.setMultiChoice(isSingleElement)
                            showEntities.add(third)
                            j++
                        }

                        i++
                    }
                }
            }
        }
    }

    override fun getAnimationStyle(): Int = 0

    override fun getPopupHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isDimmed(): Boolean = false

    /**
     * Copies showEntities but drops options flagged beyond whose group is not expanded; headers
     * are always kept.
     */
    private fun buildVisibleItems(): MutableList<HotelFilterShowEntity> {
        val temps: MutableList<HotelFilterShowEntity> = ArrayList<HotelFilterShowEntity>()

        for (temp in showEntities) {
            if (!temp.isHeader && temp.isBeyond() && !temp.isExtend()) {
                continue
            }

            temps.add(temp)
        }

        return temps
    }

    /**
     * Only the menu is refreshed, because the row highlight depends on selectedPosition; the grid
     * is not scrolled here.
     */
    private fun selectMenuPosition(position: Int) {
        this.selectedPosition = position
        menuAdapter.notifyDataSetChanged()
    }

    private fun createMenuAdapter(): OneItemAdapter {
        val adapter: OneItemAdapter = OneItemAdapter(menuEntities)
        adapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            if (selectedPosition == position) {
                return@OnItemClickListener
            }

            if (menuEntities.size > position) {
                val first = menuEntities.get(position)
                for (i in valueAdapter.data.indices) {
                    val temp = valueAdapter.data.get(i)
                    if (first.type == temp.type) {
                        gridLayoutManager.value!!.scrollToPositionWithOffset(i, 0)
                        break
                    }
                }

                selectMenuPosition(position)
            }
        })

        menuRecycler.value!!.setLayoutManager(LinearLayoutManager(fragmentActivity))
        menuRecycler.value!!.setNestedScrollingEnabled(false)
        menuRecycler.value!!.setAdapter(adapter)
        return adapter
    }

    private fun createValueAdapter(): TwoItemAdapter {
        val adapter: TwoItemAdapter = TwoItemAdapter(buildVisibleItems())
        adapter.addFooterView(FooterViews.createFooterView(this.fragmentActivity, ""))
        // Only option rows react; headers have a null item and are skipped.
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            if (adapter.data.size > position && adapter.data.get(position)
                    .item != null
            ) {
                val type = adapter.data.get(position).type
                val isSingleElement = adapter.data.get(position).isMultiChoice
                val temp = adapter.data.get(position).item!!

                // For multi-choice groups the single option flips, and the menu is refreshed so
                // its red dot reflects the new selection count.
                if (isSingleElement) {
                    //多选
                    temp.toggleChecked()
                    valueAdapter.notifyDataSetChanged()
                    menuAdapter.notifyDataSetChanged()
                } else {
                    // The prior state is read before the group is cleared, so tapping an already
                    // selected option leaves the whole group unselected.
                    val bool = temp.isSelect
                    //单选
                    for (i in showEntities.indices) {
                        if (showEntities.get(i).getType() == type) {
                            showEntities.get(i).getItem()?.toggleChecked = false
                        }
                    }

                    temp.toggleChecked = !bool
                    adapter.setNewData(buildVisibleItems())
                    menuAdapter.notifyDataSetChanged()
                }
            }
        })

        // The expand control on a header flips the expanded flag on every entry whose typeName
        // matches, header and options alike. buildVisibleItems then shows or hides the options
        // past the ninth.
        adapter.setOnItemChildClickListener(OnItemChildClickListener { _, _, position ->
            if (adapter.data.size > position) {
                val isExtend = adapter.data.get(position).isExtend
                val temp = adapter.data.get(position)

                for (i in showEntities.indices) {
                    if (StringUtils.equalsNullSafe(
                            showEntities.get(i).getTypeName(),
                            temp.typeName
                        )
                    ) {
                        showEntities.get(i).setExtend(!isExtend)
                    }
                }

                adapter.setNewData(buildVisibleItems())
            }
        })

        valueRecycler.value!!.setLayoutManager(gridLayoutManager.value)
        valueRecycler.value!!.setNestedScrollingEnabled(false)
        valueRecycler.value!!.setAdapter(adapter)
        return adapter
    }

    inner class OneItemAdapter(data: MutableList<HotelFilterEntity>) :
        BaseQuickAdapter<HotelFilterEntity, BaseViewHolder>(
            R.layout.u_adapter_filter_item_left,
            data
        ) {
        public override fun convert(baseViewHolder: BaseViewHolder, item: HotelFilterEntity) {
            val position = baseViewHolder.getLayoutPosition()
            val bool = position == selectedPosition
            // The red dot appears whenever the category has at least one selected item.
            baseViewHolder.setVisible(R.id.v_dot_red, item.getSelectItemAll().size > 0)
                .setVisible(R.id.v_select_right, bool)
                .setBackgroundResource(R.id.ll_container, if (bool) color.white else color.color_hs_20)

            val nameView: MyTextView =
                baseViewHolder.getView<MyTextView>(R.id.tv_name)
            nameView.setText(item.typeName)
            nameView.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    if (bool) color.color_theme_300 else color.color_hs_600
                )
            )
            nameView.setBold(bool)
        }
    }

    class TwoItemAdapter(data: MutableList<HotelFilterShowEntity>) :
        BaseSectionQuickAdapter<HotelFilterShowEntity, BaseViewHolder>(
            R.layout.u_adapter_hotel_filter_title_item,
            R.layout.u_adapter_hotel_filter_value_item,
            data
        ) {

        init {
            addChildClickViewIds(R.id.ll_expend)
        }

        public override fun convert(helper: BaseViewHolder, item: HotelFilterShowEntity) {
            // Header rows have no item, so a null item renders as unselected with an empty name.
            val bool = item.item?.isSelect == true
            helper.setText(R.id.tv_name, item.item?.name ?: "")
                .setTextColor(
                    R.id.tv_name, ContextCompat.getColor(
                        this.context, if (bool) color.color_theme_300 else color.color_hs_600
                    )
                )
                .setBackgroundResource(
                    R.id.fl_item_container,
                    if (bool) drawable.bg_red_304_r_4_1 else drawable.bg_b20_r_4
                )
                .setGone(R.id.fl_select, bool)
        }

        override fun convertHeader(helper: BaseViewHolder, item: HotelFilterShowEntity) {
            helper.setText(R.id.tv_title, item.header)
                .setText(
                    R.id.tv_expend,
                    context.getString(if (item.isExtend) string.PackUp else string.More_1)
                )
                .setGone(R.id.iv_expend, !item.isHistory)
                .setGone(R.id.ll_expend, item.isHistory ||  item.isBeyond)
            // The arrow points at 270 degrees while the group is expanded and at 90 degrees while
            // it is collapsed.
            helper.getView<ImageView>(R.id.iv_expend).setRotation(if (item.isExtend) 270f else 90f)
        }
    }
}
