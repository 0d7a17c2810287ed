/*
 * Binds each IntlCityMultiEntity as a menu row with its title, using a white background when
 * isSelect is true and gray_bg when it is false.
 */
package com.base.app.core.widget.city.adapter

import com.base.app.core.R
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IntlMenuAdapter(data: MutableList<IntlCityMultiEntity>?) :
    BaseQuickAdapter<IntlCityMultiEntity, BaseViewHolder>(R.layout.hs_adapter_city_menu, data) {

    override fun convert(holder: BaseViewHolder, item: IntlCityMultiEntity) {
        holder.setText(R.id.tv_name, item.title)
            .setBackgroundResource(R.id.ll_container, if (item.isSelect) com.custom.widget.R.color.white else com.custom.widget.R.color.gray_bg)
    }
}
