/*
 * Shows a keyword-filtered, paged list of bookable persons and lets the user add any of them as a
 * default contact. Each load runs two requests at once: one fetches the default contacts and the
 * other fetches a page of persons. Persons whose id matches a default contact's contactUpID are
 * flagged, and the page is then converted to ContactEntity rows for the adapter. pageIndex is
 * shared state: onRefresh resets it to 1, onLoadMore increments it, and a failed load-more
 * decrements it. After a successful add, only the default list is fetched again and the flags on
 * rows already shown are recomputed.
 */
package com.module.unit.melvelin.business.common.contact

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.traveler.EmployeeEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.ContactResultEntity
import com.base.app.core.util.HsUtil
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.ToastUtils
import com.custom.widget.empty.NullView
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.JSONTools
import com.module.unit.melvelin.R
import com.module.unit.melvelin.databinding.UActyContactHandleBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.async

class ContactHandleActivity : BaseActy<UActyContactHandleBinding>(R.layout.u_acty_contact_handle),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)

    /**
     * Created lazily with an empty list, and the empty view is held back until a load finishes so
     * the placeholder does not flash beforehand. A tap on a row's tv_add passes that row to
     * addDefaultContact.
     */
    private val contactAdapter by lazy {
        ContactAdapter(java.util.ArrayList<ContactEntity>()).apply {
            setEmptyView(nullView)
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@ContactHandleActivity)
            setOnItemChildClickListener { adapter, view, position ->
                getItem(position)?.let {
                    when (view.id) {
                        R.id.tv_add -> {
                            addDefaultContact(it)
                        }
                    }
                }
            }
        }
    }

    private val nullView by lazy { NullView(context) }

    override fun createBinding() = UActyContactHandleBinding.inflate(layoutInflater)

    /**
     * The keyword subscription skips its first emission, which is the current text delivered on
     * subscribe. Only real edits, 600 ms after the last keystroke, call onRefresh, and initData
     * makes the first load.
     */
    override fun initEvent() {
        super.initEvent()
        // Starts hidden; getBookPersons shows it for a fresh load and hides it in both the success
        // and failure callbacks.
        llDialog.visibility = View.GONE

        binding.refreshLayout.let {
            it.setOnRefreshListener(this)
            it.setColorSchemeResources(com.custom.widget.R.color.red_0)
            it.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
            it.setSize(SwipeRefreshLayout.DEFAULT)
        }
        binding.rvContact.let {
            it.layoutManager = LinearLayoutManager(context)
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = false
            it.adapter = contactAdapter
        }
        // Search again once the keyword input has settled
        addSubscribe(
            binding.etName.textChanges()
                .debounce(600L, TimeUnit.MILLISECONDS)
                .skip(1L)
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.toString() }
                .subscribe { onRefresh() }
        )
    }

    override fun initData() {
        onRefresh()
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once because llDialog shows progress for fresh loads
        // instead.
        binding.refreshLayout.isRefreshing = false
        // Pages start at 1, so the initial 0 is overwritten before any request, since initData
        // goes through here.
        pageIndex = 1
        getBookPersons(false)
    }

    override fun onLoadMore() {
        // The page is advanced before the request, and onFailed steps it back if the load-more
        // fails.
        pageIndex++
        getBookPersons(true)
    }

    var pageIndex = 0

    /**
     * isLoadMore chooses between appending to the shown rows and replacing them.
     */
    private fun getBookPersons(isLoadMore: Boolean) {
        if (!isLoadMore) llDialog.visibility = View.VISIBLE
        retrofit<List<EmployeeEntity?>?> {
            api {
                // Both requests start inside async blocks so they run concurrently. The awaits
                // only wait until both have finished before the results are combined.
                val contactResp = async {
                    val map = mutableMapOf<String, Any>()
                    NetHelper.getInstance().apiKt().getDefaultContacts(HsUtil.getRequestBody(map))
                }
                val personResp = async {
                    val map: MutableMap<String, Any> =
                        mutableMapOf<String, Any>().apply {
                            // The keyword is read from the field when the request is built. The
                            // page size of 20 must match the end-of-paging check in onSuccess.
                            put("KeyWord", binding.etName.text.toString().trim())
                            put("PageIndex", pageIndex)
                            put("PageSize", 20)
                            put("TravelType", 0)
                            put("ImportType", 0)
                        }
                    NetHelper.getInstance().apiKt().getBookPersons(HsUtil.getRequestBody(map))
                }
                val resp = contactResp.await()
                val resp2 = personResp.await()
                // Example: default contacts with contactUpID "A" and "B", and persons with ids "B"
                // and "C", leave only "B" flagged as default.
                val contactIdList = getContactUpIDList(resp)

                // Flag persons that are already default contacts
                resp2.getResultData()?.let {
                    it.forEach { res ->
                        res?.setDefault(contactIdList.contains(res.id))
                    }
                }
                resp2
            }
            onSuccess {
                llDialog.visibility = View.GONE
                // When the result data is null, nothing is changed: the list is not replaced and
                // the empty view stays off.
                it.getResultData()?.let { resultData ->
                    java.util.ArrayList<ContactEntity>().also { list ->
                        if (isLoadMore) list.addAll(contactAdapter.data)
                        resultData.filterNotNull().forEach { item ->
                            ContactEntity().also {
                                it.name = item.name
                                it.CHName = item.chName
                                it.EName = item.name
                                it.email = item.email
                                it.mobileCountryCode = item.mobileCountryCode
                                it.mobile = item.mobile
                                it.contactUpID = item.id
                                it.isDefault = item.isDefault
                                list.add(it)
                            }
                        }
                    }.let {
                        contactAdapter.setNewData(it)
                        if (isLoadMore) contactAdapter.loadMoreModule.loadMoreComplete()
                        // A page shorter than 20 ends paging; for example, 13 results calls
                        // loadMoreEnd. An empty first page leaves the data empty, so loadMoreEnd
                        // is not called and the empty view shows instead.
                        if (resultData.size != 20 && contactAdapter.data.size > 0) {
                            contactAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                    // The empty view is enabled only after a successful load with result data.
                    contactAdapter.isUseEmpty = true
                    nullView.showRetry()
                }
            }
            onFailed { e, _ ->
                llDialog.visibility = View.GONE
                ToastUtils.showShort(e.message)
                // Only a load-more failure rolls the page back and fails the load-more footer. A
                // failed refresh keeps pageIndex at 1 and leaves the shown rows unchanged.
                if (isLoadMore) {
                    pageIndex--
                    contactAdapter.loadMoreModule.loadMoreFail()
                    contactAdapter.isUseEmpty = true
                }
                nullView.showRetry()
            }
        }
    }

    /**
     * Returns an empty list when the response or its data is null, so no person gets flagged. Null
     * contactUpID values are kept in the list.
     */
    private fun getContactUpIDList(contaxtResp: BaseResp<List<ContactEntity>>?) =
        java.util.ArrayList<String?>().apply {
            contaxtResp?.let {
                it.getResultData()?.let {
                    it.forEach {
                        add(it.contactUpID)
                    }
                }
            }
        }

    inner class ContactAdapter(data: MutableList<ContactEntity>) :
        LoadMoreAdapter<ContactEntity, BaseViewHolder>(R.layout.u_adapter_contact_handle_item, data) {

        /**
         * tv_add must be registered as a child click view for the activity's item child listener
         * to receive its taps.
         */
        init {
            addChildClickViewIds(R.id.tv_add)
        }

        override fun convert(helper: BaseViewHolder, item: ContactEntity) {
            // The phone number and email are masked through CodeUtil, and the Unfilled string is
            // used when a value is absent. Each is prefixed with its label and a space.
            helper.setText(R.id.tv_name, item.name)
                .setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(context, com.custom.widget.R.color.gray_0)
                )
                .setText(
                    R.id.tv_phone, StrUtil.appendTo(
                        ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber), " ",
                        CodeUtil.phoneMaskCode(
                            item.mobileCountryCode, item.mobile, ResUtils.getStr(
                                com.base.app.core.R.string.Unfilled
                            )
                        )
                    )
                )
                .setText(
                    R.id.tv_email, StrUtil.appendTo(
                        ResUtils.getStr(
                            com.base.app.core.R.string.Email,
                        ), " ",
                        CodeUtil.emailMask(
                            item.email,
                            ResUtils.getStr(com.base.app.core.R.string.Unfilled)
                        )
                    )
                )
                .setGone(R.id.tv_add, !item.isDefault && !item.isCurrentLoginUser)
        }
    }

    /**
     * Sets RESULT_FIRST_USER with an empty Intent and finishes the activity itself before
     * returning false.
     */
    override fun isFinishOnBackPressed(): Boolean {
        setResult(RESULT_FIRST_USER, Intent())
        finish()
        return false
    }

    /**
     * The request body is built as JSON from the row's own fields, with null values allowed.
     */
    private fun addDefaultContact(contact: ContactEntity) {
        showLoading()
        retrofit<ContactResultEntity> {
            api {
                val requestMap = mutableMapOf<String, Any?>().apply {
                    put("ContactUpId", contact.contactUpID)
                    put("Name", contact.name)
                    put("MobileCountryCode", contact.mobileCountryCode)
                    put("Mobile", contact.mobile)
                    put("Email", contact.email)
                }
                HsUtil.getRequestBody(JSONTools.objectToJson(requestMap)).let {
                    NetHelper.getInstance().apiKt().addDefaultContact(it)
                }
            }
            onSuccess {
                hideLoading()
                // A null result, or one whose isSuccess is false, shows AddFailed. Otherwise only
                // the default flags are refreshed, so the loaded pages and pageIndex stay as they
                // are.
                if (null != it.getResultData() && it.getResultData().isSuccess()) {
                    getDefaultContacts()
                } else ToastUtils.showShort(com.base.app.core.R.string.AddFailed)
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * Reuses getContactUpIDList on the fresh default list to recompute the flags of every row
     * already loaded.
     */
    private fun getDefaultContacts() {
        showLoading()
        retrofit<List<ContactEntity>> {
            api {
                NetHelper.getInstance().apiKt().getDefaultContacts(HsUtil.getRequestBody(mutableMapOf<String, Any>()))
            }
            onSuccess {
                hideLoading()
                val contactIdList = getContactUpIDList(it)
                contactAdapter.data.let {
                    it.forEach { res ->
                        res.isDefault = contactIdList.contains(res.contactUpID)
                    }
                    // The same list is passed back so the adapter rebinds the rows with their
                    // updated flags.
                    contactAdapter.setNewData(it)
                }
            }
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
            }
        }
    }

}
