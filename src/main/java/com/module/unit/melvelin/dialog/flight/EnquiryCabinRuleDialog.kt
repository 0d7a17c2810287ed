/*
 * Shows an international flight cabin rule entity's free baggage text and rule text in a dialog
 * anchored to the bottom, sized with fullHeight(0.6). The title bar's right action dismisses it,
 * and both text blocks get the same rounded gray background.
 */
package com.module.unit.melvelin.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightCabinRuleEntity
import com.custom.util.ResUtils
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * des:国际机票询价单 舱规 对话框
 */
class EnquiryCabinRuleDialog(context: Activity,private val cabinRule: IntlFlightCabinRuleEntity?) : BaseDialog(context) {

    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    private val tvBaggage by bindView<TextView>(R.id.tv_baggage)
    private val tvCabinRule by bindView<TextView>(R.id.tv_cabin_rule)

    /**
     * Sets the layout and then shows the dialog; the fields bound above refer to ids inside this
     * layout, so callers construct the dialog and then call this.
     */
    fun build() {
        setContentView(R.layout.dialog_sign_laggage_price)
        show()
    }

    override fun initView() {
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        tvBaggage.background = ResUtils.buildDrawable(3, getColor(com.custom.widget.R.color.gray_bg))
        tvCabinRule.background = ResUtils.buildDrawable(3, getColor(com.custom.widget.R.color.gray_bg))
        // A null entity or a null field yields an empty string, so the view is cleared rather than
        // left with layout text.
        tvBaggage.text = cabinRule?.freeBaggage ?: ""
        tvCabinRule.text = cabinRule?.rule ?: ""
    }

    override fun onClick(v: View) {
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setHeight(): Int {
        return fullHeight(0.6)
    }
}
