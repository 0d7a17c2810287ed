/*
 * Shows a hotel member card on an order detail screen: a title, an optional tip row and a two-row
 * list with holder name and card number. The layout is inflated into this LinearLayout during
 * construction, and the child views and list adapter are looked up lazily, so nothing is touched
 * before inflation. bindMemberCard fills everything and can be called again to replace the shown
 * card.
 */
package com.module.person.melvelin.components.memberCard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.book.HotelMemberCardOrderEntity
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.module.person.melvelin.R
import com.module.person.melvelin.business.base.adapter.OrderInfoMenuPAdapter

/**
 * 订单详情会员卡信息View
 */
@SuppressLint("NotifyDataSetChanged")
class MemberCardInfoOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Lazy initialization of UI components
    private val tvHotelMemberCardTitle by bindView<TextView>(R.id.tv_hotel_member_card_title)
    /**
     * Lazy lookups defer findViewById until first use, because these properties are initialised
     * before init inflates the layout.
     */
    private val rvHotelMemberCard by bindView<RecyclerView>(R.id.rv_hotel_member_card)
    private val llHotelMemberCardTip by bindView<LinearLayout>(R.id.ll_hotel_member_card_tip)
    private val tvHotelMemberCardTip by bindView<TextView>(R.id.tv_hotel_member_card_tip)

    /**
     * Creating the adapter also configures the RecyclerView once, on the first bindMemberCard
     * call; nested scrolling is off so the list scrolls with its parent.
     */
    private val hotelMemberCardAdapter by lazy {
        val memberCardAdapter = OrderInfoMenuPAdapter(arrayListOf())
        rvHotelMemberCard.layoutManager = LinearLayoutManager(context)
        rvHotelMemberCard.setHasFixedSize(true)
        rvHotelMemberCard.isNestedScrollingEnabled = false
        rvHotelMemberCard.adapter = memberCardAdapter
        memberCardAdapter
    }

    init {
        initView(context, attrs)
    }

    /**
     * Lazily looks up a child view by its id.
     */
    fun <T : View> bindView(viewId: Int): Lazy<T> = lazy { findViewById<T>(viewId) }

    fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.p_custom_view_order_member_card_info, this)
    }

    /**
     * Binds the member card information to the UI.
     */
    fun bindMemberCard(memberCard: HotelMemberCardOrderEntity?) {
        // A null card still works: title and tip are cleared, the tip row is hidden and the two
        // rows are shown with empty values.
        tvHotelMemberCardTitle.text = memberCard?.title
        tvHotelMemberCardTip.text = memberCard?.tip
        llHotelMemberCardTip.visibility =
            if (StringUtils.isNotEmpty(memberCard?.tip)) VISIBLE else GONE

        // setNewData replaces the whole list each time, so repeated binds never duplicate the
        // holder and card number rows.
        hotelMemberCardAdapter.setNewData(mutableListOf<OrderCellInfoEntity>().apply {
            add(OrderCellInfoEntity(16).apply {
                title = ResourceHelper.getAppString(string.CardHolder)
                value = memberCard?.hotelMemberName
            })
            add(OrderCellInfoEntity(17).apply {
                title = ResourceHelper.getAppString(string.MembershipCardNumber)
                value = memberCard?.hotelMemberCardNo
            })
        })
    }
}
