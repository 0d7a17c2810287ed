/*
 * Binds each passenger row of a flight refund list with the name and a child or infant marker,
 * plus a title on the first row and a divider on later ones.
 */
package com.module.unit.melvelin.business.home.flight.adapter

import android.annotation.SuppressLint
import com.base.app.core.model.entity.flight.refundChange.refund.FlightRefundPassengerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.unit.melvelin.R

class PassengerRefundAdapter(data:MutableList<FlightRefundPassengerEntity>? ) :BaseQuickAdapter<FlightRefundPassengerEntity,BaseViewHolder>(R.layout.u_adapter_traveler_edit_item_type_2, data){

    @SuppressLint("CheckResult", "UseSwitchCompatOrMaterialCode")
    override fun convert(holder: BaseViewHolder, item: FlightRefundPassengerEntity) {
        //是否第一个item
        val isFirstItem = holder.layoutPosition - headerLayoutCount == 0
        val isOtherItem = holder.layoutPosition - headerLayoutCount > 0
        if(isOtherItem){
            holder.setVisible(R.id.v_line,true)
        }else{
            holder.setVisible(R.id.v_line,false)
        }
        if(isFirstItem){
            holder.setVisible(R.id.tv_title,true)
        }else{
            holder.setVisible(R.id.tv_title,false)
        }
        holder.setText(R.id.tv_name,item.name)
            .setGone(R.id.ll_incomplete_information,false)
        holder.setGone(R.id.tv_children,  item.passengerType == 2) //儿童
            .setGone(R.id.tv_baby, item.passengerType == 3) //婴儿
    }
}
