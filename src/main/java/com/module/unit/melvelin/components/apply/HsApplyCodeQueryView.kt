/*
 * A bar showing the current OA application code, with an optional close button. Depending on
 * setup, a tap runs a callback, opens the read-only detail page, or opens ApplyQueryItemDialog
 * with a list of items. bind and setupQueryDialog both set the container's click listener, and
 * setOnClickListener replaces the earlier one, so whichever runs last decides what a tap does.
 */
package com.module.unit.melvelin.components.apply

import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import app.callback.VoidAction
import app.theme.FeatureFlags
import com.custom.util.ClickDebouncer
import com.custom.util.StringUtils
import com.custom.widget.text.MyTextView
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.home.apply.ApplyQueryItemDialog

import router.OaNavigator

import me.jessyan.autosize.AutoSizeCompat

/**
 * 申请单（OA）View
 */
@SuppressLint("CustomViewStyleable")
class HsApplyCodeQueryView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {

    private val llApplyContainer by lazy { findViewById<LinearLayout>(R.id.ll_apply_container) } // 编码
    private val tvApplyCode by lazy { findViewById<MyTextView>(R.id.tv_apply_code) } // 编码
    private val llApplyClose by lazy { findViewById<LinearLayout>(R.id.ll_apply_close) } // 关闭

    init {
        initView(context, attrs)
    }

    // 基础编码View
    private fun initView(context: Context, attrs: AttributeSet?) {
        // When the flag is on, the global density is converted before inflating so the layout's
        // sizes use the adjusted value.
        if (FeatureFlags.isEnabled()
        ) {
            /* 转换全局屏幕密度参数 */
            AutoSizeCompat.autoConvertDensityOfGlobal(this.resources)
        }
        View.inflate(context, R.layout.u_custom_view_apply_query_hs, this)
        llApplyClose.visibility = View.GONE
    }

    /**
     * 绑定订单基础数据
     */
    fun bind(applyCode: String?, isCanClose: Boolean, listener: VoidAction?) {
        tvApplyCode.text = applyCode ?: ""
        // The close button needs both permission and a callback, since its only action is invoking
        // the listener.
        llApplyClose.visibility = if (isCanClose && listener != null) View.VISIBLE else View.GONE
        llApplyClose.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                listener?.invoke()
            }
        }

        llApplyContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                // A blank code hands the tap to the listener; a set code opens the detail page
                // read-only, but only when the bar cannot be closed, so a closable bar holding a
                // code ignores taps.
                if (StringUtils.isBlankOrNull(applyCode)) listener?.invoke()
                else {
                    if (!isCanClose) OaNavigator.openApplyDetail(applyCode, true)
                }
            }
        }
    }

    fun setupQueryDialog(isShow:Boolean, activity:Activity?, busType: Int, authList: MutableList<AuthOrderItemEntity>?) {
        llApplyContainer.setOnClickListener {
            ClickDebouncer.checkRapidClick {
                activity?.let {
                    ApplyQueryItemDialog(it, busType)
                        .setDataList(authList)
                        .showWithTitle()
                }
            }
        }

        // isShow also opens the same dialog at once, besides on later taps; a null activity skips
        // both.
        if (isShow) {
            activity?.let {
                ApplyQueryItemDialog(it, busType)
                    .setDataList(authList)
                    .showWithTitle()
            }
        }
    }
}
