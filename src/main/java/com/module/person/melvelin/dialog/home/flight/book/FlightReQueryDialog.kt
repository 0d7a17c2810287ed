/*
 * Shows a centered prompt asking whether to search flights again with children or infants, with
 * one checkbox for each. Callers can set passenger counts through the chained setters, then call
 * showWithType, which stores the type before inflating the layout and showing the dialog. When the
 * dialog is set up, the checkboxes are pre-ticked from the type, from the saved flight query and
 * from those counts. Confirming writes both checkbox states into the saved query under the same
 * key, opens the flight query screen and finishes the current activity; cancelling only dismisses.
 */
package com.module.person.melvelin.dialog.home.flight.book

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SettingsStore
import com.module.person.melvelin.R
import app.order.navigation.PersonRouter
import com.base.app.core.R as CoreR
import com.lib.app.core.R as LibR

class FlightReQueryDialog(context: Activity) : BaseDialog(context, LibR.style.DialogTheme) {
    /**
     * Type 3 shows the infant prompt and forces the infant box on, 2 forces the children box on,
     * and any other value shows the children prompt without forcing either box.
     */
    private var type = 0
    private var childCount = 0
    private var babyCount = 0
    private val childrenLayout by bindView<LinearLayout>(R.id.ll_children)
    private val childrenCheckBox by bindView<CheckBox>(R.id.cb_children_select)
    private val babyLayout by bindView<LinearLayout>(R.id.ll_baby)
    private val babyCheckBox by bindView<CheckBox>(R.id.cb_baby_select)
    private val contentText by bindView<TextView>(R.id.tv_content)
    private val leftText by bindView<TextView>(R.id.tv_left)
    private val rightText by bindView<TextView>(R.id.tv_right)

    override fun initEvent() {
        // The whole row toggles its checkbox, so a tap anywhere on it has the same effect as
        // tapping the box.
        childrenLayout.setOnClickListener { childrenCheckBox.isChecked = !childrenCheckBox.isChecked }
        babyLayout.setOnClickListener { babyCheckBox.isChecked = !babyCheckBox.isChecked }

        leftText.setOnClickListener {
            dismiss()
        }

        rightText.setOnClickListener {
            dismiss()
            // When nothing is stored, a fresh QueryFlightBean is used; only the two passenger
            // flags change, so other saved search fields carry over to the reopened search.
            var queryFlightBean = SettingsStore.get("FlightQueryInfoKey1", QueryFlightBean())
            queryFlightBean.apply {
                isChildren = childrenCheckBox.isChecked
                isBaby = babyCheckBox.isChecked
            }
            SettingsStore.put("FlightQueryInfoKey1", queryFlightBean)
            PersonRouter.openFlightQuery(getActivity())
            // Finishing the current activity after opening the search means the old results screen
            // does not stay behind it.
            getActivity().finish()
        }
    }

    fun setChildCount(i: Int): FlightReQueryDialog {
        childCount = i
        return this
    }

    fun setBabyCount(i: Int): FlightReQueryDialog {
        babyCount = i
        return this
    }

    override fun initData() {
        val queryFlightBean = SettingsStore.get("FlightQueryInfoKey1", QueryFlightBean())
        contentText.text = if (type == 3) getString(CoreR.string.BabyReQuery) else
            getString(CoreR.string.ChildrenReQuery)
        // Because && binds tighter than ||, the box is ticked if any of three holds; for example
        // type 3, a saved isChildren of false and childCount 1 still ticks the children box.
        childrenCheckBox.isChecked = type == 2 || queryFlightBean != null && queryFlightBean.isChildren || childCount > 0
        babyCheckBox.isChecked = type == 3 || queryFlightBean != null && queryFlightBean.isBaby || babyCount > 0
    }


    fun showWithType(type: Int) {
        this.type = type
        setContentView(R.layout.p_dialog_flight_re_query)
        show()
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_dialog_show
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
