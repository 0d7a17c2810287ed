/*
 * Binds hotel search results, or saved hotels, to list rows with load-more support. The
 * constructor picks the layout. In collection mode it uses the collection layout and registers the
 * container and delete button for child clicks. The isIntl, nights and roomNumber fields are set
 * by either updateData overload before setNewData, and convert reads them to drive the tax label,
 * the per-night/room line and the English-name line. Every bind rebuilds the stars, tags and price
 * tags, then greys hotels that are not on sale and toggles the sold-out marker.
 */
package com.module.person.melvelin.business.home.hotel.adapter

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
import com.base.app.core.model.entity.hotel.price.HotelTagPrcieEntity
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
import com.module.person.melvelin.R

/**
 * @description 酒店列表项
 */
class HotelItemNewAdapter : LoadMoreAdapter<HotelInfoNewEntity, BaseViewHolder> {
    /**
     * Leaves isCollection false and always uses the standard list layout.
     */
    constructor(data: MutableList<HotelInfoNewEntity>) : super(
        R.layout.p_adapter_hotel_list_item_new,
        data
    )

    constructor(data: MutableList<HotelInfoNewEntity>, isCollection: Boolean) : super(
        if (isCollection) R.layout.p_adapter_hotel_list_collection_item_new else R.layout.p_adapter_hotel_list_item_new,
        data
    ) {
        // This body runs after the field initializers below, so this value is not overwritten by
        // their false default.
        this.isCollection = isCollection
        if (isCollection) {
            addChildClickViewIds(R.id.ll_container_item, R.id.tv_delete)
        }
    }

    /**
     * Set only through updateData and read during convert, so rows bound before updateData use the
     * defaults.
     */
    private var isIntl = false
    private var nights = 0
    private var roomNumber = 0
    private var isCollection = false

    /**
     * Copies the query settings before setNewData so the rebind triggered by new data already sees
     * them.
     */
    fun updateData(queryHotel: HotelQueryBean, data: MutableList<HotelInfoNewEntity>) {
        this.isIntl = queryHotel.isIntl
        this.nights = queryHotel.nights
        this.roomNumber = queryHotel.roomNumber
        this.setNewData(data)
    }

    fun updateData(isIntl: Boolean, nights: Int, data: MutableList<HotelInfoNewEntity>) {
        this.isIntl = isIntl
        // Forces collection mode and a single room. The layout and child clicks were fixed at
        // construction, so this only changes the favourite-marker rule in convert.
        isCollection = true
        this.nights = nights
        this.roomNumber = 1
        this.setNewData(data)
    }

    override fun convert(holder: BaseViewHolder, hotel: HotelInfoNewEntity) {
        // Subtracts the header count so the first hotel is treated as the first row. With one
        // header, the first hotel has layoutPosition 1, giving 0.
        holder.setGone(R.id.v_top, holder.layoutPosition - headerLayoutCount > 0)
        val iv_hotel = holder.getView<ImageView>(R.id.iv_hotel)
        // An empty URL skips the network load and shows the placeholder mipmap directly.
        if (StrUtil.isNotEmpty(hotel.thumbNailUrl)) {
            XGlide.getDefault().with(context).setRadius(6)
                .setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs).show(iv_hotel, hotel.thumbNailUrl)
        } else {
            XGlide.getDefault().with(context).setRadius(6)
                .setDefaulImg(com.base.app.core.R.mipmap.hotel_error_hs).showCopyBitmap(
                iv_hotel,
                com.base.app.core.R.mipmap.hotel_error_hs
            )
        }
        // Tied to being a favourite outside collection mode, since a saved-hotels list needs no
        // favourite marker.
        holder.setGone(R.id.iv_collection, !isCollection && hotel.isFavorites)

        // When the UI is English or both names match, the title uses enName. The second-line
        // English name then stays off, so with chName equal to enName the name appears once.
        val showForeignName = SPUtil.isLanguageEN() || StrUtil.equals(hotel.chName, hotel.enName)
        val titleName = if (showForeignName) hotel.enName else hotel.chName
        holder.setText(R.id.tv_hotel_name_ch, titleName)
            .setText(R.id.tv_hotel_name_en, hotel.enName)
            .setGone(
                R.id.tv_hotel_name_en,
                (isIntl || !SPUtil.isLanguageCH()) && !showForeignName
            )

        holder.setGone(R.id.ll_hotel_star_view, hotel.starRate > 0)
        val starLayout = holder.getView<LinearLayout>(R.id.ll_hotel_star_view)
        starLayout.removeAllViews()
        if (hotel.starRate > 0) {
            // Adds one icon per star: hotelStarLicence 1 gives star_hs, and any other value gives
            // drill_hs.
            for (i in 0 until hotel.starRate) {
                if (hotel.hotelStarLicence == 1) {
                    starLayout.addView(
                        TextUtil.addImage(context, com.lib.app.core.R.mipmap.star_hs, 12f, 12f)
                    )
                } else {
                    starLayout.addView(
                        TextUtil.addImage(context, com.lib.app.core.R.mipmap.drill_hs, 12f, 12f)
                    )
                }
            }
        }


        val tagContainer = holder.getView<FlexboxLayout>(R.id.flex_hotel_tag_container)
        tagContainer.removeAllViews()
        if (hotel.tags != null && hotel.tags.size > 0) {
            for (item in hotel.tags) {
                // tagType 1 picks bg_tag_type_1 and anything else picks bg_tag_type_2. Both
                // branches use the same text color.
                var tag = TextUtil.buildHotelTag(context, item.name).apply {
                    if (item.tagType == 1) {
                        setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_1)
                        setTextColor(Color.parseColor(Colors.color_text_20))
                    } else {
                        setBackgroundResource(com.base.app.core.R.drawable.bg_tag_type_2)
                        setTextColor(Color.parseColor(Colors.color_text_20))
                    }
                }
                tagContainer.addView(tag)
            }
        }
        holder.setText(
            R.id.tv_hotel_score,
            hotel.commentScore
        )
            .setGone(
                R.id.ll_hotel_score,
                StrUtil.isNotEmpty(hotel.commentScore)
            )
            .setText(R.id.tv_hotel_score_desc, hotel.commentScoreDesc)
            .setGone(
                R.id.tv_hotel_score_desc,
                StrUtil.isNotEmpty(hotel.commentScoreDesc)
            )
            .setText(R.id.tv_hotel_headline, hotel.headline?:"")
            .setText(R.id.tv_hotel_distance, hotel.distanceDescription)
            .setGone(
                R.id.tv_hotel_distance,
                StrUtil.isNotEmpty(hotel.distanceDescription)
            )
            .setText(R.id.tv_hotel_location, hotel.location)
            .setGone(R.id.tv_hotel_location, StrUtil.isNotEmpty(hotel.location))

        val priceTagContainer = holder.getView<LinearLayout>(R.id.ll_tag_price_container)
        priceTagContainer.removeAllViews()
        val priceTagV2 = arrayListOf<HotelTagPrcieEntity>()
        // A null priceInfo or null tags falls back to the empty list, so no price tags are added.
        var tags = hotel.priceInfo?.tags ?: priceTagV2
        if (tags.size > 0) {
            for (item in tags) {
                // Entries may be null or have no name, and those are skipped.
                if (StrUtil.isNotEmpty(item?.name)) {
                    priceTagContainer.addView(HsViewTools.buildHotelTagPrice(context, item))
                }
            }
        }

        val displayPrice = hotel.priceInfo?.displayPrice ?: 0.0
        // The price block is tied to a positive price and the hotel being on sale.
        holder.setGone(R.id.ll_price_container, displayPrice > 0 && hotel.isSale)
            .setText(R.id.tv_currency, SPUtil.getCurrencySymbol())
            .setText(R.id.tv_price, StrUtil.doubleToStr(displayPrice))
        holder.setGone(R.id.tv_tax_title, isIntl)
        var originPrice = hotel.priceInfo?.displayOriginPrice ?: 0.0
        holder.setText(
            R.id.tv_origin_price,
            HsUtil.showPriceToStr(originPrice)
        )
        holder.getView<TextView>(R.id.tv_origin_price).apply {
            // OR-ing keeps the paint's other flags. It is reapplied on every bind, so recycled
            // views always draw the strike-through.
            this.paint.flags = this.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            visibility = if (originPrice > 0) View.VISIBLE else View.GONE
        }


        var totalPrice = hotel.priceInfo?.totalPrice ?: 0.0
        // Requires a positive total plus an international search, more than one night or more than
        // one room. A domestic search for 1 room and 1 night fails this check. For 2 rooms and 1
        // night it passes and passes "2" and "1" to RoomNightPrice_x_x.
        holder.setGone(
            R.id.fl_night_price,
            totalPrice > 0 && (isIntl || nights > 1 || roomNumber > 1)
        )
            .setGone(R.id.tv_room_night, nights > 1 || roomNumber > 1)
            .setText(
                R.id.tv_room_night, (ResUtils.getStrXX(
                    com.base.app.core.R.string.RoomNightPrice_x_x,
                    roomNumber.toString(), nights.toString()
                ))
            )
            .setText(
                R.id.tv_total_price, ResUtils.getStrX(
                    com.base.app.core.R.string.TotalPrice_x,
                    HsUtil.showPriceToStr(totalPrice)
                )

            )
        //无房置灰
        val paint = Paint()
        val cm = ColorMatrix()
        // Saturation 0 turns the whole row grey when isSale is false, and 1 leaves it unchanged.
        cm.setSaturation(if (hotel.isSale) 1f else 0f)
        paint.colorFilter = ColorMatrixColorFilter(cm)
        holder.getView<LinearLayout>(R.id.ll_container_item).setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        // The sold-out marker follows the inverse of isSale, matching the grey filter above.
        holder.setGone(R.id.ll_sell_out, !hotel.isSale)
    }

}
