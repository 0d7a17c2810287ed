/*
 * Abstract booking screen that wires the shared form sections (travel-tip banner, traveler picker,
 * apply code, other info, contact, attachments, vetting) and a booking-password flow. Subclasses
 * supply the booking context through the abstract getters: book type, reschedule type, traveler
 * mode, apply code and auth-check params. initCore sets each section's starting visibility and
 * gives it the context and reschedule type. Presenter callbacks such as showSelection, showError,
 * showRemindResult and showGroups then push results into the views, and bindBookSettings later
 * shows or hides sections from stored settings. The password coordinator is created lazily and
 * finished in onDestroy.
 */
package com.module.unit.melvelin.business.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.booking.ui.ErrorView
import app.callback.VoidAction
import app.dialog.AlertDialog2
import app.remind.RemindView
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.manage.setting.BaseBookInitNewEntity
import com.base.app.core.model.manage.setting.DefaultOrderExtendFieldValueDto
import com.base.app.core.model.manage.setting.common.AuthCodeSettingsEntity
import com.base.app.core.model.manage.setting.common.BaseSettingsEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.util.banner.RemindBannerAdapter
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.ClickDebouncer
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.vetting.view.VettingInfoView
import com.module.unit.melvelin.components.apply.HsApplyCodeBookView
import com.module.unit.melvelin.components.attachFile.UploadAttachFileNewView
import com.module.unit.melvelin.components.contact.ContactSelectNewView
import com.module.unit.melvelin.components.otherInfo.BookOtherInfoView
import com.module.unit.melvelin.components.traveler.TravelerSelectNewView
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.mvp.presenter.BaseHsBookPresenter
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import kotlin.jvm.functions.Function1
import kotlin.math.abs

/**
 * Base activity for booking pages: travel tips, traveler selection, apply code, other info,
 * contact, attachments, vetting and the booking password flow.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class BaseBookHsActivity<VB : ViewBinding, T : BaseHsBookPresenter<*>>(layoutResId: Int) : BaseMvpActy<VB, T>(layoutResId), RemindView, ErrorView {
    /**
     * Guard flag for onNestedScroll. It is set on the first scroll step larger than 2 px and
     * cleared 200 ms later by resetScrolling, so the keyboard is hidden at most once in each
     * window.
     */
    @JvmField
    var scrolling = false

    /**
     * Holds the last value passed to setAllChecked, which also forwards it to every section view.
     */
    @JvmField
    var allChecked: Boolean = false

    /**
     * Defaults to empty. Used as departDate in the TravelerLimitEntity built by initCore and
     * refreshLimitCondition.
     */
    open fun getDepartDate(): String {
        return ""
    }

    open fun getArriveDate(): String {
        return ""
    }

    /**
     * These nullable views are null-checked at every use in this class.
     */
    private val containerView: View? by bindView(R.id.v_container)

    private val scrollContainer: NestedScrollView? by bindView(R.id.nsv_container)

    private val remindContainer: LinearLayout? by bindView(R.id.ll_remid_container)

    private val remindBanner: Banner<RemindEntity?, RemindBannerAdapter>? by bindView(R.id.banner_remid)

    private val remindCloseIcon: ImageView? by bindView(R.id.iv_remid_close)

    private val travelerSelectContainer: LinearLayout by bindView(R.id.ll_traveler_select)

    val travelerSelectView: TravelerSelectNewView by bindView(R.id.custom_traveler_select)

    val otherInfoContainer: LinearLayout by bindView(R.id.ll_other_info_container)

    val otherInfoView: BookOtherInfoView by bindView(R.id.custom_other_info)

    private val contactSelectContainer: LinearLayout by bindView(R.id.ll_contact_select)

    val contactSelectView: ContactSelectNewView by bindView(R.id.custom_contact_select)

    val attachFileSelectContainer: LinearLayout by bindView(R.id.ll_attach_file_select)

    val attachFileSelectView: UploadAttachFileNewView by bindView(R.id.custom_attach_file_select)

    val vettingContainer: LinearLayout by bindView(R.id.ll_vetting_container)

    val vettingInfoView: VettingInfoView by bindView(R.id.custom_vetting_info)

    val applyCodeView: HsApplyCodeBookView by bindView(R.id.custom_apply_code)

    val mainContainer: LinearLayout? by bindView(R.id.ll_container)

    /**
     * Lazy, so the coordinator is built on first use: verifyInput, startPasswordFlow or
     * clearPasswordState. Because onDestroy calls clearPasswordState, it is created there if
     * nothing used it earlier.
     */
    val passwordCoordinator: BookingPasswordCoordinator by lazy { createPasswordCoordinator() }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Runs super first, then sets up the sections. The reminder container stays hidden until
     * showRemindResult finds tips.
     */
    override fun initCore(bundleState: Bundle?) {
        super.initCore(bundleState)
        if (this.remindContainer != null) {
            this.remindContainer!!.setVisibility(View.GONE)
        }
        if (this.remindCloseIcon != null) {
            this.remindCloseIcon!!.setOnClickListener { v: View? -> this.onRemindCloseClick(v) }
        }
        this.travelerSelectContainer.setVisibility(View.VISIBLE)
        // The last argument is false for reschedule types 13, 19 and -16; see
        // isSelfTravelerEnabled.
        this.travelerSelectView.setup(
            context2,
            getBookType(),
            getRescheduleType(),
            getTravelerMode(),
            this.isSelfTravelerEnabled()
        )
        this.travelerSelectView.setApplyCode(getBookApplyCode())
        // 13 and 19: passenger rescheduling, -16: vehicle rescheduling
        if (getRescheduleType() == 13 || getRescheduleType() == 19) {
            this.travelerSelectView.setTravelerTitle(
                ResourceHelper.getAppString(
                    CoreR.string.PassengersWhoNeedToReschedule
                )
            )
        }
        if (getRescheduleType() == -16) {
            this.travelerSelectView.setTravelerTitle(
                ResourceHelper.getAppString(CoreR.string.PassengerVehicleWhoNeedToReschedule)
            )
        }
        // Every selection goes through onTravelerSelected, which branches on isQuickSelectMode.
        this.travelerSelectView.setSelectTravelerListener { isInit, travels, list -> this.onTravelerSelected(isInit, travels, list) }
        // Built from overridable hooks. refreshLimitCondition builds the same object again, so
        // call it after the dates change.
        this.travelerSelectView.setLimitCondition(
            TravelerLimitEntity().apply {
                departDate = this@BaseBookHsActivity.getDepartDate()
                arriveDate = this@BaseBookHsActivity.getArriveDate()
                isSupportChildrenAndBaby = this@BaseBookHsActivity.isSupportChildrenAndBaby()
                isCarryChild = this@BaseBookHsActivity.isCarryChildEnabled()
                isCarryBaby = this@BaseBookHsActivity.isCarryBabyEnabled()
            }
        )
        // Hidden here. bindBookSettings shows it only when the authorization-code settings allow
        // display. The default code and its validity both come from getBookApplyCode.
        this.applyCodeView.setVisibility(View.GONE)
        this.applyCodeView.bindData(context2, getRescheduleType(), this.getCheckAuthParams())
        this.applyCodeView.setDefaultApplyCode(getBookApplyCode(), this.isApplyCodeValid)
        this.applyCodeView.setDefaultOrderExtendFieldValueListener { dto -> this.onOrderExtendFieldChanged(dto) }
        // Other info, attachments and vetting start hidden and are revealed by bindBookSettings.
        // The traveler and contact sections start visible.
        this.otherInfoContainer.setVisibility(View.GONE)
        this.otherInfoView.setupBusinessContext(context2, getRescheduleType())
        this.contactSelectContainer.setVisibility(View.VISIBLE)
        this.contactSelectView.setActivityAndType(context2, getRescheduleType())
        this.attachFileSelectContainer.setVisibility(View.GONE)
        this.attachFileSelectView.init(context2, getRescheduleType())
        this.vettingContainer.setVisibility(View.GONE)
        this.vettingInfoView.setConfiguration(context2, getRescheduleType()) { entity -> this.onApproverSelected(entity) }
        // Tapping the main container runs focusContainer, which hides the keyboard and moves focus
        // off any field.
        if (this.mainContainer != null) {
            this.mainContainer!!.setOnClickListener { v: View? -> this.onContactPanelClick(v) }
        }
        // Hides the keyboard whenever focus moves to a view that is not an EditText.
        if (this.mainContainer != null && this.mainContainer!!.getViewTreeObserver() != null) {
            this.mainContainer!!.getViewTreeObserver().addOnGlobalFocusChangeListener { oldFocus: View?, newFocus: View? -> this.onGlobalFocusChanged(oldFocus, newFocus) }
        }
        if (this.scrollContainer != null) {
            // The listener is registered on scrollContainer itself, so the postDelayed reset in
            // onNestedScroll always has a view to post on.
            this.scrollContainer!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int -> this.onNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY) })
        }
    }

    /**
     * Always returns false. The only finish() here is in the dialog's right-button listener, so
     * when isUnfilledWarningEnabled is false a back press shows nothing and finishes nothing.
     */
    override fun isFinishOnBackPressed(): Boolean {
        val dialog = this.isUnfilledWarningEnabled()
        if (dialog) {
            AlertDialog2(context2, CoreR.string.YourOrderHasNotBeenFilledOut)
                .setLeftText(CoreR.string.ConfirmDeparture)
                .setRightText(CoreR.string.ContinueBooking)
                .setRightListener { this.finish() }
                .build()
        }
        return false
    }

    /**
     * @param isInit 是否是页面刚初始化调
     * @param travels 筛选后的出行人对象
     */
    override fun showSelection(isInit: Boolean, travels: MutableList<TravelerEntity>?, list: MutableList<TravelerEntity>?) {
        // After the traveler view updates, getCheckAuthParams is read again so the apply-code view
        // gets params built after the update.
        this.travelerSelectView.updateTravelers(isInit, travels, list)
        this.applyCodeView.updateAuthParams(this.getCheckAuthParams())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.travelerSelectView.onActivityResult(requestCode, resultCode, data)
        this.contactSelectView.onActivityResult(requestCode, resultCode, data)
        this.attachFileSelectView.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * errorType and travelerName are not used. The method copies the traveler view's
     * authorization-code and attachment requirements into those sections, refreshes other info,
     * and then lets the subclass refresh its auth state.
     */
    override fun showError(errorType: Int, travelerName: String?) {
        this.applyCodeView.setRequiredAuthorizationCode(this.travelerSelectView.isAuthorizationCodeRequired)
        this.otherInfoView.refreshOtherInfo()
        this.attachFileSelectView.requiredUploadAttachFile = this.travelerSelectView.isAttachFileRequired
        this.refreshAuthState()
    }

    /**
     * Returns whatever the password coordinator decides for this error code and message.
     */
    override fun verifyInput(errorRes: Int, message: String?): Boolean {
        return this.passwordCoordinator.handleErrorCode(errorRes, message)
    }

    override fun showStandard(travelStandardResult: TravelStandardResult?) {
        if (travelStandardResult != null) {
            // A null result shows no dialog.
            TravelRankNewDialog(context2, travelStandardResult).showForType(getRescheduleType())
        }
    }

    override fun showRemindResult(remindResult: RemindResult?) {
        // A null result or null tip list is treated as an empty list, which hides the container
        // below.
        val remindEntities: MutableList<RemindEntity> = if (remindResult?.getTravelTips() != null) remindResult.getTravelTips() else mutableListOf<RemindEntity>()
        // The banner is configured only when tips exist: orientation 1, a 3000 ms loop, lifecycle
        // tied to this activity, and a click handler.
        if (remindEntities.size > 0) {
            if (this.remindBanner != null) {
                this.remindBanner!!.setAdapter(RemindBannerAdapter(remindEntities))
            }
            if (this.remindBanner != null) {
                this.remindBanner!!.setOrientation(1)
            }
            if (this.remindBanner != null) {
                this.remindBanner!!.setLoopTime(3000)
            }
            if (this.remindBanner != null) {
                this.remindBanner!!.addBannerLifecycleObserver(this)
            }
            if (this.remindBanner != null) {
                // The clicked item and position are ignored; any click opens a dialog listing all
                // tips.
                this.remindBanner!!.setOnBannerListener(OnBannerListener { data: RemindEntity?, position: Int -> this.onRemindBannerClick(remindEntities, data, position) })
            }
        }
        if (this.remindContainer != null) {
            this.remindContainer!!.setVisibility(if (remindEntities.size > 0) View.VISIBLE else View.GONE)
        }
    }

    override fun showMessage(content: String?) {
        HWebViweDialog(context2, content)
            .setTitle(UiUtils.getStringOrEmpty(CoreR.string.LxdRules))
            .build()
    }

    override fun showGroups(groups: MutableList<TravelerEntity>?,list: MutableList<TravelerEntity>?) {
        // Fetches the notice setting with true, while initDefaultContact uses false. Each group
        // entity gets it before the list goes to the traveler view.
        val notice = SettingManage.getInstance().getNoticeSetting(getRescheduleType(), true)
        val travelerList = groups ?: mutableListOf<TravelerEntity>()
        if (travelerList.size > 0) {
            for (entity in travelerList) {
                entity!!.setNotice(notice)
            }
        }
        this.applyQuickTravelers(travelerList, list)
    }

    /**
     * The notice setting is attached to the contact only when the contact is non-null. The view
     * receives the setting and the contact even when the contact is null.
     */
    fun initDefaultContact(defaultContact: ContactEntity?) {
        val noticeSetting: ConfigureNoticeInfo? = SettingManage.getInstance().getNoticeSetting(getRescheduleType(), false)
        if (defaultContact != null) {
            defaultContact.setNotice(noticeSetting)
        }
        this.contactSelectView.setSettings(noticeSetting)
        this.contactSelectView.setDefaultContact(defaultContact)
    }

    val selectedTravelers: List<TravelerEntity>
        get() = this.travelerSelectView.selectTravelerList

    /**
     * A null list becomes an empty list, so the traveler view always receives a non-null list.
     */
    fun setTravelers(travelers: MutableList<TravelerEntity>?, notDelete: Boolean) {
        var travels: MutableList<TravelerEntity>? = travelers

        if (travels == null) travels = mutableListOf<TravelerEntity>()

        this.travelerSelectView.setTravelers(travels, notDelete)
    }

    /**
     * Stores the flag and then passes it to each of the five section views in turn.
     */
    open fun setAllChecked(allChecked: Boolean) {
        this.allChecked = allChecked
        this.applyCodeView.setCheck(allChecked)
        this.otherInfoView.setCheck(allChecked)
        this.contactSelectView.setCheck(allChecked)
        this.attachFileSelectView.setCheck(allChecked)
        this.vettingInfoView.setCheck(allChecked)
    }

    /**
     * Checks the subclass's getBookApplyCode, not the text in applyCodeView; getApplyCode2 reads
     * the view instead.
     */
    val isApplyCodeValid: Boolean
        get() = StringUtils.isNotEmpty(this.getBookApplyCode())

    override fun onDestroy() {
        // Finishes the password coordinator before the base class teardown runs.
        this.clearPasswordState()
        super.onDestroy()
    }

    fun getApplyCode2(): String {
        return this.applyCodeView.getApplyCode()
    }

    /**
     * False for reschedule types 13, 19 and -16, the same types that change the traveler title in
     * initCore.
     */
    open fun isSelfTravelerEnabled(): Boolean {
        return this.getRescheduleType() != 13 && this.getRescheduleType() != 19 && this.getRescheduleType() != -16
    }

    /**
     * Empty hook. onApproverSelected calls it with the type-1 cell from other info, which may be
     * null.
     */
    open fun onApproverCustomized(cellItem: BookCellInfoEntity?, approver: ApproversEntity?) {
    }

    open fun isQuickSelectMode(): Boolean {
        return false
    }

    open fun isSupportChildrenAndBaby(): Boolean {
        return true
    }

    private fun applyQuickTravelers(groups: MutableList<TravelerEntity>, quickTravelers: MutableList<TravelerEntity>?) {
        this.travelerSelectView.setBeforeTravelers(groups, quickTravelers)
    }

    /**
     * In quick-select mode the selection goes to reGetPriceAndSetting with isLoading true;
     * otherwise straight to showSelection.
     */
    private fun onTravelerSelected(isInit: Boolean, travels: MutableList<TravelerEntity>?, list: MutableList<TravelerEntity>?) {
        if (this.isQuickSelectMode()) {
            this.reGetPriceAndSetting(isInit, true, travels, list)
        } else {
            this.showSelection(isInit, travels, list)
        }
    }

    /**
     * Empty by default. If isQuickSelectMode returns true and this is not overridden, traveler
     * selections update nothing.
     */
    open fun reGetPriceAndSetting(isInit: Boolean = false, isLoading: Boolean = true, travelers: MutableList<TravelerEntity>? = null, quickTravelers: MutableList<TravelerEntity>? = null) {
    }

    private fun onRemindBannerClick(remindEntities: MutableList<RemindEntity>, data: RemindEntity?, position: Int) {
        // Debounced through ClickDebouncer to prevent rapid repeat opens.
        ClickDebouncer.checkRapidClick { this.showAnnouncementDialog(remindEntities) }
    }

    private fun showAnnouncementDialog(remindEntities: MutableList<RemindEntity>) {
        // An empty list shows no dialog.
        if (remindEntities.size > 0) {
            RemindBottomNewDialog(context2)
                .withTitle(ResourceHelper.getAppString(CoreR.string.AnnouncementInformation))
                .showReminders(remindEntities)
        }
    }

    private fun onRemindCloseClick(v: View?) {
        ClickDebouncer.checkRapidClick { this.hideRemindContainer() }
    }

    private fun hideRemindContainer() {
        if (this.remindContainer != null) {
            this.remindContainer!!.setVisibility(View.GONE)
        }
    }

    /**
     * Only the vertical change counts. For example, scrollY 100 with oldScrollY 97 gives 3 > 2, so
     * the keyboard is hidden and later events are ignored for 200 ms; a change of exactly 2 does
     * nothing.
     */
    private fun onNestedScroll(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (abs(scrollY - oldScrollY) > 2 && !scrolling) {
            scrolling = true
            this.hideKeyboard()

            if (this.scrollContainer != null) this.scrollContainer!!.postDelayed({ this.resetScrolling() }, 200)
        }
    }

    private fun resetScrolling() {
        this.scrolling = false
    }

    private fun onContactPanelClick(v: View?) {
        this.focusContainer()
    }

    private fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (newFocus !is EditText) {
            this.hideKeyboard()
        }
    }

    /**
     * Makes containerView visible, focusable and focused so it takes focus from any EditText,
     * after hiding the keyboard.
     */
    private fun focusContainer() {
        this.hideKeyboard()
        if (this.containerView != null) this.containerView!!.setVisibility(View.VISIBLE)

        if (this.containerView != null) this.containerView!!.setFocusable(true)

        if (this.containerView != null) this.containerView!!.setFocusableInTouchMode(true)

        if (this.containerView != null) this.containerView!!.requestFocus()
    }

    /**
     * Forwards the extend-field defaults reported by the apply-code view into the other-info
     * section.
     */
    private fun onOrderExtendFieldChanged(value: DefaultOrderExtendFieldValueDto?) {
        this.otherInfoView.applyDefaultValues(value)
    }

    private fun onApproverSelected(approver: ApproversEntity?) {
        val cellItem: BookCellInfoEntity? = this.otherInfoView.getCellItemByType(1)
        this.onApproverCustomized(cellItem, approver)
    }

    abstract fun getBookType(): Int

    abstract fun getRescheduleType(): Int

    abstract fun getTravelerMode(): Int

    abstract fun getBookApplyCode(): String

    abstract fun refreshAuthState()

    abstract fun getCheckAuthParams(): CheckAuthCodeSettingsParams

    open fun isUnfilledWarningEnabled(): Boolean {
        return true
    }

    open fun isCarryChildEnabled(): Boolean {
        return true
    }

    open fun isCarryBabyEnabled(): Boolean {
        return true
    }

    /**
     * Settings are looked up by book type and reschedule type. The traveler view reloads first.
     * Then the apply code is shown only if authorization-code settings exist with display enabled,
     * and it gets fresh auth params.
     */
    fun bindBookSettings(config: BaseBookInitNewEntity?) {
        val settingsDto: BaseSettingsEntity = SettingManage.getInstance().getBookBaseSettings(this.getBookType(), this.getRescheduleType())
        this.travelerSelectView.reloadSettings()

        val authEntity: AuthCodeSettingsEntity? = settingsDto.getAuthorizationCodeSettings()
        val isShow: Boolean = authEntity != null && authEntity.isDisplayAuthorizationCode()
        this.applyCodeView.setVisibility(if (isShow) View.VISIBLE else View.GONE)

        this.applyCodeView.updateAuthParams(this.getCheckAuthParams())

        // Other info loads its settings before defaults are applied. Its container is shown only
        // if the loaded data ends up with at least one entry.
        this.otherInfoView.loadOtherInfoSettings(this.getRescheduleType(), settingsDto)

        this.otherInfoView.applyDefaultValues(if (config != null) config.buildDefaultOrderExtendFieldValue() else null)
        this.otherInfoContainer.setVisibility(if (this.otherInfoView.getDatas().size > 0) View.VISIBLE else View.GONE)

        this.attachFileSelectContainer.setVisibility(if (settingsDto.isDisplayUploadAttachFile()) View.VISIBLE else View.GONE)
        this.attachFileSelectView.setAttachFileSettings(settingsDto.getUploadAttachFileSettings())

        // Vetting needs book type 0 and a non-null config with vetting enabled; for example, book
        // type 1 keeps it hidden. The config, even when null, is still passed to the vetting view.
        val isVetting: Boolean = this.getBookType() == 0 && (config != null && config.isEnableVetting())
        this.vettingContainer.setVisibility(if (isVetting) View.VISIBLE else View.GONE)
        this.vettingInfoView.setBookInit(config)
    }

    /**
     * Rebuilds the same limit object as initCore from the current hook values.
     */
    fun refreshLimitCondition() {
        this.travelerSelectView.setLimitCondition(
            TravelerLimitEntity().apply {
                departDate = this@BaseBookHsActivity.getDepartDate()
                arriveDate = this@BaseBookHsActivity.getArriveDate()
                isSupportChildrenAndBaby = this@BaseBookHsActivity.isSupportChildrenAndBaby()
                isCarryChild = this@BaseBookHsActivity.isCarryChildEnabled()
                isCarryBaby = this@BaseBookHsActivity.isCarryBabyEnabled()
            }
        )
    }

    /**
     * The request takes onPasswordConfirmed before onFlowCleared, the reverse of this method's
     * parameter order.
     */
    fun startPasswordFlow(amount: String, needSetPassword: Boolean, onFlowCleared: VoidAction, onPasswordConfirmed: (String) -> Unit) {
        val request = BookingPasswordRequest(amount, needSetPassword, onPasswordConfirmed, onFlowCleared)
        this.passwordCoordinator.start(request)
    }

    fun clearPasswordState() {
        // Also called from onDestroy, so the coordinator is always finished when the activity is
        // destroyed.
        this.passwordCoordinator.finish()
    }

    private fun createPasswordCoordinator(): BookingPasswordCoordinator {
        return BookingPasswordCoordinator(this, this.lifecycleScope)
    }

    /**
     * Intentionally empty; this screen does not show hotel guest reminders.
     */
    override fun showRemindItems(guestList: List<HotelGuestByRoomEntity>?) {}
}
