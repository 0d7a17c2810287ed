package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.entity.rank.CheckRankResult
import com.base.app.core.model.entity.rank.RankPassengerEntity
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.train.TrainChangeInitEntity
import com.base.app.core.model.entity.train.TrainChargeInfoResult
import com.base.app.core.model.entity.train.ZalraLioTicketEntity
import com.base.app.core.model.entity.train.TrainRouteBean
import com.base.app.core.model.entity.train.TrainSaveResult
import com.base.app.core.model.entity.vetting.VettingInfoResult
import com.base.app.core.model.entity.vetting.VettingProcessEntity
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.params.train.TrainChangeAprovalParams
import com.base.app.core.model.params.train.TrainChangeInitInfoParams
import com.base.app.core.model.params.train.TrainChangeOrRefundParams
import com.base.app.core.model.params.train.TrainReCalculateFeeParams
import com.base.hs.net.HSThrowable
import com.lib.app.core.base.activity.mvp.AbsPresenter
import com.lib.app.core.base.activity.view.IBaseView

//火车票改签
interface TrainChangeContract {
    /**
     * Does not extend BaseBookContract.View. Submission failure has its own callback with a
     * nullable HSThrowable. In getAuthorizationCodeSettingSuccess both lists and their elements
     * may be null, while isRequiredAuthCode is always given.
     */
    interface View : IBaseView {
        /**
         * get change init
         * @param changeInit change init
         */
        fun getTrainChangeInitInfoSuccess(changeInit: TrainChangeInitEntity?)

        /**
         * get train travel standard success
         * @param travelRank travel standard
         */
        fun getTrainTravelStandardSuccess(travelRank: TravelStandardResult?)

        /**
         * get auth code setting
         * @param travelers travelers
         * @param isRequiredAuthCode is required auth code
         * @param authList auth code list
         */
        fun getAuthorizationCodeSettingSuccess(
            travelers: MutableList<ZalraLioTicketEntity>?,
            isRequiredAuthCode: Boolean,
            authList: MutableList<AuthBriefEntity>?
        )

        /**
         * check change reasonCode
         * @param changeParams change params
         * @param checkRankResult checkRankResult
         */
        fun checkChangeReasonCodeSuccess(
            changeParams: TrainChangeOrRefundParams,
            checkRankResult: CheckRankResult?
        )

        /**
         * submit train changeTicket
         * @param trainSaveResult saveResult
         */
        fun submitTrainChangeSuccess(trainSaveResult: TrainSaveResult?)

        /**
         * change failure
         * @param e e info
         */
        fun submitTrainChangeFailure(e: HSThrowable)

        /**
         * re calculate fee result
         * @param chargeInfoResult charge info result
         */
        fun reCalculateFeeSuccess(
            isNext: Boolean,
            chargeInfoResult: TrainChargeInfoResult?
        )

        //审核流
        /**
         * init approval info
         * @param vettingProcessList
         * @param vettingInfoResult
         */
        fun getApprovalInitInfoSuccess(
            vettingProcessList: MutableList<VettingProcessEntity>?,
            vettingInfoResult: VettingInfoResult?
        )
    }

    /**
     * getTrainTravelStandard here takes RankPassengerEntity, not TravelerEntity as in the booking
     * and query contracts. The three-argument reCalculateFee takes a route and the selected
     * tickets. The two-argument overload takes an isNext flag, which comes back through
     * reCalculateFeeSuccess.
     */
    interface Presenter : AbsPresenter<View> {
        /**
         * get train change init info
         * @param initInfoParams init params
         */
        fun getTrainChangeInitInfo(travelType: Int, initInfoParams: TrainChangeInitInfoParams)

        /**
         * 出差标准申请
         * @param rankPList 选中的乘客
         */
        fun getTrainTravelStandard(rankPList: List<RankPassengerEntity>)

        //其他改签
        /**
         * check calculate fee change
         * @param initParams fee params
         * @param trainRoute train route
         * @param travelers selected travelers
         */
        fun reCalculateFee(
            initParams: TrainReCalculateFeeParams,
            trainRoute: TrainRouteBean?,
            travelers: List<ZalraLioTicketEntity>
        )

        /**
         * 计费变价
         * @param initParams book params
         */
        fun reCalculateFee(isNext: Boolean, initParams: TrainReCalculateFeeParams)

        /**
         * check change
         * @param changeParams change params
         */
        fun checkChangeReasonCode(changeParams: TrainChangeOrRefundParams)

        /**
         * submit train change
         * @param changeParams change params
         */
        fun submitTrainChange(changeParams: TrainChangeOrRefundParams)

        /**
         * get approval init info
         * @param approvalParams approval params
         */
        fun getApprovalInitInfo(approvalParams: TrainChangeAprovalParams)
    }
}
