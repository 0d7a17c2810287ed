/*
 * Renders a list of car platforms with their names and a warning icon. The entry whose code
 * matches the selected platform is drawn in blue with a blue border, and every other entry is
 * drawn in the default text colour on a gray background. Changing the selection re-renders the
 * whole list.
 */
package com.module.unit.melvelin.business.car.adapter

import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.car.CarPlatformEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.module.unit.melvelin.R

class CarPlatformAdapter(data: MutableList<CarPlatformEntity>) :
    BaseQuickAdapter<CarPlatformEntity, BaseViewHolder>(
        R.layout.adapter_car_platform,
        data
    ) {

    private var selectPlatform: CarPlatformEntity? = null

    init {
        // Registers the warning icon and the row container as child-click targets, so the host's
        // child-click listener receives taps on them.
        addChildClickViewIds(R.id.iv_warning, R.id.ll_platform_container)
    }

    fun setSelectPlatform(selectPlatform: CarPlatformEntity?) {
        this.selectPlatform = selectPlatform
        // Refreshes the whole list, because both the previously selected row and the newly
        // selected row need restyling.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CarPlatformEntity) {
        // When nothing is selected, the comparison uses an empty string, so no item with a
        // non-empty code is highlighted.
        val isClick = StrUtil.equals(selectPlatform?.code ?: "", item.code)
        holder.setText(R.id.tv_name, item.name)
            .setTextColor(
                R.id.tv_name, ContextCompat.getColor(
                    context,
                    if (isClick) com.custom.widget.R.color.blue_12 else com.custom.widget.R.color.text_default
                )
            )
            .setBackgroundResource(
                R.id.ll_platform_container,
                if (isClick) com.base.app.core.R.drawable.bg_border_blue_r_3 else com.base.app.core.R.drawable.bg_gray_12_r_3
            )
            .setImageResource(
                R.id.iv_warning,
                if (isClick && StrUtil.isNotEmpty(item.description)) com.lib.app.core.R.mipmap.warning_blue else com.lib.app.core.R.mipmap.warning_black
            )
            .setGone(R.id.iv_warning, StrUtil.isNotEmpty(item.description))
    }

}
