/*
 * Provides an abstract base dialog for picking one of the passenger's unused flight tickets, with
 * an inner adapter that binds one row per ticket. Each row shows the order number, segment, flight
 * number, a title with the name highlighted in colour, and an optional airline logo. The selected
 * row is found by asking the companion's getSelectedPosition function for the dialog's chosen
 * adapter position. The dialog's state therefore decides which row looks selected.
 */
package com.module.person.melvelin.dialog.home.flight.book

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.base.app.core.R.drawable
import com.base.app.core.R.string
import com.base.app.core.model.entity.flight.domestic.SegmentNoUseTicketItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import app.theme.ColorTokens
import app.image.GlideImageLoader as ImageLoader
import app.richtext.TextSpanFactory
import app.util.ResourceHelper
import app.util.StringUtils

internal abstract class FlightUnusedTicketsDialog protected constructor(activity: Activity) : BaseDialog(activity) {

    companion object {
        // Supplies the adapter position currently selected in the given dialog
        var getSelectedPosition:((FlightUnusedTicketsDialog)-> Int)? = null
    }

    inner class FlightTicketItemAdapter(data: MutableList<SegmentNoUseTicketItemEntity>):
        BaseQuickAdapter<SegmentNoUseTicketItemEntity,BaseViewHolder>(
        layoutResId = R.layout.p_adapter_ticket_flight_item, data = data
    ){


        override fun convert(holder: BaseViewHolder, item: SegmentNoUseTicketItemEntity) {
            // Selection is matched by the row's layout position, not by the ticket entity, so the
            // marked row follows the index. The rows must be bound again when the selected
            // position changes.
            val isSelected = holder.layoutPosition == getSelectedPosition!!(this@FlightUnusedTicketsDialog)
            holder.setGone(R.id.tv_title, StringUtils.isNotEmpty(item.name))
                .setText(R.id.tv_order_number, item.orderNo)
                .setText(R.id.tv_segment_info, item.segmentInfo)
                .setText(R.id.tv_flight_info, item.flightNo)
            val nameTv = holder.getView<TextView>(R.id.tv_title)
            // Builds the title from the UnusedTicketTitle_x resource with the ticket's name. The
            // part of that text equal to the name is then coloured with ColorTokens.redDeep.
            val tipStr = ResourceHelper.formatResWithString(string.UnusedTicketTitle_x,item.name)
            TextSpanFactory
                .newBuilder(tipStr)
                .applyColorId(item.name, ColorTokens.redDeep)
                .applyTo(nameTv)
            val airImgIv = holder.getView<ImageView>(R.id.iv_air)
            // The airline logo is loaded only when a URL is present; otherwise the image view is
            // hidden, so a recycled row does not keep an earlier logo.
            if (StringUtils.isNotEmpty(item.airLineLogoUrl)){
                airImgIv.visibility = View.VISIBLE
                ImageLoader.instance().withContext(context).loadUrl(airImgIv,item.airLineLogoUrl)
            }else {
                airImgIv.visibility = View.GONE
            }
            holder.getView<CheckBox>(R.id.cb_select).isChecked = isSelected;

            // Selected and unselected rows use the same red and plain bordered backgrounds as the
            // cabin picker.
            holder.setBackgroundResource(
                R.id.ll_segment_item,
                if (isSelected) drawable.bg_border_red_300_r_6 else drawable.bg_border_b40_r_6
            )
        }
    }
}
