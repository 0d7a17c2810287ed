/*
 * Defines the MVP contract for the bus booking screen. The Presenter asks for booking setup data,
 * the travel standard, a duplicate-order check, a reason-code check and refund rules. The View
 * receives each result through a matching Success callback. The two check callbacks receive a
 * BusSubmitBean next to their result, so the View has the submission in hand when the check
 * returns.
 */
package com.module.unit.melvelin.mvp.contract.bus

import com.base.app.core.model.entity.bus.BusBookInitEntity
import com.base.app.core.model.entity.bus.BusRefundRuleResult
import com.base.app.core.model.entity.bus.BusSubmitBean
import com.base.app.core.model.entity.rank.CheckOrderRepeatResult
import com.base.app.core.model.entity.rank.TravelRankResult
import com.base.app.core.model.entity.vetting.CheckBookResult
import com.base.app.core.model.params.RankTravelerParams
import com.base.app.core.model.params.bus.BusBookInitParams
import com.module.unit.melvelin.mvp.contract.BaseBookContract

/**
 * describe：汽车预订
 */
interface BusBookContract {
    /**
     * Only success callbacks are declared here. The nullable arguments mean the View must cope
     * with an empty response.
     */
    interface View : BaseBookContract.View {
        //获取预订信息
        fun getBookInitSuccess(bookInit: BusBookInitEntity?)

        //获取差标
        fun getBusTravelStandardSuccess(travelRank: TravelRankResult?)

        //校验订单
        fun checkOrderRepeatSuccess(busSubmit: BusSubmitBean, repeatResult: CheckOrderRepeatResult?)

        //检查说明码
        fun checkReasonCodeSuccess(busSubmit: BusSubmitBean, checkBook: CheckBookResult?)

        //获取退改规则
        fun getRefundRulesSuccess(refundRuleResult: BusRefundRuleResult)
    }

    /**
     * checkOrderRepeat and checkReasonCode take the whole BusSubmitBean, the same type that their
     * View callbacks receive back.
     */
    interface Presenter : BaseBookContract.Presenter<View> {
        //获取基础预订信息
        fun getBookInit(bookInitParams: BusBookInitParams)

        //获取差标
        fun getBusTravelStandard(rankParams: RankTravelerParams)

        //是否存在重复订单
        fun checkOrderRepeat(busSubmit: BusSubmitBean)

        //检查说明码
        fun checkReasonCode(busSubmit: BusSubmitBean)

        //获取退改规则
        fun getRefundRules(orderNo: String)
    }
}
