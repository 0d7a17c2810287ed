/*
 * Shows a centered dialog that lists reason strings under an optional title. Callers chain
 * setReasons and setOnConfirm, then call showReason, which stores the title and inflates the
 * layout. initData then builds one row per reason, and initEvent wires the clicks. Tapping the
 * travel policy area runs the confirm callback without dismissing the dialog, while the confirm
 * text view only dismisses it.
 */
package com.module.unit.melvelin.dialog.home.book

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.VoidAction
import app.util.StringUtils
import com.custom.util.ClickDebouncer
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R

class ReasonAlertDialog(context: Activity):BaseDialog(context) {

    private var onConfirm: VoidAction? = null
    private var reasons: List<String>? = null
    private var reasonText: String? = null
    private val rankContainer by bindView<LinearLayout>(R.id.ll_rank_container)

    private val rankTitle by bindView<TextView>(R.id.tv_rank_title)

    private val rankItemContainer by bindView<LinearLayout>(R.id.ll_rank_item_container)

    val travelPolicyContainer by bindView<LinearLayout>(R.id.ll_travel_policy)

    private val confirmView by bindView<TextView>(R.id.tv_confirm)

    override fun setGravity() = Gravity.CENTER

    override fun setWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun setAnimation(): Int = LibR.style.animation_dialog_show

    fun setReasons(reasons: List<String>?): ReasonAlertDialog = apply {
        // Null is stored as an empty list; initData still guards against null for dialogs where
        // setReasons was never called.
        this.reasons = reasons ?: mutableListOf()
    }

    fun setOnConfirm(onConfirm: VoidAction?): ReasonAlertDialog = apply {
        this.onConfirm = onConfirm
    }

    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun initData() {
        rankTitle.text = reasonText ?: ""
        rankTitle.visibility = if (StringUtils.isNotEmpty(reasonText)) View.VISIBLE else View.GONE
        val reasonList = reasons ?: mutableListOf()
        // Clearing first keeps rows from doubling if initData runs again, so reasons [A, B] yield
        // two rows rather than four.
        rankItemContainer.removeAllViews()
        if (reasonList.size > 0) {
            for (reason in reasonList) {
                rankItemContainer.addView(createReasonItemView(reason))
            }
        }
    }

    override fun initView() {
    }

    override fun initEvent() {
        // Visibility is decided here from onConfirm, so setOnConfirm must be called before this
        // runs for the travel policy area to show.
        travelPolicyContainer.visibility = if (onConfirm != null) View.VISIBLE else View.GONE
        travelPolicyContainer.setOnClickListener(::onConfirmViewClick)
        confirmView.setOnClickListener(::onDismissClick)
    }

    fun showReason(reasonText: String? = "") {
        // The title is stored before setContentView and show, so initData can read it for the
        // title view.
        this.reasonText = reasonText
        setContentView(R.layout.u_dialog_reason_alert)
        show()
    }

    fun onConfirmViewClick(view: View){
        ClickDebouncer.checkRapidClick{
            invokeConfirmCallback()
        }
    }

    private fun invokeConfirmCallback() {
        onConfirm?.invoke()
    }

    private fun createReasonItemView(reason: String): View {
        // The view is inflated without a parent, and initData attaches the returned view to
        // rankItemContainer.
        val itemView = LayoutInflater.from(getActivity()).inflate(R.layout.u_view_reason_item_hs, null)
        itemView.findViewById<TextView>(R.id.tv_item).text = StringUtils.concatNonEmpty(reason)
        return itemView
    }

    private fun dismissDialog(){
        dismiss()
    }

    fun onDismissClick(view: View){
        ClickDebouncer.checkRapidClick{
            dismissDialog()
        }
    }
}
