package app.biz.apply

/**
 * 申请单页 MVI 状态，由 ViewModel 的 copy() 推送。
 */
data class BizApplyCodeOrderState(
    /** 申请单号 */
    val applyCode: String? = null,
    /** 申请单标题 */
    val applyTitle: String? = null,
    /** 是否允许跳过 */
    val isAllowJump: Boolean = false,
    /** 只读模式 */
    val readOnly: Boolean = false,
    /** 是否展示（默认 true） */
    val isDisplay: Boolean = true
)
