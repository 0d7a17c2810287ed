/*
 * Shows a bottom-aligned dialog sized by fullHeight(0.6) that lists the baggage allowance and
 * cabin rule of the given entity. When the entity is null, both texts are empty. The title bar's
 * right button dismisses it. build() sets the layout the bound views come from and then shows the
 * dialog.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.base.app.core.model.entity.flight.intlFlight.IntlFlightCabinRuleEntity
import com.custom.util.ResUtils
import com.custom.widget.bar.TitleBar
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class EnquiryCabinRuleDialog(
    context: Activity,
    private val cabinRule: IntlFlightCabinRuleEntity?
) : BaseDialog(context) {

    private val topBar by bindView<TitleBar>(R.id.top_bar_container)

    private val tvBaggage by bindView<TextView>(R.id.tv_baggage)
    private val tvCabinRule by bindView<TextView>(R.id.tv_cabin_rule)

    fun build() {
        setContentView(R.layout.p_dialog_sign_laggage_price)
        show()
    }

    override fun setHeight(): Int {
        return fullHeight(0.6)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
    }

    override fun initEvent() {
        topBar.setRightClickListener {
            dismiss()
        }
    }

    override fun initData() {
        // Both text views get the same gray background built by ResUtils.buildDrawable.
        tvBaggage.background =
            ResUtils.buildDrawable(3, getColor(com.custom.widget.R.color.gray_bg))
        tvCabinRule.background =
            ResUtils.buildDrawable(3, getColor(com.custom.widget.R.color.gray_bg))
        // A null cabinRule leaves both fields blank instead of throwing.
        tvBaggage.text = if (null != cabinRule) cabinRule!!.freeBaggage else ""
        tvCabinRule.text = if (null != cabinRule) cabinRule!!.rule else ""
    }

    override fun onClick(v: View) {

    }
}
