/*
 * Binds a list of car platform entries to rows and highlights the row whose code matches the
 * platform stored by setSelectPlatform. Every bound row reads that stored selection in convert, so
 * changing it redraws the whole list. Taps on the warning icon and on the row container reach the
 * list's child-click listener.
 */
package com.module.unit.melvelin.business.home.car.adapter

import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.car.CarPlatformEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.custom.util.StrUtil
import com.module.unit.melvelin.R

class CarPlatformAdapter(data: MutableList<CarPlatformEntity>) :
    BaseQuickAdapter<CarPlatformEntity, BaseViewHolder>(R.layout.u_adapter_car_platform, data) {

    init {
        // Registers both views for child-click dispatch, so taps on either are passed to the
        // adapter's child-click listener rather than the plain item-click listener.
        addChildClickViewIds(R.id.iv_warning, R.id.ll_platform_container)
    }

    /**
     * The currently highlighted platform, or null when none is stored. Only setSelectPlatform
     * writes it.
     */
    private var selectPlatform: CarPlatformEntity? = null

    /**
     *  设置平台
     *
     * @param selectPlatform
     */
    fun setSelectPlatform(selectPlatform: CarPlatformEntity?) {
        this.selectPlatform = selectPlatform
        // A full refresh is used because the previously selected row and the newly selected row
        // must both be redrawn, and neither position is tracked.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CarPlatformEntity) {
        // A row counts as checked when its code equals the selected platform's code. That one flag
        // sets the name colour, the container border and the warning icon tint together.
        val checkStatus = StrUtil.equals(selectPlatform?.code ?: "", item.code)

        holder
            .setText(R.id.tv_name, item.name)
            .setTextColor(
                R.id.tv_name,
                ContextCompat.getColor(
                    context,
                    if (checkStatus) com.custom.widget.R.color.blue_12 else com.custom.widget.R.color.text_default
                )
            )
            .setBackgroundResource(
                R.id.ll_platform_container,
                if (checkStatus) com.base.app.core.R.drawable.bg_border_blue_r_3 else com.base.app.core.R.drawable.bg_gray_12_r_3
            )
            .setImageResource(
                R.id.iv_warning,
                if (checkStatus && StrUtil.isNotEmpty(item.description)) com.lib.app.core.R.mipmap.warning_blue else com.lib.app.core.R.mipmap.warning_black
            )
            .setGone(R.id.iv_warning, StrUtil.isNotEmpty(item.description))
    }
}
