/*
 * Provides the shared booking activity for personal travel pages. In initCore it wires the
 * traveler picker, the contact picker, the reminder banner and a scroll listener that hides the
 * keyboard. Afterwards it answers presenter callbacks from BaseHsBookContract.View by passing
 * their data into those components. Subclasses supply the business type, the limit type and the
 * date and child hooks, which feed both the traveler component's init and the TravelerLimitEntity
 * built at start and again in updateLimitCondition. Views sit in Lazy wrappers from lazyView and
 * are read through .value in the getters, and back presses go through isFinishOnBackPressed, which
 * may show a leave dialog instead of finishing.
 */
package com.module.person.melvelin.business.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import callback.TravelerTitleListener
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.traveler.TravelerLimitEntity
import com.base.app.core.model.entity.user.ConfigureNoticeInfo
import com.base.app.core.model.entity.user.ContactEntity
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.util.banner.RemindBannerAdapter
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.configlayer.options.BusinessOptions
import com.custom.util.ClickDebouncer
import com.custom.util.UiUtils
import com.lib.app.core.base.activity.BaseMvpActy
import com.module.person.melvelin.R
import com.module.person.melvelin.components.contact.ContactSelectPView
import com.module.person.melvelin.components.traveler.TravelerSelectPView
import com.module.person.melvelin.mvp.contract.BaseHsBookContract
import com.module.person.melvelin.mvp.presenter.BaseHsBookPresenter
import com.youth.banner.Banner
import app.dialog.AlertDialog2
import kotlin.math.abs
import app.util.ResourceHelper

/**
 * 个人业务下单页基类：统一处理出行人、联系人、提醒横幅与离开确认。
 */
@SuppressLint("NotifyDataSetChanged")
abstract class BaseBookHsPActy<VB : ViewBinding, T : BaseHsBookPresenter<*>>(layoutResId: Int) :
    BaseMvpActy<VB, T>(layoutResId), BaseHsBookContract.View, TravelerTitleListener {

    /** 当前勾选状态，同步给联系人组件。 */
    @JvmField
    var checked = false

    /** 滚动时收起键盘的节流标记。 */
    private var scrolling = false

    /**
     * The scroll view, reminder container, banner and close button getters return nullable types
     * and are reached with safe calls, while the traveler and contact views are non-null and are
     * dereferenced directly in initCore.
     */
    private val nsvContainerLazy = lazyView<NestedScrollView>(R.id.nsv_container)
    private val remindContainerLazy = lazyView<LinearLayout?>(R.id.ll_remid_container)
    private val bannerRemindLazy: Lazy<Banner<RemindEntity, RemindBannerAdapter>> = lazyView(R.id.banner_remid)
    private val closeRemindLazy: Lazy<ImageView?> = lazyView(R.id.iv_remid_close)
    private val travelerSelectContainerLazy = lazyView<LinearLayout>(R.id.ll_traveler_select)
    private val travelerSelectLazy = lazyView<TravelerSelectPView>(R.id.custom_traveler_select)
    private val contactSelectContainerLazy = lazyView<LinearLayout>(R.id.ll_contact_select)
    private val contactSelectLazy = lazyView<ContactSelectPView>(R.id.custom_contact_select)

    /**
     * 初始化提醒区、出行人、联系人与滚动收起键盘。
     */
    override fun initCore(bundleState: Bundle?) {
        // super.initCore runs before any component below is wired.
        super.initCore(bundleState)
        // The reminder area stays hidden until showRemind receives at least one tip.
        getRemindContainer()?.visibility = View.GONE
        // Closing only hides the container; the banner keeps its adapter, and a later showRemind
        // with tips sets the container visible again.
        getCloseRemindView()?.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                getRemindContainer()?.visibility = View.GONE
            }
        }

        // 出行人选择组件
        getTravelerSelectContainer().visibility = View.VISIBLE
        // The last argument is false for FlightChange and IntlFlightChange unless a subclass
        // overrides isNormalBusiness.
        getTravelerSelect().init(
            context,
            getBusinessType(),
            getLimitType(),
            isNormalBusiness()
        )
        // Only the two flight-change types get the reschedule-passenger title; every other type
        // keeps the component's own title.
        if (getBusinessType() == BusinessOptions.FlightChange || getBusinessType() == BusinessOptions.IntlFlightChange) {
            getTravelerSelect().setTravelerTitle(ResourceHelper.getAppString(CoreR.string.PassengersWhoNeedToReschedule))
        }
        // When isLoadingTravelers is true, reGetPriceAndSetting handles the selection instead of
        // refreshTraveler. In that case the component's refreshTraveler is not called from here, so the override
        // must refresh the list itself.
        getTravelerSelect().setSelectTravelerListener { travelerList, quickTravelers ->
            if (isLoadingTravelers()) {
                // isLoading is passed as true, so an override sees every selection change as a
                // loading request.
                reGetPriceAndSetting(
                    isLoading = true,
                    travelers = travelerList,
                    quickTravelers = quickTravelers
                )
            } else {
                // A null quick-traveler list becomes an empty list because refreshTraveler takes a
                // non-null list.
                refreshTraveler(travelerList, quickTravelers ?: arrayListOf())
            }
        }
        // The limits are read from the overridable hooks once, at this point; with no overrides
        // the dates are empty strings and the three child and baby flags are true. Later changes
        // take effect only through updateLimitCondition.
        getTravelerSelect().setLimitCondition(
            TravelerLimitEntity().apply {
                departDate = getDepartDate()
                arriveDate = getArriveDate()
                isSupportChildrenAndBaby = isSupportChildrenAndBaby()
                isCarryChild = isCarryChild()
                isCarryBaby = isCarryBaby()
            }
        )

        getContactSelectContainer().visibility = View.VISIBLE
        // The contact component is bound with the same business type that keys the notice settings
        // in applyDefaultContact.
        getContactSelect().bind(context, getBusinessType())

        // 滚动时收起键盘
        getScrollView()?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            val delta = abs(scrollY - oldScrollY)
            // Example: moving from scrollY 100 to 101 gives a delta of 1 and is ignored, while 100
            // to 110 gives 10, hides the keyboard and sets scrolling, so events in the next 200 ms
            // do nothing.
            if (delta > 2 && !scrolling) {
                scrolling = true
                hideKeyboard()
                // Without this delayed reset, scrolling would stay true and the keyboard would be
                // hidden only on the first scroll.
                getScrollView()?.postDelayed({ scrolling = false }, 200)
            }
        })
    }

    /**
     * 联系人默认值初始化：先注入按业务类型获取的通知配置，再写入默认联系人。
     */
    fun applyDefaultContact(defaultContact: ContactEntity?) {
        getContactSelect().apply {
            // The notice info is looked up from SettingManage on each call, keyed by the current
            // business type.
            val info: ConfigureNoticeInfo = SettingManage.getInstance().getPersonNoticeInfo(getBusinessType())
            setSettings(info)
            setDefaultContact(defaultContact)
        }
    }

    /**
     * 设置出行人列表并同步给出行人组件，为空时传入空列表。
     */
    fun setTravelers(travelers: List<TravelerEntity>?) {
        val finalTravelers = travelers ?: arrayListOf()
        getTravelerSelect().beforeTraveler(finalTravelers, true)
    }

    /** 重新设置出行人的限制条件。 */
    fun updateLimitCondition() {
        // This builds the same five fields as the block in initCore; a new limit field has to be
        // added in both places.
        getTravelerSelect().setLimitCondition(
            TravelerLimitEntity().apply {
                departDate = getDepartDate()
                arriveDate = getArriveDate()
                isSupportChildrenAndBaby = isSupportChildrenAndBaby()
                isCarryChild = isCarryChild()
                isCarryBaby = isCarryBaby()
            }
        )
    }

    /** 收到出行人标题回调时更新标题。 */
    abstract fun updateTitle()

    /** 是否普通出行人流程，业务类型 13、19 时为否。 */
    open fun isNormalBusiness(): Boolean = getBusinessType() != BusinessOptions.FlightChange && getBusinessType() != BusinessOptions.IntlFlightChange

    /** 是否支持儿童及婴儿出行。 */
    open fun isSupportChildrenAndBaby() = true

    /** 是否允许携带儿童。 */
    open fun isCarryChild() = true
    
    /** 是否允许携带婴儿。 */
    open fun isCarryBaby() = true

    /** 业务出发日期，默认返回空字符串。 */
    open fun getDepartDate(): String = ""

    /** 业务到达日期，默认返回空字符串。 */
    open fun getArriveDate(): String = ""

    /** 是否需要在离开页面前再次提示确认。 */
    open fun shouldConfirmLeave(): Boolean = true

    /** 出行人选择变化后是否重新获取价格与配置，默认否。 */
    open fun isLoadingTravelers(): Boolean = false

    /** 当前业务类型。 */
    abstract fun getBusinessType(): Int

    /** 传给出行人选择组件的类型参数。 */
    abstract fun getLimitType(): Int

    /**
     * 出行人选择变化后重新获取价格与配置。
     * 默认不处理，业务需要时自行重写
     */
    open fun reGetPriceAndSetting(
        isLoading: Boolean = true,
        travelers: List<TravelerEntity>? = null,
        quickTravelers: List<TravelerEntity>? = null,
    ) {
    }

    /** 外层滚动容器。 */
    fun getScrollView(): NestedScrollView? = nsvContainerLazy.value

    /** 提供提醒横幅容器。 */
    fun getRemindContainer(): LinearLayout? = remindContainerLazy.value

    /** 提供提醒Banner控件。 */
    fun getRemindBanner(): Banner<RemindEntity, RemindBannerAdapter>? = bannerRemindLazy.value

    /** 关闭提醒的按钮。 */
    fun getCloseRemindView(): ImageView? = closeRemindLazy.value

    /** 提供出行人选择容器。 */
    fun getTravelerSelectContainer(): LinearLayout = travelerSelectContainerLazy.value

    /** 提供出行人选择组件，便于业务页拓展监听或刷新数据。 */
    fun getTravelerSelect(): TravelerSelectPView = travelerSelectLazy.value

    /** 提供联系人选择外壳。 */
    fun getContactSelectContainer(): LinearLayout = contactSelectContainerLazy.value

    /** 提供联系人选择组件。 */
    fun getContactSelect(): ContactSelectPView = contactSelectLazy.value

    /** 当前出行人列表，封装后便于访问。 */
    fun getSelectedTravelers(): List<TravelerEntity> = getTravelerSelect().getSelectTravelerList()

    /**
     * 将出行人列表与常用出行人交给组件展示。
     */
    override fun refreshTraveler(
        travelerList: List<TravelerEntity>,
        quickTravelers: List<TravelerEntity>
    ) {
        // toMutableList gives the component a new mutable list, so the list the caller passed in
        // is not the one handed over.
        getTravelerSelect().refreshTraveler(travelerList, quickTravelers.toMutableList())
    }

    /**
     * 处理提醒Banner数据填充。
     */
    override fun showRemind(remindResult: RemindResult?) {
        // Both a null result and a null travelTips yield an empty list, and that hides the
        // container at the end.
        val tips = remindResult?.travelTips ?: arrayListOf()
        if (tips.size > 0) {
            // Each call that has tips installs a new adapter, observer and click listener, and
            // that listener captures the tips list from this call.
            getRemindBanner()?.setAdapter(RemindBannerAdapter(tips))
            // 1 为竖向滚动
            getRemindBanner()?.setOrientation(1)
            getRemindBanner()?.setLoopTime(3000)
            getRemindBanner()?.addBannerLifecycleObserver(this)
            getRemindBanner()?.setOnBannerListener { _, _ ->
                ClickDebouncer.checkRapidClick {
                    if (tips.size > 0) {
                        // The click position is ignored, so the dialog receives the whole tips
                        // list and not just the tapped page.
                        RemindBottomNewDialog(context)
                            .withTitle(ResourceHelper.getAppString(CoreR.string.AnnouncementInformation))
                            .showReminders(tips)
                    }
                }
            }
        }
        // The visibility is set after the banner setup, so the container is shown only once the
        // adapter is in place.
        getRemindContainer()?.visibility = if (tips.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * 更新勾选状态：记录标记并同步联系人组件的勾选态。
     */
    open fun setCheck(isCheck: Boolean) {
        // checked is a public @JvmField, so subclasses and Java callers read the stored state
        // directly.
        this.checked = isCheck
        getContactSelect().setCheck(isCheck)
    }

    override fun onTravelerTitleResult(businessType: Int, travelerTitle: String?) {
        // Both arguments are ignored; updateTitle in the subclass has to work out the title from
        // its own state.
        updateTitle()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to both components without filtering on requestCode.
        super.onActivityResult(requestCode, resultCode, data)
        // 结果分发给出行人与联系人组件。
        getTravelerSelect().onActivityResult(requestCode, resultCode, data)
        getContactSelect().onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 常用出行人交给出行人组件处理。
     */
    private fun updateQuickTravelers(quickTravelers: MutableList<TravelerEntity>, beforeTravelers: MutableList<TravelerEntity>?) {
        // This is only called from quickFrequentTravelerSuccess, after the notice info has been
        // attached.
        getTravelerSelect().setQuickSelectedTraveler(quickTravelers, beforeTravelers)
    }

    /**
     * 为常用出行人写入通知配置后交给出行人组件。
     */
    override fun quickFrequentTravelerSuccess(quickTravels: MutableList<TravelerEntity>, beforeTravelers: MutableList<TravelerEntity>?) {
        val info = SettingManage.getInstance().getPersonNoticeInfo(getBusinessType())
        // This changes the traveler entities in the passed list itself before they reach the
        // component.
        quickTravels.forEach { it.setNotice(info) }
        updateQuickTravelers(quickTravels, beforeTravelers)
    }

    override fun getLxdRuleSuccess(url: String?) {
        // The URL is passed on as received, null included, with the LxdRules string as the title.
        HWebViweDialog(context, url).setTitle(UiUtils.getStringOrEmpty(CoreR.string.LxdRules)).build()
    }

    /**
     * When shouldConfirmLeave is true, this returns false, so the base class does not finish on
     * back. The page then closes only through finish() in the dialog's right-button listener.
     * When shouldConfirmLeave is false, no dialog appears and the base class finishes on back.
     */
    override fun isFinishOnBackPressed(): Boolean {
        if (shouldConfirmLeave()) {
            // A new dialog is built on each back press for as long as shouldConfirmLeave returns
            // true.
            AlertDialog2(context, CoreR.string.YourOrderHasNotBeenFilledOut)
                .setLeftText(CoreR.string.ConfirmDeparture)
                .setRightText(CoreR.string.ContinueBooking)
                .setRightListener {
                    finish()
                }
                .build()
            return false
        }
        return true
    }

    /**
     * The status bar is enabled unconditionally for all subclasses.
     */
    override fun isStatusBarEnabled(): Boolean = true
}
