/*
 * Shows a paged list of items of the type given by the itemType extra, and lets the user add,
 * edit, delete and, for tree types 1 and 2, drill into child levels. Every list load goes through
 * onRefresh or onLoadMore to the presenter, and the result comes back in getItemManageSuccess or
 * getItemManageFailure. catalogList is a stack of entered nodes; its top is the parent id sent
 * with each request, and back presses pop it. A separate search overlay runs its own query and
 * adapter, and it opens a fresh instance of this screen rooted at the picked result.
 */
package com.module.unit.manage.business.company

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.manage.TreeItemEntity
import com.base.app.core.model.entity.manage.TreeItemResult
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.common.widget.dialog.ItemEditDialog
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyItemManageBinding
import com.module.unit.manage.mvp.contract.ItemManageContract
import com.module.unit.manage.mvp.presenter.ItemManagePresenter
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

import java.util.concurrent.TimeUnit

class ItemManageActivity : BaseMvpActy<MActyItemManageBinding, ItemManagePresenter>(R.layout.m_acty_item_manage), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, ItemManageContract.View {

    private var itemType: Int = 0
    /**
     * Stack of tree nodes the user has entered, with the deepest last; null or empty means the
     * list is at the starting level.
     */
    private var catalogList: MutableList<TreeItemEntity>? = null
    private val etItemSearch: EditText by bindView(CoreR.id.et_search)
    private val llSearchStart: LinearLayout by bindView(CoreR.id.ll_search_start)
    private val llSearchMoreContainer: LinearLayout by bindView(CoreR.id.ll_search_more_container)
    private val etSearchMore: EditText by bindView(CoreR.id.et_search_more)
    private val tvSearchMoreCancel: TextView by bindView(CoreR.id.tv_search_more_cancel)
    private val llSearchMoreNoResult: LinearLayout by bindView(CoreR.id.ll_search_more_no_result)
    private val rvSearchMore: RecyclerView by bindView(CoreR.id.rv_search_more)
    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)

    /**
     * Set to 1 by onRefresh and raised by onLoadMore; a failed load-more lowers it again, so the
     * retry asks for the same page.
     */
    private var pageIndex: Int = 0// 当前页数
    private var titleName: String? = ""
    private var defaultName: String? = ""
    private var defaultId: String? = ""
    /**
     * List handed to itemAdapter; it is replaced with a new list on every successful page and on
     * each catalog change.
     */
    private var treeItemAllList: MutableList<TreeItemEntity>? = null

    /**
     * The first access attaches the RecyclerView. The empty view stays off until the first
     * successful response, so the empty hint is not shown while the first load is still running.
     */
    private val itemAdapter: ItemAdapter by lazy {
        val adapter = ItemAdapter(ArrayList())
        val emptyView = ViewBuild.buildEmpltyView(context, isEmptyHint())
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty = false
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setOnItemChildClickListener { _, view, i -> handleItem(adapter, view, i, false) }

        binding.rvContainer.layoutManager = LinearLayoutManager(context)
        binding.rvContainer.setHasFixedSize(true)
        binding.rvContainer.isNestedScrollingEnabled = false
        binding.rvContainer.adapter = adapter
        adapter
    }
    private val searchAdapter: ItemAdapter by lazy {
        val adapter = ItemAdapter(ArrayList())
        adapter.setOnItemChildClickListener { _, view, i -> handleItem(adapter, view, i, true) }

        rvSearchMore.layoutManager = LinearLayoutManager(context)
        rvSearchMore.setHasFixedSize(true)
        rvSearchMore.isNestedScrollingEnabled = false
        rvSearchMore.adapter = adapter
        adapter
    }

    override fun createBinding(): MActyItemManageBinding {
        return MActyItemManageBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ItemManagePresenter {
        return ItemManagePresenter()
    }

    /**
     * Only types 1 and 2 have child levels; any other value, including the -1 default from
     * initData, is a flat list.
     */
    private fun isTree(): Boolean {
        return itemType == 2 || itemType == 1
    }

    /**
     * Uses the top of catalogList. At the starting level, tree types fall back to an entity built
     * from defaultId and defaultName, and flat types get null. For example, with a stack of [A, B]
     * the parent is B.
     */
    private fun getParentItem(): TreeItemEntity? {
        if (this.catalogList != null && this.catalogList!!.size > 0) {
            return this.catalogList!![this.catalogList!!.size - 1]
        } else if (isTree()) {
            return TreeItemEntity(defaultId, defaultName)
        }
        return null
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.llAdd.setOnClickListener(this)
        llSearchStart.setOnClickListener(this)
        tvSearchMoreCancel.setOnClickListener(this)

        llSearchMoreContainer.visibility = View.GONE

        // 搜索
        addSubscribe(
            etSearchMore.textChanges()
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map { charSequence: CharSequence -> charSequence.toString() }
                .subscribe { s: String ->
                    if (StrUtil.isNotEmpty(s)) {
                        llDialog.visibility = View.VISIBLE
                        mPresenter.getSearchItemManage(itemType, s)
                    } else {
                        llDialog.visibility = View.GONE
                        initSearchAdapter(ArrayList())
                    }
                })

        // 搜索
        addSubscribe(
            etItemSearch.textChanges()
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map { charSequence -> charSequence.toString() }
                .subscribe {
                    onRefresh()
                }
        )

        initSearchAdapter(ArrayList())
    }

    override fun initData() {
        val intent = intent
        itemType = intent.getIntExtra("itemType", -1)
        titleName = intent.getStringExtra("title")
        defaultName = intent.getStringExtra("defaultName")
        defaultId = intent.getStringExtra("defaultId")
        binding.topBarContainer.setTitle(titleName)
        treeItemAllList = ArrayList()

        // 是否展示树结构
        llSearchStart.visibility = if (isTree()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // When the title matches the organizational-structure string, the hint names a department;
        // otherwise the title itself is used as the noun.
        val item = if (StrUtil.equals(titleName, ResUtils.getStr(CoreR.string.OrganizationalStructure))) {
            ResUtils.getStr(CoreR.string.Department)
        } else {
            titleName
        }
        etSearchMore.hint = ResUtils.getStrX(CoreR.string.PleaseEnterThe_x, item)
        etItemSearch.hint = ResUtils.getStrX(CoreR.string.PleaseEnterThe_x, item)

        this.onRefresh()
    }

    private fun isEmptyHint(): String {
        when (itemType) {
            1 -> {
                return ResUtils.getStr(CoreR.string.NoChildUnderDepartmentsAtPresent)
            }

            2 -> {
                return ResUtils.getStr(CoreR.string.UnderTheCurrentCostCenterNoCostCenter)
            }

            else -> {
                return ResUtils.getStr(CoreR.string.NoData)
            }
        }
    }

    /**
     * The no-result view needs both an empty list and a non-blank query, so an overlay that has
     * just opened or been cleared shows nothing.
     */
    private fun initSearchAdapter(itemList: MutableList<TreeItemEntity>) {
        searchAdapter.setNewData(itemList)
        val noResult = itemList.size == 0 && StrUtil.isNotEmpty(etSearchMore.text.toString().trim())
        llSearchMoreNoResult.visibility = if (noResult) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * isSearch tells overlay rows from main-list rows, because they differ in how ll_next
     * navigates.
     */
    private fun handleItem(adapter: ItemAdapter?, view: View, position: Int, isSearch: Boolean) {
        val item = adapter?.getItem(position)
        hideKeyboard()
        item?.let {
            when (view.id) {
                R.id.ll_edit -> {
                    this.editItem(adapter, position, it)
                }

                // Search hits may not sit under the current catalog path, so ll_next opens a new
                // instance rooted at the hit through defaultId and defaultName instead of pushing
                // onto this stack.
                R.id.ll_next -> {
                    if (isTree()) {
                        if (isSearch) {
                            val intent = Intent(context, ItemManageActivity::class.java)
                            intent.putExtra("itemType", itemType)
                            intent.putExtra("title", titleName)
                            intent.putExtra("defaultName", it.name)
                            intent.putExtra("defaultId", it.id)
                            startActivity(intent)
                        } else {
                            this.netxtCatalog(it)
                        }
                    }
                }

                // A tap on the whole row edits only in flat lists; tree rows edit through ll_edit.
                R.id.ll_item -> {
                    if (!isTree()) {
                        this.editItem(adapter, position, it)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The dialog gets the current parent along with the item. On delete the row is removed only
     * when the position is still in range; any other result simply redraws the list.
     */
    private fun editItem(adapter: ItemAdapter?, position: Int, treeItem: TreeItemEntity) {
        ItemEditDialog(context as Activity) { _: TreeItemEntity?, `do`: Int ->
            // 3: 删除
            if (`do` == 3) {
                if (adapter?.data?.size!! > position) {
                    adapter.removeAt(position)
                }
            }
            adapter?.notifyDataSetChanged()
        }.setItem(this.getParentItem(), treeItem).build(titleName, itemType)
    }

    /**
     * The spinner is hidden right away. The parent id falls back from the stack top to defaultId,
     * then to an empty string.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        mPresenter.getItemManage(false, itemType, etItemSearch.text.toString().trim(), pageIndex, getParentItem()?.id ?: defaultId ?: "")
    }

    override fun onLoadMore() {
        this.pageIndex++
        mPresenter.getItemManage(false, itemType, etItemSearch.text.toString().trim(), pageIndex, getParentItem()?.id ?: defaultId ?: "")
    }

    override fun onClick(view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        when (view.id) {
            R.id.ll_add -> {
                // A created item is inserted at the top of the current list rather than reloaded
                // from the server.
                ItemEditDialog(context as Activity) { item: TreeItemEntity, _: Int ->
                    if (treeItemAllList == null) {
                        treeItemAllList = ArrayList()
                    }
                    treeItemAllList?.add(0, item)
                    itemAdapter.notifyDataSetChanged()
                }.setItem(this.getParentItem(), null).build(titleName, itemType)
            }

            CoreR.id.ll_search_start -> {
                // A screen opened with a defaultId closes here instead of opening the overlay.
                if (StrUtil.isNotEmpty(defaultId)) {
                    finish()
                } else {
                    initSearchAdapter(ArrayList())
                    llSearchMoreContainer.visibility = View.VISIBLE
                    etSearchMore.requestFocus()
                    imm.showSoftInput(etSearchMore, InputMethodManager.SHOW_FORCED)
                }
            }

            CoreR.id.tv_search_more_cancel -> {
                cancelSearch()
            }
        }
    }

    /**
     * Clears the query text last, so the debounced listener sees an empty string and leaves
     * llDialog hidden, then reloads the main list.
     */
    private fun cancelSearch() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        llDialog.visibility = View.GONE
        llSearchMoreContainer.visibility = View.GONE
        initSearchAdapter(ArrayList())
        imm.hideSoftInputFromWindow(etSearchMore.windowToken, 0)
        etSearchMore.setText("")
        onRefresh()
    }

    /**
     * Back first closes the search overlay, then pops one catalog level. Only backCatalog, at the
     * starting level, calls finish.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (llSearchMoreContainer.visibility == View.VISIBLE) {
            cancelSearch()
        } else {
            backCatalog()
        }
        return false
    }

    /**
     * Saves the header text on the current parent before pushing, so backCatalog can restore it.
     * The list is emptied before the reload so the old level's rows are not shown.
     */
    private fun netxtCatalog(treeItem: TreeItemEntity) {
        if (catalogList == null) {
            catalogList = ArrayList()
        }
        getParentItem()?.let {
            it.catalogName = binding.tvCatalog.text.toString()
        }
        catalogList?.add(treeItem)
        treeItemAllList = ArrayList()
        itemAdapter.setNewData(treeItemAllList)
        this.onRefresh()
    }

    /**
     * Pops the deepest node and shows the new parent's saved catalogName, falling back to
     * defaultName. An empty stack finishes the screen.
     */
    private fun backCatalog() {
        val parentItem: TreeItemEntity?
        if (catalogList != null && catalogList!!.size > 0) {
            catalogList?.removeAt(catalogList!!.size - 1)
            parentItem = getParentItem()
            binding.tvCatalog.text = if (parentItem != null) parentItem.catalogName
                else this.defaultName
            treeItemAllList = ArrayList()
            itemAdapter.setNewData(treeItemAllList)
            this.onRefresh()
        } else {
            finish()
        }
    }

    override fun getSearchItemManageSuccess(searchItemList: MutableList<TreeItemEntity>) {
        llDialog.visibility = View.GONE
        initSearchAdapter(searchItemList)
    }

    /**
     * For pages after the first, the rows already shown are kept and the new page is appended. For
     * example, 20 shown rows plus 7 new rows gives 27, and because 7 is less than 20 load-more is
     * ended. A first page with no rows leaves load-more untouched and lets the empty view appear.
     */
    override fun getItemManageSuccess(itemResult: TreeItemResult?, pageIndex: Int) {
        if (itemResult != null) {
            binding.tvCatalog.text = if (StrUtil.isNotEmpty(itemResult.title)) {
                itemResult.title
            } else {
                defaultName
            }

            treeItemAllList = ArrayList()

            if (pageIndex > 1) {
                treeItemAllList?.addAll(itemAdapter.data)
                itemAdapter.loadMoreModule.loadMoreComplete()
            }
            treeItemAllList?.addAll(itemResult.data)
            itemAdapter.setNewData(treeItemAllList)
            if (itemResult.data.size < 20 && itemAdapter.data.size > 0) {
                itemAdapter.loadMoreModule.loadMoreEnd(false)
            }
            itemAdapter.isUseEmpty = true
        }
    }

    /**
     * A failed search only hides its loader. A failed first page leaves the list as it was.
     */
    override fun getItemManageFailure(isSearch: Boolean) {
        if (isSearch) {
            llDialog.visibility = View.GONE
        } else if (pageIndex > 1) {
            pageIndex--
            itemAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * The three child ids registered here are the ones handleItem switches on.
     */
    inner class ItemAdapter(data: MutableList<TreeItemEntity>) : LoadMoreAdapter<TreeItemEntity, BaseViewHolder>(R.layout.m_adapter_tree_item, data) {
        init {
            addChildClickViewIds(R.id.ll_edit, R.id.ll_next, R.id.ll_item)
        }

        /**
         * ll_edit and ll_next switch visibility together based on isTree(), and iv_right takes the
         * opposite setting.
         */
        override fun convert(holder: BaseViewHolder, item: TreeItemEntity) {
            holder.setText(R.id.tv_title, item.nameDes)
                .setGone(R.id.ll_edit, isTree())
                .setGone(R.id.ll_next, isTree())
                .setGone(R.id.iv_right, !isTree())
        }
    }
}
