/*
 * Shows a bottom sheet of SelectEntity rows with a preset row highlighted, and passes the tapped
 * row to selectListener before closing. Callers chain setTitleText with setType or setKeyword,
 * then call showWithItems, which stores the rows, sets the layout and shows the dialog. initData
 * finds the preset and stores it in selected, then fills the lazily built adapter. The adapter
 * highlights rows whose id equals the id of selected.
 */
package com.base.app.core.widget.picker

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.widget.picker.entity.SelectEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color
import com.custom.widget.bar.XmlTitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild

class BottomSelectHsDialog(context: Activity, private val selectListener: ((SelectEntity<*>) -> Unit)?) :
    BaseDialog(context) {
    private val topBar: XmlTitleBar by bindView(R.id.top_bar_container)
    private val menuList: RecyclerView by bindView(R.id.rv_menu)
    private var title: String? = null
    private var selectedType: Int = -1
    private var keyword: String? = null
    private var selected: SelectEntity<*>? = null
    /**
     * The adapter reads this list when it is first built, and again through setNewData in
     * initData.
     */
    private var items: MutableList<SelectEntity<*>> = mutableListOf()
    private val adapter: SelectAdapter by lazy { createAdapter() }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    fun setType(type: Int) = apply {
        selectedType = type
    }

    fun setKeyword(keyword: String?) = apply {
        this.keyword = keyword
    }

    fun setTitleText(title: String?) = apply {
        this.title = title
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { view: View? ->
            dismiss()
        }
        topBar.setRightClickListener { view: View? ->
            dismiss()
        }
    }

    override fun initData() {
        topBar.setTitle(title)
        // Checks every row, and the last match wins; a title equal to keyword and a type equal to
        // selectedType both count. For example, [A of type 1, B of type 2] with keyword A and type
        // 2 selects B.
        items.forEach { entity ->
            if (StringUtils.equalsNullSafe(entity.title, keyword)) {
                selected = entity
            } else if (entity.type == selectedType) {
                selected = entity
            }
        }
        adapter.setNewData(items)
    }

    private fun createAdapter() = SelectAdapter(items).apply {
        setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View?, i: Int ->
            selected = adapter1.getItem(i) as SelectEntity<*>?
            adapter1.notifyDataSetChanged()
            selected?.let { selectListener?.invoke(it) }
            dismiss()
        }
        menuList.layoutManager = LinearLayoutManager(UMSLEnvelopeBuild.mContext)
        menuList.setHasFixedSize(true)
        menuList.isNestedScrollingEnabled = false
        menuList.adapter = this
    }

    fun showWithItems(items: MutableList<SelectEntity<*>>?) {
        this.items = items ?: mutableListOf()
        setContentView(R.layout.hs_dialog_bottom_select_new)
        show()
    }

    private inner class SelectAdapter(data: MutableList<SelectEntity<*>>) :
        BaseQuickAdapter<SelectEntity<*>, BaseViewHolder>(
            R.layout.hs_adapter_bottom_select_item_new, data
        ) {
        override fun convert(helper: BaseViewHolder, item: SelectEntity<*>) {
            // Highlighting needs a non-empty id on selected that equals the row's id, so rows are
            // matched by id rather than by object.
            val isSelected = StringUtils.isNotEmpty(selected?.id)
                    && StringUtils.equalsNullSafe(selected?.id, item.id)
            val textColor = getColor(if (isSelected) color.color_theme_300 else color.color_hs_600)

            helper.setText(R.id.tv_item, item.title)
                .setTextColor(R.id.tv_item, textColor)
                .setGone(R.id.tv_desc, StringUtils.isNotEmpty(item.desc))
                .setText(R.id.tv_desc, item.desc)
                .setTextColor(R.id.tv_desc, textColor)
                .setVisible(R.id.iv_select, isSelected)
        }
    }
}
