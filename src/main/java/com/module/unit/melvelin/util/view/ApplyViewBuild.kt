/*
 * Builds one row view per apply item, in two layouts. The old layout fills title, value, a day
 * count and a colored status badge. The new layout fills only title and value.
 */
package com.module.unit.melvelin.util.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.apply.MapApplyItemEntity
import com.custom.util.java.ResJavaUtils
import com.custom.util.java.StrJavaUtil
import com.module.unit.melvelin.R

class ApplyViewBuild {
    companion object{
        fun bulidApplyItemView(context: Context,applyItem: MapApplyItemEntity) : View {
            // With a null parent, the inflated root's layout_ attributes get no parent
            // LayoutParams. The caller must attach the returned view itself.
            var view = LayoutInflater.from(context).inflate(R.layout.u_view_apply_item_old,null)
            var titleTV = view.findViewById<TextView>(R.id.tv_apply_item_title)
            var valueTV = view.findViewById<TextView>(R.id.tv_apply_item_value)
            var dayTV = view.findViewById<TextView>(R.id.tv_apply_day)
            var statusTV = view.findViewById<TextView>(R.id.tv_apply_status)

            titleTV.text = applyItem.title
            valueTV.text = applyItem.value

            //天数
            dayTV.visibility = if (applyItem.day > 0) View.VISIBLE else View.GONE
            dayTV.text = ResJavaUtils.getIntX(com.base.app.core.R.string.TotalOfDay_x, applyItem.day)

            //状态
            statusTV.visibility = if (StrJavaUtil.isNotEmpty(applyItem.status)) View.VISIBLE else View.GONE
            statusTV.setBackgroundResource( if (applyItem.isCancel) com.base.app.core.R.drawable.bg_gray_24_r_2 else com.base.app.core.R.drawable.bg_blue_8_r_2 )
            statusTV.setTextColor( ContextCompat.getColor(context, if (applyItem.isCancel) com.custom.widget.R.color.gray_0 else com.custom.widget.R.color.blue_23) )
            statusTV.text = applyItem.status

            return view
        }

        /**
         * Uses the new layout, which has no day or status views, so only title and value are
         * filled.
         */
        fun bulidApplyItemViewNew(context: Context,applyItem: MapApplyItemEntity) : View {
            var view = LayoutInflater.from(context).inflate(R.layout.u_view_apply_item_new,null)
            var titleTV = view.findViewById<TextView>(R.id.tv_apply_item_title)
            var valueTV = view.findViewById<TextView>(R.id.tv_apply_item_value)

            titleTV.text = applyItem.title
            valueTV.text = applyItem.value

            return view
        }
    }
}
