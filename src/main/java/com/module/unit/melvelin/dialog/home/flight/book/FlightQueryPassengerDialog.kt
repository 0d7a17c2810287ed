/*
 * Asks the user to search flights again with children or infants included. The dialog is centred,
 * wraps its content and does not close when tapped outside. Each checkbox starts checked from one
 * of three sources: the requested type, the flags in the query stored under "FlightQueryInfoKey1",
 * or a positive passenger count. Confirming writes the checkbox states back to that stored query,
 * opens the flight search and finishes the host activity. The count setters are chained before
 * showWithType, which sets the layout and shows the dialog.
 */
package com.module.unit.melvelin.dialog.home.flight.book

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.router.business.BusinessRouter
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SettingsStore
import com.module.unit.melvelin.R

class FlightQueryPassengerDialog(
    context: Activity
) : BaseDialog(context, com.lib.app.core.R.style.DialogTheme) {
    private var queryType = 0
    private var childrenCount = 0
    private var babyCount = 0
    private val llChildren: LinearLayout by bindView(this,R.id.ll_children);
    private val cbChildrenSelect: CheckBox by bindView(this,R.id.cb_children_select);
    private val llBaby: LinearLayout by bindView(this,R.id.ll_baby);
    private val cbBabySelect: CheckBox by bindView(this,R.id.cb_baby_select);
    private val tvContent: TextView by bindView(this,R.id.tv_content);
    private val tvLeft: TextView by bindView(this,R.id.tv_left);
    private val tvRight: TextView by bindView(this,R.id.tv_right);

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_dialog_show
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun initData() {
        val flightQueryBean: QueryFlightBean? = SettingsStore.get("FlightQueryInfoKey1",QueryFlightBean()) as QueryFlightBean?
        tvContent.setText(getString(if (queryType == 3) com.base.app.core.R.string.BabyReQuery else com.base.app.core.R.string.ChildrenReQuery))
        // Each box is checked if any of its sources asks for it; for example, queryType 2 checks
        // children even when neither the stored query nor childrenCount does. A null stored query
        // only drops that one source.
        cbChildrenSelect.isChecked = queryType == 2 || (flightQueryBean != null && flightQueryBean.isChildren)
                || childrenCount > 0
        cbBabySelect.isChecked = queryType == 3 || (flightQueryBean != null
                && flightQueryBean.isBaby) || babyCount > 0
    }

    override fun initEvent() {
        // Tapping anywhere on the row toggles its checkbox.
        llChildren.setOnClickListener { cbChildrenSelect.setChecked(!cbChildrenSelect.isChecked()) }
        llBaby.setOnClickListener { cbBabySelect.setChecked(!cbBabySelect.isChecked()) }
        tvLeft.setOnClickListener { dismiss() }
        // The stored query is read again and only isChildren and isBaby are changed. Its other
        // fields are written back unchanged before the search page opens.
        tvRight.setOnClickListener {
            dismiss()
            val flightQueryBean = SettingsStore.get("FlightQueryInfoKey1",QueryFlightBean()) as QueryFlightBean
            flightQueryBean.isChildren = cbChildrenSelect.isChecked()
            flightQueryBean.isBaby = cbBabySelect.isChecked()
            SettingsStore.put("FlightQueryInfoKey1", flightQueryBean)
            BusinessRouter.openFlightQuery(getActivity())
            getActivity().finish()
        }
    }

    fun withBabyCount(babyCount: Int): FlightQueryPassengerDialog {
        this.babyCount = babyCount
        return this
    }

    fun withChildrenCount(childrenCount: Int): FlightQueryPassengerDialog {
        this.childrenCount = childrenCount
        return this
    }

    /**
     * 显示弹框
     *
     * @param queryType //2为儿童，3为婴儿
     */
    fun showWithType(queryType: Int) {
        this.queryType = queryType
        setContentView(R.layout.u_dialog_flight_re_query)
        show()
    }
}
