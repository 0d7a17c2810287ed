/*
 * Provides an abstract base for an older booking screen that owns a traveler selector and an
 * authorization-code view, and checks contacts and travel purpose before booking. initCore binds
 * the selector with a callback that applies the chosen travelers and, when the subclass supplies
 * authCodeParams, asks the presenter for authorization-code settings. The presenter's answer comes
 * back through getAuthorizationCodeSettingSuccess and goes to the code view. applyAuthCodeSettings
 * sets requiredAuthCode and displayAuthCode from the init data and settings, and needsAuthCode
 * reads both flags afterwards. Back presses show an unfinished-order dialog unless a subclass
 * turns the warning off.
 */
package com.module.unit.melvelin.business.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding
import app.booking.ui.ErrorView
import com.base.app.core.model.entity.enquiry.EnquiryBookInit
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.manage.setting.ConfigureEntity
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.custom.util.ToastUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.apply.ApplyCodeBookOldView
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView
import com.module.unit.melvelin.mvp.presenter.BaseBookPresenter
import com.module.unit.melvelin.mvp.contract.BaseBookContract
import app.dialog.AlertDialog2
import me.jessyan.autosize.internal.CancelAdapt
import app.util.ResourceHelper
import app.util.StringUtils
import app.validation.RegexValidator
import com.base.app.core.R as CoreR

/**
 * 预订页基础类（旧版）
 */
@StabilityInferred(parameters = 0)
abstract class BaseBookOldActivity<VB : ViewBinding, T : BaseBookPresenter<*>>(
    layoutResId: Int
) : BaseMvpActy<VB, T>(layoutResId), View.OnClickListener, BaseBookContract.View, ErrorView, CancelAdapt {

    /**
     * 需要授权码
     */
    @JvmField
    var requiredAuthCode = false

    /**
     * 展示授权码
     */
    @JvmField
    var displayAuthCode = false

    /**
     * 旅客选择视图
     */
    val travelerSelectView by lazyView<TravelerSelectOldView>(R.id.custom_traveler_select)

    /**
     * 授权码视图
     */
    val applyCodeView by lazyView<ApplyCodeBookOldView>(R.id.custom_apply_code)

    /**
     * 得到到达日期
     *
     * @return [String]
     */
    open fun getArriveDate(): String {
        // Returns an empty string unless a subclass overrides it; the value is copied into the
        // selector's TravelerLimitEntity in both initCore and applyAuthCodeSettings.
        return ""
    }

    /**
     * 获取配置实体
     *
     * @return [ConfigureEntity]
     */
    abstract val configureEntity: ConfigureEntity

    /**
     * 获取通知信息
     *
     * @param isPassenger 是否为旅客
     * @return [ConfigureNoticeInfo]
     */
    abstract fun getNoticeInfo(isPassenger: Boolean): ConfigureNoticeInfo

    /**
     * 获取业务类型
     *
     * @return [Int]
     */
    abstract val businessType: Int

    /**
     * 获取最大旅行者数量
     *
     * @return [Int]
     */
    abstract val maxTravelerCount: Int

    /**
     * 得到出发日期
     *
     * @return [String]
     */
    open fun getDepartDate(): String {
        return ""
    }

    /**
     * 选择旅客
     *
     * @param travelers 旅行者列表
     */
    fun selectTravelers(travelers: List<TravelerEntity?>?) {
        // Replaces the selector's data with the given list; the same three flag values are passed
        // on every call.
        travelerSelectView.setTravelerData(travelers, false, false, true)
    }

    /**
     * 得到所选的旅行者
     *
     * @return [List<TravelerEntity>]
     */
    fun getSelectedTravelers(): MutableList<TravelerEntity> {
        val list = travelerSelectView.selectTravelerList
        // When the selector has no list, a new empty list is returned that is not stored anywhere,
        // so callers such as applyAuthCodeSettings can call isEmpty() without a null check.
        return list ?: mutableListOf()
    }

    /**
     * @return true代表页面未填写时提示，false不会提示, 默认true
     */
    open fun needsUnfilledWarning(): Boolean {
        // Default true; isFinishOnBackPressed reads this to decide whether to show the
        // unfinished-order dialog.
        return true
    }

    /**
     * 验证联系人
     *
     * @param selectContactList 联系人实体列表
     * @return [Boolean] 校验未通过时为true
     */
    fun validateContacts(selectContactList: List<ContactEntity?>?): Boolean {
        // Stops at the first failing rule, shows one toast and returns true, so true means the
        // check failed. A null or empty list returns false, and a null element throws at item!!.
        // For each contact the checks run in this order: name, mobile when SMS is on, mobile
        // format, email when email notice is on, email format. For example, a contact named "A"
        // with no mobile and needSms() true fails at the second check, and its email is never
        // looked at.
        selectContactList?.forEach { item ->
            // 检查联系人名
            if (StringUtils.isEmpty(item!!.name)) {
                val message: String = ResourceHelper.formatResWithRes(CoreR.string.PleaseFill_x, CoreR.string.ContactName)
                ToastUtils.showText(message)
                return true
            }
            // 开启短信通知时必须填写手机号
            if (StringUtils.isEmpty(item.mobile) && item.needSms()) {
                ToastUtils.showText(ResourceHelper.formatResWithString(CoreR.string.PleaseFillInTheContactMobilePhoneNumber_x,item.name))
                return true
            }
            // 检查联系人手机格式
            if (StringUtils.isNotEmpty(item.mobile)) {
                // The format check runs for any non-empty mobile, even when SMS is off, and it
                // uses the contact's country code.
                if (!RegexValidator.isValidPhoneWithRegex(item.mobileCountryCode, item.mobile)) {
                    ToastUtils.showText(ResourceHelper.formatResWithString(CoreR.string.ContactMobileFormatIsIncorrect_x,item.name))
                    return true
                }
            }
            // 开启邮件通知时必须填写邮箱
            if (StringUtils.isEmpty(item.email) && item.needEmail()) {
                ToastUtils.showText(ResourceHelper.formatResWithString(CoreR.string.ContactTheEmailNotificationHasBeenTurnedOn_x, item.name))
                return true
            }
            // 检查联系人 email 格式
            if (StringUtils.isNotEmpty(item.email)) {
                if (!RegexValidator.isValidEmail(item.email)) {
                    ToastUtils.showText(ResourceHelper.formatResWithString(CoreR.string.ContactEmailFormatIsIncorrect_x, item.name))
                    return true
                }
            }
        }
        return false
    }

    /**
     * 检查旅行者限制
     *
     * @return [Boolean]
     */
    fun checkTravelerLimit(): Boolean {
        // Validation is left to the selector, which gets context2; its result is returned
        // unchanged.
        return travelerSelectView.validateTravelers(context2)
    }

    /**
     * 授权码类型
     *
     * @return [Int]
     */
    abstract val authCodeType: Int

    /**
     * 需要授权码
     *
     * @return [Boolean]
     */
    fun needsAuthCode(): Boolean {
        // All three conditions must hold. For example, authCodeType 1 gives false even when both
        // flags are true.
        return authCodeType == 0 && displayAuthCode && requiredAuthCode
    }

    /**
     * 验证出行目的
     *
     * @param generalSettings 预订基础设置
     * @param travelPurpose 出行目的
     * @return [Boolean] 校验未通过时为true
     */
    open fun validateTravelPurpose(
        generalSettings: BaseSettingsEntity?,
        travelPurpose: String?
    ): Boolean {
        // Returns true (failed) only when settings exist, purpose is required, and the purpose is
        // empty; null settings always pass. purposeType 0 shows the "please fill" text, and any
        // other value shows "please select".
        if (generalSettings != null && generalSettings.isRequiredPurpose && StringUtils.isEmpty(travelPurpose)) {
            if (generalSettings.purposeType == 0) {
                ToastUtils.showText(
                    ResourceHelper.formatResWithString(CoreR.string.PleaseFill_x, ResourceHelper.getAppString(CoreR.string.TravelPurpose))
                )
            } else {
                ToastUtils.showText(
                    ResourceHelper.formatResWithString(CoreR.string.PleaseSelect_x, ResourceHelper.getAppString(CoreR.string.TravelPurpose))
                )
            }
            return true
        }
        return false
    }

    /**
     * 应用授权码设置
     *
     * @param basicBookInit   预订初始化信息
     * @param generalSettings 预订基础设置
     */
    fun applyAuthCodeSettings(
        basicBookInit: EnquiryBookInit?,
        generalSettings: BaseSettingsEntity?
    ) {
        // Both flags are recomputed on every call, and a null input makes its flag false.
        requiredAuthCode = basicBookInit != null && basicBookInit.isRequiredAuthorizationCode
        displayAuthCode = generalSettings != null && generalSettings.isDisplayAuthorizationCode
        // This reads the selection as it stands before the views below are updated, and it decides
        // the hint passed to refreshHintAndMore.
        val hasTravelers = !getSelectedTravelers().isEmpty()
        applyCodeView.setVisibility(if (displayAuthCode) View.VISIBLE else View.GONE)
        applyCodeView.refreshHintAndMore(hasTravelers)
        applyCodeView.setRequiredAuthorizationCode(requiredAuthCode)
        // The limit is pushed again so that dates a subclass has worked out since initCore reach
        // the selector.
        travelerSelectView.setLimitCondition(TravelerLimitEntity().apply {
            departDate = this@BaseBookOldActivity.getDepartDate()
            arriveDate = this@BaseBookOldActivity.getArriveDate()
        })
        // true is passed to getNoticeInfo, using the same isPassenger flag the abstract method
        // declares.
        travelerSelectView.setConfigureInfo(this.configureEntity, getNoticeInfo(true))
    }

    /**
     * 初始化Core
     *
     * @param savedInstanceState 已保存实例状态
     */
    override fun initCore(savedInstanceState: Bundle?) {
        // The base setup runs first; the selector is then bound with the subclass's type, count
        // limit and authCodeType.
        super.initCore(savedInstanceState)
        // 初始化旅客选择视图
        travelerSelectView.bind(context2, businessType, maxTravelerCount, false, this.authCodeType) { travelers, groups ->
            travelerSelectView.applyTravelers(travelers, groups)
            // If authCodeParams is null, no settings request is made. Otherwise the new travelers
            // are written into the params object before it is sent to the presenter.
            this.authCodeParams?.apply { setTravelers(travelers) }?.let { presenter.getAuthorizationCodeSetting(it) }
        }
        // This sets the first limit condition, using the dates available at creation.
        travelerSelectView.setLimitCondition(TravelerLimitEntity().apply {
            departDate = this@BaseBookOldActivity.getDepartDate()
            arriveDate = this@BaseBookOldActivity.getArriveDate()
        })
        applyCodeView.setActivity(this)
    }

    /**
     * 得到授权码参数
     *
     * @return [CheckAuthCodeSettingsParams]
     */
    abstract val authCodeParams: CheckAuthCodeSettingsParams?

    /**
     * 显示授权码列表
     *
     * @param authList 授权码列表
     */
    override fun getAuthorizationCodeSettingSuccess(authList: List<AuthBriefEntity>?) {
        // Presence of travelers is read at response time, so the code view reflects the selection
        // current when the reply arrives.
        val list = travelerSelectView.selectTravelerList
        val businessTravelerExist = list != null && !list.isEmpty()
        applyCodeView.setAuthBriefList(businessTravelerExist, authList)
    }

    override fun quickFrequentTravelerSuccess(quickTravels: List<TravelerEntity>) {
        travelerSelectView.initQuickList(quickTravels)
    }

    /**
     * 在旅行者更改
     */
    abstract fun onTravelersChanged()

    /**
     * 旅客变更回调
     *
     * @param businessType 业务类型
     * @param travelerTitle 旅客标题
     */
    override fun showError(businessType: Int, travelerTitle: String) {
        // Both arguments are ignored here; this only lets the subclass react through
        // onTravelersChanged.
        onTravelersChanged()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * 按后退键屏蔽默认行为
     *
     * @return [Boolean]
     */
    override fun isFinishOnBackPressed(): Boolean {
        // When needsUnfilledWarning is true, this returns false, which blocks the default back
        // handling, and the page closes only through the dialog's confirm. Otherwise no dialog is
        // shown and the default back handling applies.
        if (needsUnfilledWarning()) {
            AlertDialog2(context2, CoreR.string.YourOrderHasNotBeenFilledOut)
                .setLeftCallback { finish() }
                .build()
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super, so the selector receives the results of pickers it launched from
        // this activity.
        travelerSelectView.onActivityResult(requestCode, resultCode, data)
    }

}
