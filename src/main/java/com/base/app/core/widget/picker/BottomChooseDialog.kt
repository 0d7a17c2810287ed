/*
 * Shows a bottom sheet that lists BusinessItemEntity names under a search box and passes the
 * tapped entry to onSelect before closing. Callers fill the list with setItems and then call
 * showWithTitle, which sets the layout and shows the dialog. The base dialog's initView, initEvent
 * and initData hooks then bind the views. The adapter is built lazily on first use and attaches
 * itself to the RecyclerView, so it must not be touched before the content view exists. items
 * keeps the full list, while the adapter shows either that list or a filtered copy.
 */
package com.base.app.core.widget.picker

import com.custom.util.StrUtil
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.drawable
import com.custom.widget.bar.TitleBar
import com.custom.widget.text.MyEditView
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog

class BottomChooseDialog(
    activity: Activity,
    private val onSelect: ((BusinessItemEntity<*>) -> Unit)?
) : BaseDialog(activity, true) {
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val searchView: MyEditView by bindView(R.id.et_search)
    private val recyclerView: RecyclerView by bindView(R.id.rv_container)
    /**
     * Full, unfiltered entries. Each search filters from here, so clearing the keyword brings back
     * every named entry.
     */
    private val items: MutableList<BusinessItemEntity<*>> = mutableListOf()
    private val adapter: ItemAdapter by lazy { createAdapter() }
    private var title: String? = null
    /**
     * When true, the top bar shows the right image instead of back and the content gets the
     * rounded-top background. The sheet is then not full screen and takes 95% of the height.
     */
    private var isSideStyle = false
    private var searchVisible = true

    override fun initView() {
        val contentView = findViewById<View?>(R.id.ll_container) as LinearLayout

        searchView.visibility = if (searchVisible) View.VISIBLE else View.GONE

        if (isSideStyle) {
            topBar.setBackImgVisibility(View.INVISIBLE)
            topBar.setRightImgVisibility(View.VISIBLE)
            contentView.setBackgroundResource(drawable.bg_white_top_r_9)
        } else {
            topBar.setBackImgVisibility(View.VISIBLE)
            topBar.setRightImgVisibility(View.INVISIBLE)
        }
    }
    override fun initEvent() {
        topBar.setBackClickListener { view: View? ->
            dismiss()
        }
        topBar.setRightClickListener { view: View? ->
            dismiss()
        }
        // Matches a case-sensitive substring of name and drops entries with an empty name. An
        // empty keyword keeps every named entry, since contains of the empty string is true: for
        // example, [A, '', B] with '' gives [A, B].
        searchView.setDebounceListener { keyword: String ->
            val latest = items.filter { StringUtils.isNotEmpty(it.name) && it.name.contains(keyword) }
                .toMutableList()
            adapter.setNewData(latest)
        }
    }
    override fun initData() {
        topBar.setTitle(title)
        searchView.hint =
            ResourceHelper.formatResWithString(R.string.PleaseEnterThe_x, title)
        // Passes the backing list itself, so the first view shows items as given; later searches
        // replace it with filtered copies.
        adapter.setNewData(items)
    }

    override fun isFullScreen(): Boolean {
        return !isSideStyle
    }

    /**
     * The side style slides in from the bottom, and the default style from the right.
     */
    override fun setAnimation(): Int {
        if (isSideStyle) {
            return style.animation_popup_bottom
        }
        return style.animation_popup_right
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        if (isSideStyle) {
            return fullHeight(0.95)
        }
        return fullHeight()
    }

    fun setItems(items: List<BusinessItemEntity<*>>?) = apply {
        this.items.clear()
        this.items.addAll(StrUtil.buildList(items))
    }

    fun showWithTitle(title: String?) {
        this.title = title
        setContentView(R.layout.hs_dialog_bottom_choose)
        show()
    }

    private fun createAdapter(): ItemAdapter {
        val adapter = ItemAdapter(mutableListOf())
        // Any tap closes the sheet. onSelect runs first, and only when it is set and the row has
        // an item.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View?, i: Int ->
            if (adapter.getItem(i) != null && onSelect != null) {
                onSelect.invoke(adapter.getItem(i)!!)
            }
            dismiss()
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(getActivity())
        recyclerView.adapter = adapter
        return adapter
    }

    private class ItemAdapter(data: MutableList<BusinessItemEntity<*>>) :
        BaseQuickAdapter<BusinessItemEntity<*>, BaseViewHolder>(
            R.layout.hs_adapter_bottom_choose_item, data
        ) {
        override fun convert(helper: BaseViewHolder, item: BusinessItemEntity<*>) {
            helper.setText(R.id.tv_title, item.name)
        }
    }
}
