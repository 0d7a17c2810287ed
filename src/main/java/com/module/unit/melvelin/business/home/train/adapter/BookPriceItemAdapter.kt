/*
 * Lists the price rows of train seats, each with a book button and a divider above every row but
 * the first. updateData sets snatch mode and the button title, then replaces the list so every row
 * is bound again. In snatch mode a row with no seats left shows an orange snatch button instead of
 * the normal one.
 */
package com.module.unit.melvelin.business.home.train.adapter

import android.annotation.SuppressLint
import app.util.ResourceHelper
import app.util.StringUtils
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.train.book.TrainSeatPriceEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.tool.AppPreferences
import com.module.unit.melvelin.R

@SuppressLint("NotifyDataSetChanged")
class BookPriceItemAdapter(
    private val canBook: Boolean,
    data: MutableList<TrainSeatPriceEntity>?
) : BaseQuickAdapter<TrainSeatPriceEntity, BaseViewHolder>(R.layout.u_adapter_train_book_item_new, data) {

    init {
        // Taps on ll_book reach the caller through the adapter's child click listener, not through
        // a listener set here.
        addChildClickViewIds(R.id.ll_book)
    }

    /**
     * 是否抢票
     */
    private var isSnatch = false
    /**
     * Default title, kept until updateData passes another.
     */
    private var bookTitle = ResourceHelper.getAppString(string.Booking)

    fun updateData(isSnatch: Boolean, bookTitle: String, data: MutableList<TrainSeatPriceEntity>?) {
        this.isSnatch = isSnatch
        this.bookTitle = bookTitle
        setNewData(data)
    }

    override fun convert(holder: BaseViewHolder, item: TrainSeatPriceEntity) {
        val position = holder.layoutPosition - headerLayoutCount
        // 是否可以抢票
        val isCanSnatchTicket = isSnatch && item.count == 0
        holder.setVisible(R.id.ll_book, canBook)
            .setBackgroundResource(
                R.id.ll_book,
                if (isCanSnatchTicket) drawable.bg_btn_orange_r_4 else drawable.bg_btn_red_small
            )
            .setText(
                R.id.tv_book, if (isCanSnatchTicket) {
                    ResourceHelper.getAppString(string.SnatchTicket)
                } else {
                    // An empty bookTitle falls back to the Booking string.
                    if (StringUtils.isNotEmpty(bookTitle)) bookTitle else {
                        ResourceHelper.getAppString(string.Booking)
                    }
                }
            )
            .setGone(R.id.tv_seat_count, item.count in 1..8)
            .setText(R.id.tv_seat_count, ResourceHelper.formatResWithNumber(string.Remaining_x, item.count))
            .setGone(R.id.v_line, position > 0)
            .setText(R.id.tv_currency, AppPreferences.currencySymbol)
            .setText(R.id.tv_price, StringUtils.formatMoney(item.price))

        // 出差标准
        val tipsList: MutableList<String> = item.violateRankItemDescs ?: mutableListOf()
        // The flag follows the item list of descriptions, with null treated as empty, while the
        // text shown is violateRankDescs.
        holder.setGone(R.id.ll_tips, tipsList.size > 0)
            .setText(R.id.tv_tips, item.violateRankDescs)
    }
}
