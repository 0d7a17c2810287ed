/*
 * A display row for an order's application code that, when allowed, links to the OA detail page
 * through OaNavigator. init inflates the layout and sets the title, and bind fills in the code and
 * installs the click handler.
 */
package com.module.unit.melvelin.components.apply

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import common.StringUtils

import com.base.app.core.model.manage.SettingManage
import com.custom.util.ClickDebouncer
import com.custom.widget.text.MyTextView
import com.module.unit.melvelin.R

import router.OaNavigator

class HsApplyCodeOrderView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {

    private val llApplyCode by lazy { findViewById<LinearLayout>(R.id.ll_apply_code) }
    private val tvApplyTitle by lazy { findViewById<TextView>(R.id.tv_apply_code_title) }
    private val tvApplyCode by lazy { findViewById<MyTextView>(R.id.tv_apply_code) }
    private val llItemDetails by lazy { findViewById<LinearLayout>(R.id.ll_item_details) }

    init {
        initView(context, attrs)
    }

    // 基础编码View
    private fun initView(context: Context, attrs: AttributeSet?) {
        View.inflate(context, R.layout.u_custom_view_apply_order_hs, this)
        // Inflation must come first because the lazy views look up children of the inflated
        // layout; the details indicator starts hidden.
        llItemDetails.visibility = View.GONE

        tvApplyTitle.text = SettingManage.getApplyCodeTitle()
    }

    // 绑定数据
    fun bind(applyCode: String?, isAllowJump: Boolean, readOnly: Boolean) {
        tvApplyTitle.text = SettingManage.getApplyCodeTitle()
        // An empty or null code is shown as "--".
        tvApplyCode.text = if (StringUtils.isNotEmpty(applyCode)) applyCode else "--"
        llItemDetails.visibility = if (StringUtils.isNotEmpty(applyCode) && isAllowJump) View.VISIBLE else View.GONE

        llApplyCode.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // The same non-empty and isAllowJump test used for the indicator, so a tap only
                // navigates when the indicator is visible; readOnly is passed through unchanged.
                if (StringUtils.isNotEmpty(applyCode) && isAllowJump) {
                    OaNavigator.openApplyDetail(applyCode, readOnly)
                }
            }
        }
    }
}
