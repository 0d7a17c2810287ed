/*
 * Builds one row view for an apply detail item from a MapApplyItemEntity by filling in its title
 * and value. bulidApplyItemView uses a layout that also has a day count and a status badge.
 * bulidApplyItemViewNew uses a simpler layout with only the title and value. Both inflate without
 * a parent, so the caller attaches the returned view.
 */
package com.module.unit.common.util.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.base.app.core.model.entity.apply.MapApplyItemEntity
import com.custom.util.ResUtils
import com.custom.util.StrUtil
import com.module.unit.common.R

/**
 * 申请明细项View
 */
class ApplyViewBuild {
    companion object {
        /**
         * @param applyItem 申请项
         * @return 申请明细项View
         */
        fun bulidApplyItemView(context: Context, applyItem: MapApplyItemEntity): View {
            // Inflating with a null root drops the root layout params declared in the XML, so the
            // container that adds this view decides its sizing.
            val view = LayoutInflater.from(context).inflate(R.layout.u_view_apply_item, null)
            val tvTitle: TextView = view.findViewById(R.id.tv_apply_item_title)
            val tvValue: TextView = view.findViewById(R.id.tv_apply_item_value)
            val tvDay: TextView = view.findViewById(R.id.tv_apply_day)
            val tvAuditFlag: TextView = view.findViewById(R.id.tv_apply_status)
            tvTitle.text = applyItem.title
            tvValue.text = applyItem.value
            // The day label shows only for a positive day count, so zero or a negative value hides
            // it, though its text is still set on the next line.
            tvDay.visibility = if (applyItem.day > 0) View.VISIBLE else View.GONE
            tvDay.text = ResUtils.getIntX(com.base.app.core.R.string.Days_x, applyItem.day)
            // The status badge hides when status is empty. A cancelled item gets the gray
            // background and gray text, and any other item gets the blue pair; for example,
            // isCancel true picks bg_gray_24_r_2 with gray_0.
            tvAuditFlag.visibility = if (StrUtil.isNotEmpty(applyItem.status)) View.VISIBLE else View.GONE
            tvAuditFlag.setBackgroundResource(if (applyItem.isCancel) com.base.app.core.R.drawable.bg_gray_24_r_2 else com.base.app.core.R.drawable.bg_blue_8_r_2)
            tvAuditFlag.setTextColor(ContextCompat.getColor(context, if (applyItem.isCancel) com.custom.widget.R.color.gray_0 else com.custom.widget.R.color.blue_23))
            tvAuditFlag.text = applyItem.status
            return view
        }

        /**
         * @param applyItem 申请项
         * @return 申请明细项View
         */
        fun bulidApplyItemViewNew(context: Context, applyItem: MapApplyItemEntity): View {
            val view = LayoutInflater.from(context).inflate(R.layout.u_view_apply_item_new, null)
            val tvTitle: TextView = view.findViewById(R.id.tv_apply_item_title)
            val tvValue: TextView = view.findViewById(R.id.tv_apply_item_value)
            tvTitle.text = applyItem.title
            tvValue.text = applyItem.value
            return view
        }
    }
}
