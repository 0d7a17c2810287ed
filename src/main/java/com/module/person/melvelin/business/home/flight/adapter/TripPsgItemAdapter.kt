/*
 * Shows the passengers that can be picked for a refund or change, greying out those whose
 * `isOperation()` is false and showing the reason when one exists. Selection is read from each
 * item's `isSelect`, and `getSelectPassengers` collects the selected items in list order.
 */
package com.module.person.melvelin.business.home.flight.adapter

import android.widget.ImageView

import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.module.person.melvelin.R

/**
 * @Description: 改签退票乘机人
 */
class TripPsgItemAdapter(data: MutableList<RefundChangePsgEntity>) :
    BaseQuickAdapter<RefundChangePsgEntity, BaseViewHolder>(R.layout.p_adapter_psg_item, data) {

    override fun convert(holder: BaseViewHolder, item: RefundChangePsgEntity) {
        // A passenger counts as disabled exactly when the entity reports no operation allowed,
        // which drives the name colour, the reason text and the checkbox icon.
        val disabled = !item.isOperation()
        holder.setText(R.id.tv_name, item.Name)
            .setTextColor(
                R.id.tv_name,
                context.getColor(if (disabled) com.custom.widget.R.color.color_hs_100 else com.custom.widget.R.color.color_text_0)
            )
            .setText(R.id.tv_incomplete_information, item.getCannotOperationDesc())
            .setGone(R.id.tv_incomplete_information, disabled && StrUtil.isNotEmpty(item.getCannotOperationDesc()))

        val ivSelect: ImageView = holder.getView(R.id.iv_select)
        // The selected icon takes precedence, so a disabled passenger already marked selected
        // still shows the red checked box.
        if (item.isSelect) ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_red)
        else {
            if (disabled) ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_disabled)
            else ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2)
        }
    }

    /**
     * 返回选择的旅客
     */
    fun getSelectPassengers(): MutableList<RefundChangePsgEntity> {
        // The result is a new list holding the same entity objects, and it is empty when nothing
        // is selected.
        val list = mutableListOf<RefundChangePsgEntity>()
        for (e: RefundChangePsgEntity in data) if (e.isSelect) list.add(e)
        return list
    }
}
