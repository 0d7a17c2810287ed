/*
 * This routed activity reads PushOrderParams from the JSON extra "pushOrderParams", opens the
 * matching order page through OrderNavigator, then closes itself with a scale transition. If the
 * params are missing or have a blank orderId, it closes straight away. For the
 * BusinessOptions.Train business type, it first requests settings and permissions and stores them
 * through ConfigResp. A failed request closes the activity without navigating.
 */
package com.base.app.core.third.push

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R.layout
import com.base.app.core.api.NetHelper
import com.base.app.core.databinding.CoreActyPushLaunchBinding
import com.base.app.core.model.manage.ConfigResp
import com.base.app.core.model.params.push.PushOrderParams
import com.base.hs.configlayer.options.BusinessOptions
import com.base.hs.net.base.retrofit
import com.lib.app.core.R.anim
import com.lib.app.core.base.activity.BaseActy
import com.lib.app.core.tool.JsonUtil
import app.log.LogTracker
import router.OrderNavigator

/**
 * 极光推送点击后统一入口 Activity
 *
 * 职责：
 *  - 接收极光推送携带的 PushOrderParams（orderId + businessType + fromType）
 *  - 调用 OrderNavigator 单例直接跳转对应订单页面
 */
@Route(path = "/project/push/launch")
class PushLaunchActivity : BaseActy<CoreActyPushLaunchBinding>(layout.core_acty_push_launch) {

    override fun isStatusBarEnabled(): Boolean = true

    override fun createBinding(): CoreActyPushLaunchBinding =
        CoreActyPushLaunchBinding.inflate(layoutInflater)

    override fun initData() {
        handleJPushIntent()
    }

    /**
     * 处理极光推送传入的 PushOrderParams，直接调用单例跳转到对应订单页
     * 若订单号为空则不跳转，直接关闭
     */
    fun handleJPushIntent() {
        LogTracker.reset()

        val pushParams = JsonUtil.fromJson3(
            intent?.getStringExtra("pushOrderParams"),
            PushOrderParams::class.java
        )

        // A null parse result or a blank orderId leads to finishWithTransition without any
        // navigation.
        if (pushParams != null && !pushParams.orderId.isNullOrBlank()) {
            // businessType == 10 时表示需要先请求接口刷新设置信息
            if (pushParams.businessType == BusinessOptions.Train) {
                retrofit {
                    api { NetHelper.getInstance().apiKt().getSettingsAndPermission() }
                    onSuccess {
                        ConfigResp.refreshData(it.resultData)
                        ConfigResp.saveLocalConfig()
                        // This runs only after refreshData and saveLocalConfig, so the stored
                        // config is already updated when the order page opens.
                        navigateToOrder(pushParams)
                    }
                    onFailed { _, _ -> finishWithTransition() }
                }
            } else {
                navigateToOrder(pushParams)
            }
        } else {
            finishWithTransition()
        }
    }

    /**
     * 执行最终的订单跳转逻辑
     */
    fun navigateToOrder(params: PushOrderParams) {
        // The network callback can arrive after this activity is finishing or destroyed. In that
        // case the guard skips both navigation and a second finish.
        if (!isFinishing && !isDestroyed) {
            OrderNavigator.navigate(params.businessType, params.orderId, params.fromType)
            finish()
            // Calling this right after finish applies these animations to the transition away from
            // this activity.
            overridePendingTransition(anim.anim_scale_enter, anim.anim_slide_still)
        }
    }

    fun finishWithTransition() {
        if (!isFinishing && !isDestroyed) {
            finish()
            overridePendingTransition(anim.anim_scale_enter, anim.anim_slide_still)
        }
    }
}
