/*
 * Shows a full-height dialog that lists AuthBriefEntity items and hands the tapped item to the
 * constructor's callback before closing. Each row shows the dialog title, the item's code and one
 * built view per apply item. The caller supplies the list with setAuthCodeList and then calls
 * build with a title, which inflates the layout and shows the dialog. initData fills the list with
 * every item. Typing in the search field narrows the list by code after a 500 ms pause, and
 * clearing the field restores the full list.
 */
package com.module.unit.melvelin.dialog.apply

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.common.util.view.ApplyViewBuild
import com.module.unit.melvelin.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.Locale
import java.util.concurrent.TimeUnit

class ApplyBookItemDialog(activity: Activity, listener: (AuthBriefEntity) -> Unit) :
    BaseDialog(activity, true) {

    interface DialogListener {
        fun select(reason: String)
    }


    private val listener: (AuthBriefEntity) -> Unit

    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    private val etSearch by bindView<EditText>(com.base.app.core.R.id.et_search)
    private val rvContainer by bindView<RecyclerView>(R.id.rv_container)

    private var title: String? = null
    /**
     * This is null until setAuthCodeList runs. That setter turns a null argument into an empty
     * list, so null here means the setter was never called.
     */
    private var authList: List<AuthBriefEntity>? = null

    init {
        this.listener = listener
    }

    fun setAuthCodeList(authList: List<AuthBriefEntity>?): ApplyBookItemDialog {
        this.authList = authList ?: arrayListOf()
        return this
    }

    fun build(title: String?) {
        this.title = title
        setContentView(R.layout.dialog_apply_code_book_choose)
        show()
    }

    override fun initEvent() {

    }

    override fun initView() {
        topBar.setBackClickListener {
            dismiss()
        }
        // textChanges emits the current text when it is subscribed, so skip(1) drops that first
        // value. debounce then waits until typing has paused for 500 ms, and each settled string
        // is passed to filter on the main thread.
        addSubscribe(etSearch.textChanges()
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { s: CharSequence ->
                s.toString()
            }
            .subscribe { searchKey: String ->
                filter(searchKey)
            }
        )
    }

    private val itemAdapter: ItemAdapter by lazy {
        ItemAdapter(arrayListOf()).apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                listener.invoke(item)
                dismiss()
            }
            // The first access to itemAdapter also binds it to rvContainer; that first access
            // happens in initData.
            rvContainer.layoutManager = LinearLayoutManager(activity)
            rvContainer.setHasFixedSize(true)
            rvContainer.isNestedScrollingEnabled = false
            rvContainer.adapter = this
        }
    }

    private fun filter(filterStr: String?) {
        // Filtering runs only when there is a non-empty list and a non-empty key. In every other
        // case the whole list is shown again, so clearing the search restores every item.
        if (authList != null && authList!!.size > 0 && StrUtil.isNotEmpty(filterStr)) {
            val locale = Locale.getDefault()
            // Match codes containing the search text, first as typed, then ignoring case
            Observable.fromIterable(authList!!)
                .filter { data ->
                    if (StrUtil.isNotEmpty(data.code)
                        && data.code.contains(filterStr!!)
                    ) {
                        return@filter true
                    }
                    // This is a case-insensitive fallback using the default locale. For example,
                    // code "ab12" with key "AB" fails the exact check, but "AB12" contains "AB",
                    // so it matches. Items with an empty code never match.
                    return@filter (StrUtil.isNotEmpty(data.code)
                            && data.code.uppercase(locale).contains(
                        filterStr!!.uppercase(locale)
                    ))
                }.compose(RxUtils.rxSchedulerHelper()).toList().subscribe { list ->
                    itemAdapter.setNewData(list)
                }
        } else {
            // toMutableList hands the adapter a copy rather than authList itself; a null authList
            // passes null.
            itemAdapter.setNewData(authList?.toMutableList())
        }
    }


    override fun initData() {
        itemAdapter.setNewData(authList?.toMutableList())
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_right
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return super.setCanceledOnTouchOutside()
    }

    override fun onClick(view: View) {

    }

    override fun setHeight(): Int {
        return fullHeight()
    }

    private inner class ItemAdapter(data: List<AuthBriefEntity>) :
        BaseQuickAdapter<AuthBriefEntity, BaseViewHolder>(
            com.module.unit.common.R.layout.u_adapter_auth_item, data.toMutableList()
        ) {
        override fun convert(holder: BaseViewHolder, item: AuthBriefEntity) {
            holder.setText(R.id.tv_apply_title, title)
                .setText(R.id.tv_apply_code, item.code)
            val ll_apply_item_container = holder.getView<LinearLayout>(R.id.ll_apply_item_container)
            // Row views are recycled, so views added for an earlier item are cleared before this
            // item's apply views are added.
            ll_apply_item_container.removeAllViews()
            val applyItemList = item.applyItemList
            if (applyItemList != null && applyItemList.size > 0) {
                for (entity in applyItemList) {
                    val view = ApplyViewBuild.bulidApplyItemView(context, entity)
                    ll_apply_item_container.addView(view)
                }
            }
        }
    }

}
