/*
 * Shows a selectable list of travelers in a dialog, full screen or as a bottom sheet, and hands
 * the chosen travelers back through a listener. Callers chain the setters and then call build,
 * which shows the dialog. initEvent wires the search box and buttons, and initData sets the title
 * and starts the first load. A load takes one of three paths: paged server queries, a single query
 * by applyCode, or a local list from setOriginTravelerList. Each path ends in getTravelerSuccess,
 * which merges the results with selectTravelerList. Row taps, detail-page results and
 * confirmTraveler all read and rebuild that list, and they check it against limitCount, maxPeople
 * and the room numbers.
 */
package com.module.unit.common.widget

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.entity.user.TravelerResult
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
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.refresh.VSwipeRefreshLayout
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.MyLog
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.common.R
import com.module.unit.common.arouter.CRouterCenter
import com.module.unit.common.business.traveler.EmployeeHandleActivity
import com.module.unit.common.widget.dialog.flight.FlightReQueryDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 旅客列表选择弹框
 */
class TravelerListHsDialog(context: Activity, isFullScreen: Boolean) :
    BaseDialog(context, isFullScreen, com.lib.app.core.R.style.DialogFullTheme), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    private val vBgView by bindView<View>(R.id.v_bg_view)
    private val vTopView by bindView<View>(R.id.v_top_view)
    private val rlContainer by bindView<RelativeLayout>(R.id.rl_container)
    private val topBarContainer by bindView<HsTitleBar>(R.id.top_bar_container)
    private val hsRefresh by bindView<VSwipeRefreshLayout>(R.id.hs_refresh)
    private val rvTraveler by bindView<RecyclerView>(R.id.rv_traveler)
    private val llSearchContainer by bindView<LinearLayout>(R.id.ll_search_container)
    val etName by bindView<EditText>(R.id.et_name)
    val ivNameDelete by bindView<ImageView>(R.id.iv_name_delete)
    private val llEmpty by bindView<LinearLayout>(R.id.ll_empty)
    private val tvMessageContent by bindView<TextView>(R.id.tv_message_content)

    private val llConfirm by bindView<LinearLayout>(R.id.ll_confirm)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)
    private val llOccupants by bindView<LinearLayout>(R.id.ll_occupants)
    private val tvOccupantsTitle by bindView<TextView>(R.id.tv_occupants_title)
    private val tvOccupantsNumber by bindView<TextView>(R.id.tv_occupants_number)
    val llDialog by bindView<LinearLayout>(R.id.ll_dialog)

    /**
     * Chooses the title text in initData, the passenger-type rules and the API queries. It is also
     * the resultCode that onActivityResult expects back from the detail page.
     */
    private var businessType = 0
    private var title = ""
    /**
     * Upper bound on selectTravelerCount, used by the row click, isCanSelect and confirmTraveler.
     * It is also sent to the server query. With the default of 0 the check at the row click
     * rejects every new pick, so a positive value must be set first.
     */
    internal var limitCount: Int = 0
    internal var limitNameType = 0
    /**
     * The travelers currently ticked. toSelectTraveler and onActivityResult rebuild it from the
     * adapter rows, so it only ever holds objects shown in the list. getTravelerSuccess puts it
     * first in every merged page.
     */
    private var selectTravelerList = mutableListOf<TravelerEntity>()
    /**
     * When this is non-empty, isPaging is false and queryTraveler shows this list instead of
     * calling the server.
     */
    private var originTravelerList = mutableListOf<TravelerEntity>()
    private var selectTravelerListener: ((List<TravelerEntity>) -> Unit)? = null
    private var originTravelerListener: ((List<TravelerEntity>) -> Unit)? = null
    /**
     * Used by confirm only when selectTravelerListener is null. It receives the dialog itself,
     * because that path does not dismiss.
     */
    private var selectTravelerAndNumberInfoListener: ((TravelerListHsDialog, List<TravelerEntity>, RoomNumberInfoEntity) -> Unit)? = null
    private var pageIndex = 0
    internal var applyCode = ""
    internal var supportCredentialTypes: List<CredentialEntity>? = null
    internal var travelType = -1
    /**
     * Compared against traveler data to work out passenger type, expiry and whether a traveler can
     * book. If it is empty, getPassengerType returns 1 without asking the traveler.
     */
    private var departDate: String? = ""
    /**
     * Switches isIncompleteInformation to the isBeforeIncompleteInformation check. It is set only
     * through build.
     */
    private var isBeforeQuery = false

    //是否支持儿童、婴儿
    private var isSupportChildrenAndBaby = false
    private var isCarryChild = false
    private var isCarryBaby = false
    /**
     * Container inside the add/import header. It stays null when buildViewAdd never runs, and
     * every use is null-safe.
     */
    private var llHeadercontainer: LinearLayout? = null
    private var configureInfo: ConfigureEntity? = null
    private var configureNoticeInfo: ConfigureNoticeInfo? = null

    private var isMustChoose = false
    /**
     * Only ever mutated through setNumberData, so the dialog and the roomNumberListener share the
     * same instance.
     */
    private val roomNumberInfo = RoomNumberInfoEntity()
    private var roomNumberListener: ((TravelerListHsDialog, RoomNumberInfoEntity) -> Unit)? = null

    private var maxPeople = -1 // 入住人数不能超过房间数
    private var guestToRoomNo = -1 // 国际酒店必传-1为不是多间，大于0 为第几间

    /**
     * Created lazily on first use. Creating it also attaches the layout manager and adapter to
     * rvTraveler and registers the load-more listener. That listener is added only if isPaging is
     * true at that moment, so applyCode and the origin list must be set before the adapter is
     * first touched.
     */
    val travelerAdapter by lazy {
        val activity = context
        TravelerAdapter(mutableListOf()).apply {
            headerWithEmptyEnable = true
            // 首次显示初始化界面暂时不让显示空页面
            val empty = ViewBuild.buildEmpltyView(activity, ResUtils.getStr(com.base.app.core.R.string.NoData))
            setEmptyView(empty)
            // The empty view stays hidden until getTravelerSuccess or a failed query sets
            // isUseEmpty to true. Before the first result, an empty list therefore shows nothing.
            isUseEmpty = false

            if (isPaging()) {
                loadMoreModule.setOnLoadMoreListener(this@TravelerListHsDialog)
            }
            // Row tap. A ticked row goes straight to toSelectTraveler, which unticks it. An
            // unticked row must pass, in order: complete information, the maxPeople cap, the
            // limitPeople cap, the infant age check, the child and baby support checks and the
            // flight booking rules. Only then is it selected.
            setOnItemClickListener { adapter, view, position ->
                hideInput()
                val staffInfo = adapter.getItem(position) as TravelerEntity
                if (staffInfo.isSelect) {
                    toSelectTraveler(staffInfo)
                } else {
                    if (isIncompleteInformation(staffInfo)) {
                        ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseCompleteTheInformation_x, title))
                        return@setOnItemClickListener
                    } else if (!staffInfo.isSelect && maxPeople > 0 && selectTravelerList.size >= maxPeople) {
                        ToastUtils.showShort(ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, maxPeople, title))
                        adapter.notifyDataSetChanged()
                        return@setOnItemClickListener
                    } else if (!staffInfo.isSelect && selectTravelerCount >= limitPeople) {
                        ToastUtils.showShort(toastMaxSelectHint())
                        adapter.notifyDataSetChanged()
                        return@setOnItemClickListener
                    }
                    // Only for flights (businessType 1): the type is computed with age argument 0,
                    // and type 0 means the traveler cannot be booked at all.
                    if (businessType == 1 && getPassengerType(staffInfo, 0) == 0) {
                        ToastUtils.showShort(com.base.app.core.R.string.BabyTooSmallNonBookable)
                        staffInfo.isSelect = false
                        adapter.notifyDataSetChanged()
                        return@setOnItemClickListener
                    }
                    // Types 2 and 3 are rejected only when children and babies are unsupported as
                    // a whole. The carry flags are checked separately below, through
                    // notSupportBook for flights.
                    if (!isSupportChildrenAndBaby && getPassengerType(staffInfo) == 2) {
                        ToastUtils.showShort(com.base.app.core.R.string.ChildrenNonSupportBookable)
                        staffInfo.isSelect = false
                        adapter.notifyDataSetChanged()
                    } else if (!isSupportChildrenAndBaby && getPassengerType(staffInfo) == 3) {
                        ToastUtils.showShort(com.base.app.core.R.string.BabyNonSupportBookable)
                        staffInfo.isSelect = false
                        adapter.notifyDataSetChanged()
                    } else if (isFlight() && staffInfo.notSupportBook(businessType, departDate, isCarryChild, 2)) {
                        staffInfo.isSelect = false
                        // The rejected traveler stays unticked, and the type (2 or 3) selects
                        // which re-query message the dialog builds.
                        FlightReQueryDialog(getActivity()).build(2)
                    } else if (isFlight() && staffInfo.notSupportBook(businessType, departDate, isCarryBaby, 3)) {
                        staffInfo.isSelect = false
                        FlightReQueryDialog(getActivity()).build(3)
                    } else {
                        toSelectTraveler(staffInfo)
                    }
                }
                // Runs on every path that reaches the end of the handler, so the confirm bar count
                // follows selectTravelerList.
                refreshSelectedTravel()
            }

            // Fires only for rl_edit, the single child id registered in the adapter's init. It
            // opens the detail page with the row position, which comes back in onActivityResult to
            // replace that row.
            setOnItemChildClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                // 编辑
                val staffInfo = adapter.getItem(position) as TravelerEntity
                CRouterCenter.toTravelerListDetails(activity, businessType, staffInfo, getConfigureInfo(), position,
                    travelType, departDate, limitNameType)
            }

            rvTraveler.layoutManager = LinearLayoutManager(activity)
            rvTraveler.adapter = this
        }
    }

    //是否开启分页加载
    private fun isPaging(): Boolean {
        // Example: applyCode "" and no origin list gives true, so search, the add header and
        // load-more are active. Any applyCode or origin entries give false.
        return StrUtil.isEmpty(applyCode) && originTravelerList.size == 0
    }

    private val limitPeople
        get() = limitCount

    /**
     * Multi-room mode uses the per-room guest message without the title. Other modes name the
     * title, such as the traveler word chosen in initData.
     */
    private fun toastMaxSelectHint(): String {
        return if (isMultiRoom()) {
            ResUtils.getIntX(com.base.app.core.R.string.CanOnlySelectUpToXGuest_x, limitPeople)
        } else ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, limitPeople, title)
    }

    private fun isFlight() = (businessType == 1)
    /**
     * The default age argument 3 is used for the child and baby checks. The flight infant check
     * passes 0 instead.
     */
    private fun getPassengerType(staff: TravelerEntity, age: Int = 3) = run {
        if (StrUtil.isEmpty(departDate)) {
            1
        } else {
            staff.getPassengerType(businessType, departDate, age)
        }
    }

    /**
     * setContentView runs after businessType and isBeforeQuery are stored, so the dialog's setup
     * code sees the business type that was passed in.
     */
    fun build(businessType: Int, isBeforeQuery: Boolean = false) {
        this.isBeforeQuery = isBeforeQuery
        this.businessType = businessType
        setContentView(R.layout.u_dialog_traveler_list_hs)
        show()
    }

    fun setLimitNameType(limitNameType: Int): TravelerListHsDialog {
        this.limitNameType = limitNameType
        return this
    }

    fun setTravelerAndNumberInfoListener(selectTravelerAndNumberInfoListListener: ((TravelerListHsDialog, List<TravelerEntity>, RoomNumberInfoEntity) -> Unit)?): TravelerListHsDialog {
        selectTravelerAndNumberInfoListener = selectTravelerAndNumberInfoListListener
        return this
    }

    fun setSelectTravelerListener(selectTravelerListener: ((List<TravelerEntity>) -> Unit)?): TravelerListHsDialog {
        this.selectTravelerListener = selectTravelerListener
        return this
    }

    /**
     * The value stored here is replaced in initData, which always assigns title from businessType.
     */
    fun setTitle(title: String): TravelerListHsDialog {
        this.title = title
        return this
    }

    fun setApplyCode(applyCode: String?): TravelerListHsDialog {
        this.applyCode = applyCode ?: ""
        return this
    }

    /**
     * 设置原始旅客列表，设置后不再分页查询
     * 此后所有数据都通过 originTravelerList处理
     */
    fun setOriginTravelerList(originTravelerList: List<TravelerEntity>?, originTravelerListener: ((List<TravelerEntity>) -> Unit)?): TravelerListHsDialog {
        // originTravelerListener is called back from onActivityResult with the adapter's rows
        // after a traveler is edited, so the caller can keep its own copy in step.
        this.originTravelerList = StrUtil.buildList(originTravelerList)
        this.originTravelerListener = originTravelerListener
        return this
    }

    fun setTravelerList(selectTravelerList: MutableList<TravelerEntity>?): TravelerListHsDialog {
        this.selectTravelerList = selectTravelerList ?: mutableListOf()
        return this
    }

    fun setConfigure(configureInfo: ConfigureEntity?): TravelerListHsDialog {
        this.configureInfo = configureInfo ?: ConfigureEntity()
        return this
    }

    fun setNoticeInfo(configureNoticeInfo: ConfigureNoticeInfo?): TravelerListHsDialog {
        this.configureNoticeInfo = configureNoticeInfo ?: ConfigureNoticeInfo()
        return this
    }

    fun setIsMustChoose(isMustChoose: Boolean): TravelerListHsDialog {
        this.isMustChoose = isMustChoose
        return this
    }

    fun setRoomNumberListener(roomNumberListener: ((TravelerListHsDialog, RoomNumberInfoEntity) -> Unit)?): TravelerListHsDialog {
        this.roomNumberListener = roomNumberListener
        return this
    }

    /**
     * Copies the numbers into the existing roomNumberInfo instead of replacing it. It also forces
     * limitCount to 20, so a setLimitCount call made before this one is overwritten, and one made
     * after it wins.
     */
    fun setRoomNumberInfo(roomNumberInfo: RoomNumberInfoEntity): TravelerListHsDialog {
        this.roomNumberInfo.setNumberData(roomNumberInfo)
        limitCount = 20
        return this
    }

    fun setLimitCount(limitCount: Int): TravelerListHsDialog {
        this.limitCount = limitCount
        return this
    }

    /**
     * guestToRoomNo 1 or more turns on multi-room mode (isMultiRoom). maxPeople stays -1 unless
     * given, and -1 disables the maxPeople checks, which all require a value above 0.
     */
    fun setGuestToRoomNo(guestToRoomNo: Int, maxPeople: Int = -1): TravelerListHsDialog {
        this.guestToRoomNo = guestToRoomNo
        this.maxPeople = maxPeople
        return this
    }

    fun setTravelType(travelType: Int): TravelerListHsDialog {
        this.travelType = travelType
        return this
    }

    fun setDepartDate(departDate: String?): TravelerListHsDialog {
        this.departDate = departDate
        return this
    }

    fun setChildrenAndBaby(isSupportChildrenAndBaby: Boolean, isCarryChild: Boolean, isCarryBaby: Boolean): TravelerListHsDialog {
        this.isSupportChildrenAndBaby = isSupportChildrenAndBaby
        this.isCarryChild = isCarryChild
        this.isCarryBaby = isCarryBaby
        return this
    }

    /**
     * Hides the background and clears the status bar colour first, waits 200 ms off the main
     * thread, and only then closes. A second call during that wait starts another delayed close.
     */
    override fun dismiss() {
        launch {
            vBgView.visibility = View.GONE
            setStatusBarColor(getColor(com.custom.widget.R.color.transparent))
            withContext(Dispatchers.IO) {
                // 等待背景隐藏后再关闭
                delay(200)
            }
            super.dismiss()
        }
    }

    /**
     * Sets up two looks. Full screen has a gray background, a white bar, a back arrow and a 12 dp
     * list margin. The sheet has a rounded white panel, a close button and no margin. Both then
     * wire search, clear, close, room and confirm actions.
     */
    override fun initEvent() {
        vTopView.visibility = if (isFullScreen()) View.GONE else View.VISIBLE
        vBgView.visibility = if (isFullScreen()) View.GONE else View.VISIBLE
        tvMessageContent.visibility = View.INVISIBLE
        val layoutParams = rvTraveler.layoutParams as LinearLayout.LayoutParams?
        if (isFullScreen()) {
            hsRefresh.setBackgroundResource(com.custom.widget.R.color.bg_gray)
            topBarContainer.setBgColor(getColor(com.custom.widget.R.color.white))
            topBarContainer.setBackImgVisibility(View.VISIBLE)
            topBarContainer.setRightImgVisibility(View.GONE)
            rvTraveler.setBackgroundResource(com.custom.widget.R.color.transparent)
            layoutParams?.setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f))
        } else {
            hsRefresh.setBackgroundResource(com.custom.widget.R.drawable.bg_white_top_hs)
            topBarContainer.setBgColor(getColor(com.custom.widget.R.color.transparent))
            topBarContainer.setBackImgVisibility(View.GONE)
            topBarContainer.setRightImgVisibility(View.VISIBLE)
            rvTraveler.setBackgroundResource(com.custom.widget.R.color.white)
            layoutParams?.setMargins(0, 0, 0, 0)
        }
        llDialog.visibility = View.GONE

        hsRefresh.setOnRefreshListener(this@TravelerListHsDialog)
        hsRefresh.setColorSchemeResources(com.custom.widget.R.color.red_0)
        hsRefresh.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        hsRefresh.setSize(SwipeRefreshLayout.DEFAULT)
        // debounce waits 600 ms after the last keystroke. skip(1), before it, drops the first value,
        // the current text that textChanges emits on subscribe. The first query on open
        // therefore comes from onRefresh in initData.
        addSubscribe(etName.textChanges().skip(1).debounce(600, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).map {
            it.toString()
        }.subscribe {
            ivNameDelete.visibility = if (StrUtil.isNotEmpty(it)) View.VISIBLE else View.GONE
            llDialog.visibility = View.VISIBLE
            llEmpty.visibility = View.GONE
            pageIndex = 1
            queryTraveler(businessType, pageIndex, it?.trim(), false, true)
        })
        // Sets the clear button's first state, because skip(1) means the subscriber never sees the
        // initial text.
        ivNameDelete.visibility = if (StrUtil.isNotEmpty(etName.text.toString())) View.VISIBLE else View.GONE
        ivNameDelete.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                llEmpty.visibility = View.GONE
                // Clearing the text triggers the debounced search, which reloads the unfiltered
                // first page.
                etName.setText("")
            }
        }
        topBarContainer.setBackClickListener {
            ClickDelayUtils.isFastDoubleClick {
                dismiss()
            }
        }
        topBarContainer.setRightClickListener {
            ClickDelayUtils.isFastDoubleClick {
                dismiss()
            }
        }
        // Only forwards the shared roomNumberInfo. The caller changes it and then calls
        // refreshRoomNumberInfo to redraw the labels.
        llOccupants.setOnClickListener {
            roomNumberListener?.invoke(this, roomNumberInfo)
        }
        tvConfirm.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                confirmTraveler()
            }
        }
    }

    /**
     * Flips the row's selection, tags it with the current room number and rebuilds
     * selectTravelerList from every ticked row in the adapter. This keeps the list in adapter
     * order, without rows that are not shown.
     */
    private fun toSelectTraveler(traveler: TravelerEntity) {
        traveler.setSelect()
        traveler.setGuestToRoomNo(guestToRoomNo)
        travelerAdapter.notifyDataSetChanged()
        selectTravelerList = mutableListOf()
        //重新收集已选旅客
        for (staffInfo in travelerAdapter.data) {
            if (staffInfo.isSelect) {
                selectTravelerList.add(staffInfo)
            }
        }
    }

    override fun initData() {
        // travelType -1 means no caller value, so the stored preference is used.
        if (travelType == -1) {
            travelType = SPUtil.getTravelType()
        }
        //初始化选人
        for (staffInfo in selectTravelerList) {
            // Marks the preset travelers as ticked. getTravelerSuccess later puts these objects in
            // front of the queried rows.
            staffInfo.setSelect(true)
        }
        // Example: businessType 2 or 11 gives the room-guest word, 1, 6 or -13 gives the
        // flight-passenger word, and 10, 14 or 18 the vehicle-passenger word.
        title = when (businessType) {
            2, 11 -> {
                ResUtils.getStr(com.base.app.core.R.string.Roomer)
            }
            15 -> {
                ResUtils.getStr(com.base.app.core.R.string.Diner)
            }
            17 -> {
                ResUtils.getStr(com.base.app.core.R.string.Traveler)
            }
            1, 6, -13 -> {
                ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)
            }
            10, 18, 14 -> {
                ResUtils.getStr(com.base.app.core.R.string.PassengerVehicle)
            }
            else -> {
                ResUtils.getStr(com.base.app.core.R.string.Passenger)
            }
        }

        topBarContainer.setTitle(ResUtils.getStrX(com.base.app.core.R.string.Choose_x, title))
        llOccupants.visibility = if (isMustChoose) View.VISIBLE else View.GONE
        refreshRoomNumberInfo()

        // Starting with empty data means handTravelersEmpty below sees no rows until the first
        // query returns.
        travelerAdapter.setNewData(mutableListOf())
        val staffPermission = SPUtil.get("TravelerManagePermission", TravelerManagePermissionEntity())
        // The add/import header is added only in paged mode and only when the stored permission
        // allows adding for this travelType.
        if (isPaging() && staffPermission != null && staffPermission.isAdd(travelType)) {
            travelerAdapter.addHeaderView(buildViewAdd(staffPermission))
        }
        //显示搜索
        llSearchContainer.visibility = if (isPaging()) View.VISIBLE else View.GONE
        handTravelersEmpty()

        refreshSelectedTravel()
        // Starts the first load. The search stream skips the initial text, so nothing else
        // requests page 1 on open.
        onRefresh()
    }

    /**
     * Redraws the required-count title and the room summary. The child count appears only when it
     * is above zero, which picks the three-value string over the two-value one.
     */
    fun refreshRoomNumberInfo() {
        tvOccupantsTitle.setText(ResUtils.getIntX(com.base.app.core.R.string.RequiredChoose_x, roomNumberInfo.peopleNumber))
        if (roomNumberInfo.childNumber > 0) {
            tvOccupantsNumber.text = ResUtils.getStrXXX(com.base.app.core.R.string.RoomAdult_x_x_x,
                roomNumberInfo.roomNumber.toString(),
                roomNumberInfo.adultNumber.toString(),
                roomNumberInfo.childNumber.toString()
            )
        } else {
            tvOccupantsNumber.text = ResUtils.getStrXX(com.base.app.core.R.string.RoomAdult_x_x, roomNumberInfo.roomNumber.toString(), roomNumberInfo.adultNumber.toString())
        }
    }

    private fun refreshSelectedTravel() {
        //刷新底部确定栏
        llConfirm.visibility = if (selectTravelerList.size > 0) View.VISIBLE else View.GONE
        // Example: three selected travelers put 3 in the confirm label, and zero hides the bar.
        tvConfirm.setText(ResUtils.getIntX(com.base.app.core.R.string.ConfirmSelectedTraveler_x, selectTravelerList.size))
    }

    override fun onRefresh() {
        // Stops the pull spinner at once, because llDialog shows progress for the reload instead.
        hsRefresh.isRefreshing = false
        pageIndex = 1
        queryTraveler(businessType, 1, ResUtils.getText(etName), false)
    }

    override fun onLoadMore() {
        MyLog.i("123", "上拉加载")
        // Passes the last loaded page. queryWebTraveler adds one, so with page 1 loaded this
        // requests page 2.
        queryTraveler(businessType, pageIndex, ResUtils.getText(etName), true)
    }

    fun confirmTraveler() {
        // Re-checks the caps at confirm time, since preset travelers and detail-page returns can
        // add selections without passing through the row tap.
        if (maxPeople > 0 && selectTravelerList.size > maxPeople) {
            ToastUtils.showShort(ResUtils.getStrXX(com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x, maxPeople, title))
            return
        }
        if (selectTravelerCount > limitPeople) {
            ToastUtils.showShort(toastMaxSelectHint())
            return
        }
        //需要校验所选旅客与房间数的关系
        val currentPeopleCount = selectTravelerCount
        // Only with isMustChoose. Zero picks asks the user to choose. Otherwise the room count is
        // derived from the picks, and if it differs from roomNumber a dialog offers to rewrite the
        // rooms and adults and then confirms.
        if (isMustChoose && currentPeopleCount != roomNumberInfo.peopleNumber) {
            when (currentPeopleCount) {
                0 -> {
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseSelect_x, title))
                    return
                }
                else -> {
                    // Two guests per room. Example: 3 picked gives 1.5 before StrUtil.formatCeil.
                    // When the result equals roomNumber, the method falls through with the stored
                    // peopleNumber unchanged.
                    val newRoomCount = StrUtil.formatCeil(currentPeopleCount / 2.0f)
                    if (newRoomCount != roomNumberInfo.roomNumber) {
                        HsAlertDialog(getActivity(), ResUtils.getStrXX(com.base.app.core.R.string.ChangeTheNumberOfRoomsAndPeople_x_x, newRoomCount.toString(), currentPeopleCount.toString())).setListener {
                            roomNumberInfo.setNumberData(RoomNumberInfoEntity().apply {
                                roomNumber = newRoomCount
                                adultNumber = currentPeopleCount
                            })
                            confirm()
                        }.build()
                        return
                    }
                }
            }
        }
        // Stops at the first picked traveler with incomplete data and names that traveler.
        if (selectTravelerList.size > 0) {
            selectTravelerList.forEach {
                if (isIncompleteInformation(it)) {
                    ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.BasicInformationIsIncompletePleaseEdit_x, it.getDisplayName()))
                    return
                }
            }
        }
        confirm()
    }

    private fun confirm() {
        // With a plain listener the dialog closes itself. Otherwise the caller receives the dialog
        // and decides when to dismiss it.
        if (selectTravelerListener != null) {
            selectTravelerListener?.invoke(selectTravelerList)
            dismiss()
        } else {
            selectTravelerAndNumberInfoListener?.invoke(this, selectTravelerList, roomNumberInfo)
        }
    }

    /**
     * Decides whether a traveler returned from the detail page may stay ticked. It is stricter
     * than the row tap: type 0 is refused for every business type, and children or babies also
     * need the matching carry flag. An already selected traveler always passes.
     */
    private fun isCanSelect(selectTraveler: TravelerEntity): Boolean {
        if (selectTraveler.isSelect) return true
        if (getPassengerType(selectTraveler, 0) == 0) return false
        if (!(isSupportChildrenAndBaby && isCarryChild) && getPassengerType(selectTraveler) == 2) return false
        if (!(isSupportChildrenAndBaby && isCarryBaby) && getPassengerType(selectTraveler) == 3) return false
        if (selectTravelerCount >= limitPeople) return false
        if (maxPeople > 0 && selectTravelerList.size >= maxPeople) return false
        return true
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //详情页以 businessType 作为 resultCode 返回
        if (requestCode == 121 && resultCode == businessType) {
            // No traveler in the result means nothing was saved. The list is reloaded only when
            // the page asks for it with needBackRefresh, and then the method returns.
            val selectTraveler = IntentHelper.getJsonExtra(data, "selectTraveler", TravelerEntity::class.java, null) ?: return let {
                if (data?.getBooleanExtra("needBackRefresh", false) == true) {
                    onRefresh()
                }
            }
            val position = IntentHelper.getInt(data, "position", -1)
            //返回处理
            val canSelect = isCanSelect(selectTraveler)
            // In multi-room mode a newly added traveler is tagged with this room before it is
            // counted.
            if (isMultiRoom() && !selectTraveler.isSelect) {
                selectTraveler.setGuestToRoomNo(guestToRoomNo)
            }
            // canSelect is computed before this line, so an already selected traveler stays ticked
            // only if its data is now complete.
            selectTraveler.isSelect = canSelect && !isIncompleteInformation(selectTraveler)
            val travelerList = travelerAdapter.data
            // Replaces the row that was edited. Position -1 or an out-of-range position inserts
            // the traveler at the top instead.
            if (position != -1 && travelerList.size > position) {
                travelerList[position] = selectTraveler
            } else {
                travelerList.add(0, selectTraveler)
            }

            // distinct keeps the first row for each passengerId, so the returned traveler, placed
            // at its index or at the top, wins over an older copy further down. The stream has no
            // scheduler, so it completes before refreshSelectedTravel runs.
            addSubscribe(Observable.fromIterable(travelerList).distinct { staffInfo ->
                staffInfo.passengerId
            }.toList().subscribe { staffList ->
                travelerAdapter.setNewData(staffList)
                // Load-more stays on only when more than 20 rows remain after removing duplicates.
                travelerAdapter.loadMoreModule.isEnableLoadMore = staffList.size > 20
                selectTravelerList = mutableListOf()
                //完成之后重新for查询一次设置选择
                for (staffInfo in staffList) {
                    if (staffInfo.isSelect) {
                        selectTravelerList.add(staffInfo)
                    }
                }
                // In local-list mode the adapter rows become the new origin list and are pushed to
                // the caller.
                if (originTravelerList.size > 0) {
                    //重新添加修改数据
                    originTravelerList = travelerAdapter.data
                    originTravelerListener?.invoke(travelerAdapter.data)
                }
            })
            refreshSelectedTravel()
        }
    }

    /**
     * Every load path ends here. pageIndex records the page that was actually fetched, so the next
     * load-more asks for the page after it.
     */
    internal fun getTravelerSuccess(travelerList: List<TravelerEntity>?, pageIndex: Int = this.pageIndex, isLoadMore: Boolean = false) {
        val travelerTotalList = travelerList ?: mutableListOf()
        llDialog.visibility = View.GONE
        this.pageIndex = pageIndex

        //加载勾选项信息
        if (originTravelerList.size == 0) {
            // Notice settings are applied only to server results. Local origin travelers keep
            // theirs.
            for (travelerInfo in travelerTotalList) {
                travelerInfo.setNotice(configureNoticeInfo)
            }
        }

        // Order is selected travelers, then the rows already shown (only for load-more), then the
        // new page. Deduplicating by passengerId keeps the earliest row, so the ticked objects win
        // over fresh copies.
        val travelerData = mutableListOf<TravelerEntity>()
        travelerData.addAll(selectTravelerList)
        if (isLoadMore) {
            travelerData.addAll(travelerAdapter.data)
            travelerAdapter.loadMoreModule.loadMoreComplete()
        } else {
            // A fresh load drops any error or end footer left by an earlier query.
            travelerAdapter.removeAllFooterView()
        }
        travelerData.addAll(travelerTotalList)

        //两组数据防止数据重复
        addSubscribe(Observable.fromIterable(travelerData).distinct { staffInfo ->
            staffInfo.passengerId
        }.toList().subscribe { staffList ->
            travelerAdapter.setNewData(staffList)
            travelerAdapter.isUseEmpty = true
            handTravelersEmpty()
        })
        // A page under 20 rows means the server has no more, so load-more is ended. Example: 15
        // rows returned ends it, while 20 leaves it open. adapter.data has already been replaced,
        // because the stream above runs synchronously.
        val canLoadMore = travelerTotalList.size < 20 && travelerAdapter.data.size > 0
        if (isPaging() && canLoadMore) travelerAdapter.loadMoreModule.loadMoreEnd()
        refreshSelectedTravel()
        // Repeats the flag from the subscriber so the empty view stays available even when the
        // subscriber did not run.
        travelerAdapter.isUseEmpty = true
    }

    /**
     * A search with no hits hides the list and shows llEmpty with its message. An empty list
     * without search text still shows the list, so its header stays reachable.
     */
    private fun handTravelersEmpty() {
        val travelerList = travelerAdapter.data
        val isSearchEmpty = travelerList.size == 0 && StrUtil.isNotEmpty(etName.text.toString())
        rvTraveler.visibility = if (!isSearchEmpty) View.VISIBLE else View.GONE
        llEmpty.visibility = if (travelerList.size == 0) View.VISIBLE else View.GONE
        // With no rows the header becomes a fully rounded card, and with rows it keeps only its
        // top corners.
        this.llHeadercontainer?.setBackgroundResource(if (travelerList.size == 0) com.base.app.core.R.drawable.bg_white_default_hs else com.custom.widget.R.drawable.bg_white_top_hs)
        //添加模式不走搜索不屏蔽加好友按钮
        this.llHeadercontainer?.visibility = if (StrUtil.isEmpty(etName.text.toString())) View.VISIBLE else View.GONE
    }

    /**
     * Builds the header for adding a new traveler or importing colleagues. Add opens the detail
     * page with position -1, which makes onActivityResult insert the result at the top.
     */
    private fun buildViewAdd(p: TravelerManagePermissionEntity): View {
        val headView = LayoutInflater.from(context).inflate(R.layout.u_view_add_head_new, null)
        llHeadercontainer = headView?.findViewById(R.id.ll_item_container)
        val llAdd = headView?.findViewById<LinearLayout>(R.id.ll_add)
        val llImport = headView?.findViewById<LinearLayout>(R.id.ll_import)
        llAdd?.visibility = if (p.isAddStaff(travelType)) View.VISIBLE else View.GONE
        llAdd?.setOnClickListener {
            if (ClickDelayUtils.isFastDoubleClick()) return@setOnClickListener
            // 添加同事
            val staffInfo = TravelerEntity(supportCredentialTypes)
            staffInfo.setNewGender(0)
            staffInfo.setMobileCountryCode("+86")
            staffInfo.setNotice(configureNoticeInfo)
            staffInfo.setTravelType(travelType)
            staffInfo.setUpType(p.getDefaultStaffType(travelType))
            CRouterCenter.toTravelerListDetails(getActivity(), businessType, staffInfo, getConfigureInfo(), -1, travelType, departDate, limitNameType)
        }
        //非公务出行隐藏快捷导入
        val canImport = travelType == 0 && p.isEnableBusinessImport
        llImport?.visibility = if (canImport) View.VISIBLE else View.GONE
        llImport?.setOnClickListener {
            //快捷导入界面跳转
            val intent = Intent(context, EmployeeHandleActivity::class.java)
            intent.putExtra("businessType", businessType)
            intent.putExtra("isDisplayNickName", configureInfo?.isDisplayNickName == true)
            getActivity().startActivityForResult(intent, 121)
        }
        return headView
    }

    private fun isMultiRoom(): Boolean {
        return guestToRoomNo >= 1
    }

    /**
     * Example: guestToRoomNo 2 with three selected, one tagged to room 2, gives 1. Outside
     * multi-room mode it is simply the list size.
     */
    private val selectTravelerCount: Int
        get() = if (isMultiRoom()) getIntlHotelGuestList(guestToRoomNo).size else selectTravelerList.size

    /**
     * Filters a copy of selectTravelerList by room number. The fold turns the filtered result into
     * a new mutable list.
     */
    private fun getIntlHotelGuestList(guestToRoomNo: Int): List<TravelerEntity> {
        val selectList = mutableListOf<TravelerEntity>()
        selectList.addAll(selectTravelerList)
        return selectList.filter {
            it.guestToRoomNo == guestToRoomNo
        }.fold(mutableListOf()) { t, u ->
            t.add(u);t
        }
    }

    private fun getConfigureInfo(): ConfigureEntity {
        return configureInfo ?: ConfigureEntity()
    }

    /**
     * A null traveler counts as incomplete. Before-query mode checks only businessType, while the
     * normal mode also uses departDate, the configuration and limitNameType.
     */
    private fun isIncompleteInformation(item: TravelerEntity?): Boolean {
        return if (isBeforeQuery) {
            item == null || item.isBeforeIncompleteInformation(businessType)
        } else {
            item == null || item.isIncompleteInformation(departDate, getConfigureInfo(), businessType, limitNameType)
        }
    }

    private fun isCertificateExpiration(item: TravelerEntity?): Boolean {
        return item != null && item.isCertificateExpiration(departDate)
    }

    private fun queryTraveler(businessType: Int, pageIndex: Int = this.pageIndex, searchValue: String? = "", isLoadMore: Boolean = false, isSearch: Boolean = false) {
        // Picks the source. Paged mode queries the server, an applyCode queries by that code, and
        // otherwise the local list is shown with every selection cleared and an empty footer
        // added.
        if (isPaging()) {
            queryWebTraveler(businessType, pageIndex, searchValue, isLoadMore, isSearch)
        } else if (StrUtil.isNotEmpty(applyCode)) {
            queryWebApplyCodeTraveler(businessType)
        } else {
            for (traveler in originTravelerList) {
                traveler.isSelect = false
            }
            getTravelerSuccess(originTravelerList)
            travelerAdapter.addFooterView(ViewBuild.buildFootEmpltyView(getActivity(), ""))
        }
    }

    private fun queryWebTraveler(businessType: Int, pageIndex: Int, searchValue: String?, isLoadMore: Boolean, isSearch: Boolean) {
        llEmpty.visibility = View.GONE
        // The not-found text is filled in on every query but shown only when a search value is
        // present.
        tvMessageContent.visibility = if (StrUtil.isNotEmpty(searchValue)) View.VISIBLE else View.INVISIBLE
        tvMessageContent.text = ResUtils.getStrX(com.base.app.core.R.string.SorryCouldNotFindIt_x, searchValue)

        var page = pageIndex
        if (isLoadMore) {
            page += 1
        }
        // llDialog is turned on only for first loads and refreshes. Search shows it in its own
        // subscriber, and load-more uses the adapter footer.
        if (!isLoadMore && !isSearch) {
            llDialog.visibility = View.VISIBLE
        }
        retrofit<TravelerResult> {
            api { personApi.queryTraveler(businessType, searchValue, page, limitCount = limitCount, limitNameType = limitNameType, travelType = travelType) }
            // A null response body leaves llDialog and the load-more state untouched.
            onSuccess { data ->
                if (data != null) {
                    getTravelerSuccess(data.travelerList, page, isLoadMore)
                }
            }
            // Every failure marks load-more as failed. A failure on a first page also clears the
            // rows and adds a footer whose retry reloads page 1 with the current search text.
            onFailed { code, error ->
                llDialog.visibility = View.GONE
                ToastUtils.showShort(error)
                travelerAdapter.loadMoreModule.loadMoreFail()
                if (!isLoadMore) {
                    travelerAdapter.setNewData(null)
                    travelerAdapter.isUseEmpty = true
                    travelerAdapter.removeAllFooterView()
                    travelerAdapter.addFooterView(ViewBuild.buildErrorView(getActivity()) {
                        this@TravelerListHsDialog.pageIndex = 1
                        queryTraveler(businessType, 1, ResUtils.getText(etName), false)
                    })
                }
            }
        }
    }

    /**
     * Loads the whole list for applyCode at once, without paging or search. getTravelerSuccess
     * runs with its default pageIndex and isLoadMore false.
     */
    private fun queryWebApplyCodeTraveler(businessType: Int) {
        llEmpty.visibility = View.GONE
        llDialog.visibility = View.VISIBLE
        retrofit<TravelerResult> {
            api { personApi.queryApplyCodeTraveler(businessType, applyCode, limitNameType = limitNameType, travelType = travelType) }
            onSuccess {
                getTravelerSuccess(it?.travelerList)
            }
            onFailed { code, error ->
                llDialog.visibility = View.GONE
                travelerAdapter.setNewData(null)
                travelerAdapter.isUseEmpty = true
                // The retry calls this same method, so it repeats the applyCode query.
                travelerAdapter.addFooterView(ViewBuild.buildErrorView(getActivity()) {
                    queryWebApplyCodeTraveler(this@TravelerListHsDialog.businessType)
                })
                ToastUtils.showShort(error)
            }
        }
    }

    /**
     * Full screen slides in from the right, and the sheet uses the bottom popup style.
     */
    override fun setAnimation() = if (isFullScreen()) {
        com.lib.app.core.R.style.animation_popup_right
    } else {
        com.lib.app.core.R.style.animation_popup_bottom_exit
    }

    override fun setHeight(): Int {
        return if (isFullScreen()) fullHeight() else fullHeight()
    }

    override fun statusBarColor(): Int {
        return getColor(if (isFullScreen()) com.custom.widget.R.color.white else com.custom.widget.R.color.black_5)
    }

    override fun isStatusBarColor(): Boolean {
        return true
    }

    /**
     * Touching outside does not close the dialog. The only exits are the bar buttons and confirm.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Row adapter. Its rendering reads the dialog's state (businessType, travelType, departDate,
     * configuration, title), so a change to any of these shows up only when rows are rebound.
     */
    inner class TravelerAdapter(data: MutableList<TravelerEntity>) : LoadMoreAdapter<TravelerEntity, BaseViewHolder>(R.layout.u_adapter_traveler_item_new, data) {

        init {
            addChildClickViewIds(R.id.rl_edit)
        }

        override fun convert(holder: BaseViewHolder, item: TravelerEntity) {
            //加载信息是否完善
            val showIncompleteInformation = isIncompleteInformation(item)
            val showCertificateExpiration = isCertificateExpiration(item)
            // Converts the holder position into an index in data by removing the header rows. The
            // backgrounds below are chosen by that index.
            val itemLayoutPosition = holder.layoutPosition - headerLayoutCount
            //证件信息是否显示
            val showCredentialInfo = if (item.needCredential(businessType)) StrUtil.isNotEmpty(item.credential?.credentialNo) else false
            //昵称信息是否显示
            val showNickName = if (travelType == 1 || getConfigureInfo().isDisplayNickName){
                StrUtil.isNotEmpty(item.nickName)
            }else{
                false
            }
            val nickNameTitle = ResUtils.getStr(com.base.app.core.R.string.NickName) + " " + item.nickName

            // A missing mobile shows "--", and any other number is masked with its country code.
            val staffPhoneNo = if (StrUtil.isNotEmpty(item.mobile)) CodeUtil.phoneMaskCode(item.mobileCountryCode, item.mobile) else "--"

            // setGone with true shows the view. cb_select always shows, and iv_select shows
            // the selection state.
            holder.setGone(R.id.v_header_line, headerLayoutCount == 0 && isFullScreen())
                .setGone(R.id.v_bottom_line, !isFullScreen() || itemLayoutPosition != data.size - 1)
                .setGone(R.id.cb_select, true)
                .setText(R.id.tv_name, item.getFullNameNew())
                .setText(R.id.tv_passport, HsUtil.dispalyCredentialInfo(item.credential))
                .setText(R.id.tv_phone, ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber) + " " + staffPhoneNo)
                .setGone(R.id.tv_self, item.isCurrentLoginUser)
                .setGone(R.id.tv_non_staff, travelType == 0 && item.upType == 2)
                .setGone(R.id.tv_children, item.getPassengerType(businessType, departDate) == 2)
                .setGone(R.id.tv_baby, item.getPassengerType(businessType, departDate) == 3)
                .setGone(R.id.tv_nick_name, showNickName)
                .setText(R.id.tv_nick_name, nickNameTitle)
                .setGone(R.id.ll_incomplete_information, showIncompleteInformation)
                .setText(R.id.tv_incomplete_information, if (showCertificateExpiration) ResUtils.getStr(com.base.app.core.R.string.TheValidityPeriodHasExpiredByReplace) else ResUtils.getStrX(com.base.app.core.R.string.PleaseCompleteTheInformation_x, title))
                .setGone(
                    R.id.v_name_bottom,
                    showIncompleteInformation || showCredentialInfo || showNickName || StrUtil.isNotEmpty(item.mobile)
                )
            //首项且没有可见头部时使用顶部背景
            if (itemLayoutPosition == 0 && (headerLayoutCount == 0 || (llHeadercontainer != null && llHeadercontainer?.visibility == View.GONE))) {
                // A single row gets fully rounded corners, and the first of several gets only the
                // top corners. Example: data size 1 uses bg_white_default_hs.
                holder.setBackgroundResource(R.id.ll_item_container, if (data.size > 1) com.custom.widget.R.drawable.bg_white_top_hs else com.base.app.core.R.drawable.bg_white_default_hs)
            } else if (itemLayoutPosition == data.size - 1) {
                holder.setBackgroundResource(R.id.ll_item_container, com.custom.widget.R.drawable.bg_white_bottom_hs)
            } else {
                holder.setBackgroundResource(R.id.ll_item_container, com.custom.widget.R.color.white)
            }
            val ivSelect = holder.getView<ImageView>(R.id.iv_select)
            // Ticked shows the red box. An unticked row with incomplete data shows the disabled
            // box, and all other rows the plain box.
            if (item.isSelect) {
                ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_red)
            } else if (showIncompleteInformation) {
                ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_disabled)
            } else {
                ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2)
            }
        }
    }
}
