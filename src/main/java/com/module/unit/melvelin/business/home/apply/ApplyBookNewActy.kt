/*
 * Screen for filling in a travel apply order. It asks the presenter for init data, then builds
 * three in-place lists from the reply: route items, basic info fields and travelers. It also sets
 * up the attachment and approver (vetting) views. Each list has a lazily created adapter, and
 * every change to a list is pushed to its adapter through setNewData. City lists and business
 * types load on demand, and an isShow flag on the request entity makes the success callback reopen
 * the picker that asked for them. Submitting validates the sections in a fixed order, calls
 * checkApplyBook, then saveApplyOrder, then opens the apply details and finishes.
 */
package com.module.unit.melvelin.business.home.apply

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.base.app.core.model.entity.apply.ApplyBookNewInit
import com.base.app.core.model.entity.apply.ApplyInfoItemEntity
import com.base.app.core.model.entity.apply.ApplyRouteItemBean
import com.base.app.core.model.entity.apply.ApplySubmitInfoEntity
import com.base.app.core.model.entity.apply.AppyBusinessEntity
import com.base.app.core.model.entity.traveler.SkipDetailsBean
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.entity.vetting.VettingTemplateBean
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.model.params.apply.ApplyCheckParams
import com.base.app.core.model.params.apply.ApplyOrderParams
import com.base.app.core.third.router.HsOrderCenter
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.hs.configlayer.constant.HsConstant
import com.custom.util.ClickDelayUtils
import com.custom.util.ToastUtils
import com.custom.util.XUtils
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.widget.HsAlertDialog
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.URouterCenter
import com.module.unit.melvelin.business.home.apply.adapter.ApplyInfoItemAdapter
import com.module.unit.melvelin.business.home.apply.adapter.ApplyRouteItemAdapter
import com.module.unit.melvelin.business.vetting.view.VettingInfoView
import com.module.unit.melvelin.components.attachFile.UploadAttachFileNewView
import com.module.unit.melvelin.components.traveler.adapter.HsTravelerEditAdapter
import com.module.unit.melvelin.databinding.ActyApplyBookNewBinding
import com.module.unit.melvelin.dialog.home.apply.ApplyBusinessTypesDialog
import com.module.unit.melvelin.dialog.home.apply.ApplyRouteTypeDialog
import com.module.unit.melvelin.dialog.home.book.ReasonItemHsDialog
import com.module.unit.melvelin.dialog.traveler.ItemManageHsDialog
import com.module.unit.melvelin.dialog.vetting.VettingTemplateDialog
import com.module.unit.melvelin.mvp.contract.apply.ApplyBookContract
import com.module.unit.melvelin.mvp.presenter.apply.ApplyBookPresenter
import com.module.unit.melvelin.widget.TravelerListHsDialog
import kotlin.math.abs
import com.base.app.core.R as BaseR

/**
 * 申请订单填写
 */
class ApplyBookNewActy : BaseMvpActy<ActyApplyBookNewBinding, ApplyBookPresenter>(R.layout.acty_apply_book_new), View.OnClickListener, ApplyBookContract.View {
    /**
     * 申请类型
     */
    private var applyType = 0

    /**
     * 初始化信息
     */
    private var bookInit: ApplyBookNewInit? = null

    /**
     * 国内城市列表
     */
    private var domesticCityList: List<CityMultiEntity>? = null

    /**
     * 国际城市列表
     */
    private var intlCityList: List<IntlCityMultiEntity>? = null

    /**
     * 是否显示预算
     */
    private var isDisplayBudget = false

    /**
     * Guard for the scroll listener: while true, further scrolls do not call hideKeyboard again;
     * it is reset 200 ms after being set.
     */
    private var isKeyboardHiding = false

    /**
     * Set only in addTraveler; onActivityResult forwards TRAVELER_LIST_TO_DETAILS_CODE results to
     * it when it is non-null.
     */
    private var travelerSelectDialog: TravelerListHsDialog? = null

    /**
     * These four views are looked up by id through bindView, while the rest of the screen is
     * reached through binding.
     */
    private val llAttachFileSelect by bindView<LinearLayout>(R.id.ll_attach_file_select)
    private val customAttachFileSelect by bindView<UploadAttachFileNewView>(R.id.custom_attach_file_select)
    private val llVettingContainer by bindView<LinearLayout>(R.id.ll_vetting_container)
    private val customVettingInfo by bindView<VettingInfoView>(R.id.custom_vetting_info)

    /**
     * 行程
     */
    private val routeList = ArrayList<ApplyRouteItemBean>()

    /**
     * The adapter callback gets an action type, a row position, the adapter and an isDelete flag.
     * Types 3–8 clear a field when isDelete is true and open the matching picker otherwise: 3
     * depart city, 4 arrive cities, 5 business types, 6 route type, 7 start date, 8 end date. Type
     * 0 reloads business types and type 1 deletes the row; any other type does nothing.
     */
    private val routeAdapter by lazy {
        ApplyRouteItemAdapter(ArrayList()) { type, position, adapter, isDelete ->
            if (routeList.size > position) {
                val bean = routeList[position]
                when (type) {
                    0 -> {
                        // Asks the presenter for this route's business types with isShow false, so
                        // the success callback only refreshes and does not open the dialog.
                        updateBusinessTypes(bean)
                        adapter.setNewData(routeList)
                    }
                    1 -> {
                        // The row is removed only after the user confirms, using the position
                        // captured when the click happened.
                        HsAlertDialog(context, BaseR.string.AreYouSureToDelete).setListener {
                            routeList.removeAt(position)
                            adapter.setNewData(routeList)
                        }.build()
                    }
                    3 -> {
                        if (isDelete) {
                            // Changing either city also re-requests business types for the route,
                            // as selectCity does after a pick.
                            bean.departCity = null
                            updateBusinessTypes(bean)
                            refreshRouteInfo()
                        } else {
                            selectCity(PickerCityEntity(false, bean, true))
                        }
                    }
                    4 -> {
                        if (isDelete) {
                            bean.arriveCitys = ArrayList()
                            updateBusinessTypes(bean)
                            refreshRouteInfo()
                        } else {
                            selectCity(PickerCityEntity(false, bean, false))
                        }
                    }
                    5 -> {
                        if (isDelete) {
                            // Business types are cleared by unselecting each entry in place; the
                            // list itself is kept and no new type request is made.
                            bean.businessTypes?.map {
                                it.isSelect = false
                            }
                            refreshRouteInfo()
                        } else {
                            chooseBusinessTypes(PickerBusinessEntity(false, bean))
                        }
                    }
                    6 -> {
                        if (isDelete) {
                            // Zero is the unset value here; chooseDate likewise treats an endDate
                            // of 0 as no end date.
                            bean.routeType = 0
                            refreshRouteInfo()
                        } else {
                            chooseRouteType(bean)
                        }
                    }
                    7 -> {
                        if (isDelete) {
                            bean.startDate = 0
                            refreshRouteInfo()
                        } else {
                            chooseDate(true, bean)
                        }
                    }
                    8 -> {
                        if (isDelete) {
                            bean.endDate = 0
                            refreshRouteInfo()
                        } else {
                            chooseDate(false, bean)
                        }
                    }
                    else -> {

                    }
                }
            }
        }.apply {
            // This block runs once, on first access of the lazy property, and attaches the adapter
            // to rvRoute; initEvent touches routeAdapter early, so the list is wired before any
            // data arrives.
            binding.rvRoute.layoutManager = LinearLayoutManager(context)
            binding.rvRoute.setHasFixedSize(true)
            binding.rvRoute.isNestedScrollingEnabled = false
            binding.rvRoute.adapter = this
        }
    }

    /**
     * 基本信息
     */
    private var basicInfoList = ArrayList<ApplyInfoItemEntity>()

    /**
     * Only items with isDisplayArrow react to clicks. Type 1 opens ItemManageHsDialog with
     * initWithType(4), and adding is allowed per item. Types 4 to 8 open ItemManageHsDialog when
     * fieldType is 1, or ReasonItemHsDialog when fieldType is 2. All other types, and fieldType 0,
     * open nothing here.
     */
    private val basicInfoAdapter by lazy {
        ApplyInfoItemAdapter(ArrayList()).apply {
            setOnItemClickListener { adapter, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemClickListener
                val item = adapter.getItem(position) as? ApplyInfoItemEntity
                item ?: return@setOnItemClickListener
                if (item.isDisplayArrow) {
                    when (item.type) {
                        1 -> {
                            ItemManageHsDialog(this@ApplyBookNewActy) { row ->
                                item.businessItem = row
                                // A null row clears both businessItem and the shown value, which
                                // becomes an empty string.
                                item.value = row?.name ?: ""
                                // The item is changed in place, so the whole list is redrawn
                                // instead of the list being replaced.
                                notifyDataSetChanged()
                            }.setTitle4(item.title)
                                .setCanAdd(item.isAllowAdd)
                                .setBusinessType(businessType)
                                .setDefaultItem(item.businessItem)
                                .initWithType(4)
                        }
                        4, 5, 6, 7, 8 -> {
                            // Both checks are independent ifs, so an item with any other fieldType
                            // gets no dialog.
                            if (item.fieldType == 1) {
                                ItemManageHsDialog(this@ApplyBookNewActy) { row ->
                                    item.businessItem = row
                                    item.value = row?.name ?: ""
                                    notifyDataSetChanged()
                                }.setTitle4(item.title)
                                    .setExtendType(item.extendType)
                                    .setBusinessType(businessType)
                                    .setDefaultItem(item.businessItem)
                                    .initWithType(5)
                            }
                            if (item.fieldType == 2) {
                                ReasonItemHsDialog(this@ApplyBookNewActy) { str ->
                                    item.value = str
                                    notifyDataSetChanged()
                                }.setTitle2(item.title)
                                    .setShowOther(true)
                                    .setInitialValue(item.value)
                                    .setFieldType(item.extendType)
                                    .setBusinessType(businessType)
                                    .show3(5)
                            }
                        }
                    }
                }
            }
            // Same one-time wiring as routeAdapter, this time onto rvBasicInfo.
            binding.rvBasicInfo.layoutManager = LinearLayoutManager(context)
            binding.rvBasicInfo.setHasFixedSize(true)
            binding.rvBasicInfo.isNestedScrollingEnabled = false
            binding.rvBasicInfo.adapter = this
        }


    }

    /**
     * 出行人列表
     */
    private var travelerList = ArrayList<TravelerEntity>()

    /**
     * Child clicks on a traveler row: ll_delete removes that traveler, and ll_traveler_info opens
     * traveler details with the row position. The request-code-120 branch of onActivityResult
     * reads a "position" extra and replaces the traveler at that index.
     */
    private val personAdapter by lazy {
        HsTravelerEditAdapter(ArrayList(), businessType).apply {
            setOnItemChildClickListener { adapter, view, position ->
                ClickDelayUtils.isFastDoubleClick {
                    if (travelerList.size > position) {
                        val traveler = travelerList[position]
                        when (view.id) {
                            R.id.ll_delete -> {
                                travelerList.removeAt(position)
                                // Goes through refreshTravelers so the attachment-required flag is
                                // recomputed after the removal.
                                refreshTravelers(travelerList)
                            }
                            R.id.ll_traveler_info -> {
                                URouterCenter.toTravelerDetailsNew(this@ApplyBookNewActy, SkipDetailsBean(businessType, traveler).apply {
                                    this.position = position
                                    travelType = 0
                                    // configureSetting builds a new ConfigureEntity on every
                                    // access.
                                    configureInfo = configureSetting
                                })
                            }
                        }
                    }
                }
            }
        }.apply {
            binding.rvTraveler.layoutManager = LinearLayoutManager(context)
            binding.rvTraveler.isNestedScrollingEnabled = false
            binding.rvTraveler.adapter = this
        }
    }

    /**
     * Read once from the launch intent and passed to getApplyBookInitInfo in initData.
     */
    private val applyCode by lazy {
        IntentHelper.getString(intent, "applyCode")
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun createBinding(): ActyApplyBookNewBinding {
        return ActyApplyBookNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ApplyBookPresenter {
        return ApplyBookPresenter()
    }

    /**
     * Turns on error marks in every section, then scrolls so the view's top sits height pixels
     * below the container's top edge. For example, view.top 1500 with height 400 scrolls to y
     * 1100. The default height comes from XUtils.getScreenHeight(0.2).
     */
    private fun anchor(view: View, height: Int = XUtils.getScreenHeight(0.2)) {
        initErrorInfo()
        binding.nsvContainer.smoothScrollTo(0, view.top - height)
    }

    /**
     * 初始化错误信息校验
     * @param isError Boolean
     */
    private fun initErrorInfo(isError: Boolean = true) {
        // Sends the same flag to all five sections; with the default true, each section shows its
        // incomplete-field marks.
        routeAdapter.setCheck(isError)
        basicInfoAdapter.setCheck(isError)
        personAdapter.setCheck(isError)
        customAttachFileSelect.setCheck(isError)
        customVettingInfo.setCheck(isError)
    }

    override fun initEvent() {
        super.initEvent()
        // A scroll that moves more than 2 px hides the keyboard once, and then waits 200 ms before
        // it can do so again. For example, scrollY going from 100 to 101 does nothing, while 100
        // to 110 hides the keyboard.
        binding.nsvContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (abs(scrollY - oldScrollY) > 2 && !isKeyboardHiding) {
                isKeyboardHiding = true
                hideKeyboard()
                binding.nsvContainer.postDelayed({
                    isKeyboardHiding = false
                }, 200)
            }
        })

        // All sections start hidden; getApplyBookInitSuccess makes them visible once the init data
        // arrives.
        binding.llRouteView.visibility = View.GONE
        // This is the first access of routeAdapter, which forces its lazy creation and attaches it
        // to rvRoute.
        routeAdapter.setScrollView(binding.nsvContainer)
        binding.llRouteView.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // Appends a blank route and pushes the whole list again.
                routeList.add(ApplyRouteItemBean())
                routeAdapter.setNewData(routeList)
            }
        }

        binding.llBasicInfo.visibility = View.GONE

        binding.llTravelerView.visibility = View.GONE
        binding.llAddTraveler.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                addTraveler()
            }
        }

        llAttachFileSelect.visibility = View.GONE
        // businessType is the constant from the getter at the bottom of the class.
        customAttachFileSelect.init(this, businessType)

        llVettingContainer.visibility = View.GONE
        // Runs when an approver is picked in the vetting view. If the init data needs custom-item
        // vetting and the item found by getOtherInfoItem(1) has no businessItem, it shows a toast.
        // Otherwise it sends travelers, routes, the custom item and the approver id and name
        // (empty strings when null) to getApprovalInitInfo; the reply arrives in
        // getApprovalInitInfoSuccess.
        customVettingInfo.setConfiguration(this, businessType) { entity ->
            val otherInfoItem = basicInfoAdapter.getOtherInfoItem(1)
            if (bookInit?.isBookNeedCustomItemVetting() == true && otherInfoItem?.businessItem == null) {
                ToastUtils.showShort(ResJavaUtils.getStrX(BaseR.string.PleaseSelect_x, otherInfoItem?.title))
            } else {
                val params = ApplyCheckParams(travelerList)
                params.setItinerarysInfo(routeList)
                params.customItem = otherInfoItem?.businessItem
                params.appointVettingPersonID = entity?.id ?: ""
                params.appointVettingPersonName = entity?.name ?: ""
                mPresenter.getApprovalInitInfo(params)
            }
        }
        binding.tvSubmit.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                nextStep()
            }
        }
    }

    /**
     * 更新总预算
     * @return Boolean
     */
    private fun updateTotalBudget(): Boolean {
        // Adds up totalBudget across all routes, then finds the first type-14 item. If that item's
        // numeric value differs from the sum by more than 1e-6, the sum is written into it, the
        // adapter is refreshed and true is returned. For example, routes of 300.5 and 200 give
        // 500.5, so a value of "500" is replaced and true is returned.
        var budget = 0.0
        if (routeList.size > 0) {
            routeList.forEach {
                budget = StrJavaUtil.addDouble(budget, it.totalBudget)
            }
        }
        if (basicInfoList.size > 0) {
            for (item in basicInfoList) {
                // 只比较第一个总预算项
                if (item.type == 14) {
                    if (abs(StrJavaUtil.strToDouble(item.value) - budget) > 1e-6) {
                        item.value = StrJavaUtil.doubleToStr(false, budget)
                        basicInfoAdapter.setNewData(basicInfoList)
                        return true
                    }
                    // Stops at the first type-14 item even when its value already matches, so
                    // later type-14 items are never compared.
                    break
                }
            }
        }
        // False also covers the case where no type-14 item exists, which happens when total budget
        // display is off.
        return false
    }

    override fun initData() {
        // applyType is read again in getApplyBookInitSuccess, so the value used for the layout is
        // the one current when the init reply arrives.
        applyType = SettingManage.getInstance().getTripApplyType()
        mPresenter.getApplyBookInitInfo(applyCode)
    }

    /**
     * 更新行程
     */
    private fun refreshRouteInfo() {
        routeAdapter.setNewData(routeList)
    }

    /**
     * 更新业务类型
     * @param routeItem ApplyRouteItemBean
     */
    private fun updateBusinessTypes(routeItem: ApplyRouteItemBean?) {
        // isShow false means getApplyBusinessTypeSuccess only refreshes the budget and routes and
        // does not open the type dialog.
        mPresenter.getApplyBusinessType(PickerBusinessEntity(false, routeItem))
    }

    /**
     * 选择开始结束时间
     * @param isStart Boolean
     * @param routeItem ApplyRouteItemBean?
     */
    private fun chooseDate(isStart: Boolean, routeItem: ApplyRouteItemBean?) {
        // When choosing the end date, the route's start date is given to the calendar's
        // setStartDate; when choosing the start date, or when the route is null, -1 is given.
        var maxDate = -1L
        if (!isStart) {
            maxDate = routeItem?.startDate ?: -1
        }
        // The calendar opens on the date currently being edited; a null route gives 0.
        val curDate: Long = (if (isStart) {
            routeItem?.startDate
        } else {
            routeItem?.endDate
        }) ?: 0
        val title = ResJavaUtils.getStr(if (isStart) BaseR.string.StartDate else BaseR.string.EndDate)
        CalendarPicker.getInstance().initCalendar().setStartDate(maxDate)
            .setCurDate(curDate).setTitle(title).setNeedPrice(false)
            .setOnCalendarItemSelectListener {
                if (isStart) {
                    routeItem?.startDate = it.timeInMillis
                    // A new start date later than the current end date, as judged by
                    // DateTools.isGreaterThanDay, resets the end to 0. For example, an end on the
                    // 10th and a chosen start on the 12th clears the end.
                    if (DateTools.isGreaterThanDay(it.timeInMillis, routeItem?.endDate ?: 0) && routeItem != null) {
                        routeItem.endDate = 0
                    }
                } else {
                    routeItem?.endDate = it.timeInMillis
                }
                refreshRouteInfo()
            }
            .show(this, 6)
    }

    /**
     * 选择城市
     * @param checkPickerCity PickerCityEntity
     */
    private fun selectCity(checkPickerCity: PickerCityEntity) {
        // The city lists are cached after the first load. Until then, the first call marks isShow
        // and requests the lists, and getApplyCityListSuccess calls back here to open the picker.
        // isShow stops repeat requests for the same entity.
        if (domesticCityList != null) {
            PickerCity.instance.setDomesticCityList(domesticCityList)
                .setIntlCityList(intlCityList)
                .setBusinessType(businessType)
                .setCityPopListener { entity ->
                    if (checkPickerCity.isDepart) {
                        checkPickerCity.routeItem?.departCity = entity
                        refreshRouteInfo()
                        updateBusinessTypes(
                            checkPickerCity.routeItem
                        )
                    }
                }
                .setSupportMultiCity(!checkPickerCity.isDepart)
                .setMultiCitys(
                    if (checkPickerCity.isDepart) ArrayList() else checkPickerCity.routeItem?.arriveCitys
                )
                .setMultiCityListener { arriveCitys ->
                    checkPickerCity.routeItem?.arriveCitys = (arriveCitys ?: ArrayList())
                    refreshRouteInfo()
                    updateBusinessTypes(
                        checkPickerCity.routeItem
                    )
                }
                .show(
                    this,
                    resources.getString(
                        if (checkPickerCity.isDepart) BaseR.string.DepartureCityAddress else BaseR.string.ArrivalCityAddress
                    )
                )
        } else {
            if (!checkPickerCity.isShow) {
                checkPickerCity.isShow = true
                mPresenter.getApplyCityList(checkPickerCity)
            }
        }
    }

    /**
     * 选择业务类型
     * @param checkPickerBusiness PickerBusinessEntity
     */
    private fun chooseBusinessTypes(checkPickerBusiness: PickerBusinessEntity) {
        // A route marked isAiInit always reloads its business types first: the flag is cleared and
        // isShow is set, so the dialog opens after the load. A route that has types opens the
        // dialog directly. A route with no types requests them once.
        val chooseList: List<AppyBusinessEntity?> = checkPickerBusiness.routeItem?.businessTypes ?: ArrayList()
        if (checkPickerBusiness.routeItem != null && checkPickerBusiness.routeItem!!.isAiInit) {
            checkPickerBusiness.isShow = true
            checkPickerBusiness.routeItem?.isAiInit = false
            mPresenter.getApplyBusinessType(checkPickerBusiness)
        } else {
            if (chooseList.size > 0) {
                ApplyBusinessTypesDialog(this) { list ->
                    checkPickerBusiness.routeItem?.businessTypes = list
                    // A new selection can change the route's totalBudget, so the total is
                    // recomputed and a toast appears only when the total actually changed.
                    if (isDisplayBudget && updateTotalBudget()) {
                        ToastUtils.showShort(BaseR.string.TheTotalBudgetAmountHasChanged)
                    }
                    refreshRouteInfo()
                }.build(chooseList)
            } else {
                if (!checkPickerBusiness.isShow) {
                    checkPickerBusiness.isShow = true
                    mPresenter.getApplyBusinessType(checkPickerBusiness)
                }
            }
        }
    }

    /**
     * 选择行程类型
     * @param routeItem ApplyRouteItemBean?
     */
    private fun chooseRouteType(routeItem: ApplyRouteItemBean?) {
        ApplyRouteTypeDialog(this) { type ->
            routeItem?.routeType = type
            refreshRouteInfo()
        }.build(routeItem?.routeType)
    }

    /**
     * 是否存在必须上传附件的出行人
     * @return Boolean
     */
    private fun isRequiredUploadAttachFile(): Boolean {
        // True as soon as any traveler needs an attachment; an empty list gives false.
        for (traveler in travelerList) {
            if (traveler.isRequiredUploadAttachFile) {
                return true
            }
        }
        return false
    }

    /**
     * 刷新出行人
     * @param travelers MutableList<TravelerEntity>?
     */
    private fun refreshTravelers(travelers: MutableList<TravelerEntity>?) {
        // Replaces travelerList with the list StrJavaUtil.buildList builds, so earlier references
        // to the old list are not updated; a null result becomes an empty list.
        travelerList = StrJavaUtil.buildList(travelers) ?: ArrayList()
        personAdapter.setNewData(travelerList)
        customAttachFileSelect.requiredUploadAttachFile = isRequiredUploadAttachFile()
    }

    /**
     * 添加出行人
     */
    private fun addTraveler() {
        // The dialog preselects the current travelers and allows at most 9; the selection goes
        // back through refreshTravelers.
        travelerSelectDialog = TravelerListHsDialog(this, false).setSelectTravelerListener {
            refreshTravelers(StrJavaUtil.buildList(it))
        }.setSelectedTravelers(travelerList).setTravelType(0).setConfigureInfo(configureSetting).setLimitCount(9)
        travelerSelectDialog?.showWithDefaults(businessType)
    }

    /**
     * 配置项
     * @return ConfigureEntity
     */
    private val configureSetting: ConfigureEntity
        get() {
            // Only isDisplayNickName is copied from the configure setting for 0; every other field
            // keeps ConfigureEntity's defaults.
            val configureSetting = SettingManage.getInstance().getConfigureSetting(0)
            val configureInfo = ConfigureEntity()
            configureInfo.isDisplayNickName = configureSetting.isDisplayNickName
            return configureInfo
        }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The first matching branch wins: traveler dialog results when the dialog exists, then
        // request 110 for a full traveler list and 120 for one edited traveler. Both 110 and 120
        // also need resultCode equal to businessType. Anything else goes to the attachment view.
        if (travelerSelectDialog != null && requestCode == HsConstant.TRAVELER_LIST_TO_DETAILS_CODE) {
            travelerSelectDialog?.handleActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 110 && resultCode == businessType) {
            val travelerList = IntentHelper.getSerializableExtra(data, "selectTravelerList", ArrayList<TravelerEntity>())
            refreshTravelers(travelerList as MutableList<TravelerEntity>)
        } else if (requestCode == 120 && resultCode == businessType) {
            val traveler = IntentHelper.getJsonExtra(data, "selectTraveler", TravelerEntity::class.java, null)
            if (traveler != null) {
                val posItem = IntentHelper.getInt(data, "position", -1)
                val newList = StrJavaUtil.buildList(travelerList)
                // An index outside the list leaves the travelers unchanged, but the list is still
                // refreshed.
                if (posItem in 0 until newList.size) {
                    newList[posItem] = traveler
                }
                refreshTravelers(newList)
            }
        } else {
            customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View?) {

    }

    override fun getApplyBookInitSuccess(bookInitResult: ApplyBookNewInit?) {
        // isDisplayBudget needs both the total-budget and the business-budget display flags; a
        // missing settings object counts as false.
        applyType = SettingManage.getInstance().getTripApplyType()
        bookInit = bookInitResult
        val applySettings = SettingManage.getInstance().getApplySettings()

        val totalBudgetSettings = applySettings.totalBudgetSettings
        val businessBudgetSettings = applySettings.businessBudgetSettings
        isDisplayBudget = totalBudgetSettings?.isDisplayTotalBudget ?: false
                && businessBudgetSettings?.isDisplayBusinessBudget ?: false
        // applyType 0 shows the route section, filled from the AI data when it yields routes, or
        // with one blank route otherwise. Any other value hides the section and empties routeList,
        // so routeAdapter still reports on an empty list.
        if (applyType == 0) {
            val listRoute = bookInitResult?.getAiData()?.buildApplyRoutes() ?: ArrayList()
            binding.llRouteView.visibility = View.VISIBLE
            routeList.clear()
            if (listRoute.size > 0) {
                routeList.addAll(listRoute)
            } else {
                routeList.add(ApplyRouteItemBean())
            }
            routeAdapter.setNewData(routeList)
        } else {
            binding.llRouteView.visibility = View.GONE
            routeList.clear()
            routeAdapter.setNewData(routeList)
        }

        binding.llBasicInfo.visibility = View.VISIBLE
        // Rebuilt on each call in a fixed order: reason (2), the optional custom item (1), the
        // optional total budget (14), each displayed extend field under its bookType, and remarks
        // (13).
        basicInfoList = ArrayList()
        /*申请理由*/
        basicInfoList.add(
            ApplyInfoItemEntity(2).apply {
                title = ResJavaUtils.getStr(BaseR.string.ReasonsForBusiness)
                fieldType = 0
                isRequired = true
            }
        )
        /*自定义项*/
        if (applySettings.isDisplayCustomItem) {
            basicInfoList.add(
                ApplyInfoItemEntity(1).apply {
                    title = applySettings.customItemName
                    isRequired = applySettings.isRequiredCustomItem
                    fieldType = 1
                    isAllowAdd = applySettings.isAllowAddCustomItem
                }
            )
        }
        val totalBudgetSetting = applySettings.totalBudgetSettings
        if (totalBudgetSetting?.isDisplayTotalBudget == true) {
            /*总预算*/
            basicInfoList.add(
                ApplyInfoItemEntity(14).apply {
                    title = ResJavaUtils.getStr(BaseR.string.TotalBudgetRMB)
                    isRequired = totalBudgetSetting?.isRequiredTotalBudget ?: false
                    fieldType = 0
                }
            )
        }
        /*扩展项*/
        val extendFieldSettings = applySettings.extendFieldSettingsList ?: java.util.ArrayList()
        if (extendFieldSettings.size > 0) {
            // Extend fields whose isDisplayExtendField is false are skipped and never get a row.
            extendFieldSettings.map {
                if (it.isDisplayExtendField) {
                    basicInfoList.add(ApplyInfoItemEntity(it.bookType).apply {
                        title = it.extendFieldName
                        isRequired = it.isRequiredExtendField
                        fieldType = it.extendFieldType
                        extendType = it.type
                    })
                }
            }
        }
        basicInfoList.add(
            ApplyInfoItemEntity(13).apply {
                title = ResJavaUtils.getStr(BaseR.string.Remarks)
                fieldType = 0
            }
        )

        // AI data may fill in values on the new items before the adapter receives the list.
        bookInitResult?.getAiData()?.refreshBasicInfos(basicInfoList)
        basicInfoAdapter.setNewData(basicInfoList)

        binding.llTravelerView.visibility = View.VISIBLE
        // Default travelers replace the current ones; refreshTravelers then copies the list and
        // updates the attachment flag.
        travelerList.clear()
        val travelers = bookInitResult?.defaultTravelers ?: java.util.ArrayList()
        travelerList.addAll(travelers)
        refreshTravelers(travelerList)

        llAttachFileSelect.visibility = if (applySettings.isDisplayUploadAttachFile) View.VISIBLE else View.GONE
        customAttachFileSelect.setAttachFileSettings(applySettings.uploadAttachFileSettings)

        // The vetting section is visible only when the init result enables vetting; a null result
        // hides it.
        val isVetting = bookInitResult?.isEnableVetting() ?: false
        llVettingContainer.visibility = if (isVetting) View.VISIBLE else View.GONE
        customVettingInfo.setBookInit(bookInitResult)

    }

    /**
     * Stores both lists for later pickers, and reopens the picker only when a click started the
     * request (isShow true).
     */
    override fun getApplyCityListSuccess(checkPickerCity: PickerCityEntity?, domesticCityList: List<CityMultiEntity>?, intlCityList: List<IntlCityMultiEntity>?) {
        this.domesticCityList = domesticCityList
        this.intlCityList = intlCityList
        if (checkPickerCity != null && checkPickerCity.isShow) {
            selectCity(checkPickerCity)
        }
    }

    /**
     * Every business-type load recomputes the total budget and redraws routes; the type dialog
     * opens only when a click started the load.
     */
    override fun getApplyBusinessTypeSuccess(checkPickerBusiness: PickerBusinessEntity?) {
        if (isDisplayBudget && updateTotalBudget()) {
            ToastUtils.showShort(BaseR.string.TheTotalBudgetAmountHasChanged)
        }
        refreshRouteInfo()
        if (checkPickerBusiness != null && checkPickerBusiness.isShow) {
            chooseBusinessTypes(checkPickerBusiness)
        }
    }

    override fun getApprovalInitInfoSuccess(result: CheckVettingResult?) {
        // Opens the approval template dialog with passenger names from the current travelers; a
        // null result gives isNeedVetting false and an empty template list.
        VettingTemplateDialog(this).initVetting(VettingTemplateBean(businessType).apply {
            setPsgNames(travelerList)
            isNeedVetting = result?.isNeedVetting ?: false
            templateList = result?.approvalFlowInfos ?: ArrayList()
        })
    }

    /**
     * 下一步
     */
    private fun nextStep() {
        /*行程信息填写不完整*/
        if (routeAdapter.isIncompleteInformation()) {
            // Checks run in a fixed order and stop at the first failure: routes, basic info, empty
            // traveler list, traveler details, attachments, approver. A route failure only marks
            // errors and does not scroll; the others scroll to their section.
            initErrorInfo()
            return
        }
        /*基本信息填写不完整*/
        if (basicInfoAdapter.isIncompleteOtherInfo()) {
            anchor(binding.llBasicInfo)
            return
        }
        if (travelerList.size == 0) {
            anchor(binding.llTravelerView)
            ToastUtils.showShort(BaseR.string.PleaseSelectTraveler)
            return
        }
        /*出差人信息填写不完整*/
        if (personAdapter.isIncompleteInformation()) {
            anchor(binding.llTravelerView)
            return
        }
        // validateFiles returning true is treated as a failed attachment check.
        if (binding.customAttachFileSelect.validateFiles()) {
            anchor(binding.llAttachFileSelect)
            return
        }
        if (binding.customVettingInfo.isApproverMissing()) {
            anchor(binding.llVettingContainer)
            ToastUtils.showShort(BaseR.string.PleaseSelectApprover)
            return
        }
        // Attachments and the approver are read before the confirm dialog opens, while the route,
        // info and traveler lists are read when the user confirms.
        val uploadImgList = binding.customAttachFileSelect.uploadImgList
        val approverCustomItem = binding.customVettingInfo.approverCustomItem
        HsAlertDialog(context, BaseR.string.AreYouSureToSubmit).setListener {
            val params = ApplyOrderParams(basicInfoList, travelerList)
            params.setItinerarysInfo(routeList)
            params.setUploadAttachFiles(uploadImgList)
            params.setApprover(approverCustomItem)
            // The result comes back in checkApplyBookSuccess, which may go on to saveApplyOrder.
            mPresenter.checkApplyBook(applyType, params)
        }.build()
    }

    override fun checkApplyBookSuccess(params: ApplyOrderParams?, submitInfo: ApplySubmitInfoEntity?, checkResult: CheckVettingResult?) {
        // When vetting is needed and the approver is not the same, loading is hidden and a warning
        // is shown, and nothing is saved. In every other case, including a null checkResult, the
        // order is saved.
        if (checkResult?.isNeedVetting == true && !checkResult.isSameVetting) {
            hideLoading()
            HsAlertWarnDialog(context, BaseR.string.IfTheApproverIsInconsistent).build()
        } else {
            mPresenter.saveApplyOrder(applyType, params)
        }
    }

    override fun isFinishOnBackPressed(): Boolean {
        // Back always returns false, so the screen closes only through the listener set by
        // setCancleListener.
        HsAlertDialog(context, BaseR.string.YourApplyHasNotBeenFilledOut)
            .setLeftId(BaseR.string.ConfirmDeparture)
            .setRightId(BaseR.string.ContinueInput)
            .setCancleListener {
                finish()
            }.build()
        return false
    }

    override fun saveApplyOrderSucdess(applyCode: String) {
        // Opens the details of the saved apply order, then closes this screen.
        HsOrderCenter.OA.toApplyDetails(applyCode)
        finish()
    }

    /**
     * Fixed at 17. It is passed to the adapters, dialogs and pickers, and compared with resultCode
     * in onActivityResult.
     */
    private val businessType: Int
        get() = 17

    /**
     * 城市数据
     */
    class PickerCityEntity(
        var isShow: Boolean,
        var routeItem: ApplyRouteItemBean?,
        val isDepart: Boolean
    )

    /**
     * 业务类型数据
     */
    class PickerBusinessEntity(
        var isShow: Boolean,
        var routeItem: ApplyRouteItemBean?
    )
}
