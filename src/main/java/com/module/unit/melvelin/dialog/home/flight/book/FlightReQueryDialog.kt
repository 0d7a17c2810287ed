/*
 * Shows a prompt asking whether to search domestic flights again with child and infant passengers
 * included. The caller can set child and infant counts through the chained setters, then calls
 * build with a passenger type, which inflates the layout and shows the dialog. initData pre-ticks
 * the two checkboxes from the passenger type, the counts and the query saved under
 * "FlightQueryInfoKey1". The confirm button writes the ticked flags back to that same saved query,
 * starts the domestic flight re-query and finishes the host activity.
 */
package com.module.unit.melvelin.dialog.home.flight.book

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SPUtil
import com.module.unit.melvelin.R
import com.module.unit.melvelin.arouter.URouterCenter

/**
 * name: com.module.unit.melvelin.dialog.home.flight.book
 * describe: 孩子和婴儿重查弹框
 */
class FlightReQueryDialog(context: Activity) : BaseDialog(context, com.lib.app.core.R.style.DialogTheme) {
    private val llChildren by bindView<LinearLayout>(R.id.ll_children)
    private val cbChildrenSelect by bindView<CheckBox>(R.id.cb_children_select)
    private val llBbaby by bindView<LinearLayout>(R.id.ll_baby)
    private val cbBabySelect by bindView<CheckBox>(R.id.cb_baby_select)
    private val tvContent by bindView<TextView>(R.id.tv_content)
    private val btnLeft by bindView<TextView>(R.id.tv_left)
    private val btnRight by bindView<TextView>(R.id.tv_right)
    private var passengerType = 0 //1 成人 2 儿童 3 婴儿
    private var babyCount = 0
    private var childCount = 0

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_dialog_show
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun initEvent() {
        // Tapping anywhere on the row flips the checkbox, so the row behaves as one large toggle.
        llChildren.setOnClickListener { cbChildrenSelect.isChecked = !cbChildrenSelect.isChecked }
        llBbaby.setOnClickListener { cbBabySelect.isChecked = !cbBabySelect.isChecked }
        btnLeft.setOnClickListener { dismiss() }
        // Order matters: the saved query is read, changed and written back before the re-query is
        // routed, so the new search sees the updated child and infant flags; the host activity is
        // finished afterwards.
        btnRight.setOnClickListener {
            dismiss()
            // A fresh QueryFlightBean is passed as the default when nothing is stored, so only the
            // two flags change on a stored query.
            val flightObject = SPUtil.get("FlightQueryInfoKey1", QueryFlightBean())
            flightObject.isChildren = cbChildrenSelect.isChecked
            flightObject.isBaby = cbBabySelect.isChecked
            SPUtil.put("FlightQueryInfoKey1", flightObject)
            URouterCenter.reQueryDomesticFlight(getActivity())
            getActivity().finish()
        }
    }

    override fun initData() {
        val flightObject = SPUtil.get("FlightQueryInfoKey1", QueryFlightBean())
        // Passenger type 3 shows the infant message; any other value, including the default 0,
        // shows the children message.
        tvContent.text = getString(if (passengerType == 3) com.base.app.core.R.string.BabyReQuery else com.base.app.core.R.string.ChildrenReQuery)
        // Because && binds tighter than ||, this reads as type 2, or a stored isChildren, or
        // childCount above 0; for example, type 1 with a stored false flag and childCount 2 still
        // ticks the box.
        cbChildrenSelect.isChecked = (passengerType == 2) || (flightObject != null && flightObject.isChildren || childCount > 0)
        cbBabySelect.isChecked = (passengerType == 3) || (flightObject != null && flightObject.isBaby || babyCount > 0)
    }

    /**
     * Returns this so calls can be chained before build.
     */
    fun setChildCount(childCount: Int): FlightReQueryDialog {
        this.childCount = childCount
        return this
    }

    fun setBabyCount(babyCount: Int): FlightReQueryDialog {
        this.babyCount = babyCount
        return this
    }

    /**
     * Stores the passenger type before setContentView and show, so the content text and default
     * ticks can use it.
     */
    fun build(passengerType: Int) {
        this.passengerType = passengerType
        setContentView(R.layout.u_dialog_flight_re_query)
        show()
    }
}
