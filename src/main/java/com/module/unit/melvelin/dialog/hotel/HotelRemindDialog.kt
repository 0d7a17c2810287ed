/*
 * A centered dialog that sizes itself to its content and shows the title and content of a
 * RemindEntity. build stores the entity before setting the layout and showing the dialog. The
 * confirm button is the only dismiss path set up here.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.app.core.model.entity.remind.RemindEntity
import com.custom.util.StrUtil
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 *@description 酒店提醒
 */
class HotelRemindDialog(context: Activity) : BaseDialog(context, com.lib.app.core.R.style.DialogTheme) {
    private var remind: RemindEntity? = null
    private val tvTitle by bindView<TextView>(R.id.tv_title)
    private val tvContent by bindView<TextView>(R.id.tv_content)
    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    fun build(remind: RemindEntity?) {
        this.remind = remind
        setContentView(R.layout.dialog_hotel_remind)
        show()
    }

    override fun initData() {
        // The title is written only when the entity is present and its title is non-empty.
        // Otherwise tvTitle keeps whatever text the layout gives it.
        if (remind != null && StrUtil.isNotEmpty(remind?.title)) {
            tvTitle.text = remind?.title ?: ""
        }
        // A null remind or content shows empty content rather than failing.
        tvContent.text = remind?.content ?: ""
    }

    override fun initEvent() {
        tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_dialog_show
    }

    override fun onClick(v: View) {}

    /**
     * A WRAP_CONTENT width and height together with CENTER gravity size the window to the layout
     * and place it in the middle of the screen.
     */
    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }
}
