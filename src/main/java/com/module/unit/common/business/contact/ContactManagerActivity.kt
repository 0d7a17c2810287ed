/*
 * Shows a paged list of contacts with pull-to-refresh, load-more and a debounced name search.
 * Every load goes through getDefaultContacts, which sends a settings request and a contact-page
 * request at the same time. It applies the settings first, then either replaces the adapter's list
 * or appends the new page to it. pageIndex is the state shared between loads: it records the last
 * page that loaded successfully. A header with add and import entries is added only when a stored
 * permission allows it.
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
import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.HsUtil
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
import com.module.unit.common.R
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.databinding.UActyContactManagerBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.async
import java.util.concurrent.TimeUnit

/**
 * 联系人管理
 */
class ContactManagerActivity : BaseActy<UActyContactManagerBinding>(R.layout.u_acty_contact_manager),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Shown while a search is running, and hidden again when any load succeeds or fails.
     */
    private val llDialog: LinearLayout? by bindView(R.id.ll_dialog)
    /**
     * Last page that loaded successfully; it stays 0 until the first success, and load-more asks
     * for pageIndex + 1.
     */
    private var pageIndex = 0
    /**
     * Built lazily on first use, with an empty view. A tap on a registered child view opens the
     * contact details with that item and its position, and rapid double taps are ignored.
     */
    private val contactAdapter:ContactAdapter by lazy {
        ContactAdapter(ArrayList<ContactEntity>()).apply {
            this.headerWithEmptyEnable = true
            this.setEmptyView(
                ViewBuild.buildEmpltyView(
                    this@ContactManagerActivity.context,
                    ResUtils.getStr(com.base.app.core.R.string.NoData)
                )
            )
            this?.loadMoreModule?.setOnLoadMoreListener(this@ContactManagerActivity)
            this?.setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener
                }
                CRouterCenter.toContactDetails(
                    this@ContactManagerActivity.context,
                    this@apply.getItem(position),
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
        llDialog?.visibility = View.GONE
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.refreshLayout?.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding?.refreshLayout?.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding?.refreshLayout?.setSize(SwipeRefreshLayout.DEFAULT)

        //联系人列表
        binding?.rvContact?.layoutManager = LinearLayoutManager(context)
        // The list is wired to the adapter here, before initData adds the header and starts the
        // first load.
        binding?.rvContact?.setHasFixedSize(true)
        binding?.rvContact?.isNestedScrollingEnabled = false
        binding?.rvContact?.adapter = contactAdapter

        //搜索
        addSubscribe(binding.etName.textChanges()
            .skip(1)
            .debounce(600, TimeUnit.MILLISECONDS) //防抖
            .observeOn(AndroidSchedulers.mainThread())
            .map { ignored: CharSequence -> ignored.toString() }
            .subscribe { s: String? ->
                llDialog?.visibility = View.VISIBLE
                // textChanges emits the current text when subscribed, so skip(1) drops that first
                // value. Each later edit that stays unchanged for 600 ms reloads page 1 as a
                // search, without the full-screen loading.
                getDefaultContacts(false, true)
            })
    }

    override fun initData() {
        // Falls back to a default entity when nothing is stored; the header is added only when
        // isAddHeader is true.
        val data = SPUtil.get("ContactManagePermission", ContactManagePermissionEntity())
        if (data?.isAddHeader == true) {
            contactAdapter?.addHeaderView(buildViewAdd(data))
        }
        // The first load reuses the refresh path, so it starts from page 1 with the loading
        // indicator.
        onRefresh()
    }

    override fun onClick(v: View) {

    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once, because a plain refresh shows its own loading
        // indicator instead.
        binding?.refreshLayout?.isRefreshing = false
        getDefaultContacts(false, false)
    }

    override fun onLoadMore() {
        getDefaultContacts(true, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A result for request code 220 reloads the list from page 1.
            220 -> {
                onRefresh()
            }
        }
    }

    /**
     * 构建添加联系入
     */
    private fun buildViewAdd(contactPermission: ContactManagePermissionEntity): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.u_view_new_add_head, null)
        val llAdd = inflate.findViewById<LinearLayout>(R.id.ll_add)
        val llImport = inflate.findViewById<LinearLayout>(R.id.ll_import)
        // The add and import entries are shown or hidden one by one from their permission flags.
        llAdd.visibility = if (contactPermission.isEnableAdd) View.VISIBLE else View.GONE
        llImport.visibility = if (contactPermission.isEnableImport) View.VISIBLE else View.GONE
        llAdd.setOnClickListener { //添加联系人
            val contact = ContactEntity()
            // A new contact starts with country code +86 and is opened with position -1, which
            // sets it apart from existing items.
            contact.mobileCountryCode = "+86"
            CRouterCenter.toContactDetails(context, contact, -1)
        }
        llImport.setOnClickListener { // 导入
            startActivityForResult(Intent(context, ContactHandleActivity::class.java), HsConstant.CONTACT_DETAILS_CODE)
        }
        return inflate
    }

    private fun getDefaultContacts(isLoadMore: Boolean, isSearch: Boolean) {
        // Search and refresh always ask for page 1; load-more asks for the next page. For example,
        // with pageIndex 3 a load-more requests page 4.
        val i = if (isSearch || !isLoadMore) 1 else pageIndex + 1
        // Only a plain refresh shows the loading indicator; load-more and search rely on their own
        // feedback.
        if (!isLoadMore && !isSearch) {
            showLoading(true)
        }
        retrofit<List<ContactEntity>> {
            api {
                // Both requests start together. The settings result is applied to SettingManage
                // before the contact response is awaited and returned.
                val settingApi = async { NetHelper.getInstance().apiKt().geInitSetting() }
                val contactApi = async {
                    val map = LinkedHashMap<String, Any?>().also {
                        // The name is read from the search field when the request runs, so every
                        // kind of load is filtered by the current text.
                        it["Name"] = binding.etName.text.toString().trim()
                        it["PageIndex"] = i
                        it["PageSize"] = 20
                    }
                    NetHelper.getInstance().apiKt().getDefaultContacts(HsUtil.getRequestBody(map))
                }
                SettingManage.getInstance().refreshData(settingApi.await())
                contactApi.await()
            }

            this.onSuccess {
                hideLoading()
                // The page counter moves forward only here, so a failed load-more asks for the
                // same page again next time.
                pageIndex = i
                llDialog?.visibility = View.GONE
                binding?.rvContact?.visibility = View.VISIBLE
                // A null result leaves the current list and load-more state unchanged.
                it.resultData?.let {
                    val list: MutableList<ContactEntity> = ArrayList()
                    if (isLoadMore) {
                        // Load-more copies the existing items and then appends the new page.
                        // Refresh and search replace the whole list.
                        list.addAll(contactAdapter?.data!!)
                        contactAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                    list.addAll(it)
                    contactAdapter?.setNewData(list)
                    // A page of exactly 20 means more may follow. A short page, for example 7
                    // items, ends loading when the list isn't empty. An empty first page does not
                    // call loadMoreEnd.
                    if (it.size != 20 && contactAdapter?.data!!.size > 0) {
                        contactAdapter?.loadMoreModule?.loadMoreEnd()
                    }
                }
            }

            this.onFailed { _, _ ->
                hideLoading()
                llDialog?.visibility = View.GONE
                binding?.rvContact?.visibility = View.VISIBLE
                // On failure the current list is kept, and only an active load-more is marked as
                // failed so it can be retried.
                if (isLoadMore) {
                    contactAdapter?.loadMoreModule?.loadMoreFail()
                }
            }
        }
    }


    /**
     * Binds each contact's name, masked phone, masked email and default marker, and exposes the
     * edit view for child clicks.
     */
    inner class ContactAdapter(data: MutableList<ContactEntity>) :
        LoadMoreAdapter<ContactEntity, BaseViewHolder>(
            R.layout.u_adapter_contact_manager_item, data
        ) {

        init {
            // Registering rl_edit is what makes the child-click listener in contactAdapter fire
            // for that view.
            addChildClickViewIds(R.id.rl_edit)
        }

        override fun convert(holder: BaseViewHolder, item: ContactEntity) {

            // The phone and email are masked, and each is shown after its label. A missing value
            // shows the Unfilled text instead.
            holder.setText(R.id.tv_name, item.name)
                .setText(
                    R.id.tv_phone,
                    StrUtil.appendTo(
                        ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber), " ", CodeUtil.phoneMaskCode(
                            item.mobileCountryCode,
                            item.mobile,
                            ResUtils.getStr(com.base.app.core.R.string.Unfilled)
                        )
                    )
                )
                .setText(
                    R.id.tv_email,
                    StrUtil.appendTo(
                        ResUtils.getStr(com.base.app.core.R.string.Email), " ", CodeUtil.emailMask(
                            item.email,
                            ResUtils.getStr(com.base.app.core.R.string.Unfilled)
                        )
                    )
                )
                .setGone(R.id.tv_default, item.isDefault)
        }
    }
}
