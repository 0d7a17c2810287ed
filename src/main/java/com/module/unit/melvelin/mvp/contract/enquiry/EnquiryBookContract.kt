/*
 * Declares enquiry booking as an MVP pair that extends BaseBookContract, so View and Presenter
 * inherit what that base declares. It adds three request and result pairs: travel standard,
 * booking init and reason-code check. Every result argument the View receives here is nullable.
 */
package com.module.unit.melvelin.mvp.contract.enquiry

import com.base.app.core.model.entity.enquiry.EnquiryBookInit
import com.base.app.core.model.entity.rank.VettingAndReasonResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.params.enquiry.EnquiryCheckBookParams
import com.base.app.core.model.params.enquiry.EnquiryOrderParams
import com.module.unit.melvelin.mvp.contract.BaseBookContract

interface EnquiryBookContract {
    interface View : BaseBookContract.View {
        fun getFlightTravelStandardSuccess(travelRank: TravelStandardResult?)

        fun getFlightBookInitSuccess(bookInit: EnquiryBookInit?)

        /**
         * Receives the same two parameter types that checkReasonCode takes, alongside the
         * VettingAndReasonResult, and all three may be null.
         */
        fun checkReasonCodeSuccess(orderParams: EnquiryOrderParams?, checkBookParams: EnquiryCheckBookParams?, checkRank: VettingAndReasonResult?)
    }

    interface Presenter : BaseBookContract.Presenter<View> {
        fun getFlightTravelStandard(rankPList: MutableList<TravelerEntity>)

        /**
         * schemeId and serialNo are nullable, while travelType is a plain Int.
         */
        fun getFlightBookInitInfo(travelType: Int, schemeId: String?, serialNo: String?)

        fun checkReasonCode(orderParams: EnquiryOrderParams?, checkBookParams: EnquiryCheckBookParams?)
    }
}
