/*
 * Lists employees page by page from the getBookPersons endpoint, lets the user filter them by a
 * name keyword and tick several, and posts the ticked ones to batchImport before returning to the
 * caller. initData reads the launch extras and calls onRefresh, which loads page 1. Swipe refresh,
 * load-more and the search field's clear callback all go through getBookPersons, whose success
 * path hands the page to setEmployees. selectedEmployees is shared state: item clicks rebuild it
 * from the adapter data, setEmployees puts it at the top of every new list, and
 * updateConfirmButton and batchImport read it.
 */
package com.module.unit.melvelin.business.common.traveler

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.EmployeeEntity
import com.base.app.core.model.params.BatchImportParams
import com.base.app.core.util.TravelUtils
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.custom.widget.R.dimen
import com.custom.widget.R.drawable
import com.custom.widget.empty.NullView
import com.lib.app.core.R.mipmap
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JsonUtil
import com.lib.app.core.tool.LPUtil
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R.id
import com.module.unit.melvelin.R.layout
import com.module.unit.melvelin.databinding.UActyEmployeeHandleBinding

/**
 * Each selection toggle and page merge redraws the whole list through notifyDataSetChanged or
 * setNewData rather than updating single rows.
 */
@SuppressLint("NotifyDataSetChanged")
class EmployeeHandleActivity : BaseActy<UActyEmployeeHandleBinding>(layout.u_acty_employee_handle),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Last page that loaded successfully. onRefresh and the search callback reset it to 1 before
     * requesting, and only setEmployees advances it, so a failed load-more leaves it unchanged and
     * the next attempt asks for the same page again.
     */
    private var currentPage = 0

    /**
     * Sent back as the needBackRefresh extra on back press; initData sets it to false.
     */
    private var needBackRefresh = false

    /**
     * From the isDisplayNickName extra; a row considers its nick name only when this is true and
     * the employee has a non-empty nickName.
     */
    private var displayNickName = false

    override fun createBinding(): UActyEmployeeHandleBinding {
        return UActyEmployeeHandleBinding.inflate(layoutInflater)
    }

    /**
     * Loading layout, shown while a request runs and hidden on success, on failure and in
     * setEmployees.
     */
    private val dialogLayout: LinearLayout by lazyView(id.ll_dialog)

    /**
     * Used as the result code in both setResult calls; initData replaces -1 with the businessType
     * extra, which defaults to 1.
     */
    private var businessType = -1

    /**
     * Sends every entry of selectedEmployees in one request. Only a resultData of true counts as
     * success: the activity's own intent then gets travelType 0 and needBackRefresh true and is
     * returned as the result before finishing. A false or null result keeps the screen open with a
     * failure toast.
     */
    fun batchImport() {
        showLoading()
        retrofit {
            api {
                val requestBody = TravelUtils.toJsonRequestBody(
                    JsonUtil.toJson3(BatchImportParams(selectedEmployees))
                )
                NetHelper.instance().apiKt().batchImport(requestBody)
            }
            onSuccess {
                hideLoading()
                if (it.resultData == true) {
                    ToastUtils.showText(ResourceHelper.getAppString(string.ImportSuccess))
                    this@EmployeeHandleActivity.intent.run {
                        putExtra("travelType", 0)
                        putExtra("needBackRefresh", true)
                    }
                    setResult(businessType, this@EmployeeHandleActivity.intent)
                    finish()
                } else {
                    ToastUtils.showText(ResourceHelper.getAppString(string.ImportFailed))
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showText(e.message)
            }
        }
    }

    /**
     * Requests one page of employees matching the trimmed name field. Example: with currentPage 2,
     * onLoadMore asks for page 3, and currentPage becomes 3 only once setEmployees runs on
     * success.
     */
    fun getBookPersons(pageIndex: Int = currentPage, isLoadMore: Boolean = false, isSearch: Boolean = false) {
        // Loading more requests the page after the current one
        val finalPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // A search already shows the loading layout itself
        if (!isLoadMore && !isSearch) {
            dialogLayout.visibility = View.VISIBLE
        }
        retrofit<List<EmployeeEntity?>?> {
            api {
                val searchMap = LinkedHashMap<String, Any?>()
                searchMap["KeyWord"] = binding.etName.text.toString().trim()
                searchMap["PageIndex"] = finalPageIndex
                // Keep this in step with the 20 that setEmployees compares against to detect the
                // last page.
                searchMap["PageSize"] = 20
                searchMap["TravelType"] = 0
                searchMap["ImportType"] = 1
                NetHelper.instance().apiKt().getBookPersons(
                    TravelUtils.mapToJsonRequestBody(searchMap)
                )
            }
            onSuccess {
                dialogLayout.visibility = View.GONE
                setEmployees(it.resultData?.filterNotNull(), finalPageIndex, isLoadMore)
            }
            onFailed { e, _ ->
                dialogLayout.visibility = View.GONE
                ToastUtils.showText(e.message)
                // A failed load-more puts the footer into its failed state; the empty view is set
                // to retry on every failure.
                if (isLoadMore) {
                    employeeAdapter.isUseEmpty = true
                    employeeAdapter.loadMoreModule.loadMoreFail()
                }
                emptyView.showRetry()
            }
        }
    }

    private val emptyView: NullView by lazy {
        NullView(context)
    }

    /**
     * First access builds the adapter, wires load-more to this activity and attaches it to
     * rvEmployee. isUseEmpty stays false until the first page arrives, so the empty view does not
     * appear before any data has loaded.
     */
    val employeeAdapter: EmployeeAdapter by lazy {
        EmployeeAdapter(arrayListOf()).apply {
            setEmptyView(emptyView)
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@EmployeeHandleActivity)
            // A click toggles the item with setSelect, then rebuilds selectedEmployees from
            // scratch out of the adapter data, so the selection always matches the ticked rows in
            // the list; ticked rows stay listed because setEmployees keeps them at the top.
            setOnItemClickListener { adapter, _, position ->
                hideKeyboard()
                val item = adapter.getItem(position) as EmployeeEntity
                item.setSelect()
                selectedEmployees = arrayListOf<EmployeeEntity>()
                this.data.forEach {
                    if (it.isSelect) {
                        selectedEmployees.add(it)
                    }
                }
                notifyDataSetChanged()
                updateConfirmButton()
            }
            binding.rvEmployee.layoutManager =
                LinearLayoutManager(this@EmployeeHandleActivity.context)
            binding.rvEmployee.adapter = this
        }
    }

    inner class EmployeeAdapter(data: MutableList<EmployeeEntity>) :
        LoadMoreAdapter<EmployeeEntity, BaseViewHolder>(layout.u_adapter_employee_item, data) {
        /**
         * Builds one wrap-content caption line for a credential, 4dp below the previous line, with
         * text from TravelUtils.getCredentialDisplay.
         */
        private fun bulidCredential(credential: CredentialEntity): TextView {
            return TextView(context).apply {
                layoutParams = LPUtil.getLP(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                ).apply {
                    setMargins(
                        0,
                        DensityUtils.dpToPxWithContext(context, 4f),
                        0,
                        0
                    )
                }
                ResourceHelper.setTextSizeRes(
                    this,
                    dimen.sp_caption_12
                )
                setTextColor(
                    ContextCompat.getColor(context, color.color_hs_100)
                )
                text = TravelUtils.getCredentialDisplay(credential)
                includeFontPadding = false
            }
        }

        override fun convert(holder: BaseViewHolder, item: EmployeeEntity) {
            // Position within the data without header rows, used for the last-row flag and the
            // background shape.
            val vPosition = holder.layoutPosition - headerLayoutCount
            // Without a mobile number the phone line shows "--"; otherwise the country code and
            // number are joined in masked form.
            val phone = if (StringUtils.isNotEmpty(item.mobile)) {
                MaskUtils.joinMasked(
                    item.mobileCountryCode,
                    item.mobile
                )
            } else {
                "--"
            }
            val bshowNickName =
                displayNickName && StringUtils.isNotEmpty(item.nickName)
            val credentials =
                item.buildShowCredentials()
            // The bottom-line flag depends on whether this is the last row; the flag for
            // v_name_bottom is true when anything sits under the name: credentials, a shown nick
            // name or a mobile number.
            holder.setGone(id.v_bottom_line, vPosition != data.size - 1)
                .setText(id.tv_name, item.fullNameNew)
                .setText(
                    id.tv_phone,
                    ResourceHelper.getAppString(string.CellphoneNumber) + " " + phone
                )
                .setGone(id.tv_self, false)
                .setGone(id.tv_non_staff, item.upType == 2)
                .setGone(id.tv_nick_name, bshowNickName)
                .setText(
                    id.tv_nick_name,
                    ResourceHelper.getAppString(string.NickName) + " " + item.nickName
                )
                .setGone(
                    id.v_name_bottom,
                    credentials.size > 0 || bshowNickName || StringUtils.isNotEmpty(
                        item.mobile
                    )
                )
            val credentialsLayout =
                holder.getView<LinearLayout>(id.ll_credential_view)
            // Rows are recycled, so credential views from an earlier binding are removed before
            // this item's are added; credentials with an empty credentialNo get no line.
            credentialsLayout.removeAllViews()
            if (credentials.size > 0) {
                credentials.forEach {
                    if (StringUtils.isNotEmpty(it.credentialNo)) {
                        credentialsLayout.addView(bulidCredential(it))
                    }
                }
            }
            // Backgrounds follow the row's place: with three rows, row 0 gets the top shape, row 1
            // plain white and row 2 the bottom shape; a single row gets the default shape.
            if (vPosition == 0) {
                holder.setBackgroundResource(
                    id.ll_item_container,
                    if (data.size > 1) drawable.bg_white_top_hs else com.base.app.core.R.drawable.bg_white_default_hs
                )
            } else if (vPosition == data.size - 1) {
                holder.setBackgroundResource(
                    id.ll_item_container,
                    drawable.bg_white_bottom_hs
                )
            } else {
                holder.setBackgroundResource(
                    id.ll_item_container,
                    color.white
                )
            }
            val ivSelect =
                holder.getView<ImageView>(id.iv_select)
            if (item.isSelect) {
                ivSelect.setImageResource(mipmap.check_box_hs_type_2_red)
            } else {
                ivSelect.setImageResource(mipmap.check_box_hs_type_2)
            }
        }
    }

    /**
     * Currently ticked employees in adapter order, read by setEmployees, updateConfirmButton and
     * batchImport.
     */
    private var selectedEmployees = arrayListOf<EmployeeEntity>()

    /**
     * Merges a fetched page in a fixed order: selected employees first, then the existing rows
     * when loading more, then the new page. distinctBy on getID keeps the first occurrence, so a
     * selected entry wins over the same employee arriving again in a later page or search. A null
     * page counts as empty, and a page with other than 20 entries ends loading unless the list is
     * empty.
     */
    fun setEmployees(
        employees: List<EmployeeEntity>?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        val ft = employees ?: arrayListOf()
        dialogLayout.visibility = View.GONE
        currentPage = pageIndex
        val allList = arrayListOf<EmployeeEntity>()
        allList.addAll(selectedEmployees)
        if (isLoadMore) {
            allList.addAll(employeeAdapter.data)
            employeeAdapter.loadMoreModule.loadMoreComplete()
        }
        allList.addAll(ft)
        employeeAdapter.setNewData(
            allList.distinctBy {
                it.getID()
            }.toMutableList()
        )
        // From here on an empty result shows the empty view in its retry state.
        employeeAdapter.isUseEmpty = true
        emptyView.showRetry()
        if (ft.size != 20 && employeeAdapter.data.size > 0) {
            employeeAdapter.loadMoreModule.loadMoreEnd()
        }
        updateConfirmButton()
    }

    /**
     * The confirm bar appears only while at least one employee is ticked, and its text carries the
     * count.
     */
    fun updateConfirmButton() {
        binding.llConfirm.visibility =
            if (selectedEmployees.size > 0) View.VISIBLE else View.GONE
        binding.tvConfirm.setText(
            ResourceHelper.formatResWithNumber(
                string.ConfirmImportTraveler_x,
                selectedEmployees.size
            )
        )
    }

    override fun initData() {
        businessType = IntentExtras.getInt(intent, "businessType", 1)
        displayNickName =
            IntentExtras.getBoolean(intent, "isDisplayNickName", false)
        needBackRefresh = false
        // Called before the first load so the confirm bar starts hidden while nothing is selected.
        updateConfirmButton()
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.run {
            refreshLayout.run {
                setOnRefreshListener(this@EmployeeHandleActivity)
                setColorSchemeResources(color.red_0)
                setProgressBackgroundColorSchemeResource(color.white)
                setSize(SwipeRefreshLayout.DEFAULT)
            }
            dialogLayout.visibility = View.GONE
            etName.hint = ResourceHelper.formatResWithRes(
                string.Search_1_x,
                string.Name
            )
            // Callback handed to bindClearButton: it shows the loading layout itself and reloads
            // page 1 as a search, so getBookPersons does not show the layout again.
            etName.bindClearButton({
                dialogLayout.visibility = View.VISIBLE
                currentPage = 1
                getBookPersons(1, false, true)
            }, false, ivNameDelete)
            tvConfirm.setOnClickListener {
                // Debounced so rapid taps do not send repeated import requests.
                ClickDebouncer.checkRapidClick {
                    batchImport()
                }
            }
        }
    }

    /**
     * Returns travelType 0 and the current needBackRefresh under the businessType result code,
     * then finishes the activity.
     */
    override fun isFinishOnBackPressed(): Boolean {
        setResult(
            businessType,
            Intent().apply {
                putExtra("travelType", 0)
                putExtra("needBackRefresh", needBackRefresh)
            }
        )
        finish()
        return false
    }

    /**
     * Passes the current page; getBookPersons adds one because isLoadMore is true.
     */
    override fun onLoadMore() {
        getBookPersons(currentPage, true)
    }

    override fun onRefresh() {
        // The swipe spinner stops at once, and the loading layout shown by getBookPersons serves
        // as the progress indicator instead. Page 1 without load-more makes setEmployees replace
        // the rows, keeping only the selected ones.
        binding.refreshLayout.isRefreshing = false
        currentPage = 1
        getBookPersons(1, false)
    }
}
