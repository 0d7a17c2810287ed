/*
 * Base screen for hotel booking that picks guests per room and contacts and shows a member-card
 * section. initCore binds the guest, contact and member-card views using the subclass's
 * businessType. Later the subclass feeds these views through refreshSettings, refreshRoomNumber
 * and addDefaultContact, and reads the selection back through the selectGuestList,
 * selectTravelerList and selectContactList getters. Each guest change from the picker is first
 * shown through refreshGuest and, when isReGet is true, also handed to refreshDynamicInfo.
 */
package com.module.person.melvelin.business.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.SettingManage
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.widget.HsAlertDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.components.contact.ContactSelectPView
import com.module.person.melvelin.components.listener.ITravelerOperation
import com.module.person.melvelin.components.memberCard.MemberCardInfoView
import com.module.person.melvelin.components.traveler.GuestSelectPView
import com.module.person.melvelin.mvp.contract.BaseHsBookContract
import com.module.person.melvelin.mvp.presenter.BaseHsBookPresenter

import me.jessyan.autosize.internal.CancelAdapt

abstract class BaseHotelBookActivity<VB : ViewBinding, T : BaseHsBookPresenter<*>>
    (layoutResId: Int) : BaseMvpActy<VB, T>(layoutResId), View.OnClickListener, BaseHsBookContract.View, ITravelerOperation, CancelAdapt {

    private val customGuestSelect: GuestSelectPView by bindView(R.id.custom_guest_select)
    private val llContactSelect: LinearLayout by bindView(R.id.ll_contact_select)
    private val customContactSelect: ContactSelectPView by bindView(R.id.custom_contact_select)
    private val customHotelMemberCard: MemberCardInfoView by bindView(R.id.custom_hotel_member_card)

    /**
     * Error-highlight flag; initErrorInfo stores it and applies it to both the contact picker and
     * the member card, and its default argument reuses the stored value.
     */
    protected var isCheck = false

    protected open fun initErrorInfo(isCheck: Boolean = this.isCheck) {
        this.isCheck = isCheck
        customContactSelect.setCheck(isCheck)
        customHotelMemberCard.setCheck(isCheck)
    }

    override fun initCore(bundleState: Bundle?) {
        super.initCore(bundleState)
        // refreshGuest updates the picker before refreshDynamicInfo sees the same guest list.
        customGuestSelect.init(this, businessType) {
            refreshGuest(it)
            if (isReGet) {
                refreshDynamicInfo(it)
            }
        }
        llContactSelect.visibility = View.VISIBLE
        customContactSelect.bind(context as Activity, businessType)
        // The member card starts hidden; initFields gets the activity here, and refreshSettings
        // later passes it the booking data through setInitData.
        customHotelMemberCard.visibility = View.GONE
        customHotelMemberCard.initFields(context as Activity)
    }

    protected abstract val businessType: Int

    /**
     * Travelers are read from the guest picker instead (see selectTravelerList), so this contract
     * callback is left empty.
     */
    override fun refreshTraveler(travelerList: List<TravelerEntity>, quickTravelers: List<TravelerEntity>) {

    }

    override fun refreshGuest(guestList: List<HotelGuestByRoomEntity>) {
        customGuestSelect.refreshGuests(guestList.toMutableList())
    }

    protected open fun refreshDynamicInfo(guests: MutableList<HotelGuestByRoomEntity>) {

    }

    /**
     * maxPeople defaults to 0 when omitted; all three values go straight to the guest picker.
     */
    protected fun refreshRoomNumber(roomAmount: Int, limitCount: Int, maxPeople: Int = 0) {
        customGuestSelect.refreshRoomNumber(roomAmount, limitCount, maxPeople)
    }

    protected open val isReGet: Boolean get() = false
    protected fun refreshSettings(bookInit: HotelBookNewInitEntity?) {
        // Only limitNameType is copied into a fresh limit object, and a null bookInit or field
        // gives 0. bookInit still goes to the member card even when it is null.
        val traveler = TravelerLimitEntity()
        traveler.limitNameType = bookInit?.limitNameType ?: 0
        customGuestSelect.setLimitCondition(traveler)
        customHotelMemberCard.setInitData(bookInit)
    }

    protected abstract fun displayPriceDetails()

    override fun quickFrequentTravelerSuccess(quickTravels: MutableList<TravelerEntity>, beforeTravelers: MutableList<TravelerEntity>?) {

    }

    fun addDefaultContact(defaultContact: ContactEntity?) {
        val settings: ConfigureNoticeInfo? = SettingManage.instance.getPersonNoticeInfo(businessType)
        customContactSelect.setSettings(settings)
        customContactSelect.setDefaultContact(defaultContact)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to the guest and contact pickers only; the member card gets none.
        customGuestSelect.onActivityResult(requestCode, resultCode, data)
        customContactSelect.onActivityResult(requestCode, resultCode, data)
    }

    protected open val isHidePrice: Boolean get() = true

    /**
     * Returns false in every case. With isHidePrice true, a dialog about the unfilled order
     * appears, and its cancel listener finishes the activity.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (isHidePrice) {
            HsAlertDialog(context as Activity, com.base.app.core.R.string.YourOrderHasNotBeenFilledOut)
                .setLeftId(com.base.app.core.R.string.ConfirmDeparture)
                .setRightId(com.base.app.core.R.string.ContinueBooking)
                .setCancleListener {
                    finish()
                }
                .build()
        }
        return false
    }

    /**
     * These getters hand back the pickers' lists without making a copy here, unlike the mutable
     * copies built in BaseBookHsActivity.
     */
    protected val selectGuestList: List<HotelGuestByRoomEntity>
        get() = customGuestSelect.getGuestList()

    protected val selectTravelerList: List<TravelerEntity>
        get() = customGuestSelect.getSelectTravelerList()

    protected val selectContactList: List<ContactEntity>
        get() = customContactSelect.selectContactList

    /**
     * Both arguments are ignored; a successful refresh just redraws the price details.
     */
    override fun refreshTravelerSuccess(businessType: Int, travelerTitle: String?) {
        displayPriceDetails()
    }

    override fun isStatusBarEnabled() = true

    protected val isIncompleteInformation: Boolean get() = false
}
