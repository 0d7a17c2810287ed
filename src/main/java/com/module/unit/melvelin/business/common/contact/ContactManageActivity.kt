/*
 * Shows a paged, searchable list of contacts with pull-to-refresh and load-more. Every fetch goes
 * through getDefaultContacts, which runs the init-setting request and the contact page request at
 * the same time and applies the settings before handing back the contacts. A refresh, a return
 * from the details screen and a debounced search all reload page 1. Load-more asks for pageIndex +
 * 1, and pageIndex only moves forward when a request succeeds. A header with add and import
 * entries appears only when permissions allow it, and the measured header and list heights set the
 * size of the empty view.
 */
package com.module.unit.melvelin.business.common.contact

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.permissions.manage.ContactManagePermissionEntity
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.empty.NullView
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.module.unit.melvelin.R
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.melvelin.databinding.UActyContactManagerBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.async
import java.util.concurrent.TimeUnit

/**
 * 联系人列表管理
 */
class ContactManageActivity : BaseActy<UActyContactManagerBinding>(R.layout.u_acty_contact_manager),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Holds the last page that loaded successfully and stays 0 until the first success; because
     * only onSuccess sets it, a failed load-more asks for the same page again next time.
     */
    private var pageIndex = 0
    /**
     * Overlay shown while a search request is in flight; initEvent hides it, and so does every
     * response, success or failure.
     */
    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)

    /**
     * Measured in a posted runnable after layout and left at 0 when no header is added; the empty
     * view's height is nullHeight minus this value, e.g. 1200 - 200 = 1000 px.
     */
    private var headerHeight = 0
    /**
     * Height of the RecyclerView, captured after layout so that the empty view can fill the space
     * below the header.
     */
    private var nullHeight = 0
    private val nullView: NullView by lazy { NullView(context) }
    /**
     * Creating the adapter also wires up the RecyclerView, so its first access in initData does
     * the list setup. isUseEmpty starts false so the empty view cannot flash before the first
     * response arrives.
     */
    private val contactAdapter: ContactAdapter by lazy {
        ContactAdapter(ArrayList()).apply {
            headerWithEmptyEnable = true
            setEmptyView(nullView)
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@ContactManageActivity)
            // Fires for the child views registered in the adapter's init (rl_edit) and opens the
            // details screen with the item and its position; fast repeated taps are ignored.
            setOnItemChildClickListener { _, _, i ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                val entity: ContactEntity = getItem(i)
                CRouterCenter.toContactDetails(this@ContactManageActivity, entity, i)
            }

            binding.rvContact.layoutManager = LinearLayoutManager(context)
            binding.rvContact.setHasFixedSize(true)
            binding.rvContact.isNestedScrollingEnabled = false
            binding.rvContact.adapter = this
        }
    }

    override fun createBinding(): UActyContactManagerBinding {
        return UActyContactManagerBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        llDialog.visibility = GONE
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // A search fires only once typing pauses for 600 ms, always asks for page 1 and shows
        // llDialog in place of the full loading indicator.
        addSubscribe(
            (binding.etName).textChanges()
                .skip(1) // skip the initial text emitted on subscription
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe {
                    llDialog.visibility = VISIBLE
                    getDefaultContacts(isLoadMore = false, isSearch = true)
                })
    }

    /**
     * Adds the permission-based header before the first fetch so that it is in place when data
     * arrives, then loads page 1.
     */
    override fun initData() {
        val contactPermission = PermissionsManage.getInstance().getContactManagePermission()
        if (contactPermission.isAddHeader) {
            val view = buildViewAdd(contactPermission)
            contactAdapter.addHeaderView(view)
            view.post { headerHeight = view.height }
        }
        binding.rvContact.post { nullHeight = binding.rvContact.height }
        onRefresh()
    }

    override fun onRefresh() {
        // Hides the swipe spinner right away; a plain refresh shows progress through showLoading
        // in getDefaultContacts.
        binding.refreshLayout.isRefreshing = false
        getDefaultContacts(isLoadMore = false, isSearch = false)
    }

    override fun onLoadMore() {
        getDefaultContacts(isLoadMore = true, isSearch = false)
    }

    /**
     * A return from the details screen reloads page 1 so that edits or additions show up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == HsConstant.CONTACT_DETAILS_CODE) {
            onRefresh()
        }
    }

    override fun onClick(view: View) {

    }

    /**
     * Each header entry is visible only if its permission flag allows it. Add opens details with a
     * new contact preset to "+86" and position -1, and import opens ContactHandleActivity with
     * request code 220.
     */
    private fun buildViewAdd(contactPermission: ContactManagePermissionEntity): View {
        val headerView = LayoutInflater.from(context).inflate(R.layout.u_view_add_head, null)
        val llAdd = headerView.findViewById<LinearLayout>(R.id.ll_add)
        val llImport = headerView.findViewById<LinearLayout>(R.id.ll_import)
        llAdd.visibility = if (contactPermission.isEnableAdd) VISIBLE else GONE
        llImport.visibility = if (contactPermission.isEnableImport) VISIBLE else GONE
        llAdd.setOnClickListener {
            CRouterCenter.toContactDetails(context, ContactEntity().apply {
                mobileCountryCode = "+86"
            }, -1)
        }
        llImport.setOnClickListener {
            startActivityForResult(
                Intent(context, ContactHandleActivity::class.java),
                220
            )
        }
        return headerView
    }

    private fun getDefaultContacts(isLoadMore: Boolean, isSearch: Boolean) {
        // Search and refresh always use page 1, while load-more uses the next page, e.g. pageIndex
        // 3 gives 4.
        val requestPageIndex = if (isSearch || !isLoadMore) 1 else (pageIndex + 1)
        // Only a plain refresh shows the full loading indicator; a search uses llDialog and
        // load-more uses the adapter's footer.
        if (!isLoadMore && !isSearch) {
            showLoading(true)
        }
        retrofit {
            api {
                // Both async blocks start before either is awaited, so the two requests run
                // concurrently, and the settings are refreshed before the contact result is
                // returned.
                val settingAsync = async { NetHelper.getInstance().apiKt().geInitSetting() }
                val contactAsync = async {
                    val params: MutableMap<String, Any?> = LinkedHashMap()
                    // The name filter is read from the search box when the request is built, so
                    // refresh and load-more keep the current search text.
                    params["Name"] = binding.etName.text.toString().trim()
                    params["PageIndex"] = requestPageIndex
                    params["PageSize"] = 20
                    NetHelper.getInstance().apiKt()
                        .getDefaultContacts(HsUtil.getRequestBody(params))
                }
                SettingManage.getInstance().refreshData(settingAsync.await())
                contactAsync.await()
            }
            onSuccess { data ->
                hideLoading()
                pageIndex = requestPageIndex
                llDialog.visibility = GONE
                binding.rvContact.visibility = VISIBLE
                val dataList: List<ContactEntity> = data.resultData ?: ArrayList()
                // Load-more appends the new page to the rows already shown; refresh and search
                // replace them.
                val list = ArrayList<ContactEntity>()
                if (isLoadMore) {
                    list.addAll(contactAdapter.data)
                    contactAdapter.loadMoreModule.loadMoreComplete()
                }
                list.addAll(dataList)
                contactAdapter.setNewData(list)
                // A page with fewer than 20 rows ends paging, e.g. 13 new rows trigger
                // loadMoreEnd. With no rows at all in the list, loadMoreEnd is skipped.
                if (dataList.size != 20 && contactAdapter.data.size > 0) {
                    contactAdapter.loadMoreModule.loadMoreEnd()
                }
                // From the first response on, an empty result shows the retry empty view, sized to
                // fill the list area under the header.
                contactAdapter.isUseEmpty = true
                nullView.showRetry()
                val layoutParams = contactAdapter.emptyLayout?.layoutParams
                layoutParams?.height = nullHeight - headerHeight
            }
            // On failure the rows already shown stay in place and pageIndex is unchanged; for
            // load-more the footer switches to its failed state.
            onFailed { _, _ ->
                hideLoading()
                llDialog.visibility = GONE
                binding.rvContact.visibility = VISIBLE
                if (isLoadMore) {
                    contactAdapter.loadMoreModule.loadMoreFail()
                }
                contactAdapter.isUseEmpty = true
                nullView.showRetry()
                val layoutParams = contactAdapter.emptyLayout?.layoutParams
                layoutParams?.height = nullHeight - headerHeight
            }
        }
    }

    /**
     * An inner class, so it can reach the activity; only rl_edit is registered as a clickable
     * child view.
     */
    inner class ContactAdapter(data: MutableList<ContactEntity>) :
        LoadMoreAdapter<ContactEntity, BaseViewHolder>(
            R.layout.u_adapter_contact_manager_item,
            data
        ) {
        init {
            addChildClickViewIds(R.id.rl_edit)
        }

        /**
         * Builds the phone and email lines as a label, a space and a masked value; the "Unfilled"
         * text goes to CodeUtil along with each value.
         */
        override fun convert(holder: BaseViewHolder, item: ContactEntity) {
            holder.setText(R.id.tv_name, item.name)
                .setText(
                    R.id.tv_phone,
                    StrUtil.appendTo(
                        ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber),
                        " ",
                        CodeUtil.phoneMaskCode(item.mobileCountryCode, item.mobile, ResUtils.getStr(com.base.app.core.R.string.Unfilled))
                    )
                )
                .setText(
                    R.id.tv_email,
                    StrUtil.appendTo(
                        ResUtils.getStr(com.base.app.core.R.string.Email),
                        " ",
                        CodeUtil.emailMask(item.email, ResUtils.getStr(com.base.app.core.R.string.Unfilled))
                    )
                )
                .setGone(R.id.tv_default, item.isDefault)
        }
    }

}
