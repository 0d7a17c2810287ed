/*
 * Shows a paged, searchable list of staff or non-staff travellers, with a second tab of pending
 * invitations that can be approved or rejected. The presenter answers queries through the View
 * callbacks below. Each success sets pageIndex, which the next load-more request sends back. Item
 * taps, the top-bar button and tab switches open detail, booking or invitation screens, or refetch
 * the list. Every refresh reloads a nickname-display setting, and later row binding reads that
 * flag along with isInvite and staffType.
 */
package com.module.unit.manage.business.company.staff

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.api.service.geInitSetting
import com.base.app.core.model.entity.manage.InitStaffDetailsEntity
import com.base.app.core.model.entity.InviteInfoEntity
import com.base.app.core.model.entity.manage.StaffEntity
import com.base.app.core.model.entity.manage.StaffResult
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.app.core.util.view.ViewBuild
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.ToastUtils
import com.jakewharton.rxbinding4.widget.textChanges
import com.module.unit.common.widget.popup.AddStaffPopup
import com.module.unit.manage.R
import com.module.unit.manage.databinding.MActyListStaffBinding
import com.module.unit.melvelin.business.mine.StaffInvitationActivity
import com.module.unit.manage.mvp.contract.StaffManageContract
import com.module.unit.manage.mvp.presenter.StaffManagePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class StaffListActivity :
    BaseMvpActy<MActyListStaffBinding, StaffManagePresenter>(R.layout.m_acty_list_staff),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, StaffManageContract.View {
    /**
     * Loading indicator shown while a typed search is in flight and hidden by both query
     * callbacks.
     */
    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)
    /**
     * Read from the launching intent in initData, defaulting to 0; it picks the title and whether
     * the tabs are shown, and it is passed to every query and detail screen.
     */
    private var staffType: Int = 0
    /**
     * True while the second tab is selected; it stays false when the tabs are hidden.
     */
    private var isInvite: Boolean = false
    /**
     * Page to send on the next load-more; it is reset to 1 before each fresh query and overwritten
     * by whatever index queryTravelerSuccess receives.
     */
    private var pageIndex: Int = 0
    private var isDisplayNickName: Boolean = false
    /**
     * Kept from the last response that carried credential types, so a response without them leaves
     * the earlier list in place.
     */
    private var supportCredentialTypes: List<CredentialEntity>? = null

    /**
     * Created on first access, and that first access also configures the RecyclerView and attaches
     * this adapter to it.
     */
    private val staffAdapter: StaffAdapter by lazy {
        StaffAdapter(mutableListOf()).apply {
            headerWithEmptyEnable = true
            setEmptyView(
                ViewBuild.buildEmpltyView(
                    this@StaffListActivity.context2,
                    resources.getString(com.base.app.core.R.string.NoData)
                )
            )
            // Keeps the empty view hidden until the first successful query, so an empty screen
            // does not flash "no data" before results arrive.
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@StaffListActivity)
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                hideKeyboard()
                val id = view.id
                val item = adapter.getItem(position) as StaffEntity?
                item?.run {
                    when (id) {
                        // The second argument selects approve (1) or reject (2);
                        // inviteApproveSuccess refreshes on success or shows a toast on failure.
                        R.id.tv_pass -> mPresenter.inviteApprove(this, 1)
                        R.id.tv_reject -> mPresenter.inviteApprove(this, 2)
                        R.id.tv_view_book -> {
                            val intent = Intent(this@StaffListActivity.context2, ViewOrBookActivity::class.java)
                            intent.putExtra("employeeUpId", this.id)
                            startActivity(intent)
                        }
                        else -> {
                            // Reuses the incoming intent to open the staff details page
                            val intent = intent
                            // getIntent() returns the same object on every call, so extras written
                            // here and in the top-bar handler build up on that single intent.
                            intent.setClass(this@StaffListActivity.context2, StaffDetailsActivity::class.java)
                            intent.putExtra("staffId", item.id)
                            intent.putExtra("staffType", staffType)
                            intent.putExtra(
                                "initStaffDetails",
                                InitStaffDetailsEntity(
                                    isDisplayNickName,
                                    item,
                                    supportCredentialTypes
                                )
                            )
                            // Request code 100; onActivityResult refreshes for any request code
                            // unless the result explicitly sets needBackRefresh to false.
                            startActivityForResult(intent, 100)
                        }
                    }
                }


            }

            binding.rvStaff.run {
                layoutManager = LinearLayoutManager(this@StaffListActivity.context2)
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = this@apply
            }
        }
    }

    override fun createBinding(): MActyListStaffBinding {
        return MActyListStaffBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): StaffManagePresenter {
        return StaffManagePresenter()
    }

    /**
     * Wires refresh, the top-bar add button, the tab switch and the debounced name search; the
     * first query itself comes from initData.
     */
    override fun initEvent() {
        super.initEvent()
        llDialog.visibility = View.GONE
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        binding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        binding.topBarContainer.setRightClickListener(View.OnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@OnClickListener
            // For staffType 1 the details screen opens straight away in create mode (empty
            // staffId); otherwise a popup offers either adding a staff member or inviting one.
            if (staffType == 1) {
                val intent = intent
                intent.setClass(context, StaffDetailsActivity::class.java)
                intent.putExtra("staffId", "")
                intent.putExtra("staffType", staffType)
                intent.putExtra(
                    "initStaffDetails",
                    InitStaffDetailsEntity(
                        isDisplayNickName,
                        null,
                        supportCredentialTypes
                    )
                )
                startActivityForResult(intent, 100)
            } else {
                AddStaffPopup(context as Activity?).setClickListener(object :
                    AddStaffPopup.DialogClickListener {
                    override fun addStaff() {
                        val intent = intent
                        intent.setClass(context, StaffDetailsActivity::class.java)
                        intent.putExtra("staffId", "")
                        intent.putExtra("staffType", staffType)
                        startActivityForResult(intent, 100)
                    }

                    override fun invitaionStaff() {
                        val intent = Intent(context, StaffInvitationActivity::class.java)
                        startActivity(intent)
                    }
                }).build(binding.topBarContainer.rightImgView)
            }
        })
        // Clearing the data first stops rows from the previous tab showing while the new tab's
        // query runs.
        binding.tlTabs.setonTabSelected { tab ->
            isInvite = tab.position == 1
            staffAdapter.setNewData(mutableListOf())
            onRefresh()
        }
        // Both tab counts start as "-" and are filled in by the count and query callbacks.
        binding.tlTabs.setTabText(
            0,
            ResUtils.getStrX(com.base.app.core.R.string.ExistingStaff_x, "-")
        )
        binding.tlTabs.setTabText(
            1,
            ResUtils.getStrX(com.base.app.core.R.string.Pending_x, "-")
        )
        // Searches by name once typing pauses
        binding.etName.run {
            // skip(1) discards the first value, before the debounce: the text already present when
            // the subscription starts, so setup does not fire a second query on top of initData's
            // refresh.
            addSubscribe(
                (binding.etName).textChanges()
                    .skip(1)
                    .debounce(600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map<String> { charSequence -> charSequence.toString() }
                    .subscribe { v ->
                        llDialog.visibility = View.VISIBLE
                        // A new search always restarts at page 1 and replaces the list, because
                        // isLoadMore is false. Unlike onRefresh, this call passes true as the last
                        // argument.
                        pageIndex = 1
                        mPresenter.queryTraveler(
                            isInvite,
                            staffType,
                            1,
                            v?.trim()?.toString() ?: "",
                            false,
                            true
                        )
                    }
            )
        }

    }

    /**
     * staffType must be read before onRefresh, since the refresh query and the tab visibility both
     * depend on it.
     */
    override fun initData() {
        staffType = intent.getIntExtra("staffType", 0)
        binding.topBarContainer.setTitle(
            ResUtils.getStrX(
                com.base.app.core.R.string.Manage_x,
                ResUtils.getStr(if (staffType == 0) com.base.app.core.R.string.Staff else com.base.app.core.R.string.NonStaff)
            )
        )
        binding.tlTabs.visibility = if (staffType == 0) View.VISIBLE else View.GONE
        onRefresh()
    }

    /**
     * Hides the pull-to-refresh spinner at once rather than waiting for the response. It also
     * reloads the display setting, requeries page 1 with the current search text and updates the
     * pending count.
     */
    override fun onRefresh() {
        geInitSetting()
        binding.refreshLayout.isRefreshing = false
        pageIndex = 1
        mPresenter.queryTraveler(isInvite, staffType, 1, ResUtils.getText(binding.etName), false, false)
        mPresenter.getInviteApproveCount()
    }

    /**
     * Uses the current search text and the page index stored by the last success, so the presenter
     * decides how the page advances.
     */
    override fun onLoadMore() {
        mPresenter.queryTraveler(
            isInvite,
            staffType,
            pageIndex,
            ResUtils.getText(binding.etName),
            true,
            false
        )
    }

    /**
     * Fetches common settings only to read the nickname flag, then rebinds all rows so convert
     * sees the new value. On failure the flag keeps its previous value.
     */
    private fun geInitSetting() {
        retrofit<SettingEntity> {
            api {
                NetHelper.getInstance().apiKt().geInitSetting()
            }
            onSuccess {
                isDisplayNickName = it.resultData?.commonSettings?.isDisplayNickName ?: false
                staffAdapter.notifyDataSetChanged()
            }
            onFailed { throwable, isParseError -> }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing result intent, or one without the needBackRefresh extra, still triggers a
        // refresh, because the default is true.
        if (data == null || data.getBooleanExtra("needBackRefresh", true)) {
            onRefresh()
        }
    }

    override fun queryTravelerSuccess(
        staffResult: StaffResult?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        llDialog.visibility = View.GONE
        // Stores the page index reported by the presenter, which the next onLoadMore sends back.
        this.pageIndex = pageIndex
        if (staffResult?.supportCredentialTypes != null) {
            supportCredentialTypes = staffResult.supportCredentialTypes
        }
        staffResult?.let { staffResult ->
            val list = mutableListOf<StaffEntity>()
            // On load-more the existing rows are kept and the new page is appended; otherwise the
            // new page replaces them.
            if (isLoadMore) {
                list.addAll(staffAdapter.data)
                staffAdapter.loadMoreModule.loadMoreComplete()
            }
            list.addAll(staffResult.employees)
            // Merges pages and drops entries with a repeated staff ID
            addSubscribe(
                Observable.fromIterable(list)
                    .distinct { staff ->
                        staff.id
                    }
                    .toList()
                    .subscribe { t: MutableList<StaffEntity>? ->
                        staffAdapter.setNewData(
                            t
                        )
                    }
            )
            // A page with a size other than 20 marks the end of paging. For example, 13 employees
            // with a non-empty list calls loadMoreEnd; an empty result with no rows does not.
            if (staffResult.employees.size != 20 && staffAdapter.data.size > 0) {
                staffAdapter.loadMoreModule.loadMoreEnd()
            }
            // From now on an empty result shows the "no data" view.
            staffAdapter.isUseEmpty = true
            // Only the currently selected tab's label gets the total count; the pending tab is
            // also updated by getInviteApproveCountSuccess.
            binding.tlTabs.setTabText(
                if (isInvite) 1 else 0,
                ResUtils.getIntX(
                    if (isInvite) com.base.app.core.R.string.Pending_x else com.base.app.core.R.string.ExistingStaff_x,
                    staffResult.totalCount
                )
            )
        }

    }

    /**
     * Only a failed load-more changes the load-more footer; a failed first-page query leaves the
     * current rows as they are.
     */
    override fun queryTravelerFailed(isLoadMore: Boolean) {
        binding.rvStaff.visibility = View.VISIBLE
        llDialog.visibility = View.GONE

        if (isLoadMore) {
            staffAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Opens the invitation screen with whatever invite info the presenter supplies, which may be
     * null.
     */
    override fun getInviteInfo(inviteInfo: InviteInfoEntity?) {
        val intent = Intent(context, StaffInvitationActivity::class.java)
        intent.putExtra("InvitationInfo", inviteInfo)
        startActivity(intent)
    }

    override fun inviteApproveSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            onRefresh()
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.ApprovalFail)
        }
    }

    /**
     * Sets the pending tab's label even when the tabs are hidden, that is, when staffType is not
     * 0.
     */
    override fun getInviteApproveCountSuccess(approveCount: Int) {
        binding.tlTabs.setTabText(
            1,
            ResUtils.getIntX(com.base.app.core.R.string.Pending_x, approveCount)
        )
    }

    /**
     * Declared as an inner class so convert can read the activity's isInvite, staffType and
     * isDisplayNickName at bind time.
     */
    inner class StaffAdapter(data: MutableList<StaffEntity>) :
        LoadMoreAdapter<StaffEntity, BaseViewHolder>(
            R.layout.m_adapter_staff_manager_item, data
        ) {
        init {
            // Registers the views whose taps reach the item-child click listener; tv_edit has no
            // case of its own there and falls to the branch that opens the details screen.
            addChildClickViewIds(
                R.id.tv_pass,
                R.id.tv_reject,
                R.id.tv_view_book,
                R.id.tv_edit
            )
        }

        /**
         * Fills one row from a StaffEntity. The action buttons' visibility depends on the flags
         * current at bind time, so the clear-and-refetch on a tab switch rebinds every row with
         * the right buttons.
         */
        override fun convert(holder: BaseViewHolder, item: StaffEntity) {
            holder.setText(R.id.tv_name, item.fullName)
                .setText(
                    R.id.tv_nick_name,
                    ResUtils.getStr(com.base.app.core.R.string.NickName) + " " + item.nickName
                )
                .setGone(
                    R.id.tv_nick_name,
                    StrUtil.isNotEmpty(item.nickName) && isDisplayNickName
                )
                .setGone(
                    R.id.tv_phone,
                    StrUtil.isNotEmpty(item.mobile)
                )
                .setText(
                    R.id.tv_phone, StrUtil.appendTo(
                        ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber),
                        " ",
                        item.displayMobile
                    )
                )
                .setGone(
                    R.id.tv_email,
                    StrUtil.isNotEmpty(item.email)
                )
                .setText(
                    R.id.tv_email,
                    StrUtil.appendTo(
                        ResUtils.getStr(com.base.app.core.R.string.Email),
                        " ",
                        item.email
                    )
                )
                .setText(
                    R.id.tv_invitee,
                    ResUtils.subColon(com.base.app.core.R.string.Invitee, item.inviterName)
                )
                .setGone(
                    R.id.tv_invitee,
                    StrUtil.isNotEmpty(item.inviterName)
                )
                .setGone(
                    R.id.tv_pass,
                    isInvite
                )
                .setGone(
                    R.id.tv_reject,
                    isInvite
                )
                .setGone(
                    R.id.tv_view_book,
                    staffType == 0 && !isInvite
                )
                .setGone(
                    R.id.tv_edit,
                    !isInvite
                )

        }
    }

}
