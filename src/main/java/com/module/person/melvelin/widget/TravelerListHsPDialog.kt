/*
 * Shows the traveler picker as a bottom sheet or full-screen dialog. It pages through the user's
 * frequent travelers from the server, lets the user search by keyword, enforces selection limits
 * and hands the chosen travelers back to the caller. The caller configures the setters and then
 * calls showDialog; initData then marks the preselected travelers and starts the first load. Each
 * load goes through loadTravelers, the retrofit call, onQuerySuccess and appendTravelers, which
 * always puts selectedList ahead of the fetched rows. Row taps run onTravelerClick and
 * selectTraveler, which rebuild selectedList from adapter.data, and the confirm button runs
 * confirmSelection and then notifySelectionResult. Nothing here calls onActivityResult, so the
 * owning activity has to pass details-screen results in.
 */
package com.module.person.melvelin.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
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
import app.api.ApiServices
import app.dialog.AlertDialog2
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.options.BusinessOptions
import com.module.person.melvelin.util.view.PersonViewBuild
import app.order.navigation.PersonRouter
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.CredentialEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.traveler.TravelerResult
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.util.TravelUtils
import com.base.hs.net.HSThrowable
import com.base.hs.net.base.BaseResp
import com.base.hs.net.base.retrofit
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.custom.widget.R as CustomR
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.refresh.VSwipeRefreshLayout
import com.custom.widget.text.MyEditView
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.MaskUtils
import com.module.person.melvelin.R as ModuleR
import com.module.person.melvelin.dialog.home.flight.book.FlightReQueryDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.custom.util.ResUtils

/**
 * 旅客选择列表对话框
 */
@SuppressLint("NotifyDataSetChanged")
class TravelerListHsPDialog(context: Activity, isFullScreen: Boolean) :
    BaseDialog(context, isFullScreen, LibR.style.DialogFullTheme), SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * 房客号
     */
    var guestRoomNo: Int = -1

    /**
     * 限制数量
     */
    var limitCount: Int = 0

    /** 最多选择人数；小于等于 0 表示不限制。 */
    var maxSelect: Int = -1
    /**
     * 业务类型
     */
    var businessType = 0
    /**
     * 查询前
     */
    var beforeQuery = false
    /**
     * 是否显示人数信息并校验房间人数
     */
    var showHeader = false
    /**
     * 限制条件
     */
    private var limitCondition: TravelerLimitEntity? = null
    /**
     * 通知
     */
    private var noticeInfo: ConfigureNoticeInfo? = null
    /**
     * 证件类型
     */
    var credentialTypes: List<CredentialEntity>? = null
    /**
     * 房间号人数
     */
    val roomNumberInfo = RoomNumberInfoEntity()
    /**
     * 背景视图
     */
    val bgView by bindView<View>(ModuleR.id.v_bg_view)
    /**
     * Hidden in full-screen mode together with bgView; see initEvent.
     */
    val topView by bindView<View>(ModuleR.id.v_top_view)
    private val containerLayout by bindView<RelativeLayout>(ModuleR.id.rl_container)
    val topBarContainer by bindView<XmlTitleBar>(ModuleR.id.top_bar_container)
    /**
     * This dialog is the refresh listener, so a swipe calls onRefresh and reloads page 1.
     */
    val refreshLayout by bindView<VSwipeRefreshLayout>(ModuleR.id.hs_refresh)
    val travelerRecycler by bindView<RecyclerView>(ModuleR.id.rv_traveler)
    /**
     * Shown only when enableLoadMore is true, which is also the condition for adding the "add
     * traveler" header.
     */
    private val searchContainer by bindView<LinearLayout>(ModuleR.id.ll_search_container)
    val nameEdit by bindView<MyEditView>(ModuleR.id.et_name)
    val nameDeleteIcon by bindView<ImageView>(ModuleR.id.iv_name_delete)
    /**
     * Made visible by refreshFooterVisibility when the adapter has no rows, and hidden at the
     * start of every loadTravelers call.
     */
    private val emptyLayout by bindView<LinearLayout>(ModuleR.id.ll_empty)
    /**
     * Holds the "could not find" text for the current keyword; loadTravelers shows it whenever the
     * keyword is non-empty.
     */
    val messageView by bindView<TextView>(ModuleR.id.tv_message_content)
    /**
     * Visible only while getSelectedCount() is above 0; refreshCountUi keeps it in sync.
     */
    val confirmLayout by bindView<LinearLayout>(ModuleR.id.ll_confirm)
    private val confirmText by bindView<TextView>(ModuleR.id.tv_confirm)
    /**
     * Shown only when showHeader is true, and tapping it forwards roomNumberInfo to
     * onConfirmListener.
     */
    val occupantsLayout by bindView<LinearLayout>(ModuleR.id.ll_occupants)
    val occupantsTitle by bindView<TextView>(ModuleR.id.tv_occupants_title)
    val occupantsNumber by bindView<TextView>(ModuleR.id.tv_occupants_number)
    /**
     * Loading overlay. loadTravelers shows it only for a plain refresh, handleSearch shows it for
     * searches, and every result path hides it again.
     */
    private val loadingLayout by bindView<LinearLayout>(ModuleR.id.ll_dialog)

    /** 旅客称谓文案（「乘车人」等），由 businessType 决定 */
    var passengerLabel: String = ""

    /**
     * 已选旅客列表
     */
    var selectedList: MutableList<TravelerEntity> = mutableListOf()

    /**
     * 页码索引
     */
    var pageIndex = 0

    /**
     * 头部容器，随列表是否为空切换圆角背景
     */
    private var headerContainer: LinearLayout? = null

    /**
     * 初始化数据
     */
    override fun initData() {
        //设置选中数据
        for (item in selectedList) {
            // Travelers passed in through setSelectedList have their flag set before the first
            // page arrives. appendTravelers puts them at the top of every load, and convert draws
            // them as checked.
            item.setSelect(true)
        }
        //设置类型名字
        passengerLabel = when (businessType) {
            // For room business types the label includes guestRoomNo, so setGuestRoom has to be
            // called before the dialog is shown, or the label is built with -1.
            2, 11 -> ResUtils.getIntX(R.string.RoomGuest_x, guestRoomNo)
            15 -> ResourceHelper.getStr(R.string.Diner)
            17 -> ResourceHelper.getStr(R.string.Traveler)
            1, 6, 10006 -> ResourceHelper.getStr(R.string.PassengerFlight)
            10, 18, 14 -> ResourceHelper.getStr(R.string.PassengerVehicle)
            else -> ResourceHelper.getStr(R.string.Passenger)
        }
        // The title is formatted from the label chosen above, so it changes with businessType.
        topBarContainer.setTitle(ResourceHelper.formatResWithString(R.string.Choose_x, passengerLabel))

        //显示人数信息
        occupantsLayout.visibility = if (showHeader) View.VISIBLE else View.GONE
        // Reads roomNumberInfo as it stands now; any counts the caller wants shown must be set on
        // it before show.
        updatePeopleText()

        //设置列表
        adapter.setNewData(mutableListOf())

        // 支持加载更多时添加头部
        if (enableLoadMore) {
            // With the header added, headerLayoutCount becomes 1. convert subtracts it so that the
            // first traveler row still counts as position 0.
            adapter.addHeaderView(createHeaderView())
        }
        searchContainer.visibility = if (enableLoadMore) View.VISIBLE else View.GONE
        // At this point the list is empty, so emptyLayout is visible until the first result
        // replaces it.
        refreshFooterVisibility()
        // Shows the confirm bar straight away if preselected travelers already count toward this
        // room or list.
        refreshCountUi()

        //加载数据
        onRefresh()

    }

    /**
     * 初始化事件
     */
    override fun initEvent() {
        // 全屏模式下隐藏顶部视图
        topView.visibility = if (isFullScreen()) View.GONE else View.VISIBLE
        // 根据全屏模式设置背景视图可见性
        bgView.visibility = if (isFullScreen()) View.GONE else View.VISIBLE
        //搜索信息没有数据隐藏文本
        messageView.visibility = View.INVISIBLE

        //获取布局参数，用于调整RecyclerView的边距
        val layoutParams = travelerRecycler.layoutParams as LinearLayout.LayoutParams?
        // 根据是否全屏模式对主体内容进行样式调整
        if (isFullScreen()) {
            //设置刷新布局的背景颜色为灰色
            refreshLayout.setBackgroundResource(CustomR.color.color_bg_gray)
            //设置顶部栏背景颜色为白色
            topBarContainer.setBgColor(getColor(CustomR.color.white))
            //显示顶部栏的返回按钮
            topBarContainer.setBackImgVisibility(View.VISIBLE)
            //隐藏顶部栏的右侧图标
            topBarContainer.setRightImgVisibility(View.GONE)
            //设置RecyclerView的背景颜色为透明
            travelerRecycler.setBackgroundResource(CustomR.color.transparent)
            //设置RecyclerView在全屏模式下上下左右各12dp的边距
            layoutParams?.setMargins(
                DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(12f),
                DensityUtils.dpToPx(12f)
            )
        } else {
            //设置刷新布局的背景颜色为白色并带有顶部圆角
            refreshLayout.setBackgroundResource(CustomR.drawable.bg_white_top_hs)
            //设置顶部栏背景颜色为透明
            topBarContainer.setBgColor(getColor(CustomR.color.transparent))
            //隐藏顶部栏的返回按钮
            topBarContainer.setBackImgVisibility(View.GONE)
            //显示顶部栏的右侧图标
            topBarContainer.setRightImgVisibility(View.VISIBLE)
            //设置RecyclerView的背景颜色为白色
            travelerRecycler.setBackgroundResource(CustomR.color.white)
            //在非全屏模式下，RecyclerView的边距设置为默认值（0dp）
            layoutParams?.setMargins(0, 0, 0, 0)
        }

        // 隐藏加载布局
        loadingLayout.visibility = View.GONE

        /* 设置刷新布局的颜色方案 */
        refreshLayout.setOnRefreshListener(this@TravelerListHsPDialog)
        refreshLayout.setColorSchemeResources(CustomR.color.red_0)
        refreshLayout.setProgressBackgroundColorSchemeResource(CustomR.color.white)
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT)    //设置此属性来改变刷新的样式

        // 绑定防抖动监听器
        nameEdit.bindDebounceListener(this, 600L) { text -> handleSearch(text) }
        // Sets the icon state for any text the field already holds; after this, handleSearch keeps
        // it in step with each keyword.
        nameDeleteIcon.visibility = if (StringUtils.isNotEmpty(nameEdit.text.toString())) View.VISIBLE else View.GONE
        // Clearing the field also hides the icon directly, so the icon is gone even before any
        // search result arrives.
        nameDeleteIcon.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                nameDeleteIcon.visibility = View.GONE
                nameEdit.setText("")
            }
        }
        // Full-screen mode shows only the back icon and the bottom-sheet mode shows only the right
        // icon. Both end in the delayed dismiss below.
        topBarContainer.setBackClickListener { view1 ->  //左侧点击
            ClickDebouncer.checkRapidClick {
                dismiss()
            }
        }
        topBarContainer.setRightClickListener { view1 ->    //右侧点击
            ClickDebouncer.checkRapidClick {
                dismiss()
            }
        }
        // Tapping the people summary only notifies onConfirmListener. It does not validate or
        // close the dialog.
        occupantsLayout.setOnClickListener { view -> onBottomClick(view) }
        // Goes through onConfirmClick so that rapid repeat taps are debounced before
        // confirmSelection runs.
        confirmText.setOnClickListener { view -> onConfirmClick(view) }
    }

    /**
     * 上拉加载
     */
    override fun onLoadMore() {
        LogUtils.logInfo("123", "上拉加载")
        // Passes the last page that loaded successfully, and loadTravelers adds one. For example,
        // pageIndex 1 requests page 2, and pageIndex becomes 2 only after that page arrives.
        loadTravelers(
            businessType = businessType,
            pageIndex = pageIndex,
            searchValue = ResourceHelper.getTrimmedText(nameEdit),
            isLoadMore = true,
            isSearch = false,
        )
    }

    /**
     * 刷新
     */
    override fun onRefresh() {
        // Stops the swipe spinner at once; progress is shown by loadingLayout instead, which
        // loadTravelers shows for a plain refresh.
        refreshLayout.isRefreshing = false
        pageIndex = 1
        // The current keyword is kept, so refreshing while searching reloads page 1 of the
        // filtered results. Selected travelers stay at the top.
        loadTravelers(
            businessType = businessType,
            pageIndex = 1,
            searchValue = ResourceHelper.getTrimmedText(nameEdit),
            isLoadMore = false,
            isSearch = false,
        )
    }

    /**
     * 关闭：先隐藏背景并恢复状态栏颜色，稍作延时后再关闭
     */
    override fun dismiss() {
        // Hides the dimmed background and resets the status bar first, waits 50 ms, and only then
        // calls the real dismiss, so the dialog closes after those visual changes.
        launch {
            bgView.visibility = View.GONE
            setStatusBarColor(getColor(CustomR.color.transparent))
            withContext(Dispatchers.IO) {
                delay(50)
            }
            // Runs after withContext returns, back on the coroutine's original dispatcher, where
            // the Dialog is actually closed.
            super.dismiss()
        }
    }

    /**
     * 对话框启动动画
     */
    override fun setAnimation(): Int {
        // Full-screen mode uses the right-side popup animation and the sheet mode uses the bottom
        // one.
        return if (isFullScreen()) LibR.style.animation_popup_right else LibR.style.animation_popup_bottom_exit
    }

    /**
     * 设置高度
     */
    override fun setHeight(): Int {
        return if (isFullScreen()) {
            fullHeight()
        } else {
            fullHeight()
        }
    }

    /**
     * 状态栏颜色
     */
    override fun statusBarColor(): Int {
        // Matches the white title bar in full-screen mode, and a dark tint behind the sheet
        // otherwise.
        return getColor(if (isFullScreen()) CustomR.color.white else CustomR.color.black_5)
    }

    /**
     * 是否状态栏颜色
     */
    override fun isStatusBarColor(): Boolean {
        return true
    }

    /**
     * 是否触摸外部可取消
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        // Outside taps never close the dialog; it closes only through the title bar icons or a
        // confirmed selection.
        return false
    }

    /**
     * 设置重力
     */
    override fun setGravity(): Int {
        // Anchors the window to the bottom, which the sheet layout and its top-rounded background
        // rely on.
        return Gravity.BOTTOM
    }

    /**
     * 显示
     */
    fun showDialog(businessType: Int, beforeQuery: Boolean = false) {
        // Both fields are stored before setContentView and show, because initData reads
        // businessType and beforeQuery while the dialog opens.
        this.beforeQuery = beforeQuery
        this.businessType = businessType
        setContentView(ModuleR.layout.p_dialog_traveler_list_hs)
        show()
    }

    /**
     * 列表适配器，首次使用时创建并绑定到列表
     */
    val adapter by lazy {
        // The adapter is created once, on first access, which happens in initData after the
        // content view exists.
        setupRecycler(context)
    }

    /**
     * 当前已选数量：房间模式下只统计该房间的旅客。
     */
    fun getSelectedCount(): Int {
        // In room mode only travelers stamped with this room count. For example, with two selected
        // in room 1 and one in room 2, room 1 sees 2.
        return if (isGuestRoomMode) {
            filterByRoom(guestRoomNo).size
        } else {
            selectedList.size
        }
    }

    /**
     * 获取乘客类型
     *
     * @param item
     * @param type
     * @return
     */
    fun getPassengerType(item: TravelerEntity, type: Int = 3) =
        if (StringUtils.isEmpty(limitCondition?.departDate)) 1 else item.getPassengerType(businessType, limitCondition, type)

    /**
     * 是否证书过期
     * @param item
     * @return
     */
    fun isCertificateExpiration(item: TravelerEntity?) =
        item?.isCertificateExpiration(limitCondition) ?: false

    /**
     * 是否飞行类型
     * @return
     */
    fun isFlightType() = businessType == BusinessOptions.Flight

    /**
     * 是否不完整
     * @param item
     * @return
     */
    fun isIncomplete(item: TravelerEntity?): Boolean {
        // Before a query, only the business-type check applies and limitCondition is ignored. A
        // null item always counts as incomplete.
        return if (beforeQuery) {
            item?.isBeforeIncompleteInformation(businessType) ?: true
        } else item?.isIncompleteInformation(limitCondition, null, businessType) ?: true
    }

    /** 是否为按房间选择入住人模式 */
    val isGuestRoomMode: Boolean get() = guestRoomNo >= 1

    /** 是否开启上拉加载 */
    val enableLoadMore = true

    /** 旅客已被其他房间占用 */
    fun isRoomConflict(item: TravelerEntity?): Boolean =
        guestRoomNo != -1 && item != null && item.isSelect() && item.getGuestToRoomNo() > 0 && guestRoomNo != item.getGuestToRoomNo()

    /**
     * 是否可以选择该旅客
     * @param item
     * @return
     */
    fun canSelectTraveler(item: TravelerEntity): Boolean {
        // The checks run in order. An already-selected traveler always passes, then passenger type
        // and carry rules are checked, and finally both caps. getPassengerType returns 1 whenever
        // limitCondition has no departDate, so the type-based rejections only apply once a
        // departDate is set.
        return when {
            item.isSelect() -> true
            // A type of 0, asked for with type argument 0, makes the traveler unselectable, as the
            // flight branch in onTravelerClick also treats it.
            getPassengerType(item, 0) == 0 -> false
            /// 判断若不支持携带儿童且当前选择儿童，则退出
            limitCondition?.notSupportCarry(2) == true && getPassengerType(item) == 2 -> false
            /// 判断若不支持携带婴儿且当前选择婴儿，则退出
            limitCondition?.notSupportCarry(3) == true && getPassengerType(item) == 3 -> false
            else -> getSelectedCount() < limitCount && (maxSelect <= 0 || selectedList.size < maxSelect)
        }
    }

    /**
     * 处理新增/编辑旅客结果（requestCode=121，resultCode=[businessType]）。
     * - 有 `selectTraveler` 对象：按 position 替换或插入到列表首位，重建 selectedList，并刷新计数。
     * - 无 `selectTraveler`：需要时刷新列表。
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results from the traveler details screen for this same business type are handled;
        // all other results are ignored.
        if (requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE && resultCode == businessType) {
            val selectTraveler = IntentExtras.getObject(data, "selectTraveler", TravelerEntity::class.java, null)
            if (selectTraveler == null) {
                // When no traveler comes back, the list is reloaded only if the details screen
                // asked for it through needBackRefresh.
                if (data?.getBooleanExtra("needBackRefresh", false) == true) {
                    onRefresh()
                }
                return
            }
            // A position of -1 (as set by onAddTravelerClick) or one that is out of range means
            // the returned traveler is inserted at the top.
            val position = IntentExtras.getInt(data, "position", -1)
            /// 对应该旅客是否能被选中
            val canSelect = canSelectTraveler(selectTraveler)
            // A newly selected traveler is stamped with this room before its flag is set, so that
            // getSelectedCount counts them for this room.
            if (isGuestRoomMode && !selectTraveler.isSelect()) {
                /// 未选中的旅客赋予当前房间号
                selectTraveler.setGuestToRoomNo(guestRoomNo)
            }
            /// 设置选中状态
            selectTraveler.setSelect(canSelect && !isIncomplete(selectTraveler))
            /// 原有列表
            val tempList = adapter.data
            // With 10 rows, position 3 replaces row 3. Position -1 or 12 inserts the traveler at
            // index 0 instead.
            if (position != -1 && tempList.size > position) {
                tempList[position] = selectTraveler
            } else {
                tempList.add(0, selectTraveler)
            }

            /// 防止列表重复
            val list = tempList.distinctBy { item ->
                item.getID()
            }.toMutableList()
            // distinctBy keeps the first row for each ID, so a copy inserted at index 0 wins over
            // an older row with the same ID further down. selectedList is then rebuilt from the
            // flagged rows.
            adapter.setNewData(list)
            refreshFooterVisibility()
            // Load more stays enabled so further pages can still be loaded after an edit.
            adapter.loadMoreModule.isEnableLoadMore = enableLoadMore

            /// 选中列表
            selectedList = list.filter { it.isSelect() }.toMutableList()

            /// 刷新UI
            refreshCountUi()
        }
    }

    /**
     * 更新人员文本
     *
     */
    fun updatePeopleText() {
        // The heading shows how many people must be chosen, taken from roomNumberInfo's total.
        occupantsTitle.text = ResUtils.getIntX(R.string.RequiredChoose_x, roomNumberInfo.getPeopleNumber())
        // Uses the three-value room/adult/child text only when there is at least one child;
        // otherwise it uses the two-value text.
        if (roomNumberInfo.getChildNumber() > 0) {
            occupantsNumber.text = ResourceHelper.formatResWithThreeStrings(R.string.RoomAdult_x_x_x,
                roomNumberInfo.getRoomNumber().toString(), roomNumberInfo.getAdultNumber().toString(),roomNumberInfo.getChildNumber().toString()
            )
        } else {
            occupantsNumber.text = ResourceHelper.formatResWithTwoStrings(R.string.RoomAdult_x_x,
                roomNumberInfo.getRoomNumber().toString(), roomNumberInfo.getAdultNumber().toString()
            )

        }
    }

    /**
     * 有已选旅客时显示底部确认条，并按当前已选人数更新文案。
     */
    fun refreshCountUi() {
        // In room mode the count covers this room only, so the bar can stay hidden while other
        // rooms already have guests.
        val count = getSelectedCount()
        confirmLayout.visibility = if (count > 0) View.VISIBLE else View.GONE
        confirmText.text = ResUtils.getIntX(R.string.ConfirmSelectedTraveler_x, count)
    }

    /**
     * 点击列表中的旅客。
     * - 房间冲突 → 禁选提示
     * - 已选状态 → 取消选中
     * - 未选状态 → 校验信息完整性、人数限制和乘客类型后选中
     *
     * @param item 需操作的旅客
     */
    fun onTravelerClick(item: TravelerEntity) {
        // The branches run in order and the first match wins. A room conflict blocks even
        // deselection, and an already-selected traveler is always toggled off before any other
        // rule is checked.
        when {
            // 1. 与其他房间旅客冲突：禁选提示
            isRoomConflict(item) -> {
                ToastUtils.showResource(R.string.CannotSelectGuestRepeat)
            }

            // 2. 已选 → 切换为取消
            item.isSelect() -> selectTraveler(item)

            // 3. 信息不完整
            isIncomplete(item) -> {
                // An incomplete traveler is never selected from the list; the user has to edit the
                // row first.
                val msg = ResourceHelper.formatResWithString(R.string.PleaseCompleteTheInformation_x, passengerLabel)
                ToastUtils.showText(msg)
                return
            }

            // 4. 最大选择数限制
            !item.isSelect() && maxSelect > 0 && selectedList.size >= maxSelect -> {
                // Applies only when maxSelect is positive. It compares the whole selectedList, not
                // just this room, against the cap.
                ToastUtils.showText(
                    ResUtils.getStrXX(R.string.CanOnlySelectUpToXpassengers_x_x, maxSelect, passengerLabel)
                )
                // Redraws every row so that the checkbox images match the unchanged flags.
                adapter.notifyDataSetChanged()
                return
            }

            // 5. 数量限制
            !item.isSelect() && getSelectedCount() >= limitCount -> {
                // Uses the room or passenger wording from buildLimitMessage, depending on
                // isGuestRoomMode.
                ToastUtils.showText(buildLimitMessage())
                adapter.notifyDataSetChanged()
                return
            }

            // Only for flights: a passenger type of 0 with type argument 0 is refused as too young
            // to book.
            businessType == BusinessOptions.Flight && getPassengerType(item, 0) == 0 -> {
                ToastUtils.showResource(R.string.BabyTooSmallNonBookable)
                item.setSelect(false)
                adapter.notifyDataSetChanged()
                return
            }

            // This branch does not return, so refreshCountUi below still runs after the flag is
            // cleared.
            limitCondition?.notSupportCarry(businessType, item, 2) == true -> {
                ToastUtils.showResource(R.string.ChildrenNonSupportBookable)
                item.setSelect(false)
                adapter.notifyDataSetChanged()
            }

            // Same handling as the child case, but checked with type 3.
            limitCondition?.notSupportCarry(businessType, item, 3) == true -> {
                ToastUtils.showResource(R.string.BabyNonSupportBookable)
                item.setSelect(false)
                adapter.notifyDataSetChanged()
            }

            /// 儿童
            isFlightType() && item.notSupportBook(businessType, limitCondition, 2) -> {
                // Instead of a toast, the flight re-query dialog opens with type 2; the traveler
                // stays unselected.
                item.setSelect(false)
                FlightReQueryDialog(getActivity()).showWithType(2)
            }

            /// 婴儿
            isFlightType() && item.notSupportBook(businessType, limitCondition, 3) -> {
                // Same as the previous branch, but the dialog opens with type 3.
                item.setSelect(false)
                FlightReQueryDialog(getActivity()).showWithType(3)
            }

            else -> selectTraveler(item)
        }
        // Reached by the conflict, toggle, carry and re-query branches and by the plain selection.
        // Branches that return early skip it.
        refreshCountUi()
    }

    /**
     * 设置入住房间与最多选择人数
     */
    fun setGuestRoom(guestToRoomNo: Int, maxPeople: Int): TravelerListHsPDialog {
        // A room number of 1 or more turns on room mode. A maxPeople of 0 or less means there is
        // no cap beyond limitCount.
        this.guestRoomNo = guestToRoomNo
        this.maxSelect = maxPeople
        return this
    }

    /**
     * 设置限制条件
     */
    fun setLimitCondition(limitCondition: TravelerLimitEntity?): TravelerListHsPDialog {
        // Read by the passenger-type, completeness, expiry and credential checks, and passed on to
        // the details screen.
        this.limitCondition = limitCondition
        return this
    }

    /**
     * 确认选择：校验人数、房间人数和信息完整性，通过后回调选择结果。
     */
    fun confirmSelection() {
        // The checks run in order: the overall cap, then the per-room or list limit, then the
        // required head count, and last completeness.
        if (maxSelect > 0 && selectedList.size > maxSelect) {
            ToastUtils.showText(
                ResUtils.getStrXX(R.string.CanOnlySelectUpToXpassengers_x_x, maxSelect, passengerLabel)
            )
            return
        }
        // getSelectedCount counts only this room in room mode, so limitCount is checked per room
        // there.
        if (getSelectedCount() > limitCount) {
            ToastUtils.showText(buildLimitMessage())
            return
        }
        val peopleNumber = getSelectedCount()
        //判断选中人数和房间数，1间2位成人
        if (showHeader && peopleNumber != roomNumberInfo.getPeopleNumber()) {
            // When a head count is required, confirming with nobody selected asks the user to pick
            // someone first.
            if (peopleNumber == 0) {
                ToastUtils.showText(ResourceHelper.formatResWithString(R.string.PleaseSelect_x, passengerLabel))
                return
            }
            //房间数
            val roomNumber = StringUtils.ceilToInt(peopleNumber / 2f)
            // At two people per room, 3 selected gives 1.5, which ceilToInt turns into a whole
            // room count. If that differs from the current room count the user is asked to change
            // it. If it matches, the flow goes on without changing roomNumberInfo.
            if (roomNumber != roomNumberInfo.getRoomNumber()) {
                val message = ResourceHelper.formatResWithTwoStrings(R.string.ChangeTheNumberOfRoomsAndPeople_x_x, roomNumber.toString(), peopleNumber.toString())
                // Only the left-button callback applies the new room count; closing the alert any
                // other way leaves the selection unconfirmed.
                AlertDialog2(getActivity(), message)
                    .setLeftCallback {
                        onRoomNumberChanged(roomNumber, peopleNumber)
                    }
                    .build()
                // Returns here so that the result is delivered only from the alert callback,
                // through onRoomNumberChanged.
                return
            }
        }
        // Stops at the first incomplete traveler and names them, so the user fixes the travelers
        // one at a time.
        if (selectedList.size > 0) {
            for (item in selectedList) {
                /// 提交信息是否需要更新
                if (isIncomplete(item)) {
                    ToastUtils.showText(
                        ResourceHelper.formatResWithString(R.string.BasicInformationIsIncompletePleaseEdit_x, item.getDisplayName())
                    )
                    return
                }
            }
        }
        // Reached only when every check above has passed.
        notifySelectionResult()
    }

    /**
     * 回调选择结果：设置了 [callSuperDismiss] 时回调后关闭，否则交给 [onSelectedListener]。
     */
    private fun notifySelectionResult() {
        // callSuperDismiss takes priority and also closes the dialog. Otherwise onSelectedListener
        // receives the dialog and decides itself whether to dismiss. If neither is set, nothing
        // happens.
        val listener = callSuperDismiss
        if (listener != null) {
            listener.invoke(selectedList)
            dismiss()
            return
        }
        // This path passes roomNumberInfo along, including any counts just changed by
        // onRoomNumberChanged.
        onSelectedListener?.invoke(this, selectedList, roomNumberInfo)
    }

    /** 超出人数上限时的提示文案 */
    private fun buildLimitMessage(): String {
        // In room mode the message speaks of guests and leaves out passengerLabel.
        if (isGuestRoomMode) {
            return ResUtils.getIntX(R.string.CanOnlySelectUpToXGuest_x, limitCount)
        }
        return ResUtils.getStrXX(
            R.string.CanOnlySelectUpToXpassengers_x_x, limitCount, passengerLabel
        )
    }

    /**
     * 设置数量限制
     * @param limitCount 可选人员数量
     * @return TravelerListHsPDialog 该对话框实例
     */
    fun setLimitCount(limitCount: Int): TravelerListHsPDialog {
        // Compared against getSelectedCount() in canSelectTraveler, onTravelerClick and
        // confirmSelection. With the default of 0, no traveler can be newly selected.
        this.limitCount = limitCount
        return this
    }

    /**
     * 设置通知信息
     */
    fun setNoticeInfo(noticeInfo: ConfigureNoticeInfo?): TravelerListHsPDialog {
        // A null value is replaced with a new empty notice, so every traveler that receives it
        // gets a non-null object.
        this.noticeInfo = noticeInfo ?: ConfigureNoticeInfo()
        return this
    }

    /**
     * 设置选择回调
     */
    fun setSelectListener(listener: ((MutableList<TravelerEntity>) -> Unit)?): TravelerListHsPDialog {
        // Setting this listener makes confirmation close the dialog after delivering the list.
        this.callSuperDismiss = listener
        return this
    }

    /**
     * 选择回调，回调后关闭对话框
     */
    var callSuperDismiss: ((MutableList<TravelerEntity>) -> Unit)? = null

    /**
     * 人数信息点击回调
     */
    var onConfirmListener: ((TravelerListHsPDialog, RoomNumberInfoEntity) -> Unit)? = null

    /**
     * 设置已选择的旅客
     * @param selectTraveler 要设置的旅客
     * @return TravelerListHsPDialog 该对话框实例
     */
    fun setSelectedList(selectTraveler: MutableList<TravelerEntity>?): TravelerListHsPDialog {
        // The caller's list is used as it is, and initData flags its items. It is replaced by a
        // rebuilt list after the first selection change.
        selectedList = selectTraveler ?: mutableListOf()
        return this
    }

    /**
     * 按房间过滤当前已选旅客。
     */
    fun filterByRoom(guestRoomNo: Int): MutableList<TravelerEntity> {
        // Matches each traveler's stored room number against the given room; travelers without a
        // room number are left out.
        return selectedList.filter { it.getGuestToRoomNo() == guestRoomNo }.toMutableList()
    }

    /**
     * 切换旅客的选中状态并重建已选列表。
     */
    fun selectTraveler(item: TravelerEntity) {
        // Used both to select and to deselect, because onTravelerClick calls it for travelers that
        // are already selected.
        item.setSelect()
        // The current room number is written even on deselection; outside room mode this writes
        // -1.
        item.setGuestToRoomNo(guestRoomNo)
        adapter.notifyDataSetChanged()
        // Rebuilt from the adapter rows only. This works because appendTravelers always merges
        // selectedList into the rows, so selected travelers are never missing from adapter.data.
        selectedList = adapter.data.filter { it.isSelect() }.toMutableList()
    }

    /**
     * 选择监听器（未设置 [callSuperDismiss] 时使用）
     */
    var onSelectedListener: ((Dialog, MutableList<TravelerEntity>, result: RoomNumberInfoEntity?) -> Unit)? = null

    /**
     * 房间人数变更
     *
     * @param roomNumber 房间数量
     * @param adultsInChildren 成人数
     */
    fun onRoomNumberChanged(roomNumber: Int, adultsInChildren: Int) {
        // Copies the new room and adult counts into the shared roomNumberInfo. The source object
        // sets no child count, and the people total from confirmSelection is passed in as the
        // adult count.
        roomNumberInfo.setNumberData(RoomNumberInfoEntity().apply {
            setRoomNumber(roomNumber)
            setAdultNumber(adultsInChildren)
        })
        // Delivers the result straight away, without running the completeness check in
        // confirmSelection again.
        notifySelectionResult()
    }

    /**
     * 确认提交按钮点击：防重复点击后调用 [confirmSelection]。
     */
    fun onConfirmClick(view: View) {
        // Repeated taps within the debounce window are dropped, so confirmSelection and its
        // dialogs do not run twice.
        ClickDebouncer.checkRapidClick { confirmSelection() }
    }

    /**
     * 处理搜索
     *
     * @param keyword 查看关键字
     */
    fun handleSearch(keyword: String) {
        // The loading overlay is shown here because loadTravelers shows it only for a plain
        // refresh.
        nameDeleteIcon.visibility = if (StringUtils.isNotEmpty(keyword)) View.VISIBLE else View.GONE
        loadingLayout.visibility = View.VISIBLE
        emptyLayout.visibility = View.GONE

        // Every new keyword restarts at page 1 and replaces the rows, while selected travelers
        // stay at the top.
        pageIndex = 1
        loadTravelers(
            businessType = businessType,
            pageIndex = 1,
            searchValue = keyword.trim(),
            isLoadMore = false,
            isSearch = true,
        )
    }

    /**
     * 点击事件-人数信息
     * @param v
     */
    fun onBottomClick(v: View) {
        // Does nothing when no listener is set; the room info is passed on without any change.
        val listener = onConfirmListener
        if (listener != null) {
            listener(this, roomNumberInfo)
        }
    }

    /**
     * 创建头部视图
     *
     * @return 视图
     */
    private fun createHeaderView(): View {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the header's own layout params are taken from the adapter
        // when it is added.
        val headerView = inflater.inflate(ModuleR.layout.p_view_add_head_new, null)
        // Kept so that refreshFooterVisibility and convert can change its background and
        // visibility later.
        headerContainer = headerView?.findViewById(ModuleR.id.ll_item_container)
        val addButton = headerView?.findViewById<LinearLayout>(ModuleR.id.ll_add)
        val importButton = headerView?.findViewById<LinearLayout>(ModuleR.id.ll_import)
        addButton?.visibility = View.VISIBLE
        addButton?.setOnClickListener { view ->
            onAddTravelerClick(view)
        }
        // Only the add entry is offered; the import entry is always hidden.
        importButton?.visibility = View.GONE

        // The non-null assertion relies on the inflation always returning the header view.
        return headerView!!
    }

    /**
     * 添加旅行者点击
     * @param v
     */
    fun onAddTravelerClick(v: View) {
        // A rapid second tap is ignored, so the details screen does not open twice.
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        // Uses the credential types from the latest successful load; before the first result these
        // are null.
        val travelerEntity = TravelerEntity(credentialTypes)
        travelerEntity.setNewGender(0)
        travelerEntity.setMobileCountryCode("+86")
        travelerEntity.setNotice(noticeInfo)
        val skipDetailsBean = SkipDetailsBean(businessType, travelerEntity)
        skipDetailsBean.setLimitCondition(limitCondition)
        // Position -1 marks an added traveler, which onActivityResult inserts at the top of the
        // list.
        skipDetailsBean.setPosition(-1)
        skipDetailsBean.setAdd(true)
        // Passes on the beforeQuery mode, so the details screen gets the same completeness mode
        // that isIncomplete uses here.
        skipDetailsBean.setBeforeQuery(beforeQuery)

        PersonRouter.openTravelerDetailsNew(getActivity(), skipDetailsBean)
    }

    /**
     * 创建适配器并绑定到 RecyclerView。
     * 设置空视图、加载更多、点击和子项点击，并设置布局管理器。
     *
     * @param activity 当前页面
     * @return 已配置的 TravelerAdapter 实例。
     */
    private fun setupRecycler(activity: Activity): TravelerAdapter {
        // 创建空数据的适配器。
        val items = mutableListOf<TravelerEntity>()
        val rvAdapter = TravelerAdapter(items).apply {
            // Keeps the add-traveler header visible together with the empty view.
            headerWithEmptyEnable = true
            // 设置空视图
            val emptyText = ResourceHelper.getStr(R.string.NoData)
            val emptyView = PersonViewBuild.buildEmpltyView(activity, emptyText)
            setEmptyView(emptyView)
            // The empty view stays off until appendTravelers turns it on after a result, so "no
            // data" is not shown while the first page is loading.
            isUseEmpty = false
            // 设置加载更多监听
            if (enableLoadMore) {
                // Loading more calls this dialog's onLoadMore, which requests the page after
                // pageIndex.
                loadMoreModule.setOnLoadMoreListener(this@TravelerListHsPDialog)
            }

            // 设置项目点击侦听器。
            setOnItemClickListener { adapter, _, position ->
                hideInput()
                // Row taps hide the keyboard first and then apply the selection rules in
                // onTravelerClick.
                val item = adapter.getItem(position) as TravelerEntity
                onTravelerClick(item)
            }

            // 子项点击：编辑旅客。
            setOnItemChildClickListener { adapter, _, position ->
                if (ClickDebouncer.isRapidClick()) {
                    return@setOnItemChildClickListener
                }
                val item = adapter.getItem(position) as TravelerEntity?
                val skipDetailsBean = SkipDetailsBean(businessType, item)
                skipDetailsBean.setLimitCondition(limitCondition)
                // The clicked position is sent with the traveler and later used by
                // onActivityResult to replace that row.
                skipDetailsBean.setPosition(position)
                skipDetailsBean.setBeforeQuery(beforeQuery)
                PersonRouter.openTravelerDetailsNew(getActivity(), skipDetailsBean)
            }
        }

        // 设置 RecyclerView 的布局管理器和配置好的适配器。
        travelerRecycler.layoutManager = LinearLayoutManager(activity)
        // The adapter is attached here, inside the lazy initializer, so the list is bound the
        // first time the adapter is used.
        travelerRecycler.adapter = rvAdapter

        return rvAdapter
    }

    /**
     * 根据列表数据和搜索内容切换列表、空布局和头部的显示。
     */
    private fun refreshFooterVisibility() {
        val data = adapter.data
        // The list is hidden only when a search gives no rows. With no keyword and no rows, the
        // list stays visible so that the add header can still be reached.
        val isEmptyState = data.size == 0 && StringUtils.isNotEmpty(nameEdit.text.toString())
        travelerRecycler.visibility = if (isEmptyState) View.GONE else View.VISIBLE
        // Example: keyword "a" with 0 rows hides the list and shows emptyLayout; no keyword with 0
        // rows shows both.
        emptyLayout.visibility = if (data.size == 0) View.VISIBLE else View.GONE
        // An empty list uses the fully rounded background for the header; otherwise the header
        // uses the top-rounded one and sits above the rows.
        headerContainer?.setBackgroundResource(
            if (data.size == 0) R.drawable.bg_white_default_hs
            else CustomR.drawable.bg_white_top_hs
        )
        // 有搜索内容时隐藏头部
        headerContainer?.visibility = if (!StringUtils.isEmpty(nameEdit.text.toString())) View.GONE else View.VISIBLE
    }

    /**
     * 加载常旅客
     *
     * @param businessType 业务类型
     * @param pageIndex 页码索引
     * @param searchValue 查看文本
     * @param isLoadMore 是否加载更多
     * @param isSearch 是否在查找
     */
    private fun loadTravelers(
        businessType: Int,
        pageIndex: Int,
        searchValue: String,
        isLoadMore: Boolean,
        isSearch: Boolean
    ) {
        emptyLayout.visibility = View.GONE
        // The not-found text is set before the request returns and stays visible while a keyword
        // is present, even if results arrive.
        messageView.visibility = if (StringUtils.isNotEmpty(searchValue)) View.VISIBLE else View.INVISIBLE
        messageView.text =
            ResourceHelper.formatResWithString(R.string.SorryCouldNotFindIt_x, searchValue)
        // Example: for a load-more call with pageIndex 2, nextPageIndex is 3. A refresh or search
        // with 1 stays at 1.
        val nextPageIndex = when {
            isLoadMore -> pageIndex + 1
            else -> pageIndex
        }

        // Load-more shows the adapter's own footer and searches have already shown the overlay, so
        // only a plain refresh shows it here.
        if (!isLoadMore && !isSearch) {
            loadingLayout.visibility = View.VISIBLE
        }

        // The request body is a JSON map of keyword, page, page size and business type; the page
        // size of 20 must match the end-of-data check in appendTravelers.
        retrofit<TravelerResult> {
            api {
                val requestParams: MutableMap<String, Any> = mutableMapOf()
                // 关键字
                requestParams["KeyWord"] = searchValue
                // 当前页码数
                requestParams["PageIndex"] = nextPageIndex
                // 每页条目
                requestParams["PageSize"] = 20
                // 业务类型，10006 按 6 查询
                requestParams["OrderBusinessType"] = if (businessType == BusinessOptions.IntlFlightEnquiry) 6 else businessType
                ApiServices.instance.hsService.getFrequentTraveler(TravelUtils.mapToJsonRequestBody(requestParams))
            }
            // nextPageIndex is passed on, so pageIndex moves forward only after a page arrives.
            onSuccess { result ->
                onQuerySuccess(nextPageIndex, isLoadMore, result)
            }
            // A failed load leaves pageIndex unchanged, so the next load-more asks for the same
            // page again.
            onFailed { ext, _ ->
                onQueryFailed(isLoadMore, ext)
            }
        }
    }

    private fun onQuerySuccess(
        pageIndex: Int,
        isLoadMore: Boolean,
        result: BaseResp<TravelerResult>
    ) {
        hideLoading()
        // When there is no result data, the rows stay as they were and only the loading state is
        // cleared.
        result.getResultData()?.let { entity ->
            credentialTypes = entity.getSupportCredentialTypes()
            // Prepares the fetched travelers against limitCondition before they are merged, and
            // refreshes credentialTypes for later additions.
            entity.initFrequentTravelers(limitCondition)
            appendTravelers(entity.getFrequentTravelers(), pageIndex, isLoadMore)
        }
    }

    private fun onQueryFailed(isLoadMore: Boolean, ext: HSThrowable) {
        hideLoading()
        ToastUtils.showText(ext.message)
        loadingLayout.visibility = View.GONE
        // Only a load-more request has a footer to put into the failed state; refresh and search
        // failures just show the toast.
        if (isLoadMore) adapter.loadMoreModule.loadMoreFail()
    }

    /**
     * 将新数据追加到适配器列表中
     *
     * @param data 要追加的数据
     * @param pageIndex 页码索引
     * @param isLoadMore 是否加载更多
     */
    private fun appendTravelers(data: List<TravelerEntity>?, pageIndex: Int, isLoadMore: Boolean) {
        val newData: List<TravelerEntity> = data ?: mutableListOf()
        loadingLayout.visibility = View.GONE
        // Stored here, on success only, which is what onLoadMore reads next.
        this.pageIndex = pageIndex
        for (i in newData) i.setNotice(noticeInfo)
        // 先放已选旅客，加载更多时再拼接当前列表，最后追加新数据，同 ID 以首次出现为准
        val merged = mutableListOf<TravelerEntity>()
        // Selected travelers go first, so after distinctBy they keep their current objects, select
        // flags and room numbers.
        merged.addAll(selectedList)
        if (isLoadMore) {
            merged.addAll(adapter.data)
            // 加载更多完成回调
            adapter.loadMoreModule.loadMoreComplete()
        }
        merged.addAll(newData)
        // Example: selected [A], current rows [A,B,C], new page [C,D] gives A,A,B,C,C,D, which
        // becomes A,B,C,D. A refresh with selected [A] and new rows [B,A] gives A,B.
        val filtered = merged.distinctBy { it.getID() }.toMutableList()
        adapter.setNewData(filtered)
        // The empty view is allowed only from here on, after a real result has come back.
        adapter.isUseEmpty = true
        refreshFooterVisibility()
        // 不足一页时结束加载更多
        if (enableLoadMore && newData.size < 20 && adapter.data.size > 0) {
            adapter.loadMoreModule.loadMoreEnd()
        }
        refreshCountUi()
        adapter.isUseEmpty = true
    }

    /**
     * 列表数据适配器
     * @constructor 创建旅客适配器
     * @param data 数据
     */
    inner class TravelerAdapter(data: MutableList<TravelerEntity>) : LoadMoreAdapter<TravelerEntity, BaseViewHolder>(ModuleR.layout.p_adapter_traveler_item_new, data) {
        init {
            // Registers the edit area, so taps there go to the child-click handler instead of the
            // row-selection handler.
            addChildClickViewIds(ModuleR.id.rl_edit)
        }

        /**
         * 根据传递的参数将数据转换为项目视图。
         *
         * @param holder 保留项目视图UI元素的视图保持器对象。
         * @param item 模型的实例类型。
         */
        override fun convert(holder: BaseViewHolder, item: TravelerEntity) {
            /// 是否信息不完整
            val isIncompleteInformation = isIncomplete(item)
            /// 是否证书过期
            val isCertificateExpired = isCertificateExpiration(item)

            // 获取列表位置
            val layoutPosition = holder.getLayoutPosition() - headerLayoutCount

            /// 是否显示证件信息
            val showCredential = item.showCredential(businessType, limitCondition)

            // A mobile number, when present, is shown joined with its country code through
            // MaskUtils; otherwise a dash placeholder is shown.
            val phone = if (StringUtils.isNotEmpty(item.getMobile())) {
                MaskUtils.joinMasked(item.getMobileCountryCode(), item.getMobile())
            } else {
                "--"
            }

            // 基础视图设置
            holder.setGone(ModuleR.id.v_header_line, headerLayoutCount == 0 && isFullScreen())
                .setGone(ModuleR.id.v_bottom_line, !(isFullScreen() && layoutPosition == data.size - 1))
                .setGone(ModuleR.id.cb_select, true)
                .setText(ModuleR.id.tv_name, item.getFullNameNew())
                .setText(ModuleR.id.tv_passport, TravelUtils.getCredentialText(item.getCredential()))
                .setGone(ModuleR.id.tv_passport, item.getCredential() != null && showCredential)
                .setText(ModuleR.id.tv_phone, "${ResourceHelper.getStr(R.string.CellphoneNumber)} $phone")
                .setGone(ModuleR.id.tv_self, item.isCurrentLoginUser())
                .setGone(ModuleR.id.tv_children, item.getPassengerType(businessType, limitCondition) == 2)
                .setGone(ModuleR.id.tv_baby, item.getPassengerType(businessType, limitCondition) == 3)
                .setGone(ModuleR.id.ll_incomplete_information, isIncompleteInformation)
                .setText(
                    ModuleR.id.tv_incomplete_information,
                    // 信息不完整或证书过期逻辑
                    if (isCertificateExpired) {
                        // When the certificate has expired, that message replaces the
                        // incomplete-information text.
                        ResourceHelper.getStr(R.string.TheValidityPeriodHasExpiredByReplace)
                    } else {
                        ResourceHelper.formatResWithString(R.string.PleaseCompleteTheInformation_x, passengerLabel)
                    }
                )
                .setGone(ModuleR.id.v_name_bottom, isIncompleteInformation || showCredential || StringUtils.isNotEmpty(item.getMobile()))

            // Read once for each bound row, so the choice of rounded corners uses the header's
            // visibility at bind time.
            val header = headerContainer
            // 圆角背景设置 — 根据 header 可见性和列表位置动态适配
            when {
                // layoutPosition has already had the header count removed. When there is no
                // header, or it is hidden by a search, the first row gets top corners, or full
                // rounding if it is the only row.
                layoutPosition == 0 && (headerLayoutCount == 0 || (header != null && header.visibility == View.GONE)) -> {
                    // header 不存在 或 header 已 GONE → 首项使用上圆角
                    holder.setBackgroundResource(
                        ModuleR.id.ll_item_container,
                        if (data.size > 1) CustomR.drawable.bg_white_top_hs else R.drawable.bg_white_default_hs,
                    )
                }
                // The last row closes the card with bottom rounding. With the header visible, a
                // single row also takes this branch.
                layoutPosition == data.size - 1 -> {
                    holder.setBackgroundResource(ModuleR.id.ll_item_container, CustomR.drawable.bg_white_bottom_hs)
                }
                else -> {
                    // Middle rows have square corners and a plain white background, so the card
                    // reads as one block.
                    holder.setBackgroundResource(ModuleR.id.ll_item_container, CustomR.color.white)
                }
            }

            // 房间冲突判断（与其他房间旅客选中时禁编辑）
            val repeatShow: Boolean = isRoomConflict(item)
            // A traveler held by another room shows that room's number instead of the edit entry,
            // so they cannot be edited from this room.
            holder.setGone(ModuleR.id.rl_edit, !repeatShow)
                .setGone(ModuleR.id.tv_select_disabled, repeatShow)
                .setText(ModuleR.id.tv_select_disabled, UiUtils.formatWithOne(R.string.RoomGuest_x, item.getGuestToRoomNo().toString()))

            // 选中状态设置
            val checkBox = holder.getView<ImageView>(ModuleR.id.iv_select)
            when {
                // 该旅客已被其他房间选中
                repeatShow -> {
                    // The checkbox image follows a fixed priority: room conflict, then selected,
                    // then incomplete, then normal. A selected traveler is therefore never drawn
                    // grey, even if incomplete.
                    checkBox.setImageResource(LibR.mipmap.check_box_hs_type_2_red_disabled)
                }
                // 当前已选中
                item.isSelect() -> {
                    checkBox.setImageResource(LibR.mipmap.check_box_hs_type_2_red)
                }
                // 信息不完整 → 灰色禁用
                isIncompleteInformation -> {
                    checkBox.setImageResource(LibR.mipmap.check_box_hs_type_2_disabled)
                }
                else -> {
                    checkBox.setImageResource(LibR.mipmap.check_box_hs_type_2)
                }
            }
        }
    }
}
