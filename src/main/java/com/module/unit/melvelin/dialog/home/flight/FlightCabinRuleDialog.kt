/*
 * Shows the free baggage allowance and cabin rule text of one international cabin rule in a dialog
 * anchored to the bottom of the screen. build() sets the layout and shows the dialog. initData
 * gives both text views a rounded gray background and fills them from the rule passed in at
 * construction. The title bar's right button dismisses the dialog.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.base.app.core.model.entity.flight.intlFlight.IntlFlightCabinRuleEntity
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import app.util.ResourceHelper
import com.custom.widget.R as WidgetR

/**
 * 舱位规则详情弹窗 - 国际机票
 */
class FlightCabinRuleDialog(context: Activity, private val rule: IntlFlightCabinRuleEntity?) : BaseDialog(context) {

    private val topBar by bindView<TitleBar>(R.id.top_bar_container)
    val baggageView by bindView<TextView>(R.id.tv_baggage)
    val ruleView by bindView<TextView>(R.id.tv_cabin_rule)

    override fun initView() {
        //empty
    }

    override fun onClick(v: View) {

    }

    fun build() {
        setContentView(R.layout.u_dialog_sign_laggage_price)
        show()
    }

    override fun initData() {
        baggageView.background = ResourceHelper.createRoundedDrawable(3, getColor(WidgetR.color.gray_bg))
        ruleView.background = ResourceHelper.createRoundedDrawable(3, getColor(WidgetR.color.gray_bg))

        // A null rule leaves both fields as empty text rather than failing.
        baggageView.text = if (rule != null) rule.freeBaggage else ""
        ruleView.text = if (rule != null) rule.rule else ""
    }

    override fun initEvent() {
        topBar.setRightClickListener { this.dismiss() }
    }

    override fun setHeight() = fullHeight(0.6)

    override fun setGravity() = Gravity.BOTTOM

}
