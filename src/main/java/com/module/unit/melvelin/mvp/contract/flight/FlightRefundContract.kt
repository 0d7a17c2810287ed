/*
 * Contract for creating a flight refund. The presenter loads refund init data by ticket id, PNR id
 * and travel type. It runs a refund check on the save params together with the approval params,
 * and fetches auth-code settings for the chosen passengers. The check's success callback gets the
 * save params back with the result, and skipSubmit carries the same params with vetting info to
 * the approval submit page.
 */
package com.module.unit.melvelin.mvp.contract.flight

import com.base.app.core.model.entity.flight.CheckFlightRefundResult
import com.base.app.core.model.entity.flight.FlightRefundBookInitEntity
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity
import com.base.app.core.model.entity.vetting.VettingInfoResult
import com.base.app.core.model.manage.setting.AuthCodeSettingsResult
import com.base.app.core.model.manage.setting.common.AuthCodeSettingsEntity
import com.base.app.core.model.params.flight.FlightRefundApprovalParams
import com.base.app.core.model.params.flight.FlightSaveRefundParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * Describe：机票退票创建订单界面
 */
interface FlightRefundContract {
    /**
     * getAuthorizationCodeSetting accepts a nullable list of nullable passengers.
     * View.getAuthorizationCodeSettingSuccess receives a non-null list of non-null passengers. If
     * those passengers are passed on, null entries must be removed first.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * 获取机票退票初始化数据
         * @param itktID 票号ID
         * @param pnrID PNRID
         * @param travelType
         */
        fun getFlightRefundInitInfo(itktID: String?, pnrID: String?, travelType: Int)

        /**
         * 退票检查
         */
        fun checkRefund(params: FlightSaveRefundParams, refundApprovalParams: FlightRefundApprovalParams)

        /**
         * 获取授权码设置
         */
        fun getAuthorizationCodeSetting(refundInit: FlightRefundBookInitEntity?, passengers: MutableList<FlightRefundPassengerEntity?>?, authSetting: AuthCodeSettingsEntity?)
    }

    /**
     * checkRefundSuccess and skipSubmit both receive the FlightSaveRefundParams, so the view can
     * continue from the check with the same params.
     */
    interface View : IBaseView {

        /**
         * 初始化获取到数据
         * @param refundInit
         */
        fun getFlightRefundInitInfoSuccess(refundInit: FlightRefundBookInitEntity?)

        /**
         * 退票检查通过，跳转下一界面
         */
        fun checkRefundSuccess(params: FlightSaveRefundParams, checkResult: CheckFlightRefundResult?)

        /**
         * 获取授权码设置成功
         */
        fun getAuthorizationCodeSettingSuccess(passengers: MutableList<FlightRefundPassengerEntity>, authCodeSetting: AuthCodeSettingsResult?)

        /**
         * 跳往审批单提交页面
         */
        fun skipSubmit(params: FlightSaveRefundParams, vettingInfo: VettingInfoResult?)
    }
}
