/*
 * Provides an abstract base for a hotel booking screen that wires together guest selection,
 * apply/authorization code, order extension fields, contacts, attachments, vetting and member card
 * views. initCore hides most sections and sets up their callbacks; bindBookInit then shows only
 * the sections that the booking settings and init data turn on. When guests change, the selector
 * callback goes through showRemindItems to refresh authCodeParams. showError then recomputes the
 * auth-code and attachment requirements, refreshes the extension fields and calls the subclass's
 * refreshBookingState. The isChecked flag is spread to the sections by applyCheckState. Password
 * entry is handed to a lazily created BookingPasswordCoordinator, which is fed error codes through
 * verifyInput and finished in onDestroy.
 */
package com.module.unit.melvelin.business.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.booking.ui.ErrorView
import app.callback.VoidAction
import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.vetting.view.VettingInfoView
import com.module.unit.melvelin.components.apply.HsApplyCodeBookView
import com.module.unit.melvelin.components.attachFile.UploadAttachFileNewView
import com.module.unit.melvelin.components.contact.ContactSelectNewView
import com.module.unit.melvelin.components.memberCard.MemberCardInfoView
import com.module.unit.melvelin.components.otherInfo.BookOtherInfoView
import com.module.unit.melvelin.components.traveler.GuestSelectNewView
import com.module.unit.melvelin.dialog.common.TravelRankNewDialog
import com.module.unit.melvelin.mvp.presenter.BaseHsBookPresenter
import app.remind.RemindView
import app.dialog.AlertDialog2
import app.util.StringUtils
import com.base.app.core.R as CoreR

/**
 * 酒店预订基本类
 *
 */
@SuppressLint("NotifyDataSetChanged")
@StabilityInferred(parameters = 0)
abstract class BaseHotelBookActivity<VB : ViewBinding, T : BaseHsBookPresenter<*>>(
    layoutResId: Int
) : BaseMvpActy<VB, T>(layoutResId), View.OnClickListener, RemindView, ErrorView {
    private val nestedScrollView by lazyView<NestedScrollView>(R.id.nsv_container)

    val guestSelectView by lazyView<GuestSelectNewView>(R.id.custom_guest_select)

    private val otherInfoContainer by lazyView<LinearLayout>(R.id.ll_other_info_container)

    private val otherInfoView by lazyView<BookOtherInfoView>(R.id.custom_other_info)

    private val contactSelectContainer by lazyView<LinearLayout>(R.id.ll_contact_select)

    private val contactSelectView by lazyView<ContactSelectNewView>(R.id.custom_contact_select)

    private val attachFileContainer by lazyView<LinearLayout>(R.id.ll_attach_file_select)

    private val attachFileView by lazyView<UploadAttachFileNewView>(R.id.custom_attach_file_select)

    private val vettingContainer by lazyView<LinearLayout>(R.id.ll_vetting_container)

    private val vettingInfoView by lazyView<VettingInfoView>(R.id.custom_vetting_info)

    private val applyCodeView by lazyView<HsApplyCodeBookView>(R.id.custom_apply_code)

    val memberCardView by lazyView<MemberCardInfoView>(R.id.custom_hotel_member_card)

    /**
     * Built on first access with the activity's lifecycleScope. onDestroy reads it through
     * releaseCoordinator, so it is created at destroy time if no password flow ever ran.
     */
    private val passwordCoordinator by lazy {
        BookingPasswordCoordinator(this, lifecycleScope)
    }

    /**
     * Used with businessType to look up booking settings, and compared with 0 in bindBookInit to
     * decide whether vetting can show.
     */
    abstract val orderType: Int

    /**
     * 业务类型
     */
    abstract val businessType: Int

    /**
     * 身份验证码参数
     */
    abstract val authCodeParams: CheckAuthCodeSettingsParams?

    /**
     * 申请代码文本
     */
    abstract val applyCodeText: String?

    /**
     * 是否校验
     */
    @JvmField
    var isChecked = false

    private val containerLayout by lazyView<LinearLayout>(R.id.ll_container)

    private val containerView by lazyView<View>(R.id.v_container)

    /**
     * 滚动时收起键盘的防抖标记
     */
    @JvmField
    var isScrollLocked = false

    /**
     * 刷新状态
     */
    abstract fun refreshBookingState()

    /**
     * 需要查看访客数据刷新
     */
    open fun shouldRefreshGuests(): Boolean {
        // With the default false, the selector callback in initCore never calls onGuestsSelected.
        return false
    }

    /**
     * 接待人成功返回
     *
     * @param guests 客人名单
     */
    open fun onGuestsSelected(guests: MutableList<HotelGuestByRoomEntity>?) {}

    /**
     * 入住人列表变更
     *
     * @param guestList 客人名单
     */
    override fun showRemindItems(guestList: List<HotelGuestByRoomEntity>?) {
        // The auth params are read again after the list is replaced, so the code view gets
        // whatever the subclass now returns.
        guestSelectView.setGuestList(guestList, false)
        applyCodeView.updateAuthParams(this.authCodeParams)
    }

    /**
     * 设置房间数量、人数、最大入住人数
     *
     * @param roomAmount
     * @param limitCount
     * @param maxPeople
     */
    fun setGuestLimits(roomAmount: Int, limitCount: Int, maxPeople: Int) {
        // Values are passed straight through to the selector, which uses them to set up its rooms.
        guestSelectView.initRooms(roomAmount, limitCount, maxPeople)
    }

    /**
     * 设置旅客
     *
     * @param travelers 旅客列表
     */
    fun selectTravelers(travelers: List<TravelerEntity>?) {
        guestSelectView.fillGuestList(travelers)
    }

    /**
     * 获取申请单号
     *
     * @return [String]
     */
    fun getApplyCode(): String? {
        // May be null; the value comes from the apply code view.
        return applyCodeView.getApplyCode()
    }

    /**
     * 获取出发日期
     *
     * @return [String]
     */
    open fun getDepartDate(): String {
        return ""
    }

    /**
     * 得到到达日期
     *
     * @return [String]
     */
    open fun getArriveDate(): String {
        return ""
    }

    /**
     * 获取入住人列表
     *
     * @return [List<*>]
     */
    fun getGuestList(): MutableList<HotelGuestByRoomEntity> {
        return guestSelectView.guestList
    }

    /**
     * 得到所选旅行者
     *
     * @return [List<*>]
     */
    fun getSelectedTravelers(): List<TravelerEntity> {
        return guestSelectView.selectTravelerList
    }

    /**
     * 绑定 init
     *
     * @param bookInit 预订初始化信息
     */
    fun bindBookInit(bookInit: HotelBookNewInitEntity?) {
        // Settings are looked up by orderType and businessType. When bookInit is null, both limit
        // types fall back to 0.
        val settings = SettingManage.getInstance().getBookBaseSettings(this.orderType, this.businessType)
        guestSelectView.setLimitCondition(TravelerLimitEntity().apply {
            limitNameType = bookInit?.getLimitNameType() ?: 0
            limitCredentialType = bookInit?.getLimitIdentityType() ?: 0
            departDate = this@BaseHotelBookActivity.getDepartDate()
            arriveDate = this@BaseHotelBookActivity.getArriveDate()
        })
        // Called after the limit condition is set, so the configuration loads with the current
        // limits.
        guestSelectView.loadConfigure()
        // 应用程序认证码设置
        applyCodeView.setVisibility(if (settings.authorizationCodeSettings != null && settings.authorizationCodeSettings!!.isDisplayAuthorizationCode) View.VISIBLE else View.GONE)
        applyCodeView.updateAuthParams(this.authCodeParams)
        // 应用默认订单扩展字段
        otherInfoView.loadOtherInfoSettings(this.businessType, settings)
        otherInfoView.applyDefaultValues(bookInit?.buildDefaultOrderExtendFieldValue())
        // The section shows only if the extension-field view holds at least one item after
        // settings and defaults are applied.
        otherInfoContainer.setVisibility(if (otherInfoView.getDatas().size > 0) View.VISIBLE else View.GONE)
        // 上传附加文件设置
        attachFileContainer.setVisibility(if (settings.isDisplayUploadAttachFile) View.VISIBLE else View.GONE)
        attachFileView.setAttachFileSettings(settings.uploadAttachFileSettings)
        // Vetting
        val included = this.orderType == 0
                && bookInit?.isEnableVetting() ?: false
        // included is true only for orderType 0 with vetting enabled in bookInit; a null bookInit
        // gives false through the elvis operator, which binds tighter than &&.
        vettingContainer.setVisibility(if (included) View.VISIBLE else View.GONE)
        vettingInfoView.setBookInit(bookInit)
        // member card
        memberCardView.bindInit(bookInit)
    }

    /**
     * 集检查
     *
     * @param isChecked 检查
     */
    fun setChecked(isChecked: Boolean) {
        // Only stores the flag; views are not updated until applyCheckState runs.
        this.isChecked = isChecked
    }

    /**
     * 检查状态
     *
     * @param isChecked 检查
     */
    open fun applyCheckState(isChecked: Boolean = this.isChecked) {
        // The default argument re-applies the stored flag. It is pushed to six section views, and
        // the guest selector is not one of them.
        this.isChecked = isChecked
        applyCodeView.setCheck(isChecked)
        otherInfoView.setCheck(isChecked)
        contactSelectView.setCheck(isChecked)
        attachFileView.setCheck(isChecked)
        vettingInfoView.setCheck(isChecked)
        memberCardView.setCheck(isChecked)
    }

    /**
     * 绑定默认联系人
     *
     * @param defaultContact 缺省联系人信息
     */
    fun applyDefaultContact(defaultContact: ContactEntity?) {
        // The same notice settings go to the contact view even when defaultContact is null; only a
        // non-null contact gets them attached.
        val noticeInfo = SettingManage.getInstance().getNoticeSetting(this.businessType, false)
        defaultContact?.setNotice(noticeInfo)
        contactSelectView.setSettings(noticeInfo)
        contactSelectView.setDefaultContact(defaultContact)
    }

    /**
     * 锁定容器
     */
    private fun focusContainer() {
        // A tap on the background hides the keyboard and moves focus to containerView, which draws
        // focus away from any input field.
        hideKeyboard()
        containerView?.setVisibility(View.VISIBLE)
        containerView?.setFocusable(true)
        containerView?.setFocusableInTouchMode(true)
        containerView?.requestFocus()
    }

    /**
     * 初始化Core
     *
     * @param savedInstanceState 已保存实例状态
     */
    override fun initCore(savedInstanceState: Bundle?) {
        super.initCore(savedInstanceState)
        // Each guest change refreshes the auth params, and the subclass hook is called only when
        // shouldRefreshGuests() returns true.
        guestSelectView.setup(this@BaseHotelBookActivity, this.orderType, this.businessType) { guests ->
            showRemindItems(guests)
            if (shouldRefreshGuests()) {
                onGuestsSelected(guests)
            }
        }
        // Starts hidden; bindBookInit later sets visibility from the authorization-code settings.
        applyCodeView.setVisibility(View.GONE)
        applyCodeView.bindData(context2, this.businessType, this.authCodeParams)
        // The second argument is true only when applyCodeText is non-empty.
        applyCodeView.setDefaultApplyCode(this.applyCodeText, StringUtils.isNotEmpty(this.applyCodeText))
        // Default extension values supplied by the apply code view overwrite the other-info
        // fields, just as bookInit's defaults do in bindBookInit.
        applyCodeView.setDefaultOrderExtendFieldValueListener { defaultOrderExtendFieldValueDto ->
            otherInfoView.applyDefaultValues(defaultOrderExtendFieldValueDto)
        }
        otherInfoContainer.setVisibility(View.GONE)
        otherInfoView.setupBusinessContext(context2, this.businessType)
        contactSelectContainer.setVisibility(View.VISIBLE)
        contactSelectView.setActivityAndType(context2, this.businessType)

        // 上传附加文件
        attachFileContainer.setVisibility(View.GONE)
        attachFileView.init(context2, this.businessType)
        vettingContainer.setVisibility(View.GONE)
        // An approver change is passed on with the other-info cell that getCellItemByType(1)
        // returns.
        vettingInfoView.setConfiguration(context2, this.businessType) { approver ->
            onApproverChanged(otherInfoView.getCellItemByType(1), approver)
        }
        memberCardView.visibility = View.GONE
        memberCardView.setActivity(context2)
        // The container views are used with ?. here, so a null lookup skips the listener.
        containerLayout?.setOnClickListener { focusContainer() }
        //点击外部 ，有输入框获取焦点 收起键盘
        containerLayout?.viewTreeObserver?.addOnGlobalFocusChangeListener { oldFocus, newFocus -> if (newFocus !is EditText) hideKeyboard() }
        nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 滚动越多值越大 2个像素以上变动有效
            if (Math.abs((scrollY - oldScrollY).toDouble()) > 2) {
                if (!isScrollLocked) {
                    isScrollLocked = true
                    //收起键盘
                    hideKeyboard()
                    nestedScrollView?.postDelayed(
                        { isScrollLocked = false },
                        200
                    )
                }
            }
        })
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Empty body, so both lists are dropped here.
     */
    override fun showGroups(
        quickTravels: MutableList<TravelerEntity>?,
        beforeTravelers: MutableList<TravelerEntity>?
    ) {
    }

    /**
     * isInit and list are not used; travels fill the guest list, and then the auth params are
     * pushed again.
     */
    override fun showSelection(isInit: Boolean, travels: MutableList<TravelerEntity>?, list: MutableList<TravelerEntity>?) {
        selectTravelers(travels)
        applyCodeView.updateAuthParams(this.authCodeParams)
    }

    /**
     * 清除流
     */
    fun releaseCoordinator() {
        // Accessing the lazy property here creates the coordinator if it does not exist yet, and
        // then finishes it.
        passwordCoordinator.finish()
    }

    /**
     * 审批人变更
     *
     * @param customItem 审批人所在的自定义项
     * @param approverCustom 审批人
     */
    open fun onApproverChanged(customItem: BookCellInfoEntity?, approverCustom: ApproversEntity?) {
    }

    /**
     * A null result shows nothing; otherwise the dialog is shown for this screen's businessType.
     */
    override fun showStandard(travelRank: TravelStandardResult?) {
        travelRank?.let {
            TravelRankNewDialog(context2, it).showForType(this.businessType)
        }
    }

    /**
     * 按后退键屏蔽默认行为
     *
     * @return [Boolean]
     */
    override fun isFinishOnBackPressed(): Boolean {
        // When the warning is shown this returns false, so back doesn't close the page directly.
        // finish() then runs only from the dialog's right-button listener.
        if (shouldWarnUnfilled()) {
            AlertDialog2(context2, CoreR.string.YourOrderHasNotBeenFilledOut)
                .setLeftText(CoreR.string.ConfirmDeparture)
                .setRightText(CoreR.string.ContinueBooking)
                .setRightListener { finish() }
                .build()
            return false
        }
        return true
    }

    /**
     * @return true代表页面未填写时提示，false不会提示, 默认true
     */
    open fun shouldWarnUnfilled(): Boolean {
        // Default true; isFinishOnBackPressed reads this to decide whether to show the
        // unfinished-order dialog.
        return true
    }

    /**
     * 页面回调结果
     *
     * @param requestCode 请求代码
     * @param resultCode 结果代码
     * @param data 数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each result goes to the guest, contact and attachment views in turn, after super.
        super.onActivityResult(requestCode, resultCode, data)
        guestSelectView.onActivityResult(requestCode, resultCode, data)
        contactSelectView.onActivityResult(requestCode, resultCode, data)
        attachFileView.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 销毁时清除密码流程
     */
    override fun onDestroy() {
        // The password flow is released before super.onDestroy runs.
        releaseCoordinator()
        super.onDestroy()
    }

    /**
     * 显示规则说明
     *
     * @param url
     */
    override fun showMessage(url: String) {
        // The title falls back to an empty string through getStringOrEmpty when the resource
        // yields nothing.
        HWebViweDialog(context2, url)
            .setTitle(UiUtils.getStringOrEmpty(CoreR.string.LxdRules))
            .build()
    }

    /**
     * 旅客变更后刷新授权码、其他信息与附件要求
     *
     * @param businessType 业务类型
     * @param travelerTitle 旅客标题
     */
    override fun showError(businessType: Int, travelerTitle: String) {
        // 申请代码设置
        applyCodeView.setRequiredAuthorizationCode(guestSelectView.checkAuthorizationCode())
        // The auth-code requirement is set first from the guest selector, and then the extension
        // fields are refreshed.
        otherInfoView.refreshOtherInfo()
        // The attachment requirement is recomputed from the current guests each time.
        attachFileView.requiredUploadAttachFile = guestSelectView.checkUploadInfo()
        // Runs last, so the subclass's refresh sees the updated auth-code, extension-field and
        // attachment state.
        refreshBookingState()
    }

    /**
     * 交由密码流程处理错误码
     */
    override fun verifyInput(errorCode: Int, message: String?): Boolean {
        // Returns whatever the coordinator reports for this error code and message.
        return this.passwordCoordinator.handleErrorCode(errorCode, message)
    }

    /**
     * 启动密码流
     *
     * @param amount 金额
     * @param needSetPassword 是否需要设置密码
     * @param onFlowCleared 流程清除回调
     * @param onPasswordConfirmed 密码确认回调
     */
    fun startPasswordFlow(
        amount: String,
        needSetPassword: Boolean,
        onFlowCleared: VoidAction,
        onPasswordConfirmed: Function1<String, Unit>
    ) {
        // The arguments are wrapped in a request in a different order from the parameters:
        // confirmation callback before the cleared callback.
        passwordCoordinator.start(
            BookingPasswordRequest(amount, needSetPassword, onPasswordConfirmed, onFlowCleared)
        )
    }
}
