/*
 * Shows a centred, wrap-content dialog with a title, an optional message, a text field with a
 * clear icon and an optional cabin summary (price, cabin name, withdrawal policy). Touching
 * outside does not close it. Callers chain the setters, which only store values, and then call
 * build(), which sets the layout and shows the dialog. initData copies the stored values into the
 * views and fills in default button labels, while initEvent wires the clear icon and the two
 * buttons. The right button passes the trimmed input to the confirm listener, the left button
 * calls the cancel listener, and each then dismisses the dialog.
 */
package com.module.unit.melvelin.dialog.home.flight.book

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
import androidx.core.widget.addTextChangedListener

import com.base.app.core.model.entity.flight.domestic.FlightRecommendCabinEntity
import com.base.app.core.util.HsUtil
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.custom.widget.text.MyEditView
import com.lib.app.core.base.widget.BaseDialog
import com.module.unit.melvelin.R
import com.lib.app.core.R as LibR

class FlightEditDialog(context: Activity) : BaseDialog(context) {

    private val tvTitle by bindView<TextView>(R.id.tv_title)
    private val tvContent by bindView<TextView>(R.id.tv_content)
    internal val etContent by bindView<MyEditView>(R.id.et_content)
    private val ivContentDelete by bindView<ImageView>(R.id.iv_content_delete)
    private val btnLeft by bindView<TextView>(R.id.tv_left)
    private val btnRight by bindView<TextView>(R.id.tv_right)
    private val llCabinContainer by bindView<LinearLayout>(R.id.ll_cabin_container)
    private val tvCabinPrice by bindView<TextView>(R.id.tv_price)
    private val tvCabinName by bindView<TextView>(R.id.tv_cabin_name)
    private val tvWithdrawalPolicy by bindView<TextView>(R.id.tv_withdrawal_policy)

    /**
     * These fields are read only in initData; a setter called after initData has run changes the
     * field but does not update the dialog's views.
     */
    private var title: String? = null
    private var contentStr: String? = null

    /**
     * When this is null, initData hides the whole cabin block.
     */
    private var cabinInfo: FlightRecommendCabinEntity? = null

    private var leftStr: String? = null
    private var rightStr: String? = null

    private var confirmListener: ((it: String) -> Unit)? = null
    private var cancleListener: (() -> Unit)? = null

    fun build() {
        setContentView(R.layout.u_dialog_flight_edit)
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
     * Resolves the string resource at once; if the result is empty, initData falls back to the
     * Cancel string.
     */
    fun setLeftId(leftId: Int): FlightEditDialog {
        this.leftStr = getString(leftId)
        return this
    }

    fun setRightId(rightId: Int): FlightEditDialog {
        this.rightStr = getString(rightId)
        return this
    }

    /**
     * Writes the same field as setConfirmListener, so whichever of the two is called last wins.
     */
    fun setListener(confirmListener: ((it: String) -> Unit)?): FlightEditDialog {
        this.confirmListener = confirmListener
        return this
    }

    fun setConfirmListener(confirmListener: ((it: String) -> Unit)?): FlightEditDialog {
        this.confirmListener = confirmListener
        return this
    }

    fun setCancleListener(cancleListener: (() -> Unit)?): FlightEditDialog {
        this.cancleListener = cancleListener
        return this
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
                // The listener gets the trimmed text before dismiss runs, so it sees the input as
                // it stood at the tap.
                confirmListener?.invoke(etContent.textTrim)
                dismiss()
            }
        }
    }

    override fun initData() {
        // The fields below are still filled when no cabin is set, with a 0.0 price and empty
        // texts, even though the block is hidden.
        llCabinContainer.visibility = if (cabinInfo != null) View.VISIBLE else View.GONE
        tvCabinPrice.text = HsUtil.showPriceToStr(cabinInfo?.salePrice ?: 0.0)
        tvCabinName.text = cabinInfo?.cabinName ?: ""
        tvWithdrawalPolicy.text = cabinInfo?.withdrawalPolicyStr ?: ""

        // Empty labels fall back to the library's Confirm and Cancel strings, so the checks at the
        // end of this method find text to set.
        if (StrUtil.isEmpty(rightStr)) rightStr = getString(LibR.string.Confirm)
        if (StrUtil.isEmpty(leftStr)) leftStr = getString(LibR.string.Cancel)

        // Without a title, the title view keeps whatever text and style the layout gives it.
        if (StrUtil.isNotEmpty(title)) {
            tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTitle.text = title
        }
        tvContent.gravity = Gravity.CENTER
        tvContent.text = contentStr
        // LinkMovementMethod lets clickable spans in the message respond to taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.visibility = if (StrUtil.isNotEmpty(contentStr)) View.VISIBLE else View.GONE

        if (!TextUtils.isEmpty(leftStr)) btnLeft.text = leftStr
        if (!TextUtils.isEmpty(rightStr)) btnRight.text = rightStr
    }

    /**
     * textChangedListener
     *
     * @param et 输入框
     * @param viewDelete 清除图标，有内容时显示
     */
    private fun textChanges(et: MyEditView, viewDelete: View) {
        // Sets the starting visibility from the current text, because the listener fires only on
        // later edits; text that is already present, such as "abc", shows the icon at once.
        viewDelete.visibility = if (StrUtil.isNotEmpty(et.text.toString())) View.VISIBLE else View.GONE
        et.addTextChangedListener {
            viewDelete.visibility = if (StrUtil.isNotEmpty(it)) View.VISIBLE else View.GONE
        }
        viewDelete.setOnClickListener {
            // Clearing the text fires the listener above, which hides the icon again.
            et.setText("")
        }
    }

    override fun setAnimation(): Int {
        return LibR.style.animation_dialog_show
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

}
