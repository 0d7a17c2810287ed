package com.module.unit.melvelin.mvp.contract.train

import com.base.app.core.model.entity.CheckBookableResult
import com.base.app.core.model.entity.standard.TravelStandardResult
import com.base.app.core.model.entity.vetting.VettingAndReasonResult
import com.base.app.core.model.entity.remind.RemindResult
import com.base.app.core.model.entity.train.EvnoFenEntity
import com.base.app.core.model.entity.train.TrainBookInitEntity
import com.base.app.core.model.entity.train.TrainChargeInfoResult
import com.base.app.core.model.entity.train.TrainRouteBean
import com.base.app.core.model.entity.train.book.TrainSeatEntity
import com.base.app.core.model.entity.train.TrainSeatRowEntity
import com.base.app.core.model.entity.train.TrainVerifyPassengerResult
import com.base.app.core.model.entity.traveler.TravelerEntity
import com.base.app.core.model.entity.vetting.VettingProcessEntity
import com.base.app.core.model.manage.setting.AuthBriefEntity
import com.base.app.core.model.params.CheckAuthCodeSettingsParams
import com.base.app.core.model.params.train.TrainBookInitParams
import com.base.app.core.model.params.train.TrainReCalculateFeeParams
import com.module.unit.melvelin.mvp.contract.BaseBookContract

//火车票预订
interface TrainBookContract {
    /**
     * Also inherits every callback of BaseBookContract.View. Most results here are nullable, so
     * implementations must handle null. The exception is the snatch seat list in
     * getSnatchSeatsSuccess, which is non-null. In skipTrainSubmit the process list and both
     * reason values may be null, but isNeedVetting is always given.
     */
    interface View : BaseBookContract.View {
        /**
         * get train init success
         * @param bookInit book init
         */
        fun getTrainInitInfoSuccess(bookInit: TrainBookInitEntity?)

        /**
         * show remind
         * @param remindResult remind result
         */
        fun showRemind(remindResult: RemindResult?)

        /**
         * get seat row success
         * @param seatList seat row info
         */
        fun getSeatRowListSuccess(seatList: List<TrainSeatRowEntity>?)

        /**
         * check book result
         * @param params request params
         * @param checkResult check book result
         */
        fun checkTrainBookSuccess(params: TrainBookInitParams, checkResult: CheckBookableResult?)

        /**
         * re calculate fee result
         * @param chargeInfoResult charge info result
         */
        fun reCalculateFeeSuccess(
            isNext: Boolean,
            chargeInfoResult: TrainChargeInfoResult?
        )


        /**
         * snatch seat result
         * @param snatchSeats snatch seats
         */
        fun getSnatchSeatsSuccess(isShow: Boolean, snatchSeats: List<TrainSeatEntity>)

        /**
         * 获取出差标准
         * @param travelRank[TravelStandardResult]出差标准
         */
        fun getTrainTravelStandardSuccess(travelRank: TravelStandardResult?)

        /**
         * init platform train account
         * @param evnoFen train account
         */
        fun autoLoginTrainOfficialSuccess(evnoFen: EvnoFenEntity?)

        /**
         * auth code settings with the travelers they were loaded for
         */
        fun getAuthorizationCodeSettingSuccess(
            travelers: List<TravelerEntity>?,
            quickTravelers: List<TravelerEntity>?,
            isRequiredAuthCode: Boolean,
            authList: List<AuthBriefEntity>?
        )

        /**
         * check resonCode success
         */
        fun checkReasonCodeSuccess(vettingAndReason: VettingAndReasonResult?)

        /**
         * verify Passenger result
         * @param verifyResult verify result
         */
        fun verifyPassengerSuccess(verifyResult: TrainVerifyPassengerResult?)

        /**
         * on pass to submit
         */
        fun skipTrainSubmit(vettingProcessList: ArrayList<VettingProcessEntity>?, resonName:String?,reasonCode:String?,isNeedVetting:Boolean)
    }

    /**
     * The two reCalculateFee overloads differ in arity. In the two-argument form the Boolean is
     * isNext, which reCalculateFeeSuccess receives back. In the five-argument form it is
     * isLoading. Swapping them changes the meaning of the flag without a compile error.
     */
    interface Presenter : BaseBookContract.Presenter<View> {
        /**
         * get init train info
         * @param initParams book params
         */
        fun getTrainInitInfo(initParams: TrainBookInitParams)

        /**
         * get remind
         * @param initParams book params
         */
        fun getRemindTrain(initParams: TrainBookInitParams)

        /**
         * get seat row
         * @param trainRouteGo to cabin
         * @param trainRouteBack return cabin
         */
        fun getSeatRowList(
            isTransfer: Boolean,
            trainRouteGo: TrainRouteBean?,
            trainRouteBack: TrainRouteBean?,
            passengerCount: Int
        )

        /**
         * 预订门槛检查
         * @param initParams book params
         */
        fun checkTrainBook(initParams: TrainBookInitParams)

        /**
         * 计费变价
         * @param initParams book params
         */
        fun reCalculateFee(isNext: Boolean, initParams: TrainReCalculateFeeParams)

        /**
         * 计费变价
         * @param isLoading
         * @param initParams book params
         */
        fun reCalculateFee(
            isLoading: Boolean,
            initParams: TrainReCalculateFeeParams,
            travelers: List<TravelerEntity>,
            quickTravelers: List<TravelerEntity>,
            checkAuthParams: CheckAuthCodeSettingsParams
        )

        /**
         * get snatch seat
         * @param selectedTrainCodes selected train codes
         */
        fun getSnatchSeats(
            isShow: Boolean,
            trainRouteGo: TrainRouteBean?,
            selectedTrainCodes: List<String>
        )

        /**
         * 出差标准申请
         * @param rankPList 选中的乘客
         */
        fun getTrainTravelStandard(rankPList: List<TravelerEntity>)

        //跟随登陆
        /**
         * init platform train account
         */
        fun autoLoginTrainOfficial()

        /**
         * check resonCode
         * @param initParams book params
         */
        fun checkTrainReasonCode(initParams: TrainBookInitParams)

        /**
         * verify passenger
         * @param accountName  account name
         * @param travelerList passengers
         */
        fun verifyPassenger(accountName: String?, travelerList: List<TravelerEntity>)
    }
}
