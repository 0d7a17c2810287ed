/*
 * Shows each IntlCityMultiEntity in one menu row with its title. The selected entry gets a white
 * background and every other entry gets gray_bg. Selection is read from the item, so a change to
 * isSelect appears only when the row is bound again.
 */
package com.base.app.core.widget.city.adapter.old

import com.base.app.core.R
import com.base.app.core.widget.city.entity.IntlCityMultiEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.widget.R.color

class IntlMenuAdapter(data: MutableList<IntlCityMultiEntity>?) : BaseQuickAdapter<IntlCityMultiEntity, BaseViewHolder>(R.layout.hs_adapter_city_menu_old, data) {
    public override fun convert(holder: BaseViewHolder, item: IntlCityMultiEntity) {
        holder.setText(R.id.tv_name, item.title)
                .setBackgroundResource(R.id.ll_container, if (item.isSelect) color.white else color.gray_bg)
    }
}
