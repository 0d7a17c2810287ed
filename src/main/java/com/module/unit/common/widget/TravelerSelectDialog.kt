/*
 * Shows a searchable, paged list of frequent travelers, lets the user tick some of them within a
 * count limit, and hands the ticked list to selectListener on confirm. The setters only store
 * fields that initEvent, initData, the item handlers and queryTraveler read later, and build is
 * called last to set the layout and show the dialog. Each query fetches a page of 20;
 * getTravelerSuccess merges it with the current selection and deduplicates by id.
 * selectTravelerList is the shared selection state, rebuilt from the adapter's isSelect flags
 * after each change. Edits made on the detail screen come back only if the host activity forwards
 * its result to onActivityResult.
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
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.app.core.api.NetHelper
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.CredentialEntity
import com.base.app.core.model.entity.user.TravelerEntity
import com.base.app.core.model.entity.user.TravelerResult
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
import com.custom.util.SizeUtils
import com.custom.util.StrUtil
import com.custom.widget.bar.TitleBar
import com.custom.widget.refresh.VSwipeRefreshLayout
import com.jakewharton.rxbinding4.widget.textChanges
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.CodeUtil
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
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
 * Dialog for picking travelers, shown full screen or as a bottom sheet depending on isFullScreen,
 * which also picks the theme. selectListener receives the dialog's own selection list when the
 * user confirms.
 */
class TravelerSelectDialog constructor(
    context: Activity,
    isFullScreen: Boolean,
    private val selectListener: (MutableList<TravelerEntity>) -> Unit
) : BaseDialog(
    context,
    isFullScreen,
    if (isFullScreen) com.lib.app.core.R.style.DialogFullTheme else com.lib.app.core.R.style.NotFloatingTheme
),
    SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Views are looked up lazily by id, and lazy keeps the first result, so none of these may be
     * touched before build has set the content view.
     */
    private val topBarContainer by lazy { findViewById<TitleBar>(R.id.top_bar_container) }
    private val llSelectCount by lazy { findViewById<LinearLayout>(R.id.ll_select_count) }
    private val tvAdultCount by lazy { findViewById<TextView>(R.id.tv_adult_count) }
    private val tvChildrenCount by lazy { findViewById<TextView>(R.id.tv_children_count) }
    private val tvBabyCount by lazy { findViewById<TextView>(R.id.tv_baby_count) }
    private val hsRefresh by lazy { findViewById<VSwipeRefreshLayout>(R.id.hs_refresh) }
    private val etName by lazy { findViewById<EditText>(R.id.et_name) }
    private val ivNameDelete by lazy { findViewById<ImageView>(R.id.iv_name_delete) }
    private val rvTraveler by lazy { findViewById<RecyclerView>(R.id.rv_traveler) }
    private val llEmpty by lazy { findViewById<LinearLayout>(R.id.ll_empty) }
    private val tvMessageContent by lazy { findViewById<TextView>(R.id.tv_message_content) }
    private val llConfirm by lazy { findViewById<LinearLayout>(R.id.ll_confirm) }
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tv_confirm) }
    private val llDialog by lazy { findViewById<LinearLayout>(R.id.ll_dialog) }

    //适用产品
    private var businessType = 0

    private var isBefore = false
    private var title = ""
    /**
     * Current selection; several paths replace the whole list rather than editing it, so never
     * hold on to an old reference.
     */
    private var selectTravelerList = mutableListOf<TravelerEntity>()
    private var configureInfo: ConfigureEntity? = null
    private var configureNoticeInfo: ConfigureNoticeInfo? = null
    /**
     * With the default 0, every tap on an unselected traveler is refused (size >= 0), so callers
     * must set a real limit.
     */
    private var limitCount = 0
    /**
     * Room number stamped onto travelers selected for international hotels; per-room limits are
     * counted against it.
     */
    private var guestToRoomNo = -1
    /**
     * When empty, the adult/child/baby counts stay 0 and the count row is hidden.
     */
    private var departDate: String? = ""
    /**
     * -1 means unset; initData then replaces it with the stored travel type.
     */
    private var travelType = -1

    // 是否支持儿童票
    private var isSupportChildrenAndBaby: Boolean = false

    // 是否儿童
    private var isChildren: Boolean = false

    // 是否婴儿
    private var isBaby: Boolean = false

    /**
     * Last page loaded successfully; onLoadMore asks for the page after it.
     */
    private var pageIndex: Int = 0

    /**
     * Creating the adapter also attaches it and a LinearLayoutManager to rvTraveler, so the first
     * access binds the list. isUseEmpty starts false so the empty view does not flash before the
     * first response.
     */
    private val travelerAdapter by lazy {
        TravelerAdapter(ArrayList()).apply {
            headerWithEmptyEnable = true
            val emptyView = ViewBuild.buildEmpltyView(context, ResUtils.getStr(com.base.app.core.R.string.NoData))
            setEmptyView(emptyView)
            isUseEmpty = false
            loadMoreModule.setOnLoadMoreListener(this@TravelerSelectDialog)

            // Checks run in a fixed order: incomplete data, the count limit, a flight infant too
            // young, children or babies not supported, and only then the toggle. Each early exit
            // leaves the selection unchanged or removes the traveler from it.
            setOnItemClickListener { adapter, _, position ->
                hideInput()
                val traveler = adapter.getItem(position) as TravelerEntity
                // Incomplete travelers can't be ticked; the toast names the role in title.
                if (isIncompleteInformation(traveler)) {
                    ToastUtils.showShort(
                        ResUtils.getStrX(
                            com.base.app.core.R.string.PleaseCompleteTheInformation_x,
                            title
                        )
                    )
                    return@setOnItemClickListener
                }
                // For international hotels only travelers in the same room count. Example: limit
                // 2, room 1 already holds 2 and room 2 holds 1; tapping a new traveler for room 1
                // is refused. Already ticked travelers pass, so they can still be unticked.
                if (businessType == BusinessOptions.IntlHotel && !traveler.isSelect && getIntlHotelGuestList(
                        guestToRoomNo
                    ).size >= limitCount
                ) {
                    ToastUtils.showShort(
                        ResUtils.getStrXX(
                            com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x,
                            limitCount,
                            title
                        )
                    )
                    adapter.notifyDataSetChanged()
                    return@setOnItemClickListener
                }
                // Other business types count the whole selection against limitCount.
                if (businessType != BusinessOptions.IntlHotel && !traveler.isSelect && selectTravelerList.size >= limitCount) {
                    ToastUtils.showShort(
                        ResUtils.getStrXX(
                            com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x,
                            limitCount,
                            title
                        )
                    )
                    notifyDataSetChanged()
                    return@setOnItemClickListener
                }

                // For flights, a result of 0 from the three-argument getPassengerType blocks
                // booking; the traveler is removed from the selection by id and the counts are
                // redrawn.
                if (businessType == BusinessOptions.Flight && traveler.getPassengerType(
                        businessType,
                        departDate,
                        0
                    ) == 0
                ) {
                    ToastUtils.showShort(com.base.app.core.R.string.BabyTooSmallNonBookable)
                    traveler.isSelect = false
                    selectTravelerList = selectTravelerList.filter { it.id != traveler.id }.toMutableList()
                    refreshSelectedTravel()
                    notifyDataSetChanged()
                    return@setOnItemClickListener
                }

                // 2 and 3 are the same codes refreshSelectedTravel counts as children and babies;
                // without support they are removed from the selection instead of being toggled.
                if (!isSupportChildrenAndBaby && traveler.getPassengerType(
                        businessType,
                        departDate
                    ) == 2
                ) {
                    ToastUtils.showShort(com.base.app.core.R.string.ChildrenNonSupportBookable)
                    traveler.isSelect = false
                    selectTravelerList = selectTravelerList.filter { it.id != traveler.id }.toMutableList()
                    notifyDataSetChanged()
                } else if (!isSupportChildrenAndBaby && traveler.getPassengerType(
                        businessType,
                        departDate
                    ) == 3
                ) {
                    ToastUtils.showShort(com.base.app.core.R.string.BabyNonSupportBookable)
                    traveler.isSelect = false
                    selectTravelerList = selectTravelerList.filter { it.id != traveler.id }.toMutableList()
                    notifyDataSetChanged()
                } else {
                    toSelectTraveler(traveler)
                }
                // Runs after every non-returning branch so the confirm bar and counts match the
                // selection.
                refreshSelectedTravel()
            }

            // Only rl_edit is registered as a child view, so this opens the detail screen for that
            // row. Its position goes along so onActivityResult can put the edited copy back in
            // place.
            setOnItemChildClickListener { adapter, _, position ->
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnItemChildClickListener
                }
                val item = adapter.getItem(position) as TravelerEntity
                CRouterCenter.toTravelerListDetails(
                    context,
                    businessType,
                    item,
                    getConfigureInfo(),
                    position,
                    travelType,
                    departDate
                )
            }
            rvTraveler.layoutManager = LinearLayoutManager(context)
            rvTraveler.adapter = this
        }
    }

    /**
     * Sets the layout and shows the dialog, so all setters should already have run.
     */
    fun build(
        isBefore: Boolean,
        businessType: Int
    ) {
        this.isBefore = isBefore
        this.businessType = businessType

        setContentView(R.layout.u_dialog_traveler_select)
        show()
    }

    fun setTitle(title: String): TravelerSelectDialog {
        this.title = title
        return this
    }

    /**
     * A null list becomes empty; the given list is kept as is, and initData marks its entries
     * selected.
     */
    fun setTravelerList(selectTravelerList: MutableList<TravelerEntity>?): TravelerSelectDialog {
        this.selectTravelerList = selectTravelerList ?: mutableListOf()
        return this
    }

    /**
     * Null becomes a default ConfigureEntity, so getConfigureInfo and the nickname check always
     * have a value.
     */
    fun setConfigure(configureInfo: ConfigureEntity?): TravelerSelectDialog {
        this.configureInfo = configureInfo ?: ConfigureEntity()
        return this
    }

    fun setNoticeInfo(configureNoticeInfo: ConfigureNoticeInfo?) : TravelerSelectDialog {
        this.configureNoticeInfo = configureNoticeInfo ?: ConfigureNoticeInfo()
        return this
    }

    fun setLimitCount(limitCount: Int): TravelerSelectDialog {
        this.limitCount = limitCount
        return this
    }

    fun setGuestToRoomNo(guestToRoomNo: Int): TravelerSelectDialog {
        this.guestToRoomNo = guestToRoomNo
        return this
    }

    fun setTravelType(travelType: Int): TravelerSelectDialog {
        this.travelType = travelType
        return this
    }

    fun setDepartDate(departDate: String?): TravelerSelectDialog {
        this.departDate = departDate
        return this
    }

    /**
     * 是否支持儿童和婴儿
     */
    fun setChildrenAndBaby(
        isSupportChildrenAndBaby: Boolean,
        isChildren: Boolean,
        isBaby: Boolean
    ): TravelerSelectDialog {
        this.isSupportChildrenAndBaby = isSupportChildrenAndBaby
        this.isChildren = isChildren
        this.isBaby = isBaby
        return this
    }

    override fun initView() {

    }

    /**
     * Full screen gets a gray backdrop, a back arrow and side margins on the list. The sheet gets
     * a rounded white top, a right close icon and a bottom margin.
     */
    override fun initEvent() {
        // A null layoutParams just skips the margin change.
        val layoutParams = rvTraveler.layoutParams as LinearLayout.LayoutParams?
        if (isFullScreen()) {
            hsRefresh.setBackgroundResource(com.custom.widget.R.color.bg_gray)
            topBarContainer.setBgColor(getColor(com.custom.widget.R.color.white))
            topBarContainer.setBackImgVisibility(View.VISIBLE)
            topBarContainer.setRightImgVisibility(View.GONE)
            rvTraveler.setBackgroundResource(com.custom.widget.R.color.transparent)
            layoutParams?.setMargins(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0)
        } else {
            hsRefresh.setBackgroundResource(com.custom.widget.R.drawable.bg_white_top_r_12)
            topBarContainer.setBgColor(getColor(com.custom.widget.R.color.transparent))
            topBarContainer.setBackImgVisibility(View.GONE)
            topBarContainer.setRightImgVisibility(View.VISIBLE)
            rvTraveler.setBackgroundResource(com.custom.widget.R.color.white)
            layoutParams?.setMargins(0, 0, 0, SizeUtils.dp2px(12f))
        }
        // ll_dialog is the in-progress view: search and plain refresh show it, and both success
        // and failure hide it.
        llDialog.visibility = View.GONE
        hsRefresh.setOnRefreshListener(this)
        hsRefresh.setColorSchemeResources(com.custom.widget.R.color.red_0)
        hsRefresh.setProgressBackgroundColorSchemeResource(com.custom.widget.R.color.white)
        hsRefresh.setSize(SwipeRefreshLayout.DEFAULT)

        // skip(1) drops the current text that textChanges emits on subscribe, so the initial
        // refresh is not repeated. debounce waits for 600 ms without typing and emits on a
        // background scheduler, which is why observeOn moves back to the main thread before views
        // are touched.
        addSubscribe((etName).textChanges()
            .skip(1)
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe { searchString ->
                ivNameDelete.visibility =
                    if (StrUtil.isNotEmpty(searchString)) View.VISIBLE else View.GONE
                llDialog.visibility = View.VISIBLE
                llEmpty.visibility = View.GONE
                // Each new keyword starts again from page 1; isSearch keeps queryTraveler from
                // showing the progress view a second time.
                pageIndex = 1
                queryTraveler(businessType, pageIndex, searchString?.trim()?.toString(), false, true)
            })

        ivNameDelete.visibility =
            if (StrUtil.isNotEmpty(etName.text.toString())) View.VISIBLE else View.GONE
        ivNameDelete.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                ivNameDelete.visibility = View.GONE
                // Clearing the text goes through the same debounced stream, which reloads page 1
                // with no keyword.
                etName.setText("")
            }
        }
        // Both close buttons dismiss without calling selectListener, so the caller's selection is
        // not replaced.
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
        tvConfirm.setOnClickListener { ClickDelayUtils.isFastDoubleClick { confirmTraveler() } }
    }

    /**
     * For flights, travelers whose child or baby status can't be booked (notSupportBook with the
     * isChildren or isBaby flag) are unticked and a FlightReQueryDialog is shown. Everyone else
     * goes through setSelect.
     */
    private fun toSelectTraveler(traveler: TravelerEntity) {
        if (businessType == BusinessOptions.Flight && traveler.notSupportBook(
                businessType,
                departDate,
                isChildren,
                2
            )
        ) {
            traveler.isSelect = false
            FlightReQueryDialog(getActivity()).build(2)
        } else if (businessType == BusinessOptions.Flight && traveler.notSupportBook(
                businessType,
                departDate,
                isBaby,
                3
            )
        ) {
            traveler.isSelect = false
            FlightReQueryDialog(getActivity()).build(3)
        } else {
            traveler.setSelect()
        }

        // The room number is stamped even when the traveler ends up unticked.
        traveler.guestToRoomNo = guestToRoomNo
        travelerAdapter.notifyDataSetChanged()
        selectTravelerList = mutableListOf()
        // Selection is rebuilt from the adapter's isSelect flags, so its order follows the list on
        // screen.
        travelerAdapter.data.forEach { if (it.isSelect) selectTravelerList.add(it) }
    }

    /**
     * Fills in travelType, marks preselected entries, sets the title, adds the optional header and
     * starts the first load.
     */
    override fun initData() {
        if (travelType == -1) {
            travelType = SPUtil.getTravelType()
        }
        // Flags preselected entries so they render checked and win the id-based merge in
        // getTravelerSuccess.
        selectTravelerList.forEach { it.isSelect = true }
        // Raw business type codes map to role labels; any code not listed falls back to the
        // generic passenger label.
        when (businessType) {
            2, 11 -> title = ResUtils.getStr(com.base.app.core.R.string.Roomer)
            15 -> title = ResUtils.getStr(com.base.app.core.R.string.Diner)
            17 -> title = ResUtils.getStr(com.base.app.core.R.string.Traveler)
            1, 6, -13 -> title =
                ResUtils.getStr(com.base.app.core.R.string.PassengerFlight)

            10, 18, 14 -> title =
                ResUtils.getStr(com.base.app.core.R.string.PassengerVehicle)

            else -> title = ResUtils.getStr(com.base.app.core.R.string.Passenger)
        }
        topBarContainer.setTitle(ResUtils.getStrX(com.base.app.core.R.string.Choose_x, title))
        travelerAdapter.setNewData(mutableListOf())
        // The add/import header is built only when the stored permission allows new travelers for
        // this travel type; otherwise llHeadercontainer stays null.
        val permission =
            SPUtil.get("TravelerManagePermission", TravelerManagePermissionEntity())
        if (permission != null && permission.isNew(travelType)) travelerAdapter.addHeaderView(
            buildViewAdd(
                permission
            )
        )
        handTravelersEmpty()
        refreshSelectedTravel()
        onRefresh()
    }

    /**
     * Redraws the confirm bar and the count row from selectTravelerList. The confirm bar appears
     * only when something is selected, and the count row only for flights with a depart date.
     */
    private fun refreshSelectedTravel() {
        llConfirm.visibility = if (selectTravelerList.size > 0) View.VISIBLE else View.GONE
        tvConfirm.text = ResUtils.getIntX(com.base.app.core.R.string.ConfirmSelectedTraveler_x, selectTravelerList.size)

        llSelectCount.visibility = if (StrUtil.isNotEmpty(departDate) && businessType == BusinessOptions.Flight) {
            View.VISIBLE
        } else View.GONE

        var adultCount = 0//成人数量
        var childrenCount = 0//儿童数量
        var babyCount = 0//婴儿数量
        // Type 2 counts as a child, 3 as a baby, and anything else as an adult. Example: three
        // selected with types 1, 2 and 3 show 1 / 1 / 1.
        if (StrUtil.isNotEmpty(departDate) && selectTravelerList.size > 0) {
            selectTravelerList.forEach {
                when (it.getPassengerType(businessType, departDate)) {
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

    /**
     * The swipe spinner is cleared at once; ll_dialog shows progress instead. Refresh always
     * restarts at page 1 with the current keyword.
     */
    override fun onRefresh() {
        hsRefresh.isRefreshing = false
        pageIndex = 1
        queryTraveler(businessType, 1, ResUtils.getText(etName), false, false)
    }

    /**
     * pageIndex is passed unchanged and queryTraveler adds 1. Example: after page 2 loaded, this
     * requests page 3, and pageIndex becomes 3 only on success.
     */
    override fun onLoadMore() {
        MyLog.i("123", "上拉加载")
        queryTraveler(businessType, pageIndex, ResUtils.getText(etName), true, false)
    }

    /**
     * Uses > rather than >= because reaching the limit is allowed here. It only catches selections
     * already above the limit, such as a preselected list longer than limitCount.
     */
    internal fun confirmTraveler() {
        if (businessType == BusinessOptions.IntlHotel && getIntlHotelGuestList(guestToRoomNo).size > limitCount) {
            ToastUtils.showShort(
                ResUtils.getStrXX(
                    com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x,
                    limitCount,
                    title
                )
            )
            return
        } else if (businessType != BusinessOptions.IntlHotel && selectTravelerList.size > limitCount) {
            ToastUtils.showShort(
                ResUtils.getStrXX(
                    com.base.app.core.R.string.CanOnlySelectUpToXpassengers_x_x,
                    limitCount,
                    title
                )
            )
            return
        }
        // The listener receives the same list object this dialog keeps.
        selectListener.invoke(selectTravelerList)
        dismiss()
    }

    /**
     * The host activity has to forward its results here. The detail screen is expected to reply
     * with the business type as its result code, the traveler as JSON under selectTraveler, and
     * the row index under position.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE && resultCode == businessType) {

            val selectTraveler = IntentHelper.getJsonExtra<TravelerEntity?>(
                data,
                "selectTraveler",
                TravelerEntity::class.java,
                null
            )
            if (selectTraveler != null) {
                val position = IntentHelper.getInt(data, "position", -1)
                var canSelect = true
                // A traveler that comes back unticked is auto-ticked only if room is left.
                // Example: limit 1 with one already selected leaves it unticked.
                if (!selectTraveler.isSelect && selectTravelerList.size >= limitCount) {
                    canSelect = false
                }

                // For international hotels the per-room count replaces the overall check, and the
                // traveler is tied to the current room.
                if (businessType == BusinessOptions.IntlHotel && !selectTraveler.isSelect) {
                    canSelect = getIntlHotelGuestList(guestToRoomNo).size < limitCount
                    selectTraveler.guestToRoomNo = guestToRoomNo
                }
                // Incomplete data always leaves the returned traveler unticked, whatever the
                // limit.
                selectTraveler.isSelect = canSelect && !isIncompleteInformation(selectTraveler)

                val allTravelers = travelerAdapter.data
                // Position -1, used by the add header, or a stale index puts the traveler at the
                // top instead of replacing a row.
                if (position != -1 && allTravelers.size > position) {
                    allTravelers[position] = selectTraveler
                } else {
                    allTravelers.add(0, selectTraveler)
                }
                // distinct keeps the first item per id, so the edited entry wins over any older
                // copy further down. Load-more stays enabled only when at least one full page of 20
                // is held.
                addSubscribe(Observable.fromIterable(allTravelers)
                    .distinct { it.id }
                    .toList()
                    .subscribe { listAll ->
                        travelerAdapter.setNewData(listAll)
                        travelerAdapter.loadMoreModule.isEnableLoadMore = listAll.size >= 20
                        // fromIterable without a scheduler runs this subscribe synchronously, so
                        // the selection is rebuilt before refreshSelectedTravel below.
                        selectTravelerList = mutableListOf()
                        listAll.forEach { traveler ->
                            if (traveler.isSelect) {
                                selectTravelerList.add(
                                    traveler
                                )
                            }
                        }
                    })
                refreshSelectedTravel()
            } else if (data?.getBooleanExtra("needBackRefresh", false) == true) {
                onRefresh()
            }
        }
    }

    /**
     * Loads one page of frequent travelers. pageIndex is the page to load, plus one when loading
     * more. The not-found message is prepared up front with the keyword and shown only when a
     * keyword is set.
     */
    private fun queryTraveler(
        businessType: Int,
        pageIndex: Int,
        searchValue: String?,
        isLoadMore: Boolean,
        isSearch: Boolean
    ) {
        llEmpty.visibility = View.GONE
        tvMessageContent.visibility = if (StrUtil.isNotEmpty(searchValue)) View.VISIBLE else View.GONE
        tvMessageContent.text = ResUtils.getStrX(com.base.app.core.R.string.SorryCouldNotFindIt_x, searchValue)
        val pgi = if (isLoadMore) pageIndex + 1 else pageIndex
        // Search has already shown the progress view, and load-more uses the adapter's footer
        // instead.
        if (!isLoadMore && !isSearch) llDialog.visibility = View.VISIBLE
        retrofit<com.base.app.core.model.entity.traveler.TravelerResult?> {
            api {
                val map = mutableMapOf<String, Any?>()
                map["KeyWord"] = searchValue
                map["PageIndex"] = pgi
                // The page size of 20 must match the >= 20 and < 20 checks that enable or end
                // load-more.
                map["PageSize"] = 20
                map["TravelType"] = travelType
                map["OrderBusinessType"] =
                    if (businessType == -13) 6 else businessType
                NetHelper.getInstance().apiKt().quickFrequentTraveler(HsUtil.getRequestBody(map))
            }
            onSuccess {
                hideLoading()
                // The response is copied through JSON into the user-package TravelerResult. Its
                // credential types are kept for new travelers made from the add header.
                JSONTools.jsonToBean(JSONTools.objectToJson(it.resultData), TravelerResult::class.java)?.run {
                    this@TravelerSelectDialog.supportCredentialTypes = this.supportCredentialTypes
                    this.initFrequentTravelers()
                    getTravelerSuccess(this.frequentTravelers, pgi, isLoadMore)
                }
            }
            // On failure only load-more is marked failed; a failed refresh or search leaves the
            // current list in place.
            onFailed { e, _ ->
                hideLoading()
                ToastUtils.showShort(e.message)
                llDialog.visibility = View.GONE
                if (isLoadMore) {
                    travelerAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    /**
     * Null until the first successful query; buildViewAdd passes it to each new TravelerEntity.
     */
    internal var supportCredentialTypes: MutableList<CredentialEntity>? = null

    /**
     * Merges the selection first, then the existing rows when loading more, then the new page, and
     * distinct keeps the first copy per id. Example: selected [A], rows [A,B], page [C,A] gives
     * [A,B,C]. A refresh drops the old rows and gives [A,C].
     */
    private fun getTravelerSuccess(
        travelerList: MutableList<TravelerEntity>?,
        pageIndex: Int,
        isLoadMore: Boolean
    ) {
        val travelers = travelerList ?: mutableListOf()
        llDialog.visibility = View.GONE
        // Updated only on success, so a failed load-more asks for the same page again.
        this.pageIndex = pageIndex
        travelers.forEach { it.setNotice(configureNoticeInfo) }
        val mutableListOf = mutableListOf<TravelerEntity>()
        mutableListOf.addAll(selectTravelerList)
        if (isLoadMore) {
            mutableListOf.addAll(travelerAdapter.data)
            travelerAdapter.loadMoreModule.loadMoreComplete()
        }
        mutableListOf.addAll(travelers)
        addSubscribe(Observable.fromIterable(mutableListOf)
            .distinct { it.id }
            .toList()
            .subscribe { listAll ->
                travelerAdapter.setNewData(listAll)
                travelerAdapter.isUseEmpty = true
                handTravelersEmpty()
            })
        // Reads the adapter data the synchronous subscribe above has just set. A page shorter than
        // 20 ends load-more, unless the list is empty.
        if (travelers.size < 20 && travelerAdapter.data.size > 0) travelerAdapter.loadMoreModule.loadMoreEnd()
        refreshSelectedTravel()
        travelerAdapter.isUseEmpty = true
    }

    /**
     * An empty search result hides the list and shows the empty view. The header gets all corners
     * rounded when the list is empty and only the top ones otherwise, and it is hidden whenever a
     * keyword is typed.
     */
    private fun handTravelersEmpty() {
        val allTravelers = travelerAdapter.data
        rvTraveler.visibility =
            if (allTravelers.size == 0 && StrUtil.isNotEmpty(etName.text.toString())) {
                View.GONE
            } else View.VISIBLE
        llEmpty.visibility = if (allTravelers.size == 0) View.VISIBLE else View.GONE
        llHeadercontainer?.setBackgroundResource(if (allTravelers.size == 0) com.base.app.core.R.drawable.bg_white_r_12 else com.custom.widget.R.drawable.bg_white_top_r_12)
        llHeadercontainer?.visibility =
            if (!StrUtil.isEmpty(etName.text.toString())) View.GONE else View.VISIBLE
    }

    /**
     * Null when no header was built, so every use goes through ?. and is skipped.
     */
    private var llHeadercontainer: LinearLayout? = null

    /**
     * Builds the header with Add and Import entries, each shown only when the permission allows it
     * for the current travel type.
     */
    private fun buildViewAdd(p: TravelerManagePermissionEntity): View {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.u_view_add_head_new, null)
        llHeadercontainer = inflate?.findViewById<LinearLayout>(R.id.ll_item_container)
        val vHeaderLine = inflate?.findViewById<View>(R.id.v_header_line)
        val llAdd = inflate?.findViewById<LinearLayout>(R.id.ll_add)
        val llImport = inflate?.findViewById<LinearLayout>(R.id.ll_import)
        vHeaderLine?.visibility = if (isFullScreen()) View.VISIBLE else View.GONE
        llAdd?.run {
            this.visibility = if (p.isNewStaff(travelType)) View.VISIBLE else View.GONE
            setOnClickListener {
                if (ClickDelayUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // A new traveler starts with the stored credential types, gender 0, country code
                // +86 and the permission's default staff type. Position -1 makes onActivityResult
                // insert it at the top.
                val entity = TravelerEntity(supportCredentialTypes)
                entity.newGender = 0
                entity.mobileCountryCode = "+86"
                entity.setNotice(configureNoticeInfo)
                entity.travelType = travelType
                entity.upType = p.getDefaultStaffType(travelType)
                CRouterCenter.toTravelerListDetails(
                    getActivity(),
                    businessType,
                    entity,
                    getConfigureInfo(),
                    -1,
                    travelType,
                    departDate
                )
            }
        }
        llImport?.run {
            // Import is offered only for travel type 0, and its result comes back with the same
            // request code as the detail screen.
            this.visibility = if (travelType == 0 && p.isEnableBusinessImport()) View.VISIBLE else View.GONE
            setOnClickListener {
                val intent = Intent(this@TravelerSelectDialog.context, EmployeeHandleActivity::class.java)
                intent.putExtra("businessType", businessType)
                intent.putExtra("isDisplayNickName", configureInfo?.isDisplayNickName ?: false)
                getActivity().startActivityForResult(intent, HsConstant.TRAVELER_LIST_TO_DETAILS_CODE)
            }
        }
        return inflate
    }

    /**
     * Inner adapter that reads the dialog's businessType, travelType, departDate and title while
     * binding each row.
     */
    inner class TravelerAdapter(data: MutableList<TravelerEntity>) :
        LoadMoreAdapter<TravelerEntity, BaseViewHolder>(
            R.layout.u_adapter_traveler_item_new,
            data
        ) {

        init {
            addChildClickViewIds(R.id.rl_edit)
        }

        override fun convert(helper: BaseViewHolder, item: TravelerEntity) {
            val isIncompleteInformation = isIncompleteInformation(item)
            // Index within the data, not counting the header, so the corner and divider rules work
            // on data rows.
            val position = helper.layoutPosition - headerLayoutCount
            val needCredential = item.needCredential(businessType, null)
            val isCredential = needCredential && StrUtil.isNotEmpty(item.credential?.credentialNo)
            // The nickname is shown for travel type 1 or when the configuration asks for it, and
            // only if it is not empty.
            val isNickName =
                (travelType == 1 || getConfigureInfo().isDisplayNickName) && StrUtil.isNotEmpty(
                    item.nickName
                )
            val mobile = if (StrUtil.isNotEmpty(item.mobile)) {
                CodeUtil.phoneMaskCode(item.mobileCountryCode, item.mobile)
            } else "--"
            helper
                .setGone(
                    R.id.v_header_line,
                    headerLayoutCount == 0 && isFullScreen()
                )
                .setGone(R.id.v_top_line, position > 0)
                .setGone(R.id.cb_select, true)
                .setText(R.id.tv_name, item.fullNameNew)
                .setText(R.id.tv_passport, item.credential?.showCredentialInfo() ?: "")
                .setText(R.id.tv_phone, ResUtils.getStr(com.base.app.core.R.string.CellphoneNumber) + " " + mobile)
                .setGone(R.id.tv_self, item.isCurrentLoginUser())
                .setGone(
                    R.id.tv_non_staff,
                    travelType == 0 && item.getUpType() == 2
                )
                .setGone(
                    R.id.tv_children,
                    item.getPassengerType(businessType, departDate) == 2
                )
                .setGone(
                    R.id.tv_baby,
                    item.getPassengerType(businessType, departDate) == 3
                )
                .setGone(R.id.tv_nick_name, isNickName)
                .setText(
                    R.id.tv_nick_name,
                    ResUtils.getStr(com.base.app.core.R.string.NickName) + " " + item.nickName
                )
                .setGone(R.id.ll_incomplete_information, isIncompleteInformation)
                .setText(
                    R.id.tv_incomplete_information,
                    ResUtils.getStrX(com.base.app.core.R.string.PleaseCompleteTheInformation_x, title)
                )
                .setGone(
                    R.id.v_name_bottom,
                    isIncompleteInformation || isCredential || isNickName || StrUtil.isNotEmpty(item.mobile)
                )
            // The first row gets rounded top corners (all corners when it is the only row), but
            // only when no header is above it or the header is hidden. The last row gets bottom
            // corners and middle rows plain white. Example: one row under a visible header takes
            // the bottom-corner branch.
            if (position == 0 && (headerLayoutCount == 0 || llHeadercontainer?.visibility == View.GONE)) {
                helper.setBackgroundResource(
                    R.id.ll_item_container,
                    if (data.size > 1) com.custom.widget.R.drawable.bg_white_top_r_12 else com.base.app.core.R.drawable.bg_white_r_12
                )
            } else if (position == data.size - 1) {
                helper.setBackgroundResource(R.id.ll_item_container, com.custom.widget.R.drawable.bg_white_bottom_r_12)
            } else {
                helper.setBackgroundResource(R.id.ll_item_container, com.custom.widget.R.color.white)
            }
            // Three states: checked, disabled for incomplete data, and unchecked.
            val view = helper.getView<ImageView>(R.id.iv_select)
            if (item.isSelect) {
                view.setImageResource(com.lib.app.core.R.mipmap.checkbox_red_2)
            } else {
                if (isIncompleteInformation) {
                    view.setImageResource(com.lib.app.core.R.mipmap.checkbox_disabled_2)
                } else {
                    view.setImageResource(com.lib.app.core.R.mipmap.checkbox_default_2)
                }
            }
        }
    }

    // 国际酒店入住人
    private fun getIntlHotelGuestList(guestToRoomNo: Int): MutableList<TravelerEntity> {
        // Builds a new list on each call, so its size reflects the selection at that moment.
        val arr = mutableListOf<TravelerEntity>()
        selectTravelerList.forEach {
            if (it.guestToRoomNo == guestToRoomNo) {
                arr.add(it)
            }
        }
        return arr
    }

    private fun getConfigureInfo(): ConfigureEntity {
        return configureInfo ?: ConfigureEntity()
    }

    /**
     * A null traveler counts as incomplete, so it can never be ticked.
     */
    private fun isIncompleteInformation(item: TravelerEntity?): Boolean {
        return item?.isIncompleteInformation(
            departDate,
            getConfigureInfo(),
            businessType
        ) ?: true
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setAnimation(): Int {
        return if (isFullScreen()) {
            com.lib.app.core.R.style.animation_popup_right
        } else {
            com.lib.app.core.R.style.animation_popup_bottom
        }
    }

    /**
     * Taps outside do not close the dialog; it closes through the close buttons or confirm.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setHeight(): Int {
        // Full screen uses the whole height, and the sheet uses 85% of it.
        return if (isFullScreen()) fullHeight() else fullHeight(0.85)
    }
}
