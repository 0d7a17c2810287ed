/*
 * Lets the user pick how many adults, children and babies will fly, then hands the counts to the
 * listener on confirm. The three counts live in this dialog's fields, so every counter callback
 * writes its field and recomputes the allowed ranges. Each range is capped so that the three
 * counts together can never pass maxCount. The caller may set setShowChildAndBaby first, then
 * calls showWithEntity, which loads the starting counts before setting the layout and showing. The
 * backdrop and close action dismiss without calling the listener.
 */
package com.module.unit.melvelin.dialog.home.flight

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.ResourceHelper
import com.base.app.core.R as CoreR
import com.base.app.core.model.entity.flight.domestic.PersonNumberInfoEntity
import com.base.app.core.widget.web.HWebViweDialog
import com.base.hs.net.ApiHost
import com.custom.util.ClickDebouncer
import com.custom.widget.bar.XmlTitleBar
import com.custom.widget.text.CalculateView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

// 乘机的人数选择
class PersonNumberDialog(activity: Activity, private val listener: (PersonNumberInfoEntity) -> Unit): BaseDialog(activity) {
    // 顶部bar
    private val topBar by bindView<XmlTitleBar>(R.id.top_bar_container)
    // 成人数量
    private val adultCountView by bindView<CalculateView>(R.id.cv_adult_count)

    // 儿童数量
    private val childCountView by bindView<CalculateView>(R.id.cv_child_count)
    // 儿童说明
    private val childExplainContainer by bindView<LinearLayout>(R.id.ll_children_explain)
    // 儿童布局
    private val childContainer by bindView<LinearLayout>(R.id.ll_children_container)

    // 婴儿数量
    private val babyCountView by bindView<CalculateView>(R.id.cv_baby_count)
    // 婴儿说明
    private val babyExplainContainer by bindView<LinearLayout>(R.id.ll_baby_explain)
    // 婴儿布局
    private val babyContainer by bindView<LinearLayout>(R.id.ll_baby_container)
    // 确定
    private val confirmView by bindView<TextView>(R.id.tv_confirm)

    // 是否显示儿童和婴儿
    private var showChildAndBaby = false
    // 儿童数量
    var childNumber = 0
    // 婴儿数量
    var babyNumber = 0
    // 成人数量
    private var adultNumber = 1
    // 最多乘机人数
    private var maxCount = 9

    /**
     * The child and baby rows are hidden unless the flag is set. Their counts still take part in
     * the range limits.
     */
    override fun initData() {
        childContainer.visibility = if (showChildAndBaby) View.VISIBLE else View.GONE
        babyContainer.visibility = if (showChildAndBaby) View.VISIBLE else View.GONE

        updateLimits()
        bindCounters()
        adultCountView.setNumber(adultNumber)
        // Only adult changes rebind the other counters. Child and baby changes just recompute
        // ranges.
        adultCountView.setOnNumberChangedListener(this::onAdultCountChanged)
        adultCountView.setEdit(true)
        childCountView.setEdit(true)
    }

    override fun initEvent() {
        findView<View>(R.id.v_bg).setOnClickListener(this::onBackgroundClick)
        findView<View>(R.id.ll_container).setOnClickListener(this::onContainerClick)
        childExplainContainer.setOnClickListener(this::onChildExplainClick)
        babyExplainContainer.setOnClickListener(this::onBabyExplainClick)
        topBar.setRightClickListener(this::onCloseClick)
        confirmView.setOnClickListener(this::onConfirmClick)
    }

    /**
     * A tap on the sheet body takes focus away from the counters' edit fields.
     */
    private fun onContainerClick(view: View) {
        refreshCounters()
    }

    private fun refreshCounters() {
        adultCountView.clearEtCountFocus()
        childCountView.clearEtCountFocus()
        babyCountView.clearEtCountFocus()
    }

    private fun onBackgroundClick(view: View) {
        dismiss()
    }

    private fun onChildExplainClick(view: View) {
        // checkRapidClick is used to debounce rapid taps before opening the explanation page.
        ClickDebouncer.checkRapidClick { openChildAndBabyExplain() }
    }

    private fun openChildAndBabyExplain() {
        val dialog = HWebViweDialog(getActivity(), ApiHost.buildChildAndBabyURL())
        dialog.setTitle(ResourceHelper.getStr(CoreR.string.ChildrenAndBabyExplain)).build()
    }

    private fun onBabyExplainClick(view: View) {
        ClickDebouncer.checkRapidClick { openBabyExplain() }
    }

    /**
     * Opens the same URL and title as the child explanation.
     */
    private fun openBabyExplain() {
        val dialog = HWebViweDialog(getActivity(), ApiHost.buildChildAndBabyURL())
        dialog.setTitle(ResourceHelper.getStr(CoreR.string.ChildrenAndBabyExplain)).build()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Builds the result from the current fields, passes it to the listener, then closes the sheet.
     */
    private fun onConfirmClick(view: View) {
        val entity = PersonNumberInfoEntity()
        entity.setNumberData(adultNumber, childNumber, babyNumber)
        listener.invoke(entity)
        dismiss()
    }

    /**
     * Re-applies the child and baby numbers and listeners, then recomputes all three ranges
     * through bindCounters.
     */
    private fun onAdultCountChanged(num: Int) {
        adultNumber = num
        bindCounters()
    }

    private fun onChildCountChanged(num: Int) {
        childNumber = num
        updateLimits()
    }

    private fun onBabyCountChanged(num: Int) {
        babyNumber = num
        updateLimits()
    }

    private fun bindCounters() {
        childCountView.setNumber(childNumber)
        childCountView.setOnNumberChangedListener(this::onChildCountChanged)
        babyCountView.setNumber(babyNumber)
        babyCountView.setOnNumberChangedListener(this::onBabyCountChanged)

        updateLimits()
    }

    /**
     * Each counter's maximum is maxCount minus the other two counts. For example, with maxCount 9,
     * adults 2, children 3 and babies 1, the ranges are adults 1..5, children 0..6 and babies
     * 0..4. Keeping any one count within its range keeps the total at or below 9. Adults never go
     * below 1.
     */
    private fun updateLimits() {
        adultCountView.setRange(1, maxCount - childNumber - babyNumber)
        childCountView.setRange(0, maxCount - adultNumber - babyNumber)
        babyCountView.setRange(0, maxCount - childNumber - adultNumber)
    }

    override fun setHeight(): Int {
        return fullHeight(0.8)
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Returns the dialog so calls can be chained. initData reads this flag to show or hide the
     * child and baby rows.
     */
    fun setShowChildAndBaby(showChildAndBaby: Boolean) = apply {
        this.showChildAndBaby = showChildAndBaby
    }

    private fun applyEntity(entity: PersonNumberInfoEntity) {
        // An adult count of zero or less becomes 1, matching the adult counter's minimum. Child
        // and baby counts are copied unchanged.
        adultNumber = if (entity.adultNumber > 0) entity.adultNumber else 1
        childNumber = entity.childNumber
        babyNumber = entity.babyNumber
    }

    /**
     * A null entity is replaced by a new PersonNumberInfoEntity, so the adult count still falls
     * back to 1 when it is not positive.
     */
    fun showWithEntity(entity: PersonNumberInfoEntity?) {
        applyEntity(entity ?: PersonNumberInfoEntity())
        setContentView(R.layout.u_dialog_flight_occupants)
        show()
    }
}
