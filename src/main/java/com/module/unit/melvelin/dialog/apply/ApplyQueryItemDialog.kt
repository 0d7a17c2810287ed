/*
 * A full-height dialog lists authorization orders, narrows them by code as the user types, and
 * sends a chosen order to the OA query screen. Callers pass the list through a setApplyCodeList
 * overload, then call build, which stores the title, sets the layout and shows the dialog.
 * initView wires the debounced search box, and initData fills the adapter from authList. The
 * adapter is created lazily on first access, and that same step also configures the RecyclerView.
 * Tapping an item's book button either uses its single apply book or opens BookApplyNewDialog to
 * pick one, then leaves to the query screen.
 */
package com.module.unit.melvelin.dialog.apply

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.app.core.model.entity.apply.ApplyBookEntity
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.manage.SettingManage
import com.base.hs.configlayer.arouter.OrderCenter
import com.base.hs.net.util.RxUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.app.ActyCollector
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.common.util.view.ApplyViewBuild
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.home.apply.BookApplyNewDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * busType decides which apply book or book list an item returns when its button is tapped.
 */
class ApplyQueryItemDialog(activity: Activity, private val busType: Int = 0) : BaseDialog(activity, true) {

    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val etSearch: EditText by bindView(com.base.app.core.R.id.et_search)
    private val rvContainer: RecyclerView by bindView(R.id.rv_container)
    /**
     * Stays null until a setter runs; a null argument is stored as an empty list, which filter and
     * initData then show as no rows.
     */
    private var authList: List<AuthOrderItemEntity>? = null
    /**
     * Remains -1 unless the two-argument setter is used, and is passed on unchanged to the OA
     * query.
     */
    private var bookType: Int = -1
    /**
     * Read by the adapter when it builds each row's apply items.
     */
    private var title: String? = null
    /**
     * Fetched once, on the first row bind, with fixed arguments.
     */
    private val settings by lazy {
        SettingManage.getInstance().getBookBaseSettings(0, 17)
    }

    fun setApplyCodeList(authList: List<AuthOrderItemEntity>?): ApplyQueryItemDialog {
        this.authList = authList ?: mutableListOf()
        return this
    }

    fun setApplyCodeList(bookType: Int, authList: List<AuthOrderItemEntity>?): ApplyQueryItemDialog {
        this.bookType = bookType
        this.authList = authList ?: mutableListOf()
        return this
    }

    /**
     * The title is stored before the content view is set, so rows bound afterwards can read it.
     */
    fun build(title: String? = SettingManage.getApplyCodeTitle()) {
        this.title = title
        setContentView(R.layout.dialog_apply_code_query_choose)
        show()
    }

    override fun initView() {
        topBar.setBackClickListener { dismiss() }

        // skip(1) drops the first emission, which textChanges makes on subscribe with the current
        // text. debounce then waits 500 ms after the last change, so typing "AB" quickly filters
        // once with "AB".
        addSubscribe(
            (etSearch).textChanges()
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe { filter(it) })
    }

    // Matches the code as typed first, then case-insensitively
    private fun filter(str: String) {
        // An empty list or empty query restores the full list instead of filtering.
        if (authList != null && authList!!.size > 0 &&
            StrUtil.isNotEmpty(str)) {
            val locale = Locale.getDefault()
            // Items with an empty code never match. For example, code "ab12" with query "B1" fails
            // the plain contains check but passes once both sides are uppercased ("AB12" contains
            // "B1"). The matches replace the adapter data.
            Observable.fromIterable(authList!!)
                .filter { it: AuthOrderItemEntity ->
                    (StrUtil.isNotEmpty(it.code) && it.code.contains(str)) ||
                        (StrUtil.isNotEmpty(it.code) &&
                            it.code.uppercase(locale)
                                .contains(str.uppercase(locale)))
                }.compose(RxUtils.rxSchedulerHelper<AuthOrderItemEntity>())
                .toList()
                .subscribe { newData: List<AuthOrderItemEntity> ->
                    itemAdapter.setNewData(newData.toMutableList())
                }
        } else {
            itemAdapter.setNewData(authList?.toMutableList())
        }
    }

    override fun initData() {
        itemAdapter.setNewData(authList?.toMutableList())
    }

    override fun initEvent() {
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

    /**
     * Opens the OA query, clears the activity stack back to home, and then finishes the host
     * activity, which must not be null here.
     */
    private fun skipOAQuery(businessType: Int, oaAuthCode: String) {
        OrderCenter.OA.toOAQuery(getActivity(), businessType, oaAuthCode, bookType)
        ActyCollector.getInstance().removeToHome(context)
        getActivity()!!.finish()
    }

    private val itemAdapter: ItemAdapter by lazy {

        val newAdapter = ItemAdapter(ArrayList())
        newAdapter.setOnItemChildClickListener { _, view, position ->
            ClickDelayUtils.isFastDoubleClick {
                val item = newAdapter.getItem(position)
                if (item != null) {
                    if (view?.id == R.id.tv_go_book) {
                        // A non-null apply book goes straight to the query. Otherwise the user
                        // first picks from the item's book list, and the picked entity's
                        // businessType is used.
                        val entity = item.getApplyBook(busType)
                        if (entity == null) {
                            BookApplyNewDialog(activity, item.getBookList(busType)) { entity: ApplyBookEntity ->
                                skipOAQuery(entity.businessType, item.code)
                            }.build(ResUtils.getStr(com.base.app.core.R.string.ApplicationForBook))

                        } else {

                            skipOAQuery(entity.businessType, item.code)
                        }
                    }
                }
            }
        }

        // The RecyclerView is configured here, so it is set up the first time the adapter is
        // needed.
        rvContainer.layoutManager = LinearLayoutManager(context)
        rvContainer.setHasFixedSize(true)
        rvContainer.isNestedScrollingEnabled = false
        rvContainer.adapter = newAdapter

        return@lazy newAdapter
    }

    inner class ItemAdapter(data: MutableList<AuthOrderItemEntity>) :
        BaseQuickAdapter<AuthOrderItemEntity, BaseViewHolder>(
            R.layout.adapter_apply_code_item,
            data
        ) {
        init {
            // Registering the button id is what routes its taps to the child-click listener.
            addChildClickViewIds(R.id.tv_go_book)
        }

        override fun convert(holder: BaseViewHolder, item: AuthOrderItemEntity) {
            // Shows the booking button only for booking-segment items.
            holder.setGone(R.id.tv_go_book, item.isBookSegment)

            val contView = holder.getView<LinearLayout>(R.id.ll_apply_item_container)
            // Recycled rows keep views from an earlier item, so they are removed before this
            // item's views are added.
            contView.removeAllViews()
            val applyItemList = item.buildUnHandleApplyItemList(title, settings)
            if (applyItemList != null && applyItemList.size > 0) {
                applyItemList.forEach {
                    val view = ApplyViewBuild.bulidApplyItemView(context, it)
                    contView.addView(view)
                }
            }
        }

    }
}
