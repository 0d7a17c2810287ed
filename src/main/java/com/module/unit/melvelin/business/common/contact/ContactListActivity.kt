/*
 * Shows a paged, searchable contact list in which the user ticks contacts up to a limit and
 * returns them to the caller. Contacts passed in are pre-ticked and pinned at the top of every
 * page load. Each server page and each contact returned from the edit screen is merged with that
 * selection, deduplicated and pushed into the adapter. The adapter's isSelect flags are the source
 * of truth, and refreshSelectedContacts rebuilds selectedList from them after each tap. The
 * confirm bar shows only while something is selected, and confirming checks each contact's phone
 * and email before returning the list.
 */
package com.module.unit.melvelin.business.common.contact

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.router.business.BusinessRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.user.ContactListEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.api.NetHelper
import com.base.app.core.util.mapToJsonRequestBody
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.empty.NullView
import com.custom.widget.text.MyEditView
import com.lib.app.core.R as LibR
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.MaskUtils
import com.lib.app.core.tool.getInt
import com.lib.app.core.tool.getObject
import com.module.unit.melvelin.databinding.UActyContactListBinding
import com.module.unit.melvelin.R as MelvelinR
import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.StringUtils.concatNonEmpty
import app.util.dpToPx
import app.util.equals2
import app.util.ResourceHelper.formatResWithNumber
import app.util.ResourceHelper.formatResWithNumberAndString
import app.util.ResourceHelper.formatResWithRes
import app.util.ResourceHelper.formatResWithString
import app.util.getAppString
import ext.isEmptyText
import ext.isNotEmptyText

/**
 * XML file: u_acty_contact_list.xml
 */

@SuppressLint("NotifyDataSetChanged")
@Route(path = "/unit/contact/list")
class ContactListActivity : BaseActy<UActyContactListBinding>(MelvelinR.layout.u_acty_contact_list), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Loading panel, shown while a search request runs and hidden when any request finishes.
     */
    private val llDialog by lazyView<LinearLayout>(MelvelinR.id.ll_dialog)
    private var noticeInfo: ConfigureNoticeInfo? = null
    /**
     * Contacts currently ticked, in adapter order. It is put first in every list built by
     * updateContacts, so ticked contacts stay on screen across refreshes and searches.
     */
    private var selectedList: List<ContactEntity> = ArrayList()
    /**
     * Container inside the add header; it stays null when the user may not add contacts, so every
     * use is null-safe.
     */
    private var headerItemContainer: LinearLayout? = null
    /**
     * Measured height of the header container and the list area; their difference sizes the empty
     * view so it fills the space under the header.
     */
    private var headerHeight: Int = 0
    private var listHeight: Int = 0
    /**
     * Maximum number of ticked contacts, read from the intent in initData with a default of 5.
     */
    private var limitCount = 0
    private var currentPage = 0
    /**
     * Read from the intent with -1 as default and reused, through resultCodeValue, as the request
     * code for the edit screen and the result code of this screen.
     */
    private val businessType by lazy { intent.getInt("businessType", -1) }

    private val nullView by lazy { NullView(context) }

    /**
     * Builds the header row with an add button; the import button is always hidden.
     */
    private fun addHeaderView(): View {
        val view: View = LayoutInflater.from(context).inflate(MelvelinR.layout.u_view_add_head_new, null)
        headerItemContainer = view.findViewById(MelvelinR.id.ll_item_container)
        val llAdd = view.findViewById<LinearLayout>(MelvelinR.id.ll_add)
        val llImport = view.findViewById<LinearLayout>(MelvelinR.id.ll_import)
        llImport.visibility = View.GONE
        llAdd.setOnClickListener {
            val contactEntity = ContactEntity()
            // A new contact starts with the +86 country code and the caller's notice settings;
            // position -1 tells onActivityResult to insert it at the top instead of replacing a
            // row.
            contactEntity.mobileCountryCode = "+86"
            contactEntity.setNotice(noticeInfo) //新增乘机人保持一直
            BusinessRouter.openContactEdit(context, resultCodeValue, contactEntity, -1)
        }
        return view
    }


    /**
     * The first access to this lazy adapter also attaches the layout manager and adapter to the
     * RecyclerView.
     */
    private val adapter: ContactAdapter by lazy {
        ContactAdapter(mutableListOf()).apply {
            headerWithEmptyEnable = true
            setEmptyView(nullView)
            // The empty view stays off until the first load finishes, so no empty view shows while
            // the first page is loading.
            isUseEmpty = false

            //load more
            loadMoreModule.setOnLoadMoreListener(this@ContactListActivity)

            // Tapping a row toggles its tick, but an unticked row is refused if its phone number
            // matches a ticked contact. A blank country code counts as +86 on both sides, so "" vs
            // "+86" with the same number is a duplicate.
            setOnItemClickListener { adapter, _, position ->
                val item: ContactEntity? = adapter.getItem(position) as ContactEntity?
                if (selectedList.isNotEmpty()) {
                    //Check if the item already exists
                    selectedList.forEach { itemSelect ->
                        //Selected data, check if the phone number is duplicated, if yes, give a prompt
                        if (item != null
                            && !item.isSelect
                            && item.mobile.isNotEmptyText()
                            && item.mobile.equals2(itemSelect.mobile)
                            && (if (item.mobileCountryCode.isNotEmptyText()) item.mobileCountryCode else "+86").equals2(if (itemSelect.mobileCountryCode.isNotEmptyText()) itemSelect.mobileCountryCode else "+86")) {
                            ToastUtils.showResource(R.string.AContactAlreadyExistsWithTheSamePhoneNumber)
                            return@setOnItemClickListener
                        }
                    }
                }
                //Check if the maximum number of selections has been reached
                if (item != null && !item.isSelect && selectedList.size >= limitCount) {
                    // With limitCount 5 and five ticked, tapping an unticked row shows this toast;
                    // tapping a ticked row still unticks it, because both checks apply only to
                    // unticked items.
                    ToastUtils.showToast(formatResWithNumberAndString(R.string.CanOnlySelectUpToXpassengers_x_x, limitCount, getAppString(R.string.Contacts)))
                    return@setOnItemClickListener
                }
                // The tick is flipped in the adapter data first, and refreshSelectedContacts then
                // rebuilds selectedList and the confirm bar from those flags.
                item?.toggleSelect()
                this@apply.notifyDataSetChanged()
                refreshSelectedContacts()
            }
            // The edit button opens the editor with this row's position, so the edited contact
            // comes back into the same row.
            setOnItemChildClickListener { adapter, view, position ->
                val item: ContactEntity? = adapter.getItem(position) as ContactEntity?
                when (view.id) {
                    MelvelinR.id.rl_edit -> {
                        BusinessRouter.openContactEdit(context2, resultCodeValue, item, position)
                    }
                }
            }
            binding.rvContact.layoutManager = LinearLayoutManager(this@ContactListActivity.context)
            binding.rvContact.adapter = this
        }
    }

    inner class ContactAdapter(data: MutableList<ContactEntity>) : LoadMoreAdapter<ContactEntity, BaseViewHolder>(MelvelinR.layout.u_adapter_contact_list_item, data) {
        init {
            addChildClickViewIds(MelvelinR.id.rl_edit)
        }

        /**
         * Rows get rounded backgrounds so the list reads as one card. With no visible header, row
         * 0 takes the top corners, or all corners when it is the only row. The last row takes the
         * bottom corners, and the rest are plain white. With three rows and no header, the rows
         * get top, white and bottom.
         */
        override fun convert(helper: BaseViewHolder, item: ContactEntity) {
            // Header rows are subtracted so positionBind indexes into data. The bottom line shows
            // on every row but the last.
            val positionBind = helper.layoutPosition - headerLayoutCount
            helper.setGone(MelvelinR.id.v_bottom_line, positionBind != data.size - 1)
                .setText(MelvelinR.id.tv_name, item.name)
                .setText(MelvelinR.id.tv_phone, concatNonEmpty(getAppString(R.string.CellphoneNumber), " ", MaskUtils.joinMaskedWithDefault(item.mobileCountryCode, item.mobile, "--")))
                .setText(MelvelinR.id.tv_email, concatNonEmpty(getAppString(R.string.Email), " ", MaskUtils.maskEmailWithFallback(item.email, "--")))
                .setGone(MelvelinR.id.tv_default, item.isDefault)
            val icon: ImageView = helper.getView(MelvelinR.id.iv_select)
            if (item.isSelect) {
                icon.setImageResource(LibR.mipmap.check_box_hs_type_2_red)
            } else {
                icon.setImageResource(LibR.mipmap.check_box_hs_type_2)
            }
            //Set background
            if (positionBind == 0) {
                // If adding view is enabled but has not loaded yet, the background changes when the add view is displayed
                if (headerLayoutCount == 0) {
                    // A single row with no header above it gets the fully rounded background,
                    // since it is both first and last.
                    helper.setBackgroundResource(
                        MelvelinR.id.ll_item_info, if (data.size <= 1) R.drawable.bg_white_default_hs else WidgetR.drawable.bg_white_top_hs
                    )
                    return
                } else if (headerItemContainer?.visibility == GONE) {
                    helper.setBackgroundResource(
                        MelvelinR.id.ll_item_info, if (data.size <= 1) R.drawable.bg_white_default_hs else WidgetR.drawable.bg_white_top_hs
                    )
                    return
                }
            }
            when {
                // Also reached for row 0 when a visible header already has the top corners; a lone
                // row there gets the bottom background.
                positionBind == data.size - 1 -> {
                    helper.setBackgroundResource(MelvelinR.id.ll_item_info, WidgetR.drawable.bg_white_bottom_hs)
                }

                else -> {
                    helper.setBackgroundResource(MelvelinR.id.ll_item_info, WidgetR.color.white)
                }
            }
        }
    }

    /**
     * The same value is used as the request code when opening the editor and as the result code in
     * confirmSelection.
     */
    private val resultCodeValue: Int
        get() {
            return businessType
        }

    override fun createBinding(): UActyContactListBinding {
        return UActyContactListBinding.inflate(layoutInflater)
    }

    /**
     * Fetches one page of 20 contacts filtered by the search field. A load more asks for
     * currentPage + 1; a refresh or search asks for page 1. currentPage is only advanced in
     * updateContacts after a success, so a failed load more retries the same page.
     */
    private fun loadContacts(isLoadMore: Boolean, search: Boolean = false) {
        // Load more asks for the next page. A refresh or search reloads the first page.
        val pageIndex = if (isLoadMore) currentPage + 1 else 1
        // The loading indicator is shown only for a plain refresh; a search uses llDialog, and a
        // load more uses the adapter's footer.
        if (!isLoadMore && !search) {
            showLoading(true)
        }
        retrofit {
            api {
                // PageSize must stay equal to the 20 that updateContacts compares against to
                // decide whether more pages exist.
                val reqMap = mapOf(
                    "Name" to binding.etName.textTrim,
                    "PageIndex" to pageIndex,
                    "PageSize" to 20
                )
                NetHelper.getInstance().apiKt().getDefaultContacts(reqMap.mapToJsonRequestBody())
            }

            // On success the new page is merged by updateContacts; pageIndex is passed so
            // currentPage follows the page actually loaded.
            onSuccess {
                hideLoading()
                llDialog.visibility = GONE
                binding.rvContact.visibility = VISIBLE
                val contactList = it.resultData
                updateContacts(contactList, pageIndex, isLoadMore)
            }
            // On failure a load more marks the footer as failed so it can be retried. When the
            // list is empty, after a 200 ms delay the empty view with retry is turned on and sized
            // to fill the space below the header.
            onFailed { t, _ ->
                hideLoading()
                ToastUtils.showToast(t.message)
                llDialog.visibility = GONE
                if (isLoadMore) {
                    adapter.loadMoreModule.loadMoreFail()
                }
                //Need to initialize after failure.
                if (adapter.data.size == 0) {
                    this@ContactListActivity.launch {
                        withContext(Dispatchers.Main) {
                            delay(200)
                        }
                        llDialog.visibility = GONE
                        adapter.setNewData(mutableListOf())
                        adapter.isUseEmpty = true
                        nullView.showRetry()
                        adapter.emptyLayout?.layoutParams?.apply {
                            height = listHeight - headerHeight
                        }
                    }
                }
            }
        }
    }

    /**
     * The order here matters: the pre-selection and noticeInfo must be set before the first
     * updateContacts, and the header must be added before updateEmptyState styles it.
     */
    override fun initData() {
        limitCount = intent.getInt("limitCount", 5)
        val contactListEntity: ContactListEntity = intent.getObject("selectContactData", ContactListEntity::class.java, ContactListEntity())
        noticeInfo = contactListEntity.noticeInfo
        val selectList = contactListEntity.contactList ?: mutableListOf()

        // Contacts passed in by the caller start ticked, so they count against limitCount and show
        // in the confirm bar.
        if(selectList.size > 0){
            selectList.forEach { selectedItem ->
                selectedItem.isSelect = true
            }
        }

        setSelectedContacts(selectList)
        // Shows the pre-ticked contacts at once, before the first page arrives.
        updateContacts(mutableListOf())

        // The add header is only added when the add-contact permission is enabled; otherwise
        // headerItemContainer stays null and headerHeight stays 0.
        if (PermissionsManage.getInstance().getContactManagePermission().isEnableAdd) {
            adapter.addHeaderView(addHeaderView())
        }
        // Heights are read in post callbacks because views have no size until layout; listHeight
        // excludes 56 dp taken by other content in the container.
        headerItemContainer?.post {
            headerHeight = headerItemContainer?.height ?: 0
        }
        binding.llContactView.apply {
            post {
                listHeight = this.height - dpToPx(56f)
            }
        }
        updateEmptyState()
        //Refresh
        onRefresh()
    }

    override fun initEvent() {
        super.initEvent()
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        llDialog.visibility = GONE
        binding.etName.hint = formatResWithRes(R.string.Search_1_x, R.string.Name)
        binding.etName.bindClearButton({
            onSearchTextChanged(it)
        }, false, binding.ivNameDelete)

        binding.tvConfirm.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                confirmSelection()
            }
        }

        //空数据初始化
        adapter.setNewData(mutableListOf())
    }

    /**
     * Each change of the search text reloads page 1; the query itself is read from etName inside
     * loadContacts.
     */
    private fun onSearchTextChanged(name: String) {
        llDialog.visibility = VISIBLE
        currentPage = 1
        loadContacts(false, true)
    }

    /**
     * Handles the contact edit screen's result. A returned contact with an ID replaces the row at
     * its position, or is added at the top when the position is -1 or out of range. Any other
     * result with resultCode 1 reloads the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val contact = IntentExtras.getObject(data, "selectContact", ContactEntity::class.java, null)
        if (contact?.ID.isNotEmptyText()) {
            val position = data.getInt("position", -1)
            val datas = adapter.data
            // An edited or new contact starts ticked only if the limit is not reached; with
            // limitCount 5 and five ticked, it comes back unticked.
            contact!!.isSelect = selectedList.size < limitCount
            if(datas.size > 0){
                // Deselect the returned contact if its phone number is already selected in another row
                for ((index, datasItem) in datas.withIndex()) {
                    // Only the number is compared here, not the country code, and the row being
                    // replaced is skipped so a contact does not clash with its own old copy.
                    if (index != position){
                        if(datasItem.isSelect && datasItem.mobile.equals2(contact.mobile)){
                            contact.isSelect = false
                        }
                    }
                }

            }
            // If priority is set, change others to False
            if (contact.isHotelPriority) {
                // Only one contact may hold the hotel priority flag, so it is cleared on all
                // existing rows before the returned contact is stored.
                datas.forEach {
                    it.isHotelPriority = false
                }
            }
            if (position in 0 until datas.size) {
                datas[position] = contact
            } else {
                datas.add(0, contact)
            }
            adapter.setNewData(datas)
            refreshSelectedContacts()
        } else {
            // No contact came back; resultCode 1 triggers a full reload.
            if (resultCode == 1) {
                onRefresh()
            }
        }
    }

    override fun onLoadMore() {
        loadContacts(true)
    }

    /**
     * The swipe spinner is stopped at once; progress is shown by loadContacts instead.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = false
        loadContacts(false)
    }

    /**
     * Builds the list as ticked contacts first, then on load more the rows already shown, then the
     * new page. It keeps the first item per ID, so a ticked copy wins over the server's copy of
     * the same contact. Items whose ID is null share one key, so only the first of them is kept.
     */
    private fun updateContacts(contactList: List<ContactEntity>?, pageIndex: Int = currentPage, isLoadMore: Boolean = false) {
        currentPage = pageIndex
        contactList?.forEach {
            it.setNotice(noticeInfo)
        }
        val processedList: MutableList<ContactEntity> = ArrayList()
        // First add the selected data
        processedList.addAll(selectedList)
        //Add existing data
        if (isLoadMore) {
            // The existing rows are only kept on load more; a refresh or search drops them and
            // keeps only the ticked contacts.
            processedList.addAll(adapter.data)
            adapter.loadMoreModule.loadMoreComplete()
        }
        //Add list data
        processedList.addAll(contactList ?: mutableListOf())

        //Deduplicate data based on id
        val seenIds: MutableSet<String?> = HashSet()
        val finalList: MutableList<ContactEntity> = ArrayList()
        for (item in processedList) {
            if (seenIds.add(item.ID)) {
                finalList.add(item)
            }
        }

        adapter.setNewData(finalList)

        // A page shorter than 20, or a null page, ends paging; e.g. 13 results mean no more pages,
        // while exactly 20 leaves load more on.
        if (contactList?.size != 20 && adapter.data.size > 0) {
            adapter.loadMoreModule.loadMoreEnd()
        }
        adapter.isUseEmpty = true
        updateEmptyState()

        //Since the data has been refreshed and re-rendered, the selection list needs to be refilled.
        setSelectedContacts()
    }

    /**
     * With no argument it keeps the current list and only redraws the confirm bar and its count.
     */
    private fun setSelectedContacts(selectList: List<ContactEntity>? = selectedList) {
        this.selectedList = selectList ?: mutableListOf()
        binding.llConfirm.visibility = if (selectedList.size > 0) VISIBLE else GONE
        binding.tvConfirm.text = formatResWithNumber(R.string.ConfirmSelectedTraveler_x, selectedList.size)
    }

    /**
     * Collects every row whose isSelect is set, in adapter order, and makes that the selection.
     */
    private fun refreshSelectedContacts() {
        val tempList: MutableList<ContactEntity> = mutableListOf()
        val contactList = adapter.data
        contactList.forEach {
            if (it.isSelect) {
                tempList.add(it)
            }
        }
        setSelectedContacts(tempList)
    }

    /**
     * Stops at the first ticked contact that needs SMS but has no phone number, or needs email but
     * has none, and names it in a toast. Only when all pass is the list returned.
     */
    private fun confirmSelection() {
        for (contact in selectedList) {
            if (contact.mobile.isEmptyText() && contact.needSms()) {
                ToastUtils.showToast(formatResWithString(R.string.PleaseEnterPhoneNumber_x, contact.name))
                return
            }
            if (contact.email.isEmptyText() && contact.needEmail()) {
                ToastUtils.showToast(formatResWithString(R.string.PleaseFillInEmail_x, contact.name))
                return
            }
        }
        val intent = Intent()
        // The caller receives the ticked contacts under selectContactList, with businessType as
        // the result code.
        intent.putExtra("selectContactList", selectedList as Serializable?)
        setResult(resultCodeValue, intent)
        finish()
    }

    /**
     * Restyles the header container after each data change: fully rounded when the list is empty,
     * top corners only when rows follow.
     */
    private fun updateEmptyState() {
        val datas = adapter.data
        headerItemContainer?.setBackgroundResource(
            if (datas.size == 0) R.drawable.bg_white_default_hs else WidgetR.drawable.bg_white_top_hs
        )
        headerItemContainer?.let {
            // The add header is hidden while a search term is entered and shown again when the
            // field is empty.
            it.visibility = if (binding.etName.text.toString().isEmptyText()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        adapter.emptyLayout?.layoutParams?.apply {
            height = listHeight - headerHeight
        }
        nullView.showRetry()
    }
}
