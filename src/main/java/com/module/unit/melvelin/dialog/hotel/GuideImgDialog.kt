/*
 * Shows a hotel check-in guide image chosen by the stored language type. A tap anywhere on the
 * container closes it. build sets the layout and then shows the dialog.
 */
package com.module.unit.melvelin.dialog.hotel

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.R

/**
 * @description 酒店入住引导
 */
class GuideImgDialog(context: Activity) : BaseDialog(context) {

    private val ivGuide by bindView<ImageView>(R.id.iv_guide)

    fun build() {
        setContentView(R.layout.dialog_img_guide)
        show()
    }

    override fun initView() {
        findView<View>(R.id.rl_container).setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
        // Code 3 selects hotel_guide_zh, 2 selects hotel_guide_en and 5 selects hotel_guide_japan.
        // Any other value falls back to hotel_guide_ch.
        when (SPUtil.getLanguageType()) {
            3 -> ivGuide.setImageResource(com.base.app.core.R.mipmap.hotel_guide_zh)
            2 -> ivGuide.setImageResource(com.base.app.core.R.mipmap.hotel_guide_en)
            5 -> ivGuide.setImageResource(com.base.app.core.R.mipmap.hotel_guide_japan)
            else -> ivGuide.setImageResource(com.base.app.core.R.mipmap.hotel_guide_ch)
        }

    }

    override fun initEvent() {

    }

    override fun setAnimation(): Int {
        return 0
    }

    override fun onClick(v: View) {}
}
