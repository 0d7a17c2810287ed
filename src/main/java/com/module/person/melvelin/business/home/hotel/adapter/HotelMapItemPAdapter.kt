/*
 * Binds hotel entities to fixed-width preview cards in a load-more list, each showing image,
 * localized name, star icons, tags, score, distance, location and price. Callers can look up a
 * hotel's data index by ID, replace the whole list, or patch one hotel's price and sale flag and
 * redraw. convert rebuilds every dynamic part of a card on each bind, clearing the star and tag
 * containers first so recycled holders carry nothing over. The sale flag drives the mask, the
 * price block and the sold-out label together.
 */
package com.module.person.melvelin.business.home.hotel.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.GlideImageLoader
import app.richtext.TagViewFactory
import app.theme.ColorTokens
import app.util.DensityUtils
import app.util.StringUtils
import com.base.app.core.R.drawable
import com.base.app.core.R.mipmap
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.model.entity.hotel.price.HotelPriceInfoEntity
import com.base.app.core.util.TravelUtils
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.AppGlobals
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.AppPreferences
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R.id
import com.module.person.melvelin.R.layout

/**
 * 酒店列表地图预览卡片 Adapter
 */
class HotelMapItemPAdapter(
    data: MutableList<HotelInfoNewEntity>,
) : LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(
    layout.p_adapter_hotel_list_map_item_new, data
) {

    /**
     * Computed once when the adapter is built and used as the container width of every card.
     */
    private val width = AppGlobals.getAvailableWidth(42)

    /**
     * Linear scan returning the data index of the first hotel with a matching hotelID, or -1 when
     * the ID is null or empty or nothing matches. headerLayoutCount is not added, so with headers
     * this differs from the adapter position.
     */
    fun getHotelInfoPostion(hotelId: String?): Int {
        var position = -1
        if (StringUtils.isNotEmpty(hotelId)) {
            for ((i, item) in data.withIndex()) {
                if (item.hotelID == hotelId) {
                    position = i
                    break
                }
            }
        }
        return position
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: MutableList<HotelInfoNewEntity>) {
        setNewData(data)
    }

    /**
     * Only the first matching item is patched, then the loop stops; a null priceInfo keeps the old
     * price while isSale is still overwritten, and an unknown ID triggers no refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateHotel(hotelId: String?, priceInfo: HotelPriceInfoEntity?, isSale: Boolean) {
        for (item in data) {
            if (StringUtils.equalsNullSafe(item.hotelID, hotelId)) {
                priceInfo?.let { item.priceInfo = it }
                item.isSale = isSale
                notifyDataSetChanged()
                break
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
        // Headers are subtracted so position 0 is the first hotel, the only card whose v_top state
        // differs.
        val position = holder.layoutPosition - headerLayoutCount
        holder.setGone(id.v_top, position == 0)
        //容器
        val llContainer = holder.getView<LinearLayout>(id.ll_hotel_container)
        // Params are rebuilt on every bind so a recycled container always gets the shared width
        // and 3dp side margins.
        val layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(DensityUtils.dpToPx(3f), 0, DensityUtils.dpToPx(3f), 0)
        llContainer.layoutParams = layoutParams
        //酒店图片
        val ivHotel: ImageView = holder.getView(id.iv_hotel)
        if (StringUtils.isNotEmpty(item.thumbNailUrl)) {
            GlideImageLoader.getInstance().withContext(context).roundAllCorners(6)
                .placeholder(mipmap.hotel_error_hs).loadUrl(ivHotel, item.thumbNailUrl)
        } else {
            GlideImageLoader.getInstance().withContext(context).roundAllCorners(6)
                .placeholder(mipmap.hotel_error_hs).loadBitmapRes(ivHotel, mipmap.hotel_error_hs)
        }
        //收藏
        holder.setGone(id.iv_collection, item.isFavorites)
        //酒店名称
        val displayName = when {
            // An English setting always shows enName; otherwise the result is chName, since the
            // equal-names branch yields the same text.
            SettingsStore.isEnglish() -> item.enName
            StringUtils.equalsNullSafe(item.chName, item.enName) -> item.enName
            else -> item.chName
        }

        holder.setText(id.tv_hotel_name_ch, displayName)
        //星级视图
        holder.setGone(id.ll_hotel_star_view, item.starRate > 0)
        val llStarView = holder.getView<LinearLayout>(id.ll_hotel_star_view)
        // Recycled holders still hold the previous hotel's icons, so the row is emptied before
        // adding new ones.
        llStarView.removeAllViews()
        if(item.starRate > 0) {
            val starRate = item.starRate
            // One 12x12 icon per star, e.g. starRate 4 adds four; hotelStarLicence 1 picks star_hs
            // for all of them and any other value drill_hs.
            for (i in 0 until starRate) {
                if(item.hotelStarLicence == 1){
                    val imageView = TagViewFactory.createIcon(context, com.lib.app.core.R.mipmap.star_hs, 12f, 12f)
                    llStarView.addView(imageView)
                }else{
                    val imageView = TagViewFactory.createIcon(context, com.lib.app.core.R.mipmap.drill_hs, 12f, 12f)
                    llStarView.addView(imageView)
                }
            }
        }

        //标签
        val flexLayout = holder.getView<FlexboxLayout>(id.flex_hotel_tag_container)
        // Cleared for the same recycling reason as the star row; a null or empty tag list leaves
        // it empty.
        flexLayout.removeAllViews()
        item.tags?.let {
            if(it.size > 0) {
                for (tag in it) {
                    val textView = TagViewFactory.createTag(context, tag.name)
                    // tagType 1 gets bg_tag_type_1 and every other type bg_tag_type_2; the text
                    // color is the same either way.
                    if (tag.tagType == 1){
                        textView.setBackgroundResource(drawable.bg_tag_type_1)
                        textView.setTextColor(Color.parseColor(ColorTokens.instance.getOrangeDeep()))
                    }else{
                        textView.setBackgroundResource(drawable.bg_tag_type_2)
                        textView.setTextColor(Color.parseColor(ColorTokens.instance.getOrangeDeep()))
                    }
                    flexLayout.addView(textView)
                }
            }
        }

        //评价、距离、酒店位置
        holder.setText(id.tv_hotel_score, item.commentScore)
            .setText(id.tv_hotel_distance, item.distanceDescription).setGone(id.tv_hotel_distance, StringUtils.isNotEmpty(item.distanceDescription))
            .setText(id.tv_hotel_location, item.location).setGone(id.tv_hotel_location, StringUtils.isNotEmpty(item.location))
        //房价
        val currencyCode = item.priceInfo?.displayPrice ?: 0.0
        holder.setText(id.tv_currency, AppPreferences.instance.currencySymbol)
            .setText(id.tv_price, StringUtils.formatMoney(currencyCode))
        //原价
        val originPrice = item.priceInfo?.displayOriginPrice ?: 0.0
        val tvOriginPrice = holder.getView<TextView>(id.tv_origin_price)
        tvOriginPrice.text = TravelUtils.formatPrice(originPrice)
        // Strike-through is added to the existing paint flags.
        tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // Shown only for a positive original price, so a missing priceInfo hides it; reapplying
        // the OR on each bind leaves the strike flag set just once.
        tvOriginPrice.visibility = if (originPrice > 0.0) View.VISIBLE else View.GONE
        //遮罩
        val maskVisibility = if (!item.isSale) View.VISIBLE else View.GONE
        holder.getView<LinearLayout>(id.ll_mask).visibility = maskVisibility
        //可售且有价格时显示价格，否则显示售罄
        val showPrice = item.isSale && currencyCode > 0.0
        holder.setGone(id.ll_price_container, showPrice)
            .setGone(id.tv_sell_out, !item.isSale)
    }
}
