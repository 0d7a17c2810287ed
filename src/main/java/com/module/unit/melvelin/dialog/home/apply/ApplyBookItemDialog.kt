/*
 * Shows a full-height dialog that lists approval entries, filters them by code as the user types,
 * and hands the tapped entry to the listener before closing. The caller sets the items, then calls
 * showWithTitle, which stores the title, inflates the layout and shows the dialog. initData copies
 * the items into the adapter once, and filterItems always rebuilds the adapter's data from the
 * full items list.
 */
package com.module.unit.melvelin.dialog.home.apply

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.module.unit.melvelin.util.view.ApplyViewBuild
import app.util.StringUtils
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.bar.TitleBar
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 审批单的预订项编码件
 */
class ApplyBookItemDialog(
    activity: Activity,
    private val itemSelectListener: (item: AuthBriefEntity) -> Unit
) :
    BaseDialog(activity, true) {

    // UI ===============================================================================================================

    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    private val searchEdit by bindView<MyEditView>(R.id.et_search)
    private val recyclerView by bindView<RecyclerView>(R.id.rv_container)

    // 数据 ===============================================================================================================

    private var title: String? = null

    /**
     * Never null: a null list passed to setItems becomes an empty list.
     */
    private var items: List<AuthBriefEntity> = mutableListOf()
    /**
     * Returns this so the call can be chained before showWithTitle. It does not refresh an adapter
     * that is already showing; the new list appears only on the next search change.
     */
    fun setItems(list: List<AuthBriefEntity>?): ApplyBookItemDialog {
        this.items = list ?: mutableListOf()
        return this
    }

    // 公开 ===============================================================================================================

    /**
     * @param title 审批表头
     */
    fun showWithTitle(title: String?) {
        // The title has to be stored before the rows bind, because convert reads it for every row.
        this.title = title
        setContentView(R.layout.u_dialog_apply_code_book_choose)
        show()
    }

    // 内部 ===============================================================================================================

    override fun initData() {
        // Passes a copy, so the adapter's mutable list stays separate from items, which are still
        // needed for filtering.
        itemAdapter.setNewData(items.toMutableList())
    }

    override fun initEvent() {
    }

    override fun initView() {
        // Back dismisses without calling itemSelectListener.
        this.topBar.setBackClickListener {
            this.dismiss()
        }
        this.searchEdit.bindDebounceListener(this) {
            this.filterItems(it)
        }

    }

    override fun onClick(view: View) {
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return super.setCanceledOnTouchOutside()
    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    // 功能 ===============================================================================================================

    private fun filterItems(s: String) {
        // With no items or an empty query, the full list is restored. Otherwise the filter runs on
        // the IO dispatcher, and the result is applied once withContext returns.
        if (this.items.size > 0 && StringUtils.isNotEmpty(s)) {
            this.launch {
                val locale = Locale.getDefault()
                val list = withContext(Dispatchers.IO) {
                    this@ApplyBookItemDialog.items.filter {
                        val code = it.code
                        if (StringUtils.isNotEmpty(code)) {
                            // Matches a case-sensitive substring first, then a case-insensitive
                            // one using the default locale. For example, the query "ab" matches
                            // code "AB12" through the uppercase check. Entries with an empty or
                            // null code never match.
                            return@filter code!!.contains(s) || code.uppercase(locale).contains(s.uppercase(locale))
                        }
                        return@filter false
                    }.toList()
                }
                this@ApplyBookItemDialog.itemAdapter.setNewData(list.toMutableList())
            }
        } else {
            this.itemAdapter.setNewData(this.items.toMutableList())
        }
    }

    // 列表 ===============================================================================================================

    /** 适配器 */
    private val itemAdapter by lazy {
        // Lazy, so the first access, from initData or filterItems, also attaches the adapter and
        // layout manager to the RecyclerView.
        ItemAdapter(mutableListOf()).apply {
            setOnItemClickListener { adapter, view, position ->
                itemSelectListener(this.getItem(position))
                dismiss()
            }

            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = this
        }
    }

    private inner class ItemAdapter(data: MutableList<AuthBriefEntity>?) :
        BaseQuickAdapter<AuthBriefEntity, BaseViewHolder>(R.layout.u_adapter_auth_item, data) {
        override fun convert(holder: BaseViewHolder, item: AuthBriefEntity) {
            // Every row shows the same dialog title next to its own code.
            holder.setText(R.id.tv_apply_title, this@ApplyBookItemDialog.title)
                .setText(R.id.tv_apply_code, item.code)

            // item
            val container = holder.getView<LinearLayout>(R.id.ll_apply_item_container)
            // Row views are recycled, so the entry views from the previous item must be cleared or
            // they would pile up.
            container.removeAllViews()
            val applyList = item.applyItemList
            if (applyList != null && applyList.size > 0) {
                for (apply in applyList) {
                    // Builds one view per approval entry and adds it in list order.
                    val itemView = ApplyViewBuild.bulidApplyItemView(context, apply!!)
                    container.addView(itemView)
                }
            }
        }
    }

}
