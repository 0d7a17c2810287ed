/*
 * Binds extended seat rows with a seat name, price, optional discount note, seat count description
 * and a button that has three states. updateData sets the single-trip flag and title before it
 * replaces the list, and the host handles child clicks on the button text view.
 */
package com.module.person.melvelin.business.home.train.adapter

import androidx.core.content.ContextCompat
import com.base.app.core.R
import com.base.app.core.model.entity.train.book.TrainExtendSeatEntity
import com.base.app.core.util.HsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.ResUtils
import com.custom.util.StrUtil

class BookSeatItemPAdapter(data:MutableList<TrainExtendSeatEntity>?):
        BaseQuickAdapter<TrainExtendSeatEntity,BaseViewHolder>(com.module.person.melvelin.R.layout.p_adapter_train_seat_book_item,data) {

    /**
     * Snatch is offered only when this is true; the seat must also support snatch tickets and have
     * a count of zero.
     */
    private var isSingleTrip = false
    private var bookTitle = ResUtils.getStr(R.string.Booking)

    fun updateData(
        isSingleTrip:Boolean,
        bookTitle:String,
        data:MutableList<TrainExtendSeatEntity>?
    ){
        this.isSingleTrip = isSingleTrip
        this.bookTitle = bookTitle
        // Runs after the fields change so the rebound rows read the new values.
        setNewData(data)
    }

    init {
        addChildClickViewIds(com.module.person.melvelin.R.id.tv_book)
    }

    override fun convert(holder: BaseViewHolder, item: TrainExtendSeatEntity) {
        val position = holder.layoutPosition - this.headerLayoutCount
        // Example: a single trip with snatch supported and a count of 0 gives true; any other
        // count, including a negative one, gives false.
        val isSnatch = isSingleTrip && item.isSupportSnatchTicket && item.count == 0

        // The price is formatted by HsUtil.showPriceToStr. The seat count text is dark while count
        // is above zero and lighter otherwise.
        holder.setGone(com.module.person.melvelin.R.id.v_line, position > 0)
            .setText(com.module.person.melvelin.R.id.tv_seat_name,item.typeName)
            .setText(com.module.person.melvelin.R.id.tv_price, HsUtil.showPriceToStr(item.price))
            .setText(com.module.person.melvelin.R.id.tv_price_discount,item.discountDesc)
            .setGone(com.module.person.melvelin.R.id.tv_price_discount,StrUtil.isNotEmpty(item.discountDesc))
            .setText(com.module.person.melvelin.R.id.tv_seat_count, item.getSeatCountDesc(false))
            .setTextColor(com.module.person.melvelin.R.id.tv_seat_count,ContextCompat.getColor(context,
                if(item.count > 0) com.custom.widget.R.color.color_text_0 else com.custom.widget.R.color.color_hs_60))
            .apply {

                // The order of the branches matters: a positive count always gives the red
                // bookTitle button, even in snatch mode, and snatch is considered only after that.
                if(item.count > 0){

                    setText(com.module.person.melvelin.R.id.tv_book,bookTitle)
                        .setBackgroundResource(com.module.person.melvelin.R.id.tv_book,R.drawable.bg_btn_red_r_6)
                }
                else if(isSnatch){
                    setText(com.module.person.melvelin.R.id.tv_book,ResUtils.getStr(R.string.SnatchTicket))
                        .setBackgroundResource(com.module.person.melvelin.R.id.tv_book,R.drawable.bg_btn_orange_r_6)
                }
                else{
                    // Reached when no seats remain and snatch does not apply, which includes
                    // counts below zero, so the button is a gray BookFinished one.
                    setText(com.module.person.melvelin.R.id.tv_book,ResUtils.getStr(R.string.BookFinished))
                        .setBackgroundResource(com.module.person.melvelin.R.id.tv_book,R.drawable.bg_btn_gray_r_6)
                }

            }
    }

}
