/*
 * Shows a bottom sheet of SelectEntity rows, reports the tapped row's position and entity to
 * selectListener, then closes. Setters chained with apply store the title, a preset type or
 * keyword, row centring and the close image. showWithItems stores the rows, sets the layout and
 * shows the dialog; initData then builds the adapter over that same list. matchesFilter marks the
 * preset row in red with a check image.
 */
package com.base.app.core.widget.picker

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.custom.widget.bar.TitleBar
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog

class BottomSelectDialog(
    context: Activity,
    private val selectListener: (Int, SelectEntity<*>) -> Unit
) : BaseDialog(context) {

    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val menuList: RecyclerView by bindView(R.id.rv_menu)
    private var title: String? = null
    /**
     * -1 means no preset type. Any other value takes precedence over keyword in matchesFilter.
     */
    private var selectedType = -1
    private var keyword: String? = null
    private var items: MutableList<SelectEntity<*>>? = null
    private var isCentered = false
    private var hideArrow = false

    override fun initView() {
    }

    override fun initData() {
        topBar.setRightImgVisibility(if (hideArrow) View.GONE else View.VISIBLE)
        // Falls back to the PleaseChoose string when the title is null or empty.
        topBar.setTitle(if (StringUtils.isNotEmpty(title)) title!! else getString(R.string.PleaseChoose))
        // Null rows become an empty list, so the adapter and getItemAt always have a list.
        if (items == null) {
            items = ArrayList()
        }
        // The adapter wraps items itself rather than a copy, so click positions index the same
        // list that getItemAt reads.
        val adapter = SelectAdapter(items!!)
        menuList.setLayoutManager(LinearLayoutManager(getActivity()))
        menuList.setHasFixedSize(true)
        menuList.isNestedScrollingEnabled = false
        menuList.adapter = adapter
        adapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>?, _: View?, i: Int ->
            val selectEntity = getItemAt(i)
            if (selectEntity != null) {
                selectListener.invoke(i, selectEntity)
                dismiss()
            }
        }
    }

    override fun initEvent() {
        topBar.setRightClickListener { view: View? ->
            dismiss()
        }
        findView<View>(R.id.v_bg).setOnClickListener { view: View? ->
            dismiss()
        }
    }

    public override fun setAnimation(): Int {
        return style.animation_popup_bottom
    }

    public override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    public override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    private fun getItemAt(i: Int): SelectEntity<*>? {
        return if (i >= 0 && items != null && items!!.size > i) items!![i] else null
    }

    /**
     * A type other than -1 compares types only. Otherwise a non-empty keyword must equal the row
     * title, and with neither set no row matches. For example, type 2 with keyword 'A' marks only
     * rows of type 2.
     */
    fun matchesFilter(selectEntity: SelectEntity<*>?): Boolean {
        return if (selectEntity == null) {
            false
        } else if (selectedType != -1) {
            selectEntity.type == selectedType
        } else if (StringUtils.isNotEmpty(keyword)) {
            StringUtils.equalsNullSafe(selectEntity.title, keyword)
        } else {
            false
        }
    }

    fun setCentered(isCentered: Boolean) = apply {
        this.isCentered = isCentered
    }

    fun setHideArrow(hideArrow: Boolean) = apply {
        this.hideArrow = hideArrow
    }

    /** Shows (true) or hides the top bar's right image, the button that closes the sheet. */
    fun setClose(isClose: Boolean) = setHideArrow(!isClose)

    fun setType(type: Int) = apply {
        selectedType = type
    }

    fun setKeyword(keyword: String?) = apply {
        this.keyword = keyword
    }

    fun setTitleText(title: String?) = apply {
        this.title = title
    }

    fun setTitleRes(title: Int) = apply {
        this.title = getString(title)
    }

    fun showWithItems(items: MutableList<SelectEntity<*>>?) {
        this.items = items
        setContentView(R.layout.hs_dialog_bottom_select)
        show()
    }

    /** The older callers' names: the title, the preset row (by its title or its type) and the rows to show. */
    fun setTitle(title: String?) = setTitleText(title)

    fun setDefault(keyword: String?) = setKeyword(keyword)

    fun setDefault(type: Int) = setType(type)

    /**
     * toMutableList copies the list, so later changes by the caller do not alter the rows shown.
     */
    fun build(items: List<SelectEntity<*>>?) = showWithItems(items?.toMutableList())

    private inner class SelectAdapter(data: MutableList<SelectEntity<*>>) :
        BaseQuickAdapter<SelectEntity<*>, BaseViewHolder>(
            R.layout.hs_adapter_bottom_select_item, data
        ) {
        override fun convert(helper: BaseViewHolder, item: SelectEntity<*>) {
            // matchesFilter is checked for each row, so the title colour, description colour and
            // check image all follow the same preset.
            helper.setText(R.id.tv_item, item.title)
                .setText(R.id.tv_desc, item.desc)
                .setGone(R.id.tv_desc, StringUtils.isNotEmpty(item.desc))
                .setTextColor(
                    R.id.tv_desc,
                    if (matchesFilter(item)) getColor(color.red_0) else getColor(color.gray_2)
                )
                .setTextColor(
                    R.id.tv_item,
                    if (matchesFilter(item)) getColor(color.red_0) else getColor(color.text_2)
                )
                .setVisible(R.id.iv_select, matchesFilter(item))
            // Centred rows also lose their padding, so the text centres across the full width of
            // the row.
            if (isCentered) {
                helper.getView<View>(R.id.tv_item).apply {
                    (this as TextView).gravity = Gravity.CENTER
                    setPadding(0, 0, 0, 0)
                }
            }
        }
    }
}
