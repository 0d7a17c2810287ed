/*
 * Provides the shared hotel booking activity. In initCore it wires a per-room guest picker, the
 * contact picker, a member card view and a keyboard-hiding scroll listener. Guest changes from
 * GuestSelectPView come back through refreshGuest and, when a subclass opts in, onGuestsUpdated,
 * while the traveler-oriented contract callbacks are empty. applyBookInit and updateRooms push
 * booking data and room limits into the guest and member card components. initErrorInfo copies the
 * checked flag to both the contact and member card views, and back presses may open a leave dialog
 * instead of finishing.
 */
package com.module.person.melvelin.business.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import callback.TravelerTitleListener
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.person.melvelin.R
import com.module.person.melvelin.components.contact.ContactSelectPView
import com.module.person.melvelin.components.memberCard.MemberCardInfoView
import com.module.person.melvelin.components.traveler.GuestSelectPView
import com.module.person.melvelin.mvp.contract.BaseHsBookContract
import com.module.person.melvelin.mvp.presenter.BaseHsBookPresenter
import app.dialog.AlertDialog2
import kotlin.math.abs

/**
 * View.OnClickListener is declared but onClick is not defined here, so each concrete subclass has
 * to implement it.
 */
abstract class BaseHotelBookPActy<VB : ViewBinding, T : BaseHsBookPresenter<*>>(layoutResId: Int) :
    BaseMvpActy<VB, T>(layoutResId), View.OnClickListener, BaseHsBookContract.View, TravelerTitleListener {

    /** 当前勾选状态，同步给联系人与会员信息组件。 */
    var checked = false

    /** 滚动时收起键盘的节流标记。 */
    private var scrolling = false

    /**
     * The field holds a non-null NestedScrollView type, but getScrollView returns a nullable type
     * and is reached with safe calls.
     */
    private val nsvContainerLazy = lazyView<NestedScrollView>(R.id.nsv_container)
    private val guestSelectLazy = lazyView<GuestSelectPView>(R.id.custom_guest_select)
    private val contactSelectContainerLazy = lazyView<LinearLayout>(R.id.ll_contact_select)
    private val contactSelectLazy = lazyView<ContactSelectPView>(R.id.custom_contact_select)
    private val memberCardLazy = lazyView<MemberCardInfoView>(R.id.custom_hotel_member_card)

    /**
     * 初始化入住人组件、联系人区域与会员信息组件。
     */
    override fun initCore(bundleState: Bundle?) {
        // super.initCore runs before the guest, contact and member card views are set up.
        super.initCore(bundleState)
        // 入住人
        getGuestSelect().init(this, getBusinessType()) { guests ->
            refreshGuest(guests)
            // refreshGuest runs for every change. onGuestsUpdated runs only when a subclass opts
            // in through shouldSyncCards.
            if (shouldSyncCards()) {
                onGuestsUpdated(guests)
            }
        }

        // 联系人选择组件
        getContactSelectContainer().visibility = View.VISIBLE
        // The bind type here matches the key used for the notice settings in applyDefaultContact.
        getContactSelect().bind(context, getBusinessType())

        // The member card starts hidden, and nothing in this class makes it visible again.
        getMemberCard().visibility = View.GONE
        getMemberCard().initFields(context)

        // 滚动时收起键盘
        getScrollView()?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val delta = abs(scrollY - oldScrollY)
            // Example: a jump from scrollY 0 to 5 gives a delta of 5, hides the keyboard and
            // blocks further hides for 200 ms; a move of 2 or less is ignored.
            if (delta > 2 && !scrolling) {
                scrolling = true
                hideKeyboard()
                // Clearing the flag after the delay allows later scrolls to hide the keyboard
                // again.
                getScrollView()?.postDelayed({ scrolling = false }, 200)
            }
        })
    }

    /**
     * 联系人默认值初始化：先注入按业务类型获取的通知配置，再写入默认联系人。
     */
    fun applyDefaultContact(defaultContact: ContactEntity?) {
        // The notice info is fetched per call, so settings changed in SettingManage are picked up
        // on the next call.
        val defaultNotice: ConfigureNoticeInfo = SettingManage.getInstance().getPersonNoticeInfo(getBusinessType())
        getContactSelect().setSettings(defaultNotice)
        getContactSelect().setDefaultContact(defaultContact)
    }

    /** 入住人选择组件。 */
    fun getGuestSelect(): GuestSelectPView = guestSelectLazy.value

    /** 访问联系人容器。 */
    private fun getContactSelectContainer(): LinearLayout = contactSelectContainerLazy.value

    /** 访问联系人选择组件。 */
    private fun getContactSelect(): ContactSelectPView = contactSelectLazy.value

    /** 访问会员信息组件。 */
    fun getMemberCard(): MemberCardInfoView = memberCardLazy.value

    /** 当前入住人列表。 */
    fun getSelectedGuests(): List<TravelerEntity> = getGuestSelect().getSelectTravelerList()

    /** 获取外层滚动容器。 */
    private fun getScrollView(): NestedScrollView? = nsvContainerLazy.value

    /** 当前业务类型。 */
    abstract fun getBusinessType(): Int

    /** 收到出行人标题回调时更新标题。 */
    abstract fun updateTitle()

    /**
     * 酒店下单页不处理常用出行人回调。
     */
    override fun quickFrequentTravelerSuccess(quickTravels: MutableList<TravelerEntity>, beforeTravelers: MutableList<TravelerEntity>?) {

    }

    /** Left empty: hotel guests arrive through refreshGuest instead. */
    override fun refreshTraveler(travelerList: List<TravelerEntity>, quickTravelers: List<TravelerEntity>) {}

    /** 是否需要通过 confirm 对话框拦截返回操作，默认开启。 */
    open fun shouldConfirmLeave(): Boolean = true

    /**
     * 入住人变更后是否回调 onGuestsUpdated，默认否。
     */
    open fun shouldSyncCards(): Boolean = false

    /**
     * 入住人更新后的钩子，子类可以覆写以更新自定义UI。
     */
    open fun onGuestsUpdated(guests: List<HotelGuestByRoomEntity>?) {}

    /**
     * 更新勾选状态：记录标记并同步联系人组件和会员信息的勾选态。
     */
    open fun initErrorInfo(isCheck: Boolean = checked) {
        // Because isCheck defaults to checked, calling initErrorInfo() with no argument reapplies
        // the stored flag to both components.
        this.checked = isCheck
        getContactSelect().setCheck(isCheck)
        getMemberCard().setCheck(isCheck)
    }

    override fun onTravelerTitleResult(businessType: Int, travelerTitle: String?) {
        updateTitle()
    }

    /**
     * 根据预订初始化数据设置入住人限制条件，并预填会员信息。
     */
    fun applyBookInit(bookInit: HotelBookNewInitEntity?) {
        getGuestSelect().setLimitCondition(
            TravelerLimitEntity().apply {
                // A null bookInit or null fields give 0 for both limits.
                limitCredentialType = bookInit?.limitIdentityType ?: 0
                limitNameType = bookInit?.limitNameType ?: 0
            }
        )
        // setInitData receives bookInit as it is, including null.
        getMemberCard().setInitData(bookInit)
    }

    /**
     * 更新入住人组件的房间数与人数限制。
     */
    fun updateRooms(roomAmount: Int, limitCount: Int, maxPeople: Int) {
        // The three values pass straight through to the guest component.
        getGuestSelect().refreshRoomNumber(roomAmount, limitCount, maxPeople)
    }


    /**
     * 结果分发给入住人与联系人组件。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to the guest and contact components only; the member card does not
        // receive it.
        getGuestSelect().onActivityResult(requestCode, resultCode, data)
        getContactSelect().onActivityResult(requestCode, resultCode, data)
    }

    override fun getLxdRuleSuccess(url: String?) {
        // The URL may be null and is passed on unchanged.
        HWebViweDialog(context, url).setTitle(UiUtils.getStringOrEmpty(CoreR.string.LxdRules)).build()
    }

    override fun refreshGuest(guestList: List<HotelGuestByRoomEntity>) {
        // This reads the same lazy as getGuestSelect and hands over a new mutable copy of the
        // list.
        guestSelectLazy.value.refreshGuests(guestList.toMutableList())
    }

    /**
     * When shouldConfirmLeave is true, this returns false and the page finishes only from the
     * dialog's right-button listener. When it is false, no dialog appears and back finishes.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (shouldConfirmLeave()) {
            // A new dialog is built on each back press while shouldConfirmLeave returns true.
            AlertDialog2(context, CoreR.string.YourOrderHasNotBeenFilledOut)
                .setLeftText(CoreR.string.ConfirmDeparture)
                .setRightText(CoreR.string.ContinueBooking)
                .setRightListener { finish() }
                .build()
            return false
        }
        return true
    }

    /**
     * The status bar is enabled for every hotel booking subclass.
     */
    override fun isStatusBarEnabled(): Boolean = true
}
