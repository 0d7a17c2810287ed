/*
 * Shows an order's application code row. The layout is inflated at construction and the title
 * comes from SettingManage. setOrderApply fills in the code and sets a tap that opens the
 * application detail through OaNavigator. The "more" indicator and the tap action depend on the
 * same condition (a non-empty code and isAllowJump), so the row only looks tappable when a tap
 * does something.
 */
package com.module.unit.melvelin.components.apply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.manage.SettingManage
import com.custom.util.ClickDelayUtils
import com.custom.util.StrUtil
import com.module.unit.melvelin.R
import router.OaNavigator

/**
 * 订单申请单号
 */
class ApplyCodeOrderView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr)  {

    /**
     * These lookups are lazy, so they must not be read before loadView inflates the layout,
     * because the first read caches whatever findViewById returns at that moment.
     */
    private val llApplyContainer:LinearLayout by bindView(R.id.ll_apply_container)
    private val llApplyMore:LinearLayout by bindView(R.id.ll_apply_more)
    private val tvApplyTitle:TextView by bindView(R.id.tv_apply_title)
    private val tvApplyCode:TextView by bindView(R.id.tv_apply_code)

    init {
        loadView(context, attrs)
    }

    //首次访问时才查找子控件
    private fun <V : View> bindView(id: Int): Lazy<V> = lazy { findViewById<V>(id) }

    private fun loadView(context: Context, attrs: AttributeSet?) {
        //设置布局
        LayoutInflater.from(context)
            .inflate(R.layout.u_custom_view_order_apply_code, this)
        // Stays hidden until setOrderApply confirms there is a code that can be opened.
        llApplyMore.visibility = View.GONE
        tvApplyTitle.text = SettingManage.getApplyCodeTitle()
    }

    /**
     * 订单申请单相关
     */
    fun setOrderApply(applyCode: String?, isAllowJump: Boolean, readOnly: Boolean = false) {
        // The title is read again on every bind, so a changed setting shows up without recreating
        // the view.
        tvApplyTitle.text = SettingManage.getApplyCodeTitle()
        tvApplyCode.text = applyCode
        llApplyMore.visibility = if(StrUtil.isNotEmpty(applyCode) && isAllowJump) View.VISIBLE else View.GONE
        // Each call replaces the previous listener, so a rebound view acts only on the latest code
        // and flags.
        llApplyContainer.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                orderApplyAction(applyCode, isAllowJump, readOnly)
            }
        }
    }

    // 有申请单号且允许跳转时打开申请单详情
    private fun orderApplyAction(applyCode: String?, isAllowJump: Boolean, readOnly: Boolean) {
        // This is checked again here because the container always has a listener; with a null or
        // empty code, or with isAllowJump false, a tap does nothing.
        if (StrUtil.isNotEmpty(applyCode) && isAllowJump) {
            OaNavigator.openApplyDetail(applyCode, readOnly)
        }
    }
}
