/*
 * Shows a bottom-sheet dialog that lists frequent travelers from a paged server query and lets the
 * user pick some of them, handing the picked list to selectListener on confirm. The chained
 * setters only store fields, which initData, the item click handler and queryTraveler read later;
 * build() then sets the layout and shows the dialog. Data flows from queryTraveler into
 * getTravelerSuccess, which merges the page with the current selection into travelerAdapter. Item
 * clicks and onActivityResult update both the selected flags and selectTravelerList, which is the
 * shared selection state. After each change, refreshSelectedTravel recounts adults, children and
 * babies.
 */
package com.module.unit.common.widget

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.model.manage.permissions.manage.TravelerManagePermissionEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.module.unit.common.R
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.melvelin.business.common.traveler.EmployeeHandleActivity
import com.module.unit.common.widget.dialog.flight.FlightReQueryDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * selectListener is invoked only from confirmTraveler, and only after the selection passes the
 * limitCount check for the current business type.
 */
class TravelerListOldDialog(context: Activity, private val selectListener: (List<TravelerEntity>) -> Unit) :
    BaseDialog(context, com.lib.app.core.R.style.NotFloatingTheme), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    private val topBarContainer by bindView<TitleBar>(R.id.top_bar_container)
    private val llSelectCount by bindView<LinearLayout>(R.id.ll_select_count)
    private val tvAdultCount by bindView<TextView>(R.id.tv_adult_count)
    private val tvChildrenCount by bindView<TextView>(R.id.tv_children_count)
    private val tvBabyCount by bindView<TextView>(R.id.tv_baby_count)
    private val refreshLayout by bindView<SwipeRefreshLayout>(R.id.refreshLayout)
    private val etName by bindView<EditText>(R.id.et_name)
    private val rvTraveler by bindView<RecyclerView>(R.id.rv_traveler)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)
    private val llDialog by bindView<LinearLayout>(R.id.ll_dialog)

    private var businessType = 0
    private var title = ""
    /**
     * Holds the current selection. It is replaced with a new list rather than edited in place, and
     * each page merge in getTravelerSuccess puts it first, so selected instances win over copies
     * with the same ID.
     */
    private var selectTravelerList = mutableListOf<TravelerEntity>()
    private var isSupportChildrenAndBaby = false// 边界单独处理 儿童、婴儿
    private var configureInfo: ConfigureEntity? = null// 出差预订人配置
    private var configureNoticeInfo: ConfigureNoticeInfo? = null// 提示信息配置
    private var supportCredentialTypes: List<CredentialEntity>? = null
    /**
     * With the default of 0, no unselected traveler can be added, because selectTravelerList.size
     * >= 0 always holds in the item click check.
     */
    private var limitCount = 0// 最大可选
    /**
     * For IntlHotel, getIntlHotelGuestList counts only travelers stamped with this room number, so
     * limits apply per room. For other types, the number is only stamped onto clicked or returned
     * travelers.
     */
    private var guestToRoomNo = -1// 事件，用来区分入住 几号房间
    private var departDate: String? = ""// 出行时间
    /**
     * Builds a fresh TravelerLimitEntity on every read, using "" when departDate is null, plus the
     * child and baby flags. Every passenger-type, credential, completeness and expiry check
     * receives it.
     */
    private val dateInfo get() = TravelerLimitEntity().also { it.departDate = departDate ?: ""; it.isCarryChild = isChildren; it.isCarryBaby = isBaby }
    private var isChildren = false// 儿童
    private var isBaby = false// 婴儿
    /**
     * Holds the last page that loaded successfully. getTravelerSuccess sets it, refresh and search
     * reset it to 1, and onLoadMore requests the page after it.
     */
    private var pageIndex = 0// 页码
    /**
     * -1 means unset; initData then replaces it with SPUtil.getTravelType().
     */
    private var travelType = -1// 类型

    /**
     * Call this after the setters. It stores the business type, inflates the layout and shows the
     * dialog.
     */
    fun build(businessType: Int) {
        this.businessType = businessType
        setContentView(R.layout.u_dialog_traveler_list_old)
        show()
    }

    override fun initView() {}

    fun setTitle(title: String): TravelerListOldDialog {
        this.title = title
        return this
    }

    fun setTravelerList(selectTravelerList: List<TravelerEntity>?): TravelerListOldDialog {
        // Copies the caller's list so later replacements do not touch it; null becomes an empty
        // selection.
        this.selectTravelerList = selectTravelerList?.toMutableList() ?: mutableListOf()
        return this
    }

    fun setConfigure(configureInfo: ConfigureEntity?): TravelerListOldDialog {
        this.configureInfo = configureInfo
        return this
    }

    fun setNoticeInfo(configureNoticeInfo: ConfigureNoticeInfo?): TravelerListOldDialog {
        this.configureNoticeInfo = configureNoticeInfo
        return this
    }

    fun setLimitCount(limitCount: Int): TravelerListOldDialog {
        this.limitCount = limitCount
        return this
    }

    fun setGuestToRoomNo(guestToRoomNo: Int): TravelerListOldDialog {
        this.guestToRoomNo = guestToRoomNo
        return this
    }

    fun setTravelType(travelType: Int): TravelerListOldDialog {
        this.travelType = travelType
        return this
    }

    fun setDepartDate(departDate: String?): TravelerListOldDialog {
        this.departDate = departDate
        return this
    }

    /**
     * The first flag decides whether child and baby travelers may be selected at all. The other
     * two are copied into dateInfo for every passenger check.
     */
    fun setChildrenAndBaby(isSupportChildrenAndBaby: Boolean, isChildren: Boolean, isBaby: Boolean): TravelerListOldDialog {
        this.isSupportChildrenAndBaby = isSupportChildrenAndBaby
        this.isChildren = isChildren
        this.isBaby = isBaby
        return this
    }

    override fun initEvent() {
        // llDialog acts as the loading overlay. It starts hidden and is shown by queryTraveler or
        // the search subscriber.
        llDialog.visibility = View.GONE
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // skip(1) drops the current-value emission that textChanges sends on subscription.
        // debounce waits until 600 ms pass with no typing. Because debounce emits off the main
        // thread, observeOn is needed before touching views. Each search restarts at page 1 with
        // isSearch true, so the overlay is shown here rather than in queryTraveler.
        addSubscribe(etName.textChanges().skip(1).debounce(600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).map { obj: Any -> obj.toString() }.subscribe { s: String? ->
            llDialog.visibility = View.VISIBLE
            pageIndex = 1
            queryTraveler(businessType, pageIndex, s?.trim() ?: "", false, true)
        })
        rvTraveler.layoutManager = LinearLayoutManager(context)
        rvTraveler.setHasFixedSize(true)
        rvTraveler.isNestedScrollingEnabled = false
        rvTraveler.adapter = travelerAdapter
        topBarContainer.setRightClickListener { dismiss() }
        // isFastDoubleClick wraps the confirm action to guard against repeated taps.
        tvConfirm.setOnClickListener { ClickDelayUtils.isFastDoubleClick { confirmTraveler() } }
    }

    // 选择
    private fun toSelectTraveler(traveler: TravelerEntity) {
        when {
            // For flights, a traveler failing notSupportBook with code 2 or 3 is forced
            // unselected, and a FlightReQueryDialog is built with that same code. Every other case
            // calls setSelect() with no argument.
            businessType == BusinessOptions.Flight && traveler.notSupportBook(businessType, dateInfo, 2) -> {
                traveler.setSelect(false)
                FlightReQueryDialog(getActivity()).build(2)
            }
            businessType == BusinessOptions.Flight && traveler.notSupportBook(businessType, dateInfo, 3) -> {
                traveler.setSelect(false)
                FlightReQueryDialog(getActivity()).build(3)
            }
            else -> {
                traveler.setSelect()
            }
        }
        // The room number is stamped whichever branch ran, even when the traveler ended up
        // unselected.
        traveler.setGuestToRoomNo(guestToRoomNo)
        travelerAdapter.notifyDataSetChanged()
        // Rebuilds the selection from adapter rows whose flag is set, so it always matches the
        // checked rows on screen.
        selectTravelerList = mutableListOf()
        for (traveler1 in travelerAdapter.data) {
            if (traveler1.isSelect()) selectTravelerList.add(traveler1)
        }
    }

    override fun initData() {
        if (travelType == -1)
            travelType = SPUtil.getTravelType()
        // Marks the preset travelers as selected, so they stay checked when getTravelerSuccess
        // places them at the top of the first page.
        for (travelerEntity in selectTravelerList) {
            travelerEntity.setSelect(true)
        }
        // Replaces any value from setTitle. For example, businessType 11 yields the Roomer string,
        // and an unlisted type falls back to Passenger.
        title = when (businessType) {
            1, 6, -13 -> ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)
            2, 11 -> ResUtils.getStr(com.base.app.core.R.string.Roomer)
            10, 18, 14 -> ResUtils.getStr(com.base.app.core.R.string.PassengerVehicle)
            15 -> ResUtils.getStr(com.base.app.core.R.string.Diner)
            17 -> ResUtils.getStr(com.base.app.core.R.string.Traveler)
            else -> ResUtils.getStr(com.base.app.core.R.string.Passenger)
        }
        topBarContainer.setTitle(title)
        val permissionEntity = SPUtil.get("TravelerManagePermission", TravelerManagePermissionEntity())
        // The add/import header is attached only when the stored permission allows new entries for
        // this travelType. The permission defaults to an empty entity when nothing is stored.
        if (permissionEntity?.isNew(travelType) == true)
            travelerAdapter.addHeaderView(buildViewAdd(permissionEntity))
        refreshSelectedTravel()
        // Loads page 1 through the same path as pull-to-refresh.
        onRefresh()
    }

    private fun refreshSelectedTravel() {
        // The count row is visible only for Flight with a non-empty departDate. Without a date,
        // all three counts stay 0.
        llSelectCount.visibility = if (StrUtil.isNotEmpty(departDate) && businessType == BusinessOptions.Flight) View.VISIBLE else View.GONE
        var adultCount = 0
        var childrenCount = 0
        var babyCount = 0
        if (StrUtil.isNotEmpty(departDate) && selectTravelerList.size > 0) {
            // Any passenger type other than 2 or 3 counts as an adult. For example, types 1, 2 and
            // 2 give adults 1, children 2, babies 0.
            selectTravelerList.forEach {
                when (it.getPassengerType(businessType, dateInfo)) {
                    2 -> childrenCount++
                    3 -> babyCount++
                    else -> adultCount++
                }
            }
        }
        tvAdultCount.text = adultCount.toString()
        tvChildrenCount.text = childrenCount.toString()
        tvBabyCount.text = babyCount.toString()
    }

    override fun onRefresh() {
        // The spinner stops at once. With isLoadMore and isSearch both false, queryTraveler shows
        // the llDialog overlay instead.
        refreshLayout.isRefreshing = false
        pageIndex = 1
        queryTraveler(businessType, pageIndex, ResUtils.getText(etName), false, false)
    }

    override fun onLoadMore() {
        MyLog.i("123", "上拉加载")
        // Passes the current page; queryTraveler adds 1. If pageIndex is 2, page 3 is requested,
        // and on success pageIndex becomes 3.
        queryTraveler(businessType, pageIndex, ResUtils.getText(etName), true, false)
    }

    /**确认选择的常旅客*/
    private fun confirmTraveler() {
        // For IntlHotel only the current room's guests are counted. Example: limitCount 2, with
        // two selected guests in room 1 and one in room 2, and guestToRoomNo 1. The count is 2,
        // which is not over 2, so all three travelers are passed to the listener.
        if (getIntlHotelGuestList(guestToRoomNo).size > limitCount && businessType == BusinessOptions.IntlHotel) {
            ToastUtils.showShort(ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, limitCount, title))
        } else if (selectTravelerList.size > limitCount && businessType != BusinessOptions.IntlHotel) {
            ToastUtils.showShort(ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, limitCount, title))
        } else {
            selectListener.invoke(selectTravelerList)
            dismiss()
        }
    }

    /**新增员工后回调*/
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The host activity must forward its results here. A result counts only when the request
        // code matches and the result code equals businessType.
        if (requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE && resultCode == businessType) {
            val travelerInfo = IntentHelper.getJsonExtra(data, "selectTraveler", TravelerEntity::class.java, null)
            if (travelerInfo != null) {
                val position = IntentHelper.getInt(data, "position", -1)
                // A traveler that is already selected stays eligible; otherwise there must be room
                // left. Example: limitCount 3 with 3 selected makes a new traveler unselectable.
                var isCanSelect = travelerInfo.isSelect || selectTravelerList.size < limitCount
                if (businessType == BusinessOptions.IntlHotel && !travelerInfo.isSelect) {
                    // For IntlHotel, the free slots are counted per room, and the traveler is
                    // moved to the current room.
                    isCanSelect = getIntlHotelGuestList(guestToRoomNo).size < limitCount
                    travelerInfo.setGuestToRoomNo(guestToRoomNo)
                }
                // Travelers with incomplete information are never selected here, even when there
                // is room.
                travelerInfo.setSelect(isCanSelect && !isIncompleteInformation(travelerInfo))
                val mList = travelerAdapter.data
                // A valid row position from the result replaces that row. A position of -1, as the
                // add row sends, or one out of range prepends the traveler instead.
                if (position != -1 && mList.size > position) {
                    mList[position] = travelerInfo
                } else
                    mList.add(0, travelerInfo)
                // Duplicates are removed by ID, keeping the first occurrence. Load-more is enabled
                // only when at least one full page of 20 rows is present. The selection is then
                // rebuilt from the rows' flags.
                addSubscribe(Observable.fromIterable(mList).distinct { it.getID() }.toList().subscribe { list ->
                    travelerAdapter.setNewData(list)
                    travelerAdapter.loadMoreModule.isEnableLoadMore = list.size >= 20
                    selectTravelerList = mutableListOf()
                    for (traveler in list) {
                        if (traveler.isSelect) selectTravelerList.add(traveler)
                    }
                })
                refreshSelectedTravel()
            } else {
                // When no traveler comes back, a needBackRefresh flag reloads page 1.
                if (data?.getBooleanExtra("needBackRefresh", false) == true)
                    onRefresh()
            }
        }
    }

    /*常旅客成功回调*/
    private fun getTravelerSuccess(travelerList: List<TravelerEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        // 处理返回常旅客数据
        val travelers = travelerList ?: mutableListOf()
        llDialog.visibility = View.GONE
        // Records the page that was actually requested, so the next onLoadMore continues from it.
        this.pageIndex = pageIndex
        travelers.forEach { it.setNotice(configureNoticeInfo) }
        val list = mutableListOf<TravelerEntity>()
        // 处理已选中的
        list.addAll(selectTravelerList)
        if (isLoadMore) {
            list.addAll(travelerAdapter.data)
            travelerAdapter.loadMoreModule.loadMoreComplete()
        }
        list.addAll(travelers)
        addSubscribe(Observable.fromIterable(list).distinct { it.getID() }.toList().subscribe { listAll ->
            travelerAdapter.setNewData(listAll)
            travelerAdapter.isUseEmpty = true
        })
        // A page shorter than 20 means no more data. Example: 13 new travelers end load-more, as
        // long as the adapter has rows.
        if (travelers.size < 20 && travelerAdapter.data.size > 0)
            travelerAdapter.loadMoreModule.loadMoreEnd()
        refreshSelectedTravel()
        // The adapter is created with isUseEmpty false, so the empty view appears only once a
        // response has arrived.
        travelerAdapter.isUseEmpty = true
    }

    /**
     * Builds the list header with two optional rows: add a new traveler and import staff.
     */
    private fun buildViewAdd(p: TravelerManagePermissionEntity): View {
        val headView = LayoutInflater.from(context).inflate(R.layout.u_view_add_head, null)
        val llAdd = headView.findViewById<LinearLayout>(R.id.ll_add)
        val llImport = headView.findViewById<LinearLayout>(R.id.ll_import)
        llAdd.visibility = if (p.isNewStaff(travelType)) View.VISIBLE else View.GONE
        // Opens the detail screen with a blank traveler and position -1, so the saved traveler
        // comes back through onActivityResult and is prepended. supportCredentialTypes comes from
        // the last query, so it is null before any response arrives.
        llAdd.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            val travelerInfo = TravelerEntity(supportCredentialTypes)
            travelerInfo.setNewGender(0)
            travelerInfo.setMobileCountryCode("+86")
            travelerInfo.setNotice(configureNoticeInfo)
            travelerInfo.setTravelType(travelType)
            travelerInfo.setUpType(p.getDefaultStaffType(travelType))
            CRouterCenter.toTravelerListDetails(getActivity(), businessType, travelerInfo, getConfigureInfo(), -1, travelType, departDate)
        }
        // Import appears only when travelType is 0 and the permission enables business import.
        llImport.visibility = if (travelType == 0 && p.isEnableBusinessImport) View.VISIBLE else View.GONE
        llImport.setOnClickListener {
            val intent = Intent(context, EmployeeHandleActivity::class.java)
            intent.putExtra("businessType", businessType)
            intent.putExtra("isDisplayNickName", configureInfo != null && configureInfo!!.isDisplayNickName)// 是否启用了昵称
            // Uses the same request code as the detail screen, so its result is also handled by
            // onActivityResult once the activity forwards it.
            getActivity().startActivityForResult(intent, HsConstant.TRAVELER_LIST_TO_DETAILS_CODE)
        }
        return headView
    }

    /**
     * Renders traveler rows; clicks on the rl_edit child go to the item child click listener set
     * up in travelerAdapter.
     */
    inner class TravelerAdapter(data: MutableList<TravelerEntity>) : LoadMoreAdapter<TravelerEntity, BaseViewHolder>(R.layout.u_adapter_traveler_item, data) {
        init {
            addChildClickViewIds(R.id.rl_edit)
        }

        /**
         * Binds one row. When a traveler is both expired and incomplete, the error line uses the
         * expiry message. The name is bold and the checkbox is checked only while the traveler is
         * selected.
         */
        override fun convert(holder: BaseViewHolder, item: TravelerEntity) {
            val incompleteInformation = isIncompleteInformation(item)
            val certificateExpiration = isCertificateExpiration(item)
            holder.setGone(R.id.cb_select, true).setText(R.id.tv_name, item.getFullNameNew())
                .setText(R.id.tv_nick_name, ResUtils.getStr(com.base.app.core.R.string.NickName) + " " + item.getNickName())
                .setGone(R.id.tv_passport, item.needCredential(businessType, dateInfo) && item.getCredential() != null && StrUtil.isNotEmpty(item.getCredential().getCredentialNo())).setText(R.id.tv_passport, HsUtil.showCredentialInfo(item.getCredential()))
                .setGone(R.id.tv_phone, StrUtil.isNotEmpty(item.getMobile())).setText(R.id.tv_phone, ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber) + " " + CodeUtil.phoneMaskCode(item.getMobileCountryCode(), item.getMobile()))
                .setGone(R.id.tv_incomplete_information, incompleteInformation)
                // 报错信息 证件过期or信息不全
                .setText(R.id.tv_incomplete_information, ResUtils.getStr(if (certificateExpiration) com.base.app.core.R.string.TheValidityPeriodHasExpiredByReplace else com.base.app.core.R.string.InformationIsIncomplete))
                .setGone(R.id.tv_self, item.isCurrentLoginUser()).setGone(R.id.tv_non_staff, travelType == 0 && item.getUpType() == 2).setGone(R.id.tv_children, item.getPassengerType(businessType, dateInfo) == 2).setGone(R.id.tv_baby, item.getPassengerType(businessType, dateInfo) == 3).setGone(R.id.tv_nick_name, (travelType == 1 || getConfigureInfo().isDisplayNickName) && StrUtil.isNotEmpty(item.getNickName()))
            (holder.getView<View>(R.id.tv_name) as TextView).setTypeface(null, if (item.isSelect()) Typeface.BOLD else Typeface.NORMAL)
            (holder.getView<View>(R.id.cb_select) as CheckBox).isChecked = item.isSelect()
        }
    }

    /**
     * Created on first access, which happens in initEvent when it is set on the RecyclerView.
     * headerWithEmptyEnable keeps the add header visible beside the empty view.
     */
    private val travelerAdapter: TravelerAdapter by lazy {
        // the adapter's own context is only available once attached, so keep the hosting activity
        val hostActivity = context
        TravelerAdapter(arrayListOf<TravelerEntity>()).apply {
            headerWithEmptyEnable = true
            val empltyView = ViewBuild.buildEmpltyView(hostActivity, ResUtils.getStr(com.base.app.core.R.string.NoData))
            setEmptyView(empltyView)
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@TravelerListOldDialog)
            // Runs the checks in order and stops at the first that applies. The limit checks apply
            // only to unselected travelers, so deselecting is always allowed. Every branch that
            // returns no value ends with refreshSelectedTravel.
            setOnItemClickListener { adapter, _, position ->
                hideInput()
                val traveler = adapter.getItem(position) as TravelerEntity
                if (isIncompleteInformation(traveler)) {
                    ToastUtils.showShort(com.base.app.core.R.string.BasicInformationIsIncompletePleaseEdit)
                    return@setOnItemClickListener
                }
                // For IntlHotel the limit is per room. Example: limitCount 1 with one guest
                // already in this room blocks a second guest for that room.
                if (businessType == BusinessOptions.IntlHotel && !traveler.isSelect && getIntlHotelGuestList(guestToRoomNo).size >= limitCount) {
                    ToastUtils.showShort(ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, limitCount, title))
                    adapter.notifyDataSetChanged()
                    return@setOnItemClickListener
                } else if (businessType != BusinessOptions.IntlHotel && !traveler.isSelect && selectTravelerList.size >= limitCount) {
                    ToastUtils.showShort(ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, limitCount, title))
                    travelerAdapter.notifyDataSetChanged()
                    return@setOnItemClickListener
                } else if (businessType == BusinessOptions.Flight && traveler.getPassengerType(businessType, dateInfo, 0) == 0) {
                    ToastUtils.showShort(com.base.app.core.R.string.BabyTooSmallNonBookable)
                    traveler.setSelect(false)
                    selectTravelerList = selectTravelerList.filter { it.getID() != traveler.getID() }.toMutableList()
                    refreshSelectedTravel()
                    travelerAdapter.notifyDataSetChanged()
                    return@setOnItemClickListener
                } else if (!isSupportChildrenAndBaby && traveler.getPassengerType(businessType, dateInfo) == 2) {// 不支持儿童
                    ToastUtils.showShort(com.base.app.core.R.string.ChildrenNonSupportBookable)
                    traveler.setSelect(false)
                    selectTravelerList = selectTravelerList.filter { it.getID() != traveler.getID() }.toMutableList()
                    travelerAdapter.notifyDataSetChanged()
                } else if (!isSupportChildrenAndBaby && traveler.getPassengerType(businessType, dateInfo) == 3) {// 不支持婴儿
                    ToastUtils.showShort(com.base.app.core.R.string.BabyNonSupportBookable)
                    traveler.setSelect(false)
                    selectTravelerList = selectTravelerList.filter { it.getID() != traveler.getID() }.toMutableList()
                    travelerAdapter.notifyDataSetChanged()
                } else {
                    toSelectTraveler(traveler)
                }
                refreshSelectedTravel()
            }
            // Opens the detail screen with the row position, so onActivityResult can replace that
            // row in place.
            setOnItemChildClickListener { adapter, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                val item = adapter.getItem(position) as TravelerEntity
                CRouterCenter.toTravelerListDetails(hostActivity, businessType, item, getConfigureInfo(), position, travelType, departDate)
            }
        }
    }

    /**
     * Returns the selected travelers stamped with the given room number. An empty selection gives
     * an empty list.
     */
    private fun getIntlHotelGuestList(guestToRoomNo: Int): List<TravelerEntity> {
        val list: MutableList<TravelerEntity> = ArrayList()
        for (traveler in selectTravelerList) {
            if (traveler.getGuestToRoomNo() == guestToRoomNo)
                list.add(traveler)
        }
        return list
    }

    private fun getConfigureInfo(): ConfigureEntity {
        // Substitutes a default entity so callers never handle null configuration.
        return configureInfo ?: ConfigureEntity()
    }

    /** 信息不全 */
    private fun isIncompleteInformation(item: TravelerEntity?): Boolean {
        // A null traveler counts as incomplete, so it can never be selected.
        return item == null || item.isIncompleteInformation(dateInfo, getConfigureInfo(), businessType)
    }

    /**证件过期*/
    private fun isCertificateExpiration(item: TravelerEntity?): Boolean {
        // A null traveler is never reported as expired.
        return item != null && item.isCertificateExpiration(dateInfo)
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        // Sizes the dialog to 85% of the height that fullHeight measures.
        return fullHeight(0.85)
    }

    private fun queryTraveler(businessType: Int, pageIndex: Int, searchValue: String, isLoadMore: Boolean, isSearch: Boolean) {
        // Load-more requests the page after the given one. The overlay is shown only for a plain
        // refresh, because search shows its own overlay and load-more uses the list footer.
        val mPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        if (!isLoadMore && !isSearch) llDialog.visibility = View.VISIBLE
        retrofit<TravelerResult> {
            api {
                val params = LinkedHashMap<String, Any>()
                params["KeyWord"] = searchValue
                params["PageIndex"] = mPageIndex
                params["PageSize"] = 20
                params["TravelType"] = travelType
                // A businessType of -13 is sent as OrderBusinessType 6; every other value is sent
                // unchanged.
                params["OrderBusinessType"] = if (businessType == -13) 6 else businessType
                NetHelper.getInstance().apiKt().getFrequentTraveler(HsUtil.getRequestBody(params))
            }
            onSuccess {
                hideLoading()
                val response = it.resultData
                response?.let { data ->
                    supportCredentialTypes = data.getSupportCredentialTypes()
                    data.initFrequentTravelers()
                    getTravelerSuccess(data.getFrequentTravelers(), mPageIndex, isLoadMore)
                }
            }
            onFailed { throwable, _ ->
                hideLoading()
                ToastUtils.showShort(throwable.message)
                llDialog.visibility = View.GONE
                // A failed load-more is marked as failed on the footer. Pull-to-refresh and search
                // failures only hide the overlay and show the message.
                if (isLoadMore) travelerAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }
}
