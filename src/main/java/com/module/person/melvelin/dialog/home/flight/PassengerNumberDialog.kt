/*
 * Lets the user pick adult, child and baby counts in a bottom sheet, all sharing the cap
 * maxPassengers (default 9). showWithEntity seeds the counts from an entity, sets the layout and
 * shows the dialog. Whenever a count changes, the allowed ranges of all three counters are
 * recomputed from the other two counts, so the total stays within the cap. Confirm packs the
 * current counts into a new PersonNumberInfoEntity, hands it to onConfirm, and dismisses. The
 * child and baby rows are visible only when setShowExtras(true) was called, and each explain row
 * opens the same child-and-baby web page.
 */
package com.module.person.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.R as BaseR
import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.CalculateView
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

import app.util.ResourceHelper

class PassengerNumberDialog(
    context: Activity,
    private val onConfirm: (PersonNumberInfoEntity) -> Unit
) : BaseDialog(context) {

    private val topBar: Lazy<XmlTitleBar> = bindView(R.id.top_bar_container)
    val adultCountView: Lazy<CalculateView> = bindView(R.id.cv_adult_count)
    val childExplainContainer: Lazy<LinearLayout> = bindView(R.id.ll_children_explain)
    val childCountView: Lazy<CalculateView> = bindView(R.id.cv_child_count)
    val childContainer: Lazy<LinearLayout> = bindView(R.id.ll_children_container)
    val babyExplainContainer: Lazy<LinearLayout> = bindView(R.id.ll_baby_explain)
    val babyCountView: Lazy<CalculateView> = bindView(R.id.cv_baby_count)
    val babyContainer: Lazy<LinearLayout> = bindView(R.id.ll_baby_container)
    private val confirmButton: Lazy<TextView> = bindView(R.id.tv_confirm)

    /**
     * Set this before the dialog shows; every range in adjustMaxValues is derived from it.
     */
    var maxPassengers = 9

    private var adultCount = 1
    private var childCount = 0
    private var babyCount = 0

    /**
     * Read by initData to decide whether the child and baby containers are visible.
     */
    private var showExtras = false

    /**
     * 登机人员信息
     */
    private fun setNumberValue(personNumberInfoEntity: PersonNumberInfoEntity) {
        // Adults are at least 1, so an entity with 0 adults starts at 1; child and baby counts are
        // copied as they are.
        adultCount = if (personNumberInfoEntity.adultNumber > 0) personNumberInfoEntity.adultNumber else 1
        childCount = personNumberInfoEntity.childNumber
        babyCount = personNumberInfoEntity.babyNumber
    }

    /**
     * Returns this so it can be chained before showWithEntity.
     */
    fun setShowExtras(isShow: Boolean): PassengerNumberDialog {
        showExtras = isShow
        return this
    }

    // 动态设置每个类型的最大可选值
    private fun adjustMaxValues() {
        // Each upper bound is the cap minus the other two counts. With a cap of 9, 3 adults, 2
        // children and 1 baby, the ranges are adults 1..6, children 0..5 and babies 0..4.
        adultCountView.value.setRange(1, maxPassengers - childCount - babyCount)
        childCountView.value.setRange(0, maxPassengers - adultCount - babyCount)
        babyCountView.value.setRange(0, maxPassengers - childCount - adultCount)
    }

    private fun setupNumberViews() {
        // This both pushes the stored numbers into the views and reinstalls their listeners; it is
        // called again on every adult change.
        childCountView.value.setNumber(childCount)
        childCountView.value.setOnNumberChangedListener { number ->
            childCount = number
            adjustMaxValues()
        }

        babyCountView.value.setNumber(babyCount)
        babyCountView.value.setOnNumberChangedListener { number ->
            babyCount = number
            adjustMaxValues()
        }

        adjustMaxValues()
    }

    public override fun initData() {
        childContainer.value.visibility = if (showExtras) View.VISIBLE else View.GONE
        babyContainer.value.visibility = if (showExtras) View.VISIBLE else View.GONE
        // The ranges are computed before setupNumberViews writes the child and baby numbers into
        // their views.
        adjustMaxValues()
        setupNumberViews()

        adultCountView.value.setNumber(adultCount)
        adultCountView.value.setOnNumberChangedListener { number ->
            adultCount = number
            // An adult change re-runs setupNumberViews, which re-sets the child and baby numbers
            // and recomputes all three ranges.
            setupNumberViews()
        }
        adultCountView.value.setEdit(true)
        childCountView.value.setEdit(true)
    }

    public override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener { dismiss() }
        // Tapping the container clears focus from the three count inputs.
        findView<View>(R.id.ll_container).setOnClickListener { clearCountViewEditFocus() }

        childExplainContainer.value.setOnClickListener {
            // checkRapidClick gates the action so that rapid repeated taps do not open several web
            // dialogs.
            ClickDebouncer.checkRapidClick {
                val webViewDialog = HWebViweDialog(getActivity(), ApiHost.buildChildAndBabyURL())
                webViewDialog.setTitle(ResourceHelper.getAppString(BaseR.string.ChildrenAndBabyExplain)).build()
            }
        }
        babyExplainContainer.value.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                val webViewDialog = HWebViweDialog(getActivity(), ApiHost.buildChildAndBabyURL())
                webViewDialog.setTitle(ResourceHelper.getAppString(BaseR.string.ChildrenAndBabyExplain)).build()
            }
        }
        topBar.value.setRightClickListener { dismiss() }

        confirmButton.value.setOnClickListener {
            // A fresh entity is built from the current counts; the entity passed to showWithEntity
            // is not changed.
            val entity = PersonNumberInfoEntity().apply {
                setNumberData(adultCount, childCount, babyCount)
            }
            onConfirm(entity)
            dismiss()
        }
    }

    // 清空输入框焦点
    private fun clearCountViewEditFocus() {
        adultCountView.value.clearEtCountFocus()
        childCountView.value.clearEtCountFocus()
        babyCountView.value.clearEtCountFocus()
    }

    override fun setHeight(): Int = fullHeight(0.8)

    override fun setGravity(): Int = Gravity.BOTTOM

    fun showWithEntity(entity: PersonNumberInfoEntity?) {
        // A null entity falls back to a default PersonNumberInfoEntity, and setNumberValue still
        // forces at least one adult.
        setNumberValue(entity ?: PersonNumberInfoEntity())
        setContentView(R.layout.p_dialog_flight_occupants)
        show()
    }
}
