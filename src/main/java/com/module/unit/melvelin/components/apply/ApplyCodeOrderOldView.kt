/*
 * Read-only display of an authorization code with its title from SettingManage; once bindApplyCode
 * supplies a code, tapping the container opens its detail screen through OaNavigator.
 */
package com.module.unit.melvelin.components.apply

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.util.StringUtils
import com.base.app.core.model.manage.SettingManage
import com.custom.util.ClickDebouncer
import com.module.unit.melvelin.R
import router.OaNavigator

@SuppressLint("CustomViewStyleable")
class ApplyCodeOrderOldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily with findViewById, so these views are only usable after initView inflates
     * the layout.
     */
    private val llApplyContainer: LinearLayout by lazyView(R.id.ll_apply_container)
    private val llApplyMore: LinearLayout by lazyView(R.id.ll_apply_more)
    private val tvApplyTitle: TextView by lazyView(R.id.tv_apply_title)
    private val tvApplyCode: TextView by lazyView(R.id.tv_apply_code)

    init {
        initView(context, attrs)
    }

    // Looks up the child view lazily, on first access
    fun <T : View> lazyView(id: Int): Lazy<T> {
        return lazy { findViewById<T>(id) }
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.u_custom_view_apply_code_order_old, this)
        llApplyMore.visibility = GONE
        tvApplyTitle.text = SettingManage.getApplyCodeTitle()
    }

    /**
     * Each call replaces the click listener, which captures these arguments. The arrow and the
     * jump both need a non-empty code and isAllowJump, so ("", true) shows no arrow and a tap does
     * nothing.
     */
    fun bindApplyCode(applyCode: String, isAllowJump: Boolean, readOnly: Boolean = false) {
        tvApplyTitle.text = SettingManage.getApplyCodeTitle()
        tvApplyCode.text = applyCode
        llApplyMore.visibility = if (StringUtils.isNotEmpty(applyCode) && isAllowJump) VISIBLE else GONE
        llApplyContainer.setOnClickListener {
            // The tap is wrapped in ClickDebouncer.checkRapidClick, and readOnly is passed
            // unchanged to the detail screen.
            ClickDebouncer.checkRapidClick {
                if (StringUtils.isNotEmpty(applyCode) && isAllowJump) {
                    OaNavigator.openApplyDetail(applyCode, readOnly)
                }
            }
        }
    }
}
