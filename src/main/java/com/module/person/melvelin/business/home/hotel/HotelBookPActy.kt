/*
 * Runs a hotel booking screen. It reads the booking details from the launching intent, fills the
 * header, dates and room card, and asks the presenter for init data. The presenter's results come
 * back through showBookInit, showChargeInfo, showRemind, showStaticPage and showList. The chosen
 * arrival time, guarantee card, room count and guests live in fields and custom views, and
 * changing them sends new fee or member-card requests to the presenter. The next-step button runs
 * toOrderSubmit, which checks each section in turn, builds the order params and, once confirmed,
 * calls checkHotelBook. onCheckBooking then prompts, blocks or submits, and onSaveOrder routes to
 * payment or to order details.
 */
package com.module.person.melvelin.business.home.hotel

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.base.app.core.R.string
import com.base.app.core.compose.BookingRewardsUiState
import com.base.app.core.compose.BookingRewardsUI
import com.base.app.core.model.entity.hotel.book.BookHotelInfoBean
import com.base.app.core.model.entity.hotel.book.HotelBookDetailsNewEntity
import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.book.HotelMemberCardEntity
import com.base.app.core.model.entity.hotel.book.HotelSaveEntity
import com.base.app.core.model.entity.hotel.number.RoomNumberInfoEntity
import com.base.app.core.model.entity.hotel.other.CreditCardEntity
import com.base.app.core.model.entity.hotel.other.HotelArrivalTimeEntity
import com.base.app.core.model.entity.hotel.other.HotelGuestByRoomEntity
import com.base.app.core.model.entity.hotel.other.HotelRoomDetailsEntity
import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult
import com.base.app.core.model.entity.hotel.price.HotelChargeInfoEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.params.hotel.overseas.IntlHotelBookInitParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelOrderParams
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.banner.RemindBannerAdapter
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.extensions.setComposeContent
import com.custom.util.ClickDebouncer
import com.custom.util.AppGlobals
import com.custom.util.ToastUtils
import com.custom.util.UiUtils
import com.custom.widget.R.color
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.MaskUtils
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.BaseHotelBookPActy
import com.module.person.melvelin.databinding.PActyHotelBookBinding
import com.module.person.melvelin.dialog.home.book.ReasonAlertDialog
import com.module.person.melvelin.dialog.home.hotel.HotelArriveTimePDialog
import com.module.person.melvelin.dialog.home.hotel.HotelGuaranteeCardDialog
import com.module.person.melvelin.dialog.home.hotel.HotelRatePlanDetailsPDialog
import com.module.person.melvelin.dialog.home.hotel.HotelRoomNumberDialog
import com.module.person.melvelin.mvp.presenter.hotel.HotelBookPresenter
import com.youth.banner.Banner
import app.dialog.AlertDialog2
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.hotel.HotelBookView
import app.navigation.AppNavigator
import com.base.app.core.third.router.HsOrderCenter
import app.richtext.ClickableLinkSpan
import app.richtext.TextSpanFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils

/**
 * Builds on the shared hotel booking base with this layout and HotelBookPresenter, and implements
 * HotelBookView so the presenter can call back into the show/on methods below.
 */
@SuppressLint("NotifyDataSetChanged")
class HotelBookPActy : BaseHotelBookPActy<PActyHotelBookBinding, HotelBookPresenter>(R.layout.p_acty_hotel_book), HotelBookView {

    /**
     * Reads the "HotelBookInfo" extra on first access and falls back to an empty entity when the
     * extra is missing. refreshRoomNumberInfo runs once before any other code sees the entity.
     * Being lazy, the intent is read only when first used.
     */
    val bookDetails: HotelBookDetailsNewEntity by lazy {
        val entity = IntentExtras.getObject(intent, "HotelBookInfo", HotelBookDetailsNewEntity::class.java, HotelBookDetailsNewEntity())
        entity.refreshRoomNumberInfo()
        entity
    }

    /**
     * Stays null until showBookInit stores a result. While it is null, the next-step listener
     * returns before validation, so no order can be started.
     */
    private var bookInit: HotelBookNewInitEntity? = null

    /**
     * Set only by showChargeInfo. refreshPriceDetails, the bottom total and the guarantee dialog's
     * description text read it.
     */
    private var chargeInfo: HotelChargeInfoEntity? = null
    /**
     * Starts as the init default and is then replaced by the arrival-time dialog. Its
     * isNeedGuarantee decides whether a card is required, and its value goes into every init, fee
     * and order request.
     */
    private var arrivalTime: HotelArrivalTimeEntity? = null
    /**
     * Kept after the arrival time changes. toOrderSubmit sends it only while the current arrival
     * time needs a guarantee.
     */
    private var selectedCreditCard: CreditCardEntity? = null
    /**
     * Compose state: assigning a new value recomposes the BookingRewardsUI content set up in
     * initEvent.
     */
    private var reward by mutableStateOf(BookingRewardsUiState())

    override fun createBinding(): PActyHotelBookBinding =
        PActyHotelBookBinding.inflate(layoutInflater)

    /**
     * Views from here down are looked up by id through lazyView on first access. They belong to
     * the reminder banner, the hotel/room summary card and the policy tip row.
     */
    private val validContainer by lazyView<LinearLayout>(R.id.ll_remid_container)
    private val mNotIcon by lazyView<ImageView>(R.id.iv_remid_close)
    private val mTips by lazyView<Banner<RemindEntity, RemindBannerAdapter>>(R.id.banner_remid)
    private val hotelInformationContainer by lazyView<LinearLayout>(R.id.ll_hotel_info_container)
    private val roomDetailsContainer by lazyView<LinearLayout>(R.id.ll_hotel_room_details)
    private val roomNameTextView by lazyView<TextView>(R.id.tv_hotel_room_name)
    private val roomInfoTextView by lazyView<TextView>(R.id.tv_hotel_room_info)
    private val tagContainer by lazyView<FlexboxLayout>(R.id.flex_hotel_room_tag_container)
    private val confirmationContainer by lazyView<LinearLayout>(R.id.ll_hotel_room_confirm)
    private val immediateIcon by lazyView<ImageView>(R.id.iv_hotel_room_confirm_immediately)
    private val confirmationTextView by lazyView<TextView>(R.id.tv_hotel_room_confirm_type)
    private val cancellationContainer by lazyView<LinearLayout>(R.id.ll_hotel_room_cancel)
    private val cancellationIcon by lazyView<ImageView>(R.id.iv_hotel_room_cancel_not)
    private val cancellationTextView by lazyView<TextView>(R.id.tv_hotel_room_cancel_type)
    private val policyContainer by lazyView<LinearLayout>(R.id.ll_hotel_tip_container)
    private val policyTextView by lazyView<TextView>(R.id.tv_hotel_tip)

    override fun createPresenter(): HotelBookPresenter = HotelBookPresenter()

    /**
     * The base class gets the same module type that this screen passes to navigation and the
     * special-needs view.
     */
    override fun getBusinessType(): Int = getBookModuleType()

    /** The title is the hotel's name, set in initData; a traveller title changes nothing here. */
    override fun updateTitle() {}


    /**
     * Turns on error display first, then scrolls so the view's top sits `top` pixels below the
     * scroll view's top. For example, v.top 1500 with top 300 scrolls to y 1200. The default
     * offset is AppGlobals.scaleHeight(0.2).
     */
    private fun scrollToView(v: View, top: Int = AppGlobals.scaleHeight(0.2)) {
        initErrorInfo(true)
        mBinding.nsvContainer.smoothScrollTo(0, v.top - top)
    }

    /**
     * Returns 11 when bookDetails.isIntl and 2 otherwise. The arrival-time callback compares it
     * with 2 to decide whether to recalculate fees.
     */
    fun getBookModuleType(): Int {
        if (bookDetails.isIntl) {
            return 11
        }
        return 2
    }

    /**
     * With isCheck true, the guest, guarantee and special-needs sections show their errors. The
     * guarantee error and its bottom line appear only when checking is on, the arrival time needs
     * a guarantee and no card is picked.
     */
    override fun initErrorInfo(isCheck: Boolean) {
        super.initErrorInfo(isCheck)
        mBinding.customGuestSelect.setCheck(isCheck)
        // 需要担保但未选择信用卡时显示提示
        val showGuaranteeError = isCheck && arrivalTime != null && arrivalTime!!.isNeedGuarantee && selectedCreditCard == null
        mBinding.tvErrorHotelGuarantee.isVisible = showGuaranteeError
        mBinding.vGuaranteeBottomLine.isVisible = showGuaranteeError
        mBinding.customSpecialNeeds.setCheck(isCheck)
    }

    /**
     * False until init data arrives, and also when the member card info is missing or flagged not
     * to show.
     */
    override fun shouldSyncCards() = bookInit?.hotelMemberCardInfo != null && bookInit!!.hotelMemberCardInfo!!.isShowHotelMemberCard

    /**
     * The title uses the English name when the app is in English or both names match. Otherwise it
     * uses the Chinese name. The subtitle shows the English name only for international or
     * non-Chinese settings with differing names. For example, Chinese setting, domestic, differing
     * names gives a Chinese title and an empty subtitle.
     */
    override fun initData() {
        val isEN = SettingsStore.isEnglish()
        val sameName = isEN || StringUtils.equalsNullSafe(bookDetails.hotelInfo?.hotelNameCh, bookDetails.hotelInfo?.hotelNameEn)
        mBinding.topBarContainer.setTitle(if (sameName) bookDetails.hotelInfo?.hotelNameEn else bookDetails.hotelInfo?.hotelNameCh)
        mBinding.topBarContainer.setSubTitle(
            if ((bookDetails.isIntl || !SettingsStore.isChinese()) && !sameName)
                bookDetails.hotelInfo?.hotelNameEn
            else ""
        )

        bindHotelInfo(bookDetails.hotelInfo)

        // The init request carries the current room count and the guests already selected, so the
        // first price reflects them.
        val params = IntlHotelBookInitParams(bookDetails)
            .apply {
                this.roomAmount = bookDetails.roomNumber
                setCheckGuests(getSelectedGuests())
            }
        mPresenter.getHotelBookInitInfo(bookDetails, params)
    }


    /**
     * A null result or an empty tip list hides the whole container. Otherwise tips cycle
     * vertically every 6000 ms, tied to this screen's lifecycle.
     */
    override fun showRemind(remindResult: RemindResult?) {
        val remindList = remindResult?.travelTips ?: arrayListOf()
        if (remindList.size > 0) {
            mTips.setAdapter(RemindBannerAdapter(remindList))
            mTips.setOrientation(Banner.VERTICAL)
            mTips.setLoopTime(6000)
            mTips.addBannerLifecycleObserver(this)
            // The clicked item is ignored: any tap opens the dialog with the full tip list,
            // guarded against rapid repeat clicks.
            mTips.setOnBannerListener { data, _ ->
                ClickDebouncer.checkRapidClick {
                    if (remindList.size > 0) {
                        RemindBottomNewDialog(context)
                            .withTitle(ResourceHelper.getAppString(string.AnnouncementInformation))
                            .showReminders(remindList)
                    }
                }
            }
        }
        validContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * A null result leaves the notice text untouched. Each static page whose title appears in the
     * notice gets a clickable colored span on the first occurrence only (indexOf), and the span
     * opens that page's url in a web dialog.
     */
    override fun showStaticPage(result: StaticPageInfoResult?) {
        result?.let {
            mBinding.cbBookNotice.isChecked = it.isChecked
            val bookNotice = SpannableStringBuilder(it.bookNotice)
            for (hintBean in it.staticPageList) {
                if (it.bookNotice.contains(hintBean.title)) {
                    val start = it.bookNotice.indexOf(hintBean.title)
                    val end = start + hintBean.title.length
                    val projectColorSpan = ClickableLinkSpan({
                        if (!ClickDebouncer.isRapidClick()) {
                            HWebViweDialog(context, hintBean.url).build()
                        }
                    }, ContextCompat.getColor(context, color.color_theme_300), ContextCompat.getColor(context, color.transparent))
                    bookNotice.setSpan(projectColorSpan, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            mBinding.tvWarn.text = bookNotice
            mBinding.tvWarn.isVisible = true
            // Without LinkMovementMethod, clicks on the ClickableLinkSpan ranges would not reach
            // the spans.
            mBinding.tvWarn.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The base class applies the result before it is stored. A null result clears bookInit and
     * skips the rest, so submission stays blocked.
     */
    override fun showBookInit(result: HotelBookNewInitEntity?) {
        applyBookInit(result)
        bookInit = result
        result?.let {
            arrivalTime = it.defaultArrivalTime
            mBinding.tvHotelArrivalTime.text = arrivalTime?.name ?: ""
            // The platform guarantee row appears only when guaranteeType is non-empty. The hotel
            // guarantee row depends only on the default arrival time.
            mBinding.llPlatformGuarantee.isVisible = StringUtils.isNotEmpty(it.guaranteeType)
            mBinding.tvPlatformGuarantee.text = it.guaranteeType
            mBinding.llHotelGuarantee.isVisible = arrivalTime != null && arrivalTime!!.isNeedGuarantee

            // Charge info arrives inside the init result, so prices render without a separate fee
            // call.
            showChargeInfo(it.chargeInfo)

            mBinding.customSpecialNeeds.setBookInit(it)

            applyDefaultContact(it.defaultContact)

            val remindList = it.remind?.remindList ?: arrayListOf()
            // The reminder dialog pops up by itself only when the server marks it as prompt and
            // the list is non-empty. Otherwise the same list is reachable only through the policy
            // row below.
            if (it.remind != null && it.remind!!.isPrompt && remindList.size > 0) {
                RemindBottomNewDialog(context)
                    .withTitle(resources.getString(string.RequiredReadingForHotel))
                    .showReminders(StringUtils.copyList(remindList))
            }

            // Reverses the hide done in bindHotelInfo once reminders exist. The row's tap reopens
            // the dialog with the same list.
            policyContainer.isVisible = remindList.size > 0
            policyTextView.text = it.remind?.remindItemStr ?: ""
            policyContainer.setOnClickListener {
                if (remindList.size > 0) {
                    RemindBottomNewDialog(context)
                        .withTitle(resources.getString(string.RequiredReadingForHotel))
                        .showReminders(StringUtils.copyList(remindList))
                }
            }
        }
    }

    /**
     * Keeps only HotelMemberCardEntity items and drops any other type. A null list is passed on as
     * null.
     */
    override fun showList(list: MutableList<Any?>?) {
        mBinding.customHotelMemberCard.setHotelMemberCards(list?.filterIsInstance<HotelMemberCardEntity>()?.toMutableList())
    }

    /**
     * Coupons are reset on the result before it is stored. The reward state is rebuilt from the
     * result's bookingRewards, including when the result is null, and then the price breakdown is
     * redrawn.
     */
    override fun showChargeInfo(result: HotelChargeInfoEntity?) {
        result?.reSetCashCoupons()
        chargeInfo = result

        reward = BookingRewardsUiState().fromSession(result?.bookingRewards)

        refreshPriceDetails()
    }

    /**
     * Rebuilds the price breakdown from scratch each time. Group headers are each followed by
     * their items, with the total appended only when at least one group exists. Any extra items
     * are added after that; tapping one asks the presenter for its rule. The small title then
     * shows the pay-at-store amount.
     */
    fun refreshPriceDetails() {
        val ll = mBinding.bottomPriceDetails.detailsShowContainer()
        ll.removeAllViews()
        if (null != chargeInfo) {
            chargeInfo!!
                .buildPriceGroups(bookDetails.roomNumber, bookDetails.bedTypeAndRoom)
                ?.takeIf { it.size > 0 }?.let { groups ->
                    groups.forEach {
                        ll.addView(HsPriceViewFactory.createPriceGroupView(context, it))
                        if (it.itemList != null && it.itemList.size > 0) {
                            it.itemList.forEach { item ->
                                ll.addView(HsPriceViewFactory.createPriceItemView(context, item))
                            }
                        }
                    }
                    ll.addView(HsPriceViewFactory.createTotalPriceView(context, chargeInfo?.totalPrice ?: 0.0))
                }
            (chargeInfo?.buildLxd() ?: ArrayList())
                .takeIf { it.size > 0 }
                ?.forEach { item ->
                    ll.addView(HsPriceViewFactory.createPriceItemView(context, item) {
                        mPresenter.getLxdRule()
                    })
                }
            // 店内支付信息
            val checkInPayPrice = chargeInfo?.checkInPayInfo?.roomRateInfo?.totalRate ?: 0.0
            val checkInTaxesFees = chargeInfo?.checkInPayInfo?.checkInTaxInfo?.price ?: 0.0
            // Chooses the small title. A room rate above 0 shows the pay-at-store total. Otherwise
            // taxes above 0 show the tax text, plus the local price in parentheses when it is
            // non-empty; for example 25.0 with "EUR 23" appends " (EUR 23)". Otherwise the title
            // is blank.
            if (checkInPayPrice > 0) {
                mBinding.bottomPriceNextStep.setSmallTitle(
                    ResourceHelper.formatResWithString(
                        string.PayAtTheStoreAbout_x,
                        TravelUtils.formatPrice(chargeInfo?.checkInPayInfo?.checkInPayTotalPrice ?: 0.0)
                    )
                )
            } else {
                if (checkInTaxesFees > 0) {
                    val localPrice = chargeInfo?.checkInPayInfo?.checkInTaxInfo?.localPrice ?: ""
                    mBinding.bottomPriceNextStep.setSmallTitle(
                        StringUtils.concatNonEmpty(
                            ResourceHelper.formatResWithString(
                                string.PayAtTheStoreTaxesFees_x,
                                TravelUtils.formatPrice(checkInTaxesFees)
                            ),
                            if (StringUtils.isNotEmpty(localPrice)) " ($localPrice)" else ""
                        )
                    )
                } else {
                    mBinding.bottomPriceNextStep.setSmallTitle("")
                }
            }
        }

        // These lines run even without charge info, so the total then reads 0.0. resetDetails
        // refreshes the collapsible panel after its content changed.
        mBinding.bottomPriceNextStep.setButton(ResourceHelper.getAppString(string.GoToPay))
        mBinding.bottomPriceNextStep.setTotalPrice(chargeInfo?.onlinePayInfo?.actualTotalPrice ?: 0.0)
        mBinding.bottomPriceDetails.resetDetails()
    }

    override fun initEvent() {
        super.initEvent()
        // The guest selector gets the scroll view.
        mBinding.customGuestSelect.setScrollView(mBinding.nsvContainer)

        mBinding.llHotelDetails.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                val url =
                    TravelUtils.buildHotelDetailUrl(bookDetails.isIntl, bookDetails.hotelID, bookDetails.cityID, bookDetails.searchKey)
                AppNavigator.openWebWithTitle(url, ResourceHelper.getAppString(string.HotelDetails))
            }
        }

        // The hotel info card and the reminder banner start hidden. bindHotelInfo and showRemind
        // decide their visibility. The close icon only hides the banner for this screen.
        hotelInformationContainer.isVisible = false
        validContainer.isVisible = false
        mNotIcon.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                validContainer.isVisible = false
            }
        }

        // Sets up the guest rooms in the base class from the entity's room count, max occupancy
        // and people count.
        updateRooms(bookDetails.roomNumber, bookDetails.maxOccupancy, bookDetails.peopleNumber)

        // 国内酒店可以选择房间数量
        mBinding.cvRoomCount.isVisible = !bookDetails.isIntl
        mBinding.cvRoomCount.setRange(1, 10)
        mBinding.cvRoomCount.setListener {
            changeRoomNumber(it)
        }
        mBinding.cvRoomCount.setSelectListener {
            ClickDebouncer.checkRapidClick {
                HotelRoomNumberDialog(context) {
                    mBinding.cvRoomCount.setNumber(it)
                }.showRoomPicker(bookDetails.roomNumber, 10)
            }
        }

        // Room and people rows show only for international bookings, opposite to the room counter.
        mBinding.llHotelRoomNumber.isVisible = bookDetails.isIntl
        mBinding.llHotelPeopleNumber.isVisible = bookDetails.isIntl

        mBinding.tvHotelArrivalTime.text = ""
        // Picking an arrival time updates the text and the guarantee row. When getBookModuleType()
        // is 2, it also recalculates fees, because the arrival time is part of the fee params.
        mBinding.llHotelArrivalTime.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                HotelArriveTimePDialog(context) { arrivalTimeEntity ->
                    arrivalTime = arrivalTimeEntity
                    mBinding.tvHotelArrivalTime.text = arrivalTime?.name
                    mBinding.llHotelGuarantee.isVisible = arrivalTime?.isNeedGuarantee ?: false
                    if (getBookModuleType() == 2) {
                        updateCheckGuests()
                    }
                }.setSelectedArrival(arrivalTime).showWithData(bookInit?.hotelArrivalTimes)

            }
        }

        // 默认情况下隐藏担保信息
        mBinding.llPlatformGuarantee.isVisible = false
        // Guarantee rows and errors stay hidden until init data or an arrival time turns them on.
        // The error text and the hint share one formatted message.
        mBinding.llHotelGuarantee.isVisible = false
        mBinding.tvErrorHotelGuarantee.isVisible = false
        mBinding.vGuaranteeBottomLine.isVisible = false
        mBinding.tvErrorHotelGuarantee.text =
            ResourceHelper.formatResWithString(string.PleaseFill_x, ResourceHelper.getAppString(string.CreditGuarantee))
        mBinding.tvHotelGuarantee.hint =
            ResourceHelper.formatResWithString(string.PleaseFill_x, ResourceHelper.getAppString(string.CreditGuarantee))
        // Opens the card dialog with the init card info and the guarantee description. The picked
        // card number is shown masked, and initErrorInfo() re-runs so the error can clear once a
        // card is set.
        mBinding.llHotelGuarantee.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                HotelGuaranteeCardDialog(context) { creditCardEntity ->
                    selectedCreditCard = creditCardEntity
                    mBinding.tvHotelGuarantee.text = MaskUtils.maskText(selectedCreditCard?.cardNumberShow)
                    initErrorInfo()
                }.withGuaranteeInfo(bookInit?.guaranteeCreditCardInfo)
                    .withGuaranteeText(chargeInfo?.guaranteeInfo?.guaranteeDesc)
                    .showWithCardInfo(selectedCreditCard)
            }
        }

        // 特殊要求
        val cellInfos = ArrayList<BookCellInfoEntity>()
        // Special needs use a single cell. The view is bound with the module type before it
        // receives the cell list.
        val cellInfoSpecial = BookCellInfoEntity(19)
        cellInfoSpecial.title = UiUtils.getStringOrEmpty(string.HotelSpecialNeeds)
        cellInfoSpecial.fieldType = 1
        cellInfos.add(cellInfoSpecial)
        mBinding.customSpecialNeeds.bind(context, getBookModuleType())
        mBinding.customSpecialNeeds.setCellInfos(cellInfos)

        // 预订奖励信息
        mBinding.composeBookingRewards.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        mBinding.composeBookingRewards.setComposeContent {
            BookingRewardsUI(reward, onAction = { mPresenter.getLxdRule() })
        }

        // 预定协议选中
        mBinding.llBookNoticeContainer.setOnClickListener { mBinding.cbBookNotice.isChecked = mBinding.cbBookNotice.isChecked.not() }

        // The price details panel is linked to the next-step bar.
        mBinding.bottomPriceDetails.isVisible = true
        mBinding.bottomPriceDetails.setBottomDetailsView(mBinding.bottomPriceNextStep)
        mBinding.bottomPriceNextStep.isVisible = true
        mBinding.bottomPriceNextStep.setCurrencySymbol(AppPreferences.getCurrencySymbol())
        // Collapses the details panel first, then stops if init data has not arrived. Otherwise it
        // hides the keyboard and starts validation.
        mBinding.bottomPriceNextStep.setNextStepListener {
            mBinding.bottomPriceDetails.toggleDetails(true)
            if (bookInit == null) return@setNextStepListener
            hideKeyboard()
            toOrderSubmit()
        }
    }

    /**
     * Checks run in order: guests, guarantee card, special needs, member card, contact and
     * agreement. The first failure scrolls to its section and returns. For guests, special needs,
     * member card and contact, a true result means the section failed.
     */
    private fun toOrderSubmit() {
        val bedInfos = bookInit?.bedInfos ?: ArrayList()
        val guests = getSelectedGuests()
        if (mBinding.customGuestSelect.validateSelection(bookDetails.peopleNumber)) {
            initErrorInfo(true)
            return
        }

        if (arrivalTime != null && arrivalTime!!.isNeedGuarantee
            && selectedCreditCard == null
        ) {
            val top = mBinding.llHotelGuarantee
            scrollToView(top)
            ToastUtils.showText(ResourceHelper.formatResWithString(string.PleaseFill_x, ResourceHelper.getAppString(string.CreditGuarantee)))
            return
        }

        if (mBinding.customSpecialNeeds.isIncomplete()) {
            val top = mBinding.customSpecialNeeds
            scrollToView(top)
            return
        }

        if (mBinding.customHotelMemberCard.isIncomplete()) {
            val top = mBinding.customHotelMemberCard
            scrollToView(top)
            return
        }

        if (mBinding.customContactSelect.check()) {
            val top = mBinding.llContactSelect
            scrollToView(top)
            return
        }

        if (!mBinding.cbBookNotice.isChecked) {
            val top = mBinding.llBookNoticeContainer
            scrollToView(top)
            ToastUtils.showResource(string.PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions)
            return
        }

        // The arrival time value is null when none is chosen. The credit card is attached only
        // when the arrival time needs a guarantee, so a card picked for an earlier time is
        // dropped.
        val params = IntlHotelOrderParams(bookDetails, ArrayList())
            .apply {
                this.searchKey = bookDetails.searchKey
                setGuests(guests)
                this.contacts = mBinding.customContactSelect.selectContactList
                this.arrivalTime = if (null == this@HotelBookPActy.arrivalTime) null else this@HotelBookPActy.arrivalTime!!.value
                this.bedID = mBinding.customSpecialNeeds.bedID
                this.specificRequirements = mBinding.customSpecialNeeds.getSpecialNeeds()
                this.creditCard = if (this@HotelBookPActy.arrivalTime != null && this@HotelBookPActy.arrivalTime!!.isNeedGuarantee) {
                    this@HotelBookPActy.selectedCreditCard
                } else null
                this.hotelMemberCard = mBinding.customHotelMemberCard.getHotelMemberCardInfo()
            }

        // The init params reuse the same guests and arrival value as the order, and are sent along
        // with them to the check call.
        val initParams = IntlHotelBookInitParams(bookDetails)
            .apply {
                setCheckGuests(guests)
                this.arrivalTime = params.arrivalTime
            }

        // Nothing is sent until the user confirms in the dialog's left button.
        AlertDialog2(context, string.AreYouSureToSubmitYourOrder)
            .setLeftCallback {
                mPresenter.checkHotelBook(bookDetails, params, initParams)
            }.build()
    }

    /**
     * A result of 1 shows the joined check messages, left-aligned when there are several lines,
     * and submits on confirmation. A result of 2 shows a reason dialog and does not submit. Any
     * other value, including a missing result read as 0, submits at once. The parameter shadows
     * the bookDetails field.
     */
    override fun onCheckBooking(bookDetails: IntlHotelOrderParams?, checkBookResult: CheckBookingResult?) {
        val result = checkBookResult?.CommonCheckResult ?: 0
        val list = checkBookResult?.buildCommonCheckContentList() ?: ArrayList()
        when (result) {
            1 -> {
                AlertDialog2(context, StringUtils.joinLinesNonEmpty(list.toMutableList()))
                    .setLeftCallback {
                        submitWithPayType(bookDetails, checkBookResult)
                    }
                    .setContentGravity(if (list.size > 1) Gravity.LEFT else Gravity.CENTER)
                    .build()
            }
            2 -> {
                ReasonAlertDialog(context).setItems(list.toMutableList()).show()
            }
            else -> {
                submitWithPayType(bookDetails, checkBookResult)
            }
        }
    }

    /**
     * Returns whether the background was visible before the details panel is collapsed; the panel
     * is collapsed in both cases.
     */
    fun validateBeforeSubmit(): Boolean {
        val flag = !mBinding.bottomPriceDetails.isBackgroundHidden()
        mBinding.bottomPriceDetails.toggleDetails(true)
        return flag
    }

    /**
     * The default pay type from the check result is set on the order params when they are
     * non-null. The presenter then gets the screen's own booking entity via this.bookDetails, not
     * the shadowing parameter.
     */
    fun submitWithPayType(bookDetails: IntlHotelOrderParams?, checkBookResult: CheckBookingResult?) {
        bookDetails?.setPayTypeInfo(checkBookResult?.getDefaultPayType())
        mPresenter.submitOrder(this.bookDetails, bookDetails)
    }

    override fun onGuestsUpdated(guests: List<HotelGuestByRoomEntity>?) {
        updateGuestsByRoom(guests)
    }

    /**
     * Requests member cards using guests grouped by room. The arrival value is "" when no time is
     * chosen, unlike the null used for order params.
     */
    fun updateGuestsByRoom(guestByRoomList: List<HotelGuestByRoomEntity>?) {
        val params = IntlHotelBookInitParams(bookDetails)
        params.roomAmount = bookDetails.roomNumber
        params.setCheckGuestByRooms(guestByRoomList)
        params.arrivalTime = arrivalTime?.value ?: ""
        mPresenter.getHotelMemberCards(bookDetails, params)
    }

    /**
     * Recalculates fees with the currently selected guests. guestByRoomList is only passed through
     * to the presenter and defaults to null.
     */
    fun updateCheckGuests(guestByRoomList: List<Any>? = null) {
        val params = IntlHotelBookInitParams(bookDetails)
        params.roomAmount = bookDetails.roomNumber
        params.setCheckGuests(getSelectedGuests())
        params.arrivalTime = arrivalTime?.value ?: ""
        mPresenter.reCalculateFee(bookDetails, params, guestByRoomList)
    }

    /**
     * A payPrice above 0.0 opens the pay center for the order. A zero or missing price, including
     * a null result, opens order details. The stack is closed in both cases.
     */
    override fun onSaveOrder(params: IntlHotelOrderParams?, saveResult: HotelSaveEntity?) {
        if (saveResult?.payPrice ?: 0.0 > 0.0) {
            AppNavigator.openPayCenterWithOrder(getBookModuleType(), saveResult?.orderID, 0)
        } else {
            HsOrderCenter.HSP.toOrderDetails(getBookModuleType(), saveResult?.orderID)
        }
        finishOrder()
    }

    /**
     * Closes every activity except the main one, records the "HotelOrder" event, then finishes
     * this screen.
     */
    private fun finishOrder() {
        ActivityStack.getInstance().finishAllExceptMain(context)
        EventTracker.trackEvent(context, "HotelOrder")
        finish()
    }

    /**
     * Does nothing when the count is unchanged. For example, going from 1 to 3 rooms rewrites
     * roomNumberInfo with the max occupancy and child count, refreshes the room text, resizes the
     * base guest rooms and recalculates fees.
     */
    fun changeRoomNumber(roomNumber: Int, childNumber: Int = 0) {
        if (bookDetails.roomNumber != roomNumber) {
            bookDetails.roomNumberInfo.setNumberData(roomNumber, bookDetails.maxOccupancy, childNumber)
            showRoomInfo(bookDetails.roomNumberInfo)
            updateRooms(bookDetails.roomNumber, bookDetails.maxOccupancy, bookDetails.peopleNumber)
            updateCheckGuests()
        }
    }

    /**
     * The card is visible only when hotelID is non-empty. Room info text has its "|" separators
     * painted grey, and tags are rebuilt from scratch.
     */
    fun bindHotelInfo(hotelInfo: BookHotelInfoBean?) {
        hotelInformationContainer.isVisible = StringUtils.isNotEmpty(hotelInfo?.hotelID)
        roomNameTextView.text = hotelInfo?.ratePlanName
        TextSpanFactory.newBuilder(hotelInfo?.roomInfo)
            .applyColorId("|", ColorTokens.getGreyLight())
            .applyTo(roomInfoTextView)

        tagContainer.removeAllViews()
        hotelInfo?.tags?.forEach {
            tagContainer.addView(HsPriceViewFactory.createHotelTagView(context, it))
        }

        // confirmType 1 shows the icon and green text, and cancelType 2 shows the icon and red
        // text. Each row is visible only when its title text is non-empty.
        val immediateConfirmation = hotelInfo?.confirmRule?.confirmType == 1
        confirmationContainer.isVisible = StringUtils.isNotEmpty(hotelInfo?.confirmRule?.confirmTypeName)
        immediateIcon.isVisible = immediateConfirmation
        confirmationTextView.text = hotelInfo?.confirmRule?.confirmTypeName
        confirmationTextView.setTextColor(ContextCompat.getColor(context, if (immediateConfirmation) color.color_green_300 else color.color_text_0))

        val nonRefundable = hotelInfo?.cancelPolicy?.cancelType == 2
        cancellationContainer.isVisible = StringUtils.isNotEmpty(hotelInfo?.cancelPolicy?.cancelRuleTitle)
        cancellationIcon.isVisible = nonRefundable
        cancellationTextView.text = hotelInfo?.cancelPolicy?.cancelRuleTitle
        cancellationTextView.setTextColor(ContextCompat.getColor(context, if (nonRefundable) color.color_red_300 else color.color_text_0))

        // Hidden here, then shown again by showBookInit when reminders exist.
        policyContainer.isVisible = false
        roomDetailsContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                HotelRatePlanDetailsPDialog(context)
                    .setRoomDetails(HotelRoomDetailsEntity(bookDetails))
                    .showDialog()
            }
        }

        // The check-in date is formatted with the intl flag and the check-out date with a fixed
        // pattern. Each is followed by its greeting in a smaller, colored style at 12sp.
        val intl = bookDetails.isIntl
        val roomStart = bookDetails.getCheckInDate()
        val roomEnd = bookDetails.getCheckOutDate()
        val startDateStr = CheckInTimes.formatChineseDate(roomStart, intl)
        val startWeek = CheckInTimes.getGreeting(true, roomStart, intl)
        val endWeek = CheckInTimes.getGreeting(false, roomEnd, intl)
        TextSpanFactory.newBuilder()
            .appendText(startDateStr)
            .appendText(startWeek).applyColor(startWeek, ContextCompat.getColor(context, color.color_hs_100))
            .applyAbsoluteSize(startWeek, DensityUtils.spToPx(12F))
            .appendText(" - ")
            .appendText(DateHelper.formatLocalized(roomEnd, "MM月dd日"))
            .appendText(endWeek).applyColor(endWeek, ContextCompat.getColor(context, color.color_hs_100))
            .applyAbsoluteSize(endWeek, DensityUtils.spToPx(12F))
            .applyTo(mBinding.tvHotelCheckDate)

        // 房晚
        mBinding.tvHotelNight.text = ResourceHelper.formatResWithString(string.TotalNights_1, bookDetails.nights.toString())

        // 房间数 （房间数量信息）
        showRoomInfo(bookDetails.roomNumberInfo)
    }

    /**
     * The counter is set from bookDetails.roomNumber, not from the argument. When there are
     * children, the age list follows the counts in smaller colored text; otherwise only the adult
     * count is shown.
     */
    fun showRoomInfo(roomNumberInfo: RoomNumberInfoEntity) {
        mBinding.cvRoomCount.setNumber(bookDetails.roomNumber)
        mBinding.tvHotelRoomNumber.text = ResourceHelper.formatResWithString(string.Room_x, roomNumberInfo.roomNumber.toString())
        if (roomNumberInfo.childNumber > 0) {
            val childAgeListStr = roomNumberInfo.childAgeListStr
            TextSpanFactory.newBuilder().appendText(
                ResourceHelper.formatResWithTwoStrings(
                    string.Adults_Children_x_x,
                    roomNumberInfo.adultNumber.toString(), roomNumberInfo.childNumber.toString()
                )
            )
                .appendText(childAgeListStr)
                .applyColor(childAgeListStr, ContextCompat.getColor(context, color.color_hs_100))
                .applyAbsoluteSize(childAgeListStr, DensityUtils.spToPx(12F))
                .applyTo(mBinding.tvHotelRoomPeople)
        } else {
            mBinding.tvHotelRoomPeople.text = ResourceHelper.formatResWithString(string.Adults_1_x, roomNumberInfo.adultNumber.toString())
        }
    }

    /**
     * Rapid repeat clicks are ignored; otherwise the only effect is hiding the keyboard.
     */
    override fun onClick(view: View) {
        if (ClickDebouncer.isRapidClick()) return
        hideKeyboard()
    }
}
