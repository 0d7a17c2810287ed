/*
 * Offers to repeat a flight search with child and/or infant passengers included. Each checkbox can
 * be toggled by tapping its row. A box starts checked if the passenger type given to build matches
 * it, if its flag is set in the query saved under "FlightQueryInfo", or if its count was set
 * beforehand. Confirming writes the checkbox states back into that saved query, starts the
 * re-query route and finishes the host activity; the left button only dismisses.
 */
package com.module.unit.common.widget.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.flight.QueryFlightBean
import com.lib.app.core.base.widget.BaseDialog
import com.lib.app.core.tool.SPUtil
import com.module.unit.common.R
import com.module.unit.common.arouter.CRouterCenter

/**
 * @Description 重新查询航班弹窗
 */
class FlightReQueryDialog(context: Activity) : BaseDialog(context, com.lib.app.core.R.style.DialogTheme) {
    private val llChildren: LinearLayout by bindView(R.id.ll_children)
    private val cbChildrenSelect: CheckBox by bindView(R.id.cb_children_select)

    private val llBbaby: LinearLayout by bindView(R.id.ll_baby)
    private val cbBabySelect: CheckBox by bindView(R.id.cb_baby_select)

    private val tvContent: TextView by bindView(R.id.tv_content)

    private val btnLeft: TextView by bindView(R.id.tv_left)
    private val btnRight: TextView by bindView(R.id.tv_right)

    /**
     * Following initData, 3 means infant and 2 means child. Any other value preselects neither box
     * by type.
     */
    private  var passengerType=0
    private  var childCount=0
    private  var babyCount=0


    /**
     * Stores passengerType before setting the layout and showing the dialog. The counts from the
     * other setters are read only in initData.
     */
    public fun build(passengerType: Int) {
        this.passengerType=passengerType
        setContentView(R.layout.u_dialog_flight_re_query)
        show()
    }

    public fun setChildCount(childCount: Int):FlightReQueryDialog {
        this.childCount= childCount
        return this
    }

    public fun setBabyCount(babyCount: Int):FlightReQueryDialog {
        this.babyCount= babyCount
        return this
    }



    override fun initEvent() {
        // Tapping anywhere on the row flips the checkbox, so both the row and the box itself
        // toggle it.
        llChildren.setOnClickListener {
            cbChildrenSelect.isChecked=!cbChildrenSelect.isChecked
        }

        llBbaby.setOnClickListener {
            cbBabySelect.isChecked=!cbBabySelect.isChecked
        }

        btnLeft.setOnClickListener {
            dismiss()
        }

        btnRight.setOnClickListener {
            dismiss()
            // Reads the saved query, falling back to a fresh QueryFlightBean, and changes only the
            // two passenger flags. It saves the query back before starting the re-query route and
            // finishing the current activity.
            val queryFlightBean= SPUtil.get("FlightQueryInfo", QueryFlightBean())
            queryFlightBean.isChildren=cbChildrenSelect.isChecked
            queryFlightBean.isBaby=cbBabySelect.isChecked
            SPUtil.put("FlightQueryInfo",queryFlightBean)
            CRouterCenter.reQueryFlight(getActivity())
            getActivity().finish()
        }
    }

    override fun initData() {
        val fI=SPUtil.get("FlightQueryInfo", QueryFlightBean())
        // 3: 婴儿, 2: 儿童
        tvContent.text=getString(if (passengerType == 3) com.base.app.core.R.string.BabyReQuery else com.base.app.core.R.string.ChildrenReQuery)
        // Any one source is enough to check a box. For example, passengerType 3 with childCount 1
        // checks both boxes and shows the BabyReQuery text.
        cbChildrenSelect.isChecked=passengerType == 2||fI?.isChildren==true||childCount>0
        cbBabySelect.isChecked=passengerType == 3||fI?.isBaby==true||babyCount>0
    }


    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_dialog_show
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }
}
