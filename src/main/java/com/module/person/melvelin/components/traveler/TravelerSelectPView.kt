/*
 * Lets the user pick travelers for one booking type, with a three-column grid of quick picks above
 * a list of the chosen travelers. Quick-pick taps, deletes, the picker dialog, activity results
 * and preset lists all build a new pair of lists and pass it to dispatchTravelers. That method
 * either gives the pair to the outside selectTravelerListener or applies it at once through
 * refreshTraveler, which is the only method that replaces travelers and rebinds both adapters.
 * init must run first so that activity, businessType and limitCount are set. validateTravelers
 * then checks the chosen list before booking and scrolls to the first traveler that fails a check.
 */
package com.module.person.melvelin.components.traveler

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callback.VoidAction
import app.dialog.AlertDialog2
import app.order.navigation.PersonRouter
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.java.StrJavaUtil

import callback.TravelerTitleListener
import com.module.person.melvelin.components.listener.ITravelerNewSelect

import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.TravelUtils
import com.custom.util.AppGlobals
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.text.MyTextView
import com.lib.app.core.tool.IntentExtras
import com.module.person.melvelin.R
import com.module.person.melvelin.components.traveler.adapter.HsQuickTravelerAdapter
import com.module.person.melvelin.components.traveler.adapter.HsTravelerEditAdapter
import com.module.person.melvelin.dialog.home.flight.book.FlightReQueryDialog
import com.module.person.melvelin.widget.TravelerListHsPDialog

@SuppressLint("CustomViewStyleable")
class TravelerSelectPView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ITravelerNewSelect {

    /**
     * Each view is looked up on first read, so none of these may be touched before the inflate
     * call in the init block.
     */
    private val llTravelerView: LinearLayout by findLazyView(R.id.ll_traveler_view)
    private val tvTravelerTitle: MyTextView by findLazyView(R.id.tv_traveler_title)
    private val tvTravelerSubTitle: TextView by findLazyView(R.id.tv_traveler_sub_title)
    private val tvMustByAdult: TextView by findLazyView(R.id.tv_must_by_adult)
    private val llQuickTraveler: LinearLayout by findLazyView(R.id.ll_quick_traveler)
    private val rvQuickTraveler: RecyclerView by findLazyView(R.id.rv_quick_traveler)
    private val vTravelerSelect: View by findLazyView(R.id.v_traveler_select)
    private val rvTraveler: RecyclerView by findLazyView(R.id.rv_traveler)

    /**
     * This adapter is created on first access, which is the first refreshTraveler that gets a
     * non-null quick list. init always triggers one. Creating it also attaches rvQuickTraveler to
     * a three-column grid.
     */
    private val quickTravelerAdapter: HsQuickTravelerAdapter by lazy {
        HsQuickTravelerAdapter(arrayListOf()).apply {
            // The entry whose isCanAdd is true opens the picker dialog. Any other tap either
            // selects or deselects that traveler, or sends the user to edit incomplete details
            // first.
            setOnItemClickListener { _, _, position ->
                ClickDebouncer.checkRapidClick {
                    // The position comes from the adapter, but the lookup uses quickTravelers, so
                    // a position past its end is ignored.
                    if (quickTravelers.size > position) {
                        // The notice info is set on the entity held in quickTravelers, so it is
                        // still there on later taps.
                        val quickTraveler = quickTravelers[position].apply {
                            setNotice(noticeInfoOrDefault)
                        }
                        if (quickTraveler.isCanAdd) {
                            addTraveler()
                        } else {
                            // Only a new selection is refused at the limit. With limitCount 3 and
                            // three travelers chosen, tapping an unselected entry shows the toast.
                            // Tapping a selected one still goes on, so it can be deselected.
                            if (!quickTraveler.isSelect && travelers.size >= limitCount) {
                                ToastUtils.showText(
                                    ResourceHelper.formatResWithNumberAndString(
                                        CoreR.string.CanOnlySelectUpToXpassengers_x_x,
                                        limitCount,
                                        TravelUtils.getPassengerTypeName(businessType)
                                    )
                                )
                            } else {
                                // An entry that needs editing is never selected here. The dialog
                                // callback only opens a details screen.
                                if (activity != null && quickTraveler.isQuickTravelerNeedEdit(
                                        limitCondition, null, businessType
                                    )
                                ) {
                                    AlertDialog2(activity!!, CoreR.string.BasicInformationIsIncompletePleaseEdit)
                                        .setLeftCallback {
                                            // Flight-change types go to the passenger-change
                                            // screen and every other type goes to traveler
                                            // details. The list's info click below splits the same
                                            // way.
                                            if (businessType == BusinessOptions.FlightChange
                                                || businessType == BusinessOptions.IntlFlightChange
                                            ) {
                                                PersonRouter.openPassengerChangeDetails(
                                                    activity,
                                                    SkipDetailsBean(businessType, quickTraveler).apply {
                                                        setLimitCondition(this@TravelerSelectPView.limitCondition)
                                                        setPosition(-100)
                                                    })
                                            } else {
                                                PersonRouter.openTravelerDetails(
                                                    activity,
                                                    SkipDetailsBean(businessType, quickTraveler).apply {
                                                        setLimitCondition(this@TravelerSelectPView.limitCondition)
                                                        setPosition(-100)
                                                    })
                                            }
                                        }.setRightText(CoreR.string.Edit)
                                        .build()
                                } else {
                                    quickTraveler.setSelect()
                                    // This sends the tapped entity down the same path as a delete
                                    // in the list, so the grid and the list change together.
                                    updateQuickTraveler(quickTraveler, travelers)
                                }
                            }
                        }
                    }
                }
            }
            // Nested scrolling is turned off so the grid scrolls with the outer NestedScrollView
            // given to setScrollView.
            rvQuickTraveler.layoutManager = GridLayoutManager(context, 3)
            rvQuickTraveler.setHasFixedSize(true)
            rvQuickTraveler.isNestedScrollingEnabled = false
            rvQuickTraveler.adapter = this
        }
    }

    /**
     * businessType and limitCount start at 0 until init runs. With limitCount 0, every new
     * quick-pick selection is refused.
     */
    private var businessType = 0
    private var limitCount = 0
    /**
     * notDelete and check are only pushed into passengerAdapter by refreshTraveler (check is also
     * pushed by validateTravelers), so changing them alone does not redraw the list.
     */
    private var notDelete = false
    private var check = false

    /**
     * Controls whether the "more" entry is appended to the quick list. The XML attribute sets it
     * first, then init or beforeTraveler can overwrite it.
     */
    private var isMore = false

    /**
     * Stays null until init. Until then addTraveler does nothing and the edit prompt is skipped.
     */
    private var activity: Activity? = null
    private var travelerListener: TravelerTitleListener? = null
    /**
     * When set, it receives the proposed travelers and quick lists in place of this view applying
     * them.
     */
    private var selectTravelerListener: ((travelerList: List<TravelerEntity>, quickList: List<TravelerEntity>?) -> Unit)? = null
    private var scrollView: NestedScrollView? = null
    /**
     * Measured on the first scroll and then cached. The value 0 means "not measured yet", so a
     * scroll view that really sits at screen y 0 is measured again on every scroll.
     */
    private var screenTop = 0
    private var limitCondition: TravelerLimitEntity? = null
    private var moreTitle = ""
    private var noticeInfo: ConfigureNoticeInfo? = null
    /**
     * refreshTraveler stores the list it is given as this field, so the clear and add calls in
     * init act on that list.
     */
    private var quickTravelers: MutableList<TravelerEntity> = arrayListOf()
    /**
     * Replaced only by refreshTraveler and otherwise read-only. Paths that edit the selection
     * build a new list and dispatch it.
     */
    private var travelers: List<TravelerEntity> = arrayListOf()
    private var travelerDialog: TravelerListHsPDialog? = null
    /**
     * The adapter takes travelers and businessType as they are on its first access and then gets
     * the current settings from refreshTraveler before each setNewData.
     */
    private val passengerAdapter: HsTravelerEditAdapter by lazy {
        HsTravelerEditAdapter(travelers.toMutableList(), businessType).apply {
            setLimitCondition(this@TravelerSelectPView.limitCondition)
            // Child clicks open the details screen for the traveler at that position, or remove
            // the traveler from the selection.
            setOnItemChildClickListener { _, view, position ->
                ClickDebouncer.checkRapidClick {
                    if (travelers.size > position) {
                        val traveler = travelers[position]
                        when (view.id) {
                            R.id.ll_traveler_info -> {
                                if (businessType == BusinessOptions.FlightChange
                                    || businessType == BusinessOptions.IntlFlightChange
                                ) {
                                    PersonRouter.openPassengerChangeDetails(
                                        activity,
                                        SkipDetailsBean(businessType, traveler).apply {
                                            setLimitCondition(this@TravelerSelectPView.limitCondition)
                                            setPosition(position)
                                        })
                                } else {
                                    PersonRouter.openTravelerDetails(
                                        activity,
                                        SkipDetailsBean(businessType, traveler).apply {
                                            setLimitCondition(this@TravelerSelectPView.limitCondition)
                                            setPosition(position)
                                        })
                                }
                            }

                            // The traveler is unselected and then sent through
                            // updateQuickTraveler, so the matching quick-pick entry is replaced
                            // with this unselected entity.
                            R.id.ll_delete -> {
                                traveler.setSelect(false)
                                updateQuickTraveler(traveler, travelers)
                            }
                        }
                    }
                }
            }
            rvTraveler.layoutManager = LinearLayoutManager(context)
            rvTraveler.isNestedScrollingEnabled = false
            rvTraveler.adapter = this
        }
    }

    /**
     * Wraps findViewById in a lazy delegate so the lookup happens after inflation, not during
     * construction.
     */
    private fun <T : View> findLazyView(id: Int) = lazy { findViewById<T>(id) }

    /**
     * A ConfigureNoticeInfo is created whenever settings returned none, so callers never get null.
     */
    private val noticeInfoOrDefault get() = noticeInfo ?: ConfigureNoticeInfo()

    /**
     * Used as the placeholder in the "please select" toast.
     */
    private val title get() = TravelUtils.getPassengerTypeName(businessType)

    init {
        // The layout is inflated into this view before any lazy view is read by the setters below.
        LayoutInflater.from(context).inflate(R.layout.p_custom_view_traveler_select_new, this)
        context.obtainStyledAttributes(attrs, R.styleable.TravelerSelectPView).apply {
            setTravelerTitle(ResourceHelper.getStringOrEmpty(this, R.styleable.TravelerSelectPView_ptsv_title))
            setTravelerSubTitle(ResourceHelper.getStringOrEmpty(this, R.styleable.TravelerSelectPView_ptsv_sub_title))
            setTravelerSubTitleShow(getBoolean(R.styleable.TravelerSelectPView_ptsv_sub_title_show, false))
            setMustByAdultShow(false)
            // moreTitle must be read here because init and setQuickSelectedTraveler use it to
            // build the "more" entry. It falls back to CoreR.string.More_1.
            moreTitle = ResourceHelper.getStringOrResource(this, R.styleable.TravelerSelectPView_ptsv_more_title, CoreR.string.More_1)
            // Defaults to true when the attribute is absent.
            isMore = getBoolean(R.styleable.TravelerSelectPView_ptsv_is_more, true)
            recycle()
        }
        // Hidden until refreshTraveler receives a non-empty list.
        vTravelerSelect.visibility = View.GONE
    }

    fun setTravelerTitle(title: String?) {
        tvTravelerTitle.text = title
    }

    fun setTravelerSubTitleShow(isShow: Boolean) {
        tvTravelerSubTitle.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun setTravelerSubTitle(title: String?) {
        tvTravelerSubTitle.text = title
    }

    private fun setMustByAdultShow(isShow: Boolean) {
        tvMustByAdult.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun setQuickTravelerShow(isShow: Boolean) {
        llQuickTraveler.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Puts the changed entity into the quick list in place of any entry with the same ID. It then
     * asks HsQuickTravelerAdapter.toggleTraveler for the new selected list. For example, with
     * quickTravelers [A, B, more] and an edited B', the quick list becomes [A, B', more].
     */
    private fun updateQuickTraveler(
        quickTraveler: TravelerEntity,
        travelers: List<TravelerEntity>
    ) {
        val quickList = StrJavaUtil.buildList(quickTravelers)
        quickList.forEachIndexed { index, traveler ->
            if (StringUtils.equalsNullSafe(traveler.getID(), quickTraveler.getID())) {
                quickList[index] = quickTraveler
            }
        }
        // This uses isHandle true, so a registered listener gets the lists instead of this view.
        dispatchTravelers(HsQuickTravelerAdapter.toggleTraveler(quickTraveler, travelers), quickList)
    }

    /**
     * Fields are set before dispatching because the refresh this causes can create
     * passengerAdapter with the current businessType.
     */
    override fun init(
        activity: Activity,
        businessType: Int,
        limitCount: Int,
        isMore: Boolean
    ) {
        this.isMore = isMore
        this.activity = activity
        this.businessType = businessType
        this.limitCount = limitCount
        // The title callback in refreshTraveler only fires when the activity itself implements
        // TravelerTitleListener.
        if (activity is TravelerTitleListener) {
            travelerListener = activity
        }
        noticeInfo = SettingManage.getInstance().getPersonNoticeInfo(businessType)
        // The list is cleared first, so calling init again does not add a second "more" entry.
        quickTravelers.clear()
        if (this.isMore) {
            quickTravelers.add(TravelerEntity(true, moreTitle))
        }
        // isHandle false skips selectTravelerListener, so the view is always filled in directly
        // during init.
        dispatchTravelers(travelers, quickTravelers, false)
    }

    /**
     * If the item view at that position cannot be found as a LinearLayout, the cast throws. The
     * exception is caught and printed, and no scroll happens.
     */
    private fun scrollToTravelerByPosition(position: Int) {
        try {
            (passengerAdapter.getViewByPosition(
                position,
                R.id.ll_traveler_item
            ) as LinearLayout).let {
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                scrollToPosition(location[1])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scrolls the outer scroll view so that screen y moves near its top. For example, with y 900
     * and screenTop 200, it flings by 700 and smooth-scrolls by 700 minus
     * AppGlobals.scaleHeight(0.25).
     */
    private fun scrollToPosition(y: Int) {
        if (screenTop == 0) {
            val location = IntArray(2)
            scrollView?.getLocationOnScreen(location)
            screenTop = location[1]
        }
        // Without setScrollView, the calls below do nothing because scrollView is null.
        val distance = y - screenTop
        scrollView?.fling(distance)
        scrollView?.smoothScrollBy(0, distance - AppGlobals.scaleHeight(0.25))
    }

    private fun passengerTypeOf(traveler: TravelerEntity, defaultType: Int = 3): Int =
        traveler.getPassengerType(businessType, limitCondition, defaultType)

    // Number of selected travelers that have the given passenger type
    private fun getPassengerTypeCount(passengerType: Int): Int {
        if (travelers.isNotEmpty()) {
            return travelers.count { passengerTypeOf(it) == passengerType }
        }
        return 0
    }

    /**
     * The adapter settings are applied before setNewData so the rebound rows use them.
     * travelerList null is treated as empty.
     */
    override fun refreshTraveler(travelerList: List<TravelerEntity>?, quickList: MutableList<TravelerEntity>?) {
        travelers = travelerList ?: arrayListOf()
        passengerAdapter.setCheck(check)
        passengerAdapter.setLimitCondition(limitCondition)
        passengerAdapter.setNotDelete(notDelete)
        passengerAdapter.setNewData(travelers.toMutableList())
        // The selected list area is hidden whenever no traveler is chosen.
        vTravelerSelect.visibility = if (travelers.isNotEmpty()) View.VISIBLE else View.GONE
        // A null quick list leaves the grid and quickTravelers as they were.
        quickList?.let {
            quickTravelers = quickList
            quickTravelerAdapter.setNewData(quickTravelers)
        }
        // The empty string is always sent as the title text.
        if (travelerListener != null) {
            travelerListener?.onTravelerTitleResult(businessType, "")
        }
    }

    /**
     * Builds the selection from beforeList when it has entries. Otherwise it uses the quick
     * entries marked isSelect. For example, an empty beforeList with quick [A selected, B] gives
     * [A], while beforeList [C] gives [C] whatever the quick list holds.
     */
    override fun setQuickSelectedTraveler(quickTravelerList: MutableList<TravelerEntity>, beforeList: MutableList<TravelerEntity>?) {
        val travelerList = StrJavaUtil.buildList(beforeList)
        val quickList = quickTravelerList ?: arrayListOf()
        val newTravelerList = arrayListOf<TravelerEntity>()
        if (travelerList.isEmpty() && quickList.isNotEmpty()) {
            newTravelerList += quickList.filter { it.isSelect }
        } else {
            newTravelerList += StrJavaUtil.buildList(travelerList)
        }
        val newQuickTravelerList = HsQuickTravelerAdapter.syncSelectState(quickList, newTravelerList).toMutableList()
        // The "more" entry is appended after syncing, so it is always last.
        if (isMore) {
            newQuickTravelerList += TravelerEntity(true, moreTitle)
        }
        // isHandle is true only when something is selected, so an empty result bypasses the
        // listener and clears the view directly.
        check = newTravelerList.isNotEmpty()
        dispatchTravelers(newTravelerList, newQuickTravelerList, newTravelerList.isNotEmpty())
    }

    private fun dispatchTravelers(
        travelerList: List<TravelerEntity>?,
        quickList: List<TravelerEntity>?,
        isHandle: Boolean = true
    ) {
        // With a listener set and isHandle true, this view's list is not changed here. It changes
        // only when refreshTraveler runs.
        if (selectTravelerListener != null && isHandle) {
            selectTravelerListener?.invoke(travelerList ?: arrayListOf(), quickList)
        } else {
            // The quick list is passed as a new mutable copy made by toMutableList.
            refreshTraveler(travelerList, quickList?.toMutableList())
        }
    }

    fun getSelectTravelerList() = travelers ?: arrayListOf()

    /**
     * Shows the picker with a copy of the current selection and the current limits. When the
     * picker confirms, the result goes through dispatchTravelers like any other change.
     */
    override fun addTraveler() {
        activity?.let {
            // Kept in a field so onActivityResult can forward details-screen results to this
            // dialog.
            travelerDialog = TravelerListHsPDialog(it, false)
                .setSelectListener { travelerList: List<TravelerEntity> ->
                    val newTravelers = StrJavaUtil.buildList(travelerList)
                    dispatchTravelers(
                        newTravelers,
                        HsQuickTravelerAdapter.syncSelectState(quickTravelers, newTravelers),
                        true
                    )
                }
                .setSelectedList(travelers.toMutableList())
                .setNoticeInfo(noticeInfoOrDefault)
                .setLimitCondition(limitCondition)
                .setLimitCount(limitCount)
            // The dialog is only shown when init has set an activity.
            travelerDialog?.showDialog(businessType)
        }
    }

    /**
     * Turns on validation display and sets whether deleting is allowed. When notDelete is true,
     * the quick grid and its "more" entry are turned off as well.
     */
    override fun beforeTraveler(travelerList: List<TravelerEntity>?, notDelete: Boolean) {
        check = true
        this.notDelete = notDelete
        // This changes only the flag. quickTravelers keeps any "more" entry already added until a
        // new quick list replaces it.
        isMore = !notDelete
        this.setQuickTravelerShow(isMore)
        this.dispatchTravelers(travelerList, HsQuickTravelerAdapter.syncSelectState(quickTravelers, travelerList))
    }

    /**
     * The ID match ignores case and skips travelers with an empty ID. The first match wins, and
     * nothing happens when there is no match.
     */
    fun scrollToTravelerById(id: String) {
        val index = (travelers ?: arrayListOf()).indexOfFirst {
            StringUtils.isNotEmpty(it.getID()) && it.getID().equals(id, true)
        }
        if (index >= 0) {
            scrollToTravelerByPosition(index)
        }
    }

    /**
     * Once a picker dialog exists, results with its request code always go to the dialog. The
     * other two branches need resultCode to equal businessType.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (travelerDialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            this.travelerDialog?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 110 && resultCode == businessType) {
            val travelerList: List<TravelerEntity> =
                IntentExtras.getSerializable(data, "selectTravelerList", arrayListOf<TravelerEntity>())
            dispatchTravelers(travelerList, HsQuickTravelerAdapter.syncSelectState(quickTravelers, travelerList))
        } else if (requestCode == 120 && resultCode == businessType) {
            IntentExtras.getObject(data, "selectTraveler", TravelerEntity::class.java, null)?.let { traveler ->
                val position = IntentExtras.getInt(data, "position", -1)
                val travelerList: MutableList<TravelerEntity> = StrJavaUtil.buildList(travelers)
                // A position outside travelerList.indices, such as -1 when the extra is absent,
                // skips the in-place replacement.
                if (position in travelerList.indices) {
                    travelerList[position] = traveler
                }
                // The traveler is marked selected before updateQuickTraveler, so toggleTraveler
                // receives a selected entity.
                traveler.setSelect(true)
                updateQuickTraveler(traveler, travelerList)
            }
        }
    }

    /**
     * Returns true when booking must stop and false when every check passes. The first loop checks
     * every traveler before the second loop starts. So if traveler 0 has an expired certificate
     * and traveler 2 fails a child check, the child failure on traveler 2 is reported.
     */
    fun validateTravelers(context: Activity, anchorListener: VoidAction?): Boolean {
        // The list is rebound with check on, so the adapter can mark problem rows even when a
        // check below fails.
        check = true
        passengerAdapter.setCheck(check)
        passengerAdapter.setNewData(travelers.toMutableList())
        val travelerList = getSelectTravelerList()
        // anchorListener is only called in this empty case.
        if (travelers.isEmpty()) {
            ToastUtils.showText(ResourceHelper.formatResWithString(CoreR.string.PleaseSelect_x, title))
            anchorListener?.invoke()
            return true
        }
        // Both counts are taken over the whole list once, before the loop, and handed to whichever
        // re-query dialog is shown.
        val childCount = getPassengerTypeCount(2)
        val babyCount = getPassengerTypeCount(3)
        travelerList.forEachIndexed { i, traveler ->
            //儿童
            if ((limitCondition?.notSupportCarry(businessType, traveler, 2) == true)) {
                // Each failure shows one message, scrolls to that traveler and returns at once, so
                // later travelers are not checked.
                ToastUtils.showResource(CoreR.string.ChildrenNonSupportBookable)
                scrollToTravelerByPosition(i)
                return true
            }
            //婴儿
            if ((limitCondition?.notSupportCarry(businessType, traveler, 3) == true)) {
                ToastUtils.showResource(CoreR.string.BabyNonSupportBookable)
                scrollToTravelerByPosition(i)
                return true
            }
            //儿童
            if (traveler.notSupportBook(businessType, limitCondition, 2)) {
                // Here a dialog is shown in place of a toast, and it gets the child and baby
                // counts taken above.
                FlightReQueryDialog(context)
                    .setChildCount(childCount)
                    .setBabyCount(babyCount)
                    .showWithType(2)
                scrollToTravelerByPosition(i)
                return true
            }
            //婴儿
            if (traveler.notSupportBook(businessType, limitCondition, 3)) {
                FlightReQueryDialog(context)
                    .setChildCount(childCount)
                    .setBabyCount(babyCount)
                    .showWithType(3)
                scrollToTravelerByPosition(i)
                return true
            }
        }

        // Runs only after every traveler has passed the checks above.
        travelerList.forEachIndexed { index, traveler ->
            if (traveler.isCertificateExpiration(limitCondition)) {
                ToastUtils.showWithResource(
                    true, CoreR.string.TheValidityPeriodHasExpiredByReplace,
                    traveler.getDisplayName()
                )
                scrollToTravelerByPosition(index)
                return true
            }
            // 验证是否完整
            if (traveler.isIncompleteInformation(true, limitCondition, null, businessType)) {
                // An incomplete traveler gets no toast here. The rows were rebound with check on
                // above, and this only scrolls to that traveler.
                scrollToTravelerByPosition(index)
                return true
            }
        }
        return false
    }

    /**
     * Passing null removes the listener, so later dispatches apply directly through
     * refreshTraveler.
     */
    override fun setSelectTravelerListener(travelerSelectListener: ((List<TravelerEntity>, List<TravelerEntity>?) -> Unit)?) {
        this.selectTravelerListener = travelerSelectListener
    }

    /** 出行日期与儿童、婴儿的预订条件 */
    fun setSupportType(departDate: String, isSupportChildrenAndBaby: Boolean, isCarryChild: Boolean, isCarryBaby: Boolean) =
        setLimitCondition(TravelerLimitEntity().also {
            // This replaces the whole limit condition with a new one built from these four values.
            // The passenger adapter receives it on the next refreshTraveler.
            it.departDate = departDate
            it.isSupportChildrenAndBaby = isSupportChildrenAndBaby
            it.isCarryChild = isCarryChild
            it.isCarryBaby = isCarryBaby
        })

    /**
     * Only later quick-pick taps and newly opened picker dialogs use the new limit. The current
     * selection is not trimmed.
     */
    fun setLimitCount(limitCount: Int) {
        this.limitCount = limitCount
    }

    override fun setScrollView(scrollView: NestedScrollView?) {
        this.scrollView = scrollView
    }

    /**
     * The new condition is read by later checks at once, but the list rows get it only on the next
     * refreshTraveler.
     */
    override fun setLimitCondition(limitCondition: TravelerLimitEntity) {
        this.limitCondition = limitCondition
    }
}
