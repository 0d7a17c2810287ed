/*
 * Binds hotel search results or saved hotels into cards inside a load-more list. The constructor
 * fixes the layout and, for the saved-hotels mode, the child click ids. updateData stores the trip
 * context: international flag, nights and rooms. It then replaces the data, and convert reads that
 * context when it picks the name language, the night-price block and the tax title. convert
 * rebuilds the image, name, stars, tags, score lines, price tags, prices and a sold-out look for
 * each row.
 */
package com.module.unit.melvelin.business.hotel.adapter

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.hotel.HotelQueryBean
import com.base.app.core.model.entity.hotel.book.HotelInfoNewEntity
import com.base.app.core.util.HsUtil
import com.base.app.core.util.HsViewTools
import com.chad.library.adapter.base.LoadMoreAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.constants.Colors
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.google.android.flexbox.FlexboxLayout
import com.lib.app.core.tool.SPUtil
import com.lib.app.core.tool.glide.XGlide
import com.lib.app.core.tool.text.TextUtil
import com.module.unit.melvelin.R

/**
 * description: 酒店列表显示的Adapter
 */
class HotelItemNewAdapter @JvmOverloads constructor(data: MutableList<HotelInfoNewEntity>?, private var isCollection: Boolean = false) :
        LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder>(if (isCollection) R.layout.adapter_hotel_list_collection_item_new else R.layout.adapter_hotel_list_item_new, data) {

    /**
     * Only in collection mode do the item container and the delete view report clicks through the
     * adapter's child-click listener.
     */
    init {
        if (isCollection) {
            addChildClickViewIds(R.id.ll_container_item, R.id.tv_delete)
        }
    }

    private var isIntl = false
    private var nights = 0
    private var roomNumber = 0
    /**
     * Must run before rows bind with real trip data; until then nights and roomNumber are 0 and
     * isIntl is false, which turns off every night-price condition.
     */
    fun updateData(queryHotel: HotelQueryBean, data: MutableList<HotelInfoNewEntity>?) {
        isIntl = queryHotel.isIntl
        nights = queryHotel.nights
        roomNumber = queryHotel.roomNumber
        setNewData(data)
    }

    /**
     * Forces isCollection and a single room, but the layout and child click ids were chosen at
     * construction, so the flag here only changes the favourites-icon rule in convert.
     */
    fun updateData(isIntl: Boolean, nights: Int, data: MutableList<HotelInfoNewEntity>?) {
        this.isIntl = isIntl
        this.isCollection = true
        this.nights = nights
        this.roomNumber = 1
        setNewData(data)
    }

    override fun convert(holder: BaseViewHolder, item: HotelInfoNewEntity) {
        // Header views take layout positions, so the header count is subtracted; with one header
        // the first hotel sits at position 1 and is still treated as the first row.
        holder.setGone(R.id.v_top, holder.layoutPosition - headerLayoutCount > 0)

        val ivHotel = holder.getView<ImageView>(R.id.iv_hotel)
        if (StrUtil.isNotEmpty(item.thumbNailUrl)) {
            XGlide.getDefault().with(context).setRadius(6).setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs).show(ivHotel, item.thumbNailUrl)
        } else {
            XGlide.getDefault().with(context).setRadius(6).setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs).showCopyBitmap(ivHotel, com.base.app.core.R.mipmap.hotel_error_hs)
        }

        holder.setGone(R.id.iv_collection, !isCollection && item.isFavorites)

        // 中文名
        var name: String?
        if (SPUtil.isLanguageEN() || StrUtil.equals(item.chName, item.enName)) {
            name = item.enName
        } else {
            name = item.chName
        }
        holder.setText(R.id.tv_hotel_name_ch, name)
                .setText(R.id.tv_hotel_name_en, item.enName)
                .setGone(R.id.tv_hotel_name_en, (isIntl || !SPUtil.isLanguageCH()) && !SPUtil.isLanguageEN() && !StrUtil.equals(item.chName, item.enName))

        // 设置星级
        holder.setGone(R.id.ll_hotel_star_view, item.starRate > 0)
        val llHotelStarView = holder.getView<LinearLayout>(R.id.ll_hotel_star_view)
        llHotelStarView.removeAllViews()
        // One 12x12 icon per star; starRate 4 adds four icons, and hotelStarLicence decides which
        // image: value 1 uses star_hs and any other value uses drill_hs.
        if (item.starRate > 0) {
            for (i in 0 until item.starRate) {
                if (item.hotelStarLicence == 1) {
                    llHotelStarView.addView(TextUtil.addImage(context, com.lib.app.core.R.mipmap.star_hs, 12f, 12f))
                } else {
                    llHotelStarView.addView(TextUtil.addImage(context, com.lib.app.core.R.mipmap.drill_hs, 12f, 12f))
                }
            }
        }

        // 标签
        val flexHotelTagContainer = holder.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)
        flexHotelTagContainer.removeAllViews()
        if (item.tags != null && item.tags.size > 0) {
            for (tag in item.tags) {
                val tagView = TextUtil.buildHotelTag(context, tag.name)
                // Tag type 1 and every other type differ only in background; both use the same
                // text colour.
                when (tag.tagType) {
                    1 -> {
                        tagView.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_1)
                        tagView.setTextColor(Color.parseColor(Colors.color_text_20))
                    }
                    else -> {
                        tagView.setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_2)
                        tagView.setTextColor(Color.parseColor(Colors.color_text_20))
                    }
                }
                flexHotelTagContainer.addView(tagView)
            }
        }

        holder.setText(R.id.tv_hotel_score, item.commentScore)
                .setGone(R.id.ll_hotel_score, StrUtil.isNotEmpty(item.commentScore))
                .setText(R.id.tv_hotel_score_desc, item.commentScoreDesc)
                .setGone(R.id.tv_hotel_score_desc, StrUtil.isNotEmpty(item.commentScoreDesc))
                .setText(R.id.tv_hotel_headline, item.headline)
                .setGone(R.id.tv_hotel_headline, StrUtil.isNotEmpty(item.headline))
                .setText(R.id.tv_hotel_distance, item.distanceDescription)
                .setGone(R.id.tv_hotel_distance, StrUtil.isNotEmpty(item.distanceDescription))
                .setText(R.id.tv_hotel_location, item.location)
                .setGone(R.id.tv_hotel_location, StrUtil.isNotEmpty(item.location))

        // 酒店折扣
        val llTagPriceContainer = holder.getView<LinearLayout>(R.id.ll_tag_price_container)
        llTagPriceContainer.removeAllViews()
        // A missing priceInfo or tag list gives an empty list, and tags with an empty name are
        // skipped.
        val tags = item.priceInfo?.tags ?: arrayListOf()
        if (tags.isNotEmpty()) {
            tags.forEach {
                if (StrUtil.isNotEmpty(it?.name)) {
                    llTagPriceContainer.addView(HsViewTools.buildHotelTagPrice(context, it))
                }
            }
        }

        // A missing price becomes 0.0, and the price block's toggle needs both a positive price
        // and isSale.
        val displayPrice = item.priceInfo?.displayPrice ?: 0.0
        holder.setGone(R.id.ll_price_container, displayPrice > 0 && item.isSale)
                .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
                .setText(R.id.tv_price, StrUtil.doubleToStr(displayPrice))

        holder.setGone(R.id.tv_tax_title, isIntl)

        val displayOriginPrice = item.priceInfo?.displayOriginPrice ?: 0.0
        val tvOriginPrice = holder.getView<TextView>(R.id.tv_origin_price)
        tvOriginPrice.text = HsUtil.showPriceToStr(displayOriginPrice)
        // Strike-through is added to the existing paint flags.
        tvOriginPrice.paint.flags = tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG // 加横划线
        tvOriginPrice.visibility = if (displayOriginPrice > 0) View.VISIBLE else View.GONE

        val totalPrice = item.priceInfo?.totalPrice ?: 0.0
        // For isShowNightPrice, international searches always count and domestic ones need more
        // than one night or room: domestic 1 night 1 room gives false, domestic 2 nights gives
        // true. The room-night text ignores isIntl, so an international 1-night 1-room stay
        // toggles fl_night_price on and tv_room_night off.
        val isShowNightPrice = isIntl || (nights > 1 || roomNumber > 1)
        holder.setGone(R.id.fl_night_price, totalPrice > 0 && isShowNightPrice)
                .setGone(R.id.tv_room_night, nights > 1 || roomNumber > 1)
                .setText(R.id.tv_room_night, ResUtils.getStrXX(com.base.app.core.R.string.RoomNightPrice_x_x, roomNumber.toString(), nights.toString()))
                .setText(R.id.tv_total_price, ResUtils.getStrX(com.base.app.core.R.string.TotalPrice_x, HsUtil.showPriceToStr(totalPrice)))

        // 订房是否满房
        val mPaint = Paint()
        val mColorMatrix = ColorMatrix()
        mColorMatrix.setSaturation(if (item.isSale) 1f else 0f)
        mPaint.setColorFilter(ColorMatrixColorFilter(mColorMatrix))
        holder.getView<LinearLayout>(R.id.ll_container_item).setLayerType(View.LAYER_TYPE_HARDWARE, mPaint)
        holder.setGone(R.id.ll_sell_out, !item.isSale)
    }
}
