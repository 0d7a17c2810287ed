/*
 * Defines the contract for the bus order submit screen. The Presenter checks the price and fetches
 * the travel standard for a BusSubmitBean, loads refund rules, and saves the order together with
 * uploaded images. The View receives the standard, the rules, or the IDs of the saved orders.
 */
package com.module.unit.melvelin.mvp.contract.bus

import com.base.app.core.model.entity.bus.BusRefundRuleResult
import com.base.app.core.model.entity.bus.BusSubmitBean
import com.base.app.core.model.entity.other.FileEntity
import com.base.app.core.model.entity.rank.TravelRankResult
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

interface BusSubmitContract {
    interface View : IBaseView {
        //校验价格和查询差标结果
        fun getBusTravelStandardSuccess(travelStandard: TravelRankResult?)

        //查询退改规则
        fun getRefundRulesSuccess(refundRuleResult: BusRefundRuleResult)

        //保存订单
        fun submitOrderSuccess(orderIds: ArrayList<String>?)
    }

    interface Presenter : AbsPresenter<View> {
        //校验价格和查询差标
        fun getBusTravelStandard(busSubmitInfo: BusSubmitBean)

        //查询退改规则
        fun getRefundRules(orderNo: String)

        //保存订单
        fun submitOrder(busSubmitInfo: BusSubmitBean, uploadImgList: MutableList<FileEntity>)
    }
}
