/*
 * Binds selectable passenger rows. Each row shows the passenger's name, greys it when the
 * passenger cannot be operated on, and draws one of three checkbox icons. getSelectPassengers then
 * reads the selection flags back out of the adapter's data.
 */
package com.module.person.melvelin.business.home.train.adapter

import android.widget.ImageView
import com.base.app.core.model.entity.train.refundChange.TrainOperatePsgEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.person.melvelin.R

class TrainPsgItemPAdapter(data: MutableList<TrainOperatePsgEntity>) :
    BaseQuickAdapter<TrainOperatePsgEntity, BaseViewHolder>(R.layout.p_adapter_psg_item, data) {

    override fun convert(holder: BaseViewHolder, item: TrainOperatePsgEntity) {
        // A passenger that cannot be operated on is drawn disabled: the name turns grey and,
        // unless the passenger is already selected, the checkbox shows the disabled icon.
        val isDisable = !item.isCanOperate
        holder.setText(R.id.tv_name, item.name)
            .setTextColor(R.id.tv_name, context.getColor(if (isDisable) com.custom.widget.R.color.color_hs_100 else com.custom.widget.R.color.color_text_0))
            .setText(R.id.tv_incomplete_information, "")
            .setGone(R.id.tv_incomplete_information, false)
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        // Selection is checked first, so a passenger that is selected and also disabled still
        // shows the red checked icon.
        when {
            item.isSelect -> ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_red)
            isDisable -> ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2_disabled)
            else -> ivSelect.setImageResource(com.lib.app.core.R.mipmap.check_box_hs_type_2)
        }
    }

    /**
     * Returns a new list of the rows whose isSelect is true, in data order, or an empty list when
     * none are selected. The flags live on the items themselves, so the result reflects whatever
     * has been set on them.
     */
    fun getSelectPassengers(): List<TrainOperatePsgEntity> {
        val selectList = mutableListOf<TrainOperatePsgEntity>()
        for (t in data) {
            if (t.isSelect) {
                selectList.add(t)
            }
        }

        return selectList
    }
}
