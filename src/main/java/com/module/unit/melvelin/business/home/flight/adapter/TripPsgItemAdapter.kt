/*
 * Binds passenger rows whose selection state lives in each entity's isSelect flag. Passengers
 * whose isOperation() is false get a greyed name and a disabled check box, and getSelectPassengers
 * reads the flags back.
 */
package com.module.unit.melvelin.business.home.flight.adapter

import android.widget.ImageView
import com.base.app.core.model.entity.flight.refundChange.RefundChangePsgEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.module.unit.melvelin.R

class TripPsgItemAdapter(data: MutableList<RefundChangePsgEntity>)
    : BaseQuickAdapter<RefundChangePsgEntity, BaseViewHolder>(R.layout.u_adapter_psg_item, data){

    override fun convert(holder: BaseViewHolder, item: RefundChangePsgEntity) {
        val disabled = !item.isOperation()
        val color = if(disabled) com.custom.widget.R.color.color_hs_100 else com.custom.widget.R.color.color_text_0
        holder.setText(R.id.tv_name, item.Name)
            .setTextColor(R.id.tv_name, context.getColor(color))
            .setText(R.id.tv_incomplete_information, item.getCannotOperationDesc())
            .setGone(R.id.tv_incomplete_information, disabled && StrUtil.isNotEmpty(item.getCannotOperationDesc()))
        val imgPsgSelect = holder.getView<ImageView>(R.id.iv_select)
        imgPsgSelect.apply {
            // Selection wins over the disabled state: an item with isSelect true and isOperation()
            // false still shows the red checked box.
            if(item.isSelect){
                setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_red)
            }else if(disabled){
                setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_disabled)
            }else{
                setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2)
            }
        }
    }

    /**
     * Builds a new list of the items whose isSelect is true, in adapter order, and returns it
     * empty when none are selected; the entities themselves are shared with the adapter.
     */
    fun getSelectPassengers(): MutableList<RefundChangePsgEntity>{
        val list = ArrayList<RefundChangePsgEntity>()
        data.forEach {
            if (it.isSelect) {
                list.add(it)
            }
        }
        return list
    }
}
