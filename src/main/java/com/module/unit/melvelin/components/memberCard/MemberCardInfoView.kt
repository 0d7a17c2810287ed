/*
 * Lets the user pick or type a hotel member card while booking, and returns the result as a
 * HotelMemberCardOrderEntity. Two cells, holder name (type 15) and card number (type 16), are kept
 * in the entities list and pushed to the adapter. Picking a card in the bottom dialog rewrites
 * both cells and records its upId and card id, while editing the number clears the card id.
 * setActivity must come first, since it builds the cells and enables cell callbacks. bindInit and
 * setHotelMemberCards then set visibility.
 */
package com.module.unit.melvelin.components.memberCard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppNavigator
import app.util.getAppString
import app.util.isNotEmpty
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.book.HotelBookNewInitEntity
import com.base.app.core.model.entity.hotel.book.HotelMemberCardEntity
import com.base.app.core.model.entity.hotel.book.HotelMemberCardOrderEntity
import com.base.app.core.model.entity.menu.BookCellInfoEntity
import com.base.app.core.widget.picker.BottomSelectHsDialog
import com.base.app.core.widget.picker.entity.SelectEntity
import com.custom.util.StringUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.components.otherInfo.adapter.BookCellItemAdapter

@SuppressLint("NotifyDataSetChanged")
class MemberCardInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // region 属性
    private var activity: Activity? = null
    /**
     * Set only by bindInit. It is true only when isShowHotelMemberCard is exactly true, so a null
     * info block leaves it false.
     */
    private var showMemberCard = false
    private var registerUrl: String? = null
    private var checked = false

    /**
     * Holds the upId of the applied card. setHotelMemberCards uses it to keep the current card
     * when a new list arrives. It becomes an empty string when the holder cell reports isChecked.
     */
    private var selectedUpId: String? = null
    /**
     * The card id returned by getHotelMemberCardInfo. It is reset to an empty string whenever the
     * number cell changes, so a typed number is not paired with an earlier card's id.
     */
    private var selectedCardId: String? = null

    // endregion

    // region UI 组件定义
    private val titleView: TextView by lazyFindView(R.id.tv_hotel_member_card_title)
    private val rvHotelMemberCard: RecyclerView by lazyFindView(R.id.rv_hotel_member_card)
    private val llHotelMemberCardTip: LinearLayout by lazyFindView(R.id.ll_hotel_member_card_tip)
    private val tvHotelMemberCardTip: TextView by lazyFindView(R.id.tv_hotel_member_card_tip)

    private val llRegisterNow: LinearLayout by lazyFindView(R.id.ll_register_now)

    /**
     * The cell rows owned by this view. applyCard edits these objects in place and re-submits
     * them, so it only has an effect after setActivity has filled the list.
     */
    private val entities = mutableListOf<BookCellInfoEntity>()
    private val hotelMemberCardAdapter: BookCellItemAdapter by lazy {
        setupAdapter(context)
    }
    private var memberCards = mutableListOf<HotelMemberCardEntity>()
    // endregion

    // region 数据绑定

    /** 获取单元格数据 */
    fun getDatas(): MutableList<BookCellInfoEntity> = hotelMemberCardAdapter.data

    /** 获取会员卡信息 */
    fun getHotelMemberCardInfo(): HotelMemberCardOrderEntity? {
        // Reads the current cell values through the adapter. Returns null unless the number cell
        // has text: a name without a number gives null, while a number alone gives an entity with
        // no name.
        val cardName = getOtherInfoValue(15)
        val cardNo = getOtherInfoValue(16)
        return if (cardNo.isNotEmpty()) HotelMemberCardOrderEntity().apply {
            hotelMemberName = cardName
            hotelMemberCardId = selectedCardId
            hotelMemberCardNo = cardNo
        }
        else null
    }

    /** 是否有可用卡 */
    fun hasAvailableCards(): Boolean = showMemberCard && memberCards.size > 0

    // endregion

    // region 初始化方法

    /** 通用组件初始化器 */
    fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { findViewById(id) }

    /** 适配器配置 */
    private fun setupAdapter(context: Context): BookCellItemAdapter {
        return BookCellItemAdapter(arrayListOf()) { item, adapter, isChecked ->
            handleCellChange(item, adapter, isChecked)
        }.apply {
            rvHotelMemberCard.layoutManager = LinearLayoutManager(context)
            rvHotelMemberCard.setHasFixedSize(true)
            rvHotelMemberCard.isNestedScrollingEnabled = false
            rvHotelMemberCard.adapter = this
        }
    }

    /** 处理单元格变化 */
    private fun handleCellChange(
        item: BookCellInfoEntity, adapter: BookCellItemAdapter, isChecked: Boolean
    ) {
        activity?.let { activity ->
            when (item.type) {
                // 持卡人
                15 -> {
                    // Runs only once setActivity has stored an activity. For the holder cell, the
                    // flag chooses between clearing selectedUpId and opening the picker.
                    if (isChecked) selectedUpId = ""
                    else showCardPicker(activity, item)
                }

                // 会员卡号
                16 -> {
                    selectedCardId = ""
                    // The holder becomes required only when cards are available and a number is
                    // present. For example, typing a number while two named cards are loaded marks
                    // it required, and clearing the number lifts that.
                    adapter.updateRequiredView(15, hasAvailableCards() && item.value.isNotEmpty())
                }
            }
        }
    }

    /** 显示会员卡选择器 */
    fun showCardPicker(activity: Activity, item: BookCellInfoEntity) {
        // The list index becomes the entry id, and the card itself is carried as data, which
        // onCardSelected casts back.
        val cardEntities = memberCards.mapIndexed { index, card ->
            SelectEntity(index, card.name, card)
        }
        BottomSelectHsDialog(activity, ::onCardSelected)
            .setKeyword(item.value)
            .setTitleText(getAppString(string.CardHolder))
            .showWithItems(cardEntities.toMutableList<SelectEntity<*>>())

    }

    private fun onCardSelected(select: SelectEntity<*>) {
        applyCard(select.data as HotelMemberCardEntity?)
    }

    /** 应用会员卡信息 */
    fun applyCard(entity: HotelMemberCardEntity?) {
        selectedUpId = entity?.upId
        selectedCardId = entity?.hotelMemberCardId

        entities.forEach { item ->
            when (item.type) {
                15 -> {
                    item.value = entity?.name
                    // Required only when cards are available and this card has a non-empty number.
                    // A null entity therefore clears the flag along with both values.
                    item.isRequired = hasAvailableCards() && entity?.hotelMemberCardNo.isNotEmpty()
                }

                16 -> item.value = entity?.hotelMemberCardNo
            }
        }
        hotelMemberCardAdapter.setNewData(entities)
    }

    /** 立即注册点击 */
    private fun onRegisterClick() = AppNavigator.openWebWithTitle(registerUrl, getAppString(string.Register))

    // endregion

    // region 生命周期
    init {
        inflateLayout(context, attrs)
    }

    /** 布局初始化 */
    fun inflateLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_book_member_card_info, this)
    }

    // endregion

    // region 公共方法
    fun getOtherInfoValue(type: Int): String? = hotelMemberCardAdapter.getOtherInfoItem(type)?.value

    /** 设置依附的 Activity */
    fun setActivity(activity: Activity) {
        this.activity = activity
        llRegisterNow.visibility = GONE
        llRegisterNow.setOnClickListener { onRegisterClick() }

        // 初始化数据
        entities.clear()
        entities.add(BookCellInfoEntity(15).apply {
            title = getAppString(string.CardHolder)
            fieldType = 1
        })
        entities.add(BookCellInfoEntity(16).apply {
            title = getAppString(string.MembershipCardNumber)
            fieldType = 0
        })
        hotelMemberCardAdapter.setNewData(entities)
    }

    /** 绑定初始化数据 */
    fun bindInit(bookInit: HotelBookNewInitEntity?) {
        showMemberCard = bookInit?.hotelMemberCardInfo?.isShowHotelMemberCard == true
        val tip = bookInit?.hotelMemberCardInfo?.tip
        titleView.text = bookInit?.hotelMemberCardInfo?.title
        tvHotelMemberCardTip.text = tip
        llHotelMemberCardTip.visibility = if (tip.isNotEmpty()) VISIBLE else GONE
        // Depends on memberCards as well, so if no cards are set yet, the view stays hidden until
        // setHotelMemberCards re-evaluates it.
        visibility = if (hasAvailableCards()) VISIBLE else GONE

        registerUrl = bookInit?.hotelMemberCardInfo?.registerUrl
        llRegisterNow.visibility = if (registerUrl.isNotEmpty()) VISIBLE else GONE
    }

    /** 设置可选会员卡列表 */
    fun setHotelMemberCards(cards: List<HotelMemberCardEntity>?) {
        // Drops unnamed cards, and a null list becomes empty. Because .let binds tighter than ?:,
        // applyCard runs only when no card matches selectedUpId, using the default card or null; a
        // match leaves the cells untouched. Example: with selectedUpId "A" and cards A and default
        // B, nothing changes. With "C", B is applied. With no default card, both cells are
        // cleared.
        memberCards = cards?.filter { StringUtils.hasText(it.name) }
            ?.toMutableList() ?: mutableListOf()

        // 未找到已选卡时应用默认卡
        memberCards.find { StringUtils.isSameOrBothBlank(it.upId, selectedUpId) }
            ?: memberCards.find { it.isIsDefault }
               .let { applyCard(it) }

        visibility = if (hasAvailableCards()) VISIBLE else GONE
    }
    // endregion

    // region 状态查询
    /** 检查信息完整性 */
    fun isIncomplete(): Boolean = hotelMemberCardAdapter.isIncompleteOtherInfo()

    /** 设置校验状态 */
    fun setCheck(isCheck: Boolean) {
        checked = isCheck
        hotelMemberCardAdapter.setCheck(isCheck)
    }


    // endregion
}
