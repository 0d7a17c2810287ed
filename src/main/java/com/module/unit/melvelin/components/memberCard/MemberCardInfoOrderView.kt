/*
 * Shows a hotel member card on an order as read-only data: a title, an optional tip row and a
 * two-row cell list. The layout is inflated in init. Every child view and the adapter are resolved
 * lazily, so nothing is looked up before inflation. Each bindMemberCard call rebuilds the cells
 * from the given entity and hands them to the adapter.
 */
package com.module.unit.melvelin.components.memberCard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.getAppString
import app.util.isNotEmpty
import com.base.app.core.R.string
import com.base.app.core.model.entity.hotel.book.HotelMemberCardOrderEntity
import com.base.app.core.model.entity.menu.OrderCellInfoEntity
import com.module.unit.melvelin.R
import com.module.unit.melvelin.business.base.adapter.OrdeCellItemAdapter

@SuppressLint("NotifyDataSetChanged")
class MemberCardInfoOrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // region UI 组件定义
    private val titleView: TextView by lazyFindView(R.id.tv_hotel_member_card_title)
    private val rvHotelMemberCard: RecyclerView by lazyFindView(R.id.rv_hotel_member_card)
    private val llHotelMemberCardTip: LinearLayout by lazyFindView(R.id.ll_hotel_member_card_tip)
    private val tvHotelMemberCardTip: TextView by lazyFindView(R.id.tv_hotel_member_card_tip)

    /**
     * Built on first access, which here is the first bindMemberCard call. Building it also
     * configures and attaches the RecyclerView, so the list stays unwired until data is bound.
     */
    private val hotelMemberCardAdapter: OrdeCellItemAdapter by lazy {
        setupAdapter(context)
    }
    // endregion

    // region 初始化方法
    /** 通用组件初始化器 */
    fun <T : View> lazyFindView(id: Int): Lazy<T> = lazy { findViewById(id) }

    /** 适配器配置 */
    private fun setupAdapter(context: Context): OrdeCellItemAdapter {
        return OrdeCellItemAdapter(arrayListOf()).apply {
            rvHotelMemberCard.layoutManager = LinearLayoutManager(context)
            rvHotelMemberCard.setHasFixedSize(true)
            rvHotelMemberCard.isNestedScrollingEnabled = false
            rvHotelMemberCard.adapter = this
        }
    }
    // endregion

    init {
        // The lazy views call findViewById only on first access, so they depend on this inflation
        // having already happened.
        inflateLayout(context, attrs)
    }

    fun inflateLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(
            R.layout.u_custom_view_order_member_card_info, this
        )
    }

    /** 绑定订单会员卡数据 */
    fun bindMemberCard(memberCard: HotelMemberCardOrderEntity?) {
        titleView.text = memberCard?.title
        tvHotelMemberCardTip.text = memberCard?.tip
        // A null entity, or a tip that isNotEmpty rejects, hides the whole tip row instead of
        // leaving an empty one.
        llHotelMemberCardTip.visibility = if (memberCard?.tip.isNotEmpty()) VISIBLE else GONE
        // There are always two cells, types 16 and 17, even for a null entity. In that case only
        // their values are null and their titles stay.
        val memberCards = mutableListOf<OrderCellInfoEntity>().apply {
            // 持卡人
            add(OrderCellInfoEntity(16).apply {
                title = getAppString(string.CardHolder)
                value = memberCard?.hotelMemberName
            })
            // 会员卡号
            add(OrderCellInfoEntity(17).apply {
                title = getAppString(string.MembershipCardNumber)
                value = memberCard?.hotelMemberCardNo
            })
        }
        hotelMemberCardAdapter.setNewData(memberCards)
    }
}
