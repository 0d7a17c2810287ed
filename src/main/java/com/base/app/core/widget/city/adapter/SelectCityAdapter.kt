/*
 * Binds CityEntity items to hs_adapter_city_selected rows, putting each item's cityNameShow into
 * tv_city. The list comes from the caller.
 */
package com.base.app.core.widget.city.adapter

import com.base.app.core.R
import com.base.app.core.model.db.CityEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SelectCityAdapter(data : MutableList<CityEntity>) : BaseQuickAdapter<CityEntity,BaseViewHolder>(R.layout.hs_adapter_city_selected,data){

    override fun convert(holder: BaseViewHolder, item: CityEntity) {
        holder.setText(R.id.tv_city,item.cityNameShow)
    }


}
