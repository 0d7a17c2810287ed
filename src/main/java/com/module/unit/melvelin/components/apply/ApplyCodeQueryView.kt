/*
 * Shows the application code row on a booking screen, and bookType decides what the user can do
 * with it. When bookType is -1 (no booking type), tapping the container opens the detail through
 * OaNavigator, and the close and more controls stay hidden. Any other value shows close when a
 * listener is given, and shows more when the list is non-empty; more opens ApplyQueryItemDialog.
 * setApplyCodeList reads the stored bookType, so setBookType or setApplyCode must run before it
 * for more to appear.
 */
package com.module.unit.melvelin.components.apply

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.app.core.model.entity.oa.AuthOrderItemEntity
import com.base.app.core.model.manage.SettingManage
import com.custom.util.ClickDelayUtils
import com.module.unit.melvelin.R
import com.module.unit.melvelin.dialog.home.apply.ApplyQueryItemDialog
import router.OaNavigator

/**
 * 申请单选择/关闭
 */
class ApplyCodeQueryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr)  {

    //类型标题
    private var applyTitle: String? = null
    private val llApplyContainer:LinearLayout by bindView(R.id.ll_apply_container)
    private val tvApplyTitle:TextView by bindView(R.id.tv_apply_title)
    private val tvApplyCode:TextView by bindView(R.id.tv_apply_code)
    private val llApplyMore:LinearLayout by bindView(R.id.ll_apply_more)
    private val llApplyClose:LinearLayout by bindView(R.id.ll_apply_close)

    /**
     * -1 means no booking type has been set, and it hides both the close and the more controls.
     */
    private var bookType:Int = -1

    init {
        loadView(context, attrs)
    }

    //首次访问时才查找子控件
    private fun <V : View> bindView(id: Int): Lazy<V> = lazy { findViewById<V>(id) }

    private fun loadView(context: Context, attrs: AttributeSet?) {
        //设置布局
        LayoutInflater.from(context)
            .inflate(R.layout.u_custom_view_query_apply_code, this)

        // Both stay hidden until the bind methods decide their visibility from bookType and their
        // inputs.
        llApplyMore.visibility = View.GONE
        llApplyClose.visibility = View.GONE
        applyTitle = SettingManage.getApplyCodeTitle()
        tvApplyTitle.text = SettingManage.getApplyCodeTitle()
    }


    /**
     * Only stores the value and does not recompute any visibility already set, so call it before
     * setApplyCodeList.
     */
    fun setBookType(bookType: Int) {
        this.bookType = bookType
    }

    //设置申请单
    fun setApplyCode(bookType: Int, applyCode: String?, listener: (() -> Unit)?) {

        this.bookType =bookType
        tvApplyCode.text = applyCode
        // For example, bookType 2 with a listener shows close, while bookType -1 or a null
        // listener hides it.
        llApplyClose.visibility = if (bookType != -1 && listener != null) View.VISIBLE else View.GONE
        llApplyClose.setOnClickListener {
            ClickDelayUtils.isFastDoubleClick {
                listener?.invoke()
            }
        }
        llApplyContainer.setOnClickListener {
            //未设置预订类型时才响应点击
            if (bookType == -1){
                ClickDelayUtils.isFastDoubleClick {
                    OaNavigator.openApplyDetail(applyCode, true)
                }
            }
        }
    }

    fun setApplyCodeList(activity: Activity?,busType:Int, authList: MutableList<AuthOrderItemEntity>?) {
          applyTitle = SettingManage.getApplyCodeTitle()
        tvApplyTitle.text = SettingManage.getApplyCodeTitle()
        tvApplyTitle.text = SettingManage.getApplyCodeTitle()
        // Uses the field, so while it is still the default -1, more stays hidden even for a
        // non-empty list.
        llApplyMore.visibility = if (bookType != -1 && authList!=null && authList.size>0) View.VISIBLE else View.GONE
        llApplyMore.setOnClickListener {
            // Checked again when tapped; with a null activity the tap does nothing.
            if (activity!=null && authList!=null && authList.size>0){
                ClickDelayUtils.isFastDoubleClick {
                    ApplyQueryItemDialog(activity, busType).setDataList(authList).showWithTitle()
                }
            }
        }
    }

}
