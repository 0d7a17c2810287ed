/*
 * Declares the international flight refund pair. The presenter loads refund setup by ticket and
 * PNR ID, then the authorization code setting for chosen passengers, then checks the refund.
 * getAuthorizationCodeSetting requires a non-null refund init of the type
 * getFlightRefundInitInfoSuccess delivers, so setup loads first.
 */
package com.module.unit.melvelin.mvp.contract.intlFlight

import com.base.app.core.model.entity.flight.CheckFlightRefundResult
import com.base.app.core.model.entity.flight.FlightRefundPassengerEntity
import com.base.app.core.model.entity.intlFlight.IntlFlightBookRefundInitEntity
import com.base.app.core.model.entity.vetting.VettingInfoResult
import com.base.app.core.model.manage.setting.AuthCodeSettingsResult
import com.base.app.core.model.manage.setting.common.AuthCodeSettingsEntity
import com.base.app.core.model.params.intlflight.IntlFlightRefundApprovalParams
import com.base.app.core.model.params.intlflight.IntlFlightSaveRefundParams
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

/**
 * 国际机票 - 退票
 */
interface IntlFlightRefundContract {

    interface View : IBaseView {
        fun getFlightRefundInitInfoSuccess(refundInit: IntlFlightBookRefundInitEntity?)
        /**
         * Gets the passengers back alongside the setting, so the view keeps them paired with it.
         */
        fun getAuthorizationCodeSettingSuccess(passengers: MutableList<FlightRefundPassengerEntity>?, authCodeSetting: AuthCodeSettingsResult?)
        /**
         * Both this and skipSubmit receive the same non-null save parameters passed to
         * checkRefund, so the view can submit without rebuilding them.
         */
        fun checkRefundSuccess(params: IntlFlightSaveRefundParams, checkResult: CheckFlightRefundResult?)
        fun skipSubmit(params: IntlFlightSaveRefundParams, vettingInfo: VettingInfoResult?)
    }

    interface Presenter : AbsPresenter<View> {
        fun getFlightRefundInitInfo(itktID: String?, pnrID: String?, travelType: Int)
        fun getAuthorizationCodeSetting(refundInit: IntlFlightBookRefundInitEntity, passengers: List<FlightRefundPassengerEntity>
                                        , authSetting: AuthCodeSettingsEntity)
        fun checkRefund(params: IntlFlightSaveRefundParams, refundApprovalParams: IntlFlightRefundApprovalParams?)
    }

}
