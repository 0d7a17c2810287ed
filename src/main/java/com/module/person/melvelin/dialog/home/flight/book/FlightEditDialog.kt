/*
 * Shows a centred, wrap-sized confirmation dialog with an editable text field, an optional title
 * and message, and an optional summary of a recommended flight cabin. Callers chain the setters,
 * which only store values in fields, and then call build to set the layout and show the dialog.
 * initData copies those fields into the views and fills in default button labels, so a setter only
 * takes effect if it is called before initData runs. initEvent links the clear icon to the field
 * and routes the two buttons to the cancel and confirm callbacks, each closing the dialog
 * afterwards.
 */
package com.module.person.melvelin.dialog.home.flight.book

import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.base.app.core.model.entity.flight.domestic.FlightRecommendCabinEntity
import com.base.app.core.util.HsUtil
import com.custom.util.ClickDelayUtils
import com.custom.util.java.StrJavaUtil
import app.util.ResourceHelper
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.person.melvelin.R

class FlightEditDialog(context: Activity) : BaseDialog(context) {

    private val tvTitle by bindView<TextView>(R.id.tv_title)
    private val tvContent by bindView<TextView>(R.id.tv_content)
    private val etContent by bindView<MyEditView>(R.id.et_content)
    private val ivContentDelete by bindView<ImageView>(R.id.iv_content_delete)
    private val btnLeft by bindView<TextView>(R.id.tv_left)
    private val btnRight by bindView<TextView>(R.id.tv_right)

    private val llCabinContainer: LinearLayout by bindView(R.id.ll_cabin_container)
    private val tvCabinPrice: TextView by bindView(R.id.tv_price)
    private val tvCabinName: TextView by bindView(R.id.tv_cabin_name)
    private val tvWithdrawalPolicy: TextView by bindView(R.id.tv_withdrawal_policy)

    private var title: String? = null
    private var contentStr: String? = null

    private var cabinInfo: FlightRecommendCabinEntity? = null

    private var leftStr: String? = null
    private var rightStr: String? = null

    private var confirmListener: ((str: String) -> Unit)? = null
    private var cancleListener: (() -> Unit)? = null

    /**
     * Sets the dialog's layout and then shows it, so call it last, after all the setters.
     */
    fun build() {
        setContentView(R.layout.p_dialog_flight_edit)
        show()
    }

    fun setTitle(title: String?): FlightEditDialog {
        this.title = title
        return this
    }

    fun setContentStr(contentStr: String?): FlightEditDialog {
        this.contentStr = contentStr
        return this
    }

    fun setFlightRecommendCabin(cabinInfo: FlightRecommendCabinEntity?): FlightEditDialog {
        this.cabinInfo = cabinInfo
        return this
    }

    /**
     * The string resource is resolved right away, so leftId must be a valid string id at call
     * time; setRightId works the same way.
     */
    fun setLeftId(leftId: Int): FlightEditDialog {
        this.leftStr = getString(leftId)
        return this
    }

    fun setRightId(rightId: Int): FlightEditDialog {
        this.rightStr = getString(rightId)
        return this
    }

    fun setListener(confirmListener: ((str: String) -> Unit)?): FlightEditDialog {
        this.confirmListener = confirmListener
        return this
    }

    fun setConfirmListener(confirmListener: ((str: String) -> Unit)?): FlightEditDialog {
        this.confirmListener = confirmListener
        return this
    }

    fun setCancleListener(cancleListener: (() -> Unit)?): FlightEditDialog {
        this.cancleListener = cancleListener
        return this
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Returning false keeps the dialog open when the user taps outside it; the two buttons dismiss
     * it.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setAnimation(): Int {
        return com.lib.app.core.R.style.animation_dialog_show
    }

    override fun initEvent() {
        textChanges(etContent, ivContentDelete)

        btnLeft.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                cancleListener?.invoke()
                dismiss()
            }
        }

        btnRight.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // The confirm callback gets the field's text as returned by
                // ResourceHelper.getTrimmedText, with no length check, so it can receive an empty
                // string.
                confirmListener?.invoke(ResourceHelper.getTrimmedText(etContent))
                dismiss()
            }
        }
    }

    override fun initData() {
        // With no cabin the whole block is hidden, but the lines below still run and write a 0.0
        // price and empty strings into the hidden views.
        llCabinContainer.visibility = if (cabinInfo != null) View.VISIBLE else View.GONE

        tvCabinPrice.text = HsUtil.showPriceToStr(cabinInfo?.salePrice ?: 0.0)
        tvCabinName.text = cabinInfo?.cabinName ?: ""
        tvWithdrawalPolicy.text = cabinInfo?.withdrawalPolicyStr ?: ""


        // Null or empty labels fall back to the library's Confirm and Cancel strings, so the label
        // checks at the end of this method normally pass and set both button texts.
        if (StrJavaUtil.isEmpty(rightStr)) rightStr = getString(com.lib.app.core.R.string.Confirm)
        if (StrJavaUtil.isEmpty(leftStr)) leftStr = getString(com.lib.app.core.R.string.Cancel)

        // With an empty title, the title view keeps whatever its layout provides and is not made
        // bold.
        if (StrJavaUtil.isNotEmpty(title)) {
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle.text = title
        }

        tvContent.gravity = Gravity.CENTER
        tvContent.text = contentStr
        // LinkMovementMethod makes links in the message respond to taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // A null or empty message hides the message view entirely.
        tvContent.visibility = if (StrJavaUtil.isNotEmpty(contentStr)) View.VISIBLE else View.GONE
        if (!TextUtils.isEmpty(leftStr)) btnLeft.text = leftStr
        if (!TextUtils.isEmpty(rightStr)) btnRight.text = rightStr
    }

    private fun textChanges(et: MyEditView, viewDelete: View) {
        // Visibility is set once here for the field's current text; the listener then updates it
        // as the text changes.
        viewDelete.visibility = if (StrJavaUtil.isNotEmpty(et.text.toString())) View.VISIBLE else View.GONE
        et.setOnTextChangeListener {
            viewDelete.visibility = if (StrJavaUtil.isNotEmpty(it)) View.VISIBLE else View.GONE
        }

        viewDelete.setOnClickListener {
            // Empties the field, so confirming right after this passes an empty string to the
            // callback.
            et.setText("")
        }
    }
}
