/*
 * Shows a paged, searchable list of contacts with pull-to-refresh and load-more. initData may add
 * an add/import header, chosen by a permission object read from SPUtil, and then starts the first
 * load. Refresh, load-more, search-box typing and returning from contact details all go through
 * getDefaultContacts, which differs only in which page it requests and how progress is shown. Each
 * request also refreshes settings in parallel with the list fetch. pageIndex is the only paging
 * state, and it changes only after a successful response.
 */
package com.module.unit.common.business.contact

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.permissions.manage.ContactManagePermissionEntity
import com.base.app.core.util.view.ViewBuild
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.SPUtil
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.databinding.UActyContactManagerBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.async

import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil

import com.module.unit.common.R.id as RId
import com.module.unit.common.R.layout as RLayout
import com.base.app.core.R as CRR

class ContactManageActivity :
    BaseActy<UActyContactManagerBinding>(RLayout.u_acty_contact_manager), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Last page loaded successfully; stays 0 until the first success and is written only in
     * onSuccess of getDefaultContacts.
     */
    private var pageIndex = 0

    private val llDialog: LinearLayout by bindView(RId.ll_dialog)

    /**
     * Built on first access, which happens when initEvent assigns it to rvContact.
     * headerWithEmptyEnable keeps the add/import header visible alongside the empty view when
     * there are no contacts.
     */
    private val contactAdapter by lazy {
        ContactAdapter(ArrayList()).apply {
            headerWithEmptyEnable = true
            val emptyView: View =
                ViewBuild.buildEmpltyView(
                    this@ContactManageActivity.context2,
                    ResUtils.getStr(CRR.string.NoData)
                )
            setEmptyView(emptyView)
            loadMoreModule.setOnLoadMoreListener(this@ContactManageActivity)
            val activity = this@ContactManageActivity
            // Fires only for child views registered in ContactAdapter's init. Quick repeat taps
            // are dropped so the details screen is not opened twice.
            this.setOnItemChildClickListener { _, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener
                }
                //联系人详情
                val contactEntity = this.getItem(position)
                CRouterCenter.toContactDetails(
                    activity.context2,
                    contactEntity,
                    position
                )
            }
        }
    }

    override fun createBinding(): UActyContactManagerBinding {
        return UActyContactManagerBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        // The search banner starts hidden. A search shows it, and either outcome of
        // getDefaultContacts hides it again.
        llDialog.visibility = View.GONE
        binding.apply {
            refreshLayout.setOnRefreshListener(this@ContactManageActivity)
            refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
            refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
            //联系人列表
            rvContact.layoutManager = LinearLayoutManager(context)
            rvContact.setHasFixedSize(true)
            rvContact.isNestedScrollingEnabled = false
            rvContact.adapter = contactAdapter

            // skip(1) drops the first value before it reaches the debounce, so no search fires
            // just from subscribing. Only typing in etName searches.
            var disposable: Disposable? = etName.textChanges()
                .skip(1)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The text is mapped to a String but the subscriber ignores it, because
                    // getDefaultContacts reads etName itself when building its request.
                    return@map it.toString()
                }.subscribe {
                    this@ContactManageActivity.llDialog.visibility = View.VISIBLE
                    // With the 600 ms debounce, typing several characters in quick succession
                    // triggers one search after the pause. Each search requests page 1 without the
                    // full-screen loader.
                    getDefaultContacts(false, true)
                }
            disposable?.let { addSubscribe(it) }
        }
    }

    override fun initData() {
        // Falls back to a fresh ContactManagePermissionEntity when nothing is stored under this
        // key.
        val contactPermission = SPUtil.get("ContactManagePermission", ContactManagePermissionEntity())
        contactPermission?.let {
            if (it.isAddHeader) contactAdapter.addHeaderView(
                buildViewAdd(it)
            )
        }
        // Triggers the initial page-1 load, which also clears the swipe spinner.
        onRefresh()
    }

    override fun onClick(view: View) {
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once because getDefaultContacts shows its own
        // full-screen loader for a plain refresh.
        binding.refreshLayout.setRefreshing(false)
        getDefaultContacts(false, false)
    }

    override fun onLoadMore() {
        getDefaultContacts(true, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the details screen reloads page 1, whatever resultCode is. This covers
        // both edits from a row and adds from the header.
        if (requestCode == HsConstant.CONTACT_DETAILS_CODE) {
            onRefresh()
        }
    }

    private fun buildViewAdd(contactPermission: ContactManagePermissionEntity): View {
        val view = LayoutInflater.from(context).inflate(RLayout.u_view_add_head, null)
        val llAdd = view.findViewById<LinearLayout>(RId.ll_add)
        val llImport = view.findViewById<LinearLayout>(RId.ll_import)
        // The add and import entries are shown or hidden independently, so the header can contain
        // either one, both, or neither.
        llAdd.setVisibility(if (contactPermission.isEnableAdd) View.VISIBLE else View.GONE)
        llImport.setVisibility(if (contactPermission.isEnableImport) View.VISIBLE else View.GONE)
        val activity = this
        llAdd.setOnClickListener(View.OnClickListener {
            val contactEntity = ContactEntity()
            // A new contact starts with a +86 country code. Position -1 tells the details screen
            // that no existing row is being edited.
            contactEntity.mobileCountryCode = "+86"
            //联系人详情-添加
            CRouterCenter.toContactDetails(
                activity.context2,
                contactEntity,
                -1
            )
        })
        llImport.setOnClickListener(View.OnClickListener {
            activity.startActivityForResult(
                Intent(activity.context2, ContactHandleActivity::class.java),
                220
            )
        })
        return view
    }

    //获取默认数据
    private fun getDefaultContacts(isLoadMore: Boolean, isSearch: Boolean) {
        // Example: with pageIndex 3, load-more asks for page 4, while a refresh or search asks for
        // page 1. Search takes precedence if both flags are true.
        val tempPageIndex = if (isSearch) 1 else if (isLoadMore) pageIndex + 1 else 1
        // Only a plain refresh blocks the screen. Load-more relies on the adapter's footer, and
        // search relies on llDialog.
        if (!isLoadMore && !isSearch) showLoading(true)
        retrofit {
            api {
                // The settings request and the list request run concurrently. The settings are
                // applied before the list result is returned to onSuccess.
                val s1 = async {
                    NetHelper.getInstance().apiKt().geInitSetting()
                }
                val s2 = async {
                    val params: MutableMap<String, Any> = LinkedHashMap()
                    // The trimmed search text filters by name; an empty box presumably lists all
                    // contacts.
                    params["Name"] = binding.etName.text.toString().trim()
                    params["PageIndex"] = tempPageIndex
                    // Page size 20 must match the short-page check in onSuccess, which decides
                    // when load-more ends.
                    params["PageSize"] = 20
                    NetHelper.getInstance().apiKt().getDefaultContacts(HsUtil.getRequestBody(params))
                }
                // 刷新设置数据
                val setings = s1.await()
                SettingManage.getInstance().refreshData(setings)
                //得到默认联系人列表
                val resut = s2.await()
                resut
            }
            onSuccess {
                hideLoading()
                // Committing the page only here means a failed load-more retries the same next
                // page.
                pageIndex = tempPageIndex
                llDialog.visibility = View.GONE
                binding.rvContact.visibility = View.VISIBLE
                it.resultData?.let { data ->
                    val temp = ArrayList<ContactEntity>()
                    // Load-more appends the new page to the rows already shown. Refresh and search
                    // replace them with page 1.
                    if (isLoadMore) {
                        temp.addAll(contactAdapter.data)
                        contactAdapter.loadMoreModule.loadMoreComplete()
                    }
                    temp.addAll(data)
                    contactAdapter.setNewData(temp)
                    // Example: a page of 13 items is short, so loadMoreEnd stops further paging,
                    // while a full page of 20 leaves load-more active. An empty result on an empty
                    // list skips this call.
                    if (data.size != 20 && contactAdapter.data.size > 0) {
                        contactAdapter.loadMoreModule.loadMoreEnd()
                    }
                }
            }
            onFailed { _, _ ->
                hideLoading()
                llDialog.visibility = View.GONE
                binding.rvContact.visibility = View.VISIBLE
                // Only a load-more needs the footer reset. pageIndex is left unchanged, so the
                // next attempt asks for the same page.
                if (isLoadMore) contactAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    /**
     * Row layout holding name, masked phone, masked email and a default-contact marker.
     */
    inner class ContactAdapter(data: MutableList<ContactEntity>) :
        LoadMoreAdapter<ContactEntity, BaseViewHolder>(
            RLayout.u_adapter_contact_manager_item,
            data
        ) {
        init {
            // Makes rl_edit the view that reaches the item-child click listener set up in
            // contactAdapter.
            addChildClickViewIds(RId.rl_edit)
        }

        override fun convert(holder: BaseViewHolder, item: ContactEntity) {
            // Phone and email go through CodeUtil masking, with the Unfilled text passed as the
            // fallback, and each is prefixed by its label and a space.
            holder.setText(RId.tv_name, item.name)
                .setText(
                    RId.tv_phone,
                    StrUtil.appendTo(
                        ResUtils.getStr(CRR.string.CellphoneNumber), " ",
                        CodeUtil.phoneMaskCode(
                            item.mobileCountryCode,
                            item.mobile,
                            ResUtils.getStr(CRR.string.Unfilled)
                        )
                    )
                )
                .setText(
                    RId.tv_email,
                    StrUtil.appendTo(
                        ResUtils.getStr(CRR.string.Email), " ",
                        CodeUtil.emailMask(
                            item.email,
                            ResUtils.getStr(CRR.string.Unfilled)
                        )
                    )
                )
                .setGone(RId.tv_default, item.isDefault)
        }
    }
}
