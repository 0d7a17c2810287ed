/*
 * Shows a centred, full-width alert that lists reason lines under an optional title. setItems
 * stores the lines and returns the dialog for chaining. showMessage then stores the title, sets
 * the layout and shows the dialog. initData builds the views only from these two fields, so both
 * should be set before the dialog is shown.
 */
package com.module.person.melvelin.dialog.home.book

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.custom.util.ClickDebouncer
import com.lib.app.core.R.style
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R
import app.util.StringUtils

class ReasonAlertDialog(context: Activity) : BaseDialog(context) {
    // <editor-fold defaultstate="collapsed" desc="控件事件">
    //提示信息窗体
    val titleView: TextView by bindView(this, R.id.tv_rank_title)
    val itemContainer: LinearLayout by bindView(this, R.id.ll_rank_item_container)

    private val confirmButton: TextView by bindView(this, R.id.tv_confirm)

    // </editor-fold>
    /**
     * 提示信息
     */
    private var message: String? = null

    /**
     * 要显示的明细集合
     */
    private var items: MutableList<String?>? = null

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setAnimation(): Int {
        return style.animation_dialog_show
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Touching outside the dialog does not close it, so the confirm button is the way to dismiss
     * it.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun initView() {
    }

    override fun initData() {
        // A null message becomes "", and an empty message hides the title view entirely.
        titleView.setText(if (this.message != null) message else "")
        titleView.setVisibility(if (StringUtils.isNotEmpty(message)) View.VISIBLE else View.GONE)

        // Null items count as an empty list, which leaves the container with no rows.
        val items = this.items ?: ArrayList<String?>()

        // Clearing first stops a repeated build from appending the same rows twice.
        itemContainer.removeAllViews()
        if (items.size > 0) {
            for (m in items) {
                itemContainer.addView(this.createItemView(m))
            }
        }
    }

    override fun initEvent() {
        confirmButton.setOnClickListener(View.OnClickListener { view: View? ->
            ClickDebouncer.checkRapidClick {
                dismiss()
            }
        })
    }

    /**
     * 展示提示信息窗体
     *
     * @param message 标题信息
     */
    fun showMessage(message: String = "") {
        this.message = message
        setContentView(R.layout.p_dialog_reason_alert)
        show()
    }

    /**
     * 设置要显示的内容集合
     *
     * @param t 要显示的内容集合
     */
    fun setItems(t: MutableList<String?>?): ReasonAlertDialog {
        // Null becomes a new empty list; otherwise the caller's list is kept by reference, so
        // later edits to it show up in the next build.
        this.items = if ((t == null)) java.util.ArrayList<String?>() else t
        return this
    }

    fun createItemView(item: String?): View {
        // The row is inflated with no parent, so its root layout_* attributes are not applied when
        // it is added to the container.
        val itemView = LayoutInflater.from(getActivity())
            .inflate(R.layout.p_view_reason_item_hs, null)

        val itemText = itemView.findViewById<TextView>(R.id.tv_item)

        itemText.setText(StringUtils.concatNonEmpty(item))

        return itemView
    }
}
