/*
 * A LinearLayout that shows the chosen approver's name, lets the user pick one from a bottom
 * dialog, and passes the choice to an outside callback when the info area is tapped. setBookInit
 * decides whether an approver is needed, supplies the list and clears any selection.
 * setConfiguration supplies the Activity the picker needs and the callback, so both calls should
 * come before taps are expected. A tap on a dialog row comes back through onBusinessItemSelected
 * into setApprover, which is the only path that changes the selection and always restyles the row.
 */
package com.module.unit.melvelin.business.vetting.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.util.DensityUtils
import app.util.ResourceHelper
import com.base.app.core.R.string
import com.base.app.core.model.entity.other.BusinessItemEntity
import com.base.app.core.model.entity.user.ApproversEntity
import com.base.app.core.model.manage.setting.BaseBookInitNewEntity
import com.base.app.core.widget.picker.BottomChooseDialog
import com.custom.util.ClickDebouncer
import com.custom.util.ToastUtils
import com.custom.widget.R.color
import com.module.unit.melvelin.R
import com.module.unit.melvelin.R.layout

/**
 * 提交审批信息视图组件
 *
 * 显示审批人并支持从底部列表中选择审批人，
 * 点击审批信息区域时把所选审批人回调给外部。
 */
@SuppressLint("NotifyDataSetChanged")
@StabilityInferred(parameters = 0)
class VettingInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * 是否进行校验
     * 为true且需要审批人但未选择时，使用提醒样式
     */
    private var check = false

    /**
     * 审批人列表
     * 在[setBookInit]中从BookInit中获取
     */
    private var approvers: List<ApproversEntity> = ArrayList()

    /**
     * 是否需要审批人
     * 从BookInit中获取
     *
     * 使用场景：
     * - 校验时，如果需要审批人但未选择，应该阻止提交
     */
    private var needDesignatorVetting: Boolean = false

    /**
     * 业务类型，通过[setConfiguration]设置
     */
    private var businessType = 0

    /**
     * Activity引用，用于显示 BottomChooseDialog，通过[setConfiguration]设置
     */
    private var activity: Activity? = null

    // 自定义审批人相关
    var approverCustomItem: ApproversEntity? = null
        /**
         * Only setApprover writes this, so the shown name and the stored approver stay in step.
         */
        private set
    /**
     * Set through setConfiguration; while it is null, a tap that passes the check does nothing
     * more.
     */
    private var listener: ((item: ApproversEntity?) -> Unit)? = null

    // UI 组件懒加载
    private val llVettingDesignatorLazy = lazy { findViewById<LinearLayout>(R.id.ll_vetting_designator) }
    private val tvVettingDesignatorLazy = lazy { findViewById<TextView>(R.id.tv_vetting_designator) }
    private val vVettingBottomLineLazy = lazy { findViewById<View>(R.id.v_vetting_bottom_line) }
    private val llVettingInfoLazy = lazy { findViewById<LinearLayout>(R.id.ll_vetting_info) }

    /**
     * Runs after the property initializers above, so the lazy delegates and default fields already
     * exist when initView touches them.
     */
    init {
        initView(context, attrs)
    }

    /**
     * 审批人点击
     */
    private fun onBusinessItemSelected(entity: BusinessItemEntity<*>?) {
        // Entries with no data, or data of another type, are ignored and the current selection
        // stays unchanged.
        entity?.data?.let { data ->
            if (data is ApproversEntity) {
                setApprover(data)
            }
        }
    }

    /**
     * 主管/审批人点击
     */
    private fun onLlDesignatorClick() = ClickDebouncer.checkRapidClick {
        // 点击事件，选择审批人
        activity?.let { showApproverPicker(it) }
    }

    /**
     * 自定义布局点击
     */
    private fun onLlInfoClick() = ClickDebouncer.checkRapidClick {
        // 点击事件回调，需要校验后再提交
        // 如果需要审批人但未选择，不允许提交
        if (needDesignatorVetting && approverCustomItem == null) {
            // The same condition as isApproverMissing, so the outside callback never sees a
            // missing required approver.
            ToastUtils.showResource(string.PleaseSelectApprover)
            return@checkRapidClick
        }
        // May pass null when no approver is required and none was picked.
        listener?.invoke(approverCustomItem)
    }

    /**
     * 审批人选择
     * 只有在需要审批人且审批人列表不为空时才显示底部选择对话框，否则提示在后台配置审批人
     * 显示审批人列表供用户选择
     */
    fun showApproverPicker(activity: Activity) {
        // The same toast covers both "not required" and "empty list". The row is hidden when
        // approval is not required, but this method is public and can still be called then.
        if (!needDesignatorVetting || approvers.size <= 0) {
            ToastUtils.showResource(string.PleaseConfigureTheExaminerInTheBackground)
            return
        }
        val items = ArrayList<BusinessItemEntity<*>>()
        for (approver: ApproversEntity in approvers) {
            // The approver itself is stored as item data, which onBusinessItemSelected later
            // checks and unwraps.
            items.add(BusinessItemEntity(approver.id, approver.name, approver))
        }
        val dialog = BottomChooseDialog(activity) { onBusinessItemSelected(it) }
        dialog.setItems(items).showWithTitle(ResourceHelper.getResString(string.Approver))
    }

    /**
     * 设置配置
     *
     * @param activity Activity引用，用于显示底部选择对话框
     * @param businessType 业务类型
     * @param listener 点击审批信息时的回调，需要审批人但未选择时不回调
     */
    fun setConfiguration(activity: Activity?, businessType: Int, listener: ((item: ApproversEntity?) -> Unit)?) {
        this.activity = activity
        this.businessType = businessType
        this.listener = listener
    }

    /**
     * 是否主管选择
     * 用于验证审批人是否已选择
     *
     * 功能说明：
     * - 如果需要审批人且未选择，返回true
     *
     * 使用场景：
     * - 提交预订前校验，需要审批人但未选择时阻止提交
     *
     * @return true 如果需要审批人但未选择，false 否则
     */
    fun isApproverMissing(): Boolean {
        // Example: required with no selection gives true; when not required, the result is false
        // whatever the selection.
        return needDesignatorVetting && approverCustomItem == null
    }

    /**
     * 设置校验状态并刷新样式
     */
    fun setCheck(isCheck: Boolean) {
        // Stored so later setApprover calls apply the same highlight rule.
        check = isCheck
        updateCheckStyle(isCheck)
    }

    /**
     * 初始化视图
     */
    fun initView(context: Context, attrs: AttributeSet?) {
        val inflate = LayoutInflater.from(context)
        // Inflating with this as root attaches the children, so the lazy findViewById lookups find
        // them.
        inflate.inflate(layout.u_custom_view_book_vetting_info, this)

        // 审批人选择默认隐藏
        llVettingDesignatorLazy.value.isVisible = false
        // Clears the selection and applies the first style; needDesignatorVetting is still false
        // here, so the style is normal.
        setApprover()

        // 点击事件
        llVettingDesignatorLazy.value.setOnClickListener { onLlDesignatorClick() }
        llVettingInfoLazy.value.setOnClickListener { onLlInfoClick() }
    }

    /**
     * 设置审批人
     * 更新UI显示审批人信息
     *
     * @param approver 审批人数据，如果为null则显示空内容
     */
    fun setApprover(approver: ApproversEntity? = null) {
        approverCustomItem = approver
        // A null approver or a null name gives empty text, so the hint shows and can take the
        // warning colour.
        tvVettingDesignatorLazy.value.text = approver?.name.orEmpty()

        // 更新UI样式
        updateCheckStyle()
    }

    /**
     * 根据check状态更新UI样式
     * 当check为true且需要审批人但未选择时，使用主题色突出显示；
     * 否则使用正常样式
     *
     * @param check 是否进行校验，默认使用当前check状态
     */
    fun updateCheckStyle(check: Boolean = this.check) {
        // 检查是否有选中审批人
        val isApproverInvalid = check && needDesignatorVetting && approverCustomItem == null

        // 只有在无效时使用提醒颜色，否则使用正常颜色
        // Hint 颜色
        tvVettingDesignatorLazy.value.setHintTextColor(ContextCompat.getColor(context, if (isApproverInvalid) color.color_theme_300 else color.color_hint))
        // 底部线条颜色
        vVettingBottomLineLazy.value.setBackgroundColor(ContextCompat.getColor(context, if (isApproverInvalid) color.color_theme_300 else color.color_line))
        // 底部线条高度
        vVettingBottomLineLazy.value.layoutParams.apply {
            // The height is reset to 0.8dp in pixels on every call; reassigning layoutParams makes
            // the view request a new layout.
            height = DensityUtils.dpToPx(0.8f)
            vVettingBottomLineLazy.value.layoutParams = this
        }
    }

    /**
     * 设置 BookInit 数据
     * 供其他组件调用，用于设置 BookInit 数据并刷新 UI
     *
     * @param bookInit BookInit 数据，包含审批人列表等信息
     */
    fun setBookInit(bookInit: BaseBookInitNewEntity?) {
        // 提取配置数据
        needDesignatorVetting = bookInit != null && bookInit.isBookNeedDesignatorVetting
        // A null bookInit means no approver is required and the list is empty.
        approvers = bookInit?.approvers ?: ArrayList()

        // 根据 needDesignatorVetting 显示或隐藏审批人选择
        llVettingDesignatorLazy.value.isVisible = needDesignatorVetting

        // 重置已选审批人
        setApprover()
    }
}
