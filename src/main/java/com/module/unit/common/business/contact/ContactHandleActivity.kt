/*
 * Shows a searchable, paged list of bookable persons and lets the user mark any of them as a
 * default contact. Each fresh or appended load runs two requests in parallel: the user's current
 * default contacts, and one page of persons filtered by the name box. A person is flagged when its
 * id matches a contact's contactUpID, and is then mapped into a ContactEntity row. A refresh
 * resets pageIndex to 1 and replaces the rows; load-more advances pageIndex, appends, and rolls
 * the index back on failure. Adding a contact posts it, then re-fetches the default contacts to
 * re-flag the rows already shown without reloading any page.
 */
package com.module.unit.common.business.contact

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.ContactResultEntity
import com.base.app.core.model.entity.traveler.EmployeeEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.R
import com.module.unit.common.databinding.UActyContactHandleBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async

class ContactHandleActivity :
    BaseActy<UActyContactHandleBinding>(R.layout.u_acty_contact_handle),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Set to 1 by onRefresh before the first request, which initData triggers, and raised by one
     * for each load-more.
     */
    private var pageIndex: Int = 0

    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)

    /**
     * Built on first access in initEvent. The empty view stays off until a response arrives, so
     * "no data" is not flashed during the first load. Only clicks on tv_add, registered in the
     * adapter's init, add a contact.
     */
    private val contactAdapter: ContactAdapter by lazy {
        val data: MutableList<ContactEntity> = ArrayList()
        val adapter = ContactAdapter(data)
        val emptyView: View = ViewBuild.buildEmpltyView(
            context,
            ResUtils.getStr(com.base.app.core.R.string.NoData)
        )
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty = false
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.getItem(i) as? ContactEntity
            if (view.id == R.id.tv_add && item != null) {
                addDefaultContact(item)
            }
        }
        adapter
    }

    override
    fun createBinding(): UActyContactHandleBinding = UActyContactHandleBinding.inflate(layoutInflater)

    override fun initEvent() {
        super.initEvent()
        // ll_dialog is shown while a fresh, non-append request runs and is hidden when that
        // request succeeds or fails.
        llDialog.visibility = View.GONE
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.rvContact.layoutManager = LinearLayoutManager(context)
        binding.rvContact.setHasFixedSize(true)
        binding.rvContact.isNestedScrollingEnabled = false
        binding.rvContact.adapter = contactAdapter

        // skip(1) drops the emission textChanges makes on subscribe, so opening the screen loads
        // once, through initData, not twice. debounce waits for a 600 ms pause, so typing several
        // letters quickly triggers one refresh.
        addSubscribe(
            (binding.etName).textChanges()
                .skip(1)
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map { obj -> obj.toString() }
                .subscribe {
                    onRefresh()
                }
        )
    }

    override    fun initData() {
        onRefresh()
    }


    override    fun onRefresh() {
        // The swipe spinner is stopped at once; ll_dialog shows progress instead.
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        getBookPersons(false)
    }

    override fun onLoadMore() {
        pageIndex++
        getBookPersons(true)
    }

    private fun getBookPersons(isLoadMore: Boolean) {
        if (!isLoadMore) {
            llDialog.visibility = View.VISIBLE
        }

        // Both calls start as async blocks before either is awaited, so they overlap. The person
        // list is only returned after both have been awaited and every person has been flagged.
        retrofit<List<EmployeeEntity?>?> {
            api {
                val contactsApi = async {
                    val params: MutableMap<String, Any?> = LinkedHashMap()
                    NetHelper.getInstance().apiKt().getDefaultContacts(HsUtil.getRequestBody(params))
                }
                val personsApi = async {
                    val params: MutableMap<String, Any> = LinkedHashMap()
                    params["KeyWord"] = binding.etName.text.toString().trim()
                    params["PageIndex"] = pageIndex
                    // Must stay equal to the 20 compared against in onSuccess to detect the last
                    // page.
                    params["PageSize"] = 20
                    params["TravelType"] = 0
                    params["ImportType"] = 0
                    NetHelper.getInstance().apiKt().getBookPersons(HsUtil.getRequestBody(params))
                }

                val contaxtResp = contactsApi.await()
                val employeeresp = personsApi.await()

                // For example, contacts with contactUpID "A" and "C" and persons with ids "A" and
                // "B" leave A flagged as default and B not.
                val contaxtUpIDS = getContactUpIDList(contaxtResp)
                employeeresp.resultData?.let {
                    for (info in it.filterNotNull()) {
                        info.isDefault = contaxtUpIDS.contains(info.id)
                    }
                }

                employeeresp
            }

            onSuccess { it ->
                llDialog.visibility = View.GONE
                it.resultData?.let {
                    val contacts = mutableListOf<ContactEntity>()
                    // On refresh the list starts empty, so setNewData replaces the rows. On
                    // load-more the existing rows are copied first, so the adapter is reset to old
                    // rows plus the new page.
                    if (isLoadMore){
                        contacts.addAll(contactAdapter.data)
                    }

                    for (entity in it.filterNotNull()) {
                        val contact = ContactEntity().apply {
                            this.name = entity.name
                            this.CHName = entity.chName
                            this.EName = entity.name
                            this.email = entity.email
                            this.mobileCountryCode = entity.mobileCountryCode
                            this.mobile = entity.mobile
                            this.contactUpID = entity.id
                            this.isDefault = entity.isDefault
                        }

                        contacts.add(contact)
                    }

                    contactAdapter.setNewData(contacts)
                    if (isLoadMore){
                        contactAdapter.loadMoreModule.loadMoreComplete()
                    }

                    // A page shorter than 20 means the server has no more; e.g. 13 rows ends
                    // paging. If the last page holds exactly 20, one further request returns fewer
                    // rows and ends it then. The size check keeps the end marker off an empty
                    // list.
                    if (it.size !=20 && contactAdapter.data.size > 0){
                        contactAdapter.loadMoreModule.loadMoreEnd()
                    }
                    // From the first response onward an empty result shows the NoData view.
                    contactAdapter.isUseEmpty = true
                }

            }

            onFailed { throwable, _ ->
                llDialog.visibility = View.GONE
                ToastUtils.showShort(throwable.message)
                // Stepping pageIndex back makes the retry request the same page again. A failed
                // refresh leaves the current rows untouched.
                if (isLoadMore){
                    pageIndex--
                    contactAdapter.loadMoreModule.loadMoreFail()
                    contactAdapter.isUseEmpty = true
                }
            }
        }
    }

    /**
     * Collects the contactUpID of every default contact, nulls included. A null response or null
     * resultData yields an empty list, so no row is flagged.
     */
    internal fun getContactUpIDList(contaxtResp: BaseResp<List<ContactEntity>>?): MutableList<String?> {
        val contaxtUpIDS = mutableListOf<String?>()
        contaxtResp?.apply {
            if (resultData != null) {
                for (info in resultData!!) {
                    val contactUpID = info.contactUpID
                    contaxtUpIDS.add(contactUpID)
                }
            }
        }

        return contaxtUpIDS
    }


    inner class ContactAdapter(data:MutableList<ContactEntity>) : LoadMoreAdapter<ContactEntity, BaseViewHolder>(R.layout.u_adapter_contact_handle_item, data){

        /**
         * Without this registration the item-child click listener set in contactAdapter never
         * fires for tv_add.
         */
        init {
            addChildClickViewIds(R.id.tv_add)
        }

        /**
         * tv_add is hidden for rows that are already default or belong to the current login user.
         * Phone and email are shown masked, with the Unfilled text when empty.
         */
        override fun convert(helper: BaseViewHolder, item: ContactEntity) {
            helper.setText(R.id.tv_name, item.name)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, com.custom.widget.R.color.gray_0))
                .setText(R.id.tv_phone,StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber), " ",CodeUtil.phoneMaskCode(item.mobileCountryCode,item.mobile,ResUtils.getStr(com.base.app.core.R.string.Unfilled))))
                .setText(R.id.tv_email,StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.Email)," ",CodeUtil.emailMask(item.email,ResUtils.getStr(com.base.app.core.R.string.Unfilled))))
                .setGone(R.id.tv_add, item.isDefault != true && item.isCurrentLoginUser != true )
        }
    }


    /**
     * Sends the row's own fields. Unlike the other calls, the body here is built from a JSON
     * string of the map.
     */
    private fun addDefaultContact(contact: ContactEntity) {
        showLoading()

        retrofit<ContactResultEntity> {
            api {
                val params: MutableMap<String, Any?> = LinkedHashMap()
                params["ContactUpId"] = contact.contactUpID
                params["Name"] = contact.name
                params["MobileCountryCode"] = contact.mobileCountryCode
                params["Mobile"] = contact.mobile
                params["Email"] = contact.email


                NetHelper.getInstance().apiKt().addDefaultContact(HsUtil.getRequestBody(JSONTools.objectToJson(params)))
            }

            onSuccess {
                hideLoading()
                if (it.resultData != null && it.resultData!!.isSuccess) {
                    // 添加联系人成功后 重新获取联系人列表
                    getDefaultContacts()
                } else {
                    ToastUtils.showShort(com.base.app.core.R.string.AddFailed)
                }
            }

            onFailed { throwable, _ ->
                hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /**
     * Re-flags the rows already loaded, in place, and re-sets the same list so they redraw.
     * pageIndex and the loaded pages are kept, which a full refresh would reset to page 1.
     */
    internal fun getDefaultContacts(){
        showLoading()

        retrofit<List<ContactEntity>> {
            api {
                val params: MutableMap<String, Any?> = LinkedHashMap()
                NetHelper.getInstance().apiKt().getDefaultContacts(HsUtil.getRequestBody(params))
            }

            onSuccess {
                hideLoading()
                val contaxtUpIDS = getContactUpIDList(it)
                val data = contactAdapter.data
                for (info in data) {
                    info.isDefault = contaxtUpIDS.contains(info.contactUpID)
                }

                contactAdapter.setNewData(data)
            }

            onFailed { throwable, _ ->
                hideLoading()
                ToastUtils.showShort(throwable.message)
            }
        }
    }

    /**
     * Every back press returns result code 1 with an empty Intent and finishes the screen here,
     * before handing false back to BaseActy.
     */
    override fun isFinishOnBackPressed():Boolean  {
        setResult(1, Intent())
        finish()
        return false
    }
}
