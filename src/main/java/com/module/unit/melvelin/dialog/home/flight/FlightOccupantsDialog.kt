/*
 * Lets the user pick adult, child and infant counts for a flight search and returns them through
 * the listener on confirm. build seeds the three counts from a PersonNumberInfoEntity, then sets
 * the layout and shows the dialog. setIsSupportChildrenAndBaby decides in initData whether the
 * child and infant rows are visible. Whenever a count changes, the range of each CalculateView is
 * recomputed from the other two counts, so each upper bound is whatever of maxNumber the other two
 * leave. Confirm packs the current counts into a new entity, hands it to the listener and
 * dismisses.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.custom.util.ClickDelayUtils
import com.custom.util.java.ResJavaUtils
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.CalculateView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

/**
 * 成人，儿童，婴儿人数选择
 */
class FlightOccupantsDialog(
    context: Activity,
    private val listener: (PersonNumberInfoEntity) -> Unit
) : BaseDialog(context) {

    // 人数上限
    private var maxNumber = 9

    // 数据
    // 成人人数
    private var adultNumber = 1

    // 儿童人数
    private var childNumber = 0

    // 婴儿人数
    private var babyNumber = 0

    /**
     * Only read in initData, so it must be set before then to show or hide the child and infant
     * rows.
     */
    private var isSupportChildrenAndBaby = false

    // view
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)

    private val cvAdultCount by bindView<CalculateView>(R.id.cv_adult_count)

    private val cvChildCount by bindView<CalculateView>(R.id.cv_child_count)

    private val llChildrenExplain by bindView<LinearLayout>(R.id.ll_children_explain)
    private val llChildrenContainer by bindView<LinearLayout>(R.id.ll_children_container)

    private val cvBabyCount by bindView<CalculateView>(R.id.cv_baby_count)

    private val llBabyExplain by bindView<LinearLayout>(R.id.ll_baby_explain)
    private val llBabyContainer by bindView<LinearLayout>(R.id.ll_baby_container)

    private val tvConfirm by bindView<TextView>(R.id.tv_confirm)

    fun build(numberInfo: PersonNumberInfoEntity? = PersonNumberInfoEntity()) {
        // A null argument is replaced by a fresh entity, whose counts then go through
        // initRoomNumberInfo.
        initRoomNumberInfo(numberInfo ?: PersonNumberInfoEntity())
        setContentView(R.layout.u_dialog_flight_occupants)
        show()
    }

    private fun initRoomNumberInfo(numberInfo: PersonNumberInfoEntity) {
        // A stored adult count of 0 or below starts as 1, while the child and infant counts are
        // copied as given.
        adultNumber = if (numberInfo.adultNumber > 0) numberInfo.adultNumber else 1
        childNumber = numberInfo.childNumber
        babyNumber = numberInfo.babyNumber
    }

    fun setIsSupportChildrenAndBaby(isSupportChildrenAndBaby: Boolean): FlightOccupantsDialog {
        this.isSupportChildrenAndBaby = isSupportChildrenAndBaby
        return this
    }

    override fun initEvent() {
        // bg
        findView<View>(R.id.v_bg).setOnClickListener { v: View? -> dismiss() }
        // Tapping inside the sheet only drops focus from the three count inputs instead of
        // dismissing the dialog.
        findView<View>(R.id.ll_container).setOnClickListener { v: View? -> clearFocus() }

        // children
        llChildrenExplain.setOnClickListener {
            // Both explain links open the same web dialog with the same title and URL, and
            // ClickDelayUtils.isFastDoubleClick wraps the opening.
            ClickDelayUtils.isFastDoubleClick {
                val webViewDialog = HWebViweDialog(
                    getActivity(),
                    ResJavaUtils.getStr(com.base.app.core.R.string.ChildrenAndBabyExplain),
                    ApiHost.buildChildAndBabyURL()
                )
                webViewDialog.build()
            }
        }

        llBabyExplain.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                val webViewDialog = HWebViweDialog(
                    getActivity(),
                    ResJavaUtils.getStr(com.base.app.core.R.string.ChildrenAndBabyExplain),
                    ApiHost.buildChildAndBabyURL()
                )
                webViewDialog.build()
            }
        }

        // top bar
        topBar.setRightClickListener { v: View? -> dismiss() }

        tvConfirm.setOnClickListener { v: View? ->
            val numberInfo = PersonNumberInfoEntity()
            // A new entity is built on every confirm, so the listener receives the counts as they
            // stand at that moment.
            numberInfo.setNumberData(adultNumber, childNumber, babyNumber)
            listener(numberInfo)
            dismiss()
        }
    }

    override fun initData() {
        // children
        llChildrenContainer.visibility = if (isSupportChildrenAndBaby) View.VISIBLE else View.GONE
        llBabyContainer.visibility = if (isSupportChildrenAndBaby) View.VISIBLE else View.GONE

        refreshLimtRange()
        refreshNumber()

        cvAdultCount.setNumber(adultNumber)
        // Changing the adult count runs refreshNumber, which re-applies the child and infant
        // numbers, re-attaches their listeners and recomputes all three ranges.
        cvAdultCount.setOnNumberChangedListener { p: Int ->
            adultNumber = p
            refreshNumber()
        }

        cvAdultCount.setEdit(true)

        cvChildCount.setEdit(true)
    }

    private fun refreshNumber() {
        cvChildCount.setNumber(childNumber)
        // Child and infant changes only recompute the ranges and do not reset the other inputs.
        cvChildCount.setOnNumberChangedListener { p ->
            childNumber = p
            refreshLimtRange()
        }

        cvBabyCount.setNumber(babyNumber)
        cvBabyCount.setOnNumberChangedListener { p ->
            babyNumber = p
            refreshLimtRange()
        }

        refreshLimtRange()
    }

    private fun refreshLimtRange() {
        // Each upper bound is maxNumber minus the other two counts. With a cap of 9, 2 adults, 3
        // children and 1 infant, the ranges are adults 1..5, children 0..6 and infants 0..4. The
        // adult lower bound is 1.
        cvAdultCount.setRange(1, maxNumber - childNumber - babyNumber)
        cvChildCount.setRange(0, maxNumber - adultNumber - babyNumber)
        cvBabyCount.setRange(0, maxNumber - childNumber - adultNumber)
    }

    private fun clearFocus() {
        cvAdultCount.clearEtCountFocus()
        cvChildCount.clearEtCountFocus()
        cvBabyCount.clearEtCountFocus()
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }
}
