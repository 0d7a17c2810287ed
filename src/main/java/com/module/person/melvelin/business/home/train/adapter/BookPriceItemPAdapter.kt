/*
 * Binds seat price rows, each with a price, currency symbol, remaining seat count and a booking
 * button whose look depends on snatch mode. The host calls updateData to swap the mode, button
 * title and list together, and handles child clicks on the button container.
 */
package com.module.person.melvelin.business.home.train.adapter

import com.base.app.core.R
import com.base.app.core.model.entity.train.book.TrainSeatPriceEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.lib.app.core.tool.SPUtil

class BookPriceItemPAdapter(data:MutableList<TrainSeatPriceEntity>?):BaseQuickAdapter<TrainSeatPriceEntity, BaseViewHolder>(
    com.module.person.melvelin.R.layout.p_adapter_train_book_item_new,data) {

    /**
     * When true, a row with no seats left shows a snatch button instead of the booking button.
     */
    private var isSnatch = false
    private var bookTitle = ResUtils.getStr(R.string.Booking)

    fun updateData(
        isSnatch:Boolean,
        bookTitle:String,
        data:MutableList<TrainSeatPriceEntity>?
    ){
        // The fields are set before setNewData so the refresh that follows binds every row with
        // the new mode and title.
        this.isSnatch = isSnatch
        this.bookTitle = bookTitle
        setNewData(data)
    }

    init {
        // Taps on the button area go to the adapter's child-click listener, not its item-click
        // listener.
        addChildClickViewIds(com.module.person.melvelin.R.id.ll_book)
    }

    override fun convert(holder: BaseViewHolder, item: TrainSeatPriceEntity) {
        // Row index among the data items, with any header views not counted.
        val position = holder.layoutPosition - this.headerLayoutCount
        // Example: in snatch mode a count of 0 gives an orange SnatchTicket button, while a count
        // of 3 gives the red button with bookTitle, or the default Booking text when bookTitle is
        // empty.
        val snatchPrice = isSnatch && item.getCount() == 0
        holder.setBackgroundResource(com.module.person.melvelin.R.id.ll_book, if(snatchPrice) R.drawable.bg_btn_orange_r_4 else R.drawable.bg_btn_red_small)
            .setText(com.module.person.melvelin.R.id.tv_book, if(snatchPrice) ResUtils.getStr(R.string.SnatchTicket) else if(StrUtil.isNotEmpty(
                    bookTitle)) bookTitle else ResUtils.getStr(R.string.Booking))
            .setGone(com.module.person.melvelin.R.id.tv_seat_count, item.getCount() in 1..8)
            .setText(com.module.person.melvelin.R.id.tv_seat_count, ResUtils.getIntX(R.string.Remaining_x, item.getCount()))
            .setGone(com.module.person.melvelin.R.id.v_line, position > 0)
            .setText(com.module.person.melvelin.R.id.tv_currency, SPUtil.getCurrencySymbol())
            .setText(com.module.person.melvelin.R.id.tv_price, StrUtil.doubleToStr(item.getPrice()))

    }
}
