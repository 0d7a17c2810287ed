/*
 * Lists employees from a paged server search filtered by the name field and lets the user import
 * any row as a frequent traveler. Typing in the search field, and the initial load, go through
 * onRefresh, which resets pageIndex to 1 and calls getBookPersons. The adapter's load-more
 * callback advances pageIndex and appends the next page of 20. A successful import marks the row
 * as no longer importable and sets needBackRefresh, which goes back to the caller in the result
 * Intent when the user presses back.
 */
package com.module.unit.common.business.traveler

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.user.EmployeeEntity
import com.base.app.core.model.params.train.TravelerImportParams
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.R
import com.module.unit.common.databinding.UActyEmployeeHandleBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class EmployeeHandleActivity :
    BaseActy<UActyEmployeeHandleBinding>(R.layout.u_acty_employee_handle),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener{
    /**
     * Set to true after any successful import and returned under the extra "needBackRefresh" when
     * the screen closes.
     */
    var needBackRefresh:Boolean = false
    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)
    /**
     * Stays -1 until initData reads the "businessType" extra, which defaults to 1; it is later
     * used as the result code.
     */
    private var businessType = -1
    /**
     * A 1-based page number sent as PageIndex; a failed load-more steps it back so that a retry
     * asks for the same page.
     */
    var pageIndex = 0
    private var isDisplayNickName = false

    override fun createBinding(): UActyEmployeeHandleBinding {
        return UActyEmployeeHandleBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        // The loading overlay stays hidden until getBookPersons shows it for a first-page request.
        llDialog.visibility = View.GONE

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        binding.rvEmployee.layoutManager = LinearLayoutManager(context)
        binding.rvEmployee.setHasFixedSize(true)
        binding.rvEmployee.setNestedScrollingEnabled(false)
        binding.rvEmployee.adapter = employeeAdapter

        // skip(1) drops the value textChanges emits on subscription, so the search does not run
        // twice alongside the refresh in initData. The debounce restarts the search 600 ms after
        // the last keystroke.
        addSubscribe((binding.etName).textChanges()
            .skip(1)
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe{
                onRefresh()
            })
    }

    override fun initData() {
        businessType = IntentHelper.getInt(intent, "businessType", 1)
        isDisplayNickName = IntentHelper.getBoolean(intent, "isDisplayNickName", false)
        needBackRefresh = false
        onRefresh()
    }

    private val employeeAdapter: EmployeeAdapter by lazy {
        EmployeeAdapter(mutableListOf()).apply {
            setEmptyView(ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoData)))
            // Keeps the empty view hidden until a server response arrives and turns it back on.
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@EmployeeHandleActivity)
            // Only tv_add_to is registered by addChildClickViewIds, so this fires only for that
            // button.
            setOnItemChildClickListener { adapter, view, position ->
                val entity = adapter.getItem(position) as? EmployeeEntity
                if (view.id == R.id.tv_add_to && entity != null) {
                    addTraveler(entity)
                }
            }
        }
    }

    inner class EmployeeAdapter(data: MutableList<EmployeeEntity>) :
        LoadMoreAdapter<EmployeeEntity, BaseViewHolder>(R.layout.u_adapter_employee_item, data) {
        init {
            addChildClickViewIds(R.id.tv_add_to)
        }

        /**
         * The phone line is masked by CodeUtil using the country code. The nickname line also
         * depends on the isDisplayNickName extra.
         */
        override fun convert(holder: BaseViewHolder, item: EmployeeEntity) {
            holder.setText(R.id.tv_name, item.name)
                .setGone(R.id.tv_passport, StrUtil.isNotEmpty(item.credentialShow))
                .setText(R.id.tv_passport, item.credentialShow)
                .setGone(R.id.tv_phone, StrUtil.isNotEmpty(item.mobile))
                .setText(R.id.tv_phone, ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber) +" "+
                        CodeUtil.phoneMaskCode(item.mobileCountryCode, item.mobile)
                )
                .setGone(R.id.tv_incomplete_information, false)
                .setGone(R.id.tv_add_to, item.isCanImport)
                .setGone(R.id.tv_self, false)
                .setGone(R.id.tv_non_staff, item.upType == 2)

                .setText(R.id.tv_nick_name, ResUtils.getStr(com.base.app.core.R.string.NickName) +" "+item.nickName)
                .setGone(R.id.tv_nick_name, isDisplayNickName && StrUtil.isNotEmpty(item.nickName))

        }

    }

    override fun onRefresh() {
        // Stops the swipe spinner at once, because request progress is shown by llDialog.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        getBookPersons(false)
    }

    override fun onLoadMore() {
        pageIndex++
        getBookPersons(true)
    }

    private fun getBookPersons(isLoadMore: Boolean) {
        // The overlay is shown only for first-page loads; load-more relies on the adapter's footer
        // instead.
        if (!isLoadMore) llDialog.visibility = View.VISIBLE
        retrofit(this) {
            api {
                val params = linkedMapOf<String, Any?>()
                params["KeyWord"] = binding.etName.text.trim().toString()
                params["PageIndex"] = pageIndex
                params["PageSize"] = 20
                params["TravelType"] = 0
                params["ImportType"] = 1

                NetHelper.getInstance()
                    .apiKt().getBookPersons(HsUtil.getRequestBody(params))
            }
            onSuccess {
                llDialog.visibility = View.GONE
                // A null resultData leaves the list and load-more state unchanged. Every returned
                // row is marked importable before display.
                it.resultData?.let { list ->
                    list.forEach { info ->
                        info.isCanImport = true
                    }
                    // A refresh replaces the list, and a load-more appends to it. For example, a
                    // second page of 20 after 20 rows gives 40 rows.
                    val dataList = mutableListOf<EmployeeEntity>()
                    if (isLoadMore) {
                        dataList.addAll(employeeAdapter.data)
                        employeeAdapter.loadMoreModule.loadMoreComplete()
                    }
                    dataList.addAll(list)
                    employeeAdapter.isUseEmpty = true
                    employeeAdapter.setNewData(dataList)
                    // A page shorter than 20 ends paging; for example, 7 rows stops further loads.
                    // An empty first page leaves the data size at 0, so the empty view shows
                    // instead.
                    if (list.size != 20 && employeeAdapter.data.size > 0) {
                        employeeAdapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
            }
            // A failed refresh keeps the rows already shown. A failed load-more rolls back
            // pageIndex and marks the footer as failed.
            onFailed { e, a ->
                llDialog.visibility = View.GONE
                ToastUtils.showShort(e.message)
                if (isLoadMore) {
                    pageIndex--
                    employeeAdapter.isUseEmpty = true
                    employeeAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    /**
     * Sends only the employee's id, serialized to JSON inside a TravelerImportParams.
     */
    private fun addTraveler(entity: EmployeeEntity) {
        showLoading()
        retrofit(this) {
            api {
                NetHelper.getInstance().apiKt().importFrequentTraveler(
                    HsUtil.getRequestBody(JSONTools.objectToJson(TravelerImportParams().apply {
                        ID = entity.id
                    }))
                )
            }
            onSuccess {
                hideLoading()
                needBackRefresh = true
                // Clearing isCanImport changes how tv_add_to is bound. The whole list is redrawn
                // because the row's position is not kept.
                entity.isCanImport = false
                employeeAdapter.notifyDataSetChanged()
            }
            onFailed { e, a ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Calls finish() itself and returns false. businessType is used as the result code, and
     * travelType is fixed at 0, matching the TravelType sent in the search.
     */
    override fun isFinishOnBackPressed(): Boolean {
        val intent = Intent()
        intent.putExtra("travelType", 0)
        intent.putExtra("needBackRefresh", needBackRefresh)
        setResult(businessType, intent)

        finish()
        return false
    }

    override fun onClick(view: View) {
    }
}
