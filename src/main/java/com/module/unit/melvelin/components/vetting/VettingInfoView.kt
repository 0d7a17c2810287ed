/*
 * A booking-form block for picking a designated approver when the booking settings require one,
 * with the result reported to a callback. The host calls init with the Activity and listener, then
 * refreshVetting with the booking init data; that call sets whether designation is needed, loads
 * the approvers and clears any earlier pick. Tapping the designator row opens a bottom chooser
 * over the approvers. Tapping the info row calls the listener, but only once a required approver
 * has been chosen. setCheck switches validation mode, in which a missing required approver shows
 * error text and a thicker theme-colored line.
 */
package com.module.unit.melvelin.components.vetting

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.manage.setting.BaseBookInitNewEntity
import com.base.app.core.widget.picker.BottomChooseDialog
import com.custom.util.ClickDelayUtils
import com.custom.util.ResUtils
import com.custom.util.SizeUtils
import com.lib.app.core.tool.ToastUtils
import com.module.unit.melvelin.R

class VettingInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val llVettingDesignator by bindView<LinearLayout>(R.id.ll_vetting_designator)
    private val tvVettingDesignator by bindView<TextView>(R.id.tv_vetting_designator)
    private val tvErrorVettingDesignator by bindView<TextView>(R.id.tv_error_vetting_designator)
    private val vVettingBottomLine by bindView<View>(R.id.v_vetting_bottom_line)

    private val llVettingInfo by bindView<LinearLayout>(R.id.ll_vetting_info)

    private var businessType: Int = 0


    private var approvers: List<ApproversEntity> = arrayListOf()
    /**
     * The chosen approver; null means none is picked, and refreshVetting resets it.
     */
    private var approverCustom: ApproversEntity? = null
    private var isNeedDesignatorVetting: Boolean = false
    private var activity: Activity? = null

    /**
     * Kept so that calls to setCheck and initErrorInfo without arguments reuse the last validation
     * mode.
     */
    private var isCheck: Boolean = false

    private var listener: ((custom: ApproversEntity?) -> Unit)? = null

    /**
     * The lookup waits until first access; the first access is in loadView, after the layout is
     * inflated, so the children are found.
     */
    private fun <V : View> View.bindView(@IdRes res: Int): Lazy<V> {
        return lazy { findViewById<V>(res) }
    }

    init {
        loadView(context, attrs)
    }


    private fun loadView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.custom_view_book_vetting_info, this)

        //默认隐藏
        llVettingDesignator.visibility = View.GONE
        tvErrorVettingDesignator.visibility = View.GONE
        tvVettingDesignator.text = ""

        // Clicks are debounced, and nothing opens until init has supplied an activity.
        llVettingDesignator.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick { activity?.let { choiceVetting(it) } }
        }

        llVettingInfo.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                // When an approver is required but missing, a toast is shown and the listener is
                // skipped; when none is required, the listener may receive null.
                if (isNeedDesignatorVetting && approverCustom == null) {
                    ToastUtils.showShort(com.base.app.core.R.string.PleaseSelectApprover)
                    return@isFastDoubleClick
                }

                listener?.invoke(approverCustom)
            }
        }
    }


    /**
     * Activity
     * 业务类型
     */
    fun init(activity: Activity?, businessType: Int, listener: ((custom: ApproversEntity?) -> Unit)?) {
        this.activity = activity
        this.businessType = businessType
        this.listener = listener
    }


    /**
     * 刷新审批
     */
    fun refreshVetting(bookInit: BaseBookInitNewEntity?) {
        // A null bookInit means designation is not required and the approver list is empty.
        isNeedDesignatorVetting = bookInit?.isBookNeedDesignatorVetting ?: false
        approvers = bookInit?.approvers ?: arrayListOf()
        llVettingDesignator.visibility = if (isNeedDesignatorVetting) View.VISIBLE else View.GONE

        // The chosen approver and its shown name are both cleared.
        approverCustom = null
        tvVettingDesignator.text = ""
    }

    /**
     * 是否检查
     */
    fun setCheck(isCheck: Boolean = this.isCheck) {
        // Calling with no argument re-applies the current mode, which refreshes the error display
        // after the data changes.
        this.isCheck = isCheck
        initErrorInfo(isCheck)
    }

    /**
     * 初始化报错信息
     */
    private fun initErrorInfo(isCheck: Boolean = this.isCheck) {
        // An error needs all three conditions: checking is on, designation is required and no
        // approver is chosen.
        val isError = isCheck && isNeedDesignatorVetting && approverCustom == null
        tvErrorVettingDesignator.visibility = if (isError) View.VISIBLE else View.GONE
        vVettingBottomLine.setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (isError) com.custom.widget.R.color.color_theme_300 else com.custom.widget.R.color.color_line
            )
        )

        val layoutPar = vVettingBottomLine.layoutParams
        // The line is 1dp thick in error and 0.5dp otherwise; the params are reassigned so the
        // view lays itself out again.
        layoutPar.height = SizeUtils.dp2px(if (isError) 1f else 0.5f)
        vVettingBottomLine.layoutParams = layoutPar

    }

    /**
     * 指定审批人
     */
    private fun choiceVetting(activity: Activity?) {
        // The chooser opens only when designation is required and approvers exist; otherwise a
        // toast asks to configure approvers. A null activity returns without showing anything.
        if (this.isNeedDesignatorVetting &&   approvers.isNotEmpty()) {
            val data: MutableList<BusinessItemEntity<ApproversEntity>> = arrayListOf()
            approvers.forEach {
                data.add(BusinessItemEntity(it.id, it.name, it))
            }

            BottomChooseDialog(activity ?: return) {
                // A pick sets the shown name and reruns the error check, which clears the error.
                if (it?.data is ApproversEntity) {
                    this.approverCustom = it.data as ApproversEntity
                    tvVettingDesignator.text = approverCustom?.name ?: ""
                    initErrorInfo()
                }
            }.setItems(data).showWithTitle(ResUtils.getString(com.base.app.core.R.string.Approver))
        } else {
            ToastUtils.showShort(com.base.app.core.R.string.PleaseConfigureTheExaminerInTheBackground)
        }
    }

    /**
     * True while a required approver is still missing; false when none is required or one is
     * already chosen.
     */
    fun isBookNeedDesignatorVetting(): Boolean {
        return isNeedDesignatorVetting && approverCustom == null
    }

    fun getApproverCustomItem(): ApproversEntity? {
        return approverCustom
    }
}
