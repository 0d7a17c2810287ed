/*
 * Base screen for booking flows that pick travelers and contacts and show a rotating banner of
 * travel tips. initCore sets up the traveler picker from values the subclass overrides and binds
 * the contact picker. After that, presenter callbacks from BaseHsBookContract.View push travelers,
 * tips and settings back into those views. A traveler selection goes either to
 * reGetPriceAndSetting or straight to refreshTraveler, depending on isReGetSettings.
 * refreshTravelerSuccess then ends in the subclass's displayPriceDetails.
 */
package com.module.person.melvelin.business.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewbinding.ViewBinding

import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.banner.RemindBannerAdapter
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.lib.app.core.widget.HsAlertDialog
import com.module.person.melvelin.R
import com.module.person.melvelin.components.contact.ContactSelectPView
import com.module.person.melvelin.components.listener.ITravelerOperation
import com.module.person.melvelin.components.traveler.TravelerSelectPView
import com.module.person.melvelin.mvp.contract.BaseHsBookContract
import com.module.person.melvelin.mvp.presenter.BaseHsBookPresenter
import com.youth.banner.Banner

abstract class BaseBookHsActivity<VB : ViewBinding, T : BaseHsBookPresenter<*>>
    (layoutResId: Int) : BaseMvpActy<VB, T>(layoutResId), BaseHsBookContract.View, ITravelerOperation {
    /**
     * The remind views are nullable and reached only through safe calls, so when a lookup yields
     * null the tip banner is simply skipped.
     */
    private val llRemidContainer: LinearLayout? by bindView(R.id.ll_remid_container)
    private val bannerRemid: Banner<RemindEntity, RemindBannerAdapter>? by bindView(R.id.banner_remid)
    private val ivRemidClose: ImageView? by bindView(R.id.iv_remid_close)
    private val llTravelerSelect: LinearLayout by bindView(R.id.ll_traveler_select)
    private val customTravelerSelect: TravelerSelectPView by bindView(R.id.custom_traveler_select)
    private val llContactSelect: LinearLayout by bindView(R.id.ll_contact_select)
    private val customContactSelect: ContactSelectPView by bindView(R.id.custom_contact_select)

    /**
     * Error-highlight flag last passed to initErrorInfo; its default argument reuses this value,
     * so calling initErrorInfo() re-applies the current state to the contact picker.
     */
    protected var isCheck = false

    protected open fun initErrorInfo(isCheck: Boolean = this.isCheck) {
        this.isCheck = isCheck
        customContactSelect.setCheck(isCheck)
    }

    override fun initCore(bundleState: Bundle?) {
        super.initCore(bundleState)
        // The tip banner starts hidden and becomes visible only once showRemind receives at least
        // one tip; the close icon hides it again, with fast repeated taps ignored.
        llRemidContainer?.visibility = View.GONE
        ivRemidClose?.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                llRemidContainer?.visibility = View.GONE
            }
        }

        llTravelerSelect.visibility = View.VISIBLE
        // businessType, limitCount and isPermitAdd are read from the subclass at this point, so
        // their values must already be available when initCore runs.
        customTravelerSelect.init(context as Activity, businessType, limitCount, isPermitAdd)
        // The two flight-change types get the rescheduling-passengers title; they are also the
        // only types for which isPermitAdd defaults to false.
        if (businessType == BusinessOptions.FlightChange || businessType == BusinessOptions.IntlFlightChange) {
            customTravelerSelect.setTravelerTitle(ResUtils.getStr(com.base.app.core.R.string.PassengersWhoNeedToReschedule))
        }
        // With isReGetSettings true the selection is handed on as is, possibly with a null quick
        // list, so the subclass can refetch price and settings. Otherwise the view is refreshed at
        // once, with a null quick list replaced by an empty one.
        customTravelerSelect.setSelectTravelerListener { travelers, quickTravelers ->
            if (isReGetSettings) {
                reGetPriceAndSetting(true, travelers, quickTravelers)
            } else {
                refreshTraveler(travelers, quickTravelers ?: mutableListOf())
            }
        }
        customTravelerSelect.setSupportType(departDate, isSupportChildrenAndBaby, isCarryChild, isCarryBaby)

        llContactSelect.visibility = View.VISIBLE
        customContactSelect.bind(context as Activity, businessType)
    }

    protected abstract val businessType: Int

    protected open val departDate: String get() = ""

    protected open val isSupportChildrenAndBaby: Boolean get() = true
    protected open val isCarryChild: Boolean get() = true
    protected open val isCarryBaby: Boolean get() = true

    /*是否刷新差标*/
    protected open val isReGetSettings: Boolean get() = false
    /**
     * Re-sends the support flags after the subclass changes departDate or the child and baby
     * properties, since initCore applies them only once.
     */
    protected fun refreshTravelerSupportType() {
        customTravelerSelect.setSupportType(departDate, isSupportChildrenAndBaby, isCarryChild, isCarryBaby)
    }

    override fun refreshTraveler(travelerList: List<TravelerEntity>, quickTravelers: List<TravelerEntity>) {
        customTravelerSelect.refreshTraveler(travelerList, quickTravelers.toMutableList())
    }

    private fun setQuickSelectedTraveler(quickTravelers: MutableList<TravelerEntity>, beforeTravelers: MutableList<TravelerEntity>?) {
        customTravelerSelect.setQuickSelectedTraveler(quickTravelers, beforeTravelers)
    }

    protected fun beforeTraveler(travelers: List<TravelerEntity>?){
        customTravelerSelect.beforeTraveler(travelers ?: mutableListOf())
    }

    protected abstract fun displayPriceDetails()

    protected abstract val limitCount: Int

    fun addDefaultContact(defaultContact: ContactEntity?) {
        // Applies the stored notice settings for businessType to the contact picker first, then
        // sets the default contact, which may be null.
        val settings: ConfigureNoticeInfo? = SettingManage.instance.getPersonNoticeInfo(businessType)
        customContactSelect.setSettings(settings)
        customContactSelect.setDefaultContact(defaultContact)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the base handling, both pickers receive every result with its raw request code.
        customTravelerSelect.onActivityResult(requestCode, resultCode, data)
        customContactSelect.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each read builds a new mutable list from the picker's current selection, so adding or
     * removing items does not change the picker's own list.
     */
    protected val selectTravelerList: MutableList<TravelerEntity>
        get() = customTravelerSelect.getSelectTravelerList().toMutableList()

    protected val selectContactList: MutableList<ContactEntity>
        get() = customContactSelect.selectContactList.toMutableList()

    /*刷新差标*/
    protected open fun reGetPriceAndSetting(isLoading: Boolean = true, travelers: List<TravelerEntity>? = null, quickTravelers: List<TravelerEntity>? = null) {}

    protected open val isPermitAdd: Boolean get() = businessType != BusinessOptions.FlightChange && businessType != BusinessOptions.IntlFlightChange

    override fun showRemind(remindResult: RemindResult?) {
        // A null result and a null tip list both count as empty. With two tips the banner becomes
        // vertical, cycles every 3000 ms, is tied to this activity's lifecycle and is shown; with
        // zero tips the container is hidden.
        val remindList = remindResult?.travelTips ?: mutableListOf()
        if (remindList.size > 0) {
            bannerRemid?.setAdapter(RemindBannerAdapter(remindList))
            bannerRemid?.setOrientation(Banner.VERTICAL)
            bannerRemid?.setLoopTime(3000L)
            bannerRemid?.addBannerLifecycleObserver(this)
            bannerRemid?.setOnBannerListener { _, _ -> ClickDelayUtils.isFastDoubleClick { } }
        }
        llRemidContainer?.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
    }

    override fun quickFrequentTravelerSuccess(quickTravels: MutableList<TravelerEntity>, beforeTravelers: MutableList<TravelerEntity>?) {
        val settings: ConfigureNoticeInfo? = SettingManage.instance.getPersonNoticeInfo(businessType)
        // Only for Flight with a non-empty list does each quick traveler get the notice settings;
        // other types pass the list on unchanged.
        if (quickTravels.isNotEmpty() && businessType == BusinessOptions.Flight)
            for (entity in quickTravels) {
                entity.setNotice(settings)
            }
        setQuickSelectedTraveler(quickTravels, beforeTravelers)
    }

    override fun isFinishOnBackPressed(): Boolean {
        // Always returns false. When isHidePrice holds, a dialog about the unfinished order
        // appears, and its cancel listener finishes the activity.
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

    protected open val isHidePrice: Boolean get() = true

    /**
     * Both arguments are ignored; any successful traveler refresh just redraws the price details.
     */
    override fun refreshTravelerSuccess(businessType: Int, travelerTitle: String?) {
        displayPriceDetails()
    }

    override fun isStatusBarEnabled() = true

    override fun refreshGuest(guestList: List<HotelGuestByRoomEntity>) {}
}
