/*
 * Lists the seat types of a train, with name, price, optional discount, seat count and a book
 * button. The button has three states: count above zero shows bookTitle on red; zero with
 * snatching allowed shows the snatch text on orange; any other zero count shows the finished text
 * on grey. updateData sets single trip mode and the title, then replaces the list so every row
 * rebinds.
 */
package com.module.unit.melvelin.business.home.train.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import app.util.ResourceHelper
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.train.book.TrainExtendSeatEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StringUtils
import com.custom.util.UiUtils
import com.custom.widget.R.color
import com.lib.app.core.tool.AppPreferences
import com.module.unit.melvelin.R

@SuppressLint("NotifyDataSetChanged")
class BookSeatItemAdapter(
    private val canBook: Boolean,
    data: MutableList<TrainExtendSeatEntity>?
) : BaseQuickAdapter<TrainExtendSeatEntity, BaseViewHolder>(R.layout.u_adapter_train_seat_book_item, data) {

    init {
        // Taps on tv_book reach the caller through the adapter's child click listener.
        addChildClickViewIds(R.id.tv_book)
    }

    /**
     * 是否单程
     */
    private var isSingleTrip = false
    /**
     * Default title, kept until updateData passes another.
     */
    private var bookTitle = UiUtils.getStringOrEmpty(string.Booking)

    fun updateData(isSingleTrip: Boolean, bookTitle: String, data: MutableList<TrainExtendSeatEntity>?) {
        this.isSingleTrip = isSingleTrip
        this.bookTitle = bookTitle
        setNewData(data)
    }

    override fun convert(holder: BaseViewHolder, item: TrainExtendSeatEntity) {
        val position = holder.layoutPosition - headerLayoutCount
        // All three must hold: single trip with support flag false and count 0 gives the grey
        // finished button, not the snatch one.
        val isCanSnatchTicket = isSingleTrip && item.isSupportSnatchTicket && item.count == 0
        holder.setGone(R.id.v_line, position > 0)
            .setText(R.id.tv_seat_name, item.typeName)
            .setText(R.id.tv_currency, AppPreferences.currencySymbol)
            .setText(R.id.tv_price, StringUtils.formatDecimal(item.price))
            .setText(R.id.tv_price_discount, item.discountDesc)
            .setGone(R.id.tv_price_discount, StringUtils.hasText(item.discountDesc))
            .setText(R.id.tv_seat_count, item.getSeatCountDesc(false))
            .setTextColor(
                R.id.tv_seat_count, ContextCompat.getColor(
                    context,
                    if (item.count > 0) color.color_text_0 else color.color_hs_60
                )
            )

        holder.setGone(R.id.tv_book, canBook)
        // A positive count always shows bookTitle as passed, whatever the snatch settings; only
        // count 0 reaches the snatch check.
        if (item.count > 0) {
            holder.setText(R.id.tv_book, bookTitle)
                .setBackgroundResource(R.id.tv_book, drawable.bg_btn_red_r_6)
        } else {
            if (isCanSnatchTicket) {
                holder.setText(R.id.tv_book, ResourceHelper.getAppString(string.SnatchTicket))
                    .setBackgroundResource(R.id.tv_book, drawable.bg_btn_orange_r_6)
            } else {
                holder.setText(R.id.tv_book, ResourceHelper.getAppString(string.BookFinished))
                    .setBackgroundResource(R.id.tv_book, drawable.bg_btn_gray_r_6)
            }
        }
        // 出差标准
        val tipsList: MutableList<String> = item.violateRankItemDescs ?: mutableListOf()
        // The flag follows the item list of descriptions, with null treated as empty, while the
        // text shown is violateRankDescs.
        holder.setGone(R.id.ll_tips, tipsList.size > 0)
            .setText(R.id.tv_tips, item.violateRankDescs)
    }
}
