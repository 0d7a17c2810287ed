/*
 * Shows a bottom-sheet dialog that pages frequent travelers from the server, lets the user search,
 * select and cap a selection, and hands the chosen list to selectListener on confirm. Chained
 * setters store configuration, and build stores businessType, sets the layout and shows the
 * dialog. initData then triggers the first page load. queryTraveler feeds getTravelerSuccess,
 * which merges new rows with the current selection, dropping duplicates by id. Item clicks, edits
 * returned through onActivityResult and the confirm button all rebuild selectTravelerList from the
 * adapter rows, and refreshSelectedTravel redraws the adult/children/baby counters from it.
 */
package com.module.unit.melvelin.widget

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

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.entity.user.TravelerResult
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.permissions.manage.TravelerManagePermissionEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.view.ViewBuild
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
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.URouterCenter
import com.module.unit.melvelin.business.common.traveler.EmployeeHandleActivity
import com.module.unit.melvelin.dialog.home.flight.book.FlightReQueryDialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Preselected travelers are kept at the top of every reload, so their selected state survives
 * paging and searching.
 */
class TravelerListOldDialog(context: Activity, private val selectListener: (MutableList<TravelerEntity>) -> Unit) :
    BaseDialog(context, com.lib.app.core.R.style.NotFloatingTheme), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {

    private val topBarContainer : TitleBar by bindView(R.id.top_bar_container)
    private val llSelectCount: LinearLayout by bindView(R.id.ll_select_count)
    private val tvAdultCount: TextView by bindView(R.id.tv_adult_count)
    private val tvChildrenCount: TextView by bindView(R.id.tv_children_count)
    private val tvBabyCount: TextView by bindView(R.id.tv_baby_count)
    private val refreshLayout: SwipeRefreshLayout by bindView(R.id.refreshLayout)
    private val etName: EditText by bindView(R.id.et_name)
    private val rvTraveler: RecyclerView by bindView(R.id.rv_traveler)
    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    private val llDialog: LinearLayout by bindView(R.id.ll_dialog)

    /**
     * Drives the title, the request's OrderBusinessType, the selection-cap rules (11 is capped per
     * room) and the flight-only checks (1).
     */
    private var businessType = 0
    /**
     * Last page loaded successfully; load-more requests pageIndex + 1 and only advances it on
     * success.
     */
    private var pageIndex = 0

    private var title: String = ""
    /**
     * Rebuilt from the adapter rows whose isSelect is true after each selection change, so it
     * always holds the same objects the list shows.
     */
    private var selectTravelerList: MutableList<TravelerEntity> = arrayListOf()
    /**
     * Room number stamped on travelers selected here; with business type 11 the cap counts only
     * selected travelers carrying this number.
     */
    private var guestToRoomNo = -1
    private var configureNoticeInfo: ConfigureNoticeInfo? = null
    private var configureInfo: ConfigureEntity? = null
    private var departDate: String? = ""
    /**
     * Until setLimitCount is called this is 0, so tapping any unselected traveler hits the cap
     * toast.
     */
    private var limitCount = 0
    private var isBaby = false
    private var isChildren = false
    private var isSupportChildrenAndBaby = false

    /**
     * -1 means not set by setTravelType; initData then falls back to SPUtil.getTravelType().
     */
    private var travelType = -1

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {

    }

    override fun initEvent() {
        llDialog.isVisible = false
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setColorSchemeResources(com.custom.widget.R.color.red_0)
        refreshLayout.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)
        // skip(1) drops the current text emitted on subscription, so only real edits search;
        // debounce waits 600 ms after the last keystroke. The search restarts at page 1 and passes
        // isSearch = true, so queryTraveler leaves llDialog as set here.
        addSubscribe((etName).textChanges()
            .skip(1)
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { obj: CharSequence? ->
                obj.toString()
            }
            .subscribe {
                llDialog.isVisible = true
                pageIndex = 1
                queryTraveler(businessType, pageIndex, it?.trim() ?: "", false, true)
            })
        rvTraveler.layoutManager = LinearLayoutManager(context)
        rvTraveler.setHasFixedSize(true)
        rvTraveler.isNestedScrollingEnabled = false
        rvTraveler.adapter = travelerAdapter
        topBarContainer.setRightClickListener { dismiss() }
        // Confirm goes through ClickDelayUtils so a fast double tap cannot invoke the listener
        // twice.
        tvConfirm.setOnClickListener { ClickDelayUtils.isFastDoubleClick { confirmTraveler() } }
    }

    override fun initData() {
        // Runs before the title and permission checks because both the header permission and the
        // request depend on travelType.
        if (travelType == -1) {
            travelType = SPUtil.getTravelType()
        }
        // Marks incoming travelers as selected so the adapter draws them that way once they are
        // merged to the top of the list.
        for (traveler in selectTravelerList) {
            traveler.isSelect = true
        }
        // A title from setTitle wins; otherwise it comes from businessType, e.g. 11 gives Roomer
        // and -13 is treated like 1 and 6. The title also fills the cap toast.
        if (title.isEmpty()) title = when (businessType) {
            1, 6, -13 -> {
                ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)
            }
            2, 11 -> {
                ResUtils.getStr(com.base.app.core.R.string.Roomer)
            }
            10, 14, 18 -> ResUtils.getStr(com.base.app.core.R.string.PassengerVehicle)
            17 -> ResUtils.getStr(com.base.app.core.R.string.Traveler)
            15 -> ResUtils.getStr(com.base.app.core.R.string.Diner)
            else -> {
                ResUtils.getStr(com.base.app.core.R.string.Passenger)
            }
        }
        topBarContainer.setTitle(title)
        val travelerPermission: TravelerManagePermissionEntity = PermissionsManage.getInstance().travelerPermission
        // The add/import header is attached once here; buildViewAdd decides which of its two
        // entries are visible.
        if (travelerPermission.isAdd(travelType)) {
            travelerAdapter.addHeaderView(buildViewAdd(travelerPermission))
        }
        refreshSelectedTravel()
        onRefresh()
    }
    private fun refreshSelectedTravel() {
        // The counter row is shown only for business type 1 with a depart date. Counting needs the
        // date too: with an empty date all three counters stay 0. Example: three selected
        // travelers whose getPassengerType is 1, 2 and 3 show 1 adult, 1 child and 1 baby.
        llSelectCount.isVisible = StrUtil.isNotEmpty(departDate) && businessType == 1
        var adult = 0
        var children = 0
        var baby = 0
        if (StrUtil.isNotEmpty(departDate) && this.selectTravelerList.size > 0) {
            for (item in this.selectTravelerList) {
                when (item.getPassengerType(businessType, departDate)) {
                    2 -> children++
                    3 -> baby++
                    else -> adult++
                }
            }
        }
        tvAdultCount.text = adult.toString()
        tvChildrenCount.text = children.toString()
        tvBabyCount.text = baby.toString()
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_popup_bottom
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setHeight(): Int {
        return fullHeight(0.85)
    }

    /**
     * Call after the chained setters; this is the only place businessType is set.
     */
    fun build(businessType: Int) {
        this.businessType = businessType
        setContentView(R.layout.u_dialog_traveler_list_old)
        show()
    }

    fun setTitle(title: String): TravelerListOldDialog {
        this.title = title
        return this
    }

    fun setTravelerList(selectTravelerList: MutableList<TravelerEntity>?): TravelerListOldDialog {
        this.selectTravelerList = selectTravelerList ?: arrayListOf()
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

    fun setChildrenAndBaby(isSupportChildrenAndBaby: Boolean, isChildren: Boolean, isBaby: Boolean): TravelerListOldDialog {
        this.isSupportChildrenAndBaby = isSupportChildrenAndBaby
        this.isChildren = isChildren
        this.isBaby = isBaby
        return this
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once because progress is shown through llDialog, which
        // queryTraveler makes visible for a plain refresh.
        refreshLayout.isRefreshing = false
        pageIndex = 1
        queryTraveler(businessType, pageIndex, ResUtils.getText(etName), false, false)
    }

    override fun onLoadMore() {
        MyLog.i("123", "上拉加载")
        // Passes the current pageIndex; queryTraveler adds one, so after page 1 this asks for page
        // 2.
        queryTraveler(businessType, pageIndex, ResUtils.getText(etName), true, false)
    }

    /**
     * Not an override, so the host activity has to forward its results here. 121 is the request
     * code used by the import entry in buildViewAdd, and the result code must equal businessType.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 121 && resultCode == businessType) {
            val jsonExtra = IntentHelper.getJsonExtra(
                data,
                "selectTraveler",
                TravelerEntity::class.java,
                null
            )
            if (jsonExtra != null) {
                val position = IntentHelper.getInt(
                    data,
                    "position",
                    -1
                )
                // An already selected traveler stays selected; a new one is selected only while
                // below the cap. Example: limitCount 2 with 2 selected leaves a returned
                // unselected traveler unselected. Business type 11 counts only the current room
                // instead.
                var isAddSelected = jsonExtra.isSelect || selectTravelerList.size < limitCount
                if (businessType == 11 && !jsonExtra.isSelect) {
                    isAddSelected = getIntlHotelGuestList(guestToRoomNo).size < limitCount
                    jsonExtra.guestToRoomNo = guestToRoomNo
                }
                // Incomplete information always clears the selection, whatever the cap allowed.
                jsonExtra.isSelect = isAddSelected && !isIncompleteInformation(jsonExtra)
                val dataList = travelerAdapter.data
                // A valid "position" extra replaces that row in place; -1 (as the add entry
                // passes) or an out-of-range value inserts at the top.
                if (position != -1 && dataList.size > position) { // 更新信息
                    dataList[position] = jsonExtra
                } else {
                    dataList.add(0, jsonExtra)
                }
                // distinct keeps the first occurrence of each id, so the inserted or replaced
                // entry wins over an older copy further down.
                addSubscribe(Observable.fromIterable(dataList)
                    .distinct { obj -> obj.id }
                    .toList()
                    .subscribe { travelerList ->
                        travelerAdapter.setNewData(travelerList)
                        // Load-more stays enabled only when the list holds at least one full page
                        // of 20.
                        travelerAdapter.loadMoreModule.isEnableLoadMore = travelerList.size >= 20
                        // Rebuilt from the merged list so a returned traveler that lost its
                        // selection is removed from the count as well.
                        selectTravelerList = arrayListOf()
                        for (item in travelerList) {
                            if (item.isSelect) {
                                selectTravelerList.add(item)
                            }
                        }
                    })
                refreshSelectedTravel()
            } else if (data?.getBooleanExtra("needBackRefresh", false) == true) {
                onRefresh()
            }
        }
    }

    private inner class TravelerAdapter(data: MutableList<TravelerEntity>) :
        LoadMoreAdapter<TravelerEntity, BaseViewHolder>(R.layout.u_adapter_traveler_item, data) {

        init {
            // Only the edit area gets a child click; taps elsewhere go to the item click listener.
            addChildClickViewIds(R.id.rl_edit)
        }

        override fun convert(holder: BaseViewHolder, item: TravelerEntity) {
            // Incomplete information decides whether the warning line applies; certificate expiry
            // only chooses which of the two texts it shows.
            val isIncompleteInformation: Boolean = isIncompleteInformation(item)
            val isCertificateExpiration: Boolean = isCertificateExpiration(item)
            // Each row's view states are computed from the traveler plus the dialog's
            // businessType, departDate, travelType and configuration. tv_nick_name gets two
            // setGone calls and the last one, based on travelType 1 or the nickname setting, is
            // the one that stays.
            holder.setGone(R.id.cb_select, true)
                .setText(R.id.tv_name, item.fullName)
                .setText(R.id.tv_nick_name, ResUtils.getStr(com.base.app.core.R.string.NickName) + " " + item.nickName)
                .setGone(R.id.tv_passport, item.needCredential(businessType, null) && item.credential != null && StrUtil.isNotEmpty(item.credential.credentialNo))
                .setText(R.id.tv_passport, HsUtil.showCredentialInfo(item.credential))
                .setGone(R.id.tv_phone, StrUtil.isNotEmpty(item.mobile))
                .setText(R.id.tv_phone, ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber) + " " + CodeUtil.phoneMaskCode(item.mobileCountryCode, item.mobile))
                .setGone(R.id.tv_incomplete_information, isIncompleteInformation)
                .setText(R.id.tv_incomplete_information, ResUtils.getStr(
                    if (isCertificateExpiration) com.base.app.core.R.string.TheValidityPeriodHasExpiredByReplace
                    else com.base.app.core.R.string.InformationIsIncomplete)
                ).setGone(R.id.tv_self, item.isCurrentLoginUser)
                .setGone(R.id.tv_non_staff, travelType == 0 && item.upType == 2)
                .setGone(R.id.tv_children, item.getPassengerType(businessType, departDate) == 2)
                .setGone(R.id.tv_baby, item.getPassengerType(businessType, departDate) == 3)
                .setGone(R.id.tv_nick_name, (travelType == 1 || getConfigureInfo().isDisplayNickName) && StrUtil.isNotEmpty(item.nickName))
            // Selected rows use a bold name so the selection is visible apart from the checkbox.
            holder.getView<TextView>(R.id.tv_name).setTypeface(null, if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
            holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isSelect
        }
    }

    /**
     * Created lazily on first use, in initEvent, where it is attached to rvTraveler.
     */
    private val travelerAdapter: TravelerAdapter by lazy {
        TravelerAdapter(ArrayList()).apply {
            // Lets the add header stay visible when the list is empty. isUseEmpty starts false so
            // "NoData" is not shown before the first response; getTravelerSuccess turns it on.
            headerWithEmptyEnable = true
            setEmptyView(ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoData)))
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@TravelerListOldDialog)

            // Checks run in order and the first failing one returns: incomplete information, the
            // cap (per room for 11, total otherwise), a too-small baby on business type 1, then
            // children or babies when unsupported. Only a traveler passing all of them reaches
            // toSelectTraveler.
            setOnItemClickListener { adapter , _ , position ->
                hideInput()
                val item = adapter.getItem(position) as TravelerEntity
                if (isIncompleteInformation(item)) {
                    ToastUtils.showShort(com.base.app.core.R.string.BasicInformationIsIncompletePleaseEdit)
                    return@setOnItemClickListener
                }
                // The cap applies only to adding: an already selected traveler can always be
                // tapped to go through to toSelectTraveler.
                if (businessType == 11 && !item.isSelect &&
                    getIntlHotelGuestList(guestToRoomNo).size >= limitCount) {
                    ToastUtils.showShort(
                        ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, limitCount, title)
                    )
                    adapter.notifyDataSetChanged()
                    return@setOnItemClickListener
                }
                if (businessType != 11 && !item.isSelect &&
                    selectTravelerList.size >= limitCount) {
                    ToastUtils.showShort(
                        ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, limitCount, title)
                    )
                    notifyDataSetChanged()
                    return@setOnItemClickListener
                }
                if (businessType == 1 && item.getPassengerType(businessType, departDate, 0) == 0) { // 机票婴儿过小不可预订
                    ToastUtils.showShort(com.base.app.core.R.string.BabyTooSmallNonBookable)
                    item.isSelect = false
                    selectTravelerList.remove(item)
                    refreshSelectedTravel()
                    notifyDataSetChanged()
                    return@setOnItemClickListener
                }
                // The unsupported child and baby branches deselect without returning, so
                // refreshSelectedTravel below still redraws the counters.
                if (!isSupportChildrenAndBaby && item.getPassengerType(businessType, departDate) == 2) { // 儿童预订
                    ToastUtils.showShort(com.base.app.core.R.string.ChildrenNonSupportBookable)
                    item.isSelect = false
                    selectTravelerList.remove(item)
                    notifyDataSetChanged()
                } else if (!isSupportChildrenAndBaby && item.getPassengerType(businessType, departDate) == 3) { // 婴儿预订
                    ToastUtils.showShort(com.base.app.core.R.string.BabyNonSupportBookable)
                    item.isSelect = false
                    selectTravelerList.remove(item)
                    notifyDataSetChanged()
                } else {
                    toSelectTraveler(item)
                }
                refreshSelectedTravel()
            }

            // Opens the detail screen with the row position so an edited traveler can be put back
            // in the same row when it is returned.
            setOnItemChildClickListener { adapter, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener
                }
                val item = adapter.getItem(position) as TravelerEntity?
                URouterCenter.toTravelerListDetails(context, businessType, item, getConfigureInfo(), position, travelType, departDate)
            }
        }
    }

    private fun toSelectTraveler(traveler: TravelerEntity) {
        // Only business type 1 checks these; the isChildren and isBaby flags from
        // setChildrenAndBaby feed notSupportBook. A blocked traveler is deselected and
        // FlightReQueryDialog is shown with type 2 or 3.
        if (businessType == 1 && traveler.notSupportBook(businessType, departDate, isChildren, 2)) { // 儿童预订
            traveler.isSelect = false
            FlightReQueryDialog(getActivity()).build(2)
        } else if (businessType == 1 && traveler.notSupportBook(businessType, departDate, isBaby, 3)) { // 婴儿预订
            traveler.isSelect = false
            FlightReQueryDialog(getActivity()).build(3)
        } else {
            traveler.setSelect()
        }
        // Stamped whatever the outcome, so the per-room count for business type 11 matches this
        // dialog's room.
        traveler.guestToRoomNo = guestToRoomNo
        travelerAdapter.notifyDataSetChanged()
        // The selection is recomputed from every adapter row, not patched, so it matches what the
        // list draws.
        this.selectTravelerList = arrayListOf()
        for (item in travelerAdapter.data) {
            if (item.isSelect) {
                selectTravelerList.add(item)
            }
        }
    }

    /**
     * The order is selected travelers, then existing rows when loading more, then the new page.
     * distinct by id keeps the first copy, so a selected traveler's local state beats the fresh
     * server copy and a refresh keeps the selection on top.
     */
    private fun getTravelerSuccess(travelerList: MutableList<TravelerEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        val resultList = travelerList ?: arrayListOf()
        llDialog.isVisible = false
        // Takes the page number that was actually requested, so a failed load-more leaves
        // pageIndex unchanged and the next attempt asks for the same page.
        this.pageIndex = pageIndex
        for (traveler in resultList) {
            traveler.setNotice(configureNoticeInfo)
        }
        val tempList: MutableList<TravelerEntity> = arrayListOf()
        tempList.addAll(selectTravelerList)
        if (isLoadMore) {
            tempList.addAll(travelerAdapter.data)
            travelerAdapter.loadMoreModule.loadMoreComplete()
        }
        tempList.addAll(resultList)
        addSubscribe(
            Observable.fromIterable(tempList)
                .distinct { obj: TravelerEntity -> obj.id }
                .toList()
                .subscribe { newList ->
                    travelerAdapter.setNewData(newList)
                    travelerAdapter.isUseEmpty = true
                }
        )
        // A short page means no more data. Example: a page of 13 rows (under 20) ends load-more as
        // long as the list is not empty.
        if (resultList.size < 20 && travelerAdapter.data.size > 0) travelerAdapter.loadMoreModule.loadMoreEnd()
        refreshSelectedTravel()
        travelerAdapter.isUseEmpty = true
    }

    /**
     * Both entries in the header go to other screens: add opens the detail screen for a new
     * traveler with position -1, and import starts EmployeeHandleActivity with request code 121,
     * which onActivityResult handles.
     */
    private fun buildViewAdd(p : TravelerManagePermissionEntity): View {
        val view = LayoutInflater.from(context).inflate(R.layout.u_view_add_head, null)
        val llAdd = view.findViewById<LinearLayout>(R.id.ll_add)
        val llImport = view.findViewById<LinearLayout>(R.id.ll_import)
        llAdd.isVisible = p.isAddStaff(travelType)
        llAdd.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The new traveler gets supportCredentialTypes from the last successful query, so it
            // is null if no query has succeeded yet.
            val item = TravelerEntity(supportCredentialTypes)
            item.setNewGender(0)
            item.mobileCountryCode = "+86"
            item.setNotice(configureNoticeInfo)
            item.setTravelType(travelType)
            item.upType = p.getDefaultStaffType(travelType)
            URouterCenter.toTravelerListDetails(getActivity(), businessType, item, getConfigureInfo(), -1, travelType, departDate)
        }
        llImport.isVisible = travelType == 0 && p.isEnableBusinessImport
        llImport.setOnClickListener {
            val intent = Intent(context, EmployeeHandleActivity::class.java)
            intent.putExtra("businessType", businessType)
            intent.putExtra("isDisplayNickName", configureInfo?.isDisplayNickName ?: false)
            getActivity().startActivityForResult(intent, 121)
        }
        return view
    }

    /**
     * Replaced by each successful queryTraveler response.
     */
    private var supportCredentialTypes: List<CredentialEntity>? = null

    private fun queryTraveler(businessType: Int, pageIndex: Int, searchValue: String, isLoadMore: Boolean, isSearch: Boolean) {
        // Shadows the parameter: load-more asks for the next page, while refresh and search use
        // the page passed in, which is 1.
        val pageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // Only a plain refresh shows llDialog here; search sets it itself and load-more relies on
        // the adapter's footer.
        if (!isLoadMore && !isSearch) llDialog.isVisible = true
        retrofit<TravelerResult> {
            api {
                NetHelper.getInstance().apiKt().getFrequentTraveler(
                    HsUtil.getRequestBody(
                        mapOf(
                            "KeyWord" to searchValue,
                            "PageIndex" to pageIndex,
                            "PageSize" to 20,
                            "TravelType" to travelType,
                            // -13 is queried with business type 6
                            "OrderBusinessType" to if (businessType == -13) 6 else businessType,
                        )
                    )
                )
            }
            onSuccess {
                hideLoading()
                // Does nothing when resultData is null, so the list and pageIndex keep their
                // previous state.
                it?.resultData?.apply {
                    this@TravelerListOldDialog.supportCredentialTypes = supportCredentialTypes
                    initFrequentTravelers()
                    getTravelerSuccess(frequentTravelers, pageIndex, isLoadMore)
                }
            }
            onFailed { error, _ ->
                hideLoading()
                ToastUtils.showShort(error.message)
                llDialog.isVisible = false
                // loadMoreFail lets the footer offer a retry; refresh and search failures just
                // leave the previous rows in place.
                if (isLoadMore) {
                    travelerAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }

    }

    /**
     * Filters the current selection by room number; this count is the cap for business type 11 in
     * every check.
     */
    private fun getIntlHotelGuestList(guestToRoomNo: Int): MutableList<TravelerEntity> {
        val list: MutableList<TravelerEntity> = ArrayList()
        for (item in selectTravelerList) {
            if (item.guestToRoomNo == guestToRoomNo) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * A null configuration becomes a default ConfigureEntity, so callers never handle null.
     */
    private fun getConfigureInfo(): ConfigureEntity {
        return configureInfo ?: ConfigureEntity()
    }

    /**
     * A null traveler counts as incomplete, so it can never be selected.
     */
    private fun isIncompleteInformation(item: TravelerEntity?): Boolean {
        return item == null || item.isIncompleteInformation(departDate, getConfigureInfo(), businessType)
    }

    private fun isCertificateExpiration(item: TravelerEntity?): Boolean {
        return item != null && item.isCertificateExpiration(departDate)
    }

    /**
     * Uses > rather than >=: reaching exactly limitCount is allowed. Example: limitCount 2 with 2
     * selected confirms, while 3 shows the toast and the dialog stays open.
     */
    private fun confirmTraveler() {
        if (businessType == 11 && getIntlHotelGuestList(guestToRoomNo).size > limitCount) {
            ToastUtils.showShort(ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, limitCount, title))
        } else if (businessType != 11 && selectTravelerList.size > limitCount) {
            ToastUtils.showShort(ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, limitCount, title))
        } else {
            selectListener.invoke(this.selectTravelerList)
            dismiss()
        }
    }
}
