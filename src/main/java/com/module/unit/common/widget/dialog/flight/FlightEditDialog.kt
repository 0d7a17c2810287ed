/*
 * Shows a centered dialog with an optional title, optional content text, an optional recommended
 * cabin block (price, cabin name, withdrawal policy), a text input with a clear icon, and two
 * buttons. Callers chain the setters, which only store fields, then call build() to set the layout
 * and show it. initData copies the stored fields into the views, and initEvent wires the clear
 * icon and the buttons. The right button passes the input text to the confirm listener and the
 * left button runs the cancel listener; both then dismiss.
 */
package com.module.unit.common.widget.dialog.flight

import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.addTextChangedListener

import com.base.app.core.model.entity.flight.domestic.FlightRecommendCabinEntity
import com.base.app.core.util.HsUtil
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.common.R

/**
 * @Description Flight编辑窗
 */
class FlightEditDialog(context: Activity) : BaseDialog(context) {
    private val tvTitle: TextView by bindView(R.id.tv_title)
    private val tvContent: TextView by bindView(R.id.tv_content)
    private val etContent: MyEditView by bindView(R.id.et_content)

    private val ivContentDelete: ImageView by bindView(R.id.iv_content_delete)
    private val btnLeft: TextView by bindView(R.id.tv_left)
    private val btnRight: TextView by bindView(R.id.tv_right)
    /**
     * These hold the button labels from setLeftId and setRightId. If either is still empty in
     * initData, it falls back to the shared Cancel or Confirm string.
     */
    private var leftStr: String?=null
    private var rightStr: String?=null
    private var title: String?=null
    private var contentStr: String?=null
    private val llCabinContainer: LinearLayout by bindView(R.id.ll_cabin_container)
    private val tvCabinPrice: TextView by bindView(R.id.tv_price)
    private val tvCabinName: TextView by bindView(R.id.tv_cabin_name)
    private val tvWithdrawalPolicy: TextView by bindView(R.id.tv_withdrawal_policy)
    /**
     * When this is null, initData hides the whole cabin block.
     */
    private var cabinInfo: FlightRecommendCabinEntity?=null
    /**
     * setListener and setConfirmListener both assign this same callback, so whichever is called
     * last wins.
     */
    private var confirmListener: ((str: String)->Unit)?=null
    private var cancleListener: (()->Unit)?=null

    /**
     * Only initData copies the stored fields into the views, so a setter called after initData has
     * run does not change what is shown.
     */
    public fun build() {
        setContentView(R.layout.u_dialog_flight_edit)
        show()
    }

    public fun setTitle(title: String?):FlightEditDialog {
        this.title= title
        return this
    }

    public fun setContentStr(contentStr: String?):FlightEditDialog {
        this.contentStr= contentStr
        return this
    }
    public fun setFlightRecommendCabin(cabinInfo: FlightRecommendCabinEntity?): FlightEditDialog {
        this.cabinInfo = cabinInfo
        return this
    }

    public fun setLeftId(leftId: Int):FlightEditDialog {
        this.leftStr= getString(leftId)
        return this
    }

    public fun setRightId(rightId: Int):FlightEditDialog {
        this.rightStr= getString(rightId)
        return this
    }



    public fun setListener(confirmListener: ((str: String) -> Unit)?):FlightEditDialog {
        this.confirmListener = confirmListener
        return this
    }

    fun setConfirmListener(confirmListener: ((str: String) -> Unit)?):FlightEditDialog {
        this.confirmListener = confirmListener
        return this
    }

    public fun setCancleListener(cancleListener: (() -> Unit)?):FlightEditDialog {
        this.cancleListener = cancleListener
        return this
    }

    override fun initEvent() {
        textChanges(etContent,ivContentDelete)
        btnLeft.setOnClickListener {
            // The cancel listener runs before dismiss, inside ClickDelayUtils.isFastDoubleClick.
            ClickDelayUtils.isFastDoubleClick {
                cancleListener?.invoke()
                dismiss()
            }
        }

        btnRight.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The listener receives etContent.textTrim as read at click time, not the preset
                // contentStr.
                confirmListener?.invoke(etContent.textTrim)
                dismiss()
            }
        }
    }

    override fun initData() {
        // Price, name and policy are still written when cabinInfo is null. A missing salePrice is
        // formatted as 0.0 and both texts become empty, but they sit inside a container that is
        // GONE.
        llCabinContainer.visibility = if (cabinInfo != null) View.VISIBLE else View.GONE
        tvCabinPrice.text = HsUtil.showPriceToStr(cabinInfo?.salePrice ?: 0.0)
        tvCabinName.text = cabinInfo?.cabinName ?: ""
        tvWithdrawalPolicy.text = cabinInfo?.withdrawalPolicyStr ?: ""
        if (StrUtil.isEmpty(rightStr)) {
            rightStr=getString(com.lib.app.core.R.string.Confirm)
        }
        if (StrUtil.isEmpty(leftStr)) {
            leftStr=getString(com.lib.app.core.R.string.Cancel)
        }
        //显示title时,要加粗字体
        if (StrUtil.isNotEmpty(title)) {
            // When title is empty, neither the style nor the text is touched, so the layout's own
            // title text and style remain.
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tvTitle.text = title
        }

        tvContent.gravity = Gravity.CENTER
        tvContent.text = contentStr
        // LinkMovementMethod lets link spans in contentStr respond to taps. The whole view is
        // hidden when contentStr is empty.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.visibility = if (StrUtil.isNotEmpty(contentStr)) View.VISIBLE else View.GONE

        // After the defaults applied above, a label is only skipped if the resolved string itself
        // is empty.
        if (!TextUtils.isEmpty(leftStr)) btnLeft.text = leftStr
        if (!TextUtils.isEmpty(rightStr)) btnRight.text = rightStr
    }

    /**
     * Sets the delete icon's visibility from the current text once, then updates it after every
     * edit. Tapping the icon clears the field, which fires the watcher and hides the icon again.
     */
    private fun textChanges(et: MyEditView,viewDelete: View) {

        viewDelete.visibility = if (StrUtil.isNotEmpty(et.text.toString())) View.VISIBLE else View.GONE
        et.addTextChangedListener {
            viewDelete.visibility = if (StrUtil.isNotEmpty(it)) View.VISIBLE else View.GONE
        }
        viewDelete.setOnClickListener {
            et.setText("")
        }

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

    /**
     * Returning false keeps the dialog open when the user touches outside it.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }
}
