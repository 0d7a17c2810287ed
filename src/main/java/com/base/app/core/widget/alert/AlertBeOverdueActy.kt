/*
 * Shows an alert saying a search result has expired, where the intent's "businessType" code
 * chooses both the message and what confirm does. On confirm, the matching booking flow's
 * activities are closed by name through ActivityStack. Then either the flow's query list is
 * reopened through the router, or, for hotels, an event is posted, and the alert finishes. Back
 * presses and outside touches are blocked, so confirm is the way to leave. Codes 305, 1110, 503
 * and 1004 have a flow, 9995 has only a message, and any other code shows an empty message and
 * just closes.
 */
package com.base.app.core.widget.alert

import android.os.Bundle
import android.view.KeyEvent
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.app.core.R
import com.base.app.core.model.entity.flight.QueryFlightBean
import com.base.app.core.model.entity.flight.QueryIntlBean
import com.lib.app.core.R as LibR
import com.lib.app.core.base.activity.AbsBaseActy
import com.lib.app.core.base.app.ActivityStack
import com.lib.app.core.tool.IntentExtras
import com.lib.app.core.tool.LogUtils
import com.lib.app.core.tool.SettingsStore
import com.lib.app.core.tool.event.XEventBus
import event.EventMessage
import com.alibaba.android.arouter.launcher.ARouter as PageRouter

/**
 * 查询过期提示弹框，确认后按业务类型返回对应的查询页
 */
@Route(path = "/project/alert/BeOverdue")
class AlertBeOverdueActy: AbsBaseActy() {
    /**
     * Both views are resolved lazily by id and read only through the two getters below, which
     * every caller treats as nullable.
     */
    private val contentTextLazy = lazyView<TextView>(R.id.tv_content)
    private val confirmButtonLazy = lazyView<TextView>(R.id.tv_confirm)
    /** 业务类型 **/
    private var businessType: Int = 0
    override fun initBinding(bundleState: Bundle?) {
        super.initBinding(bundleState)

        setContentView(R.layout.hs_acty_alert_be_overdue)
        LogUtils.logInfo("查询过期activity.getClass()==onCreate")
    }

    override fun onResume() {
        super.onResume()

        LogUtils.logInfo("查询过期activity.getClass()==onResume")
    }

    override fun initData() {
        // A missing extra gives -1, which matches no case: the message is empty and confirm only
        // closes the alert.
        businessType = IntentExtras.getInt(intent, "businessType", -1)
        getContentText()?.text = getBeOverdueMessage(businessType)

        getConfirmButton()?.text = getString(R.string.Confirm)
    }

    override fun initEvent() {
        //用户点击自身以外的地方不会消失
        setFinishOnTouchOutside(false)
        getConfirmButton()?.setOnClickListener {
            handleConfirm()
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * 禁用手机返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 禁用手机返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun handleConfirm() {
        // A code with no branch here, including 9995, skips straight to finish().
        when (businessType) {
            // 国内机票
            305 -> navigateToDomesticFlight()
            // 国际机票
            1110 -> navigateToIntlFlight()
            // 酒店
            503 -> navigateToHotel()
            // 火车票
            1004 -> navigateToTrainQuery()
        }
        finish()
    }

    /**
     * 国内机票：跳转回查询页
     */
    fun navigateToDomesticFlight() {
        LogUtils.logInfo("过期国内机票")
        //逻辑：返回机票查询列表页
        ActivityStack.getInstance().finishActivitiesNamed(
            "FlightQueryList",
            "FlightRoundTripQueryListActivity",
            "FlightRoundTripQueryDetailsActivity",
            "FlightQueryDetailsNewActivity",
            "FlightBookNewActivity",
            "FlightQueryListPActy",
            "FlightQueryDetailsPActy",
            "FlightBookPActy"
        )
        //重新查询
        navigateToFlightQuery()
    }

    /**
     * 国际机票：跳转回查询列表页
     */
    fun navigateToIntlFlight() {
        LogUtils.logInfo("过期国际机票")
        ActivityStack.getInstance().finishActivitiesNamed(
            "IntlFlightQueryListNewActivity",
            "IntlFlightQueryDetailsNewActivity",
            "IntlFlightBookNewActivity",
            "IntlFlightQueryListPActy",
            "IntlFlightQueryDetailsPActy",
            "IntlFlightBookPActy"
        )

        //重新查询
        val queryIntlBean = SettingsStore.get("IntlFlightQueryInfoKey1", QueryIntlBean()) as QueryIntlBean
        SettingsStore.put("IntlFlightQueryInfoKey1", QueryIntlBean(queryIntlBean))
        // The login type picks which route tree is used. Either list opens with isBeOverdue true
        // and segmentIndex 1.
        val listPath = if (SettingsStore.isLoginTypeOne()) {
            "/intlflight/query/list"
        }else {
            "/person/intlflight/query/list"
        }
        PageRouter.getInstance().build(listPath).withTransition(
            LibR.anim.anim_scale_enter,
            LibR.anim.anim_slide_still
        ).withBoolean("isBeOverdue", true).withInt("segmentIndex", 1).navigation(this)
    }

    /**
     * 酒店：关闭预订页并发送事件
     */
    fun navigateToHotel() {
        LogUtils.logInfo("过期酒店")
        ActivityStack.getInstance().finishActivitiesNamed(
            "HotelBookNewActivity",
            "HotelBookPActy"
        )
        // The hotel branch opens no page itself: it only closes the booking screens and posts an
        // empty EventMessage for subscribers to act on.
        XEventBus.getDefault().post(EventMessage())
    }

    /**
     * 火车票：跳转回查询列表页
     */
    fun navigateToTrainQuery() {
        LogUtils.logInfo("过期火车票")
        ActivityStack.getInstance().finishActivitiesNamed(
            "TrainQueryListNewActy",
            "TrainQueryDetailsActy",
            "TrainBookNewActy",
            "TrainQueryListPActy",
            "TrainQueryDetailsPActy",
            "TrainBookPActy"
        )
        PageRouter.getInstance().build("/train/query/list").withTransition(
            LibR.anim.anim_scale_enter,
            LibR.anim.anim_slide_still
        ).navigation(this)
    }

    /**
     * 跳转至机票查询列表页
     */
    fun navigateToFlightQuery() {
        // The round-trip flag of the saved domestic query chooses the round-trip list route. A
        // null or one-way query falls through to the regular list. In both cases the login type
        // picks the route tree and segmentIndex 1 is passed.
        val queryFlightBean = SettingsStore.get("FlightQueryInfoKey1", QueryFlightBean()) as QueryFlightBean?
        if (queryFlightBean != null && queryFlightBean.isQueryListRoundTrip) {
            //往返
            //路径
            val path = if (SettingsStore.isLoginTypeOne()) {
                "/flight/roundtrip/query/list/common"
            }else {
                "/person/flight/query/roundtrip/list"
            }
            PageRouter.getInstance().build(path).withTransition(
                LibR.anim.anim_scale_enter,
                LibR.anim.anim_slide_still
            ).withInt("segmentIndex", 1).navigation(this)
            return
        }
        //路径
        val path = if (SettingsStore.isLoginTypeOne()) {
            "/flight/query/list/common"
        }else {
            "/person/flight/query/list/common"
        }
        PageRouter.getInstance().build(path).withTransition(
            LibR.anim.anim_scale_enter,
            LibR.anim.anim_slide_still
        ).withInt("segmentIndex", 1).navigation(this)
    }

    /**
     * 过期对应文案
     *
     * @return String
     */
    fun getBeOverdueMessage(businessType: Int): String {
        // 305 and 1110 share the flight text, and only 9995 has a message without a confirm
        // branch.
        return when (businessType) {
            // 国内机票
            305 -> resources.getString(R.string.BeOverdueByFlightPleaseCheckAgain)
            // 国际机票
            1110 -> resources.getString(R.string.BeOverdueByFlightPleaseCheckAgain)
            // 酒店
            503 -> resources.getString(R.string.BeOverdueByHotelPleaseCheckAgain)
            // 火车票
            1004 -> resources.getString(R.string.BeOverdueByTrainPleaseCheckAgain)
            // 用车
            9995 -> resources.getString(R.string.BeOverdueByCarPleaseCheckAgain)
            else -> ""
        }
    }

    /** 内容 **/
    fun getContentText(): TextView? {
        return contentTextLazy.value
    }

    /** 确认按钮 **/
    fun getConfirmButton(): TextView? {
        return confirmButtonLazy.value
    }
}
