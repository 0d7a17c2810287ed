/*
 * Shows a paged, searchable list of entries bound to a template and lets the user add or remove
 * them. initData reads bindType, businessType and id from the intent, sets up the header and hint,
 * then calls onRefresh. Refresh, load-more and the debounced name search all go through the
 * presenter's queryBindPerson, whose answers come back in queryBindPersonSuccess or
 * queryBindPersonSuccessFail. The add header opens BindSelectActity with request code 310, and the
 * returned selection goes to addBindPerson, whose success reloads the list. pageIndex is shared
 * state: it is set to 1 before first-page queries and then replaced by the page number the
 * presenter reports back.
 */
package com.module.unit.manage.business.company.approval

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.manage.approval.BindEntity
import com.base.app.core.util.view.ViewBuild
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.ToastUtils
import com.module.unit.manage.business.company.adapter.BindPersonAdapter
import com.module.unit.manage.databinding.MActyBindListBinding
import com.module.unit.manage.mvp.contract.PersonBindContract
import com.module.unit.manage.mvp.presenter.PersonBindPresenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

class BindListActivity : BaseMvpActy<MActyBindListBinding, PersonBindPresenter>(com.module.unit.manage.R.layout.m_acty_bind_list), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener, PersonBindContract.View {

    /**
     * Drives the layout: 2 shows the white notice, 3 switches the hint text, and 4 drops the add
     * header. The same value is also passed to the presenter, the adapter and the select screen.
     */
    private var bindType: Int = 0
    private var businessType: Int = 0//业务
    private var templateID: String? = ""
    private val llDialog: LinearLayout by bindView(com.module.unit.common.R.id.ll_dialog)

    /**
     * onLoadMore sends this value unchanged, so the page number stored by queryBindPersonSuccess
     * decides what is fetched next.
     */
    private var pageIndex: Int = 0

    //绑定人员列表
    private val bindPersonAdapter: BindPersonAdapter by lazy {
        // The empty view stays off until the first successful response sets isUseEmpty, so "no
        // data" is not shown while the first page is still loading.
        BindPersonAdapter(ArrayList()).apply {
            headerWithEmptyEnable = true
            val emptyView = ViewBuild.buildEmpltyView(this@BindListActivity.context, ResUtils.getStr(com.base.app.core.R.string.NoData))
            setEmptyView(emptyView)
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@BindListActivity)
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener
                }
                val item = adapter.getItem(position) as? BindEntity ?: return@setOnItemChildClickListener
                // ll_delete flags the row as deletable, tv_delete sends the removal together with
                // the row position, and a tap on the info area clears the flag again. The whole
                // list is redrawn after each flag change.
                when (view.id) {
                    com.module.unit.manage.R.id.ll_delete -> {
                        item.isCanDelete = true
                        adapter.notifyDataSetChanged()
                    }
                    com.module.unit.manage.R.id.tv_delete -> {
                        // A null templateID is sent as an empty string. The position is passed so
                        // that romoveBindPersonSuccess can drop that exact row.
                        mPresenter.romoveBindPerson(bindType, businessType, templateID ?: "", item, position)
                    }
                    com.module.unit.manage.R.id.ll_container_info -> {
                        if (item.isCanDelete) {
                            item.isCanDelete = false
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun createBinding(): MActyBindListBinding {
        return MActyBindListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): PersonBindPresenter {
        return PersonBindPresenter()
    }

    override fun initEvent() {
        super.initEvent()
        // llDialog is shown only while a typed search is running, and both presenter callbacks
        // hide it again.
        llDialog.visibility = View.GONE
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        //搜索人名
        addSubscribe(binding.etName
            .textChanges()
            .skip(1)
            .debounce(600, TimeUnit.MILLISECONDS) // 同样拥有防抖效果
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                return@map it.toString()
            }
            .subscribe {
                // skip(1) ignores the value emitted on subscribe, and the debounce waits for a 600
                // ms pause in typing. Each search restarts at page 1, and its flag pair (false,
                // true) sets it apart from onRefresh (false, false) and onLoadMore (true, false).
                llDialog.visibility = View.VISIBLE
                pageIndex = 1
                mPresenter.queryBindPerson(bindType, businessType, templateID, 1, it?.trim()?.toString(), false, true)
            })

        //绑定联系人列表
        binding.rvPersonBind.layoutManager = LinearLayoutManager(context)
        binding.rvPersonBind.setHasFixedSize(true)
        binding.rvPersonBind.isNestedScrollingEnabled = false
        binding.rvPersonBind.adapter = bindPersonAdapter
    }

    override fun initData() {
        bindType = intent.getIntExtra("bindType", 0)
        // A missing extra defaults to -1 here, while bindType defaults to 0.
        businessType = intent.getIntExtra("businessType", -1)
        templateID = intent.getStringExtra("id")
        val title = intent.getStringExtra("title")
        binding.topBarContainer.setTitle(title)
        binding.tvWhiteNotice.visibility = if (bindType == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val placeHoder =
            ResUtils.getStr(if (bindType == 3) com.base.app.core.R.string.PleaseEnterTheCustomItems else com.base.app.core.R.string.PleaseEnterTheName)
        binding.etName.hint = placeHoder

        // With bindType 4 there is no add header, so this screen cannot open the selection screen.
        if (bindType != 4) {
            bindPersonAdapter.addHeaderView(buildViewAdd())
        }
        bindPersonAdapter.setBindType(bindType)
        //请求数据
        onRefresh()
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once, so no progress indicator stays visible during a
        // refresh.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        mPresenter.queryBindPerson(bindType, businessType, templateID, pageIndex, ResUtils.getText(binding.etName), false, false)
    }

    override fun onLoadMore() {
        // isLoadMore is true, so queryBindPersonSuccess appends this page to the rows already
        // shown.
        mPresenter.queryBindPerson(bindType, businessType, templateID, pageIndex, ResUtils.getText(binding.etName), true, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 310 is the request code used in buildViewAdd.
        if (310 == requestCode && Activity.RESULT_OK == resultCode) {
            // A missing extra falls back to an empty list, and then nothing is sent to the
            // presenter.
            val selectBindList = IntentHelper.getSerializableExtra(data, "selectBindList", ArrayList<BindEntity>()) as List<BindEntity>
            if (selectBindList.isNotEmpty()) {
                mPresenter.addBindPerson(bindType, businessType, templateID ?: "", selectBindList)
            }
        }
    }

    override fun queryBindPersonSuccess(entityList: List<BindEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        llDialog.visibility = View.GONE
        // The page number is stored even when the list is null.
        this.pageIndex = pageIndex
        // A null list leaves the rows, the empty view and the load-more state untouched.
        entityList ?: return
        val newData = ArrayList<BindEntity>()
        if (isLoadMore) {
            newData.addAll(bindPersonAdapter.data)
            bindPersonAdapter.loadMoreModule.loadMoreComplete()
        }
        newData.addAll(entityList)
        // Existing rows come first and distinct keeps the first copy of each upID, so on load-more
        // an already shown row wins over a repeat. For example, [A,B] plus page [B',C] gives
        // [A,B,C]. fromIterable runs synchronously here, so the adapter is updated before the
        // page-size check below.
        addSubscribe(Observable.fromIterable(newData)
            .distinct { it.upID }
            .toList()
            .subscribe {
                bindPersonAdapter.setNewData(it)
            })

        // Any page whose size is not exactly 20 counts as the last one. A page of 7 ends loading,
        // while a page of 20 allows another fetch. The end is only signalled when the adapter
        // holds rows.
        if (entityList.size != 20) {
            if (bindPersonAdapter.data.size > 0) {
                bindPersonAdapter.loadMoreModule.loadMoreEnd()
            }
        }
        bindPersonAdapter.isUseEmpty = true
    }

    override fun queryBindPersonSuccessFail(isLoadMore: Boolean) {
        llDialog.visibility = View.GONE
        // Only a failed load-more changes the load-more state, and a failed first page leaves the
        // current rows as they are.
        if (isLoadMore) {
            bindPersonAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun addBindPersonSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            // Reloads from page 1 with the current search text, so the new bindings appear.
            onRefresh()
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.BindFailed)
        }
    }

    override fun romoveBindPersonSuccess(isSuccess: Boolean, position: Int) {
        if (isSuccess) {
            // Rows are removed only when the position is still inside the list.
            if (bindPersonAdapter.data.size > position) {
                bindPersonAdapter.removeAt(position)
                bindPersonAdapter.notifyDataSetChanged()
            }
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.DeleteSuccessFailed)
        }
    }

    /**
     * Builds the list header with only the add button: import and the top line are hidden. The
     * button passes the same three extras that BindSelectActity reads.
     */
    private fun buildViewAdd(): View {
        val view = LayoutInflater.from(context).inflate(com.module.unit.common.R.layout.u_view_new_add, null)
        val tvAdd: TextView = view.findViewById(com.module.unit.common.R.id.tv_add)
        val tvImport: TextView = view.findViewById(com.module.unit.common.R.id.tv_import)
        tvImport.visibility = View.GONE
        view.findViewById<View>(com.module.unit.common.R.id.v_top_line).visibility = View.GONE
        view.findViewById<View>(com.module.unit.common.R.id.v_bottom_line).visibility = View.VISIBLE
        tvAdd.setOnClickListener {
            val intent = Intent(context, BindSelectActity::class.java)
            intent.putExtra("bindType", bindType)
            intent.putExtra("businessType", businessType)
            intent.putExtra("id", templateID)
            startActivityForResult(intent, 310)
        }
        return view
    }


}
