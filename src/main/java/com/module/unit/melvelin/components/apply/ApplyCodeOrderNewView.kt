/*
 * A custom row that inflates its own layout when constructed, shows the configured apply-code
 * title and hides the details entry until data arrives. Callers then pass a code to
 * refreshOrderApplyData, which shows it (or "--" when null or empty) and decides whether the
 * details entry appears and opens the order details screen.
 */
package com.module.unit.melvelin.components.apply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.manage.SettingManage
import com.base.app.core.third.router.SkipOrderCenter
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.custom.widget.text.MyTextView
import com.module.unit.melvelin.R

class ApplyCodeOrderNewView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /** oa申请单号 */
    private val llApplyCode by bindView<LinearLayout>(R.id.ll_apply_code)

    /** oa申请单标题 */
    private val tvApplyTitle by bindView<TextView>(R.id.tv_apply_code_title)

    /** oa申请单号 */
    private val tvApplyCode by bindView<MyTextView>(R.id.et_apply_code)

    /** 右侧详情查询 */
    private val llItemDetails by bindView<LinearLayout>(R.id.ll_item_details)

    /**
     * Each lookup runs on first access and is then cached, so these views must only be read after
     * loadView has inflated the layout.
     */
    private fun <V : View> bindView(id: Int) = lazy { findViewById<V>(id) }

    init {
        loadView(context, attrs)
    }

    private fun loadView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_apply_order_new, this)
        llItemDetails.visibility = GONE
        tvApplyTitle.text = SettingManage.getApplyCodeTitle()
    }

    /**
     * A jump needs both a non-empty code and isAllowJump; with "A1" and false, the row shows "A1"
     * but no details entry and clicks do nothing.
     */
    fun refreshOrderApplyData(applyCode: String?, isAllowJump: Boolean, readOnly: Boolean = false) {
        tvApplyTitle.text = SettingManage.getApplyCodeTitle()
        tvApplyCode.text = if(StrUtil.isNotEmpty(applyCode)) applyCode else "--"
        llItemDetails.visibility = if (StrUtil.isNotEmpty(applyCode) && isAllowJump) VISIBLE else GONE
        // Setting the listener on each refresh replaces the previous one, so a click always uses
        // the latest code and flags.
        llApplyCode.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                if (StrUtil.isNotEmpty(applyCode) && isAllowJump) {
                    SkipOrderCenter.OA.toApplyOrderDetails(applyCode,readOnly)
                }
            }
        }
    }
}
