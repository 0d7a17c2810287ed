/*
 * Lists the passengers that can be picked for a refund or change. Each passenger's selection is
 * kept in its own isSelect flag, not in the adapter. A passenger that cannot be operated on has
 * its name greyed out and, when there is one, a reason shown under it. getSelectPassengers reads
 * the selected flags back in list order.
 */
package com.module.person.melvelin.business.home.flight.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import app.util.StringUtils
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.person.melvelin.R

/**
 * 飞机-乘机人item
 */
class TripPsgItemPAdapter(data: MutableList<RefundChangePsgEntity>) :
    BaseQuickAdapter<RefundChangePsgEntity, BaseViewHolder>(
        R.layout.p_adapter_psg_item,
        data
    ) {

    /**
     * 获取选中的乘客
     */
    fun getSelectPassengers(): MutableList<RefundChangePsgEntity?> {
        // Builds a new list each call, which is empty when nothing is selected. The list type
        // allows nulls, but only data entries are added.
        val list = mutableListOf<RefundChangePsgEntity?>()
        data.forEach {
            if (it.isSelect) {
                list.add(it)
            }
        }
        return list
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, item: RefundChangePsgEntity) {
        // This is computed once and reused for the name colour, the reason text and the checkbox
        // icon.
        val isOperation = item.isOperation()
        holder.setText(R.id.tv_name, item.Name)
            .setTextColor(
                R.id.tv_name,
                context.getColor(
                    if (isOperation) com.custom.widget.R.color.color_text_0
                    else com.custom.widget.R.color.color_hs_100
                )
            )
            .setText(R.id.tv_incomplete_information, item.getCannotOperationDesc())
            .setGone(
                R.id.tv_incomplete_information,
                !isOperation && StringUtils.isNotEmpty(item.getCannotOperationDesc())
            )
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        // The branch order sets priority: a selected passenger shows the red box even if it cannot
        // be operated on, and the disabled box shows only for unselected ones.
        when {
            item.isSelect -> ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_red)
            !isOperation -> ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_disabled)
            else -> ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2)
        }
    }
}
