/*
 * Runs the hotel booking form: it reads the chosen room from the intent, shows hotel and stay
 * details, collects guest, arrival, guarantee, coupon and approval input, and submits the order
 * through the presenter. initData asks for init data, and getHotelBookInitSuccess stores bookInit,
 * sets the default arrival time and passes the bundled charge info to reCalculateFeeSuccess, which
 * also takes later recalculated fees. Submission goes submitOrder, checkHotelBook,
 * checkHotelBookSuccess, handleBookCheck, goPayment, checkReservationPassword, then
 * presenter.submitOrder and submitOrderSuccess; a dialog can stop or resume the chain at each
 * step. The fields bookInit, chargeInfo, arrivalTime, creditCard and useCoupons, plus two Compose
 * states, are shared by these steps.
 */
package com.module.unit.melvelin.business.home.hotel

import android.annotation.SuppressLint
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import com.module.unit.melvelin.mvp.contract.hotel.HotelBookNewContract
import com.base.app.core.compose.BookingRewardItem
import com.base.app.core.compose.BookingRewardsUiState
import com.base.app.core.compose.BookingRewardsUI
import com.base.app.core.model.entity.flight.domestic.HintEntity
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
import com.base.app.core.model.entity.hotel.other.HotelTagDto
import com.base.app.core.model.entity.hotel.other.StaticPageInfoResult
import com.base.app.core.model.entity.hotel.price.HotelChargeInfoEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.model.entity.other.PayTypeEntity
import com.base.app.core.model.entity.rank.CheckBookingResult
import com.base.app.core.model.entity.remind.RemindEntity
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.entity.user.ProductTagEntity
import com.base.app.core.model.entity.vetting.CheckVettingResult
import com.base.app.core.model.entity.vetting.VettingTemplateBean
import com.base.app.core.model.entity.voucher.VoucherEntity
import com.base.app.core.model.manage.PermissionsManage
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.hotel.HotelVoucherParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelBookInitParams
import com.base.app.core.model.params.hotel.overseas.IntlHotelOrderParams
import com.base.app.core.util.HsPriceViewFactory
import com.base.app.core.util.HsUtil
import com.base.app.core.util.TravelUtils
import com.base.app.core.util.banner.RemindBannerAdapter
import com.base.app.core.widget.dialog.ProductExplainDialog
import com.base.app.core.widget.dialog.RemindBottomNewDialog
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.extensions.setComposeContent
import com.custom.util.AppGlobals
import com.custom.util.ClickDebouncer
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.custom.util.StringUtils
import com.custom.util.ToastUtils
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.EventTracker
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.SettingsStore
import com.lib.app.core.tool.MaskUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.BaseHotelBookActivity
import com.module.unit.melvelin.business.home.hotel.ui.component.HotelInfoActions
import com.module.unit.melvelin.business.home.hotel.ui.component.HotelInfoUiState
import com.module.unit.melvelin.business.home.hotel.ui.component.BookHotelInfoUI
import com.module.unit.melvelin.databinding.ActyHotelBookNewBinding
import com.module.unit.melvelin.dialog.home.book.PaymentItemDialog
import com.module.unit.melvelin.dialog.home.book.ReasonAlertDialog
import com.module.unit.melvelin.dialog.home.book.ScheduleConflictDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelArriveTimeNewDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelGuaranteeDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelRatePlanDetailsNewDialog
import com.module.unit.melvelin.dialog.home.hotel.HotelRoomNumberDialog
import com.module.unit.melvelin.dialog.home.hotel.VoucherListDialog
import com.module.unit.melvelin.dialog.vetting.VettingTemplateDialog
import com.module.unit.melvelin.mvp.presenter.hotel.HotelBookNewPresenter
import com.youth.banner.Banner
import app.dialog.AlertDialog2
import app.navigation.AppNavigator
import app.richtext.ClickableLinkSpan
import app.richtext.TextSpanFactory
import app.theme.ComposeColors
import app.checkin.CheckInTimes
import app.checkin.DateHelper
import app.util.DensityUtils
import app.util.ResourceHelper
import app.util.StringUtils as StringHelper
import router.OaNavigator
import router.OrderNavigator

/**
 * 新版酒店预订页（已接入 Compose 主信息区）。
 */
@SuppressLint("NotifyDataSetChanged")
class HotelBookNewActivity : BaseHotelBookActivity<ActyHotelBookNewBinding, HotelBookNewPresenter>(R.layout.acty_hotel_book_new), HotelBookNewContract.View {
    /**
     * Init data from the presenter, null until getHotelBookInitSuccess runs; onNextStepClick
     * refuses to submit while it is null, and remind, arrival-time and member-card lookups fall
     * back to empty or absent values.
     */
    private var bookInit: HotelBookNewInitEntity? = null
    /**
     * Latest fee breakdown, replaced on every reCalculateFeeSuccess; refreshBookingState,
     * showVoucherDialog and showGuaranteeDialog all read this field, so they always reflect the
     * most recent calculation.
     */
    private var chargeInfo: HotelChargeInfoEntity? = null
    /**
     * Chosen arrival slot; its isNeedGuarantee flag decides whether the credit-card row is shown,
     * whether submit demands a card, and whether the card is sent with the order.
     */
    private var arrivalTime: HotelArrivalTimeEntity? = null
    /**
     * Guarantee card picked in HotelGuaranteeDialog; it stays set when the arrival time changes,
     * but submitOrder only sends it while the current arrival time needs a guarantee.
     */
    private var creditCard: CreditCardEntity? = null

    /**
     * Compose state read inside the hotel-info composition, so replacing its value with a copy
     * redraws BookHotelInfoUI; buildHotelTags fills tags and room info, and
     * getHotelBookInitSuccess later adds the tip.
     */
    private val hotelInfoState = mutableStateOf(HotelInfoUiState())
    /**
     * Compose state behind the rewards section; reCalculateFeeSuccess rebuilds it from the booking
     * rewards and the voucher row on each fee result.
     */
    private val rewardsState = mutableStateOf(BookingRewardsUiState())

    /**
     * Remind views are looked up by id on first access; the container starts hidden in initEvent
     * and is shown only when showRemindResult gets at least one tip.
     */
    private val remindContainer by lazyView<LinearLayout>(R.id.ll_remid_container)
    private val remindBanner by lazyView<Banner<RemindEntity, RemindBannerAdapter>>(R.id.banner_remid)
    private val remindCloseIcon by lazyView<ImageView>(R.id.iv_remid_close)

    /**
     * Built once on first access from the "HotelBookInfo" intent extra, falling back to an empty
     * entity, and refreshRoomNumberInfo runs on it before any reader sees it; later room-count
     * changes mutate this same object.
     */
    private val bookDetails by lazy {
        val hotelInfo = IntentExtras.getObject(intent, "HotelBookInfo", HotelBookDetailsNewEntity::class.java, HotelBookDetailsNewEntity())
        hotelInfo.refreshRoomNumberInfo()
        hotelInfo
    }

    /**
     * Coupons sent with every fee and order request; a user selection is sent first, then
     * overwritten by the list the server returns in reCalculateFeeSuccess, so the screen keeps
     * what the server actually applied.
     */
    private var useCoupons: List<VoucherEntity> = arrayListOf()

    private fun getRewardsState() = rewardsState.value

    /**
     * Public accessors for the hotel-info state; reading the value inside the composition lambda
     * in initEvent is what subscribes the UI to later changes.
     */
    fun getHotelInfoState(): HotelInfoUiState = hotelInfoState.value

    fun setHotelInfoState(state: HotelInfoUiState) {
        hotelInfoState.value = state
    }

    /**
     * Passed to startPasswordFlow as its cancel path, so an abandoned password prompt leaves no
     * stale password on the order params.
     */
    private fun clearReservationPassword(params: IntlHotelOrderParams?) {
        params?.setReservationPassword(null)
    }

    /**
     * Coupon changes alter the price, so the new list is stored and a fee recalculation is
     * requested with it.
     */
    private fun onCouponsSelected(list: List<VoucherEntity>) {
        useCoupons = list
        refreshGuests()
    }

    private fun showRatePlanDetails() {
        HotelRatePlanDetailsNewDialog(this)
            .setRoomDetails(HotelRoomDetailsEntity(bookDetails))
            .showDialog(bookDetails.getTravelType())
    }

    /**
     * The required-reading sheet opens only when the init remind list has entries; before init
     * arrives, or with an empty list, the tap does nothing, and a copy of the list is handed to
     * the dialog.
     */
    private fun showRequiredReading(view: ComposeView) {
        val remindList = bookInit?.getRemind()?.getRemindList() ?: arrayListOf<RemindEntity>()
        if (remindList.size > 0) {
            RemindBottomNewDialog(this).withTitle(view.resources.getString(com.base.app.core.R.string.RequiredReadingForHotel)).showReminders(StringHelper.copyList(remindList))
        }
    }

    /**
     * A tag with a description always opens the explanation dialog. Without one, types 3 and 4
     * open the rate plan dialog focused on that type, and any other tag does nothing. Example: a
     * cancel-policy tag built with type 4 and no desc opens HotelRatePlanDetailsNewDialog with
     * ratePlanType 4.
     */
    private fun onHotelTagClick(tag: HotelTagDto) {
        if (StringUtils.hasText(tag.desc)) {
            ProductExplainDialog(this).showProductTag(ProductTagEntity(tag.name, tag.desc))
        } else if (tag.tagType == 3 || tag.tagType == 4) {
            HotelRatePlanDetailsNewDialog(this, ratePlanType = tag.tagType)
                .setRoomDetails(HotelRoomDetailsEntity(bookDetails))
                .showDialog(bookDetails.getTravelType())
        }
    }

    /**
     * The dialog writes only to the cvRoomCount stepper; bookDetails itself is updated in
     * onRoomNumberChanged, the stepper's change listener set in initEvent, and the cap is the same
     * maxRoomCount the stepper uses.
     */
    private fun showRoomNumberDialog(maxRoomCount: Int) {
        HotelRoomNumberDialog(context) { binding.cvRoomCount.setNumber(it) }
            .display(bookDetails.getRoomNumber(), maxRoomCount)
    }

    /**
     * The dialog opens preselected on the current arrival time, with options from bookInit, which
     * are null before init data arrives.
     */
    private fun showArrivalTimeDialog() {
        val dialog = HotelArriveTimeNewDialog(context) { onArrivalTimeSelected(it) }.setSelectedTime(arrivalTime)
        dialog.showWithData(bookInit?.getHotelArrivalTimes())
    }

    /**
     * A null entity clears the label and hides the guarantee row. The arrival time is part of the
     * fee request, so the price is recalculated after every pick.
     */
    private fun onArrivalTimeSelected(entity: HotelArrivalTimeEntity?) {
        arrivalTime = entity
        binding.includeArrivalGuarantee.hotelArrivalTimeText.text = entity?.getName()
        binding.includeArrivalGuarantee.hotelGuaranteeLayout.visibility = if (entity?.isNeedGuarantee() == true) View.VISIBLE else View.GONE
        refreshGuests()
    }

    private fun openHotelDetails() {
        // The URL is built from the intl flag, hotel id, city id and search key of the current
        // booking, and opens in the app's web page screen.
        val url = TravelUtils.buildHotelDetailUrl(bookDetails.isIntl(), bookDetails.getHotelID(), bookDetails.getCityID(), bookDetails.getSearchKey())
        AppNavigator.openWebPage(url, ResourceHelper.getStr(com.base.app.core.R.string.HotelDetails))
    }

    private fun showGuaranteeDialog() {
        // The dialog is seeded with card brand icons from bookInit, the guarantee text from the
        // current charge info and the card picked earlier, so reopening it shows the prior choice.
        HotelGuaranteeDialog(context) { onCreditCardSelected(it) }
            .setCardIcons(bookInit?.getCreditCardOrgins())
            .setGuaranteeText(chargeInfo?.getGuaranteeInfo()?.getGuaranteeDesc())
            .showWithCard(creditCard)
    }

    private fun onCreditCardSelected(entity: CreditCardEntity?) {
        creditCard = entity
        // Only a masked card number is displayed; the check state is then re-applied so the
        // missing-card error row can reflect the new card.
        binding.includeArrivalGuarantee.hotelGuaranteeText.text = MaskUtils.maskText(entity?.getCardNumberShow())
        applyCheckState()
    }

    @Composable
    private fun renderRewardsView() {
        // Both the item click and the refresh action of the rewards UI route back into this
        // activity.
        BookingRewardsUI(getRewardsState(), ::onRewardItemClick, ::onRewardsRefresh)
    }

    private fun onRewardItemClick(item: BookingRewardItem) {
        // Type 1 is the voucher row built in reCalculateFeeSuccess; other reward items have no
        // click action here.
        if (item.type == 1) {
            showVoucherDialog()
        }
    }

    private fun onRewardsRefresh() {
        presenter.loadLxdRule()
    }

    /**
     * Tapping anywhere in the notice container flips the agreement checkbox, which submitOrder
     * requires to be checked.
     */
    private fun onAgreeCheckClick(view: View) {
        binding.cbBookNotice.isChecked = !binding.cbBookNotice.isChecked
    }

    private fun onNextStepClick(view: View) {
        // The price-details toggle runs before the null check, so the panel responds even when
        // init data is missing; submission itself needs bookInit.
        binding.bottomPriceDetails.toggleDetails(true)
        if (bookInit == null) {
            return
        }
        hideKeyboard()
        submitOrder()
    }

    /**
     * Tags are ordered as the server tags first, then the confirmation tag, then the cancel-policy
     * tag. Server tags of type 1 are red-tinted and all others blue-toned.
     */
    private fun buildHotelTags(hotelInfo: BookHotelInfoBean?) {
        val tags = arrayListOf<HotelTagDto>()

        hotelInfo?.getTags()?.let { items ->
            for (tag in items) {
                val color = if (tag.getTagType() == 1) ComposeColors.redPale else ComposeColors.blueStone
                tags.add(HotelTagDto(tagType = tag.getTagType(), name = tag.getName(), desc = tag.getDesc(), color = color))
            }
        }

        // The confirmation tag is added only for a non-empty confirm type name; the value 3 here
        // and 4 below are the same numbers onHotelTagClick tests tagType against.
        val confirmTypeName = hotelInfo?.getConfirmRule()?.getConfirmTypeName() ?: ""
        if (StringUtils.hasText(confirmTypeName)) {
            tags.add(
                HotelTagDto(
                    com.base.app.core.R.mipmap.icon_tag_1,
                    3,
                    confirmTypeName
                )
            )
        }

        val cancelRuleTitle = hotelInfo?.getCancelPolicy()?.getCancelRuleTitle() ?: ""
        // Cancel type 2 switches the cancel tag to icon_tag_3 with the yellow color; every other
        // cancel type uses icon_tag_2 and blue.
        val nonRefundable = hotelInfo?.getCancelPolicy()?.getCancelType() == 2
        if (StringUtils.hasText(cancelRuleTitle)) {
            tags.add(
                HotelTagDto(
                    if (nonRefundable) com.base.app.core.R.mipmap.icon_tag_3 else com.base.app.core.R.mipmap.icon_tag_2,
                    4,
                    cancelRuleTitle,
                    color = if (nonRefundable) ComposeColors.yellowMuted else ComposeColors.blueStone
                )
            )
        }

        // The info block is visible only when the hotel has an id; the tip is hidden here and
        // switched on later by getHotelBookInitSuccess when remind items exist.
        setHotelInfoState(
            getHotelInfoState().copy(
                isVisible = StringHelper.isNotEmpty(hotelInfo?.getHotelID()),
                roomInfo = hotelInfo?.buildRoomInfo()?.orEmpty().orEmpty(),
                tags = tags,
                isTipVisible = false
            )
        )

        val intl = bookDetails.isIntl()
        val checkInDate = bookDetails.getCheckInDate()
        val checkOutDate = bookDetails.getCheckOutDate()
        // The start and end greeting fragments are styled separately: each is colored with
        // color_hs_100 and set to 12sp after being appended. The check-in date uses
        // CheckInTimes.formatChineseDate while the check-out date uses the "MM月dd日" pattern.
        val startText = CheckInTimes.getGreeting(true, checkInDate, intl)
        val endText = CheckInTimes.getGreeting(false, checkOutDate, intl)
        TextSpanFactory.newBuilder()
            .appendText(CheckInTimes.formatChineseDate(checkInDate, intl))
            .appendText(startText)
            .applyColor(startText, ContextCompat.getColor(context, com.custom.widget.R.color.color_hs_100))
            .applyAbsoluteSize(startText, DensityUtils.spToPx(12f))
            .appendText(" - ")
            .appendText(DateHelper.formatLocalized(checkOutDate, "MM月dd日"))
            .appendText(endText)
            .applyColor(endText, ContextCompat.getColor(context, com.custom.widget.R.color.color_hs_100))
            .applyAbsoluteSize(endText, DensityUtils.spToPx(12f))
            .applyTo(binding.tvHotelCheckDate)
        // Night count comes from bookDetails, for example 3 nights filling TotalNights_1 with "3".
        binding.tvHotelNight.text = ResourceHelper.formatResWithString(com.base.app.core.R.string.TotalNights_1, bookDetails.getNights().toString())

        // Room and guest texts are drawn from the room info already on bookDetails.
        updateRoomNumberInfo(bookDetails.getRoomNumberInfo())
    }

    /**
     * Checks run top to bottom and the first failing one scrolls to its section and returns, so
     * only one problem is reported per tap. Each check call below returns true when its section
     * needs attention.
     */
    private fun submitOrder() {
        // A traveler problem marks all sections as checked so their error states become visible,
        // without scrolling.
        if (binding.customGuestSelect.checkTraveler(bookDetails.getPeopleNumber())) {
            applyCheckState(true)
            return
        }

        // A guarantee-required arrival time with no card blocks submission; the toast names the
        // credit guarantee field.
        if (arrivalTime?.isNeedGuarantee() == true && creditCard == null) {
            scrollToViewAndShow(binding.includeArrivalGuarantee.hotelGuaranteeLayout)
            ToastUtils.showText(
                ResourceHelper.formatResWithString(
                    com.base.app.core.R.string.PleaseFill_x,
                    ResourceHelper.getStr(com.base.app.core.R.string.CreditGuarantee)
                )
            )
            return
        }

        if (binding.customSpecialNeeds.isIncompleteInfo()) {
            scrollToViewAndShow(binding.customSpecialNeeds)
            return
        }

        if (binding.customHotelMemberCard.isIncomplete()) {
            scrollToViewAndShow(binding.customHotelMemberCard)
            return
        }

        if (binding.customApplyCode.checkValid()) {
            scrollToViewAndShow(binding.customApplyCode)
            return
        }

        // Other-info uses scrollToView with no extra offset, unlike the other sections, which keep
        // a gap above the target.
        if (binding.customOtherInfo.isIncompleteOtherInfo()) {
            scrollToView(binding.llOtherInfoContainer)
            return
        }

        if (binding.customContactSelect.validateSelection()) {
            scrollToViewAndShow(binding.llContactSelect)
            return
        }

        if (binding.customAttachFileSelect.validateFiles()) {
            scrollToViewAndShow(binding.llAttachFileSelect)
            return
        }

        if (binding.customVettingInfo.isApproverMissing()) {
            scrollToViewAndShow(binding.llVettingContainer)
            ToastUtils.showResource(com.base.app.core.R.string.PleaseSelectApprover)
            return
        }

        // The agreement box is the last check, so every form error is reported before the terms
        // prompt.
        if (!binding.cbBookNotice.isChecked) {
            scrollToViewAndShow(binding.llBookNoticeContainer)
            ToastUtils.showResource(com.base.app.core.R.string.PleaseCheckTheBoxToAgreeAfterReadingTheRelevantTermsAndConditions)
            return
        }

        val datas = binding.customOtherInfo.getDatas()
        val uploadImgList = binding.customAttachFileSelect.uploadImgList
        val guestList = getSelectedTravelers()
        val contactList = binding.customContactSelect.getSelectContactList()
        val approverCustomItem = binding.customVettingInfo.approverCustomItem
        // Order parameters are assembled only after all checks pass, from the current form state
        // and shared fields.
        val orderParams = IntlHotelOrderParams(bookDetails, datas)
        orderParams.setSearchKey(bookDetails.getSearchKey())
        orderParams.setUseCoupons(useCoupons)
        // The identity limit type defaults to 0 when bookInit is null.
        orderParams.setGuests(bookInit?.getLimitIdentityType() ?: 0, guestList)
        orderParams.setContacts(contactList)
        orderParams.setArrivalTime(arrivalTime?.getValue())
        orderParams.setAppointVettingPersonID(approverCustomItem?.getID() ?: "")
        orderParams.setAppointVettingPersonName(approverCustomItem?.getName() ?: "")
        orderParams.setBedID(binding.customSpecialNeeds.bedID)
        orderParams.setSpecificRequirements(binding.customSpecialNeeds.getSpecialNeeds())
        // Example: the user picks a guaranteed time, adds a card, then switches to a
        // non-guaranteed time; creditCard is still set, but null is sent here.
        orderParams.setCreditCard(if (arrivalTime?.isNeedGuarantee() == true) creditCard else null)
        orderParams.setAuthorizationCode(getApplyCode())
        orderParams.setHotelMemberCard(binding.customHotelMemberCard.getHotelMemberCardInfo())
        orderParams.setUploadAttachFiles(uploadImgList)

        // The check request copies arrival time, custom item, approver and authorization code from
        // orderParams so both requests describe the same booking.
        val checkParams = IntlHotelBookInitParams(bookDetails)
        checkParams.setCheckGuests(guestList)
        checkParams.setArrivalTime(orderParams.getArrivalTime())
        checkParams.setCustomItem(orderParams.getCustomItem())
        checkParams.setAppointVettingPersonID(orderParams.getAppointVettingPersonID())
        checkParams.setAppointVettingPersonName(orderParams.getAppointVettingPersonName())
        checkParams.setAuthorizationCode(orderParams.getAuthorizationCode())
        checkParams.setUseCoupons(useCoupons)

        // When orderType is 1 a confirmation dialog comes first and the check request runs only
        // from its left callback; other order types go straight to the check.
        if (orderType == 1) {
            AlertDialog2(context, com.base.app.core.R.string.AreYouSureToSubmitYourOrder).setLeftCallback { submitOrderConfirmed(orderParams, checkParams) }.build()
            return
        }

        presenter.checkHotelBook(bookDetails, orderParams, checkParams)
    }

    private fun submitOrderConfirmed(params: IntlHotelOrderParams, params1: IntlHotelBookInitParams) {
        presenter.checkHotelBook(bookDetails, params, params1)
    }

    /**
     * Builds a fee request from the current room count, selected travelers, arrival time (empty
     * string when none), coupons and apply code; any per-room guest list is passed through to the
     * presenter unchanged.
     */
    private fun requestCheckGuests(guests: List<HotelGuestByRoomEntity>?) {
        val params = IntlHotelBookInitParams(bookDetails)
        params.setRoomAmount(bookDetails.getRoomNumber())
        params.setCheckGuests(getSelectedTravelers())
        params.setArrivalTime(arrivalTime?.getValue().orEmpty())
        params.setUseCoupons(useCoupons)
        params.setAuthorizationCode(getApplyCode())
        presenter.reCalculateFee(bookDetails, params, guests)
    }

    /**
     * Every caller in this class uses the default null guest list, so recalculation relies on the
     * selected travelers.
     */
    private fun refreshGuests(guests: List<HotelGuestByRoomEntity>? = null) {
        requestCheckGuests(guests)
    }

    /**
     * Sends per-room guests to the presenter to fetch hotel member cards, with the same room,
     * arrival, coupon and code values as the fee request.
     */
    private fun requestCheckByRooms(guests: List<HotelGuestByRoomEntity>?) {
        val params = IntlHotelBookInitParams(bookDetails)
        params.setRoomAmount(bookDetails.getRoomNumber())
        params.setCheckGuestByRooms(guests)
        params.setArrivalTime(arrivalTime?.getValue().orEmpty())
        params.setUseCoupons(useCoupons)
        params.setAuthorizationCode(getApplyCode())
        presenter.getHotelMemberCards(bookDetails, params)
    }

    /**
     * Defaults to the guest list from the base class when no list is passed.
     */
    private fun refreshRoomGuests(guests: List<HotelGuestByRoomEntity>? = getGuestList()) {
        requestCheckByRooms(guests)
    }

    /**
     * Turns on check mode first so error markers are visible, then scrolls so the view's top sits
     * height pixels below the top edge.
     */
    private fun scrollToView(view: View, height: Int = 0) {
        applyCheckState(true)
        binding.nsvContainer.smoothScrollTo(0, view.top - height)
    }

    /**
     * The stepper is synced to bookDetails, which keeps it consistent after both init and room
     * changes.
     */
    private fun updateRoomNumberInfo(roomNumberInfo: RoomNumberInfoEntity) {
        binding.cvRoomCount.setNumber(bookDetails.getRoomNumber())
        binding.tvHotelRoomNumber.text = ResourceHelper.formatResWithString(com.base.app.core.R.string.Room_x, roomNumberInfo.getRoomNumber().toString())
        // With children, the text shows adults and children and then the child age list in
        // color_hs_100 at 12sp; for example 2 adults and 1 child fill Adults_Children_x_x with "2"
        // and "1". With no children only the adult count is shown.
        if (roomNumberInfo.getChildNumber() > 0) {
            val childAgeListStr = roomNumberInfo.getChildAgeListStr()
            TextSpanFactory.newBuilder()
                .appendText(
                    ResourceHelper.formatResWithTwoStrings(
                        com.base.app.core.R.string.Adults_Children_x_x,
                        roomNumberInfo.getAdultNumber().toString(),
                        roomNumberInfo.getChildNumber().toString()
                    )
                )
                .appendText(childAgeListStr)
                .applyColor(childAgeListStr, ContextCompat.getColor(context, com.custom.widget.R.color.color_hs_100))
                .applyAbsoluteSize(childAgeListStr, DensityUtils.spToPx(12f))
                .applyTo(binding.tvHotelRoomPeople)
        } else {
            binding.tvHotelRoomPeople.text = ResourceHelper.formatResWithString(
                com.base.app.core.R.string.Adults_1_x,
                roomNumberInfo.getAdultNumber().toString()
            )
        }
    }

    /**
     * Leaves a gap above the target computed by AppGlobals.scaleHeight(0.2), whereas scrollToView
     * defaults to no gap.
     */
    private fun scrollToViewAndShow(view: View, height: Int = AppGlobals.scaleHeight(0.2)) {
        scrollToView(view, height)
    }

    /**
     * For orderType 1 the server's default pay type is applied and the order is submitted with no
     * payment dialog. Otherwise a payment dialog opens, and a null check result opens nothing.
     */
    private fun goPayment(orderParams: IntlHotelOrderParams?, checkResult: CheckBookingResult?) {
        if (orderType == 1) {
            orderParams?.setPayTypeInfo(checkResult?.getDefaultPayType())
            presenter.submitOrder(bookDetails, orderParams)
            return
        }
        checkResult?.let {
            // The dialog's selection feeds applyPayTypeAndCheck; its extra callback reloads prices
            // through the travel standard request.
            PaymentItemDialog(context, { dialog, entity -> applyPayTypeAndCheck(orderParams, it, dialog, entity) }, checkResult)
                .setExtraCallback { reloadPrice() }
                .setEntryType(bookDetails.getOrderType())
                .showForType(businessType)
        }
    }

    /**
     * The violation rank name is taken from the reason-code result with argument 2, and the reason
     * text comes from the chosen pay type; the password step decides whether submission waits for
     * a password.
     */
    private fun applyPayTypeAndCheck(params: IntlHotelOrderParams?, result: CheckBookingResult, dialog: Dialog, entity: PayTypeEntity?) {
        params?.setPayTypeInfo(entity)
        params?.setViolationRankName(result.CheckReasonCodeResult?.getViolateName(2))
        params?.setViolationRankReason(entity?.reasonCodeStr)
        checkReservationPassword(params, result, entity)
    }

    /**
     * Called when the user confirms the violation dialog in handleBookCheck, so the booking data
     * is reloaded instead of submitted.
     */
    private fun reloadBookData() {
        presenter.getHotelTravelStandard(bookDetails, getSelectedTravelers())
    }

    /**
     * Called from the payment dialog's extra callback.
     */
    private fun reloadPrice() {
        presenter.getHotelTravelStandard(bookDetails, getSelectedTravelers())
    }

    private fun onBookCheckPassed(params: IntlHotelOrderParams?, result: CheckBookingResult?) {
        goPayment(params, result)
    }

    /**
     * Price rows built from buildLxd link here and trigger the same rule request as the rewards
     * refresh.
     */
    private fun onPriceDetailClick() {
        presenter.loadLxdRule()
    }

    /**
     * Rapid repeat taps are dropped; otherwise the link's URL opens in a web dialog.
     */
    private fun onNoticeLinkClick(entity: HintEntity, view: View) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        HWebViweDialog(context, entity.getUrl()).build()
    }

    private fun onRemindBannerClick(remindList: List<RemindEntity>, data: RemindEntity?, position: Int) {
        // Any banner tap opens the whole tip list; the tapped item and position are not used.
        ClickDebouncer.checkRapidClick { showRemindList(remindList) }
    }

    private fun showRemindList(remindList: List<RemindEntity>) {
        if (remindList.size > 0) {
            RemindBottomNewDialog(context).withTitle(ResourceHelper.getStr(com.base.app.core.R.string.AnnouncementInformation)).showReminders(StringHelper.copyList(remindList))
        }
    }

    /**
     * Rebuilds the price details panel from scratch: all old views are removed, then each price
     * group is added followed by its items, then a total row, and any buildLxd rows at the end.
     * With no charge info the panel stays empty and the subtitle is left unchanged.
     */
    override fun refreshBookingState() {
        val flContainer = binding.bottomPriceDetails.detailsShowContainer()
        flContainer.removeAllViews()

        chargeInfo?.let {
            val priceGroups = it.buildPriceGroups(bookDetails.getRoomNumber(), bookDetails.getBedTypeAndRoom())
            // The total row is added only when at least one price group exists.
            if (priceGroups?.isNotEmpty() == true) {
                for (group in priceGroups) {
                    flContainer.addView(HsPriceViewFactory.createPriceGroupView(context, group))
                    if (group.getItemList()?.isNotEmpty() == true) {
                        for (item in group.getItemList()!!) {
                            flContainer.addView(HsPriceViewFactory.createPriceItemView(context, item))
                        }
                    }
                }
                val price = chargeInfo?.getTotalPrice() ?: 0.0
                flContainer.addView(HsPriceViewFactory.createTotalPriceView(context, price))
            }

            (chargeInfo?.buildLxd() ?: arrayListOf()).let { lxdItems ->
                if (lxdItems.size > 0) {
                    // Each of these rows is clickable and triggers the rule request.
                    for (item in lxdItems) {
                        val itemView = HsPriceViewFactory.createPriceItemView(context, item) { onPriceDetailClick() }
                        flContainer.addView(itemView)
                    }
                }
            }

            val roomRate = chargeInfo?.getCheckInPayInfo()?.getRoomRateInfo()?.getTotalRate() ?: 0.0
            val tax = chargeInfo?.getCheckInPayInfo()?.getCheckInTaxInfo()?.getPrice() ?: 0.0
            // The pay-at-store subtitle prefers the room rate: with a room rate of 120.0 it shows
            // the full pay-at-store total, even when tax is also positive. With no room rate but
            // tax of 15.0 it shows the tax plus the local price in brackets when present; with
            // neither it is blank.
            if (roomRate > 0) {
                val total = chargeInfo?.getCheckInPayInfo()?.getCheckInPayTotalPrice() ?: 0.0
                binding.bottomPriceNextStep.setSmallTitle(
                    ResourceHelper.formatResWithString(
                        com.base.app.core.R.string.PayAtTheStoreAbout_x,
                        TravelUtils.formatPrice(total)
                    )
                )
            } else if (tax > 0) {
                val localPrice = chargeInfo?.getCheckInPayInfo()?.getCheckInTaxInfo()?.getLocalPrice() ?: ""
                val reference = if (StringHelper.isNotEmpty(localPrice)) " (${localPrice})" else ""
                binding.bottomPriceNextStep.setSmallTitle(
                    StringHelper.concatNonEmpty(
                        ResourceHelper.formatResWithString(
                            com.base.app.core.R.string.PayAtTheStoreTaxesFees_x,
                            TravelUtils.formatPrice(tax)
                        ),
                        reference
                    )
                )
            } else {
                binding.bottomPriceNextStep.setSmallTitle("")
            }
        }

        // orderType 1 labels the button as payment; other types label it as order submission.
        if (orderType == 1) {
            binding.bottomPriceNextStep.setButton(ResourceHelper.getStr(com.base.app.core.R.string.GoToPay))
        } else {
            binding.bottomPriceNextStep.setButton(ResourceHelper.getStr(com.base.app.core.R.string.SubmitOrder))
        }

        // The bottom bar total is the online actual total, 0.0 when missing.
        binding.bottomPriceNextStep.setTotalPrice(chargeInfo?.getOnlinePayInfo()?.getActualTotalPrice() ?: 0.0)

        // Details are reset after the rebuild, so the panel starts from its default state with the
        // new content.
        binding.bottomPriceDetails.resetDetails()
    }

    override fun reCalculateFeeSuccess(chargeInfo: HotelChargeInfoEntity?) {
        // Cash coupons are reset before the charge info is stored and shown.
        chargeInfo?.reSetCashCoupons()
        this.chargeInfo = chargeInfo

        // The server's applied coupon list replaces the local selection; with no online pay info
        // it becomes empty.
        useCoupons = chargeInfo?.getOnlinePayInfo()?.getUseCoupons() ?: arrayListOf()

        val couponsPrice = chargeInfo?.getOnlinePayInfo()?.getCouponsPrice() ?: 0.0
        val maxUseCoupons = chargeInfo?.getOnlinePayInfo()?.getMaxUseCoupons() ?: 0

        // The zero-limit case is tested first. Examples: maxUseCoupons 0 shows the no-voucher text
        // in purple whatever the price; limit 2 with a discount of 30.0 shows the currency amount
        // as -30 in gold; limit 2 with no discount shows the do-not-use text in blue.
        val (couponsPriceStr, valueColor) = when {
            maxUseCoupons == 0 ->
                ResourceHelper.getStr(com.base.app.core.R.string.NoAvailableVouchersForUse) to ComposeColors.purpleLight

            couponsPrice > 0.0 ->
                StringHelper.formatCurrency(
                    AppPreferences.currencySymbol,
                    -couponsPrice,
                    true
                ) to ComposeColors.goldPale

            else ->
                ResourceHelper.getStr(com.base.app.core.R.string.DoNotUse) to ComposeColors.blueStone
        }

        // 判断是否显示代金券
        val vouchers = if (PermissionsManage.getInstance().getMyMelvelinPermission()?.isDisplayVoucher() == true) {
            // Type 1 is the value onRewardItemClick treats as the voucher row; the last flag is
            // true only when at least one coupon may be used. Without the display permission the
            // row is null.
            BookingRewardItem(
                1,
                ResourceHelper.getStr(com.base.app.core.R.string.Voucher),
                couponsPriceStr,
                valueColor,
                maxUseCoupons > 0
            )
        } else {
            null
        }

        // Rewards and the price bar are refreshed together, so both show the same fee result.
        rewardsState.value = BookingRewardsUiState().fromSession(chargeInfo?.getBookingRewards(), vouchers)
        refreshBookingState()
    }

    /**
     * When init requires a custom item for vetting and none was chosen, a toast names the missing
     * item and no request is sent.
     */
    override fun onApproverChanged(customItem: BookCellInfoEntity?, approverCustom: ApproversEntity?) {
        if (bookInit?.isBookNeedCustomItemVetting() == true && customItem?.businessItem == null) {
            ToastUtils.showText(ResourceHelper.formatResWithString(com.base.app.core.R.string.PleaseSelect_x, customItem?.title))
            return
        }
        // The approval request carries the current travelers, arrival time, custom item, approver
        // and coupons; its result opens the vetting template dialog.
        val params = IntlHotelBookInitParams(bookDetails)
        params.setCheckGuests(getSelectedTravelers())
        params.setArrivalTime(arrivalTime?.getValue())
        params.setCustomItem(customItem?.businessItem)
        params.setAppointVettingPersonID(approverCustom?.getID())
        params.setAppointVettingPersonName(approverCustom?.getName())
        params.setAuthorizationCode(getApplyCode())
        params.setUseCoupons(useCoupons)
        presenter.getApprovalInitInfo(bookDetails, params)
    }

    /**
     * Clears every activity except the main one, logs the "HotelOrder" event, then closes this
     * page.
     */
    private fun exitBookPage() {
        ActivityStack.getInstance().finishAllExceptMain(context)
        EventTracker.trackEvent(context, "HotelOrder")
        finish()
    }

    /**
     * Runs only when the count really changes. travelerCount is the preselected traveler count
     * captured in initEvent, so later traveler edits do not change it; room info, guest limits and
     * fees are then refreshed in that order.
     */
    private fun onRoomNumberChanged(roomNumber: Int, travelerCount: Int) {
        if (this.bookDetails.getRoomNumber() != roomNumber) {
            this.bookDetails.getRoomNumberInfo().setNumberData(roomNumber, this.bookDetails.getMaxOccupancy(), travelerCount)
            updateRoomNumberInfo(this.bookDetails.getRoomNumberInfo())
            setGuestLimits(this.bookDetails.getRoomNumber(), this.bookDetails.getMaxOccupancy(), this.bookDetails.getPeopleNumber())
            refreshGuests()
        }
    }

    override fun createBinding(): ActyHotelBookNewBinding {
        return ActyHotelBookNewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HotelBookNewPresenter {
        return HotelBookNewPresenter()
    }

    /**
     * The English name is used when the UI is English or both names are equal. Example: an
     * international hotel in a Chinese UI with different names gets the Chinese name as title and
     * the English name as subtitle; a domestic hotel in Chinese gets no subtitle.
     */
    override fun initData() {
        val showEnName = SettingsStore.isEnglish() ||
            StringHelper.equalsNullSafe(bookDetails.getHotelInfo()?.getHotelNameCh(), bookDetails.getHotelInfo()?.getHotelNameEn())
        val hotelInfo = bookDetails.getHotelInfo()
        val hotelName = if (showEnName) hotelInfo?.getHotelNameEn() else hotelInfo?.getHotelNameCh()
        binding.topBarContainer.setTitle(HsUtil.getTravelTitle(orderType, hotelName))
        binding.topBarContainer.setSubTitle(
            if (!bookDetails.isIntl() && SettingsStore.isChinese() || showEnName) "" else bookDetails.getHotelInfo()?.getHotelNameEn()
        )
        // Tags and dates are drawn from the intent data before the init request, so the top of the
        // page shows without waiting for the network.
        buildHotelTags(bookDetails.getHotelInfo())
        // The first request sends the room count, the OA auth code from the intent and the
        // preselected travelers.
        val params = IntlHotelBookInitParams(bookDetails)
        params.setRoomAmount(bookDetails.getRoomNumber())
        params.setAuthorizationCode(bookDetails.getOaAuthCode())
        params.setCheckGuests(getSelectedTravelers())
        presenter.getHotelBookInitInfo(bookDetails, params)
    }

    override fun initEvent() {
        super.initEvent()
        // The guest selector gets the scroll container before travelers are preselected below.
        binding.customGuestSelect.setScrollView(binding.nsvContainer)
        binding.llHotelInfo.setOnClickListener { ClickDebouncer.checkRapidClick { openHotelDetails() } }
        val hotelInfoView = binding.composeHotelInfo
        // Both Compose views are disposed when the view tree's lifecycle is destroyed.
        hotelInfoView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The lambda reads the state through getHotelInfoState, so later copies into
        // hotelInfoState redraw this block.
        hotelInfoView.setComposeContent {
            BookHotelInfoUI(
                getHotelInfoState(),
                HotelInfoActions(
                    { showRatePlanDetails() },
                    { showRequiredReading(hotelInfoView) },
                    { onHotelTagClick(it) }
                )
            )
        }
        remindContainer.visibility = View.GONE
        remindCloseIcon.setOnClickListener { ClickDebouncer.checkRapidClick { remindContainer.visibility = View.GONE } }
        // Guest limits come from room count, max occupancy and people count before the preselected
        // travelers are applied.
        setGuestLimits(bookDetails.getRoomNumber(), bookDetails.getMaxOccupancy(), bookDetails.getPeopleNumber())
        val beforeTravelers = bookDetails.getBeforeTravelers()
        selectTravelers(beforeTravelers)
        // The room stepper is hidden for international hotels, so room changes only come from it
        // on domestic bookings.
        binding.cvRoomCount.visibility = if (bookDetails.isIntl()) View.GONE else View.VISIBLE
        // 房间数上限：已选入住人数（1~9 人时），否则为 10
        val maxRoomCount = if (beforeTravelers.size in 1 until 10) beforeTravelers.size else 10
        // With 3 preselected travelers both the stepper and the room dialog cap at 3; with none,
        // or with 10 or more, the cap is 10.
        binding.cvRoomCount.setRange(1, maxRoomCount)
        binding.cvRoomCount.setNumberChangeListener { onRoomNumberChanged(it, beforeTravelers.size) }
        binding.cvRoomCount.setOnSelectListener { ClickDebouncer.checkRapidClick { showRoomNumberDialog(maxRoomCount) } }
        binding.llIntlNotice.visibility = if (bookDetails.isIntl()) View.VISIBLE else View.GONE
        binding.tvIntlNotice.visibility = if (bookDetails.isIntl()) View.VISIBLE else View.GONE
        // The arrival and guarantee rows start empty and hidden; getHotelBookInitSuccess fills
        // them once init data arrives.
        binding.includeArrivalGuarantee.hotelArrivalTimeText.text = ""
        binding.includeArrivalGuarantee.hotelArrivalTimeLayout.setOnClickListener { ClickDebouncer.checkRapidClick { showArrivalTimeDialog() } }
        binding.includeArrivalGuarantee.melvelinGuaranteeLayout.visibility = View.GONE
        binding.includeArrivalGuarantee.hotelGuaranteeLayout.visibility = View.GONE
        binding.includeArrivalGuarantee.errorHotelGuaranteeText.visibility = View.GONE
        binding.includeArrivalGuarantee.guaranteeBottomLine.visibility = View.GONE
        binding.includeArrivalGuarantee.errorHotelGuaranteeText.text = ResourceHelper.formatResWithString(
            com.base.app.core.R.string.PleaseFill_x,
            ResourceHelper.getStr(com.base.app.core.R.string.CreditGuarantee)
        )
        binding.includeArrivalGuarantee.hotelGuaranteeText.hint = ResourceHelper.formatResWithString(
            com.base.app.core.R.string.PleaseFill_x,
            ResourceHelper.getStr(com.base.app.core.R.string.CreditGuarantee)
        )
        binding.includeArrivalGuarantee.hotelGuaranteeLayout.setOnClickListener { ClickDebouncer.checkRapidClick { showGuaranteeDialog() } }
        val cellInfos = arrayListOf<BookCellInfoEntity>()
        // Special needs is set up as a single cell with id 19 and field type 1 before the view
        // gets its cell list.
        val specialNeedsCell = BookCellInfoEntity(19)
        specialNeedsCell.title = ResUtils.getString(com.base.app.core.R.string.HotelSpecialNeeds)
        specialNeedsCell.fieldType = 1
        cellInfos.add(specialNeedsCell)
        binding.customSpecialNeeds.resetInfo(context, businessType)
        binding.customSpecialNeeds.setCellInfos(cellInfos)
        val rewardsView = binding.composeBookingRewards
        rewardsView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        rewardsView.setComposeContent {
            renderRewardsView()
        }
        binding.llBookNoticeContainer.setOnClickListener { onAgreeCheckClick(it) }
        binding.bottomPriceDetails.visibility = View.VISIBLE
        binding.bottomPriceDetails.setBottomDetailsView(binding.bottomPriceNextStep)
        binding.bottomPriceNextStep.visibility = View.VISIBLE
        binding.bottomPriceNextStep.setCurrencySymbol(AppPreferences.currencySymbol)
        // The next-step listener is set last, after the bottom bars are wired together and shown.
        binding.bottomPriceNextStep.setNextStepListener { onNextStepClick(it) }
    }

    /**
     * Generic clicks only debounce and hide the keyboard; each row sets its own listener in
     * initEvent.
     */
    override fun onClick(view: View) {
        if (ClickDebouncer.isRapidClick()) {
            return
        }
        hideKeyboard()
    }

    override fun getLoadingText(): String {
        // The loading text reuses the page title, empty when none is set.
        return binding.topBarContainer.getTitle().orEmpty()
    }

    override val applyCodeText: String get() {
        return bookDetails.getOaAuthCode().orEmpty()
    }

    override val orderType: Int get() {
        return bookDetails.getTravelType()
    }

    override val businessType: Int get() {
        // International bookings use business type 11 and others 2; this value goes to payment,
        // voucher, vetting, auth-code and order navigation calls.
        return if (bookDetails.isIntl()) 11 else 2
    }

    /**
     * The arrive date reports check-out and the depart date reports check-in, both as strings from
     * bookDetails.
     */
    override fun getArriveDate(): String {
        return bookDetails.getCheckOutDateStr()
    }

    override fun getDepartDate(): String {
        return bookDetails.getCheckInDateStr()
    }

    /**
     * The guarantee error line shows only in check mode when the arrival time needs a guarantee
     * and no card is set; turning check mode off always hides it.
     */
    override fun applyCheckState(isCheck: Boolean) {
        super.applyCheckState(isCheck)
        setChecked(isCheck)
        val showGuaranteeError = isCheck && arrivalTime?.isNeedGuarantee() == true && creditCard == null
        binding.includeArrivalGuarantee.errorHotelGuaranteeText.visibility = if (showGuaranteeError) View.VISIBLE else View.GONE
        binding.includeArrivalGuarantee.guaranteeBottomLine.visibility = if (showGuaranteeError) View.VISIBLE else View.GONE
        binding.customSpecialNeeds.setCheck(isCheck)
    }

    override fun shouldWarnUnfilled(): Boolean {
        // The hidden state is read before the details are toggled, so the return value describes
        // the panel as it was before this call.
        val shouldExpand = !binding.bottomPriceDetails.isBackgroundHidden()
        binding.bottomPriceDetails.toggleDetails(true)
        return shouldExpand
    }

    override fun shouldRefreshGuests(): Boolean {
        // True only when init data says to show the member card; false before init.
        return bookInit?.getHotelMemberCardInfo()?.isShowHotelMemberCard() == true
    }

    /**
     * Built fresh on each read from the current city, dates and selected travelers.
     */
    override val authCodeParams: CheckAuthCodeSettingsParams get() {
        val params = CheckAuthCodeSettingsParams(businessType)
        params.addCityCode(bookDetails.getCityID())
        params.setDepartDate(bookDetails.getCheckInDateStr())
        params.setReturnDate(bookDetails.getCheckOutDateStr())
        params.setTravelers(getSelectedTravelers())
        return params
    }

    /**
     * Application form type 1 opens the auth code details only when a code was sent. Otherwise a
     * pay price above zero opens the pay center and anything else, 0.0 included, opens order
     * details. Every path ends in exitBookPage.
     */
    override fun submitOrderSuccess(orderParams: IntlHotelOrderParams?, saveResult: HotelSaveEntity?) {
        releaseCoordinator()
        val orderID = saveResult?.getOrderID()
        if (saveResult?.getApplicationFormType() == 1) {
            if (StringHelper.isNotEmpty(orderParams?.getAuthorizationCode())) {
                OaNavigator.openAuthCodeDetails(orderParams?.getAuthorizationCode())
            }
        } else {
            if ((saveResult?.getPayPrice() ?: 0.0) > 0) {
                AppNavigator.openPayCenterWithOrder(businessType, orderID, 0)
            } else {
                OrderNavigator.openOrderDetail(businessType, orderID)
            }
        }
        exitBookPage()
    }

    override fun getHotelBookInitSuccess(bookInit: HotelBookNewInitEntity?) {
        // The base class receives init data before this field is set, and everything below runs
        // only for non-null data.
        this.bindBookInit(bookInit)
        this.bookInit = bookInit
        if (bookInit != null) {
            // The default arrival time must be set before the guarantee row visibility and before
            // reCalculateFeeSuccess. The later submit and check states read it.
            arrivalTime = bookInit.getDefaultArrivalTime()
            // The label is set directly instead of through onArrivalTimeSelected, so applying the
            // default triggers no extra fee request.
            binding.includeArrivalGuarantee.hotelArrivalTimeText.setText(arrivalTime?.getName().orEmpty())
            binding.includeArrivalGuarantee.melvelinGuaranteeLayout.visibility = if (StringHelper.isNotEmpty(bookInit.getGuaranteeType())) View.VISIBLE else View.GONE
            binding.includeArrivalGuarantee.melvelinGuaranteeText.setText(bookInit.getGuaranteeType())
            binding.includeArrivalGuarantee.hotelGuaranteeLayout.visibility = if (arrivalTime?.isNeedGuarantee() == true) View.VISIBLE else View.GONE
            // Charge info bundled with init fills the price bar and rewards with no separate fee
            // request.
            reCalculateFeeSuccess(bookInit.getChargeInfo())
            binding.customSpecialNeeds.bindBookInit(bookInit)
            binding.customContactSelect.setEnableHotelPriority(bookInit.isEnableHotelPriority())
            val defaultContact = bookInit.getDefaultContact()
            applyDefaultContact(defaultContact)
            val remindList = bookInit.getRemind()?.getRemindList() ?: arrayListOf<RemindEntity>()
            // The sheet pops up by itself only when the remind entity asks for a prompt and has
            // items, while the tip strip shows whenever items exist.
            if (bookInit.getRemind()?.isPrompt() == true && remindList.size > 0) {
                RemindBottomNewDialog(context).withTitle(resources.getString(com.base.app.core.R.string.RequiredReadingForHotel)).showReminders(StringHelper.copyList(remindList))
            }
            val tipVisible = remindList.size > 0
            val remindEntity = bookInit.getRemind()
            hotelInfoState.value = hotelInfoState.value.copy(
                isTipVisible = tipVisible,
                tip = remindEntity?.getRemindItemStr().orEmpty()
            )
            val hotelMemberCardInit = bookInit.getHotelMemberCardInfo()
            val shouldRefreshGuests = hotelMemberCardInit?.isShowHotelMemberCard() == true
            // Member cards are fetched by room only when init says to show them, matching
            // shouldRefreshGuests.
            if (shouldRefreshGuests) {
                refreshRoomGuests()
            }
        }
    }

    /**
     * Per-room guest selection triggers the member card request, not a fee recalculation.
     */
    override fun onGuestsSelected(guests: MutableList<HotelGuestByRoomEntity>?) {
        requestCheckByRooms(guests)
    }

    override fun getHotelMemberCardsSuccess(memberCards: List<HotelMemberCardEntity>?) {
        binding.customHotelMemberCard.setHotelMemberCards(memberCards)
    }

    override fun getApprovalInitInfoSuccess(vettingInfoResult: CheckVettingResult?) {
        // The vetting dialog gets the selected traveler names, the need-vetting flag (false for a
        // null result) and the approval flows, or an empty list.
        VettingTemplateDialog(context).initVetting(
            VettingTemplateBean(businessType).apply {
                setPsgNames(getSelectedTravelers())
                setNeedVetting(vettingInfoResult?.isNeedVetting() == true)
                setTemplateList(vettingInfoResult?.getApprovalFlowInfos() ?: arrayListOf())
            }
        )
    }

    /**
     * Null page info leaves the notice untouched. Each static page title found in the notice text
     * becomes a link over its first occurrence; titles not in the text get no link.
     */
    override fun showBookNotice(pageInfo: StaticPageInfoResult?) {
        pageInfo?.let {
            binding.cbBookNotice.isChecked = it.isChecked()
            val builder = SpannableStringBuilder(it.getBookNotice())
            it.getStaticPageList().forEach { entity ->
                if (it.getBookNotice().contains(entity.getTitle())) {
                    val startIndex = it.getBookNotice().indexOf(entity.getTitle())
                    val endIndex = startIndex + entity.getTitle().length
                    builder.setSpan(
                        ClickableLinkSpan(
                            { v -> onNoticeLinkClick(entity, v) },
                            ContextCompat.getColor(context, com.custom.widget.R.color.color_theme_300),
                            ContextCompat.getColor(context, com.custom.widget.R.color.transparent)
                        ),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.tvWarn.text = builder
            binding.tvWarn.visibility = View.VISIBLE
            // LinkMovementMethod is what lets the clickable spans receive taps in a TextView.
            binding.tvWarn.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The banner is configured only when tips exist, rotating every 6000 ms and bound to this
     * activity's lifecycle; with no tips the container is hidden.
     */
    override fun showRemindResult(remindResult: RemindResult?) {
        val remindList = remindResult?.getTravelTips() ?: arrayListOf()
        if (remindList.size > 0) {
            remindBanner.setAdapter(RemindBannerAdapter(remindList))
            remindBanner.setOrientation(1)
            remindBanner.setLoopTime(6_000)
            remindBanner.addBannerLifecycleObserver(this)
            remindBanner.setOnBannerListener { data, position ->
                onRemindBannerClick(remindList, data, position)
            }
        }
        remindContainer.visibility = if (remindList.size > 0) View.VISIBLE else View.GONE
    }

    override fun checkHotelBookSuccess(orderParams: IntlHotelOrderParams?, checkResult: CheckBookingResult?) {
        // On an itinerary conflict the flow waits for the conflict dialog's confirm before
        // continuing; without a conflict it continues at once.
        if (checkResult?.CheckItineraryConflictResult?.isConflict() == true) {
            ScheduleConflictDialog(
                context,
                checkResult.CheckItineraryConflictResult
            ) { continueCheckResult(orderParams, checkResult) }.build()
        } else {
            continueCheckResult(orderParams, checkResult)
        }
    }

    private fun continueCheckResult(orderParams: IntlHotelOrderParams?, checkResult: CheckBookingResult?) {
        handleBookCheck(orderParams, checkResult)
    }

    /**
     * When the chosen pay type needs a reservation password, submission waits for the password
     * flow with the formatted amount and the server's need-to-set flag. Cancelling clears the
     * password and submits nothing; otherwise the order is submitted directly.
     */
    fun checkReservationPassword(orderParams: IntlHotelOrderParams?, checkResult: CheckBookingResult?, selectedPayTypeInfo: PayTypeEntity?) {
        if (selectedPayTypeInfo?.isNeedReservationPassword == true) {
            val displayAmount = StrUtil.doubleToStr(selectedPayTypeInfo.reservationPasswordDisplayAmount)
            startPasswordFlow(
                displayAmount,
                checkResult?.IsNeedSetReservationPassword == true,
                { clearReservationPassword(orderParams) },
                { applyReservationPassword(orderParams, it) })
        } else {
            presenter.submitOrder(bookDetails, orderParams)
        }
    }

    /**
     * The encrypted password is stored on the order params just before they are submitted.
     */
    fun applyReservationPassword(orderParams: IntlHotelOrderParams?, encryptedPassword: String) {
        orderParams?.setReservationPassword(encryptedPassword)
        presenter.submitOrder(bookDetails, orderParams)
    }

    /**
     * Order of checks: common result 2 only shows the reasons and stops. Violate rank 2 shows the
     * rank info and reloads data on confirm. Common result 1 shows a warning and proceeds from its
     * left button. Anything else proceeds at once. For example common 0 with rank 1 goes straight
     * to payment.
     */
    fun handleBookCheck(orderParams: IntlHotelOrderParams?, checkResult: CheckBookingResult?) {
        val checkResult2 = checkResult?.CommonCheckResult ?: 0
        val contentList = checkResult?.buildCommonCheckContentList() ?: arrayListOf()
        if (checkResult2 == 2) {
            ReasonAlertDialog(context).setReasons(contentList).showReason()
        } else if (checkResult?.CheckReasonCodeResult?.getViolateRankResult() == 2) {
            ReasonAlertDialog(context).setReasons(checkResult.CheckReasonCodeResult?.getViolateRankInfoList())
                .setOnConfirm { reloadBookData() }
                .showReason(checkResult.CheckReasonCodeResult?.getViolateRankTitle())
        } else if (checkResult2 == 1) {
            // The warning joins the non-empty reason lines and left-aligns them when there are two
            // or more, otherwise it centers the text.
            AlertDialog2(context, StringHelper.joinLinesNonEmpty(contentList))
                .setLeftCallback { onBookCheckPassed(orderParams, checkResult) }
                .setContentGravity(if (contentList.size > 1) Gravity.LEFT else Gravity.CENTER)
                .build()
        } else {
            onBookCheckPassed(orderParams, checkResult)
        }
    }

    /**
     * The voucher list opens only when the current fee result allows at least one coupon. It gets
     * a copy of the selection, the limit and the recommended cash coupons, and any pick triggers a
     * recalculation through onCouponsSelected.
     */
    fun showVoucherDialog() {
        val maxUseCoupons = chargeInfo?.getOnlinePayInfo()?.getMaxUseCoupons() ?: 0
        if (maxUseCoupons > 0) {
            VoucherListDialog(context) { onCouponsSelected(it) }
                .setSelectedVouchers(useCoupons.toMutableList())
                .setMaxUseCoupons(maxUseCoupons)
                .setRecommendVouchers(chargeInfo?.getOnlinePayInfo()?.getCashCoupons() ?: arrayListOf())
                .setVoucherParams(HotelVoucherParams(chargeInfo, bookDetails))
                .showWithType(businessType)
        }
    }
}
