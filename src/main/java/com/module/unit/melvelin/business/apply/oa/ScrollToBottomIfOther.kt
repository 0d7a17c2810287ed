/*
 * Smoothly scrolls the container to the top offset of the bottom view, and does nothing when
 * isOther is false.
 */
package com.module.unit.melvelin.business.apply.oa

/**
 * 若 [isOther] 为 true，则将容器平滑滚动到底部。
 */
internal fun OAEnquiryQueryActivity.scrollToBottomIfOther(isOther: Boolean) {
    if (isOther) {
        binding.slContainer.smoothScrollTo(0, binding.vBottom.top)
    }
}
