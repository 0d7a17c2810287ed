/*
 * Shows a paged, searchable list of contacts from the server, lets the user tick contacts up to a
 * limit, and returns the ticked ones to the caller. The intent supplies the preselected contacts,
 * the limit and a result code. initData marks the preselected contacts as selected, adds an
 * add-contact header when a stored permission allows it, and then loads the first page.
 * getDefaultContacts sends the name filter, page index and page size 20, and initContactInfo
 * merges the selected contacts, the existing rows on load-more and the new page, dropping
 * duplicate IDs. After every toggle or edit, selectContactList is rebuilt from the adapter rows,
 * and confirm checks it before finishing.
 */
package com.module.unit.common.business.contact

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.permissions.manage.ContactManagePermissionEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.configlayer.constant.HsConstant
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
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.R
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.databinding.UActyContactListBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * 联系人列表
 */
class ContactListActivity : BaseActy<UActyContactListBinding>(R.layout.u_acty_contact_list), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Page to request: set to 1 for refresh and search, and incremented only by load-more, so it
     * stays 0 until the first request.
     */
    var pageIndex = 0
    /**
     * Read from the intent with a default of -1; it is passed to the edit screen and also used as
     * the result code in setResult.
     */
    private var businessType = 0 //回传类型
    /**
     * Defaults to 5 when the intent lacks it; new selections are refused once selectContactList
     * reaches this size.
     */
    private var limitCount = 0 //限制人数
    val llDialog by bindView<LinearLayout>(R.id.ll_dialog)
    /**
     * Shares entity objects with the adapter rows and is always placed first when the list is
     * rebuilt, so selected contacts lead the list.
     */
    private var selectContactList: MutableList<ContactEntity>? = null
    /**
     * Copied onto every loaded contact and onto each new contact through setNotice.
     */
    private var configureNoticeInfo: ConfigureNoticeInfo? = null //账户通知配置

    override fun createBinding(): UActyContactListBinding {
        return UActyContactListBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        // Search overlay; the search subscriber shows it, and both the success and failure
        // callbacks hide it.
        llDialog.visibility = View.GONE
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBarContainer.setRightClickListener { confirm() }

        //联系人列表
        contactAdapter.setNewData(ArrayList())

        //搜索联系人
        addSubscribe((binding.etName).textChanges()
                .skip(1)//忽略第一条
                .debounce(600, TimeUnit.MILLISECONDS)// 定时器
                .observeOn(AndroidSchedulers.mainThread())// 线程切换
                .map { it.toString() }
                .subscribe {
                    // The skip above drops the current text that textChanges emits on
                    // subscribe, so only real edits, at least 600 ms after the last keystroke,
                    // trigger a search.
                    llDialog.visibility = View.VISIBLE
                    // A search resets pageIndex to 1 and skips the loading dialog; the current box
                    // text is sent as the Name filter.
                    getDefaultContacts(isLoadMore = false, isSearch = true)
                })
    }

    override fun initData() {
        intent.apply {
            businessType = getIntExtra("businessType", -1)
            limitCount = getIntExtra("limitCount", 5)
            // The null check below still guards against the helper returning null despite the
            // empty default.
            selectContactList = IntentHelper.getSerializableExtra(this, "selectContactList", ArrayList())
            if (selectContactList == null) {
                selectContactList = ArrayList()
            }
            configureNoticeInfo = ConfigureNoticeInfo()
            if (hasExtra("configureNoticeInfo")) {
                // If the extra exists but holds null, this falls back to a fresh
                // ConfigureNoticeInfo.
                configureNoticeInfo = getSerializableExtra("configureNoticeInfo") as ConfigureNoticeInfo? ?: ConfigureNoticeInfo()
            }
        }
        selectContactList?.apply {
            if (size > 0) {
                // Preselected contacts start checked, so they show as ticked and count toward
                // limitCount.
                for (i in indices) {
                    this[i].isSelect = true
                }
            }
        }
        //初始化联系人
        initContactInfo(ArrayList(), false)

        //添加新增联系人入口
        val permissionEntity = SPUtil.get("ContactManagePermission", ContactManagePermissionEntity())
        // The header is added only when the stored permission entity exists and isEnableAdd is
        // true.
        if (permissionEntity != null && permissionEntity.isEnableAdd) {
            contactAdapter.addHeaderView(buildViewAdd())
        }
        // Loads page 1 with the loading dialog shown.
        onRefresh()
    }

    /**
     * 构建头部View
     */
    private fun buildViewAdd(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_add_head, null)
        val llAdd = view.findViewById<LinearLayout>(R.id.ll_add)
        val llImport = view.findViewById<LinearLayout>(R.id.ll_import)
        // The import row is hidden, so only the add row shows in the header.
        llImport.visibility = View.GONE
        llAdd.setOnClickListener {
            val newContact = ContactEntity()
            newContact.mobileCountryCode = "+86" //国家电话区号
            newContact.setNotice(configureNoticeInfo) //新增联系人,默认赋值账户接收通知设置
            // Position -1 makes onActivityResult treat the result as a row it cannot place, so it
            // reloads the list instead of replacing a row.
            CRouterCenter.toContactEditDetails(context as Activity, businessType, newContact, -1)
        }
        //导入联系人
        llImport.setOnClickListener {
            startActivityForResult(Intent(context, ContactHandleActivity::class.java), HsConstant.CONTACT_DETAILS_CODE)
        }
        return view
    }

    //联系人列表适配器
    val contactAdapter: ContactAdapter by lazy {
        val contactAdapter = ContactAdapter(ArrayList())
        // Lets the add header stay visible together with the empty view when there are no rows.
        contactAdapter.headerWithEmptyEnable = true
        val view = ViewBuild.buildEmpltyView(context!!, ResUtils.getStr(com.base.app.core.R.string.NoData))
        contactAdapter.setEmptyView(view)
        //关于防止重复加载更多，请用 'loadMoreModule'
        contactAdapter.loadMoreModule.setOnLoadMoreListener(this)
        contactAdapter.setOnItemClickListener { _, _, position ->
            val contact = contactAdapter.getItem(position)
            //如果已经存在相同的手机号，则不能添加
            if (selectContactList != null && selectContactList!!.size > 0) {
                for (contact1 in selectContactList!!) { //已经选择的联系人
                    // A blank country code counts as +86 on both sides, so a contact with an empty
                    // code and mobile 123 matches a selected one with +86 and mobile 123.
                    val countryCode = if (StrUtil.isNotEmpty(contact?.mobileCountryCode)) contact?.mobileCountryCode else "+86"
                    val countryCode1 = if (StrUtil.isNotEmpty(contact1.mobileCountryCode)) contact1.mobileCountryCode else "+86"
                    // Checked only when the tapped contact is not selected, so deselecting is
                    // never blocked by this check.
                    if (contact != null && !contact.isSelect && StrUtil.isNotEmpty(contact.mobile) && StrUtil.equals(contact.mobile, contact1.mobile) && StrUtil.equals(countryCode, countryCode1)) {
                        ToastUtils.showShort(com.base.app.core.R.string.AContactAlreadyExistsWithTheSamePhoneNumber)
                        return@setOnItemClickListener
                    }
                }
            }

            //已达到限制人数
            if (contact != null && !contact.isSelect && selectContactList != null && selectContactList!!.size >= limitCount) {
                ToastUtils.showShort(ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, limitCount, ResUtils.getStr(com.base.app.core.R.string.Contacts)))
                return@setOnItemClickListener
            }

            //切换选中状态
            contact?.toggleSelect()
            // Redraws every row so the checkboxes match isSelect.
            contactAdapter.notifyDataSetChanged()

            //保存已经选中的数据
            selectContactList = ArrayList()
            contactAdapter.data.apply {
                if (this.isNotEmpty()) {
                    for (contactTmp in this) {
                        if (contactTmp.isSelect) {
                            selectContactList?.add(contactTmp)
                        }
                    }
                }
            }
        }
        // The edit icon (rl_edit) opens the edit screen with the row position so the result can
        // replace that row.
        contactAdapter.setOnItemChildClickListener { _, _, position -> //编辑联系人
            val contact = contactAdapter.getItem(position)
            CRouterCenter.toContactEditDetails(context as Activity, businessType, contact, position)
        }
        // The lazy block also attaches the RecyclerView, so the first access in initEvent wires up
        // the list.
        binding.rvContact.layoutManager = LinearLayoutManager(context)
        binding.rvContact.setHasFixedSize(true)
        binding.rvContact.isNestedScrollingEnabled = false
        binding.rvContact.adapter = contactAdapter
        contactAdapter
    }

    //确定数据，返回上一个界面赋值等、
    private fun confirm() {
        if (selectContactList == null) {
            selectContactList = ArrayList()
        }
        for (contactEntity in selectContactList!!) {
            // Each selected contact is checked in turn; the first one missing a mobile that
            // needSms requires, or an email that needEmail requires, stops confirmation with a
            // toast naming that contact.
            if (StrUtil.isEmpty(contactEntity.mobile) && contactEntity.needSms()) {
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseEnterPhoneNumber_x, contactEntity.name))
                return
            } else if (StrUtil.isEmpty(contactEntity.email) && contactEntity.needEmail()) {
                ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFillInEmail_x, contactEntity.name))
                return
            }
        }

        val intent = Intent()
        intent.putExtra("selectContactList", selectContactList as Serializable?)
        // businessType, not RESULT_OK, is the result code, so the caller must compare against the
        // value it sent.
        setResult(businessType, intent)
        finish()
    }

    //编辑联系人,返回结果
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //修改后的联系人
        val selectContact = IntentHelper.getSerializableExtra(data, "selectContact", ContactEntity())
        if (selectContact != null) {
            val position = IntentHelper.getInt(data, "position", -1)
            val data = contactAdapter.data
            // A valid position means an existing row was edited and is replaced in place; any
            // other position, such as -1 for a new contact, triggers a reload.
            if (position in 0 until data.size) {
                //如果选中,查询其余联系人是否存在相同的手机号
                if (selectContact.isSelect && data.size > 0) {
                    for ((index, contact) in data.withIndex()) {
                        if (index == position) {
                            continue
                        }
                        if (contact.isSelect && StrUtil.isNotEmpty(selectContact.mobile) && StrUtil.equals(contact.mobile, selectContact.mobile)) {
                            selectContact.isSelect = false
                            break
                        }
                    }
                }
                // The returned object replaces the row, so the old entity leaves both the list and
                // the selection.
                data[position] = selectContact
                //重新计算选择的联系人
                selectContactList = ArrayList()
                data.apply {
                    if (this.isNotEmpty()) {
                        for (contactTmp in this) {
                            if (contactTmp.isSelect) {
                                selectContactList?.add(contactTmp)
                            }
                        }
                    }
                }
            } else {
                //编辑联系人后，重新请求数据
                onRefresh()
            }
            contactAdapter.setNewData(data)
        } else {
            if (resultCode == 1) {
                //重新请求数据
                onRefresh()
            }
        }
    }

    override fun onRefresh() {
        //刷新
        binding.refreshLayout.isRefreshing = false
        getDefaultContacts(isLoadMore = false, isSearch = false)
    }

    override fun onLoadMore() {
        //加载更多
        getDefaultContacts(isLoadMore = true, isSearch = false)
    }

    /**
     * 查询默认的联系人
     * @param isLoadMore 是否加载更多
     * @param isSearch 是搜索
     */
    private fun getDefaultContacts(isLoadMore: Boolean, isSearch: Boolean) {
        // Only a plain refresh shows the loading dialog; search uses llDialog and load-more uses
        // the adapter footer.
        if (!isLoadMore && !isSearch) showLoading(true)
        // For example, a refresh sends page 1, two load-mores then send pages 2 and 3, and any
        // search returns to page 1.
        if (!isSearch && isLoadMore) {
            ++pageIndex
        } else { //从第一页开始
            pageIndex = 1
        }
        retrofit<List<ContactEntity>> {
            api {
                val map = mutableMapOf<String, Any>()
                // The search box text filters refresh and load-more requests too, not only
                // searches.
                map["Name"] = binding.etName.text.toString().trim()
                map["PageIndex"] = pageIndex
                // Must stay equal to the 20 that initContactInfo compares against to decide when
                // paging ends.
                map["PageSize"] = 20
                NetHelper.getInstance().apiKt().getDefaultContacts(HsUtil.getRequestBody(map))
            }
            onSuccess {
                hideLoading()
                llDialog.visibility = View.GONE
                binding.rvContact.visibility = View.VISIBLE
                //获取联系人，初始化联系人列表
                initContactInfo(it.resultData, isLoadMore)
            }
            onFailed { e, _ ->
                hideLoading()
                llDialog.visibility = View.GONE
                binding.rvContact.visibility = View.VISIBLE
                if (isLoadMore) {
                    // Puts the footer into its failed state so a further load-more can be
                    // attempted.
                    contactAdapter.loadMoreModule.loadMoreFail()
                }
                ToastUtils.showShort(e.message)
            }
        }
    }

    /**
     * 加载联系人,默认选中的联系人在最前面
     * @param isLoadMore 是否加载更多
     */
    fun initContactInfo(contacts: List<ContactEntity>?, isLoadMore: Boolean) {
        contacts?.apply {
            //重新赋值其通知配置
            if (size > 0) {
                for (contactEntity in this) {
                    // Overwrites each incoming contact's notice settings with the account
                    // configuration.
                    contactEntity.setNotice(configureNoticeInfo)
                }
            }
        }

        //重新设置信息
        val contactList = ArrayList<ContactEntity>()
        selectContactList?.apply { contactList.addAll(this) }
        if (isLoadMore) { //加载更多
            // On load-more the existing rows follow the selected ones and the new page goes last;
            // on refresh the old unselected rows are dropped.
            contactList.addAll(contactAdapter.data)
            contactAdapter.loadMoreModule.loadMoreComplete()
        }

        //自动选择记录下的的联系人，有时会重复，需要进行去重操作
        contacts?.apply {
            contactList.addAll(this)
        }

        // distinct keeps the first entity for each ID, so a selected contact wins over the
        // server's copy with the same ID and stays checked; every ID must be non-null or the !!
        // throws. With no scheduler, this runs synchronously, so the adapter is updated before the
        // check below.
        addSubscribe(Observable.fromIterable(contactList).distinct { it.ID!! }
            .toList().subscribe {
                contactAdapter.isUseEmpty = true
                contactAdapter.setNewData(it)
            })
        // A page with fewer than 20 items, or null, ends load-more while rows exist; for example,
        // 12 items ends it, but exactly 20 leaves it enabled for one more request.
        if ((contacts == null || contacts.size != 20) && contactAdapter.data.size > 0)
            contactAdapter.loadMoreModule.loadMoreEnd(false) //禁用加载更多
    }

    /**
     * Registers rl_edit as a child click view so the edit listener fires separately from the row
     * click that toggles selection.
     */
    inner class ContactAdapter(data: MutableList<ContactEntity>) :
        LoadMoreAdapter<ContactEntity, BaseViewHolder>(R.layout.u_adapter_contact_list_item, data) {
        init {
            addChildClickViewIds(R.id.rl_edit)
        }

        override fun convert(
            holder: BaseViewHolder, item: ContactEntity) {
            // Phone and email are masked through CodeUtil, with the Unfilled text shown when a
            // value is missing; tv_default is hidden when isDefault is true.
            holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_phone,
                    StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber), " ", CodeUtil.phoneMaskCode(item.mobileCountryCode, item.mobile, ResUtils.getStr(com.base.app.core.R.string.Unfilled))))
                .setText(R.id.tv_email,
                    StrUtil.appendTo(ResUtils.getStr(com.base.app.core.R.string.Email), " ", CodeUtil.emailMask(item.email, ResUtils.getStr(com.base.app.core.R.string.Unfilled))))
                .setGone(R.id.tv_default, item.isDefault)
            val checkBox: CheckBox = holder.getView(R.id.cb_select)
            // The checkbox only reflects isSelect; toggling happens in the row click listener.
            checkBox.setChecked(item.isSelect)
        }
    }
}
