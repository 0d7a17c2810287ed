/*
 * Lets the user pick adult, child and infant counts in a bottom dialog and passes the result to
 * the listener on confirm. build takes the starting counts, forcing at least one adult, then sets
 * the layout and shows the dialog. initData hides the child and infant rows unless
 * setIsSupportChildrenAndBaby(true) was called. It then seeds each counter and wires change
 * listeners that write back into the count fields. After each change, refreshLimtRange recomputes
 * every counter's bounds so that the three counts together stay within maxNumber. Tapping the
 * background or the bar's right action dismisses the dialog without calling the listener.
 */
package com.module.unit.melvelin.dialog.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.widget.bar.HsTitleBar
import com.custom.widget.text.CalculateView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * 机票乘机人数
 */
class FlightOccupantsDialog(context: Activity, private val listener: (PersonNumberInfoEntity?) -> Unit) : BaseDialog(context) {

    private val topBar: HsTitleBar by bindView(R.id.top_bar_container)
    private val cvAdultCount: CalculateView by bindView(R.id.cv_adult_count)

    private val cvChildCount: CalculateView by bindView(R.id.cv_child_count)
    private val llChildrenExplain: LinearLayout by bindView(R.id.ll_children_explain)
    private val llChildrenContainer: LinearLayout by bindView(R.id.ll_children_container)

    private val cvBabyCount: CalculateView by bindView(R.id.cv_baby_count)
    private val llBabyExplain: LinearLayout by bindView(R.id.ll_baby_explain)
    private val llBabyContainer: LinearLayout by bindView(R.id.ll_baby_container)

    private val tvConfirm: TextView by bindView(R.id.tv_confirm)

    /**
     * This caps the total of all three counts; nothing here changes it, so it stays 9.
     */
    private var maxNumber: Int = 9//总人数
    private var adultNumber: Int = 1//成人数
    private var childNumber: Int = 0//儿童数
    private var babyNumber: Int = 0//婴儿数

    /**
     * Only initData reads this, to show or hide the child and infant rows, so set it before
     * initData runs.
     */
    private var isSupportChildrenAndBaby = false//是否支持儿童/婴儿

    fun build(numberInfo: PersonNumberInfoEntity? = PersonNumberInfoEntity()) {
        // A null argument is replaced by a new entity, whose counts then go through the same adult
        // rule.
        initRoomNumberInfo(numberInfo ?: PersonNumberInfoEntity())
        setContentView(R.layout.dialog_flight_occupants)
        show()
    }

    private fun initRoomNumberInfo(numberInfo: PersonNumberInfoEntity) {
        // A zero or negative adult count becomes 1, which matches the adult counter's lower bound;
        // child and infant counts are copied as given.
        this.adultNumber = if (numberInfo.adultNumber > 0) numberInfo.adultNumber else 1
        this.childNumber = numberInfo.childNumber
        this.babyNumber = numberInfo.babyNumber
    }

    fun setIsSupportChildrenAndBaby(isSupportChildrenAndBaby: Boolean): FlightOccupantsDialog {
        this.isSupportChildrenAndBaby = isSupportChildrenAndBaby
        return this
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        // Tapping the dialog body takes focus away from the counters' edit fields.
        findView<View>(R.id.ll_container).setOnClickListener { clearFocus() }
        llChildrenExplain.setOnClickListener {
            // Both explanation rows open the same page with the same localized title.
            ClickDelayUtils.isFastDoubleClick { HWebViweDialog(getActivity(), ResUtils.getStr(com.base.app.core.R.string.ChildrenAndBabyExplain), "https://h5comm.example/static/html/childAndBaby.html").build() }
        }
        llBabyExplain.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { HWebViweDialog(getActivity(), ResUtils.getStr(com.base.app.core.R.string.ChildrenAndBabyExplain), "https://h5comm.example/static/html/childAndBaby.html").build() }
        }
        topBar.setRightClickListener { dismiss() }
        tvConfirm.setOnClickListener {
            // A new entity carries the current counts, and the listener runs before the dialog is
            // dismissed.
            listener.invoke(PersonNumberInfoEntity().apply {
                setNumberData(adultNumber, childNumber, babyNumber)
            })
            dismiss()
        }
    }

    override fun initData() {
        llChildrenContainer.visibility = if (isSupportChildrenAndBaby) View.VISIBLE else View.GONE
        llBabyContainer.visibility = if (isSupportChildrenAndBaby) View.VISIBLE else View.GONE

        // This seeds the child and infant counters and applies the first bounds before the adult
        // counter gets its value.
        refreshNumber()

        cvAdultCount.setNumber(adultNumber)
        cvAdultCount.addChangedListener { newNumber ->
            adultNumber = newNumber
            refreshNumber()
        }

        cvAdultCount.setEdit(true)
        cvChildCount.setEdit(true)
    }

    private fun refreshNumber() {
        cvChildCount.setNumber(childNumber)
        cvChildCount.addChangedListener { newNumber ->
            childNumber = newNumber
            refreshLimtRange()
        }

        cvBabyCount.setNumber(babyNumber)
        cvBabyCount.addChangedListener { newNumber ->
            babyNumber = newNumber
            refreshLimtRange()
        }

        refreshLimtRange()
    }

    private fun refreshLimtRange() {
        // Each counter's maximum is maxNumber minus the other two counts. For example, with 2
        // adults, 3 children and 1 infant, adults range 1..5, children 0..6 and infants 0..4.
        cvAdultCount.setLimtRange(1, maxNumber - childNumber - babyNumber)
        cvChildCount.setLimtRange(0, maxNumber - adultNumber - babyNumber)
        cvBabyCount.setLimtRange(0, maxNumber - childNumber - adultNumber)
    }

    private fun clearFocus() {
        cvAdultCount.clearEditViewFocus()
        cvChildCount.clearEditViewFocus()
        cvBabyCount.clearEditViewFocus()
    }

    override fun setHeight(): Int = fullHeight(0.8)
    override fun setGravity(): Int = Gravity.BOTTOM
}
