/*
 * Collects the fields of a new application form, checks them, and hands the result to
 * ApplySubmitActivity. initData reads applyType and asks the presenter for init data, and
 * getApplyBookInitSuccess then decides which optional cells show. Dates, cities, approver, custom
 * item and segment selections are kept in fields and in the segment adapter until the next-step
 * button runs nextStep. nextStep validates the form in a fixed order, builds ApplyOrderParams
 * (plus an ApplySubmitInfoEntity for applyType 0) and calls the presenter's check.
 * checkApplyBookSuccess either warns about a vetting mismatch or opens the submit page with both
 * objects serialized to JSON.
 */
package com.module.unit.melvelin.business.home.apply

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.app.core.model.db.CityEntity
import com.base.app.core.model.entity.apply.ApplyBookInit
import com.base.app.core.model.entity.apply.ApplyBookNewInit
import com.base.app.core.model.entity.apply.ApplyInfoItemEntity
import com.base.app.core.model.entity.apply.ApplyRouteItemBean
import com.base.app.core.model.entity.apply.ApplySubmitInfoEntity
import com.base.app.core.model.entity.apply.AppyBusinessEntity
import com.base.app.core.model.entity.apply.SegmentTypeEntity
import com.base.app.core.model.entity.file.OrderFileEntity
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.BaseExtendFieldResult
import com.base.app.core.model.manage.setting.CommonSettingsEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.model.manage.setting.EmployeeSettingsEntity
import com.base.app.core.model.manage.setting.SettingEntity
import com.base.app.core.model.manage.setting.apply.ApplyNormalSettings
import com.base.app.core.model.params.apply.ApplyOrderParams
import com.base.app.core.util.HsUtil
import com.base.app.core.widget.calendar.CalendarPicker
import com.base.app.core.widget.calendar.util.DateTools
import com.base.app.core.widget.city.PickerCity
import com.base.app.core.widget.city.entity.CityMultiEntity
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.base.app.core.widget.picker.BottomChooseDialog
import com.base.hs.configlayer.arouter.OrderCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ClickDelayUtils
import com.custom.util.DecimalInputFilter
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.listener.IHsCallback
import com.lib.app.core.tool.IntentHelper
import com.lib.app.core.tool.JSONTools
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.widget.HsAlertWarnDialog
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.listener.ITravelerOperation
import com.module.unit.melvelin.databinding.ActyApplyBookBinding
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.mvp.contract.apply.ApplyBookContract
import com.module.unit.melvelin.business.home.apply.ApplyBookNewActy.PickerBusinessEntity
import com.module.unit.melvelin.business.home.apply.ApplyBookNewActy.PickerCityEntity
import com.module.unit.melvelin.mvp.presenter.apply.ApplyBookPresenter
import com.module.unit.melvelin.util.view.ExtendFieldViewBuild
import me.jessyan.autosize.internal.CancelAdapt
import com.base.app.core.R as CoreR
import com.custom.widget.R as WidgetR

/**
 * description：新建申请单
 */
class ApplyBookActivity : BaseMvpActy<ActyApplyBookBinding, ApplyBookPresenter>(R.layout.acty_apply_book), View.OnClickListener, ApplyBookContract.View, ITravelerOperation, CancelAdapt {
    /**
     * Set only by the custom item dialog and cleared by the cell's delete button; sent as basic
     * item 1 and required when setting.isRequiredCustomItem is true.
     */
    private var customItem: BusinessItemEntity<*>? = null
    /**
     * Set only from the approver dialog in getApprovalSuccess; nextStep requires it when the init
     * has isDesignatorVetting.
     */
    private var approverCustom: ApproversEntity? = null
    /**
     * Epoch millis from the calendar; 0 means not chosen yet, and nextStep rejects 0 when
     * applyType is 0.
     */
    private var startDate: Long = 0
    /**
     * Same rule as startDate: 0 means unset and blocks submission for applyType 0.
     */
    private var endDate: Long = 0
    /**
     * 出发城市
     */
    private var departCity: CityEntity? = null

    /**
     * 到达城市列表
     */
    private var arriveCityList: MutableList<CityEntity>? = null
    /**
     * Stays null until getApplyCityListSuccess runs; selectCity uses null to fetch the lists
     * instead of opening the picker.
     */
    private var domesticCityList: List<CityMultiEntity>? = null
    /**
     * Passed to the picker together with the domestic list, and may be null even after loading.
     */
    private var intlCityList: List<IntlCityMultiEntity>? = null
    /**
     * Null until the init call succeeds; while null, next step, approver and custom item taps do
     * nothing useful.
     */
    private var bookInit: ApplyBookInit? = null
    /**
     * 0 shows the segment list and requires travel time, departure and arrival cities; 1 sends
     * attachments and no submit info.
     */
    private var applyType = 0

    override fun isStatusBarEnabled(): Boolean = true

    override fun createBinding(): ActyApplyBookBinding = ActyApplyBookBinding.inflate(layoutInflater)

    override fun createPresenter(): ApplyBookPresenter = ApplyBookPresenter()

    /**
     * Optional cells start hidden so that only the settings in getApplyBookInitSuccess can reveal
     * them; 17 is the same value later given to the city picker's setBusinessType.
     */
    override fun initEvent() {
        super.initEvent()
        binding.cellSmallVetting.setOnClickListener(this)
        binding.cellSmallApplyTime.setOnClickListener(this)
        binding.cellSmallDepartCity.setOnClickListener(this)
        binding.llArrivalCity.setOnClickListener(this)
        binding.cellSmallCustomItem.visibility = View.GONE
        binding.cellSmallVetting.visibility = View.GONE
        binding.cellSmallTotalBudget.visibility = View.GONE
        binding.cellSmallCustomItem.setOnClickListener(this)
        // Clearing the field also clears the stored item, so nextStep does not send a value the
        // user deleted.
        binding.cellSmallCustomItem.setDeleteClickListener { customItem = null }
        binding.cellSmallTotalBudget.setFilters(arrayOf(DecimalInputFilter()))
        binding.customAttachFileSelect.visibility = View.GONE
        binding.customAttachFileSelect.init(this, 17)
        binding.customAttachFileSelect.setUploadAttachFileTitle(resources.getString(CoreR.string.UploadCertificate))
        binding.customTravelerSelect.bind(this, 17, 9, true, 0, null)
        // Starts with an empty arrival list, which clears the tag area and shows the arrival hint.
        initArriveCity(ArrayList())
        binding.bottomPriceNextStep.setCurrencySymbol(SPUtil.getCurrencySymbol())
        // Nothing happens until bookInit has loaded; the loaded init's setting drives every
        // required-field check in nextStep.
        binding.bottomPriceNextStep.setNextStepListener {
            bookInit?.let {
                nextStep(it.setting)
            }
        }
    }

    /**
     * Created on first use, which is either getApplyBusinessTypeSuccess or nextStep; that first
     * access also attaches the adapter and layout manager to rvSegmentType.
     */
    private val segmentTypeAdapter by lazy {
        SegmentTypeAdapter(arrayListOf()).apply {
            binding.rvSegmentType.layoutManager = LinearLayoutManager(this@ApplyBookActivity.context)
            binding.rvSegmentType.setHasFixedSize(true)
            binding.rvSegmentType.isNestedScrollingEnabled = false
            binding.rvSegmentType.adapter = this
            setOnItemChildClickListener { _, view, position ->
                if (ClickDelayUtils.isFastDoubleClick()) return@setOnItemChildClickListener
                if (view?.id == R.id.ll_segment_type) {
                    // Calls setSelect on the tapped item; selection state lives on the entities
                    // and nextStep reads it back from adapter data.
                    getItem(position)?.setSelect()
                    // Every row is rebound because convert derives name color, background, budget
                    // row and checkbox from isSelect.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun initData() {
        // A missing extra gives 0, the travel form with segments and cities; for example an intent
        // with applyType 1 hides llSegmentContainer below.
        applyType = IntentHelper.getInt(intent, "applyType", 0)
        binding.llSegmentContainer.visibility = if (applyType == 0) View.VISIBLE else View.GONE
        // Result arrives in getApplyBookInitSuccess.
        mPresenter.getApplyBookInitInfo(null)
    }

    override fun onClick(view: View) {
        // Taps that come too quickly after a previous one are dropped for every clickable cell.
        if (ClickDelayUtils.isFastDoubleClick()) return
        when (view.id) {
            R.id.cell_small_vetting -> {
                // With bookInit loaded but no approvers, getApprovalSuccess shows nothing; the
                // toast appears only while bookInit is null.
                if (bookInit != null) getApprovalSuccess(bookInit?.approvers) else ToastUtils.showShort(CoreR.string.PleaseConfigureTheExaminerInTheBackground)
            }

            R.id.cell_small_apply_time -> chooseDate()
            R.id.cell_small_depart_city -> selectCity(true)
            R.id.ll_arrival_city -> selectCity(false)
            R.id.cell_small_custom_item -> {
                if (bookInit != null) {
                    // The dialog's title and whether adding is allowed come from the loaded
                    // settings; the chosen item's name fills the cell, or an empty string when
                    // null.
                    ItemManageNewDialog(context as Activity) { customApply ->
                        customItem = customApply
                        binding.cellSmallCustomItem.setValue(customApply?.name ?: "")
                    }.setTitle(bookInit?.setting?.customItemName)
                        .setAdd(bookInit?.setting?.isAllowAddCustomItem)
                        .build(4)
                }
            }
        }
    }

    /**
     * Preselects the current range (0 before the first choice) and, on confirm, stores both ends
     * in millis and shows them as one range built from two month-day strings.
     */
    private fun chooseDate() {
        CalendarPicker.getInstance()
            .initCalendar()
            .setStartDate(-1L)
            .setCurDate(startDate)
            .setLeaveDate(endDate)
            .setTitle(resources.getString(CoreR.string.SelectDate))
            .setNeedPrice(false)
            .setOnCalendarRangeChooseListener { startDay, endDay ->
                startDate = startDay.timeInMillis
                // Both ends are replaced together, so the dates never come from two different
                // picks.
                endDate = endDay.timeInMillis
                binding.cellSmallApplyTime.setValue(
                    ResUtils.getStrXX(
                        CoreR.string.AToB_x_x,
                        DateTools.convertToStr(startDate, "MM月dd日"),
                        StrUtil.appendTo(DateTools.convertToStr(endDate, "MM月dd日"))
                    )
                )
            }
            .show(this, 6)
    }

    /**
     * Departure is a single choice; arrival is multi-select seeded with the current arrival list.
     * Either choice reloads the business types for the new route.
     */
    private fun selectCity(isDepart: Boolean) {
        if (domesticCityList != null) {
            // Reached only after the city lists exist; the tap that triggers the fetch does not
            // open the picker, so a later tap does.
            PickerCity.instance
                .setDomesticCityList(domesticCityList)
                .setIntlCityList(intlCityList)
                .setCityPopListener {
                    // The single-city listener also runs for arrival picks, where it only reloads
                    // business types without storing a city.
                    if (isDepart) {
                        departCity = it
                        binding.cellSmallDepartCity.setValue(departCity?.nameShow)
                    }
                    getApplyBusinessTypes()
                }
                .setBusinessType(17)
                .setSupportMultiCity(!isDepart)
                .setMultiCitys(if (isDepart) ArrayList<CityEntity>() else arriveCityList)
                .setMultiCityListener {
                    // A null result keeps the previous arrival list instead of wiping it.
                    arriveCityList = it ?: arriveCityList
                    initArriveCity(arriveCityList)
                    getApplyBusinessTypes()
                }.show(this, resources.getString(if (isDepart) CoreR.string.DepartureCity else CoreR.string.ArrivalCity))
        } else mPresenter.getApplyCityList()
    }

    /** The business types on offer between the chosen cities. */
    private fun getApplyBusinessTypes() {
        // Sends whatever is chosen so far, so departCity may still be null; a null arrival list is
        // sent as an empty one.
        mPresenter.getApplyBusinessType(PickerBusinessEntity(false, ApplyRouteItemBean().apply {
            departCity = this@ApplyBookActivity.departCity
            arriveCitys = arriveCityList ?: ArrayList()
        }))
    }

    private fun initArriveCity(cityList: MutableList<CityEntity>?) {
        // The given list is kept as the field itself, so later removals edit the same list that
        // was passed in.
        arriveCityList = if (cityList == null) mutableListOf() else cityList
        // Tags are rebuilt from scratch on each call, so the tag area always mirrors
        // arriveCityList.
        binding.flexArrivalCity.removeAllViews()
        arriveCityList?.let {
            if (it.size > 0) it.forEach { cityInfo ->
                binding.flexArrivalCity.addView(buildCityTag(cityInfo) {
                    // Here it is the tapped city passed by the tag's callback, not the outer list;
                    // it is removed, the tags are redrawn and the types are reloaded.
                    arriveCityList?.remove(it)
                    initArriveCity(arriveCityList)
                    getApplyBusinessTypes()
                })
            }
        }
        // Example: removing the last of two cities leaves size 0, so the hint shows again.
        binding.tvArrivalCityHint.visibility = if ((arriveCityList?.size ?: 0) > 0) View.GONE else View.VISIBLE
    }

    private fun buildCityTag(cityInfo: CityEntity, callback: IHsCallback<CityEntity>): View {
        // Inflated without a parent; the caller adds it to the flex container.
        val itemView = LayoutInflater.from(context).inflate(R.layout.u_adapter_apply_city_item, null)
        val tvName = itemView.findViewById<TextView>(R.id.tv_name)
        tvName.text = cityInfo.nameShow
        // Tapping the name, not the whole tag, reports the city, with fast repeats ignored.
        tvName.setOnClickListener { ClickDelayUtils.isFastDoubleClick { callback.callback(cityInfo) } }
        return itemView
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to both the traveler and the attachment widgets, which each handle
        // their own requests.
        super.onActivityResult(requestCode, resultCode, data)
        binding.customTravelerSelect.onActivityResult(requestCode, resultCode, data)
        binding.customAttachFileSelect.onActivityResult(requestCode, resultCode, data)
    }

    override fun getApplyBookInitSuccess(bookInit: ApplyBookNewInit?) {
        // Stored even when null. In that case next step, approver and custom item taps stay inert.
        // The init carries the same vetting fields; the form settings are the loaded settings'.
        this.bookInit = bookInit?.let { newInit ->
            JSONTools.jsonToBean(JSONTools.objectToJson(newInit), ApplyBookInit::class.java)?.apply {
                // Falls back to an empty SettingEntity when no settings are loaded, so setting is
                // read without null checks below.
                initSetting(SettingManage.getInstance().getSettingInfo() ?: SettingEntity())
                frequentTravelers = newInit.defaultTravelers
            }
        }
        // All visibility that depends on settings is decided here, once per init.
        this.bookInit?.let { init ->
            val setting = init.setting
            if (setting.isDisplayCustomItem) {
                binding.cellSmallCustomItem.visibility = View.VISIBLE
                binding.cellSmallCustomItem.setTitle(setting.customItemName)
                binding.cellSmallCustomItem.setHint(HsUtil.hintSelectText(setting.isRequiredCustomItem))
            } else binding.cellSmallCustomItem.visibility = View.GONE
            // nextStep and isRequiredExtendField later read the values back from the same
            // setting.extendFieldSettingsList.
            ExtendFieldViewBuild.buildExtendFieldContainer(context as Activity, 17, setting, binding.llExtendFieldContainer)
            //提交申请单-交易总预算按钮(仅申请单)
            var totalBudgetSettings = setting.totalBudgetSettings
            // Without totalBudgetSettings the cell stays hidden and its hint is the not-required
            // variant.
            binding.cellSmallTotalBudget.visibility = if (totalBudgetSettings != null && totalBudgetSettings.isDisplayTotalBudget) View.VISIBLE else View.GONE
            binding.cellSmallTotalBudget.setHint(HsUtil.hintInputText(totalBudgetSettings != null && totalBudgetSettings.isRequiredTotalBudget))
            // The approver cell shows only when the init asks for a designated approver, matching
            // the check in nextStep.
            binding.cellSmallVetting.visibility = if (init.isDesignatorVetting) View.VISIBLE else View.GONE
            binding.customTravelerSelect.setTravelerData(init.frequentTravelers, true, false, false)
            // Only the nickname flag is carried over; the employee settings are default objects.
            binding.customTravelerSelect.setConfigureInfo(ConfigureEntity(CommonSettingsEntity().apply {
                isDisplayNickName = init.commonSettings?.isDisplayNickName == true
            }, EmployeeSettingsEntity()), null)
            binding.customAttachFileSelect.setUploadAttachFileTitle(setting.uploadAttachFileName)
            binding.customAttachFileSelect.visibility = if (setting.isDisplayUploadAttachFile) View.VISIBLE else View.GONE
        }
    }

    override fun getApplyCityListSuccess(pickerCity: PickerCityEntity?, domesticCityList: List<CityMultiEntity>?, intlCityList: List<IntlCityMultiEntity>?) {
        // Only stores the lists; pickerCity is not used and the picker is not opened here.
        this.domesticCityList = domesticCityList
        this.intlCityList = intlCityList
    }

    private fun getApprovalSuccess(approvers: List<ApproversEntity>?) {
        // A null or empty approver list opens no dialog and gives no message.
        if (approvers != null && approvers.size > 0) {
            val customList = arrayListOf<BusinessItemEntity<Any>>().apply {
                // Each approver becomes an item with its id and name, holding the entity itself as
                // data so the pick can be recovered.
                addAll(approvers.map { BusinessItemEntity(it.id, it.name, it) })
            }
            BottomChooseDialog(context as Activity) { customApply ->
                if (customApply?.data is ApproversEntity) {
                    approverCustom = customApply.data as ApproversEntity
                    binding.cellSmallVetting.setValue(approverCustom?.name)
                }
            }.setItems(customList).showWithTitle(resources.getString(CoreR.string.Approver))
        }
    }

    override fun getApplyBusinessTypeSuccess(pickerBusiness: PickerBusinessEntity?) {
        // Replaces the list outright, so earlier selections and typed budgets are lost whenever
        // the route changes.
        segmentTypeAdapter.setNewData(pickerBusiness?.routeItem?.businessTypes?.toMutableList())
    }

    /**
     * 校验必填的扩展字段，未填写时提示并返回true
     */
    private fun isRequiredExtendField(settings: BaseExtendFieldResult): Boolean {
        if (settings.extendFieldSettingsList != null && settings.extendFieldSettingsList.size > 0) {
            for (entity in settings.extendFieldSettingsList) {
                if (entity.isRequiredExtendField && StrUtil.isEmpty(entity.value)) {
                    if (entity.extendFieldType == 0) {
                        ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseFill_x, entity.extendFieldName))
                    } else {
                        ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseSelect_x, entity.extendFieldName))
                    }
                    return true
                }
            }
        }
        return false
    }

    /* *
     * 出行需求类型适配器
     */
    inner class SegmentTypeAdapter(data: MutableList<AppyBusinessEntity>) : BaseQuickAdapter<AppyBusinessEntity, BaseViewHolder>(R.layout.u_adapter_segment_type_item, data) {
        init {
            addChildClickViewIds(R.id.ll_segment_type)
        }

        override fun convert(holder: BaseViewHolder, item: AppyBusinessEntity) {
            // Holders are not recycled, so each row keeps its own EditText and listener.
            holder.setIsRecyclable(false)
            val setting = bookInit?.setting
            val businessBudgetSettings = setting?.businessBudgetSettings
            // A budget of 0 or less shows an empty field rather than a number.
            holder.setText(R.id.tv_name, item.bookDesc)
                .setText(R.id.et_budget, if (item.budget > 0) StrUtil.doubleToStr(item.budget, false) else "")
                .setTextColor(R.id.tv_name, ContextCompat.getColor(context, if (item.isSelect) WidgetR.color.red_0 else WidgetR.color.text_default))
                .setBackgroundResource(R.id.fl_arrive_time, if (item.isSelect) CoreR.drawable.bg_border_red_r_3 else CoreR.drawable.bg_gray_default_r_3)
                .setGone(R.id.ll_budget, item.isSelect && (businessBudgetSettings != null && businessBudgetSettings.isDisplayBusinessBudget)
                )
            holder.getView<EditText>(R.id.et_budget).let { etMedicineNum ->
                etMedicineNum.filters = arrayOf(DecimalInputFilter())
                etMedicineNum.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable) {
                        // Every edit rewrites the item's budget; nextStep reads it from the
                        // selected entities.
                        item.budget = StrUtil.strToDouble(s.toString())
                    }
                })
            }
            holder.getView<CheckBox>(R.id.cb_select).isChecked = item.isSelect
        }
    }

    /**
     * 校验申请单信息并提交检查
     */
    private fun nextStep(setting: ApplyNormalSettings) {
        val totalBudgetSettings = setting.totalBudgetSettings
        val businessBudgetSettings = setting.businessBudgetSettings
        val purpose = binding.cellSmallReasons.value
        val remark = binding.cellSmallRemarks.value
        val selectTravelerList = binding.customTravelerSelect.selectTravelerList
        val uploadImgList = binding.customAttachFileSelect.getUploadImgList()
        val totalBudget = StrUtil.strToDouble(binding.cellSmallTotalBudget.value)
        val selectSegmentTypeList = arrayListOf<AppyBusinessEntity>()
        if (applyType == 0) {//校验出行需求及预算
            segmentTypeAdapter.data.forEach {
                if (it.isSelect) selectSegmentTypeList.add(it)
            }
            // An empty selection fails only when business budget is required; otherwise every type
            // is used further down.
            if (selectSegmentTypeList.size == 0 && businessBudgetSettings != null && businessBudgetSettings.isRequiredBusinessBudget) {
                ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseSelect_x, CoreR.string.ApplyTravelNeeds))
                return
            }
            //预算必填时，已选的每一项预算都不能为0
            if (selectSegmentTypeList.size > 0 && businessBudgetSettings != null && businessBudgetSettings.isRequiredBusinessBudget) {
                selectSegmentTypeList.forEach {
                    // Example: required budgets with two selected types whose budgets are 200.0
                    // and 0.0 stop at the second one and name it in the message.
                    if (it.budget == 0.0) {
                        ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseFillBudget_x, it.name))
                        return
                    }
                }
            }
            //未选择则默认全部类型
            if (selectSegmentTypeList.size == 0) selectSegmentTypeList.addAll(segmentTypeAdapter.data)
        }
        if (StrUtil.isEmpty(purpose)) {
            ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseFill_x, ResUtils.getStr(CoreR.string.ReasonsForBusiness)))
            return
        }
        // A total of 0.0 counts as missing, so a required total budget must be nonzero.
        if (totalBudget == 0.0 && totalBudgetSettings != null && totalBudgetSettings.isRequiredTotalBudget) {
            ToastUtils.showShort(CoreR.string.PleaseFillTotalBudget)
            return
        }
        // Tied to the same flag that shows the approver cell in getApplyBookInitSuccess.
        if (bookInit?.isDesignatorVetting == true && approverCustom == null) {
            ToastUtils.showShort(CoreR.string.PleaseSelectApprover)
            return
        }
        if (setting.isRequiredCustomItem && customItem == null) {
            ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseSelect_x, setting.customItemName))
            return
        }
        // Shows its own message, so nothing more is needed here.
        if (isRequiredExtendField(setting)) return
        if (selectTravelerList == null || selectTravelerList.size == 0) {
            ToastUtils.showShort(CoreR.string.PleaseSelectTraveler)
            return
        }
        if (setting.isRequiredUploadAttachFile && (uploadImgList == null || uploadImgList.size == 0)) {
            ToastUtils.showShort(ResUtils.getStrX(CoreR.string.PleaseSelect_x, setting.uploadAttachFileName))
            return
        }
        if (applyType == 0) {
            // Either end still 0 means no range was picked.
            if (startDate == 0L || endDate == 0L) {
                ToastUtils.show(ResUtils.getStrX(CoreR.string.PleaseSelect_x, ResUtils.getStr(CoreR.string.ApplyTravelTime)))
                return
            }
            if (departCity == null) {
                ToastUtils.show(ResUtils.getStrX(CoreR.string.PleaseSelect_x, ResUtils.getStr(CoreR.string.DepartureCityAddress)))
                return
            }
            // Null and empty arrival lists produce the same message.
            if (arriveCityList == null) {
                ToastUtils.show(ResUtils.getStrX(CoreR.string.PleaseSelect_x, ResUtils.getStr(CoreR.string.ArrivalCityAddress)))
                return
            }
            if (arriveCityList?.size == 0) {
                ToastUtils.show(ResUtils.getStrX(CoreR.string.PleaseSelect_x, ResUtils.getStr(CoreR.string.ArrivalCityAddress)))
                return
            }
        }

        // Built for both apply types. The type-specific data is added below.
        // The params take the form's values as its basic items: custom item 1, purpose 2, the
        // extend fields 4-8, remark 13, total budget 14.
        val basicInfos = mutableListOf(
            ApplyInfoItemEntity(1).apply { businessItem = customItem },
            ApplyInfoItemEntity(2).apply { value = purpose },
            ApplyInfoItemEntity(13).apply { value = remark },
            ApplyInfoItemEntity(14).apply { value = StrUtil.doubleToStr(totalBudget, false) })
        // Each extend field is sent with its bookType as the item type and its current value.
        setting.extendFieldSettingsList?.forEach { basicInfos.add(ApplyInfoItemEntity(it.bookType).apply { value = it.value }) }
        val orderTravelerParams = ApplyOrderParams(basicInfos, selectTravelerList).apply {
            // Null when no approver was picked, which is allowed when designated vetting is off.
            setApprover(approverCustom)
        }
        // applyType 1 sends the uploaded files and no submit info, so the submit page receives
        // only the params.
        if (applyType == 1) {
            orderTravelerParams.setUploadAttachFiles(uploadImgList.map(::OrderFileEntity))
            mPresenter.checkApplyBook(applyType, orderTravelerParams, null)
        } else {
            //商旅需要的信息都要传到下面
            orderTravelerParams.setItinerarysInfo(listOf(ApplyRouteItemBean().apply {
                startDate = this@ApplyBookActivity.startDate
                endDate = this@ApplyBookActivity.endDate
                departCity = this@ApplyBookActivity.departCity
                arriveCitys = arriveCityList
                businessTypes = selectSegmentTypeList
            }))
            // Holds the init and every form value so the submit page can show them without asking
            // again.
            val submitInfoEntity = ApplySubmitInfoEntity(bookInit, selectTravelerList).apply {
                setTotalBudget(totalBudget)
                setPurpose(purpose)
                setRemark(remark)
                setCustomItemName(customItem?.name ?: "")
                setStartTime(startDate)
                setEndTime(endDate)
                setDepartCity(departCity)
                setArriveCityList(arriveCityList)
                // Each selected type is copied into a SegmentTypeEntity with its type, name,
                // description and typed budget.
                setSegmentTypeList(selectSegmentTypeList.map { SegmentTypeEntity(it.type, it.name, it.bookDesc).apply { budget = it.budget } })
                setUploadImgList(uploadImgList)
            }
            mPresenter.checkApplyBook(applyType, orderTravelerParams, submitInfoEntity)
        }
    }

    /**
     * Three cases: vetting needed with a different approver shows a warning and stops; vetting
     * needed with the same approver, or no vetting result needed, copies the process list and
     * opens the submit page.
     */
    override fun checkApplyBookSuccess(orderParams: ApplyOrderParams?, submitInfo: ApplySubmitInfoEntity?, checkVetting: CheckVettingResult?) {
        //需要审批且审批人不一致时，需要提示用户
        if (checkVetting?.isNeedVetting == true) {
            if (!checkVetting.isSameVetting) {
                // The warning branch does not navigate, so it hides the loading state here; the
                // user stays on the form to change the approver.
                hideLoading()
                HsAlertWarnDialog(context as Activity, CoreR.string.IfTheApproverIsInconsistent).build()
            } else {
                submitInfo?.setVettingProcessList(checkVetting.vettingProcessList)
                skipSubmitApplyAfterOrder(orderParams, submitInfo)
            }
        } else {
            // Also reached with a null result, in which case a null process list is stored.
            submitInfo?.setVettingProcessList(checkVetting?.vettingProcessList)
            skipSubmitApplyAfterOrder(orderParams, submitInfo)
        }
    }

    /**
     * 跳转到申请单提交页
     */
    private fun skipSubmitApplyAfterOrder(orderParams: ApplyOrderParams?, submitInfo: ApplySubmitInfoEntity?) {
        // Both objects travel as JSON strings under applySubmitInfo and applyOrderInfo; this page
        // stays open behind the submit page.
        val intent = Intent(context, ApplySubmitActivity::class.java)
        intent.putExtra("applySubmitInfo", JSONTools.objectToJson(submitInfo))
        intent.putExtra("applyOrderInfo", JSONTools.objectToJson(orderParams))
        startActivity(intent)
    }

    /**
     * Opens the order details for the returned code and closes the form.
     */
    override fun saveApplyOrderSucdess(code: String) {
        OrderCenter.OA.toApplyOrderDetails(code)
        finish()
    }

    override fun refreshTravelerSuccess(businessType: Int, travelerTitle: String) {}
}
