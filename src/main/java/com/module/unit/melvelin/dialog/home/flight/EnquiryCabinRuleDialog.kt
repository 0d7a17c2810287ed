/*
 * Shows a bottom dialog with a flight cabin rule's free-baggage text and rule text, each in a box
 * with a gray background built in code. A null rule leaves both boxes empty. Callers create it
 * with the rule entity and then call build(), which sets the layout and shows the dialog. The
 * title bar's right button dismisses it.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightCabinRuleEntity
import com.custom.util.java.ResJavaUtils
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * describe：政策-舱位要求
 */
class EnquiryCabinRuleDialog(context: Activity, private val cabinRule: IntlFlightCabinRuleEntity?) :
    BaseDialog(context) {
    private val topBar: TitleBar by bindView(R.id.top_bar_container)
    private val tvBaggage: TextView by bindView(R.id.tv_baggage)
    private val tvCabinRule: TextView by bindView(R.id.tv_cabin_rule)

    fun build() {
        // The content layout is set before show(), so the bound fields resolve against this
        // layout's views.
        setContentView(R.layout.u_dialog_sign_laggage_price)
        show()
    }

    override fun setHeight(): Int {
        return fullHeight(0.6)
    }

    override fun initView() {
    }

    override fun initEvent() {
        topBar.setRightClickListener { dismiss() }
    }

    override fun initData() {
        tvBaggage.background = ResJavaUtils.buildDrawable(3, getColor(com.custom.widget.R.color.gray_bg))
        tvCabinRule.background = ResJavaUtils.buildDrawable(3, getColor(com.custom.widget.R.color.gray_bg))
        // When cabinRule is null, both text views get an empty string; otherwise each field is
        // assigned as-is.
        tvBaggage.text = if (cabinRule != null) cabinRule.freeBaggage else ""
        tvCabinRule.text = if (cabinRule != null) cabinRule.rule else ""
    }

    override fun onClick(v: View) {
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
