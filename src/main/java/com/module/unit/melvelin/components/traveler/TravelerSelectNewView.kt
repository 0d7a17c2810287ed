/*
 * Manages traveler selection for a booking screen as a custom LinearLayout: a three-column grid of
 * quick travelers sits above an editable list of selected travelers. The host calls setup first to
 * store the activity, limits and settings. It then feeds lists through setBeforeTravelers,
 * setTravelers or forwarded activity results. Every change, including grid taps, dialog picks and
 * row deletes, funnels into dispatchTravelers. That method either hands the new lists to the
 * external selection listener or applies them through updateTravelers, which replaces the selected
 * list and rebinds both adapters. Before submission, validateTravelers checks the selection, shows
 * a message and scrolls to the first traveler that fails.
 */
package com.module.unit.melvelin.components.traveler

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
import app.booking.ui.ActivityResultListener
import app.booking.ui.ErrorView
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.domestic.FlightTravelCardSettingResult
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.util.TravelUtils
import com.base.hs.configlayer.constant.HsConstant
import com.base.hs.configlayer.options.BusinessOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.custom.util.ClickDebouncer
import com.custom.util.XUtils
import com.custom.util.ToastUtils
import com.custom.widget.R.styleable
import com.custom.widget.text.MyTextView
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.LogUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.traveler.adapter.HsQuickTravelerAdapter
import com.module.unit.melvelin.components.traveler.adapter.HsTravelerEditAdapter
import com.module.unit.melvelin.components.traveler.adapter.QuickTravelerAdapter
import com.module.unit.melvelin.dialog.home.flight.book.FlightQueryPassengerDialog
import com.module.unit.melvelin.widget.TravelerListHsDialog
import app.dialog.AlertDialog2
import app.router.business.BusinessRouter
import app.util.ResourceHelper
import app.util.StringUtils

@SuppressLint("CustomViewStyleable")
class TravelerSelectNewView
/**
 * Because defStyleAttr has a default, this generates both a (Context, AttributeSet) and a
 * three-argument constructor, so the view can be inflated from XML.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ActivityResultListener {

    // Each view is looked up on first access; initView inflates the layout in init before any of
    // them is read.
    private val llTravelerView by lazyFindView<LinearLayout>(R.id.ll_traveler_view)

    private val tvTravelerTitle by lazyFindView<MyTextView>(R.id.tv_traveler_title)
    private val tvTravelerSubTitle by lazyFindView<TextView>(R.id.tv_traveler_sub_title)
    private val tvMustByAdult by lazyFindView<TextView>(R.id.tv_must_by_adult)

    private val llQuickTraveler by lazyFindView<LinearLayout>(R.id.ll_quick_traveler)
    private val rvQuickTraveler by lazyFindView<RecyclerView>(R.id.rv_quick_traveler)

    private val vTravelerSelect by lazyFindView<View>(R.id.v_traveler_select)
    private val rvTraveler by lazyFindView<RecyclerView>(R.id.rv_traveler)

    // Set by the host through setScrollView; while it is null, scrollByOffset does nothing
    // visible.
    private var scrollView: NestedScrollView? = null
    // Screen Y of the scroll view's top edge, measured on the first scroll and cached; 0 means it
    // is not measured yet.
    private var scrollViewOffset = 0
    // Set in setup only when the activity implements ErrorView; updateTravelers calls showError
    // with an empty message after every refresh.
    private var travelerCallback: ErrorView? = null
    // Kept after showTravelerDialog so that onActivityResult can forward the dialog's detail-page
    // results to it.
    private var travelerDialog: TravelerListHsDialog? = null

    /**
     * 选择的回调
     */
    private var selectTravelerListener: ((Boolean, MutableList<TravelerEntity>, MutableList<TravelerEntity>?) -> Unit)? =
        null
    // Derived from businessType on each read; it is used in the empty-selection message of
    // validateTravelers.
    private val title: String
        get() = TravelUtils.getPassengerTypeName(businessType)

    /**
     * 审批单编号
     */
    private var applyCode = ""

    /**
     * 常用乘机人
     */
    private var quickTravelers: MutableList<TravelerEntity> = ArrayList()
    // First access also wires rvQuickTraveler: a three-column grid with nested scrolling off, so
    // it scrolls with the enclosing page. It starts empty and gets data from updateTravelers.
    private val quickTravelerAdapter: HsQuickTravelerAdapter by lazy {
        HsQuickTravelerAdapter(ArrayList<TravelerEntity>()).also { adapter ->
            adapter.setOnItemClickListener { quickAdapter, view, position ->
                onItemClickView(quickAdapter, view, position)
            }
            rvQuickTraveler.layoutManager = GridLayoutManager(context, 3)
            rvQuickTraveler.setHasFixedSize(true)
            rvQuickTraveler.isNestedScrollingEnabled = false
            rvQuickTraveler.adapter = adapter
        }
    }

    /**
     *常旅客列表
     */
    private var travelers: MutableList<TravelerEntity> = ArrayList()
    // Built with the travelers list and limitCondition current at first access. Later updates push
    // fresh values through its properties and setNewData.
    private val passengerAdapter: HsTravelerEditAdapter by lazy {
        HsTravelerEditAdapter(travelers, businessType).also { adapter ->
            adapter.limitCondition = limitCondition
            adapter.setOnItemChildClickListener { editAdapter, view, position ->
                onItemChildClick(editAdapter, view, position)
            }
            rvTraveler.layoutManager = LinearLayoutManager(context)
            rvTraveler.isNestedScrollingEnabled = false
            rvTraveler.adapter = adapter
        }
    }

    // Null until setup. While it is null, showTravelerDialog does nothing, and quick taps skip the
    // incomplete-information prompt.
    private var activity: Activity? = null

    // Selects the configure setting in setup and reloadSettings, and is passed to detail pages and
    // the traveler dialog.
    private var travelType = 0

    /**
     * 乘机人最大数量
     */
    private var limitCount = 0

    /**
     * 是否显示多选按钮
     */
    private var isMore = false
    // True once setBeforeTravelers or setTravelers received a non-empty list; refreshPassengers
    // then leaves notice info untouched.
    private var hasBeforeTravelers = false

    private var limitCondition: TravelerLimitEntity? = null
    // Never null: falls back to a new ConfigureEntity until setup or reloadSettings loads a
    // setting.
    private val configure: ConfigureEntity
        get() = configureSetting ?: ConfigureEntity()
    private var configureSetting: ConfigureEntity? = null
    private var noticeSetting: ConfigureNoticeInfo? = null
    private val noticeInfo: ConfigureNoticeInfo
        get() = noticeSetting ?: ConfigureNoticeInfo()
    private var travelCardSetting: FlightTravelCardSettingResult? = null
    // Set only by setTravelers; forwarded to the adapter, and it also hides the quick-traveler row
    // there.
    private var notDelete = false
    // Forwarded to the adapter's setCheck. It becomes true in setTravelers and validateTravelers,
    // and in setBeforeTravelers when defaults exist.
    private var isChecked = false

    private var moreTitle = ""
    private var businessType = 0

    // Only the XML-driven look is applied here; business settings and data arrive later through
    // setup.
    init {
        initView(context, attrs)
    }

    // Delegates to lazy, so findViewById runs once per field and its result is reused.
    private fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { findViewById<T>(id) }

    private fun setMustByAdultShow(isShow: Boolean) {

        tvMustByAdult.visibility = if (isShow) VISIBLE else GONE
    }

    // Called only from setTravelers, which ties the row's visibility to isMore.
    private fun setQuickTravelerShow(isShow: Boolean) {

        llQuickTraveler.visibility = if (isShow) VISIBLE else GONE
    }

    private fun setTravelerSubTitle(subTitle: String) {


        tvTravelerSubTitle.text = subTitle
    }

    // Returns the live travelers list, not a snapshot. updateTravelers swaps in a new list, so a
    // reference kept from earlier can go stale.
    val selectTravelerList: List<TravelerEntity>
        get() {
            return travelers
        }

    // Debounced handler for the quick grid. The position indexes quickTravelers, which is the list
    // the adapter was given in updateTravelers.
    private fun onItemClickView(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ClickDebouncer.checkRapidClick {
            if (quickTravelers.size > position) {
                val quickTraveler = quickTravelers[position]
                // Notice and card settings are refreshed first, so the need-edit check and the
                // later selection use current settings.
                quickTraveler.setNotice(noticeInfo)
                quickTraveler.refreshTravelCardSetting(travelCardSetting)
                if (quickTraveler.isCanAdd) {
                    // 显示常用乘机人弹窗
                    showTravelerDialog()
                } else {
                    // The limit applies only when adding, not when deselecting. For example, with
                    // limitCount 3 and three travelers selected, tapping an unselected fourth
                    // shows the message and stops.
                    if (!quickTraveler.isSelect && travelers.size >= limitCount) {
                        ToastUtils.showText(
                            ResourceHelper.formatResWithNumberAndString(
                                string.CanOnlySelectUpToXpassengers_x_x,
                                limitCount, TravelUtils.getPassengerTypeName(businessType)
                            )
                        )
                        return@checkRapidClick
                    }
                    // The incomplete-information prompt needs an activity; without one, the
                    // traveler is toggled directly.
                    if (activity != null && quickTraveler.isQuickTravelerNeedEdit(
                            limitCondition,
                            configure,
                            businessType
                        )
                    ) {
                        // 弹窗提示
                        AlertDialog2(activity!!,
                            string.BasicInformationIsIncompletePleaseEdit
                        ).setLeftCallback {
                            // 编辑
                            getTravelerDetail(quickTraveler)
                        }.setRightText(string.Edit).build()
                    } else {
                        // 可以直接选中
                        quickTraveler.setSelect()
                        // Rebuilds both lists from the toggled entry and dispatches them.
                        updateSelectedTraveler(quickTraveler, travelers)
                    }
                }
            }
        }
    }

    /**
     * 跳转详情页面
     */
    private fun getTravelerDetail(traveler: TravelerEntity) {

        // The business type chooses one of three detail screens; train-change and flight-change
        // types each get their own route, and all others use the generic traveler page.
        if (businessType == BusinessOptions.TrainChange) {

            BusinessRouter.openTrainOperatePassengerDetails(
                activity, -16, traveler
            )
        } else if (businessType != BusinessOptions.FlightChange && businessType != BusinessOptions.IntlFlightChange) {

            val bean = SkipDetailsBean(businessType, traveler)
            bean.travelType = travelType
            bean.limitCondition = limitCondition
            bean.configureInfo = configure
            // -100 lies outside every list index, unlike the row position that onItemChildClick
            // sends. In the 120 result branch, a position outside the indices replaces no row.
            bean.position = -100

            BusinessRouter.openTravelerNewDetails(
                activity, bean
            )
        } else {

            val bean = SkipDetailsBean(businessType, traveler)
            bean.limitCondition = limitCondition
            bean.travelType = travelType
            bean.configureInfo = configure
            bean.position = -100

            BusinessRouter.openPassengerChangeDetails(
                activity, bean
            )
        }
    }

    /**
     * 跳到指定的下标中
     */
    private fun scrollToTraveler(position: Int) {

        // If the row for this position cannot be found, the cast throws, and the catch leaves the
        // page where it is.
        try {
            val traveler = passengerAdapter.getViewByPosition(position, R.id.ll_traveler_item) as LinearLayout
            val location = IntArray(2)
            traveler.getLocationOnScreen(location)

            // 获取需要滚动的高度
            val scrollY = location[1]

            // The row's absolute screen Y is passed on; scrollByOffset converts it to a distance
            // relative to the scroll view.
            scrollByOffset(scrollY)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 滚动至 id 匹配（忽略大小写）的已选乘客
     */
    fun scrollToTravelerById(id: String) {
        // Entries with an empty id never match, and a miss (index -1) scrolls nothing.
        val index = selectTravelerList.indexOfFirst {
            StringUtils.isNotEmpty(it.id) && it.id.equals(id, ignoreCase = true)
        }
        if (index >= 0) {
            scrollToTraveler(index)
        }
    }

    private fun scrollByOffset(scrollY: Int) {

        // Measured once. If scrollView is still null here, the offset stays 0 and is measured
        // again on the next call.
        if (scrollViewOffset == 0) {

            val onScreenLocation = IntArray(2)
            scrollView?.getLocationOnScreen(onScreenLocation)
            scrollViewOffset = onScreenLocation[1]
        }

        // Distance from the scroll view's top to the row. For example, a row at screen Y 900 with
        // the scroll view top at 200 gives 700. The smooth scroll then subtracts
        // XUtils.getScreenHeight(0.25) from that distance.
        val offsetScrollY = scrollY - scrollViewOffset
        scrollView?.fling(offsetScrollY)
        scrollView?.smoothScrollBy(0, offsetScrollY - XUtils.getScreenHeight(0.25))
    }

    // The typed array is recycled once every attribute has been read. Defaults: subtitle hidden,
    // isMore true, and moreTitle falling back to string.More_1.
    private fun initView(context: Context, attrs: AttributeSet?) {

        LayoutInflater.from(context).inflate(R.layout.u_custom_view_traveler_select_new, this)

        val typedArray = context.obtainStyledAttributes(attrs, styleable.TravelerSelectNewView)

        // 标题文字
        setTravelerTitle(
            ResourceHelper.getStringOrEmpty(
                typedArray, styleable.TravelerSelectNewView_tsv_title
            )
        )
        // 副标题文字
        setTravelerSubTitle(
            ResourceHelper.getStringOrEmpty(
                typedArray, styleable.TravelerSelectNewView_tsv_sub_title
            )
        )
        setTravelerSubTitleShow(
            typedArray.getBoolean(
                styleable.TravelerSelectNewView_tsv_sub_title_show, false
            )
        )

        setMustByAdultShow(false)

        moreTitle = ResourceHelper.getStringOrResource(
            typedArray, styleable.TravelerSelectNewView_tsv_more_title, string.More_1
        )
        // 显示选择更多按钮
        isMore = typedArray.getBoolean(styleable.TravelerSelectNewView_tsv_is_more, true)
        typedArray.recycle()

        // The selected-traveler section stays hidden until updateTravelers receives a non-empty
        // list.
        vTravelerSelect.visibility = GONE
    }

    /**
     * 初始化设置
     *
     * @param travelType   乘机人业务类型
     * @param businessType 业务类型
     * @param limitCount   乘机人选择数量限制
     * @param isMore       是否显示“更多”选项
     */
    fun setup(
        activity: Activity?, travelType: Int,
        businessType: Int, limitCount: Int, isMore: Boolean
    ) {
        // Overrides the tsv_is_more attribute read in initView.
        this.isMore = isMore
        this.activity = activity
        this.businessType = businessType
        this.limitCount = limitCount
        this.travelType = travelType
        // The callback is set only when the activity is an ErrorView; a previous value is not
        // cleared otherwise.
        if (activity is ErrorView) {

            travelerCallback = activity
        }
        configureSetting = SettingManage.getInstance().getConfigureSetting(travelType)
        noticeSetting = SettingManage.getInstance().getNoticeSetting(businessType, true)

        // Resets the grid to just the "more" entry, or to nothing when isMore is false. Quick
        // travelers come later from setBeforeTravelers or dialog results.
        quickTravelers.clear()

        if (this.isMore) {

            quickTravelers.add(TravelerEntity(true, moreTitle))
        }

        // isHandle false applies the lists locally without notifying the external listener.
        dispatchTravelers(travelers, quickTravelers, false)
    }


    // Central routing point. With a listener set and isHandle true, nothing is updated here: the
    // listener gets isInit, a non-null list (null becomes empty) and the quick list as passed.
    // Otherwise updateTravelers applies the lists directly.
    fun dispatchTravelers(
        list: MutableList<TravelerEntity>?, quickTravelers: MutableList<TravelerEntity>?,
        isHandle: Boolean = true, isInit: Boolean = false
    ) {
        if (selectTravelerListener != null && isHandle) {
            selectTravelerListener?.let { it(isInit, list ?: ArrayList(), quickTravelers) }
        } else {
            updateTravelers(isInit, list, quickTravelers)
        }
    }

    /**
     * 刷新乘机人显示
     */
    fun refreshPassengers() {

        // Notice info is re-applied only to travelers that did not come from setTravelers or
        // setBeforeTravelers, and only when deletion is allowed.
        if (!(notDelete || hasBeforeTravelers) && travelers.size > 0) {

            travelers.forEach {
                it.setNotice(noticeInfo)
            }
        }

        // configureSetting may still be null here; the adapter receives it as is.
        passengerAdapter.configure = configureSetting
        passengerAdapter.setNewData(travelers)
    }

    // Rereads both settings for the stored types, then rebinds locally, bypassing the listener.
    fun reloadSettings() {

        configureSetting = SettingManage.getInstance().getConfigureSetting(travelType)
        noticeSetting = SettingManage.getInstance().getNoticeSetting(businessType, true)

        refreshPassengers()

        dispatchTravelers(travelers, quickTravelers, false)
    }

    /**
     * 填充旅游之翼状态
     */
    fun applyTravelCardSetting(flightTravelCardSetting : FlightTravelCardSettingResult?) {

        // Stored even when null, so later quick taps, dialogs and init updates use the latest
        // value. Only a non-null value refreshes current travelers at once.
        travelCardSetting = flightTravelCardSetting

        if (flightTravelCardSetting!=null && travelers.size > 0) {

            // 刷新乘客
            travelers.forEach {

                it.refreshTravelCardSetting(flightTravelCardSetting)
            }

            dispatchTravelers(travelers, quickTravelers, false)
        }
    }


    // Replaces the travelers reference rather than its contents; selectTravelerList and the
    // adapter then point to the new list.
    fun updateTravelers(
        isInit: Boolean, list: MutableList<TravelerEntity>?, quickTravelers: MutableList<TravelerEntity>?
    ) {

        travelers = list ?: ArrayList()

        // 更新旅游之翼状态
        if (isInit&&travelers.size > 0) {
            travelers.forEach {
                it.refreshTravelCardSetting(travelCardSetting)
            }
        }

        LogUtils.logInfo(travelers.size.toString() + "常旅客信息" + isInit + '=' + travelCardSetting)

        // Adapter flags are set before setNewData so rows bind with the current check mode, limits
        // and delete rule.
        passengerAdapter.setCheck(isChecked)
        passengerAdapter.limitCondition = limitCondition
        passengerAdapter.configure = configureSetting
        passengerAdapter.notDelete = notDelete
        passengerAdapter.setNewData(travelers)
        // 更新已管理控件的显示
        vTravelerSelect.visibility = if (travelers.size > 0) View.VISIBLE else View.GONE

        // A null quick list keeps the previous grid unchanged.
        if (quickTravelers != null) {
            this.quickTravelers = quickTravelers
            quickTravelerAdapter.setNewData(this.quickTravelers)
        }
        travelerCallback?.showError(businessType, "")
    }


    // Seeds the initial selection. Saved travelers win; otherwise quick travelers already marked
    // selected become the defaults. The quick list is then synced with that selection, and the
    // "more" entry is appended last.
    fun setBeforeTravelers(
        quickTravelers: MutableList<TravelerEntity>?,
        beforeTravelers: MutableList<TravelerEntity>?
    ) {

        var quickTravelers = quickTravelers

        quickTravelers = quickTravelers ?: ArrayList()

        val defaultTravelers: MutableList<TravelerEntity> = ArrayList()
        // 获取已保存的乘机人
        val beforeTravelers = beforeTravelers ?: ArrayList()
        // Any saved traveler sets the flag, which makes refreshPassengers skip notice updates
        // afterwards.
        hasBeforeTravelers = beforeTravelers.size > 0
        // 存在之前的记录
        if (beforeTravelers.size > 0) {
            defaultTravelers.addAll(StringUtils.copyList(beforeTravelers))
        } else if (quickTravelers.size > 0) {
            // 判断是否存在之前选择的乘客
            for (it in quickTravelers) {
                if (it.isSelect) {
                    it.setNotice(noticeInfo)

                    it.refreshTravelCardSetting(travelCardSetting)
                    defaultTravelers.add(it)
                    LogUtils.logInfo("常旅客信息快捷方式默认选择" + travelCardSetting)
                }
            }
        }
        //  拼接常用列表
        val list = HsQuickTravelerAdapter.syncSelection(quickTravelers, defaultTravelers)

        if (isMore) {
            list.add(TravelerEntity(true, moreTitle))
        }
        // Showing check mode right away means pre-filled travelers display their validation state.
        isChecked = defaultTravelers.size > 0
        // 通知更新
        dispatchTravelers(
            defaultTravelers, list, defaultTravelers.size > 0, travelCardSetting != null
        )
    }

    // Passes the current selection, limits, settings and applyCode to the dialog. Its confirmed
    // selection comes back through updateQuickTravelers.
    fun showTravelerDialog() {

        activity?.run {
            travelerDialog = TravelerListHsDialog(this, false)
                .setSelectTravelerListener { selectTravelers ->
                    // 刷新常旅客信息
                    updateQuickTravelers(selectTravelers)
                }.setSelectedTravelers(travelers).setTravelType(travelType)
                .setConfigureInfo(configure).setNoticeInfo(noticeInfo)
                .setLimitCondition(limitCondition).setLimitCount(limitCount)
                .setApplyCode(applyCode)
                .setTravelCardSetting(travelCardSetting)

            travelerDialog?.showWithDefaults(businessType)
        }
    }

    // The dialog's selection becomes the new selected list. The grid is rebuilt by
    // QuickTravelerAdapter.update from the current quick list and that selection.
    private fun updateQuickTravelers(selectListener: List<TravelerEntity>) {
        val quickTravelers = StringUtils.copyList(selectListener)
        // 填充常旅客数据，需要合并已选择的乘机人
        val update = QuickTravelerAdapter.update(
            this@TravelerSelectNewView.quickTravelers, quickTravelers
        )
        // isHandle defaults to true, so a registered listener receives these lists.
        dispatchTravelers(quickTravelers, update)
    }


    // Every quick entry whose id equals the given traveler's id (null-safe) is replaced with that
    // instance, so the grid shows its new selection state. toggleTraveler then computes the new
    // selected list.
    fun updateSelectedTraveler(
        quickTraveler: TravelerEntity, selectedTravelers: MutableList<TravelerEntity>?
    ) {
        // 生成新的常旅客
        val quickTravelers = StringUtils.copyList(this.quickTravelers)
        var index = 0
        for (next in quickTravelers) {
            if (StringUtils.equalsNullSafe(next.id, quickTraveler.id)) {
                // Setting by index during the loop does not change the list's size, so iteration
                // continues normally.
                quickTravelers[index] = quickTraveler
            }
            index++
        }
        val selectTravelers = HsQuickTravelerAdapter.toggleTraveler(quickTraveler, selectedTravelers)
        dispatchTravelers(selectTravelers, quickTravelers)
    }


    // Debounced handler for row buttons; the bounds check guards against a stale position after
    // the list shrinks.
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ClickDebouncer.checkRapidClick {


            if (travelers.size > position) {

                val travelerEntity = travelers[position]

                when (view.id) {

                    R.id.ll_delete -> {
                        // Clearing isSelect before the toggle makes the shared toggle path drop
                        // this traveler from the selection.
                        travelerEntity.isSelect = false

                        updateSelectedTraveler(travelerEntity, travelers)
                    }
                    R.id.ll_traveler_info -> {

                        // 进入详情
                        if (businessType == BusinessOptions.TrainChange) {

                            BusinessRouter.openTrainOperatePassengerDetails(
                                activity, -16, travelerEntity
                            )
                        } else if (businessType != BusinessOptions.FlightChange && businessType != BusinessOptions.IntlFlightChange) {

                            val bean = SkipDetailsBean(businessType, travelerEntity)
                            bean.travelType = travelType
                            bean.limitCondition = limitCondition
                            bean.configureInfo = configure
                            // The real row position goes to the detail page, so a 120 result
                            // carrying it replaces this exact row.
                            bean.position = position

                            BusinessRouter.openTravelerNewDetails(
                                activity, bean
                            )
                        } else {
                            val bean = SkipDetailsBean(businessType, travelerEntity)
                            bean.limitCondition = limitCondition
                            bean.travelType = travelType
                            bean.configureInfo = configure
                            bean.position = position

                            BusinessRouter.openPassengerChangeDetails(
                                activity, bean
                            )
                        }
                    }
                }
            }

        }
    }

    // The host activity must forward its results here. Dialog detail results are checked first.
    // Codes 110 and 120 count only when resultCode equals businessType, so results for another
    // business type are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (travelerDialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            travelerDialog?.handleActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 110 && resultCode == businessType) {
            // 选择了常用乘机人
            val selectTravelers = IntentExtras.getSerializable(
                data, "selectTravelerList", ArrayList<TravelerEntity>()
            )
            // A list result replaces the selection and rebuilds the grid, like a dialog
            // confirmation.
            val update = QuickTravelerAdapter.update(this@TravelerSelectNewView.quickTravelers, selectTravelers)
            dispatchTravelers(selectTravelers, update)
        } else if (requestCode == 120 && resultCode == businessType) {
            // 复选填加一条新的旅客信息
            val bean = IntentExtras.getObject(
                data, "selectTraveler", TravelerEntity::class.java, null
            )
            if (bean != null) {
                val position = IntentExtras.getInt(data, "position", -1)
                // 位置有效时替换列表中的乘客
                val entities = StringUtils.copyList(travelers)
                // A missing position (-1) or -100 falls outside the indices, so no row is replaced
                // and the traveler is only toggled in.
                if (position in entities.indices) {
                    entities[position] = bean
                }
                // Marked selected before the toggle, so updateSelectedTraveler treats it as added
                // rather than removed.
                bean.isSelect = true
                updateSelectedTraveler(bean, entities)
            }
        }
    }

    /**
     * 统计乘客类型的数目
     */
    fun countPassengerType(type: Int): Int {
        // Counts selected travelers whose resolved type equals type; an empty selection gives 0.
        var acc = 0
        if (travelers.size > 0) {
            for (travelerEntity in travelers) {
                val select = resolvePassengerType(travelerEntity)
                if (select == type) {
                    acc++
                }
            }
        }
        return acc
    }

    /**
     * 解析乘客类型
     */
    private fun resolvePassengerType(traveler: TravelerEntity, def: Int = 3): Int {
        // The type is worked out by the entity from businessType and limitCondition, with def
        // passed along.
        return traveler.getPassengerType(businessType, limitCondition, def)
    }

    fun setApplyCode(value: String?) {
        // Null becomes an empty string; the value is passed to the traveler dialog.
        applyCode = value ?: ""
    }

    fun setLimitCondition(value: TravelerLimitEntity?) {
        // Reaches passengerAdapter on its lazy creation or on the next updateTravelers; rows
        // already bound are not updated here.
        limitCondition = value
    }

    fun setLimitCount(limitCount: Int) {
        // Read by the quick-grid limit check and passed to the traveler dialog.
        this.limitCount = limitCount
    }

    fun setScrollView(scrollView: NestedScrollView?) {
        this.scrollView = scrollView
    }

    fun setSelectTravelerListener(
        valueListener: ((Boolean, MutableList<TravelerEntity>, MutableList<TravelerEntity>?) -> Unit)?
    ) {
        // While set, every dispatch with isHandle true goes to this callback instead of updating
        // the view.
        selectTravelerListener = valueListener
    }

    fun setTravelerSubTitleShow(show: Boolean) {
        tvTravelerSubTitle.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTravelerTitle(title: String) {
        tvTravelerTitle.text = title
    }

    fun setTravelers(travelers: MutableList<TravelerEntity>?, notDelete: Boolean) {
        var travelers = travelers
        travelers = travelers ?: ArrayList()
        isChecked = true
        this@TravelerSelectNewView.notDelete = notDelete
        hasBeforeTravelers = travelers.size > 0
        // Disabling deletion also hides the quick grid; the "more" entry already in quickTravelers
        // is not removed.
        isMore = !notDelete
        setQuickTravelerShow(isMore)

        // The grid is rebuilt so its selection matches the given travelers.
        val update = QuickTravelerAdapter.update(quickTravelers, travelers)
        dispatchTravelers(travelers, update)
    }

    /**
     * 判断是否存在需要认证码的乘机人
     */
    val isAuthorizationCodeRequired: Boolean
        get() {
            // Returns true on the first traveler that needs a code; an empty selection gives
            // false.
            for (traveler in selectTravelerList) {
                if (traveler.isRequiredAuthorizationCode) {
                    return true
                }
            }
            return false
        }

    val isAttachFileRequired: Boolean
        get() {
            // Same first-match scan for required attachments; false when nothing is selected.
            for (traveler in selectTravelerList) {
                if (traveler.isRequiredUploadAttachFile) {
                    return true
                }
            }
            return false
        }

    /**
     * 校验已选乘客，校验不通过时提示并滚动到对应乘客。
     *
     * @return 任一校验不通过返回 `true`，全部通过返回 `false`
     */
    fun validateTravelers(context: Activity, anchorListener: (() -> Unit)?): Boolean {
        // Switches rows into check mode and rebinds before validating, so failing rows show their
        // errors. The return value is true on the first failure and false when all checks pass.
        isChecked = true
        passengerAdapter.setCheck(isChecked)
        passengerAdapter.setNewData(travelers)

        if (travelers.size == 0) {
            ToastUtils.showText(ResourceHelper.formatResWithString(string.PleaseSelect_x, title))

            anchorListener?.invoke()
            return true
        }

        // 乘客类型：2 儿童，3 婴儿
        val childrenCount = countPassengerType(2)
        val babyCount = countPassengerType(3)
        var travelerIndex = 0
        // The first pass runs the carry and booking checks for each traveler in order, and the
        // first failure stops validation. travelerIndex keeps the failing row's position for
        // scrolling.
        for (traveler in selectTravelerList) {
            if (limitCondition != null && limitCondition!!.notSupportCarry(
                    businessType, traveler, 2
                )
            ) {
                ToastUtils.showResource(string.ChildrenNonSupportBookable)
                scrollToTraveler(travelerIndex)
                return true
            }

            if (limitCondition != null && limitCondition!!.notSupportCarry(
                    businessType, traveler, 3
                )
            ) {
                ToastUtils.showResource(string.BabyNonSupportBookable)
                scrollToTraveler(travelerIndex)
                return true
            }

            val adultNotSupportBook = traveler.notSupportBook(
                businessType, limitCondition, 2
            )
            if (adultNotSupportBook) {
                FlightQueryPassengerDialog(context).withChildrenCount(childrenCount)
                    .withBabyCount(babyCount)
                    .showWithType(2)

                scrollToTraveler(travelerIndex)
                return true
            }

            val infantNotSupportBook = traveler.notSupportBook(
                businessType, limitCondition, 3
            )
            if (infantNotSupportBook) {
                FlightQueryPassengerDialog(context).withChildrenCount(childrenCount)
                    .withBabyCount(babyCount)
                    .showWithType(3)

                scrollToTraveler(travelerIndex)
                return true
            }

            travelerIndex++
        }
        // The second pass starts only when every traveler passed the first one. A carry failure on
        // the last traveler is therefore reported before an expired document on the first.
        for ((i, it) in selectTravelerList.withIndex()) {
            if (it.isCertificateExpiration(limitCondition)) {
                ToastUtils.showWithResource(
                    true, string.TheValidityPeriodHasExpiredByReplace, it.getDisplayName()
                )

                scrollToTraveler(i)
                return true
            } else if (it.isIncompleteInformation(
                    true, limitCondition, configure, businessType
                )
            ) {
                // No message here; the row's check-mode display shows what is missing.
                scrollToTraveler(i)
                return true
            }
        }

        return false
    }
}
