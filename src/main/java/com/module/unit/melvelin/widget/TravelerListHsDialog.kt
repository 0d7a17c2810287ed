/*
 * A dialog that lists frequent travelers and lets the user tick some of them within count, room
 * and passenger-type limits, then returns the selection through callbacks. Callers chain the
 * setters and then call showWithDefaults, which sets the layout and shows the dialog. initData
 * then builds the title and header and calls onRefresh. loadTravelers sends each load to one of
 * three sources: paged server search, a single apply-code request, or the origin list given by the
 * caller. Every source ends in handleTravelers, which puts selected travelers first, removes
 * duplicate ids and resets the adapter. Taps rebuild selectedTravelers from the adapter data, and
 * submitSelection checks limits before calling the listener.
 */
package com.module.unit.melvelin.widget

import app.dialog.AlertDialog2
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.R
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.flight.domestic.FlightTravelCardSettingResult
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.permissions.manage.TravelerManagePermissionEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils as StrUtils
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.custom.widget.R as WidgetR
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.empty.NullView
import com.custom.widget.refresh.VSwipeRefreshLayout
import com.custom.widget.text.MyEditView
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.MaskUtils
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R as MelvelinR
import com.module.unit.melvelin.business.common.traveler.EmployeeHandleActivity
import com.module.unit.melvelin.dialog.home.flight.book.FlightQueryPassengerDialog
import footer.FooterViews
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.router.business.BusinessRouter

/**
 * 常用出行人选择器
 */
@SuppressLint("NotifyDataSetChanged")
class TravelerListHsDialog(activity: Activity, isFullScreen: Boolean) :
    BaseDialog(activity, isFullScreen, LibR.style.DialogFullTheme), SwipeRefreshLayout.OnRefreshListener,
    OnLoadMoreListener {
    /**
     * View bindings for the layout that showWithDefaults passes to setContentView; these views are
     * used from initData and initEvent onward.
     */
    private val bgView: View by bindView(MelvelinR.id.v_bg_view)
    private val topView: View by bindView(MelvelinR.id.v_top_view)
    /**
     * Its measured height minus a fixed 56dp becomes listHeight, which sizes the empty view.
     */
    val travelerContainer: RelativeLayout by bindView(MelvelinR.id.rl_traveler_container)
    private val topBarContainer: XmlTitleBar by bindView(MelvelinR.id.top_bar_container)
    private val refreshLayout: VSwipeRefreshLayout by bindView(MelvelinR.id.hs_refresh)
    private val travelerList: RecyclerView by bindView(MelvelinR.id.rv_traveler)
    private val searchContainer: LinearLayout by bindView(MelvelinR.id.ll_search_container)
    internal val nameEdit: MyEditView by bindView(MelvelinR.id.et_name)
    internal val nameDelete: ImageView by bindView(MelvelinR.id.iv_name_delete)
    private val confirmLayout: LinearLayout by bindView(MelvelinR.id.ll_confirm)
    private val confirmText: TextView by bindView(MelvelinR.id.tv_confirm)
    private val occupantsLayout: LinearLayout by bindView(MelvelinR.id.ll_occupants)
    private val occupantsTitle: TextView by bindView(MelvelinR.id.tv_occupants_title)
    private val occupantsNumber: TextView by bindView(MelvelinR.id.tv_occupants_number)
    private val dialogLayout: LinearLayout by bindView(MelvelinR.id.ll_dialog)

    /**
     * Set only by showWithDefaults. It is sent as OrderBusinessType, picks the title label, and
     * must equal the resultCode that handleActivityResult receives.
     */
    private var businessType: Int = 0     // 业务类型
    internal var applyCode: String = ""    // 申请单号
    private var typeName: String = ""     // 乘客类型名字
    /**
     * Last page stored by handleTravelers. Refresh and search reset it to 1, and load-more
     * requests pageIndex + 1.
     */
    private var pageIndex: Int = 0        // 页码
    /**
     * -1 means unset, and initData replaces it with the stored travel type. A value set through
     * setTravelType is kept.
     */
    internal var travelType: Int = -1
    /**
     * headerHeight and listHeight are measured in posted callbacks after layout. Until then they
     * stay 0, so the empty view height computes to 0.
     */
    private var headerHeight = 0
    private var listHeight = 0
    /**
     * True when the caller passed preselected travelers. The first handleTravelers then runs
     * validateSelection once, with its toast, and clears the flag.
     */
    private var pendingRefresh = false
    var supportCredentialTypes: List<CredentialEntity>? = null
    /**
     * Always replaced rather than edited in place by its callers. selectTraveler and
     * handleActivityResult rebuild it from the adapter rows whose isSelect is true.
     */
    private var selectedTravelers: List<TravelerEntity> = ArrayList()
    /**
     * When non-empty, the list is built from this data instead of the server. Search, load-more
     * and the add header are then disabled because canLoadLocal returns false.
     */
    private var originTravelers: List<TravelerEntity> = ArrayList()
    private var originTravelerListener: ((origin: List<TravelerEntity>) -> Unit)? = null
    private var selectTravelerListener: ((selectTravelerList: List<TravelerEntity>) -> Unit)? = null
    /**
     * Receiver-style callbacks: they run with this dialog as `this`, so the caller can update the
     * room text or dismiss from inside.
     */
    private var roomNumberListener: (TravelerListHsDialog.(numberInfo: RoomNumberInfoEntity) -> Unit)? =
        null
    private var selectTravelerAndNumberListener: (TravelerListHsDialog.(selectTravelerList: List<TravelerEntity>, numberInfo: RoomNumberInfoEntity) -> Unit)? =
        null
    /**
     * Kept as one instance. The setters call setNumberData on it instead of replacing it, so the
     * listeners always get this same object.
     */
    private val roomNumberInfo = RoomNumberInfoEntity()
    private var headerView: LinearLayout? = null
    /**
     * Also controls the occupants row through isEditable. When true, submitSelection requires the
     * selected count to match roomNumberInfo.peopleNumber.
     */
    private var mustChoose: Boolean = false      // 是否必须选，选的数量必须等于人数
    private var isBeforeQuery: Boolean = false
    /**
     * Defaults to 0. In that case canSelectTraveler returns false and every unselected tap hits
     * the limit toast until setLimitCount or setRoomNumberInfo sets a value.
     */
    private var limitCount = 0              // 可选人数上限
    /**
     * -1 means no room is targeted, and any value of 1 or more turns on per-room counting.
     * selectTraveler stamps this value onto each traveler it toggles.
     */
    private var guestToRoomNo = -1          // 指定房间选人
    /**
     * A value of 0 or less disables the maxPeople checks. That check counts all selected
     * travelers, not only those of the current room.
     */
    private var maxPeople = -1              // 最多可选人数
    internal var limitCondition: TravelerLimitEntity? = null
    private var configureInfo: ConfigureEntity? = null
    private var noticeInfo: ConfigureNoticeInfo? = null
    private var travelCardSetting: FlightTravelCardSettingResult? = null

    /**
     * Every reader goes through here, so a missing configuration acts like a default
     * ConfigureEntity.
     */
    fun getConfigureInfoOrDefault(): ConfigureEntity {
        return configureInfo ?: ConfigureEntity()
    }

    private fun isMultiRoom(): Boolean {
        return guestToRoomNo >= 1
    }

    /**
     * True only when there is no apply code and no origin list. In that case loadTravelers uses
     * the paged server search, the search box is shown and load-more is wired.
     */
    private fun canLoadLocal(): Boolean {
        return StringUtils.isEmpty(applyCode) && originTravelers.isEmpty()
    }

    private fun isFlightBusiness(): Boolean {
        return businessType == BusinessOptions.Flight
    }

    /**
     * Mirrors mustChoose. initData uses it to show or hide the occupants row.
     */
    private fun isEditable(): Boolean {
        return mustChoose
    }

    /**
     * Both are lazy. setupTravelerList reads canLoadLocal on first access, so setApplyCode and
     * setOriginTravelers must run before initData touches travelerAdapter.
     */
    internal val emptyView: NullView by lazy { createEmptyView(activity) }
    val travelerAdapter: TravelerAdapter by lazy { setupTravelerList(activity) }

    private fun isCertificateExpired(item: TravelerEntity?): Boolean {
        // A null item counts as not expired.
        return item?.isCertificateExpiration(limitCondition) ?: false
    }

    private fun isIncompleteInfo(item: TravelerEntity): Boolean {
        // Before a query, the lighter check that takes only businessType is used. Otherwise
        // limitCondition and the configuration also take part.
        return if (isBeforeQuery)
            item.isBeforeIncompleteInformation(businessType)
        else
            item.isIncompleteInformation(limitCondition, getConfigureInfoOrDefault(), businessType)
    }

    private fun isRoomConflict(item: TravelerEntity?): Boolean {
        // A conflict means this dialog targets a room and the traveler is already selected for a
        // different positive room. Example: guestToRoomNo 2 and a selected item with room 1 gives
        // true. The same item with room 0 or 2 gives false.
        return guestToRoomNo != -1 && item?.isSelect == true
            && item.guestToRoomNo > 0 && guestToRoomNo != item.guestToRoomNo
    }

    /**
     * 无出发日期时按成人处理，否则按出行人自身计算乘客类型
     */
    private fun getPassengerType(traveler: TravelerEntity, defaultType: Int = 3): Int {
        if (StringUtils.isEmpty(limitCondition?.departDate)) {
            return 1
        }
        return traveler.getPassengerType(businessType, limitCondition, defaultType)
    }

    /**
     * Decides whether a traveler coming back from the details page may stay ticked. An already
     * selected traveler passes without further checks. A passenger type of 0 is rejected, as is a
     * type the limit forbids carrying. Otherwise the room or overall count must be below
     * limitCount, and below maxPeople when maxPeople is positive. Example: limitCount 2 with 2
     * selected gives false.
     */
    private fun canSelectTraveler(selectTraveler: TravelerEntity): Boolean {
        if (selectTraveler.isSelect) {
            return true
        }
        // The default type 0 is passed here, so a traveler whose type cannot be worked out falls
        // through as 0 and is refused.
        if (getPassengerType(selectTraveler, 0) == 0) {
            return false
        }

        val travelerLimitEntity = limitCondition
        if (travelerLimitEntity != null
            && travelerLimitEntity.notSupportCarry(2)
            && getPassengerType(selectTraveler) == 2
        ) {
            return false
        }

        val travelerLimitEntity1 = limitCondition
        if (travelerLimitEntity1 != null
            && travelerLimitEntity1.notSupportCarry(3)
            && getPassengerType(selectTraveler) == 3
        ) {
            return false
        }

        return getSelectedCount() < getLimitCount()
                && (maxPeople <= 0 || selectedTravelers.size < maxPeople)
    }

    /**
     * In multi-room mode only travelers stamped with the current room count, so other rooms'
     * guests do not use up this room's limit.
     */
    private fun getSelectedCount(): Int {
        return if (isMultiRoom())
            getTravelersOfRoom(guestToRoomNo).size
        else
            selectedTravelers.size
    }

    /**
     * Filters selectedTravelers by the stamped room number, keeping the selection order.
     */
    private fun getTravelersOfRoom(guestToRoomNo: Int): List<TravelerEntity> {
        val roomTravelers: MutableList<TravelerEntity> = ArrayList()
        for (traveler in selectedTravelers) {
            if (traveler.guestToRoomNo == guestToRoomNo) {
                roomTravelers.add(traveler)
            }
        }
        return roomTravelers
    }

    private fun getLimitCount(): Int {
        return limitCount
    }

    /**
     * Two texts are set. The title shows the required people count, and the detail line uses the
     * three-value format only when childNumber is greater than 0. Otherwise it uses the
     * rooms-and-adults format.
     */
    fun updateRoomText() {
        occupantsTitle.text =
            ResourceHelper.formatResWithNumber(R.string.RequiredChoose_x, roomNumberInfo.peopleNumber)
        if (roomNumberInfo.childNumber > 0) {
            occupantsNumber.text = ResourceHelper.formatResWithThreeStrings(
                R.string.RoomAdult_x_x_x,
                roomNumberInfo.roomNumber.toString(),
                roomNumberInfo.adultNumber.toString(),
                roomNumberInfo.childNumber.toString()
            )
            return
        }
        occupantsNumber.text = ResourceHelper.formatResWithTwoStrings(
            R.string.RoomAdult_x_x,
            roomNumberInfo.roomNumber.toString(),
            roomNumberInfo.adultNumber.toString()
        )
    }

    /**
     * Called after the data changes. The header background switches on whether rows exist, and the
     * header is hidden while the search text is non-empty. The empty layout fills the list area
     * below the header.
     */
    private fun updateEmptyState() {
        val data = travelerAdapter.data
        headerView?.setBackgroundResource(
            if (data.size == 0) R.drawable.bg_white_default_hs else WidgetR.drawable.bg_white_top_hs
        )
        headerView?.visibility =
            if (StringUtils.isEmpty(nameEdit.text.toString())) View.VISIBLE else View.GONE
        travelerAdapter.emptyLayout?.layoutParams?.height = listHeight - headerHeight
    }

    /**
     * The confirm bar shows only when at least one traveler counts as selected. It uses
     * getSelectedCount, so in multi-room mode only the current room counts.
     */
    private fun updateConfirmState() {
        val selectedCount = getSelectedCount()
        confirmLayout.visibility = if (selectedCount > 0) View.VISIBLE else View.GONE
        confirmText.text =
            ResourceHelper.formatResWithNumber(R.string.ConfirmSelectedTraveler_x, selectedCount)
    }

    /**
     * Falls back to 0 when no header was added.
     */
    private fun updateHeaderHeight() {
        headerHeight = headerView?.height ?: 0
    }

    private fun updateListHeight() {
        // Run from a post in initData so the container has been laid out. Example: a 700px
        // container with 56dp at 3x density (168px) gives 532.
        listHeight = travelerContainer.height - DensityUtils.dpToPx(56f)
    }

    override fun setAnimation(): Int {
        // Full screen slides from the right, and the bottom-sheet form uses the bottom exit
        // animation.
        return if (isFullScreen()) LibR.style.animation_popup_right else LibR.style.animation_popup_bottom_exit
    }

    override fun setHeight(): Int {
        return if (isFullScreen()) fullHeight() else fullHeight()
    }

    override fun statusBarColor(): Int {
        // The status bar matches the top area: white when full screen, otherwise the dimmed
        // background color.
        return getColor(if (isFullScreen()) WidgetR.color.white else WidgetR.color.black_5)
    }

    override fun isStatusBarColor(): Boolean {
        return true
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        // Outside taps do not close the dialog, so closing always goes through the back or close
        // buttons or finishSelection.
        return false
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    fun setApplyCode(applyCode: String?): TravelerListHsDialog {
        // A null apply code becomes an empty string, which canLoadLocal treats as no apply code.
        this.applyCode = applyCode ?: ""
        return this
    }

    fun setConfigureInfo(configureInfo: ConfigureEntity?): TravelerListHsDialog {
        this.configureInfo = configureInfo ?: ConfigureEntity()
        return this
    }

    fun setRoomGuest(roomNumber: Int, maxPeople: Int): TravelerListHsDialog {
        // 指定房间选人
        this.guestToRoomNo = roomNumber
        this.maxPeople = maxPeople
        return this
    }

    fun setMustChoose(isMustChoose: Boolean): TravelerListHsDialog {
        // true：选的数量必须等于人数
        this.mustChoose = isMustChoose
        return this
    }

    fun setLimitCondition(limitCondition: TravelerLimitEntity?): TravelerListHsDialog {
        // 预定限制条件
        this.limitCondition = limitCondition
        return this
    }

    fun setLimitCount(limitCount: Int): TravelerListHsDialog {
        // 可选人数
        this.limitCount = limitCount
        return this
    }

    fun setNoticeInfo(configureNoticeInfo: ConfigureNoticeInfo?): TravelerListHsDialog {
        // 提醒消息
        noticeInfo = configureNoticeInfo ?: ConfigureNoticeInfo()
        return this
    }

    fun setOriginTravelers(
        originTravelerList: List<TravelerEntity>?,
        originTravelerListener: ((origin: List<TravelerEntity>) -> Unit)?,
    ): TravelerListHsDialog {
        // 原有的出行人
        this.originTravelers = JSONTools.copyToList(
            originTravelerList ?: ArrayList<TravelerEntity>(),
            Array<TravelerEntity>::class.java
        )
        this.originTravelerListener = originTravelerListener
        return this
    }

    fun setRoomNumberInfo(roomNumberInfo: RoomNumberInfoEntity): TravelerListHsDialog {
        // 房间入住人数
        this.roomNumberInfo.setNumberData(roomNumberInfo)
        limitCount = 20
        return this
    }

    fun setRoomNumberListener(roomNumberListener: (TravelerListHsDialog.(numberInfo: RoomNumberInfoEntity) -> Unit)?): TravelerListHsDialog {
        // 房间入住人数回调
        this.roomNumberListener = roomNumberListener
        return this
    }

    fun setSelectTravelerListener(selectTravelerListener: ((selectTravelerList: List<TravelerEntity>) -> Unit)?): TravelerListHsDialog {
        // 选人回调
        this.selectTravelerListener = selectTravelerListener
        return this
    }

    fun setTravelCardSetting(travelCardSetting: FlightTravelCardSettingResult?): TravelerListHsDialog {
        this.travelCardSetting = travelCardSetting
        return this
    }

    fun setTravelType(travelType: Int): TravelerListHsDialog {
        this.travelType = travelType
        return this
    }

    fun setSelectTravelerAndNumberListener(
        listener: (TravelerListHsDialog.(selectTravelerList: List<TravelerEntity>, numberInfo: RoomNumberInfoEntity) -> Unit)?,
    ): TravelerListHsDialog {
        // 选人和房间选择回调
        this.selectTravelerAndNumberListener = listener
        return this
    }

    fun setSelectedTravelers(selectTravelers: List<TravelerEntity>?): TravelerListHsDialog {
        // 已选出行人
        this.selectedTravelers = selectTravelers ?: ArrayList()
        pendingRefresh = selectedTravelers.isNotEmpty()
        return this
    }

    /**
     * Must be the last call in the chain. businessType and isBeforeQuery are only set here, just
     * before the layout is inflated and the dialog is shown.
     */
    fun showWithDefaults(businessType: Int, isBeforeQuery: Boolean = false) {
        this.isBeforeQuery = isBeforeQuery
        this.businessType = businessType
        setContentView(MelvelinR.layout.u_dialog_traveler_list_hs)
        show()
    }

    override fun initData() {
        if (travelType == -1) {
            travelType = SettingsStore.getTravelType()
        }
        // Preselected travelers are marked here so handleTravelers, which puts them at the front
        // of the list, shows them ticked.
        for (selectTraveler in selectedTravelers) {
            selectTraveler.isSelect = true
        }

        // The title label depends on the business type code. Codes not listed get the generic
        // passenger label.
        when (businessType) {
            2, 11 ->
                typeName = ResourceHelper.formatResWithNumber(R.string.RoomGuest_x, guestToRoomNo)

            15 ->
                typeName = ResourceHelper.getStr(R.string.Diner)

            17 ->
                typeName = ResourceHelper.getStr(R.string.Traveler)

            1, 6, 10006 ->
                typeName = ResourceHelper.getStr(R.string.PassengerFlight)

            10, 18, 14 ->
                typeName = ResourceHelper.getStr(R.string.PassengerVehicle)

            else -> typeName = ResourceHelper.getStr(R.string.Passenger)
        }

        // The title becomes the choose-format string filled with the label chosen above.
        topBarContainer.setTitle(
            ResourceHelper.formatResWithString(
                R.string.Choose_x,
                typeName
            )
        )

        // The occupants row, which opens the room-number callback, shows only when mustChoose is
        // set.
        occupantsLayout.visibility = if (isEditable()) View.VISIBLE else View.GONE
        updateRoomText()

        // 添加图标
        val travelerManagePermissionEntity = PermissionsManage.getInstance().travelerPermission

        // The add and import header appears only on the server path and only when the traveler
        // permission allows new entries for this travel type.
        if (canLoadLocal() && travelerManagePermissionEntity.isNew(travelType)) {
            travelerAdapter.addHeaderView(
                createHeaderView(
                    travelerManagePermissionEntity
                )
            )
        }
        // Both measurements are posted so they read sizes after the first layout pass.
        // updateEmptyState uses them.
        headerView?.post { updateHeaderHeight() }

        travelerContainer.post { updateListHeight() }
        // 整理好格式 显示数据
        travelerAdapter.setNewData(ArrayList())

        // Search only makes sense on the server path, so it is hidden when the list comes from an
        // apply code or an origin list.
        searchContainer.visibility = if (canLoadLocal()) View.VISIBLE else View.GONE

        // 设置空白页
        updateEmptyState()

        updateConfirmState()

        // Starts the first load, which follows the same routing as a later pull-to-refresh.
        onRefresh()
    }

    override fun initEvent() {
        // The dimmed background and top area are only used in the bottom-sheet form.
        topView.visibility = if (isFullScreen()) View.GONE else View.VISIBLE
        bgView.visibility = if (isFullScreen()) View.GONE else View.VISIBLE
        // Full screen gives the list a 12dp inset on a gray background. The bottom sheet gives it
        // no margin and white rows.
        val params = travelerList.layoutParams as LinearLayout.LayoutParams?
        if (isFullScreen()) {
            refreshLayout.setBackgroundResource(WidgetR.color.color_bg_gray)
            topBarContainer.setBgColor(getColor(WidgetR.color.white))
            topBarContainer.setBackImgVisibility(View.VISIBLE)
            topBarContainer.setRightImgVisibility(View.GONE)
            travelerList.setBackgroundResource(WidgetR.color.transparent)
            params?.setMargins(
                DensityUtils.dpToPx(12f), DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(12f), DensityUtils.dpToPx(12f)
            )
        } else {
            refreshLayout.setBackgroundResource(WidgetR.drawable.bg_white_top_hs)
            topBarContainer.setBgColor(getColor(WidgetR.color.transparent))
            topBarContainer.setBackImgVisibility(View.GONE)
            topBarContainer.setRightImgVisibility(View.VISIBLE)
            travelerList.setBackgroundResource(WidgetR.color.white)
            params?.setMargins(0, 0, 0, 0)
        }
        // dialogLayout serves as the busy overlay. It starts hidden, is shown when a request
        // starts, and handleTravelers or handleLoadError hides it again.
        dialogLayout.visibility = View.GONE
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setColorSchemeResources(WidgetR.color.red_0)
        refreshLayout.setProgressBackgroundColorSchemeResource(WidgetR.color.white)
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)

        // Each text change, after a 600 ms pause, restarts at page 1 with isSearchRefresh true.
        // That makes loadWebTravelers skip showing the overlay and keep the keyboard flow.
        nameEdit.bindDebounceListener(this, 600L) {
            nameDelete.visibility =
                if (StringUtils.isNotEmpty(it)) View.VISIBLE else View.GONE
            dialogLayout.visibility = View.VISIBLE
            pageIndex = 1
            loadTravelers(businessType, 1, it.trim(), false, true)
        }
        // Sets the initial state of the clear button, because the debounce listener only reacts to
        // later changes.
        nameDelete.visibility = if (StringUtils.isNotEmpty(nameEdit.text.toString())) {
            View.VISIBLE
        } else {
            View.GONE
        }
        nameDelete.setOnClickListener { onSearchDeleteClick(it) }

        topBarContainer.setBackClickListener { onBackClick(it) }
        topBarContainer.setRightClickListener { onCloseClick(it) }
        occupantsLayout.setOnClickListener { onOccupantsClick(it) }
        // Only confirmText submits. The surrounding bar gets an empty handler so taps on it do
        // nothing.
        confirmLayout.setOnClickListener { ignoreClick(it) }
        confirmText.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * 头部
     */
    fun createHeaderView(p: TravelerManagePermissionEntity): View {
        val inflater = LayoutInflater.from(context)
        val headerSfs: View? = inflater.inflate(MelvelinR.layout.u_view_add_head_new, null)
        headerView = headerSfs?.findViewById(MelvelinR.id.ll_item_container)

        val add = headerSfs?.findViewById<LinearLayout>(MelvelinR.id.ll_add)
        val import = headerSfs?.findViewById<LinearLayout>(MelvelinR.id.ll_import)

        add?.visibility = if (p.isNewStaff(travelType)) View.VISIBLE else View.GONE
        add?.setOnClickListener { onAddTravelerClick(p, it) }

        // 支持导入商务差旅时显示导入按钮
        val showImport = travelType == 0 && p.isEnableBusinessImport
        import?.visibility = if (showImport) View.VISIBLE else View.GONE
        import?.setOnClickListener { onImportClick(it) }
        // The layout is inflated from a known resource, so a null root would fail here.
        return headerSfs!!
    }

    private fun createEmptyView(activity: Activity): NullView {
        return NullView(activity)
    }

    /**
     * headerWithEmptyEnable keeps the header visible above the empty view. isUseEmpty stays false
     * until the first result, so no empty view flashes before loading finishes. Load-more is
     * attached only on the server path.
     */
    private fun setupTravelerList(activity: Activity): TravelerAdapter {
        val listAdapter = TravelerAdapter(ArrayList())
        listAdapter.headerWithEmptyEnable = true
        listAdapter.setEmptyView(emptyView)
        listAdapter.isUseEmpty = false
        if (canLoadLocal()) {
            listAdapter.loadMoreModule.setOnLoadMoreListener(this)
        }
        listAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter,
                view,
                position
            )
        }
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        }
        travelerList.layoutManager = LinearLayoutManager(activity)
        travelerList.adapter = listAdapter
        return listAdapter
    }

    override fun onRefresh() {
        //刷新的时候拉下来不做操作
        refreshLayout.isRefreshing = false
        // Page 1 is requested with the current trimmed search text, and isSearchRefresh is false,
        // so the overlay is shown on the server path.
        pageIndex = 1
        loadTravelers(businessType, 1, ResourceHelper.getTrimmedText(nameEdit), false, false)
    }

    override fun onLoadMore() {
        // Passes the current page, and loadWebTravelers adds 1. Example: after page 2 has loaded,
        // page 3 is requested.
        LogUtils.logInfo("123", "上拉加载")
        loadTravelers(businessType, pageIndex, ResourceHelper.getTrimmedText(nameEdit), true, false)
    }

    private fun loadTravelers(
        businessType: Int,
        pageIndex: Int,
        keyWord: String,
        isLoadMore: Boolean,
        isSearchRefresh: Boolean,
    ) {
        // Routing order: the server path when canLoadLocal holds, then the apply-code request, and
        // otherwise the caller's origin list. The search keyword is used only on the server path.
        if (canLoadLocal()) {
            loadWebTravelers(businessType, pageIndex, keyWord, isLoadMore, isSearchRefresh)
            return
        }
        if (StringUtils.isNotEmpty(applyCode)) {
            loadApplyCodeTravelers(businessType)
            return
        }
        // Works on a copy and clears isSelect on it. handleTravelers then puts selectedTravelers
        // in front, so the selected entries replace these copies after deduplication by id.
        val travelerList = JSONTools.copyToList(originTravelers, Array<TravelerEntity>::class.java)
        for (ownerTraveler in travelerList) {
            ownerTraveler.isSelect = false
        }
        handleTravelers(travelerList)
        // The origin list is loaded in one go, so a footer is added instead of load-more.
        travelerAdapter.addFooterView(FooterViews.createFooterView(getActivity(), ""))
    }

    fun loadApplyCodeTravelers(businessType: Int) {
        // One request by apply code, with no paging. Its result goes through handleApplyCodeResult
        // and any error through handleApplyCodeError.
        dialogLayout.visibility = View.VISIBLE
        retrofit {
            api {
                val reqMap = LinkedHashMap<String, Any>()
                reqMap["AuthorizationCode"] = applyCode
                reqMap["TravelType"] = travelType
                // IntlFlightEnquiry is sent as business type 6, and every other type is sent as it
                // is.
                reqMap["OrderBusinessType"] =
                    if (businessType == BusinessOptions.IntlFlightEnquiry) {
                        6
                    } else {
                        businessType
                    }
                NetHelper.getInstance().apiKt().getFrequentTravelerByApplication(TravelUtils.mapToJsonRequestBody(reqMap))
            }
            onSuccess { data ->
                handleApplyCodeResult(data)
            }
            onFailed { e, _ ->
                handleApplyCodeError(e)
            }
        }
    }

    /**
     * The page number is computed before the request and passed to the success handler, so
     * pageIndex only moves forward once a page has arrived.
     */
    fun loadWebTravelers(
        businessType: Int,
        pageIndex: Int,
        keyWord: String,
        isLoadMore: Boolean,
        isSearchRefresh: Boolean,
    ) {
        val loadPageIndex = if (isLoadMore) pageIndex + 1 else pageIndex
        // The overlay shows only for a plain refresh. Load-more has its own footer, and search
        // refreshes run without blocking the list.
        if (!isLoadMore && !isSearchRefresh) {
            dialogLayout.visibility = View.VISIBLE
        }
        retrofit {
            api {
                val reqMap = LinkedHashMap<String, Any>()
                reqMap["KeyWord"] = keyWord
                reqMap["PageIndex"] = loadPageIndex
                // Requests 20 per page. handleTravelersnds load-more when a page returns fewer
                // than 20.
                reqMap["PageSize"] = 20
                reqMap["TravelType"] = travelType
                reqMap["OrderBusinessType"] =
                    if (businessType == BusinessOptions.IntlFlightEnquiry) {
                        6
                    } else {
                        businessType
                    }
                NetHelper.getInstance().apiKt().getFrequentTraveler(TravelUtils.mapToJsonRequestBody(reqMap))
            }
            onSuccess { data ->
                handleTravelerResult(loadPageIndex, isLoadMore, data)
            }
            // On failure pageIndex stays unchanged, so the next load-more asks for the same page
            // again.
            onFailed { e, _ ->
                handleSearchError(isLoadMore, e)
            }
        }
    }

    override fun dismiss() {
        // The background and status bar colour are cleared first. The real dismiss runs 50 ms
        // later, after a wait on Dispatchers.IO.
        launch {
            bgView.visibility = View.GONE
            setStatusBarColor(getColor(WidgetR.color.transparent))
            withContext(Dispatchers.IO) {
                delay(50)
            }
            dismissBase()
        }
    }

    private fun dismissBase() {
        // Lets the coroutine in dismiss reach the base implementation, since calling dismiss there
        // would start another delayed dismiss.
        super.dismiss()
    }

    private fun scrollToPosition(pos: Int) {
        val layoutManager = travelerList.layoutManager as? LinearLayoutManager
        // Adds the header count to turn a data index into an adapter position. Example: data index
        // 3 with one header scrolls to position 4.
        layoutManager?.scrollToPositionWithOffset(pos + travelerAdapter.headerLayoutCount, 0)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Whole-row clicks only hide the keyboard. Selecting and editing are handled through the
        // child views registered in TravelerAdapter.
        hideInput()
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int,
    ) {
        // The rapid-click guard runs first so a double tap cannot toggle a row twice or open two
        // detail pages.
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        hideInput()
        val item = adapter.getItem(position) as TravelerEntity? ?: return
        if (view?.id == MelvelinR.id.rl_edit) {
            // Passes the adapter position so handleActivityResult can replace this same row when
            // the edit result comes back.
            val skipDetailsBean = SkipDetailsBean(businessType, item)
            skipDetailsBean.travelType = travelType
            skipDetailsBean.configureInfo = getConfigureInfoOrDefault()
            skipDetailsBean.limitCondition = limitCondition
            skipDetailsBean.position = position
            skipDetailsBean.isBeforeQuery = isBeforeQuery
            BusinessRouter.openTravelerNewDetailsFixed(getActivity(), skipDetailsBean)
        } else if (view?.id == MelvelinR.id.ll_item_view) {
            // The row body toggles selection through all the checks in onTravelerClick.
            onTravelerClick(item)
        }
    }

    /**
     * 入住人数点击
     */
    private fun onOccupantsClick(view: View) {
        // The callback receives the held roomNumberInfo instance. Changes made to it show up after
        // updateRoomText.
        roomNumberListener?.invoke(this, roomNumberInfo)
    }

    /**
     * 添加出行人按钮点击
     */
    private fun onAddTravelerClick(
        travelerPermissionEntity: TravelerManagePermissionEntity,
        view: View,
    ) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        // Builds an empty traveler with the supported credential types from the last server
        // result, the employee field settings, notices and travel card settings of the current
        // travel type.
        val ownerTraveler = TravelerEntity(supportCredentialTypes)
        ownerTraveler.employeeFieldSettings = SettingManage.getInstance()
            .buildEmployeeFieldSettings(travelType)
        ownerTraveler.newGender = 0
        ownerTraveler.mobileCountryCode = "+86"
        ownerTraveler.setNotice(noticeInfo)
        ownerTraveler.refreshTravelCardSetting(travelCardSetting)
        ownerTraveler.travelType = travelType
        ownerTraveler.upType =
            travelerPermissionEntity.getDefaultStaffType(travelType) //默认员工类型
        val skipDetailsBean = SkipDetailsBean(businessType, ownerTraveler)
        skipDetailsBean.travelType = travelType
        skipDetailsBean.configureInfo = getConfigureInfoOrDefault()
        skipDetailsBean.limitCondition = limitCondition
        // Position -1 marks a new entry, so handleActivityResult puts the returned traveler at the
        // top of the list.
        skipDetailsBean.position = -1
        skipDetailsBean.isAdd = true
        skipDetailsBean.isBeforeQuery = isBeforeQuery
        BusinessRouter.openTravelerNewDetailsFixed(getActivity(), skipDetailsBean)
    }

    /**
     * 商务差旅导入出行人按钮点击
     */
    private fun onImportClick(view: View) {
        // The employee import screen gets the business type and the nickname display flag. Its
        // result goes to the host activity under request code 121.
        val intent = Intent(context, EmployeeHandleActivity::class.java)
        intent.putExtra("businessType", businessType)
        val isShow = configureInfo?.isDisplayNickName() == true
        intent.putExtra("isDisplayNickName", isShow)

        getActivity().startActivityForResult(
            intent,
            121
        )
    }

    /**
     * 查询框清空按钮点击
     */
    private fun onSearchDeleteClick(view: View) {
        // Clearing the field changes the text, which the debounce listener sees as a new search.
        ClickDebouncer.checkRapidClick {
            clearSearch()
        }
    }

    /**
     * 清空查询框
     */
    private fun clearSearch() {
        nameDelete.visibility = View.GONE
        nameEdit.setText("")
    }

    /**
     * 左上角返回按钮点击
     */
    private fun onBackClick(view: View) {

        ClickDebouncer.checkRapidClick {
            // The back button and the close button both end in the same delayed dismiss.
            dismissFromBack()
        }
    }

    /**
     * 标题栏右侧关闭按钮点击
     */
    private fun onCloseClick(view: View) {
        ClickDebouncer.checkRapidClick {
            dismiss()
        }
    }

    /**
     * 确认按钮点击
     */
    private fun onConfirmClick(view: View) {
        ClickDebouncer.checkRapidClick {
            submitSelection()
        }
    }

    /**
     * 吞掉点击事件
     */
    private fun ignoreClick(view: View) {
    }

    /**
     * 点击出行人条目
     */
    private fun onTravelerClick(traveler: TravelerEntity) {
        // Checks run in this order. A room conflict blocks the tap. An already selected traveler
        // goes straight to selectTraveler, so every later check applies only when selecting.
        // Incomplete data, maxPeople, the count limit, flight age, carry rules and flight booking
        // rules are then checked in turn. Example: with limitCount 2 and two selected, a third tap
        // only shows the limit toast.
        if (isRoomConflict(traveler)) {
            ToastUtils.showResource(R.string.CannotSelectGuestRepeat)
        } else if (traveler.isSelect) {
            selectTraveler(traveler)
        } else if (isIncompleteInfo(traveler)) {
            ToastUtils.showText(
                ResourceHelper.formatResWithString(
                    R.string.PleaseCompleteTheInformation_x,
                    typeName
                )
            )
            return
        } else if (!traveler.isSelect && maxPeople > 0 && selectedTravelers.size >= maxPeople) {
            ToastUtils.showText(
                ResourceHelper.formatResWithNumberAndString(
                    R.string.CanOnlySelectUpToXpassengers_x_x,
                    maxPeople,
                    typeName
                )
            )
            travelerAdapter.notifyDataSetChanged()
            return
        } else if (!traveler.isSelect && getSelectedCount() >= getLimitCount()) {
            ToastUtils.showText(getLimitMessage())
            travelerAdapter.notifyDataSetChanged()
            return
        } else if (businessType == BusinessOptions.Flight && getPassengerType(traveler, 0) == 0) {
            ToastUtils.showResource(R.string.BabyTooSmallNonBookable)
            traveler.isSelect = false
            travelerAdapter.notifyDataSetChanged()
            return
        } else if (limitCondition != null && limitCondition!!.notSupportCarry(
                businessType,
                traveler,
                2
            )
        ) {
            ToastUtils.showResource(R.string.ChildrenNonSupportBookable)
            traveler.isSelect = false
            selectedTravelers = selectedTravelers.filter { it.id != traveler.id }.toMutableList()
            travelerAdapter.notifyDataSetChanged()
        } else if (limitCondition != null && limitCondition!!.notSupportCarry(
                businessType,
                traveler,
                3
            )
        ) {
            ToastUtils.showResource(R.string.BabyNonSupportBookable)
            traveler.isSelect = false
            selectedTravelers = selectedTravelers.filter { it.id != traveler.id }.toMutableList()
            travelerAdapter.notifyDataSetChanged()
        } else if (isFlightBusiness() && traveler.notSupportBook(
                businessType,
                limitCondition,
                2
            )
        ) {
            traveler.isSelect = false
            FlightQueryPassengerDialog(getActivity()).showWithType(2)
        } else if (isFlightBusiness() && traveler.notSupportBook(
                businessType,
                limitCondition,
                3
            )
        ) {
            traveler.isSelect = false
            FlightQueryPassengerDialog(getActivity()).showWithType(3)
        } else {
            selectTraveler(traveler)
        }
        updateConfirmState()
    }


    /**
     * 获取超过人数限制时的提示文案
     */
    private fun getLimitMessage(): String {
        // In multi-room mode the wording talks about guests. Otherwise it uses the typed passenger
        // label. Both show limitCount.
        return if (isMultiRoom()) {
            ResourceHelper.formatResWithNumber(
                R.string.CanOnlySelectUpToXGuest_x,
                getLimitCount()
            )
        } else {
            ResourceHelper.formatResWithNumberAndString(
                R.string.CanOnlySelectUpToXpassengers_x_x,
                getLimitCount(),
                typeName
            )
        }
    }

    /**
     * 人员勾选逻辑
     */
    private fun selectTraveler(traveler: TravelerEntity) {
        // setSelect is called on the tapped traveler, and it is stamped with the current room. The
        // whole adapter is redrawn because conflict, count and icon states depend on other rows.
        traveler.setSelect()
        traveler.guestToRoomNo = guestToRoomNo
        travelerAdapter.notifyDataSetChanged()
        // The selection is rebuilt from the adapter rows, so it follows the list order, and a
        // selected traveler is kept only while it is in the adapter data.
        selectedTravelers = ArrayList()
        for (selectedTraveler in travelerAdapter.data) {
            if (selectedTraveler.isSelect) {
                (selectedTravelers as ArrayList<TravelerEntity>).add(
                    selectedTraveler
                )
            }
        }
    }

    /**
     * 确认按钮的逻辑
     */
    internal fun submitSelection() {
        // Validation order: maxPeople, then the room or overall limit, then the mustChoose room
        // check, and finally validateSelection. Only then does finishSelection run.
        if (maxPeople > 0 && selectedTravelers.size > maxPeople) {
            ToastUtils.showText(
                ResourceHelper.formatResWithNumberAndString(
                    R.string.CanOnlySelectUpToXpassengers_x_x,
                    maxPeople,
                    typeName
                )
            )
            return
        }
        if (getSelectedCount() > getLimitCount()) {
            ToastUtils.showText(getLimitMessage())
            return
        }
        val selectedCount = getSelectedCount()
        // 所选人数是否必须等于房间人数，否则提示修改房间数和人数
        if (mustChoose && selectedCount != roomNumberInfo.peopleNumber) {
            if (selectedCount == 0) {
                ToastUtils.showText(
                    ResourceHelper.formatResWithString(
                        R.string.PleaseSelect_x,
                        typeName
                    )
                )
                return
            }
            // The expected room count is half the selected people, rounded up. For example, 4
            // selected gives 2 rooms and 1 selected gives 1 room.
            val newRoomNumber = (selectedCount + 1) / 2
            // A different room count asks the user first. On confirm, confirmRoomNumber stores the
            // new counts and calls finishSelection directly.
            if (newRoomNumber != roomNumberInfo.roomNumber) {
                AlertDialog2(
                    getActivity(),
                    ResourceHelper.formatResWithTwoStrings(
                        R.string.ChangeTheNumberOfRoomsAndPeople_x_x,
                        newRoomNumber.toString(),
                        selectedCount.toString()
                    )
                ).setLeftCallback {
                    confirmRoomNumber(newRoomNumber, selectedCount)
                }.build()
                return
            } else {
                // With the same room count the counts are rebuilt from a fresh
                // RoomNumberInfoEntity with only roomNumber and adultNumber set, so all selected
                // people are stored as adults.
                roomNumberInfo.setNumberData(RoomNumberInfoEntity().apply {
                    roomNumber = newRoomNumber
                    adultNumber = selectedCount
                })
                updateRoomText()
            }
        }

        if (!validateSelection(true)) {
            return
        }
        finishSelection()
    }

    private fun confirmRoomNumber(roomNumber: Int, adultNumber: Int) {
        // Stores the counts the user accepted in the dialog, refreshes the occupants text and
        // hands the selection back.
        roomNumberInfo.setNumberData(RoomNumberInfoEntity().apply {
            this.roomNumber = roomNumber
            this.adultNumber = adultNumber
        })
        updateRoomText()
        finishSelection()
    }

    /**
     * Stops at the first selected traveler with incomplete data. It shows a toast unless showToast
     * is false, finds that traveler's index in the adapter by id, and posts a scroll so the row is
     * brought to the top after the list has laid out. It returns true when nothing is incomplete
     * or nothing is selected.
     */
    fun validateSelection(showToast: Boolean = true): Boolean {
        if (selectedTravelers.isNotEmpty()) {
            for (selectedTraveler in selectedTravelers) {
                if (isIncompleteInfo(selectedTraveler)) {
                    if (showToast) {
                        ToastUtils.showText(
                            ResourceHelper.formatResWithString(
                                R.string.PleaseCompleteTheInformation_x,
                                typeName
                            )
                        )
                    }
                    var deletePosition = -1
                    val iterator: Iterator<TravelerEntity> = travelerAdapter.data.iterator()
                    var pos = 0
                    while (iterator.hasNext()) {
                        val traveler: TravelerEntity = iterator.next()
                        if (traveler.id == selectedTraveler.id) {
                            deletePosition = pos
                            break
                        }
                        pos++
                    }
                    if (deletePosition != -1) {
                        val finalDeletePosition = deletePosition
                        travelerList.post {
                            scrollToPosition(
                                finalDeletePosition
                            )
                        }
                    }
                    return false
                }
            }
        }
        return true
    }

    private fun finishSelection() {
        // With the plain listener set, the dialog dismisses itself after the callback. The
        // combined listener gets the dialog as receiver and the held roomNumberInfo, and the
        // dialog is not dismissed here.
        if (selectTravelerListener != null) {
            selectTravelerListener?.invoke(
                selectedTravelers
            )
            dismiss()
        } else {
            selectTravelerAndNumberListener?.invoke(this, selectedTravelers, roomNumberInfo)
        }
    }

    /**
     * 左上角返回按钮的逻辑
     */
    private fun dismissFromBack() {
        dismiss()
    }

    /**
     * 处理编辑/新增出行人页面返回结果
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Reacts only to the details request code, and only when resultCode equals businessType. A
        // returned traveler is merged into the list. Otherwise a needBackRefresh extra triggers a
        // full reload.
        if (requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE && resultCode == businessType) {
            val traveler = IntentExtras.getObject(data, "selectTraveler", TravelerEntity::class.java, null)
            if (traveler != null) {
                val position = IntentExtras.getInt(data, "position", -1)
                // Whether the traveler may be ticked is decided before the room stamp and before
                // its isSelect is overwritten. The final state also needs complete information.
                val canSelect = canSelectTraveler(traveler)
                if (isMultiRoom() && !traveler.isSelect) {
                    traveler.guestToRoomNo = guestToRoomNo
                }
                traveler.isSelect = canSelect && !isIncompleteInfo(traveler)
                val adapterData = travelerAdapter.data
                // A valid position from the edit flow replaces that row. New travelers, or a
                // position beyond the data, are put first.
                if (position != -1 && adapterData.size > position) {
                    adapterData[position] = traveler
                } else {
                    adapterData.add(0, traveler)
                }
                // Deduplication keeps the first entry for each id, so a traveler inserted at index
                // 0 replaces an older row with the same id.
                val handled: MutableSet<String?> = HashSet()
                val disRepeatTraveler: MutableList<TravelerEntity> = ArrayList()
                for (item in adapterData) {
                    if (handled.add(item.id)) {
                        disRepeatTraveler.add(item)
                    }
                }
                val newData = disRepeatTraveler.toMutableList()
                travelerAdapter.setNewData(newData)
                // Load-more stays on only when more than one page of 20 rows is present.
                travelerAdapter.loadMoreModule.isEnableLoadMore = newData.size > 20
                selectedTravelers = ArrayList()
                for (item in newData) {
                    if (item.isSelect) {
                        (selectedTravelers as ArrayList<TravelerEntity>).add(item)
                    }
                }
                // When the list came from the caller's origin travelers, that list is replaced by
                // the updated rows and reported through originTravelerListener.
                if (originTravelers.isNotEmpty()) {
                    originTravelers = travelerAdapter.data
                    originTravelerListener?.invoke(travelerAdapter.data)
                }
                updateConfirmState()
                return
            }
            if (data != null && data.getBooleanExtra("needBackRefresh", false)) {
                onRefresh()
            }
        }
    }

    /**
     * 处理查询/分页返回数据
     */
    private fun handleTravelerResult(
        loadPageIndex: Int,
        isLoadMore: Boolean,
        data: BaseResp<TravelerResult>,
    ) {
        // The result entries are prepared with the limit condition before merging.
        // supportCredentialTypes is kept for the add-traveler flow.
        hideLoading()
        val result = data.resultData
        if (result != null) {
            supportCredentialTypes = result.supportCredentialTypes
            result.initFrequentTravelers(limitCondition)
            handleTravelers(result.frequentTravelers, loadPageIndex, isLoadMore)
        }
        emptyView.showRetry()
    }

    /**
     * 处理申请单点击查询结果
     */
    private fun handleApplyCodeResult(data: BaseResp<TravelerResult>) {
        // A single apply-code response. Its entries are prepared with the extra argument 1 before
        // use.
        hideLoading()
        val result = data.resultData
        if (result != null) {
            supportCredentialTypes = result.supportCredentialTypes
            result.initFrequentTravelers(1, limitCondition)
            val frequentTravelers: List<TravelerEntity> = result.frequentTravelers ?: ArrayList()
            // Each preselected traveler with an id is refreshed from the response entry whose id
            // matches without regard to case. refreshData receives null when no entry matches.
            if (selectedTravelers.isNotEmpty()) {
                for (selectTraveler in selectedTravelers) {
                    if (StringUtils.isNotEmpty(selectTraveler.id)) {
                        val frequentTraveler =
                            frequentTravelers.firstOrNull { StrUtils.isSameIgnoreCase(it.id, selectTraveler.id) }
                        selectTraveler.refreshData(frequentTraveler)
                    }
                }
            }
            handleTravelers(frequentTravelers)
            // handleTravelers has just removed all footers, so this adds the end-of-list footer
            // back.
            travelerAdapter.addFooterView(FooterViews.createFooterView(getActivity(), ""))
        }
        emptyView.showRetry()
    }

    /**
     * 处理出行人数据列表
     */
    internal fun handleTravelers(
        travelerList: List<TravelerEntity>?,
        loadPageIndex: Int = pageIndex,
        isLoadMore: Boolean = false,
    ) {
        val recommend: List<TravelerEntity> = travelerList ?: ArrayList()
        dialogLayout.visibility = View.GONE
        pageIndex = loadPageIndex
        // Notice and travel card settings are applied only to server or apply-code entries, not to
        // the caller's origin travelers.
        if (originTravelers.isEmpty()) {
            for (ownerTraveler in recommend) {
                ownerTraveler.setNotice(noticeInfo)
                ownerTraveler.refreshTravelCardSetting(travelCardSetting)
            }
        }
        val disDistinctTraveler: MutableList<TravelerEntity> = ArrayList()
        disDistinctTraveler.addAll(selectedTravelers)
        if (isLoadMore) {
            disDistinctTraveler.addAll(travelerAdapter.data)
            travelerAdapter.loadMoreModule.loadMoreComplete()
        } else {
            travelerAdapter.removeAllFooterView()
        }
        disDistinctTraveler.addAll(recommend)

        // 按出行人ID去重
        val handled: MutableSet<String?> = HashSet()
        val disRepeatTraveler: MutableList<TravelerEntity> = ArrayList()
        for (traveler in disDistinctTraveler) {
            if (handled.add(traveler.id)) {
                disRepeatTraveler.add(traveler)
            }
        }
        val newData = disRepeatTraveler.toMutableList()
        travelerAdapter.setNewData(newData)
        travelerAdapter.isUseEmpty = true
        updateEmptyState()

        // On the server path a page shorter than 20 means there is no further page, so load-more
        // is ended once rows exist.
        if (canLoadLocal() && recommend.size < 20 && travelerAdapter.data.size > 0) {
            travelerAdapter.loadMoreModule.loadMoreEnd()
        }

        updateConfirmState()

        travelerAdapter.isUseEmpty = true
        // Runs validateSelection once after the first load that had preselected travelers, so an
        // incomplete one is toasted and scrolled to.
        if (pendingRefresh) {
            validateSelection()
        }
        pendingRefresh = false
    }

    /**
     * 查询出行人网络请求失败
     */
    private fun handleSearchError(
        isLoadMore: Boolean,
        e: HSThrowable,
    ) {
        // A failed load-more marks the footer as failed so the user can retry the same page.
        if (isLoadMore) {
            travelerAdapter.loadMoreModule.loadMoreFail()
        }
        handleLoadError(e)
    }

    /**
     * 处理申请单查询出行人失败
     */
    private fun handleApplyCodeError(
        e: HSThrowable,
    ) {
        handleLoadError(e)
    }

    /**
     * 处理网络错误
     */
    fun handleLoadError(
        e: HSThrowable,
    ) {
        // The message of the error is shown as a toast. Loaded rows stay on screen, and only an
        // empty list switches to the empty retry view.
        hideLoading()
        ToastUtils.showText(e.message)
        if (travelerAdapter.data.size == 0) {
            // After a 200 ms wait the empty view is shown and sized to the space below the header,
            // using the heights measured in initData.
            launch {
                withContext(Dispatchers.IO) {
                    delay(200)
                }
                dialogLayout.visibility = View.GONE
                travelerAdapter.setNewData(ArrayList())
                travelerAdapter.isUseEmpty = true
                emptyView.showRetry()
                travelerAdapter.emptyLayout?.layoutParams?.height = listHeight - headerHeight
            }
            return
        }
        dialogLayout.visibility = View.GONE
    }

    /**
     * An inner class, so each bind reads the dialog's current state (room, limits, configuration).
     * Any change to that state needs notifyDataSetChanged to show.
     */
    inner class TravelerAdapter(data: MutableList<TravelerEntity>) :
        LoadMoreAdapter<TravelerEntity, BaseViewHolder>(
            MelvelinR.layout.u_adapter_traveler_item_new,
            data
        ) {

        init {
            // Registers the edit area and the row body, and onItemChildClick tells them apart by
            // view id.
            addChildClickViewIds(MelvelinR.id.rl_edit, MelvelinR.id.ll_item_view)
        }

        override fun convert(helper: BaseViewHolder, item: TravelerEntity) {
            val incomplete = isIncompleteInfo(item)
            val idPeriodDate = isCertificateExpired(item)
            // pos is the index in the data list, without headers. It decides the bottom line and
            // the rounded backgrounds.
            val pos = helper.layoutPosition - headerLayoutCount
            val showCredential = item.showCredential(businessType, limitCondition)

            // 显示昵称：因私出行或后台配置显示昵称，且昵称不为空
            val isShowNickName =
                !(travelType != 1 && !getConfigureInfoOrDefault().isDisplayNickName()
                        || !StringUtils.isNotEmpty(item.nickName))

            //手机号
            val phone = if (StringUtils.isNotEmpty(item.mobile)) {
                // A phone number is masked together with its country code. An empty mobile number
                // shows as "--".
                MaskUtils.joinMasked(item.mobileCountryCode, item.mobile)
            } else {
                "--"
            }

            // The bottom line depends on full-screen mode and whether this is the last data row.
            helper.setGone(MelvelinR.id.v_bottom_line, !isFullScreen() || pos != data.size - 1)
                .setGone(MelvelinR.id.cb_select, true)
                .setText(MelvelinR.id.tv_name, item.fullNameNew)
                .setText(
                    MelvelinR.id.tv_passport,
                    TravelUtils.getCredentialText(item.credential)
                )
                .setGone(
                    MelvelinR.id.tv_passport,
                    item.credential != null && showCredential
                )
                .setText(
                    MelvelinR.id.tv_phone,
                    ResourceHelper.getStr(R.string.CellphoneNumber) + " " + phone
                )
                .setGone(MelvelinR.id.tv_self, item.isCurrentLoginUser)
                .setGone(MelvelinR.id.tv_non_staff, travelType == 0 && item.upType == 2)
                .setGone(
                    MelvelinR.id.tv_children,
                    item.getPassengerType(businessType, limitCondition) == 2
                )
                .setGone(
                    MelvelinR.id.tv_baby,
                    item.getPassengerType(businessType, limitCondition) == 3
                )
                .setGone(MelvelinR.id.tv_nick_name, isShowNickName)
                .setText(
                    MelvelinR.id.tv_nick_name,
                    ResourceHelper.getStr(R.string.NickName) + " " + item.nickName
                )
                .setGone(MelvelinR.id.ll_incomplete_information, incomplete)
                .setText(
                    MelvelinR.id.tv_incomplete_information,
                    if (idPeriodDate) {
                        ResourceHelper.getStr(R.string.TheValidityPeriodHasExpiredByReplace)
                    } else {
                        ResourceHelper.formatResWithString(
                            R.string.PleaseCompleteTheInformation_x,
                            typeName
                        )
                    }
                )
                .setGone(
                    MelvelinR.id.v_name_bottom,
                    incomplete || showCredential || isShowNickName || StringUtils.isNotEmpty(item.mobile)
                )

            var hasBg = false
            // The first row takes the top or single-row background only when there is no visible
            // header. The last row takes the bottom background, and every other row stays plain
            // white.
            if (pos == 0) {
                if (headerLayoutCount == 0 || headerView?.visibility == View.GONE) {
                    helper.setBackgroundResource(
                        MelvelinR.id.ll_item_container,
                        if (data.size > 1) WidgetR.drawable.bg_white_top_hs else R.drawable.bg_white_default_hs
                    )
                    hasBg = true
                }
            }

            if (!hasBg) {
                if (pos == data.size - 1) {
                    helper.setBackgroundResource(MelvelinR.id.ll_item_container, WidgetR.drawable.bg_white_bottom_hs)
                } else {
                    helper.setBackgroundResource(MelvelinR.id.ll_item_container, WidgetR.color.white)
                }
            }

            // A row owned by another room loses its edit area and shows that room's label instead.
            val isConflict = isRoomConflict(item)
            helper.setGone(MelvelinR.id.rl_edit, !isConflict)
                .setGone(MelvelinR.id.tv_select_disabled, isConflict)
                .setText(
                    MelvelinR.id.tv_select_disabled,
                    ResourceHelper.formatResWithString(R.string.RoomGuest_x, item.guestToRoomNo.toString())
                )

            val ivSelect = helper.getView<ImageView>(MelvelinR.id.iv_select)
            // Icon priority is conflict, then selected, then incomplete, then the normal box, so a
            // selected traveler with incomplete data still shows as ticked.
            when {
                isConflict -> {
                    ivSelect.setImageResource(LibR.mipmap.check_box_hs_type_2_red_disabled)
                }

                item.isSelect -> {
                    ivSelect.setImageResource(LibR.mipmap.check_box_hs_type_2_red)
                }

                incomplete -> {
                    ivSelect.setImageResource(LibR.mipmap.check_box_hs_type_2_disabled)
                }

                else -> {
                    ivSelect.setImageResource(LibR.mipmap.check_box_hs_type_2)
                }
            }
        }
    }
}
