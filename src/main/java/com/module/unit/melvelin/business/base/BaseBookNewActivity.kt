/*
 * Provides the shared booking-screen behaviour that concrete booking activities extend by
 * supplying traveler limit, travel type, business type, default apply code and price display.
 * Settings are read lazily from SettingManage and refreshed through refreshSettings, which sets
 * the apply-code flags, configures the traveler selector and rebuilds extension-field inputs. When
 * the selector reports a traveler change, the base either hands it to the subclass to refetch
 * price and settings or, if the apply code is shown, parks the travelers in pendingTravelers until
 * the presenter's authorization-code reply arrives. The validation helpers for purpose, extension
 * fields and contacts each show a toast and return true on the first problem found.
 */
package com.module.unit.melvelin.business.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

import app.booking.ui.ErrorView

import com.base.app.core.R
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.manage.setting.common.AuthCodeSettingsEntity
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.util.HsUtil
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.widget.cel.CellSmallInput
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.tool.ToastUtils
import com.lib.app.core.tool.regex.RegexUtils
import com.lib.app.core.widget.HsAlertDialog
import com.module.unit.melvelin.components.apply.ApplyCodeView
import com.module.unit.melvelin.components.listener.ITravelerOperation
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView
import com.module.unit.melvelin.dialog.common.ItemManageNewDialog
import com.module.unit.melvelin.dialog.home.book.ReasonItemNewDialog
import com.module.unit.melvelin.mvp.contract.BaseBookContract
import com.module.unit.melvelin.mvp.presenter.BaseBookPresenter

import me.jessyan.autosize.internal.CancelAdapt

/**
 * 預約流程基類
 */
abstract class BaseBookNewActivity<VB : ViewBinding, T: BaseBookPresenter<*>>(layoutResId : Int) : BaseMvpActy<VB,T>(layoutResId),
    View.OnClickListener, BaseBookContract.View, ITravelerOperation, ErrorView, CancelAdapt {

    //訂票設定

    protected val bookSettings: BaseSettingsEntity by lazy { SettingManage.getInstance().getBookBaseSettings(travelType, businessType) }

    // 乘客选择
    protected val customTravelerSelect: TravelerSelectOldView by bindView(com.module.unit.melvelin.R.id.custom_traveler_select)

    // 授权码
    protected val customApplyCode: ApplyCodeView by bindView(com.module.unit.melvelin.R.id.custom_apply_code)

    // 乘客可多選數量
    protected abstract val limitCount: Int
    // 行程類型
    protected abstract val travelType: Int

    // 業務類型
    protected abstract val businessType: Int

    // 是否忽略OA單號顯示
    protected open fun isIgnoreApplyCode() : Boolean{
        return false
    }

    /**
     * Defaults to true, which makes the back-press handler show the unfinished-order confirmation
     * dialog.
     */
    protected open fun isHidePrice(): Boolean {
        return true
    }

    //初始化是否显示授权码
    private var isDisplayApplyCode = false
    /**
     * Together with isDisplayApplyCode, this stays false until refreshSettings runs, so traveler
     * changes made before that are applied directly without an authorization-code lookup.
     */
    private var isRequiredApplyCode = false

    // 等待授权码设定的乘客
    private var pendingTravelers: Pair<List<TravelerEntity>, List<TravelerEntity>?> = Pair(emptyList(), null)

    // 授权码是否必填
    protected fun isRequiredAuthorizationCode(): Boolean {
        // True only when the apply code is not ignored, travelType is 0, and settings say it is
        // both displayed and required; for example, travelType 1 gives false whatever the settings
        // say.
        return !isIgnoreApplyCode() && travelType == 0 && isDisplayApplyCode && isRequiredApplyCode
    }

    //默认申请码
    protected abstract fun defaultApplyCode(): String

    // 出发日期
    protected open fun getDepartDate(): String {
        return ""
    }

    // 检查授权码参数
    protected abstract fun getCheckAuthParams(): CheckAuthCodeSettingsParams?

    //刷新和计算最新价格
    protected open fun isReGetSettings(): Boolean {
        return false
    }

    /** 重新请求报价与设定. */
    protected open fun reGetPriceAndSetting(
        travelers: List<TravelerEntity>,
        quickTravelers: List<TravelerEntity>?
    ) {
    }

    //国酒机票 是否有儿童报价
    protected open fun isSupportChildrenAndBaby(): Boolean {
        return true
    }

    //国际机票 是否有儿童报价
    protected open fun isChildren(): Boolean {
        return true
    }

    //国际机票 是否有婴儿报价
    protected open fun isBaby(): Boolean {
        return true
    }

    // 是否允许添加乘客
    protected open fun isPermitAdd(): Boolean {
        // Adding travelers is blocked when a default apply code was passed in or the business is
        // FlightChange or IntlFlightChange.
        return !isOAQuery() && businessType != BusinessOptions.FlightChange && businessType != BusinessOptions.IntlFlightChange
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    protected open fun setTravelerLimit() {
        customTravelerSelect.setLimitCount(limitCount)
    }

    override fun initCore(bundleState: Bundle?) {
        super.initCore(bundleState)
        // 初始化选择乘机人
        customTravelerSelect.bind(
            context as Activity, businessType, limitCount, isPermitAdd(),
            travelType
        ) { travelers, quickTravelers ->
            if (isReGetSettings()) {
                // When the subclass opts in, the whole traveler change goes to
                // reGetPriceAndSetting and the base does not call applyTravelers in this branch.
                reGetPriceAndSetting(travelers, quickTravelers)
            } else {
                //显示或隐藏授权码
                if (isDisplayApplyCode) {
                    // Travelers are parked until the presenter answers, and the single-argument
                    // getAuthorizationCodeSettingSuccess reads them back; a second change before
                    // the reply overwrites the parked pair.
                    pendingTravelers = travelers to quickTravelers
                    // Falls back to params built from businessType alone when the subclass returns
                    // null.
                    mPresenter!!.getAuthorizationCodeSetting(
                        getCheckAuthParams() ?: CheckAuthCodeSettingsParams(businessType)
                    )
                } else {
                    // With no apply code displayed, the travelers are applied at once.
                    customTravelerSelect.applyTravelers(travelers, quickTravelers)
                }
            }
        }

        customApplyCode.init(this)
    }

    // 审批单查询的OA单号不为空的时候
    protected fun isOAQuery(): Boolean {
        // Any non-empty default apply code counts as an approval query, which also disables adding
        // travelers and auto-selection of the apply code.
        return StrUtil.isNotEmpty(defaultApplyCode())
    }

    /**
     * 刷新参数
     */
    protected fun refreshSettings(
        settings: BaseSettingsEntity,
        llExtendFieldContainer: LinearLayout?
    ) {
         //刷新预约基础页面配置
        bookSettings!!.refreshData(settings)

        // 授权码设置
        var authorizationCodeSettings =
            bookSettings.authorizationCodeSettings
        // A missing authorization-code settings object is replaced by a fresh default, so the
        // flags below are read from its default values.
        if (authorizationCodeSettings == null) {
            authorizationCodeSettings = AuthCodeSettingsEntity()
        }
        // Display is forced off when the subclass ignores the apply code, whatever the settings
        // say.
        isDisplayApplyCode = !isIgnoreApplyCode() && authorizationCodeSettings.isDisplayAuthorizationCode
        isRequiredApplyCode = authorizationCodeSettings.isRequiredAuthorizationCode
        //审核单自动添加
        val isAutoSelected = !isOAQuery() && selectTravelerList.isNotEmpty()
        // isAutoSelected is true only when no default apply code exists and travelers are already
        // selected; for example, two selected travelers and an empty default code give true.
        customApplyCode.visibility = if (isDisplayApplyCode) View.VISIBLE else View.GONE
        customApplyCode.setApplySetting(isAutoSelected, authorizationCodeSettings)
        val defaultNoticeInfo =
            SettingManage.getInstance().getNoticeSetting(businessType, true)
        val defaultConfigureEntity =
            SettingManage.getInstance().getConfigureSetting(travelType)
        //乘機人的设置
        customTravelerSelect.setConfigureInfo(
            defaultConfigureEntity,
            defaultNoticeInfo
        )

        // Without a container, the settings and traveler configuration above still apply, and only
        // the extension-field rows are skipped.
        if (llExtendFieldContainer == null) {
            return
        }

        // 扩展字段设置
        llExtendFieldContainer.removeAllViews()
        // The container was cleared just before, so repeated refreshes rebuild the rows rather
        // than append duplicates. An empty field list leaves the container empty.
        val temp = bookSettings!!.extendFieldSettingsList
        if (temp.size <= 0) {
            return
        }

        // One CellSmallInput is built per field, in list order.
        for (entity in temp) {
            val cellInput = CellSmallInput(this)
            // Hotel and Car screens draw each row's divider on top, and all other businesses draw
            // it at the bottom.
            if (businessType == BusinessOptions.Hotel || businessType == BusinessOptions.Car) {
                cellInput.setLineTop(true)
            } else {
                cellInput.setLineBottom(true)
            }
            // Type 0 is typed in directly; any other type shows a right arrow and is picked by
            // tapping.
            cellInput.setInput(entity!!.extendFieldType == 0)
            cellInput.setShowRightImg(entity.extendFieldType != 0)
            cellInput.setTitle(entity.extendFieldName)

            cellInput.setHint(
                HsUtil.hintText(
                    entity.extendFieldType,
                    entity.isRequiredExtendField
                )
            )
            // Edits write straight into the settings entity, which isRequiredExtendField later
            // reads; delete resets the value.
            cellInput.setTextCallback { s -> entity.value = s }
            cellInput.setDeleteClickListener { entity.value = "" }

            cellInput.setOnClickListener {
                ClickDelayUtils.isFastDoubleClick {
                    // Type 1 opens an item list and stores the picked item's name, or an empty
                    // value if none. Type 2 opens a reason list that also offers an other option
                    // and starts from the current value. Other non-zero types open nothing.
                    when (entity.extendFieldType) {
                        1 -> // 自定义字段
                            ItemManageNewDialog(context as Activity) { item ->
                                val name = item?.name ?: ""
                                cellInput.setValue(name)
                            }
                                .setExtendType(entity.type)
                                .setTitle(entity.extendFieldName)
                                .setBusinessType(businessType)
                                .build(5)
                        2 -> // 自定义字段
                            ReasonItemNewDialog(
                                context as Activity
                            ) { s -> cellInput.setValue(s) }
                                .setTitle(entity.extendFieldName)
                                .setShowOther(true)
                                .setDefaultValue(cellInput.value)
                                .setExtendType(entity.type)
                                .setBusinessType(businessType)
                                .build(5)

                    }
                }
            }
            llExtendFieldContainer.addView(cellInput)
        }
    }

    // 出行事由必填而未填时提示
    protected fun isRequiredPurpose(settings: BaseSettingsEntity, purpose: String?): Boolean {
        // Returns true, after a fill-in toast naming the travel purpose, only when the settings
        // require a purpose and the given one is empty.
        val isMissing = settings.isRequiredPurpose && StrUtil.isEmpty(purpose)
        if (isMissing) ToastUtils.showShort(ResUtils.getStrX(com.base.app.core.R.string.PleaseFill_x, ResUtils.getStr(com.base.app.core.R.string.TravelPurpose)))
        return isMissing
    }

    //获取选择的乘客
    protected val selectTravelerList: List<TravelerEntity>
        get() = customTravelerSelect.selectTravelerList ?: ArrayList()

    // 是否有乘客信息不完整
    protected val isIncompleteInformation: Boolean
        get() = customTravelerSelect.validateTravelers(
            context as Activity
        )

    /**
     * Counts selected travelers whose computed passenger type equals passengerType; a null or
     * empty selection gives 0. For example, with three travelers of whom one matches, the result
     * is 1.
     */
    protected fun getSelectTravelerCount(passengerType: Int): Int {
        val list = customTravelerSelect.selectTravelerList
        if (list != null && list.size > 0) {
            var count = 0
            for (entity in list) {
                // A fresh TravelerLimitEntity carrying the subclass's depart date is built for
                // each traveler, so the computed type can depend on that date.
                if (entity.getPassengerType(businessType, TravelerLimitEntity().apply { departDate = getDepartDate() }) == passengerType) {
                    count++
                }
            }
            return count
        }
        return 0
    }

    // 查询自定义字段必填
    protected val isRequiredExtendField: Boolean
        get() {
            // Reads the values written by the row callbacks that refreshSettings set up.
            val mList = bookSettings.extendFieldSettingsList
            if (mList.size <= 0) {
                return false
            }
            // Stops at the first required field with an empty value, in list order, so at most one
            // toast is shown per check.
            for (entity in mList) {
                if (entity.isRequiredExtendField
                    && StrUtil.isEmpty(
                        entity.value
                    )
                ) {
                    // Typed fields get a fill-in prompt, and picked fields get a select prompt.
                    if (entity.extendFieldType == 0) {
                        ToastUtils.showShort(
                            ResUtils.getStrX(
                                R.string.PleaseFill_x,
                                entity.extendFieldName
                            ) as CharSequence?
                        )
                    } else {
                        ToastUtils.showShort(
                            ResUtils.getStrX(
                                R.string.PleaseSelect_x,
                                entity.extendFieldName
                            ) as CharSequence?
                        )
                    }

                    return true
                }
            }

            return false
        }

    /**
     * Exposed as a JVM static, so contacts can be checked without an activity instance.
     */
    companion object {
    // 联系人是否不完整
    @JvmStatic fun isIncompleteContact(selectContactList: List<ContactEntity>?): Boolean {
        // A null list counts as complete. Each contact is checked in order: name, mobile when
        // needSms() is true, mobile format, email when needEmail() is true, then email format. The
        // first failure shows its toast and returns true.
        if (selectContactList != null) {
            for (entity in selectContactList) {
                // 检验联系人姓名
                if (StrUtil.isEmpty(entity.name)) {
                    ToastUtils.showShort(
                        ResUtils.getStrX(
                            R.string.PleaseFill_x,
                            R.string.ContactName
                        ) as CharSequence?
                    )

                    return true
                }
                // 检验联系人手机号
                if (StrUtil.isEmpty(entity.mobile) && entity.needSms()) {
                    ToastUtils.showShort(
                        ResUtils.getStrX(
                            R.string.PleaseFillInTheContactMobilePhoneNumber_x,
                            entity.name
                        ) as CharSequence?
                    )

                    return true
                }
                // 联系人手机号码格式错误
                if (StrUtil.isNotEmpty(entity.mobile)
                    && !RegexUtils.isValidMobile(entity.mobileCountryCode, entity.mobile)
                ) {
                    ToastUtils.showShort(
                        ResUtils.getStrX(
                            R.string.ContactMobileFormatIsIncorrect_x,
                            entity.name
                        ) as CharSequence?
                    )

                    return true
                }

                // 检验联系人邮箱
                if (StrUtil.isEmpty(entity.email) && entity.needEmail()) {
                    ToastUtils.showShort(
                        ResUtils.getStrX(
                            R.string.ContactTheEmailNotificationHasBeenTurnedOn_x,
                            entity.name
                        ) as CharSequence?
                    )

                    return true
                }
                // 联系人邮箱格式错误
                if (StrUtil.isNotEmpty(entity.email) && !RegexUtils.isValidEMail(entity.email)) {
                    ToastUtils.showShort(
                        ResUtils.getStrX(
                            R.string.ContactEmailFormatIsIncorrect_x,
                            entity.name
                        ) as CharSequence?
                    )

                    return true
                }
            }
        }

        return false
    }
    }

    // 更新旅客信息
    override fun refreshTravelerSuccess(businessType: Int, travelerTitle: String) {
        // The businessType parameter is not read; the title is set only when this screen's own
        // businessType is Flight or FlightChange. Price details are refreshed on every call.
        if (this.businessType == BusinessOptions.Flight || this.businessType == BusinessOptions.FlightChange) {
            customTravelerSelect.setTravelerTitle(travelerTitle)
        }

        //刷新预估报价
        displayPriceDetails()
    }

    //显示预估报价
    protected abstract fun displayPriceDetails()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also forwarded to the traveler selector after the base handling.
        customTravelerSelect.onActivityResult(requestCode, resultCode, data)
    }

    //刷新快捷乘機人
    override fun quickFrequentTravelerSuccess(quickTravels: List<TravelerEntity>) {
        var configureNoticeInfo :ConfigureNoticeInfo  = SettingManage.getInstance()
            .getNoticeSetting(businessType, true)
        // Notice settings are attached to each quick traveler only when travelType is 0 or the
        // business is Flight; otherwise the list is passed on unchanged.
        if (quickTravels.isNotEmpty() && (travelType == 0 || businessType == BusinessOptions.Flight)) {
            for (travelerEntity in quickTravels) {
                travelerEntity.setNotice(configureNoticeInfo)
            }
        }
        setQuickSelectedTraveler(quickTravels)
    }



    /**
     * 刷新快捷選擇的同行人
     */
    protected fun setQuickSelectedTraveler(quickTravelerList: List<TravelerEntity>) {
        customTravelerSelect.setQuickSelectedTraveler(quickTravelerList)
    }

    /**
     * 更新预订之前的同行人界面
     */
    protected fun beforeTraveler(currentTravelers: List<TravelerEntity>) {
        customTravelerSelect.setTravelerData(currentTravelers, false, false, true)
    }

    /**
     * Always returns false, so a back press never finishes the screen by itself. When isHidePrice
     * is true, finish is called from the confirmation dialog's listener.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (isHidePrice()) {
            HsAlertDialog(
                context as Activity,
                R.string.YourOrderHasNotBeenFilledOut
            )
                .setListener {
                    finish()
                }
                .build()
        }

        return false
    }

    /**
     * 授权码设定获取成功
     *
     * @param isRequiredAuthCode 授权码是否必填
     * @param authList           授权码列表
     */
    override fun getAuthorizationCodeSettingSuccess(authList: List<AuthBriefEntity>?) {
        // Replays the travelers parked by the selector callback in initCore, together with the
        // currently stored required flag.
        getAuthorizationCodeSettingSuccess(pendingTravelers.first, pendingTravelers.second, isRequiredApplyCode, authList)
    }

    /**
     * Overwrites isRequiredApplyCode with the passed flag limited to travelType 0, so travelType 1
     * with true gives false. It then configures the apply-code view before applying the travelers.
     */
    fun getAuthorizationCodeSettingSuccess(
        travelers: List<TravelerEntity>?,
        quickTravelers: List<TravelerEntity>?,
        isRequiredAuthCode: Boolean,
        authList: List<AuthBriefEntity>?
    ) {
        //授權码是否必填
        isRequiredApplyCode = travelType == 0 && isRequiredAuthCode

        // 是否自動選中審批單
        val isAutoSelected = !isOAQuery() && (travelers != null && !travelers.isEmpty())

        // isAutoSelected is true when no default apply code exists and the traveler list is
        // non-null and non-empty.
        customApplyCode.setApplySetting(isAutoSelected, isRequiredApplyCode, authList)

        customTravelerSelect.applyTravelers(travelers, quickTravelers)
    }

    // 旅客標題由選擇器經 ErrorView 回報
    override fun showError(requestCode: Int, message: String) {
        // requestCode is handed over as the businessType argument, which refreshTravelerSuccess
        // does not read, and the message becomes the traveler title.
        refreshTravelerSuccess(requestCode, message)
    }
}
