/*
 * Renders the hotel membership-card part of a booking form as two cells, a cardholder picker and a
 * card-number text field, drawn by BookCellItemPAdapter in a RecyclerView. The card list and the
 * init data come in separately. `initFields` must run first, because until it sets the activity
 * the adapter callback does nothing. `setInitData` sets the title, tip, register link and show
 * flag. `setHotelMemberCards` keeps only cards that have a name and may apply a default card.
 * `applyCard` writes card values into the shared `cellItems` and records `upId` and
 * `hotelMemberCardId`, and `getHotelMemberCardInfo` reads the edited values back from the adapter.
 * The section is visible only when the show flag is set and at least one usable card exists.
 */
package com.module.person.melvelin.components.memberCard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppNavigator
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.book.HotelMemberCardEntity
import com.base.app.core.model.entity.hotel.book.HotelMemberCardOrderEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.widget.picker.BottomSelectHsDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.StringUtils as CustomStringUtils
import com.module.person.melvelin.R
import com.module.person.melvelin.components.otherInfo.adapter.BookCellItemPAdapter

@SuppressLint("NotifyDataSetChanged")
class MemberCardInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each view is looked up on first access, so none of these may be read before the layout is
     * inflated in init.
     */
    private val tvHotelMemberCardTitle by findViewLazy<TextView>(R.id.tv_hotel_member_card_title)
    private val rvHotelMemberCard by findViewLazy<RecyclerView>(R.id.rv_hotel_member_card)
    private val llHotelMemberCardTip by findViewLazy<LinearLayout>(R.id.ll_hotel_member_card_tip)
    private val tvHotelMemberCardTip by findViewLazy<TextView>(R.id.tv_hotel_member_card_tip)
    private val llRegisterNow by findViewLazy<LinearLayout>(R.id.ll_register_now)

    private val cellItems = mutableListOf<BookCellInfoEntity>()
    /**
     * Building the adapter also attaches it to the RecyclerView, so whichever call touches this
     * property first wires up the list.
     */
    private val hotelMemberCardAdapter by lazy { initAdapter(context) }
    private var showHotelMemberCard = false
    private var cards: MutableList<HotelMemberCardEntity> = mutableListOf()
    private var activity: Activity? = null
    private var registerUrl: String? = null
    private var isCheck = false

    /**
     * Identifies the applied card; `setHotelMemberCards` compares it against the new list to
     * decide whether to keep the selection.
     */
    private var upId: String? = null
    /**
     * Sent with the order; it is blanked when the user types a number by hand, so a typed number
     * carries no card id.
     */
    private var hotelMemberCardId: String? = null


    init {
        inflateLayout(context, attrs)
    }

    fun <T : View> findViewLazy(id: Int): Lazy<T> {
        return lazy { findViewById<T>(id) }
    }

    fun inflateLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.p_custom_view_book_member_card_info, this)
    }

    /**
     * Calling this again rebuilds the two cells from scratch and replaces the adapter data.
     */
    fun initFields(act: Activity) {
        activity = act
        llRegisterNow.isVisible = false
        llRegisterNow.setOnClickListener { onRegisterClick(it) }
        cellItems.clear()
        cellItems.add(
            BookCellInfoEntity(FILED_HOTEL_MEMBER_NAME).apply {
                title = ResourceHelper.getAppString(CoreR.string.CardHolder)
                fieldType = FILED_TYPE_SELECT
            }
        )
        cellItems.add(
            BookCellInfoEntity(FILED_HOTEL_MEMBER_NUMBER).apply {
                title = ResourceHelper.getAppString(CoreR.string.MembershipCardNumber)
                fieldType = FILED_TYPE_TEXT
            }
        )
        hotelMemberCardAdapter.setNewData(cellItems)
    }

    fun isMemberCardShown(): Boolean {
        return showHotelMemberCard && cards.isNotEmpty()
    }

    fun isIncomplete(): Boolean {
        return hotelMemberCardAdapter.isIncompleteOtherInfo()
    }

    fun getDatas(): List<BookCellInfoEntity> {
        return hotelMemberCardAdapter.data
    }

    /**
     * Returns null whenever the card number is empty, even if a cardholder is set; name and id may
     * still be null or blank in a returned entity.
     */
    fun getHotelMemberCardInfo(): HotelMemberCardOrderEntity? {
        val hotelMemberCardNo = getOtherInfoValue(FILED_HOTEL_MEMBER_NUMBER)
        val hotelMemberName = getOtherInfoValue(FILED_HOTEL_MEMBER_NAME)
        if (StringUtils.isNotEmpty(hotelMemberCardNo)) {
            val entity = HotelMemberCardOrderEntity()
            entity.hotelMemberName = hotelMemberName
            entity.hotelMemberCardId = hotelMemberCardId
            entity.hotelMemberCardNo = hotelMemberCardNo
            return entity
        }
        return null
    }


    fun getOtherInfoValue(type: Int): String? {
        return hotelMemberCardAdapter.getOtherInfoItem(type)?.value
    }


    fun setInitData(bookInitEntity: HotelBookNewInitEntity?) {
        // A null entity or missing card info counts as false and hides the section.
        showHotelMemberCard = bookInitEntity?.hotelMemberCardInfo?.isShowHotelMemberCard == true
        val tip = bookInitEntity?.hotelMemberCardInfo?.tip
        tvHotelMemberCardTitle.text = bookInitEntity?.hotelMemberCardInfo?.title
        tvHotelMemberCardTip.text = tip
        llHotelMemberCardTip.isVisible = StringUtils.isNotEmpty(tip)
        // Cards may not be loaded yet, in which case this stays hidden until `setHotelMemberCards`
        // runs.
        isVisible = isMemberCardShown()
        registerUrl = bookInitEntity?.hotelMemberCardInfo?.registerUrl
        llRegisterNow.isVisible = StringUtils.isNotEmpty(registerUrl)
    }

    private fun initAdapter(context: Context): BookCellItemPAdapter {
        val adapter = BookCellItemPAdapter(ArrayList()) { cellItem: BookCellInfoEntity, v: BookCellItemPAdapter, check: Boolean ->
            activity?.apply {
                when (cellItem.type) {
                    FILED_HOTEL_MEMBER_NAME -> {
                        // When checked, the selected card is cleared instead of opening the picker
                        if (check) {
                            upId = ""
                        } else {
                            showCardPicker(this, cellItem)
                        }
                    }

                    FILED_HOTEL_MEMBER_NUMBER -> {
                        // Editing the number detaches it from any picked card, then the cardholder
                        // cell becomes required only while the section is shown and a number is
                        // present.
                        hotelMemberCardId = ""
                        v.updateRequiredView(FILED_HOTEL_MEMBER_NAME, isMemberCardShown() && StringUtils.isNotEmpty(cellItem.value))
                    }

                    else -> {

                    }
                }
            }

        }
        rvHotelMemberCard.layoutManager = LinearLayoutManager(context)
        rvHotelMemberCard.setHasFixedSize(true)
        rvHotelMemberCard.isNestedScrollingEnabled = false
        rvHotelMemberCard.adapter = adapter
        return adapter
    }

    fun showCardPicker(act: Activity, cardInfoItem: BookCellInfoEntity) {
        val items = mutableListOf<SelectEntity<*>>()
        // Each card's list index becomes the item id; with no cards the dialog opens with an empty
        // list.
        if (cards.isNotEmpty()) {
            cards.forEachIndexed { index, entity ->
                items.add(SelectEntity(index, entity.name, entity))
            }
        }
        // The picked item's data is the card entity stored above, cast back before applying.
        BottomSelectHsDialog(act) { selectEntity ->
            applyCard(selectEntity.data as HotelMemberCardEntity?)
        }
            .setKeyword(cardInfoItem.value)
            .setTitleText(
                ResourceHelper.getAppString(CoreR.string.CardHolder)
            )
            .showWithItems(items)
    }


    private fun onRegisterClick(view: View) {
        AppNavigator.openWebWithTitle(
            registerUrl,
            ResourceHelper.getAppString(CoreR.string.Register)
        )
    }

    /**
     * Passing null clears both cells and both ids; for example, a card named A with number 123
     * sets the cardholder cell to A, the number cell to 123, and makes the cardholder required
     * while the section is shown.
     */
    fun applyCard(cardInfo: HotelMemberCardEntity?) {
        upId = cardInfo?.upId
        hotelMemberCardId = cardInfo?.hotelMemberCardId
        cellItems.forEach { item ->
            when (item.type) {
                FILED_HOTEL_MEMBER_NAME -> {
                    item.value = cardInfo?.name
                    item.isRequired = isMemberCardShown() && StringUtils.isNotEmpty(cardInfo?.hotelMemberCardNo)
                }

                FILED_HOTEL_MEMBER_NUMBER -> item.value = cardInfo?.hotelMemberCardNo
            }
        }
        // The same list is passed again so the adapter redraws the changed values.
        hotelMemberCardAdapter.setNewData(cellItems)
    }

    fun setCheck(isCheck: Boolean) {
        this.isCheck = isCheck
        hotelMemberCardAdapter.setCheck(isCheck)
    }

    fun setHotelMemberCards(cardInfos: MutableList<HotelMemberCardEntity>?) {
        // Cards whose name has no text are dropped, so a list of three with one unnamed card
        // leaves two; a null list leaves none.
        cards = cardInfos?.filter { CustomStringUtils.hasText(it.name) }?.toMutableList() ?: mutableListOf()
        // Keep the current card if it is still available, otherwise fall back to the default card
        if (cards.none { CustomStringUtils.isSameOrBothBlank(it.upId, upId) }) {
            applyCard(cards.firstOrNull { it.isIsDefault })
        }
        // Visibility is recomputed because filtering may have left no cards.
        isVisible = isMemberCardShown()
    }

    companion object {
        /**
         * These codes are the cell types matched in the adapter callback and in `applyCard`.
         */
        private const val FILED_HOTEL_MEMBER_NAME = 15
        private const val FILED_HOTEL_MEMBER_NUMBER = 16
        private const val FILED_TYPE_SELECT = 1
        private const val FILED_TYPE_TEXT = 0
    }
}
